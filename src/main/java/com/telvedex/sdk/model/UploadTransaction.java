/*
 * Persists, as a Realm record, one queued upload built from a Transaction and the signed-in User.
 * The constructor copies the transaction's identifiers, flags, media lists and forms, adds the
 * user's name and HTTP token, and marks the record not yet uploaded. Upload code then reads it
 * back through the getters and flips the flag with setHasUploaded. PDF form data arrives
 * separately as a JSON string through setPdfFormsJson and is filtered when read by getPdfFormJson.
 * Records sort by creation time through compareTo.
 */
package com.telvedex.sdk.model;

import timber.log.Timber;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvedex.sdk.Record360SDK;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UploadTransaction extends RealmObject implements Comparable<UploadTransaction> {

    /**
     * Local key, a random UUID made in the constructor and distinct from referenceNumber, which
     * comes from the transaction.
     */
    private String id;

    private String assetId;

    private Boolean hasAcceptedCDW;

    private String referenceNumber;

    private String damageReferenceNumber;

    /**
     * Kept as a string in Record360SDK.DATE_FORMAT so compareTo can parse it; any other format
     * makes ordering fall back to equality.
     */
    private String createdAt;

    private RealmList<RealmArrayDouble> geoCoordinates;

    private RealmList<PdfForm> pdfForms;

    private Boolean isCheckIn;

    private Boolean hasNewDamage;

    private RealmList<Form> forms;

    private RealmList<Photo> photos;

    private RealmList<Signature> signatures;

    private RealmList<Video> videos;

    private String driversLicenses;

    private RealmList<RealmArrayString> emailSentTo;

    private String username;

    /**
     * Already holds the "Token " prefix added by User.getHttpAuthToken, e.g. "Token abc" rather
     * than the bare "abc".
     */
    private String authenticationToken;

    /**
     * Starts false in the transaction constructor and changes only through setHasUploaded.
     */
    private boolean hasUploaded;

    /**
     * Raw JSON array of PDF forms, not filled by the constructor; setPdfFormsJson writes it and
     * getPdfFormJson reads it.
     */
    private String pdfFormsJson;

    /**
     * A second random UUID made per instance, independent of id.
     */
    private String nonce;

    private RealmList<IdentityMedia> identityMedia;

    /**
     * Like extendedData below, not set by the constructor and null until its setter is called.
     */
    private String notations;

    private String extendedData;

    private RecallResult recallResult;

    private String formKey;

    private String draftId;

    private RealmList<RealmArrayString> workflowModules;

    public RealmList<RealmArrayString> getWorkflowModules() {
        return workflowModules;
    }

    /**
     * Unwraps the Realm string wrappers into a plain list and skips null entries. It returns null,
     * not an empty list, when there are no modules, so callers must check for null.
     */
    public List<String> getWorkflowModulesAsList() {
        List<String> wm = null;
        if (workflowModules != null && workflowModules.size() > 0) {
            wm = new ArrayList<>();
            for (RealmArrayString rs : workflowModules) {
                if (rs != null) {
                    wm.add(rs.getString());
                }
            }
        }
        return wm;
    }


    public String getDraftId() {
        return draftId;
    }

    public Boolean hasAcceptedCDW() {
        return hasAcceptedCDW;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public String getNonce() {
        return nonce;
    }

    public RealmList<IdentityMedia> getIdentityMedia() {
        return identityMedia;
    }


    public Boolean isCheckIn() {
        return isCheckIn;
    }

    public Boolean isHasNewDamage() {
        return hasNewDamage;
    }

    public UploadTransaction() {
        // Empty constructor required for Realm
    }

    /**
     * The RealmList fields are assigned the transaction's lists directly. Both id and nonce get
     * fresh UUIDs, so two uploads made from the same transaction differ in both.
     */
    public UploadTransaction(Transaction transaction, User user) {
        super();

        id = UUID.randomUUID().toString();
        setAssetId(transaction.getAssetId());
        hasAcceptedCDW = transaction.hasAcceptedCDW();
        referenceNumber = transaction.getReferenceNumber();
        damageReferenceNumber = transaction.getDamageReferenceNumber();
        setCreatedAt(transaction.getCreatedAt());
        geoCoordinates = transaction.getCoordinates();
        pdfForms = transaction.getPdfForms();
        isCheckIn = transaction.getCheckIn();
        hasNewDamage = transaction.hasNewDamage();
        forms = transaction.getForms();
        photos = transaction.getPhotos();
        videos = transaction.getVideos();
        signatures = transaction.getSignatures();
        setDriversLicenses(transaction.getLicenses());
        emailSentTo = transaction.getEmailSentTo();
        username = user.getUsername();
        authenticationToken = user.getHttpAuthToken();
        setHasUploaded(false);
        identityMedia = transaction.getIdentityMedias();
        nonce = UUID.randomUUID().toString();
        recallResult = transaction.getRecallResult();
        formKey = transaction.getFormKey();
        draftId = transaction.getDraftId();
        workflowModules = transaction.getWorkflowModules();


    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHasUploaded(boolean hasUploaded) {
        this.hasUploaded = hasUploaded;
    }

    public boolean hasUploaded() {
        return hasUploaded;
    }

    public String getDamageReferenceNumber() {
        return damageReferenceNumber;
    }

    public String getId() {
        return id;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getDriversLicenses() {
        return driversLicenses;
    }

    public void setDriversLicenses(String driversLicenses) {
        this.driversLicenses = driversLicenses;
    }

    public RealmList<PdfForm> getPdfForms() {
        return pdfForms;
    }

    public void setPdfFormsJson(String pdfFormsJson) {
        this.pdfFormsJson = pdfFormsJson;
    }

    /**
     * Keeps only entries whose "values" member is a non-null object with at least one key; for
     * example [{"values":{}},{"values":{"a":1}}] yields just the second entry. Returns null, not
     * an empty array, when the string is null or empty or when no entry passes the filter.
     */
    public JsonArray getPdfFormJson() {
        if (pdfFormsJson != null && pdfFormsJson.length() > 0) {

            JsonArray filtered = new Gson().fromJson(pdfFormsJson, JsonArray.class);
            JsonArray arr = new JsonArray();
            for (JsonElement jp : filtered) {
                JsonObject pdf = jp.getAsJsonObject();
                if (pdf.has("values")) {

                    if (!pdf.get("values").isJsonNull()) {

                        JsonObject o = pdf.get("values").getAsJsonObject();
                        if (o.size() > 0) {
                            arr.add(pdf);
                        }
                    }

                }
            }

            if (arr.isJsonNull() || arr.size() <= 0) {
                return null;
            } else {
                return arr;
            }

        } else {
            return null;
        }
    }

    public String getFormKey() {
        return formKey;
    }


    public RealmList<Form> getForms() {
        return forms;
    }

    public RealmList<Photo> getPhotos() {
        return photos;
    }

    public RealmList<Video> getVideos() {
        return videos;
    }

    public RealmList<Signature> getSignatures() {
        return signatures;
    }

    public RealmList<RealmArrayString> getEmailSentTos() {
        return emailSentTo;
    }

    public RealmList<RealmArrayDouble> getGeoCoordinates() {
        return geoCoordinates;
    }

    public String getNotations() {
        return notations;
    }

    public void setNotations(String notations) {
        this.notations = notations;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public void setExtendedData(String extendedData) {
        this.extendedData = extendedData;
    }

    public RecallResult getRecallResult() {
        return recallResult;
    }

    /**
     * Compares the createdAt strings parsed with the SDK date format, so an ascending sort puts
     * the oldest first. If either date fails to parse, the error is logged and the two count as
     * equal.
     */
    @Override
    public int compareTo(UploadTransaction other) {
        try {
            Date thisDate = Record360SDK.DATE_FORMAT.parse(getCreatedAt());
            Date otherDate = Record360SDK.DATE_FORMAT.parse(other.getCreatedAt());
            return thisDate.compareTo(otherDate);
        } catch (ParseException e) {
            Timber.e(e, "Error parsing dates");
        }

        return 0;
    }

}
