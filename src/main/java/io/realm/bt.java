/*
 * Realm proxy for VoiceKeyword. It declares a two-column string schema (keyword, threshold), keeps
 * the column indices in a_2, and sends every getter and setter through the ProxyState d to the
 * underlying row. c() must run before any accessor, because it is what fills d and c. The static
 * helpers copy objects three ways: an unmanaged object into the Realm as a new proxy, an object
 * straight into a table row by native pointer, and a managed object back out to a detached
 * VoiceKeyword. Equality and hashing depend on Realm path, table name and row index, never on
 * field values.
 */
package io.realm;

import com.telvedex.sdk.model.VoiceKeyword;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class bt extends VoiceKeyword
        implements RealmObjectProxy, bu {

    /**
     * Column indices for keyword (a) and threshold (b), looked up by name in the VoiceKeyword
     * schema.
     */
    static final class a_2 extends ColumnInfo {
        long a;
        long b;

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VoiceKeyword");
            this.a = a("keyword", objectSchemaInfo);
            this.b = a("threshold", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
        }
    }

    /**
     * Built once when the class loads; a() hands out this same instance every time.
     */
    private static final OsObjectSchemaInfo a = e();
    private static final List<String> b;

    static {
        // Names are listed in the same order as the columns declared in e(), and wrapped
        // unmodifiable so no caller can alter the shared list.
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("keyword");
        fieldNames.add("threshold");
        b = Collections.unmodifiableList(fieldNames);
    }

    private static OsObjectSchemaInfo e() {
        // The arguments are the class name and two property slots, matching the two string
        // properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VoiceKeyword", 2, 0);
        builder.a("keyword", RealmFieldType.STRING, false, false, false);
        builder.a("threshold", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Null until c() runs, and every accessor dereferences it.
     */
    private ProxyState<VoiceKeyword> d;
    /**
     * Taken from the object context in c(); the cast requires that context to hold an a_2.
     */
    private a_2 c;

    public static OsObjectSchemaInfo a() {
        return a;
    }

    bt() {
        realm$injectObjectContext();
        d.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binds this proxy to the object context of the current thread only once
        if (d != null) {
            return;
        }
        // Column info and the ProxyState settings all come from the same context read from
        // BaseRealm.objectContext.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        c = (a_2) context.getColumnInfo();
        d = new ProxyState<>((VoiceKeyword) this);
        d.a(context.getRealm());
        d.a(context.getRow());
        d.a(context.getAcceptDefaultValue());
        d.a(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$keyword() {
        d.a().e();
        return (java.lang.String) d.b().l(c.a);
    }

    @Override
    public void realmSet$keyword(String value) {
        // When d.f() holds, the value goes through the row's table with the row index instead of
        // the Row setter, and only if d.c() also holds; otherwise nothing is written.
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

        // d.a().e() runs before touching the row, and a null value clears the column instead of
        // storing a string.
        d.a().e();
        if (value == null) {
            d.b().c(c.a);
        } else {
            d.b().a(c.a, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$threshold() {
        d.a().e();
        return (java.lang.String) d.b().l(c.b);
    }

    @Override
    public void realmSet$threshold(String value) {
        // Same write paths as the keyword setter, using column index b.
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
        } else {
            d.b().a(c.b, value);
        }
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static String b() {
        return "VoiceKeyword";
    }

    /**
     * Returns the input unchanged when it already belongs to a Realm with the same path, and
     * throws when its Realm's c_3 differs. Otherwise it reuses a proxy already in cache or creates
     * one through b.
     */
    public static VoiceKeyword a(Realm realm, VoiceKeyword object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VoiceKeyword) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * The new proxy goes into cache before its fields are copied, so meeting the same source again
     * during this copy returns this proxy rather than a second row.
     */
    public static VoiceKeyword b(Realm realm, VoiceKeyword newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VoiceKeyword) cachedRealmObject;
        } else {
            bu realmObjectSource = (bu) newObject;

            bu realmObjectCopy = (bu) realm.createObjectInternal(VoiceKeyword.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

            realmObjectCopy.realmSet$keyword(realmObjectSource.realmGet$keyword());
            realmObjectCopy.realmSet$threshold(realmObjectSource.realmGet$threshold());

            return (VoiceKeyword) realmObjectCopy;
        }
    }

    /**
     * Returns the existing row index for an object already managed by a Realm with the same path.
     * Otherwise it creates a row and writes only the non-null fields.
     */
    public static long a(Realm realm, VoiceKeyword object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(VoiceKeyword.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(VoiceKeyword.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$keyword = ((bu) object).realmGet$keyword();
        if (realmGet$keyword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$keyword, false);
        }
        String realmGet$threshold = ((bu) object).realmGet$threshold();
        if (realmGet$threshold != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$threshold, false);
        }
        return rowIndex;
    }

    /**
     * Works like the previous insert but writes null explicitly for null fields, so both columns
     * of the new row are always set.
     */
    public static long b(Realm realm, VoiceKeyword object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(VoiceKeyword.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(VoiceKeyword.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$keyword = ((bu) object).realmGet$keyword();
        if (realmGet$keyword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$keyword, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        String realmGet$threshold = ((bu) object).realmGet$threshold();
        if (realmGet$threshold != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$threshold, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns null past maxDepth or for null input. Each cache entry records the depth of its
     * copy, so the shallowest visit wins. An entry stored at depth 1 and met again at depth 2 is
     * returned as is. Met at depth 0, it is refilled and its depth lowered to 0.
     */
    public static VoiceKeyword a(VoiceKeyword realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VoiceKeyword unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VoiceKeyword();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (VoiceKeyword) cachedObject.b;
            } else {
                unmanagedObject = (VoiceKeyword) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        bu unmanagedCopy = (bu) unmanagedObject;
        bu realmSource = (bu) realmObject;

        unmanagedCopy.realmSet$keyword(realmSource.realmGet$keyword());
        unmanagedCopy.realmSet$threshold(realmSource.realmGet$threshold());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker instead of reading fields, which would touch a
        // row that is no longer usable.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VoiceKeyword = proxy[");
        stringBuilder.append("{keyword:");
        // Output looks like VoiceKeyword = proxy[{keyword:hello},{threshold:null}], with null
        // fields printed as the word null.
        stringBuilder.append(realmGet$keyword() != null ? realmGet$keyword() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{threshold:");
        stringBuilder.append(realmGet$threshold() != null ? realmGet$threshold() : "null");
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
        // Built from the same three values equals compares, so equal proxies hash alike; two rows
        // holding identical field values still hash differently.
        String realmName = d.a().h();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the high and low halves of the 64-bit index into one int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain VoiceKeyword never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        bt aVoiceKeyword = (bt)o;

        String path = d.a().h();
        String otherPath = aVoiceKeyword.d.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aVoiceKeyword.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path and table match, the row index alone decides.
        if (d.b().c() != aVoiceKeyword.d.b().c()) return false;

        return true;
    }
}
