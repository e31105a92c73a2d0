/*
 * The generated proxy of the FormOption model: reads and writes each stored field of a FormOption in its
 * row, and copies, inserts and detaches FormOption objects through Realm's object copier.
 */
package io.realm;

import com.telvedex.sdk.model.FormOption;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Map;

/**
 * FormOptionRealmProxy keeps no field values of its own. Every accessor reaches the row through
 * proxyState and picks the column through the longs in columnInfo, and realm$injectObjectContext
 * fills both when the object is built.
 */
public class FormOptionRealmProxy extends FormOption
    implements RealmObjectProxy {

    /**
     * Holds one long for each stored field, and each getter and setter passes the matching long to
     * the row as its column argument. These six fields must stay in step with the count given to
     * super and with the six fields added in buildSchemaInfo.
     */
    static final class FormOptionColumnInfo extends ColumnInfo {
        long nameIndex;
        long labelIndex;
        long defaultValueIndex;
        long selectedValueIndex;
        long readonlyIndex;
        long onlySendIfValueIndex;

        /**
         * Looks up the "FormOption" object schema once and resolves each field by the same name
         * string that buildSchemaInfo registers. A misspelt name here would not line up with the
         * column registered there.
         */
        FormOptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FormOption");
            this.nameIndex = a("name", objectSchemaInfo);
            this.labelIndex = a("label", objectSchemaInfo);
            this.defaultValueIndex = a("defaultValue", objectSchemaInfo);
            this.selectedValueIndex = a("selectedValue", objectSchemaInfo);
            this.readonlyIndex = a("readonly", objectSchemaInfo);
            this.onlySendIfValueIndex = a("onlySendIfValue", objectSchemaInfo);
        }

        /**
         * Copies every long from src to dst. Both arguments are cast to FormOptionColumnInfo, so
         * column info of another model throws ClassCastException. A field added to the class must
         * also be copied here, or dst keeps its old value.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormOptionColumnInfo src = (FormOptionColumnInfo) rawSrc;
            final FormOptionColumnInfo dst = (FormOptionColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.labelIndex = src.labelIndex;
            dst.defaultValueIndex = src.defaultValueIndex;
            dst.selectedValueIndex = src.selectedValueIndex;
            dst.readonlyIndex = src.readonlyIndex;
            dst.onlySendIfValueIndex = src.onlySendIfValueIndex;
        }
    }

    /**
     * Built once when the class is initialized, then shared by every caller of getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences both of them.
     */
    private FormOptionColumnInfo columnInfo;
    private ProxyState<FormOption> proxyState;

    /**
     * The injection must come before proxyState.g(), because proxyState is still null until
     * realm$injectObjectContext assigns it.
     */
    FormOptionRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Returns at once if proxyState is already set, so a second call keeps the first context.
     * Otherwise it reads the column info, realm, row, accept-default flag and excluded fields from
     * the current BaseRealm.objectContext entry. The cast throws if that entry carries column info
     * of another model.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormOptionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FormOption>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * Calls proxyState.a().e() before touching the row, then casts the value read from the name
     * column to String. Every getter in this class follows the same order.
     */
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameIndex);
    }

    /**
     * Takes one of two paths. When proxyState.f() is true, the write goes through row.b() with
     * row.c() and a trailing true, and it is dropped without error if proxyState.c() is false.
     * Otherwise proxyState.a().e() runs first and the value is written straight into
     * proxyState.b(). On both paths a null value takes a separate call that passes no value. The
     * other setters repeat this shape for their own columns.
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

    public String realmGet$defaultValue() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.defaultValueIndex);
    }

    public void realmSet$defaultValue(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.defaultValueIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.defaultValueIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.defaultValueIndex);
            return;
        }
        proxyState.b().a(columnInfo.defaultValueIndex, value);
    }

    public String realmGet$selectedValue() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.selectedValueIndex);
    }

    public void realmSet$selectedValue(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.selectedValueIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.selectedValueIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.selectedValueIndex);
            return;
        }
        proxyState.b().a(columnInfo.selectedValueIndex, value);
    }

    /**
     * Returns null when proxyState.b().b reports true for the readonly column, so h is called only
     * in the other case. Callers must expect null as well as true and false.
     */
    public Boolean realmGet$readonly() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.readonlyIndex)) {
            return null;
        }
        return proxyState.b().h(columnInfo.readonlyIndex);
    }

    /**
     * Same two-path shape as realmSet$name. A null Boolean is routed to the calls that take no
     * value, so it is never unboxed.
     */
    public void realmSet$readonly(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.readonlyIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.readonlyIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.readonlyIndex);
            return;
        }
        proxyState.b().a(columnInfo.readonlyIndex, value);
    }

    public String realmGet$onlySendIfValue() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.onlySendIfValueIndex);
    }

    public void realmSet$onlySendIfValue(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.onlySendIfValueIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.onlySendIfValueIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.onlySendIfValueIndex);
            return;
        }
        proxyState.b().a(columnInfo.onlySendIfValueIndex, value);
    }

    /**
     * The count 6 given to the builder matches the six fields added below, which follow the
     * column-info order. readonly is the only BOOLEAN field, matching its Boolean getter, and the
     * rest are STRING like their String getters.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormOption", 6, 0);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("defaultValue", RealmFieldType.STRING, false, false, false);
        builder.a("selectedValue", RealmFieldType.STRING, false, false, false);
        builder.a("readonly", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("onlySendIfValue", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static FormOptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormOptionColumnInfo(schemaInfo);
    }

    /**
     * Must return the same name that buildSchemaInfo and the column info lookup use.
     */
    public static String getTableName() {
        return "FormOption";
    }

    /**
     * The update flag is not passed on, so this method and copy call RealmObjectCopier.copy with
     * the same arguments and give the same result.
     */
    public static FormOption copyOrUpdate(Realm realm, FormOption object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, object, cache);
    }

    public static FormOption copy(Realm realm, FormOption newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, newObject, cache);
    }

    public static long insert(Realm realm, FormOption object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Delegates to RealmObjectCopier.insert exactly as insert does and returns the long it yields.
     */
    public static long insertOrUpdate(Realm realm, FormOption object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Hands currentDepth, maxDepth and the cache unchanged to RealmObjectCopier.detach.
     */
    public static FormOption createDetachedCopy(FormOption realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.detach(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm name, the table name and the row value with the 17/31 scheme, and a null
     * name adds 0. The long row value is folded into an int by XOR-ing its high half onto its low
     * half. A row value of 5 contributes 5, while 4294967297 (high and low halves both 1)
     * contributes 0. These are the three values equals compares, so proxies that are equal hash
     * alike.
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
     * Two proxies are equal only when both are exactly FormOptionRealmProxy and share realm name,
     * table name and row value. Field contents are not compared, so two rows holding identical
     * data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FormOptionRealmProxy other = (FormOptionRealmProxy) o;
        return proxyState.a().h().equals(other.proxyState.a().h())
                && proxyState.b().b().h().equals(other.proxyState.b().b().h())
                && proxyState.b().c() == other.proxyState.b().c();
    }
}
