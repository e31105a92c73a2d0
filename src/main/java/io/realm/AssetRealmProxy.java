package io.realm;

import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Video;

import io.realm.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AssetRealmProxy extends com.telvedex.sdk.model.Asset
    implements RealmObjectProxy, AssetRealmProxyInterface {

    static final class AssetColumnInfo extends ColumnInfo {
        long assetIdIndex;
        long externalIdIndex;
        long draftIdIndex;
        long isCheckInIndex;
        long coordinatesIndex;
        long assetPdfFormJsonIndex;
        long assetFormJsonIndex;
        long assetMappingDataJsonIndex;
        long assetExtendedJsonIndex;
        long emailSentToListIndex;
        long photosIndex;
        long videosIndex;
        long signaturesIndex;

        AssetColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Asset");
            this.assetIdIndex = addColumnDetails("assetId", objectSchemaInfo);
            this.externalIdIndex = addColumnDetails("externalId", objectSchemaInfo);
            this.draftIdIndex = addColumnDetails("draftId", objectSchemaInfo);
            this.isCheckInIndex = addColumnDetails("isCheckIn", objectSchemaInfo);
            this.coordinatesIndex = addColumnDetails("coordinates", objectSchemaInfo);
            this.assetPdfFormJsonIndex = addColumnDetails("assetPdfFormJson", objectSchemaInfo);
            this.assetFormJsonIndex = addColumnDetails("assetFormJson", objectSchemaInfo);
            this.assetMappingDataJsonIndex = addColumnDetails("assetMappingDataJson", objectSchemaInfo);
            this.assetExtendedJsonIndex = addColumnDetails("assetExtendedJson", objectSchemaInfo);
            this.emailSentToListIndex = addColumnDetails("emailSentToList", objectSchemaInfo);
            this.photosIndex = addColumnDetails("photos", objectSchemaInfo);
            this.videosIndex = addColumnDetails("videos", objectSchemaInfo);
            this.signaturesIndex = addColumnDetails("signatures", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetColumnInfo src = (AssetColumnInfo) rawSrc;
            final AssetColumnInfo dst = (AssetColumnInfo) rawDst;
            dst.assetIdIndex = src.assetIdIndex;
            dst.externalIdIndex = src.externalIdIndex;
            dst.draftIdIndex = src.draftIdIndex;
            dst.isCheckInIndex = src.isCheckInIndex;
            dst.coordinatesIndex = src.coordinatesIndex;
            dst.assetPdfFormJsonIndex = src.assetPdfFormJsonIndex;
            dst.assetFormJsonIndex = src.assetFormJsonIndex;
            dst.assetMappingDataJsonIndex = src.assetMappingDataJsonIndex;
            dst.assetExtendedJsonIndex = src.assetExtendedJsonIndex;
            dst.emailSentToListIndex = src.emailSentToListIndex;
            dst.photosIndex = src.photosIndex;
            dst.videosIndex = src.videosIndex;
            dst.signaturesIndex = src.signaturesIndex;
        }
    }

    private AssetColumnInfo columnInfo;
    private ProxyState<com.telvedex.sdk.model.Asset> proxyState;
    private RealmList<RealmArrayDouble> coordinatesRealmList;
    private RealmList<RealmArrayString> emailSentToListRealmList;
    private RealmList<Photo> photosRealmList;
    private RealmList<Video> videosRealmList;
    private RealmList<Signature> signaturesRealmList;

    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(13);
        fieldNames.add("assetId");
        fieldNames.add("externalId");
        fieldNames.add("draftId");
        fieldNames.add("isCheckIn");
        fieldNames.add("coordinates");
        fieldNames.add("assetPdfFormJson");
        fieldNames.add("assetFormJson");
        fieldNames.add("assetMappingDataJson");
        fieldNames.add("assetExtendedJson");
        fieldNames.add("emailSentToList");
        fieldNames.add("photos");
        fieldNames.add("videos");
        fieldNames.add("signatures");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    AssetRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState == null) {
            final BaseRealm.RealmObjectContext realmThreadContext =
                BaseRealm.objectContext.get();
            columnInfo = (AssetColumnInfo) realmThreadContext.getColumnInfo();
            proxyState = new ProxyState<com.telvedex.sdk.model.Asset>(this);
            proxyState.setRealm$realm(realmThreadContext.getRealm());
            proxyState.setRow$realm(realmThreadContext.getRow());
            proxyState.setAcceptDefaultValue$realm(realmThreadContext.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(realmThreadContext.getExcludeFields());
        }
    }

    @Override
    public String realmGet$assetId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assetIdIndex);
    }

    @Override
    public void realmSet$assetId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assetIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assetIdIndex, value);
        }
    }

    @Override
    public String realmGet$externalId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externalIdIndex);
    }

    @Override
    public void realmSet$externalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.externalIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.externalIdIndex, value);
        }
    }

    @Override
    public String realmGet$draftId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.draftIdIndex);
    }

    @Override
    public void realmSet$draftId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.draftIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.draftIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.draftIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.draftIdIndex, value);
        }
    }

    @Override
    public Boolean realmGet$isCheckIn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().isNull(columnInfo.isCheckInIndex) ? null : proxyState.getRow$realm().getBoolean(columnInfo.isCheckInIndex);
    }

    @Override
    public void realmSet$isCheckIn(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCheckInIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isCheckInIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCheckInIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isCheckInIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmArrayDouble> realmGet$coordinates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (coordinatesRealmList != null) {
            return coordinatesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.coordinatesIndex);
            coordinatesRealmList = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, osList, proxyState.getRealm$realm());
            return coordinatesRealmList;
        }
    }

    @Override
    public void realmSet$coordinates(RealmList<RealmArrayDouble> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("coordinates")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmArrayDouble> original = value;
                value = new RealmList<RealmArrayDouble>();
                for (RealmArrayDouble item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.coordinatesIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmArrayDouble linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }
    }

    @Override
    public String realmGet$assetPdfFormJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assetPdfFormJsonIndex);
    }

    @Override
    public void realmSet$assetPdfFormJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetPdfFormJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assetPdfFormJsonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetPdfFormJsonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assetPdfFormJsonIndex, value);
        }
    }

    @Override
    public String realmGet$assetFormJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assetFormJsonIndex);
    }

    @Override
    public void realmSet$assetFormJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetFormJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assetFormJsonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetFormJsonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assetFormJsonIndex, value);
        }
    }

    @Override
    public String realmGet$assetMappingDataJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assetMappingDataJsonIndex);
    }

    @Override
    public void realmSet$assetMappingDataJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetMappingDataJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assetMappingDataJsonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetMappingDataJsonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assetMappingDataJsonIndex, value);
        }
    }

    @Override
    public String realmGet$assetExtendedJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assetExtendedJsonIndex);
    }

    @Override
    public void realmSet$assetExtendedJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetExtendedJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assetExtendedJsonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetExtendedJsonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assetExtendedJsonIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmArrayString> realmGet$emailSentToList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (emailSentToListRealmList != null) {
            return emailSentToListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.emailSentToListIndex);
            emailSentToListRealmList = new RealmList<RealmArrayString>(RealmArrayString.class, osList, proxyState.getRealm$realm());
            return emailSentToListRealmList;
        }
    }

    @Override
    public void realmSet$emailSentToList(RealmList<RealmArrayString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("emailSentToList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmArrayString> original = value;
                value = new RealmList<RealmArrayString>();
                for (RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.emailSentToListIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmArrayString linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Photo> realmGet$photos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (photosRealmList != null) {
            return photosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.photosIndex);
            photosRealmList = new RealmList<Photo>(Photo.class, osList, proxyState.getRealm$realm());
            return photosRealmList;
        }
    }

    @Override
    public void realmSet$photos(RealmList<Photo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("photos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Photo> original = value;
                value = new RealmList<Photo>();
                for (Photo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.photosIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Photo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    Photo linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Video> realmGet$videos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
            videosRealmList = new RealmList<Video>(Video.class, osList, proxyState.getRealm$realm());
            return videosRealmList;
        }
    }

    @Override
    public void realmSet$videos(RealmList<Video> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Video> original = value;
                value = new RealmList<Video>();
                for (Video item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Video linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    Video linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Signature> realmGet$signatures() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (signaturesRealmList != null) {
            return signaturesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.signaturesIndex);
            signaturesRealmList = new RealmList<Signature>(Signature.class, osList, proxyState.getRealm$realm());
            return signaturesRealmList;
        }
    }

    @Override
    public void realmSet$signatures(RealmList<Signature> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("signatures")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Signature> original = value;
                value = new RealmList<Signature>();
                for (Signature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.signaturesIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Signature linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    Signature linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Asset", 13, 0);
        builder.addPersistedProperty("assetId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("draftId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("coordinates", RealmFieldType.LIST, "RealmArrayDouble");
        builder.addPersistedProperty("assetPdfFormJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assetFormJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assetMappingDataJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assetExtendedJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("emailSentToList", RealmFieldType.LIST, "RealmArrayString");
        builder.addPersistedLinkProperty("photos", RealmFieldType.LIST, "Photo");
        builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "Video");
        builder.addPersistedLinkProperty("signatures", RealmFieldType.LIST, "Signature");
        return builder.build();
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = buildSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AssetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetColumnInfo(schemaInfo);
    }

    public static String getSimpleTableName() {
        return "Asset";
    }

    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.Asset copyOrUpdate(Realm realm, com.telvedex.sdk.model.Asset object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Asset) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.Asset copy(Realm realm, com.telvedex.sdk.model.Asset newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Asset) cachedRealmObject;
        }

        com.telvedex.sdk.model.Asset realmObject = realm.createObjectInternal(com.telvedex.sdk.model.Asset.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        AssetRealmProxyInterface realmObjectSource = (AssetRealmProxyInterface) newObject;
        AssetRealmProxyInterface realmObjectCopy = (AssetRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$assetId(realmObjectSource.realmGet$assetId());
        realmObjectCopy.realmSet$externalId(realmObjectSource.realmGet$externalId());
        realmObjectCopy.realmSet$draftId(realmObjectSource.realmGet$draftId());
        realmObjectCopy.realmSet$isCheckIn(realmObjectSource.realmGet$isCheckIn());

        RealmList<RealmArrayDouble> coordinatesList = realmObjectSource.realmGet$coordinates();
        if (coordinatesList != null) {
            RealmList<RealmArrayDouble> coordinatesRealmList = realmObjectCopy.realmGet$coordinates();
            coordinatesRealmList.clear();
            for (int i = 0; i < coordinatesList.size(); i++) {
                RealmArrayDouble coordinatesItem = coordinatesList.get(i);
                RealmArrayDouble cachecoordinates = (RealmArrayDouble) cache.get(coordinatesItem);
                if (cachecoordinates != null) {
                    coordinatesRealmList.add(cachecoordinates);
                } else {
                    coordinatesRealmList.add(RealmArrayDoubleRealmProxy.copyOrUpdate(realm, coordinatesItem, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$assetPdfFormJson(realmObjectSource.realmGet$assetPdfFormJson());
        realmObjectCopy.realmSet$assetFormJson(realmObjectSource.realmGet$assetFormJson());
        realmObjectCopy.realmSet$assetMappingDataJson(realmObjectSource.realmGet$assetMappingDataJson());
        realmObjectCopy.realmSet$assetExtendedJson(realmObjectSource.realmGet$assetExtendedJson());

        RealmList<RealmArrayString> emailSentToListList = realmObjectSource.realmGet$emailSentToList();
        if (emailSentToListList != null) {
            RealmList<RealmArrayString> emailSentToListRealmList = realmObjectCopy.realmGet$emailSentToList();
            emailSentToListRealmList.clear();
            for (int i = 0; i < emailSentToListList.size(); i++) {
                RealmArrayString emailSentToListItem = emailSentToListList.get(i);
                RealmArrayString cacheemailSentToList = (RealmArrayString) cache.get(emailSentToListItem);
                if (cacheemailSentToList != null) {
                    emailSentToListRealmList.add(cacheemailSentToList);
                } else {
                    emailSentToListRealmList.add(RealmArrayStringRealmProxy.copyOrUpdate(realm, emailSentToListItem, update, cache));
                }
            }
        }

        RealmList<Photo> photosList = realmObjectSource.realmGet$photos();
        if (photosList != null) {
            RealmList<Photo> photosRealmList = realmObjectCopy.realmGet$photos();
            photosRealmList.clear();
            for (int i = 0; i < photosList.size(); i++) {
                Photo photosItem = photosList.get(i);
                Photo cachephotos = (Photo) cache.get(photosItem);
                if (cachephotos != null) {
                    photosRealmList.add(cachephotos);
                } else {
                    photosRealmList.add(PhotoRealmProxy.copyOrUpdate(realm, photosItem, update, cache));
                }
            }
        }

        RealmList<Video> videosList = realmObjectSource.realmGet$videos();
        if (videosList != null) {
            RealmList<Video> videosRealmList = realmObjectCopy.realmGet$videos();
            videosRealmList.clear();
            for (int i = 0; i < videosList.size(); i++) {
                Video videosItem = videosList.get(i);
                Video cachevideos = (Video) cache.get(videosItem);
                if (cachevideos != null) {
                    videosRealmList.add(cachevideos);
                } else {
                    videosRealmList.add(VideoRealmProxy.copyOrUpdate(realm, videosItem, update, cache));
                }
            }
        }

        RealmList<Signature> signaturesList = realmObjectSource.realmGet$signatures();
        if (signaturesList != null) {
            RealmList<Signature> signaturesRealmList = realmObjectCopy.realmGet$signatures();
            signaturesRealmList.clear();
            for (int i = 0; i < signaturesList.size(); i++) {
                Signature signaturesItem = signaturesList.get(i);
                Signature cachesignatures = (Signature) cache.get(signaturesItem);
                if (cachesignatures != null) {
                    signaturesRealmList.add(cachesignatures);
                } else {
                    signaturesRealmList.add(SignatureRealmProxy.copyOrUpdate(realm, signaturesItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    public static long insert(Realm realm, com.telvedex.sdk.model.Asset object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null &&
            ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.Asset.class);
        long tableNativePtr = table.getNativePtr();
        AssetColumnInfo columnInfo = (AssetColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Asset.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$assetId = ((AssetRealmProxyInterface) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId, false);
        }
        String realmGet$externalId = ((AssetRealmProxyInterface) object).realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, realmGet$externalId, false);
        }
        String realmGet$draftId = ((AssetRealmProxyInterface) object).realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdIndex, rowIndex, realmGet$draftId, false);
        }
        Boolean realmGet$isCheckIn = ((AssetRealmProxyInterface) object).realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, realmGet$isCheckIn, false);
        }

        RealmList<RealmArrayDouble> coordinatesList = ((AssetRealmProxyInterface) object).realmGet$coordinates();
        if (coordinatesList != null) {
            OsList coordinatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coordinatesIndex);
            for (RealmArrayDouble coordinatesItem : coordinatesList) {
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    cacheItemIndexcoordinates = RealmArrayDoubleRealmProxy.insert(realm, coordinatesItem, cache);
                }
                coordinatesOsList.addRow(cacheItemIndexcoordinates);
            }
        }

        String realmGet$assetPdfFormJson = ((AssetRealmProxyInterface) object).realmGet$assetPdfFormJson();
        if (realmGet$assetPdfFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetPdfFormJsonIndex, rowIndex, realmGet$assetPdfFormJson, false);
        }
        String realmGet$assetFormJson = ((AssetRealmProxyInterface) object).realmGet$assetFormJson();
        if (realmGet$assetFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetFormJsonIndex, rowIndex, realmGet$assetFormJson, false);
        }
        String realmGet$assetMappingDataJson = ((AssetRealmProxyInterface) object).realmGet$assetMappingDataJson();
        if (realmGet$assetMappingDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetMappingDataJsonIndex, rowIndex, realmGet$assetMappingDataJson, false);
        }
        String realmGet$assetExtendedJson = ((AssetRealmProxyInterface) object).realmGet$assetExtendedJson();
        if (realmGet$assetExtendedJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetExtendedJsonIndex, rowIndex, realmGet$assetExtendedJson, false);
        }

        RealmList<RealmArrayString> emailSentToListList = ((AssetRealmProxyInterface) object).realmGet$emailSentToList();
        if (emailSentToListList != null) {
            OsList emailSentToListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailSentToListIndex);
            for (RealmArrayString emailSentToListItem : emailSentToListList) {
                Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                if (cacheItemIndexemailSentToList == null) {
                    cacheItemIndexemailSentToList = RealmArrayStringRealmProxy.insert(realm, emailSentToListItem, cache);
                }
                emailSentToListOsList.addRow(cacheItemIndexemailSentToList);
            }
        }

        RealmList<Photo> photosList = ((AssetRealmProxyInterface) object).realmGet$photos();
        if (photosList != null) {
            OsList photosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.photosIndex);
            for (Photo photosItem : photosList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = PhotoRealmProxy.insert(realm, photosItem, cache);
                }
                photosOsList.addRow(cacheItemIndexphotos);
            }
        }

        RealmList<Video> videosList = ((AssetRealmProxyInterface) object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            for (Video videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = VideoRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndexvideos);
            }
        }

        RealmList<Signature> signaturesList = ((AssetRealmProxyInterface) object).realmGet$signatures();
        if (signaturesList != null) {
            OsList signaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.signaturesIndex);
            for (Signature signaturesItem : signaturesList) {
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    cacheItemIndexsignatures = SignatureRealmProxy.insert(realm, signaturesItem, cache);
                }
                signaturesOsList.addRow(cacheItemIndexsignatures);
            }
        }

        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.telvedex.sdk.model.Asset object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null &&
            ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.Asset.class);
        long tableNativePtr = table.getNativePtr();
        AssetColumnInfo columnInfo = (AssetColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Asset.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$assetId = ((AssetRealmProxyInterface) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex, false);
        }
        String realmGet$externalId = ((AssetRealmProxyInterface) object).realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, realmGet$externalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, rowIndex, false);
        }
        String realmGet$draftId = ((AssetRealmProxyInterface) object).realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdIndex, rowIndex, realmGet$draftId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.draftIdIndex, rowIndex, false);
        }
        Boolean realmGet$isCheckIn = ((AssetRealmProxyInterface) object).realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, realmGet$isCheckIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, false);
        }

        OsList coordinatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coordinatesIndex);
        RealmList<RealmArrayDouble> coordinatesList = ((AssetRealmProxyInterface) object).realmGet$coordinates();
        if (coordinatesList != null && coordinatesList.size() == coordinatesOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = coordinatesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayDouble coordinatesItem = coordinatesList.get(i);
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    cacheItemIndexcoordinates = RealmArrayDoubleRealmProxy.insertOrUpdate(realm, coordinatesItem, cache);
                }
                coordinatesOsList.setRow(i, cacheItemIndexcoordinates);
            }
        } else {
            coordinatesOsList.removeAll();
            if (coordinatesList != null) {
                for (RealmArrayDouble coordinatesItem : coordinatesList) {
                    Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                    if (cacheItemIndexcoordinates == null) {
                        cacheItemIndexcoordinates = RealmArrayDoubleRealmProxy.insertOrUpdate(realm, coordinatesItem, cache);
                    }
                    coordinatesOsList.addRow(cacheItemIndexcoordinates);
                }
            }
        }

        String realmGet$assetPdfFormJson = ((AssetRealmProxyInterface) object).realmGet$assetPdfFormJson();
        if (realmGet$assetPdfFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetPdfFormJsonIndex, rowIndex, realmGet$assetPdfFormJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetPdfFormJsonIndex, rowIndex, false);
        }
        String realmGet$assetFormJson = ((AssetRealmProxyInterface) object).realmGet$assetFormJson();
        if (realmGet$assetFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetFormJsonIndex, rowIndex, realmGet$assetFormJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetFormJsonIndex, rowIndex, false);
        }
        String realmGet$assetMappingDataJson = ((AssetRealmProxyInterface) object).realmGet$assetMappingDataJson();
        if (realmGet$assetMappingDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetMappingDataJsonIndex, rowIndex, realmGet$assetMappingDataJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetMappingDataJsonIndex, rowIndex, false);
        }
        String realmGet$assetExtendedJson = ((AssetRealmProxyInterface) object).realmGet$assetExtendedJson();
        if (realmGet$assetExtendedJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetExtendedJsonIndex, rowIndex, realmGet$assetExtendedJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetExtendedJsonIndex, rowIndex, false);
        }

        OsList emailSentToListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailSentToListIndex);
        RealmList<RealmArrayString> emailSentToListList = ((AssetRealmProxyInterface) object).realmGet$emailSentToList();
        if (emailSentToListList != null && emailSentToListList.size() == emailSentToListOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = emailSentToListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayString emailSentToListItem = emailSentToListList.get(i);
                Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                if (cacheItemIndexemailSentToList == null) {
                    cacheItemIndexemailSentToList = RealmArrayStringRealmProxy.insertOrUpdate(realm, emailSentToListItem, cache);
                }
                emailSentToListOsList.setRow(i, cacheItemIndexemailSentToList);
            }
        } else {
            emailSentToListOsList.removeAll();
            if (emailSentToListList != null) {
                for (RealmArrayString emailSentToListItem : emailSentToListList) {
                    Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                    if (cacheItemIndexemailSentToList == null) {
                        cacheItemIndexemailSentToList = RealmArrayStringRealmProxy.insertOrUpdate(realm, emailSentToListItem, cache);
                    }
                    emailSentToListOsList.addRow(cacheItemIndexemailSentToList);
                }
            }
        }

        OsList photosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.photosIndex);
        RealmList<Photo> photosList = ((AssetRealmProxyInterface) object).realmGet$photos();
        if (photosList != null && photosList.size() == photosOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = photosList.size();
            for (int i = 0; i < objectCount; i++) {
                Photo photosItem = photosList.get(i);
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = PhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                }
                photosOsList.setRow(i, cacheItemIndexphotos);
            }
        } else {
            photosOsList.removeAll();
            if (photosList != null) {
                for (Photo photosItem : photosList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = PhotoRealmProxy.insertOrUpdate(realm, photosItem, cache);
                    }
                    photosOsList.addRow(cacheItemIndexphotos);
                }
            }
        }

        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
        RealmList<Video> videosList = ((AssetRealmProxyInterface) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = videosList.size();
            for (int i = 0; i < objectCount; i++) {
                Video videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.setRow(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.removeAll();
            if (videosList != null) {
                for (Video videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }
        }

        OsList signaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.signaturesIndex);
        RealmList<Signature> signaturesList = ((AssetRealmProxyInterface) object).realmGet$signatures();
        if (signaturesList != null && signaturesList.size() == signaturesOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = signaturesList.size();
            for (int i = 0; i < objectCount; i++) {
                Signature signaturesItem = signaturesList.get(i);
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    cacheItemIndexsignatures = SignatureRealmProxy.insertOrUpdate(realm, signaturesItem, cache);
                }
                signaturesOsList.setRow(i, cacheItemIndexsignatures);
            }
        } else {
            signaturesOsList.removeAll();
            if (signaturesList != null) {
                for (Signature signaturesItem : signaturesList) {
                    Long cacheItemIndexsignatures = cache.get(signaturesItem);
                    if (cacheItemIndexsignatures == null) {
                        cacheItemIndexsignatures = SignatureRealmProxy.insertOrUpdate(realm, signaturesItem, cache);
                    }
                    signaturesOsList.addRow(cacheItemIndexsignatures);
                }
            }
        }

        return rowIndex;
    }

    public static com.telvedex.sdk.model.Asset createDetachedCopy(com.telvedex.sdk.model.Asset realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        com.telvedex.sdk.model.Asset unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.Asset();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.telvedex.sdk.model.Asset)cachedObject.object;
            }
            unmanagedObject = (com.telvedex.sdk.model.Asset)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        AssetRealmProxyInterface unmanagedCopy = (AssetRealmProxyInterface) unmanagedObject;
        AssetRealmProxyInterface realmSource = (AssetRealmProxyInterface) realmObject;

        // Deep copy of assetId
        unmanagedCopy.realmSet$assetId(realmSource.realmGet$assetId());

        // Deep copy of externalId
        unmanagedCopy.realmSet$externalId(realmSource.realmGet$externalId());

        // Deep copy of draftId
        unmanagedCopy.realmSet$draftId(realmSource.realmGet$draftId());

        // Deep copy of isCheckIn
        unmanagedCopy.realmSet$isCheckIn(realmSource.realmGet$isCheckIn());

        // Deep copy of coordinates
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$coordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedcoordinatesList = realmSource.realmGet$coordinates();
            RealmList<RealmArrayDouble> unmanagedcoordinatesList = new RealmList<RealmArrayDouble>();
            unmanagedCopy.realmSet$coordinates(unmanagedcoordinatesList);
            int nextDepth = currentDepth + 1;
            int size = managedcoordinatesList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayDouble item = RealmArrayDoubleRealmProxy.createDetachedCopy(managedcoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcoordinatesList.add(item);
            }
        }

        // Deep copy of assetPdfFormJson
        unmanagedCopy.realmSet$assetPdfFormJson(realmSource.realmGet$assetPdfFormJson());

        // Deep copy of assetFormJson
        unmanagedCopy.realmSet$assetFormJson(realmSource.realmGet$assetFormJson());

        // Deep copy of assetMappingDataJson
        unmanagedCopy.realmSet$assetMappingDataJson(realmSource.realmGet$assetMappingDataJson());

        // Deep copy of assetExtendedJson
        unmanagedCopy.realmSet$assetExtendedJson(realmSource.realmGet$assetExtendedJson());

        // Deep copy of emailSentToList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$emailSentToList(null);
        } else {
            RealmList<RealmArrayString> managedemailSentToListList = realmSource.realmGet$emailSentToList();
            RealmList<RealmArrayString> unmanagedemailSentToListList = new RealmList<RealmArrayString>();
            unmanagedCopy.realmSet$emailSentToList(unmanagedemailSentToListList);
            int nextDepth = currentDepth + 1;
            int size = managedemailSentToListList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayString item = RealmArrayStringRealmProxy.createDetachedCopy(managedemailSentToListList.get(i), nextDepth, maxDepth, cache);
                unmanagedemailSentToListList.add(item);
            }
        }

        // Deep copy of photos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$photos(null);
        } else {
            RealmList<Photo> managedphotosList = realmSource.realmGet$photos();
            RealmList<Photo> unmanagedphotosList = new RealmList<Photo>();
            unmanagedCopy.realmSet$photos(unmanagedphotosList);
            int nextDepth = currentDepth + 1;
            int size = managedphotosList.size();
            for (int i = 0; i < size; i++) {
                Photo item = PhotoRealmProxy.createDetachedCopy(managedphotosList.get(i), nextDepth, maxDepth, cache);
                unmanagedphotosList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$videos(null);
        } else {
            RealmList<Video> managedvideosList = realmSource.realmGet$videos();
            RealmList<Video> unmanagedvideosList = new RealmList<Video>();
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                Video item = VideoRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        // Deep copy of signatures
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$signatures(null);
        } else {
            RealmList<Signature> managedsignaturesList = realmSource.realmGet$signatures();
            RealmList<Signature> unmanagedsignaturesList = new RealmList<Signature>();
            unmanagedCopy.realmSet$signatures(unmanagedsignaturesList);
            int nextDepth = currentDepth + 1;
            int size = managedsignaturesList.size();
            for (int i = 0; i < size; i++) {
                Signature item = SignatureRealmProxy.createDetachedCopy(managedsignaturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsignaturesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Asset = proxy[");
        stringBuilder.append("{assetId:");
        stringBuilder.append(realmGet$assetId() != null ? realmGet$assetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalId:");
        stringBuilder.append(realmGet$externalId() != null ? realmGet$externalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftId:");
        stringBuilder.append(realmGet$draftId() != null ? realmGet$draftId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCheckIn:");
        stringBuilder.append(realmGet$isCheckIn() != null ? realmGet$isCheckIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coordinates:");
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$coordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetPdfFormJson:");
        stringBuilder.append(realmGet$assetPdfFormJson() != null ? realmGet$assetPdfFormJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetFormJson:");
        stringBuilder.append(realmGet$assetFormJson() != null ? realmGet$assetFormJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetMappingDataJson:");
        stringBuilder.append(realmGet$assetMappingDataJson() != null ? realmGet$assetMappingDataJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetExtendedJson:");
        stringBuilder.append(realmGet$assetExtendedJson() != null ? realmGet$assetExtendedJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailSentToList:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$emailSentToList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photos:");
        stringBuilder.append("RealmList<Photo>[").append(realmGet$photos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<Video>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatures:");
        stringBuilder.append("RealmList<Signature>[").append(realmGet$signatures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssetRealmProxy aAsset = (AssetRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAsset.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAsset.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAsset.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
