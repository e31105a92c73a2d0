/*
 * The generated proxy of the Option model: reads and writes each stored field of a Option in its
 * row, and copies, inserts and detaches Option objects through Realm's object copier.
 */
package io.realm;

import com.telvedex.sdk.model.Option;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Map;

/**
 * Binds an Option model object to one table row, and every accessor goes through proxyState. A
 * read fetches the column at the index held in columnInfo. A write goes straight through the row's
 * table while proxyState.f() is true; otherwise it runs proxyState.a().e() and then sets or clears
 * the cell. Column indexes come from OptionColumnInfo, which the constructor takes from
 * BaseRealm.objectContext together with the realm and row. The static members describe the seven
 * "Option" properties and pass copy, insert and detach requests to RealmObjectCopier.
 */
public class OptionRealmProxy extends Option
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the seven Option properties, so each accessor addresses
     * its cell by a stored index.
     */
    static final class OptionColumnInfo extends ColumnInfo {
        long serverIdIndex;
        long idIndex;
        long labelIndex;
        long valueIndex;
        long promptIndex;
        long actionIndex;
        long valueNameIndex;

        /**
         * Looks every property up by name in the "Option" object schema. The 7 given to super
         * equals the number of names looked up here and the number of properties declared in
         * buildSchemaInfo.
         */
        OptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Option");
            this.serverIdIndex = a("serverId", objectSchemaInfo);
            this.idIndex = a("id", objectSchemaInfo);
            this.labelIndex = a("label", objectSchemaInfo);
            this.valueIndex = a("value", objectSchemaInfo);
            this.promptIndex = a("prompt", objectSchemaInfo);
            this.actionIndex = a("action", objectSchemaInfo);
            this.valueNameIndex = a("valueName", objectSchemaInfo);
        }

        /**
         * Copies each index from src into dst. Both arguments must be OptionColumnInfo instances
         * or the casts throw ClassCastException. A field added to this class must also be copied
         * here, or dst keeps its old index.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OptionColumnInfo src = (OptionColumnInfo) rawSrc;
            final OptionColumnInfo dst = (OptionColumnInfo) rawDst;
            dst.serverIdIndex = src.serverIdIndex;
            dst.idIndex = src.idIndex;
            dst.labelIndex = src.labelIndex;
            dst.valueIndex = src.valueIndex;
            dst.promptIndex = src.promptIndex;
            dst.actionIndex = src.actionIndex;
            dst.valueNameIndex = src.valueNameIndex;
        }
    }

    /**
     * Built once when the class loads, then returned by getSchemaInfo to every caller.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Both fields are assigned in realm$injectObjectContext and read by every accessor, so they
     * must be set before any get or set runs.
     */
    private OptionColumnInfo columnInfo;
    private ProxyState<Option> proxyState;

    /**
     * Injection has to come before proxyState.g(), because proxyState is null until
     * realm$injectObjectContext assigns it.
     */
    OptionRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so the realm, row and column info bound the first time
        // are never replaced.
        if (this.proxyState != null) {
            return;
        }
        // Takes the column info, realm, row, default-value flag and excluded fields from the
        // context currently held in BaseRealm.objectContext.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OptionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Option>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    public Integer realmGet$serverId() {
        proxyState.a().e();
        // A null cell reads as null rather than 0. Otherwise the long from g() is cast to int,
        // which keeps only the low 32 bits, so a stored 4294967297 would read as 1.
        if (proxyState.b().b(columnInfo.serverIdIndex)) {
            return null;
        }
        return (int) proxyState.b().g(columnInfo.serverIdIndex);
    }

    public void realmSet$serverId(Integer value) {
        // While f() is true, the write goes through the row's table with a trailing true argument
        // and then returns; if c() is false, the call does nothing. Only the other path calls e()
        // on the realm first.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // Null is written as a cleared cell through the table call that takes no value, not as
            // zero.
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

    /**
     * String columns have no separate null branch: the result of l() is cast to String directly,
     * so whatever l() yields for an empty cell is passed back unchanged.
     */
    public String realmGet$id() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.idIndex);
    }

    /**
     * The id, label, value, prompt, action and valueName setters repeat the serverId pattern with
     * a String. An empty string is stored as given and stays distinct from null.
     */
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.idIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.idIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.idIndex);
            return;
        }
        proxyState.b().a(columnInfo.idIndex, value);
    }

    public String realmGet$label() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.labelIndex);
    }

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

    public String realmGet$value() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.valueIndex);
    }

    public void realmSet$value(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.valueIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.valueIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.valueIndex);
            return;
        }
        proxyState.b().a(columnInfo.valueIndex, value);
    }

    public String realmGet$prompt() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.promptIndex);
    }

    public void realmSet$prompt(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.promptIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.promptIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.promptIndex);
            return;
        }
        proxyState.b().a(columnInfo.promptIndex, value);
    }

    public String realmGet$action() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.actionIndex);
    }

    public void realmSet$action(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.actionIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.actionIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.actionIndex);
            return;
        }
        proxyState.b().a(columnInfo.actionIndex, value);
    }

    public String realmGet$valueName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.valueNameIndex);
    }

    public void realmSet$valueName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.valueNameIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.valueNameIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.valueNameIndex);
            return;
        }
        proxyState.b().a(columnInfo.valueNameIndex, value);
    }

    /**
     * Declares the "Option" table as one INTEGER and six STRING properties, each with the same
     * three false flags. The 7 equals the number of properties added and the count used by
     * OptionColumnInfo.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Option", 7, 0);
        builder.a("serverId", RealmFieldType.INTEGER, false, false, false);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("value", RealmFieldType.STRING, false, false, false);
        builder.a("prompt", RealmFieldType.STRING, false, false, false);
        builder.a("action", RealmFieldType.STRING, false, false, false);
        builder.a("valueName", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static OptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OptionColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "Option";
    }

    /**
     * The update flag is not passed on, so copyOrUpdate and copy make the same
     * RealmObjectCopier.copy call for the same arguments.
     */
    public static Option copyOrUpdate(Realm realm, Option object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, object, cache);
    }

    public static Option copy(Realm realm, Option newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, newObject, cache);
    }

    /**
     * Returns the long produced by RealmObjectCopier.insert; insertOrUpdate below makes the
     * identical call.
     */
    public static long insert(Realm realm, Option object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, Option object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * currentDepth, maxDepth and cache go to RealmObjectCopier.detach unchanged; this class adds
     * no depth checks of its own.
     */
    public static Option createDetachedCopy(Option realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.detach(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Mixes realmName, tableName and rowIndex with the 17/31 scheme, treating a null name as 0,
     * and folds rowIndex to int by XOR of its two halves. With both names null and rowIndex 5, 17
     * becomes 527, then 16337, then 31*16337+5 = 506452.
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
     * Equality needs the exact same proxy class plus a matching realm name, table name and row
     * index. These are the three inputs hashCode uses, so equal proxies hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OptionRealmProxy other = (OptionRealmProxy) o;
        return proxyState.a().h().equals(other.proxyState.a().h())
                && proxyState.b().b().h().equals(other.proxyState.b().b().h())
                && proxyState.b().c() == other.proxyState.b().c();
    }
}
