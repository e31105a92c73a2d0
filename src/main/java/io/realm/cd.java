/*
 * Binds the DeviceId model to a Realm table with one string column, deviceId, in the same
 * structure as cb. The schema is built once, the column key sits in the nested a_2 holder, and
 * copy and insert routines use identity caches. The c() step must bind each instance before its
 * accessors run. Equality and hashing use the h() of d.a(), the table's h() and the row index.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class cd extends com.telvedex.sdk.model.DeviceId
    implements ce, io.realm.internal.RealmObjectProxy {

    /**
     * Holds the single deviceId column key, looked up by name in the DeviceId schema; the 1 passed
     * to super matches that count.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long a;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceId");
            this.a = a("deviceId", objectSchemaInfo);
        }

        /**
         * Copies the only key field; a property added to this holder must also be copied here.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
        }
    }

    private static final OsObjectSchemaInfo a = e();

    /**
     * Column key holder, null until c() runs, so the accessors need c() to have been called first.
     */
    private a_2 c;
    private ProxyState<com.telvedex.sdk.model.DeviceId> d;
    private static final List<String> b;
    static {
        List<String> fieldNames = new ArrayList<String>(1);
        fieldNames.add("deviceId");
        b = Collections.unmodifiableList(fieldNames);
    }

    cd() {
        realm$injectObjectContext();
        d.g();
    }

    /**
     * Binds this instance once: the d == null guard makes later calls no-ops, and the holder and
     * the four values given to d come from io.realm.BaseRealm.objectContext.get() on the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.d == null) {
            final io.realm.BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
            this.c = (a_2) context.getColumnInfo();
            this.d = new ProxyState<com.telvedex.sdk.model.DeviceId>(this);
            this.d.a(context.getRealm());
            this.d.a(context.getRow());
            this.d.a(context.getAcceptDefaultValue());
            this.d.a(context.getExcludeFields());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceId() {
        // Calls e() on d.a(), then reads the string at column c.a; a stored null comes back as
        // null.
        this.d.a().e();
        return  (java.lang.String) this.d.b().l(c.a);
    }

    @Override
    public void realmSet$deviceId(String value) {
        // When d.f() is true, the value goes straight into the table by row index, only if d.c()
        // also holds; otherwise the setter calls e() on d.a() and then writes null through
        // c(column) or a string through a(column, value).
        if (this.d.f()) {
            // default value of the field is used
            if (!this.d.c()) {
                return;
            }
            final io.realm.internal.Row row = this.d.b();
            if (value == null) {
                row.b().a(c.a, row.c(), true);
            } else {
                row.b().a(c.a, row.c(), value, true);
            }
            return;
        }

        this.d.a().e();
        if (value == null) {
            this.d.b().c(c.a);
            return;
        }
        this.d.b().a(c.a, value);
    }

    /**
     * Declares deviceId as the one STRING property; the 1 passed to the builder matches it.
     */
    private static OsObjectSchemaInfo e() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceId", 1, 0);
        builder.a("deviceId", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static String b() {
        return "DeviceId";
    }

    /**
     * Rejects an object tied to a Realm with a different c_3 and returns an object whose Realm h()
     * matches unchanged. Otherwise it reuses a cached result, or else creates one through b().
     */
    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.DeviceId a(Realm realm, com.telvedex.sdk.model.DeviceId object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null) {
            final io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final io.realm.BaseRealm.RealmObjectContext realmThreadContext = io.realm.BaseRealm.objectContext.get();
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.DeviceId) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Puts the new managed object in the cache before copying deviceId, so a repeated lookup of
     * newObject in the same copy returns it.
     */
    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.DeviceId b(Realm realm, com.telvedex.sdk.model.DeviceId newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.DeviceId) cachedRealmObject;
        } else {
            com.telvedex.sdk.model.DeviceId realmObject = realm.createObjectInternal(com.telvedex.sdk.model.DeviceId.class, false, Collections.<String>emptyList());
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);

            ce realmObjectSource = (ce) newObject;
            ce realmObjectCopy = (ce) realmObject;

            realmObjectCopy.realmSet$deviceId(realmObjectSource.realmGet$deviceId());

            return realmObject;
        }
    }

    /**
     * Returns the existing row index for an object already bound to a Realm with the same h();
     * otherwise it creates a row, caches its index and writes deviceId only when it is not null.
     */
    public static long a(Realm realm, com.telvedex.sdk.model.DeviceId object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.DeviceId.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.DeviceId.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$deviceId = ((ce) object).realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$deviceId, false);
        }
        return rowIndex;
    }

    /**
     * Like the previous insert, but a null deviceId is written explicitly with nativeSetNull.
     */
    public static long b(Realm realm, com.telvedex.sdk.model.DeviceId object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.DeviceId.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.DeviceId.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$deviceId = ((ce) object).realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns null past maxDepth or for a null input. A copy cached at the same or a shallower
     * depth is returned as is; one cached deeper is reused, its depth is lowered to currentDepth
     * and it is filled again.
     */
    public static com.telvedex.sdk.model.DeviceId a(com.telvedex.sdk.model.DeviceId realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if ((currentDepth > maxDepth) || (realmObject == null)) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.DeviceId unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.DeviceId();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.DeviceId) cachedObject.b;
            }
            unmanagedObject = (com.telvedex.sdk.model.DeviceId) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com.telvedex.sdk.model.DeviceId unmanagedRealmObject = unmanagedObject;

        ce unmanagedCopy = (ce) unmanagedRealmObject;
        ce realmSource = (ce) realmObject;

        unmanagedCopy.realmSet$deviceId(realmSource.realmGet$deviceId());

        return unmanagedObject;
    }

    /**
     * Prints DeviceId = proxy[{deviceId:value}], or the word null in place of a null value, and
     * Invalid object when the object is not valid.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceId = proxy[");
        stringBuilder.append("{deviceId:");
        stringBuilder.append(realmGet$deviceId() != null ? realmGet$deviceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    /**
     * Hashes the same three values that equals compares, folding the long row index into an int by
     * xoring its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = d.a().h();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the exact same class with matching h() of d.a(), matching table h() and the
     * same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        cd aDeviceId = (cd)o;

        String path = d.a().h();
        String otherPath = aDeviceId.d.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aDeviceId.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.b().c() != aDeviceId.d.b().c()) return false;

        return true;
    }

}
