/*
 * Keeps the one in-progress inspection transaction in Realm and carries it from creation to
 * upload. Most public methods open a short-lived Realm, take the first stored Transaction and
 * Asset, and change them inside executeTransaction. createTransaction prefills form controls from
 * template field mappings, the stored asset JSON or a listener's map, and fillContractFields does
 * the same for PDF forms. Media, signatures, licenses, recall and CDW data are added as the user
 * works. completeTransaction then serializes everything into an UploadTransaction, deletes the
 * transaction and asset, starts the upload and broadcasts the reference number.
 */
package com.telvedex.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.net.Uri;

import com.norrilin.mobilesdk.DriversLicenseCard;
import com.norrilin.mobilesdk.FacialData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.forms.SignatureFormElement;
import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.FieldMapping;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.Licenses;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.MediaInterface;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.network.OfacResponse;
import com.telvedex.sdk.network.RecallResponse;
import com.telvedex.sdk.network.UserResponse;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class TransactionManager {

    /**
     * Opens the Realm instances this class uses and supplies the current user and the bulk delete
     * helpers; resolveEmail is the one place that takes the default Realm instance instead.
     */
    final RealmManager realmManager;
    final Gson gson;
    /**
     * Read each time a photo, video, signature or new transaction is saved; a null location stores
     * null coordinates rather than skipping the item.
     */
    final LocationProvider locationManager;
    final FileStorage storageManager;
    private final UploadProgressObserver uploadManager;
    /**
     * Source of modules, instructions, default email lists, return options, workflow options and
     * the template whose field map drives prefilling.
     */
    final TemplateRepository templateManager;
    final SettingsReader settingsManager;
    Context context;
    /**
     * Localized true and false words written into checkbox and multi-select options;
     * createTransaction uses falseString as the last fallback for an unset checkbox option.
     */
    final String trueString;
    final String falseString;
    private final String videoString;
    private final String signatureString;
    private final String signedByString;
    /**
     * Localized pass and fail words that applyFacialData and applyOfacResponse write into PassFail
     * options.
     */
    String passString;
    String failString;
    /**
     * When set, it can replace the computed prefill maps in createTransaction and
     * fillContractFields; when null, the computed maps are used directly.
     */
    private Record360Activity.Record360Interface transactionListener;

    /**
     * Only stored and handed back; nothing in this class subscribes to it.
     */
    private Observable<UserResponse> userUpdateObservable = null;

    /**
     * Caches the localized strings once at construction. The signer label prefers the template's
     * signature name label for no workflow, and falls back to the bundled signed_by string when
     * the template returns null.
     */
    public TransactionManager(Context context,
                              Gson gson,
                              RealmManager realmManager,
                              TemplateRepository templateManager,
                              LocationProvider locationManager,
                              FileStorage storageManager,
                              SettingsReader settingsManager,
                              UploadProgressObserver uploadManager) {
        this.gson = gson;
        this.realmManager = realmManager;
        this.templateManager = templateManager;
        this.locationManager = locationManager;
        this.storageManager = storageManager;
        this.uploadManager = uploadManager;
        this.settingsManager = settingsManager;
        this.context = context;
        trueString = context.getString(R.string.string_true);
        falseString = context.getString(R.string.string_false);
        videoString = context.getString(R.string.video);
        signatureString = context.getString(R.string.signature);
        signedByString = templateManager.getSignatureNameLabel(null) != null ? templateManager.getSignatureNameLabel(null) : context.getString(R.string.signed_by);
        passString = context.getString(R.string.pass);
        failString = context.getString(R.string.fail);
    }

    /**
     * The listener is kept for the lifetime of this manager; passing null brings back the computed
     * prefill values.
     */
    public void setTransactionListener(Record360Activity.Record360Interface contractListener) {
        transactionListener = contractListener;
    }

    /**
     * Replaces the stored asset. deleteAsset first removes the first stored Asset and its data in
     * its own Realm call; then the given asset, with its mapping JSON attached, is inserted.
     * getAssetMappingData later reads that JSON when Provided field mappings are resolved.
     */
    public void setAssetMappingData(Asset asset, String mappingDataJson) {
        deleteAsset();
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> {
                asset.setAssetMappingDataJson(mappingDataJson);
                realm.insert(asset);
            });
        }
    }

    /**
     * Recomputes the prefill values for one PDF template and merges them into the stored PDF
     * forms. getContractFieldValues is limited to that template id, so it only produces keys
     * prefixed with that module's key, and mergeContractValues ignores them for every other
     * module. Nothing happens when there is no transaction, no module uses the template id, or the
     * module lies outside the transaction's workflow.
     */
    public void fillContractFields(String pdfTemplateId) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            // The module is looked up by template id across all modules, and only the first match
            // is used.
            Module thisModule = realm.where(Module.class).equalTo("pdfTemplateId", pdfTemplateId).findFirst();

            // If this is a PDF template form, check to make sure it is in the transaction workflow
            List<String> workflowModules = getWorkflowModules();
            // A null workflow list means every module is in the workflow; fillPdfForms and
            // createTransaction use the same rule.
            if (transaction != null && thisModule != null && (workflowModules == null || workflowModules.contains(thisModule.getModuleKey()))) {
                Map<String, String> contractFieldValues;
                if (transactionListener != null) {
                    // The draft flag goes in as accessToOnlyPostForms, so a transaction carrying a
                    // draft id can read the asset's stored PDF values even when it is not a
                    // check-in.
                    contractFieldValues = transactionListener.onContractFieldData(getContractFieldValues(transaction.getReferenceNumber(),
                            transaction.getCheckIn(), transaction.getDraftId() != null, pdfTemplateId, getWorkflowModules()));
                } else {
                    contractFieldValues = getContractFieldValues(transaction.getReferenceNumber(), transaction.getCheckIn(),
                            transaction.getDraftId() != null, pdfTemplateId, getWorkflowModules());
                }
                // Runs inside a write transaction because fillPdfForms updates existing PdfForm
                // rows and appends new ones to the managed transaction.
                realm.executeTransaction(realmTransaction -> fillPdfForms(getWorkflowModules(), realm, contractFieldValues, transaction));
            }
        }
    }

    /**
     * Builds the single transaction and prefills its forms. With no Realm given, it opens one,
     * calls itself with it and closes it afterwards, so all work below uses one instance. It
     * throws IllegalStateException when a transaction already exists, so the old one must be
     * completed or deleted first. Prefill values are computed, and handed to the listener, before
     * the write transaction starts.
     */
    public void createTransaction(String referenceNumber, Boolean checkIn, boolean accessToOnlyPostForms, @Nullable String formTemplateKey, @Nullable List<String> workflowModules, @Nullable Realm existingRealm) throws IllegalStateException {
        if (existingRealm == null) {
            try (Realm realm = realmManager.openRealm()) {
                createTransaction(referenceNumber, checkIn, accessToOnlyPostForms, formTemplateKey, workflowModules, realm);
            }
            return;
        }
        if (getTransaction(existingRealm) != null) {
            throw new IllegalStateException("Cannot create a transaction when one already exists");
        }
        Map<String, String> contractFieldValues;
        // The listener receives the reference number and the computed map and returns the map
        // actually used. Keys look like FormName.ControlLabel or
        // FormName.ControlLabel.OptionLabel, plus email_sent_to_list.
        if (transactionListener != null) {
            contractFieldValues =
                    transactionListener.onReferenceNumberEnteredWithFieldData( referenceNumber, getTransactionFieldValues(referenceNumber, checkIn, accessToOnlyPostForms, workflowModules));
        } else {
            contractFieldValues = getTransactionFieldValues(referenceNumber, checkIn, accessToOnlyPostForms, workflowModules);
        }

        existingRealm.executeTransaction(realmTransaction -> {
            // The transaction is built unmanaged and only inserted at the end, so every setter
            // here acts on a plain object.
            Transaction transaction = new Transaction();
            transaction.setCreatedAt();
            transaction.setReferenceNumber(referenceNumber);
            transaction.setCheckIn(checkIn);
            transaction.setFormKey(formTemplateKey);
            transaction.setWorkflowModules(workflowModules);
            // Instructions are copied out of Realm, so the transaction holds its own copies rather
            // than links to the template's rows.
            transaction.setInstructions(existingRealm.copyFromRealm(templateManager.getInstructions(workflowModules, existingRealm)));
            // A transaction that is neither check-in nor add-media, and not limited to post forms,
            // takes the template's default emails. Otherwise it is linked to the stored asset: it
            // copies the asset id and email list, adds the draft id for post-form access and, on
            // check-in, appends the defaults when the template asks for them.
            if (!transaction.isCheckInOrAddMedia() && !accessToOnlyPostForms) {
                transaction.setEmailSentTo(filterValidEmails(templateManager.getDefaultEmailList(workflowModules, existingRealm)));
            } else {
                // An Asset must already be stored in this branch, because its fields are read
                // without a null check.
                Asset asset = getAsset(existingRealm);
                transaction.setAssetId(asset.getAssetId());
                if (accessToOnlyPostForms) {
                    transaction.setDraftId(asset.getDraftId());
                }
                transaction.copyEmailSentTo(existingRealm.copyFromRealm(asset.getEmailSentToList()));
                if (transaction.isCheckIn() && templateManager.hasEmailIncludedOnCheckIn(workflowModules)) {
                    transaction.addEmailSentTo(filterValidEmails(templateManager.getDefaultEmailList(workflowModules, existingRealm)));
                }
            }
            // parseEmailList splits mapped addresses on commas, resolves and validates them, and
            // the result is appended to the list set above; an empty result adds nothing.
            if (contractFieldValues.containsKey("email_sent_to_list")) {
                List<String> mappedEmails = parseEmailList(contractFieldValues.get("email_sent_to_list"));
                if (mappedEmails != null && mappedEmails.size() > 0) {
                    transaction.addEmailSentTo(mappedEmails);
                }
            }
            // The coordinates record where the transaction was started.
            Location location = locationManager.getLocation();
            if (location != null) {
                transaction.setCoordinates(location.getLatitude(), location.getLongitude());
            } else {
                transaction.setCoordinates(null, null);
            }
            // Only modules of type F become editable forms here; PDF form modules are handled by
            // fillPdfForms.
            RealmResults<Module> formModules = templateManager.getModulesByKey("F", existingRealm);
            if (formModules != null) {
                for (Module formModule : formModules) {
                    // A module is skipped when a workflow list is given and does not contain it,
                    // or when a single form key was requested and this module is not that key.
                    // With both null, every F module is used.
                    if (workflowModules != null && !workflowModules.contains(formModule.getModuleKey())
                            || formTemplateKey != null && !formModule.getModuleKey().equals(formTemplateKey)) {
                        continue;
                    }
                    Form form = new Form();
                    form.setKey(formModule.getModuleKey());
                    form.setName(formModule.getModuleName());
                    // Controls are detached copies, so the defaults and prefill values written
                    // below never change the template module's controls.
                    List<FormControl> detachedControls = existingRealm.copyFromRealm(formModule.getFormControls());
                    for (FormControl control : detachedControls) {
                        switch (control.getType()) {
                            case "Textbox":
                            case "NorrilinTextbox":
                            case "BarcodeScanTextbox":
                            case "DateSelector":
                            case "SingleDropDownList": {
                                // The lookup key uses the form name, which matches the module name
                                // used as a key by getTransactionFieldValues. A mapped value wins,
                                // and an empty string is kept as is; only a missing value falls
                                // back to a valid default. With neither, the control stays null.
                                String value = contractFieldValues.get(form.getName() + "." + control.getLabel());
                                if (value == null && control.hasValidDefaultValue(context)) {
                                    control.setSelectedValue(control.getDefaultValue());
                                } else {
                                    control.setSelectedValue(value);
                                }
                            }
                            break;
                            case "Radio": {
                                // A radio value is applied only when it equals an option label
                                // exactly. An unmatched value leaves the control unset and does
                                // not fall back to the default.
                                String selectedOption = contractFieldValues.get(form.getName() + "." + control.getLabel());
                                if (selectedOption != null) {
                                    for (FormOption option : control.getOptions()) {
                                        if (selectedOption.equals(option.getLabel())) {
                                            control.setSelectedValue(selectedOption);
                                            break;
                                        }
                                    }
                                } else if (control.hasValidDefaultValue(context)) {
                                    control.setSelectedValue(control.getDefaultValue());
                                }
                            }
                            break;
                            case "Checkbox":
                                // Each option is looked up as FormName.Label.OptionLabel and
                                // resolved in this order: mapped value, the option's own default,
                                // the control's default, and otherwise the localized false word.
                                for (FormOption option : control.getOptions()) {
                                    String selectedValue = contractFieldValues.get(form.getName() + "." + control.getLabel() + "." + option.getLabel());
                                    if (selectedValue != null) {
                                        option.setSelectedValue(selectedValue);
                                    } else if (option.hasValidDefaultValue(control.getType(), context)) {
                                        option.setSelectedValue(option.getDefaultValue());
                                    } else if (control.hasValidDefaultValue(context)) {
                                        option.setSelectedValue(control.getDefaultValue());
                                    } else {
                                        option.setSelectedValue(falseString);
                                    }
                                }
                                break;
                            case "PassFail":
                                // Same order as Checkbox but with no final fallback, so an option
                                // with no mapping or default stays unset; getFirstInvalidFormName
                                // reports a required PassFail control in that state.
                                for (FormOption option : control.getOptions()) {
                                    String selectedValue = contractFieldValues.get(form.getName() + "." + control.getLabel() + "." + option.getLabel());
                                    if (selectedValue != null) {
                                        option.setSelectedValue(selectedValue);
                                    } else if (option.hasValidDefaultValue(control.getType(), context)) {
                                        option.setSelectedValue(option.getDefaultValue());
                                    } else if (control.hasValidDefaultValue(context)) {
                                        option.setSelectedValue(control.getDefaultValue());
                                    }
                                }
                                break;
                            case "MultiDropDownList": {
                                // Options are selected by a substring test against the whole
                                // stored string: with "Red, Blue", the options Red and Blue become
                                // true and the rest false. An empty or missing value falls back to
                                // the control default, tested the same way; with neither, the
                                // options keep their copied template values.
                                String selectedOptions = contractFieldValues.get(form.getName() + "." + control.getLabel());
                                if (selectedOptions != null && selectedOptions.length() > 0) {
                                    for (FormOption option : control.getOptions()) {
                                        option.setSelectedValue(selectedOptions.contains(option.getLabel()) ? trueString : falseString);
                                    }
                                } else if (control.hasValidDefaultValue(context)) {
                                    for (FormOption option : control.getOptions()) {
                                        option.setSelectedValue(control.getDefaultValue().contains(option.getLabel()) ? trueString : falseString);
                                    }
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    }
                    form.setControls(detachedControls);
                    transaction.addForm(form);
                }
            }
            // insertOrUpdate copies the whole unmanaged graph, including forms, options and
            // instructions, into Realm in one write.
            existingRealm.insertOrUpdate(transaction);
        });
    }

    /**
     * Fills blanks in one PDF form's field object from the prefill map. Only keys that start with
     * moduleKey plus a dot are used, and the split keeps everything after the first dot, so
     * "PF1.owner.name" writes the field "owner.name". Empty values are ignored, and a field that
     * already holds a non-empty value is never overwritten. The given object is changed in place
     * and also returned.
     */
    private JsonObject mergeContractValues(JsonObject formFields, Map<String, String> contractFieldValues, String moduleKey) {
        if (contractFieldValues != null) {
            for (String contractKey : contractFieldValues.keySet()) {
                if (contractKey.startsWith(moduleKey + ".")) {
                    String contractValue = contractFieldValues.get(contractKey);
                    if (contractValue != null && contractValue.length() > 0) {
                        String[] pdfFieldName = contractKey.split("\\.", 2);
                        if (formFields.has(pdfFieldName[1])) {
                            String existingValue = formFields.get(pdfFieldName[1]).getAsString();
                            if (existingValue == null || existingValue.length() < 1) {
                                formFields.addProperty(pdfFieldName[1], contractValue);
                            }
                        } else {
                            formFields.addProperty(pdfFieldName[1], contractValue);
                        }
                    }
                }
            }
        }
        return formFields;
    }

    /**
     * Must run inside a write transaction on existingRealm. For each PF module in the workflow
     * whose template is stored, the PdfForm for that template id is looked up across the whole
     * Realm, not only in this transaction. If that form has field JSON, the prefill values only
     * fill its blanks; otherwise a new PdfForm built from the prefill values alone is appended to
     * the transaction.
     */
    void fillPdfForms(@Nullable List<String> workflowModules, @Nullable Realm existingRealm, Map<String, String> contractFieldValues, Transaction transaction) {
        RealmResults<Module> pdfFormModules = templateManager.getModulesByKey("PF", existingRealm);
        if (pdfFormModules != null) {
            for (Module thisModule : pdfFormModules) {
                if (workflowModules == null || workflowModules.contains(thisModule.getModuleKey())) {
                    PdfFormTemplate thisPdfFormTemplate = existingRealm.where(PdfFormTemplate.class).equalTo("id", thisModule.getPdfTemplateId()).findFirst();
                    if (thisPdfFormTemplate != null) {
                        PdfForm pdfForm = existingRealm.where(PdfForm.class).equalTo("formTemplateId", thisModule.getPdfTemplateId()).findFirst();
                        if (pdfForm != null && pdfForm.getFormFieldsJson() != null) {
                            // Because merged values only fill blanks, values already entered for
                            // this form stay as they are.
                            JsonObject formFields = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
                            formFields = mergeContractValues(formFields, contractFieldValues, thisModule.getModuleKey());
                            if (!formFields.isJsonNull()) {
                                pdfForm.setFormFieldsJson(gson.toJson(formFields));
                                existingRealm.insertOrUpdate(pdfForm);
                            }
                        } else {
                            JsonObject formFields = new JsonObject();
                            formFields = mergeContractValues(formFields, contractFieldValues, thisModule.getModuleKey());
                            if (!formFields.isJsonNull()) {
                                pdfForm = new PdfForm(thisPdfFormTemplate.getId());
                                pdfForm.setFormFieldsJson(gson.toJson(formFields));
                                transaction.addPdfForm(pdfForm);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the current transaction into an upload record. Notation text is first drawn onto the
     * photo files. The upload record is then found by reference number or built from the
     * transaction and the current user, and notations, extended data and PDF forms are serialized
     * onto it before the transaction row is deleted. The asset is deleted only afterwards, because
     * serializeExtendedData reads it.
     */
    private void flushTransaction() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (settingsManager.isNotationsOnImagesEnabled()) {
                applyPhotoNotations(transaction);
            }
            realm.executeTransaction(realmTransaction -> {
                // When a record with this reference number already exists, it is reused and only
                // re-serialized; the current transaction's data is not copied into it.
                UploadTransaction uploadTransaction = realm.where(UploadTransaction.class).equalTo("referenceNumber", transaction.getReferenceNumber()).findFirst();
                if (uploadTransaction == null) {
                    uploadTransaction = new UploadTransaction(transaction, realmManager.getCurrentUser(realm));
                }
                serializeNotations(uploadTransaction);
                serializeExtendedData(uploadTransaction);
                serializePdfForms(uploadTransaction);
                realm.insertOrUpdate(uploadTransaction);
                // Deleting the transaction inside the same write as the insert means the upload
                // record and the deletion are committed together.
                transaction.deleteFromRealm();
            });
            deleteAsset();
        }
    }

    /**
     * Returns the stored field values of the transaction's PDF form for one template, or null when
     * that form or its JSON is missing. A transaction must exist, since it is read without a null
     * check.
     */
    public JsonObject getPdfFormFields(String formTemplateId) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            PdfForm pdfForm = transaction.getPdfForms().where().equalTo("formTemplateId", formTemplateId).findFirst();
            if (pdfForm != null && pdfForm.getFormFieldsJson() != null) {
                return gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
            } else {
               return null;
            }
        }
    }

    /**
     * Drops saved values for signature fields that no longer have ink on the page. For each
     * signature element with no overlapping ink, the entry under its root field name is removed
     * and the form JSON rewritten, so a signature removed in the viewer is also removed from the
     * upload. Fields that still have ink are left alone.
     */
    public void clearStalePdfSignatures(FormProvider pdfFormProvider, String formTemplateId) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> {
                Transaction transaction = getTransaction(realm);
                PdfForm pdfForm = transaction.getPdfForms().where().equalTo("formTemplateId", formTemplateId).findFirst();
                if (pdfForm != null) {
                    // The form's JSON must parse to an object here, since formFieldsJson is used
                    // without a null check.
                    JsonObject formFieldsJson = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
                    List<FormElement> formElements = pdfFormProvider.getFormElements();
                    for (FormElement formElement : formElements) {
                        if (formElement.getType() == FormType.SIGNATURE) {
                            InkAnnotation inkAnnotation = ((SignatureFormElement) formElement).getOverlappingInkSignature();
                            // Saved keys use the root field name, so the same name is computed for
                            // both the lookup and the removal.
                            if (inkAnnotation == null && formFieldsJson.has(PdfTemplateSync.rootFieldName(formElement.getFullyQualifiedName()))) {
                                formFieldsJson.remove(PdfTemplateSync.rootFieldName(formElement.getFullyQualifiedName()));
                                pdfForm.setFormFieldsJson(gson.toJson(formFieldsJson));
                                realm.insertOrUpdate(pdfForm);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores one drawn signature in the form JSON of a PDF template. The ink lines go through Gson
     * into a JSON array, PdfTemplateSync adds pressure values, and the line width is recorded,
     * giving an object with paths and stroke. It is saved under the root name of each signature
     * field whose overlapping ink equals this annotation; a missing PdfForm, or null JSON, is
     * created first. Fields showing other ink are not touched.
     */
    public void savePdfSignature(InkAnnotation mInkAnnotation, FormProvider pdfFormProvider, String formTemplateId) {
        List<List<PointF>> lines = mInkAnnotation.getLines();
        String linesObject = gson.toJson(lines);
        JsonArray linesJsonArray = gson.fromJson(linesObject, JsonArray.class);
        final JsonObject newSignatureJson = new JsonObject();
        newSignatureJson.add("paths", PdfTemplateSync.addPressureValues(linesJsonArray));
        newSignatureJson.addProperty("stroke", mInkAnnotation.getLineWidth());
        List<FormElement> formElements = pdfFormProvider.getFormElements();
        for (final FormElement formElement : formElements) {
            if (formElement.getType() == FormType.SIGNATURE) {
                SignatureFormElement signatureFormElement = (SignatureFormElement) formElement;
                InkAnnotation inkAnnotation = signatureFormElement.getOverlappingInkSignature();
                if (inkAnnotation != null) {
                    if (inkAnnotation.equals(mInkAnnotation)) {
                        // A Realm and a write transaction are opened for each matching field, so
                        // each match is committed on its own.
                        try (Realm realm = realmManager.openRealm()) {
                            realm.executeTransaction(realmTransaction -> {
                                Transaction transaction = getTransaction(realm);
                                PdfForm pdfForm = transaction.getPdfForms().where().equalTo("formTemplateId", formTemplateId).findFirst();
                                if (pdfForm == null) {
                                    pdfForm = realm.copyToRealm(new PdfForm(formTemplateId));
                                    pdfForm.setFormFieldsJson(null);
                                    transaction.addPdfForm(pdfForm);
                                }
                                JsonObject formFieldsJson = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
                                if (formFieldsJson == null) {
                                    formFieldsJson = new JsonObject();
                                }
                                // An earlier signature saved under this field name is replaced.
                                formFieldsJson.add(PdfTemplateSync.rootFieldName(formElement.getFullyQualifiedName()), newSignatureJson);
                                pdfForm.setFormFieldsJson(gson.toJson(formFieldsJson));
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one string property into the template's PDF form JSON, with key fieldName and the
     * second argument as its value. A PdfForm is created when the transaction has none for this
     * template, and an existing key is overwritten.
     */
    public void setPdfFormField(final String fieldName, final String fullyQualifiedName, String formTemplateId) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> {
                Transaction transaction = getTransaction(realm);
                PdfForm pdfForm = transaction.getPdfForms().where().equalTo("formTemplateId", formTemplateId).findFirst();
                if (pdfForm == null) {
                    pdfForm = realm.copyToRealm(new PdfForm(formTemplateId));
                    pdfForm.setFormFieldsJson(null);
                    transaction.addPdfForm(pdfForm);
                }
                JsonObject formFieldsJson = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
                if (formFieldsJson == null) {
                    formFieldsJson = new JsonObject();
                }
                formFieldsJson.addProperty(fieldName, fullyQualifiedName);
                pdfForm.setFormFieldsJson(gson.toJson(formFieldsJson));
            });
        }
    }

    /**
     * Builds "Label - referenceNumber" for headers. The label comes from the template return
     * option whose value equals the transaction's check-in flag. Without one, it is the localized
     * update word when the flag is null, close on check-in and new otherwise. With no transaction,
     * the method logs and returns an empty string.
     */
    public String getTransactionTitle() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                String transactionName = null;
                if (templateManager.getReturnOptions(realm) != null) {
                    for (ReturnOption option : templateManager.getReturnOptions(realm)) {
                        if (option.getValue() == transaction.getCheckIn()) {
                            transactionName = option.getLabel();
                            break;
                        }
                    }
                }

                if (transactionName == null) {
                    if (transaction.getCheckIn() == null) {
                        transactionName = context.getString(R.string.update);
                    } else {
                        if (transaction.isCheckIn()) {
                            transactionName = context.getString(R.string.close);
                        } else {
                            transactionName = context.getString(R.string.new_text);
                        }
                    }
                }

                return String.format("%s - %s", transactionName, transaction.getReferenceNumber());
            } else {
                Timber.i(new Throwable("Transaction was null could not get title"));
            }
        }

        return "";
    }

    /**
     * Draws each non-empty photo notation onto its image file through CameraManager before upload.
     * Photos with a null or empty notation are left untouched.
     */
    private void applyPhotoNotations(final Transaction transaction) {
        // need to render the notation on the image
        CameraManager cameraManager = new CameraManager(context, settingsManager, storageManager, this);
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> {
                RealmList<Photo> photos = transaction.getPhotos();
                for (Photo photo : photos) {
                    String notation = photo.getNotation();
                    if (notation != null && notation.length() > 0) {
                        cameraManager.overlayNotationOnImage(photo.getUrl(), notation);
                    }
                }
            });
        }
    }

    /**
     * Copies the transaction's workflow module keys into a plain list. It returns null, not an
     * empty list, when there is no transaction or no keys, and callers in this class read null as
     * every module allowed.
     */
    public List<String> getWorkflowModules() {
        List<String> resultWorkflowModules = null;
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                RealmList<RealmArrayString> workflowModules = transaction.getWorkflowModules();
                if (workflowModules != null && workflowModules.size() > 0) {
                    resultWorkflowModules = new ArrayList<>();
                    for (RealmArrayString workflowModule : workflowModules) {
                        resultWorkflowModules.add(workflowModule.getString());
                    }
                }
            }
        }
        return resultWorkflowModules;
    }

    /**
     * Builds the notations JSON sent with the upload: one object per form name that maps control
     * labels to values, then extra entries for signer names, the damage reference number, the form
     * schema key and CDW acceptance. Button and label controls are skipped, and unknown types are
     * logged. The result is stored as a string on the upload record.
     */
    void serializeNotations(final UploadTransaction uploadTransaction) {
        final JsonObject notations = new JsonObject();
        List<Form> transactionForms = uploadTransaction.getForms();
        for (final Form form : transactionForms) {
            JsonObject formJson = new JsonObject();
            List<FormControl> formControls = form.getControls();
            for (final FormControl control : formControls) {
                switch (control.getType()) {
                    case "NorrilinButton":
                        break;
                    case "HTMLLabel":
                        break;
                    case "Label":
                        break;
                    case "NorrilinTextbox":
                    case "Radio":
                    case "Textbox":
                    case "BarcodeScanTextbox":
                    case "DateSelector":
                    case "SingleDropDownList": {
                        try {
                            // Single-value controls, Radio included, are added as plain
                            // label-to-string pairs.
                            formJson.addProperty(control.getLabel(), control.getSelectedValue());
                        } catch (Exception e) {
                            Timber.e(e, "Error serializing control");
                        }
                    }
                    break;
                    case "PassFail":
                    case "Checkbox": {
                        JsonObject controlJson = new JsonObject();
                        List<FormOption> formOptions = control.getOptions();
                        for (FormOption option : formOptions) {
                            if (option.getSelectedValue() != null) {
                                // onlySendIfValue filters what is sent: the option's own setting
                                // wins over the control's, and the comparison ignores case. With a
                                // send-if value of "true", an option holding "True" is sent and
                                // one holding "false" is omitted. With no setting, every non-null
                                // option is sent.
                                String sendIfValue = null;
                                if (option.getOnlySendIfValue() != null) {
                                    sendIfValue = option.getOnlySendIfValue().toLowerCase();
                                } else if (control.getOnlySendIfValue() != null) {
                                    sendIfValue = control.getOnlySendIfValue().toLowerCase();
                                }

                                if (sendIfValue == null || option.getSelectedValue().toLowerCase().equals(sendIfValue)) {
                                    try {
                                        controlJson.addProperty(option.getLabel(), option.getSelectedValue());
                                    } catch (Exception e) {
                                        Timber.e(e, "Error serializing option");
                                    }
                                }
                            }
                        }

                        // A checkbox or pass/fail control appears only when at least one of its
                        // options passed the filter, so a fully filtered control leaves no empty
                        // object.
                        if (!controlJson.isJsonNull() && controlJson.size() > 0) {
                            try {
                                formJson.add(control.getLabel(), controlJson);
                            } catch (Exception e) {
                                Timber.e(e, "Error serializing control");
                            }
                        }
                    }
                    break;
                    case "MultiDropDownList": {
                        String multiDropDownListControlValue = null;
                        List<FormOption> formOptions = control.getOptions();
                        for (FormOption option : formOptions) {
                            // Boolean.valueOf counts only "true", in any case, as selected; null
                            // and any other word count as unselected. Selected labels are joined
                            // with ", ", for example "Red, Blue".
                            if (Boolean.valueOf(option.getSelectedValue())) {
                                if (multiDropDownListControlValue == null || multiDropDownListControlValue.length() == 0) {
                                    multiDropDownListControlValue = option.getLabel();
                                } else {
                                    multiDropDownListControlValue += ", " + option.getLabel();
                                }
                            }
                        }

                        if (multiDropDownListControlValue != null && multiDropDownListControlValue.length() > 0) {
                            try {
                                formJson.addProperty(control.getLabel(), multiDropDownListControlValue);
                            } catch (Exception e) {
                                Timber.e(e, "Error serializing control");
                            }
                        }
                    }
                    break;
                    default:
                        Timber.w("Serialize unknown control: " + control.getType());
                        break;
                }
            }

            try {
                // Every form is added even when it has no entries, so the upload holds an object
                // for each form.
                notations.add(form.getName(), formJson);
            } catch (Exception e) {
                Timber.e(e, "Error serializing control");
            }
        }

        RealmList<Signature> transactionSignatures = uploadTransaction.getSignatures();
        if (transactionSignatures != null && transactionSignatures.size() > 0) {
            JsonObject signatoryNameJson = new JsonObject();
            String signerList = null;
            // Non-empty signatory names are joined with ", " in signature order. The group uses
            // the template's label for the transaction's workflow, and any failure while adding it
            // is logged instead of stopping serialization.
            for (Signature signature : transactionSignatures) {
                if (signature.getSignatoryName() != null && signature.getSignatoryName().length() > 0) {
                    if (signerList == null) {
                        signerList = signature.getSignatoryName();
                    } else {
                        signerList += ", " + signature.getSignatoryName();
                    }
                }
            }
            List<String> workflowModules = null;
            try {
                if (uploadTransaction.getWorkflowModules() != null && uploadTransaction.getWorkflowModules().size() > 0) {
                    workflowModules = new ArrayList<>();
                    for (RealmArrayString workflowModule : uploadTransaction.getWorkflowModules()) {
                        workflowModules.add(workflowModule.getString());
                    }
                }
                signatoryNameJson.addProperty(templateManager.getSignatureNameLabel(workflowModules), signerList);
                notations.add(context.getString(R.string.signature_name), signatoryNameJson);
            } catch (Exception e) {
                Timber.e(e, "Error serializing option");
            }
        }

        String damageReferenceNumber = uploadTransaction.getDamageReferenceNumber();
        if (damageReferenceNumber != null && damageReferenceNumber.length() > 0) {
            String label = context.getString(R.string.damage_reference_number);
            JsonObject control = new JsonObject();
            try {
                control.addProperty(label, damageReferenceNumber);
                // The outer key has a trailing colon, while the inner property uses the bare
                // label.
                notations.add(label + ":", control);
            } catch (Exception e) {
                Timber.e(e, "Error serializing option");
            }
        }

        // Add form key
        String formKey = uploadTransaction.getFormKey();
        if (formKey != null && formKey.length() > 0) {
            JsonObject formSchema = new JsonObject();
            formSchema.addProperty("form", formKey);
            // The form key is written under a _schema object as {"form": key}.
            notations.add("_schema", formSchema);
        }

        // Add CDW
        Boolean acceptedCDW = uploadTransaction.hasAcceptedCDW();
        // CDW is written as a boolean only when it was set; clearAcceptedCDW sets it back to null,
        // which leaves the entry out.
        if (acceptedCDW != null) {
            String label = context.getString(R.string.cdw_notations_label);
            notations.addProperty(label, acceptedCDW);
        }

        uploadTransaction.setNotations(gson.toJson(notations, JsonObject.class));
    }

    /**
     * Converts each PDF form into {form_template_id, values} and stores the array as JSON on the
     * upload record. String values of true or false, in any case, become booleans. Strings
     * containing both [ and ] are parsed as arrays and kept only when non-empty, other non-empty
     * strings stay strings, and empty strings are dropped. Nested objects such as saved signatures
     * are copied unchanged; JSON arrays and nulls among the stored fields are skipped. Nothing is
     * written when there are no PDF forms.
     */
    void serializePdfForms(UploadTransaction uploadTransaction) {
        if (uploadTransaction != null) {
            List<PdfForm> pdfForms = uploadTransaction.getPdfForms();
            if (pdfForms != null && pdfForms.size() > 0) {
                Gson gson = new Gson();
                JsonArray formsArray = new JsonArray();
                for (PdfForm thisPdfForm : pdfForms) {
                    JsonObject form = new JsonObject();
                    form.addProperty("form_template_id", thisPdfForm.getFormTemplateId());
                    JsonObject values = new JsonObject();
                    // Each form's JSON must parse to an object, since it is iterated without a
                    // null check.
                    JsonObject formFields = gson.fromJson(thisPdfForm.getFormFieldsJson(), JsonObject.class);
                    for (Map.Entry<String, JsonElement> formField : formFields.entrySet()) {
                        if (formField.getValue() != null) {
                            if (formField.getValue().isJsonPrimitive()) {
                                String value = formField.getValue().getAsString();
                                if (value != null && value.length() > 0) {
                                    // check for boolean and array values and attempt to properly represent
                                    if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                                        values.addProperty(formField.getKey(), formField.getValue().getAsBoolean());
                                    } else if (value.contains("[") && value.contains("]")) {
                                        JsonArray arrayValue = gson.fromJson(value, JsonArray.class);
                                        if (arrayValue.size() > 0) {
                                            values.add(formField.getKey(), arrayValue);
                                        }
                                    } else {
                                        values.addProperty(formField.getKey(), value);
                                    }
                                }
                            } else if (formField.getValue().isJsonObject()) {
                                if (!formField.getValue().isJsonNull()) {
                                    values.add(formField.getKey(), formField.getValue());
                                }
                            }
                        }
                    }
                    form.add("values", values);
                    formsArray.add(form);
                }

                uploadTransaction.setPdfFormsJson(gson.toJson(formsArray));
            }
        }
    }

    /**
     * Resolves every TransactionExtended mapping for the transaction's workflow into one JSON
     * object and stores it as extended data. It needs the stored asset, so it must run before the
     * asset is deleted. No reference or check-in overrides are passed, so Transaction-sourced
     * mappings read the live transaction. Nothing is stored when no mapping applies.
     */
    void serializeExtendedData(final UploadTransaction uploadTransaction) {
        try (Realm realm = realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            if (asset != null) {
                List<FieldMapping> fieldMappings = getFieldMappings(uploadTransaction.getWorkflowModulesAsList());
                if (fieldMappings != null && fieldMappings.size() > 0) {
                    JsonObject transactionExtended = new JsonObject();
                    Map<String, String> assetDataMap = getAssetMappingData(asset);
                    for (FieldMapping fieldMapping : fieldMappings) {
                        if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.TransactionExtended) {
                            String mappingValue = resolveFieldMapping(fieldMapping, assetDataMap, null, null);
                            transactionExtended.addProperty(fieldMapping.getDestinationFieldName(), mappingValue);
                        }
                    }
                    if (transactionExtended.entrySet().size() > 0) {
                        uploadTransaction.setExtendedData(gson.toJson(transactionExtended, JsonObject.class));
                    }
                }
            }
        }
    }

    /**
     * Reads a saved value from the asset's form JSON, keyed by form name, then control label, then
     * option label. The form name comes from the current transaction's form with the given key, so
     * that form must exist. A primitive control value is returned directly; for an object, the
     * entry named by optionLabel is returned when it is a primitive. Anything else gives null.
     */
    public String getFormControlValue(String formKey, String controlLabel, @Nullable String optionLabel) {
        try (Realm realm = realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            if (asset != null && asset.getAssetFormJson() != null) {
                JsonObject assetJson = gson.fromJson(asset.getAssetFormJson(), JsonObject.class);
                Form form = getForm(formKey);
                if (!assetJson.isJsonNull() && assetJson.has(form.getName())) {
                    JsonObject formJson = assetJson.getAsJsonObject(form.getName());
                    if (!formJson.isJsonNull() && formJson.has(controlLabel)) {
                        JsonElement controlJson = formJson.get(controlLabel);
                        if (!controlJson.isJsonNull()) {
                            if (controlJson.isJsonPrimitive()) {
                                return controlJson.getAsString();
                            }
                            else if (controlJson.isJsonObject() && optionLabel != null) {
                                JsonObject controlOptionsJson = controlJson.getAsJsonObject();
                                if (controlOptionsJson.has(optionLabel)) {
                                    JsonElement optionJson = controlOptionsJson.get(optionLabel);
                                    if (!optionJson.isJsonNull() && optionJson.isJsonPrimitive()) {
                                        return optionJson.getAsString();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Counts every queued upload record, whichever transaction produced it.
     */
    public int getUploadTransactionCount() {
        try (Realm realm = realmManager.openRealm()) {
            return realm.where(UploadTransaction.class).findAll().size();
        }
    }

    /**
     * Adds the current transaction's photos to the stored asset's photos; either one may be absent
     * and then counts as zero.
     */
    public int getPhotoCount() {
        int photoCount = 0;
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                RealmList<Photo> photos = transaction.getPhotos();
                if (photos != null) {
                    photoCount += photos.size();
                }
            }
            Asset asset = getAsset(realm);
            if (asset != null) {
                if (asset.getPhotos() != null) {
                    RealmList<Photo> assetPhotos = asset.getPhotos();
                    if (assetPhotos != null) {
                        photoCount += assetPhotos.size();
                    }
                }
            }
        }
        return photoCount;
    }

    /**
     * Same sum as getPhotoCount, but for videos.
     */
    public int getVideoCount() {
        int videoCount = 0;

        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                RealmList<Video> videos = transaction.getVideos();
                if (videos != null) {
                    videoCount += videos.size();
                }
            }
            Asset asset = getAsset(realm);
            if (asset != null) {
                if (asset.getVideos() != null) {
                    RealmList<Video> assetVideos = asset.getVideos();
                    if (assetVideos != null) {
                        videoCount += assetVideos.size();
                    }
                }
            }
        }
        return videoCount;
    }

    /**
     * Returns the first stored Transaction, which this class treats as the current one. With a
     * Realm given, the result is bound to it and stays usable while the caller keeps that Realm
     * open. With null, a new Realm is opened for the lookup and is not closed here.
     */
    public Transaction getTransaction(@Nullable Realm existingRealm) {
        if (existingRealm != null) {
            return existingRealm.where(Transaction.class).findFirst();
        } else {
            return realmManager.openRealm().where(Transaction.class).findFirst();
        }
    }

    /**
     * Returns null when there is no transaction or no module key was stored.
     */
    public String getCurrentModuleKey() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                return transaction.getCurrentModuleKey();
            }
            return null;
        }
    }

    /**
     * Has no effect when there is no transaction.
     */
    public void setCurrentModuleKey(String currentModuleKey) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                transaction.setCurrentModuleKey(currentModuleKey);
            }
        }
    }

    /**
     * True for any non-null reference number, including an empty string.
     */
    public boolean hasReferenceNumber() {
        try (Realm realm = realmManager.openRealm()) {
            final Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getReferenceNumber() != null) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Deletion failures are logged, not thrown, and the method returns true in every case,
     * including when there was no transaction.
     */
    public boolean deleteTransaction() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                if (!realmManager.deleteTransaction(transaction, realm)) {
                    logDeleteError(new Throwable("Could not properly delete transaction with ref: " + transaction.getReferenceNumber()));
                }
            }
        }
        return true;
    }

    /**
     * Delete media on current transaction
     */
    public void deleteMedia() {
        // Passes the transaction's signatures, photos and videos to RealmManager for removal; the
        // transaction row itself stays. A failed delete is only logged.
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                Timber.i("Deleting media from transaction with ref num: " + transaction.getReferenceNumber());
                boolean deleteMediaSuccess = realmManager.deleteMedia(transaction.getSignatures(),
                        transaction.getPhotos(), transaction.getVideos(), realm);

                if (!deleteMediaSuccess) {
                    logDeleteError(new Throwable("Could not properly delete media from transaction with ref num: " + transaction.getReferenceNumber()));
                }
            }
        }
    }

    /**
     * Removes the first stored Asset through RealmManager. A failure is logged with the asset id
     * and not rethrown.
     */
    public void deleteAsset() {
        try (Realm realm = realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            if (asset != null) {
                if (!realmManager.deleteAsset(asset, realm)) {
                    logDeleteError(new Throwable("Could not properly delete asset with id: " + asset.getAssetId()));
                }
            }
        }
    }

    /**
     * Logs delete failures at error level with a throwable, so a stack trace appears in the log.
     */
    private void logDeleteError(Throwable t) {
        Timber.e(t, "Delete Error");
    }

    /**
     * Returns an empty string rather than null when there is no transaction; completeTransaction
     * broadcasts whatever this returns.
     */
    public String getReferenceNumber() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                return transaction.getReferenceNumber();
            }
            return "";
        }
    }

    /**
     * Returns the first stored Asset or null. The result is bound to the caller's Realm and cannot
     * be read after that Realm closes.
     */
    public Asset getAsset(Realm realm) {
        return realm.where(Asset.class).findFirst();
    }

    /**
     * Replaces the stored email list with the given one without resolving or validating its
     * entries; getInvalidEmailIndex can check them later.
     */
    public void setEmailSentTo(List<String> aList) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                realm.executeTransaction(realmTransaction -> transaction.setEmailSentTo(aList));
            }
        }
    }

    /**
     * Deletes signatures that have neither an image nor a name. The first query keeps those with a
     * null or empty url, and the second narrows them to those that also lack a signatory name, so
     * a signature with a name but no image is kept. Returns true only when something was deleted.
     */
    public boolean deleteNullSignatures() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getSignatures() != null) {
                RealmResults<Signature> deleteSignatures = transaction.getSignatures().where().isNull("url").or().equalTo("url", "").findAll();
                deleteSignatures = deleteSignatures.where().isNull("signatoryName").or().equalTo("signatoryName", "").findAll();
                if (deleteSignatures != null && deleteSignatures.size() > 0) {
                    final RealmResults<Signature> finalSignatures = deleteSignatures;
                    realm.executeTransaction(realmTransaction -> finalSignatures.deleteAllFromRealm());
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Finds the first signature, scanning from the start of the list, that has a name but no
     * image, and returns its position counted from the end. With three signatures where the first
     * is incomplete, i is 0 and the result is 3 - 0 - 1 = 2; when the incomplete one is last, the
     * result is 0. Returns -1 when none matches or there is no transaction.
     */
    public int getLastIncompleteSignatureIndex() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getSignatures() != null) {
                RealmList<Signature> transactionSignatures = transaction.getSignatures();
                int i = 0;
                for (; i < transactionSignatures.size(); i++) {
                    Signature thisSignature = transactionSignatures.get(i);
                    boolean hasSignatoryName = thisSignature.getSignatoryName() != null && thisSignature.getSignatoryName().length() > 0;
                    boolean hasSignatureUrl = thisSignature.getUrl() != null && thisSignature.getUrl().length() > 0;
                    if (hasSignatoryName && !hasSignatureUrl) {
                        return transactionSignatures.size() - i - 1;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Sets the name on the signature at index; the index must be within the transaction's
     * signature list. Nothing happens without a transaction.
     */
    public void setSignatoryName(String name, int index) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            realm.executeTransaction(realmTransaction -> {
                if (transaction != null && transaction.getSignatures() != null) {
                    Signature signature = transaction.getSignatures().get(index);
                    signature.setSignatoryName(name);
                }
            });
        }
    }

    /**
     * Stores both image paths on the signature at index and stamps the current location, or null
     * coordinates when none is known.
     */
    public void setSignatureImages(String url, String signatureOnly, int index) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            realm.executeTransaction(realmTransaction -> {
                if (transaction != null && transaction.getSignatures() != null) {
                    Signature signature = transaction.getSignatures().get(index);
                    signature.setUrl(url);
                    signature.setSignatureOnlyUriPath(signatureOnly);
                    Location location = locationManager.getLocation();
                    if (location != null) {
                        signature.setCoordinates(location.getLatitude(), location.getLongitude());
                    } else {
                        signature.setCoordinates(null, null);
                    }
                }
            });
        }
    }

    /**
     * Appends one empty Signature to the transaction. setSignatoryName and setSignatureImages
     * later fill it by index, and deleteNullSignatures removes it if it stays empty.
     */
    public void clearSignatureData() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                realm.executeTransaction(realmTransaction -> {
                    Signature signature = new Signature();
                    transaction.addSignature(signature);
                });
            }
        }
    }

    /**
     * Adds a finished signature with its name, both image paths and the location. The call is
     * ignored when there is no transaction or either path is null.
     */
    public void addSignature(String signatoryName, String signatureUrl, String signatureOnlyUrl) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && signatureUrl != null && signatureOnlyUrl != null) {
                realm.executeTransaction(realmTransaction -> {
                    Signature signature = new Signature();
                    signature.setSignatoryName(signatoryName);
                    signature.setSignatureOnlyUriPath(signatureUrl);
                    signature.setUrl(signatureOnlyUrl);
                    Location location = locationManager.getLocation();
                    if (location != null) {
                        signature.setCoordinates(location.getLatitude(), location.getLongitude());
                    } else {
                        signature.setCoordinates(null, null);
                    }
                    transaction.addSignature(signature);
                });
            }
        }
    }

    /**
     * Adds a photo with its location and the resolution from settings. An empty or null url, or a
     * transaction that is no longer valid, is ignored.
     */
    public void addPhoto(String url) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.isValid() && url != null && url.length() > 0) {
                realm.executeTransaction(realmTransaction -> {
                    Photo photo = new Photo();
                    photo.setUrl(url);
                    Location location = locationManager.getLocation();
                    if (location != null) {
                        photo.setCoordinates(location.getLatitude(), location.getLongitude());
                    } else {
                        photo.setCoordinates(null, null);
                    }
                    photo.setResolution(settingsManager.getResolutionSize());
                    transaction.addPhoto(photo);
                });
            }
        }
    }

    /**
     * Sets the notation of the transaction photo whose url matches. An unknown url changes
     * nothing, though the update is logged either way.
     */
    public void setPhotoNotation(String videoUrl, String notation) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && videoUrl != null && videoUrl.length() > 0) {
                realm.executeTransaction(realmTransaction -> {
                    Photo updatePhoto = transaction.getPhotos().where().equalTo("url", videoUrl).findFirst();
                    if (updatePhoto != null) {
                        updatePhoto.setNotation(notation);
                    }
                });
            }
            Timber.i("updating " + videoUrl + ": to notation of " + notation);
        }
    }

    /**
     * Adds a video with its duration, resolution and location. The duration is read from the
     * file's duration metadata key and parsed as a double; when the source cannot be opened, the
     * error is logged and the duration stays unset. The retriever is released in finally, so it is
     * freed on both paths.
     */
    public void addVideo(String url) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && url != null && url.length() > 0) {
                realm.executeTransaction(realmTransaction -> {
                    Video video = new Video();
                    video.setUrl(url);
                    FFmpegMediaMetadataRetriever dataRetriever = new FFmpegMediaMetadataRetriever();
                    try {
                        dataRetriever.setDataSource(context, Uri.parse(url));
                        String duration = dataRetriever.extractMetadata("duration");
                        if (duration != null) {
                            video.setDuration(Double.parseDouble(duration));
                        }
                    } catch (IllegalArgumentException e) {
                        Timber.e(e, "Could not set data source with Uri = " + url);
                    } finally {
                        dataRetriever.release();
                    }
                    // Videos take the rotated resolution from settings, while photos use the plain
                    // resolution size.
                    video.setResolution(settingsManager.getRotatedResolutionSize());
                    Location location = locationManager.getLocation();
                    if (location != null) {
                        video.setCoordinates(location.getLatitude(), location.getLongitude());
                    } else {
                        video.setCoordinates(null, null);
                    }
                    transaction.addVideo(video);
                    Timber.i("video added to transaction: %s", url);
                });
            }
        }
    }

    /**
     * Deletes the signature at index along with its image files and stored coordinates. An index
     * equal to or past the list size is ignored. A transaction must exist.
     */
    public void removeSignature(int index) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            RealmList<Signature> signatures = transaction.getSignatures();
            if (signatures != null && index < signatures.size()) {
                realm.executeTransaction(realmTransaction -> {
                    Signature signatureToDelete = signatures.get(index);
                    if (signatureToDelete != null) {
                        if (signatureToDelete.getUrl() != null) {
                            storageManager.deleteFileIfExists(signatureToDelete.getUrl());
                        }
                        if (signatureToDelete.getSignatureOnlyUriPath() != null) {
                            storageManager.deleteFileIfExists(signatureToDelete.getSignatureOnlyUriPath());
                        }
                        RealmList<RealmArrayDouble> geoCoordinates = signatureToDelete.getGeoCoordinates();
                        if (geoCoordinates != null && geoCoordinates.size() > 0) {
                            // Coordinates are separate rows, so they are deleted explicitly before
                            // the signature itself.
                            geoCoordinates.deleteAllFromRealm();
                        }
                        signatureToDelete.deleteFromRealm();
                    }
                });
            }
        }
    }

    /**
     * Clears every signature. RealmManager handles them first; then the remaining rows are deleted
     * and the list set to null inside one write. A transaction must exist.
     */
    public void deleteSignatures() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            RealmList<Signature> signatures = transaction.getSignatures();
            if (signatures != null && signatures.size() > 0) {
                realmManager.deleteSignatures(transaction.getSignatures(), realm);
                realm.executeTransaction(realmTransaction -> {
                    signatures.deleteAllFromRealm();
                    transaction.setSignatures(null);
                });
            }
        }
    }

    /**
     * Collects the transaction's email addresses, media and creation details for display. The
     * media list holds videos, photos and signatures that have an image, sorted by Media's own
     * ordering. The creation date is parsed with the SDK date format and stays null if parsing
     * fails. With no transaction, the fields keep their defaults: null lists, a null date and
     * false.
     */
    public TransactionData getTransactionData() {
        TransactionData result = new TransactionData();
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                RealmList<RealmArrayString> emailSentTo = transaction.getEmailSentTo();
                if (emailSentTo != null) {
                    result.emailList = new ArrayList<>();
                    for (RealmArrayString email : emailSentTo) {
                        result.emailList.add(email.getString());
                    }
                }

                result.mediaList = new ArrayList<>();
                for (Video video : transaction.getVideos()) {
                    result.mediaList.add(new Media(video, videoString, video.getCreatedAt(), true, false));
                }
                for (Photo photo : transaction.getPhotos()) {
                    result.mediaList.add(new Media(photo, photo.getCreatedAt(), true, false));
                }
                for (Signature signature : transaction.getSignatures()) {
                    if (signature.getUrl() != null) {
                        result.mediaList.add(this.toMedia(signature, false));
                    }
                }
                Collections.sort(result.mediaList);
                try {
                    result.createdAt = Record360SDK.DATE_FORMAT.parse(transaction.getCreatedAt());
                } catch (ParseException e) {
                    result.createdAt = null;
                }
                result.checkInOrAddMedia = transaction.isCheckInOrAddMedia();
            }

        }

        return result;
    }

    /**
     * The label is the localized signature word when no signatory name is known; otherwise it is
     * the signed-by label, a space and the name.
     */
    private Media toMedia(final Signature signature, boolean isAsset) {
        String notation;
        if (signature.getSignatoryName() == null || signature.getSignatoryName().length() <= 0) {
            notation = signatureString;
        } else {
            notation = signedByString + " " + signature.getSignatoryName();
        }
        return new Media(signature, notation, signature.getCreatedAt(), isAsset);
    }

    /**
     * Gathers the stored asset's media into a sorted list and tracks the newest creation date
     * among them. An asset must be stored, since it is read without a null check. Signatures
     * without an image are skipped and do not affect the date.
     */
    public AssetData getAssetData() {
        AssetData result = new AssetData();
        result.media = new ArrayList<>();
        result.date = null;
        try (Realm realm = realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            for (Video video : asset.getVideos()) {
                result.media.add(new Media(video, videoString, video.getCreatedAt(), false, true));
                result.date = laterDate(video.getCreatedAt(), result.date);
            }
            for (Photo photo : asset.getPhotos()) {
                result.media.add(new Media(photo, photo.getCreatedAt(), false, true));
                result.date = laterDate(photo.getCreatedAt(), result.date);
            }

            for (Signature signature : asset.getSignatures()) {
                if (signature.getUrl() != null) {
                    result.media.add(this.toMedia(signature,true));
                    result.date = laterDate(signature.getCreatedAt(), result.date);
                }
            }
        }
        Collections.sort(result.media);

        return result;
    }

    /**
     * Returns the later of the parsed date string and dateToCheck. A null or unparsable string
     * keeps dateToCheck, and a null dateToCheck takes the parsed date. For example, when a photo
     * was made after the newest video, the photo's date replaces the video's.
     */
    private Date laterDate(String dateString, Date dateToCheck) {
        if (dateString != null) {
            try {
                Date date = Record360SDK.DATE_FORMAT.parse(dateString);
                if (dateToCheck == null) {
                    return date;
                } else if (date.after(dateToCheck)) {
                    return date;
                }
            } catch (ParseException pe) {
                Timber.e(pe, "Parse error");
            }
        }

        return dateToCheck;
    }

    /**
     * Returns asset media only for check-in or add-media transactions; for other transactions, or
     * with no transaction, the list is empty. Entries are built as in getAssetData, without the
     * date.
     */
    public List<Media> getAssetMediaList() {
        List<Media> result = new ArrayList<>();
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                Asset asset = null;
                if (transaction.isCheckInOrAddMedia()) {
                    asset = getAsset(realm);
                }

                if (asset != null) {
                    for (Video video : asset.getVideos()) {
                        result.add(new Media(video, videoString, video.getCreatedAt(), false, true));
                    }
                    for (Photo photo : asset.getPhotos()) {
                        result.add(new Media(photo, photo.getCreatedAt(), false, true));
                    }
                    for (Signature signature : asset.getSignatures()) {
                        if (signature.getUrl() != null) {
                            result.add(this.toMedia(signature, true));
                        }
                    }
                }
            }
        }
        Collections.sort(result);

        return result;
    }

    /**
     * Returns the transaction's own videos, photos and signatures that have images, sorted; the
     * list is empty when there is no transaction.
     */
    public List<Media> getTransactionMediaList() {
        List<Media> result = new ArrayList<>();
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                for (Video video : transaction.getVideos()) {
                    result.add(new Media(video, videoString, video.getCreatedAt(), true, false));
                }
                for (Photo photo : transaction.getPhotos()) {
                    result.add(new Media(photo, photo.getCreatedAt(), true, false));
                }
                for (Signature signature : transaction.getSignatures()) {
                    if (signature.getUrl() != null) {
                        result.add(this.toMedia(signature,false));
                    }
                }
            }
        }
        Collections.sort(result);

        return result;
    }

    /**
     * Removes one media item by url. Within one write, it looks through photos, videos and
     * signatures in turn, removes the first match of each kind from the transaction, and deletes
     * every stored row of that kind with the same url. The file is deleted after the Realm closes,
     * whether or not any row matched.
     */
    public void removeMedia(Media media) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            realm.executeTransaction(realmTransaction -> {
                for (Photo photo : transaction.getPhotos()) {
                    if (photo.getUrl() != null && photo.getUrl().equals(media.getUrl())) {
                        transaction.removePhoto(photo);
                        realm.where(Photo.class).equalTo("url", media.getUrl()).findAll().deleteAllFromRealm();
                        break;
                    }
                }
                for (Video video : transaction.getVideos()) {
                    if (video.getUrl() != null && video.getUrl().equals(media.getUrl())) {
                        transaction.removeVideo(video);
                        realm.where(Video.class).equalTo("url", media.getUrl()).findAll().deleteAllFromRealm();
                        break;
                    }
                }
                for (Signature signature : transaction.getSignatures()) {
                    if (signature.getUrl() != null && signature.getUrl().equals(media.getUrl())) {
                        transaction.removeSignature(signature);
                        realm.where(Signature.class).equalTo("url", media.getUrl()).findAll().deleteAllFromRealm();
                        break;
                    }
                }
            });
        }
        storageManager.deleteMediaFile(media);
    }

    /**
     * Only photos carry notations. A url not found among the transaction's photos is logged and
     * ignored. A transaction must exist.
     */
    public void updateMediaNotation(String url, String notation) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> {
                Photo photo = getTransaction(realm).getPhotos().where().equalTo("url", url).findFirst();
                if (photo != null) {
                    photo.setNotation(notation);
                } else {
                    Timber.w("Unable to find photo to update notation");
                }
            });
        }
    }

    /**
     * Returns the notation of the matching photo, or null with a warning when none matches. A
     * transaction must exist.
     */
    public String getPhotoNotation(String url) {
        String result = null;
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            Photo photo = transaction.getPhotos().where().equalTo("url", url).findFirst();
            if (photo != null) {
                return photo.getNotation();
            } else {
                Timber.w("Trying to get a notation for a photo that doesn't exist at url: " + url);
            }
        }
        return result;
    }

    /**
     * Stores the damage reference number, which serializeNotations later writes under its
     * localized label. A transaction must exist.
     */
    public void setDamageReferenceNumber2(final String damageReferenceNumber) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> getTransaction(realm).setDamageReferenceNumber(damageReferenceNumber));
        }
    }

    /**
     * The reference number is read before flushTransaction, because flushing deletes the
     * transaction, after which getReferenceNumber would return an empty string. After the upload
     * starts, a local broadcast carries the reference number to receivers inside the app.
     */
    public void completeTransaction() {
        String referenceNumber = getReferenceNumber();
        flushTransaction();
        uploadManager.startUpload();
        Intent intent = new Intent("com.telvedex.sdk.ON_TRANSACTION_COMPLETE");
        intent.putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", referenceNumber);
        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Returns null when there is no transaction.
     */
    public RealmList<Instruction> getInstructions() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                return transaction.getInstructions();
            }
            return null;
        }
    }

    /**
     * Holds a user update stream set elsewhere; it is null until set.
     */
    public Observable<UserResponse> getUserUpdateObservable() {
        return userUpdateObservable;
    }

    public void setUserUpdateObservable(Observable<UserResponse> userUpdateObservable) {
        this.userUpdateObservable = userUpdateObservable;
    }

    /**
     * Looks up the transaction's form by key; returns null when there is no transaction or no such
     * form.
     */
    public Form getForm(String formKey) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                return transaction.getForms().where().equalTo("key", formKey).findFirst();
            } else {
                return null;
            }
        }
    }

    /**
     * Wraps the change in a write transaction, which Realm requires for a managed control; the
     * control must belong to this Realm's data.
     */
    public void setControlValue(final FormControl control, final String controlValue) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> control.setSelectedValue(controlValue));
        }
    }

    /**
     * Same as setControlValue, for one option of a checkbox, pass/fail or multi-select control.
     */
    public void setOptionValue(final FormOption option, final String optionValue) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> option.setSelectedValue(optionValue));
        }
    }

    /**
     * Null until initNorrilin runs. The license scan methods below use it without a null check, so
     * initNorrilin must be called first.
     */
    private NorrilinManager norrilinManager;

    /**
     * Creates the scan helper bound to the given activity and listener, passing this manager to it
     * as a back-reference.
     */
    public void initNorrilin(
            Activity activity,
            boolean checkOfac,
            boolean compareFacialRecognition,
            NorrilinManager.OnNorrilinResult listener) {
        norrilinManager = new NorrilinManager(
                activity,
                gson,
                this,
                checkOfac,
                compareFacialRecognition,
                listener
        );
    }

    /**
     * Null until initVinLookup runs; lookupVin requires it.
     */
    private RecallChecker vinLookupManager;

    /**
     * The RecallChecker receives this manager as a back-reference along with the listener.
     */
    public void initVinLookup(Activity activity, RecallChecker.RecallListener recallListener) {
        vinLookupManager = new RecallChecker(activity, gson, recallListener, this);
    }

    /**
     * Delegates the recall check for the VIN; initVinLookup must have been called first.
     */
    public void lookupVin(String vinNumber) {
        vinLookupManager.checkRecalls(vinNumber);
    }

    /**
     * Replaces the transaction's recall result with one built from the response. An existing
     * result is cleared first, in a separate write. Each recall takes its severity from risk_rank
     * and its title from name, and the list is sorted highest rank first, so ranks 1, 3, 2 are
     * stored as 3, 2, 1. A null response changes nothing; otherwise a transaction must exist.
     */
    public void applyRecallResponse(RecallResponse recallResponse) {
        try (Realm realm = realmManager.openRealm()) {
            if (recallResponse != null) {
                Transaction transaction = getTransaction(realm);
                if (transaction.getRecallResult() != null) {
                    clearRecallResult();
                }
                realm.executeTransaction(realmTransaction -> {
                    RecallResult recallResult = new RecallResult();
                    recallResult.setVin(recallResponse.getVin());
                    ArrayList<Recall> recallArrayList = new ArrayList<>();
                    JsonArray recallsToAdd = recallResponse.getRecalls();
                    for (JsonElement recallJson : recallsToAdd) {
                        JsonObject recallObject = recallJson.getAsJsonObject();
                        int severityRank = recallObject.get("risk_rank").getAsInt();
                        String title = recallObject.get("name").getAsString();
                        Recall recall = new Recall();
                        recall.setSeverityRank(severityRank);
                        recall.setTitle(title);
                        recallArrayList.add(recall);
                    }
                    // highest severity first
                    Collections.sort(recallArrayList, (o1, o2) -> o2.getSeverityRank().compareTo(o1.getSeverityRank()));
                    for (Recall recall : recallArrayList) {
                        // Recalls are copied into Realm one by one and the managed copies are
                        // attached, so the result links to stored rows.
                        Recall managedRecall = realmTransaction.copyToRealm(recall);
                        recallResult.addRecall(managedRecall);
                    }
                    RecallResult managedRecallResult = realmTransaction.copyToRealm(recallResult);
                    transaction.setRecallResult(managedRecallResult);
                });
            }
        }
    }

    /**
     * Stores the CDW decision; a true or false value is later written as a boolean into the
     * notations.
     */
    public void setHasAcceptedCDW(final Boolean hasAcceptedCDW) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> {
                Transaction transaction = getTransaction(realm);
                if (transaction != null) {
                    transaction.setHasAcceptedCDW(hasAcceptedCDW);
                }
            });
        }
    }

    /**
     * Sets CDW back to null, so no CDW entry is serialized.
     */
    public void clearAcceptedCDW() {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> {
                Transaction transaction = getTransaction(realm);
                if (transaction != null && transaction.hasAcceptedCDW() != null) {
                    transaction.setHasAcceptedCDW(null);
                }
            });
        }
    }

    /**
     * Deletes the recall rows and then the result they belong to; nothing happens when there is no
     * transaction or no result.
     */
    private void clearRecallResult() {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> {
                Transaction transaction = getTransaction(realm);
                if (transaction != null && transaction.getRecallResult() != null) {
                    RecallResult recallResult = transaction.getRecallResult();
                    RealmList<Recall> recalls = recallResult.getRecalls();
                    recalls.deleteAllFromRealm();
                    recallResult.deleteFromRealm();
                }
            });
        }
    }

    /**
     * Sets up the scan for one license slot, with the OFAC and facial checks as requested and the
     * license region from settings, then starts scanning.
     */
    public void scanLicense(boolean checkOfac, boolean compareFacialRecognition, int index) {
        norrilinManager.setLicenseIndex(index);
        norrilinManager.setPerformOfacCheck(checkOfac);
        norrilinManager.setPerformFacialRecognitionCheck(compareFacialRecognition);
        norrilinManager.setRegion(settingsManager.getLicenseRegion());
        norrilinManager.scanLicense();
    }

    /**
     * Starts another scan that keeps the slot and check options from the last scanLicense call and
     * refreshes only the region.
     */
    public void rescanLicense() {
        norrilinManager.setRegion(settingsManager.getLicenseRegion());
        norrilinManager.scanLicense();
    }

    public void cancelScanLicense() {
        norrilinManager.cancelScanLicense();
    }

    /**
     * Sends the card's data for an OFAC check through the scan helper.
     */
    public void requestOfacCheck(DriversLicenseCard driversLicenseCard) {
        norrilinManager.makeOfacRequest(driversLicenseCard);
    }

    /**
     * Stores a scanned license in the transaction's license JSON under slot index, and does
     * nothing unless the front image resolves to a stored file. A previous license in the same
     * slot is removed together with its front and back identity media rows and files. The new
     * license is added with both image file names, identity media rows are added for images not
     * yet stored, and NorrilinTextbox controls bound to this slot are filled from the most recent
     * field data.
     */
    void addLicense(DriversLicenseCard driversLicenseCard, int index) {
        String photo1Url = storageManager.getFileUriByName(driversLicenseCard.getReformatImage());
        String photo2Url = storageManager.getFileUriByName(driversLicenseCard.getReformatImageTwo());
        if (photo1Url != null) {
            try (Realm realm = realmManager.openRealm()) {
                Transaction transaction = getTransaction(realm);
                realm.executeTransaction(realmTransaction -> {
                    // Licenses are stored as JSON text, so they are parsed, changed and written
                    // back as a whole; when no JSON is stored, an empty set is used.
                    Licenses licenses = gson.fromJson(transaction.getLicenses(), Licenses.class);
                    if (licenses == null) {
                        licenses = new Licenses();
                    }
                    if (licenses.getLicenses() != null && licenses.getLicenses().size() > 0) {
                        List<Licenses.License> licensesList = licenses.getLicenses();
                        for (int i = 0; i < licenses.getLicenses().size(); i++) {
                            Licenses.License license = licensesList.get(i);
                            if (license.getLicenseIndex() == index) {
                                licenses.removeLicenseAtIndex(i);
                                String frontImage = storageManager.getFileUriByName(license.getDataField("front_image"));
                                if (frontImage != null) {
                                    RealmResults<IdentityMedia> frontMediaItem = realm.where(IdentityMedia.class).equalTo("url", frontImage).findAll();
                                    // The file is deleted through the first matching row before
                                    // all rows with that url are removed.
                                    storageManager.deleteMediaInterfaceFile((MediaInterface) frontMediaItem.first());
                                    frontMediaItem.deleteAllFromRealm();
                                }
                                String backImage = storageManager.getFileUriByName(license.getDataField("back_image"));
                                if (backImage != null) {
                                    RealmResults<IdentityMedia> backMediaItem = realm.where(IdentityMedia.class).equalTo("url", backImage).findAll();
                                    storageManager.deleteMediaInterfaceFile((MediaInterface) backMediaItem.first());
                                    backMediaItem.deleteAllFromRealm();
                                }
                            }
                        }
                    }
                    licenses.addLicense(driversLicenseCard, storageManager.getFileNameFromUri(photo1Url), storageManager.getFileNameFromUri(photo2Url), index);
                    String licensesJson = gson.toJson(licenses);
                    transaction.setLicenses(licensesJson);
                    // getIdentityMediaList returns only images not yet stored, so repeated scans
                    // do not duplicate identity media rows.
                    RealmList<IdentityMedia> identityMediaList = getIdentityMediaList(licensesJson);
                    for (IdentityMedia identityMedia : identityMediaList) {
                        transaction.addIdentityMedia(identityMedia);
                    }
                    for (Form form : transaction.getForms()) {
                        for (FormControl control : form.getControls()) {
                            // Only NorrilinTextbox controls with the same license index are
                            // overwritten; all other control values stay as they were.
                            if ("NorrilinTextbox".equals(control.getType()) && control.getLicenseIndex() == index) {
                                control.setSelectedValue(licenses.getMostRecentFieldData(control.getDataField()));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Turns license JSON into identity media for images not already stored. The text must be a
     * JSON array whose elements each have front_image; back_image is optional. Each file name is
     * resolved to a uri, and a new unmanaged IdentityMedia is added only when no stored row has
     * that url, so the result may be empty.
     */
    final RealmList<IdentityMedia> getIdentityMediaList(final String driverLicenseJson) {
        RealmList<IdentityMedia> results = new RealmList<>();
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(driverLicenseJson);
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        try (Realm realm = realmManager.openRealm()) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                String frontImage = jsonObject.get("front_image").getAsString();
                String frontImageUrl = storageManager.getFileUriByName(frontImage);
                IdentityMedia identityMedia = realm.where(IdentityMedia.class)
                        .equalTo("url", frontImageUrl)
                        .findFirst();
                if (identityMedia == null) {
                    identityMedia = new IdentityMedia();
                    identityMedia.setUrl(frontImageUrl);
                    results.add(identityMedia);
                }

                if (jsonObject.has("back_image")) {
                    String backImageUrl = storageManager.getFileUriByName(jsonObject.get("back_image").getAsString());
                    identityMedia = realm.where(IdentityMedia.class)
                            .equalTo("url", backImageUrl)
                            .findFirst();
                    if (identityMedia == null) {
                        identityMedia = new IdentityMedia();
                        identityMedia.setUrl(backImageUrl);
                        results.add(identityMedia);
                    }
                }
            }
        }

        return results;
    }

    /**
     * Records facial recognition results. In every PassFail control bound to the license index,
     * the option named FacialRecognitionCheck is set to the localized pass or fail word according
     * to the match flag. A transaction must exist.
     */
    void applyFacialData(FacialData facialData, int index) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            realm.executeTransaction(realmTransaction -> {
                for (Form form : transaction.getForms()) {
                    for (FormControl control : form.getControls()) {
                        if ("PassFail".equals(control.getType())) {
                            for (FormOption option : control.getOptions()) {
                                if ("FacialRecognitionCheck".equals(option.getName()) && control.getLicenseIndex() == index) {
                                    option.setSelectedValue(facialData.getFacialMatch() ? passString : failString);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Records OFAC results for the license index. The result is fail only when the response
     * reports a non-zero match count and matchCardData is true; otherwise it is pass. For example,
     * 2 matches with matchCardData false still give pass.
     */
    void applyOfacResponse(OfacResponse ofacResponse, boolean matchCardData, int index) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            realm.executeTransaction(realmTransaction -> {
                for (Form form : transaction.getForms()) {
                    for (FormControl control : form.getControls()) {
                        if ("PassFail".equals(control.getType())) {
                            for (FormOption option : control.getOptions()) {
                                if ("OfacCheck".equals(option.getName()) && control.getLicenseIndex() == index) {
                                    option.setSelectedValue(ofacResponse.numberOfMatches != 0 && matchCardData ? failString : passString);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Parses the template's field map JSON into FieldMapping objects. Without a workflow list,
     * every mapping is kept. With one, the module key is taken from the source field when the
     * source is a form or PDF form, otherwise from the destination field when that is; the mapping
     * is kept only when that first dot-separated part is in the list. So with a workflow list, a
     * mapping that touches no form on either side is dropped. Returns null when there is no
     * template or no map.
     */
    private List<FieldMapping> getFieldMappings(@Nullable List<String> workflowModules) {
        List<FieldMapping> fieldMappings = null;
        try (Realm realm = realmManager.openRealm()) {
            Template template = templateManager.getTemplate(realm);
            if (template != null) {
                String fieldMapJson = template.getFieldMapJson();
                if (fieldMapJson != null) {
                    Gson gson = new Gson();
                    JsonArray workingArray = gson.fromJson(fieldMapJson, JsonArray.class);
                    if (workingArray != null) {
                        fieldMappings = new ArrayList<>();
                        for (JsonElement fieldMappingElement : workingArray) {
                            FieldMapping fieldMapping = new FieldMapping(fieldMappingElement.getAsJsonObject());
                            if (workflowModules != null && workflowModules.size() > 0) {
                                String[] workflowModuleField = null;
                                if (fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.Form || fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.PdfForm) {
                                    workflowModuleField = fieldMapping.getSourceFieldName().split("\\.", 3);
                                } else if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Form || fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.PdfForm) {
                                    workflowModuleField = fieldMapping.getDestinationFieldName().split("\\.", 3);
                                }
                                if (workflowModuleField != null && workflowModuleField.length > 0 && workflowModules.contains(workflowModuleField[0])) {
                                    fieldMappings.add(fieldMapping);
                                }
                            } else {
                                fieldMappings.add(fieldMapping);
                            }
                        }
                    }
                }
            }
        }
        return fieldMappings;
    }

    /**
     * Flattens the asset's mapping JSON into a key-to-string map for Provided mappings. Null JSON
     * gives null, and JSON that parses to nothing gives an empty map.
     */
    private Map<String, String> getAssetMappingData(Asset asset) {

        Map<String, String> assetMappingDataMap = null;
        String assetMappingDataJson = asset.getAssetMappingDataJson();
        if (assetMappingDataJson != null) {
            assetMappingDataMap = new HashMap<>();
            Gson gson = new Gson();
            JsonObject mappingDataJson = gson.fromJson(assetMappingDataJson, JsonObject.class);
            if (mappingDataJson != null) {
                for (Map.Entry<String, JsonElement> mappingDataEntry : mappingDataJson.entrySet()) {
                    assetMappingDataMap.put(mappingDataEntry.getKey(), mappingDataEntry.getValue().getAsString());
                }
            }
        }
        return assetMappingDataMap;
    }

    /**
     * Finds the value a mapping's source field holds. Provided reads the asset mapping map; Asset
     * and AssetExtended read the stored asset; Transaction reads external_id or check_in, with
     * overrides; Form reads the transaction's forms; PdfForm reads the stored PDF form JSON. A
     * source that is not found gives null. Form sources read the current transaction, so during
     * createTransaction, before the transaction exists, they resolve to null.
     */
    private String resolveFieldMapping(FieldMapping fieldMapping, Map<String, String> assetMappingData, @Nullable String referenceNumber, @Nullable Boolean overrideCheckIn) {
        switch (fieldMapping.getSourceTarget()) {
            case Provided:
                if (assetMappingData != null) {
                    // Keys are matched against the source field name exactly as written in the
                    // mapping.
                    return assetMappingData.get(fieldMapping.getSourceFieldName());
                }
                break;

            case Asset:
                try (Realm realm = realmManager.openRealm()) {
                    Asset asset = null;
                    if (fieldMapping.getSourceFieldName().equals("external_id")) {
                        asset = getAsset(realm);
                        if (asset != null) {
                            return asset.getExternalId();
                        }
                    } else if (fieldMapping.getSourceFieldName().equals("check_in")) {
                        asset = getAsset(realm);
                        if (asset != null && asset.getCheckIn() != null) {
                            return asset.getCheckIn().toString();
                        }
                    }
                }
                break;

            case Transaction:
                // A non-null referenceNumber argument is returned for external_id directly,
                // without reading the transaction.
                if (fieldMapping.getSourceFieldName().equals("external_id")) {
                    // Check to see if we've got a reference number override
                    if (referenceNumber != null) {
                        return referenceNumber;
                    }
                    // Otherwise go get the one they entered from the transaction model
                    try (Realm realm = realmManager.openRealm()) {
                        Transaction transaction = getTransaction(realm);
                        if (transaction != null) {
                            return transaction.getReferenceNumber();
                        }
                    }

                } else if (fieldMapping.getSourceFieldName().equals("check_in")) {
                    // Check to see if we've got a check in override
                    if (referenceNumber != null) {
                        // Return them what they sent in
                        return overrideCheckIn != null ? overrideCheckIn.toString() : null;
                    }
                    try (Realm realm = realmManager.openRealm()) {
                        Transaction transaction = getTransaction(realm);
                        if (transaction != null && transaction.getCheckIn() != null) {
                            return transaction.getCheckIn().toString();
                        }
                    }
                }
                break;

            case Form:
                // Form sources have two or three dot-separated parts: FormKey.Control or
                // FormKey.Control.Option. With an option part, the option's value is returned when
                // both labels match exactly.
                String[] fieldNames = fieldMapping.getSourceFieldName().split("\\.", 3);
                if (fieldNames.length == 2 || fieldNames.length == 3) {
                    Form form = getForm(fieldNames[0]);
                    if (form != null) {
                        String controlName = fieldNames[1];
                        String optionName = null;
                        if (fieldNames.length == 3 && fieldNames[2] != null && fieldNames[2].length() > 0) {
                            optionName = fieldNames[2];
                            for (FormControl control : form.getControls()) {
                                if (control.getLabel().equals(controlName)) {
                                    for (FormOption option : control.getOptions()) {
                                        if (option.getLabel().equals(optionName)) {
                                            return option.getSelectedValue();
                                        }
                                    }
                                    break;
                                }
                            }
                        }

                        if (fieldNames.length == 3) {
                            controlName += ".";
                        }
                        for (FormControl control : form.getControls()) {
                            if (control.getLabel().equals(controlName)) {
                                return control.getSelectedValue();
                            }
                        }
                    }
                } else {
                    Timber.w("Unable to parse form field name: " + fieldMapping.getSourceFieldName());
                }

                break;

            case PdfForm:
                fieldNames = fieldMapping.getSourceFieldName().split("\\.", 3);
                if (fieldNames.length == 2 || fieldNames.length == 3) {
                    try (Realm realm = realmManager.openRealm()) {
                        // The first part is a PDF module key whose template id selects the stored
                        // PdfForm, and the second part names the field within it.
                        Module pdfModule = templateManager.getModulesByKey("PF", realm).where().equalTo("moduleKey", fieldNames[0]).findFirst();
                        if (pdfModule != null) {
                            PdfForm pdfForm = realm.where(PdfForm.class).equalTo("formTemplateId", pdfModule.getPdfTemplateId()).findFirst();
                            if (pdfForm != null && pdfForm.getFormFieldsJson() != null) {
                                JsonObject formFieldsJson = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
                                if (formFieldsJson.has(fieldNames[1])) {
                                    return formFieldsJson.get(fieldNames[1]).getAsString();
                                }
                            }
                        }
                    }
                } else {
                    Timber.w("Unable to parse field name: %s", fieldMapping.getSourceFieldName());
                }

                break;

            // AssetExtended compares the source field name exactly against the top-level keys of
            // the asset's extended JSON.
            case AssetExtended:
                try (Realm realm = realmManager.openRealm()) {
                    Asset asset = getAsset(realm);
                    if (asset != null) {
                        String assetExtended = asset.getAssetExtendedJson();
                        if (assetExtended != null && assetExtended.length() > 0) {
                            Gson gson = new Gson();
                            JsonObject assetExtendedJson = gson.fromJson(assetExtended, JsonObject.class);
                            for (Map.Entry<String, JsonElement> entry : assetExtendedJson.entrySet()) {
                                if (entry.getKey().equals(fieldMapping.getSourceFieldName())) {
                                    return entry.getValue().getAsString();
                                }
                            }
                        }
                    }
                }
                break;
        }
        return null;
    }

    /**
     * Picks the workflow option for an asset from mappings whose destination is the transaction
     * field workflow_modules, with the name compared ignoring case. A Provided source found in the
     * external data wins and ends the search; an AssetExtended match is remembered, but a later
     * mapping can replace it. The text found is matched against option labels and the option's
     * value is returned, or null when no mapping, value or label matches.
     */
    public String getWorkflowOptionValue(String externalAssetDataString, String assetExtendedJsonString, Realm realm) {
        JsonObject assetExtendedJson = null;
        JsonObject assetMappingDataJson = null;
        List<FieldMapping> fieldMappings = getFieldMappings(null);
        if (fieldMappings != null) {
            if (assetExtendedJsonString != null && assetExtendedJsonString.length() > 0) {
                assetExtendedJson = gson.fromJson(assetExtendedJsonString, JsonObject.class);
            }
            if (externalAssetDataString != null && externalAssetDataString.length() > 0) {
                assetMappingDataJson = gson.fromJson(externalAssetDataString, JsonObject.class);
            }
            JsonElement workflowMappingValue = null;
            for (FieldMapping fieldMapping : fieldMappings) {
                if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Transaction && fieldMapping.getDestinationFieldName().equalsIgnoreCase("workflow_modules")) {
                    String mappingKey = fieldMapping.getSourceFieldName();
                    if (fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.Provided && assetMappingDataJson != null && assetMappingDataJson.has(mappingKey)) {
                        workflowMappingValue = assetMappingDataJson.get(mappingKey);
                        break;
                    } else if (fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.AssetExtended && assetExtendedJson != null && assetExtendedJson.has(mappingKey)) {
                        workflowMappingValue = assetExtendedJson.get(mappingKey);
                    }
                }
            }
            if (workflowMappingValue != null) {
                String workflowName = workflowMappingValue.getAsString();
                RealmList<Option> workflowOptions = templateManager.getWorkflowModuleOptions(realm);
                Option workflowOption = workflowOptions.where().equalTo("label", workflowName).findFirst();
                if (workflowOption != null) {
                    return workflowOption.getValue();
                } else {
                    Timber.i("Workflow option %s not found", workflowName);
                }
            }
        }

        return null;
    }

    /**
     * Computes PDF prefill values, keyed ModuleKey.rootFieldName, for each downloaded PF template
     * in the workflow, optionally limited to one template id. For each field in the PDF, the value
     * comes first from a PdfForm field mapping, then from the asset's stored contract values, then
     * from the field's current value in the document. Asset values are read only for check-in,
     * unknown check-in or post-form access. Returns null when no form field was processed.
     */
    private Map<String, String> getContractFieldValues(String referenceNumber, Boolean checkIn, boolean accessToOnlyPostForms, @Nullable String overrideFormTemplateId, @Nullable List<String> workflowModules) {
        JsonArray contractJson = null;
        List<FieldMapping> fieldMappings = null;
        Map<String, String> assetMappingData = null;

        try (Realm realm = realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            if (asset != null) {
                // Unboxing checkIn is safe here because null is tested first.
                if ((checkIn == null || checkIn == true || accessToOnlyPostForms) && asset.getAssetPdfFormJson() != null) {
                    contractJson = gson.fromJson(asset.getAssetPdfFormJson(), JsonArray.class);
                }
                fieldMappings = getFieldMappings(workflowModules);
                if (fieldMappings != null && fieldMappings.size() > 0) {
                    assetMappingData = getAssetMappingData(asset);
                }
            }
        }

        List<FieldMapping> contractMappings = null;
        if (fieldMappings != null) {
            for (FieldMapping fieldMapping : fieldMappings) {
                if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.PdfForm) {
                    if (contractMappings == null) {
                        contractMappings = new ArrayList<>();
                    }
                    contractMappings.add(fieldMapping);
                }
            }
        }

        Map<String, String> results = null;

        try (Realm realm = realmManager.openRealm()) {
            // Only PF modules are considered, and the workflow and override filters below skip the
            // rest.
            RealmResults<Module> pdfFormModules = templateManager.getModulesByKey("PF", realm);
            if (pdfFormModules != null && pdfFormModules.size() > 0) {
                for (Module thisModule : pdfFormModules) {
                    if (workflowModules != null && !workflowModules.contains(thisModule.getModuleKey())) {
                        continue;
                    }
                    if (overrideFormTemplateId != null && !thisModule.getPdfTemplateId().equals(overrideFormTemplateId)) {
                        continue;
                    }
                    JsonObject contractFields = null;
                    if (contractJson != null) {
                        for (JsonElement contract : contractJson) {
                            JsonObject contractObject = contract.getAsJsonObject();
                            // Stored contracts are matched to the module by form_template.id,
                            // ignoring case, and the first match supplies the values object.
                            String formTemplateId = contractObject.get("form_template").getAsJsonObject().get("id").getAsString();
                            if (formTemplateId.equalsIgnoreCase(thisModule.getPdfTemplateId())) {
                                contractFields = contractObject.get("values").getAsJsonObject();
                                break;
                            }
                        }
                    }
                    PdfFormTemplate pdfFormTemplate = realm.where(PdfFormTemplate.class).equalTo("id", thisModule.getPdfTemplateId()).findFirst();
                    if (pdfFormTemplate != null && pdfFormTemplate.isDownloaded()) {
                        try {
                            // The downloaded PDF is opened from its local path with the stored
                            // content signature, so the field names come from the document itself.
                            DocumentSource documentSource = new DocumentSource(Uri.fromFile(new File(pdfFormTemplate.getLocalFilePath())), null, pdfFormTemplate.getContentSignature());
                            PdfDocument pdfDocument = PdfDocument.openDocument(context, documentSource);
                            if (pdfDocument != null) {
                                FormProvider formProvider = pdfDocument.getFormProvider();
                                List<FormElement> formElements = formProvider.getFormElements();
                                if (formElements != null && formElements.size() > 0) {
                                    for (int i = 0; i < formElements.size(); i++) {
                                        FormElement thisFormElement = formElements.get(i);
                                        String resolvedMapping = null;
                                        // The key joins the module key and the field's root name
                                        // with a dot, the same shape that mergeContractValues
                                        // splits on its first dot.
                                        String pdfFieldName = thisModule.getModuleKey() + "." + PdfTemplateSync.rootFieldName(thisFormElement.getFullyQualifiedName());
                                        if (contractMappings != null) {
                                            // When several mappings target the same field, the
                                            // last one wins, even if it resolves to null.
                                            for (FieldMapping fieldMapping : contractMappings) {
                                                if (fieldMapping.getDestinationFieldName().equals(pdfFieldName)) {
                                                    String sourceFieldValue = resolveFieldMapping(fieldMapping, assetMappingData, referenceNumber, checkIn);
                                                    resolvedMapping = sourceFieldValue;
                                                }
                                            }
                                        }
                                        if (resolvedMapping == null && contractFields != null) {
                                            String rootFieldName = PdfTemplateSync.rootFieldName(thisFormElement.getFullyQualifiedName());
                                            if (contractFields.has(rootFieldName)) {
                                                JsonElement pdfFormJson = contractFields.get(rootFieldName);
                                                // Arrays and objects are kept as JSON text, which
                                                // serializePdfForms later turns back into arrays.
                                                if (pdfFormJson.isJsonPrimitive()) {
                                                    resolvedMapping = pdfFormJson.getAsString();
                                                } else if (pdfFormJson.isJsonArray()) {
                                                    resolvedMapping = gson.toJson(pdfFormJson.getAsJsonArray());
                                                } else {
                                                    resolvedMapping = gson.toJson(pdfFormJson.getAsJsonObject());
                                                }
                                            }
                                        }
                                        if (results == null) {
                                            results = new HashMap<>();
                                        }
                                        // A null or empty value falls back to the document's
                                        // current value, so every processed field gets an entry.
                                        if (resolvedMapping != null && resolvedMapping.length() > 0) {
                                            results.put(pdfFieldName, resolvedMapping);
                                        } else {
                                            resolvedMapping = PdfTemplateSync.formElementValue(thisFormElement);
                                            results.put(pdfFieldName, resolvedMapping);
                                        }
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // When the PDF cannot be read, the error is printed and that module's
                            // remaining fields are skipped.
                            e.printStackTrace();
                        }
                    } else {
                        Timber.i("form template with id = %s has not yet been downloaded", thisModule.getPdfTemplateId());
                    }
                }
            }
        }

        return results;
    }

    /**
     * Computes form prefill values for createTransaction, keyed ModuleName.ControlLabel or
     * ModuleName.ControlLabel.OptionLabel, plus email_sent_to_list from a Transaction mapping. For
     * each control, the value comes from a Form mapping matched on ModuleKey.Label ignoring case,
     * then from the asset's saved form JSON, then from the template control's own value. Asset
     * JSON is read only for check-in, unknown check-in or post-form access.
     */
    private Map<String, String> getTransactionFieldValues(String referenceNumber, Boolean checkIn, boolean accessToOnlyPostForms, @Nullable List<String> workflowModules) {
        Map<String, String> results = new HashMap<>();
        JSONObject assetJson = null;
        List<FieldMapping> fieldMappings = null;
        Map<String, String> assetMappingData = null;
        try (Realm realm = realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            if (asset != null) {
                if ((checkIn == null || checkIn == true || accessToOnlyPostForms) && asset.getAssetFormJson() != null) {
                    try {
                        assetJson = new JSONObject(asset.getAssetFormJson());
                    } catch (JSONException e) {
                        Timber.e(e, "Unable to parse asset json");
                    }
                }
                fieldMappings = getFieldMappings(workflowModules);
                if (fieldMappings != null && fieldMappings.size() > 0) {
                    assetMappingData = getAssetMappingData(asset);
                }
            }
        }

        List<FieldMapping> formMappings = null;
        if (fieldMappings != null) {
            for (FieldMapping fieldMapping : fieldMappings) {
                if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Transaction) {
                    if (Objects.equals(fieldMapping.getDestinationFieldName(), "email_sent_to_list")) {
                        // The email mapping is resolved with no check-in override; its raw text is
                        // split and validated later by parseEmailList.
                        String sourceFieldValue = resolveFieldMapping(fieldMapping, assetMappingData, referenceNumber, null);
                        results.put("email_sent_to_list", sourceFieldValue);
                    }
                } else if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Form) {
                    if (formMappings == null) {
                        formMappings = new ArrayList<>();
                    }
                    formMappings.add(fieldMapping);
                }
            }
        }

        try (Realm realm = realmManager.openRealm()) {
            RealmResults<Module> formModules = templateManager.getFormModules(realm);
            if (formModules != null) {
                for (Module module : formModules) {
                    if (workflowModules != null && !workflowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    JSONObject formJson = null;
                    if (assetJson != null) {
                        try {
                            // Saved asset JSON is keyed by module name rather than key, so this
                            // lookup depends on the module name; a missing entry is logged and
                            // skipped.
                            formJson = assetJson.getJSONObject(module.getModuleName());
                        } catch (JSONException e) {
                            Timber.e(e, "Unable to parse form json");
                        }
                    }
                    // Controls are read from the template module itself, so the fallback values
                    // below are the template's stored selections.
                    for (FormControl control : module.getFormControls()) {
                        switch (control.getType()) {
                            case "PassFail":
                            case "Checkbox": {
                                JSONObject controlJson = null;
                                if (formJson != null) {
                                    try {
                                        controlJson = formJson.getJSONObject(control.getLabel());
                                    } catch (JSONException e) {
                                        Timber.e(e, "Unable to parse control json");
                                    }
                                }
                                for (FormOption option : control.getOptions()) {
                                    String resolvedMapping = null;
                                    if (formMappings != null) {
                                        String formFieldName = module.getModuleKey() + "." + control.getLabel() + "." + option.getLabel();
                                        formFieldName = formFieldName.toLowerCase();
                                        // The last mapping that matches this option wins.
                                        for (FieldMapping fieldMapping : formMappings) {
                                            String compName = fieldMapping.getDestinationFieldName();
                                            compName = compName.toLowerCase();
                                            if (compName.equals(formFieldName)) {
                                                String sourceFieldValue = resolveFieldMapping(fieldMapping, assetMappingData, referenceNumber, checkIn);
                                                resolvedMapping = sourceFieldValue;
                                            }
                                        }
                                    }
                                    if (resolvedMapping == null && controlJson != null) {
                                        try {
                                            String optionValue = controlJson.getString(option.getLabel());
                                            resolvedMapping = optionValue;
                                        } catch (JSONException e) {
                                            Timber.e(e, "Unable to get option value from asset");
                                        }
                                    }
                                    if (resolvedMapping != null && resolvedMapping.length() > 0) {
                                        // Pre/post controls are blanked on check-in: with checkIn
                                        // true, such a control gets an empty string, which
                                        // createTransaction keeps instead of the default. With
                                        // checkIn false or null, or for a control that is not
                                        // pre/post, the resolved value is used.
                                        if (!control.isPrePostControl() || checkIn == null || checkIn == false) {
                                            results.put(module.getModuleName() + "." + control.getLabel() + "." + option.getLabel(), resolvedMapping);
                                        } else {
                                            results.put(module.getModuleName() + "." + control.getLabel() + "." + option.getLabel(), "");
                                        }
                                    } else {
                                        // Nothing was resolved, so the template option's stored
                                        // value is passed through, which may be null.
                                        results.put(module.getModuleName() + "." + control.getLabel() + "." + option.getLabel(), option.getSelectedValue());
                                    }
                                }
                            }
                            break;
                            case "Radio":
                            case "SingleDropDownList":
                            case "MultiDropDownList":
                            case "BarcodeScanTextbox":
                            case "DateSelector":
                            case "Textbox":
                            case "NorrilinTextbox": {
                                String resolvedMapping = null;
                                if (formMappings != null) {
                                    String compName = module.getModuleKey() + "." + control.getLabel();
                                    compName = compName.toLowerCase();
                                    for (FieldMapping fieldMapping : formMappings) {
                                        String destFieldName = fieldMapping.getDestinationFieldName().toLowerCase();
                                        if (destFieldName.equals(compName)) {
                                            String sourceFieldValue = resolveFieldMapping(fieldMapping, assetMappingData, referenceNumber, checkIn);
                                            resolvedMapping = sourceFieldValue;
                                        }
                                    }
                                }
                                if (resolvedMapping == null && formJson != null) {
                                    try {
                                        // getString turns a missing label into a logged
                                        // JSONException and leaves the value unresolved.
                                        String controlValue = formJson.getString(control.getLabel());
                                        resolvedMapping = controlValue;
                                    } catch (JSONException e) {
                                        Timber.e(e, "Unable to get control value from asset");
                                    }
                                }
                                if (resolvedMapping != null && resolvedMapping.length() > 0) {
                                    if (!control.isPrePostControl() || checkIn == null || checkIn == false) {
                                        results.put(module.getModuleName() + "." + control.getLabel(), resolvedMapping);
                                    } else {
                                        results.put(module.getModuleName() + "." + control.getLabel(), "");
                                    }
                                } else {
                                    results.put(module.getModuleName() + "." + control.getLabel(), control.getSelectedValue());
                                }
                            }
                            // Control types not listed here, such as labels, produce no entry.
                            break;
                        }
                    }
                }
            }
        }

        return results;
    }

    final List<String> parseEmailList(String emailString) {
        List<String> emailList = new ArrayList<>();

        if (emailString != null) {
            String[] thisEmailList = emailString.split(",");
            for (String thisEmail : thisEmailList) {
                thisEmail = thisEmail.trim();
                thisEmail = resolveEmail(thisEmail);
                if (this.isValidEmail(thisEmail)) {
                    emailList.add(thisEmail);
                }
            }
        } else {
            emailList = null;
        }

        return emailList;
    }

    private boolean isValidEmail(String email) {
        String emailPattern = "\\A[^@\\s]+@[^@\\s]+\\.[^@\\s]+\\z";
        return email.matches(emailPattern);
    }

    /**
     * Returns a new list holding the resolved valid entries; a null or empty input is returned
     * unchanged.
     */
    List<String> filterValidEmails(List<String> emailList) {
        if (emailList != null && emailList.size() > 0) {
            List<String> resultList = new ArrayList<>();
            for (int i = 0; i < emailList.size(); i++) {
                String thisEmail = emailList.get(i);
                thisEmail = resolveEmail(thisEmail);
                if (isValidEmail(thisEmail)) {
                    resultList.add(thisEmail);
                }
            }
            emailList = resultList;
        }
        return emailList;
    }

    /**
     * Returns "" for null or empty text, and replaces {USER} with the stored user's username when
     * that is a valid address, or with "" when it is not. With no stored user, {USER} is returned
     * unchanged and then fails validation. All other text passes through as it is.
     */
    private String resolveEmail(String email) {
        if (email == null || email.length() < 1) {
            email = "";
        } else {
            if (email.equals("{USER}")) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    User user = realm.where(User.class).findFirst();
                    if (user != null) {
                        if (isValidEmail(user.getUsername())) {
                            email = user.getUsername();
                        } else {
                            email = "";
                        }
                    }
                }
            }
        }
        return email;
    }

    /**
     * Returns the name of the first form that blocks completion, or null. A form fails on its
     * first control with an invalid numeric value, or on a required control with no value; for a
     * required PassFail control, every option needs a value. When all regular forms pass,
     * PdfTemplateSync checks the PDF forms.
     */
    public String getFirstInvalidFormName() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getForms() != null) {
                for (Form form : transaction.getForms()) {
                    for (FormControl formControl : form.getControls()) {
                        if (formControl.hasInvalidNumericValue()) {
                            return form.getName();
                        } else if (formControl.isRequired()) {
                            String type = formControl.getType();
                            if (type.equals("PassFail")) {
                                for (FormOption formOption : formControl.getOptions()) {
                                    String selectedValue = formOption.getSelectedValue();
                                    if (selectedValue == null || selectedValue.length() == 0) {
                                        return form.getName();
                                    }
                                }
                            } else if (formControl.getSelectedValue() == null || formControl.getSelectedValue().length() < 1) {
                                return form.getName();
                            }
                        }
                    }
                }

                // When the transaction has PDF forms, their check decides the result, including a
                // null result.
                if (transaction.getPdfForms() != null) {
                    return PdfTemplateSync.findInvalidModuleName(transaction.getPdfForms(), realm, context);
                }
            }
        }

        return null;
    }

    /**
     * Returns the position of the first stored address that fails isValidEmail, or -1 when all
     * pass or there is no list.
     */
    public int getInvalidEmailIndex() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getEmailSentTo() != null) {
                RealmList<RealmArrayString> emailList = transaction.getEmailSentTo();
                for (int index = 0; index < emailList.size(); index++) {
                    String email = emailList.get(index).getString();
                    if (!isValidEmail(email)) {
                        return index;
                    }
                }
                return -1;
            }
            return -1;
        }
    }

    public String stripVinPrefix(String originalVIN) {
        String resultVIN = originalVIN;
        if (originalVIN.length() == 18) {
            String prefix = originalVIN.substring(0, 1);
            if (prefix.equalsIgnoreCase("I")) {
                resultVIN = originalVIN.substring(1, originalVIN.length());
            }
        }
        return resultVIN;
    }

    /**
     * Result of getAssetData: the sorted asset media and the newest creation date among them,
     * which is null when no date was parsed.
     */
    public class AssetData {
        public List<Media> media;
        public Date date;
    }

    /**
     * Result of getTransactionData; with no transaction, the lists stay null, the date null and
     * the flag false.
     */
    public class TransactionData {
        public List<Media> mediaList;
        public List<String> emailList;
        public Date createdAt;
        public boolean checkInOrAddMedia;
    }
}
