/*
 * Backs a RealmArrayDouble with a table row holding one nullable double column, value, and routes
 * every read and write of that field through proxyState and the column key in columnInfo. The
 * static methods serve the surrounding framework. a() and a(OsSchemaInfo) expose the schema and
 * resolve column keys. The a/b pair copies a plain object into a new row-backed one, and the two
 * long-returning methods insert rows directly through native table calls. The depth-limited a
 * copies a row back out into an unmanaged object. c() must run before any accessor because it
 * fills columnInfo and proxyState from the shared context, and the copy and insert methods share
 * an identity cache so that one source object yields one row.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class as extends RealmArrayDouble
    implements at, io.realm.internal.RealmObjectProxy {

    /**
     * Built once at class load by createSchemaInfo, so a() and every caller share the same schema
     * description of the single value column.
     */
    private static final OsObjectSchemaInfo objectSchema = createSchemaInfo();
    /**
     * Holds the one field name "value"; the unmodifiable wrapper makes any add or remove on it
     * throw UnsupportedOperationException.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNames9 = new ArrayList<String>(1);
        fieldNames9.add("value");
        fieldNames = Collections.unmodifiableList(fieldNames9);
    }

    /**
     * Column keys for this class, assigned only in c(); until then it is null and any accessor
     * dereferencing it throws NullPointerException.
     */
    private as.a_2 columnInfo;
    /**
     * Null until c() runs; reads, writes, equals, hashCode and d() all go through it.
     */
    private ProxyState<RealmArrayDouble> proxyState;

    as() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Wires the proxy lazily from the context held in io.realm.BaseRealm.objectContext. The early return makes
     * repeat calls no-ops, so an existing columnInfo and proxyState are never replaced. Both are
     * taken from the same context object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        this.columnInfo = (as.a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmArrayDouble>(this);
        // The four a(...) calls pass the context's getRealm(), getRow(), getAcceptDefaultValue() and getExcludeFields() values to the freshly
        // built proxyState.
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * proxyState.a().e() runs before every read. When the row's b(column) check is true the result
     * is null; otherwise the primitive from j(column) is boxed, so a stored 2.5 comes back as
     * Double 2.5.
     */
    @Override
    public Double realmGet$value() {
        proxyState.a().e();
        return (!proxyState.b().b(columnInfo.valueColumn) ? Double.valueOf(proxyState.b().j(columnInfo.valueColumn)) : null);
    }

    /**
     * There are two write paths. When proxyState.f() is true, the write goes to the row's table
     * b() at row index c() with a trailing true flag, and it is silently dropped when
     * proxyState.c() is false. Otherwise proxyState.a().e() runs first and the row is written
     * directly: c(column) for null, a(column, double) for a value. A null argument is never
     * unboxed.
     */
    @Override
    public void realmSet$value(Double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.valueColumn, row.c(), true);
            } else {
                row.b().a(columnInfo.valueColumn, row.c(), value.doubleValue(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.valueColumn);
        } else {
            proxyState.b().a(columnInfo.valueColumn, value.doubleValue());
        }
    }

    /**
     * Describes the class "RealmArrayDouble" with a single DOUBLE property named value.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmArrayDouble", 1, 0);
        builder.a("value", RealmFieldType.DOUBLE, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return objectSchema;
    }

    /**
     * Builds a fresh a_2 on every call, so the column key is looked up again against the given
     * schema.
     */
    public static as.a_2 a(OsSchemaInfo schemaInfo) {
        return new as.a_2(schemaInfo);
    }

    public static String b() {
        return "RealmArrayDouble";
    }

    /**
     * An object already attached to a realm whose c_3 differs from this realm's is rejected with
     * IllegalArgumentException. One attached to a realm with an equal h() is returned as is, with
     * no copy. Anything else is checked against the cache and then copied by b.
     */
    public static RealmArrayDouble a(Realm realm, RealmArrayDouble object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final io.realm.BaseRealm.RealmObjectContext threadContextIgnored = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();

        // A cache hit returns the copy already made for this source in the same pass, so a source
        // reached twice maps to one row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmArrayDouble) cachedRealmObject;
        }
        RealmArrayDouble realmObject = null;
        realmObject = b(realm, object, update, cache);
        return realmObject;
    }

    /**
     * Creates the row-backed object through realm.createObjectInternal with false and an empty list. It is put in the
     * cache before value is copied, so any lookup of the same source during the copy finds this
     * object instead of making a second one. A null value is carried over through the setter's
     * null path.
     */
    public static RealmArrayDouble b(Realm realm, RealmArrayDouble newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmArrayDouble) cachedRealmObject;
        } else {
            RealmArrayDouble realmObject = realm.createObjectInternal(RealmArrayDouble.class, false, Collections.<String>emptyList());
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
            at realmObjectSource = (at) newObject;
            at realmObjectCopy = (at) realmObject;

            realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
            return realmObject;
        }
    }

    /**
     * Inserts a row for the object through native calls and returns its index. An object already
     * attached to a realm with an equal h() returns its existing row index c() without inserting.
     * The index is cached before the field is written. A null value leaves the column as createRow
     * left it.
     */
    public static long a(Realm realm, RealmArrayDouble object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(RealmArrayDouble.class);
        long tableNativePtr = table.getNativePtr();
        as.a_2 columnInfo = (as.a_2) realm.getSchema().getColumnInfo(RealmArrayDouble.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Double valueValue = ((at) object).realmGet$value();
        if (valueValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valueColumn, rowIndex, valueValue, false);
        }
        return rowIndex;
    }

    /**
     * Same as the other long-returning method, except that a null value is written explicitly with
     * nativeSetNull, so the column is always set.
     */
    public static long b(Realm realm, RealmArrayDouble object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(RealmArrayDouble.class);
        long tableNativePtr = table.getNativePtr();
        as.a_2 columnInfo = (as.a_2) realm.getSchema().getColumnInfo(RealmArrayDouble.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Double valueValue = ((at) object).realmGet$value();
        if (valueValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valueColumn, rowIndex, valueValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Copies a row out to an unmanaged object, bounded by depth. With maxDepth 2, a call at
     * currentDepth 3 returns null. If the object is cached at depth 2, a call at depth 3 returns
     * the cached copy unchanged, while a call at depth 1 lowers the cached depth to 1 and copies
     * value again into that same object.
     */
    public static RealmArrayDouble a(RealmArrayDouble realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmArrayDouble unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmArrayDouble();
            // Reference to an object needs to be cached before processing fields in the object.
            // This prevents infinite recursion if an object has a reference to itself.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            // If the object is already cached, stop recursing if we have already cached that object
            // with the same or smaller depth.
            return (RealmArrayDouble) (RealmModel) cachedObject.b;
        } else {
            // If the object is already cached at a greater depth, update the cached depth
            // and copy the fields again.
            unmanagedObject = (RealmArrayDouble) (RealmModel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Finally process the fields of the object
        at unmanagedCopy = (at) unmanagedObject;
        at realmSource = (at) realmObject;

        unmanagedCopy.realmSet$value(realmSource.realmGet$value());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it returns a string
     * such as "RealmArrayDouble = proxy[{value:1.5}]", printing "null" for a null value; the
     * getter is called twice.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmArrayDouble = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns proxyState as is, which is null before c(); the static copy and insert methods read
     * the owning realm and row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm h(), the table h() and the folded row index. With both names null and
     * rowIndex 5: 17*31 = 527, 527*31 = 16337, plus 5 gives 16342.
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
     * getClass() restricts equality to the exact class. It then compares the realm h(), the table
     * h() and the row index c(), the same three inputs hashCode uses, so equal objects hash alike;
     * two null names count as matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        as aRealmArrayDouble = (as)o;

        String path = proxyState.a().h();
        String otherPath = aRealmArrayDouble.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aRealmArrayDouble.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRealmArrayDouble.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Key holder for exactly one column (super(1)); the constructor resolves value's key from the
     * schema entry "RealmArrayDouble".
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long valueColumn;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmArrayDouble");
            this.valueColumn = a("value", objectSchemaInfo);
        }

        /**
         * Copies the single column key from src to dst; both must be a_2 or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final as.a_2 src = (as.a_2) rawSrc;
            final as.a_2 dst = (as.a_2) rawDst;
            dst.valueColumn = src.valueColumn;
        }
    }
}
