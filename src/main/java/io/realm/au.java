/*
 * Backs a RealmArrayString with a table row holding one nullable string column named string, and
 * sends every read and write of it through proxyState and the key in columnInfo. The static
 * methods serve the framework. a() and a(OsSchemaInfo) give the schema and column keys. The a/b
 * pair copies a plain object into a new row-backed one, and the two long-returning methods insert
 * rows through native table calls. The depth-limited a copies a row back into an unmanaged object.
 * c() must run first to fill columnInfo and proxyState from the shared context, and the copy and
 * insert paths share an identity cache so that each source gets one row.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayString;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class au extends RealmArrayString
        implements av, io.realm.internal.RealmObjectProxy {

    /**
     * Created once at class load by createSchemaInfo and shared by every a() call.
     */
    private static final OsObjectSchemaInfo objectSchema = createSchemaInfo();
    /**
     * Holds the single field name "string"; the unmodifiable wrapper makes any mutation throw
     * UnsupportedOperationException.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNames9 = new ArrayList<String>(1);
        fieldNames9.add("string");
        fieldNames = Collections.unmodifiableList(fieldNames9);
    }

    /**
     * Column keys set only in c(); null before that, so any accessor fails with
     * NullPointerException.
     */
    private au.a_2 columnInfo;
    /**
     * Null until c() runs; every accessor, equals, hashCode and d() depend on it.
     */
    private ProxyState<RealmArrayString> proxyState;

    au() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Wires the proxy lazily from the context in io.realm.BaseRealm.objectContext. The early return keeps the first
     * columnInfo and proxyState, so later calls change nothing, and both values come from the same
     * context object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        this.columnInfo = (au.a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmArrayString>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * Runs proxyState.a().e() first, then returns whatever the row's l(column) yields, with no
     * null check of its own.
     */
    @Override
    public String realmGet$string() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.stringColumn);
    }

    /**
     * When proxyState.f() is true, the value is written to the row's table b() at index c() with a
     * trailing true flag, or dropped without error when proxyState.c() is false. Otherwise
     * proxyState.a().e() runs and the row is written directly, with c(column) for null and
     * a(column, value) for text.
     */
    @Override
    public void realmSet$string(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.stringColumn, row.c(), true);
            } else {
                row.b().a(columnInfo.stringColumn, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.stringColumn);
        } else {
            proxyState.b().a(columnInfo.stringColumn, value);
        }
    }

    /**
     * Describes the class "RealmArrayString" with one STRING property named string.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmArrayString", 1, 0);
        builder.a("string", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return objectSchema;
    }

    @SuppressWarnings("cast")
    public static au.a_2 a(OsSchemaInfo schemaInfo) {
        return new au.a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static String b() {
        return "RealmArrayString";
    }

    /**
     * An attached object from a realm whose c_3 differs throws IllegalArgumentException, and one
     * from a realm with an equal h() is returned uncopied. Otherwise the cache is consulted and b
     * does the copy.
     */
    public static RealmArrayString a(Realm realm, RealmArrayString object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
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

        // Returns the copy already made for this source, so repeated references in one pass share
        // one row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmArrayString) cachedRealmObject;
        }
        RealmArrayString realmObject = null;
        realmObject = b(realm, object, update, cache);
        return realmObject;
    }

    /**
     * Makes the row-backed object with realm.createObjectInternal(..., false, empty list) and caches it before
     * copying string, so a lookup for the same source during the copy returns this object. A null
     * string takes the setter's null path.
     */
    public static RealmArrayString b(Realm realm, RealmArrayString newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmArrayString) cachedRealmObject;
        } else {
            RealmArrayString realmObject = realm.createObjectInternal(RealmArrayString.class, false, Collections.<String>emptyList());
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
            av realmObjectSource = (av) newObject;
            av realmObjectCopy = (av) realmObject;

            realmObjectCopy.realmSet$string(realmObjectSource.realmGet$string());
            return realmObject;
        }
    }

    /**
     * Inserts a row natively and returns its index. An object already attached to a realm with an
     * equal h() yields its own row index c() with no insert. The index is cached before writing,
     * and a null string leaves the column untouched.
     */
    public static long a(Realm realm, RealmArrayString object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(RealmArrayString.class);
        long tableNativePtr = table.getNativePtr();
        au.a_2 columnInfo = (au.a_2) realm.getSchema().getColumnInfo(RealmArrayString.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String stringValue = ((av) object).realmGet$string();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringColumn, rowIndex, stringValue, false);
        }
        return rowIndex;
    }

    /**
     * Like the other long-returning method, but a null string is written with nativeSetNull, so
     * the column is always set explicitly.
     */
    public static long b(Realm realm, RealmArrayString object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(RealmArrayString.class);
        long tableNativePtr = table.getNativePtr();
        au.a_2 columnInfo = (au.a_2) realm.getSchema().getColumnInfo(RealmArrayString.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String stringValue = ((av) object).realmGet$string();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringColumn, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stringColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * With maxDepth 2, currentDepth 3 returns null. If the object is cached at depth 2, a call at
     * depth 2 or 3 returns that copy as is, while a call at depth 1 sets the cached depth to 1 and
     * copies string again into the same object.
     */
    public static RealmArrayString a(RealmArrayString realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmArrayString unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmArrayString();
            // Reference to an object needs to be cached before processing fields in the object.
            // This prevents infinite recursion if an object has a reference to itself.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            // If the object is already cached, stop recursing if we have already cached that object
            // with the same or smaller depth.
            return (RealmArrayString) (RealmModel) cachedObject.b;
        } else {
            // If the object is already cached at a greater depth, update the cached depth
            // and copy the fields again.
            unmanagedObject = (RealmArrayString) (RealmModel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Finally process the fields of the object
        av unmanagedCopy = (av) unmanagedObject;
        av realmSource = (av) realmObject;

        unmanagedCopy.realmSet$string(realmSource.realmGet$string());
        return unmanagedObject;
    }

    /**
     * Gives "Invalid object" for an invalid proxy; otherwise a string such as "RealmArrayString =
     * proxy[{string:abc}]", with "null" for a null value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmArrayString = proxy[");
        stringBuilder.append("{string:");
        stringBuilder.append(realmGet$string() != null ? realmGet$string() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns proxyState unchanged, which is null before c(); the static methods use it to reach
     * the owning realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Mixes realm h(), table h() and the row index with 17 and 31. For null names and rowIndex 5
     * the result is (17*31)*31 + 5 = 16342, and the index's high and low 32 bits are XORed before
     * the cast.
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
     * Matches only the exact class via getClass(). It compares realm h(), table h() and row index
     * c() in turn, mirroring hashCode's inputs; null names on both sides count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        au aRealmArrayString = (au)o;

        String path = proxyState.a().h();
        String otherPath = aRealmArrayString.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aRealmArrayString.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRealmArrayString.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Holds the key of the one column (super(1)), resolved for string from the schema entry
     * "RealmArrayString".
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long stringColumn;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmArrayString");
            this.stringColumn = a("string", objectSchemaInfo);
        }

        /**
         * Copies stringColumn from src to dst; passing any other c subclass fails the casts with
         * ClassCastException.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final au.a_2 src = (au.a_2) rawSrc;
            final au.a_2 dst = (au.a_2) rawDst;
            dst.stringColumn = src.stringColumn;
        }
    }
}
