/*
 * A dialog body that shows a colored header for a signature's validation status, a summary text
 * and a throbber. The constructor wraps the context in the style resolved from the sharing dialog
 * attribute, inflates the layout and puts the header first in the content container. setStatus and
 * setSummary fill in the header and the text. The positive button passes this view to the
 * DismissListener.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.signatures.ValidationStatus;

/**
 * View showing the validation status and summary of a digital signature.
 */
@SuppressLint("ViewConstructor")
public final class SignatureInfoView extends FrameLayout {

    public interface DismissListener {

        void onDismiss(SignatureInfoView view);
    }

    // Constants
    public static final int defaultStyleAttr = R.attr.pspdf__sharingDialogStyle;

    public static final int defaultStyleRes = R.style.pspdf__SharingDialog;

    // Views
    public final View throbberView;

    public final ViewGroup contentContainer;

    public final TextView summaryView;

    public final SignatureTitleView headerView;

    // Internal
    private final View rootView;

    public SignatureInfoView(@NonNull final Context context, final DismissListener dismissListener) {
        // Inflating through the wrapped context applies the resolved style to every child view.
        super(new ContextThemeWrapper(context, ThemeColors.resolveStyle(context, defaultStyleAttr, defaultStyleRes)));
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.pspdf__signature_info_dialog, this, true);

        this.contentContainer = rootView.findViewById(R.id.pspdf__signature_info_content);
        this.throbberView = rootView.findViewById(R.id.pspdf__signature_info_throbber);
        this.summaryView = rootView.findViewById(R.id.pspdf__signature_info_summary);
        this.headerView = new SignatureTitleView(getContext());

        // Index 0 puts the header above whatever the layout already has in the container.
        this.contentContainer.addView(headerView, 0);
        this.rootView.findViewById(R.id.pspdf__positive_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener given to the constructor is called on each click of the positive
                // button.
                dismissListener.onDismiss(SignatureInfoView.this);
            }
        });
    }

    // Helpers
    public final void setStatus(ValidationStatus status) {
        // Each case sets the header background, a text color that stands out against it, and a
        // localized title. Any status not listed leaves the header unchanged.
        switch (status) {
            case VALID:
                headerView.setTitleColor(ContextCompat.getColor(getContext(), R.color.pspdf__color_signature_green));
                headerView.setTitleTextColor(Color.WHITE);
                // The title is prefixed with a check mark.
                headerView.setTitle(String.format("\u2714 %s", StringResources.getLocalizedString2(getContext(), R.string.pspdf__digital_signature_valid, null)));
                break;
            case WARNING:
                headerView.setTitleColor(ContextCompat.getColor(getContext(), R.color.pspdf__color_signature_yellow));
                headerView.setTitleTextColor(Color.BLACK);
                // A warning sign with a text-presentation selector, drawn in black on the yellow
                // background.
                headerView.setTitle(String.format("\u26a0\ufe0e %s", StringResources.getLocalizedString2(getContext(), R.string.pspdf__digital_signature_valid_warnings, null)));
                break;
            case ERROR:
                headerView.setTitleColor(ContextCompat.getColor(getContext(), R.color.pspdf__color_signature_red));
                headerView.setTitleTextColor(Color.WHITE);
                // The title is prefixed with a ballot X.
                headerView.setTitle(String.format("\u2718 %s", StringResources.getLocalizedString2(getContext(), R.string.pspdf__digital_signature_invalid, null)));
                break;
        }
    }

    public final void setSummary(CharSequence summary) {
        summaryView.setText(summary);
    }
}
