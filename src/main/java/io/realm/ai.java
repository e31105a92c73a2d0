/*
 * Backs a Notation object with a database row holding a nullable title string and a nullable
 * integer rank. The nested a_2 resolves both column indexes by name from the "Notation" schema,
 * and c() attaches those indexes and the context state to proxyState once. After that, the
 * accessors read and write through proxyState.b(). Static helpers copy an unmanaged Notation into
 * a Realm, insert rows directly through Table natives, and copy rows back out to depth-limited
 * detached objects. equals and hashCode identify an instance by the strings h() returns for its
 * realm and table, plus its row index.
 */
package io.realm;

import com.telvedex.sdk.model.Notation;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ai extends com.telvedex.sdk.model.Notation
    implements io.realm.internal.RealmObjectProxy, aj {

    /**
     * Holds the two column indexes for this type; super(2) sizes the base for exactly the two
     * columns the constructor resolves.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long titleIndex;
        long rankIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Notation");
            this.titleIndex = this.a("title", objectSchemaInfo);
            this.rankIndex = this.a("rank", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final ai.a_2 srcInfo = (ai.a_2) src;
            final ai.a_2 dstInfo = (ai.a_2) dst;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.rankIndex = srcInfo.rankIndex;
        }
    }

    private ai.a_2 columnInfo;
    private ProxyState<Notation> proxyState;
    /**
     * Unmodifiable and in the same order as the columns declared in
     * createExpectedObjectSchemaInfo.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("title");
        fieldNames.add("rank");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ai() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes later calls no-ops, so column info and context are captured only on
        // the first call.
        if (this.proxyState == null) {
            io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
            this.columnInfo = (ai.a_2) context.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            proxyState.a(context.getRealm());
            proxyState.a(context.getRow());
            proxyState.a(context.getAcceptDefaultValue());
            proxyState.a(context.getExcludeFields());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // When f() holds and c() does not, the assignment is dropped without any error.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // while the object is still being built, the value is written as a default
            final io.realm.internal.Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.titleIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.titleIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        // A null title is written by calling c() on the column rather than by passing null to the
        // value setter.
        if (value == null) {
            proxyState.b().c(columnInfo.titleIndex);
            return;
        }
        proxyState.b().a(columnInfo.titleIndex, value);
    }

    @Override
    public Integer realmGet$rank() {
        proxyState.a().e();
        // The null test must come before g(), because g() returns a primitive long that cannot
        // represent a missing value.
        if (proxyState.b().b(columnInfo.rankIndex)) {
            return null;
        }
        // The narrowing cast keeps only the low 32 bits of the stored long.
        return (int) proxyState.b().g(columnInfo.rankIndex);
    }

    @Override
    public void realmSet$rank(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // while the object is still being built, the value is written as a default
            final io.realm.internal.Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.rankIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.rankIndex, row.c(), value.intValue(), true);
            }
            return;
        }
        proxyState.a().e();
        // As with title, null clears the column through c(); otherwise the unboxed int is stored.
        if (value == null) {
            proxyState.b().c(columnInfo.rankIndex);
            return;
        }
        proxyState.b().a(columnInfo.rankIndex, value.intValue());
    }

    public static OsObjectSchemaInfo a() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built once when the class loads, so a() always returns the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Notation", 2, 0);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("rank", RealmFieldType.INTEGER, false, false, false);
        return builder.a();
    }

    public static ai.a_2 a(OsSchemaInfo schemaInfo) {
        return new ai.a_2(schemaInfo);
    }

    /**
     * Must match the name used in a_2 and in the schema builder for column lookup to succeed.
     */
    public static String b() {
        return "Notation";
    }

    public static Notation a(Realm realm, Notation object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // An object whose d().a() is non-null is already attached; if its h() equals this realm's
        // h(), it is returned unchanged instead of copied.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            // When the two c_3 values differ, the copy is refused with an IllegalArgumentException
            // before any row is created.
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final io.realm.BaseRealm.RealmObjectContext objectContext = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // A source already copied in this pass maps to its existing copy, so repeated references
        // produce a single row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Notation) cachedRealmObject;
        }

        return b(realm, object, update, cache);
    }

    public static Notation b(Realm realm, Notation newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {

        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Notation) cachedRealmObject;
        }

        Notation realmObject = realm.createObjectInternal(Notation.class, false, Collections.<String>emptyList());
        // The cache entry is registered before the fields are copied, so any lookup of the same
        // source during the copy finds this row.
        cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
        aj realmObjectSource = (aj) newObject;
        aj realmObjectCopy = (aj) realmObject;

                    realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
                    realmObjectCopy.realmSet$rank(realmObjectSource.realmGet$rank());
        return realmObject;

    }

    public static long a(Realm realm, Notation object, Map<RealmModel, Long> cache) {
        // An object already attached to this realm yields its existing row index from c(), and no
        // new row is created.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Notation.class);
        long tableNativePtr = table.getNativePtr();
        ai.a_2 columnInfo = (ai.a_2) realm.getSchema().getColumnInfo(Notation.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = ((aj)object).realmGet$title();
        // Null fields are skipped entirely, so the new row keeps whatever the table gives it on
        // creation.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        Integer realmGet$rank = ((aj)object).realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankIndex, rowIndex, realmGet$rank.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Unlike the method above, this one writes an explicit null for each missing field instead of
     * leaving the column untouched.
     */
    public static long b(Realm realm, Notation object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Notation.class);
        long tableNativePtr = table.getNativePtr();
        ai.a_2 columnInfo = (ai.a_2) realm.getSchema().getColumnInfo(Notation.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = ((aj)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Integer realmGet$rank = ((aj)object).realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankIndex, rowIndex, realmGet$rank.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static Notation a(Notation realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth yields null; for example, maxDepth 0 copies only the top-level
        // object at depth 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Notation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Notation();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Notation) cachedObject.b;
            }
            unmanagedObject = (Notation) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        aj unmanagedCopy = (aj) unmanagedObject;
        aj realmSource = (aj) realmObject;
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$rank(realmSource.realmGet$rank());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // For an invalid object, neither accessor is called and the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With title "Hi" and a null rank, the result is Notation = proxy[{title:Hi},{rank:null}].
        StringBuilder stringBuilder = new StringBuilder("Notation = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank:");
        stringBuilder.append(realmGet$rank() != null ? realmGet$rank() : "null");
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
        // Combines the same three values that equals compares, so equal instances produce equal
        // hashes.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves. With both
        // names null and row 5, the result is 31*(31*(31*17))+5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so a plain Notation never equals an ai.
        if (o == null || getClass() != o.getClass()) return false;

        ai aNotation = (ai)o;

        String path = proxyState.a().h();
        String otherPath = aNotation.proxyState.a().h();
        // The null-safe comparison treats two null paths as equal, and a null path as different
        // from a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aNotation.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aNotation.proxyState.b().c()) {
            return false;
        }

        return true;
    }
}
