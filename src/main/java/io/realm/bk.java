/*
 * Declares realmGet$/realmSet$ pairs for twenty-two properties: eight Strings, ten RealmList
 * collections, three boxed Booleans and one RecallResult reference. It shares assetId, draftId,
 * photos, videos, signatures, coordinates and isCheckIn with bh, using the same types, so those
 * fields read the same way through either interface.
 */
package io.realm;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Video;

public interface bk {
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    public String realmGet$draftId();
    public void realmSet$draftId(String value);
    /**
     * createdAt is typed as a String, so any parsing or ordering of it is left to callers.
     */
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public RealmList<Photo> realmGet$photos();
    public void realmSet$photos(RealmList<Photo> value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
    public RealmList<Signature> realmGet$signatures();
    public void realmSet$signatures(RealmList<Signature> value);
    /**
     * bh names its matching list emailSentToList; both hold RealmArrayString elements.
     */
    public RealmList<RealmArrayString> realmGet$emailSentTo();
    public void realmSet$emailSentTo(RealmList<RealmArrayString> value);
    public RealmList<IdentityMedia> realmGet$identityMedias();
    public void realmSet$identityMedias(RealmList<IdentityMedia> value);
    public RealmList<Instruction> realmGet$instructions();
    public void realmSet$instructions(RealmList<Instruction> value);
    public RealmList<PdfForm> realmGet$pdfForms();
    public void realmSet$pdfForms(RealmList<PdfForm> value);
    public RealmList<Form> realmGet$forms();
    public void realmSet$forms(RealmList<Form> value);
    public String realmGet$referenceNumber();
    public void realmSet$referenceNumber(String value);
    public String realmGet$damageReferenceNumber();
    public void realmSet$damageReferenceNumber(String value);
    public String realmGet$licenses();
    public void realmSet$licenses(String value);
    /**
     * These three flags are boxed Booleans, so each may be null as well as true or false.
     */
    public Boolean realmGet$hasAcceptedCDW();
    public void realmSet$hasAcceptedCDW(Boolean value);
    public Boolean realmGet$hasNewDamage();
    public void realmSet$hasNewDamage(Boolean value);
    /**
     * A single linked object rather than a list, so the setter replaces the whole reference.
     */
    public RecallResult realmGet$recallResult();
    public void realmSet$recallResult(RecallResult value);
    public String realmGet$formKey();
    public void realmSet$formKey(String value);
    public String realmGet$currentModuleKey();
    public void realmSet$currentModuleKey(String value);
    /**
     * Uses the same RealmArrayString wrapper as emailSentTo.
     */
    public RealmList<RealmArrayString> realmGet$workflowModules();
    public void realmSet$workflowModules(RealmList<RealmArrayString> value);
    public RealmList<RealmArrayDouble> realmGet$coordinates();
    public void realmSet$coordinates(RealmList<RealmArrayDouble> value);
    public Boolean realmGet$isCheckIn();
    public void realmSet$isCheckIn(Boolean value);
}
