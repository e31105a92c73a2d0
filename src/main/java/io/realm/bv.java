/*
 * Maps a VoiceMap model onto a Realm table with three columns: a string baseUrl, a boolean
 * disableVoiceMap and a list of links to VoiceRecognitionLanguage rows. Each instance is a proxy.
 * c() takes column indices and a ProxyState from the thread-local context in BaseRealm.objectContext, and each
 * accessor then calls e() on the realm from proxyState.a() before it reads or writes the row from
 * proxyState.b(). The static helpers copy a VoiceMap into a Realm, insert it through native Table
 * calls, or build an unmanaged copy down to a depth limit. Each helper shares a caller-owned
 * identity cache, so an object met twice maps to one result. The field order in the schema
 * builder, in fieldNames and in VoiceMapColumnInfo is the same.
 */
package io.realm;

import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;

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

public class bv extends VoiceMap
    implements RealmObjectProxy, bw {

    /**
     * Holds the column index of each persisted field, looked up by name in the VoiceMap object
     * schema. The accessors and the static insert paths use these indices to address cells.
     */
    static final class VoiceMapColumnInfo extends ColumnInfo {

        long baseUrlIndex;
        long disableVoiceMapIndex;
        long languagesIndex;

        VoiceMapColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns resolved below and the three properties in
            // createExpectedObjectSchemaInfo.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VoiceMap");
            this.baseUrlIndex = a("baseUrl", objectSchemaInfo);
            this.disableVoiceMapIndex = a("disableVoiceMap", objectSchemaInfo);
            this.languagesIndex = a("languages", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VoiceMapColumnInfo src = (VoiceMapColumnInfo) rawSrc;
            final VoiceMapColumnInfo dst = (VoiceMapColumnInfo) rawDst;
            dst.baseUrlIndex = src.baseUrlIndex;
            dst.disableVoiceMapIndex = src.disableVoiceMapIndex;
            dst.languagesIndex = src.languagesIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // Names of the persisted fields
    private static final List<String> fieldNames;

    static {
        List<String> names = new ArrayList<>(3);
        names.add("baseUrl");
        names.add("disableVoiceMap");
        names.add("languages");
        // Wrapped as unmodifiable so holders of the list cannot change it. The order matches the
        // schema builder.
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Null until c() runs; taken from the thread context and used for every cell index.
     */
    private VoiceMapColumnInfo columnInfo;
    private ProxyState<VoiceMap> proxyState;
    /**
     * Caches the wrapper built on the first realmGet$languages call, so later calls return the
     * same instance.
     */
    private RealmList<VoiceRecognitionLanguage> languagesList;

    bv() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once and keeps the state and column info from the first call.
        if (this.proxyState != null) {
            return;
        }

        // The context is read from the current thread. The cast of its c() result throws unless
        // that result is a VoiceMapColumnInfo.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (VoiceMapColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VoiceMap>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$baseUrl() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.baseUrlIndex);
    }

    @Override
    public void realmSet$baseUrl(String value) {
        // When proxyState.f() is true, the value is written straight to the row's table with a
        // trailing true flag, and only if proxyState.c() also holds. Otherwise the value is
        // dropped. Either way the normal path below is skipped.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.baseUrlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.baseUrlIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        // A null value goes through c() on the row instead of the string setter.
        if (value == null) {
            proxyState.b().c(columnInfo.baseUrlIndex);
            return;
        }
        proxyState.b().a(columnInfo.baseUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$disableVoiceMap() {
        proxyState.a().e();
        // The getter returns null when the row's b() check is true. Only otherwise is h() read and
        // boxed, which is why the return type is Boolean.
        if (proxyState.b().b(columnInfo.disableVoiceMapIndex)) {
            return null;
        } else {
            return (boolean) proxyState.b().h(columnInfo.disableVoiceMapIndex);
        }
    }

    @Override
    public void realmSet$disableVoiceMap(Boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.disableVoiceMapIndex, row.c(), true);
                } else {
                    // The wrapper is unboxed only after the null case is handled, so no
                    // NullPointerException arises here.
                    row.b().a(columnInfo.disableVoiceMapIndex, row.c(), value.booleanValue(), true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.disableVoiceMapIndex);
            return;
        }
        proxyState.b().a(columnInfo.disableVoiceMapIndex, value.booleanValue());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<VoiceRecognitionLanguage> realmGet$languages() {
        proxyState.a().e();
        // use the cached value if available
        if (languagesList != null) {
            return languagesList;
        } else {
            // On the first call, the row's link list is wrapped in a RealmList bound to the same
            // realm as this proxy.
            OsList osList = proxyState.b().d(columnInfo.languagesIndex);
            languagesList = new RealmList<VoiceRecognitionLanguage>(VoiceRecognitionLanguage.class, osList, proxyState.a());
            return languagesList;
        }
    }

    @Override
    public void realmSet$languages(RealmList<VoiceRecognitionLanguage> value) {
        if (proxyState.f()) {
            // In the f() state, the list is written only when c() is true and "languages" is not
            // in the d() collection. Otherwise nothing changes.
            if (!proxyState.c() || proxyState.d().contains("languages")) {
                return;
            }
            // If the incoming list fails isManaged(), its items are moved into a new list. Null items and
            // managed items are kept as they are, and every other item is replaced by
            // realm.copyToRealm(item).
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<VoiceRecognitionLanguage> original = value;
                value = new RealmList<VoiceRecognitionLanguage>();
                for (VoiceRecognitionLanguage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.languagesIndex);
        // Each element is passed to proxyState.a before its row index is read, and must be a
        // RealmObjectProxy or the cast throws.
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VoiceRecognitionLanguage linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // When the sizes differ or value is null, the list is emptied first. A null value
            // therefore leaves the list empty. For example, two stored links and a five-item value
            // give a cleared list with five appended rows, in order.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VoiceRecognitionLanguage linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 matches the three property definitions added below. The languages property links
        // to the VoiceRecognitionLanguage table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VoiceMap", 3, 0);
        builder.a("baseUrl", RealmFieldType.STRING, false, false, false);
        builder.a("disableVoiceMap", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("languages", RealmFieldType.LIST, "VoiceRecognitionLanguage");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static VoiceMapColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VoiceMapColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "VoiceMap";
    }

    /**
     * An object that already belongs to a realm with an equal h() value is returned unchanged. One
     * from a realm whose c_3 differs is rejected. Otherwise the cached copy is returned, or copy
     * builds one. The update flag is only passed on.
     */
    public static VoiceMap copyOrUpdate(Realm realm, VoiceMap object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().a() != null) {
                BaseRealm realm2 = objectProxy.realmGet$proxyState().a();
                if (realm2.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm2.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy realmObject = cache.get(object);
        // The cache maps each source object to its managed copy, so an object reached twice in one
        // graph yields one row.
        if (realmObject != null) {
            return (VoiceMap) realmObject;
        }

        VoiceMap realmObject1 = null;
        realmObject1 = copy(realm, object, update, cache);

        return realmObject1;
    }

    public static VoiceMap copy(Realm realm, VoiceMap newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (VoiceMap) realmObject;
        } else {
            // The new row is put in the cache before any field is copied. A later lookup of
            // newObject during this same copy therefore finds this row instead of creating
            // another.
            VoiceMap realmObject1 = realm.createObjectInternal(VoiceMap.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject1);

            bw realmObjectSource = (bw) newObject;
            bw realmObjectCopy = (bw) realmObject1;

            realmObjectCopy.realmSet$baseUrl(realmObjectSource.realmGet$baseUrl());
            realmObjectCopy.realmSet$disableVoiceMap(realmObjectSource.realmGet$disableVoiceMap());

            // Deep copy of languages
            RealmList<VoiceRecognitionLanguage> languagesList = realmObjectSource.realmGet$languages();
            // A null source list leaves the new row's list as created. Otherwise that list is
            // cleared, and each item is taken from the cache or passed to bz.copyOrUpdate with the
            // same realm, flag and cache.
            if (languagesList != null) {
                RealmList<VoiceRecognitionLanguage> realmList = realmObjectCopy.realmGet$languages();
                realmList.clear();
                for (int i = 0; i < languagesList.size(); i++) {
                    VoiceRecognitionLanguage languagesItem = languagesList.get(i);
                    VoiceRecognitionLanguage cachelanguages = (VoiceRecognitionLanguage) cache.get(languagesItem);
                    if (cachelanguages != null) {
                        realmList.add(cachelanguages);
                    } else {
                        realmList.add(bz.copyOrUpdate(realm, languagesItem, update, cache));
                    }
                }
            }

            return realmObject1;
        }
    }

    /**
     * An object that is already managed in a realm with an equal h() value returns its own row
     * index and nothing is written. Null fields are skipped below, so those cells keep whatever
     * OsObject.createRow left in them.
     */
    public static long insert(Realm realm, VoiceMap object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(VoiceMap.class);
        long tableNativePtr = table.getNativePtr();
        VoiceMapColumnInfo columnInfo = (VoiceMapColumnInfo) realm.getSchema().getColumnInfo(VoiceMap.class);
        long rowIndex = OsObject.createRow(table);
        // The object is mapped to its new row before the links are followed, so nested calls that
        // reach it again reuse rowIndex.
        cache.put(object, rowIndex);
        String realmGet$baseUrl = ((bw) object).realmGet$baseUrl();
        if (realmGet$baseUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseUrlIndex, rowIndex, realmGet$baseUrl, false);
        }
        Boolean realmGet$disableVoiceMap = ((bw) object).realmGet$disableVoiceMap();
        if (realmGet$disableVoiceMap != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.disableVoiceMapIndex, rowIndex, realmGet$disableVoiceMap, false);
        }

        RealmList<VoiceRecognitionLanguage> languagesList = ((bw) object).realmGet$languages();
        if (languagesList != null) {
            // Items that already have a cached row index are linked directly. Other items are
            // inserted through bz.insert with the same cache, and the index it returns is
            // appended.
            OsList languagesOsList = new OsList(table.f(rowIndex), columnInfo.languagesIndex);
            for (VoiceRecognitionLanguage languagesItem : languagesList) {
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    cacheItemIndexlanguages = bz.insert(realm, languagesItem, cache);
                }
                languagesOsList.b(cacheItemIndexlanguages.longValue());
            }
        }

        return rowIndex;
    }

    /**
     * Unlike insert, a null field writes an explicit null to the cell. The link list is matched to
     * the source: when the sizes are equal, entries are overwritten by position; otherwise the
     * list is cleared and refilled. Nested items go through bz.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, VoiceMap object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(VoiceMap.class);
        long tableNativePtr = table.getNativePtr();
        VoiceMapColumnInfo columnInfo = (VoiceMapColumnInfo) realm.getSchema().getColumnInfo(VoiceMap.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$baseUrl = ((bw) object).realmGet$baseUrl();
        if (realmGet$baseUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseUrlIndex, rowIndex, realmGet$baseUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baseUrlIndex, rowIndex, false);
        }
        Boolean realmGet$disableVoiceMap = ((bw) object).realmGet$disableVoiceMap();
        if (realmGet$disableVoiceMap != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.disableVoiceMapIndex, rowIndex, realmGet$disableVoiceMap, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.disableVoiceMapIndex, rowIndex, false);
        }

        OsList languagesOsList = new OsList(table.f(rowIndex), columnInfo.languagesIndex);
        RealmList<VoiceRecognitionLanguage> languagesList = ((bw) object).realmGet$languages();
        // For example, if the list's c() is 0, an empty source list takes this branch and writes
        // nothing, while a source with 2 items takes the else branch and appends both.
        if (languagesList != null && languagesList.size() == languagesOsList.c()) {
            int objectsCount = languagesList.size();
            for (int i = 0; i < objectsCount; i++) {
                VoiceRecognitionLanguage languagesItem = languagesList.get(i);
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    cacheItemIndexlanguages = bz.insertOrUpdate(realm, languagesItem, cache);
                }
                languagesOsList.b(i, cacheItemIndexlanguages.longValue());
            }
        } else {
            languagesOsList.b();
            if (languagesList != null) {
                for (VoiceRecognitionLanguage languagesItem : languagesList) {
                    Long cacheItemIndexlanguages = cache.get(languagesItem);
                    if (cacheItemIndexlanguages == null) {
                        cacheItemIndexlanguages = bz.insertOrUpdate(realm, languagesItem, cache);
                    }
                    languagesOsList.b(cacheItemIndexlanguages.longValue());
                }
            }
        }

        return rowIndex;
    }

    /**
     * Builds a plain VoiceMap that mirrors realmObject, returning null past maxDepth or for null
     * input. The cache records each copy with the depth it was built at. A visit at the same or a
     * greater depth reuses the copy as it is. A visit at a smaller depth refills the same instance
     * and lowers the recorded depth. For example, an object first met at depth 2 with maxDepth 2
     * gets a null languages list; met again at depth 1, it is refilled, and its items are copied
     * at depth 2.
     */
    public static VoiceMap createDetachedCopy(VoiceMap realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VoiceMap unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VoiceMap();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (VoiceMap) cachedObject.b;
            } else {
                unmanagedObject = (VoiceMap) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        bw unmanagedCopy = (bw) unmanagedObject;
        bw realmSource = (bw) realmObject;
        unmanagedCopy.realmSet$baseUrl(realmSource.realmGet$baseUrl());
        unmanagedCopy.realmSet$disableVoiceMap(realmSource.realmGet$disableVoiceMap());

        // Deep copy of languages
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$languages(null);
        } else {
            RealmList<VoiceRecognitionLanguage> managedlanguagesList = realmSource.realmGet$languages();
            RealmList<VoiceRecognitionLanguage> unmanagedlanguagesList = new RealmList<VoiceRecognitionLanguage>();
            // The new list is attached before it is filled. Because it is the same instance, the
            // items added below appear in the copy.
            unmanagedCopy.realmSet$languages(unmanagedlanguagesList);
            int nextDepth = currentDepth + 1;
            int size = managedlanguagesList.size();
            for (int i = 0; i < size; i++) {
                VoiceRecognitionLanguage item = bz.createDetachedCopy(managedlanguagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlanguagesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Rows that fail RealmObject.isValid print a fixed text instead of being read. Otherwise
        // each field is printed, and languages shows only its size, for example
        // {languages:RealmList<VoiceRecognitionLanguage>[2]}.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VoiceMap = proxy[");
        stringBuilder.append("{baseUrl:");
        stringBuilder.append(realmGet$baseUrl() != null ? realmGet$baseUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disableVoiceMap:");
        stringBuilder.append(realmGet$disableVoiceMap() != null ? realmGet$disableVoiceMap() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languages:");
        stringBuilder.append("RealmList<VoiceRecognitionLanguage>[").append(realmGet$languages().size()).append("]");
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
        // Matches equals by hashing the realm's h() value, the table's h() name and the row index.
        // Null strings add 0. The long row index is folded into an int by XOR of its high and low
        // 32 bits.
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
        // Only the exact same proxy class can compare equal. Two proxies are equal when the
        // realm's h() value, the table's h() name and the row index all match, so two wrappers of
        // one row are equal.
        if (o == null || getClass() != o.getClass()) return false;

        bv aVoiceMap = (bv)o;

        String path = proxyState.a().h();
        String otherPath = aVoiceMap.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aVoiceMap.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.b().c() == aVoiceMap.proxyState.b().c();
    }
}
