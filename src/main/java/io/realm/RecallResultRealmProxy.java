/*
 * Binds the RecallResult model to a stored table with a string column vin and a list column
 * recalls that links to Recall rows. RecallResultColumnInfo looks up both column indices from the
 * schema once. Each proxy picks up that info, together with its proxyState, in c(), and every
 * accessor reads from them afterwards. The static methods move data between plain and managed
 * objects: copyOrUpdate and copy build managed objects from plain ones, insert and insertOrUpdate
 * write rows straight to the table, and createDetachedCopy builds plain objects from managed ones
 * up to a depth limit. All of them pass one identity map down the recursion, so each source object
 * is handled once, and Recall items go through RecallRealmProxy.
 */
package io.realm;

import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.RecallResult;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecallResultRealmProxy extends RecallResult
    implements RealmObjectProxy, RecallResultRealmAccessors {

    /**
     * Holds the column indices for vin and recalls, looked up by name in the RecallResult schema;
     * a new field needs a new index here, a lookup in the constructor and a line in the copy
     * method below.
     */
    static final class RecallResultColumnInfo extends ColumnInfo {

        long vinColumnIndex;
        long recallsColumnIndex;

        RecallResultColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RecallResult");
            this.vinColumnIndex = a("vin", objectSchemaInfo);
            this.recallsColumnIndex = a("recalls", objectSchemaInfo);
        }

        /**
         * Copies both indices from src to dst; both must be RecallResultColumnInfo instances, or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecallResultColumnInfo src = (RecallResultColumnInfo) rawSrc;
            final RecallResultColumnInfo dst = (RecallResultColumnInfo) rawDst;
            dst.vinColumnIndex = src.vinColumnIndex;
            dst.recallsColumnIndex = src.recallsColumnIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Field names in the same order as the properties declared in createExpectedObjectSchemaInfo,
     * wrapped so that callers cannot change the list.
     */
    private static final List<String> fieldNames;

    static {
        List<String> names = new ArrayList<>(2);
        names.add("vin");
        names.add("recalls");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Both columnInfo and proxyState are set only in c(), and every accessor dereferences them, so
     * accessors called before c() throw NullPointerException.
     */
    private RecallResultColumnInfo columnInfo;
    private ProxyState<RecallResult> proxyState;
    /**
     * Wrapper around the stored recalls list, built on the first realmGet$recalls call and
     * returned as the same instance afterwards.
     */
    private RealmList<Recall> recallsList;

    RecallResultRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Runs its setup once per proxy: a non-null proxyState means setup is done, so repeat calls
     * return at once. Otherwise it takes the column info, and the four values passed into the new
     * ProxyState, from the context held in BaseRealm.objectContext.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RecallResultColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RecallResult>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    public String realmGet$vin() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.vinColumnIndex);
    }

    /**
     * Has two write paths. When proxyState.f() is true, it writes through the row's table with a
     * trailing true flag, or it returns without writing when proxyState.c() is false. Otherwise it
     * writes to the row itself. In both paths a null value goes through its own null-writing call.
     */
    public void realmSet$vin(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.vinColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.vinColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.vinColumnIndex);
            } else {
                proxyState.b().a(columnInfo.vinColumnIndex, value);
            }
        }
    }

    /**
     * The list is wrapped on the first call and kept in recallsList, so later calls skip the
     * lookup.
     */
    public RealmList<Recall> realmGet$recalls() {
        proxyState.a().e();
        if (recallsList != null) {
            return recallsList;
        }
        OsList osList = proxyState.b().d(columnInfo.recallsColumnIndex);
        recallsList = new RealmList<Recall>(Recall.class, osList, proxyState.a());
        return recallsList;
    }

    /**
     * Replaces the stored recalls links with those in value; a null value leaves the stored list
     * empty.
     */
    public void realmSet$recalls(RealmList<Recall> value) {
        if (proxyState.f()) {
            // Nothing is written when proxyState.c() is false or when the names from
            // proxyState.d() include recalls.
            if (!proxyState.c() || proxyState.d().contains("recalls")) {
                return;
            }
            // A list whose isManaged() is false is rebuilt so that each non-null item that is not yet
            // managed is passed through realm.copyToRealm before linking; null and managed items are kept as
            // they are.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Recall> original = value;
                value = new RealmList<Recall>();
                for (Recall item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.recallsColumnIndex);
        int objects;
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are updated element by element.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                Recall linkedObject = value.get(i);
                // Each item goes to proxyState.a before its link value is read through its own
                // proxy state, so every item must be a RealmObjectProxy or the cast fails.
                this.proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Reached when the lengths differ or value is null: the stored list is cleared and
            // refilled in order. For example, 2 items over 3 stored links leave exactly those 2
            // links; a null value stops right after the clear.
            osList.b();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                Recall linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Declares the shape the stored RecallResult table must have: vin as a STRING property and
     * recalls as a LIST linking to the Recall class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RecallResult", 2, 0);
        builder.a("vin", RealmFieldType.STRING, false, false, false);
        builder.a("recalls", RealmFieldType.LIST, "Recall");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RecallResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecallResultColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RecallResult";
    }

    /**
     * Returns object unchanged when it already belongs to a realm whose h() equals this realm's.
     * An object from a realm with a different c_3 is rejected with IllegalArgumentException.
     * Otherwise it returns the copy already in cache or makes a new one through copy.
     */
    public static RecallResult copyOrUpdate(Realm realm, RecallResult object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecallResult) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new managed RecallResult and copies vin and recalls from newObject into it; update
     * only reaches the Recall items, through RecallRealmProxy.copyOrUpdate.
     */
    public static RecallResult copy(Realm realm, RecallResult newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecallResult) cachedRealmObject;
        } else {
            RecallResult realmObject = realm.createObjectInternal(RecallResult.class, false, Collections.<String>emptyList());
            // The new object is cached before any field is copied, so a lookup of newObject during
            // the recursive copy of recalls returns this copy rather than making a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RecallResultRealmAccessors realmObjectSource = (RecallResultRealmAccessors) newObject;
            RecallResultRealmAccessors realmObjectCopy = (RecallResultRealmAccessors) realmObject;

            realmObjectCopy.realmSet$vin(realmObjectSource.realmGet$vin());

            RealmList<Recall> recallsList = realmObjectSource.realmGet$recalls();
            // A null source list leaves the new object's list untouched; otherwise that list is
            // cleared and filled in source order, reusing cached copies for items already seen.
            if (recallsList != null) {
                RealmList<Recall> recallsRealmList = realmObjectCopy.realmGet$recalls();
                recallsRealmList.clear();
                for (int i = 0; i < recallsList.size(); i++) {
                    Recall recallsItem = recallsList.get(i);
                    Recall cacherecalls = (Recall) cache.get(recallsItem);
                    if (cacherecalls != null) {
                        recallsRealmList.add((Recall) cacherecalls);
                    } else {
                        recallsRealmList.add(aw.a(realm, recallsItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object as a new row and returns its key. An object already managed by a realm with an
     * equal h() is not written again; the value from its proxy state's row is returned instead.
     */
    public static long insert(Realm realm, RecallResult object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(RecallResult.class);
        long tableNativePtr = table.getNativePtr();
        RecallResultColumnInfo columnInfo = (RecallResultColumnInfo) realm.getSchema().getColumnInfo(RecallResult.class);
        long objectKey = OsObject.createRow(table);
        // Cached before the fields are written, so recursive inserts that meet this object again
        // link to this row instead of creating another.
        cache.put(object, objectKey);
        String realmGet$vin = ((RecallResultRealmAccessors) object).realmGet$vin();
        // A null vin is skipped, leaving the column as the new row holds it.
        if (realmGet$vin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vinColumnIndex, objectKey, realmGet$vin, false);
        }

        RealmList<Recall> recallsList = ((RecallResultRealmAccessors) object).realmGet$recalls();
        if (recallsList != null) {
            OsList recallsOsList = new OsList(table.f(objectKey), columnInfo.recallsColumnIndex);
            for (Recall recallsItem : recallsList) {
                // Items already written during this call reuse their cached key; others are
                // inserted through RecallRealmProxy.insert with the same cache.
                Long cacheItemIndexrecalls = cache.get(recallsItem);
                if (cacheItemIndexrecalls == null) {
                    cacheItemIndexrecalls = aw.a(realm, recallsItem, cache);
                }
                recallsOsList.b(cacheItemIndexrecalls.longValue());
            }
        }
        return objectKey;
    }

    /**
     * Follows the same flow as insert, but a null vin is written as an explicit null, the Recall
     * items go through insertOrUpdate, and a null recalls list clears the stored list.
     */
    public static long insertOrUpdate(Realm realm, RecallResult object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(RecallResult.class);
        long tableNativePtr = table.getNativePtr();
        RecallResultColumnInfo columnInfo = (RecallResultColumnInfo) realm.getSchema().getColumnInfo(RecallResult.class);
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        String realmGet$vin = ((RecallResultRealmAccessors) object).realmGet$vin();
        if (realmGet$vin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vinColumnIndex, objectKey, realmGet$vin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vinColumnIndex, objectKey, false);
        }

        OsList recallsOsList = new OsList(table.f(objectKey), columnInfo.recallsColumnIndex);
        RealmList<Recall> recallsList = ((RecallResultRealmAccessors) object).realmGet$recalls();
        // Equal lengths overwrite the links by index; otherwise the list is cleared and rebuilt in
        // source order, so a null source leaves it empty.
        if (recallsList != null && recallsList.size() == recallsOsList.c()) {
            int objects = recallsList.size();
            for (int i = 0; i < objects; i++) {
                Recall recallsItem = recallsList.get(i);
                Long cacheItemIndexrecalls = cache.get(recallsItem);
                if (cacheItemIndexrecalls == null) {
                    cacheItemIndexrecalls = aw.b(realm, recallsItem, cache);
                }
                recallsOsList.b(i, cacheItemIndexrecalls.longValue());
            }
        } else {
            recallsOsList.b();
            if (recallsList != null) {
                for (Recall recallsItem : recallsList) {
                    Long cacheItemIndexrecalls = cache.get(recallsItem);
                    if (cacheItemIndexrecalls == null) {
                        cacheItemIndexrecalls = aw.b(realm, recallsItem, cache);
                    }
                    recallsOsList.b(cacheItemIndexrecalls.longValue());
                }
            }
        }
        return objectKey;
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth, and returns null when realmObject
     * is null or currentDepth is past maxDepth. The cache maps each managed object to its copy, so
     * an item reached twice yields one shared copy.
     */
    public static RecallResult createDetachedCopy(RecallResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecallResult unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RecallResult();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as it is. When this visit
            // is shallower, the same copy is refilled and the entry's a is set to currentDepth, so
            // links cut off at the deeper visit get copied. Example with maxDepth 2: an object
            // first reached at depth 2 gets a null recalls; when reached again at depth 1, its
            // recalls is filled with copies made at depth 2.
            if (currentDepth >= cachedObject.a) {
                return (RecallResult) cachedObject.b;
            }
            unmanagedObject = (RecallResult) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        RecallResultRealmAccessors unmanagedCopy = (RecallResultRealmAccessors) unmanagedObject;
        RecallResultRealmAccessors realmSource = (RecallResultRealmAccessors) realmObject;
        unmanagedCopy.realmSet$vin(realmSource.realmGet$vin());

        // Deep copy of recalls
        if (currentDepth == maxDepth) {
            // At the depth limit recalls is set to null, not to an empty list; below the limit
            // each item is copied at currentDepth + 1.
            unmanagedCopy.realmSet$recalls(null);
        } else {
            RealmList<Recall> managedrecallsList = realmSource.realmGet$recalls();
            RealmList<Recall> unmanagedrecallsList = new RealmList<Recall>();
            // The new list is attached before it is filled, so a recursive call that reaches this
            // object again through the cache sees the copy already holding its list.
            unmanagedCopy.realmSet$recalls(unmanagedrecallsList);
            int nextDepth = currentDepth + 1;
            int size = managedrecallsList.size();
            for (int i = 0; i < size; i++) {
                Recall item = aw.a(managedrecallsList.get(i), nextDepth, maxDepth, cache);
                unmanagedrecallsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Gives "Invalid object" when RealmObject.isValid fails. Otherwise it gives, for example,
     * RecallResult = proxy[{vin:ABC},{recalls:RealmList<Recall>[3]}], where a null vin prints as
     * null and the list shows only its size.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecallResult = proxy[");
        stringBuilder.append("{vin:");
        stringBuilder.append(realmGet$vin() != null ? realmGet$vin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recalls:");
        stringBuilder.append("RealmList<");
        stringBuilder.append("Recall").append(">[").append(realmGet$recalls().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until c() has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: h() of the realm, h() of the table and
     * the row's c(). The long is folded by XORing its upper 32 bits into the lower ones before the
     * cast to int.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only another RecallResultRealmProxy can be equal, and only when the realm h(), the table h()
     * and the row c() all match; two null realm or table names count as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecallResultRealmProxy aRecallResult = (RecallResultRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aRecallResult.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aRecallResult.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRecallResult.proxyState.b().c()) return false;

        return true;
    }
}
