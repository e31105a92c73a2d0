package io.realm;

import com.telvedex.sdk.model.PdfFormTemplate;

import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PdfFormTemplateRealmProxy extends PdfFormTemplate
    implements RealmObjectProxy, PdfFormTemplateRealmProxyInterface {

    static final class PdfFormTemplateColumnInfo extends ColumnInfo {
        long idIndex;
        long fileNameIndex;
        long lastModifiedDateIndex;
        long fileSizeIndex;
        long isDownloadedIndex;
        long localFilePathIndex;
        long contentSignatureIndex;

        PdfFormTemplateColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PdfFormTemplate");
            this.idIndex = this.addColumnDetails("id", objectSchemaInfo);
            this.fileNameIndex = this.addColumnDetails("fileName", objectSchemaInfo);
            this.lastModifiedDateIndex = this.addColumnDetails("lastModifiedDate", objectSchemaInfo);
            this.fileSizeIndex = this.addColumnDetails("fileSize", objectSchemaInfo);
            this.isDownloadedIndex = this.addColumnDetails("isDownloaded", objectSchemaInfo);
            this.localFilePathIndex = this.addColumnDetails("localFilePath", objectSchemaInfo);
            this.contentSignatureIndex = this.addColumnDetails("contentSignature", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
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

    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();
    public static PdfFormTemplate copyOrUpdate(Realm realm, PdfFormTemplate object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            io.realm.BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        io.realm.BaseRealm.RealmObjectContext threadContext = io.realm.BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);

        if (cachedRealmObject != null) {
            return (PdfFormTemplate)cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static PdfFormTemplate copy(Realm realm, PdfFormTemplate newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PdfFormTemplate)cachedRealmObject;
        } else {
            PdfFormTemplate realmObject = realm.createObjectInternal(PdfFormTemplate.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy)realmObject);

            PdfFormTemplateRealmProxyInterface realmObjectSource = (PdfFormTemplateRealmProxyInterface)newObject;
            PdfFormTemplateRealmProxyInterface realmObjectCopy = (PdfFormTemplateRealmProxyInterface)realmObject;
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

    private static final List<String> fieldNames;

    static {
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

    PdfFormTemplateRealmProxy() {
        ((ProxyState)this.proxyState).setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            io.realm.BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
            this.columnInfo = (PdfFormTemplateColumnInfo)context.getColumnInfo();
            this.proxyState = new ProxyState(this);
            ((ProxyState)this.proxyState).setRealm$realm(context.getRealm());
            ((ProxyState)this.proxyState).setRow$realm(context.getRow());
            ((ProxyState)this.proxyState).setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            ((ProxyState)this.proxyState).setExcludeFields$realm(context.getExcludeFields());
        }

    }

    @Override
    public String realmGet$id() {
        ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
        return ((ProxyState)this.proxyState).getRow$realm().getString(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (((ProxyState)this.proxyState).isUnderConstruction()) {
            if (((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.idIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.idIndex, row.getIndex(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
            if (value == null) {
                ((ProxyState)this.proxyState).getRow$realm().setNull(this.columnInfo.idIndex);
            } else {
                ((ProxyState)this.proxyState).getRow$realm().setString(this.columnInfo.idIndex, value);
            }

        }
    }

    @Override
    public String realmGet$fileName() {
        ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
        return ((ProxyState)this.proxyState).getRow$realm().getString(this.columnInfo.fileNameIndex);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (((ProxyState)this.proxyState).isUnderConstruction()) {
            if (((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.fileNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.fileNameIndex, row.getIndex(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
            if (value == null) {
                ((ProxyState)this.proxyState).getRow$realm().setNull(this.columnInfo.fileNameIndex);
            } else {
                ((ProxyState)this.proxyState).getRow$realm().setString(this.columnInfo.fileNameIndex, value);
            }

        }
    }

    @Override
    public String realmGet$lastModifiedDate() {
        ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
        return ((ProxyState)this.proxyState).getRow$realm().getString(this.columnInfo.lastModifiedDateIndex);
    }

    @Override
    public void realmSet$lastModifiedDate(String value) {
        if (((ProxyState)this.proxyState).isUnderConstruction()) {
            if (((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.lastModifiedDateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.lastModifiedDateIndex, row.getIndex(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
            if (value == null) {
                ((ProxyState)this.proxyState).getRow$realm().setNull(this.columnInfo.lastModifiedDateIndex);
            } else {
                ((ProxyState)this.proxyState).getRow$realm().setString(this.columnInfo.lastModifiedDateIndex, value);
            }

        }
    }

    @Override
    public Long realmGet$fileSize() {
        ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
        return !((ProxyState)this.proxyState).getRow$realm().isNull(this.columnInfo.fileSizeIndex)?Long.valueOf(((ProxyState)this.proxyState).getRow$realm().getLong(this.columnInfo.fileSizeIndex)):null;
    }

    @Override
    public void realmSet$fileSize(Long value) {
        if (((ProxyState)this.proxyState).isUnderConstruction()) {
            if (((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.fileSizeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(this.columnInfo.fileSizeIndex, row.getIndex(), value.longValue(), true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
            if (value == null) {
                ((ProxyState)this.proxyState).getRow$realm().setNull(this.columnInfo.fileSizeIndex);
            } else {
                ((ProxyState)this.proxyState).getRow$realm().setLong(this.columnInfo.fileSizeIndex, value.longValue());
            }

        }
    }

    @Override
    public Boolean realmGet$isDownloaded() {
        ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
        return !((ProxyState)this.proxyState).getRow$realm().isNull(this.columnInfo.isDownloadedIndex)?Boolean.valueOf(((ProxyState)this.proxyState).getRow$realm().getBoolean(this.columnInfo.isDownloadedIndex)):null;
    }

    @Override
    public void realmSet$isDownloaded(Boolean value) {
        if (((ProxyState)this.proxyState).isUnderConstruction()) {
            if (((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.isDownloadedIndex, row.getIndex(), true);
                } else {
                    row.getTable().setBoolean(this.columnInfo.isDownloadedIndex, row.getIndex(), value.booleanValue(), true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
            if (value == null) {
                ((ProxyState)this.proxyState).getRow$realm().setNull(this.columnInfo.isDownloadedIndex);
            } else {
                ((ProxyState)this.proxyState).getRow$realm().setBoolean(this.columnInfo.isDownloadedIndex, value.booleanValue());
            }

        }
    }

    @Override
    public String realmGet$localFilePath() {
        ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
        return ((ProxyState)this.proxyState).getRow$realm().getString(this.columnInfo.localFilePathIndex);
    }

    @Override
    public void realmSet$localFilePath(String value) {
        if (((ProxyState)this.proxyState).isUnderConstruction()) {
            if (((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.localFilePathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.localFilePathIndex, row.getIndex(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
            if (value == null) {
                ((ProxyState)this.proxyState).getRow$realm().setNull(this.columnInfo.localFilePathIndex);
            } else {
                ((ProxyState)this.proxyState).getRow$realm().setString(this.columnInfo.localFilePathIndex, value);
            }

        }
    }

    @Override
    public String realmGet$contentSignature() {
        ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
        return ((ProxyState)this.proxyState).getRow$realm().getString(this.columnInfo.contentSignatureIndex);
    }

    @Override
    public void realmSet$contentSignature(String value) {
        if (((ProxyState)this.proxyState).isUnderConstruction()) {
            if (((ProxyState)this.proxyState).getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = ((ProxyState)this.proxyState).getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.contentSignatureIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.contentSignatureIndex, row.getIndex(), value, true);
                }
            }

        } else {
            ((ProxyState)this.proxyState).getRealm$realm().checkIfValid();
            if (value == null) {
                ((ProxyState)this.proxyState).getRow$realm().setNull(this.columnInfo.contentSignatureIndex);
            } else {
                ((ProxyState)this.proxyState).getRow$realm().setString(this.columnInfo.contentSignatureIndex, value);
            }

        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PdfFormTemplate", 7, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastModifiedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fileSize", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("isDownloaded", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("localFilePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contentSignature", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static PdfFormTemplateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PdfFormTemplateColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "PdfFormTemplate";
    }

    public static long insert(Realm realm, PdfFormTemplate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(PdfFormTemplate.class);
            long tableNativePtr = table.getNativePtr();
            PdfFormTemplateColumnInfo columnInfo = (PdfFormTemplateColumnInfo)realm.getSchema().getColumnInfo(PdfFormTemplate.class);
            long rowIndex = OsObject.createRow(table);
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

    public static long insertOrUpdate(Realm realm, PdfFormTemplate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(PdfFormTemplate.class);
            long tableNativePtr = table.getNativePtr();
            PdfFormTemplateColumnInfo columnInfo = (PdfFormTemplateColumnInfo)realm.getSchema().getColumnInfo(PdfFormTemplate.class);
            long rowIndex = OsObject.createRow(table);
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

    public static PdfFormTemplate createDetachedCopy(PdfFormTemplate realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        PdfFormTemplate unmanagedObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new PdfFormTemplate();
                cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.minDepth) {
                    return (PdfFormTemplate)cachedObject.object;
                }

                unmanagedObject = (PdfFormTemplate)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            PdfFormTemplateRealmProxyInterface unmanagedCopy = (PdfFormTemplateRealmProxyInterface)unmanagedObject;
            PdfFormTemplateRealmProxyInterface realmSource = (PdfFormTemplateRealmProxyInterface)realmObject;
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
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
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
        String realmName = ((ProxyState)this.proxyState).getRealm$realm().getPath();
        String tableName = ((ProxyState)this.proxyState).getRow$realm().getTable().getName();
        long rowIndex = ((ProxyState)this.proxyState).getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PdfFormTemplateRealmProxy aPdfFormTemplate = (PdfFormTemplateRealmProxy)o;
            String path = ((ProxyState)this.proxyState).getRealm$realm().getPath();
            String otherPath = ((ProxyState)aPdfFormTemplate.proxyState).getRealm$realm().getPath();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = ((ProxyState)this.proxyState).getRow$realm().getTable().getName();
            String otherTableName = ((ProxyState)aPdfFormTemplate.proxyState).getRow$realm().getTable().getName();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            if (((ProxyState)this.proxyState).getRow$realm().getIndex() != ((ProxyState)aPdfFormTemplate.proxyState).getRow$realm().getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
