/*
 * Holds one module's settings as a Realm-persisted object: display labels, service links for
 * autocomplete and asset mapping, a PDF template reference, photo and video capture requirements,
 * and child lists of notations, instructions, form controls and group notations. Nullable Boolean
 * and Integer fields are read through getters that turn null into false or 0, so callers get plain
 * values whatever was stored. Each list setter copies any java.util.List into a fresh RealmList.
 * The notation getter returns those entries ordered by rank instead of in stored order.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * Realm persists every field below; the wrapper types let each value be stored as null, and the
 * Boolean and Integer getters read that null as false or 0.
 */
public class Module extends RealmObject {
    private String moduleKey;
    private Integer serverId;
    private String label;
    private String checkInLabel;
    private String moduleName;
    private String agreementUrl;
    /**
     * Read through isHome() and set through setIsHome, because the field name itself starts with
     * "is".
     */
    private Boolean isHome;
    private Boolean signatureRequired;
    private Boolean allowMultipleNotations;
    private Boolean allowMultipleSignatures;
    private Email email;
    /**
     * A null here reads as false through getOnlyValidateOnUpload.
     */
    private Boolean onlyValidateOnUpload;
    /**
     * Each of these four lists is replaced wholesale by its setter and stays null until that
     * setter runs.
     */
    private RealmList<Notation> notations;
    private RealmList<Instruction> instructions;
    private RealmList<FormControl> formControls;
    private RealmList<GroupItemKeyNotation> groupItemKeyNotations;
    private String assetAutocompleteUrl;
    private String assetMappingDataUrl;
    private String emailAutocompleteUrl;
    private LogicBranch logicBranch;
    /**
     * Stored as a plain string, not as a Realm link to a template object, so nothing here changes
     * if a template with this id is removed.
     */
    private String pdfTemplateId;
    /**
     * Null for either count reads as 0, meaning no photos or videos are required.
     */
    private Integer requiredPhotoCount;
    private Integer requiredVideoCount;
    private String referenceEntryDescription;
    private String referenceEntryPrompt;
    private String keyboardAutoCapitalizationType;
    private Boolean noSpacesAllowed;
    private Boolean showCDW;
    private CDWData cdwData;
    private Boolean showConfirmationDialog;
    
    private TabBarItem tabBarItem;

    /**
     * Realm needs a public no-argument constructor to build instances when reading stored objects.
     */
    public Module() {
    }
    
    /**
     * Returns a primitive, so a field never set (null) comes back as false instead of throwing on
     * unboxing.
     */
    public boolean getOnlyValidateOnUpload(){
        return onlyValidateOnUpload != null && onlyValidateOnUpload;
    }

    public void setOnlyValidateOnUpload(Boolean onlyValidateOnUpload) {
        this.onlyValidateOnUpload = onlyValidateOnUpload;
    }

    public void setAllowMultipleSignatures(Boolean allowMultipleSignatures) {
        this.allowMultipleSignatures = allowMultipleSignatures;
    }
    /**
     * Declared to return Boolean, yet it never returns null: an unset field yields false.
     */
    public Boolean getAllowMultipleSignatures() {
        return allowMultipleSignatures!=null?allowMultipleSignatures:false;
    }
    public void setReferenceEntryDescription(String referenceEntryDescription) {
        this.referenceEntryDescription = referenceEntryDescription;
    }

    public String getReferenceEntryDescription() {
        return referenceEntryDescription;
    }

    public void setReferenceEntryPrompt(String referenceEntryPrompt) {
        this.referenceEntryPrompt = referenceEntryPrompt;
    }

    public String getReferenceEntryPrompt() {
        return referenceEntryPrompt;
    }

    public String getKeyboardAutoCapitalizationType() {
        return keyboardAutoCapitalizationType;
    }

    public void setKeyboardAutoCapitalizationType(String keyboardAutoCapitalizationType) {
        this.keyboardAutoCapitalizationType = keyboardAutoCapitalizationType;
    }

    /**
     * Null counts as false, so spaces are allowed unless this was explicitly set to true.
     */
    public boolean getNoSpacesAllowed(){
        return noSpacesAllowed != null && noSpacesAllowed;
    }

    public void setNoSpacesAllowed(Boolean noSpacesAllowed) {
        this.noSpacesAllowed = noSpacesAllowed;
    }

    public void setShowCDW(Boolean showCDW) {
        this.showCDW = showCDW;
    }

    /**
     * Null reads as false. The CDW data below is returned as stored, whatever this flag says.
     */
    public boolean getShowCDW(){
        return showCDW!=null && showCDW;
    }

    public void setCdwData(CDWData cdwData) {
        this.cdwData = cdwData;
    }
    
    public CDWData getCdwData(){
        return cdwData;
    };

    public void setShowConfirmationDialog(Boolean showConfirmationDialog) {
        this.showConfirmationDialog = showConfirmationDialog;
    }
    /**
     * A null flag yields false.
     */
    public boolean getShowConfirmationDialog() {
        return (this.showConfirmationDialog!=null && this.showConfirmationDialog);
    }

    public String getPdfTemplateId() {
        return pdfTemplateId;
    }
    public void setPdfTemplateId(String pdfTemplateId) {
        this.pdfTemplateId = pdfTemplateId;
    }

    public String getModuleKey() {
        return this.moduleKey;
    }
    public void setModuleKey(String key) {
        this.moduleKey = key;
    }

    public Integer getServerId() {
        return this.serverId;
    }
    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCheckInLabel() {
        return checkInLabel;
    }

    public void setCheckInLabel(String checkInLabel) {
        this.checkInLabel = checkInLabel;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    /**
     * Null counts as false, so at most those modules explicitly set to true report as home.
     */
    public boolean isHome() {
        return isHome != null && isHome;
    }

    public void setIsHome(Boolean isHome) {
        this.isHome = isHome;
    }

    /**
     * Same null-as-false rule as the other flags, under a name without a get or is prefix.
     */
    public boolean allowMultipleNotations() {
        return allowMultipleNotations != null && allowMultipleNotations;
    }

    public void setAllowMultipleNotations(Boolean allowMultipleNotations) {
        this.allowMultipleNotations = allowMultipleNotations;
    }

    public boolean isSignatureRequired() {
        // Same null-as-false result as the other flags, spelled with an explicit booleanValue()
        // call.
        return signatureRequired == null ? false : signatureRequired.booleanValue();
    }

    public void setSignatureRequired(Boolean required) {
        this.signatureRequired = required;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public LogicBranch getLogicBranch() {
        return this.logicBranch;
    }

    public void setLogicBranch(LogicBranch branch) {
        this.logicBranch = branch;
    }

    public TabBarItem getTabBarItem() { return this.tabBarItem; }

    public void setTabBarItem(TabBarItem tabBarItem) { this.tabBarItem = tabBarItem; }

    /**
     * Returns the stored notations ordered ascending by each Notation's rank field, as a
     * RealmResults view. The list must be non-null here, so setNotations or stored data has to
     * have filled it first.
     */
    public RealmResults<Notation> getNotations() {
        return notations.sort("rank");
    }

    /**
     * Builds a new RealmList rather than keeping the caller's list, so later changes to the
     * argument do not reach this module. A null argument gives an empty list, never null. For
     * example, passing [a, b] twice leaves two entries, not four.
     */
    public void setNotations(List<Notation> notations) {
        this.notations = new RealmList<>();
        if (notations != null) {
            for (Notation notation:notations){
                this.notations.add(notation);
            }
        }
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this module's
     * instructions.
     */
    public RealmList<Instruction> getInstructions() {
        return instructions;
    }

    /**
     * Same copy rule as setNotations: null input leaves an empty list, and any earlier list is
     * discarded.
     */
    public void setInstructions(List<Instruction> instructions) {
        this.instructions = new RealmList<>();
        if (instructions != null) {
            for (Instruction instruction:instructions) {
                this.instructions.add(instruction);
            }
        }
    }

    /**
     * Returns the stored list object directly, in stored order, with no sorting.
     */
    public RealmList<FormControl> getFormControls() {
        return formControls;
    }

    /**
     * Replaces the controls with a copy of the argument, or with an empty list when the argument
     * is null.
     */
    public void setFormControls(List<FormControl> formControls) {
        this.formControls = new RealmList<>();
        if (formControls != null) {
            for (FormControl control:formControls) {
                this.formControls.add(control);
            }
        }
    }

    /**
     * Returns the stored list directly; it is null until the setter has run or stored data
     * supplied it.
     */
    public RealmList<GroupItemKeyNotation> getGroupItemKeyNotations() {
        return groupItemKeyNotations;
    }

    /**
     * Copies the elements one by one into a new RealmList; null yields an empty list.
     */
    public void setGroupItemKeyNotations(List<GroupItemKeyNotation> groupItemKeyNotations) {
        this.groupItemKeyNotations = new RealmList<>();
        if (groupItemKeyNotations != null) {
            for (GroupItemKeyNotation groupItemKeyNotation:groupItemKeyNotations) {
                this.groupItemKeyNotations.add(groupItemKeyNotation);
            }
        }
    }

    public String getAssetAutocompleteUrl() {
        return assetAutocompleteUrl;
    }

    public void setAssetAutocompleteUrl(String assetAutocompleteUrl) {
        this.assetAutocompleteUrl = assetAutocompleteUrl;
    }

    public String getAssetMappingDataUrl() {
        return assetMappingDataUrl;
    }

    public void setAssetMappingDataUrl(String assetMappingDataUrl) {
        this.assetMappingDataUrl = assetMappingDataUrl;
    }

    public String getEmailAutocompleteUrl() {
        return emailAutocompleteUrl;
    }

    public void setEmailAutocompleteUrl(String emailAutocompleteUrl) {
        this.emailAutocompleteUrl = emailAutocompleteUrl;
    }
    
    /**
     * Unboxes with 0 as the fallback. For example, a stored null gives 0 and a stored 3 gives 3.
     */
    public int getRequiredPhotoCount() {
        return requiredPhotoCount != null ? requiredPhotoCount : 0;
    }
    
    public void setRequiredPhotoCount(Integer count) {
        requiredPhotoCount = count;
    }
    
    /**
     * Same fallback as the photo count: null becomes 0.
     */
    public int getRequiredVideoCount() {
        return requiredVideoCount != null ? requiredVideoCount : 0;
    }
    
    public void setRequiredVideoCount(Integer count) {
        requiredVideoCount = count;
    }
}
