/*
 * Binds IntroVideoActivity's skip button field and routes its clicks to endVideo through
 * ButterKnife's debouncing listener. Unbind clears both and throws if it is called twice.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontButton;

public class IntroVideoActivity_ViewBinding implements Unbinder {
    private IntroVideoActivity target;

    /**
     * Kept so unbind can remove the click listener, which still refers to the activity.
     */
    private View skipButtonView;

    public IntroVideoActivity_ViewBinding(final IntroVideoActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding; findRequiredView throws if the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'endVideo'");
        target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", FontButton.class);
        skipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endVideo();
            }
        });
    }

    @Override
    public void unbind() {
        IntroVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.skipButton = null;

        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
    }
}
