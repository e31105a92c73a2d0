/*
 * Shows one form as a list of controls driven by a FormAdapter. The adapter is built from a form
 * id in the arguments or, when the page first becomes visible, from the current transaction's form
 * key. Barcode and recall clicks in the adapter report through formAdapterCallback, which records
 * the pressed text box and control or sets a recall flag. onActivityResult then sends the ZXing
 * result to that text box or to a VIN lookup and resets the state. As a pager page it can block a
 * page change until required controls have values, and it holds a Realm from onCreate to
 * onDestroy.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontLoader;

import io.realm.Realm;

import javax.inject.Inject;

public class  FormFragment extends Fragment implements CancellableViewPager.ViewPagerCancelInterface {
    @Inject
    TransactionManager transactionManager;
    @Inject
    TemplateRepository templateManager;
    @Inject
    SettingsReader settingsManager;
    @BindView(R.id.control_list)
    ListView controlList;
    @BindView(R.id.norrilin_progress)
    ProgressBar progress;
    /**
     * Null until setFormAdapter runs; setUserVisibleHint uses this to build the adapter only once.
     */
    private FormAdapter formAdapter;
    private String formKey;
    private Realm realm;
    /**
     * Set through the callback when a recall scan starts, so that onActivityResult treats the scan
     * as a VIN to look up instead of text for a box.
     */
    private boolean recallBarcodeScanStarted;
    /**
     * Target text box and control of a pending barcode scan. Both must be non-null for
     * onActivityResult to write into the form, and both are cleared after every result.
     */
    private FontEditText lastBarcodeTextBoxPressed;
    private FormControl lastBarcodeFormControl;

    private FormAdapterCallback formAdapterCallback = new FormAdapterCallback() {
        @Override
        public void onBarcodeTextBoxPressed(FontEditText textView, FormControl control) {
            lastBarcodeTextBoxPressed = textView;
            lastBarcodeFormControl = control;
        }

        @Override
        public void onRecallButtonPressed() {
            recallBarcodeScanStarted = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @Inject fields; setUserVisibleHint checks transactionManager for null
        // because a pager can call it before injection has happened.
        ComponentHolder.getComponent().inject(this);
        // Used for transaction reads and closed only in onDestroy, so it outlives any recreation
        // of the view.
        realm = Realm.getDefaultInstance();
        lastBarcodeTextBoxPressed = null;
        lastBarcodeFormControl = null;
        recallBarcodeScanStarted = false;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        realm.close();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call after injection builds the adapter; for example, a page
        // whose arguments held no form id gets its form key from the current transaction here.
        if (isVisibleToUser && formAdapter == null && transactionManager != null) {
            Transaction transaction = transactionManager.getTransaction(realm);
            if (transaction != null && transaction.getFormKey() != null) {
                setFormAdapter(transactionManager.getTransaction(realm).getFormKey());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_form, container, false);
        ButterKnife.bind(this, rootView);
        // With a form id in the arguments, the adapter is built together with the view; without
        // one, formAdapter stays null until setUserVisibleHint supplies a key.
        if (getArguments().getString("com.telvedex.sdk.ui.form_id") != null) {
            formKey = getArguments().getString("com.telvedex.sdk.ui.form_id");
            setFormAdapter(formKey);
        }
        return rootView;
    }

    private void setFormAdapter(String formKey) {
        this.formKey = formKey;
        // Replaces any earlier adapter and gives it the progress bar, this fragment and the
        // callback, so rows can show progress, start scans from this fragment and record their
        // target.
        formAdapter = new FormAdapter(getActivity(), transactionManager, settingsManager, formKey, progress, this, formAdapterCallback);
        controlList.setAdapter(formAdapter);

        controlList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only when a touch drag begins, the focused field loses focus and the soft
                // keyboard is hidden, so the keyboard does not stay up over the scrolling list.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currentFocus = getActivity().getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean shouldCancelPageChange() {
        //only perform check on required controls if the template is configured to validate on page change
        int position = -1;
        // Returning true keeps the pager on this page, and -1 from the adapter means no required
        // control is missing a value. The change is always allowed if templateManager is null, the
        // form is validated only on upload, or no adapter exists.
        if (templateManager != null && !templateManager.isFormOnlyValidatedOnUpload(formKey)) {
            if (formAdapter != null) {
                position = formAdapter.getPositionOfFirstRequiredControlWithNoValue();
            }

            if (position != -1) {
                // Scrolls to the first required control without a value, for example position 3,
                // so the user sees what blocks the page change.
                controlList.setSelection(position);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null for request codes that are not ZXing scans, so such results reach super
        // unless a recall scan is pending.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A recorded text box takes priority: when a box and a control were stored, the result
        // goes there even if the recall flag is also set.
        if (result != null && lastBarcodeTextBoxPressed != null && lastBarcodeFormControl != null) {
            // A cancelled scan has null contents and leaves both the box and the stored value
            // unchanged.
            if (result.getContents() != null) {
                String barcodeResult = result.getContents();
                // The prefix is stripped before the text is shown and stored, so the box and the
                // control value stay the same.
                barcodeResult = transactionManager.stripVinPrefix(barcodeResult);
                lastBarcodeTextBoxPressed.setText(barcodeResult);
                transactionManager.setControlValue(lastBarcodeFormControl, barcodeResult);
                if (lastBarcodeFormControl.isRequired()) {
                    // An empty scan shows the required-field error, and any non-empty scan clears
                    // it.
                    lastBarcodeTextBoxPressed.setError((barcodeResult.length() > 0 ? null : getActivity().getString(R.string.required_field)));
                }
            }
        } else if (recallBarcodeScanStarted) {
            if (result != null && result.getContents() != null) {
                String barcodeResult = result.getContents();
                barcodeResult = transactionManager.stripVinPrefix(barcodeResult);
                transactionManager.lookupVin(barcodeResult);
            } else {
                // Reached both when a pending recall scan was cancelled and when the result could
                // not be parsed as a scan.
                new AlertDialog.Builder(getActivity())
                        .setMessage(FontLoader.spannableOf(getString(R.string.recall_lookup_cancelled)))
                        .setNeutralButton(FontLoader.spannableOf(getString(R.string.ok)), null)
                        .show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // Cleared on every path, so each scan result serves at most one target and a later
        // unrelated result cannot land in an old text box.
        recallBarcodeScanStarted = false;
        lastBarcodeTextBoxPressed = null;
        lastBarcodeFormControl = null;
    }

    /**
     * Implemented by formAdapterCallback; the adapter calls it before a scan starts, so
     * onActivityResult knows where the result belongs.
     */
    interface FormAdapterCallback {
        void onBarcodeTextBoxPressed(FontEditText textBox, FormControl control);

        void onRecallButtonPressed();
    }
}
