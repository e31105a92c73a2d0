/*
 * Backs a list on a transaction-completion screen whose rows are an add-email button, one editable
 * row per recipient address, an optional CDW accept/decline row, signature rows, an optional
 * add-signature button and up to two horizontal media carousels. refreshData reads the transaction
 * through TransactionManager inside short-lived Realm instances and works out the row counts, and
 * getView maps each list position onto that fixed row order, skipping slots that are not shown.
 * Row listeners write edits back through TransactionManager and then call notifyDataSetInvalidated
 * so the whole list is rebuilt. refreshData has to run first whenever the number of signatures may
 * have changed.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.utils.FontAutocompleteTextView;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Row order for getView when there is an email list, with E addresses and S signature rows: 0
 * add-email, 1..E addresses, E+1 CDW, E+2..E+1+S signatures, E+S+2 add-signature, E+S+3 and E+S+4
 * media. Without an email list it is 0 CDW, 1..S signatures, S+1 and S+2 media.
 */
class CompletionAdapter extends BaseAdapter {
    private final Activity activity;
    private final Fragment fragment;
    private final TransactionManager transactionManager;
    private final FileStorage storageManager;
    private final TemplateRepository templateManager;

    /**
     * Read again from TransactionManager on every refreshData, so template checks follow workflow
     * changes.
     */
    private List<String> currentWorkflowModules;

    private TransactionManager.AssetData assetData;
    private TransactionManager.TransactionData transactionData;
    /**
     * Cached by refreshData and read by getView, buildSignatureRow and the CDW reset dialog, so it
     * can lag behind the database until the next refresh.
     */
    private RealmList<Signature> signatures;

    /**
     * Date strings in year-month-day form, or empty when the source date is null; computed once in
     * the constructor.
     */
    private String transactionCreationDate;
    private String assetCreationDate;

    /**
     * Rows other than the email block; getCount adds the email rows on top of it.
     */
    private int rowCount;
    /**
     * Number of signature rows: the stored signature count, or 1 for an empty placeholder row in
     * single-signature mode with no signatures, or 0 in multi-signature mode with none.
     */
    private int signatureRowCount;
    /**
     * Scroll position applied to every media carousel when it is rebuilt, so a rebuild keeps the
     * carousel where the caller last reported it.
     */
    private int visiblePosition = 0;

    /**
     * Hold the adapter and progress bar of the most recently built email row only; each address
     * row replaces them.
     */
    private ProgressBar autoCompleteProgressBar;
    private AutocompleteAdapter autocompleteAdapter;
    /**
     * Set by the add-email button and cleared by the first empty address row that is built, which
     * then takes focus.
     */
    private boolean getFocusForFirstEmptyEmail = false;
    /**
     * Fixed in the constructor and not re-evaluated by refreshData, so row counts and CDW handling
     * use this one value for the adapter's lifetime.
     */
    private boolean shouldShowCDW = false;
    /**
     * Set when typing into the placeholder row starts the first signature; the next row built with
     * a real signature takes focus and clears it.
     */
    private boolean shouldFocusOnSignatoryName = false;

    CompletionAdapter(Activity activity, Fragment fragment,
                      TransactionManager transactionManager, FileStorage storageManager, TemplateRepository templateManager) {
        this.activity = activity;
        this.fragment = fragment;
        this.transactionManager = transactionManager;
        this.storageManager = storageManager;
        this.templateManager = templateManager;
        this.signatureRowCount = 0;
        this.currentWorkflowModules = transactionManager.getWorkflowModules();

        // shouldShowCDW must be set before refreshData, because refreshData counts the CDW row
        // from it.
        try (Realm realm = Realm.getDefaultInstance()) {
            shouldShowCDW = templateManager.shouldShowCdw(currentWorkflowModules)
                    && !transactionManager.getTransaction(realm).isCheckInOrAddMedia();

            Locale locale = activity.getResources().getConfiguration().locale;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
            // Fills transactionData, and assetData for check-in/add-media transactions, before the
            // dates below read them.
            refreshData();
            this.transactionCreationDate = transactionData.createdAt != null ? dateFormat.format(transactionData.createdAt) : "";

            signatures = transactionManager.getTransaction(realm).getSignatures();

            // Recomputes the count from the stored signatures, but leaves the placeholder count
            // from refreshData in place when there are none.
            if (signatures != null && signatures.size() > 0) {
                signatureRowCount = signatures.size();
            }

            this.assetCreationDate = "";

            // assetData is only loaded by refreshData under this same condition, so the asset date
            // is read only then.
            if (transactionData.checkInOrAddMedia) {
                this.assetCreationDate = assetData.date != null ? dateFormat.format(assetData.date) : "";
            }
        }
    }

    /**
     * Rebuilds counts from current data. Example: CDW shown, multiple signatures allowed, two
     * stored signatures, transaction media present and not check-in: 1 + 1 + 2 + 1 = 5.
     */
    void refreshData() {
        currentWorkflowModules = transactionManager.getWorkflowModules();
        rowCount = 0;
        if (shouldShowCDW) {
            rowCount++; //CDW row
        }

        if (templateManager.allowsMultipleSignatures(currentWorkflowModules)) {
            rowCount++; //add signature button
        }

        // The Realm instance is closed at the end of this block, so nothing from it is kept except
        // what the manager calls return.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (transactionManager.getTransaction(realm) != null) {
                // If the transaction is missing, the previous signatures value stays and is
                // checked below.
                signatures = transactionManager.getTransaction(realm).getSignatures();
            }

            // isValid guards against a list whose Realm object has been deleted or closed; such a
            // list is treated as empty.
            if (signatures != null && signatures.isValid() && signatures.size() > 0) {
                signatureRowCount = signatures.size();
            } else {
                signatureRowCount = 0;

                // Single-signature mode still needs a row to type a name and sign, so one
                // placeholder row is counted; multi-signature mode uses the add-signature button
                // instead.
                if (!templateManager.allowsMultipleSignatures(currentWorkflowModules)) {
                    signatureRowCount++; //signature row
                }
            }

            rowCount += signatureRowCount;

            this.transactionData = transactionManager.getTransactionData();

            if (transactionData.mediaList != null && transactionData.mediaList.size() > 0) {
                this.rowCount++; //TransactionMedia
            }

            if (transactionData.checkInOrAddMedia) {
                this.assetData = transactionManager.getAssetData();

                // Asset media gets its own carousel row only when it has items.
                if (assetData.media.size() > 0) {
                    this.rowCount++; //AssetMedia
                }
            }
        }
    }

    @Override
    public int getCount() {
        // Each address has a row, plus 1 for the add-email button. Example: rowCount 3 and two
        // addresses give 6 rows.
        if (transactionData.emailList != null) {
            return rowCount + transactionData.emailList.size() + 1; //1 for add another row
        }
        return rowCount;
    }

    /**
     * Safe to call before data is loaded; returns 0 when either level is null.
     */
    public int getTransactionMediaCount() {
        if (transactionData != null && transactionData.mediaList != null) {
            return transactionData.mediaList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no item object; callers work from positions.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * convertView is ignored; every call inflates a new row, and its listeners capture the
     * position of that build.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (transactionData.emailList != null) {
            // With the CDW hidden, positions from E+1 on move up one to skip the CDW slot.
            // Example: E=2, no CDW, one signature row: position 3 becomes 4, the signature row.
            if (!shouldShowCDW && position >= transactionData.emailList.size() + 1) {
                position++;
            }

            // In single-signature mode the add-signature slot is skipped too. Continuing the
            // example, position 4 becomes 5 and then 6 = E+S+3, the first media row.
            if (!templateManager.allowsMultipleSignatures(currentWorkflowModules) && position >= transactionData.emailList.size() + signatureRowCount + 2) {
                position++;
            }

            if (position == 0) {
                view = buildAddEmailRow(inflater, parent);
            } else if (position < transactionData.emailList.size() + 1) {
                view = buildEmailAddressRow(inflater, parent, position);
            } else if (position == transactionData.emailList.size() + 1) {
                view = buildCDWRow(inflater, parent, templateManager.getCdwData(currentWorkflowModules));
            } else if (position < transactionData.emailList.size() + 2 + signatureRowCount) {
                if (templateManager.allowsMultipleSignatures(currentWorkflowModules) || (signatures != null && signatures.isValid() && signatures.size() != 0)) {
                    // Signatures are shown newest first: the first signature row (position E+2)
                    // gets index S-1 and the last (E+1+S) gets index 0. Example: E=1, S=3 gives
                    // positions 3, 4, 5 indices 2, 1, 0.
                    int signatureIndex = transactionData.emailList.size() + signatureRowCount + 1 - position;
                    view = buildSignatureRow(inflater, parent, signatures.get(signatureIndex), signatureIndex);
                } else {
                    // Placeholder row in single-signature mode with no stored signature; index -1
                    // marks it.
                    view = buildSignatureRow(inflater, parent, null, -1);
                }
            } else if (position == transactionData.emailList.size() + signatureRowCount + 2) {
                view = buildAddSignatureRow(inflater, parent);
            } else if (position == transactionData.emailList.size() + signatureRowCount + 3) {
                // The first media slot shows asset media when there is any, otherwise the
                // transaction media.
                if (transactionData.checkInOrAddMedia && assetData.media.size() > 0) {
                    view = buildMediaRow(inflater, parent, assetData.media, assetCreationDate);
                } else {
                    view = buildUpdatedMediaRow(inflater, parent, transactionCreationDate);
                }
            } else if (position == transactionData.emailList.size() + signatureRowCount + 4) {
                // Second media slot, reached only when asset media took the first one.
                view = buildUpdatedMediaRow(inflater, parent, transactionCreationDate);
            } else {
                Timber.e("Rendering unknown completion row");
                view = new View(activity);
            }
        } else {

            // The shift happens only when both the CDW and the add-signature row are absent; when
            // only the CDW is hidden, position 0 still goes to buildCDWRow, which then hides its
            // content.
            if (!shouldShowCDW && !templateManager.allowsMultipleSignatures(currentWorkflowModules)) {
                position++;
            }

            if (position == 0) {
                view = buildCDWRow(inflater, parent, templateManager.getCdwData(currentWorkflowModules));
            } else if (position < signatureRowCount + 1) {
                if (templateManager.allowsMultipleSignatures(currentWorkflowModules) || (signatures != null && signatures.isValid() && signatures.size() != 0)) {
                    // Same newest-first order: position 1 gets index S-1 and position S gets index
                    // 0.
                    int signatureIndex = signatureRowCount - position;
                    view = buildSignatureRow(inflater, parent, signatures.get(signatureIndex), signatureIndex);
                } else {
                    view = buildSignatureRow(inflater, parent, null, -1);
                }
            } else if (position == signatureRowCount + 1) {
                if (transactionData.checkInOrAddMedia && assetData.media.size() > 0) {
                    view = buildMediaRow(inflater, parent, assetData.media, assetCreationDate);
                } else {
                    view = buildUpdatedMediaRow(inflater, parent, transactionCreationDate);
                }
            } else if (position == signatureRowCount + 2) {
                view = buildUpdatedMediaRow(inflater, parent, transactionCreationDate);
            } else {
                Timber.e("Rendering unknown completion row");
                view = new View(activity);
            }
        }

        return view;
    }

    /**
     * Appends an empty address, flags it for focus, saves the list and rebuilds, so the new empty
     * row appears with the keyboard open.
     */
    private View buildAddEmailRow(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.completion_button, parent, false);
        AppCompatButton addEmailButton = ButterKnife.findById(view, R.id.completion_button);
        addEmailButton.setText(R.string.add_email_address);
        addEmailButton.setOnClickListener(v -> {
            transactionData.emailList.add("");
            getFocusForFirstEmptyEmail = true;
            transactionManager.setEmailSentTo(transactionData.emailList);
            notifyDataSetInvalidated();
        });

        return view;
    }

    private View buildEmailAddressRow(LayoutInflater inflater, ViewGroup parent, final int position) {
        View view = inflater.inflate(R.layout.completion_email_row, parent, false);
        final FontAutocompleteTextView addressEntry = ButterKnife.findById(view, R.id.email_address_entry);
        // Position 0 is the add-email button, so address i sits at list position i+1.
        final String emailAddress = transactionData.emailList.get(position - 1);
        addressEntry.setText(emailAddress);

        // Only the first empty address built after the flag is set gets focus; the flag is cleared
        // so later rebuilds do not steal focus.
        if (getFocusForFirstEmptyEmail && emailAddress != null && emailAddress.length() == 0) {
            getFocusForFirstEmptyEmail = false;
            addressEntry.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        // Added after setText, so filling in the stored address does not trigger a write back.
        addressEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit overwrites the address at this row's index and saves the whole list.
                transactionData.emailList.set(position - 1, editable.toString());
                transactionManager.setEmailSentTo(transactionData.emailList);
            }
        });

        final AutocompleteAdapter rowAutocompleteAdapter = new AutocompleteAdapter(activity, templateManager, AutocompleteAdapter.Type.EMAIL);
        // Overwritten by every address row, so the field ends up referring to the last row built.
        autocompleteAdapter = rowAutocompleteAdapter;
        autoCompleteProgressBar = ButterKnife.findById(view, R.id.email_autocomplete_progress);
        addressEntry.setProgressBar(autoCompleteProgressBar);
        addressEntry.setAdapter(rowAutocompleteAdapter);
        addressEntry.setOnItemClickListener((adapterView, aView, p, l) -> {
            addressEntry.clearFocus();
            InputMethodManager in = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(addressEntry.getWindowToken(), 0);

            // A null result becomes an empty string; setText then fires the watcher above, which
            // stores the chosen address.
            String selectedEmail = rowAutocompleteAdapter.getReturnedId(p);
            if (selectedEmail == null) {
                selectedEmail = "";
            }
            addressEntry.setText(selectedEmail);
        });

        ImageButton addressDeleteButton = ButterKnife.findById(view, R.id.email_address_delete);
        addressDeleteButton.setOnClickListener(v -> {
            new AlertDialog.Builder(activity)
                    .setTitle(FontLoader.spannableOf(activity.getString(R.string.remove_email)))
                    .setMessage(FontLoader.spannableOf(activity.getString(R.string.remove_email_message)))
                    .setPositiveButton(activity.getString(R.string.yes), (dialog1, which) -> {
                        // Removes by this row's index after confirmation; the rebuild then
                        // renumbers the remaining rows.
                        transactionData.emailList.remove(position - 1);
                        transactionManager.setEmailSentTo(transactionData.emailList);
                        notifyDataSetInvalidated();
                    })
                    .setNegativeButton(FontLoader.spannableOf(activity.getString(R.string.no)), null)
                    .show();
        });
        return view;
    }

    /**
     * position is the signature index into the stored list, or -1 for the single-signature
     * placeholder; it is passed to TransactionManager and to the signature screen.
     */
    private View buildSignatureRow(LayoutInflater inflater, ViewGroup parent, Signature signature, final int position) {
        View signatureRow = inflater.inflate(R.layout.completion_existing_signature, parent, false);
        View completedSignature = ButterKnife.findById(signatureRow, R.id.completed_signature);
        FontButton signButton = ButterKnife.findById(signatureRow, R.id.sign_button);
        FrameLayout signatureNameArea = ButterKnife.findById(signatureRow, R.id.signatory_name_area);
        FontEditText signatoryName = ButterKnife.findById(signatureNameArea, R.id.signatory_name);
        ImageButton signatureDeleteButton = ButterKnife.findById(signatureNameArea, R.id.signature_delete_button);

        signatoryName.setHint(templateManager.getSignatureNameLabel(currentWorkflowModules));

        // Index S-1 is shown first because of the newest-first order, so the top signature row and
        // the placeholder get a 20-pixel top margin.
        if (position == signatureRowCount - 1 || position == -1) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) signatureNameArea.getLayoutParams();
            params.setMargins(0, 20, 0, 0);
        }

        if (signature != null) {
            final String existingName = signature.getSignatoryName();
            final String existingSignatureUriPath = signature.getSignatureOnlyUriPath();

            // Built up front and shared by the delete buttons below; confirming removes this index
            // and refreshes counts before rebuilding.
            final AlertDialog signatureDeleteDialog = new AlertDialog.Builder(activity)
                    .setTitle(FontLoader.spannableOf(activity.getString(R.string.delete_signature)))
                    .setMessage(FontLoader.spannableOf(activity.getString(R.string.delete_signature_message)))
                    .setPositiveButton(FontLoader.spannableOf(activity.getString(R.string.yes)), (dialog, which) -> {
                        transactionManager.removeSignature(position);
                        refreshData();
                        notifyDataSetInvalidated();
                    })
                    .setNegativeButton(FontLoader.spannableOf(activity.getString(R.string.no)), null)
                    .create();

            if (existingName != null && existingName.length() > 0) {
                signatoryName.setText(existingName);
            }

            if (shouldFocusOnSignatoryName) {
                shouldFocusOnSignatoryName = false;
                signatoryName.requestFocus();
            }

            // A stored signature image means the row is signed: show the image and hide the sign
            // button.
            if (existingSignatureUriPath != null) {
                completedSignature.setVisibility(View.VISIBLE);
                signButton.setVisibility(View.GONE);

                ImageView signatureEdit = ButterKnife.findById(signatureRow, R.id.signature_view);
                try {
                    // Decodes at 0.4 scale; a failure is logged and the row is still shown without
                    // the image.
                    Bitmap existingSignatureBitmap = storageManager.decodeScaledBitmap(existingSignatureUriPath, 0.4d);
                    signatureEdit.setImageBitmap(existingSignatureBitmap);
                } catch (Exception e) {
                    Timber.e(e, "Unable to load stored signature");
                }

                signatureDeleteButton.setOnClickListener(v -> {
                    signatureDeleteDialog.show();
                    notifyDataSetInvalidated();
                });
            } else {
                completedSignature.setVisibility(View.GONE);
                signButton.setVisibility(View.VISIBLE);
                signButton.setOnClickListener(v -> {
                    String signatureName = String.valueOf(signatoryName.getText());
                    startSignatureActivity(signatureName, position);
                });

                // A signature with neither name nor URL is removed at once without asking;
                // otherwise deletion asks for confirmation.
                if (signature.getSignatoryName() == null && signature.getUrl() == null) {
                    signatureDeleteButton.setOnClickListener(v -> {
                        transactionManager.removeSignature(position);
                        refreshData();
                        notifyDataSetInvalidated();
                    });
                } else {
                    signatureDeleteButton.setOnClickListener(v -> {
                        signatureDeleteDialog.show();
                        notifyDataSetInvalidated();
                    });
                }
            }

            // Added after the stored name is filled in, so restoring it does not write back; each
            // edit stores the name at this index.
            signatoryName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    transactionManager.setSignatoryName(editable.toString(), position);
                }
            });

            // On Done in an unsigned row, opens the signature screen only if the transaction
            // exists and the CDW is either not shown or already answered; returning false keeps
            // the editor's default handling.
            signatoryName.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
                try(Realm realm = Realm.getDefaultInstance()) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (existingSignatureUriPath == null) {
                            if (transactionManager.getTransaction(realm) != null && (!shouldShowCDW || transactionManager.getTransaction(realm).hasAcceptedCDW() != null)) {
                                String signatureName = String.valueOf(signatoryName.getText());
                                startSignatureActivity(signatureName, position);
                            }
                        }
                    }
                }
                return false;
            });
        } else {
            // The placeholder has nothing to delete, and its sign button opens the signature
            // screen with index -1.
            signatureDeleteButton.setVisibility(View.GONE);
            signButton.setOnClickListener(v -> {
                String signatureName = String.valueOf(signatoryName.getText());
                startSignatureActivity(signatureName, -1);
            });

            signatoryName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // Typing into the placeholder when the transaction has no signatures calls
                        // clearSignatureData and sets the focus flag, so the rebuilt signature row
                        // takes focus and typing can go on there.
                        if (transactionManager.getTransaction(realm).getSignatures() == null || transactionManager.getTransaction(realm).getSignatures().size() < 1) {
                            transactionManager.clearSignatureData();
                            shouldFocusOnSignatoryName = true;
                        }

                        // The name is always stored at index 0, the only signature
                        // single-signature mode has.
                        transactionManager.setSignatoryName(editable.toString(), 0);
                        // The count is refreshed before rebuilding, since this edit can turn the
                        // placeholder into a stored signature.
                        refreshData();
                        notifyDataSetInvalidated();
                    }
                }
            });
        }

        // Runs after the branches above and replaces any sign listener they set, so while the CDW
        // is shown and unanswered signing only shows an error dialog.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (shouldShowCDW && transactionManager.getTransaction(realm).hasAcceptedCDW() == null) {
                signButton.setOnClickListener(v -> new AlertDialog.Builder(activity)
                        .setTitle(FontLoader.spannableOf(activity.getString(R.string.signing_error)))
                        .setMessage(FontLoader.spannableOf(activity.getString(R.string.signing_error_message)))
                        .setPositiveButton(FontLoader.spannableOf(activity.getString(R.string.ok)), null)
                        .create()
                        .show());
            } else {
                signButton.setEnabled(true);
                signButton.setAlpha(1);
            }
        }

        return signatureRow;
    }

    /**
     * Shows accept and decline while the CDW is unanswered, and a coloured result button once
     * answered; with the CDW hidden the row stays empty.
     */
    private View buildCDWRow(LayoutInflater inflater, ViewGroup parent, CDWData cdwData) {
        View cdwRow = inflater.inflate(R.layout.completion_cdw, parent, false);
        FontButton acceptCDWButton = ButterKnife.findById(cdwRow, R.id.accept_button);
        FontButton declineCDWButton = ButterKnife.findById(cdwRow, R.id.decline_button);
        FontButton cdwResultButton = ButterKnife.findById(cdwRow, R.id.result_button);
        ConstraintLayout cdwArea = ButterKnife.findById(cdwRow, R.id.cdw_area);

        try (Realm realm = Realm.getDefaultInstance()) {
            // null means no transaction or no answer yet; either way the accept and decline
            // buttons are shown.
            Boolean acceptedCDW = transactionManager.getTransaction(realm) != null ? transactionManager.getTransaction(realm).hasAcceptedCDW() : null;

            if (shouldShowCDW) {
                if (cdwData != null) {
                    acceptCDWButton.setText(cdwData.getAcceptText());
                    declineCDWButton.setText(cdwData.getDeclineText());
                }

                if (acceptedCDW != null) {
                    if (acceptedCDW) {
                        cdwResultButton.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_green_dark));
                        // Result text comes from the template when it has one, otherwise from the
                        // default strings.
                        if (cdwData != null && cdwData.getResultAcceptText() != null) {
                            cdwResultButton.setText(cdwData.getResultAcceptText());
                        } else {
                            cdwResultButton.setText(activity.getString(R.string.cdw_accepted));
                        }
                    } else {
                        cdwResultButton.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_red_dark));

                        if (cdwData != null && cdwData.getResultDeclineText() != null) {
                            cdwResultButton.setText(cdwData.getResultDeclineText());
                        } else {
                            cdwResultButton.setText(activity.getString(R.string.cdw_declined));
                        }
                    }

                    acceptCDWButton.setVisibility(View.GONE);
                    declineCDWButton.setVisibility(View.GONE);
                    cdwResultButton.setVisibility(View.VISIBLE);
                    cdwResultButton.setOnClickListener(v -> {
                        // Undoing an answer while signatures exist asks first and then clears both
                        // the answer and every signature, since signing depends on the CDW answer;
                        // with none it just clears the answer.
                        if (signatures != null && signatures.size() > 0) {
                            AlertDialog deleteSignatureDialog = new AlertDialog.Builder(activity)
                                    .setTitle(FontLoader.spannableOf(activity.getString(R.string.delete_signature)))
                                    .setMessage(FontLoader.spannableOf(activity.getString(R.string.delete_all_signatures_message)))
                                    .setPositiveButton(FontLoader.spannableOf(activity.getString(R.string.yes)), (dialog, which) -> {
                                        transactionManager.clearAcceptedCDW();
                                        transactionManager.deleteSignatures();
                                        refreshData();
                                        notifyDataSetInvalidated();
                                    })
                                    .setNegativeButton(FontLoader.spannableOf(activity.getString(R.string.no)), null)
                                    .create();
                            deleteSignatureDialog.show();
                        } else {
                            transactionManager.clearAcceptedCDW();
                            notifyDataSetInvalidated();
                        }
                    });
                } else {
                    // Answering only records the choice and rebuilds; the rebuilt row then shows
                    // the result button.
                    acceptCDWButton.setOnClickListener(v -> {
                        transactionManager.setHasAcceptedCDW(true);
                        notifyDataSetInvalidated();
                    });

                    declineCDWButton.setOnClickListener(v -> {
                        transactionManager.setHasAcceptedCDW(false);
                        notifyDataSetInvalidated();
                    });
                }
            } else {
                cdwArea.setVisibility(View.GONE);
            }

            return cdwRow;
        }
    }

    private View buildAddSignatureRow(LayoutInflater inflater, ViewGroup parent) {
        View addSignatureRow = inflater.inflate(R.layout.completion_add_signature, parent, false);
        FontButton addAnotherSignatureButton = ButterKnife.findById(addSignatureRow, R.id.add_signature_button);

        // With no signature rows the button sits directly under the CDW row, so its top margin is
        // set to 8 by cloning the layout's constraints, changing the margin and applying them
        // back.
        if (signatureRowCount == 0) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) addSignatureRow);
            constraintSet.setMargin(addAnotherSignatureButton.getId(), ConstraintSet.TOP, 8);
            constraintSet.applyTo((ConstraintLayout) addSignatureRow);
        }

        // clearSignatureData followed by refreshData changes the signature count, and the rebuild
        // shows the result.
        addAnotherSignatureButton.setOnClickListener(v -> {
            transactionManager.clearSignatureData();
            refreshData();
            notifyDataSetInvalidated();
        });
        return addSignatureRow;
    }

    private View buildUpdatedMediaRow(LayoutInflater inflater, ViewGroup parent, String dateString) {
        // Fetches transaction data again so the carousel shows current media; this also replaces
        // the field that getCount and getView read.
        this.transactionData = transactionManager.getTransactionData();
        return buildMediaRow(inflater, parent, transactionData.mediaList, dateString);
    }

    /**
     * A new MediaAdapter and layout manager are made on every rebuild; scrolling to
     * visiblePosition restores the carousel position, and the snap helper settles swipes on one
     * item.
     */
    private View buildMediaRow(LayoutInflater inflater, ViewGroup parent, List<Media> mediaForThisRow, String dateString) {
        View mediaRow = inflater.inflate(R.layout.completion_media, parent, false);
        FontTextView dateTextView = ButterKnife.findById(mediaRow, R.id.transaction_creation_date);
        dateTextView.setText(dateString);

        RecyclerView mediaListView = ButterKnife.findById(mediaRow, R.id.media_list);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mediaListView);

        mediaListView.setAdapter(new MediaAdapter(activity, fragment, mediaForThisRow));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, OrientationHelper.HORIZONTAL, false);
        layoutManager.scrollToPositionWithOffset(visiblePosition, 0);
        mediaListView.setLayoutManager(layoutManager);
        return mediaRow;
    }

    /**
     * The index travels as an extra, with -1 for the placeholder row; the activity is started
     * through the fragment.
     */
    private void startSignatureActivity(String signatureName, int position) {
        Intent signatureIntent = new Intent(activity, SignatureActivity.class);
        signatureIntent.putExtra("signature.name.intent", signatureName);
        signatureIntent.putExtra("signature.index.intent", position);
        fragment.startActivity(signatureIntent);
    }

    void setVisiblePosition(int pos) {
        this.visiblePosition = pos;
    }

    /**
     * Returns the list position right after the add-email button and address rows, or 0 with no
     * email list. Example: two addresses give 3.
     */
    int getIndexOfFirstSignature() {
        int index = 0;
        if (transactionData.emailList != null) {
            index = transactionData.emailList.size() + 1;
        }

        return index;
    }
}
