/*
 * Makes a Recall subclass whose title and severityRank live in the "Recall" table, not in plain
 * fields. A static schema description and field-name list describe that table, and the nested
 * column-info class resolves each field's column index by name. Each instance fills proxyState and
 * columnInfo in c() from a shared context, and the accessors and toString dereference both. Static
 * helpers make managed copies, insert rows directly in two null-handling variants, and build
 * depth-limited unmanaged copies. equals and hashCode identify an instance by realm name, table
 * name and row index, not by field values.
 */
package io.realm;

import com.telvedex.sdk.model.Recall;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class aw extends Recall
    implements io.realm.internal.RealmObjectProxy, ax {

    /**
     * Holds the two column indices the accessors use; super(2) matches the two columns looked up
     * below.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long titleIndex;
        long severityRankIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            // Both indices are resolved by property name inside the "Recall" object schema, so
            // they follow that schema's layout rather than a fixed position.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Recall");
            this.titleIndex = a("title", objectSchemaInfo);
            this.severityRankIndex = a("severityRank", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final aw.a_2 src = (aw.a_2) rawSrc;
            final aw.a_2 dst = (aw.a_2) rawDst;
            dst.titleIndex = src.titleIndex;
            dst.severityRankIndex = src.severityRankIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of a().
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // The 2 matches the two properties added next, in the same order as fieldNames.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Recall", 2, 0);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("severityRank", RealmFieldType.INTEGER, false, false, false);
        return builder.a();
    }

    private static final List<String> fieldNames;
    static {
        List<String> strings = new ArrayList<String>(2);
        strings.add("title");
        strings.add("severityRank");
        // Wrapped so callers cannot reorder or extend the name list.
        fieldNames = Collections.unmodifiableList(strings);
    }

    private aw.a_2 columnInfo;
    private ProxyState<Recall> proxyState;

    aw() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: once proxyState exists, later calls leave columnInfo and
        // proxyState untouched.
        if (proxyState != null) {
            return;
        }
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // columnInfo must be set here because every getter and setter indexes columns through it.
        columnInfo = (aw.a_2) context.getColumnInfo();
        proxyState = new ProxyState<Recall>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // proxyState.a().e() runs before every read, and before writes on the non-f() path, ahead
        // of touching the row.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // When proxyState.f() is true, the write goes through the row's b() object with the row's
        // c() index, and is silently dropped if proxyState.c() is false.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            // A null title takes a separate clearing call rather than being passed as a value.
            if (value == null) {
                row.b().a(columnInfo.titleIndex, row.c(), true);
                return ;
            }
            row.b().a(columnInfo.titleIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            // On the normal path a null is written with c(index); a non-null string uses a(index,
            // value).
            proxyState.b().c(columnInfo.titleIndex);
            return;
        }
        proxyState.b().a(columnInfo.titleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$severityRank() {
        proxyState.a().e();
        // b(index) is checked first so a null column yields null instead of a number.
        if (proxyState.b().b(columnInfo.severityRankIndex)) {
            return null;
        }
        // The stored value is read as a long and narrowed; the (int) cast keeps only the low 32
        // bits.
        return (int) proxyState.b().g(columnInfo.severityRankIndex);
    }

    @Override
    public void realmSet$severityRank(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.severityRankIndex, row.c(), true);
                return ;
            }
            // The Integer is unboxed with intValue(), so null must be handled first, which the
            // preceding check does.
            row.b().a(columnInfo.severityRankIndex, row.c(), value.intValue(), true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.severityRankIndex);
            return;
        }
        proxyState.b().a(columnInfo.severityRankIndex, value.intValue());
    }

    public static OsObjectSchemaInfo a() {
        return schemaInfo;
    }

    public static aw.a_2 a(OsSchemaInfo schemaInfo) {
        // Returns a fresh column-info on each call; nothing is cached here.
        return new aw.a_2(schemaInfo);
    }

    public static String b() {
        return "Recall";
    }

    // Returns the object itself when it is already managed by this Realm, otherwise a managed copy.
    public static Recall a(Realm realm, Recall object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // An object is treated as already managed only when it is a proxy whose state reports a
        // non-null d().a().
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            // A managed object whose c_3 differs from this realm's is rejected with
            // IllegalArgumentException rather than copied.
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same h() on both sides means the object already belongs here, so it is returned
            // without any copying.
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        io.realm.BaseRealm.RealmObjectContext objectContext = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // The cache ensures one source object maps to one managed copy; for example, passing the
        // same Recall twice returns the same copy.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            object = (Recall) cachedRealmObject;
        } else {
            object = b(realm, object, update, cache);
        }
        return object;
    }

    // Creates a managed object and copies the field values of the given object into it.
    public static Recall b(Realm realm, Recall newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        Recall realmObject;
        if (cachedRealmObject != null) {
            realmObject = (Recall) cachedRealmObject;
        } else {
            // The new object is registered in the cache before its fields are filled, so any later
            // lookup of the same source finds it.
            realmObject = realm.createObjectInternal(Recall.class, false, Collections.<String>emptyList());
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
            ax realmObjectSource = (ax) newObject;
            ax realmObjectCopy = (ax) realmObject;
            // Both fields are copied through the ax accessors, so the target's setters perform the
            // actual writes.
            realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectCopy.realmSet$severityRank(realmObjectSource.realmGet$severityRank());
        }
        return realmObject;
    }

    // Inserts a new row for the object, writing only non-null values, and returns its row index.
    public static long a(Realm realm, Recall object, Map<RealmModel, Long> cache) {
        long rowIndex;
        // An object already managed by the same realm h() gets no new row; its existing row index
        // is returned and no columns are written.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            rowIndex = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        } else {
            Table table = realm.getTable(Recall.class);
            long tableNativePtr = table.getNativePtr();
            aw.a_2 tableColumnInfo = (aw.a_2) realm.getSchema().getColumnInfo(Recall.class);
            // The row is created and cached before any column is set, so the cache maps the object
            // to this index even when both fields are null.
            rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = ((ax) object).realmGet$title();
            // Null fields are skipped here, so the new row keeps whatever default its columns
            // start with.
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, tableColumnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            Number realmGet$severityRank = ((ax) object).realmGet$severityRank();
            if (realmGet$severityRank != null) {
                // The Integer is widened with longValue(); a severityRank of 7 is stored as 7L.
                Table.nativeSetLong(tableNativePtr, tableColumnInfo.severityRankIndex, rowIndex, realmGet$severityRank.longValue(), false);
            }
        }
        return rowIndex;
    }

    // Inserts a new row for the object, writing null values explicitly, and returns its row index.
    public static long b(Realm realm, Recall object, Map<RealmModel, Long> cache) {
        long rowIndex;
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            rowIndex = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        } else {
            Table table = realm.getTable(Recall.class);
            long tableNativePtr = table.getNativePtr();
            aw.a_2 tableColumnInfo = (aw.a_2) realm.getSchema().getColumnInfo(Recall.class);
            rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = ((ax) object).realmGet$title();
            // Unlike the method above, a null field is written explicitly with nativeSetNull, so
            // both columns are always set.
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, tableColumnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, tableColumnInfo.titleIndex, rowIndex, false);
            }
            Number realmGet$severityRank = ((ax) object).realmGet$severityRank();
            if (realmGet$severityRank != null) {
                Table.nativeSetLong(tableNativePtr, tableColumnInfo.severityRankIndex, rowIndex, realmGet$severityRank.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, tableColumnInfo.severityRankIndex, rowIndex, false);
            }
        }
        return rowIndex;
    }

    // Builds an unmanaged copy of the object, reusing cached copies made at a shallower depth.
    public static Recall a(Recall realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        Recall unmanagedObject;
        // Returns null when the object is null or currentDepth exceeds maxDepth; for example,
        // depth 4 with maxDepth 3 yields null.
        if (currentDepth <= maxDepth && realmObject != null) {
            io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new Recall();
                // The first visit records the depth at which the copy was made, together with the
                // new plain Recall.
                cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // A copy already made at the same or a shallower depth is returned as is; one made
                // deeper is reused but refilled, with its depth lowered, for example from 3 to 1.
                if (currentDepth >= cachedObject.a) {
                    unmanagedObject = (Recall) cachedObject.b;
                    return unmanagedObject;
                }
                unmanagedObject = (Recall) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            ax unmanagedCopy = (ax) unmanagedObject;
            ax realmSource = (ax) realmObject;
            // The copy is filled through the ax accessors of both objects, so the source's getters
            // perform the reads.
            unmanagedCopy.realmSet$title(realmSource.realmGet$title());
            unmanagedCopy.realmSet$severityRank(realmSource.realmGet$severityRank());
        } else {
            unmanagedObject = null;
        }
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Objects that RealmObject.isValid rejects print a fixed text instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, Recall = proxy[{title:Brakes},{severityRank:2}], with "null" for
        // an absent value.
        StringBuilder stringBuilder = new StringBuilder("Recall = proxy[");
        {
            stringBuilder.append("{title:");
            stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{severityRank:");
            stringBuilder.append(realmGet$severityRank() != null ? (Object) realmGet$severityRank() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on which row this proxy points to, so two proxies for the same row
        // hash alike whatever their field values.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; index 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared, so a plain Recall never equals a proxy even with equal fields.
        if (o == null || getClass() != o.getClass()) return false;

        aw aRecall = (aw)o;

        String path = proxyState.a().h();
        String otherPath = aRecall.proxyState.a().h();
        // Null-safe comparison: two null names count as equal, and one null against one non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aRecall.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality ends with the row index, matching the three inputs hashCode uses.
        if (proxyState.b().c() != aRecall.proxyState.b().c()) return false;

        return true;
    }

}
