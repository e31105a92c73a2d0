/*
 * Declares the realmGet$/realmSet$ pair of each stored field of a Module, which its proxy ModuleProxy
 * implements.
 */
package io.realm;

/**
 * Declares the accessor pairs that carry a Module's stored values. Most values are boxed Integer,
 * Boolean or String settings. Four pairs handle single linked objects (cdwData, email, logicBranch
 * and tabBarItem), and four handle RealmList collections of related models. Every getter has a
 * setter of the same type, so an implementer must supply both halves of each pair.
 */
public interface ModuleRealmProxyInterface {
    /**
     * Integer and Boolean are boxed throughout this interface, so each of these values can be null
     * as well as a number or a flag.
     */
    public Integer realmGet$serverId();
    public void realmSet$serverId(Integer value);
    public String realmGet$moduleKey();
    public void realmSet$moduleKey(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$checkInLabel();
    public void realmSet$checkInLabel(String value);
    public String realmGet$moduleName();
    public void realmSet$moduleName(String value);
    public String realmGet$agreementUrl();
    public void realmSet$agreementUrl(String value);
    /**
     * The Boolean settings from isHome onward can each hold true, false or null, so a caller
     * cannot treat a missing value as false without checking.
     */
    public Boolean realmGet$isHome();
    public void realmSet$isHome(Boolean value);
    public Boolean realmGet$allowMultipleNotations();
    public void realmSet$allowMultipleNotations(Boolean value);
    public Boolean realmGet$signatureRequired();
    public void realmSet$signatureRequired(Boolean value);
    public Boolean realmGet$allowMultipleSignatures();
    public void realmSet$allowMultipleSignatures(Boolean value);
    public Boolean realmGet$onlyValidateOnUpload();
    public void realmSet$onlyValidateOnUpload(Boolean value);
    public String realmGet$assetAutocompleteUrl();
    public void realmSet$assetAutocompleteUrl(String value);
    public String realmGet$assetMappingDataUrl();
    public void realmSet$assetMappingDataUrl(String value);
    public String realmGet$emailAutocompleteUrl();
    public void realmSet$emailAutocompleteUrl(String value);
    public Boolean realmGet$showConfirmationDialog();
    public void realmSet$showConfirmationDialog(Boolean value);
    public Boolean realmGet$showCDW();
    public void realmSet$showCDW(Boolean value);
    public String realmGet$referenceEntryPrompt();
    public void realmSet$referenceEntryPrompt(String value);
    public String realmGet$referenceEntryDescription();
    public void realmSet$referenceEntryDescription(String value);
    /**
     * The two required counts are boxed Integer like serverId, so null is a possible value
     * distinct from zero.
     */
    public Integer realmGet$requiredPhotoCount();
    public void realmSet$requiredPhotoCount(Integer value);
    public Integer realmGet$requiredVideoCount();
    public void realmSet$requiredVideoCount(Integer value);
    public String realmGet$keyboardAutoCapitalizationType();
    public void realmSet$keyboardAutoCapitalizationType(String value);
    public Boolean realmGet$noSpacesAllowed();
    public void realmSet$noSpacesAllowed(Boolean value);
    public String realmGet$pdfTemplateId();
    public void realmSet$pdfTemplateId(String value);
    /**
     * From here on the types are other models: each getter returns one linked object or a
     * RealmList, and each setter takes the same type back.
     */
    public com.telvedex.sdk.model.CDWData realmGet$cdwData();
    public void realmSet$cdwData(com.telvedex.sdk.model.CDWData value);
    public com.telvedex.sdk.model.Email realmGet$email();
    public void realmSet$email(com.telvedex.sdk.model.Email value);
    public com.telvedex.sdk.model.LogicBranch realmGet$logicBranch();
    public void realmSet$logicBranch(com.telvedex.sdk.model.LogicBranch value);
    public com.telvedex.sdk.model.TabBarItem realmGet$tabBarItem();
    public void realmSet$tabBarItem(com.telvedex.sdk.model.TabBarItem value);
    /**
     * The four list pairs exchange a whole RealmList in one call; there are no per-element add or
     * remove methods here.
     */
    public RealmList<com.telvedex.sdk.model.Notation> realmGet$notations();
    public void realmSet$notations(RealmList<com.telvedex.sdk.model.Notation> value);
    public RealmList<com.telvedex.sdk.model.Instruction> realmGet$instructions();
    public void realmSet$instructions(RealmList<com.telvedex.sdk.model.Instruction> value);
    public RealmList<com.telvedex.sdk.model.FormControl> realmGet$formControls();
    public void realmSet$formControls(RealmList<com.telvedex.sdk.model.FormControl> value);
    public RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> realmGet$groupItemKeyNotations();
    public void realmSet$groupItemKeyNotations(RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> value);
}
