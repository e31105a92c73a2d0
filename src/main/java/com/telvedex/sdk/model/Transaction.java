/*
 * Persisted record of one inspection transaction, stored as a Realm object whose list fields are
 * created on first write rather than in the constructor. The add methods create their list lazily
 * before appending. The setters for workflow modules, coordinates and e-mail recipients clear and
 * refill any existing list, wrapping plain strings and doubles in single-value holder objects.
 * Getters return the live lists, which stay null until the matching adder or setter has run.
 * Check-in state is a nullable Boolean that can be read two ways, so each caller chooses how an
 * unset value counts.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class Transaction extends RealmObject {

    private String assetId;
    private RealmList<IdentityMedia> identityMedias;
    private String referenceNumber;
    private String damageReferenceNumber;
    private String createdAt;
    /**
     * Three states: true, false, or null when never set. The two boolean readers below resolve
     * null in opposite directions.
     */
    private Boolean isCheckIn;
    private Boolean hasNewDamage;
    private String licenses;
    private RealmList<RealmArrayDouble> coordinates; // long, lat
    private RealmList<RealmArrayString> emailSentTo;
    private RealmList<Photo> photos;
    private RealmList<Video> videos;
    private RealmList<Signature> signatures;
    private RealmList<Instruction> instructions;
    private RealmList<PdfForm> pdfForms;
    private RealmList<Form> forms;

    private RealmList<RealmArrayString> workflowModules;
    private String currentModuleKey;

    private String formKey;
    private Boolean hasAcceptedCDW;
    private String draftId;
    private RecallResult recallResult;

    public Transaction() {
    }

    public RealmList<RealmArrayString> getWorkflowModules() {
        return workflowModules;
    }

    /**
     * Reuses the existing list by clearing it instead of replacing it. A null or empty argument
     * leaves an empty list, not null, so the getter returns non-null after any call.
     */
    public void setWorkflowModules(List<String> workflowModules) {
        if (this.workflowModules != null) {
            this.workflowModules.clear();
        } else {
            this.workflowModules = new RealmList<>();
        }
        if (workflowModules != null && workflowModules.size() > 0) {
            for (String workflowModule : workflowModules) {
                this.workflowModules.add(new RealmArrayString(workflowModule));
            }
        }
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public Boolean hasAcceptedCDW() {
        return hasAcceptedCDW;
    }

    public void setHasAcceptedCDW(Boolean hasAcceptedCDW) {
        this.hasAcceptedCDW = hasAcceptedCDW;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getCurrentModuleKey() {
        return currentModuleKey;
    }

    public void setCurrentModuleKey(String currentModuleKey) {
        this.currentModuleKey = currentModuleKey;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public RealmList<IdentityMedia> getIdentityMedias() {
        return identityMedias;
    }

    /**
     * Creates the list on first use, so getIdentityMedias returns null until at least one item has
     * been added.
     */
    public void addIdentityMedia(IdentityMedia identityMedia) {
        if (this.identityMedias == null) {
            this.identityMedias = new RealmList<>();
        }
        this.identityMedias.add(identityMedia);
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getDamageReferenceNumber() {
        return damageReferenceNumber;
    }

    public void setDamageReferenceNumber(String damageReferenceNumber) {
        this.damageReferenceNumber = damageReferenceNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Takes no argument and stamps the current time in the SDK-wide date format. Calling it again
     * overwrites the earlier stamp.
     */
    public void setCreatedAt() {
        this.createdAt = Record360SDK.DATE_FORMAT.format(new Date());
    }

    public Boolean getCheckIn() {
        return isCheckIn;
    }

    /**
     * Treats an unset flag as true. With isCheckIn null this returns true, while isCheckIn() below
     * returns false.
     */
    public boolean isCheckInOrAddMedia() {
        return isCheckIn == null || isCheckIn;
    }

    /**
     * Treats an unset flag as false, the reverse of isCheckInOrAddMedia.
     */
    public boolean isCheckIn() {
        return isCheckIn != null && isCheckIn;
    }

    public void setCheckIn(Boolean checkIn) {
        isCheckIn = checkIn;
    }

    public Boolean hasNewDamage() {
        return hasNewDamage;
    }

    public void setHasNewDamage(Boolean hasNewDamage) {
        this.hasNewDamage = hasNewDamage;
    }

    public RealmList<RealmArrayDouble> getCoordinates() {
        return coordinates;
    }

    /**
     * Parameters arrive latitude first but are stored longitude first. For example,
     * setCoordinates(40.7, -74.0) leaves the list as [-74.0, 40.7].
     */
    public void setCoordinates(Double latitude, Double longitude){
        if (this.coordinates != null) {
            this.coordinates.clear();
        } else {
            this.coordinates = new RealmList<>();
        }
        this.coordinates.add(0, new RealmArrayDouble(longitude));
        this.coordinates.add(1, new RealmArrayDouble(latitude));
    }

    public RealmList<PdfForm> getPdfForms() {
        return pdfForms;
    }

    public void addPdfForm(PdfForm pdfForm) {
        if (this.pdfForms == null) {
            this.pdfForms = new RealmList<>();
        }
        pdfForms.add(pdfForm);
    }

    public RealmList<Form> getForms() {
        return forms;
    }

    public void addForm(Form form) {
        if (this.forms == null) {
            this.forms = new RealmList<>();
        }
        this.forms.add(form);
    }

    public String getLicenses() {
        return licenses;
    }

    public void setLicenses(String licenses) {
        this.licenses = licenses;
    }

    public RealmList<RealmArrayString> getEmailSentTo() {
        return emailSentTo;
    }

    /**
     * Same clear-or-create pattern as setWorkflowModules. It replaces every existing recipient,
     * and null or empty input leaves an empty list.
     */
    public void setEmailSentTo(List<String> emailSentTo) {
        if (this.emailSentTo != null) {
            this.emailSentTo.clear();
        } else {
            this.emailSentTo = new RealmList<>();
        }
        if (emailSentTo != null && emailSentTo.size() > 0) {
            for (String email : emailSentTo) {
                this.emailSentTo.add(new RealmArrayString(email));
            }
        }
    }

    /**
     * Merges recipients without duplicates when a list already exists. When no list exists, the
     * input is copied as given. Existing [a@x] plus incoming [a@x, b@x] gives [a@x, b@x].
     */
    public void addEmailSentTo(List<String> emailSentTo) {
        if (this.emailSentTo == null) {
            setEmailSentTo(emailSentTo);
        } else {
            for (String eMail : emailSentTo) {
                boolean inList = false;
                for (RealmArrayString email : this.emailSentTo) {
                    // Exact, case-sensitive match. Because additions go into the list being
                    // searched, a value repeated within the incoming list is also added only once.
                    if (email.getString().equals(eMail)) {
                        inList = true;
                        break;
                    }
                }
                if (!inList) {
                    this.emailSentTo.add(new RealmArrayString(eMail));
                }
            }
        }
    }

    /**
     * Adds the given holder objects themselves rather than wrapping new ones, unlike
     * setEmailSentTo, which builds fresh holders from strings.
     */
    public void copyEmailSentTo(List<RealmArrayString> emailSentTo) {
        if (this.emailSentTo != null) {
            this.emailSentTo.clear();
        } else {
            this.emailSentTo = new RealmList<>();
        }
        if (emailSentTo != null && emailSentTo.size() > 0) {
            this.emailSentTo.addAll(emailSentTo);
        }
    }

    public RealmList<Photo> getPhotos() {
        return photos;
    }

    public void addPhoto(Photo photo) {
        if (this.photos == null) {
            this.photos = new RealmList<>();
        }
        photos.add(photo);
    }

    public void removePhoto(Photo photo) {
        this.photos.remove(photo);
    }

    public void setRecallResult(RecallResult recallResult) {
        this.recallResult = recallResult;
    }

    public RecallResult getRecallResult() {
        return recallResult;
    }

    public RealmList<Video> getVideos() {
        return videos;
    }

    public void addVideo(Video video) {
        if (this.videos == null) {
            this.videos = new RealmList<>();
        }
        videos.add(video);
    }

    public void removeVideo(Video video) {
        this.videos.remove(video);
    }

    public RealmList<Signature> getSignatures() {
        return signatures;
    }

    /**
     * Replaces the list reference outright, with no clearing of the previous list.
     */
    public void setSignatures(RealmList<Signature> signatures) {
        this.signatures = signatures;
    }

    public void addSignature(Signature signature) {
        if (this.signatures == null) {
            this.signatures = new RealmList<>();
        }
        signatures.add(signature);
    }

    public void removeSignature(Signature signature) {
        this.signatures.remove(signature);
    }

    public RealmList<Instruction> getInstructions() {
        return instructions;
    }

    /**
     * Always builds a new list and drops the old reference, unlike the clear-and-refill setters
     * above. The argument is iterated directly.
     */
    public void setInstructions(List<Instruction> instructions) {
        this.instructions = new RealmList<>();
        for (Instruction instruction : instructions) {
            this.instructions.add(instruction);
        }
    }

}
