/*
 * Backs VoiceRecognitionFile objects with a Realm table of three columns: fileName,
 * lastModifiedDate and fileSize. These columns appear in the same order in the schema builder, in
 * the key holder a_2 and in the field-name list b. An instance gets its state d and its column
 * keys c in c(), and every accessor reads or writes through d using those keys. The static methods
 * copy a plain object into a Realm, either as a new model object through the accessors or straight
 * into a new native row, and copy a managed object back out to a plain one up to a depth limit.
 * Equality and hashing use the same three values taken from d.
 */
package io.realm;

import com.telvedex.sdk.model.VoiceRecognitionFile;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Realm proxy for {@link VoiceRecognitionFile}.
 */
public class bx extends VoiceRecognitionFile implements by, io.realm.internal.RealmObjectProxy {

    /**
     * Column indices of the VoiceRecognitionFile table.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {

                /**
                 * Column key of fileName, looked up by name in the constructor; b and c hold the
                 * keys of lastModifiedDate and fileSize.
                 */
                long a;

                long b;

                long c;

                a_2(OsSchemaInfo schemaInfo) {
                        super(3);

                        // All three lookups use this one schema entry, so its name must match the
                        // one that e() registers and b() returns.
                        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VoiceRecognitionFile");

                        this.a = a("fileName", objectSchemaInfo);

                        this.b = a("lastModifiedDate", objectSchemaInfo);

                        this.c = a("fileSize", objectSchemaInfo);

                                }

        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            // Copies all three keys from src into dst; both must be a_2 instances, or these casts
            // throw ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;

                                    dst.a = src.a;

                                    dst.b = src.b;

                                    dst.c = src.c;

                                    }
    }

    /**
     * Built once by e() when the class loads, and handed out by a().
     */
    private static final OsObjectSchemaInfo a = e();

    /**
     * Null until c() runs, so c() must come before any accessor, since every accessor reads its
     * column key from here.
     */
    private a_2 c;
    private ProxyState<VoiceRecognitionFile> d;

    bx() {
        realm$injectObjectContext();
        d.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes the body run only once, so a later call cannot replace the column
        // keys and state set up the first time; both come from the context held in io.realm.BaseRealm.objectContext.
        if (d == null) {
            final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
            this.c = (a_2) context.getColumnInfo();
            this.d = new ProxyState<VoiceRecognitionFile>(this);
            d.a(context.getRealm());
            d.a(context.getRow());
            d.a(context.getAcceptDefaultValue());
            d.a(context.getExcludeFields());
        }
    }

        public String realmGet$fileName() {
                                // d.a().e() runs before every read, and the value then comes from
                                // the column at key c.a.
                                d.a().e();
                return d.b().l(c.a);

    }

    public void realmSet$fileName(String value) {
                                // There are two paths. When d.f() is true, the write happens only
                                // if d.c() is also true, and otherwise it is dropped without
                                // error. When d.f() is false, d.a().e() runs first and the value
                                // goes straight to column c.a.
                                if (d.f()) {
                                        if (d.c()) {
                                                io.realm.internal.Row row = d.b();
                                                // A null goes through a separate call that takes no
                                                // value, so null is stored rather than passed along
                                                // as a string.
                                                if (value == null) {
                                                    row.b().a(c.a, row.c(), true);
                                                } else {
                                                    row.b().a(c.a, row.c(), value, true);
                                                }

                        }
                    } else {
                        d.a().e();
                                                if (value == null) {
                                                    d.b().c(c.a);
                                                } else {
                                                    d.b().a(c.a, value);
                                                }

        }

    }

        public String realmGet$lastModifiedDate() {
                                d.a().e();
                return d.b().l(c.b);

    }

    public void realmSet$lastModifiedDate(String value) {
                                // Same two-path pattern as realmSet$fileName, aimed at column key
                                // c.b.
                                if (d.f()) {
                                        if (d.c()) {
                                                io.realm.internal.Row row = d.b();
                                                if (value == null) {
                                                    row.b().a(c.b, row.c(), true);
                                                } else {
                                                    row.b().a(c.b, row.c(), value, true);
                                                }

                        }
                    } else {
                        d.a().e();
                                                if (value == null) {
                                                    d.b().c(c.b);
                                                } else {
                                                    d.b().a(c.b, value);
                                                }

        }

    }

        public Long realmGet$fileSize() {
                                d.a().e();
                // Returns null when d.b().b(c.c) reports true; otherwise it boxes the long from g,
                // so a stored 2048 comes back as Long 2048.
                return !d.b().b(c.c) ? d.b().g(c.c) : null;

    }

    public void realmSet$fileSize(Long value) {
                                if (d.f()) {
                                        if (d.c()) {
                                                io.realm.internal.Row row = d.b();
                                                if (value == null) {
                                                    row.b().a(c.c, row.c(), true);
                                                } else {
                                                    // The Long is unboxed only after the null check
                                                    // above, so longValue() never sees null here.
                                                    row.b().a(c.c, row.c(), value.longValue(), true);
                                                }

                        }
                    } else {
                        d.a().e();
                                                if (value == null) {
                                                    d.b().c(c.c);
                                                } else {
                                                    d.b().a(c.c, value.longValue());
                                                }

        }

    }

    /**
     * Registers the three properties in the same order as a_2 and the list b: fileName and
     * lastModifiedDate as STRING, fileSize as INTEGER.
     */
    private static OsObjectSchemaInfo e() {
                final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VoiceRecognitionFile", 3, 0);

                builder.a("fileName", RealmFieldType.STRING, false, false, false);

                builder.a("lastModifiedDate", RealmFieldType.STRING, false, false, false);

                builder.a("fileSize", RealmFieldType.INTEGER, false, false, false);

                        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        // Builds fresh column keys from the given schema on every call; nothing is kept here.
        return new a_2(schemaInfo);
    }

    public static String b() {
        return "VoiceRecognitionFile";
    }

    private final static List<String> b;
    static {
            // Same order as e(); the list is wrapped unmodifiable so callers cannot change the
            // field names.
            final List<String> fieldNamesTmp = new ArrayList<>(3);

            fieldNamesTmp.add("fileName");

            fieldNamesTmp.add("lastModifiedDate");

            fieldNamesTmp.add("fileSize");

                    b = Collections.unmodifiableList(fieldNamesTmp);
            }

    @SuppressWarnings("cast")
    public static VoiceRecognitionFile a(Realm realm, VoiceRecognitionFile object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // An object already tied to a Realm is checked first. A different c_3 value throws, and an
        // equal h() means it already lives in this Realm, so it is returned unchanged without a
        // copy.
        if ((object instanceof io.realm.internal.RealmObjectProxy)
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final io.realm.BaseRealm.RealmObjectContext threadContext = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // A cache hit returns the copy made earlier in the same pass, so an object met twice is
        // copied only once.
        RealmModel realmModel = (RealmModel) cache.get(object);
        if (realmModel != null) {
            return (VoiceRecognitionFile) realmModel;
        } else {

                        return b(realm, (VoiceRecognitionFile) object, update, cache);

        }
    }

        public static VoiceRecognitionFile b(Realm realm, VoiceRecognitionFile newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
                        io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (VoiceRecognitionFile) realmObjectProxy;
                    }
        // The new object goes into the cache before its fields are copied, so a later lookup of
        // newObject in this pass finds it.
        VoiceRecognitionFile realmObject = realm.createObjectInternal(VoiceRecognitionFile.class, false, Collections.<String>emptyList());
        cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);

        
                by realmObjectSource = (by) newObject;
                by realmObjectCopy = (by) realmObject;

                
                            // Fields are copied through the by accessors, so each write runs
                            // through the setters of the new object.
                            realmObjectCopy.realmSet$fileName(realmObjectSource.realmGet$fileName());

                
                            realmObjectCopy.realmSet$lastModifiedDate(realmObjectSource.realmGet$lastModifiedDate());

                
                            realmObjectCopy.realmSet$fileSize(realmObjectSource.realmGet$fileSize());

                
                        return realmObject;
        }

        public static long a(Realm realm, VoiceRecognitionFile object, Map<RealmModel, Long> cache) {
        // Returns the existing row index when object already belongs to this Realm; otherwise it
        // writes object into a new native row and returns that row's index. Null fields are
        // skipped, leaving them as createRow made them, whereas the b overload writes them as
        // null.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(VoiceRecognitionFile.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(VoiceRecognitionFile.class);
        long rowIndex = OsObject.createRow(table);
        // Cached as soon as the row exists, mapping the source object to its row index before any
        // field is written.
        cache.put(object, rowIndex);
        String realmGet$fileName = ((by)object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$fileName, false);
        }
        String realmGet$lastModifiedDate = ((by)object).realmGet$lastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$lastModifiedDate, false);
        }
        Number realmGet$fileSize = ((by)object).realmGet$fileSize();
        // fileSize is read as a Number and written with longValue() only when it is non-null.
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, realmGet$fileSize.longValue(), false);
        }
        return rowIndex;
    }

    public static long b(Realm realm, VoiceRecognitionFile object, Map<RealmModel, Long> cache) {
        // Works like the a overload above, except that every null field is written with
        // nativeSetNull, so all three columns are set on the new row.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(VoiceRecognitionFile.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(VoiceRecognitionFile.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$fileName = ((by)object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        String realmGet$lastModifiedDate = ((by)object).realmGet$lastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$lastModifiedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        Number realmGet$fileSize = ((by)object).realmGet$fileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, realmGet$fileSize.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        return rowIndex;
    }

    public static VoiceRecognitionFile a(VoiceRecognitionFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        VoiceRecognitionFile unmanagedObject;
        // Returns null when realmObject is null or currentDepth exceeds maxDepth. With maxDepth 0,
        // a call at depth 0 copies, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            // On a first visit, the new plain object is cached with its depth before its fields
            // are copied.
            unmanagedObject = new VoiceRecognitionFile();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (VoiceRecognitionFile) cachedObject.b;
            }
            // Example: an object cached at depth 2 and now met at depth 1 keeps the same instance,
            // has its depth lowered to 1, and has its fields copied again below.
            unmanagedObject = (VoiceRecognitionFile) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        by unmanagedCopy = (by) unmanagedObject;
        by realmSource = (by) realmObject;
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());
        unmanagedCopy.realmSet$lastModifiedDate(realmSource.realmGet$lastModifiedDate());
        unmanagedCopy.realmSet$fileSize(realmSource.realmGet$fileSize());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that RealmObject.isValid rejects yields this fixed text, and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like VoiceRecognitionFile =
        // proxy[{fileName:a.wav},{lastModifiedDate:null},{fileSize:10}], with null written for
        // null fields; each non-null getter is called twice.
        StringBuilder stringBuilder = new StringBuilder("VoiceRecognitionFile = proxy[");

        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedDate:");
        stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize() != null ? realmGet$fileSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static copy methods reach this state through the l interface to find an object's
        // Realm and row.
        return d;
    }

    @Override
    public int hashCode() {
        String realmName = d.a().h();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        // Hashes the same three values that equals compares, so equal proxies share a hash. The
        // long row index is folded by XOR of its high and low 32 bits, so 5 stays 5 while 2^32
        // becomes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain VoiceRecognitionFile never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        bx aVoiceRecognitionFile = (bx)o;

        String path = d.a().h();
        String otherPath = aVoiceRecognitionFile.d.a().h();
        // Two null strings count as equal here, while a null and a non-null count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aVoiceRecognitionFile.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the two values from d.b().c() must be the same.
        if (d.b().c() != aVoiceRecognitionFile.d.b().c()) return false;

        return true;
    }

}
