/*
 * Reacts to each stage of a licence scan on behalf of a FormAdapter. It grades the scanned card,
 * checks the watch-list answer, handles lookup failures and scanner errors, and reports through
 * the adapter or AlertDialogs. All state lives in the adapter, whose activity, progress view and
 * transaction manager it uses. The progress view is hidden when processing finishes, on a scanner
 * error, or when a scan has no reformatted image.
 */
package com.telvedex.sdk.ui;

import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrilin.mobilesdk.Card;
import com.norrilin.mobilesdk.DriversLicenseCard;
import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.NorrilinManager;
import com.telvedex.sdk.network.OfacResponse;
import com.telvedex.sdk.utils.FontLoader;

class  LicenseScanResultListener implements NorrilinManager.OnNorrilinResult {
    /**
     * The listener keeps no state of its own; every callback acts through this adapter.
     */
    final FormAdapter adapter;

    LicenseScanResultListener(FormAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Cards other than DriversLicenseCard are ignored. Once the image check passes, the adapter is
     * refreshed even when an error was shown.
     */
    @Override
    public void onLicenseReturned(Card dl, boolean isUSorCanada) {
        if (dl instanceof DriversLicenseCard) {
            DriversLicenseCard driversLicenseCard = (DriversLicenseCard) dl;
            //for all norrilin license scans we first verify that there was a scan completed based on a reformatted image
            if(driversLicenseCard.getReformatImage() == null){
                // Without a reformatted image the scan counts as failed: the error is shown, the
                // progress view is hidden, and the adapter is not refreshed.
                adapter.displayNorrilinError(adapter.activity.getString(R.string.norrilin_scanning_error), adapter.activity.getString(R.string.norrilin_scan_again_message));
                adapter.progress.setVisibility(View.GONE);
            }
            else {
                // US or Canada needs OCR, barcode and a rating of at least 75; elsewhere only OCR
                // and at least 50 are needed. For example, a rating of 60 passes abroad but fails
                // at home.
                if (isUSorCanada) {
                    // Becomes false when OCR or barcode fails, so the rating check is skipped and
                    // only one error is shown.
                    boolean successfulScan = true;
                    //for documents from US or Canada we validate that both the barcode and OCR were successfully read
                    if (!driversLicenseCard.getIsOcrRead() || !driversLicenseCard.getIsBarcodeRead()) {
                        adapter.displayNorrilinError(adapter.activity.getString(R.string.norrilin_scanning_error), adapter.activity.getString(R.string.norrilin_scan_again_message));
                        successfulScan = false;
                    }

                    if (successfulScan) {
                        //documents from US or Canada require a scanning rating score of at least 75
                        if(driversLicenseCard.getDocumentVerificationConfidenceRating() < 75) {
                            adapter.displayNorrilinError(adapter.activity.getString(R.string.norrilin_license_verification_error), adapter.activity.getString(R.string.norrilin_scan_again_message));
                        }
                    }
                } else {
                    //for documents from outside the US or Canada we only care if the OCR was successfully read
                    if (!driversLicenseCard.getIsOcrRead()) {
                        // Outside the US and Canada an OCR failure uses its own message resource;
                        // the barcode is not checked.
                        adapter.displayNorrilinError(adapter.activity.getString(R.string.norrilin_license_scanning_error), adapter.activity.getString(R.string.norrilin_scan_again_message));
                    } else if(driversLicenseCard.getDocumentVerificationConfidenceRating() < 50) {
                        //for non-US or Canada ID scans we require that the user scans again if the scan rating falls below 50
                        adapter.displayNorrilinError(adapter.activity.getString(R.string.norrilin_license_verification_error), adapter.activity.getString(R.string.norrilin_scan_again_message));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onProcessFacialRecognition(Card dl) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcessOfacResponse(OfacResponse ofac, boolean hasMatchingCriteria) {
        // Any error code counts as a failed check: an error is shown and the adapter is not
        // refreshed.
        if (ofac.errorCodes.size() > 0) {
            adapter.displayNorrilinError(adapter.activity.getString(R.string.norrilin_processing_error), adapter.activity.getString(R.string.norrilin_scan_again_message));
        } else {
            adapter.notifyDataSetChanged();
            // The warning needs both a non-zero match count and the caller's matching-criteria
            // flag; matches alone only refresh the form.
            if (ofac.numberOfMatches != 0 && hasMatchingCriteria) {
                SpannableString ofacMessage = FontLoader.spannableOf(adapter.activity.getString(R.string.norrilin_ofac_failure));
                // Linkify turns web addresses, emails and phone numbers in the message into link
                // spans.
                Linkify.addLinks(ofacMessage, Linkify.ALL);
                AlertDialog dialog = new AlertDialog.Builder(adapter.activity)
                        .setMessage(ofacMessage)
                        .setPositiveButton(FontLoader.spannableOf(adapter.activity.getString(R.string.ok)), null)
                        .create();
                dialog.show();
                // Looked up after show(), once the dialog's views exist; LinkMovementMethod is
                // what makes the link spans respond to taps.
                TextView textView = ButterKnife.findById(dialog, android.R.id.message);
                if (textView != null) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    @Override
    public void onOfacError(DriversLicenseCard licenseCard, Throwable e) {
        // A null error shows nothing. OK reruns the watch-list check on the same card through the
        // adapter's transaction manager, and Cancel shows a second notice with clickable links
        // instead.
        if (e != null) {
            new AlertDialog.Builder(adapter.activity)
                    .setMessage(FontLoader.spannableOf(adapter.activity.getString(R.string.norrilin_ofac_problem)))
                    .setPositiveButton(FontLoader.spannableOf(adapter.activity.getString(R.string.ok)), (dialog, which) -> adapter.transactionManager.requestOfacCheck(licenseCard))
                    .setNegativeButton(FontLoader.spannableOf(adapter.activity.getString(R.string.cancel)), (dialog, which) -> {
                        SpannableString ofacMessage = FontLoader.spannableOf(adapter.activity.getString(R.string.norrilin_ofac_cancelled));
                        Linkify.addLinks(ofacMessage, Linkify.ALL);
                        AlertDialog dialog2 = new AlertDialog.Builder(adapter.activity)
                                .setMessage(ofacMessage)
                                .setPositiveButton(FontLoader.spannableOf(adapter.activity.getString(R.string.ok)), null)
                                .create();
                        dialog2.show();
                        TextView textView = ButterKnife.findById(dialog2, android.R.id.message);
                        if (textView != null) {
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    })
                    .show();
        }
    }

    @Override
    public void finishProcessingLicense() {
        adapter.progress.setVisibility(View.GONE);
    }

    @Override
    public void onNorrilinError(Throwable e) {
        if (e != null) {
            String errorMessage = e.getMessage();
            // This exact message is replaced by the generic network error text; any other message
            // is shown as it is.
            if ("Invalid License Key".equals(errorMessage)) {
                adapter.displayNorrilinError(adapter.activity.getString(R.string.network_err_text), adapter.activity.getString(R.string.norrilin_scan_again_message));
            } else {
                adapter.displayNorrilinError(errorMessage, adapter.activity.getString(R.string.norrilin_scan_again_message));
            }
        }
        // Runs even when the error is null, so this callback always clears the progress view.
        adapter.progress.setVisibility(View.GONE);
    }
}
