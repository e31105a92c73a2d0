/*
 * The generated proxy of the User model: reads and writes each stored field of a User in its
 * row, and copies, inserts and detaches User objects through Realm's object copier.
 */
package io.realm;

import com.telvedex.sdk.model.User;
import com.telvedex.sdk.model.Template;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

/**
 * Backs a User object with a row holding six scalar columns and one link to a Template row. Scalar
 * accessors follow the common pattern: the getter reads the cell by its index in UserColumnInfo,
 * and the setter either writes through the row's table while proxyState.f() is true, or calls e()
 * on the realm and then writes. The template pair differs: the getter fetches the linked Template
 * through the realm's get, and the setter copies an unmanaged Template into the realm before
 * storing its row index in the link column. Context binding, schema building, copying and identity
 * work as in the other proxies here.
 */
public class UserRealmProxy extends User
    implements RealmObjectProxy {

    /**
     * Seven indexes, one per User property; templateIndex addresses a link column rather than a
     * value column.
     */
    static final class UserColumnInfo extends ColumnInfo {
        long serverIdIndex;
        long usernameIndex;
        long templateIndex;
        long templateUpdatedAtIndex;
        long tokenIndex;
        long watchedIntroVideoIndex;
        long dataMappingJsonIndex;

        /**
         * Each index is looked up by name in the "User" schema, so these names must match the ones
         * declared in buildSchemaInfo.
         */
        UserColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("User");
            this.serverIdIndex = a("serverId", objectSchemaInfo);
            this.usernameIndex = a("username", objectSchemaInfo);
            this.templateIndex = a("template", objectSchemaInfo);
            this.templateUpdatedAtIndex = a("templateUpdatedAt", objectSchemaInfo);
            this.tokenIndex = a("token", objectSchemaInfo);
            this.watchedIntroVideoIndex = a("watchedIntroVideo", objectSchemaInfo);
            this.dataMappingJsonIndex = a("dataMappingJson", objectSchemaInfo);
        }

        /**
         * Copies all seven indexes from src to dst, including templateIndex.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.serverIdIndex = src.serverIdIndex;
            dst.usernameIndex = src.usernameIndex;
            dst.templateIndex = src.templateIndex;
            dst.templateUpdatedAtIndex = src.templateUpdatedAtIndex;
            dst.tokenIndex = src.tokenIndex;
            dst.watchedIntroVideoIndex = src.watchedIntroVideoIndex;
            dst.dataMappingJsonIndex = src.dataMappingJsonIndex;
        }
    }

    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Both are assigned once, in realm$injectObjectContext, and are read by every accessor below.
     */
    private UserColumnInfo columnInfo;
    private ProxyState<User> proxyState;

    UserRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes injection run only once per proxy, whether it is called from this
        // constructor or later.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<User>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * serverId is a String column here, unlike the Integer serverId of Option, so it uses the
     * plain l() read with no null branch.
     */
    public String realmGet$serverId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.serverIdIndex);
    }

    public void realmSet$serverId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.serverIdIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.serverIdIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.serverIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.serverIdIndex, value);
    }

    public String realmGet$username() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.usernameIndex);
    }

    public void realmSet$username(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.usernameIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.usernameIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.usernameIndex);
            return;
        }
        proxyState.b().a(columnInfo.usernameIndex, value);
    }

    public Template realmGet$template() {
        proxyState.a().e();
        // The link cell is tested with a(index) rather than the b(index) used for scalar cells.
        // When it reports true, the getter returns null instead of a Template.
        if (proxyState.b().a(columnInfo.templateIndex)) {
            return null;
        }
        // Otherwise the Template's row index from n(index) is passed to the realm's get, with
        // false and an empty field list.
        return proxyState.a().get(Template.class, proxyState.b().n(columnInfo.templateIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$template(Template value) {
        if (proxyState.f()) {
            // On the f() path, the link is left untouched when c() is false or when d() contains
            // "template". This is the only setter in this class that checks d().
            if (!proxyState.c() || proxyState.d().contains("template")) {
                return;
            }
            // An unmanaged Template is first copied into the realm, which must be a Realm for this
            // cast. The object then linked is the managed copy, not the caller's unmanaged
            // instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }
            final Row row = proxyState.b();
            // A null Template clears the link through o(index) on the row, instead of writing
            // through the table.
            if (value == null) {
                row.o(columnInfo.templateIndex);
            } else {
                // a(value) is called on proxyState before the link is written. Then the Template's
                // row index, read from its own proxyState, goes into the link cell with a trailing
                // true.
                proxyState.a(value);
                row.b().b(columnInfo.templateIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
            return;
        }
        // Outside the f() path, e() on the realm runs before anything else, including the null
        // check.
        proxyState.a().e();
        if (value == null) {
            proxyState.b().o(columnInfo.templateIndex);
            return;
        }
        // Same copy step as above, so realmGet$proxyState on the next lines reads the row of a
        // managed Template.
        if (!RealmObject.isManaged(value)) {
            value = ((Realm) proxyState.a()).copyToRealm(value);
        }
        proxyState.a(value);
        // Stores the linked Template's row index with the two-argument b(index, rowIndex). The f()
        // path uses the four-argument table form instead.
        proxyState.b().b(columnInfo.templateIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
    }

    public String realmGet$templateUpdatedAt() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.templateUpdatedAtIndex);
    }

    public void realmSet$templateUpdatedAt(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.templateUpdatedAtIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.templateUpdatedAtIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.templateUpdatedAtIndex);
            return;
        }
        proxyState.b().a(columnInfo.templateUpdatedAtIndex, value);
    }

    public String realmGet$token() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.tokenIndex);
    }

    public void realmSet$token(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.tokenIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.tokenIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.tokenIndex);
            return;
        }
        proxyState.b().a(columnInfo.tokenIndex, value);
    }

    public Boolean realmGet$watchedIntroVideo() {
        proxyState.a().e();
        // A null cell reads as null; otherwise the value from h(index) is returned as a Boolean,
        // so callers see three states.
        if (proxyState.b().b(columnInfo.watchedIntroVideoIndex)) {
            return null;
        }
        return proxyState.b().h(columnInfo.watchedIntroVideoIndex);
    }

    /**
     * Null is stored as a cleared cell, not as false, which keeps the three-state reading of
     * realmGet$watchedIntroVideo.
     */
    public void realmSet$watchedIntroVideo(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.watchedIntroVideoIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.watchedIntroVideoIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.watchedIntroVideoIndex);
            return;
        }
        proxyState.b().a(columnInfo.watchedIntroVideoIndex, value);
    }

    public String realmGet$dataMappingJson() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.dataMappingJsonIndex);
    }

    public void realmSet$dataMappingJson(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.dataMappingJsonIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.dataMappingJsonIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.dataMappingJsonIndex);
            return;
        }
        proxyState.b().a(columnInfo.dataMappingJsonIndex, value);
    }

    /**
     * Declares six value properties plus the "template" link. The link uses the shorter overload,
     * which names the target table "Template" in place of the three flags.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("User", 7, 0);
        builder.a("serverId", RealmFieldType.STRING, false, false, false);
        builder.a("username", RealmFieldType.STRING, false, false, false);
        builder.a("template", RealmFieldType.OBJECT, "Template");
        builder.a("templateUpdatedAt", RealmFieldType.STRING, false, false, false);
        builder.a("token", RealmFieldType.STRING, false, false, false);
        builder.a("watchedIntroVideo", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("dataMappingJson", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "User";
    }

    /**
     * Both copy entry points drop update and forward realm, object and cache to
     * RealmObjectCopier.copy.
     */
    public static User copyOrUpdate(Realm realm, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, object, cache);
    }

    public static User copy(Realm realm, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, newObject, cache);
    }

    /**
     * insert and insertOrUpdate make the identical RealmObjectCopier.insert call, so an
     * insertOrUpdate on a User runs the same code as an insert.
     */
    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Detaching is handed to RealmObjectCopier.detach with the depth limits and cache unchanged.
     */
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.detach(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The same realm name, table name and row index mix as the other proxies. Two User proxies on
     * different rows of one realm differ only through the last term.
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
     * Equal only to another UserRealmProxy with the same realm name, table name and row index;
     * stored values such as username are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserRealmProxy other = (UserRealmProxy) o;
        return proxyState.a().h().equals(other.proxyState.a().h())
                && proxyState.b().b().h().equals(other.proxyState.b().b().h())
                && proxyState.b().c() == other.proxyState.b().c();
    }
}
