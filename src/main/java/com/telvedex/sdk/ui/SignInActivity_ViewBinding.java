/*
 * Binds SignInActivity's view fields and click handlers to a root view. The constructor looks up
 * each required view by id, casts it to the field's type and stores it in the activity, and
 * connects the sign-in and show-password buttons to the activity's methods through debouncing
 * listeners. unbind reverses this by nulling the fields and removing both listeners, and it may
 * run only once.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontTextView;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;
    private View view2131886392;
    private View view2131886390;

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the field if the id is missing or the view
        // has another type, so the layout must contain all these ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.record360_toolbar, "field 'toolbar'", Record360Toolbar.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.edit_email_text, "field 'emailText'", FontEditText.class);
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.edit_password_text, "field 'passwordText'", FontEditText.class);
        // The sign-in button backs both a field and a click method, so it is looked up once, cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.button_signin, "field 'signInButton' and method 'signIn'");
        target.signInButton = Utils.castView(view, R.id.button_signin, "field 'signInButton'", FontButton.class);
        view2131886392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });
        target.switchRememberUser = Utils.findRequiredViewAsType(source, R.id.switch_remember, "field 'switchRememberUser'", Switch.class);
        target.contactSupport = Utils.findRequiredViewAsType(source, R.id.contact_support, "field 'contactSupport'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.button_show_password, "method 'toggleShowPassword'");
        view2131886390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleShowPassword((Button) Utils.castParam(p0, "doClick", 0, "toggleShowPassword", 0, Button.class));
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.emailText = null;
        target.passwordText = null;
        target.signInButton = null;
        target.switchRememberUser = null;
        target.contactSupport = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        view2131886392.setOnClickListener(null);
        view2131886392 = null;
        view2131886390.setOnClickListener(null);
        view2131886390 = null;
    }
}
