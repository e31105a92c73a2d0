/*
 * The generated proxy of the GroupItemKeyNotation model: reads and writes each stored field of a GroupItemKeyNotation in its
 * row, and copies, inserts and detaches GroupItemKeyNotation objects through Realm's object copier.
 */
package io.realm;

import com.telvedex.sdk.model.GroupItemKeyNotation;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Map;

/**
 * Keeps no name or label of its own. Both live in the row reached through proxyState, and the
 * column longs come from columnInfo.
 */
public class GroupItemKeyNotationProxy extends GroupItemKeyNotation
    implements RealmObjectProxy {

    /**
     * Two longs, matching the two fields registered in buildSchemaInfo and the count given to
     * super. A field added in one place must be added in the others.
     */
    static final class GroupItemKeyNotationColumnInfo extends ColumnInfo {
        long nameIndex;
        long labelIndex;

        /**
         * Resolves each column by the same name string used when building the
         * "GroupItemKeyNotation" schema.
         */
        GroupItemKeyNotationColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("GroupItemKeyNotation");
            this.nameIndex = a("name", objectSchemaInfo);
            this.labelIndex = a("label", objectSchemaInfo);
        }

        /**
         * Copies both longs from src to dst. The casts throw ClassCastException if either argument
         * belongs to another model.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GroupItemKeyNotationColumnInfo src = (GroupItemKeyNotationColumnInfo) rawSrc;
            final GroupItemKeyNotationColumnInfo dst = (GroupItemKeyNotationColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.labelIndex = src.labelIndex;
        }
    }

    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private GroupItemKeyNotationColumnInfo columnInfo;
    private ProxyState<GroupItemKeyNotation> proxyState;

    /**
     * realm$injectObjectContext must run first, because proxyState stays null until it does.
     */
    GroupItemKeyNotationProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Once proxyState is set, later calls return without reading the context again. The
     * column-info cast fails if the current context carries another model's column info.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GroupItemKeyNotationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GroupItemKeyNotation>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * proxyState.a().e() runs before the row is read, and the stored value is cast to String and
     * may be null.
     */
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameIndex);
    }

    /**
     * When proxyState.f() is true, the write goes through row.b() and is silently skipped if
     * proxyState.c() is false. Otherwise it writes straight into proxyState.b() after
     * proxyState.a().e(). On both paths null takes its own call.
     */
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.nameIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
            return;
        }
        proxyState.b().a(columnInfo.nameIndex, value);
    }

    public String realmGet$label() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.labelIndex);
    }

    /**
     * Same as realmSet$name, but against labelIndex.
     */
    public void realmSet$label(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.labelIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.labelIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.labelIndex);
            return;
        }
        proxyState.b().a(columnInfo.labelIndex, value);
    }

    /**
     * Both fields are STRING, so the count given to the builder is 2, matching the two columns in
     * the column info.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GroupItemKeyNotation", 2, 0);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static GroupItemKeyNotationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GroupItemKeyNotationColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "GroupItemKeyNotation";
    }

    /**
     * update is ignored: copyOrUpdate and copy both call RealmObjectCopier.copy with the same
     * realm, object and cache.
     */
    public static GroupItemKeyNotation copyOrUpdate(Realm realm, GroupItemKeyNotation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, object, cache);
    }

    public static GroupItemKeyNotation copy(Realm realm, GroupItemKeyNotation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, newObject, cache);
    }

    public static long insert(Realm realm, GroupItemKeyNotation object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Identical to insert, with no separate update path.
     */
    public static long insertOrUpdate(Realm realm, GroupItemKeyNotation object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    public static GroupItemKeyNotation createDetachedCopy(GroupItemKeyNotation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.detach(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm name, table name and row value. A row value of 7 folds to 7, and 4294967297
     * folds to 0 because its equal high and low halves cancel under XOR.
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
     * Equality means the same stored row, not the same name and label. A proxy of another class,
     * even another model proxy, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupItemKeyNotationProxy other = (GroupItemKeyNotationProxy) o;
        return proxyState.a().h().equals(other.proxyState.a().h())
                && proxyState.b().b().h().equals(other.proxyState.b().b().h())
                && proxyState.b().c() == other.proxyState.b().c();
    }
}
