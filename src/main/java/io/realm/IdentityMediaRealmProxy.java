/*
 * The generated proxy of the IdentityMedia model: reads and writes each stored field of a IdentityMedia in its
 * row, and copies, inserts and detaches IdentityMedia objects through Realm's object copier.
 */
package io.realm;

import com.telvedex.sdk.model.IdentityMedia;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Map;

/**
 * Holds no createdAt, fileSize or url values itself; each accessor reads or writes them in the row
 * held by proxyState.
 */
public class IdentityMediaRealmProxy extends IdentityMedia
    implements RealmObjectProxy {

    /**
     * Three longs, one per stored field; the count given to super and the fields added in
     * buildSchemaInfo must match them.
     */
    static final class IdentityMediaColumnInfo extends ColumnInfo {
        long createdAtIndex;
        long fileSizeIndex;
        long urlIndex;

        /**
         * Looks up the "IdentityMedia" schema and resolves each column by the same name
         * buildSchemaInfo registers.
         */
        IdentityMediaColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("IdentityMedia");
            this.createdAtIndex = a("createdAt", objectSchemaInfo);
            this.fileSizeIndex = a("fileSize", objectSchemaInfo);
            this.urlIndex = a("url", objectSchemaInfo);
        }

        /**
         * Copies all three longs from src to dst. Both arguments must be IdentityMediaColumnInfo
         * or the casts throw.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IdentityMediaColumnInfo src = (IdentityMediaColumnInfo) rawSrc;
            final IdentityMediaColumnInfo dst = (IdentityMediaColumnInfo) rawDst;
            dst.createdAtIndex = src.createdAtIndex;
            dst.fileSizeIndex = src.fileSizeIndex;
            dst.urlIndex = src.urlIndex;
        }
    }

    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private IdentityMediaColumnInfo columnInfo;
    private ProxyState<IdentityMedia> proxyState;

    /**
     * Injection has to precede proxyState.g(), since proxyState is null until then.
     */
    IdentityMediaRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Does nothing when proxyState is already set. Otherwise it takes column info, realm, row,
     * accept-default flag and excluded fields from BaseRealm.objectContext, and the cast fails for
     * another model's column info.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IdentityMediaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IdentityMedia>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * createdAt is kept as a STRING column and returned as the stored String, cast from the row's
     * l result.
     */
    public String realmGet$createdAt() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.createdAtIndex);
    }

    /**
     * When proxyState.f() is true, the write goes through row.b() with row.c(), and nothing
     * happens if proxyState.c() is false. Otherwise proxyState.a().e() runs and the value goes
     * into proxyState.b(). Null uses the call that passes no value.
     */
    public void realmSet$createdAt(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.createdAtIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.createdAtIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.createdAtIndex);
            return;
        }
        proxyState.b().a(columnInfo.createdAtIndex, value);
    }

    /**
     * Returns null when proxyState.b().b is true for the fileSize column; only otherwise does it
     * read g and box the result into a Long.
     */
    public Long realmGet$fileSize() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.fileSizeIndex)) {
            return null;
        }
        return proxyState.b().g(columnInfo.fileSizeIndex);
    }

    /**
     * A null Long takes the no-value calls, so it is never unboxed. Non-null values follow the
     * same two paths as realmSet$createdAt.
     */
    public void realmSet$fileSize(Long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.fileSizeIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.fileSizeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.fileSizeIndex);
            return;
        }
        proxyState.b().a(columnInfo.fileSizeIndex, value);
    }

    public String realmGet$url() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.urlIndex);
    }

    public void realmSet$url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.urlIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.urlIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.urlIndex);
            return;
        }
        proxyState.b().a(columnInfo.urlIndex, value);
    }

    /**
     * fileSize is the single INTEGER field, matching its Long accessors; the other two are STRING,
     * giving the count of 3.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("IdentityMedia", 3, 0);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("fileSize", RealmFieldType.INTEGER, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static IdentityMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IdentityMediaColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "IdentityMedia";
    }

    /**
     * update is not passed on, so this gives the same result as copy.
     */
    public static IdentityMedia copyOrUpdate(Realm realm, IdentityMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, object, cache);
    }

    public static IdentityMedia copy(Realm realm, IdentityMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, newObject, cache);
    }

    public static long insert(Realm realm, IdentityMedia object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Calls RealmObjectCopier.insert exactly like insert does.
     */
    public static long insertOrUpdate(Realm realm, IdentityMedia object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Passes the depth range and cache straight to RealmObjectCopier.detach.
     */
    public static IdentityMedia createDetachedCopy(IdentityMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.detach(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Uses the 17/31 scheme over realm name, table name and the folded row value, and a null name
     * counts as 0. A row value of 12 contributes 12.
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
     * Equal only for another IdentityMediaRealmProxy on the same realm name, table name and row
     * value; the field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IdentityMediaRealmProxy other = (IdentityMediaRealmProxy) o;
        return proxyState.a().h().equals(other.proxyState.a().h())
                && proxyState.b().b().h().equals(other.proxyState.b().b().h())
                && proxyState.b().c() == other.proxyState.b().c();
    }
}
