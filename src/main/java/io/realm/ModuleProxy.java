/*
 * Binds the Module model to rows of the "Module" table. Each accessor reads or writes one column
 * of the row held in proxyState, and finds that column through the indexes kept in
 * ModuleColumnInfo. The static methods build the table's schema description, copy Module graphs
 * into a Realm, write them straight to native table rows, or make unmanaged copies of managed
 * ones. The 31 properties appear in the same order everywhere: the column info, FIELD_NAMES, the
 * schema builder and every copy and insert method list 23 scalar columns, then 4 single links,
 * then 4 lists. Copying and inserting share a cache map that is passed down through the nested
 * calls, and each method records the new Module in it before it touches links or lists. A proxy
 * must be bound by realm$injectObjectContext, which the constructor calls first, before any
 * accessor can run.
 */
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

/**
 * Extends the Module model so it can stand wherever a Module is expected, while every accessor
 * below goes to the bound row instead of the model's own fields; an instance gets its row, realm
 * and column indexes only through realm$injectObjectContext.
 */
public class ModuleProxy extends com.telvedex.sdk.model.Module
        implements RealmObjectProxy, ModuleRealmProxyInterface {

    /**
     * Holds one long column index per persisted property, 31 in all, in the same order as
     * FIELD_NAMES and createExpectedObjectSchemaInfo; every getter and setter of the proxy locates
     * its column only through these fields.
     */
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

        /**
         * Fills each index by passing the property name, spelled exactly as in the schema builder,
         * together with the Module schema entry to a(...); renaming a property means changing the
         * string here, in FIELD_NAMES and in createExpectedObjectSchemaInfo together.
         */
        ModuleColumnInfo(OsSchemaInfo schemaInfo) {
            // The 31 handed to the superclass equals the number of index fields assigned below.
            super(31);
            // All 31 lookups read from this one schema entry, taken for the name "Module", the
            // same string getTableName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Module");
            this.serverIdIndex = a("serverId", objectSchemaInfo);
            this.moduleKeyIndex = a("moduleKey", objectSchemaInfo);
            this.labelIndex = a("label", objectSchemaInfo);
            this.checkInLabelIndex = a("checkInLabel", objectSchemaInfo);
            this.moduleNameIndex = a("moduleName", objectSchemaInfo);
            this.agreementUrlIndex = a("agreementUrl", objectSchemaInfo);
            this.isHomeIndex = a("isHome", objectSchemaInfo);
            this.allowMultipleNotationsIndex = a("allowMultipleNotations", objectSchemaInfo);
            this.signatureRequiredIndex = a("signatureRequired", objectSchemaInfo);
            this.allowMultipleSignaturesIndex = a("allowMultipleSignatures", objectSchemaInfo);
            this.onlyValidateOnUploadIndex = a("onlyValidateOnUpload", objectSchemaInfo);
            this.assetAutocompleteUrlIndex = a("assetAutocompleteUrl", objectSchemaInfo);
            this.assetMappingDataUrlIndex = a("assetMappingDataUrl", objectSchemaInfo);
            this.emailAutocompleteUrlIndex = a("emailAutocompleteUrl", objectSchemaInfo);
            this.showConfirmationDialogIndex = a("showConfirmationDialog", objectSchemaInfo);
            this.showCDWIndex = a("showCDW", objectSchemaInfo);
            this.referenceEntryPromptIndex = a("referenceEntryPrompt", objectSchemaInfo);
            this.referenceEntryDescriptionIndex = a("referenceEntryDescription", objectSchemaInfo);
            this.requiredPhotoCountIndex = a("requiredPhotoCount", objectSchemaInfo);
            this.requiredVideoCountIndex = a("requiredVideoCount", objectSchemaInfo);
            this.keyboardAutoCapitalizationTypeIndex = a("keyboardAutoCapitalizationType", objectSchemaInfo);
            this.noSpacesAllowedIndex = a("noSpacesAllowed", objectSchemaInfo);
            this.pdfTemplateIdIndex = a("pdfTemplateId", objectSchemaInfo);
            // The four single-link properties get column indexes just like the scalars; their
            // getters and setters pass these indexes to link calls on the row rather than value
            // calls.
            this.cdwDataIndex = a("cdwData", objectSchemaInfo);
            this.emailIndex = a("email", objectSchemaInfo);
            this.logicBranchIndex = a("logicBranch", objectSchemaInfo);
            this.tabBarItemIndex = a("tabBarItem", objectSchemaInfo);
            // The four list properties also get plain column indexes; their accessors pass them to
            // the row's d(...) to obtain an OsList instead of a single value.
            this.notationsIndex = a("notations", objectSchemaInfo);
            this.instructionsIndex = a("instructions", objectSchemaInfo);
            this.formControlsIndex = a("formControls", objectSchemaInfo);
            this.groupItemKeyNotationsIndex = a("groupItemKeyNotations", objectSchemaInfo);
        }

        /**
         * Copies all 31 index values from src to dst field by field. Both arguments are cast to
         * ModuleColumnInfo, so any other ColumnInfo subclass throws ClassCastException here, and
         * an index field added later but not copied here keeps dst's old value.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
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

    /**
     * Set once during injection from the context's column info and read by every accessor of this
     * instance.
     */
    private ModuleColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; a non-null value is what makes later injection
     * calls return early.
     */
    private ProxyState<com.telvedex.sdk.model.Module> proxyState;
    /**
     * Built lazily by the first realmGet$notations call and returned on every later call;
     * realmSet$notations writes to the row's OsList and never replaces this field.
     */
    private RealmList<com.telvedex.sdk.model.Notation> notationsList;
    /**
     * Lazily built cache for realmGet$instructions, filled on first use like notationsList.
     */
    private RealmList<com.telvedex.sdk.model.Instruction> instructionsList;
    /**
     * Lazily built cache for realmGet$formControls, filled on first use like notationsList.
     */
    private RealmList<com.telvedex.sdk.model.FormControl> formControlsList;
    /**
     * Lazily built cache for realmGet$groupItemKeyNotations, filled on first use like
     * notationsList.
     */
    private RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> groupItemKeyNotationsList;
    /**
     * The 31 property names in column order, wrapped with Collections.unmodifiableList so any add
     * or remove on it throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Capacity 31 matches the number of names added below, so the list never grows while it is
        // filled.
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
        // The last four names are the list properties, ending the same order the column info and
        // schema builder use.
        fieldNames.add("notations");
        fieldNames.add("instructions");
        fieldNames.add("formControls");
        fieldNames.add("groupItemKeyNotations");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Injection must come first: proxyState is null until realm$injectObjectContext sets it, so
     * calling proxyState.g() before it would throw NullPointerException.
     */
    ModuleProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Binds this proxy to the context held in BaseRealm.objectContext: its column info, a fresh
     * ProxyState for this object, and the realm, row, default-value flag and excluded field names
     * the context supplies.
     */
    @Override
    public void realm$injectObjectContext() {
        // Keeps the first binding: once proxyState is set, a second call returns before the
        // context is read, so the row and column info can't be replaced.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's column info to be a ModuleColumnInfo; a context prepared
        // for another model class fails here with ClassCastException.
        this.columnInfo = (ModuleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.telvedex.sdk.model.Module>(this);
        // The four context values reach the new ProxyState in this order: realm, row,
        // default-value flag, excluded field names; they are read from the context, not computed
        // here.
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * Returns serverId as a nullable Integer: when proxyState.b().b(...) is true for the column
     * the result is null; otherwise the primitive from g(...) is narrowed to int and boxed. The
     * test must come first because that primitive can't carry null.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$serverId() {
        // Every accessor in this class calls proxyState.a().e() before it touches the row; keep
        // that call first when adding accessors.
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.serverIdIndex)) {
            return (java.lang.Integer) null;
        } else {
            return (int) proxyState.b().g(columnInfo.serverIdIndex);
        }
    }

    /**
     * Writes serverId by one of two routes chosen by proxyState.f(). On both routes null goes to
     * its own call instead of the value call, so a null Integer never reaches the value-taking
     * overload.
     */
    @Override
    public void realmSet$serverId(Integer value) {
        if (proxyState.f()) {
            // On the proxyState.f() route nothing is written unless proxyState.c() is also true,
            // and the method then returns without an exception, so a skipped write is silent.
            if (!proxyState.c()) {
                return;
            }

            // This route writes through the row's b() object, passing the row's c() value and a
            // trailing true, instead of calling the row directly as the other route does.
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.serverIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.serverIdIndex, row.c(), value, true);
            }
        } else {
            // The other route runs the same pre-access call as the getters, then writes on the row
            // itself.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.serverIdIndex);
            } else {
                proxyState.b().a(columnInfo.serverIdIndex, value);
            }
        }
    }

    /**
     * Unlike the Integer and Boolean getters there is no separate null test: whatever l(...)
     * returns for the moduleKey column, null included, goes straight to the caller.
     */
    @Override
    public String realmGet$moduleKey() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.moduleKeyIndex);
    }

    /**
     * Same two routes as realmSet$serverId; a null moduleKey still takes the dedicated null calls
     * rather than being handed to the String call.
     */
    @Override
    public void realmSet$moduleKey(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.moduleKeyIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.moduleKeyIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.moduleKeyIndex);
            } else {
                proxyState.b().a(columnInfo.moduleKeyIndex, value);
            }
        }
    }

    /**
     * Read the same way as moduleKey, through labelIndex; copy, createDetachedCopy and toString
     * all reach the column through this getter.
     */
    @Override
    public String realmGet$label() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.labelIndex);
    }

    /**
     * Writes label. This setter writes a null label as null, whereas insert skips a null label and
     * insertOrUpdate writes it as null through nativeSetNull.
     */
    @Override
    public void realmSet$label(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.labelIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.labelIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.labelIndex);
            } else {
                proxyState.b().a(columnInfo.labelIndex, value);
            }
        }
    }

    /**
     * Returns checkInLabel with no null test, so toString prints "null" for it only when l(...)
     * yields null.
     */
    @Override
    public String realmGet$checkInLabel() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.checkInLabelIndex);
    }

    /**
     * Writes checkInLabel; copy and createDetachedCopy call it with whatever the source getter
     * returned, null included.
     */
    @Override
    public void realmSet$checkInLabel(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.checkInLabelIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.checkInLabelIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.checkInLabelIndex);
            } else {
                proxyState.b().a(columnInfo.checkInLabelIndex, value);
            }
        }
    }

    /**
     * Returns moduleName from its column; it is the fifth entry in FIELD_NAMES and in the schema
     * builder, matching moduleNameIndex.
     */
    @Override
    public String realmGet$moduleName() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.moduleNameIndex);
    }

    /**
     * Writes moduleName; like every scalar setter here, it makes no check on the string's content
     * or length.
     */
    @Override
    public void realmSet$moduleName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.moduleNameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.moduleNameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.moduleNameIndex);
            } else {
                proxyState.b().a(columnInfo.moduleNameIndex, value);
            }
        }
    }

    /**
     * Returns agreementUrl exactly as stored, with no parsing or check of its form.
     */
    @Override
    public String realmGet$agreementUrl() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.agreementUrlIndex);
    }

    /**
     * Writes agreementUrl as given; the column is declared STRING in the schema, so any text,
     * well-formed or not, is accepted.
     */
    @Override
    public void realmSet$agreementUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.agreementUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.agreementUrlIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.agreementUrlIndex);
            } else {
                proxyState.b().a(columnInfo.agreementUrlIndex, value);
            }
        }
    }

    /**
     * Boolean getters use the serverId null test but read through h(...) and cast to boolean. A
     * column for which b(...) is true yields null, never false, so callers must handle three
     * outcomes: TRUE, FALSE and null.
     */
    @Override
    public Boolean realmGet$isHome() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.isHomeIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.isHomeIndex);
        }
    }

    /**
     * Writes isHome; Boolean.FALSE and null go to different calls, so clearing the value and
     * setting it to false stay distinct in the column.
     */
    @Override
    public void realmSet$isHome(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.isHomeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.isHomeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.isHomeIndex);
            } else {
                proxyState.b().a(columnInfo.isHomeIndex, value);
            }
        }
    }

    /**
     * Returns allowMultipleNotations with the same three-outcome contract as realmGet$isHome.
     */
    @Override
    public Boolean realmGet$allowMultipleNotations() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.allowMultipleNotationsIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.allowMultipleNotationsIndex);
        }
    }

    /**
     * Writes allowMultipleNotations. Scalar setters like this one never consult proxyState.d();
     * only the link and list setters skip fields named there.
     */
    @Override
    public void realmSet$allowMultipleNotations(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.allowMultipleNotationsIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.allowMultipleNotationsIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.allowMultipleNotationsIndex);
            } else {
                proxyState.b().a(columnInfo.allowMultipleNotationsIndex, value);
            }
        }
    }

    /**
     * Returns signatureRequired; a null result comes from the b(...) test and should not be read
     * as false.
     */
    @Override
    public Boolean realmGet$signatureRequired() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.signatureRequiredIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.signatureRequiredIndex);
        }
    }

    /**
     * Writes signatureRequired; copy passes the source value straight through, so a null source
     * value takes the null path here.
     */
    @Override
    public void realmSet$signatureRequired(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.signatureRequiredIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.signatureRequiredIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.signatureRequiredIndex);
            } else {
                proxyState.b().a(columnInfo.signatureRequiredIndex, value);
            }
        }
    }

    /**
     * Returns allowMultipleSignatures through h(...) once the null test has passed.
     */
    @Override
    public Boolean realmGet$allowMultipleSignatures() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.allowMultipleSignaturesIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.allowMultipleSignaturesIndex);
        }
    }

    /**
     * Writes allowMultipleSignatures by the two-route pattern shared with the other Boolean
     * setters.
     */
    @Override
    public void realmSet$allowMultipleSignatures(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.allowMultipleSignaturesIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.allowMultipleSignaturesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.allowMultipleSignaturesIndex);
            } else {
                proxyState.b().a(columnInfo.allowMultipleSignaturesIndex, value);
            }
        }
    }

    /**
     * Returns onlyValidateOnUpload; toString prints the Boolean itself, so its text shows true,
     * false or null.
     */
    @Override
    public Boolean realmGet$onlyValidateOnUpload() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.onlyValidateOnUploadIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.onlyValidateOnUploadIndex);
        }
    }

    /**
     * Writes onlyValidateOnUpload; insert leaves this column untouched when the source value is
     * null, while insertOrUpdate writes the null.
     */
    @Override
    public void realmSet$onlyValidateOnUpload(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.onlyValidateOnUploadIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.onlyValidateOnUploadIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.onlyValidateOnUploadIndex);
            } else {
                proxyState.b().a(columnInfo.onlyValidateOnUploadIndex, value);
            }
        }
    }

    /**
     * Returns assetAutocompleteUrl, the first of three URL-named String columns read without a
     * null test.
     */
    @Override
    public String realmGet$assetAutocompleteUrl() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.assetAutocompleteUrlIndex);
    }

    /**
     * Writes assetAutocompleteUrl as given, null included.
     */
    @Override
    public void realmSet$assetAutocompleteUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.assetAutocompleteUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.assetAutocompleteUrlIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.assetAutocompleteUrlIndex);
            } else {
                proxyState.b().a(columnInfo.assetAutocompleteUrlIndex, value);
            }
        }
    }

    /**
     * Returns assetMappingDataUrl from assetMappingDataUrlIndex, the thirteenth column in schema
     * order.
     */
    @Override
    public String realmGet$assetMappingDataUrl() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.assetMappingDataUrlIndex);
    }

    /**
     * Writes assetMappingDataUrl; the null and value paths match those of the other String
     * setters.
     */
    @Override
    public void realmSet$assetMappingDataUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.assetMappingDataUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.assetMappingDataUrlIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.assetMappingDataUrlIndex);
            } else {
                proxyState.b().a(columnInfo.assetMappingDataUrlIndex, value);
            }
        }
    }

    /**
     * Returns emailAutocompleteUrl; this String column has no relation in code to the separate
     * email link property.
     */
    @Override
    public String realmGet$emailAutocompleteUrl() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.emailAutocompleteUrlIndex);
    }

    /**
     * Writes emailAutocompleteUrl, a plain String column; the email link is changed only through
     * realmSet$email.
     */
    @Override
    public void realmSet$emailAutocompleteUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.emailAutocompleteUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.emailAutocompleteUrlIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.emailAutocompleteUrlIndex);
            } else {
                proxyState.b().a(columnInfo.emailAutocompleteUrlIndex, value);
            }
        }
    }

    /**
     * Returns showConfirmationDialog with the Boolean null test first, then h(...).
     */
    @Override
    public Boolean realmGet$showConfirmationDialog() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.showConfirmationDialogIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.showConfirmationDialogIndex);
        }
    }

    /**
     * Writes showConfirmationDialog; a write skipped on the proxyState.f() route leaves the old
     * value in place.
     */
    @Override
    public void realmSet$showConfirmationDialog(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.showConfirmationDialogIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.showConfirmationDialogIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.showConfirmationDialogIndex);
            } else {
                proxyState.b().a(columnInfo.showConfirmationDialogIndex, value);
            }
        }
    }

    /**
     * Returns showCDW, a Boolean column that is separate from the cdwData link; neither accessor
     * reads the other.
     */
    @Override
    public Boolean realmGet$showCDW() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.showCDWIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.showCDWIndex);
        }
    }

    /**
     * Writes showCDW only; setting it doesn't create, clear or change the cdwData link.
     */
    @Override
    public void realmSet$showCDW(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.showCDWIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.showCDWIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.showCDWIndex);
            } else {
                proxyState.b().a(columnInfo.showCDWIndex, value);
            }
        }
    }

    /**
     * Returns referenceEntryPrompt as stored.
     */
    @Override
    public String realmGet$referenceEntryPrompt() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.referenceEntryPromptIndex);
    }

    /**
     * Writes referenceEntryPrompt using the two-route pattern.
     */
    @Override
    public void realmSet$referenceEntryPrompt(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.referenceEntryPromptIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.referenceEntryPromptIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.referenceEntryPromptIndex);
            } else {
                proxyState.b().a(columnInfo.referenceEntryPromptIndex, value);
            }
        }
    }

    /**
     * Returns referenceEntryDescription as stored; it is the last String column before the two
     * Integer count columns.
     */
    @Override
    public String realmGet$referenceEntryDescription() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.referenceEntryDescriptionIndex);
    }

    /**
     * Writes referenceEntryDescription using the two-route pattern.
     */
    @Override
    public void realmSet$referenceEntryDescription(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.referenceEntryDescriptionIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.referenceEntryDescriptionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.referenceEntryDescriptionIndex);
            } else {
                proxyState.b().a(columnInfo.referenceEntryDescriptionIndex, value);
            }
        }
    }

    /**
     * Returns requiredPhotoCount as a nullable Integer; insert stores it as a long through
     * longValue(), so a stored 3 comes back here as 3 after the int cast.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$requiredPhotoCount() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.requiredPhotoCountIndex)) {
            return (java.lang.Integer) null;
        } else {
            return (int) proxyState.b().g(columnInfo.requiredPhotoCountIndex);
        }
    }

    /**
     * Writes requiredPhotoCount with no range check, so a negative count is stored as given.
     */
    @Override
    public void realmSet$requiredPhotoCount(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.requiredPhotoCountIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.requiredPhotoCountIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.requiredPhotoCountIndex);
            } else {
                proxyState.b().a(columnInfo.requiredPhotoCountIndex, value);
            }
        }
    }

    /**
     * Returns requiredVideoCount with the same null test and int cast as requiredPhotoCount.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$requiredVideoCount() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.requiredVideoCountIndex)) {
            return (java.lang.Integer) null;
        } else {
            return (int) proxyState.b().g(columnInfo.requiredVideoCountIndex);
        }
    }

    /**
     * Writes requiredVideoCount with no range check; null takes the dedicated null call.
     */
    @Override
    public void realmSet$requiredVideoCount(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.requiredVideoCountIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.requiredVideoCountIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.requiredVideoCountIndex);
            } else {
                proxyState.b().a(columnInfo.requiredVideoCountIndex, value);
            }
        }
    }

    /**
     * Returns keyboardAutoCapitalizationType as free text; nothing here maps it to a fixed set of
     * values.
     */
    @Override
    public String realmGet$keyboardAutoCapitalizationType() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.keyboardAutoCapitalizationTypeIndex);
    }

    /**
     * Writes keyboardAutoCapitalizationType as given; any string is accepted because the column is
     * a plain STRING.
     */
    @Override
    public void realmSet$keyboardAutoCapitalizationType(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.keyboardAutoCapitalizationTypeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.keyboardAutoCapitalizationTypeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.keyboardAutoCapitalizationTypeIndex);
            } else {
                proxyState.b().a(columnInfo.keyboardAutoCapitalizationTypeIndex, value);
            }
        }
    }

    /**
     * Returns noSpacesAllowed, the last Boolean column, with the usual null test.
     */
    @Override
    public Boolean realmGet$noSpacesAllowed() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.noSpacesAllowedIndex)) {
            return (java.lang.Boolean) null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.noSpacesAllowedIndex);
        }
    }

    /**
     * Writes noSpacesAllowed; only the column changes, and no other stored value is checked or
     * rewritten.
     */
    @Override
    public void realmSet$noSpacesAllowed(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.noSpacesAllowedIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.noSpacesAllowedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.noSpacesAllowedIndex);
            } else {
                proxyState.b().a(columnInfo.noSpacesAllowedIndex, value);
            }
        }
    }

    /**
     * Returns pdfTemplateId as stored; it is the last scalar column before the links.
     */
    @Override
    public String realmGet$pdfTemplateId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.pdfTemplateIdIndex);
    }

    /**
     * Writes pdfTemplateId, the last scalar setter that copy and createDetachedCopy call before
     * they move on to links.
     */
    @Override
    public void realmSet$pdfTemplateId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.pdfTemplateIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.pdfTemplateIdIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.pdfTemplateIdIndex);
            } else {
                proxyState.b().a(columnInfo.pdfTemplateIdIndex, value);
            }
        }
    }

    /**
     * Link getter: the row's a(...), not b(...) as in the scalar getters, decides the null case.
     * Otherwise the linked row value from n(...) is resolved through get with CDWData.class, false
     * and an empty list. Nothing is cached, unlike the list getters, so each call goes through get
     * again.
     */
    @Override
    public com.telvedex.sdk.model.CDWData realmGet$cdwData() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.cdwDataIndex)) {
            return null;
        }
        return proxyState.a().get(com.telvedex.sdk.model.CDWData.class, proxyState.b().n(columnInfo.cdwDataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the cdwData link. On the proxyState.f() route an unmanaged value is copied into the
     * Realm first; on the other route value must already be managed. Null clears the link through
     * o(...) on the row instead of writing a link value.
     */
    @Override
    public void realmSet$cdwData(com.telvedex.sdk.model.CDWData value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            // On this route a field whose name is in proxyState.d() is left untouched and the call
            // returns silently.
            if (proxyState.d().contains("cdwData")) {
                return;
            }

            // The object from proxyState.a() is cast to Realm here, so this route depends on it
            // being a Realm rather than another BaseRealm kind.
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged CDWData is copied into the Realm with copyToRealm, and value is
                // replaced by the managed copy, because the link write below needs the target's
                // own proxy state; the caller's object remains unmanaged.
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.cdwDataIndex);
            } else {
                // proxyState.a(value) is called with the target before its row value is read; keep
                // that call ahead of the cast.
                proxyState.a(value);
                // The link stores the target's row value, taken through the target's own proxy
                // state and c(), not the Java object itself.
                row.b().b(columnInfo.cdwDataIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
        } else {
            // No copy is made on this route, so an unmanaged value reaches the RealmObjectProxy
            // cast below and throws ClassCastException if proxyState.a(value) has not already
            // stopped it.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.cdwDataIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.cdwDataIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Returns the linked Email, resolved through get from the row value n(...) gives for
     * emailIndex, or null when the row's a(...) is true for that column.
     */
    @Override
    public com.telvedex.sdk.model.Email realmGet$email() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.emailIndex)) {
            return null;
        }
        return proxyState.a().get(com.telvedex.sdk.model.Email.class, proxyState.b().n(columnInfo.emailIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$cdwData with "email" as the name checked against proxyState.d(); an
     * unmanaged Email is copied into the Realm before it is linked.
     */
    @Override
    public void realmSet$email(com.telvedex.sdk.model.Email value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            if (proxyState.d().contains("email")) {
                return;
            }

            // The managed copy replaces value, so the link below points to the copy, not to the
            // object the caller passed in.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.emailIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.emailIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.emailIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.emailIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Returns the linked LogicBranch, or null when the row's a(...) reports true for
     * logicBranchIndex.
     */
    @Override
    public com.telvedex.sdk.model.LogicBranch realmGet$logicBranch() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.logicBranchIndex)) {
            return null;
        }
        return proxyState.a().get(com.telvedex.sdk.model.LogicBranch.class, proxyState.b().n(columnInfo.logicBranchIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the logicBranch link; on the proxyState.f() route the name "logicBranch" must be absent
     * from proxyState.d() for anything to happen.
     */
    @Override
    public void realmSet$logicBranch(com.telvedex.sdk.model.LogicBranch value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            if (proxyState.d().contains("logicBranch")) {
                return;
            }

            // Copying happens before the null test below, and only for a non-null unmanaged value.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.logicBranchIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.logicBranchIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.logicBranchIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.logicBranchIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Returns the linked TabBarItem through get, creating a fresh result object on each call.
     */
    @Override
    public com.telvedex.sdk.model.TabBarItem realmGet$tabBarItem() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.tabBarItemIndex)) {
            return null;
        }
        return proxyState.a().get(com.telvedex.sdk.model.TabBarItem.class, proxyState.b().n(columnInfo.tabBarItemIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the tabBarItem link by the same steps as the other three link setters; a managed value
     * from this Realm is linked without copying.
     */
    @Override
    public void realmSet$tabBarItem(com.telvedex.sdk.model.TabBarItem value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            if (proxyState.d().contains("tabBarItem")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.tabBarItemIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.tabBarItemIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.tabBarItemIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.tabBarItemIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Builds a RealmList over the row's OsList for the notations column on the first call and
     * caches it; later calls return the same instance without reading the row again, though the
     * pre-access call still runs each time.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.Notation> realmGet$notations() {
        proxyState.a().e();
        // use the cached value if available
        if (notationsList != null) {
            // The cached list is returned as is; it was built on the same row and column, so it
            // reflects later writes made by the setter.
            return notationsList;
        } else {
            // The list wraps the OsList together with the Notation class and the object
            // proxyState.a() returns, then is stored in notationsList.
            OsList osList = proxyState.b().d(columnInfo.notationsIndex);
            notationsList = new RealmList<com.telvedex.sdk.model.Notation>(com.telvedex.sdk.model.Notation.class, osList, proxyState.a());
            return notationsList;
        }
    }

    /**
     * Replaces the notations list. On the proxyState.f() route an unmanaged list is rebuilt with
     * managed items first; on both routes the OsList is then overwritten in place when the lengths
     * match, or cleared and refilled otherwise.
     */
    @Override
    public void realmSet$notations(RealmList<com.telvedex.sdk.model.Notation> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            // On this route a list named in proxyState.d() is left unchanged and the call returns
            // silently.
            if (proxyState.d().contains("notations")) {
                return;
            }

            // A managed list is used as is; only an unmanaged one is rebuilt item by item below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<com.telvedex.sdk.model.Notation> original = value;
                // The rebuilt list is a new unmanaged RealmList, so the caller's original list is
                // not changed.
                value = new RealmList<com.telvedex.sdk.model.Notation>();
                for (com.telvedex.sdk.model.Notation item : original) {
                    // Null items and already managed items are kept as they are; only unmanaged
                    // items are copied with copyToRealm, so the rebuilt list holds only managed
                    // objects or nulls.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both routes reach this write: the proxyState.f() block only returns early or swaps
        // value, it never writes on its own.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.notationsIndex);
        // Example: the stored list holds 3 and value holds 3, so the three positions are
        // overwritten in place; with value of size 5 the list is cleared and five items are
        // appended instead.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Notation linkedObject = value.get(i);
                // proxyState.a(linkedObject) runs before each item's row value is read, matching
                // the link setters.
                proxyState.a(linkedObject);
                // Position i receives the item's row value taken from its own proxy state, so each
                // item must be a RealmObjectProxy at this point.
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // A different length, or a null value, clears the stored list first.
            osList.b();
            if (value == null) {
                // With value null the method stops right after clearing, so null empties the list
                // instead of leaving it unchanged.
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Notation linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Items are appended in source order, so the stored order matches value from index
                // 0 upward.
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$notations, held in instructionsList and built from
     * instructionsIndex.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.Instruction> realmGet$instructions() {
        proxyState.a().e();
        // use the cached value if available
        if (instructionsList != null) {
            return instructionsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.instructionsIndex);
            // Built with the Instruction class, so the list hands out Instruction objects for the
            // rows it links.
            instructionsList = new RealmList<com.telvedex.sdk.model.Instruction>(com.telvedex.sdk.model.Instruction.class, osList, proxyState.a());
            return instructionsList;
        }
    }

    /**
     * Replaces the instructions list by the same steps as realmSet$notations, with "instructions"
     * as the name checked against proxyState.d().
     */
    @Override
    public void realmSet$instructions(RealmList<com.telvedex.sdk.model.Instruction> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            if (proxyState.d().contains("instructions")) {
                return;
            }

            // Example: an unmanaged list of two unmanaged Instructions becomes a new list of their
            // two managed copies, in the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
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

        // The shared write begins here for both routes, with the pre-access call made again.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.instructionsIndex);
        // Example: the stored list holds 2 and value holds 2, so positions 0 and 1 are overwritten
        // and nothing is cleared.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Instruction linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Clearing first means the stored list never keeps stale trailing items when value is
            // shorter, for example 4 stored and 1 given.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Instruction linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Same lazy caching as the other list getters, held in formControlsList and built from
     * formControlsIndex.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.FormControl> realmGet$formControls() {
        proxyState.a().e();
        // use the cached value if available
        if (formControlsList != null) {
            return formControlsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.formControlsIndex);
            formControlsList = new RealmList<com.telvedex.sdk.model.FormControl>(com.telvedex.sdk.model.FormControl.class, osList, proxyState.a());
            return formControlsList;
        }
    }

    /**
     * Replaces the formControls list by the same steps as realmSet$notations, with "formControls"
     * as the name checked against proxyState.d().
     */
    @Override
    public void realmSet$formControls(RealmList<com.telvedex.sdk.model.FormControl> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            if (proxyState.d().contains("formControls")) {
                return;
            }

            // value.isManaged() decides for the whole list; individual items are checked one by
            // one with RealmObject.isManaged in the loop.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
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

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.formControlsIndex);
        // An empty value against an empty stored list takes this equal-length branch and runs the
        // loop zero times, so nothing is cleared or written.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.FormControl linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // When this branch is reached with an empty value and a non-empty stored list, the
            // list is cleared and nothing is appended.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.FormControl linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Same lazy caching as the other list getters, held in groupItemKeyNotationsList and built
     * from groupItemKeyNotationsIndex.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> realmGet$groupItemKeyNotations() {
        proxyState.a().e();
        // use the cached value if available
        if (groupItemKeyNotationsList != null) {
            return groupItemKeyNotationsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.groupItemKeyNotationsIndex);
            groupItemKeyNotationsList = new RealmList<com.telvedex.sdk.model.GroupItemKeyNotation>(com.telvedex.sdk.model.GroupItemKeyNotation.class, osList, proxyState.a());
            return groupItemKeyNotationsList;
        }
    }

    /**
     * Replaces the groupItemKeyNotations list by the same steps as realmSet$notations, with
     * "groupItemKeyNotations" as the name checked against proxyState.d().
     */
    @Override
    public void realmSet$groupItemKeyNotations(RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            if (proxyState.d().contains("groupItemKeyNotations")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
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

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.groupItemKeyNotationsIndex);
        // Example: a stored list of 4 and a value of 1 differ in length, so all 4 are cleared and
        // the single item is appended.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.GroupItemKeyNotation linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Clearing runs before the null check, so null and a list of a different length both
            // start from an empty list.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.GroupItemKeyNotation linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Returns the schema description built once when the class is initialized, so every call
     * returns that same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the "Module" table for the schema: 23 scalar properties with their Realm types,
     * then four OBJECT links and four LISTs, each naming its target by schema name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 31 equals the number of properties added below; the 0 is passed on unchanged.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Module", 31, 0);
        // Every scalar property is declared with its Realm type and the same three false flags, so
        // none of the 23 scalars differs from another in those settings.
        builder.a("serverId", RealmFieldType.INTEGER, false, false, false);
        builder.a("moduleKey", RealmFieldType.STRING, false, false, false);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("checkInLabel", RealmFieldType.STRING, false, false, false);
        builder.a("moduleName", RealmFieldType.STRING, false, false, false);
        builder.a("agreementUrl", RealmFieldType.STRING, false, false, false);
        builder.a("isHome", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("allowMultipleNotations", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("signatureRequired", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("allowMultipleSignatures", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("onlyValidateOnUpload", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("assetAutocompleteUrl", RealmFieldType.STRING, false, false, false);
        builder.a("assetMappingDataUrl", RealmFieldType.STRING, false, false, false);
        builder.a("emailAutocompleteUrl", RealmFieldType.STRING, false, false, false);
        builder.a("showConfirmationDialog", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("showCDW", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("referenceEntryPrompt", RealmFieldType.STRING, false, false, false);
        builder.a("referenceEntryDescription", RealmFieldType.STRING, false, false, false);
        // requiredPhotoCount and requiredVideoCount are INTEGER like serverId, which is why their
        // getters narrow the value with an int cast.
        builder.a("requiredPhotoCount", RealmFieldType.INTEGER, false, false, false);
        builder.a("requiredVideoCount", RealmFieldType.INTEGER, false, false, false);
        builder.a("keyboardAutoCapitalizationType", RealmFieldType.STRING, false, false, false);
        builder.a("noSpacesAllowed", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("pdfTemplateId", RealmFieldType.STRING, false, false, false);
        // Link properties name their target table, here "CDWData", instead of passing the scalar
        // flags.
        builder.a("cdwData", RealmFieldType.OBJECT, "CDWData");
        builder.a("email", RealmFieldType.OBJECT, "Email");
        builder.a("logicBranch", RealmFieldType.OBJECT, "LogicBranch");
        builder.a("tabBarItem", RealmFieldType.OBJECT, "TabBarItem");
        // List properties name the element table, here "Notation", in the same way as the links.
        builder.a("notations", RealmFieldType.LIST, "Notation");
        builder.a("instructions", RealmFieldType.LIST, "Instruction");
        builder.a("formControls", RealmFieldType.LIST, "FormControl");
        builder.a("groupItemKeyNotations", RealmFieldType.LIST, "GroupItemKeyNotation");
        // The built description is returned and kept in expectedObjectSchemaInfo below.
        return builder.a();
    }

    /**
     * Initialized in textual order after the FIELD_NAMES static block;
     * createExpectedObjectSchemaInfo reads no other static field, so that order doesn't affect it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Creates the column info by looking up each property of the "Module" entry of schemaInfo, as
     * the ModuleColumnInfo constructor does.
     */
    public static ModuleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ModuleColumnInfo(schemaInfo);
    }

    /**
     * Returns the same "Module" name used for the schema entry and the builder.
     */
    public static String getTableName() {
        return "Module";
    }

    /**
     * Returns a managed Module for object: the object itself when it already belongs to a realm
     * with the same h() value, a cached copy when cache has one, or a new copy from copy
     * otherwise.
     */
    public static com.telvedex.sdk.model.Module copyOrUpdate(Realm realm, com.telvedex.sdk.model.Module object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object whose realm's c_3 differs from realm.c_3 is refused with
        // IllegalArgumentException; this check runs before the shortcut below, so a mismatch
        // throws even when the h() values match.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().c_3 != realm.c_3) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already held by a realm whose h() equals realm.h() is returned unchanged, with
        // no copy made and nothing added to cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // A Module already copied earlier in the same operation maps to its copy in cache, so one
        // source object yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Module) cachedRealmObject;
        } else {
            // update isn't read for the Module row itself; copy only forwards it to the nested
            // calls for links and list items.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed Module and fills it from newObject through the interface accessors:
     * scalars first, then the four links, then the four lists, each nested object taken from cache
     * when present.
     */
    public static com.telvedex.sdk.model.Module copy(Realm realm, com.telvedex.sdk.model.Module newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Module) cachedRealmObject;
        } else {
            // createObjectInternal is called with false and an empty list, so a new row is always
            // created here; copy never looks for an existing Module row.
            com.telvedex.sdk.model.Module realmObject = realm.createObjectInternal(com.telvedex.sdk.model.Module.class, false, Collections.<String>emptyList());
            // The new object enters cache before any field is copied, so a link or list item that
            // leads back to newObject finds this copy instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Both sides are used through ModuleRealmProxyInterface, so on the target each value
            // goes through the proxy setters above, including their null handling.
            ModuleRealmProxyInterface realmObjectSource = (ModuleRealmProxyInterface) newObject;
            ModuleRealmProxyInterface realmObjectCopy = (ModuleRealmProxyInterface) realmObject;

            // Scalars are copied in schema order; a null source value becomes null in the target
            // because each setter takes its null path.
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

            // A null link on the source sets the target link to null; otherwise the cached copy is
            // reused or the target is produced by the nested call with the same realm, update and
            // cache.
            com.telvedex.sdk.model.CDWData cdwDataObj = realmObjectSource.realmGet$cdwData();
            if (cdwDataObj == null) {
                realmObjectCopy.realmSet$cdwData(null);
            } else {
                com.telvedex.sdk.model.CDWData cachecdwData = (com.telvedex.sdk.model.CDWData) cache.get(cdwDataObj);
                if (cachecdwData != null) {
                    realmObjectCopy.realmSet$cdwData(cachecdwData);
                } else {
                    // The object returned by cb.a is linked through realmSet$cdwData, which copies
                    // it into the Realm first if it is still unmanaged.
                    realmObjectCopy.realmSet$cdwData(cb.a(realm, cdwDataObj, update, cache));
                }
            }

            // The Email link follows the same cache-first steps, using
            // EmailRealmProxy.copyOrUpdate for an Email not yet in cache.
            com.telvedex.sdk.model.Email emailObj = realmObjectSource.realmGet$email();
            if (emailObj == null) {
                realmObjectCopy.realmSet$email(null);
            } else {
                com.telvedex.sdk.model.Email cacheemail = (com.telvedex.sdk.model.Email) cache.get(emailObj);
                if (cacheemail != null) {
                    realmObjectCopy.realmSet$email(cacheemail);
                } else {
                    realmObjectCopy.realmSet$email(EmailRealmProxy.copyOrUpdate(realm, emailObj, update, cache));
                }
            }

            // The LogicBranch link follows the same cache-first steps, with cv.copyOrUpdate called
            // only when cache has no entry.
            com.telvedex.sdk.model.LogicBranch logicBranchObj = realmObjectSource.realmGet$logicBranch();
            if (logicBranchObj == null) {
                realmObjectCopy.realmSet$logicBranch(null);
            } else {
                com.telvedex.sdk.model.LogicBranch cachelogicBranch = (com.telvedex.sdk.model.LogicBranch) cache.get(logicBranchObj);
                if (cachelogicBranch != null) {
                    realmObjectCopy.realmSet$logicBranch(cachelogicBranch);
                } else {
                    realmObjectCopy.realmSet$logicBranch(cv.copyOrUpdate(realm, logicBranchObj, update, cache));
                }
            }

            // The TabBarItem link follows the same cache-first steps, with be.a called only when
            // cache has no entry.
            com.telvedex.sdk.model.TabBarItem tabBarItemObj = realmObjectSource.realmGet$tabBarItem();
            if (tabBarItemObj == null) {
                realmObjectCopy.realmSet$tabBarItem(null);
            } else {
                com.telvedex.sdk.model.TabBarItem cachetabBarItem = (com.telvedex.sdk.model.TabBarItem) cache.get(tabBarItemObj);
                if (cachetabBarItem != null) {
                    realmObjectCopy.realmSet$tabBarItem(cachetabBarItem);
                } else {
                    realmObjectCopy.realmSet$tabBarItem(be.a(realm, tabBarItemObj, update, cache));
                }
            }

            // When the source list is null the target's list is left as the new object has it;
            // otherwise it is cleared and refilled item by item.
            RealmList<com.telvedex.sdk.model.Notation> notationsList = realmObjectSource.realmGet$notations();
            if (notationsList != null) {
                // The target list comes from the target proxy's getter, so the items added below
                // go straight to the target row's list.
                RealmList<com.telvedex.sdk.model.Notation> notationsRealmList = realmObjectCopy.realmGet$notations();
                // Clearing before the loop means the target ends with exactly the source's items,
                // in source order.
                notationsRealmList.clear();
                for (int i = 0; i < notationsList.size(); i++) {
                    com.telvedex.sdk.model.Notation notationsItem = notationsList.get(i);
                    // Each item is looked up in cache separately, so an item already copied
                    // earlier is added again as that same managed object.
                    com.telvedex.sdk.model.Notation cachenotations = (com.telvedex.sdk.model.Notation) cache.get(notationsItem);
                    if (cachenotations != null) {
                        notationsRealmList.add(cachenotations);
                    } else {
                        notationsRealmList.add(ai.a(realm, notationsItem, update, cache));
                    }
                }
            }

            // Instructions are copied like notations, with InstructionProxy.copyOrUpdate for items
            // not in cache.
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

            // Form controls are copied like notations, with cj.copyOrUpdate called for items not
            // in cache.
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
                        formControlsRealmList.add(cj.copyOrUpdate(realm, formControlsItem, update, cache));
                    }
                }
            }

            // Group item key notations are copied like notations, with
            // GroupItemKeyNotationProxy.copyOrUpdate for items not in cache.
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
            // The returned object is the managed copy, which was already registered in cache at
            // the start.
            return realmObject;
        }
    }

    /**
     * Writes object into a new row through native table calls, bypassing the proxy setters, and
     * returns the row index; links and list items are written first when they are missing from
     * cache and are then referenced by their row index.
     */
    public static long insert(Realm realm, com.telvedex.sdk.model.Module object, Map<RealmModel,Long> cache) {
        // An object already held by a realm with the same h() value is not written again; its
        // existing row index from c() is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        // The table and column info come from realm rather than from the object, so unmanaged
        // input works here.
        Table table = realm.getTable(com.telvedex.sdk.model.Module.class);
        // The native pointer is read once and reused by every native set call below.
        long tableNativePtr = table.getNativePtr();
        ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Module.class);
        // A new row is always created; insert never looks up an existing Module row.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any link or list is written, so a nested path that
        // reaches this object again gets this index instead of a second row.
        cache.put(object, rowIndex);
        // The value is held as a Number so longValue() can widen it for nativeSetLong; for example
        // Integer 12 is stored as 12L.
        Number realmGet$serverId = ((ModuleRealmProxyInterface) object).realmGet$serverId();
        // Null scalar values are skipped, not written, so those columns keep whatever the new row
        // starts with; insertOrUpdate writes the null explicitly instead.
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
        // Boolean values are passed straight to nativeSetBoolean and unboxed there; the null check
        // above keeps a null from being unboxed.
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

        // A non-null link is resolved to a row index, from cache or from the nested insert, and
        // written with nativeSetLink; a null link is skipped.
        com.telvedex.sdk.model.CDWData cdwDataObj = ((ModuleRealmProxyInterface) object).realmGet$cdwData();
        if (cdwDataObj != null) {
            Long cachecdwData = cache.get(cdwDataObj);
            if (cachecdwData == null) {
                // The Long returned by cb.a becomes the link target for the cdwData column.
                cachecdwData = cb.a(realm, cdwDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cdwDataIndex, rowIndex, cachecdwData, false);
        }

        com.telvedex.sdk.model.Email emailObj = ((ModuleRealmProxyInterface) object).realmGet$email();
        if (emailObj != null) {
            Long cacheemail = cache.get(emailObj);
            if (cacheemail == null) {
                // EmailRealmProxy.insert is called only when the Email has no cached row index
                // yet.
                cacheemail = EmailRealmProxy.insert(realm, emailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.emailIndex, rowIndex, cacheemail, false);
        }

        com.telvedex.sdk.model.LogicBranch logicBranchObj = ((ModuleRealmProxyInterface) object).realmGet$logicBranch();
        if (logicBranchObj != null) {
            Long cachelogicBranch = cache.get(logicBranchObj);
            if (cachelogicBranch == null) {
                // cv.insert is called only when the LogicBranch has no cached row index yet.
                cachelogicBranch = cv.insert(realm, logicBranchObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.logicBranchIndex, rowIndex, cachelogicBranch, false);
        }

        com.telvedex.sdk.model.TabBarItem tabBarItemObj = ((ModuleRealmProxyInterface) object).realmGet$tabBarItem();
        if (tabBarItemObj != null) {
            Long cachetabBarItem = cache.get(tabBarItemObj);
            if (cachetabBarItem == null) {
                // be.a is called only when the TabBarItem has no cached row index yet.
                cachetabBarItem = be.a(realm, tabBarItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tabBarItemIndex, rowIndex, cachetabBarItem, false);
        }

        // Lists are written only when non-null: an OsList is built from table.f(rowIndex) and the
        // column index, and items are appended in source order without clearing first.
        RealmList<com.telvedex.sdk.model.Notation> notationsList = ((ModuleRealmProxyInterface) object).realmGet$notations();
        if (notationsList != null) {
            OsList notationsOsList = new OsList(table.f(rowIndex), columnInfo.notationsIndex);
            for (com.telvedex.sdk.model.Notation notationsItem : notationsList) {
                Long cacheItemIndexnotations = cache.get(notationsItem);
                if (cacheItemIndexnotations == null) {
                    // A Notation not yet in cache is written by ai.a, and the returned Long is
                    // appended as the linked row.
                    cacheItemIndexnotations = ai.a(realm, notationsItem, cache);
                }
                notationsOsList.b(cacheItemIndexnotations);
            }
        }

        // Instructions are appended the same way, using InstructionProxy.insert for items not in
        // cache.
        RealmList<com.telvedex.sdk.model.Instruction> instructionsList = ((ModuleRealmProxyInterface) object).realmGet$instructions();
        if (instructionsList != null) {
            OsList instructionsOsList = new OsList(table.f(rowIndex), columnInfo.instructionsIndex);
            for (com.telvedex.sdk.model.Instruction instructionsItem : instructionsList) {
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = InstructionProxy.insert(realm, instructionsItem, cache);
                }
                instructionsOsList.b(cacheItemIndexinstructions);
            }
        }

        // Form controls are appended the same way, using cj.insert for items not in cache.
        RealmList<com.telvedex.sdk.model.FormControl> formControlsList = ((ModuleRealmProxyInterface) object).realmGet$formControls();
        if (formControlsList != null) {
            OsList formControlsOsList = new OsList(table.f(rowIndex), columnInfo.formControlsIndex);
            for (com.telvedex.sdk.model.FormControl formControlsItem : formControlsList) {
                Long cacheItemIndexformControls = cache.get(formControlsItem);
                if (cacheItemIndexformControls == null) {
                    cacheItemIndexformControls = cj.insert(realm, formControlsItem, cache);
                }
                formControlsOsList.b(cacheItemIndexformControls);
            }
        }

        // Group item key notations are appended the same way, using
        // GroupItemKeyNotationProxy.insert for items not in cache.
        RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> groupItemKeyNotationsList = ((ModuleRealmProxyInterface) object).realmGet$groupItemKeyNotations();
        if (groupItemKeyNotationsList != null) {
            OsList groupItemKeyNotationsOsList = new OsList(table.f(rowIndex), columnInfo.groupItemKeyNotationsIndex);
            for (com.telvedex.sdk.model.GroupItemKeyNotation groupItemKeyNotationsItem : groupItemKeyNotationsList) {
                Long cacheItemIndexgroupItemKeyNotations = cache.get(groupItemKeyNotationsItem);
                if (cacheItemIndexgroupItemKeyNotations == null) {
                    cacheItemIndexgroupItemKeyNotations = GroupItemKeyNotationProxy.insert(realm, groupItemKeyNotationsItem, cache);
                }
                groupItemKeyNotationsOsList.b(cacheItemIndexgroupItemKeyNotations);
            }
        }
        // Returns the index of the row created at the start.
        return rowIndex;
    }

    /**
     * Like insert, but every column is written: null scalars through nativeSetNull, null links
     * through nativeNullifyLink, and each list always through an OsList that is overwritten in
     * place or cleared and refilled.
     */
    public static long insertOrUpdate(Realm realm, com.telvedex.sdk.model.Module object, Map<RealmModel,Long> cache) {
        // Same shortcut as insert: an object whose realm has the same h() value returns its
        // existing row index.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.Module.class);
        long tableNativePtr = table.getNativePtr();
        ModuleColumnInfo columnInfo = (ModuleColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Module.class);
        // A new row is always created here too; nothing looks for an existing Module row, so two
        // calls with the same unmanaged object and fresh cache maps produce two rows.
        long rowIndex = OsObject.createRow(table);
        // Cached before links and lists, for the same reason as in insert.
        cache.put(object, rowIndex);
        Number realmGet$serverId = ((ModuleRealmProxyInterface) object).realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId.longValue(), false);
        } else {
            // Writing null explicitly, rather than skipping as insert does, makes the stored
            // column match a null source value.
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
            // The final scalar column also gets an explicit null, so every one of the 23 scalars
            // is written on one path or the other.
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfTemplateIdIndex, rowIndex, false);
        }

        com.telvedex.sdk.model.CDWData cdwDataObj = ((ModuleRealmProxyInterface) object).realmGet$cdwData();
        if (cdwDataObj != null) {
            Long cachecdwData = cache.get(cdwDataObj);
            if (cachecdwData == null) {
                // The link index comes from cb.b here, while insert uses cb.a for the same step.
                cachecdwData = cb.b(realm, cdwDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cdwDataIndex, rowIndex, cachecdwData, false);
        } else {
            // A null link is cleared with nativeNullifyLink instead of being skipped, so no
            // earlier link value survives.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cdwDataIndex, rowIndex);
        }

        com.telvedex.sdk.model.Email emailObj = ((ModuleRealmProxyInterface) object).realmGet$email();
        if (emailObj != null) {
            Long cacheemail = cache.get(emailObj);
            if (cacheemail == null) {
                // A missing Email is written through EmailRealmProxy.insertOrUpdate, keeping the
                // whole graph on the insert-or-update path.
                cacheemail = EmailRealmProxy.insertOrUpdate(realm, emailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.emailIndex, rowIndex, cacheemail, false);
        } else {
            // The email link is cleared when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.emailIndex, rowIndex);
        }

        com.telvedex.sdk.model.LogicBranch logicBranchObj = ((ModuleRealmProxyInterface) object).realmGet$logicBranch();
        if (logicBranchObj != null) {
            Long cachelogicBranch = cache.get(logicBranchObj);
            if (cachelogicBranch == null) {
                // A missing LogicBranch is written through cv.insertOrUpdate.
                cachelogicBranch = cv.insertOrUpdate(realm, logicBranchObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.logicBranchIndex, rowIndex, cachelogicBranch, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.logicBranchIndex, rowIndex);
        }

        com.telvedex.sdk.model.TabBarItem tabBarItemObj = ((ModuleRealmProxyInterface) object).realmGet$tabBarItem();
        if (tabBarItemObj != null) {
            Long cachetabBarItem = cache.get(tabBarItemObj);
            if (cachetabBarItem == null) {
                // A missing TabBarItem is written through be.b.
                cachetabBarItem = be.b(realm, tabBarItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tabBarItemIndex, rowIndex, cachetabBarItem, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tabBarItemIndex, rowIndex);
        }

        // The OsList is built before the source list is read, so its current length can be
        // compared with the source size.
        OsList notationsOsList = new OsList(table.f(rowIndex), columnInfo.notationsIndex);
        RealmList<com.telvedex.sdk.model.Notation> notationsList = ((ModuleRealmProxyInterface) object).realmGet$notations();
        // Equal sizes overwrite positions in place; for example 2 stored and 2 given rewrites
        // positions 0 and 1 without clearing.
        if (notationsList != null && notationsList.size() == notationsOsList.c()) {
            int objectsCount = notationsList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.telvedex.sdk.model.Notation notationsItem = notationsList.get(i);
                Long cacheItemIndexnotations = cache.get(notationsItem);
                if (cacheItemIndexnotations == null) {
                    // Items missing from cache are written through ai.b, and the returned Long
                    // goes into position i.
                    cacheItemIndexnotations = ai.b(realm, notationsItem, cache);
                }
                notationsOsList.b(i, cacheItemIndexnotations);
            }
        } else {
            // Different sizes, or a null source list, clear the stored list; a null source then
            // leaves it empty.
            notationsOsList.b();
            if (notationsList != null) {
                for (com.telvedex.sdk.model.Notation notationsItem : notationsList) {
                    Long cacheItemIndexnotations = cache.get(notationsItem);
                    if (cacheItemIndexnotations == null) {
                        cacheItemIndexnotations = ai.b(realm, notationsItem, cache);
                    }
                    notationsOsList.b(cacheItemIndexnotations);
                }
            }
        }

        OsList instructionsOsList = new OsList(table.f(rowIndex), columnInfo.instructionsIndex);
        RealmList<com.telvedex.sdk.model.Instruction> instructionsList = ((ModuleRealmProxyInterface) object).realmGet$instructions();
        // Same equal-length test for instructions; an empty source against an empty stored list
        // writes nothing.
        if (instructionsList != null && instructionsList.size() == instructionsOsList.c()) {
            int objectsCount = instructionsList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.telvedex.sdk.model.Instruction instructionsItem = instructionsList.get(i);
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = InstructionProxy.insertOrUpdate(realm, instructionsItem, cache);
                }
                instructionsOsList.b(i, cacheItemIndexinstructions);
            }
        } else {
            // For instructions, clearing runs before the null check, so a null list ends empty.
            instructionsOsList.b();
            if (instructionsList != null) {
                for (com.telvedex.sdk.model.Instruction instructionsItem : instructionsList) {
                    Long cacheItemIndexinstructions = cache.get(instructionsItem);
                    if (cacheItemIndexinstructions == null) {
                        cacheItemIndexinstructions = InstructionProxy.insertOrUpdate(realm, instructionsItem, cache);
                    }
                    instructionsOsList.b(cacheItemIndexinstructions);
                }
            }
        }

        OsList formControlsOsList = new OsList(table.f(rowIndex), columnInfo.formControlsIndex);
        RealmList<com.telvedex.sdk.model.FormControl> formControlsList = ((ModuleRealmProxyInterface) object).realmGet$formControls();
        // Same equal-length test for formControls, with cj.insertOrUpdate for items not in cache.
        if (formControlsList != null && formControlsList.size() == formControlsOsList.c()) {
            int objectsCount = formControlsList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.telvedex.sdk.model.FormControl formControlsItem = formControlsList.get(i);
                Long cacheItemIndexformControls = cache.get(formControlsItem);
                if (cacheItemIndexformControls == null) {
                    cacheItemIndexformControls = cj.insertOrUpdate(realm, formControlsItem, cache);
                }
                formControlsOsList.b(i, cacheItemIndexformControls);
            }
        } else {
            formControlsOsList.b();
            if (formControlsList != null) {
                for (com.telvedex.sdk.model.FormControl formControlsItem : formControlsList) {
                    Long cacheItemIndexformControls = cache.get(formControlsItem);
                    if (cacheItemIndexformControls == null) {
                        cacheItemIndexformControls = cj.insertOrUpdate(realm, formControlsItem, cache);
                    }
                    formControlsOsList.b(cacheItemIndexformControls);
                }
            }
        }

        OsList groupItemKeyNotationsOsList = new OsList(table.f(rowIndex), columnInfo.groupItemKeyNotationsIndex);
        RealmList<com.telvedex.sdk.model.GroupItemKeyNotation> groupItemKeyNotationsList = ((ModuleRealmProxyInterface) object).realmGet$groupItemKeyNotations();
        // Same equal-length test for groupItemKeyNotations, with
        // GroupItemKeyNotationProxy.insertOrUpdate for items not in cache.
        if (groupItemKeyNotationsList != null && groupItemKeyNotationsList.size() == groupItemKeyNotationsOsList.c()) {
            int objectsCount = groupItemKeyNotationsList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.telvedex.sdk.model.GroupItemKeyNotation groupItemKeyNotationsItem = groupItemKeyNotationsList.get(i);
                Long cacheItemIndexgroupItemKeyNotations = cache.get(groupItemKeyNotationsItem);
                if (cacheItemIndexgroupItemKeyNotations == null) {
                    cacheItemIndexgroupItemKeyNotations = GroupItemKeyNotationProxy.insertOrUpdate(realm, groupItemKeyNotationsItem, cache);
                }
                groupItemKeyNotationsOsList.b(i, cacheItemIndexgroupItemKeyNotations);
            }
        } else {
            groupItemKeyNotationsOsList.b();
            if (groupItemKeyNotationsList != null) {
                for (com.telvedex.sdk.model.GroupItemKeyNotation groupItemKeyNotationsItem : groupItemKeyNotationsList) {
                    Long cacheItemIndexgroupItemKeyNotations = cache.get(groupItemKeyNotationsItem);
                    if (cacheItemIndexgroupItemKeyNotations == null) {
                        cacheItemIndexgroupItemKeyNotations = GroupItemKeyNotationProxy.insertOrUpdate(realm, groupItemKeyNotationsItem, cache);
                    }
                    groupItemKeyNotationsOsList.b(cacheItemIndexgroupItemKeyNotations);
                }
            }
        }
        // Returns the index of the row this call created.
        return rowIndex;
    }

    /**
     * Builds an unmanaged Module from realmObject, copying scalars and passing links and lists on
     * with one level more depth until maxDepth. The cache maps each source to its copy and the
     * depth at which the copy was made, so shared or cyclic references map to one copy.
     */
    public static com.telvedex.sdk.model.Module createDetachedCopy(com.telvedex.sdk.model.Module realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null; callers store that null, so
        // content beyond the limit is absent in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.Module unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.Module();
            // The copy is cached before its fields are filled, so a reference back to realmObject
            // met during the nested copies returns this same object.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: cached at depth 1 and met again at depth 2, 2 >= 1 holds, so the cached
                // copy is returned unchanged.
                return (com.telvedex.sdk.model.Module)cachedObject.b;
            }
            // Example: cached at depth 3 with maxDepth 3 and met again at depth 1, the same object
            // is refilled from depth 1, so links and lists cut off at depth 3 are now expanded
            // further.
            unmanagedObject = (com.telvedex.sdk.model.Module)cachedObject.b;
            // Recording the smaller depth makes any later meeting at that depth or deeper return
            // early.
            cachedObject.a = currentDepth;
        }
        ModuleRealmProxyInterface unmanagedCopy = (ModuleRealmProxyInterface) unmanagedObject;
        ModuleRealmProxyInterface realmSource = (ModuleRealmProxyInterface) realmObject;
        // Scalars are copied at every allowed depth; only links and lists depend on the depth
        // limit.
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
        unmanagedCopy.realmSet$cdwData(cb.a(realmSource.realmGet$cdwData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of email
        unmanagedCopy.realmSet$email(EmailRealmProxy.createDetachedCopy(realmSource.realmGet$email(), currentDepth + 1, maxDepth, cache));

        // Deep copy of logicBranch
        unmanagedCopy.realmSet$logicBranch(cv.createDetachedCopy(realmSource.realmGet$logicBranch(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tabBarItem
        unmanagedCopy.realmSet$tabBarItem(be.a(realmSource.realmGet$tabBarItem(), currentDepth + 1, maxDepth, cache));

        // Deep copy of notations
        if (currentDepth == maxDepth) {
            // At currentDepth equal to maxDepth the lists are set to null, not to empty lists,
            // while the links above are still passed on with currentDepth + 1, which exceeds
            // maxDepth.
            unmanagedCopy.realmSet$notations(null);
        } else {
            // The source list's size is taken once before the loop, and items are read by index.
            RealmList<com.telvedex.sdk.model.Notation> managednotationsList = realmSource.realmGet$notations();
            RealmList<com.telvedex.sdk.model.Notation> unmanagednotationsList = new RealmList<com.telvedex.sdk.model.Notation>();
            // The new list is attached to the copy before it is filled, so the copy already holds
            // it while the items are copied.
            unmanagedCopy.realmSet$notations(unmanagednotationsList);
            // Example: with currentDepth 0 and maxDepth 1, each Notation is copied with depth 1
            // passed on, the last level the limit allows.
            int nextDepth = currentDepth + 1;
            int size = managednotationsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.Notation item = ai.a(managednotationsList.get(i), nextDepth, maxDepth, cache);
                unmanagednotationsList.add(item);
            }
        }

        // Deep copy of instructions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$instructions(null);
        } else {
            // Instructions are copied like notations, with InstructionProxy.createDetachedCopy for
            // each item.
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
            // Form controls are copied like notations, with cj.createDetachedCopy for each item.
            RealmList<com.telvedex.sdk.model.FormControl> managedformControlsList = realmSource.realmGet$formControls();
            RealmList<com.telvedex.sdk.model.FormControl> unmanagedformControlsList = new RealmList<com.telvedex.sdk.model.FormControl>();
            unmanagedCopy.realmSet$formControls(unmanagedformControlsList);
            int nextDepth = currentDepth + 1;
            int size = managedformControlsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.FormControl item = cj.createDetachedCopy(managedformControlsList.get(i), nextDepth, maxDepth, cache);
                unmanagedformControlsList.add(item);
            }
        }

        // Deep copy of groupItemKeyNotations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groupItemKeyNotations(null);
        } else {
            // Group item key notations are copied like notations, with
            // GroupItemKeyNotationProxy.createDetachedCopy for each item.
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

        // Returns the copy, which is also the object stored in cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Renders every property in schema order as {name:value}; links show only their type name or
     * null, and lists show only their size.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields "Invalid object" at once, so none of the getters below runs on
        // it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output start: Module = proxy[{serverId:7},{moduleKey:null},... with one braced
        // pair per property, joined by commas.
        StringBuilder stringBuilder = new StringBuilder("Module = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("serverId:");
        // Each scalar getter runs twice, once for the null test and once for the value, so each
        // read repeats the pre-access call.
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
        // Only the type name CDWData is printed, so the linked object's own fields are never
        // rendered here.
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
        // Calling realmGet$notations here builds and caches notationsList if this is the first
        // access, and prints for example RealmList<Notation>[3].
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
        // The closing bracket ends the proxy[ opened at the start.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state created during injection, which the constructor always performs, so a
     * constructed proxy never returns null here.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the h() value of the realm, the table name and the row index, the same three values
     * equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        // A null h() value or table name contributes 0 below instead of throwing.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().getName();
        long rowIndex = proxyState.b().c();

        // Example: with hashes h1 and h2 and row index 5, the result is 31 * (31 * (31 * 17 + h1)
        // + h2) + 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into 32 bits; for example rowIndex 5 gives 5, and 2^32 + 5
        // gives 4, since 1 ^ (2^32 + 5) keeps the low 32 bits 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same realm h() value, the same
     * table name and the same row index; the stored field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain Module, or any other class, is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ModuleProxy aModule = (ModuleProxy)o;

        String path = proxyState.a().h();
        String otherPath = aModule.proxyState.a().h();
        // Null-safe comparison: two null h() values count as equal, and one null against a
        // non-null value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().getName();
        String otherTableName = aModule.proxyState.b().b().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, as raw values from c(), after realm and table agree.
        if (proxyState.b().c() != aModule.proxyState.b().c()) return false;

        return true;
    }
}
