/*
 * Binds the CDWData model to a Realm table with four string columns that accept null: acceptText,
 * declineText, resultAcceptText and resultDeclineText. The static part builds the table schema
 * once and resolves column keys for a given schema into the nested a_2 holder. It also offers copy
 * and insert routines that move field values between plain objects and rows, using identity caches
 * so that an object reached twice maps to one result. An instance is bound after construction
 * through c(), which fills the column holder and the d state; every getter and setter then reads
 * or writes the bound row through those column keys. Equality and hashing go by the h() of d.a(),
 * the table's h() and the row index.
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

public class cb extends com.telvedex.sdk.model.CDWData
    implements cc, io.realm.internal.RealmObjectProxy {

    /**
     * Holds the column key of each of the four properties, looked up by name in the CDWData
     * schema; the 4 passed to super matches that count.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long a;
        long b;
        long c;
        long d;

        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CDWData");
            this.a = a("acceptText", objectSchemaInfo);
            this.b = a("declineText", objectSchemaInfo);
            this.c = a("resultAcceptText", objectSchemaInfo);
            this.d = a("resultDeclineText", objectSchemaInfo);
        }

        /**
         * Copies every key field from one holder to another; a property added to this holder must
         * also be copied here, or the destination keeps a stale key.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
        }
    }

    /**
     * Built once by e() when the class loads and handed out unchanged by a(); the static block
     * below does not depend on it.
     */
    private static final OsObjectSchemaInfo a = e();

    /**
     * Column keys for the bound row; null until c() runs, so every getter and setter needs c() to
     * have been called first.
     */
    private a_2 c;
    private ProxyState<com.telvedex.sdk.model.CDWData> d;
    /**
     * Property names in the same order as the schema, wrapped so that callers cannot change the
     * list.
     */
    private static final List<String> b;
    static {
        List<String> fieldNames = new ArrayList<String>(4);
        fieldNames.add("acceptText");
        fieldNames.add("declineText");
        fieldNames.add("resultAcceptText");
        fieldNames.add("resultDeclineText");
        b = Collections.unmodifiableList(fieldNames);
    }

    cb() {
        realm$injectObjectContext();
        d.g();
    }

    /**
     * Binds this instance once: the d == null guard turns later calls into no-ops. The column
     * holder and the four values given to d come from the object returned by io.realm.BaseRealm.objectContext.get()
     * at the time of the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.d == null) {
            final io.realm.BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
            this.c = (a_2) context.getColumnInfo();
            this.d = new ProxyState<com.telvedex.sdk.model.CDWData>(this);
            this.d.a(context.getRealm());
            this.d.a(context.getRow());
            this.d.a(context.getAcceptDefaultValue());
            this.d.a(context.getExcludeFields());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$acceptText() {
        // Calls e() on d.a() before touching the row, then reads the string at column c.a; a
        // stored null comes back as null.
        this.d.a().e();
        return  (java.lang.String) this.d.b().l(c.a);
    }

    @Override
    public void realmSet$acceptText(String value) {
        // When d.f() is true, the value is written straight into the row's table by row index, but
        // only if d.c() also holds; otherwise the call does nothing. The final true on both table
        // writes differs from the false that the static insert methods pass.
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

        // Outside that branch, a null value goes through c(column) on the row and any other value
        // goes through a(column, value), after the same e() call that the getter makes.
        this.d.a().e();
        if (value == null) {
            this.d.b().c(c.a);
            return;
        }
        this.d.b().a(c.a, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$declineText() {
        // Same read as acceptText, using column c.b.
        this.d.a().e();
        return  (java.lang.String) this.d.b().l(c.b);
    }

    @Override
    public void realmSet$declineText(String value) {
        // Same two branches as the acceptText setter, writing to column c.b.
        if (this.d.f()) {
            // default value of the field is used
            if (!this.d.c()) {
                return;
            }
            final io.realm.internal.Row row = this.d.b();
            if (value == null) {
                row.b().a(c.b, row.c(), true);
            } else {
                row.b().a(c.b, row.c(), value, true);
            }
            return;
        }

        this.d.a().e();
        if (value == null) {
            this.d.b().c(c.b);
            return;
        }
        this.d.b().a(c.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$resultAcceptText() {
        // Same read as acceptText, using column c.c.
        this.d.a().e();
        return  (java.lang.String) this.d.b().l(c.c);
    }

    @Override
    public void realmSet$resultAcceptText(String value) {
        // Same two branches as the acceptText setter, writing to column c.c.
        if (this.d.f()) {
            // default value of the field is used
            if (!this.d.c()) {
                return;
            }
            final io.realm.internal.Row row = this.d.b();
            if (value == null) {
                row.b().a(c.c, row.c(), true);
            } else {
                row.b().a(c.c, row.c(), value, true);
            }
            return;
        }

        this.d.a().e();
        if (value == null) {
            this.d.b().c(c.c);
            return;
        }
        this.d.b().a(c.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$resultDeclineText() {
        // Same read as acceptText, using column c.d.
        this.d.a().e();
        return  (java.lang.String) this.d.b().l(c.d);
    }

    @Override
    public void realmSet$resultDeclineText(String value) {
        // Same two branches as the acceptText setter, writing to column c.d.
        if (this.d.f()) {
            // default value of the field is used
            if (!this.d.c()) {
                return;
            }
            final io.realm.internal.Row row = this.d.b();
            if (value == null) {
                row.b().a(c.d, row.c(), true);
            } else {
                row.b().a(c.d, row.c(), value, true);
            }
            return;
        }

        this.d.a().e();
        if (value == null) {
            this.d.b().c(c.d);
            return;
        }
        this.d.b().a(c.d, value);
    }

    /**
     * Declares the four STRING properties in the same order as the name list b. The 4 passed to
     * the builder matches that count, and each property gets the same three false flags.
     */
    private static OsObjectSchemaInfo e() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CDWData", 4, 0);
        builder.a("acceptText", RealmFieldType.STRING, false, false, false);
        builder.a("declineText", RealmFieldType.STRING, false, false, false);
        builder.a("resultAcceptText", RealmFieldType.STRING, false, false, false);
        builder.a("resultDeclineText", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Returns a new holder on every call, with keys resolved against the given schema.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * The class name under which the schema is registered and which a_2 looks up.
     */
    public static String b() {
        return "CDWData";
    }

    /**
     * Returns a managed counterpart of object. An object already tied to a Realm whose c_3 differs
     * from this Realm's is rejected with IllegalArgumentException, and one whose h() equals this
     * Realm's is returned as is. Otherwise a result already cached for the same object is reused,
     * and only an object not yet in the cache reaches b().
     */
    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.CDWData a(Realm realm, com.telvedex.sdk.model.CDWData object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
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
            return (com.telvedex.sdk.model.CDWData) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed CDWData through realm.createObjectInternal and puts it in the cache before any field is
     * copied, so a lookup of newObject later in the same copy finds this result. The four values
     * then pass from the source's cc getters into the copy's setters, which take the bound-row
     * path.
     */
    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.CDWData b(Realm realm, com.telvedex.sdk.model.CDWData newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.CDWData) cachedRealmObject;
        } else {
            com.telvedex.sdk.model.CDWData realmObject = realm.createObjectInternal(com.telvedex.sdk.model.CDWData.class, false, Collections.<String>emptyList());
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);

            cc realmObjectSource = (cc) newObject;
            cc realmObjectCopy = (cc) realmObject;

            realmObjectCopy.realmSet$acceptText(realmObjectSource.realmGet$acceptText());
            realmObjectCopy.realmSet$declineText(realmObjectSource.realmGet$declineText());
            realmObjectCopy.realmSet$resultAcceptText(realmObjectSource.realmGet$resultAcceptText());
            realmObjectCopy.realmSet$resultDeclineText(realmObjectSource.realmGet$resultDeclineText());

            return realmObject;
        }
    }

    /**
     * Adds object as a new row and returns its row index, or returns the existing index when
     * object is already bound to a Realm with the same h(). The object-to-index pair goes into the
     * cache before the fields are written. Null fields are skipped, so those columns keep whatever
     * createRow left in them.
     */
    public static long a(Realm realm, com.telvedex.sdk.model.CDWData object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.CDWData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.CDWData.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$acceptText = ((cc) object).realmGet$acceptText();
        if (realmGet$acceptText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$acceptText, false);
        }
        String realmGet$declineText = ((cc) object).realmGet$declineText();
        if (realmGet$declineText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$declineText, false);
        }
        String realmGet$resultAcceptText = ((cc) object).realmGet$resultAcceptText();
        if (realmGet$resultAcceptText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$resultAcceptText, false);
        }
        String realmGet$resultDeclineText = ((cc) object).realmGet$resultDeclineText();
        if (realmGet$resultDeclineText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$resultDeclineText, false);
        }
        return rowIndex;
    }

    /**
     * Works like the previous insert, except that null fields are written with nativeSetNull, so
     * every column of the new row is set explicitly.
     */
    public static long b(Realm realm, com.telvedex.sdk.model.CDWData object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.CDWData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.CDWData.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$acceptText = ((cc) object).realmGet$acceptText();
        if (realmGet$acceptText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$acceptText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        String realmGet$declineText = ((cc) object).realmGet$declineText();
        if (realmGet$declineText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$declineText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        String realmGet$resultAcceptText = ((cc) object).realmGet$resultAcceptText();
        if (realmGet$resultAcceptText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$resultAcceptText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$resultDeclineText = ((cc) object).realmGet$resultDeclineText();
        if (realmGet$resultDeclineText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$resultDeclineText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy. It returns null when realmObject is null or when currentDepth
     * exceeds maxDepth; with maxDepth 0, a call at depth 0 still copies.
     */
    public static com.telvedex.sdk.model.CDWData a(com.telvedex.sdk.model.CDWData realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if ((currentDepth > maxDepth) || (realmObject == null)) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.CDWData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.CDWData();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned unchanged. For example, a
            // copy cached at depth 2 and reached again at depth 1 skips this return: its recorded
            // depth drops to 1 and its fields are copied again into the same instance.
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.CDWData) cachedObject.b;
            }
            unmanagedObject = (com.telvedex.sdk.model.CDWData) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com.telvedex.sdk.model.CDWData unmanagedRealmObject = unmanagedObject;

        cc unmanagedCopy = (cc) unmanagedRealmObject;
        cc realmSource = (cc) realmObject;

        unmanagedCopy.realmSet$acceptText(realmSource.realmGet$acceptText());
        unmanagedCopy.realmSet$declineText(realmSource.realmGet$declineText());
        unmanagedCopy.realmSet$resultAcceptText(realmSource.realmGet$resultAcceptText());
        unmanagedCopy.realmSet$resultDeclineText(realmSource.realmGet$resultDeclineText());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Output looks like CDWData = proxy[{acceptText:Yes},{declineText:null},...], with the
        // four properties in schema order. A null value prints as the word null, and each getter
        // whose value is not null runs twice.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CDWData = proxy[");
        stringBuilder.append("{acceptText:");
        stringBuilder.append(realmGet$acceptText() != null ? realmGet$acceptText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{declineText:");
        stringBuilder.append(realmGet$declineText() != null ? realmGet$declineText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultAcceptText:");
        stringBuilder.append(realmGet$resultAcceptText() != null ? realmGet$resultAcceptText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultDeclineText:");
        stringBuilder.append(realmGet$resultDeclineText() != null ? realmGet$resultDeclineText() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    /**
     * Combines the same three values that equals compares, so equal objects hash alike. The row
     * index is folded into an int by xoring its two halves: 0x100000002 becomes 0x100000003, whose
     * low 32 bits are 3.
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
     * same row index c(); two null strings count as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        cb aCDWData = (cb)o;

        String path = d.a().h();
        String otherPath = aCDWData.d.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aCDWData.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.b().c() != aCDWData.d.b().c()) return false;

        return true;
    }

}
