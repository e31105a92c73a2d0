package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ModuleProxy extends com.telvedex.sdk.model.Module
        implements RealmObjectProxy, ModuleRealmProxyInterface {

    static final class ModuleColumnInfo extends ColumnInfo {
        long serverIdIndex;
        long moduleKeyIndex;
        long labelIndex;
        long checkInLabelIndex;
        long moduleNameIndex;
        long agreementUrlIndex;
        long isHomeIndex;
        long allowMultipleNotationsIndex;
        long signatureRequiredIndex;
        long allowMultipleSignaturesIndex;
        long onlyValidateOnUploadIndex;
        long assetAutocompleteUrlIndex;
        long assetMappingDataUrlIndex;
        long emailAutocompleteUrlIndex;
        long showConfirmationDialogIndex;
        long showCDWIndex;
        long referenceEntryPromptIndex;
        long referenceEntryDescriptionIndex;
        long requiredPhotoCountIndex;
        long requiredVideoCountIndex;
        long keyboardAutoCapitalizationTypeIndex;
        long noSpacesAllowedIndex;
        long pdfTemplateIdIndex;
        long cdwDataIndex;
        long emailIndex;
        long logicBranchIndex;
        long tabBarItemIndex;
        long notationsIndex;
        long instructionsIndex;
        long formControlsIndex;
        long groupItemKeyNotationsIndex;

        ModuleColumnInfo(OsSchemaInfo schemaInfo) {
            super(31);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Module");
            this.serverIdIndex = addColumnDetails("serverId", objectSchemaInfo);
            this.moduleKeyIndex = addColumnDetails("moduleKey", objectSchemaInfo);
            this.labelIndex = addColumnDetails("label", objectSchemaInfo);
            this.checkInLabelIndex = addColumnDetails("checkInLabel", objectSchemaInfo);
            this.moduleNameIndex = addColumnDetails("moduleName", objectSchemaInfo);
            this.agreementUrlIndex = addColumnDetails("agreementUrl", objectSchemaInfo);
            this.isHomeIndex = addColumnDetails("isHome", objectSchemaInfo);
            this.allowMultipleNotationsIndex = addColumnDetails("allowMultipleNotations", objectSchemaInfo);
            this.signatureRequiredIndex = addColumnDetails("signatureRequired", objectSchemaInfo);
            this.allowMultipleSignaturesIndex = addColumnDetails("allowMultipleSignatures", objectSchemaInfo);
            this.onlyValidateOnUploadIndex = addColumnDetails("onlyValidateOnUpload", objectSchemaInfo);
            this.assetAutocompleteUrlIndex = addColumnDetails("assetAutocompleteUrl", objectSchemaInfo);
            this.assetMappingDataUrlIndex = addColumnDetails("assetMappingDataUrl", objectSchemaInfo);
            this.emailAutocompleteUrlIndex = addColumnDetails("emailAutocompleteUrl", objectSchemaInfo);
            this.showConfirmationDialogIndex = addColumnDetails("showConfirmationDialog", objectSchemaInfo);
            this.showCDWIndex = addColumnDetails("showCDW", objectSchemaInfo);
            this.referenceEntryPromptIndex = addColumnDetails("referenceEntryPrompt", objectSchemaInfo);
            this.referenceEntryDescriptionIndex = addColumnDetails("referenceEntryDescription", objectSchemaInfo);
            this.requiredPhotoCountIndex = addColumnDetails("requiredPhotoCount", objectSchemaInfo);
            this.requiredVideoCountIndex = addColumnDetails("requiredVideoCount", objectSchemaInfo);
            this.keyboardAutoCapitalizationTypeIndex = addColumnDetails("keyboardAutoCapitalizationType", objectSchemaInfo);
            this.noSpacesAllowedIndex = addColumnDetails("noSpacesAllowed", objectSchemaInfo);
            this.pdfTemplateIdIndex = addColumnDetails("pdfTemplateId", objectSchemaInfo);
            this.cdwDataIndex = addColumnDetails("cdwData", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", objectSchemaInfo);
            this.logicBranchIndex = addColumnDetails("logicBranch", objectSchemaInfo);
            this.tabBarItemIndex = addColumnDetails("tabBarItem", objectSchemaInfo);
            this.notationsIndex = addColumnDetails("notations", objectSchemaInfo);
            this.instructionsIndex = addColumnDetails("instructions", objectSchemaInfo);
            this.formControlsIndex = addColumnDetails("formControls", objectSchemaInfo);
            this.groupItemKeyNotationsIndex = addColumnDetails("groupItemKeyNotations", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ModuleColumnInfo src = (ModuleColumnInfo) rawSrc;
            final ModuleColumnInfo dst = (ModuleColumnInfo) rawDst;
            dst.serverIdIndex = src.serverIdIndex;
            dst.moduleKeyIndex = src.moduleKeyIndex;
            dst.labelIndex = src.labelIndex;
            dst.checkInLabelIndex = src.checkInLabelIndex;
            dst.moduleNameIndex = src.moduleNameIndex;
            dst.agreementUrlIndex = src.agreementUrlIndex;
            dst.isHomeIndex = src.isHomeIndex;
            dst.allowMultipleNotationsIndex = src.allowMultipleNotationsIndex;
            dst.signatureRequiredIndex = src.signatureRequiredIndex;
            dst.allowMultipleSignaturesIndex = src.allowMultipleSignaturesIndex;
            dst.onlyValidateOnUploadIndex = src.onlyValidateOnUploadIndex;
            dst.assetAutocompleteUrlIndex = src.assetAutocompleteUrlIndex;
            dst.assetMappingDataUrlIndex = src.assetMappingDataUrlIndex;
            dst.emailAutocompleteUrlIndex = src.emailAutocompleteUrlIndex;
            dst.showConfirmationDialogIndex = src.showConfirmationDialogIndex;
            dst.showCDWIndex = src.showCDWIndex;
            dst.referenceEntryPromptIndex = src.referenceEntryPromptIndex;
            dst.referenceEntryDescriptionIndex = src.referenceEntryDescriptionIndex;
            dst.requiredPhotoCountIndex = src.requiredPhotoCountIndex;
            dst.requiredVideoCountIndex = src.requiredVideoCountIndex;
            dst.keyboardAutoCapitalizationTypeIndex = src.keyboardAutoCapitalizationTypeIndex;
            dst.noSpacesAllowedIndex = src.noSpacesAllowedIndex;
            dst.pdfTemplateIdIndex = src.pdfTemplateIdIndex;
            dst.cdwDataIndex = src.cdwDataIndex;
            dst.emailIndex = src.emailIndex;
            dst.logicBranchIndex = src.logicBranchIndex;
            dst.tabBarItemIndex = src.tabBarItemIndex;
            dst.notationsIndex = src.notationsIndex;
            dst.instructionsIndex = src.instructionsIndex;
            dst.formControlsIndex = src.formControlsIndex;
            dst.groupItemKeyNotationsIndex = src.groupItemKeyNotationsIndex;
        }
    }

    private ModuleColumnInfo columnInfo;
    private ProxyState<com.telvedex.sdk.model.Module> proxyState;
    private RealmList<com.telvedex.sdk.model.Notation> notationsList;
    private RealmList<com.telvedex.sdk.model.Instruction> instructionsList;
    private RealmList<com.telvedex.sdk.model.FormControl> formControlsList;
    private RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> groupItemKeyNotationsList;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(31);
        fieldNames.add("serverId");
        fieldNames.add("moduleKey");
        fieldNames.add("label");
        fieldNames.add("checkInLabel");
        fieldNames.add("moduleName");
        fieldNames.add("agreementUrl");
        fieldNames.add("isHome");
        fieldNames.add("allowMultipleNotations");
        fieldNames.add("signatureRequired");
        fieldNames.add("allowMultipleSignatures");
        fieldNames.add("onlyValidateOnUpload");
        fieldNames.add("assetAutocompleteUrl");
        fieldNames.add("assetMappingDataUrl");
        fieldNames.add("emailAutocompleteUrl");
        fieldNames.add("showConfirmationDialog");
        fieldNames.add("showCDW");
        fieldNames.add("referenceEntryPrompt");
        fieldNames.add("referenceEntryDescription");
        fieldNames.add("requiredPhotoCount");
        fieldNames.add("requiredVideoCount");
        fieldNames.add("keyboardAutoCapitalizationType");
        fieldNames.add("noSpacesAllowed");
        fieldNames.add("pdfTemplateId");
        fieldNames.add("cdwData");
        fieldNames.add("email");
        fieldNames.add("logicBranch");
        fieldNames.add("tabBarItem");
        fieldNames.add("notations");
        fieldNames.add("instructions");
        fieldNames.add("formControls");
        fieldNames.add("groupItemKeyNotations");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ModuleProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ModuleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.telvedex.sdk.model.Module>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.serverIdIndex)) {
            return (java.lang.Integer) null;
        } else {
            return (int) proxyState.getRow$realm().getLong(columnInfo.serverIdIndex);
        }
    }

    @Override
    public void realmSet$serverId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.serverIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serverIdIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.serverIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$moduleKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.moduleKeyIndex);
    }

    @Override
    public void realmSet$moduleKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moduleKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.moduleKeyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.moduleKeyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.moduleKeyIndex, value);
            }
        }
    }

    @Override
    public String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.labelIndex);
    }

    @Override
    public void realmSet$label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.labelIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.labelIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.labelIndex, value);
            }
        }
    }

    @Override
    public String realmGet$checkInLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.checkInLabelIndex);
    }

    @Override
    public void realmSet$checkInLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.checkInLabelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.checkInLabelIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.checkInLabelIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.checkInLabelIndex, value);
            }
        }
    }

    @Override
    public String realmGet$moduleName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.moduleNameIndex);
    }

    @Override
    public void realmSet$moduleName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moduleNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.moduleNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.moduleNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.moduleNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$agreementUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.agreementUrlIndex);
    }

    @Override
    public void realmSet$agreementUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agreementUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.agreementUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.agreementUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.agreementUrlIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$isHome() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isHomeIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isHomeIndex);
        }
    }

    @Override
    public void realmSet$isHome(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isHomeIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isHomeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isHomeIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.isHomeIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$allowMultipleNotations() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allowMultipleNotationsIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowMultipleNotationsIndex);
        }
    }

    @Override
    public void realmSet$allowMultipleNotations(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allowMultipleNotationsIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.allowMultipleNotationsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.allowMultipleNotationsIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.allowMultipleNotationsIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$signatureRequired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.signatureRequiredIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.signatureRequiredIndex);
        }
    }

    @Override
    public void realmSet$signatureRequired(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signatureRequiredIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.signatureRequiredIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.signatureRequiredIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.signatureRequiredIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$allowMultipleSignatures() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allowMultipleSignaturesIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowMultipleSignaturesIndex);
        }
    }

    @Override
    public void realmSet$allowMultipleSignatures(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allowMultipleSignaturesIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.allowMultipleSignaturesIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.allowMultipleSignaturesIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.allowMultipleSignaturesIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$onlyValidateOnUpload() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.onlyValidateOnUploadIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.onlyValidateOnUploadIndex);
        }
    }

    @Override
    public void realmSet$onlyValidateOnUpload(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onlyValidateOnUploadIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.onlyValidateOnUploadIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.onlyValidateOnUploadIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.onlyValidateOnUploadIndex, value);
            }
        }
    }

    @Override
    public String realmGet$assetAutocompleteUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assetAutocompleteUrlIndex);
    }

    @Override
    public void realmSet$assetAutocompleteUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetAutocompleteUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assetAutocompleteUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.assetAutocompleteUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.assetAutocompleteUrlIndex, value);
            }
        }
    }

    @Override
    public String realmGet$assetMappingDataUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assetMappingDataUrlIndex);
    }

    @Override
    public void realmSet$assetMappingDataUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetMappingDataUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assetMappingDataUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.assetMappingDataUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.assetMappingDataUrlIndex, value);
            }
        }
    }

    @Override
    public String realmGet$emailAutocompleteUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailAutocompleteUrlIndex);
    }

    @Override
    public void realmSet$emailAutocompleteUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailAutocompleteUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailAutocompleteUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.emailAutocompleteUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.emailAutocompleteUrlIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$showConfirmationDialog() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.showConfirmationDialogIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showConfirmationDialogIndex);
        }
    }

    @Override
    public void realmSet$showConfirmationDialog(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showConfirmationDialogIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.showConfirmationDialogIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.showConfirmationDialogIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.showConfirmationDialogIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$showCDW() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.showCDWIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showCDWIndex);
        }
    }

    @Override
    public void realmSet$showCDW(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showCDWIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.showCDWIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.showCDWIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.showCDWIndex, value);
            }
        }
    }

    @Override
    public String realmGet$referenceEntryPrompt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referenceEntryPromptIndex);
    }

    @Override
    public void realmSet$referenceEntryPrompt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceEntryPromptIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.referenceEntryPromptIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.referenceEntryPromptIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.referenceEntryPromptIndex, value);
            }
        }
    }

    @Override
    public String realmGet$referenceEntryDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referenceEntryDescriptionIndex);
    }

    @Override
    public void realmSet$referenceEntryDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceEntryDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.referenceEntryDescriptionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.referenceEntryDescriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.referenceEntryDescriptionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$requiredPhotoCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.requiredPhotoCountIndex)) {
            return (java.lang.Integer) null;
        } else {
            return (int) proxyState.getRow$realm().getLong(columnInfo.requiredPhotoCountIndex);
        }
    }

    @Override
    public void realmSet$requiredPhotoCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requiredPhotoCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.requiredPhotoCountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.requiredPhotoCountIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.requiredPhotoCountIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$requiredVideoCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.requiredVideoCountIndex)) {
            return (java.lang.Integer) null;
        } else {
            return (int) proxyState.getRow$realm().getLong(columnInfo.requiredVideoCountIndex);
        }
    }

    @Override
    public void realmSet$requiredVideoCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requiredVideoCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.requiredVideoCountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.requiredVideoCountIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.requiredVideoCountIndex, value);
            }
        }
    }

    @Override
    public String realmGet$keyboardAutoCapitalizationType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyboardAutoCapitalizationTypeIndex);
    }

    @Override
    public void realmSet$keyboardAutoCapitalizationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyboardAutoCapitalizationTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.keyboardAutoCapitalizationTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.keyboardAutoCapitalizationTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.keyboardAutoCapitalizationTypeIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$noSpacesAllowed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.noSpacesAllowedIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.noSpacesAllowedIndex);
        }
    }

    @Override
    public void realmSet$noSpacesAllowed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noSpacesAllowedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.noSpacesAllowedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.noSpacesAllowedIndex);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.noSpacesAllowedIndex, value);
            }
        }
    }

    @Override
    public String realmGet$pdfTemplateId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pdfTemplateIdIndex);
    }

    @Override
    public void realmSet$pdfTemplateId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfTemplateIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pdfTemplateIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pdfTemplateIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pdfTemplateIdIndex, value);
            }
        }
    }

    @Override
    public com.telvedex.sdk.model.CDWData realmGet$cdwData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cdwDataIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.telvedex.sdk.model.CDWData.class, proxyState.getRow$realm().getLink(columnInfo.cdwDataIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$cdwData(com.telvedex.sdk.model.CDWData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("cdwData")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.cdwDataIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.cdwDataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.cdwDataIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.cdwDataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public com.telvedex.sdk.model.Email realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.emailIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.telvedex.sdk.model.Email.class, proxyState.getRow$realm().getLink(columnInfo.emailIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$email(com.telvedex.sdk.model.Email value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("email")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.emailIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.emailIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.emailIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.emailIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public com.telvedex.sdk.model.LogicBranch realmGet$logicBranch() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.logicBranchIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.telvedex.sdk.model.LogicBranch.class, proxyState.getRow$realm().getLink(columnInfo.logicBranchIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$logicBranch(com.telvedex.sdk.model.LogicBranch value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("logicBranch")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.logicBranchIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.logicBranchIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.logicBranchIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.logicBranchIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public com.telvedex.sdk.model.TabBarItem realmGet$tabBarItem() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.tabBarItemIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.telvedex.sdk.model.TabBarItem.class, proxyState.getRow$realm().getLink(columnInfo.tabBarItemIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$tabBarItem(com.telvedex.sdk.model.TabBarItem value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("tabBarItem")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.tabBarItemIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.tabBarItemIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.tabBarItemIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.tabBarItemIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<com.telvedex.sdk.model.Notation> realmGet$notations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (notationsList != null) {
            return notationsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notationsIndex);
            notationsList = new RealmList<com.telvedex.sdk.model.Notation>(com.telvedex.sdk.model.Notation.class, osList, proxyState.getRealm$realm());
            return notationsList;
        }
    }

    @Override
    public void realmSet$notations(RealmList<com.telvedex.sdk.model.Notation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("notations")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.telvedex.sdk.model.Notation> original = value;
                value = new RealmList<com.telvedex.sdk.model.Notation>();
                for (com.telvedex.sdk.model.Notation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.notationsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Notation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Notation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<com.telvedex.sdk.model.Instruction> realmGet$instructions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (instructionsList != null) {
            return instructionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.instructionsIndex);
            instructionsList = new RealmList<com.telvedex.sdk.model.Instruction>(com.telvedex.sdk.model.Instruction.class, osList, proxyState.getRealm$realm());
            return instructionsList;
        }
    }

    @Override
    public void realmSet$instructions(RealmList<com.telvedex.sdk.model.Instruction> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("instructions")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.telvedex.sdk.model.Instruction> original = value;
                value = new RealmList<com.telvedex.sdk.model.Instruction>();
                for (com.telvedex.sdk.model.Instruction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.instructionsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Instruction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Instruction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<com.telvedex.sdk.model.FormControl> realmGet$formControls() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (formControlsList != null) {
            return formControlsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formControlsIndex);
            formControlsList = new RealmList<com.telvedex.sdk.model.FormControl>(com.telvedex.sdk.model.FormControl.class, osList, proxyState.getRealm$realm());
            return formControlsList;
        }
    }

    @Override
    public void realmSet$formControls(RealmList<com.telvedex.sdk.model.FormControl> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("formControls")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.telvedex.sdk.model.FormControl> original = value;
                value = new RealmList<com.telvedex.sdk.model.FormControl>();
                for (com.telvedex.sdk.model.FormControl item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formControlsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.FormControl linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.FormControl linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> realmGet$groupItemKeyNotations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (groupItemKeyNotationsList != null) {
            return groupItemKeyNotationsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.groupItemKeyNotationsIndex);
            groupItemKeyNotationsList = new RealmList<com.telvedex.sdk.model.GroupItemKeyNotation>(com.telvedex.sdk.model.GroupItemKeyNotation.class, osList, proxyState.getRealm$realm());
            return groupItemKeyNotationsList;
        }
    }

    @Override
    public void realmSet$groupItemKeyNotations(RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("groupItemKeyNotations")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> original = value;
                value = new RealmList<com.telvedex.sdk.model.GroupItemKeyNotation>();
                for (com.telvedex.sdk.model.GroupItemKeyNotation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.groupItemKeyNotationsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.GroupItemKeyNotation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.GroupItemKeyNotation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Module", 31, 0);
        builder.addPersistedProperty("serverId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("moduleKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("label", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("checkInLabel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("moduleName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agreementUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isHome", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("allowMultipleNotations", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("signatureRequired", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("allowMultipleSignatures", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("onlyValidateOnUpload", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("assetAutocompleteUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assetMappingDataUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("emailAutocompleteUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("showConfirmationDialog", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("showCDW", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("referenceEntryPrompt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("referenceEntryDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("requiredPhotoCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("requiredVideoCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("keyboardAutoCapitalizationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("noSpacesAllowed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("pdfTemplateId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("cdwData", RealmFieldType.OBJECT, "CDWData");
        builder.addPersistedLinkProperty("email", RealmFieldType.OBJECT, "Email");
        builder.addPersistedLinkProperty("logicBranch", RealmFieldType.OBJECT, "LogicBranch");
        builder.addPersistedLinkProperty("tabBarItem", RealmFieldType.OBJECT, "TabBarItem");
        builder.addPersistedLinkProperty("notations", RealmFieldType.LIST, "Notation");
        builder.addPersistedLinkProperty("instructions", RealmFieldType.LIST, "Instruction");
        builder.addPersistedLinkProperty("formControls", RealmFieldType.LIST, "FormControl");
        builder.addPersistedLinkProperty("groupItemKeyNotations", RealmFieldType.LIST, "GroupItemKeyNotation");
        return builder.build();
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static ModuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ModuleColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "Module";
    }

    public static com.telvedex.sdk.model.Module copyOrUpdate(Realm realm, com.telvedex.sdk.model.Module object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Module) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static com.telvedex.sdk.model.Module copy(Realm realm, com.telvedex.sdk.model.Module newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Module) cachedRealmObject;
        } else {
            com.telvedex.sdk.model.Module realmObject = realm.createObjectInternal(com.telvedex.sdk.model.Module.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ModuleRealmProxyInterface realmObjectSource = (ModuleRealmProxyInterface) newObject;
            ModuleRealmProxyInterface realmObjectCopy = (ModuleRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$serverId(realmObjectSource.realmGet$serverId());
            realmObjectCopy.realmSet$moduleKey(realmObjectSource.realmGet$moduleKey());
            realmObjectCopy.realmSet$label(realmObjectSource.realmGet$label());
            realmObjectCopy.realmSet$checkInLabel(realmObjectSource.realmGet$checkInLabel());
            realmObjectCopy.realmSet$moduleName(realmObjectSource.realmGet$moduleName());
            realmObjectCopy.realmSet$agreementUrl(realmObjectSource.realmGet$agreementUrl());
            realmObjectCopy.realmSet$isHome(realmObjectSource.realmGet$isHome());
            realmObjectCopy.realmSet$allowMultipleNotations(realmObjectSource.realmGet$allowMultipleNotations());
            realmObjectCopy.realmSet$signatureRequired(realmObjectSource.realmGet$signatureRequired());
            realmObjectCopy.realmSet$allowMultipleSignatures(realmObjectSource.realmGet$allowMultipleSignatures());
            realmObjectCopy.realmSet$onlyValidateOnUpload(realmObjectSource.realmGet$onlyValidateOnUpload());
            realmObjectCopy.realmSet$assetAutocompleteUrl(realmObjectSource.realmGet$assetAutocompleteUrl());
            realmObjectCopy.realmSet$assetMappingDataUrl(realmObjectSource.realmGet$assetMappingDataUrl());
            realmObjectCopy.realmSet$emailAutocompleteUrl(realmObjectSource.realmGet$emailAutocompleteUrl());
            realmObjectCopy.realmSet$showConfirmationDialog(realmObjectSource.realmGet$showConfirmationDialog());
            realmObjectCopy.realmSet$showCDW(realmObjectSource.realmGet$showCDW());
            realmObjectCopy.realmSet$referenceEntryPrompt(realmObjectSource.realmGet$referenceEntryPrompt());
            realmObjectCopy.realmSet$referenceEntryDescription(realmObjectSource.realmGet$referenceEntryDescription());
            realmObjectCopy.realmSet$requiredPhotoCount(realmObjectSource.realmGet$requiredPhotoCount());
            realmObjectCopy.realmSet$requiredVideoCount(realmObjectSource.realmGet$requiredVideoCount());
            realmObjectCopy.realmSet$keyboardAutoCapitalizationType(realmObjectSource.realmGet$keyboardAutoCapitalizationType());
            realmObjectCopy.realmSet$noSpacesAllowed(realmObjectSource.realmGet$noSpacesAllowed());
            realmObjectCopy.realmSet$pdfTemplateId(realmObjectSource.realmGet$pdfTemplateId());

            com.telvedex.sdk.model.CDWData cdwDataObj = realmObjectSource.realmGet$cdwData();
            if (cdwDataObj == null) {
                realmObjectCopy.realmSet$cdwData(null);
            } else {
                com.telvedex.sdk.model.CDWData cachecdwData = (com.telvedex.sdk.model.CDWData) cache.get(cdwDataObj);
                if (cachecdwData != null) {
                    realmObjectCopy.realmSet$cdwData(cachecdwData);
                } else {
                    realmObjectCopy.realmSet$cdwData(CDWDataProxy.copyOrUpdate(realm, cdwDataObj, update, cache));
                }
            }

            com.telvedex.sdk.model.Email emailObj = realmObjectSource.realmGet$email();
            if (emailObj == null) {
                realmObjectCopy.realmSet$email(null);
            } else {
                com.telvedex.sdk.model.Email cacheemail = (com.telvedex.sdk.model.Email) cache.get(emailObj);
                if (cacheemail != null) {
                    realmObjectCopy.realmSet$email(cacheemail);
                } else {
                    realmObjectCopy.realmSet$email(EmailProxy.copyOrUpdate(realm, emailObj, update, cache));
                }
            }

            com.telvedex.sdk.model.LogicBranch logicBranchObj = realmObjectSource.realmGet$logicBranch();
            if (logicBranchObj == null) {
                realmObjectCopy.realmSet$logicBranch(null);
            } else {
                com.telvedex.sdk.model.LogicBranch cachelogicBranch = (com.telvedex.sdk.model.LogicBranch) cache.get(logicBranchObj);
                if (cachelogicBranch != null) {
                    realmObjectCopy.realmSet$logicBranch(cachelogicBranch);
                } else {
                    realmObjectCopy.realmSet$logicBranch(LogicBranchProxy.copyOrUpdate(realm, logicBranchObj, update, cache));
                }
            }

            com.telvedex.sdk.model.TabBarItem tabBarItemObj = realmObjectSource.realmGet$tabBarItem();
            if (tabBarItemObj == null) {
                realmObjectCopy.realmSet$tabBarItem(null);
            } else {
                com.telvedex.sdk.model.TabBarItem cachetabBarItem = (com.telvedex.sdk.model.TabBarItem) cache.get(tabBarItemObj);
                if (cachetabBarItem != null) {
                    realmObjectCopy.realmSet$tabBarItem(cachetabBarItem);
                } else {
                    realmObjectCopy.realmSet$tabBarItem(TabBarItemProxy.copyOrUpdate(realm, tabBarItemObj, update, cache));
                }
            }

            RealmList<com.telvedex.sdk.model.Notation> notationsList = realmObjectSource.realmGet$notations();
            if (notationsList != null) {
                RealmList<com.telvedex.sdk.model.Notation> notationsRealmList = realmObjectCopy.realmGet$notations();
                notationsRealmList.clear();
                for (int i = 0; i < notationsList.size(); i++) {
                    com.telvedex.sdk.model.Notation notationsItem = notationsList.get(i);
                    com.telvedex.sdk.model.Notation cachenotations = (com.telvedex.sdk.model.Notation) cache.get(notationsItem);
                    if (cachenotations != null) {
                        notationsRealmList.add(cachenotations);
                    } else {
                        notationsRealmList.add(NotationProxy.copyOrUpdate(realm, notationsItem, update, cache));
                    }
                }
            }

            RealmList<com.telvedex.sdk.model.Instruction> instructionsList = realmObjectSource.realmGet$instructions();
            if (instructionsList != null) {
                RealmList<com.telvedex.sdk.model.Instruction> instructionsRealmList = realmObjectCopy.realmGet$instructions();
                instructionsRealmList.clear();
                for (int i = 0; i < instructionsList.size(); i++) {
                    com.telvedex.sdk.model.Instruction instructionsItem = instructionsList.get(i);
                    com.telvedex.sdk.model.Instruction cacheinstructions = (com.telvedex.sdk.model.Instruction) cache.get(instructionsItem);
                    if (cacheinstructions != null) {
                        instructionsRealmList.add(cacheinstructions);
                    } else {
                        instructionsRealmList.add(InstructionProxy.copyOrUpdate(realm, instructionsItem, update, cache));
                    }
                }
            }

            RealmList<com.telvedex.sdk.model.FormControl> formControlsList = realmObjectSource.realmGet$formControls();
            if (formControlsList != null) {
                RealmList<com.telvedex.sdk.model.FormControl> formControlsRealmList = realmObjectCopy.realmGet$formControls();
                formControlsRealmList.clear();
                for (int i = 0; i < formControlsList.size(); i++) {
                    com.telvedex.sdk.model.FormControl formControlsItem = formControlsList.get(i);
                    com.telvedex.sdk.model.FormControl cacheformControls = (com.telvedex.sdk.model.FormControl) cache.get(formControlsItem);
                    if (cacheformControls != null) {
                        formControlsRealmList.add(cacheformControls);
                    } else {
                        formControlsRealmList.add(FormControlProxy.copyOrUpdate(realm, formControlsItem, update, cache));
                    }
                }
            }

            RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> groupItemKeyNotationsList = realmObjectSource.realmGet$groupItemKeyNotations();
            if (groupItemKeyNotationsList != null) {
                RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> groupItemKeyNotationsRealmList = realmObjectCopy.realmGet$groupItemKeyNotations();
                groupItemKeyNotationsRealmList.clear();
                for (int i = 0; i < groupItemKeyNotationsList.size(); i++) {
                    com.telvedex.sdk.model.GroupItemKeyNotation groupItemKeyNotationsItem = groupItemKeyNotationsList.get(i);
                    com.telvedex.sdk.model.GroupItemKeyNotation cachegroupItemKeyNotations = (com.telvedex.sdk.model.GroupItemKeyNotation) cache.get(groupItemKeyNotationsItem);
                    if (cachegroupItemKeyNotations != null) {
                        groupItemKeyNotationsRealmList.add(cachegroupItemKeyNotations);
                    } else {
                        groupItemKeyNotationsRealmList.add(GroupItemKeyNotationProxy.copyOrUpdate(realm, groupItemKeyNotationsItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    public static long insert(Realm realm, com.telvedex.sdk.model.Module object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.Module.class);
        long tableNativePtr = table.getNativePtr();
        ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Module.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Number realmGet$serverId = ((ModuleRealmProxyInterface) object).realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId.longValue(), false);
        }
        String realmGet$moduleKey = ((ModuleRealmProxyInterface) object).realmGet$moduleKey();
        if (realmGet$moduleKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleKeyIndex, rowIndex, realmGet$moduleKey, false);
        }
        String realmGet$label = ((ModuleRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$checkInLabel = ((ModuleRealmProxyInterface) object).realmGet$checkInLabel();
        if (realmGet$checkInLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checkInLabelIndex, rowIndex, realmGet$checkInLabel, false);
        }
        String realmGet$moduleName = ((ModuleRealmProxyInterface) object).realmGet$moduleName();
        if (realmGet$moduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleNameIndex, rowIndex, realmGet$moduleName, false);
        }
        String realmGet$agreementUrl = ((ModuleRealmProxyInterface) object).realmGet$agreementUrl();
        if (realmGet$agreementUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agreementUrlIndex, rowIndex, realmGet$agreementUrl, false);
        }
        Boolean realmGet$isHome = ((ModuleRealmProxyInterface) object).realmGet$isHome();
        if (realmGet$isHome != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHomeIndex, rowIndex, realmGet$isHome, false);
        }
        Boolean realmGet$allowMultipleNotations = ((ModuleRealmProxyInterface) object).realmGet$allowMultipleNotations();
        if (realmGet$allowMultipleNotations != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowMultipleNotationsIndex, rowIndex, realmGet$allowMultipleNotations, false);
        }
        Boolean realmGet$signatureRequired = ((ModuleRealmProxyInterface) object).realmGet$signatureRequired();
        if (realmGet$signatureRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.signatureRequiredIndex, rowIndex, realmGet$signatureRequired, false);
        }
        Boolean realmGet$allowMultipleSignatures = ((ModuleRealmProxyInterface) object).realmGet$allowMultipleSignatures();
        if (realmGet$allowMultipleSignatures != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowMultipleSignaturesIndex, rowIndex, realmGet$allowMultipleSignatures, false);
        }
        Boolean realmGet$onlyValidateOnUpload = ((ModuleRealmProxyInterface) object).realmGet$onlyValidateOnUpload();
        if (realmGet$onlyValidateOnUpload != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.onlyValidateOnUploadIndex, rowIndex, realmGet$onlyValidateOnUpload, false);
        }
        String realmGet$assetAutocompleteUrl = ((ModuleRealmProxyInterface) object).realmGet$assetAutocompleteUrl();
        if (realmGet$assetAutocompleteUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetAutocompleteUrlIndex, rowIndex, realmGet$assetAutocompleteUrl, false);
        }
        String realmGet$assetMappingDataUrl = ((ModuleRealmProxyInterface) object).realmGet$assetMappingDataUrl();
        if (realmGet$assetMappingDataUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetMappingDataUrlIndex, rowIndex, realmGet$assetMappingDataUrl, false);
        }
        String realmGet$emailAutocompleteUrl = ((ModuleRealmProxyInterface) object).realmGet$emailAutocompleteUrl();
        if (realmGet$emailAutocompleteUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailAutocompleteUrlIndex, rowIndex, realmGet$emailAutocompleteUrl, false);
        }
        Boolean realmGet$showConfirmationDialog = ((ModuleRealmProxyInterface) object).realmGet$showConfirmationDialog();
        if (realmGet$showConfirmationDialog != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showConfirmationDialogIndex, rowIndex, realmGet$showConfirmationDialog, false);
        }
        Boolean realmGet$showCDW = ((ModuleRealmProxyInterface) object).realmGet$showCDW();
        if (realmGet$showCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showCDWIndex, rowIndex, realmGet$showCDW, false);
        }
        String realmGet$referenceEntryPrompt = ((ModuleRealmProxyInterface) object).realmGet$referenceEntryPrompt();
        if (realmGet$referenceEntryPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceEntryPromptIndex, rowIndex, realmGet$referenceEntryPrompt, false);
        }
        String realmGet$referenceEntryDescription = ((ModuleRealmProxyInterface) object).realmGet$referenceEntryDescription();
        if (realmGet$referenceEntryDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceEntryDescriptionIndex, rowIndex, realmGet$referenceEntryDescription, false);
        }
        Number realmGet$requiredPhotoCount = ((ModuleRealmProxyInterface) object).realmGet$requiredPhotoCount();
        if (realmGet$requiredPhotoCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.requiredPhotoCountIndex, rowIndex, realmGet$requiredPhotoCount.longValue(), false);
        }
        Number realmGet$requiredVideoCount = ((ModuleRealmProxyInterface) object).realmGet$requiredVideoCount();
        if (realmGet$requiredVideoCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.requiredVideoCountIndex, rowIndex, realmGet$requiredVideoCount.longValue(), false);
        }
        String realmGet$keyboardAutoCapitalizationType = ((ModuleRealmProxyInterface) object).realmGet$keyboardAutoCapitalizationType();
        if (realmGet$keyboardAutoCapitalizationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyboardAutoCapitalizationTypeIndex, rowIndex, realmGet$keyboardAutoCapitalizationType, false);
        }
        Boolean realmGet$noSpacesAllowed = ((ModuleRealmProxyInterface) object).realmGet$noSpacesAllowed();
        if (realmGet$noSpacesAllowed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.noSpacesAllowedIndex, rowIndex, realmGet$noSpacesAllowed, false);
        }
        String realmGet$pdfTemplateId = ((ModuleRealmProxyInterface) object).realmGet$pdfTemplateId();
        if (realmGet$pdfTemplateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfTemplateIdIndex, rowIndex, realmGet$pdfTemplateId, false);
        }

        com.telvedex.sdk.model.CDWData cdwDataObj = ((ModuleRealmProxyInterface) object).realmGet$cdwData();
        if (cdwDataObj != null) {
            Long cachecdwData = cache.get(cdwDataObj);
            if (cachecdwData == null) {
                cachecdwData = CDWDataProxy.insert(realm, cdwDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cdwDataIndex, rowIndex, cachecdwData, false);
        }

        com.telvedex.sdk.model.Email emailObj = ((ModuleRealmProxyInterface) object).realmGet$email();
        if (emailObj != null) {
            Long cacheemail = cache.get(emailObj);
            if (cacheemail == null) {
                cacheemail = EmailProxy.insert(realm, emailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.emailIndex, rowIndex, cacheemail, false);
        }

        com.telvedex.sdk.model.LogicBranch logicBranchObj = ((ModuleRealmProxyInterface) object).realmGet$logicBranch();
        if (logicBranchObj != null) {
            Long cachelogicBranch = cache.get(logicBranchObj);
            if (cachelogicBranch == null) {
                cachelogicBranch = LogicBranchProxy.insert(realm, logicBranchObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.logicBranchIndex, rowIndex, cachelogicBranch, false);
        }

        com.telvedex.sdk.model.TabBarItem tabBarItemObj = ((ModuleRealmProxyInterface) object).realmGet$tabBarItem();
        if (tabBarItemObj != null) {
            Long cachetabBarItem = cache.get(tabBarItemObj);
            if (cachetabBarItem == null) {
                cachetabBarItem = TabBarItemProxy.insert(realm, tabBarItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tabBarItemIndex, rowIndex, cachetabBarItem, false);
        }

        RealmList<com.telvedex.sdk.model.Notation> notationsList = ((ModuleRealmProxyInterface) object).realmGet$notations();
        if (notationsList != null) {
            OsList notationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notationsIndex);
            for (com.telvedex.sdk.model.Notation notationsItem : notationsList) {
                Long cacheItemIndexnotations = cache.get(notationsItem);
                if (cacheItemIndexnotations == null) {
                    cacheItemIndexnotations = NotationProxy.insert(realm, notationsItem, cache);
                }
                notationsOsList.addRow(cacheItemIndexnotations);
            }
        }

        RealmList<com.telvedex.sdk.model.Instruction> instructionsList = ((ModuleRealmProxyInterface) object).realmGet$instructions();
        if (instructionsList != null) {
            OsList instructionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.instructionsIndex);
            for (com.telvedex.sdk.model.Instruction instructionsItem : instructionsList) {
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = InstructionProxy.insert(realm, instructionsItem, cache);
                }
                instructionsOsList.addRow(cacheItemIndexinstructions);
            }
        }

        RealmList<com.telvedex.sdk.model.FormControl> formControlsList = ((ModuleRealmProxyInterface) object).realmGet$formControls();
        if (formControlsList != null) {
            OsList formControlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formControlsIndex);
            for (com.telvedex.sdk.model.FormControl formControlsItem : formControlsList) {
                Long cacheItemIndexformControls = cache.get(formControlsItem);
                if (cacheItemIndexformControls == null) {
                    cacheItemIndexformControls = FormControlProxy.insert(realm, formControlsItem, cache);
                }
                formControlsOsList.addRow(cacheItemIndexformControls);
            }
        }

        RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> groupItemKeyNotationsList = ((ModuleRealmProxyInterface) object).realmGet$groupItemKeyNotations();
        if (groupItemKeyNotationsList != null) {
            OsList groupItemKeyNotationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupItemKeyNotationsIndex);
            for (com.telvedex.sdk.model.GroupItemKeyNotation groupItemKeyNotationsItem : groupItemKeyNotationsList) {
                Long cacheItemIndexgroupItemKeyNotations = cache.get(groupItemKeyNotationsItem);
                if (cacheItemIndexgroupItemKeyNotations == null) {
                    cacheItemIndexgroupItemKeyNotations = GroupItemKeyNotationProxy.insert(realm, groupItemKeyNotationsItem, cache);
                }
                groupItemKeyNotationsOsList.addRow(cacheItemIndexgroupItemKeyNotations);
            }
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.telvedex.sdk.model.Module object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.Module.class);
        long tableNativePtr = table.getNativePtr();
        ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Module.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Number realmGet$serverId = ((ModuleRealmProxyInterface) object).realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdIndex, rowIndex, false);
        }
        String realmGet$moduleKey = ((ModuleRealmProxyInterface) object).realmGet$moduleKey();
        if (realmGet$moduleKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleKeyIndex, rowIndex, realmGet$moduleKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moduleKeyIndex, rowIndex, false);
        }
        String realmGet$label = ((ModuleRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
        }
        String realmGet$checkInLabel = ((ModuleRealmProxyInterface) object).realmGet$checkInLabel();
        if (realmGet$checkInLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checkInLabelIndex, rowIndex, realmGet$checkInLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checkInLabelIndex, rowIndex, false);
        }
        String realmGet$moduleName = ((ModuleRealmProxyInterface) object).realmGet$moduleName();
        if (realmGet$moduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleNameIndex, rowIndex, realmGet$moduleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moduleNameIndex, rowIndex, false);
        }
        String realmGet$agreementUrl = ((ModuleRealmProxyInterface) object).realmGet$agreementUrl();
        if (realmGet$agreementUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agreementUrlIndex, rowIndex, realmGet$agreementUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agreementUrlIndex, rowIndex, false);
        }
        Boolean realmGet$isHome = ((ModuleRealmProxyInterface) object).realmGet$isHome();
        if (realmGet$isHome != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHomeIndex, rowIndex, realmGet$isHome, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isHomeIndex, rowIndex, false);
        }
        Boolean realmGet$allowMultipleNotations = ((ModuleRealmProxyInterface) object).realmGet$allowMultipleNotations();
        if (realmGet$allowMultipleNotations != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowMultipleNotationsIndex, rowIndex, realmGet$allowMultipleNotations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allowMultipleNotationsIndex, rowIndex, false);
        }
        Boolean realmGet$signatureRequired = ((ModuleRealmProxyInterface) object).realmGet$signatureRequired();
        if (realmGet$signatureRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.signatureRequiredIndex, rowIndex, realmGet$signatureRequired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signatureRequiredIndex, rowIndex, false);
        }
        Boolean realmGet$allowMultipleSignatures = ((ModuleRealmProxyInterface) object).realmGet$allowMultipleSignatures();
        if (realmGet$allowMultipleSignatures != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowMultipleSignaturesIndex, rowIndex, realmGet$allowMultipleSignatures, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allowMultipleSignaturesIndex, rowIndex, false);
        }
        Boolean realmGet$onlyValidateOnUpload = ((ModuleRealmProxyInterface) object).realmGet$onlyValidateOnUpload();
        if (realmGet$onlyValidateOnUpload != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.onlyValidateOnUploadIndex, rowIndex, realmGet$onlyValidateOnUpload, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlyValidateOnUploadIndex, rowIndex, false);
        }
        String realmGet$assetAutocompleteUrl = ((ModuleRealmProxyInterface) object).realmGet$assetAutocompleteUrl();
        if (realmGet$assetAutocompleteUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetAutocompleteUrlIndex, rowIndex, realmGet$assetAutocompleteUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetAutocompleteUrlIndex, rowIndex, false);
        }
        String realmGet$assetMappingDataUrl = ((ModuleRealmProxyInterface) object).realmGet$assetMappingDataUrl();
        if (realmGet$assetMappingDataUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetMappingDataUrlIndex, rowIndex, realmGet$assetMappingDataUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetMappingDataUrlIndex, rowIndex, false);
        }
        String realmGet$emailAutocompleteUrl = ((ModuleRealmProxyInterface) object).realmGet$emailAutocompleteUrl();
        if (realmGet$emailAutocompleteUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailAutocompleteUrlIndex, rowIndex, realmGet$emailAutocompleteUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailAutocompleteUrlIndex, rowIndex, false);
        }
        Boolean realmGet$showConfirmationDialog = ((ModuleRealmProxyInterface) object).realmGet$showConfirmationDialog();
        if (realmGet$showConfirmationDialog != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showConfirmationDialogIndex, rowIndex, realmGet$showConfirmationDialog, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showConfirmationDialogIndex, rowIndex, false);
        }
        Boolean realmGet$showCDW = ((ModuleRealmProxyInterface) object).realmGet$showCDW();
        if (realmGet$showCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showCDWIndex, rowIndex, realmGet$showCDW, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showCDWIndex, rowIndex, false);
        }
        String realmGet$referenceEntryPrompt = ((ModuleRealmProxyInterface) object).realmGet$referenceEntryPrompt();
        if (realmGet$referenceEntryPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceEntryPromptIndex, rowIndex, realmGet$referenceEntryPrompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceEntryPromptIndex, rowIndex, false);
        }
        String realmGet$referenceEntryDescription = ((ModuleRealmProxyInterface) object).realmGet$referenceEntryDescription();
        if (realmGet$referenceEntryDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceEntryDescriptionIndex, rowIndex, realmGet$referenceEntryDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceEntryDescriptionIndex, rowIndex, false);
        }
        Number realmGet$requiredPhotoCount = ((ModuleRealmProxyInterface) object).realmGet$requiredPhotoCount();
        if (realmGet$requiredPhotoCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.requiredPhotoCountIndex, rowIndex, realmGet$requiredPhotoCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requiredPhotoCountIndex, rowIndex, false);
        }
        Number realmGet$requiredVideoCount = ((ModuleRealmProxyInterface) object).realmGet$requiredVideoCount();
        if (realmGet$requiredVideoCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.requiredVideoCountIndex, rowIndex, realmGet$requiredVideoCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requiredVideoCountIndex, rowIndex, false);
        }
        String realmGet$keyboardAutoCapitalizationType = ((ModuleRealmProxyInterface) object).realmGet$keyboardAutoCapitalizationType();
        if (realmGet$keyboardAutoCapitalizationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyboardAutoCapitalizationTypeIndex, rowIndex, realmGet$keyboardAutoCapitalizationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyboardAutoCapitalizationTypeIndex, rowIndex, false);
        }
        Boolean realmGet$noSpacesAllowed = ((ModuleRealmProxyInterface) object).realmGet$noSpacesAllowed();
        if (realmGet$noSpacesAllowed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.noSpacesAllowedIndex, rowIndex, realmGet$noSpacesAllowed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noSpacesAllowedIndex, rowIndex, false);
        }
        String realmGet$pdfTemplateId = ((ModuleRealmProxyInterface) object).realmGet$pdfTemplateId();
        if (realmGet$pdfTemplateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfTemplateIdIndex, rowIndex, realmGet$pdfTemplateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfTemplateIdIndex, rowIndex, false);
        }

        com.telvedex.sdk.model.CDWData cdwDataObj = ((ModuleRealmProxyInterface) object).realmGet$cdwData();
        if (cdwDataObj != null) {
            Long cachecdwData = cache.get(cdwDataObj);
            if (cachecdwData == null) {
                cachecdwData = CDWDataProxy.insertOrUpdate(realm, cdwDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cdwDataIndex, rowIndex, cachecdwData, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cdwDataIndex, rowIndex);
        }

        com.telvedex.sdk.model.Email emailObj = ((ModuleRealmProxyInterface) object).realmGet$email();
        if (emailObj != null) {
            Long cacheemail = cache.get(emailObj);
            if (cacheemail == null) {
                cacheemail = EmailProxy.insertOrUpdate(realm, emailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.emailIndex, rowIndex, cacheemail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.emailIndex, rowIndex);
        }

        com.telvedex.sdk.model.LogicBranch logicBranchObj = ((ModuleRealmProxyInterface) object).realmGet$logicBranch();
        if (logicBranchObj != null) {
            Long cachelogicBranch = cache.get(logicBranchObj);
            if (cachelogicBranch == null) {
                cachelogicBranch = LogicBranchProxy.insertOrUpdate(realm, logicBranchObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.logicBranchIndex, rowIndex, cachelogicBranch, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.logicBranchIndex, rowIndex);
        }

        com.telvedex.sdk.model.TabBarItem tabBarItemObj = ((ModuleRealmProxyInterface) object).realmGet$tabBarItem();
        if (tabBarItemObj != null) {
            Long cachetabBarItem = cache.get(tabBarItemObj);
            if (cachetabBarItem == null) {
                cachetabBarItem = TabBarItemProxy.insertOrUpdate(realm, tabBarItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tabBarItemIndex, rowIndex, cachetabBarItem, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tabBarItemIndex, rowIndex);
        }

        OsList notationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.notationsIndex);
        RealmList<com.telvedex.sdk.model.Notation> notationsList = ((ModuleRealmProxyInterface) object).realmGet$notations();
        if (notationsList != null && notationsList.size() == notationsOsList.size()) {
            int objectsCount = notationsList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.telvedex.sdk.model.Notation notationsItem = notationsList.get(i);
                Long cacheItemIndexnotations = cache.get(notationsItem);
                if (cacheItemIndexnotations == null) {
                    cacheItemIndexnotations = NotationProxy.insertOrUpdate(realm, notationsItem, cache);
                }
                notationsOsList.setRow(i, cacheItemIndexnotations);
            }
        } else {
            notationsOsList.removeAll();
            if (notationsList != null) {
                for (com.telvedex.sdk.model.Notation notationsItem : notationsList) {
                    Long cacheItemIndexnotations = cache.get(notationsItem);
                    if (cacheItemIndexnotations == null) {
                        cacheItemIndexnotations = NotationProxy.insertOrUpdate(realm, notationsItem, cache);
                    }
                    notationsOsList.addRow(cacheItemIndexnotations);
                }
            }
        }

        OsList instructionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.instructionsIndex);
        RealmList<com.telvedex.sdk.model.Instruction> instructionsList = ((ModuleRealmProxyInterface) object).realmGet$instructions();
        if (instructionsList != null && instructionsList.size() == instructionsOsList.size()) {
            int objectsCount = instructionsList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.telvedex.sdk.model.Instruction instructionsItem = instructionsList.get(i);
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = InstructionProxy.insertOrUpdate(realm, instructionsItem, cache);
                }
                instructionsOsList.setRow(i, cacheItemIndexinstructions);
            }
        } else {
            instructionsOsList.removeAll();
            if (instructionsList != null) {
                for (com.telvedex.sdk.model.Instruction instructionsItem : instructionsList) {
                    Long cacheItemIndexinstructions = cache.get(instructionsItem);
                    if (cacheItemIndexinstructions == null) {
                        cacheItemIndexinstructions = InstructionProxy.insertOrUpdate(realm, instructionsItem, cache);
                    }
                    instructionsOsList.addRow(cacheItemIndexinstructions);
                }
            }
        }

        OsList formControlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formControlsIndex);
        RealmList<com.telvedex.sdk.model.FormControl> formControlsList = ((ModuleRealmProxyInterface) object).realmGet$formControls();
        if (formControlsList != null && formControlsList.size() == formControlsOsList.size()) {
            int objectsCount = formControlsList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.telvedex.sdk.model.FormControl formControlsItem = formControlsList.get(i);
                Long cacheItemIndexformControls = cache.get(formControlsItem);
                if (cacheItemIndexformControls == null) {
                    cacheItemIndexformControls = FormControlProxy.insertOrUpdate(realm, formControlsItem, cache);
                }
                formControlsOsList.setRow(i, cacheItemIndexformControls);
            }
        } else {
            formControlsOsList.removeAll();
            if (formControlsList != null) {
                for (com.telvedex.sdk.model.FormControl formControlsItem : formControlsList) {
                    Long cacheItemIndexformControls = cache.get(formControlsItem);
                    if (cacheItemIndexformControls == null) {
                        cacheItemIndexformControls = FormControlProxy.insertOrUpdate(realm, formControlsItem, cache);
                    }
                    formControlsOsList.addRow(cacheItemIndexformControls);
                }
            }
        }

        OsList groupItemKeyNotationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupItemKeyNotationsIndex);
        RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> groupItemKeyNotationsList = ((ModuleRealmProxyInterface) object).realmGet$groupItemKeyNotations();
        if (groupItemKeyNotationsList != null && groupItemKeyNotationsList.size() == groupItemKeyNotationsOsList.size()) {
            int objectsCount = groupItemKeyNotationsList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.telvedex.sdk.model.GroupItemKeyNotation groupItemKeyNotationsItem = groupItemKeyNotationsList.get(i);
                Long cacheItemIndexgroupItemKeyNotations = cache.get(groupItemKeyNotationsItem);
                if (cacheItemIndexgroupItemKeyNotations == null) {
                    cacheItemIndexgroupItemKeyNotations = GroupItemKeyNotationProxy.insertOrUpdate(realm, groupItemKeyNotationsItem, cache);
                }
                groupItemKeyNotationsOsList.setRow(i, cacheItemIndexgroupItemKeyNotations);
            }
        } else {
            groupItemKeyNotationsOsList.removeAll();
            if (groupItemKeyNotationsList != null) {
                for (com.telvedex.sdk.model.GroupItemKeyNotation groupItemKeyNotationsItem : groupItemKeyNotationsList) {
                    Long cacheItemIndexgroupItemKeyNotations = cache.get(groupItemKeyNotationsItem);
                    if (cacheItemIndexgroupItemKeyNotations == null) {
                        cacheItemIndexgroupItemKeyNotations = GroupItemKeyNotationProxy.insertOrUpdate(realm, groupItemKeyNotationsItem, cache);
                    }
                    groupItemKeyNotationsOsList.addRow(cacheItemIndexgroupItemKeyNotations);
                }
            }
        }
        return rowIndex;
    }

    public static com.telvedex.sdk.model.Module createDetachedCopy(com.telvedex.sdk.model.Module realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.Module unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.Module();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.telvedex.sdk.model.Module)cachedObject.object;
            }
            unmanagedObject = (com.telvedex.sdk.model.Module)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ModuleRealmProxyInterface unmanagedCopy = (ModuleRealmProxyInterface) unmanagedObject;
        ModuleRealmProxyInterface realmSource = (ModuleRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());
        unmanagedCopy.realmSet$moduleKey(realmSource.realmGet$moduleKey());
        unmanagedCopy.realmSet$label(realmSource.realmGet$label());
        unmanagedCopy.realmSet$checkInLabel(realmSource.realmGet$checkInLabel());
        unmanagedCopy.realmSet$moduleName(realmSource.realmGet$moduleName());
        unmanagedCopy.realmSet$agreementUrl(realmSource.realmGet$agreementUrl());
        unmanagedCopy.realmSet$isHome(realmSource.realmGet$isHome());
        unmanagedCopy.realmSet$allowMultipleNotations(realmSource.realmGet$allowMultipleNotations());
        unmanagedCopy.realmSet$signatureRequired(realmSource.realmGet$signatureRequired());
        unmanagedCopy.realmSet$allowMultipleSignatures(realmSource.realmGet$allowMultipleSignatures());
        unmanagedCopy.realmSet$onlyValidateOnUpload(realmSource.realmGet$onlyValidateOnUpload());
        unmanagedCopy.realmSet$assetAutocompleteUrl(realmSource.realmGet$assetAutocompleteUrl());
        unmanagedCopy.realmSet$assetMappingDataUrl(realmSource.realmGet$assetMappingDataUrl());
        unmanagedCopy.realmSet$emailAutocompleteUrl(realmSource.realmGet$emailAutocompleteUrl());
        unmanagedCopy.realmSet$showConfirmationDialog(realmSource.realmGet$showConfirmationDialog());
        unmanagedCopy.realmSet$showCDW(realmSource.realmGet$showCDW());
        unmanagedCopy.realmSet$referenceEntryPrompt(realmSource.realmGet$referenceEntryPrompt());
        unmanagedCopy.realmSet$referenceEntryDescription(realmSource.realmGet$referenceEntryDescription());
        unmanagedCopy.realmSet$requiredPhotoCount(realmSource.realmGet$requiredPhotoCount());
        unmanagedCopy.realmSet$requiredVideoCount(realmSource.realmGet$requiredVideoCount());
        unmanagedCopy.realmSet$keyboardAutoCapitalizationType(realmSource.realmGet$keyboardAutoCapitalizationType());
        unmanagedCopy.realmSet$noSpacesAllowed(realmSource.realmGet$noSpacesAllowed());
        unmanagedCopy.realmSet$pdfTemplateId(realmSource.realmGet$pdfTemplateId());

        // Deep copy of cdwData
        unmanagedCopy.realmSet$cdwData(CDWDataProxy.createDetachedCopy(realmSource.realmGet$cdwData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of email
        unmanagedCopy.realmSet$email(EmailProxy.createDetachedCopy(realmSource.realmGet$email(), currentDepth + 1, maxDepth, cache));

        // Deep copy of logicBranch
        unmanagedCopy.realmSet$logicBranch(LogicBranchProxy.createDetachedCopy(realmSource.realmGet$logicBranch(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tabBarItem
        unmanagedCopy.realmSet$tabBarItem(TabBarItemProxy.createDetachedCopy(realmSource.realmGet$tabBarItem(), currentDepth + 1, maxDepth, cache));

        // Deep copy of notations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$notations(null);
        } else {
            RealmList<com.telvedex.sdk.model.Notation> managednotationsList = realmSource.realmGet$notations();
            RealmList<com.telvedex.sdk.model.Notation> unmanagednotationsList = new RealmList<com.telvedex.sdk.model.Notation>();
            unmanagedCopy.realmSet$notations(unmanagednotationsList);
            int nextDepth = currentDepth + 1;
            int size = managednotationsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.Notation item = NotationProxy.createDetachedCopy(managednotationsList.get(i), nextDepth, maxDepth, cache);
                unmanagednotationsList.add(item);
            }
        }

        // Deep copy of instructions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$instructions(null);
        } else {
            RealmList<com.telvedex.sdk.model.Instruction> managedinstructionsList = realmSource.realmGet$instructions();
            RealmList<com.telvedex.sdk.model.Instruction> unmanagedinstructionsList = new RealmList<com.telvedex.sdk.model.Instruction>();
            unmanagedCopy.realmSet$instructions(unmanagedinstructionsList);
            int nextDepth = currentDepth + 1;
            int size = managedinstructionsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.Instruction item = InstructionProxy.createDetachedCopy(managedinstructionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinstructionsList.add(item);
            }
        }

        // Deep copy of formControls
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$formControls(null);
        } else {
            RealmList<com.telvedex.sdk.model.FormControl> managedformControlsList = realmSource.realmGet$formControls();
            RealmList<com.telvedex.sdk.model.FormControl> unmanagedformControlsList = new RealmList<com.telvedex.sdk.model.FormControl>();
            unmanagedCopy.realmSet$formControls(unmanagedformControlsList);
            int nextDepth = currentDepth + 1;
            int size = managedformControlsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.FormControl item = FormControlProxy.createDetachedCopy(managedformControlsList.get(i), nextDepth, maxDepth, cache);
                unmanagedformControlsList.add(item);
            }
        }

        // Deep copy of groupItemKeyNotations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groupItemKeyNotations(null);
        } else {
            RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> managedgroupItemKeyNotationsList = realmSource.realmGet$groupItemKeyNotations();
            RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> unmanagedgroupItemKeyNotationsList = new RealmList<com.telvedex.sdk.model.GroupItemKeyNotation>();
            unmanagedCopy.realmSet$groupItemKeyNotations(unmanagedgroupItemKeyNotationsList);
            int nextDepth = currentDepth + 1;
            int size = managedgroupItemKeyNotationsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.GroupItemKeyNotation item = GroupItemKeyNotationProxy.createDetachedCopy(managedgroupItemKeyNotationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupItemKeyNotationsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Module = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("serverId:");
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("moduleKey:");
        stringBuilder.append(realmGet$moduleKey() != null ? realmGet$moduleKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("checkInLabel:");
        stringBuilder.append(realmGet$checkInLabel() != null ? realmGet$checkInLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("moduleName:");
        stringBuilder.append(realmGet$moduleName() != null ? realmGet$moduleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("agreementUrl:");
        stringBuilder.append(realmGet$agreementUrl() != null ? realmGet$agreementUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isHome:");
        stringBuilder.append(realmGet$isHome() != null ? realmGet$isHome() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("allowMultipleNotations:");
        stringBuilder.append(realmGet$allowMultipleNotations() != null ? realmGet$allowMultipleNotations() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("signatureRequired:");
        stringBuilder.append(realmGet$signatureRequired() != null ? realmGet$signatureRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("allowMultipleSignatures:");
        stringBuilder.append(realmGet$allowMultipleSignatures() != null ? realmGet$allowMultipleSignatures() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("onlyValidateOnUpload:");
        stringBuilder.append(realmGet$onlyValidateOnUpload() != null ? realmGet$onlyValidateOnUpload() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("assetAutocompleteUrl:");
        stringBuilder.append(realmGet$assetAutocompleteUrl() != null ? realmGet$assetAutocompleteUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("assetMappingDataUrl:");
        stringBuilder.append(realmGet$assetMappingDataUrl() != null ? realmGet$assetMappingDataUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("emailAutocompleteUrl:");
        stringBuilder.append(realmGet$emailAutocompleteUrl() != null ? realmGet$emailAutocompleteUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("showConfirmationDialog:");
        stringBuilder.append(realmGet$showConfirmationDialog() != null ? realmGet$showConfirmationDialog() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("showCDW:");
        stringBuilder.append(realmGet$showCDW() != null ? realmGet$showCDW() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("referenceEntryPrompt:");
        stringBuilder.append(realmGet$referenceEntryPrompt() != null ? realmGet$referenceEntryPrompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("referenceEntryDescription:");
        stringBuilder.append(realmGet$referenceEntryDescription() != null ? realmGet$referenceEntryDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("requiredPhotoCount:");
        stringBuilder.append(realmGet$requiredPhotoCount() != null ? realmGet$requiredPhotoCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("requiredVideoCount:");
        stringBuilder.append(realmGet$requiredVideoCount() != null ? realmGet$requiredVideoCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("keyboardAutoCapitalizationType:");
        stringBuilder.append(realmGet$keyboardAutoCapitalizationType() != null ? realmGet$keyboardAutoCapitalizationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("noSpacesAllowed:");
        stringBuilder.append(realmGet$noSpacesAllowed() != null ? realmGet$noSpacesAllowed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pdfTemplateId:");
        stringBuilder.append(realmGet$pdfTemplateId() != null ? realmGet$pdfTemplateId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cdwData:");
        stringBuilder.append(realmGet$cdwData() != null ? "CDWData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("email:");
        stringBuilder.append(realmGet$email() != null ? "Email" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("logicBranch:");
        stringBuilder.append(realmGet$logicBranch() != null ? "LogicBranch" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tabBarItem:");
        stringBuilder.append(realmGet$tabBarItem() != null ? "TabBarItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("notations:");
        stringBuilder.append("RealmList<Notation>[").append(realmGet$notations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("instructions:");
        stringBuilder.append("RealmList<Instruction>[").append(realmGet$instructions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("formControls:");
        stringBuilder.append("RealmList<FormControl>[").append(realmGet$formControls().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("groupItemKeyNotations:");
        stringBuilder.append("RealmList<GroupItemKeyNotation>[").append(realmGet$groupItemKeyNotations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModuleProxy aModule = (ModuleProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aModule.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aModule.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aModule.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
