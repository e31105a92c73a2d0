/*
 * Sets up the local Realm database for the SDK and deletes its stored records and the files on
 * disk that belong to them. The constructor builds a default configuration with a schema migration
 * and a compaction rule. Every other method works on realms opened from that default, so the
 * constructor must run first. The delete helpers first remove files through the shared
 * FileStorage, and only after that succeeds do they remove the matching Realm objects, children
 * before parents, in separate write transactions. clearPendingData and switchUser chain these
 * helpers: pending transaction, then template, then user, then insertion of the new user.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.DeviceId;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.GroupItemKeyNotation;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Notation;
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
import com.telvedex.sdk.model.TabBarItem;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadMedia;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;

import timber.log.Timber;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.io.File;

public class RealmManager {
    /**
     * Every file deletion goes through this object, and most helpers only remove Realm records
     * after it reports success.
     */
    FileStorage storageManager;

    /**
     * Installs the configuration as the process-wide default, which openRealm and every
     * Realm.getDefaultInstance call rely on.
     */
    public RealmManager(FileStorage storageManager){
        this.storageManager = storageManager;

        // schemaVersion 20 is the value oldVersion reaches after the last migration block (19 to
        // 20), so the version and the final block have to move together.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("record360.realm")
                .schemaVersion(20L)
                .migration((DynamicRealm realm, long oldVersion, long newVersion) -> {
                    // Each step upgrades the schema from one version to the next
                    RealmSchema schema = realm.getSchema();
                    // Each test reads the running oldVersion, which the earlier blocks increment,
                    // so one pass walks a file forward. For example, a file at 17 runs blocks 17,
                    // 18 and 19 and ends at 20.
                    if (oldVersion == 0L) {
                        // Boxed types such as Boolean.class make nullable fields, so rows that
                        // already exist get null for the new field rather than a required default.
                        schema.get("Module").addField("showConfirmationDialog", Boolean.class);
                        oldVersion++;
                    }
                    if (oldVersion == 1L) {
                        schema.get("Email").addField("includeDefaultEmailOnCheckIn", Boolean.class);
                        schema.get("Module").addField("checkInLabel", String.class);
                        oldVersion++;
                    }
                    if (oldVersion == 2L) {
                        schema.get("UploadTransaction").addField("username", String.class);
                        oldVersion++;
                    }
                    if (oldVersion == 3L) {
                        // Realm's addField throws if the field is already there, so the guard lets
                        // this step run on files that already carry the field.
                        if (!schema.get("FormControl").hasField("keyboardAutocapitalizationType")) {
                            schema.get("FormControl").addField("keyboardAutocapitalizationType", String.class);
                        }
                        oldVersion++;
                    }
                    if (oldVersion == 4L) {
                        // addField returns the same schema object, which lets several fields be
                        // added to one class in a single chain.
                        schema.get("FormControl").addField("defaultValue", String.class).addField("readonly", Boolean.class);
                        schema.get("FormOption").addField("defaultValue", String.class).addField("readonly", Boolean.class);
                        oldVersion++;
                    }
                    if (oldVersion == 5L) {
                        // The new classes are created before other classes link to them, because
                        // addRealmListField and addRealmObjectField need the target schema object.
                        RealmObjectSchema returnOptionSchema = schema.create("ReturnOption").addField("label", String.class).addField("value", Boolean.class);
                        schema.get("LogicBranch").addRealmListField("returnOptions", returnOptionSchema).addField("setValueWasPresent", Boolean.class);
                        RealmObjectSchema recallSchema = schema.create("Recall").addField("title", String.class).addField("severityRank", Integer.class);
                        RealmObjectSchema recallResultSchema = schema.create("RecallResult").addField("vin", String.class).addRealmListField("recalls", recallSchema);
                        // Transaction and UploadTransaction get the same link in the same step,
                        // which keeps the two classes parallel. Later steps follow the same
                        // pattern.
                        schema.get("Transaction").addRealmObjectField("recallResult", recallResultSchema);
                        schema.get("UploadTransaction").addRealmObjectField("recallResult", recallResultSchema);
                        oldVersion++;
                    }
                    if (oldVersion == 6L) {
                        schema.get("Transaction").addField("formKey", String.class);
                        schema.get("UploadTransaction").addField("formKey", String.class);
                        // The existing Option class gets its label field first. The returned
                        // schema is then used as the element type of LogicBranch.options.
                        RealmObjectSchema optionSchema = schema.get("Option").addField("label", String.class);
                        schema.get("LogicBranch").addRealmListField("options", optionSchema);
                        oldVersion++;
                    }
                    if (oldVersion == 7L) {
                        // CDWData is created here and linked to Module as a single object field,
                        // next to the showCDW flag.
                        RealmObjectSchema cdwDataSchema = schema.create("CDWData").addField("acceptText", String.class).addField("declineText", String.class)
                                .addField("resultAcceptText", String.class).addField("resultDeclineText", String.class);
                        schema.get("Module").addField("showCDW", Boolean.class).addRealmObjectField("cdwData", cdwDataSchema);
                        schema.get("Transaction").addField("hasAcceptedCDW", Boolean.class);
                        schema.get("UploadTransaction").addField("hasAcceptedCDW", Boolean.class);
                        oldVersion++;
                    }
                    if (oldVersion == 8L) {
                        schema.get("Module").addField("referenceEntryPrompt", String.class).addField("referenceEntryDescription", String.class);
                        schema.get("Instruction").addField("imageUrl", String.class);
                        oldVersion++;
                    }
                    if (oldVersion == 9L) {
                        // The new Signature fields are added before the transforms below, so they
                        // exist when values are written to them.
                        schema.get("Module").addField("allowMultipleSignatures", Boolean.class);
                        schema.get("Signature").addField("signatoryName", String.class).addField("signatureOnlyUriPath", String.class);
                        // Move the single signature name and path onto the first signature before removing the old fields
                        schema.get("Transaction").transform((DynamicRealmObject transaction) -> {
                            // Both old values are taken from each object inside the transform,
                            // before removeField runs on the chain after the transform finishes.
                            String signatoryName = transaction.a("signatureName");
                            String signatureOnlyUriPath = transaction.a("signatureOnlyUriPath");
                            // The list is only fetched past this guard. When the list is empty,
                            // nothing is copied, and the old values are lost with the removed
                            // fields.
                            if (!transaction.c("signatures")) {
                                RealmList<DynamicRealmObject> signatures = transaction.b("signatures");
                                // Only index 0 receives the values. With three signatures, the
                                // second and third keep null in the new fields.
                                if (signatures.size() > 0) {
                                    DynamicRealmObject signature = signatures.get(0);
                                    signature.a("signatoryName", (Object) signatoryName);
                                    signature.a("signatureOnlyUriPath", (Object) signatureOnlyUriPath);
                                }
                            }
                        }).removeField("signatureName").removeField("signatureOnlyUriPath");
                        // UploadTransaction has its own copy of the old fields, so it needs its
                        // own transform and removal with the same logic.
                        schema.get("UploadTransaction").transform((DynamicRealmObject uploadTransaction) -> {
                            String signatoryName = uploadTransaction.a("signatureName");
                            String signatureOnlyUriPath = uploadTransaction.a("signatureOnlyUriPath");
                            if (!uploadTransaction.c("signatures")) {
                                RealmList<DynamicRealmObject> signatures = uploadTransaction.b("signatures");
                                if (signatures.size() > 0) {
                                    DynamicRealmObject signature = signatures.get(0);
                                    signature.a("signatoryName", (Object) signatoryName);
                                    signature.a("signatureOnlyUriPath", (Object) signatureOnlyUriPath);
                                }
                            }
                        }).removeField("signatureName").removeField("signatureOnlyUriPath");
                        oldVersion++;
                    }
                    if (oldVersion == 10L) {
                        // Reuses the existing RealmArrayString class as the element type, so
                        // workflow module names are stored like the other string lists.
                        schema.get("Transaction").addRealmListField("workflowModules", schema.get("RealmArrayString"));
                        schema.get("UploadTransaction").addRealmListField("workflowModules", schema.get("RealmArrayString"));
                        schema.get("FormControl").addField("id", String.class);
                        oldVersion++;
                    }
                    if (oldVersion == 11L) {
                        schema.get("FormControl").addField("licenseIndex", Integer.class).addField("onlySendIfValue", String.class);
                        schema.get("FormOption").addField("onlySendIfValue", String.class);
                        oldVersion++;
                    }
                    if (oldVersion == 12L) {
                        schema.get("Module").addField("emailAutocompleteUrl", String.class);
                        // The voice classes are created leaf-first: file and keyword, then
                        // language, then map. The map is then linked from Template, because each
                        // level needs the schema of the one below it.
                        RealmObjectSchema voiceFileSchema = schema.create("VoiceRecognitionFile").addField("fileName", String.class)
                                .addField("lastModifiedDate", String.class);
                        RealmObjectSchema voiceKeywordSchema = schema.create("VoiceKeyword").addField("keyword", String.class)
                                .addField("threshold", String.class);
                        RealmObjectSchema voiceLanguageSchema = schema.create("VoiceRecognitionLanguage")
                                .addRealmListField("acousticModelFiles", voiceFileSchema).addRealmObjectField("dictionaryFile", voiceFileSchema)
                                .addRealmListField("keywordsList", voiceKeywordSchema).addField("languageCode", String.class);
                        RealmObjectSchema voiceMapSchema = schema.create("VoiceMap").addField("baseUrl", String.class)
                                .addRealmListField("languages", voiceLanguageSchema);
                        schema.get("Template").addRealmObjectField("voiceMap", voiceMapSchema);
                        oldVersion++;
                    }
                    if (oldVersion == 13L) {
                        schema.get("Instruction").addField("autoAdvance", Boolean.class);
                        schema.get("Module").addField("requiredPhotoCount", Integer.class).addField("requiredVideoCount", Integer.class);
                        oldVersion++;
                    }
                    if (oldVersion == 14L) {
                        schema.get("LogicBranch").addField("showForAllTypes", Boolean.class);
                        // Adds to VoiceRecognitionFile, which block 12 creates, so this step
                        // relies on block 12 having run in this pass or an earlier one.
                        schema.get("VoiceRecognitionFile").addField("fileSize", Long.class);
                        oldVersion++;
                    }
                    if (oldVersion == 15L) {
                        schema.get("Template").addField("introVideoUrl", String.class);
                        schema.get("User").addField("watchedIntroVideo", Boolean.class);
                        schema.get("VoiceMap").addField("disableVoiceMap", Boolean.class);
                        oldVersion++;
                    }
                    if (oldVersion == 16L) {
                        schema.get("LogicBranch").addField("prompt", String.class);
                        schema.get("Module").addField("onlyValidateOnUpload", Boolean.class);
                        oldVersion++;
                    }
                    if (oldVersion == 17L) {
                        // Removing the field drops its stored values from every LogicBranch row.
                        // No transform keeps them.
                        schema.get("LogicBranch").removeField("hasDecisionDialogAction");
                        schema.get("Module").addField("keyboardAutoCapitalizationType", String.class).addField("noSpacesAllowed", Boolean.class);
                        oldVersion++;
                    }
                    if (oldVersion == 18L) {
                        // The PDF template class is created before Template links to it as a list.
                        RealmObjectSchema pdfFormTemplate = schema.create("PdfFormTemplate").addField("id", String.class).addField("fileName", String.class)
                                .addField("lastModifiedDate", String.class).addField("fileSize", Long.class).addField("isDownloaded", Boolean.class)
                                .addField("localFilePath", String.class).addField("contentSignature", String.class);
                        schema.get("Template").addRealmListField("pdfFormTemplates", pdfFormTemplate);
                        RealmObjectSchema pdfFormSchema = schema.create("PdfForm").addField("id", String.class).addField("formTemplateId", String.class)
                                .addField("formFieldsJson", String.class);
                        // The old template and form fields are removed without a transform, so
                        // their stored values are not carried into the new PDF fields.
                        schema.get("Module").addField("pdfTemplateId", String.class).removeField("goFormzTemplates");
                        schema.get("Transaction").addRealmListField("pdfForms", pdfFormSchema).removeField("goFormzForms").addField("draftId", String.class);
                        // Unlike Transaction, UploadTransaction also gets pdfFormsJson next to the
                        // pdfForms list.
                        schema.get("UploadTransaction").addRealmListField("pdfForms", pdfFormSchema).addField("pdfFormsJson", String.class).removeField("goFormzForms")
                                .addField("draftId", String.class);
                        schema.get("Asset").addField("assetPdfFormJson", String.class).addField("draftId", String.class);
                        schema.get("FormControl").addField("isPrePostControl", Boolean.class).addField("preLabel", String.class)
                                .addField("postLabel", String.class);
                        oldVersion++;
                    }
                    if (oldVersion == 19L) {
                        schema.get("Template").addField("disableMicrophone", Boolean.class);
                        // Double.class makes minValue and maxValue nullable, so existing controls
                        // have no bounds until new data sets them.
                        schema.get("FormControl").addField("minValue", Double.class).addField("maxValue", Double.class);
                        oldVersion++;
                    }
                })
                .compactOnLaunch((long totalBytes, long usedBytes) -> {
                    // Compact when less than half of a file larger than 20 MB is in use
                    boolean shouldCompact = false;
                    // Worked example: a 40 MB file with 15 MB in use gives 37.5 percent, which
                    // passes both tests, so the file is compacted. A 30 MB file with 20 MB in use
                    // gives about 66.7 percent and is not compacted. A zero total gives NaN or
                    // infinity, which fails the first test.
                    double percent = (double) usedBytes / totalBytes * 100.0;
                    // Converts bytes to megabytes by dividing by 1024 twice. For example,
                    // 20,971,520 bytes is exactly 20.0 MB, which does not pass the strict
                    // greater-than test.
                    double totalSizeInMB = totalBytes / 1024.0 / 1024.0;
                    if (percent < 50.0 && totalSizeInMB > 20.0) {
                        Timber.i("should compact on next launch");
                        shouldCompact = true;
                    }
                    // Realm calls this when the file is first opened and compacts it when the
                    // callback returns true.
                    return shouldCompact;
                })
                .build();

        // Until this line runs, getDefaultInstance and getDefaultConfiguration elsewhere in the
        // class have no configuration to use.
        Realm.setDefaultConfiguration(config);
    }

    /**
     * Each call returns a Realm instance for the calling thread that the caller must close.
     * readDeviceId, clearPendingData and switchUser do this with try-with-resources.
     */
    public Realm openRealm(){
        Realm resultRealm = Realm.getDefaultInstance();
        return resultRealm;
    }

    public String readDeviceId(){
        // The realm is closed when the block exits. The device id is returned as a plain String,
        // so it stays usable after the close.
        try (Realm backgroundRealm = openRealm()) {
            DeviceId result = backgroundRealm.where(DeviceId.class).findFirst();
            return result.getDeviceId();
        }
    }

    /**
     * Uses the given realm, or opens the default one when realm is null. The first User row counts
     * as the current user, and the result is null when there is none.
     */
    public User getCurrentUser(Realm realm){
        return realm != null ? realm.where(User.class).findFirst() : openRealm().where(User.class).findFirst();
    }

    public boolean hasCurrentUser(Realm realm){
        return getCurrentUser(realm) != null;
    }

    /**
     * Realm does not cascade deletes, so the Recall list entries are removed before their parent
     * RecallResult in the same write transaction. A null argument still opens a transaction that
     * does nothing.
     */
    void deleteRecallResult(RecallResult recallResult, Realm realm){
        realm.executeTransaction(transactionRealm -> {
            if (recallResult != null) {
                if (recallResult.getRecalls() != null) {
                    RealmList<Recall> recalls = recallResult.getRecalls();
                    recalls.deleteAllFromRealm();
                }
                recallResult.deleteFromRealm();
            }
        });
    }

    public String describeRealmSize(){
        String realmName = Realm.getDefaultConfiguration().getRealmFileName();
        // Removes the file name from the full path to get the directory, then joins the two again
        // to build the File.
        String realmPath = Realm.getDefaultConfiguration().getPath().replace(realmName, "");
        File file = new File(realmPath, realmName);
        // The size is shown in megabytes as a double. For example, 5,242,880 bytes gives "Realm
        // file size = 5.0 MB", and a missing file gives an empty string.
        return file.exists() ? "Realm file size = " + file.length()/1024.0/1024.0 + " MB" : "";
    }

    /**
     * Deletes the files and records of the given signatures, photos and videos.
     * @param realm the realm the records belong to
     * @return true if success, false if failed
     */
    boolean deleteMedia(RealmList<Signature> signatures, RealmList<Photo> photos, RealmList<Video> videos, Realm realm) {
        // All three helpers run even if an earlier one fails. Each one stops at its first failed
        // file, so a failure can leave some files deleted while their records remain.
        boolean didDeleteSignatures = deleteSignatures(signatures, realm);
        boolean didDeletePhotos = deletePhotos(photos, realm);
        boolean didDeleteVideos = deleteVideos(videos, realm);
        boolean result = false;
        // The signature, photo and video records are removed in one transaction, only when every
        // file was deleted. The helpers have already removed their coordinate children.
        if(didDeletePhotos && didDeleteSignatures && didDeleteVideos){
            realm.executeTransaction(transactionRealm -> {
                signatures.deleteAllFromRealm();
                photos.deleteAllFromRealm();
                videos.deleteAllFromRealm();
            });
            result = true;
        }
        return result;
    }

    /**
     * Identity files are deleted first, then the other media. deleteMedia removes its own records
     * when its files succeed, even if an identity file failed, and the identity records go only
     * when both parts succeed.
     */
    private boolean deleteIdentityAndMedia(RealmList<IdentityMedia> identityMedia, RealmList<Signature> signatures, RealmList<Photo> photos, RealmList<Video> videos, Realm realm){
        boolean didDeleteIdentity = deleteIdentityFiles(identityMedia);
        boolean didDeleteMedia = deleteMedia(signatures, photos, videos, realm);
        boolean result = false;
        if(didDeleteMedia && didDeleteIdentity){
            realm.executeTransaction(transactionRealm -> identityMedia.deleteAllFromRealm());
            result = true;
        }
        return result;
    }

    /**
     * A null list counts as success. The loop stops at the first file that fails, logs its url,
     * and leaves the later files untouched.
     */
    private boolean deleteIdentityFiles(RealmList<IdentityMedia> identityMedia){
        if(identityMedia != null) {
            for (IdentityMedia i : identityMedia) {
                boolean result = storageManager.deleteMediaInterfaceFile(i);
                if (!result) {
                    reportFailedFileDelete(i.getUrl());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each signature can have two files. A null path counts as already deleted. Only the geo
     * coordinate children are removed here; deleteMedia removes the Signature records afterward.
     */
    boolean deleteSignatures(RealmList<Signature> signatures, Realm realm){
        for(Signature it : signatures){
            boolean signatureDeleted = it.getUrl() == null || storageManager.deleteFileIfExists(it.getUrl());
            boolean signatureOnlyDeleted = it.getSignatureOnlyUriPath() == null || storageManager.deleteFileIfExists(it.getSignatureOnlyUriPath());
            if(signatureDeleted && signatureOnlyDeleted){
                // Each signature gets its own write transaction. The earlier signatures'
                // coordinates stay deleted even if a later file fails.
                realm.executeTransaction(transactionRealm -> {
                    RealmList<RealmArrayDouble> coordinates = it.getGeoCoordinates();
                    if (it.getGeoCoordinates() != null) {
                        coordinates.deleteAllFromRealm();
                    }
                });
            }else{
                reportFailedFileDelete(it.getUrl());
                return false;
            }
        }
        return true;
    }

    /**
     * Decides each file's deletion through deleteMediaInterfaceFile and removes only the photo's
     * coordinates. The Photo records are left for deleteMedia to remove once all media files are
     * gone.
     */
    private boolean deletePhotos(RealmList<Photo> photos, Realm realm){
        for(Photo it : photos){
            boolean result = storageManager.deleteMediaInterfaceFile(it);
            if(!result){
                reportFailedFileDelete(it.getUrl());
                return false;
            }else{
                realm.executeTransaction(transactionRealm -> {
                    RealmList<RealmArrayDouble> geoCoordinates = it.getGeoCoordinates();
                    if (geoCoordinates != null) {
                        geoCoordinates.deleteAllFromRealm();
                    }
                });
            }
        }
        return true;
    }

    /**
     * Same flow as deletePhotos, applied to videos: stop at the first failed file, remove the
     * coordinates per video, and leave the Video records to deleteMedia.
     */
    private boolean deleteVideos(RealmList<Video> videos, Realm realm){
        for(Video it : videos){
            boolean result = storageManager.deleteMediaInterfaceFile(it);
            if(!result){
                reportFailedFileDelete(it.getUrl());
                return false;
            }else{
                realm.executeTransaction(transactionRealm -> {
                    RealmList<RealmArrayDouble> geoCoordinates = it.getGeoCoordinates();
                    if (geoCoordinates != null) {
                        geoCoordinates.deleteAllFromRealm();
                    }
                });
            }
        }
        return true;
    }

    /**
     * Works bottom-up in one transaction: options of each control, then controls, then forms, then
     * PDF forms. The loops must read the lists before their parents are deleted.
     */
    private void deleteForms(RealmList<Form> forms, RealmList<PdfForm> pdfForms, Realm realm){
        realm.executeTransaction(transactionRealm -> {
            for (Form form : forms) {
                for (FormControl control : form.getControls()) {
                    control.getOptions().deleteAllFromRealm();
                }
                form.getControls().deleteAllFromRealm();
            }
            forms.deleteAllFromRealm();
            pdfForms.deleteAllFromRealm();
        });
    }

    /**
     * Any null list is skipped, which lets deleteAsset pass null for workflowModules. All three
     * deletes share one transaction.
     */
    private void deleteListData(RealmList<RealmArrayString> emailSentToList,
    RealmList<RealmArrayDouble> coordinates, RealmList<RealmArrayString> workflowModules, Realm realm){
        realm.executeTransaction(transactionRealm -> {
            if (workflowModules != null) {
                workflowModules.deleteAllFromRealm();
            }
            if (emailSentToList != null) {
                emailSentToList.deleteAllFromRealm();
            }
            if (coordinates != null) {
                coordinates.deleteAllFromRealm();
            }
        });
    }

    /**
     * Clears the template data in one transaction. Most classes here are deleted across the whole
     * realm, not only the rows linked to these modules, before the per-module controls, options
     * and email are removed.
     */
    private void deleteModules(RealmList<com.telvedex.sdk.model.Module> modules, Realm realm){
        realm.executeTransaction(transactionRealm -> {
            RealmResults<PdfFormTemplate> pdfFormTemplates = realm.where(PdfFormTemplate.class).findAll();
            if (pdfFormTemplates != null) {
                for (PdfFormTemplate pdfFormTemplate : pdfFormTemplates) {
                    // The local PDF file is removed inside the write transaction. A failed file
                    // delete is only logged, and the template records are still deleted below.
                    if (pdfFormTemplate.getLocalFilePath() != null && !storageManager.deleteFileIfExists(pdfFormTemplate.getLocalFilePath())) {
                        reportFailedFileDelete(pdfFormTemplate.getLocalFilePath());
                    }
                }
                pdfFormTemplates.deleteAllFromRealm();
            }
            RealmResults<Notation> notations = realm.where(Notation.class).findAll();
            notations.deleteAllFromRealm();
            RealmResults<LogicBranch> logicBranches = realm.where(LogicBranch.class).findAll();
            logicBranches.deleteAllFromRealm();
            RealmResults<ReturnOption> returnOptions = realm.where(ReturnOption.class).findAll();
            returnOptions.deleteAllFromRealm();
            RealmResults<TabBarItem> tabBarItems = realm.where(TabBarItem.class).findAll();
            tabBarItems.deleteAllFromRealm();
            RealmResults<Instruction> instructions = realm.where(Instruction.class).findAll();
            instructions.deleteAllFromRealm();
            RealmResults<GroupItemKeyNotation> groupItemKeyNotations = realm.where(GroupItemKeyNotation.class).findAll();
            groupItemKeyNotations.deleteAllFromRealm();
            RealmResults<CDWData> cdwDatas = realm.where(CDWData.class).findAll();
            cdwDatas.deleteAllFromRealm();
            // The modules list is still intact here because it is deleted last. This loop must
            // read each module's controls and email before that.
            for (com.telvedex.sdk.model.Module module : modules) {
                for (FormControl control : module.getFormControls()) {
                    control.getOptions().deleteAllFromRealm();
                }
                module.getFormControls().deleteAllFromRealm();
                if (module.getEmail() != null) {
                    module.getEmail().deleteFromRealm();
                }
            }
            RealmResults<Option> options = realm.where(Option.class).findAll();
            options.deleteAllFromRealm();
            modules.deleteAllFromRealm();
        });
    }

    void reportFailedFileDelete(String url) {
        // Wrapping the message in a Throwable makes Timber record a stack trace showing where the
        // failed delete was reported.
        Timber.i(new Throwable("Error deleting file: " + url));
    }

    /**
     * Compares the stored and returned timestamp strings for equality, not order. Any difference,
     * earlier or later, counts as outdated.
     */
    public boolean isTemplateOutdated(User returnedUser, Realm realm){
        User current = getCurrentUser(realm);
        String oldTemplateUpdated = current.getTemplateUpdatedAt();
        String newTemplateUpdated = returnedUser.getTemplateUpdatedAt();
        return !oldTemplateUpdated.equals(newTemplateUpdated);
    }

    /**
     * Replaces a user without deleting the token of old user.
     * @param returnedUser - The new user
     * @param realm - The realm to read the current user from, or null for the default one
     */
    public void replaceUserKeepingToken(User returnedUser, Realm realm){
        // The token is read before switchUser, because switchUser calls clearPendingData, which
        // deletes the current user the token comes from.
        User currentUser = getCurrentUser(realm);
        returnedUser.setToken(currentUser.getToken());
        switchUser(returnedUser);
    }

    /**
     * A null map skips the transaction. Inside it, each language's dictionary file, acoustic model
     * files and keywords are removed before the languages, and the languages before the map.
     */
    private void deleteVoiceMap(VoiceMap voiceMap, Realm realm){
        if(voiceMap != null){
            realm.executeTransaction(transactionRealm -> {
                RealmList<VoiceRecognitionLanguage> voiceRecognitionLanguages = voiceMap.getLanguages();
                if (voiceRecognitionLanguages != null && voiceRecognitionLanguages.size() > 0) {
                    for (VoiceRecognitionLanguage language : voiceRecognitionLanguages) {
                        language.getDictionaryFile().deleteFromRealm();
                        language.getAcousticModelFiles().deleteAllFromRealm();
                        language.getKeywordsList().deleteAllFromRealm();
                    }
                    voiceRecognitionLanguages.deleteAllFromRealm();
                }
                voiceMap.deleteFromRealm();
            });
        }
    }

    /**
     * Only the first Template is handled. Its modules and voice map are deleted in their own
     * transactions before the template, since those steps read the template's links.
     */
    private void deleteTemplate(Realm realm){
        Template template = realm.where(Template.class).findFirst();
        if(template != null){
            deleteModules(template.getModules(), realm);
            deleteVoiceMap(template.getVoiceMap(), realm);
            realm.executeTransaction(transactionRealm -> template.deleteFromRealm());
        }
    }

    /**
     * The email and coordinate lists are deleted whether or not the media files were removed. The
     * asset record itself is only deleted when deleteMedia returns true.
     */
    boolean deleteAsset(Asset asset, Realm realm){
        Timber.i("Deleting asset with assetId: " + asset.getAssetId());
        boolean status = false;
        boolean result = deleteMedia(asset.getSignatures(), asset.getPhotos(), asset.getVideos(), realm);
        deleteListData(asset.getEmailSentToList(), asset.getCoordinates(), null, realm);
        if(result){
            realm.executeTransaction(transactionRealm -> asset.deleteFromRealm());
            status = true;
        }
        return status;
    }

    /**
     * A null transaction counts as deleted and returns true. If any identity or media file fails,
     * the method returns false and leaves the forms, lists and record in place.
     */
    boolean deleteTransaction(Transaction transaction, Realm realm){
        if(transaction != null){
            boolean status = false;
            Timber.i("Starting deletion of transaction with ref: " + transaction.getReferenceNumber());
            Timber.i("Deleting media for transaction with reference num: " + transaction.getReferenceNumber());
            boolean deleteIdentityAndMedia = deleteIdentityAndMedia(transaction.getIdentityMedias(), transaction.getSignatures(), transaction.getPhotos(), transaction.getVideos(), realm);
            if(deleteIdentityAndMedia) {
                deleteRecallResult(transaction.getRecallResult(), realm);
                deleteForms(transaction.getForms(), transaction.getPdfForms(), realm);
                deleteListData(transaction.getEmailSentTo(), transaction.getCoordinates(), transaction.getWorkflowModules(), realm);
                // Takes the first Asset in the realm rather than one read from the transaction.
                // The result of deleteAsset does not change this method's return value.
                Asset asset = realm.where(Asset.class).findFirst();
                if(asset != null){
                    deleteAsset(asset, realm);
                }
                realm.executeTransaction(transactionRealm -> transaction.deleteFromRealm());
                status = true;
            }
            return status;
        }else{
            return true;
        }
    }

    /**
     * Finds the upload by referenceNumber. Returns false when it is absent or a file delete fails,
     * and logs both cases as Throwables.
     */
    public boolean deleteUploadTransaction(String referenceNumber, Realm realm){
        UploadTransaction toDelete = realm.where(UploadTransaction.class).equalTo("referenceNumber", referenceNumber).findFirst();
        boolean status = false;
        if(toDelete != null){
            realm.executeTransaction(transactionRealm -> {
                // UploadMedia rows are linked by the upload's id stored in transactionId, not by a
                // list on the upload, so they are found with a query.
                RealmResults<UploadMedia> uploadMedia = realm.where(UploadMedia.class).equalTo("transactionId", toDelete.getId()).findAll();
                uploadMedia.deleteAllFromRealm();
            });
            // Unlike deleteTransaction, recall, forms and list data are deleted before the files.
            // A file failure leaves the upload record with those children already gone.
            deleteRecallResult(toDelete.getRecallResult(), realm);
            deleteForms(toDelete.getForms(), toDelete.getPdfForms(), realm);
            deleteListData(toDelete.getEmailSentTos(), toDelete.getGeoCoordinates(), toDelete.getWorkflowModules(), realm);
            boolean result = deleteIdentityAndMedia(toDelete.getIdentityMedia(), toDelete.getSignatures(), toDelete.getPhotos(), toDelete.getVideos(), realm);
            if (result) {
                Timber.i("Finished deleting transaction with reference: " + toDelete.getReferenceNumber());
                realm.executeTransaction(transactionRealm -> toDelete.deleteFromRealm());
                status = true;
            } else {
                Timber.i(new Throwable("Error deleting upload transaction with reference num = " + referenceNumber));
            }
        }else{
            Timber.i(new Throwable("upload transaction was null, was already deleted? Reference Num = " + referenceNumber));
        }
        return status;
    }

    /**
     * Uses its own realm, closed at the end. Deletes the first pending Transaction, then the
     * template, then the current user, so the realm is left without user data.
     */
    public void clearPendingData(){
        try (Realm realm = openRealm()) {
            Transaction toDelete = realm.where(Transaction.class).findFirst();
            if(toDelete != null){
                deleteTransaction(toDelete, realm);
            }
            deleteTemplate(realm);
            User user = getCurrentUser(realm);
            if(user != null) {
                realm.executeTransaction(transactionRealm -> user.deleteFromRealm());
            }
        }
    }

    public void switchUser(User user){
        // The old data is cleared in a separate realm that clearPendingData closes, before this
        // realm inserts the new user.
        clearPendingData();
        try (Realm realm = openRealm()) {
            // insert writes the given object into the realm without returning a managed copy, so
            // the caller keeps its own User instance.
            realm.executeTransaction(transactionRealm -> realm.insert(user));
            Timber.i("Switched to user " + user.getUsername());
        }
    }

}
