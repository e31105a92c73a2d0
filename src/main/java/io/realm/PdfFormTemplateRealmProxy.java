/*
 * Maps the PdfFormTemplate model onto a seven-column table named "PdfFormTemplate". A nested
 * ColumnInfo resolves each field's column index by name, and the instance getters and setters read
 * and write those columns through the ProxyState row. Static helpers copy a plain object into a
 * Realm (copyOrUpdate, which falls back to copy), write rows with native table calls (insert,
 * insertOrUpdate), and build a detached copy back out (createDetachedCopy). The column info,
 * fieldNames, the schema builder and every per-field copy list name the same seven fields, so
 * adding or renaming a field means changing all of them. A proxy takes its realm, row and column
 * info from BaseRealm.objectContext when it is constructed, so that context must be filled before
 * a proxy is created.
 */
package io.realm;

import com.telvedex.sdk.model.PdfFormTemplate;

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

/**
 * Managed subclass of PdfFormTemplate. Its accessors go through proxyState instead of the
 * superclass fields, and equals and hashCode follow the backing row rather than the field values.
 */
public class PdfFormTemplateRealmProxy extends PdfFormTemplate
    implements RealmObjectProxy, PdfFormTemplateRealmProxyInterface {

    /**
     * Holds the column index of each of the seven fields, looked up by name in the
     * "PdfFormTemplate" object schema. The accessors read these indices instead of fixed
     * positions, so column order in the table does not matter to them.
     */
    static final class PdfFormTemplateColumnInfo extends ColumnInfo {
        long idIndex;
        long fileNameIndex;
        long lastModifiedDateIndex;
        long fileSizeIndex;
        long isDownloadedIndex;
        long localFilePathIndex;
        long contentSignatureIndex;

        PdfFormTemplateColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed here, the ArrayList capacity for fieldNames and the 7 given to the
            // schema Builder all match the seven fields named in this class.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PdfFormTemplate");
            this.idIndex = this.a("id", objectSchemaInfo);
            this.fileNameIndex = this.a("fileName", objectSchemaInfo);
            this.lastModifiedDateIndex = this.a("lastModifiedDate", objectSchemaInfo);
            this.fileSizeIndex = this.a("fileSize", objectSchemaInfo);
            this.isDownloadedIndex = this.a("isDownloaded", objectSchemaInfo);
            this.localFilePathIndex = this.a("localFilePath", objectSchemaInfo);
            this.contentSignatureIndex = this.a("contentSignature", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            PdfFormTemplateColumnInfo src = (PdfFormTemplateColumnInfo) rawSrc;
            PdfFormTemplateColumnInfo dst = (PdfFormTemplateColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.lastModifiedDateIndex = src.lastModifiedDateIndex;
            dst.fileSizeIndex = src.fileSizeIndex;
            dst.isDownloadedIndex = src.isDownloadedIndex;
            dst.localFilePathIndex = src.localFilePathIndex;
            dst.contentSignatureIndex = src.contentSignatureIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();
    /**
     * Returns object itself when it is already a proxy whose realm has the same h() as realm. A
     * proxy whose realm has a different c_3 is rejected with IllegalArgumentException before
     * anything is written. Otherwise a copy cached earlier in the same pass is reused, and only an
     * uncached object reaches copy.
     */
    public static PdfFormTemplate copyOrUpdate(Realm realm, PdfFormTemplate object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
            io.realm.BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            // This check runs only after the c_3 comparison has passed, so reaching it means both
            // realms share c_3.
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }

        io.realm.BaseRealm.RealmObjectContext threadContext = io.realm.BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies for one copy pass, so a source met
        // twice yields a single managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);

        if (cachedRealmObject != null) {
            return (PdfFormTemplate)cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and sets the seven fields from newObject through the proxy
     * interface. newObject must implement PdfFormTemplateRealmProxyInterface or the cast below
     * throws ClassCastException.
     */
    public static PdfFormTemplate copy(Realm realm, PdfFormTemplate newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PdfFormTemplate)cachedRealmObject;
        } else {
            // createObjectInternal is given an empty exclude list, so no field is left out of the
            // new object.
            PdfFormTemplate realmObject = realm.createObjectInternal(PdfFormTemplate.class, false, Collections.<String>emptyList());
            // The new object is cached before its fields are set, so a later call with the same
            // newObject and cache returns this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy)realmObject);

            PdfFormTemplateRealmProxyInterface realmObjectSource = (PdfFormTemplateRealmProxyInterface)newObject;
            PdfFormTemplateRealmProxyInterface realmObjectCopy = (PdfFormTemplateRealmProxyInterface)realmObject;
            // Each value goes through the managed setter, so the setter's null handling applies to
            // every field copied here.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$fileName(realmObjectSource.realmGet$fileName());
            realmObjectCopy.realmSet$lastModifiedDate(realmObjectSource.realmGet$lastModifiedDate());
            realmObjectCopy.realmSet$fileSize(realmObjectSource.realmGet$fileSize());
            realmObjectCopy.realmSet$isDownloaded(realmObjectSource.realmGet$isDownloaded());
            realmObjectCopy.realmSet$localFilePath(realmObjectSource.realmGet$localFilePath());
            realmObjectCopy.realmSet$contentSignature(realmObjectSource.realmGet$contentSignature());
            return realmObject;
        }
    }

    /**
     * Field names in column order, wrapped by unmodifiableList so callers cannot change the list.
     */
    private static final List<String> fieldNames;

    static {
        // Order here matches the column info and the schema builder.
        List<String> fields = new ArrayList<String>(7);
        fields.add("id");
        fields.add("fileName");
        fields.add("lastModifiedDate");
        fields.add("fileSize");
        fields.add("isDownloaded");
        fields.add("localFilePath");
        fields.add("contentSignature");
        fieldNames = Collections.unmodifiableList(fields);
    }

    private PdfFormTemplateColumnInfo columnInfo;
    private ProxyState<PdfFormTemplate> proxyState;

    /**
     * Pulls realm, row and column info from the object context through realm$injectObjectContext,
     * then calls g() on the new state.
     */
    PdfFormTemplateRealmProxy() {
        realm$injectObjectContext();
        ((ProxyState)this.proxyState).g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes later calls do nothing, so the context is read only the first time.
        if (this.proxyState == null) {
            io.realm.BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
            // The context must hold this class's column info, or this cast throws
            // ClassCastException.
            this.columnInfo = (PdfFormTemplateColumnInfo)context.getColumnInfo();
            this.proxyState = new ProxyState(this);
            ((ProxyState)this.proxyState).a(context.getRealm());
            ((ProxyState)this.proxyState).a(context.getRow());
            ((ProxyState)this.proxyState).a(context.getAcceptDefaultValue());
            ((ProxyState)this.proxyState).a(context.getExcludeFields());
        }

    }

    @Override
    public String realmGet$id() {
        ((ProxyState)this.proxyState).a().e();
        // Each getter follows this shape: a().e() first, then a read by this class's column index
        // from the row b().
        return ((ProxyState)this.proxyState).b().l(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // Two write paths are chosen by f(). When f() is true, the write happens only if c() is
        // also true, and it goes through the row's table b() at the row's index c() with a
        // trailing true. When f() is false, a().e() runs and the value is written directly on the
        // row b(). Every setter below repeats this shape for its own column.
        if (((ProxyState)this.proxyState).f()) {
            if (((ProxyState)this.proxyState).c()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).b();
                // A null value goes to the separate null-writing call on both paths instead of
                // being passed as a value.
                if (value == null) {
                    row.b().a(this.columnInfo.idIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.idIndex, row.c(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).a().e();
            if (value == null) {
                ((ProxyState)this.proxyState).b().c(this.columnInfo.idIndex);
            } else {
                ((ProxyState)this.proxyState).b().a(this.columnInfo.idIndex, value);
            }

        }
    }

    @Override
    public String realmGet$fileName() {
        ((ProxyState)this.proxyState).a().e();
        // Same read shape as realmGet$id, using fileNameIndex.
        return ((ProxyState)this.proxyState).b().l(this.columnInfo.fileNameIndex);
    }

    @Override
    public void realmSet$fileName(String value) {
        // Same two-path write as realmSet$id, using fileNameIndex.
        if (((ProxyState)this.proxyState).f()) {
            if (((ProxyState)this.proxyState).c()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).b();
                if (value == null) {
                    row.b().a(this.columnInfo.fileNameIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.fileNameIndex, row.c(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).a().e();
            if (value == null) {
                ((ProxyState)this.proxyState).b().c(this.columnInfo.fileNameIndex);
            } else {
                ((ProxyState)this.proxyState).b().a(this.columnInfo.fileNameIndex, value);
            }

        }
    }

    @Override
    public String realmGet$lastModifiedDate() {
        ((ProxyState)this.proxyState).a().e();
        // Same read shape as the other String getters, using lastModifiedDateIndex.
        return ((ProxyState)this.proxyState).b().l(this.columnInfo.lastModifiedDateIndex);
    }

    @Override
    public void realmSet$lastModifiedDate(String value) {
        if (((ProxyState)this.proxyState).f()) {
            if (((ProxyState)this.proxyState).c()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).b();
                if (value == null) {
                    row.b().a(this.columnInfo.lastModifiedDateIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.lastModifiedDateIndex, row.c(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).a().e();
            if (value == null) {
                ((ProxyState)this.proxyState).b().c(this.columnInfo.lastModifiedDateIndex);
            } else {
                ((ProxyState)this.proxyState).b().a(this.columnInfo.lastModifiedDateIndex, value);
            }

        }
    }

    @Override
    public Long realmGet$fileSize() {
        ((ProxyState)this.proxyState).a().e();
        // b() is tested first. When it reports true for the column the getter returns null;
        // otherwise g() supplies a long that is boxed with Long.valueOf.
        return !((ProxyState)this.proxyState).b().b(this.columnInfo.fileSizeIndex)?Long.valueOf(((ProxyState)this.proxyState).b().g(this.columnInfo.fileSizeIndex)):null;
    }

    @Override
    public void realmSet$fileSize(Long value) {
        if (((ProxyState)this.proxyState).f()) {
            if (((ProxyState)this.proxyState).c()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).b();
                if (value == null) {
                    row.b().a(this.columnInfo.fileSizeIndex, row.c(), true);
                } else {
                    // longValue() is called only after the null check, so a null Long never
                    // reaches the unboxing call.
                    row.b().a(this.columnInfo.fileSizeIndex, row.c(), value.longValue(), true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).a().e();
            if (value == null) {
                ((ProxyState)this.proxyState).b().c(this.columnInfo.fileSizeIndex);
            } else {
                ((ProxyState)this.proxyState).b().a(this.columnInfo.fileSizeIndex, value.longValue());
            }

        }
    }

    @Override
    public Boolean realmGet$isDownloaded() {
        ((ProxyState)this.proxyState).a().e();
        // Same null test as fileSize, with h() supplying the boolean that Boolean.valueOf boxes.
        return !((ProxyState)this.proxyState).b().b(this.columnInfo.isDownloadedIndex)?Boolean.valueOf(((ProxyState)this.proxyState).b().h(this.columnInfo.isDownloadedIndex)):null;
    }

    @Override
    public void realmSet$isDownloaded(Boolean value) {
        if (((ProxyState)this.proxyState).f()) {
            if (((ProxyState)this.proxyState).c()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).b();
                if (value == null) {
                    row.b().a(this.columnInfo.isDownloadedIndex, row.c(), true);
                } else {
                    // booleanValue() is called only after the null check, as in the fileSize
                    // setter.
                    row.b().a(this.columnInfo.isDownloadedIndex, row.c(), value.booleanValue(), true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).a().e();
            if (value == null) {
                ((ProxyState)this.proxyState).b().c(this.columnInfo.isDownloadedIndex);
            } else {
                ((ProxyState)this.proxyState).b().a(this.columnInfo.isDownloadedIndex, value.booleanValue());
            }

        }
    }

    @Override
    public String realmGet$localFilePath() {
        ((ProxyState)this.proxyState).a().e();
        // Same read shape as the other String getters, using localFilePathIndex.
        return ((ProxyState)this.proxyState).b().l(this.columnInfo.localFilePathIndex);
    }

    @Override
    public void realmSet$localFilePath(String value) {
        if (((ProxyState)this.proxyState).f()) {
            if (((ProxyState)this.proxyState).c()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).b();
                if (value == null) {
                    row.b().a(this.columnInfo.localFilePathIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.localFilePathIndex, row.c(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).a().e();
            if (value == null) {
                ((ProxyState)this.proxyState).b().c(this.columnInfo.localFilePathIndex);
            } else {
                ((ProxyState)this.proxyState).b().a(this.columnInfo.localFilePathIndex, value);
            }

        }
    }

    @Override
    public String realmGet$contentSignature() {
        ((ProxyState)this.proxyState).a().e();
        // Same read shape as the other String getters, using contentSignatureIndex.
        return ((ProxyState)this.proxyState).b().l(this.columnInfo.contentSignatureIndex);
    }

    @Override
    public void realmSet$contentSignature(String value) {
        // Same two-path write as the other String setters, using contentSignatureIndex.
        if (((ProxyState)this.proxyState).f()) {
            if (((ProxyState)this.proxyState).c()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).b();
                if (value == null) {
                    row.b().a(this.columnInfo.contentSignatureIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.contentSignatureIndex, row.c(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).a().e();
            if (value == null) {
                ((ProxyState)this.proxyState).b().c(this.columnInfo.contentSignatureIndex);
            } else {
                ((ProxyState)this.proxyState).b().a(this.columnInfo.contentSignatureIndex, value);
            }

        }
    }

    /**
     * Declares the columns in the same order as fieldNames: five STRING, one INTEGER for fileSize
     * and one BOOLEAN for isDownloaded. Each column gets the same three false flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PdfFormTemplate", 7, 0);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("fileName", RealmFieldType.STRING, false, false, false);
        builder.a("lastModifiedDate", RealmFieldType.STRING, false, false, false);
        builder.a("fileSize", RealmFieldType.INTEGER, false, false, false);
        builder.a("isDownloaded", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("localFilePath", RealmFieldType.STRING, false, false, false);
        builder.a("contentSignature", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the schema built once by createExpectedObjectSchema.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh column info from schemaInfo on each call.
     */
    public static PdfFormTemplateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PdfFormTemplateColumnInfo(schemaInfo);
    }

    /**
     * This name matches the one passed to the schema Builder and looked up by the column info.
     */
    public static String getTableName() {
        return "PdfFormTemplate";
    }

    /**
     * If object is already a proxy whose realm has the same h() as realm, its existing row index
     * c() is returned and nothing is written. Otherwise a new row is created, its index is cached
     * against object, and each non-null field is written with a native setter. A null field is
     * skipped, so that column keeps whatever value the new row starts with.
     */
    public static long insert(Realm realm, PdfFormTemplate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        } else {
            Table table = realm.getTable(PdfFormTemplate.class);
            long tableNativePtr = table.getNativePtr();
            PdfFormTemplateColumnInfo columnInfo = (PdfFormTemplateColumnInfo)realm.getSchema().getColumnInfo(PdfFormTemplate.class);
            long rowIndex = OsObject.createRow(table);
            // Cached before any field is written, mapping object to its row index for the rest of
            // the pass.
            cache.put(object, rowIndex);
            String realmGet$id = ((PdfFormTemplateRealmProxyInterface)object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
            }

            String realmGet$fileName = ((PdfFormTemplateRealmProxyInterface)object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
            }

            String realmGet$lastModifiedDate = ((PdfFormTemplateRealmProxyInterface)object).realmGet$lastModifiedDate();
            if (realmGet$lastModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate, false);
            }

            // fileSize is read into a Number and written through longValue() only when it is
            // non-null.
            Number realmGet$fileSize = ((PdfFormTemplateRealmProxyInterface)object).realmGet$fileSize();
            if (realmGet$fileSize != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, realmGet$fileSize.longValue(), false);
            }

            Boolean realmGet$isDownloaded = ((PdfFormTemplateRealmProxyInterface)object).realmGet$isDownloaded();
            if (realmGet$isDownloaded != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, realmGet$isDownloaded, false);
            }

            String realmGet$localFilePath = ((PdfFormTemplateRealmProxyInterface)object).realmGet$localFilePath();
            if (realmGet$localFilePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localFilePathIndex, rowIndex, realmGet$localFilePath, false);
            }

            String realmGet$contentSignature = ((PdfFormTemplateRealmProxyInterface)object).realmGet$contentSignature();
            if (realmGet$contentSignature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentSignatureIndex, rowIndex, realmGet$contentSignature, false);
            }

            return rowIndex;
        }
    }

    /**
     * Uses the same reuse check and new-row creation as insert. The difference is that a null
     * field is written explicitly with nativeSetNull instead of being skipped, so this method sets
     * all seven columns of the new row.
     */
    public static long insertOrUpdate(Realm realm, PdfFormTemplate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        } else {
            Table table = realm.getTable(PdfFormTemplate.class);
            long tableNativePtr = table.getNativePtr();
            PdfFormTemplateColumnInfo columnInfo = (PdfFormTemplateColumnInfo)realm.getSchema().getColumnInfo(PdfFormTemplate.class);
            long rowIndex = OsObject.createRow(table);
            // As in insert, object is cached against the new row index before its fields are
            // written.
            cache.put(object, rowIndex);
            String realmGet$id = ((PdfFormTemplateRealmProxyInterface)object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
            }

            String realmGet$fileName = ((PdfFormTemplateRealmProxyInterface)object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
            }

            String realmGet$lastModifiedDate = ((PdfFormTemplateRealmProxyInterface)object).realmGet$lastModifiedDate();
            if (realmGet$lastModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, false);
            }

            Number realmGet$fileSize = ((PdfFormTemplateRealmProxyInterface)object).realmGet$fileSize();
            if (realmGet$fileSize != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, realmGet$fileSize.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, false);
            }

            Boolean realmGet$isDownloaded = ((PdfFormTemplateRealmProxyInterface)object).realmGet$isDownloaded();
            if (realmGet$isDownloaded != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, realmGet$isDownloaded, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, false);
            }

            String realmGet$localFilePath = ((PdfFormTemplateRealmProxyInterface)object).realmGet$localFilePath();
            if (realmGet$localFilePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localFilePathIndex, rowIndex, realmGet$localFilePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localFilePathIndex, rowIndex, false);
            }

            String realmGet$contentSignature = ((PdfFormTemplateRealmProxyInterface)object).realmGet$contentSignature();
            if (realmGet$contentSignature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentSignatureIndex, rowIndex, realmGet$contentSignature, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentSignatureIndex, rowIndex, false);
            }

            return rowIndex;
        }
    }

    /**
     * Builds a plain PdfFormTemplate holding the seven field values, or returns null when
     * realmObject is null or currentDepth exceeds maxDepth. cache records the depth at which each
     * copy was made. For example, a copy made at depth 2 is returned as is for a request at depth
     * 2 or 3, but a request at depth 1 refills the same object and lowers its recorded depth to 1.
     */
    public static PdfFormTemplate createDetachedCopy(PdfFormTemplate realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        PdfFormTemplate unmanagedObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new PdfFormTemplate();
                // The new entry is recorded before the fields are filled, so a repeat lookup of
                // realmObject in this pass finds it.
                cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // The cached copy was made at this depth or a shallower one, so it is returned
                // without being refilled.
                if (currentDepth >= cachedObject.a) {
                    return (PdfFormTemplate)cachedObject.b;
                }

                unmanagedObject = (PdfFormTemplate)cachedObject.b;
                // The existing unmanaged object is reused and refilled below, and its recorded
                // depth drops to the current, shallower one.
                cachedObject.a = currentDepth;
            }

            PdfFormTemplateRealmProxyInterface unmanagedCopy = (PdfFormTemplateRealmProxyInterface)unmanagedObject;
            PdfFormTemplateRealmProxyInterface realmSource = (PdfFormTemplateRealmProxyInterface)realmObject;
            // The target is a plain PdfFormTemplate, so these setters are its own, not the managed
            // ones above.
            unmanagedCopy.realmSet$id(realmSource.realmGet$id());
            unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());
            unmanagedCopy.realmSet$lastModifiedDate(realmSource.realmGet$lastModifiedDate());
            unmanagedCopy.realmSet$fileSize(realmSource.realmGet$fileSize());
            unmanagedCopy.realmSet$isDownloaded(realmSource.realmGet$isDownloaded());
            unmanagedCopy.realmSet$localFilePath(realmSource.realmGet$localFilePath());
            unmanagedCopy.realmSet$contentSignature(realmSource.realmGet$contentSignature());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // An invalid object yields "Invalid object" without calling any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            // Builds output such as PdfFormTemplate = proxy[{id:a1},{fileName:null}, and so on for
            // each field], with the fields in column order and the text "null" for null values.
            StringBuilder stringBuilder = new StringBuilder("PdfFormTemplate = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(this.realmGet$id() != null?this.realmGet$id():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{fileName:");
            stringBuilder.append(this.realmGet$fileName() != null?this.realmGet$fileName():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lastModifiedDate:");
            stringBuilder.append(this.realmGet$lastModifiedDate() != null?this.realmGet$lastModifiedDate():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{fileSize:");
            stringBuilder.append(this.realmGet$fileSize() != null?this.realmGet$fileSize():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isDownloaded:");
            stringBuilder.append(this.realmGet$isDownloaded() != null?this.realmGet$isDownloaded():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{localFilePath:");
            stringBuilder.append(this.realmGet$localFilePath() != null?this.realmGet$localFilePath():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{contentSignature:");
            stringBuilder.append(this.realmGet$contentSignature() != null?this.realmGet$contentSignature():"null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes realm h(), table name and row index, the same three values that equals compares,
        // so equal proxies hash alike. For example, with both names null and row index 5, the
        // result is 31*(31*(31*17)) + 5 = 506452.
        String realmName = ((ProxyState)this.proxyState).a().h();
        String tableName = ((ProxyState)this.proxyState).b().b().getName();
        long rowIndex = ((ProxyState)this.proxyState).b().c();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        // XORs the high 32 bits of the row index into the low ones before the int cast, so the
        // high bits still affect the hash. For example, a row index of 1L<<32 contributes 1
        // instead of 0.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PdfFormTemplateRealmProxy aPdfFormTemplate = (PdfFormTemplateRealmProxy)o;
            String path = ((ProxyState)this.proxyState).a().h();
            String otherPath = ((ProxyState)aPdfFormTemplate.proxyState).a().h();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = ((ProxyState)this.proxyState).b().b().getName();
            String otherTableName = ((ProxyState)aPdfFormTemplate.proxyState).b().b().getName();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            if (((ProxyState)this.proxyState).b().c() != ((ProxyState)aPdfFormTemplate.proxyState).b().c()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
