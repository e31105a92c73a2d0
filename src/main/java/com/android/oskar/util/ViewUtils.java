/*
 * Static view helpers for showing and hiding the soft keyboard, turning a TextView's text into a
 * tappable link, and building an intent that opens a fixed web page. Both link helpers build a
 * SpannableString with a ClickableSpan that forwards taps to the given listener. They set it on
 * the view with LinkMovementMethod and the text_link color, and then return it.
 */
package com.android.oskar.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.oskcar.app.R;

public class ViewUtils {
    public static void hideKeyboard(View v) {
        // A null view or a missing input method service is ignored.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Toggles rather than shows, so the result depends on whether the keyboard is
                // already up.
                imm.toggleSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    public static SpannableString makeLinkText(TextView v, int resId, final View.OnClickListener listener) {
        // "Sign in" becomes " Sign in" with the span on 1..8, so the leading space is not
        // tappable.
        String text = " " + v.getContext().getString(resId);
        SpannableString ss = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener is only used on tap, so a null one fails then rather than here.
                listener.onClick(widget);
            }
        };
        ss.setSpan(clickableSpan, 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(ss);
        // Without LinkMovementMethod, the ClickableSpan never receives taps.
        v.setMovementMethod(LinkMovementMethod.getInstance());
        v.setLinkTextColor(ContextCompat.getColor(v.getContext(), R.color.text_link));
        // Transparent, so no colored background shows while the link is pressed.
        v.setHighlightColor(Color.TRANSPARENT);
        return ss;
    }

    public static SpannableString makeTextWithLink(TextView v, int resId, int linkRes, final View.OnClickListener listener) {
        String normalText = v.getContext().getString(resId) + " ";
        String linkText = v.getContext().getString(linkRes);
        String text = normalText + linkText;
        SpannableString ss = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        };
        // "Have an account? " plus "Log in" puts the span on 17..23, covering just the link text.
        ss.setSpan(clickableSpan, normalText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(ss);
        v.setMovementMethod(LinkMovementMethod.getInstance());
        v.setLinkTextColor(ContextCompat.getColor(v.getContext(), R.color.text_link));
        v.setHighlightColor(Color.TRANSPARENT);
        return ss;
    }

    public static Intent createInsuranceIntent() {
        // Only builds the intent; the caller must start it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://api.insurance-portal.example/insurance.html"));
        return intent;
    }
}
