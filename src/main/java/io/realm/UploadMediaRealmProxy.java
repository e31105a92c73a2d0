/*
 * The generated proxy of the UploadMedia model: reads and writes each stored field of a UploadMedia in its
 * row, and copies, inserts and detaches UploadMedia objects through Realm's object copier.
 */
package io.realm;

import com.telvedex.sdk.model.UploadMedia;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Map;

/**
 * Maps an UploadMedia object onto a row of six columns: four String and two integer (fileSize and
 * errorCount). Accessors read and write through proxyState using the indexes in
 * UploadMediaColumnInfo, which realm$injectObjectContext loads along with the realm and row before
 * any accessor can run. The two integer accessors use primitive long and int, so unlike the String
 * ones they have no null path. The table layout comes from buildSchemaInfo, object copying from
 * RealmObjectCopier, and identity from realm name, table name and row index.
 */
public class UploadMediaRealmProxy extends UploadMedia
    implements RealmObjectProxy, bm {

    /**
     * One column index per property, six in all, filled by name lookup and copied as a set by
     * a(src, dst).
     */
    static final class UploadMediaColumnInfo extends ColumnInfo {
        long transactionIdIndex;
        long urlIndex;
        long contentTypeIndex;
        long fileSizeIndex;
        long uploadUrlIndex;
        long errorCountIndex;

        /**
         * The 6 given to super equals the six names looked up below and the six properties
         * declared in buildSchemaInfo.
         */
        UploadMediaColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UploadMedia");
            this.transactionIdIndex = a("transactionId", objectSchemaInfo);
            this.urlIndex = a("url", objectSchemaInfo);
            this.contentTypeIndex = a("contentType", objectSchemaInfo);
            this.fileSizeIndex = a("fileSize", objectSchemaInfo);
            this.uploadUrlIndex = a("uploadUrl", objectSchemaInfo);
            this.errorCountIndex = a("errorCount", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one from src. Casting throws ClassCastException
         * when either argument is another ColumnInfo subclass.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UploadMediaColumnInfo src = (UploadMediaColumnInfo) rawSrc;
            final UploadMediaColumnInfo dst = (UploadMediaColumnInfo) rawDst;
            dst.transactionIdIndex = src.transactionIdIndex;
            dst.urlIndex = src.urlIndex;
            dst.contentTypeIndex = src.contentTypeIndex;
            dst.fileSizeIndex = src.fileSizeIndex;
            dst.uploadUrlIndex = src.uploadUrlIndex;
            dst.errorCountIndex = src.errorCountIndex;
        }
    }

    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private UploadMediaColumnInfo columnInfo;
    private ProxyState<UploadMedia> proxyState;

    /**
     * Context injection comes first, because proxyState is null until it runs and g() is called on
     * it right after.
     */
    UploadMediaRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy that is already bound keeps its realm, row and column info; only the first call
        // reads BaseRealm.objectContext.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UploadMediaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UploadMedia>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * Each String getter calls e() on the realm before touching the row, then casts the result of
     * l(index) to String.
     */
    public String realmGet$transactionId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.transactionIdIndex);
    }

    public void realmSet$transactionId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.transactionIdIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.transactionIdIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.transactionIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.transactionIdIndex, value);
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

    public String realmGet$contentType() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.contentTypeIndex);
    }

    public void realmSet$contentType(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.contentTypeIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.contentTypeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.contentTypeIndex);
            return;
        }
        proxyState.b().a(columnInfo.contentTypeIndex, value);
    }

    /**
     * fileSize is read as a raw long from g() with no null test. Its schema entry has a true last
     * flag, a setting given only to this and errorCount.
     */
    public long realmGet$fileSize() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.fileSizeIndex);
    }

    /**
     * With no null to handle, the f() path writes the long through the row's table in a single
     * call. If c() is false, the write is skipped.
     */
    public void realmSet$fileSize(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.fileSizeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.fileSizeIndex, value);
    }

    public String realmGet$uploadUrl() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.uploadUrlIndex);
    }

    public void realmSet$uploadUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.uploadUrlIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.uploadUrlIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.uploadUrlIndex);
            return;
        }
        proxyState.b().a(columnInfo.uploadUrlIndex, value);
    }

    /**
     * errorCount is stored as a long and narrowed to int here. A stored 2147483648 would come back
     * as -2147483648.
     */
    public int realmGet$errorCount() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.errorCountIndex);
    }

    /**
     * Takes a primitive int, so there is no null case. Outside the f() path, the realm's e() runs
     * before the value is stored with a(index, value).
     */
    public void realmSet$errorCount(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.errorCountIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.errorCountIndex, value);
    }

    /**
     * Lists the six properties in column order. Only fileSize and errorCount, both INTEGER, carry
     * true in the last flag, and they are the same two whose accessors are primitive.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UploadMedia", 6, 0);
        builder.a("transactionId", RealmFieldType.STRING, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("contentType", RealmFieldType.STRING, false, false, false);
        builder.a("fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.a("uploadUrl", RealmFieldType.STRING, false, false, false);
        builder.a("errorCount", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static UploadMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UploadMediaColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "UploadMedia";
    }

    /**
     * update is ignored here, so a caller asking for an update gets the same
     * RealmObjectCopier.copy call as copy below.
     */
    public static UploadMedia copyOrUpdate(Realm realm, UploadMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, object, cache);
    }

    public static UploadMedia copy(Realm realm, UploadMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, newObject, cache);
    }

    public static long insert(Realm realm, UploadMedia object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Same call as insert above; the returned long comes straight from RealmObjectCopier.insert.
     */
    public static long insertOrUpdate(Realm realm, UploadMedia object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Depth limits and cache pass through untouched to RealmObjectCopier.detach.
     */
    public static UploadMedia createDetachedCopy(UploadMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.detach(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of realm name, table name and row index. A row index of 2^32 + 3 folds to 1 ^ 3 = 2
     * before it is mixed in.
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
     * Only another UploadMediaRealmProxy can be equal; a UserRealmProxy with the same row index is
     * rejected by the getClass check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UploadMediaRealmProxy other = (UploadMediaRealmProxy) o;
        return proxyState.a().h().equals(other.proxyState.a().h())
                && proxyState.b().b().h().equals(other.proxyState.b().b().h())
                && proxyState.b().c() == other.proxyState.b().c();
    }
}
