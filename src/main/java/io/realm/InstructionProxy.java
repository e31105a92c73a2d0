/*
 * The generated proxy of the Instruction model: reads and writes each stored field of a Instruction in its
 * row, and copies, inserts and detaches Instruction objects through Realm's object copier.
 */
package io.realm;

import com.telvedex.sdk.model.Instruction;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Map;

/**
 * Keeps none of its five values in the object; each accessor goes through proxyState to the row,
 * using column longs from columnInfo.
 */
public class InstructionProxy extends Instruction
    implements RealmObjectProxy {

    /**
     * Five longs, one per field; they must match super(5) and the five fields added in
     * buildSchemaInfo.
     */
    static final class InstructionColumnInfo extends ColumnInfo {
        long isReadIndex;
        long autonavIndex;
        long autoAdvanceIndex;
        long labelIndex;
        long imageUrlIndex;

        /**
         * Resolves each column in the "Instruction" schema by the same name string that
         * buildSchemaInfo uses.
         */
        InstructionColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Instruction");
            this.isReadIndex = a("isRead", objectSchemaInfo);
            this.autonavIndex = a("autonav", objectSchemaInfo);
            this.autoAdvanceIndex = a("autoAdvance", objectSchemaInfo);
            this.labelIndex = a("label", objectSchemaInfo);
            this.imageUrlIndex = a("imageUrl", objectSchemaInfo);
        }

        /**
         * Copies all five longs from src to dst, casting both to InstructionColumnInfo. A field
         * added to the class needs its own line here.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InstructionColumnInfo src = (InstructionColumnInfo) rawSrc;
            final InstructionColumnInfo dst = (InstructionColumnInfo) rawDst;
            dst.isReadIndex = src.isReadIndex;
            dst.autonavIndex = src.autonavIndex;
            dst.autoAdvanceIndex = src.autoAdvanceIndex;
            dst.labelIndex = src.labelIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
        }
    }

    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private InstructionColumnInfo columnInfo;
    private ProxyState<Instruction> proxyState;

    /**
     * proxyState is null until realm$injectObjectContext runs, so the call to g must follow it.
     */
    InstructionProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Returns early once proxyState is set, keeping the first context. Otherwise it pulls column
     * info, realm, row, accept-default flag and excluded fields from BaseRealm.objectContext; the
     * cast throws for another model's column info.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InstructionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Instruction>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * Gives null when proxyState.b().b is true for the isRead column, and otherwise the boxed
     * result of h. The three Boolean getters share this shape.
     */
    public Boolean realmGet$isRead() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.isReadIndex)) {
            return null;
        }
        return proxyState.b().h(columnInfo.isReadIndex);
    }

    /**
     * When proxyState.f() is true, the write goes through row.b() with row.c() and is skipped if
     * proxyState.c() is false. Otherwise proxyState.a().e() runs before writing into
     * proxyState.b(). Null takes a separate no-value call, so a null Boolean is never unboxed.
     */
    public void realmSet$isRead(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.isReadIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.isReadIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.isReadIndex);
            return;
        }
        proxyState.b().a(columnInfo.isReadIndex, value);
    }

    /**
     * Same null check as realmGet$isRead, against autonavIndex.
     */
    public Boolean realmGet$autonav() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.autonavIndex)) {
            return null;
        }
        return proxyState.b().h(columnInfo.autonavIndex);
    }

    /**
     * Same two-path write as realmSet$isRead, against autonavIndex.
     */
    public void realmSet$autonav(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.autonavIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.autonavIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.autonavIndex);
            return;
        }
        proxyState.b().a(columnInfo.autonavIndex, value);
    }

    /**
     * Returns null, true or false, depending on whether the autoAdvance column passes the b check
     * first.
     */
    public Boolean realmGet$autoAdvance() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.autoAdvanceIndex)) {
            return null;
        }
        return proxyState.b().h(columnInfo.autoAdvanceIndex);
    }

    /**
     * Mirrors realmSet$isRead for autoAdvanceIndex, including the silent skip when proxyState.c()
     * is false.
     */
    public void realmSet$autoAdvance(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.autoAdvanceIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.autoAdvanceIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.autoAdvanceIndex);
            return;
        }
        proxyState.b().a(columnInfo.autoAdvanceIndex, value);
    }

    /**
     * Casts the value stored under labelIndex to String after proxyState.a().e().
     */
    public String realmGet$label() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.labelIndex);
    }

    /**
     * Writes label through the same two paths as the Boolean setters, with null routed to its own
     * call.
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
     * Reads imageUrl the same way as label; the result may be null.
     */
    public String realmGet$imageUrl() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.imageUrlIndex);
    }

    /**
     * Same write paths as realmSet$label, against imageUrlIndex.
     */
    public void realmSet$imageUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.imageUrlIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.imageUrlIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.imageUrlIndex);
            return;
        }
        proxyState.b().a(columnInfo.imageUrlIndex, value);
    }

    /**
     * The three Boolean fields are registered as BOOLEAN and the two String fields as STRING, five
     * in all, in the order of the column info.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Instruction", 5, 0);
        builder.a("isRead", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("autonav", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("autoAdvance", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("imageUrl", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static InstructionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InstructionColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "Instruction";
    }

    /**
     * update is not forwarded, so copyOrUpdate and copy call RealmObjectCopier.copy with identical
     * arguments.
     */
    public static Instruction copyOrUpdate(Realm realm, Instruction object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, object, cache);
    }

    public static Instruction copy(Realm realm, Instruction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return RealmObjectCopier.copy(realm, newObject, cache);
    }

    public static long insert(Realm realm, Instruction object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * Same call as insert, so inserting and insert-or-update behave alike here.
     */
    public static long insertOrUpdate(Realm realm, Instruction object, Map<RealmModel, Long> cache) {
        return RealmObjectCopier.insert(realm, object, cache);
    }

    /**
     * currentDepth, maxDepth and cache reach RealmObjectCopier.detach unchanged.
     */
    public static Instruction createDetachedCopy(Instruction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmObjectCopier.detach(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes realm name, table name and row value, with nulls counted as 0. The row value is
     * folded so that 4294967296 (high half 1, low half 0) contributes 1.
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
     * Only an InstructionProxy on the same realm name, table name and row value is equal. Two rows
     * with matching isRead, label and other values still differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InstructionProxy other = (InstructionProxy) o;
        return proxyState.a().h().equals(other.proxyState.a().h())
                && proxyState.b().b().h().equals(other.proxyState.b().b().h())
                && proxyState.b().c() == other.proxyState.b().c();
    }
}
