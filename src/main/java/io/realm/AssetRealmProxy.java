/*
 * Maps the Asset model onto a Realm table row: this proxy subclass routes every field read and
 * write through a per-instance ProxyState and the column indexes held in AssetColumnInfo, and it
 * wraps each linked list (coordinates, emails, photos, videos, signatures) in a RealmList that is
 * built on first use and then cached. Static helpers build the expected object schema, copy an
 * unmanaged Asset graph into a Realm (copyOrUpdate, then copy), write one straight into native
 * table rows (insert, insertOrUpdate), and make a depth-limited unmanaged copy
 * (createDetachedCopy). Each helper threads a caller-supplied cache map through itself and the
 * child helpers, so an object met again reuses its copy or row instead of making another. A proxy
 * takes its column info, realm and row from the thread-local BaseRealm.objectContext while it is
 * constructed, so that context has to be filled before an instance is built.
 */
package io.realm;

import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Video;

import io.realm.internal.ColumnInfo;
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

/**
 * Overrides the Asset model's accessors so values live in a table row rather than in Java fields.
 * Implementing bh matters because the static helpers cast every Asset they receive, plain or
 * proxy, to bh to call realmGet$ and realmSet$; an Asset that does not implement bh makes those
 * casts throw ClassCastException.
 */
public class AssetRealmProxy extends com.telvedex.sdk.model.Asset
    implements RealmObjectProxy, bh {

    /**
     * Holds the column index of each of the thirteen persisted Asset fields. Accessors reach
     * columns only through these indexes, so a new field needs an index here, a line in the
     * constructor and in the copy override, a FIELD_NAMES entry and a buildSchemaInfo entry, all
     * with the same name string.
     */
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

        /**
         * Resolves all thirteen indexes once for the given schema. The name strings passed here
         * are the only link between a Java field and its column, so each must equal the string
         * used for that field in buildSchemaInfo and FIELD_NAMES; a rename has to touch all three
         * places.
         */
        AssetColumnInfo(OsSchemaInfo schemaInfo) {
            // Thirteen is the number of index fields assigned below; change it together with them.
            super(13);
            // The "Asset" string must match both getSimpleTableName and the name given to the
            // schema builder, or the indexes are taken from a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Asset");
            this.assetIdIndex = a("assetId", objectSchemaInfo);
            this.externalIdIndex = a("externalId", objectSchemaInfo);
            this.draftIdIndex = a("draftId", objectSchemaInfo);
            this.isCheckInIndex = a("isCheckIn", objectSchemaInfo);
            this.coordinatesIndex = a("coordinates", objectSchemaInfo);
            this.assetPdfFormJsonIndex = a("assetPdfFormJson", objectSchemaInfo);
            this.assetFormJsonIndex = a("assetFormJson", objectSchemaInfo);
            this.assetMappingDataJsonIndex = a("assetMappingDataJson", objectSchemaInfo);
            this.assetExtendedJsonIndex = a("assetExtendedJson", objectSchemaInfo);
            this.emailSentToListIndex = a("emailSentToList", objectSchemaInfo);
            this.photosIndex = a("photos", objectSchemaInfo);
            this.videosIndex = a("videos", objectSchemaInfo);
            this.signaturesIndex = a("signatures", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst, so dst ends up with exactly src's column layout.
         * Both arguments are cast to AssetColumnInfo, so another ColumnInfo subclass throws
         * ClassCastException; an index field added to the class but left out here keeps dst's old
         * value.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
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

    /**
     * Set once by realm$injectObjectContext from the thread context; every accessor reads its
     * column index from here, so it must be set before any getter or setter runs.
     */
    private AssetColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the constructor calls that method, so a
     * constructed proxy always has a non-null state.
     */
    private ProxyState<com.telvedex.sdk.model.Asset> proxyState;
    /**
     * List caches, one for each list field: each stays null until its getter first runs and
     * afterwards the same RealmList instance is returned on every call. The setters write through
     * the table and never reset these fields.
     */
    private RealmList<RealmArrayDouble> coordinatesRealmList;
    private RealmList<RealmArrayString> emailSentToListRealmList;
    private RealmList<Photo> photosRealmList;
    private RealmList<Video> videosRealmList;
    private RealmList<Signature> signaturesRealmList;

    /**
     * The thirteen field names in schema order. The list is wrapped unmodifiable, so an add or
     * remove on it throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Capacity 13 fits the names below exactly; their order follows AssetColumnInfo and
        // buildSchemaInfo.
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

    /**
     * Injection has to come first: it creates proxyState, and the g() call on the next line would
     * otherwise hit a null field.
     */
    AssetRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Copies the thread-local object context into this instance: column info, a fresh ProxyState,
     * and the context's realm, row, default-value flag and exclude-field list.
     */
    @Override
    public void realm$injectObjectContext() {
        // The null guard makes injection happen once per instance; later calls keep the state set
        // up the first time.
        if (proxyState == null) {
            // Everything this proxy later reads comes from this one thread-local context, filled
            // by whoever created the object on the current thread.
            final BaseRealm.RealmObjectContext realmThreadContext =
                BaseRealm.objectContext.get();
            // The cast throws ClassCastException if the context holds column info for another
            // class.
            columnInfo = (AssetColumnInfo) realmThreadContext.getColumnInfo();
            proxyState = new ProxyState<com.telvedex.sdk.model.Asset>(this);
            // The realm, the row, the accept-default-value flag and the exclude-field list from
            // the context go into the new ProxyState through overloads of a(), in this order.
            proxyState.a(realmThreadContext.getRealm());
            proxyState.a(realmThreadContext.getRow());
            proxyState.a(realmThreadContext.getAcceptDefaultValue());
            proxyState.a(realmThreadContext.getExcludeFields());
        }
    }

    /**
     * Reads assetId from this proxy's row at columnInfo.assetIdIndex through l(), after the e()
     * call on the realm that every getter makes first.
     */
    @Override
    public String realmGet$assetId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.assetIdIndex);
    }

    /**
     * Writes assetId by one of two paths. When proxyState.f() is true the write goes through the
     * row's table, using the row index from row.c() and a trailing true argument, unless c() is
     * false, in which case the value is dropped with no error. Otherwise e() is called on the
     * realm and the write is made on the row itself.
     */
    @Override
    public void realmSet$assetId(String value) {
        // The return at the end of this branch keeps the ordinary path below from also running, so
        // one call makes at most one write.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // null and non-null take different table overloads: the null call passes no value, and
            // the other passes the string between the row index and the flag.
            if (value == null) {
                row.b().a(columnInfo.assetIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.assetIdIndex, row.c(), value, true);
            }
            return;
        }

        // Same e() call the getters make, placed before the row is touched.
        proxyState.a().e();
        // On the ordinary path null goes to the row's c(), and any string, including an empty one,
        // goes to a().
        if (value == null) {
            proxyState.b().c(columnInfo.assetIdIndex);
        } else {
            proxyState.b().a(columnInfo.assetIdIndex, value);
        }
    }

    /**
     * Same read as realmGet$assetId, against the externalId column.
     */
    @Override
    public String realmGet$externalId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.externalIdIndex);
    }

    /**
     * Same two-path write as realmSet$assetId, aimed at externalIdIndex; under f() a false c()
     * discards the value silently.
     */
    @Override
    public void realmSet$externalId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.externalIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.externalIdIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.externalIdIndex);
        } else {
            proxyState.b().a(columnInfo.externalIdIndex, value);
        }
    }

    /**
     * Same read as realmGet$assetId, against the draftId column.
     */
    @Override
    public String realmGet$draftId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.draftIdIndex);
    }

    /**
     * Same two-path write as realmSet$assetId, aimed at draftIdIndex.
     */
    @Override
    public void realmSet$draftId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.draftIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.draftIdIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.draftIdIndex);
        } else {
            proxyState.b().a(columnInfo.draftIdIndex, value);
        }
    }

    /**
     * Returns a nullable Boolean: when b() reports true for the isCheckIn column the result is
     * null, otherwise the value comes from h() and is boxed by Java autoboxing.
     */
    @Override
    public Boolean realmGet$isCheckIn() {
        proxyState.a().e();
        return proxyState.b().b(columnInfo.isCheckInIndex) ? null : proxyState.b().h(columnInfo.isCheckInIndex);
    }

    /**
     * Same two-path shape as the string setters; null is routed to the calls that take no value,
     * so no null Boolean is passed on as a value.
     */
    @Override
    public void realmSet$isCheckIn(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.isCheckInIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.isCheckInIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.isCheckInIndex);
        } else {
            proxyState.b().a(columnInfo.isCheckInIndex, value);
        }
    }

    /**
     * Builds the coordinates RealmList once from the OsList that d() returns for the column, bound
     * to the proxy's realm, and returns that same instance on every later call. A caller holding
     * the list sees later changes because it wraps the stored list rather than a snapshot.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmArrayDouble> realmGet$coordinates() {
        // The e() call runs even on a cache hit, so the cached list is never handed back without
        // it.
        proxyState.a().e();
        // use the cached value if available
        if (coordinatesRealmList != null) {
            return coordinatesRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.coordinatesIndex);
            coordinatesRealmList = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, osList, proxyState.a());
            return coordinatesRealmList;
        }
    }

    /**
     * Replaces the coordinates list. Unlike the string setters, the f() branch does not return
     * after its checks: it may swap value for a copied list and then falls through to the same
     * write below.
     */
    @Override
    public void realmSet$coordinates(RealmList rawValue) {
        RealmList<RealmArrayDouble> value = rawValue;
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // Under f() a list whose literal field name is in the proxyState.d() collection is
            // skipped entirely; the string must match the FIELD_NAMES entry.
            if (proxyState.d().contains("coordinates")) {
                return;
            }
            // An unmanaged incoming list is rebuilt item by item: null and already managed items
            // are kept as they are, and others are replaced by the result of realm.copyToRealm, so
            // the write below refers to objects stored in the realm. The cast of proxyState.a() to
            // Realm throws ClassCastException for any other BaseRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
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

        proxyState.a().e();
        // The stored list is fetched fresh from the row here, not from the coordinatesRealmList
        // cache.
        OsList osList = proxyState.b().d(columnInfo.coordinatesIndex);
        // Equal length sets each slot i through b(i, row) and keeps the list's length; otherwise
        // b() is called with no arguments and each row index is passed to b(row) in order.
        // Example: a stored list of 3 and a new list of 3 take the first path, a new list of 2
        // takes the second, and a null value reaches only the b() call.
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                // proxyState.a(linkedObject) runs before each element is cast to RealmObjectProxy.
                // The value written is that element's realmGet$proxyState().b().c(), the same row
                // index insert returns for an object already in the realm.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Also reached when value is null, in which case nothing is added after this call.
            osList.b();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmArrayDouble linkedObject = value.get(i);
                    proxyState.a(linkedObject);
                    osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
                }
            }
        }
    }

    /**
     * Same read as realmGet$assetId, against the assetPdfFormJson column; the stored text is
     * returned as it is.
     */
    @Override
    public String realmGet$assetPdfFormJson() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.assetPdfFormJsonIndex);
    }

    /**
     * Same two-path write as realmSet$assetId, aimed at assetPdfFormJsonIndex.
     */
    @Override
    public void realmSet$assetPdfFormJson(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.assetPdfFormJsonIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.assetPdfFormJsonIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.assetPdfFormJsonIndex);
        } else {
            proxyState.b().a(columnInfo.assetPdfFormJsonIndex, value);
        }
    }

    /**
     * Same read as realmGet$assetId, against the assetFormJson column.
     */
    @Override
    public String realmGet$assetFormJson() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.assetFormJsonIndex);
    }

    /**
     * Same two-path write as realmSet$assetId, aimed at assetFormJsonIndex.
     */
    @Override
    public void realmSet$assetFormJson(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.assetFormJsonIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.assetFormJsonIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.assetFormJsonIndex);
        } else {
            proxyState.b().a(columnInfo.assetFormJsonIndex, value);
        }
    }

    /**
     * Same read as realmGet$assetId, against the assetMappingDataJson column.
     */
    @Override
    public String realmGet$assetMappingDataJson() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.assetMappingDataJsonIndex);
    }

    /**
     * Same two-path write as realmSet$assetId, aimed at assetMappingDataJsonIndex.
     */
    @Override
    public void realmSet$assetMappingDataJson(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.assetMappingDataJsonIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.assetMappingDataJsonIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.assetMappingDataJsonIndex);
        } else {
            proxyState.b().a(columnInfo.assetMappingDataJsonIndex, value);
        }
    }

    /**
     * Same read as realmGet$assetId, against the assetExtendedJson column.
     */
    @Override
    public String realmGet$assetExtendedJson() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.assetExtendedJsonIndex);
    }

    /**
     * Same two-path write as realmSet$assetId, aimed at assetExtendedJsonIndex.
     */
    @Override
    public void realmSet$assetExtendedJson(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.assetExtendedJsonIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.assetExtendedJsonIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.assetExtendedJsonIndex);
        } else {
            proxyState.b().a(columnInfo.assetExtendedJsonIndex, value);
        }
    }

    /**
     * Same build-once cache as realmGet$coordinates, for RealmArrayString elements in the
     * emailSentToList column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmArrayString> realmGet$emailSentToList() {
        proxyState.a().e();
        // use the cached value if available
        if (emailSentToListRealmList != null) {
            return emailSentToListRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.emailSentToListIndex);
            emailSentToListRealmList = new RealmList<RealmArrayString>(RealmArrayString.class, osList, proxyState.a());
            return emailSentToListRealmList;
        }
    }

    /**
     * Same flow as realmSet$coordinates: under f() the list is skipped if "emailSentToList" is in
     * d(), unmanaged items are copied into the realm, and then the stored list is overwritten in
     * place or rebuilt depending on its length.
     */
    @Override
    public void realmSet$emailSentToList(RealmList rawValue) {
        RealmList<RealmArrayString> value = rawValue;
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("emailSentToList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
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

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.emailSentToListIndex);
        // Example: stored 4 entries, new list of 4, so slots 0 to 3 are overwritten; a new list of
        // 5 goes to the b() call and is then appended in order.
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmArrayString linkedObject = value.get(i);
                    proxyState.a(linkedObject);
                    osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
                }
            }
        }
    }

    /**
     * Same build-once cache as realmGet$coordinates, for Photo elements in the photos column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Photo> realmGet$photos() {
        proxyState.a().e();
        // use the cached value if available
        if (photosRealmList != null) {
            return photosRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.photosIndex);
            photosRealmList = new RealmList<Photo>(Photo.class, osList, proxyState.a());
            return photosRealmList;
        }
    }

    /**
     * Same flow as realmSet$coordinates for the photos column; the excluded-field check uses the
     * literal "photos".
     */
    @Override
    public void realmSet$photos(RealmList rawValue) {
        RealmList<Photo> value = rawValue;
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("photos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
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

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.photosIndex);
        // Element order is kept on both paths: index i of value becomes index i of the stored
        // list.
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Photo linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    Photo linkedObject = value.get(i);
                    proxyState.a(linkedObject);
                    osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
                }
            }
        }
    }

    /**
     * Same build-once cache as realmGet$coordinates, for Video elements in the videos column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Video> realmGet$videos() {
        proxyState.a().e();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.videosIndex);
            videosRealmList = new RealmList<Video>(Video.class, osList, proxyState.a());
            return videosRealmList;
        }
    }

    /**
     * Same flow as realmSet$coordinates for the videos column; under f(), an unmanaged Video is
     * replaced by the result of realm.copyToRealm before linking.
     */
    @Override
    public void realmSet$videos(RealmList rawValue) {
        RealmList<Video> value = rawValue;
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("videos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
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

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.videosIndex);
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Video linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    Video linkedObject = value.get(i);
                    proxyState.a(linkedObject);
                    osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
                }
            }
        }
    }

    /**
     * Same build-once cache as realmGet$coordinates, for Signature elements in the signatures
     * column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Signature> realmGet$signatures() {
        proxyState.a().e();
        // use the cached value if available
        if (signaturesRealmList != null) {
            return signaturesRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.signaturesIndex);
            signaturesRealmList = new RealmList<Signature>(Signature.class, osList, proxyState.a());
            return signaturesRealmList;
        }
    }

    /**
     * Same flow as realmSet$coordinates for the signatures column; elements that are not
     * RealmObjectProxy instances by the time of the cast throw ClassCastException.
     */
    @Override
    public void realmSet$signatures(RealmList rawValue) {
        RealmList<Signature> value = rawValue;
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("signatures")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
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

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.signaturesIndex);
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are overwritten element by element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Signature linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    Signature linkedObject = value.get(i);
                    proxyState.a(linkedObject);
                    osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
                }
            }
        }
    }

    /**
     * Declares the expected Asset schema: nine scalar properties and five list properties, in the
     * same order as AssetColumnInfo and FIELD_NAMES.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        // 13 equals the number of property entries added below; keep it in step when adding or
        // removing one.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Asset", 13, 0);
        builder.a("assetId", RealmFieldType.STRING, false, false, false);
        builder.a("externalId", RealmFieldType.STRING, false, false, false);
        builder.a("draftId", RealmFieldType.STRING, false, false, false);
        builder.a("isCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        // A list property names its element table by string, "RealmArrayDouble" here, so renaming
        // a linked table means changing this string too.
        builder.a("coordinates", RealmFieldType.LIST, "RealmArrayDouble");
        builder.a("assetPdfFormJson", RealmFieldType.STRING, false, false, false);
        builder.a("assetFormJson", RealmFieldType.STRING, false, false, false);
        builder.a("assetMappingDataJson", RealmFieldType.STRING, false, false, false);
        builder.a("assetExtendedJson", RealmFieldType.STRING, false, false, false);
        builder.a("emailSentToList", RealmFieldType.LIST, "RealmArrayString");
        builder.a("photos", RealmFieldType.LIST, "Photo");
        builder.a("videos", RealmFieldType.LIST, "Video");
        builder.a("signatures", RealmFieldType.LIST, "Signature");
        return builder.a();
    }

    /**
     * Built once when the class initializes; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = buildSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new AssetColumnInfo, resolving all thirteen indexes against the given
     * schema.
     */
    public static AssetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in AssetColumnInfo and buildSchemaInfo.
     */
    public static String getSimpleTableName() {
        return "Asset";
    }

    /**
     * Returns an Asset managed by realm. An object already bound to a realm is checked first: a
     * differing c_3 on the two realms throws IllegalArgumentException, and an equal h() string
     * means it already belongs here and is returned unchanged. Otherwise a cache hit is returned,
     * and anything else is copied. update is not used for the Asset itself; it is only passed on
     * to the child copies.
     */
    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.Asset copyOrUpdate(Realm realm, com.telvedex.sdk.model.Asset object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().a();
                // This check runs before the h() comparison, so an object from a realm with a
                // different c_3 is rejected even when the h() strings match.
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadContext = BaseRealm.objectContext.get();
        // Looks the source up in the shared cache, so an Asset already copied during this call
        // chain returns its first copy instead of making a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Asset) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed Asset, then copies scalars through the bh setters and rebuilds each
     * non-null list, reusing cached children and copying the rest through each child's own helper.
     */
    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.Asset copy(Realm realm, com.telvedex.sdk.model.Asset newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Asset) cachedRealmObject;
        }

        // Created with false and an empty exclude list, so every field is then filled by the
        // setters below.
        com.telvedex.sdk.model.Asset realmObject = realm.createObjectInternal(com.telvedex.sdk.model.Asset.class, false, Collections.<String>emptyList());
        // The cache entry is stored before any field is copied, so a child graph that leads back
        // to this same source resolves to the new object instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Both casts require the objects to implement bh; a plain Asset without it throws
        // ClassCastException here.
        bh realmObjectSource = (bh) newObject;
        bh realmObjectCopy = (bh) realmObject;

        realmObjectCopy.realmSet$assetId(realmObjectSource.realmGet$assetId());
        realmObjectCopy.realmSet$externalId(realmObjectSource.realmGet$externalId());
        realmObjectCopy.realmSet$draftId(realmObjectSource.realmGet$draftId());
        realmObjectCopy.realmSet$isCheckIn(realmObjectSource.realmGet$isCheckIn());

        RealmList<RealmArrayDouble> coordinatesList = realmObjectSource.realmGet$coordinates();
        // A null source list leaves the copy's list as created; a non-null one, even empty, is
        // cleared and refilled.
        if (coordinatesList != null) {
            RealmList<RealmArrayDouble> coordinatesRealmList = realmObjectCopy.realmGet$coordinates();
            // Clearing first means the result holds exactly the source's items, in source order,
            // with nothing left from before.
            coordinatesRealmList.clear();
            for (int i = 0; i < coordinatesList.size(); i++) {
                RealmArrayDouble coordinatesItem = coordinatesList.get(i);
                // A child already copied in this call chain is reused, so one item listed twice
                // links the same managed object twice.
                RealmArrayDouble cachecoordinates = (RealmArrayDouble) cache.get(coordinatesItem);
                if (cachecoordinates != null) {
                    coordinatesRealmList.add(cachecoordinates);
                } else {
                    // Items not yet in the cache go to as.a with the same realm, update flag and
                    // cache, and whatever it returns is appended.
                    coordinatesRealmList.add(as.a(realm, coordinatesItem, update, cache));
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
                    // Uncached RealmArrayString items go to au.a the same way.
                    emailSentToListRealmList.add(au.a(realm, emailSentToListItem, update, cache));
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
                    // Uncached Photo items go to aq.a the same way.
                    photosRealmList.add(aq.a(realm, photosItem, update, cache));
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
                    // Videos are copied through VideoRealmProxy.copyOrUpdate, which gets the same
                    // realm, update flag and cache.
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
                    // Uncached Signature items go to bc.a the same way.
                    signaturesRealmList.add(bc.a(realm, signaturesItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes an Asset straight into a new table row through native setters and returns its row
     * index. An object already bound to this realm, judged by an equal h() string, is not written;
     * its existing row index is returned instead.
     */
    public static long insert(Realm realm, com.telvedex.sdk.model.Asset object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null &&
            ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        // The table, its native pointer and the column info are fetched once and reused for every
        // field write below.
        Table table = realm.getTable(com.telvedex.sdk.model.Asset.class);
        long tableNativePtr = table.getNativePtr();
        AssetColumnInfo columnInfo = (AssetColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Asset.class);
        // A fresh row is created for every Asset that gets past the check above; no existing row
        // is looked up first.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the lists are written, so children that lead back to this
        // Asset link to this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$assetId = ((bh) object).realmGet$assetId();
        // A null scalar is skipped, leaving the new row's column as it was created; insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId, false);
        }
        String realmGet$externalId = ((bh) object).realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, realmGet$externalId, false);
        }
        String realmGet$draftId = ((bh) object).realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdIndex, rowIndex, realmGet$draftId, false);
        }
        Boolean realmGet$isCheckIn = ((bh) object).realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, realmGet$isCheckIn, false);
        }

        RealmList<RealmArrayDouble> coordinatesList = ((bh) object).realmGet$coordinates();
        // A null list is skipped; a non-null one gets each element's row index appended in source
        // order.
        if (coordinatesList != null) {
            // The OsList is built from table.f(rowIndex) and the column index, which ties it to
            // this row's coordinates column.
            OsList coordinatesOsList = new OsList(table.f(rowIndex), columnInfo.coordinatesIndex);
            for (RealmArrayDouble coordinatesItem : coordinatesList) {
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    // A child not yet in the cache goes to as.a(realm, item, cache), whose
                    // returned long becomes its row index and is stored in the Long local by
                    // boxing.
                    cacheItemIndexcoordinates = as.a(realm, coordinatesItem, cache);
                }
                coordinatesOsList.b(cacheItemIndexcoordinates);
            }
        }

        String realmGet$assetPdfFormJson = ((bh) object).realmGet$assetPdfFormJson();
        if (realmGet$assetPdfFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetPdfFormJsonIndex, rowIndex, realmGet$assetPdfFormJson, false);
        }
        String realmGet$assetFormJson = ((bh) object).realmGet$assetFormJson();
        if (realmGet$assetFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetFormJsonIndex, rowIndex, realmGet$assetFormJson, false);
        }
        String realmGet$assetMappingDataJson = ((bh) object).realmGet$assetMappingDataJson();
        if (realmGet$assetMappingDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetMappingDataJsonIndex, rowIndex, realmGet$assetMappingDataJson, false);
        }
        String realmGet$assetExtendedJson = ((bh) object).realmGet$assetExtendedJson();
        if (realmGet$assetExtendedJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetExtendedJsonIndex, rowIndex, realmGet$assetExtendedJson, false);
        }

        RealmList<RealmArrayString> emailSentToListList = ((bh) object).realmGet$emailSentToList();
        if (emailSentToListList != null) {
            OsList emailSentToListOsList = new OsList(table.f(rowIndex), columnInfo.emailSentToListIndex);
            for (RealmArrayString emailSentToListItem : emailSentToListList) {
                Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                if (cacheItemIndexemailSentToList == null) {
                    cacheItemIndexemailSentToList = au.a(realm, emailSentToListItem, cache);
                }
                emailSentToListOsList.b(cacheItemIndexemailSentToList);
            }
        }

        RealmList<Photo> photosList = ((bh) object).realmGet$photos();
        if (photosList != null) {
            OsList photosOsList = new OsList(table.f(rowIndex), columnInfo.photosIndex);
            for (Photo photosItem : photosList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = aq.a(realm, photosItem, cache);
                }
                photosOsList.b(cacheItemIndexphotos);
            }
        }

        RealmList<Video> videosList = ((bh) object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.f(rowIndex), columnInfo.videosIndex);
            for (Video videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    // Videos not yet written are inserted through VideoRealmProxy.insert with the
                    // same cache, so a Video shared by several assets gets one row.
                    cacheItemIndexvideos = VideoRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.b(cacheItemIndexvideos);
            }
        }

        RealmList<Signature> signaturesList = ((bh) object).realmGet$signatures();
        if (signaturesList != null) {
            OsList signaturesOsList = new OsList(table.f(rowIndex), columnInfo.signaturesIndex);
            for (Signature signaturesItem : signaturesList) {
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    cacheItemIndexsignatures = bc.a(realm, signaturesItem, cache);
                }
                signaturesOsList.b(cacheItemIndexsignatures);
            }
        }

        return rowIndex;
    }

    /**
     * Like insert, but every scalar is written, nulls included, and every list is rewritten even
     * when the source list is null. Children go through their own b() helpers or
     * VideoRealmProxy.insertOrUpdate, not the insert variants.
     */
    public static long insertOrUpdate(Realm realm, com.telvedex.sdk.model.Asset object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null &&
            ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.Asset.class);
        long tableNativePtr = table.getNativePtr();
        AssetColumnInfo columnInfo = (AssetColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Asset.class);
        // This also creates a new row for each call; it does not look up an existing row by any
        // key.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$assetId = ((bh) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId, false);
        } else {
            // nativeSetNull makes a null field explicit in the row instead of leaving the column
            // as created.
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex, false);
        }
        String realmGet$externalId = ((bh) object).realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, realmGet$externalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, rowIndex, false);
        }
        String realmGet$draftId = ((bh) object).realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdIndex, rowIndex, realmGet$draftId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.draftIdIndex, rowIndex, false);
        }
        Boolean realmGet$isCheckIn = ((bh) object).realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, realmGet$isCheckIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, false);
        }

        // The OsList is made before the source list is read, so the length comparison below has
        // something to compare against even when the source is null.
        OsList coordinatesOsList = new OsList(table.f(rowIndex), columnInfo.coordinatesIndex);
        RealmList<RealmArrayDouble> coordinatesList = ((bh) object).realmGet$coordinates();
        // Equal lengths overwrite slot by slot; otherwise b() is called and the items are
        // appended. Example: source of 0 against a stored list of 0 takes the first path and
        // writes nothing; a null source takes the second path and adds nothing.
        if (coordinatesList != null && coordinatesList.size() == coordinatesOsList.c()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = coordinatesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayDouble coordinatesItem = coordinatesList.get(i);
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    // Uncached items go through as.b, not as.a as in insert.
                    cacheItemIndexcoordinates = as.b(realm, coordinatesItem, cache);
                }
                coordinatesOsList.b(i, cacheItemIndexcoordinates);
            }
        } else {
            coordinatesOsList.b();
            if (coordinatesList != null) {
                for (RealmArrayDouble coordinatesItem : coordinatesList) {
                    Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                    if (cacheItemIndexcoordinates == null) {
                        cacheItemIndexcoordinates = as.b(realm, coordinatesItem, cache);
                    }
                    coordinatesOsList.b(cacheItemIndexcoordinates);
                }
            }
        }

        String realmGet$assetPdfFormJson = ((bh) object).realmGet$assetPdfFormJson();
        if (realmGet$assetPdfFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetPdfFormJsonIndex, rowIndex, realmGet$assetPdfFormJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetPdfFormJsonIndex, rowIndex, false);
        }
        String realmGet$assetFormJson = ((bh) object).realmGet$assetFormJson();
        if (realmGet$assetFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetFormJsonIndex, rowIndex, realmGet$assetFormJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetFormJsonIndex, rowIndex, false);
        }
        String realmGet$assetMappingDataJson = ((bh) object).realmGet$assetMappingDataJson();
        if (realmGet$assetMappingDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetMappingDataJsonIndex, rowIndex, realmGet$assetMappingDataJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetMappingDataJsonIndex, rowIndex, false);
        }
        String realmGet$assetExtendedJson = ((bh) object).realmGet$assetExtendedJson();
        if (realmGet$assetExtendedJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetExtendedJsonIndex, rowIndex, realmGet$assetExtendedJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetExtendedJsonIndex, rowIndex, false);
        }

        OsList emailSentToListOsList = new OsList(table.f(rowIndex), columnInfo.emailSentToListIndex);
        RealmList<RealmArrayString> emailSentToListList = ((bh) object).realmGet$emailSentToList();
        if (emailSentToListList != null && emailSentToListList.size() == emailSentToListOsList.c()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = emailSentToListList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayString emailSentToListItem = emailSentToListList.get(i);
                Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                if (cacheItemIndexemailSentToList == null) {
                    // Uncached RealmArrayString items go through au.b here.
                    cacheItemIndexemailSentToList = au.b(realm, emailSentToListItem, cache);
                }
                emailSentToListOsList.b(i, cacheItemIndexemailSentToList);
            }
        } else {
            emailSentToListOsList.b();
            if (emailSentToListList != null) {
                for (RealmArrayString emailSentToListItem : emailSentToListList) {
                    Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                    if (cacheItemIndexemailSentToList == null) {
                        cacheItemIndexemailSentToList = au.b(realm, emailSentToListItem, cache);
                    }
                    emailSentToListOsList.b(cacheItemIndexemailSentToList);
                }
            }
        }

        OsList photosOsList = new OsList(table.f(rowIndex), columnInfo.photosIndex);
        RealmList<Photo> photosList = ((bh) object).realmGet$photos();
        if (photosList != null && photosList.size() == photosOsList.c()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = photosList.size();
            for (int i = 0; i < objectCount; i++) {
                Photo photosItem = photosList.get(i);
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    // Uncached Photo items go through aq.b here.
                    cacheItemIndexphotos = aq.b(realm, photosItem, cache);
                }
                photosOsList.b(i, cacheItemIndexphotos);
            }
        } else {
            photosOsList.b();
            if (photosList != null) {
                for (Photo photosItem : photosList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = aq.b(realm, photosItem, cache);
                    }
                    photosOsList.b(cacheItemIndexphotos);
                }
            }
        }

        OsList videosOsList = new OsList(table.f(rowIndex), columnInfo.videosIndex);
        RealmList<Video> videosList = ((bh) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.c()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = videosList.size();
            for (int i = 0; i < objectCount; i++) {
                Video videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    // Videos recurse into VideoRealmProxy.insertOrUpdate with the shared cache.
                    cacheItemIndexvideos = VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.b(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.b();
            if (videosList != null) {
                for (Video videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.b(cacheItemIndexvideos);
                }
            }
        }

        OsList signaturesOsList = new OsList(table.f(rowIndex), columnInfo.signaturesIndex);
        RealmList<Signature> signaturesList = ((bh) object).realmGet$signatures();
        if (signaturesList != null && signaturesList.size() == signaturesOsList.c()) {
            // Lists of equal length are overwritten element by element.
            int objectCount = signaturesList.size();
            for (int i = 0; i < objectCount; i++) {
                Signature signaturesItem = signaturesList.get(i);
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    // Uncached Signature items go through bc.b here.
                    cacheItemIndexsignatures = bc.b(realm, signaturesItem, cache);
                }
                signaturesOsList.b(i, cacheItemIndexsignatures);
            }
        } else {
            signaturesOsList.b();
            if (signaturesList != null) {
                for (Signature signaturesItem : signaturesList) {
                    Long cacheItemIndexsignatures = cache.get(signaturesItem);
                    if (cacheItemIndexsignatures == null) {
                        cacheItemIndexsignatures = bc.b(realm, signaturesItem, cache);
                    }
                    signaturesOsList.b(cacheItemIndexsignatures);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Builds an unmanaged Asset from a managed one, copying at most maxDepth levels of links. The
     * result is a plain Asset, so the realmSet$ calls on it run the model class's own setters, not
     * this proxy's overrides.
     */
    public static com.telvedex.sdk.model.Asset createDetachedCopy(com.telvedex.sdk.model.Asset realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        com.telvedex.sdk.model.Asset unmanagedObject;
        // Past the depth limit, or for a null source, the result is null; a list element that hits
        // this limit is therefore added as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the depth at which each source was last copied. A hit at the same or a
        // deeper level returns the earlier copy; a hit at a shallower level refills the same
        // object with more links. Example: with maxDepth 2, an asset first met at depth 2 gets
        // null lists; met again at depth 1 it has cached depth 2, so it is refilled and its lists
        // are built with children at depth 2.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.Asset();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.Asset)cachedObject.b;
            }
            unmanagedObject = (com.telvedex.sdk.model.Asset)cachedObject.b;
            // The shallower depth is recorded before refilling, so later hits compare against it.
            cachedObject.a = currentDepth;
        }

        // The source is read through bh, so both objects have to implement it.
        bh unmanagedCopy = (bh) unmanagedObject;
        bh realmSource = (bh) realmObject;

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
            // At the last allowed level scalar fields are still copied but every list is set to
            // null rather than empty, so null here means "not loaded", not "no items".
            unmanagedCopy.realmSet$coordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedcoordinatesList = realmSource.realmGet$coordinates();
            // A new unmanaged list is attached to the copy and then filled; each element is
            // detached one level deeper.
            RealmList<RealmArrayDouble> unmanagedcoordinatesList = new RealmList<RealmArrayDouble>();
            unmanagedCopy.realmSet$coordinates(unmanagedcoordinatesList);
            int nextDepth = currentDepth + 1;
            int size = managedcoordinatesList.size();
            for (int i = 0; i < size; i++) {
                // as.a receives the element with nextDepth, maxDepth and the shared cache; its
                // result is added as it is, null included.
                RealmArrayDouble item = as.a(managedcoordinatesList.get(i), nextDepth, maxDepth, cache);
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
                RealmArrayString item = au.a(managedemailSentToListList.get(i), nextDepth, maxDepth, cache);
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
                // Photos are detached through aq.a one level deeper, in source order.
                Photo item = aq.a(managedphotosList.get(i), nextDepth, maxDepth, cache);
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
                // Videos are detached through VideoRealmProxy.createDetachedCopy with the shared
                // depth cache.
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
                // Signatures are detached through bc.a one level deeper.
                Signature item = bc.a(managedsignaturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsignaturesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Renders the Asset as "Asset = proxy[{field:value},...]" with scalar values inline and each
     * list shown only as its type and size, for example {photos:RealmList<Photo>[2]}. An object
     * that fails RealmObject.isValid returns the fixed text "Invalid object" and reads no fields.
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Asset = proxy[");
        stringBuilder.append("{assetId:");
        // The getter is called twice per field, once for the null test and once for the value.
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
        // Only the size is shown, so no element of the list is read or printed.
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

    /**
     * Returns the state set up during construction; the static helpers use it to reach this
     * object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the three values equals compares: the realm's h() string, the table name and the row
     * index, mixed with the usual 17 and 31 multipliers, so two proxies for the same row in the
     * same realm hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().getName();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. Example: row
        // 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their realm's h() strings, table names and row indexes all match;
     * field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain Asset or any other subclass never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        AssetRealmProxy aAsset = (AssetRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aAsset.proxyState.a().h();
        // A null h() on both sides counts as a match; a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().getName();
        String otherTableName = aAsset.proxyState.b().b().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compares row indexes last, after the realm and table checks have passed.
        if (proxyState.b().c() != aAsset.proxyState.b().c()) return false;

        return true;
    }

}
