/*
 * A Realm proxy for the PdfForm model, with three string columns: id, formTemplateId and
 * formFieldsJson. The nested a_2 looks up those columns' keys in the schema. Each proxy reads and
 * writes its bound row through that column info and its ProxyState d, which c() fills lazily from
 * the BaseRealm.objectContext context. Static helpers declare the schema, copy a plain object into a Realm,
 * insert rows directly through Table native setters, and copy a managed object back out to a
 * detached PdfForm. hashCode and equals use the realm h(), the table h() and the row c(), never
 * the field contents.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class am extends com.telvedex.sdk.model.PdfForm
    implements RealmObjectProxy, an {

    /**
     * Column info for the PdfForm table: fields a, b and c hold the column keys for id,
     * formTemplateId and formFieldsJson, looked up by name in the constructor.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {

        long a;
        long b;
        long c;

        a_2(OsSchemaInfo schemaInfo) {
            // Three columns are tracked, one for each of the a(...) lookups below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PdfForm");
            this.a = a("id", objectSchemaInfo);
            this.b = a("formTemplateId", objectSchemaInfo);
            this.c = a("formFieldsJson", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
        }
    }

    /**
     * Schema for PdfForm, built once at class load by e() and shared by every proxy.
     */
    private static final OsObjectSchemaInfo a = e();

    /**
     * Field names in schema order, wrapped unmodifiable so callers cannot change the shared list.
     */
    private static final List<String> b;
    static {
        List<String> field_names = new ArrayList<String>(3);
        field_names.add("id");
        field_names.add("formTemplateId");
        field_names.add("formFieldsJson");
        b = Collections.unmodifiableList(field_names);
    }

    /**
     * Column keys and proxy state stay null until c() runs, and every accessor dereferences both.
     */
    private a_2 c;
    private ProxyState<com.telvedex.sdk.model.PdfForm> d;

    am() {
        realm$injectObjectContext();
        d.g();
    }

    @Override
    public void realm$injectObjectContext() {
        if (d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.c = (a_2) context.getColumnInfo();
        this.d = new ProxyState<>(this);
        d.a(context.getRealm());
        d.a(context.getRow());
        d.a(context.getAcceptDefaultValue());
        d.a(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // All three getters read the same way: call d.a().e() before touching the row, then read
        // the string column by its key from d.b().
        d.a().e();
        return d.b().l(c.a);
    }

    public void realmSet$id(String value) {
        // When d.f() is true, the setter writes only if d.c() also holds, going through the row's
        // table with the row's c() key and a final true flag; otherwise it returns without
        // writing. Either way the regular path below is skipped.
        if (d.f()) {
            if (d.c()) {
                final io.realm.internal.Row row = d.b();
                if (value == null) {
                    row.b().a(c.a, row.c(), true);
                } else {
                    row.b().a(c.a, row.c(), value, true);
                }
            }
            return;
        }

        d.a().e();
        // A null value goes through the row's c(...) call instead of the string setter, then
        // returns early.
        if (value == null) {
            d.b().c(c.a);
            return;
        }
        d.b().a(c.a, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$formTemplateId() {
        d.a().e();
        return d.b().l(c.b);
    }

    /**
     * Same branching as realmSet$id, applied to column b.
     */
    public void realmSet$formTemplateId(String value) {
        if (d.f()) {
            if (d.c()) {
                final io.realm.internal.Row row = d.b();
                if (value == null) {
                    row.b().a(c.b, row.c(), true);
                } else {
                    row.b().a(c.b, row.c(), value, true);
                }
            }
            return;
        }

        d.a().e();
        if (value == null) {
            d.b().c(c.b);
            return;
        }
        d.b().a(c.b, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$formFieldsJson() {
        d.a().e();
        return d.b().l(c.c);
    }

    /**
     * Same branching as realmSet$id, applied to column c.
     */
    public void realmSet$formFieldsJson(String value) {
        if (d.f()) {
            if (d.c()) {
                final io.realm.internal.Row row = d.b();
                if (value == null) {
                    row.b().a(c.c, row.c(), true);
                } else {
                    row.b().a(c.c, row.c(), value, true);
                }
            }
            return;
        }

        d.a().e();
        if (value == null) {
            d.b().c(c.c);
            return;
        }
        d.b().a(c.c, value);
    }

    private static OsObjectSchemaInfo e() {
        // Declares the PdfForm class with three STRING properties, in the same order as list b.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PdfForm", 3, 0);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("formTemplateId", RealmFieldType.STRING, false, false, false);
        builder.a("formFieldsJson", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Builds fresh column info against the given schema on each call; nothing is cached here.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static String b() {
        return "PdfForm";
    }

    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.PdfForm a(Realm realm, com.telvedex.sdk.model.PdfForm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else {
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.PdfForm) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row through realm.createObjectInternal(...) and copies the three fields through the an interface,
     * so the source may be a plain PdfForm or another proxy. The copy is cached before its fields
     * are filled, so a repeat lookup of the same source returns this instance.
     */
    public static com.telvedex.sdk.model.PdfForm b(Realm realm, com.telvedex.sdk.model.PdfForm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.PdfForm) cachedRealmObject;
        } else {
            com.telvedex.sdk.model.PdfForm realmObject = realm.createObjectInternal(com.telvedex.sdk.model.PdfForm.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            an realmObjectSource = (an) newObject;
            an realmObjectCopy = (an) realmObject;

            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$formTemplateId(realmObjectSource.realmGet$formTemplateId());
            realmObjectCopy.realmSet$formFieldsJson(realmObjectSource.realmGet$formFieldsJson());
            return realmObject;
        }
    }

    /**
     * Inserts the object as a new row and returns its key. An object already in this realm (same
     * h()) is not reinserted; its existing row key is returned instead. Null fields are never
     * written, so those columns keep whatever the new row holds.
     */
    public static long a(Realm realm, com.telvedex.sdk.model.PdfForm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.PdfForm.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.PdfForm.class);
        // The row is created and cached before any field is set, in the same order as the copy
        // methods.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((an)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, objKey, realmGet$id, false);
        }
        String realmGet$formTemplateId = ((an)object).realmGet$formTemplateId();
        if (realmGet$formTemplateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, objKey, realmGet$formTemplateId, false);
        }
        String realmGet$formFieldsJson = ((an)object).realmGet$formFieldsJson();
        if (realmGet$formFieldsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, objKey, realmGet$formFieldsJson, false);
        }
        return objKey;
    }

    /**
     * Works like the insert above, except that null fields are written explicitly with
     * nativeSetNull, so every column of the new row is set from the object.
     */
    public static long b(Realm realm, com.telvedex.sdk.model.PdfForm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.PdfForm.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.PdfForm.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((an)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, objKey, false);
        }
        String realmGet$formTemplateId = ((an)object).realmGet$formTemplateId();
        if (realmGet$formTemplateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, objKey, realmGet$formTemplateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, objKey, false);
        }
        String realmGet$formFieldsJson = ((an)object).realmGet$formFieldsJson();
        if (realmGet$formFieldsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, objKey, realmGet$formFieldsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, objKey, false);
        }
        return objKey;
    }

    /**
     * Builds a detached PdfForm from a managed one, returning null past maxDepth or for null
     * input. The cache maps each source to its copy and to the depth at which it was filled.
     */
    public static com.telvedex.sdk.model.PdfForm a(com.telvedex.sdk.model.PdfForm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.PdfForm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.PdfForm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.PdfForm) cachedObject.b;
            } else {
                unmanagedObject = (com.telvedex.sdk.model.PdfForm) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        an unmanagedCopy = (an) unmanagedObject;
        an realmSource = (an) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$formTemplateId(realmSource.realmGet$formTemplateId());
        unmanagedCopy.realmSet$formFieldsJson(realmSource.realmGet$formFieldsJson());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy prints a fixed marker instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like PdfForm = proxy[{id:7},{formTemplateId:null},{formFieldsJson:{}}],
        // with a null column shown as the text null.
        StringBuilder stringBuilder = new StringBuilder("PdfForm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formTemplateId:");
        stringBuilder.append(realmGet$formTemplateId() != null ? realmGet$formTemplateId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formFieldsJson:");
        stringBuilder.append(realmGet$formFieldsJson() != null ? realmGet$formFieldsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public int hashCode() {
        String realmName = d.a().h();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XORing its halves; for example, 4294967297 has
        // high half 1 and low half 1, so it folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() check means only another am can be equal, never a plain PdfForm.
        if (o == null || getClass() != o.getClass()) return false;

        am aPdfForm = (am)o;

        String path = d.a().h();
        String otherPath = aPdfForm.d.a().h();
        // The comparison is null-safe: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aPdfForm.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Even with the same realm and table, the row keys must still match.
        if (d.b().c() != aPdfForm.d.b().c()) return false;

        return true;
    }
}
