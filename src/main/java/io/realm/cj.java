/*
 * Backs the FormControl model with a Realm table named FormControl: this subclass implements the
 * proxy interface and sends each property read and write to a table row through its ProxyState,
 * using the column keys held in the nested FormControlColumnInfo. Static members describe the
 * expected 22-column schema. They also copy unmanaged objects into a realm (copyOrUpdate, copy),
 * write rows straight through native table setters (insert, insertOrUpdate), and build unmanaged
 * snapshots of managed objects down to a chosen depth (createDetachedCopy). The options property
 * links to FormOption rows, and each of these paths passes its identity cache on to
 * FormOptionRealmProxy, so a source already handled in the same run is reused. The column order,
 * the count 22 and the name "FormControl" recur in the column info, the schema builder and the
 * name list, and must change together.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each instance reads and writes the row its proxyState points at, using column keys from
 * columnInfo; realm$injectObjectContext sets both once, during construction.
 */
public class cj extends com.telvedex.sdk.model.FormControl
        implements io.realm.internal.RealmObjectProxy, FormFieldRealmInterface {

    /**
     * Holds one column key per persisted property, looked up by name in the "FormControl" object
     * schema. The 22 passed to super matches the 22 fields here, the 22 names in the static list
     * and the 22 builder entries, so adding a property means touching all four places plus the
     * copy method below.
     */
    static final class FormControlColumnInfo extends io.realm.internal.ColumnInfo {
        long typeIndex;
        long labelIndex;
        long defaultValueIndex;
        long dataFieldIndex;
        long selectedValueIndex;
        long optionsIndex;
        long isRequiredIndex;
        long numberOfLinesIndex;
        long promptIndex;
        long keyboardTypeIndex;
        long keyboardAutocapitalizationTypeIndex;
        long performFacialRecognitionIndex;
        long performOfacCheckIndex;
        long readonlyIndex;
        long idIndex;
        /**
         * Column key for the licenseIndex property; its name ends in Column rather than Index, and
         * the getter, setter, insert paths and copy method all use it under this name.
         */
        long licenseIndexColumn;
        long onlySendIfValueIndex;
        long isPrePostControlIndex;
        long preLabelIndex;
        long postLabelIndex;
        long minValueIndex;
        long maxValueIndex;

        /**
         * Each lookup passes the property name exactly as it is spelt in the schema builder and
         * the static name list, so the three spellings must stay identical.
         */
        FormControlColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FormControl");
            typeIndex = a("type", objectSchemaInfo);
            labelIndex = a("label", objectSchemaInfo);
            defaultValueIndex = a("defaultValue", objectSchemaInfo);
            dataFieldIndex = a("dataField", objectSchemaInfo);
            selectedValueIndex = a("selectedValue", objectSchemaInfo);
            optionsIndex = a("options", objectSchemaInfo);
            isRequiredIndex = a("isRequired", objectSchemaInfo);
            numberOfLinesIndex = a("numberOfLines", objectSchemaInfo);
            promptIndex = a("prompt", objectSchemaInfo);
            keyboardTypeIndex = a("keyboardType", objectSchemaInfo);
            keyboardAutocapitalizationTypeIndex = a("keyboardAutocapitalizationType", objectSchemaInfo);
            performFacialRecognitionIndex = a("performFacialRecognition", objectSchemaInfo);
            performOfacCheckIndex = a("performOfacCheck", objectSchemaInfo);
            readonlyIndex = a("readonly", objectSchemaInfo);
            idIndex = a("id", objectSchemaInfo);
            licenseIndexColumn = a("licenseIndex", objectSchemaInfo);
            onlySendIfValueIndex = a("onlySendIfValue", objectSchemaInfo);
            isPrePostControlIndex = a("isPrePostControl", objectSchemaInfo);
            preLabelIndex = a("preLabel", objectSchemaInfo);
            postLabelIndex = a("postLabel", objectSchemaInfo);
            minValueIndex = a("minValue", objectSchemaInfo);
            maxValueIndex = a("maxValue", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst, one field at a time. Both arguments are cast to
         * FormControlColumnInfo, so any other ColumnInfo subclass throws ClassCastException here.
         * A key added to the class but left out of this method keeps its old value in dst.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final FormControlColumnInfo rawSrc = (FormControlColumnInfo) src;
            final FormControlColumnInfo rawDst = (FormControlColumnInfo) dst;
            rawDst.typeIndex = rawSrc.typeIndex;
            rawDst.labelIndex = rawSrc.labelIndex;
            rawDst.defaultValueIndex = rawSrc.defaultValueIndex;
            rawDst.dataFieldIndex = rawSrc.dataFieldIndex;
            rawDst.selectedValueIndex = rawSrc.selectedValueIndex;
            rawDst.optionsIndex = rawSrc.optionsIndex;
            rawDst.isRequiredIndex = rawSrc.isRequiredIndex;
            rawDst.numberOfLinesIndex = rawSrc.numberOfLinesIndex;
            rawDst.promptIndex = rawSrc.promptIndex;
            rawDst.keyboardTypeIndex = rawSrc.keyboardTypeIndex;
            rawDst.keyboardAutocapitalizationTypeIndex = rawSrc.keyboardAutocapitalizationTypeIndex;
            rawDst.performFacialRecognitionIndex = rawSrc.performFacialRecognitionIndex;
            rawDst.performOfacCheckIndex = rawSrc.performOfacCheckIndex;
            rawDst.readonlyIndex = rawSrc.readonlyIndex;
            rawDst.idIndex = rawSrc.idIndex;
            rawDst.licenseIndexColumn = rawSrc.licenseIndexColumn;
            rawDst.onlySendIfValueIndex = rawSrc.onlySendIfValueIndex;
            rawDst.isPrePostControlIndex = rawSrc.isPrePostControlIndex;
            rawDst.preLabelIndex = rawSrc.preLabelIndex;
            rawDst.postLabelIndex = rawSrc.postLabelIndex;
            rawDst.minValueIndex = rawSrc.minValueIndex;
            rawDst.maxValueIndex = rawSrc.maxValueIndex;
        }
    }

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * The 22 persisted property names in schema order, wrapped as unmodifiable in the static block
     * so no caller can add or remove entries.
     */
    private static final List<String> FieldNames;

    /**
     * Column keys for this proxy's table, taken from the object context; every property getter and
     * setter indexes the row with them.
     */
    private FormControlColumnInfo columnInfo;
    /**
     * Links this object to its realm and row. It is null only until realm$injectObjectContext
     * runs, and the constructor runs that first.
     */
    private ProxyState<com.telvedex.sdk.model.FormControl> proxyState;
    /**
     * RealmList wrapper over the options link list, created on the first realmGet$options call and
     * returned by later ones; nothing in this class resets it.
     */
    private RealmList<com.telvedex.sdk.model.FormOption> optionsCache;

    static {
        // The capacity of 22 matches the number of names added below, so the backing list never
        // has to grow.
        List<String> fieldNames = new ArrayList<>(22);
        fieldNames.add("type");
        fieldNames.add("label");
        fieldNames.add("defaultValue");
        fieldNames.add("dataField");
        fieldNames.add("selectedValue");
        fieldNames.add("options");
        fieldNames.add("isRequired");
        fieldNames.add("numberOfLines");
        fieldNames.add("prompt");
        fieldNames.add("keyboardType");
        fieldNames.add("keyboardAutocapitalizationType");
        fieldNames.add("performFacialRecognition");
        fieldNames.add("performOfacCheck");
        fieldNames.add("readonly");
        fieldNames.add("id");
        fieldNames.add("licenseIndex");
        fieldNames.add("onlySendIfValue");
        fieldNames.add("isPrePostControl");
        fieldNames.add("preLabel");
        fieldNames.add("postLabel");
        fieldNames.add("minValue");
        fieldNames.add("maxValue");
        FieldNames = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. The context must be injected before proxyState.g() is called, because
     * proxyState is null until then and the call would throw NullPointerException.
     */
    cj() {
        realm$injectObjectContext();
        proxyState.g();
    }

    // Initializes the proxy state from the current thread's object context.
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state, so the columnInfo and row set by the first call
        // are never replaced.
        if (proxyState != null) {
            return;
        }
        // The cast of getColumnInfo() to FormControlColumnInfo throws ClassCastException if the
        // context carries column info built for another model.
        io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        columnInfo = (FormControlColumnInfo) context.getColumnInfo();
        // The new ProxyState is built around this object and then given the context's realm, row,
        // default-value flag and excluded-field set, in that order.
        proxyState = new ProxyState<com.telvedex.sdk.model.FormControl>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 22 here matches the 22 entries that follow, which are added in the same order as the
        // static name list and the column info lookups.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormControl", 22, 0);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("defaultValue", RealmFieldType.STRING, false, false, false);
        builder.a("dataField", RealmFieldType.STRING, false, false, false);
        builder.a("selectedValue", RealmFieldType.STRING, false, false, false);
        // options is the only LIST entry. Instead of the three flags the scalar entries pass, it
        // names its target class, "FormOption", which FormOptionRealmProxy handles in the copy and
        // insert paths.
        builder.a("options", RealmFieldType.LIST, "FormOption");
        builder.a("isRequired", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("numberOfLines", RealmFieldType.INTEGER, false, false, false);
        builder.a("prompt", RealmFieldType.STRING, false, false, false);
        // keyboardType is the only entry whose last flag is true, and the only property this class
        // treats as a primitive int. Its getter returns int, and both insert paths write it with
        // no null check.
        builder.a("keyboardType", RealmFieldType.INTEGER, false, false, true);
        builder.a("keyboardAutocapitalizationType", RealmFieldType.STRING, false, false, false);
        builder.a("performFacialRecognition", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("performOfacCheck", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("readonly", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("licenseIndex", RealmFieldType.INTEGER, false, false, false);
        builder.a("onlySendIfValue", RealmFieldType.STRING, false, false, false);
        builder.a("isPrePostControl", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("preLabel", RealmFieldType.STRING, false, false, false);
        builder.a("postLabel", RealmFieldType.STRING, false, false, false);
        // minValue and maxValue are the DOUBLE columns: they are read back as Double and written
        // with nativeSetDouble.
        builder.a("minValue", RealmFieldType.DOUBLE, false, false, false);
        builder.a("maxValue", RealmFieldType.DOUBLE, false, false, false);
        return builder.a();
    }

    /**
     * Returns the instance built at class load, shared by every caller rather than rebuilt per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new FormControlColumnInfo that resolves column keys against the given
     * schema.
     */
    public static FormControlColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormControlColumnInfo(schemaInfo);
    }

    /**
     * Must match the class name given to the schema builder and the name looked up in
     * FormControlColumnInfo.
     */
    public static String getTableName() {
        return "FormControl";
    }

    /**
     * Returns a managed FormControl for object in realm, choosing among three outcomes. An object
     * already bound to a realm with an equal h() comes back unchanged. A source already copied in
     * this run comes back as its cached proxy. Anything else goes through copy, which creates a
     * new row.
     */
    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.FormControl copyOrUpdate(Realm realm, com.telvedex.sdk.model.FormControl object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // Only proxies with a non-null proxyState.a() take this check; plain model instances skip
        // straight to the cache lookup.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            // A differing c_3 between the two realms is rejected with IllegalArgumentException
            // before anything is written.
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // When the h() values are equal, object is returned as is, with no copy and no cache
            // entry added.
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during this run, so a source
        // met a second time gets the same managed object.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // The cached proxy is returned even when update is true; copy is not called again for
            // it.
            return (com.telvedex.sdk.model.FormControl) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new FormControl row and copies every property of newObject into it. update is used
     * only for the nested FormOption copies.
     */
    public static com.telvedex.sdk.model.FormControl copy(Realm realm, com.telvedex.sdk.model.FormControl newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.FormControl) cachedRealmObject;
        } else {
            // The object is created with false and an empty list, then filled through its setters
            // below instead of at creation.
            com.telvedex.sdk.model.FormControl realmObject = realm.createObjectInternal(com.telvedex.sdk.model.FormControl.class, false, Collections.emptyList());
            // The entry goes into the cache before any field is copied, so if a nested option copy
            // reaches newObject again, it finds this object instead of creating another row.
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
            // Both casts require the objects to implement FormFieldRealmInterface; a source that
            // does not throws ClassCastException here.
            FormFieldRealmInterface realmObjectSource = (FormFieldRealmInterface) newObject;
            FormFieldRealmInterface realmObjectCopy = (FormFieldRealmInterface) realmObject;
            realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopy.realmSet$label(realmObjectSource.realmGet$label());
            realmObjectCopy.realmSet$defaultValue(realmObjectSource.realmGet$defaultValue());
            realmObjectCopy.realmSet$dataField(realmObjectSource.realmGet$dataField());
            realmObjectCopy.realmSet$selectedValue(realmObjectSource.realmGet$selectedValue());

            // When the source list is null, the copy's options list stays as the new object has
            // it; otherwise it is cleared and refilled.
            RealmList<com.telvedex.sdk.model.FormOption> optionsList = realmObjectSource.realmGet$options();
            if (optionsList != null) {
                RealmList<com.telvedex.sdk.model.FormOption> optionsRealmList = realmObjectCopy.realmGet$options();
                // Clearing first means the copy ends with exactly the source items, in source
                // order.
                optionsRealmList.clear();
                for (int i = 0; i < optionsList.size(); i++) {
                    com.telvedex.sdk.model.FormOption optionsItem = optionsList.get(i);
                    // Options already copied in this run are taken from the cache; the rest go
                    // through FormOptionRealmProxy.copyOrUpdate with the same cache and update
                    // flag.
                    com.telvedex.sdk.model.FormOption cacheoptions = (com.telvedex.sdk.model.FormOption) cache.get(optionsItem);
                    if (cacheoptions != null) {
                        optionsRealmList.add(cacheoptions);
                    } else {
                        optionsRealmList.add(FormOptionRealmProxy.copyOrUpdate(realm, optionsItem, update, cache));
                    }
                }
            }

            // The remaining scalar properties are copied in schema order; a null from a boxed
            // getter is passed on unchanged to the matching setter.
            realmObjectCopy.realmSet$isRequired(realmObjectSource.realmGet$isRequired());
            realmObjectCopy.realmSet$numberOfLines(realmObjectSource.realmGet$numberOfLines());
            realmObjectCopy.realmSet$prompt(realmObjectSource.realmGet$prompt());
            realmObjectCopy.realmSet$keyboardType(realmObjectSource.realmGet$keyboardType());
            realmObjectCopy.realmSet$keyboardAutocapitalizationType(realmObjectSource.realmGet$keyboardAutocapitalizationType());
            realmObjectCopy.realmSet$performFacialRecognition(realmObjectSource.realmGet$performFacialRecognition());
            realmObjectCopy.realmSet$performOfacCheck(realmObjectSource.realmGet$performOfacCheck());
            realmObjectCopy.realmSet$readonly(realmObjectSource.realmGet$readonly());
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$licenseIndex(realmObjectSource.realmGet$licenseIndex());
            realmObjectCopy.realmSet$onlySendIfValue(realmObjectSource.realmGet$onlySendIfValue());
            realmObjectCopy.realmSet$isPrePostControl(realmObjectSource.realmGet$isPrePostControl());
            realmObjectCopy.realmSet$preLabel(realmObjectSource.realmGet$preLabel());
            realmObjectCopy.realmSet$postLabel(realmObjectSource.realmGet$postLabel());
            realmObjectCopy.realmSet$minValue(realmObjectSource.realmGet$minValue());
            realmObjectCopy.realmSet$maxValue(realmObjectSource.realmGet$maxValue());
            return realmObject;
        }
    }

    /**
     * Writes object into a new row through native table calls and returns that row's value. The
     * cache records each source object against its row value, so each source is inserted once per
     * run.
     */
    public static long insert(Realm realm, com.telvedex.sdk.model.FormControl object, Map<RealmModel, Long> cache) {
        // A proxy already bound to a realm with an equal h() is not inserted again. The value
        // returned is proxyState.b().c(), the same value hashCode reads as the row index.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        // The native table pointer and the column info are fetched once and reused for every
        // column write below.
        Table table = realm.getTable(com.telvedex.sdk.model.FormControl.class);
        long tableNativePtr = table.getNativePtr();
        FormControlColumnInfo columnInfo = (FormControlColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.FormControl.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before any field is written, so a nested FormOption insert that meets this
        // object again gets this row rather than creating another one.
        cache.put(object, rowIndex);
        // For each nullable property a null value is skipped, so no call is made for that column
        // and the new row keeps whatever createRow gave it.
        String realmGet$type = ((FormFieldRealmInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$label = ((FormFieldRealmInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$defaultValue = ((FormFieldRealmInterface) object).realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
        }
        String realmGet$dataField = ((FormFieldRealmInterface) object).realmGet$dataField();
        if (realmGet$dataField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataFieldIndex, rowIndex, realmGet$dataField, false);
        }
        String realmGet$selectedValue = ((FormFieldRealmInterface) object).realmGet$selectedValue();
        if (realmGet$selectedValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedValueIndex, rowIndex, realmGet$selectedValue, false);
        }

        // A null options list leaves the link list untouched. Otherwise each item is looked up in
        // the cache, inserted through FormOptionRealmProxy.insert only if absent, and its row
        // value is passed to optionsOsList.b in list order.
        RealmList<com.telvedex.sdk.model.FormOption> optionsList = ((FormFieldRealmInterface) object).realmGet$options();
        if (optionsList != null) {
            // The OsList is opened on table.f(rowIndex), the row just created, at the options
            // column.
            OsList optionsOsList = new OsList(table.f(rowIndex), columnInfo.optionsIndex);
            for (com.telvedex.sdk.model.FormOption optionsItem : optionsList) {
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = FormOptionRealmProxy.insert(realm, optionsItem, cache);
                }
                optionsOsList.b(cacheItemIndexoptions.longValue());
            }
        }

        Boolean realmGet$isRequired = ((FormFieldRealmInterface) object).realmGet$isRequired();
        if (realmGet$isRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredIndex, rowIndex, realmGet$isRequired, false);
        }
        // Any Number subtype is accepted and its longValue() is what gets written; a Double of
        // 2.9, for example, would be written as 2. licenseIndex below follows the same rule.
        Number realmGet$numberOfLines = ((FormFieldRealmInterface) object).realmGet$numberOfLines();
        if (realmGet$numberOfLines != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numberOfLinesIndex, rowIndex, realmGet$numberOfLines.longValue(), false);
        }
        String realmGet$prompt = ((FormFieldRealmInterface) object).realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
        }
        // keyboardType is written every time: its getter returns a primitive int, so there is no
        // null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.keyboardTypeIndex, rowIndex, ((FormFieldRealmInterface) object).realmGet$keyboardType(), false);
        String realmGet$keyboardAutocapitalizationType = ((FormFieldRealmInterface) object).realmGet$keyboardAutocapitalizationType();
        if (realmGet$keyboardAutocapitalizationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyboardAutocapitalizationTypeIndex, rowIndex, realmGet$keyboardAutocapitalizationType, false);
        }
        Boolean realmGet$performFacialRecognition = ((FormFieldRealmInterface) object).realmGet$performFacialRecognition();
        if (realmGet$performFacialRecognition != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.performFacialRecognitionIndex, rowIndex, realmGet$performFacialRecognition, false);
        }
        Boolean realmGet$performOfacCheck = ((FormFieldRealmInterface) object).realmGet$performOfacCheck();
        if (realmGet$performOfacCheck != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.performOfacCheckIndex, rowIndex, realmGet$performOfacCheck, false);
        }
        Boolean realmGet$readonly = ((FormFieldRealmInterface) object).realmGet$readonly();
        if (realmGet$readonly != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readonlyIndex, rowIndex, realmGet$readonly, false);
        }
        String realmGet$id = ((FormFieldRealmInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        Number realmGet$licenseIndex = ((FormFieldRealmInterface) object).realmGet$licenseIndex();
        if (realmGet$licenseIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.licenseIndexColumn, rowIndex, realmGet$licenseIndex.longValue(), false);
        }
        String realmGet$onlySendIfValue = ((FormFieldRealmInterface) object).realmGet$onlySendIfValue();
        if (realmGet$onlySendIfValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlySendIfValueIndex, rowIndex, realmGet$onlySendIfValue, false);
        }
        Boolean realmGet$isPrePostControl = ((FormFieldRealmInterface) object).realmGet$isPrePostControl();
        if (realmGet$isPrePostControl != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrePostControlIndex, rowIndex, realmGet$isPrePostControl, false);
        }
        String realmGet$preLabel = ((FormFieldRealmInterface) object).realmGet$preLabel();
        if (realmGet$preLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preLabelIndex, rowIndex, realmGet$preLabel, false);
        }
        String realmGet$postLabel = ((FormFieldRealmInterface) object).realmGet$postLabel();
        if (realmGet$postLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postLabelIndex, rowIndex, realmGet$postLabel, false);
        }
        Double realmGet$minValue = ((FormFieldRealmInterface) object).realmGet$minValue();
        if (realmGet$minValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.minValueIndex, rowIndex, realmGet$minValue, false);
        }
        Double realmGet$maxValue = ((FormFieldRealmInterface) object).realmGet$maxValue();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueIndex, rowIndex, realmGet$maxValue, false);
        }
        // The value returned is the same one stored in cache for object.
        return rowIndex;
    }

    /**
     * Follows the same flow as insert, with two differences: a null value leads to nativeSetNull
     * for its column, and the options link list is written in one of two ways depending on sizes.
     * A new row is still made by OsObject.createRow on each call that gets past the first check.
     */
    public static long insertOrUpdate(Realm realm, com.telvedex.sdk.model.FormControl object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.FormControl.class);
        long tableNativePtr = table.getNativePtr();
        FormControlColumnInfo columnInfo = (FormControlColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.FormControl.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$type = ((FormFieldRealmInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            // Each else branch like this one sets insertOrUpdate apart from insert, which makes no
            // call for a null value.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$label = ((FormFieldRealmInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
        }
        String realmGet$defaultValue = ((FormFieldRealmInterface) object).realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, realmGet$defaultValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, false);
        }
        String realmGet$dataField = ((FormFieldRealmInterface) object).realmGet$dataField();
        if (realmGet$dataField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataFieldIndex, rowIndex, realmGet$dataField, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataFieldIndex, rowIndex, false);
        }
        String realmGet$selectedValue = ((FormFieldRealmInterface) object).realmGet$selectedValue();
        if (realmGet$selectedValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedValueIndex, rowIndex, realmGet$selectedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedValueIndex, rowIndex, false);
        }

        // Unlike insert, the OsList is opened even when the source list is null, so the else
        // branch below can still call optionsOsList.b() on it.
        OsList optionsOsList = new OsList(table.f(rowIndex), columnInfo.optionsIndex);
        RealmList<com.telvedex.sdk.model.FormOption> optionsList = ((FormFieldRealmInterface) object).realmGet$options();
        // Sizes are compared first. Equal sizes take the positional path, passing each index i
        // with its item's row value to b(i, row). Any difference, or a null list, takes the other
        // path, which calls b() once and then b(row) per item. For example, a 3-item source with
        // c() returning 3 is written by position; with c() returning 0, it goes the second way.
        if (optionsList != null && optionsList.size() == optionsOsList.c()) {
            int objects = optionsList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.FormOption optionsItem = optionsList.get(i);
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    // Items not yet in the cache go through FormOptionRealmProxy.insertOrUpdate
                    // rather than insert, so nested items stay on the insertOrUpdate path.
                    cacheItemIndexoptions = FormOptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                }
                optionsOsList.b(i, cacheItemIndexoptions.longValue());
            }
        } else {
            optionsOsList.b();
            // With a null source, only b() is called and no row values are passed.
            if (optionsList != null) {
                for (com.telvedex.sdk.model.FormOption optionsItem : optionsList) {
                    Long cacheItemIndexoptions = cache.get(optionsItem);
                    if (cacheItemIndexoptions == null) {
                        cacheItemIndexoptions = FormOptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                    }
                    optionsOsList.b(cacheItemIndexoptions.longValue());
                }
            }
        }

        // From here on, each nullable column is either written with its value or passed to
        // nativeSetNull.
        Boolean realmGet$isRequired = ((FormFieldRealmInterface) object).realmGet$isRequired();
        if (realmGet$isRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredIndex, rowIndex, realmGet$isRequired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isRequiredIndex, rowIndex, false);
        }
        Number realmGet$numberOfLines = ((FormFieldRealmInterface) object).realmGet$numberOfLines();
        if (realmGet$numberOfLines != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numberOfLinesIndex, rowIndex, realmGet$numberOfLines.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberOfLinesIndex, rowIndex, false);
        }
        String realmGet$prompt = ((FormFieldRealmInterface) object).realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promptIndex, rowIndex, false);
        }
        // As in insert, keyboardType has no null branch and is written from the primitive getter.
        Table.nativeSetLong(tableNativePtr, columnInfo.keyboardTypeIndex, rowIndex, ((FormFieldRealmInterface) object).realmGet$keyboardType(), false);
        String realmGet$keyboardAutocapitalizationType = ((FormFieldRealmInterface) object).realmGet$keyboardAutocapitalizationType();
        if (realmGet$keyboardAutocapitalizationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyboardAutocapitalizationTypeIndex, rowIndex, realmGet$keyboardAutocapitalizationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyboardAutocapitalizationTypeIndex, rowIndex, false);
        }
        Boolean realmGet$performFacialRecognition = ((FormFieldRealmInterface) object).realmGet$performFacialRecognition();
        if (realmGet$performFacialRecognition != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.performFacialRecognitionIndex, rowIndex, realmGet$performFacialRecognition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.performFacialRecognitionIndex, rowIndex, false);
        }
        Boolean realmGet$performOfacCheck = ((FormFieldRealmInterface) object).realmGet$performOfacCheck();
        if (realmGet$performOfacCheck != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.performOfacCheckIndex, rowIndex, realmGet$performOfacCheck, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.performOfacCheckIndex, rowIndex, false);
        }
        Boolean realmGet$readonly = ((FormFieldRealmInterface) object).realmGet$readonly();
        if (realmGet$readonly != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readonlyIndex, rowIndex, realmGet$readonly, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.readonlyIndex, rowIndex, false);
        }
        String realmGet$id = ((FormFieldRealmInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        Number realmGet$licenseIndex = ((FormFieldRealmInterface) object).realmGet$licenseIndex();
        if (realmGet$licenseIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.licenseIndexColumn, rowIndex, realmGet$licenseIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licenseIndexColumn, rowIndex, false);
        }
        String realmGet$onlySendIfValue = ((FormFieldRealmInterface) object).realmGet$onlySendIfValue();
        if (realmGet$onlySendIfValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlySendIfValueIndex, rowIndex, realmGet$onlySendIfValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlySendIfValueIndex, rowIndex, false);
        }
        Boolean realmGet$isPrePostControl = ((FormFieldRealmInterface) object).realmGet$isPrePostControl();
        if (realmGet$isPrePostControl != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrePostControlIndex, rowIndex, realmGet$isPrePostControl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isPrePostControlIndex, rowIndex, false);
        }
        String realmGet$preLabel = ((FormFieldRealmInterface) object).realmGet$preLabel();
        if (realmGet$preLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preLabelIndex, rowIndex, realmGet$preLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preLabelIndex, rowIndex, false);
        }
        String realmGet$postLabel = ((FormFieldRealmInterface) object).realmGet$postLabel();
        if (realmGet$postLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postLabelIndex, rowIndex, realmGet$postLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postLabelIndex, rowIndex, false);
        }
        Double realmGet$minValue = ((FormFieldRealmInterface) object).realmGet$minValue();
        if (realmGet$minValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.minValueIndex, rowIndex, realmGet$minValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minValueIndex, rowIndex, false);
        }
        Double realmGet$maxValue = ((FormFieldRealmInterface) object).realmGet$maxValue();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxValueIndex, rowIndex, realmGet$maxValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxValueIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged FormControl holding realmObject's values, following the options links
     * down to maxDepth. The cache maps each managed object to its unmanaged copy together with the
     * depth it was reached at, so an object reached more than once is copied into a single
     * unmanaged instance.
     */
    public static com.telvedex.sdk.model.FormControl createDetachedCopy(com.telvedex.sdk.model.FormControl realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source. With maxDepth 0, a call at depth
        // 0 still copies the scalars but sets options to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.FormControl unmanagedObject;
        // On a first visit, a new unmanaged object is registered before its fields are filled, so
        // a link that leads back to realmObject gets this same object.
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.FormControl();
            // The cache entry pairs currentDepth with the new object.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A later visit at the same or a greater depth than cachedObject.a returns the stored
            // object unchanged. A visit at a smaller depth reuses it and refills every field.
            // Example with maxDepth 2: first reached at depth 2, its options were set to null;
            // reached again at depth 1, it is refilled and its options are copied at depth 2.
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.FormControl) cachedObject.b;
            }
            unmanagedObject = (com.telvedex.sdk.model.FormControl) cachedObject.b;
            // The smaller current depth is stored before the fields are refilled below.
            cachedObject.a = currentDepth;
        }
        FormFieldRealmInterface unmanagedCopy = (FormFieldRealmInterface) unmanagedObject;
        FormFieldRealmInterface realmSource = (FormFieldRealmInterface) realmObject;
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$label(realmSource.realmGet$label());
        unmanagedCopy.realmSet$defaultValue(realmSource.realmGet$defaultValue());
        unmanagedCopy.realmSet$dataField(realmSource.realmGet$dataField());
        unmanagedCopy.realmSet$selectedValue(realmSource.realmGet$selectedValue());

        // Deep copy of options
        if (currentDepth == maxDepth) {
            // At the depth limit, the options property is set to null instead of the linked items
            // being copied.
            unmanagedCopy.realmSet$options(null);
        } else {
            RealmList<com.telvedex.sdk.model.FormOption> managedoptionsList = realmSource.realmGet$options();
            // A fresh unmanaged RealmList is attached before it is filled.
            RealmList<com.telvedex.sdk.model.FormOption> unmanagedoptionsList = new RealmList<com.telvedex.sdk.model.FormOption>();
            unmanagedCopy.realmSet$options(unmanagedoptionsList);
            // Each item is detached one level deeper; with currentDepth 0 and maxDepth 1, the
            // items are copied at depth 1, which is their own limit.
            int nextDepth = currentDepth + 1;
            // The size is read once, and each result from FormOptionRealmProxy.createDetachedCopy
            // is added in source order.
            int size = managedoptionsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.FormOption item = FormOptionRealmProxy.createDetachedCopy(managedoptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionsList.add(item);
            }
        }

        // Scalar properties are copied after the link list, in schema order, with nulls kept as
        // nulls.
        unmanagedCopy.realmSet$isRequired(realmSource.realmGet$isRequired());
        unmanagedCopy.realmSet$numberOfLines(realmSource.realmGet$numberOfLines());
        unmanagedCopy.realmSet$prompt(realmSource.realmGet$prompt());
        unmanagedCopy.realmSet$keyboardType(realmSource.realmGet$keyboardType());
        unmanagedCopy.realmSet$keyboardAutocapitalizationType(realmSource.realmGet$keyboardAutocapitalizationType());
        unmanagedCopy.realmSet$performFacialRecognition(realmSource.realmGet$performFacialRecognition());
        unmanagedCopy.realmSet$performOfacCheck(realmSource.realmGet$performOfacCheck());
        unmanagedCopy.realmSet$readonly(realmSource.realmGet$readonly());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$licenseIndex(realmSource.realmGet$licenseIndex());
        unmanagedCopy.realmSet$onlySendIfValue(realmSource.realmGet$onlySendIfValue());
        unmanagedCopy.realmSet$isPrePostControl(realmSource.realmGet$isPrePostControl());
        unmanagedCopy.realmSet$preLabel(realmSource.realmGet$preLabel());
        unmanagedCopy.realmSet$postLabel(realmSource.realmGet$postLabel());
        unmanagedCopy.realmSet$minValue(realmSource.realmGet$minValue());
        unmanagedCopy.realmSet$maxValue(realmSource.realmGet$maxValue());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        // Each property getter first calls proxyState.a().e() and then reads from proxyState.b()
        // at the property's column key. String columns come back through l() with a cast to
        // String, so a null stays null.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        // Scalar setters have two paths. When proxyState.f() is true, a false proxyState.c() ends
        // the call with nothing written; otherwise the value or a null goes through the row's b()
        // with the row's c() and a final true, and the method returns. When f() is false,
        // proxyState.a().e() runs first and the value is set on the row directly.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                // A null takes a separate call at the same column key, so it never reaches the
                // String overload.
                row.b().a(columnInfo.typeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.typeIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            // On the direct path, a null goes through c(column) and any other value through
            // a(column, value).
            proxyState.b().c(columnInfo.typeIndex);
        } else {
            proxyState.b().a(columnInfo.typeIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$label() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.labelIndex);
    }

    @Override
    public void realmSet$label(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.labelIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.labelIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.labelIndex);
        } else {
            proxyState.b().a(columnInfo.labelIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$defaultValue() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.defaultValueIndex);
    }

    @Override
    public void realmSet$defaultValue(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.defaultValueIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.defaultValueIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.defaultValueIndex);
        } else {
            proxyState.b().a(columnInfo.defaultValueIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dataField() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.dataFieldIndex);
    }

    @Override
    public void realmSet$dataField(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.dataFieldIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.dataFieldIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.dataFieldIndex);
        } else {
            proxyState.b().a(columnInfo.dataFieldIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$selectedValue() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.selectedValueIndex);
    }

    @Override
    public void realmSet$selectedValue(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.selectedValueIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.selectedValueIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.selectedValueIndex);
        } else {
            proxyState.b().a(columnInfo.selectedValueIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.telvedex.sdk.model.FormOption> realmGet$options() {
        // The a().e() call runs on every read, whether the list is cached or not.
        proxyState.a().e();

        // The link list is wrapped once and kept in optionsCache, so every later call on this
        // proxy returns the same RealmList instance.
        RealmList<com.telvedex.sdk.model.FormOption> options = optionsCache;
        if (options != null) {
            return options;
        } else {
            Class itemClass = com.telvedex.sdk.model.FormOption.class;
            OsList next = proxyState.b().d(columnInfo.optionsIndex);
            // The RealmList is built from the item class, the OsList at the options column and the
            // proxy's realm, then stored before it is returned.
            optionsCache = new RealmList<com.telvedex.sdk.model.FormOption>(itemClass, next, proxyState.a());
            return optionsCache;
        }
    }

    @Override
    public void realmSet$options(RealmList<com.telvedex.sdk.model.FormOption> value) {
        // Unlike the scalar setters, the f() branch here does not return after its checks. It only
        // prepares value, then falls through to the shared write below.
        if (proxyState.f()) {
            // Besides a false c(), the branch also ends the call when proxyState.d() contains the
            // name "options".
            if (!proxyState.c() || proxyState.d().contains("options")) {
                return;
            }
            // An unmanaged list is replaced by a new RealmList. Null items and managed items are
            // kept as they are, and every other item is first copied in with realm.copyToRealm.
            // The caller's list is only iterated, never changed.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<com.telvedex.sdk.model.FormOption> original = value;
                value = new RealmList<com.telvedex.sdk.model.FormOption>();
                for (com.telvedex.sdk.model.FormOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point, so the write below sees either the caller's list or the
        // list rebuilt above.
        proxyState.a().e();
        OsList optionsOsList = proxyState.b().d(columnInfo.optionsIndex);
        // The same size test as in insertOrUpdate: an equal count writes by index with b(i, row),
        // and any other count, or a null value, calls b() and then b(row) per item.
        if (value != null && value.size() == optionsOsList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.FormOption linkedObject = value.get(i);
                // Each item is handed to proxyState.a before its row value is read through its own
                // proxyState.
                proxyState.a(linkedObject);
                optionsOsList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            optionsOsList.b();
            // A null value stops after b(), with no row values passed.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.FormOption linkedObject = value.get(i);
                proxyState.a(linkedObject);
                optionsOsList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isRequired() {
        proxyState.a().e();
        // Boxed getters test b(column) first and return null when it is true; only otherwise is
        // the value read, here through h() with a cast to Boolean.
        return proxyState.b().b(columnInfo.isRequiredIndex) ? null : (java.lang.Boolean) proxyState.b().h(columnInfo.isRequiredIndex);
    }

    @Override
    public void realmSet$isRequired(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.isRequiredIndex, row.c(), true);
            } else {
                // The Boolean is unboxed only in the non-null branch, so null never reaches
                // booleanValue().
                row.b().a(columnInfo.isRequiredIndex, row.c(), value.booleanValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.isRequiredIndex);
        } else {
            proxyState.b().a(columnInfo.isRequiredIndex, value.booleanValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$numberOfLines() {
        proxyState.a().e();
        // Same null test as the Boolean getters; the value from g() is narrowed with an int cast
        // and then boxed.
        return proxyState.b().b(columnInfo.numberOfLinesIndex) ? null : Integer.valueOf((int) proxyState.b().g(columnInfo.numberOfLinesIndex));
    }

    @Override
    public void realmSet$numberOfLines(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.numberOfLinesIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.numberOfLinesIndex, row.c(), value.intValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.numberOfLinesIndex);
        } else {
            proxyState.b().a(columnInfo.numberOfLinesIndex, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$prompt() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.promptIndex);
    }

    @Override
    public void realmSet$prompt(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.promptIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.promptIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.promptIndex);
        } else {
            proxyState.b().a(columnInfo.promptIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$keyboardType() {
        proxyState.a().e();
        // There is no null test here: the primitive int return has no null case, and the value
        // from g() is narrowed with an int cast.
        return (int) proxyState.b().g(columnInfo.keyboardTypeIndex);
    }

    @Override
    public void realmSet$keyboardType(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            // The primitive setter has no null branch; the value is written as given on both
            // paths.
            row.b().a(columnInfo.keyboardTypeIndex, row.c(), value, true);
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.keyboardTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$keyboardAutocapitalizationType() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.keyboardAutocapitalizationTypeIndex);
    }

    @Override
    public void realmSet$keyboardAutocapitalizationType(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.keyboardAutocapitalizationTypeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.keyboardAutocapitalizationTypeIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.keyboardAutocapitalizationTypeIndex);
        } else {
            proxyState.b().a(columnInfo.keyboardAutocapitalizationTypeIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$performFacialRecognition() {
        proxyState.a().e();
        return proxyState.b().b(columnInfo.performFacialRecognitionIndex) ? null : (java.lang.Boolean) proxyState.b().h(columnInfo.performFacialRecognitionIndex);
    }

    @Override
    public void realmSet$performFacialRecognition(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.performFacialRecognitionIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.performFacialRecognitionIndex, row.c(), value.booleanValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.performFacialRecognitionIndex);
        } else {
            proxyState.b().a(columnInfo.performFacialRecognitionIndex, value.booleanValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$performOfacCheck() {
        proxyState.a().e();
        return proxyState.b().b(columnInfo.performOfacCheckIndex) ? null : (java.lang.Boolean) proxyState.b().h(columnInfo.performOfacCheckIndex);
    }

    @Override
    public void realmSet$performOfacCheck(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.performOfacCheckIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.performOfacCheckIndex, row.c(), value.booleanValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.performOfacCheckIndex);
        } else {
            proxyState.b().a(columnInfo.performOfacCheckIndex, value.booleanValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$readonly() {
        proxyState.a().e();
        return proxyState.b().b(columnInfo.readonlyIndex) ? null : (java.lang.Boolean) proxyState.b().h(columnInfo.readonlyIndex);
    }

    @Override
    public void realmSet$readonly(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.readonlyIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.readonlyIndex, row.c(), value.booleanValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.readonlyIndex);
        } else {
            proxyState.b().a(columnInfo.readonlyIndex, value.booleanValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.idIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.idIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.idIndex);
        } else {
            proxyState.b().a(columnInfo.idIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$licenseIndex() {
        proxyState.a().e();
        // Reads the licenseIndexColumn key and boxes the int-cast value, or returns null when b()
        // reports true for that column.
        return proxyState.b().b(columnInfo.licenseIndexColumn) ? null : Integer.valueOf((int) proxyState.b().g(columnInfo.licenseIndexColumn));
    }

    @Override
    public void realmSet$licenseIndex(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.licenseIndexColumn, row.c(), true);
            } else {
                row.b().a(columnInfo.licenseIndexColumn, row.c(), value.intValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.licenseIndexColumn);
        } else {
            proxyState.b().a(columnInfo.licenseIndexColumn, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$onlySendIfValue() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.onlySendIfValueIndex);
    }

    @Override
    public void realmSet$onlySendIfValue(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.onlySendIfValueIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.onlySendIfValueIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.onlySendIfValueIndex);
        } else {
            proxyState.b().a(columnInfo.onlySendIfValueIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isPrePostControl() {
        proxyState.a().e();
        return proxyState.b().b(columnInfo.isPrePostControlIndex) ? null : (java.lang.Boolean) proxyState.b().h(columnInfo.isPrePostControlIndex);
    }

    @Override
    public void realmSet$isPrePostControl(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.isPrePostControlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.isPrePostControlIndex, row.c(), value.booleanValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.isPrePostControlIndex);
        } else {
            proxyState.b().a(columnInfo.isPrePostControlIndex, value.booleanValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$preLabel() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.preLabelIndex);
    }

    @Override
    public void realmSet$preLabel(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.preLabelIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.preLabelIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.preLabelIndex);
        } else {
            proxyState.b().a(columnInfo.preLabelIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$postLabel() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.postLabelIndex);
    }

    @Override
    public void realmSet$postLabel(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.postLabelIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.postLabelIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.postLabelIndex);
        } else {
            proxyState.b().a(columnInfo.postLabelIndex, (java.lang.String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$minValue() {
        proxyState.a().e();
        // Doubles are read through j() and cast to Double only when b() reports false.
        return proxyState.b().b(columnInfo.minValueIndex) ? null : (java.lang.Double) proxyState.b().j(columnInfo.minValueIndex);
    }

    @Override
    public void realmSet$minValue(Double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.minValueIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.minValueIndex, row.c(), value.doubleValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.minValueIndex);
        } else {
            proxyState.b().a(columnInfo.minValueIndex, value.doubleValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$maxValue() {
        proxyState.a().e();
        return proxyState.b().b(columnInfo.maxValueIndex) ? null : (java.lang.Double) proxyState.b().j(columnInfo.maxValueIndex);
    }

    @Override
    public void realmSet$maxValue(Double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.maxValueIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.maxValueIndex, row.c(), value.doubleValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.maxValueIndex);
        } else {
            proxyState.b().a(columnInfo.maxValueIndex, value.doubleValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // A proxy that RealmObject.isValid rejects prints "Invalid object" without calling any
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output reads like FormControl = proxy[{type:null},{label:Name},...], with each
        // property in schema order.
        StringBuilder stringBuilder = new StringBuilder("FormControl = proxy[");
        stringBuilder.append("{type:");
        // Each nullable property prints the literal text null when absent.
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultValue:");
        stringBuilder.append(realmGet$defaultValue() != null ? realmGet$defaultValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataField:");
        stringBuilder.append(realmGet$dataField() != null ? realmGet$dataField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedValue:");
        stringBuilder.append(realmGet$selectedValue() != null ? realmGet$selectedValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        // options prints only its size, for example RealmList<FormOption>[3]; the realmGet$options
        // call also fills optionsCache if it was still empty.
        stringBuilder.append("RealmList<FormOption>[").append(realmGet$options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequired:");
        // The (Object) cast makes append(Object) take either the Boolean or the string.
        stringBuilder.append(realmGet$isRequired() != null ? (Object) realmGet$isRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfLines:");
        stringBuilder.append(realmGet$numberOfLines() != null ? (Object) realmGet$numberOfLines() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prompt:");
        stringBuilder.append(realmGet$prompt() != null ? realmGet$prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyboardType:");
        // keyboardType is appended directly as an int, with no null text.
        stringBuilder.append(realmGet$keyboardType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyboardAutocapitalizationType:");
        stringBuilder.append(realmGet$keyboardAutocapitalizationType() != null ? realmGet$keyboardAutocapitalizationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{performFacialRecognition:");
        stringBuilder.append(realmGet$performFacialRecognition() != null ? (Object) realmGet$performFacialRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{performOfacCheck:");
        stringBuilder.append(realmGet$performOfacCheck() != null ? (Object) realmGet$performOfacCheck() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readonly:");
        stringBuilder.append(realmGet$readonly() != null ? (Object) realmGet$readonly() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenseIndex:");
        stringBuilder.append(realmGet$licenseIndex() != null ? (Object) realmGet$licenseIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlySendIfValue:");
        stringBuilder.append(realmGet$onlySendIfValue() != null ? realmGet$onlySendIfValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPrePostControl:");
        stringBuilder.append(realmGet$isPrePostControl() != null ? (Object) realmGet$isPrePostControl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preLabel:");
        stringBuilder.append(realmGet$preLabel() != null ? realmGet$preLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postLabel:");
        stringBuilder.append(realmGet$postLabel() != null ? realmGet$postLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minValue:");
        stringBuilder.append(realmGet$minValue() != null ? (Object) realmGet$minValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:");
        stringBuilder.append(realmGet$maxValue() != null ? (Object) realmGet$maxValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate, insert and insertOrUpdate read a source object's realm and row through
        // this accessor.
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        // Combines the realm's h(), the table's h() and the row value, the same three values
        // equals compares, so equal proxies hash alike.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        // Starts from 17 and multiplies by 31 before adding each part, so the order of the three
        // parts affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row value is folded into an int by XOR-ing its high half into its low half: 5
        // gives 5, while 4294967297 (high 1, low 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal; a plain model object or
        // a subclass fails the getClass test.
        if (o == null || getClass() != o.getClass()) return false;

        cj aFormControl = (cj) o;

        String path = proxyState.a().h();
        String otherPath = aFormControl.proxyState.a().h();
        // Null paths on both sides count as equal, while a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aFormControl.proxyState.b().b().h();
        // Table names use the same null rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row values are compared last, once path and table name have matched.
        if (proxyState.b().c() != aFormControl.proxyState.b().c()) return false;

        return true;
    }
}
