package com.pspdfkit.framework;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The coloured title bar of a signature dialog: a back button and a title on a coloured band.
 * The back button only shows in full screen, where the dialog has no outside to tap.
 */
final class SignatureTitleView extends LinearLayout {
    private final TextView titleView;
    private final ImageButton backButton;
    private final int padding;

    SignatureTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        padding = ViewUtils.dpToPx(context, 16);
        setPadding(padding, padding, padding, padding);
        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setBackgroundColor(0);
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    SignatureTitleView(Context context, RoundedBackgroundHelper roundedBackgroundHelper) {
        this(context);
    }

    void setTitleColor(int color) {
        setBackgroundColor(color);
    }

    void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    void setTitle(int titleRes) {
        titleView.setText(StringResources.getLocalizedString2(getContext(), titleRes, titleView));
    }

    View getBackButton() {
        return backButton;
    }

    void setBackButtonOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /** In full screen the back button shows. */
    void setFullscreen(boolean fullscreen, boolean animate) {
        backButton.setVisibility(fullscreen ? VISIBLE : GONE);
    }

    /** Room above the title for the status bar, in full screen. */
    void setTopInset(int inset) {
        setPadding(padding, padding + inset, padding, padding);
    }
}
