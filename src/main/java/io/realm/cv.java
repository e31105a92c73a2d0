/*
 * Maps a LogicBranch model object onto one Realm table row, with seven properties: the String
 * columns variable and prompt, the nullable Boolean columns toValue, setValueWasPresent and
 * showForAllTypes, and two link lists, returnOptions and options. Each accessor reaches its column
 * through an index held in LogicBranchColumnInfo, which is resolved by property name against the
 * schema. The static helpers move whole object graphs: copy and copyOrUpdate build managed
 * objects, insert and insertOrUpdate write raw rows, and createDetachedCopy builds unmanaged
 * objects back out. Each helper takes a caller-owned cache map, so an object reached twice is
 * handled once and cycles end.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Proxy subclass of the model class that sends every field accessor to the row held in proxyState
 * instead of the inherited fields. Equality and hashing use the Realm path, the table name and the
 * row value, never the field contents.
 */
@SuppressWarnings("all")
public class cv extends com.telvedex.sdk.model.LogicBranch
    implements RealmObjectProxy, LogicBranchRealmProxyInterface {

    /**
     * Holds one column index per property, each looked up by name in the "LogicBranch" object
     * schema. Adding a property means adding a field here, a lookup in the constructor, a line in
     * the index copy, a builder entry and a FIELD_NAMES entry.
     */
    static final class LogicBranchColumnInfo extends ColumnInfo {
        long variableIndex;
        long toValueIndex;
        long setValueWasPresentIndex;
        long showForAllTypesIndex;
        long promptIndex;
        long returnOptionsIndex;
        long optionsIndex;

        /**
         * The indices are looked up by name, so they stay right even if the stored column order
         * differs from the order of the lookups below.
         */
        LogicBranchColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LogicBranch");
            this.variableIndex = a("variable", objectSchemaInfo);
            this.toValueIndex = a("toValue", objectSchemaInfo);
            this.setValueWasPresentIndex = a("setValueWasPresent", objectSchemaInfo);
            this.showForAllTypesIndex = a("showForAllTypes", objectSchemaInfo);
            this.promptIndex = a("prompt", objectSchemaInfo);
            this.returnOptionsIndex = a("returnOptions", objectSchemaInfo);
            this.optionsIndex = a("options", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LogicBranchColumnInfo src = (LogicBranchColumnInfo) rawSrc;
            final LogicBranchColumnInfo dst = (LogicBranchColumnInfo) rawDst;
            dst.variableIndex = src.variableIndex;
            dst.toValueIndex = src.toValueIndex;
            dst.setValueWasPresentIndex = src.setValueWasPresentIndex;
            dst.showForAllTypesIndex = src.showForAllTypesIndex;
            dst.promptIndex = src.promptIndex;
            dst.returnOptionsIndex = src.returnOptionsIndex;
            dst.optionsIndex = src.optionsIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext, once per instance; every accessor reads its column index
     * from here.
     */
    private LogicBranchColumnInfo columnInfo;
    private ProxyState<com.telvedex.sdk.model.LogicBranch> proxyState;
    /**
     * Lazily built wrapper returned by realmGet$returnOptions; it stays null until the first get.
     */
    private RealmList<com.telvedex.sdk.model.ReturnOption> returnOptionsList;
    private RealmList<com.telvedex.sdk.model.Option> optionsList;

    /**
     * The injection must run before proxyState.g(), because proxyState is null until
     * realm$injectObjectContext assigns it.
     */
    cv() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes a second call a no-op, so the constructor's call keeps the first
        // context even if the method is called again later.
        if (this.proxyState != null) {
            return;
        }

        // The values are copied out of the current object context at this moment, so later changes
        // to that context do not reach this proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (LogicBranchColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.telvedex.sdk.model.LogicBranch>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$variable() {
        // proxyState.a().e() runs before every read. The read can yield null, which is returned as
        // is.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.variableIndex);
    }

    @Override
    public void realmSet$variable(String value) {
        // Two write paths. When proxyState.f() is true, the write goes through the row's table b()
        // and is silently dropped if proxyState.c() is false. Otherwise it goes through the row
        // itself after proxyState.a().e(). In both paths null takes a separate overload.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // A null value uses the overload without a value argument, so the String overload
            // never receives null.
            if (value == null) {
                row.b().a(columnInfo.variableIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.variableIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        // A null value calls c(index) on the row, while non-null values go through a(index,
        // value).
        if (value == null) {
            proxyState.b().c(columnInfo.variableIndex);
        } else {
            proxyState.b().a(columnInfo.variableIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$toValue() {
        proxyState.a().e();
        // b(index) is checked first, and when it reports true null is returned without calling h,
        // so a null column comes back as null and not as a Boolean.
        return proxyState.b().b(columnInfo.toValueIndex) ? null : (java.lang.Boolean) proxyState.b().h(columnInfo.toValueIndex);
    }

    @Override
    public void realmSet$toValue(Boolean value) {
        // Same two-path pattern as realmSet$variable, applied to the toValue column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.toValueIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.toValueIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.toValueIndex);
        } else {
            proxyState.b().a(columnInfo.toValueIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$setValueWasPresent() {
        proxyState.a().e();
        // Same null-first read as realmGet$toValue, on the setValueWasPresent column.
        return proxyState.b().b(columnInfo.setValueWasPresentIndex) ? null : (java.lang.Boolean) proxyState.b().h(columnInfo.setValueWasPresentIndex);
    }

    @Override
    public void realmSet$setValueWasPresent(Boolean value) {
        // Same two-path write as realmSet$toValue, on the setValueWasPresent column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.setValueWasPresentIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.setValueWasPresentIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.setValueWasPresentIndex);
        } else {
            proxyState.b().a(columnInfo.setValueWasPresentIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$showForAllTypes() {
        proxyState.a().e();
        // Same null-first read as realmGet$toValue, on the showForAllTypes column.
        return proxyState.b().b(columnInfo.showForAllTypesIndex) ? null : (java.lang.Boolean) proxyState.b().h(columnInfo.showForAllTypesIndex);
    }

    @Override
    public void realmSet$showForAllTypes(Boolean value) {
        // Same two-path write as realmSet$toValue, on the showForAllTypes column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.showForAllTypesIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.showForAllTypesIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.showForAllTypesIndex);
        } else {
            proxyState.b().a(columnInfo.showForAllTypesIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$prompt() {
        proxyState.a().e();
        // Reads prompt the same way realmGet$variable reads its column, including null.
        return (java.lang.String) proxyState.b().l(columnInfo.promptIndex);
    }

    @Override
    public void realmSet$prompt(String value) {
        // Same two-path write as realmSet$variable, on the prompt column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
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
            proxyState.b().a(columnInfo.promptIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.telvedex.sdk.model.ReturnOption> realmGet$returnOptions() {
        proxyState.a().e();
        // use the cached value if available
        if (returnOptionsList != null) {
            return returnOptionsList;
        } else {
            // The first call wraps the column's OsList in a RealmList bound to proxyState.a().
            // Later calls return that same wrapper, so every caller shares one instance.
            OsList osList = proxyState.b().d(columnInfo.returnOptionsIndex);
            returnOptionsList = new RealmList<com.telvedex.sdk.model.ReturnOption>(com.telvedex.sdk.model.ReturnOption.class, osList, proxyState.a());
            return returnOptionsList;
        }
    }

    @Override
    public void realmSet$returnOptions(RealmList<com.telvedex.sdk.model.ReturnOption> value) {
        if (proxyState.f()) {
            // On the f() path, the call also does nothing when proxyState.d() contains the name
            // "returnOptions", not only when proxyState.c() is false.
            if (!proxyState.c() || proxyState.d().contains("returnOptions")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list, and the caller's list is left
            // untouched. Null and managed items pass through, and the rest are copied in with
            // copyToRealm. Example: [managed A, unmanaged B, null] becomes [A, copy of B, null].
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<com.telvedex.sdk.model.ReturnOption> original = value;
                value = new RealmList<com.telvedex.sdk.model.ReturnOption>();
                for (com.telvedex.sdk.model.ReturnOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the f() branch does not return after preparing value; both
        // paths go on to write the list below.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.returnOptionsIndex);

        // Lists of equal size are updated element by element
        if (value != null && value.size() == osList.c()) {
            // Sizes match, for example 3 and 3, so positions 0, 1 and 2 are each written in place
            // with osList.b(i, ...). Each item goes through proxyState.a(item) first, and its own
            // proxy row supplies the stored value through c().
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.ReturnOption linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // osList.b() runs before the null check, so a null value still gets that call and then
            // returns. Example: stored size 2 and new size 3 differ, so b() is called and the
            // three items are passed to osList.b(value) in order.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.ReturnOption linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.telvedex.sdk.model.Option> realmGet$options() {
        proxyState.a().e();
        // use the cached value if available
        if (optionsList != null) {
            // Returns the options wrapper cached by an earlier call.
            return optionsList;
        } else {
            // The first call builds and caches the wrapper, as realmGet$returnOptions does.
            OsList osList = proxyState.b().d(columnInfo.optionsIndex);
            optionsList = new RealmList<com.telvedex.sdk.model.Option>(com.telvedex.sdk.model.Option.class, osList, proxyState.a());
            return optionsList;
        }
    }

    @Override
    public void realmSet$options(RealmList<com.telvedex.sdk.model.Option> value) {
        if (proxyState.f()) {
            // The same guards as realmSet$returnOptions, with "options" as the name checked in
            // proxyState.d().
            if (!proxyState.c() || proxyState.d().contains("options")) {
                return;
            }
            // The same rebuild of an unmanaged list as for returnOptions: null and managed items
            // are kept, and others go through copyToRealm.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<com.telvedex.sdk.model.Option> original = value;
                value = new RealmList<com.telvedex.sdk.model.Option>();
                for (com.telvedex.sdk.model.Option item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.optionsIndex);

        // Lists of equal size are updated element by element
        if (value != null && value.size() == osList.c()) {
            // Equal sizes rewrite each position i in place, matching the returnOptions setter.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Option linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Different sizes, or a null value, go through osList.b() first; null then returns
            // before any item is passed on.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Option linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Returns the schema built once when the class is initialised, not a new one per call.
     */
    public static OsObjectSchemaInfo a() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Initialised during static class setup by createExpectedObjectSchemaInfo, so a() never sees
     * null.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the five scalar properties in the same order as the column info lookups, then
        // the two lists.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LogicBranch", 7, 0);
        builder.a("variable", RealmFieldType.STRING, false, false, false);
        builder.a("toValue", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("setValueWasPresent", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("showForAllTypes", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("prompt", RealmFieldType.STRING, false, false, false);
        {
            // The blocks only scope a second name for the same builder. Each list property names
            // its target class, "ReturnOption" or "Option".
            final OsObjectSchemaInfo.Builder linkedProperty = builder;
            linkedProperty.a("returnOptions", RealmFieldType.LIST, "ReturnOption");
        }
        {
            final OsObjectSchemaInfo.Builder linkedProperty = builder;
            linkedProperty.a("options", RealmFieldType.LIST, "Option");
        }
        return builder.a();
    }

    private static final List<String> FIELD_NAMES;
    static {
        // Unmodifiable list of the seven property names, in the order the schema declares them.
        final List<String> fieldNames = new ArrayList<String>(7);
        fieldNames.add("variable");
        fieldNames.add("toValue");
        fieldNames.add("setValueWasPresent");
        fieldNames.add("showForAllTypes");
        fieldNames.add("prompt");
        fieldNames.add("returnOptions");
        fieldNames.add("options");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Each call resolves a fresh set of indices against the given schema; nothing is cached here.
     */
    public static LogicBranchColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LogicBranchColumnInfo(schemaInfo);
    }

    /**
     * Returns the class name used both for the schema builder and for the column info lookup.
     */
    public static String b() {
        return "LogicBranch";
    }

    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.LogicBranch copyOrUpdate(Realm realm, com.telvedex.sdk.model.LogicBranch object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Handles an object that is already a proxy with a non-null Realm. If its Realm's c_3
        // differs from this Realm's, it throws. If both Realms report the same h(), the object is
        // returned as it is. Otherwise it falls through to the cache and to copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache lookup lets an object that appears twice in a graph map to one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.LogicBranch) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Returns the cached copy when there is one. Otherwise it creates a managed object with
     * createObjectInternal and copies the scalars and both lists into it.
     */
    public static com.telvedex.sdk.model.LogicBranch copy(Realm realm, com.telvedex.sdk.model.LogicBranch newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.LogicBranch) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            com.telvedex.sdk.model.LogicBranch realmObject = realm.createObjectInternal(com.telvedex.sdk.model.LogicBranch.class, false, Collections.<String>emptyList());
            // The cache entry is stored before any fields or lists are copied, so a list item that
            // leads back to newObject finds this copy in the cache instead of recursing without
            // end.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            LogicBranchRealmProxyInterface realmObjectSource = (LogicBranchRealmProxyInterface) newObject;
            LogicBranchRealmProxyInterface realmObjectCopy = (LogicBranchRealmProxyInterface) realmObject;
            // The scalars are copied through the managed setters, so nulls are written as nulls.
            realmObjectCopy.realmSet$variable(realmObjectSource.realmGet$variable());
            realmObjectCopy.realmSet$toValue(realmObjectSource.realmGet$toValue());
            realmObjectCopy.realmSet$setValueWasPresent(realmObjectSource.realmGet$setValueWasPresent());
            realmObjectCopy.realmSet$showForAllTypes(realmObjectSource.realmGet$showForAllTypes());
            realmObjectCopy.realmSet$prompt(realmObjectSource.realmGet$prompt());

            // Deep copy of returnOptions
            RealmList<com.telvedex.sdk.model.ReturnOption> returnOptionsList = realmObjectSource.realmGet$returnOptions();
            // A null source list is skipped, leaving the new object's list as createObjectInternal
            // made it.
            if (returnOptionsList != null) {
                RealmList<com.telvedex.sdk.model.ReturnOption> returnOptionsRealmList = realmObjectCopy.realmGet$returnOptions();
                // The target is cleared, then filled in source order. Items already in the cache
                // are reused, and the others go through ReturnOptionRealmProxy.copyOrUpdate with
                // the same update flag and cache.
                returnOptionsRealmList.clear();
                for (int i = 0; i < returnOptionsList.size(); i++) {
                    com.telvedex.sdk.model.ReturnOption returnOptionsItem = returnOptionsList.get(i);
                    com.telvedex.sdk.model.ReturnOption cachereturnOptions = (com.telvedex.sdk.model.ReturnOption) cache.get(returnOptionsItem);
                    if (cachereturnOptions != null) {
                        returnOptionsRealmList.add(cachereturnOptions);
                    } else {
                        returnOptionsRealmList.add(ReturnOptionRealmProxy.copyOrUpdate(realm, returnOptionsItem, update, cache));
                    }
                }
            }

            // Deep copy of options
            RealmList<com.telvedex.sdk.model.Option> optionsList = realmObjectSource.realmGet$options();
            // Options are copied the same way: null skips the list, cached items are reused, and
            // others go through OptionRealmProxy.copyOrUpdate.
            if (optionsList != null) {
                RealmList<com.telvedex.sdk.model.Option> optionsRealmList = realmObjectCopy.realmGet$options();
                optionsRealmList.clear();
                for (int i = 0; i < optionsList.size(); i++) {
                    com.telvedex.sdk.model.Option optionsItem = optionsList.get(i);
                    com.telvedex.sdk.model.Option cacheoptions = (com.telvedex.sdk.model.Option) cache.get(optionsItem);
                    if (cacheoptions != null) {
                        optionsRealmList.add(cacheoptions);
                    } else {
                        optionsRealmList.add(OptionRealmProxy.copyOrUpdate(realm, optionsItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * An object already managed by a Realm with the same h() is not written again; its row's c()
     * is returned. Anything else gets a new row from OsObject.createRow.
     */
    public static long insert(Realm realm, com.telvedex.sdk.model.LogicBranch object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.LogicBranch.class);
        long tableNativePtr = table.getNativePtr();
        LogicBranchColumnInfo columnInfo = (LogicBranchColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.LogicBranch.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is stored before the lists are written, so an item that leads back here
        // gets rowIndex instead of a second row.
        cache.put(object, rowIndex);
        String realmGet$variable = ((LogicBranchRealmProxyInterface) object).realmGet$variable();
        // Null scalars are skipped here, so those columns keep whatever createRow gave the new
        // row.
        if (realmGet$variable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.variableIndex, rowIndex, realmGet$variable, false);
        }
        Boolean realmGet$toValue = ((LogicBranchRealmProxyInterface) object).realmGet$toValue();
        if (realmGet$toValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.toValueIndex, rowIndex, realmGet$toValue, false);
        }
        Boolean realmGet$setValueWasPresent = ((LogicBranchRealmProxyInterface) object).realmGet$setValueWasPresent();
        if (realmGet$setValueWasPresent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.setValueWasPresentIndex, rowIndex, realmGet$setValueWasPresent, false);
        }
        Boolean realmGet$showForAllTypes = ((LogicBranchRealmProxyInterface) object).realmGet$showForAllTypes();
        if (realmGet$showForAllTypes != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showForAllTypesIndex, rowIndex, realmGet$showForAllTypes, false);
        }
        String realmGet$prompt = ((LogicBranchRealmProxyInterface) object).realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
        }

        RealmList<com.telvedex.sdk.model.ReturnOption> returnOptionsList = ((LogicBranchRealmProxyInterface) object).realmGet$returnOptions();
        // A null list is skipped. Otherwise each item's row value is passed in order to the
        // column's OsList: the cached value when there is one, or else the one returned by
        // ReturnOptionRealmProxy.insert.
        if (returnOptionsList != null) {
            OsList returnOptionsOsList = new OsList(table.f(rowIndex), columnInfo.returnOptionsIndex);
            for (com.telvedex.sdk.model.ReturnOption returnOptionsItem : returnOptionsList) {
                Long cacheItemIndexreturnOptions = cache.get(returnOptionsItem);
                if (cacheItemIndexreturnOptions == null) {
                    cacheItemIndexreturnOptions = ReturnOptionRealmProxy.insert(realm, returnOptionsItem, cache);
                }
                returnOptionsOsList.b(cacheItemIndexreturnOptions);
            }
        }

        RealmList<com.telvedex.sdk.model.Option> optionsList = ((LogicBranchRealmProxyInterface) object).realmGet$options();
        // Options are written the same way: cached values are reused, and others come from
        // OptionRealmProxy.insert.
        if (optionsList != null) {
            OsList optionsOsList = new OsList(table.f(rowIndex), columnInfo.optionsIndex);
            for (com.telvedex.sdk.model.Option optionsItem : optionsList) {
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = OptionRealmProxy.insert(realm, optionsItem, cache);
                }
                optionsOsList.b(cacheItemIndexoptions);
            }
        }
        return rowIndex;
    }

    /**
     * Differs from insert in two ways: null scalars are written with nativeSetNull instead of
     * skipped, and children go through insertOrUpdate. It still creates a new row with
     * OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm, com.telvedex.sdk.model.LogicBranch object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.LogicBranch.class);
        long tableNativePtr = table.getNativePtr();
        LogicBranchColumnInfo columnInfo = (LogicBranchColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.LogicBranch.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$variable = ((LogicBranchRealmProxyInterface) object).realmGet$variable();
        if (realmGet$variable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.variableIndex, rowIndex, realmGet$variable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.variableIndex, rowIndex, false);
        }
        Boolean realmGet$toValue = ((LogicBranchRealmProxyInterface) object).realmGet$toValue();
        if (realmGet$toValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.toValueIndex, rowIndex, realmGet$toValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toValueIndex, rowIndex, false);
        }
        Boolean realmGet$setValueWasPresent = ((LogicBranchRealmProxyInterface) object).realmGet$setValueWasPresent();
        if (realmGet$setValueWasPresent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.setValueWasPresentIndex, rowIndex, realmGet$setValueWasPresent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setValueWasPresentIndex, rowIndex, false);
        }
        Boolean realmGet$showForAllTypes = ((LogicBranchRealmProxyInterface) object).realmGet$showForAllTypes();
        if (realmGet$showForAllTypes != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showForAllTypesIndex, rowIndex, realmGet$showForAllTypes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showForAllTypesIndex, rowIndex, false);
        }
        String realmGet$prompt = ((LogicBranchRealmProxyInterface) object).realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promptIndex, rowIndex, false);
        }

        // The OsList is built before the null check, so a null source list still reaches the
        // osList.b() call in the else branch.
        OsList returnOptionsOsList = new OsList(table.f(rowIndex), columnInfo.returnOptionsIndex);
        RealmList<com.telvedex.sdk.model.ReturnOption> returnOptionsList = ((LogicBranchRealmProxyInterface) object).realmGet$returnOptions();
        // When the sizes match, each position is written in place with b(i, value). Otherwise b()
        // is called and the items are passed to b(value) in order.
        if (returnOptionsList != null && returnOptionsList.size() == returnOptionsOsList.c()) {
            int objects = returnOptionsList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.ReturnOption returnOptionsItem = returnOptionsList.get(i);
                Long cacheItemIndexreturnOptions = cache.get(returnOptionsItem);
                if (cacheItemIndexreturnOptions == null) {
                    cacheItemIndexreturnOptions = ReturnOptionRealmProxy.insertOrUpdate(realm, returnOptionsItem, cache);
                }
                returnOptionsOsList.b(i, cacheItemIndexreturnOptions);
            }
        } else {
            returnOptionsOsList.b();
            if (returnOptionsList != null) {
                for (com.telvedex.sdk.model.ReturnOption returnOptionsItem : returnOptionsList) {
                    Long cacheItemIndexreturnOptions = cache.get(returnOptionsItem);
                    if (cacheItemIndexreturnOptions == null) {
                        cacheItemIndexreturnOptions = ReturnOptionRealmProxy.insertOrUpdate(realm, returnOptionsItem, cache);
                    }
                    returnOptionsOsList.b(cacheItemIndexreturnOptions);
                }
            }
        }

        OsList optionsOsList = new OsList(table.f(rowIndex), columnInfo.optionsIndex);
        RealmList<com.telvedex.sdk.model.Option> optionsList = ((LogicBranchRealmProxyInterface) object).realmGet$options();
        // Options follow the same equal-size and else logic as returnOptions just above.
        if (optionsList != null && optionsList.size() == optionsOsList.c()) {
            int objects = optionsList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Option optionsItem = optionsList.get(i);
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = OptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                }
                optionsOsList.b(i, cacheItemIndexoptions);
            }
        } else {
            optionsOsList.b();
            if (optionsList != null) {
                for (com.telvedex.sdk.model.Option optionsItem : optionsList) {
                    Long cacheItemIndexoptions = cache.get(optionsItem);
                    if (cacheItemIndexoptions == null) {
                        cacheItemIndexoptions = OptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                    }
                    optionsOsList.b(cacheItemIndexoptions);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Returns null for a null object or once currentDepth exceeds maxDepth. The shared cache maps
     * each source object to one unmanaged copy.
     */
    public static com.telvedex.sdk.model.LogicBranch createDetachedCopy(com.telvedex.sdk.model.LogicBranch realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.LogicBranch unmanagedObject;
        // Example of the else branch: an object first reached at depth 3 is stored with a of 3.
        // Reached again at depth 1, 1 is less than 3, so its a becomes 1 and the same object is
        // refilled, now deeper.
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.LogicBranch();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.LogicBranch) cachedObject.b;
            }
            unmanagedObject = (com.telvedex.sdk.model.LogicBranch) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        LogicBranchRealmProxyInterface unmanagedCopy = (LogicBranchRealmProxyInterface) unmanagedObject;
        LogicBranchRealmProxyInterface realmSource = (LogicBranchRealmProxyInterface) realmObject;
        // The scalars go through the unmanaged setters of the plain model object.
        unmanagedCopy.realmSet$variable(realmSource.realmGet$variable());
        unmanagedCopy.realmSet$toValue(realmSource.realmGet$toValue());
        unmanagedCopy.realmSet$setValueWasPresent(realmSource.realmGet$setValueWasPresent());
        unmanagedCopy.realmSet$showForAllTypes(realmSource.realmGet$showForAllTypes());
        unmanagedCopy.realmSet$prompt(realmSource.realmGet$prompt());

        // Deep copy of returnOptions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$returnOptions(null);
        } else {
            RealmList<com.telvedex.sdk.model.ReturnOption> managedreturnOptionsList = realmSource.realmGet$returnOptions();
            RealmList<com.telvedex.sdk.model.ReturnOption> unmanagedreturnOptionsList = new RealmList<com.telvedex.sdk.model.ReturnOption>();
            // The empty list is attached first and then filled. A child that is null in the source
            // comes back null from createDetachedCopy and is added as null.
            unmanagedCopy.realmSet$returnOptions(unmanagedreturnOptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedreturnOptionsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.ReturnOption item = ReturnOptionRealmProxy.createDetachedCopy(managedreturnOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedreturnOptionsList.add(item);
            }
        }

        // Deep copy of options
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$options(null);
        } else {
            RealmList<com.telvedex.sdk.model.Option> managedoptionsList = realmSource.realmGet$options();
            RealmList<com.telvedex.sdk.model.Option> unmanagedoptionsList = new RealmList<com.telvedex.sdk.model.Option>();
            unmanagedCopy.realmSet$options(unmanagedoptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedoptionsList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.Option item = OptionRealmProxy.createDetachedCopy(managedoptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object returns the fixed text before any column is read, so no accessor runs
        // on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown only by size, for example {returnOptions:RealmList<ReturnOption>[2]}.
        // Null scalars print as the text null.
        StringBuilder stringBuilder = new StringBuilder("LogicBranch = proxy[");
        stringBuilder.append("{variable:");
        stringBuilder.append(realmGet$variable() != null ? realmGet$variable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toValue:");
        stringBuilder.append(realmGet$toValue() != null ? realmGet$toValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setValueWasPresent:");
        stringBuilder.append(realmGet$setValueWasPresent() != null ? realmGet$setValueWasPresent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showForAllTypes:");
        stringBuilder.append(realmGet$showForAllTypes() != null ? realmGet$showForAllTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prompt:");
        stringBuilder.append(realmGet$prompt() != null ? realmGet$prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{returnOptions:");
        stringBuilder.append("RealmList<ReturnOption>[").append(realmGet$returnOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        stringBuilder.append("RealmList<Option>[").append(realmGet$options().size()).append("]");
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
        // Hashes the same three values equals compares: the Realm's h(), the table's h() and the
        // row's c(). The long is folded to an int by XOR-ing its high and low halves.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a plain model object is never equal to a proxy, even when
        // the field values match.
        if (o == null || getClass() != o.getClass()) return false;

        cv aLogicBranch = (cv)o;

        String path = proxyState.a().h();
        String otherPath = aLogicBranch.proxyState.a().h();
        // The paths compare as strings, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aLogicBranch.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects in the same Realm and table are equal only when their rows report the same c().
        if (proxyState.b().c() != aLogicBranch.proxyState.b().c()) return false;

        return true;
    }

}
