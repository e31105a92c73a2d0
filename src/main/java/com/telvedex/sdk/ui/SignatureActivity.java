/*
 * Captures a handwritten signature for the current transaction. onCreate injects the managers,
 * binds views and opens the default Realm. onResume fills the screen with the reference number,
 * the current date and time, a disclaimer, a terms web view and an optional CDW indicator, and
 * wires the drawing view so that accept is enabled once a stroke is drawn. Accept saves the
 * drawing and a capture of the whole signature screen as PNG files, records them with the
 * transaction either at the intent's signature index or as a new signature, then finishes.
 * onDestroy closes the Realm opened in onCreate.
 */
package com.telvedex.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontTextView;
import com.rm.freedrawview.FreeDrawView;
import com.rm.freedrawview.PathDrawnListener;

import timber.log.Timber;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class SignatureActivity extends AppCompatActivity {
    @Inject TransactionManager transactionManager;
    @Inject TemplateRepository templateManager;
    @Inject FileStorage storageManager;

    @BindView(R.id.freeDrawView)
    FreeDrawView freeDrawView;
    @BindView(R.id.accept_button)
    FontButton acceptButton;
    @BindView(R.id.signatureScreen)
    ConstraintLayout signatureScreen;
    @BindView(R.id.reference_number)
    FontTextView referenceNumber;
    @BindView(R.id.date)
    FontTextView date;
    @BindView(R.id.disclaimer)
    FontTextView disclaimer;
    @BindView(R.id.emailField)
    FontEditText damageReferenceNumber;
    @BindView(R.id.cdw_indicator)
    FontTextView cdwIndicator;
    @BindView(R.id.webView)
    WebView trustE;

    private Realm realm;
    private String signatoryName;
    /**
     * -1 when the intent has no index. In that case accept appends a signature instead of
     * replacing the one at an index, and any index of 0 or below shows the damage reference field
     * on check-in.
     */
    private int signatureIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onResume() {
        super.onResume();
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides a keyboard left open by the previous screen; getCurrentFocus is null when no view
        // has focus.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        Transaction transaction = transactionManager.getTransaction(realm);

        // update UI
        String footerFormat = getString(R.string.transaction_reference_number);
        referenceNumber.setText(String.format(footerFormat, transaction.getReferenceNumber()));
        referenceNumber.setTypeface(null, Typeface.BOLD);

        Date today = new Date();
        // Uses a 12-hour clock with an AM/PM marker, formatted in the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault());
        date.setText(String.format(getString(R.string.transaction_date), dateFormat.format(today)));

        String template = templateManager.getConfirmationLabel(
                transaction.isCheckIn(),
                transactionManager.getWorkflowModules()
        );
        // Falls back to the built-in disclaimer when no confirmation label exists for this
        // direction and workflow. Only a template gets its web addresses, emails and phone numbers
        // linkified.
        if (template != null) {
            disclaimer.setText(template);
            Linkify.addLinks(disclaimer, Linkify.ALL);
        } else {
            disclaimer.setText(getString(R.string.transaction_default_disclaimer));
        }

        // load our terms and conditions
        trustE.setBackgroundColor(Color.TRANSPARENT);
        trustE.getSettings().setJavaScriptEnabled(true);
        trustE.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Web links open in an external viewer because the method returns true; any other
                // scheme returns false and stays inside the WebView.
                if(url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The string resource is loaded as HTML markup rather than fetched as a URL, and the null
        // base URL makes relative links resolve against about:blank.
        trustE.loadDataWithBaseURL(null, getString(R.string.TRUSTe_url), "text/html", "utf-8", null);

        // attach indicator only if CDW was enabled
        if (transactionManager.getTransaction(realm) != null && transactionManager.getTransaction(realm).hasAcceptedCDW() != null) {
            CDWData cdwData = templateManager.getCdwData(
                    transactionManager.getWorkflowModules()
            );
            // Without CDW data the indicator still becomes visible, but it keeps the colour and
            // text from the layout.
            if (cdwData != null) {
                if (transactionManager.getTransaction(realm).hasAcceptedCDW()) {
                    cdwIndicator.setBackgroundColor(
                            getResources().getColor(android.R.color.holo_green_dark));
                    cdwIndicator.setText(cdwData.getResultAcceptText());
                } else {
                    cdwIndicator.setBackgroundColor(
                            getResources().getColor(android.R.color.holo_red_dark));
                    cdwIndicator.setText(cdwData.getResultDeclineText());
                }
            }
            cdwIndicator.setVisibility(View.VISIBLE);
        }

        // initial state for accept button
        if (freeDrawView.getPathCount(false) < 1) {
            acceptButton.setAlpha(0.3f);
            acceptButton.setEnabled(false);
        }

        // get signature info
        signatoryName = getIntent().getStringExtra("signature.name.intent");
        signatureIndex = getIntent().getIntExtra("signature.index.intent", -1);

        // damage reference number is only asked for on check-in, with the first signature
        damageReferenceNumber.setVisibility(transaction.isCheckIn() && signatureIndex <= 0 ? View.VISIBLE : View.GONE);

        // The first completed stroke enables accept; starting a stroke changes nothing.
        freeDrawView.setOnPathDrawnListener(new PathDrawnListener() {
            @Override
            public void onPathStart() { /* do nothing */ }

            @Override
            public void onNewPathDrawn() {
                acceptButton.setEnabled(true);
                acceptButton.setAlpha(1.0f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.accept_button)
    public void accept() {
        // Disabled at once so that repeated taps cannot start a second save; each failure path
        // below enables it again.
        acceptButton.setEnabled(false);
        freeDrawView.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
            @Override
            public void onDrawCreated(Bitmap bitmap) {
                String filename = storageManager.savePngBitmap(bitmap);
                String screenCaptureFilename = null;

                // When the drawing cannot be saved, nothing is recorded and the user can try
                // again.
                if (filename == null) {
                    Timber.e("onDrawCreated: signature image could not be saved");
                    acceptButton.setEnabled(true);
                    return;
                }

                if (filename != null) {
                    // The drawing cache is switched off again in finally, even if saving the
                    // capture throws. If that save returns null, the null name is passed on.
                    signatureScreen.setDrawingCacheEnabled(true);
                    signatureScreen.buildDrawingCache();
                    try {
                        Bitmap screenCaptureBitmap = signatureScreen.getDrawingCache();
                        screenCaptureFilename = storageManager.savePngBitmap(screenCaptureBitmap);
                    } finally {
                        signatureScreen.setDrawingCacheEnabled(false);
                    }
                }

                // Stores the damage reference number under the same condition that showed its
                // field in onResume.
                if (transactionManager.getTransaction(realm).isCheckIn() && signatureIndex <= 0) {
                    transactionManager.setDamageReferenceNumber2(damageReferenceNumber.getText().toString());
                }

                // An index from the intent replaces the name and images at that position, and -1
                // appends a new signature. setSignatureImages takes the screen capture first,
                // while addSignature takes the drawing first.
                if (signatureIndex != -1) {
                    transactionManager.setSignatoryName(signatoryName, signatureIndex);
                    transactionManager.setSignatureImages(screenCaptureFilename, filename, signatureIndex);
                } else {
                    transactionManager.addSignature(signatoryName, filename, screenCaptureFilename);
                }
                finish();
            }

            @Override
            public void onDrawCreationError() {
                Timber.e("onDrawCreationError: screenshot was cancelled");
                // Enables accept again so the user can retry.
                acceptButton.setEnabled(true);
            }
        });
    }
}
