/*
 * Gives UploadTransaction its Realm-backed storage. This subclass overrides each persisted
 * property with realmGet$ and realmSet$ accessors that work through proxyState and the column
 * indexes held in UploadTransactionColumnInfo. It also adds static helpers that copy objects into
 * a realm (copyOrUpdate, then copy), write them as raw rows (insert, insertOrUpdate), detach
 * managed objects into plain ones (createDetachedCopy) and describe the 28-property schema. The
 * constructor runs realm$injectObjectContext first, so proxyState and columnInfo exist before any
 * accessor is used. The static helpers share a cache map supplied by the caller and fill it before
 * writing fields, so an UploadTransaction met again during one operation resolves to the result
 * already recorded. Property names and their order recur in FIELD_NAMES, the schema builder, the
 * column info and every helper, so a change to one property touches all of them.
 */
package io.realm;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.Video;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The proxy extends UploadTransaction and implements bo and RealmObjectProxy. copy, insert and
 * createDetachedCopy cast objects to bo to call their realmGet$ and realmSet$ methods.
 * copyOrUpdate, insert and insertOrUpdate test instanceof RealmObjectProxy to spot objects that
 * already carry a proxy state.
 */
public class UploadTransactionRealmProxy
    extends UploadTransaction
    implements bo, RealmObjectProxy {

    /**
     * FIELD_NAMES holds the 28 persisted property names in the same order as the builder calls in
     * createExpectedObjectSchemaInfo and the lookups in UploadTransactionColumnInfo. When a
     * property is added or renamed, the same name string has to change in all three places and in
     * the accessors.
     */
    @SuppressWarnings("all")
    private static final List<String> FIELD_NAMES;
    static {
        // The initial capacity of 28 equals the number of add calls that follow, so the backing
        // list never has to grow while it is filled.
        List<String> fieldNames = new ArrayList<>(28);
        fieldNames.add("id");
        fieldNames.add("assetId");
        fieldNames.add("referenceNumber");
        fieldNames.add("damageReferenceNumber");
        fieldNames.add("createdAt");
        fieldNames.add("geoCoordinates");
        fieldNames.add("isCheckIn");
        fieldNames.add("hasNewDamage");
        fieldNames.add("photos");
        fieldNames.add("videos");
        fieldNames.add("signatures");
        fieldNames.add("identityMedia");
        fieldNames.add("forms");
        fieldNames.add("pdfForms");
        fieldNames.add("emailSentTo");
        fieldNames.add("driversLicenses");
        fieldNames.add("notations");
        fieldNames.add("extendedData");
        fieldNames.add("pdfFormsJson");
        fieldNames.add("hasUploaded");
        fieldNames.add("username");
        fieldNames.add("authenticationToken");
        fieldNames.add("nonce");
        fieldNames.add("recallResult");
        fieldNames.add("formKey");
        fieldNames.add("hasAcceptedCDW");
        fieldNames.add("draftId");
        fieldNames.add("workflowModules");
        // Wrapping the list with Collections.unmodifiableList makes the shared static list
        // read-only: add or remove through FIELD_NAMES throws UnsupportedOperationException. The
        // local fieldNames reference does not escape this block.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * columnInfo and proxyState are assigned only in realm$injectObjectContext. Every accessor
     * dereferences proxyState, so an accessor reached before injection would throw
     * NullPointerException.
     */
    private UploadTransactionColumnInfo columnInfo;
    /**
     * proxyState is created over this proxy instance. copyOrUpdate, insert and the link setters
     * also read it on other objects through realmGet$proxyState.
     */
    private ProxyState<UploadTransaction> proxyState;
    /**
     * The nine RealmList fields cache the list objects built lazily by the matching realmGet$
     * methods. Each field stays null until its getter first runs and is then returned on every
     * later call of that getter. No setter in this class resets any of them.
     */
    private RealmList<RealmArrayDouble> geoCoordinatesList;
    private RealmList<Photo> photosList;
    private RealmList<Video> videosList;
    private RealmList<Signature> signaturesList;
    private RealmList<IdentityMedia> identityMediaList;
    private RealmList<Form> formsList;
    private RealmList<PdfForm> pdfFormsList;
    private RealmList<RealmArrayString> emailSentToList;
    private RealmList<RealmArrayString> workflowModulesList;

    /**
     * Package-private constructor. It injects the object context first because proxyState.g()
     * dereferences proxyState, which exists only once injection has run.
     */
    UploadTransactionRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Idempotent: once proxyState is set, later calls return at once and keep the first context's
     * values.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context comes from BaseRealm.objectContext.get(), so it must be set on the calling
        // side before the constructor runs. The column info it carries must be an
        // UploadTransactionColumnInfo, or the cast on the next line throws ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (UploadTransactionColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<UploadTransaction>(this);
        // proxyState.a is called four times, in turn with the results of getRealm, getRow,
        // getAcceptDefaultValue and getExcludeFields from that same context.
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * String getters, this one first, share one shape. proxyState.a().e() runs before the read,
     * and the result of proxyState.b().l at the field's column index is cast to String, a cast
     * that also accepts null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.idIndex);
    }

    /**
     * String setters have two paths. When proxyState.f() is true, the write goes through row.b()
     * with row.c() and a trailing true, but only if proxyState.c() is also true, and the method
     * returns either way. Otherwise proxyState.a().e() runs and the value is written through
     * proxyState.b().
     */
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            // When proxyState.c() is false, the value is dropped without any write, and the method
            // still returns below without reaching the later steps.
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.idIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.idIndex, row.c(), value, true);
                }
            }
            return;
        }

        // The same proxyState.a().e() step opens the getters, so reads and ordinary writes pass
        // through it before proxyState.b() is touched.
        proxyState.a().e();
        // A null value goes to proxyState.b().c with only the column index. Any non-null String
        // goes to proxyState.b().a together with the value.
        if (value == null) {
            proxyState.b().c(columnInfo.idIndex);
        } else {
            proxyState.b().a(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads assetId through the same steps as realmGet$id, at assetIdIndex. copy, insert,
     * insertOrUpdate and toString all call it.
     */
    @SuppressWarnings("cast")
    public String realmGet$assetId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.assetIdIndex);
    }

    /**
     * Under proxyState.f(), this setter writes only when proxyState.c() is true and then returns.
     * It never reaches the proxyState.a().e() step that the ordinary path runs.
     */
    public void realmSet$assetId(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.assetIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.assetIdIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.assetIdIndex);
        } else {
            proxyState.b().a(columnInfo.assetIdIndex, value);
        }
    }

    /**
     * Reads referenceNumber at referenceNumberIndex. toString calls it twice, once for the null
     * test and once to append the value.
     */
    @SuppressWarnings("cast")
    public String realmGet$referenceNumber() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.referenceNumberIndex);
    }

    /**
     * Worked example: outside the proxyState.f() path, realmSet$referenceNumber("R-7") runs
     * proxyState.a().e() and then proxyState.b().a(referenceNumberIndex, "R-7").
     * realmSet$referenceNumber(null) instead ends in proxyState.b().c(referenceNumberIndex).
     */
    public void realmSet$referenceNumber(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.referenceNumberIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.referenceNumberIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.referenceNumberIndex);
        } else {
            proxyState.b().a(columnInfo.referenceNumberIndex, value);
        }
    }

    /**
     * Reads damageReferenceNumber at damageReferenceNumberIndex, a column separate from
     * referenceNumber.
     */
    @SuppressWarnings("cast")
    public String realmGet$damageReferenceNumber() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.damageReferenceNumberIndex);
    }

    /**
     * Mirrors realmSet$referenceNumber at damageReferenceNumberIndex. copy passes the source value
     * here even when it is null, and a null selects the form of the write that has no value
     * argument.
     */
    public void realmSet$damageReferenceNumber(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.damageReferenceNumberIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.damageReferenceNumberIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.damageReferenceNumberIndex);
        } else {
            proxyState.b().a(columnInfo.damageReferenceNumberIndex, value);
        }
    }

    /**
     * createdAt is stored as a String column, which createExpectedObjectSchemaInfo also declares
     * as STRING, so the getter hands back text rather than a date type.
     */
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.createdAtIndex);
    }

    /**
     * No parsing or format check happens before the write; whatever String the caller passes is
     * stored as given through the same two-path logic as the other String setters.
     */
    public void realmSet$createdAt(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.createdAtIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.createdAtIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.createdAtIndex);
        } else {
            proxyState.b().a(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * The first call builds a managed RealmList of RealmArrayDouble over the OsList from
     * proxyState.b().d at geoCoordinatesIndex, with proxyState.a() as the third argument. Later
     * calls return the cached field, so all callers of one proxy share one list instance.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates() {
        proxyState.a().e();
        // use the cached value if available
        if (geoCoordinatesList != null) {
            return geoCoordinatesList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.geoCoordinatesIndex);
            geoCoordinatesList = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, osList, proxyState.a());
            return geoCoordinatesList;
        }
    }

    /**
     * Writes the link list at geoCoordinatesIndex from value. Under proxyState.f(), it returns
     * early unless proxyState.c() is true and proxyState.d() lacks "geoCoordinates". It then swaps
     * an unmanaged list for a copy and, unlike the String setters, falls through to the common
     * write below instead of returning.
     */
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("geoCoordinates")) {
                return;
            }
            // When value.isManaged() is false, the caller passed a plain list. A managed list
            // skips this step and is written as given.
            if (value != null && !value.isManaged()) {
                // The cast requires the object from proxyState.a() to be a Realm, because
                // copyToRealm is called on it below; any other runtime type makes the cast throw
                // ClassCastException.
                Realm realm = (Realm) proxyState.a();
                RealmList<RealmArrayDouble> original = value;
                // A new list is built and the caller's list is left as it was. Null elements and
                // elements that RealmObject.isManaged accepts are carried over as they are; each
                // other element is replaced by the object realm.copyToRealm returns, in the
                // original order.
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

        // Both paths reach this point, so proxyState.a().e() runs before the OsList for the column
        // is fetched, as in the other accessors.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.geoCoordinatesIndex);
        // Example: if osList.c() returns 3 and value holds three elements, indexes 0, 1 and 2 are
        // set in place through osList.b(i, ...). If value holds two elements, or is null, the else
        // branch calls osList.b() and then passes each element's row value to osList.b in order.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                // proxyState.a(linkedObject) runs on each element before the element is cast to
                // RealmObjectProxy. An element that reaches the cast without being a
                // RealmObjectProxy makes it throw ClassCastException.
                proxyState.a(linkedObject);
                // The value written is realmGet$proxyState().b().c() of the element, the same
                // expression insert returns for an object that already belongs to the target
                // realm.
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // osList.b() with no argument runs before the null check, so a null value still passes
            // through it before the method returns.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Nullable Boolean. proxyState.b().b(isCheckInIndex) is checked first, and when it is true,
     * null is returned without calling h(). Otherwise the boolean from h() is boxed. hasNewDamage
     * and hasAcceptedCDW share this shape; hasUploaded does not.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isCheckIn() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.isCheckInIndex)) {
            return null;
        }
        return (boolean) proxyState.b().h(columnInfo.isCheckInIndex);
    }

    /**
     * Boolean setter with the same two paths as the String setters. A null value uses the write
     * form without a value argument; a non-null Boolean is passed to the form that takes a value.
     */
    public void realmSet$isCheckIn(Boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.isCheckInIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.isCheckInIndex, row.c(), value, true);
                }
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
     * Same null-checked read as realmGet$isCheckIn, at hasNewDamageIndex. insert skips the column
     * when this returns null, while insertOrUpdate writes null explicitly.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hasNewDamage() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.hasNewDamageIndex)) {
            return null;
        }
        return (boolean) proxyState.b().h(columnInfo.hasNewDamageIndex);
    }

    /**
     * copy, createDetachedCopy and callers all reach the column through this method. Under
     * proxyState.f(), it writes only when proxyState.c() is true.
     */
    public void realmSet$hasNewDamage(Boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.hasNewDamageIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.hasNewDamageIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.hasNewDamageIndex);
        } else {
            proxyState.b().a(columnInfo.hasNewDamageIndex, value);
        }
    }

    /**
     * Lazily built managed list of Photo at photosIndex. The existing cached value is returned
     * without checking again whether the column changed.
     */
    @SuppressWarnings("cast")
    public RealmList<Photo> realmGet$photos() {
        proxyState.a().e();
        // use the cached value if available
        if (photosList != null) {
            return photosList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.photosIndex);
            photosList = new RealmList<Photo>(Photo.class, osList, proxyState.a());
            return photosList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for Photo elements. The early return under
     * proxyState.f() looks for "photos" in proxyState.d(), and unmanaged photos are copied with
     * realm.copyToRealm before being linked.
     */
    public void realmSet$photos(RealmList<Photo> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("photos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Photo> original = value;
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
        // For equal sizes, each position is overwritten through osList.b(i, row value). With any
        // difference in size, including an empty value against a non-empty column, the else branch
        // runs.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Photo linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Photo linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Managed list of Video at videosIndex, created on first call and cached in videosList for
     * this proxy.
     */
    @SuppressWarnings("cast")
    public RealmList<Video> realmGet$videos() {
        proxyState.a().e();
        // use the cached value if available
        if (videosList != null) {
            return videosList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.videosIndex);
            videosList = new RealmList<Video>(Video.class, osList, proxyState.a());
            return videosList;
        }
    }

    /**
     * Same steps as the other link-list setters, keyed on "videos". A null value under
     * proxyState.f() skips the copy block, reaches the common write, and returns after osList.b().
     */
    public void realmSet$videos(RealmList<Video> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("videos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Video> original = value;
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
        // The size test needs value to be non-null first, which is why a null value always lands
        // in the else branch.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Video linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Video linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Managed list of Signature at signaturesIndex, cached in signaturesList after the first call.
     */
    @SuppressWarnings("cast")
    public RealmList<Signature> realmGet$signatures() {
        proxyState.a().e();
        // use the cached value if available
        if (signaturesList != null) {
            return signaturesList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.signaturesIndex);
            signaturesList = new RealmList<Signature>(Signature.class, osList, proxyState.a());
            return signaturesList;
        }
    }

    /**
     * Link-list setter for Signature keyed on "signatures". Elements copied by copyToRealm under
     * proxyState.f() are the ones later cast to RealmObjectProxy in the write loops.
     */
    public void realmSet$signatures(RealmList<Signature> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("signatures")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Signature> original = value;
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
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Signature linkedObject = value.get(i);
                // proxyState.a runs on each Signature before its row value is read, in both the
                // in-place and the appending loop.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Signature linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Managed list of IdentityMedia at identityMediaIndex, cached in identityMediaList.
     */
    @SuppressWarnings("cast")
    public RealmList<IdentityMedia> realmGet$identityMedia() {
        proxyState.a().e();
        // use the cached value if available
        if (identityMediaList != null) {
            return identityMediaList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.identityMediaIndex);
            identityMediaList = new RealmList<IdentityMedia>(IdentityMedia.class, osList, proxyState.a());
            return identityMediaList;
        }
    }

    /**
     * Link-list setter for IdentityMedia keyed on "identityMedia". Null elements in an unmanaged
     * list are kept in place by the copy block rather than dropped.
     */
    public void realmSet$identityMedia(RealmList<IdentityMedia> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("identityMedia")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<IdentityMedia> original = value;
                value = new RealmList<IdentityMedia>();
                for (IdentityMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.identityMediaIndex);
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IdentityMedia linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IdentityMedia linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Managed list of Form at formsIndex, cached in formsList after the first call.
     */
    @SuppressWarnings("cast")
    public RealmList<Form> realmGet$forms() {
        proxyState.a().e();
        // use the cached value if available
        if (formsList != null) {
            return formsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.formsIndex);
            formsList = new RealmList<Form>(Form.class, osList, proxyState.a());
            return formsList;
        }
    }

    /**
     * Link-list setter for Form keyed on "forms". The forms column holds links, while pdfFormsJson
     * and formKey are separate String columns that this method does not touch.
     */
    public void realmSet$forms(RealmList<Form> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("forms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Form> original = value;
                value = new RealmList<Form>();
                for (Form item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.formsIndex);
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Form linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Form linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Managed list of PdfForm at pdfFormsIndex, cached in pdfFormsList.
     */
    @SuppressWarnings("cast")
    public RealmList<PdfForm> realmGet$pdfForms() {
        proxyState.a().e();
        // use the cached value if available
        if (pdfFormsList != null) {
            return pdfFormsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.pdfFormsIndex);
            pdfFormsList = new RealmList<PdfForm>(PdfForm.class, osList, proxyState.a());
            return pdfFormsList;
        }
    }

    /**
     * Link-list setter for PdfForm keyed on "pdfForms". Setting this list does not change
     * pdfFormsJson, and setting pdfFormsJson does not change this list.
     */
    public void realmSet$pdfForms(RealmList<PdfForm> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("pdfForms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<PdfForm> original = value;
                value = new RealmList<PdfForm>();
                for (PdfForm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.pdfFormsIndex);
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PdfForm linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PdfForm linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Managed list of RealmArrayString at emailSentToIndex. workflowModules has the same element
     * type but a different column and a different cache field.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmArrayString> realmGet$emailSentTo() {
        proxyState.a().e();
        // use the cached value if available
        if (emailSentToList != null) {
            return emailSentToList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.emailSentToIndex);
            emailSentToList = new RealmList<RealmArrayString>(RealmArrayString.class, osList, proxyState.a());
            return emailSentToList;
        }
    }

    /**
     * Link-list setter for RealmArrayString keyed on "emailSentTo". Each element is a linked
     * RealmArrayString object, so unmanaged ones are copied into the realm like the other link
     * types.
     */
    public void realmSet$emailSentTo(RealmList<RealmArrayString> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("emailSentTo")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<RealmArrayString> original = value;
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
        OsList osList = proxyState.b().d(columnInfo.emailSentToIndex);
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Despite the plural name, driversLicenses is a single String column in the schema, not a
     * list, and it is read like the other String fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$driversLicenses() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.driversLicensesIndex);
    }

    /**
     * String setter for driversLicenses. Under proxyState.f(), the value is written only when
     * proxyState.c() is true.
     */
    public void realmSet$driversLicenses(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.driversLicensesIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.driversLicensesIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.driversLicensesIndex);
        } else {
            proxyState.b().a(columnInfo.driversLicensesIndex, value);
        }
    }

    /**
     * Reads notations at notationsIndex. toString prints "null" for a null result.
     */
    @SuppressWarnings("cast")
    public String realmGet$notations() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.notationsIndex);
    }

    /**
     * String setter for notations, with the same null and non-null forms as realmSet$id.
     */
    public void realmSet$notations(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.notationsIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.notationsIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.notationsIndex);
        } else {
            proxyState.b().a(columnInfo.notationsIndex, value);
        }
    }

    /**
     * Reads extendedData at notationsIndex's neighbour column extendedDataIndex as a String; any
     * structure inside the text is not interpreted here.
     */
    @SuppressWarnings("cast")
    public String realmGet$extendedData() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.extendedDataIndex);
    }

    /**
     * String setter for extendedData. Outside the proxyState.f() path, proxyState.a().e() precedes
     * the write.
     */
    public void realmSet$extendedData(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.extendedDataIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.extendedDataIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.extendedDataIndex);
        } else {
            proxyState.b().a(columnInfo.extendedDataIndex, value);
        }
    }

    /**
     * Reads pdfFormsJson as a plain String. It is unrelated to the pdfForms link list as far as
     * this class is concerned.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfFormsJson() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.pdfFormsJsonIndex);
    }

    /**
     * String setter for pdfFormsJson. copy and createDetachedCopy transfer it after the link lists
     * and the other String fields before it.
     */
    public void realmSet$pdfFormsJson(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.pdfFormsJsonIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.pdfFormsJsonIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.pdfFormsJsonIndex);
        } else {
            proxyState.b().a(columnInfo.pdfFormsJsonIndex, value);
        }
    }

    /**
     * Primitive boolean, so there is no null check before h(). Unlike the Boolean getters, it
     * never returns null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasUploaded() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.hasUploadedIndex);
    }

    /**
     * Without a null case, both paths issue a single write. insert and insertOrUpdate likewise
     * write hasUploaded with no null test, and the schema builder gives it the only true in its
     * last flag.
     */
    public void realmSet$hasUploaded(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.hasUploadedIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        proxyState.b().a(columnInfo.hasUploadedIndex, value);
    }

    /**
     * Reads username at usernameIndex through the String getter pattern.
     */
    @SuppressWarnings("cast")
    public String realmGet$username() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.usernameIndex);
    }

    /**
     * String setter for username. copy passes the source value through here, so a null username on
     * the source reaches the null-writing form.
     */
    public void realmSet$username(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.usernameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.usernameIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.usernameIndex);
        } else {
            proxyState.b().a(columnInfo.usernameIndex, value);
        }
    }

    /**
     * Reads authenticationToken at authenticationTokenIndex. toString includes its value when it
     * is not null.
     */
    @SuppressWarnings("cast")
    public String realmGet$authenticationToken() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.authenticationTokenIndex);
    }

    /**
     * String setter for authenticationToken, with the same two-path shape. Under proxyState.f(),
     * nothing is written unless proxyState.c() is true.
     */
    public void realmSet$authenticationToken(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.authenticationTokenIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.authenticationTokenIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.authenticationTokenIndex);
        } else {
            proxyState.b().a(columnInfo.authenticationTokenIndex, value);
        }
    }

    /**
     * Reads nonce at nonceIndex as a String.
     */
    @SuppressWarnings("cast")
    public String realmGet$nonce() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nonceIndex);
    }

    /**
     * String setter for nonce. insert writes it only when it is not null; insertOrUpdate writes
     * null explicitly.
     */
    public void realmSet$nonce(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nonceIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nonceIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.nonceIndex);
        } else {
            proxyState.b().a(columnInfo.nonceIndex, value);
        }
    }

    /**
     * Single link. When proxyState.b().a(recallResultIndex) is true, null is returned. Otherwise
     * proxyState.a().get builds the RecallResult from the value n(recallResultIndex) gives, with
     * false and an empty list as its other arguments. Nothing is cached, so get runs on every
     * call.
     */
    @SuppressWarnings("cast")
    public RecallResult realmGet$recallResult() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.recallResultIndex)) {
            return null;
        }
        return (RecallResult) proxyState.a().get(RecallResult.class, proxyState.b().n(columnInfo.recallResultIndex), false, Collections.<String>emptyList());
    }

    /**
     * Under proxyState.f(), nothing is written unless proxyState.c() is true and "recallResult" is
     * not in proxyState.d(). An unmanaged value is first replaced by realm.copyToRealm(value).
     * Null then goes to row.o; a non-null value goes through proxyState.a(value) and row.b().b
     * with the linked row value and true.
     */
    public void realmSet$recallResult(RecallResult value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                if (!proxyState.d().contains("recallResult")) {
                    if (value != null && !RealmObject.isManaged(value)) {
                        Realm realm = (Realm) proxyState.a();
                        value = realm.copyToRealm(value);
                    }

                    Row row = proxyState.b();
                    if (value == null) {
                        row.o(columnInfo.recallResultIndex);
                    } else {
                        proxyState.a(value);
                        row.b().b(columnInfo.recallResultIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
                    }
                }
            }
            return;
        }

        // The ordinary path has no copyToRealm step, so a non-null value must already be a
        // RealmObjectProxy to pass the cast below. Null goes to o() on the column, as in the other
        // path.
        proxyState.a().e();
        if (value == null) {
            proxyState.b().o(columnInfo.recallResultIndex);
        } else {
            proxyState.a(value);
            proxyState.b().b(columnInfo.recallResultIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
        }
    }

    /**
     * Reads formKey at formKeyIndex. copy and createDetachedCopy transfer it right after
     * recallResult.
     */
    @SuppressWarnings("cast")
    public String realmGet$formKey() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.formKeyIndex);
    }

    /**
     * String setter for formKey, with the usual null form and value form in each path.
     */
    public void realmSet$formKey(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.formKeyIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.formKeyIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.formKeyIndex);
        } else {
            proxyState.b().a(columnInfo.formKeyIndex, value);
        }
    }

    /**
     * Nullable Boolean read at hasAcceptedCDWIndex. The column is tested with proxyState.b().b
     * before h() is called, and null comes back for a column that test accepts.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hasAcceptedCDW() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.hasAcceptedCDWIndex)) {
            return null;
        }
        return (boolean) proxyState.b().h(columnInfo.hasAcceptedCDWIndex);
    }

    /**
     * Boolean setter for hasAcceptedCDW. Unlike realmSet$hasUploaded, it keeps a separate null
     * branch in both paths.
     */
    public void realmSet$hasAcceptedCDW(Boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.hasAcceptedCDWIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.hasAcceptedCDWIndex, row.c(), value, true);
                }
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.hasAcceptedCDWIndex);
        } else {
            proxyState.b().a(columnInfo.hasAcceptedCDWIndex, value);
        }
    }

    /**
     * Reads draftId at draftIdIndex through the String getter pattern.
     */
    @SuppressWarnings("cast")
    public String realmGet$draftId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.draftIdIndex);
    }

    /**
     * String setter for draftId. createDetachedCopy copies it before workflowModules, the last
     * field handled.
     */
    public void realmSet$draftId(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.draftIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.draftIdIndex, row.c(), value, true);
                }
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
     * Managed list of RealmArrayString at workflowModulesIndex, cached in workflowModulesList and
     * separate from emailSentToList.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmArrayString> realmGet$workflowModules() {
        proxyState.a().e();
        // use the cached value if available
        if (workflowModulesList != null) {
            return workflowModulesList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.workflowModulesIndex);
            workflowModulesList = new RealmList<RealmArrayString>(RealmArrayString.class, osList, proxyState.a());
            return workflowModulesList;
        }
    }

    /**
     * Link-list setter keyed on "workflowModules". It shares element type and write logic with
     * realmSet$emailSentTo but targets workflowModulesIndex.
     */
    public void realmSet$workflowModules(RealmList<RealmArrayString> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("workflowModules")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<RealmArrayString> original = value;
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
        OsList osList = proxyState.b().d(columnInfo.workflowModulesIndex);
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Returns the schema object built once during class initialization, so every call returns the
     * same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Static fields initialize in textual order, so this runs after the FIELD_NAMES block when the
     * class is first initialized.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name "UploadTransaction" must match getSimpleClassName and the lookup in
        // UploadTransactionColumnInfo. The 28 equals the number of property calls that follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UploadTransaction", 28, 0);
        // Scalar properties use the five-argument form with three boolean flags. List and object
        // properties use the three-argument form naming the target class, such as "Photo" for
        // photos.
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("assetId", RealmFieldType.STRING, false, false, false);
        builder.a("referenceNumber", RealmFieldType.STRING, false, false, false);
        builder.a("damageReferenceNumber", RealmFieldType.STRING, false, false, false);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("geoCoordinates", RealmFieldType.LIST, "RealmArrayDouble");
        builder.a("isCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("hasNewDamage", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("photos", RealmFieldType.LIST, "Photo");
        builder.a("videos", RealmFieldType.LIST, "Video");
        builder.a("signatures", RealmFieldType.LIST, "Signature");
        builder.a("identityMedia", RealmFieldType.LIST, "IdentityMedia");
        builder.a("forms", RealmFieldType.LIST, "Form");
        builder.a("pdfForms", RealmFieldType.LIST, "PdfForm");
        builder.a("emailSentTo", RealmFieldType.LIST, "RealmArrayString");
        builder.a("driversLicenses", RealmFieldType.STRING, false, false, false);
        builder.a("notations", RealmFieldType.STRING, false, false, false);
        builder.a("extendedData", RealmFieldType.STRING, false, false, false);
        builder.a("pdfFormsJson", RealmFieldType.STRING, false, false, false);
        // hasUploaded is the only property with true as its last flag. It is also the only one
        // backed by a primitive boolean accessor and written without a null branch in insert and
        // insertOrUpdate.
        builder.a("hasUploaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("username", RealmFieldType.STRING, false, false, false);
        builder.a("authenticationToken", RealmFieldType.STRING, false, false, false);
        builder.a("nonce", RealmFieldType.STRING, false, false, false);
        // recallResult is the only OBJECT property, a single link to RecallResult, while the nine
        // LIST properties each link to many objects.
        builder.a("recallResult", RealmFieldType.OBJECT, "RecallResult");
        builder.a("formKey", RealmFieldType.STRING, false, false, false);
        builder.a("hasAcceptedCDW", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("draftId", RealmFieldType.STRING, false, false, false);
        builder.a("workflowModules", RealmFieldType.LIST, "RealmArrayString");
        return builder.a();
    }

    /**
     * The UploadTransactionColumnInfo constructor resolves all 28 indexes by name from schemaInfo.
     */
    public static UploadTransactionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UploadTransactionColumnInfo(schemaInfo);
    }

    /**
     * Returns the same literal used by the schema builder and the column info lookup; the three
     * must stay identical.
     */
    public static String getSimpleClassName() {
        return "UploadTransaction";
    }

    /**
     * Returns a managed UploadTransaction for object. An object whose proxy state already has a
     * realm is rejected with IllegalArgumentException when c_3 differs, and is returned unchanged
     * when that realm's h() equals realm.h(). Anything else is taken from cache or handed to copy.
     */
    public static UploadTransaction copyOrUpdate(Realm realm, UploadTransaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            // The c_3 comparison runs before the h() comparison, so a mismatch in c_3 throws even
            // when h() would match.
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // On a match, the same instance comes back with no copy made and no cache entry added.
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // cache maps source objects to proxies already produced during this operation. A hit
        // returns that proxy without reading or rewriting its fields.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UploadTransaction) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new UploadTransaction with realm.createObjectInternal and fills it from newObject
     * through the bo accessors on both sides. It recurses into list elements and recallResult
     * through the helpers of those types, passing the same update flag and cache.
     */
    public static UploadTransaction copy(Realm realm, UploadTransaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UploadTransaction) cachedRealmObject;
        } else {
            UploadTransaction realmObject = realm.createObjectInternal(UploadTransaction.class, false, Collections.<String>emptyList());
            // The cache entry is added before any field is copied. If a nested element leads back
            // to newObject, the lookup in copyOrUpdate or copy returns this partly filled proxy
            // instead of creating another object and recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            bo realmObjectSource = (bo) newObject;
            bo realmObjectCopy = (bo) realmObject;

            // Scalar fields are copied through realmObjectCopy's realmSet$ methods, so each write
            // runs the setter paths of this proxy class rather than direct table calls.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$assetId(realmObjectSource.realmGet$assetId());
            realmObjectCopy.realmSet$referenceNumber(realmObjectSource.realmGet$referenceNumber());
            realmObjectCopy.realmSet$damageReferenceNumber(realmObjectSource.realmGet$damageReferenceNumber());
            realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
            // A null source list leaves the target list untouched. A non-null one is cleared first
            // and then filled in source order.
            RealmList<RealmArrayDouble> geoCoordinatesList = realmObjectSource.realmGet$geoCoordinates();
            if (geoCoordinatesList != null) {
                RealmList<RealmArrayDouble> geoCoordinatesRealmList = realmObjectCopy.realmGet$geoCoordinates();
                geoCoordinatesRealmList.clear();
                for (int i = 0; i < geoCoordinatesList.size(); i++) {
                    RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                    // A cache hit reuses the stored object. On a miss, the element, realm, update
                    // flag and cache go to as.a, and whatever it returns is added.
                    RealmArrayDouble cachegeoCoordinates = (RealmArrayDouble) cache.get(geoCoordinatesItem);
                    if (cachegeoCoordinates != null) {
                        geoCoordinatesRealmList.add(cachegeoCoordinates);
                    } else {
                        geoCoordinatesRealmList.add(as.a(realm, geoCoordinatesItem, update, cache));
                    }
                }
            }
            realmObjectCopy.realmSet$isCheckIn(realmObjectSource.realmGet$isCheckIn());
            realmObjectCopy.realmSet$hasNewDamage(realmObjectSource.realmGet$hasNewDamage());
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
                        // Photos take the same cache-then-helper route, with aq.a as the helper.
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
                        // Videos and identityMedia call the copyOrUpdate method of their named
                        // proxy classes, while the other lists call short-named helpers. All of
                        // them receive the same realm, update and cache.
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
                        // Signatures use bc.a on a cache miss and keep source order in
                        // signaturesRealmList.
                        signaturesRealmList.add(bc.a(realm, signaturesItem, update, cache));
                    }
                }
            }
            RealmList<IdentityMedia> identityMediaList = realmObjectSource.realmGet$identityMedia();
            if (identityMediaList != null) {
                RealmList<IdentityMedia> identityMediaRealmList = realmObjectCopy.realmGet$identityMedia();
                identityMediaRealmList.clear();
                for (int i = 0; i < identityMediaList.size(); i++) {
                    IdentityMedia identityMediaItem = identityMediaList.get(i);
                    IdentityMedia cacheidentityMedia = (IdentityMedia) cache.get(identityMediaItem);
                    if (cacheidentityMedia != null) {
                        identityMediaRealmList.add(cacheidentityMedia);
                    } else {
                        identityMediaRealmList.add(IdentityMediaRealmProxy.copyOrUpdate(realm, identityMediaItem, update, cache));
                    }
                }
            }
            RealmList<Form> formsList = realmObjectSource.realmGet$forms();
            if (formsList != null) {
                RealmList<Form> formsRealmList = realmObjectCopy.realmGet$forms();
                formsRealmList.clear();
                for (int i = 0; i < formsList.size(); i++) {
                    Form formsItem = formsList.get(i);
                    Form cacheforms = (Form) cache.get(formsItem);
                    if (cacheforms != null) {
                        formsRealmList.add(cacheforms);
                    } else {
                        // Forms use cn.a on a cache miss; the Form objects are linked, while
                        // pdfFormsJson is copied separately as a String later on.
                        formsRealmList.add(cn.a(realm, formsItem, update, cache));
                    }
                }
            }
            RealmList<PdfForm> pdfFormsList = realmObjectSource.realmGet$pdfForms();
            if (pdfFormsList != null) {
                RealmList<PdfForm> pdfFormsRealmList = realmObjectCopy.realmGet$pdfForms();
                pdfFormsRealmList.clear();
                for (int i = 0; i < pdfFormsList.size(); i++) {
                    PdfForm pdfFormsItem = pdfFormsList.get(i);
                    PdfForm cachepdfForms = (PdfForm) cache.get(pdfFormsItem);
                    if (cachepdfForms != null) {
                        pdfFormsRealmList.add(cachepdfForms);
                    } else {
                        // PdfForm elements use am.a on a cache miss.
                        pdfFormsRealmList.add(am.a(realm, pdfFormsItem, update, cache));
                    }
                }
            }
            RealmList<RealmArrayString> emailSentToList = realmObjectSource.realmGet$emailSentTo();
            if (emailSentToList != null) {
                RealmList<RealmArrayString> emailSentToRealmList = realmObjectCopy.realmGet$emailSentTo();
                emailSentToRealmList.clear();
                for (int i = 0; i < emailSentToList.size(); i++) {
                    RealmArrayString emailSentToItem = emailSentToList.get(i);
                    RealmArrayString cacheemailSentTo = (RealmArrayString) cache.get(emailSentToItem);
                    if (cacheemailSentTo != null) {
                        emailSentToRealmList.add(cacheemailSentTo);
                    } else {
                        // emailSentTo and workflowModules both hold RealmArrayString and both call
                        // au.a with the same cache, so a RealmArrayString present in both source
                        // lists is looked up in cache again when the second list is copied.
                        emailSentToRealmList.add(au.a(realm, emailSentToItem, update, cache));
                    }
                }
            }
            realmObjectCopy.realmSet$driversLicenses(realmObjectSource.realmGet$driversLicenses());
            realmObjectCopy.realmSet$notations(realmObjectSource.realmGet$notations());
            realmObjectCopy.realmSet$extendedData(realmObjectSource.realmGet$extendedData());
            realmObjectCopy.realmSet$pdfFormsJson(realmObjectSource.realmGet$pdfFormsJson());
            // hasUploaded moves as a primitive, so false on the source is written as false rather
            // than skipped.
            realmObjectCopy.realmSet$hasUploaded(realmObjectSource.realmGet$hasUploaded());
            realmObjectCopy.realmSet$username(realmObjectSource.realmGet$username());
            realmObjectCopy.realmSet$authenticationToken(realmObjectSource.realmGet$authenticationToken());
            realmObjectCopy.realmSet$nonce(realmObjectSource.realmGet$nonce());

            // A null source sets null explicitly. Otherwise a cached copy is reused, or
            // RecallResultRealmProxy.copyOrUpdate produces one with the same update flag and
            // cache.
            RecallResult recallResultObj = realmObjectSource.realmGet$recallResult();
            if (recallResultObj == null) {
                realmObjectCopy.realmSet$recallResult(null);
            } else {
                RecallResult cacherecallResult = (RecallResult) cache.get(recallResultObj);
                if (cacherecallResult != null) {
                    realmObjectCopy.realmSet$recallResult(cacherecallResult);
                } else {
                    realmObjectCopy.realmSet$recallResult(RecallResultRealmProxy.copyOrUpdate(realm, (RecallResult) recallResultObj, update, cache));
                }
            }

            realmObjectCopy.realmSet$formKey(realmObjectSource.realmGet$formKey());
            realmObjectCopy.realmSet$hasAcceptedCDW(realmObjectSource.realmGet$hasAcceptedCDW());
            realmObjectCopy.realmSet$draftId(realmObjectSource.realmGet$draftId());
            RealmList<RealmArrayString> workflowModulesList = realmObjectSource.realmGet$workflowModules();
            if (workflowModulesList != null) {
                RealmList<RealmArrayString> workflowModulesRealmList = realmObjectCopy.realmGet$workflowModules();
                workflowModulesRealmList.clear();
                for (int i = 0; i < workflowModulesList.size(); i++) {
                    RealmArrayString workflowModulesItem = workflowModulesList.get(i);
                    RealmArrayString cacheworkflowModules = (RealmArrayString) cache.get(workflowModulesItem);
                    if (cacheworkflowModules != null) {
                        workflowModulesRealmList.add(cacheworkflowModules);
                    } else {
                        // workflowModules is copied last, through au.a on a cache miss, like
                        // emailSentTo.
                        workflowModulesRealmList.add(au.a(realm, workflowModulesItem, update, cache));
                    }
                }
            }
            // Returns the proxy created above, the same object cache now maps newObject to.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row without building a proxy and returns that row's index. An object
     * already held by a realm with the same h() short-circuits to its existing row value. Linked
     * objects are inserted through the helpers of their types, which share cache, a map from each
     * written object to its row index.
     */
    public static long insert(Realm realm, UploadTransaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        // The table, its native pointer and the column info are fetched once and reused for every
        // native write below.
        Table table = realm.getTable(UploadTransaction.class);
        long tableNativePtr = table.getNativePtr();
        UploadTransactionColumnInfo columnInfo = (UploadTransactionColumnInfo) realm.getSchema().getColumnInfo(UploadTransaction.class);
        long rowIndex = OsObject.createRow(table);
        // Registering rowIndex before writing fields lets a nested object that refers back to
        // object find this row in cache instead of inserting object again.
        cache.put(object, rowIndex);
        String realmGet$id = ((bo) object).realmGet$id();
        // Only non-null values are written. A null String, Boolean or link leaves the column as
        // createRow produced it, which is where insert differs from the explicit nativeSetNull
        // calls in insertOrUpdate.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$assetId = ((bo) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId, false);
        }
        String realmGet$referenceNumber = ((bo) object).realmGet$referenceNumber();
        if (realmGet$referenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberIndex, rowIndex, realmGet$referenceNumber, false);
        }
        String realmGet$damageReferenceNumber = ((bo) object).realmGet$damageReferenceNumber();
        if (realmGet$damageReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.damageReferenceNumberIndex, rowIndex, realmGet$damageReferenceNumber, false);
        }
        String realmGet$createdAt = ((bo) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }

        RealmList<RealmArrayDouble> geoCoordinatesList = ((bo) object).realmGet$geoCoordinates();
        // A null source list writes nothing for the column. Otherwise an OsList is opened over
        // table.f(rowIndex) at the column, and each element's row index, from cache or from as.a
        // inserting it, is passed to its b method in source order.
        if (geoCoordinatesList != null) {
            OsList geoCoordinatesOsList = new OsList(table.f(rowIndex), columnInfo.geoCoordinatesIndex);
            for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = as.a(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.b(cacheItemIndexgeoCoordinates);
            }
        }

        Boolean realmGet$isCheckIn = ((bo) object).realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, realmGet$isCheckIn, false);
        }
        Boolean realmGet$hasNewDamage = ((bo) object).realmGet$hasNewDamage();
        if (realmGet$hasNewDamage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNewDamageIndex, rowIndex, realmGet$hasNewDamage, false);
        }

        RealmList<Photo> photosList = ((bo) object).realmGet$photos();
        if (photosList != null) {
            OsList photosOsList = new OsList(table.f(rowIndex), columnInfo.photosIndex);
            for (Photo photosItem : photosList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    // Photo rows come from aq.a on a cache miss; the returned index is what gets
                    // linked.
                    cacheItemIndexphotos = aq.a(realm, photosItem, cache);
                }
                photosOsList.b(cacheItemIndexphotos);
            }
        }

        RealmList<Video> videosList = ((bo) object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.f(rowIndex), columnInfo.videosIndex);
            for (Video videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    // Videos and identityMedia use the insert methods of their named proxy
                    // classes, which receive the same cache map.
                    cacheItemIndexvideos = VideoRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.b(cacheItemIndexvideos);
            }
        }

        RealmList<Signature> signaturesList = ((bo) object).realmGet$signatures();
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

        RealmList<IdentityMedia> identityMediaList = ((bo) object).realmGet$identityMedia();
        if (identityMediaList != null) {
            OsList identityMediaOsList = new OsList(table.f(rowIndex), columnInfo.identityMediaIndex);
            for (IdentityMedia identityMediaItem : identityMediaList) {
                Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                if (cacheItemIndexidentityMedia == null) {
                    cacheItemIndexidentityMedia = IdentityMediaRealmProxy.insert(realm, identityMediaItem, cache);
                }
                identityMediaOsList.b(cacheItemIndexidentityMedia);
            }
        }

        RealmList<Form> formsList = ((bo) object).realmGet$forms();
        if (formsList != null) {
            OsList formsOsList = new OsList(table.f(rowIndex), columnInfo.formsIndex);
            for (Form formsItem : formsList) {
                Long cacheItemIndexforms = cache.get(formsItem);
                if (cacheItemIndexforms == null) {
                    cacheItemIndexforms = cn.a(realm, formsItem, cache);
                }
                formsOsList.b(cacheItemIndexforms);
            }
        }

        RealmList<PdfForm> pdfFormsList = ((bo) object).realmGet$pdfForms();
        if (pdfFormsList != null) {
            OsList pdfFormsOsList = new OsList(table.f(rowIndex), columnInfo.pdfFormsIndex);
            for (PdfForm pdfFormsItem : pdfFormsList) {
                Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                if (cacheItemIndexpdfForms == null) {
                    cacheItemIndexpdfForms = am.a(realm, pdfFormsItem, cache);
                }
                pdfFormsOsList.b(cacheItemIndexpdfForms);
            }
        }

        RealmList<RealmArrayString> emailSentToList = ((bo) object).realmGet$emailSentTo();
        if (emailSentToList != null) {
            OsList emailSentToOsList = new OsList(table.f(rowIndex), columnInfo.emailSentToIndex);
            for (RealmArrayString emailSentToItem : emailSentToList) {
                Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                if (cacheItemIndexemailSentTo == null) {
                    cacheItemIndexemailSentTo = au.a(realm, emailSentToItem, cache);
                }
                emailSentToOsList.b(cacheItemIndexemailSentTo);
            }
        }

        String realmGet$driversLicenses = ((bo) object).realmGet$driversLicenses();
        if (realmGet$driversLicenses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driversLicensesIndex, rowIndex, realmGet$driversLicenses, false);
        }
        String realmGet$notations = ((bo) object).realmGet$notations();
        if (realmGet$notations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notationsIndex, rowIndex, realmGet$notations, false);
        }
        String realmGet$extendedData = ((bo) object).realmGet$extendedData();
        if (realmGet$extendedData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extendedDataIndex, rowIndex, realmGet$extendedData, false);
        }
        String realmGet$pdfFormsJson = ((bo) object).realmGet$pdfFormsJson();
        if (realmGet$pdfFormsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfFormsJsonIndex, rowIndex, realmGet$pdfFormsJson, false);
        }
        // realmGet$hasUploaded returns a primitive, so the value is written with no null test and
        // false is stored, not skipped.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadedIndex, rowIndex, ((bo) object).realmGet$hasUploaded(), false);
        String realmGet$username = ((bo) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        }
        String realmGet$authenticationToken = ((bo) object).realmGet$authenticationToken();
        if (realmGet$authenticationToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authenticationTokenIndex, rowIndex, realmGet$authenticationToken, false);
        }
        String realmGet$nonce = ((bo) object).realmGet$nonce();
        if (realmGet$nonce != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nonceIndex, rowIndex, realmGet$nonce, false);
        }

        RecallResult recallResultObj = ((bo) object).realmGet$recallResult();
        // The link is set with Table.nativeSetLink only once the target's row index is known,
        // inserting the RecallResult first when cache has no entry for it.
        if (recallResultObj != null) {
            Long cacherecallResult = cache.get(recallResultObj);
            if (cacherecallResult == null) {
                cacherecallResult = RecallResultRealmProxy.insert(realm, recallResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recallResultIndex, rowIndex, cacherecallResult, false);
        }

        String realmGet$formKey = ((bo) object).realmGet$formKey();
        if (realmGet$formKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formKeyIndex, rowIndex, realmGet$formKey, false);
        }
        Boolean realmGet$hasAcceptedCDW = ((bo) object).realmGet$hasAcceptedCDW();
        if (realmGet$hasAcceptedCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAcceptedCDWIndex, rowIndex, realmGet$hasAcceptedCDW, false);
        }
        String realmGet$draftId = ((bo) object).realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdIndex, rowIndex, realmGet$draftId, false);
        }

        RealmList<RealmArrayString> workflowModulesList = ((bo) object).realmGet$workflowModules();
        if (workflowModulesList != null) {
            OsList workflowModulesOsList = new OsList(table.f(rowIndex), columnInfo.workflowModulesIndex);
            for (RealmArrayString workflowModulesItem : workflowModulesList) {
                Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                if (cacheItemIndexworkflowModules == null) {
                    // RealmArrayString elements of workflowModules use au.a, the same helper and
                    // cache as emailSentTo.
                    cacheItemIndexworkflowModules = au.a(realm, workflowModulesItem, cache);
                }
                workflowModulesOsList.b(cacheItemIndexworkflowModules);
            }
        }
        // Returns the index of the row created above, the value cache also maps object to.
        return rowIndex;
    }

    /**
     * Follows insert step by step but writes every column. Null Strings and Booleans become
     * nativeSetNull, a null recallResult becomes nativeNullifyLink, and every list column gets an
     * OsList even when the source list is null. Nested elements go through the b variants of the
     * helpers and the insertOrUpdate methods of the named proxy classes.
     */
    public static long insertOrUpdate(Realm realm, UploadTransaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(UploadTransaction.class);
        long tableNativePtr = table.getNativePtr();
        UploadTransactionColumnInfo columnInfo = (UploadTransactionColumnInfo) realm.getSchema().getColumnInfo(UploadTransaction.class);
        long rowIndex = OsObject.createRow(table);
        // cache is updated before any field is written, for the same cycle reason as in insert.
        cache.put(object, rowIndex);
        String realmGet$id = ((bo) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // The else branches write null explicitly, so the column ends null whatever it held
            // before this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$assetId = ((bo) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex, false);
        }
        String realmGet$referenceNumber = ((bo) object).realmGet$referenceNumber();
        if (realmGet$referenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberIndex, rowIndex, realmGet$referenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberIndex, rowIndex, false);
        }
        String realmGet$damageReferenceNumber = ((bo) object).realmGet$damageReferenceNumber();
        if (realmGet$damageReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.damageReferenceNumberIndex, rowIndex, realmGet$damageReferenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.damageReferenceNumberIndex, rowIndex, false);
        }
        String realmGet$createdAt = ((bo) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }

        // Unlike insert, the list column is processed even when the source list is null: the else
        // branch then calls geoCoordinatesOsList.b() and adds nothing.
        OsList geoCoordinatesOsList = new OsList(table.f(rowIndex), columnInfo.geoCoordinatesIndex);
        RealmList<RealmArrayDouble> geoCoordinatesList = ((bo) object).realmGet$geoCoordinates();
        // Example: a source list of two elements with c() returning 2 sets indexes 0 and 1 in
        // place. With c() returning 0, the else branch runs b() and then appends both elements.
        if (geoCoordinatesList != null && geoCoordinatesList.size() == geoCoordinatesOsList.c()) {
            int objectCount = geoCoordinatesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    // A cache miss inserts the element through as.b, not the as.a that insert
                    // uses.
                    cacheItemIndexgeoCoordinates = as.b(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.b(i, cacheItemIndexgeoCoordinates);
            }
        } else {
            geoCoordinatesOsList.b();
            if (geoCoordinatesList != null) {
                for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                    Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                    if (cacheItemIndexgeoCoordinates == null) {
                        cacheItemIndexgeoCoordinates = as.b(realm, geoCoordinatesItem, cache);
                    }
                    geoCoordinatesOsList.b(cacheItemIndexgeoCoordinates);
                }
            }
        }

        Boolean realmGet$isCheckIn = ((bo) object).realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, realmGet$isCheckIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, false);
        }
        Boolean realmGet$hasNewDamage = ((bo) object).realmGet$hasNewDamage();
        if (realmGet$hasNewDamage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNewDamageIndex, rowIndex, realmGet$hasNewDamage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasNewDamageIndex, rowIndex, false);
        }

        OsList photosOsList = new OsList(table.f(rowIndex), columnInfo.photosIndex);
        RealmList<Photo> photosList = ((bo) object).realmGet$photos();
        if (photosList != null && photosList.size() == photosOsList.c()) {
            int objectCount = photosList.size();
            for (int i = 0; i < objectCount; i++) {
                Photo photosItem = photosList.get(i);
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    // Photo elements use aq.b on a cache miss, in both the in-place and the
                    // appending loop.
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
        RealmList<Video> videosList = ((bo) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.c()) {
            int objectCount = videosList.size();
            for (int i = 0; i < objectCount; i++) {
                Video videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    // Videos use VideoRealmProxy.insertOrUpdate, so a nested video follows that
                    // class's own null handling.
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
        RealmList<Signature> signaturesList = ((bo) object).realmGet$signatures();
        if (signaturesList != null && signaturesList.size() == signaturesOsList.c()) {
            int objectCount = signaturesList.size();
            for (int i = 0; i < objectCount; i++) {
                Signature signaturesItem = signaturesList.get(i);
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    // Signatures use bc.b on a miss, and each resulting index is written at
                    // position i or appended.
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

        OsList identityMediaOsList = new OsList(table.f(rowIndex), columnInfo.identityMediaIndex);
        RealmList<IdentityMedia> identityMediaList = ((bo) object).realmGet$identityMedia();
        if (identityMediaList != null && identityMediaList.size() == identityMediaOsList.c()) {
            int objectCount = identityMediaList.size();
            for (int i = 0; i < objectCount; i++) {
                IdentityMedia identityMediaItem = identityMediaList.get(i);
                Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                if (cacheItemIndexidentityMedia == null) {
                    // IdentityMedia elements use IdentityMediaRealmProxy.insertOrUpdate on a cache
                    // miss.
                    cacheItemIndexidentityMedia = IdentityMediaRealmProxy.insertOrUpdate(realm, identityMediaItem, cache);
                }
                identityMediaOsList.b(i, cacheItemIndexidentityMedia);
            }
        } else {
            identityMediaOsList.b();
            if (identityMediaList != null) {
                for (IdentityMedia identityMediaItem : identityMediaList) {
                    Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                    if (cacheItemIndexidentityMedia == null) {
                        cacheItemIndexidentityMedia = IdentityMediaRealmProxy.insertOrUpdate(realm, identityMediaItem, cache);
                    }
                    identityMediaOsList.b(cacheItemIndexidentityMedia);
                }
            }
        }

        OsList formsOsList = new OsList(table.f(rowIndex), columnInfo.formsIndex);
        RealmList<Form> formsList = ((bo) object).realmGet$forms();
        if (formsList != null && formsList.size() == formsOsList.c()) {
            int objectCount = formsList.size();
            for (int i = 0; i < objectCount; i++) {
                Form formsItem = formsList.get(i);
                Long cacheItemIndexforms = cache.get(formsItem);
                if (cacheItemIndexforms == null) {
                    // Form elements use cn.b on a cache miss.
                    cacheItemIndexforms = cn.b(realm, formsItem, cache);
                }
                formsOsList.b(i, cacheItemIndexforms);
            }
        } else {
            formsOsList.b();
            if (formsList != null) {
                for (Form formsItem : formsList) {
                    Long cacheItemIndexforms = cache.get(formsItem);
                    if (cacheItemIndexforms == null) {
                        cacheItemIndexforms = cn.b(realm, formsItem, cache);
                    }
                    formsOsList.b(cacheItemIndexforms);
                }
            }
        }

        OsList pdfFormsOsList = new OsList(table.f(rowIndex), columnInfo.pdfFormsIndex);
        RealmList<PdfForm> pdfFormsList = ((bo) object).realmGet$pdfForms();
        if (pdfFormsList != null && pdfFormsList.size() == pdfFormsOsList.c()) {
            int objectCount = pdfFormsList.size();
            for (int i = 0; i < objectCount; i++) {
                PdfForm pdfFormsItem = pdfFormsList.get(i);
                Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                if (cacheItemIndexpdfForms == null) {
                    // PdfForm elements use am.b on a cache miss.
                    cacheItemIndexpdfForms = am.b(realm, pdfFormsItem, cache);
                }
                pdfFormsOsList.b(i, cacheItemIndexpdfForms);
            }
        } else {
            pdfFormsOsList.b();
            if (pdfFormsList != null) {
                for (PdfForm pdfFormsItem : pdfFormsList) {
                    Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                    if (cacheItemIndexpdfForms == null) {
                        cacheItemIndexpdfForms = am.b(realm, pdfFormsItem, cache);
                    }
                    pdfFormsOsList.b(cacheItemIndexpdfForms);
                }
            }
        }

        OsList emailSentToOsList = new OsList(table.f(rowIndex), columnInfo.emailSentToIndex);
        RealmList<RealmArrayString> emailSentToList = ((bo) object).realmGet$emailSentTo();
        if (emailSentToList != null && emailSentToList.size() == emailSentToOsList.c()) {
            int objectCount = emailSentToList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayString emailSentToItem = emailSentToList.get(i);
                Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                if (cacheItemIndexemailSentTo == null) {
                    // RealmArrayString elements of emailSentTo use au.b, shared with
                    // workflowModules through the same cache.
                    cacheItemIndexemailSentTo = au.b(realm, emailSentToItem, cache);
                }
                emailSentToOsList.b(i, cacheItemIndexemailSentTo);
            }
        } else {
            emailSentToOsList.b();
            if (emailSentToList != null) {
                for (RealmArrayString emailSentToItem : emailSentToList) {
                    Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                    if (cacheItemIndexemailSentTo == null) {
                        cacheItemIndexemailSentTo = au.b(realm, emailSentToItem, cache);
                    }
                    emailSentToOsList.b(cacheItemIndexemailSentTo);
                }
            }
        }

        String realmGet$driversLicenses = ((bo) object).realmGet$driversLicenses();
        if (realmGet$driversLicenses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driversLicensesIndex, rowIndex, realmGet$driversLicenses, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driversLicensesIndex, rowIndex, false);
        }
        String realmGet$notations = ((bo) object).realmGet$notations();
        if (realmGet$notations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notationsIndex, rowIndex, realmGet$notations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notationsIndex, rowIndex, false);
        }
        String realmGet$extendedData = ((bo) object).realmGet$extendedData();
        if (realmGet$extendedData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extendedDataIndex, rowIndex, realmGet$extendedData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extendedDataIndex, rowIndex, false);
        }
        String realmGet$pdfFormsJson = ((bo) object).realmGet$pdfFormsJson();
        if (realmGet$pdfFormsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfFormsJsonIndex, rowIndex, realmGet$pdfFormsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfFormsJsonIndex, rowIndex, false);
        }
        // hasUploaded is written unconditionally here too, having no null state to clear.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadedIndex, rowIndex, ((bo) object).realmGet$hasUploaded(), false);
        String realmGet$username = ((bo) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
        }
        String realmGet$authenticationToken = ((bo) object).realmGet$authenticationToken();
        if (realmGet$authenticationToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authenticationTokenIndex, rowIndex, realmGet$authenticationToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authenticationTokenIndex, rowIndex, false);
        }
        String realmGet$nonce = ((bo) object).realmGet$nonce();
        if (realmGet$nonce != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nonceIndex, rowIndex, realmGet$nonce, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nonceIndex, rowIndex, false);
        }

        RecallResult recallResultObj = ((bo) object).realmGet$recallResult();
        if (recallResultObj != null) {
            Long cacherecallResult = cache.get(recallResultObj);
            if (cacherecallResult == null) {
                cacherecallResult = RecallResultRealmProxy.insertOrUpdate(realm, recallResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recallResultIndex, rowIndex, cacherecallResult, false);
        } else {
            // A null recallResult removes any link in the column, where insert would leave the
            // column untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recallResultIndex, rowIndex);
        }

        String realmGet$formKey = ((bo) object).realmGet$formKey();
        if (realmGet$formKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formKeyIndex, rowIndex, realmGet$formKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formKeyIndex, rowIndex, false);
        }
        Boolean realmGet$hasAcceptedCDW = ((bo) object).realmGet$hasAcceptedCDW();
        if (realmGet$hasAcceptedCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAcceptedCDWIndex, rowIndex, realmGet$hasAcceptedCDW, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasAcceptedCDWIndex, rowIndex, false);
        }
        String realmGet$draftId = ((bo) object).realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdIndex, rowIndex, realmGet$draftId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.draftIdIndex, rowIndex, false);
        }

        OsList workflowModulesOsList = new OsList(table.f(rowIndex), columnInfo.workflowModulesIndex);
        RealmList<RealmArrayString> workflowModulesList = ((bo) object).realmGet$workflowModules();
        if (workflowModulesList != null && workflowModulesList.size() == workflowModulesOsList.c()) {
            int objectCount = workflowModulesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayString workflowModulesItem = workflowModulesList.get(i);
                Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                if (cacheItemIndexworkflowModules == null) {
                    // workflowModules is the last column written, with au.b on a cache miss.
                    cacheItemIndexworkflowModules = au.b(realm, workflowModulesItem, cache);
                }
                workflowModulesOsList.b(i, cacheItemIndexworkflowModules);
            }
        } else {
            workflowModulesOsList.b();
            if (workflowModulesList != null) {
                for (RealmArrayString workflowModulesItem : workflowModulesList) {
                    Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                    if (cacheItemIndexworkflowModules == null) {
                        cacheItemIndexworkflowModules = au.b(realm, workflowModulesItem, cache);
                    }
                    workflowModulesOsList.b(cacheItemIndexworkflowModules);
                }
            }
        }
        // Returns the new row's index, which cache also holds for object.
        return rowIndex;
    }

    /**
     * Builds an unmanaged UploadTransaction from realmObject and follows links up to maxDepth.
     * cache maps each managed source to its detached copy along with a depth, so shared or cyclic
     * references resolve to one copy.
     */
    public static UploadTransaction createDetachedCopy(UploadTransaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth or a null source yields null. This is where recursion through
        // list elements and recallResult stops.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UploadTransaction unmanagedObject;
        if (cachedObject == null) {
            // A plain UploadTransaction, not a proxy, is created and cached with currentDepth
            // before its fields are set, so a cycle back to realmObject finds it.
            unmanagedObject = new UploadTransaction();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (UploadTransaction) cachedObject.b;
            } else {
                // Worked example with maxDepth 3: first reached at depth 3, the copy gets null
                // lists and cachedObject.a is 3. Reached again at depth 1, 1 < 3, so the same
                // instance is refilled with lists expanded and a becomes 1. A later visit at depth
                // 2 meets 2 >= 1 and returns it unchanged.
                unmanagedObject = (UploadTransaction) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Fields are copied through the bo accessors on both objects, so the unmanaged copy
        // receives values through the realmSet$ methods of its own class.
        bo unmanagedCopy = (bo) unmanagedObject;
        bo realmSource = (bo) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$assetId(realmSource.realmGet$assetId());
        unmanagedCopy.realmSet$referenceNumber(realmSource.realmGet$referenceNumber());
        unmanagedCopy.realmSet$damageReferenceNumber(realmSource.realmGet$damageReferenceNumber());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());

        // Deep copy of geoCoordinates
        if (currentDepth == maxDepth) {
            // At the depth limit, each list field is set to null rather than to an empty list, so
            // a detached copy distinguishes an unexpanded list (null) from an empty one.
            unmanagedCopy.realmSet$geoCoordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedgeoCoordinatesList = realmSource.realmGet$geoCoordinates();
            // Each level gets a new unmanaged RealmList, attached to the copy before it is filled.
            // Elements are detached at nextDepth, one level deeper than this object.
            RealmList<RealmArrayDouble> unmanagedgeoCoordinatesList = new RealmList<RealmArrayDouble>();
            unmanagedCopy.realmSet$geoCoordinates(unmanagedgeoCoordinatesList);
            int nextDepth = currentDepth + 1;
            int size = managedgeoCoordinatesList.size();
            for (int i = 0; i < size; i++) {
                // Whatever as.a returns, null included, is added, so positions stay aligned with
                // the managed list.
                RealmArrayDouble item = as.a(managedgeoCoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedgeoCoordinatesList.add(item);
            }
        }

        unmanagedCopy.realmSet$isCheckIn(realmSource.realmGet$isCheckIn());
        unmanagedCopy.realmSet$hasNewDamage(realmSource.realmGet$hasNewDamage());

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
                // Photo elements are detached through aq.a at nextDepth with the shared cache.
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
                // Video elements go through VideoRealmProxy.createDetachedCopy, which receives the
                // same maxDepth and cache.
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
                // Signature elements are detached through bc.a one level deeper.
                Signature item = bc.a(managedsignaturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsignaturesList.add(item);
            }
        }

        // Deep copy of identityMedia
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$identityMedia(null);
        } else {
            RealmList<IdentityMedia> managedidentityMediaList = realmSource.realmGet$identityMedia();
            RealmList<IdentityMedia> unmanagedidentityMediaList = new RealmList<IdentityMedia>();
            unmanagedCopy.realmSet$identityMedia(unmanagedidentityMediaList);
            int nextDepth = currentDepth + 1;
            int size = managedidentityMediaList.size();
            for (int i = 0; i < size; i++) {
                // IdentityMedia elements go through IdentityMediaRealmProxy.createDetachedCopy at
                // nextDepth.
                IdentityMedia item = IdentityMediaRealmProxy.createDetachedCopy(managedidentityMediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedidentityMediaList.add(item);
            }
        }

        // Deep copy of forms
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$forms(null);
        } else {
            RealmList<Form> managedformsList = realmSource.realmGet$forms();
            RealmList<Form> unmanagedformsList = new RealmList<Form>();
            unmanagedCopy.realmSet$forms(unmanagedformsList);
            int nextDepth = currentDepth + 1;
            int size = managedformsList.size();
            for (int i = 0; i < size; i++) {
                // Form elements are detached through cn.a one level deeper.
                Form item = cn.a(managedformsList.get(i), nextDepth, maxDepth, cache);
                unmanagedformsList.add(item);
            }
        }

        // Deep copy of pdfForms
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pdfForms(null);
        } else {
            RealmList<PdfForm> managedpdfFormsList = realmSource.realmGet$pdfForms();
            RealmList<PdfForm> unmanagedpdfFormsList = new RealmList<PdfForm>();
            unmanagedCopy.realmSet$pdfForms(unmanagedpdfFormsList);
            int nextDepth = currentDepth + 1;
            int size = managedpdfFormsList.size();
            for (int i = 0; i < size; i++) {
                // PdfForm elements are detached through am.a one level deeper.
                PdfForm item = am.a(managedpdfFormsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpdfFormsList.add(item);
            }
        }

        // Deep copy of emailSentTo
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$emailSentTo(null);
        } else {
            RealmList<RealmArrayString> managedemailSentToList = realmSource.realmGet$emailSentTo();
            RealmList<RealmArrayString> unmanagedemailSentToList = new RealmList<RealmArrayString>();
            unmanagedCopy.realmSet$emailSentTo(unmanagedemailSentToList);
            int nextDepth = currentDepth + 1;
            int size = managedemailSentToList.size();
            for (int i = 0; i < size; i++) {
                // emailSentTo elements go through au.a, the helper also used for workflowModules,
                // with the shared cache.
                RealmArrayString item = au.a(managedemailSentToList.get(i), nextDepth, maxDepth, cache);
                unmanagedemailSentToList.add(item);
            }
        }

        unmanagedCopy.realmSet$driversLicenses(realmSource.realmGet$driversLicenses());
        unmanagedCopy.realmSet$notations(realmSource.realmGet$notations());
        unmanagedCopy.realmSet$extendedData(realmSource.realmGet$extendedData());
        unmanagedCopy.realmSet$pdfFormsJson(realmSource.realmGet$pdfFormsJson());
        // hasUploaded is copied as a primitive; the other scalars here may carry null across.
        unmanagedCopy.realmSet$hasUploaded(realmSource.realmGet$hasUploaded());
        unmanagedCopy.realmSet$username(realmSource.realmGet$username());
        unmanagedCopy.realmSet$authenticationToken(realmSource.realmGet$authenticationToken());
        unmanagedCopy.realmSet$nonce(realmSource.realmGet$nonce());

        // Deep copy of recallResult
        unmanagedCopy.realmSet$recallResult(RecallResultRealmProxy.createDetachedCopy(realmSource.realmGet$recallResult(), currentDepth + 1, maxDepth, cache));

        // The recallResult call just above has no currentDepth == maxDepth guard like the lists.
        // It always passes currentDepth + 1, so at the limit
        // RecallResultRealmProxy.createDetachedCopy receives maxDepth + 1.
        unmanagedCopy.realmSet$formKey(realmSource.realmGet$formKey());
        unmanagedCopy.realmSet$hasAcceptedCDW(realmSource.realmGet$hasAcceptedCDW());
        unmanagedCopy.realmSet$draftId(realmSource.realmGet$draftId());

        // Deep copy of workflowModules
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$workflowModules(null);
        } else {
            RealmList<RealmArrayString> managedworkflowModulesList = realmSource.realmGet$workflowModules();
            RealmList<RealmArrayString> unmanagedworkflowModulesList = new RealmList<RealmArrayString>();
            unmanagedCopy.realmSet$workflowModules(unmanagedworkflowModulesList);
            int nextDepth = currentDepth + 1;
            int size = managedworkflowModulesList.size();
            for (int i = 0; i < size; i++) {
                // workflowModules elements go through au.a at nextDepth, the last list handled.
                RealmArrayString item = au.a(managedworkflowModulesList.get(i), nextDepth, maxDepth, cache);
                unmanagedworkflowModulesList.add(item);
            }
        }

        // Returns the instance cache holds for realmObject, now filled at currentDepth.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a proxy that RealmObject.isValid rejects, before any getter can
     * run on it. Otherwise it lists {name:value} pairs in schema order inside "UploadTransaction =
     * proxy[...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: id "A1" with a null assetId begins "UploadTransaction =
        // proxy[{id:A1},{assetId:null},". Each list appears only as its size, such as
        // "RealmList<Photo>[2]".
        StringBuilder stringBuilder = new StringBuilder("UploadTransaction = proxy[");
        stringBuilder.append("{id:");
        // Nullable fields are read twice, once for the null test and once for the value, so each
        // such field costs two getter calls.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetId:");
        stringBuilder.append(realmGet$assetId() != null ? realmGet$assetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceNumber:");
        stringBuilder.append(realmGet$referenceNumber() != null ? realmGet$referenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{damageReferenceNumber:");
        stringBuilder.append(realmGet$damageReferenceNumber() != null ? realmGet$damageReferenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoCoordinates:");
        // List sizes come from the lazily cached RealmList fields, so toString also creates any
        // list object not built yet.
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$geoCoordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCheckIn:");
        stringBuilder.append(realmGet$isCheckIn() != null ? realmGet$isCheckIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasNewDamage:");
        stringBuilder.append(realmGet$hasNewDamage() != null ? realmGet$hasNewDamage() : "null");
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
        stringBuilder.append(",");
        stringBuilder.append("{identityMedia:");
        stringBuilder.append("RealmList<IdentityMedia>[").append(realmGet$identityMedia().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forms:");
        stringBuilder.append("RealmList<Form>[").append(realmGet$forms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfForms:");
        stringBuilder.append("RealmList<PdfForm>[").append(realmGet$pdfForms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailSentTo:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$emailSentTo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driversLicenses:");
        stringBuilder.append(realmGet$driversLicenses() != null ? realmGet$driversLicenses() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notations:");
        stringBuilder.append(realmGet$notations() != null ? realmGet$notations() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extendedData:");
        stringBuilder.append(realmGet$extendedData() != null ? realmGet$extendedData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfFormsJson:");
        stringBuilder.append(realmGet$pdfFormsJson() != null ? realmGet$pdfFormsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUploaded:");
        // hasUploaded is appended directly and prints as true or false, never null.
        stringBuilder.append(realmGet$hasUploaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authenticationToken:");
        stringBuilder.append(realmGet$authenticationToken() != null ? realmGet$authenticationToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nonce:");
        stringBuilder.append(realmGet$nonce() != null ? realmGet$nonce() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recallResult:");
        // recallResult is shown only as the literal RecallResult or null, without its contents.
        stringBuilder.append(realmGet$recallResult() != null ? "RecallResult" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formKey:");
        stringBuilder.append(realmGet$formKey() != null ? realmGet$formKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAcceptedCDW:");
        stringBuilder.append(realmGet$hasAcceptedCDW() != null ? realmGet$hasAcceptedCDW() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftId:");
        stringBuilder.append(realmGet$draftId() != null ? realmGet$draftId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowModules:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$workflowModules().size()).append("]");
        stringBuilder.append("}");
        // The closing bracket matches the "proxy[" opened at the start; no trailing comma follows
        // workflowModules.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state created in realm$injectObjectContext. Other code reads it to reach this
     * object's row and realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares, so equal proxies hash alike. The
     * start value 17 and the factor 31 mix them in order.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        // A null name contributes 0 rather than throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded into an int by XOR of its high and low halves: rowIndex 5 contributes
        // 5, and rowIndex 4294967297, which is 2^32 + 1, contributes 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() equality means only another UploadTransactionRealmProxy can match, never a
        // plain UploadTransaction with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        UploadTransactionRealmProxy aUploadTransaction = (UploadTransactionRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aUploadTransaction.proxyState.a().h();
        // Null-safe comparison: two null paths count as equal, while one null path and one
        // non-null path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aUploadTransaction.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality ends on the row value from proxyState.b().c(), so two proxies over the same
        // row, table name and path are equal even when created separately.
        return proxyState.b().c() == aUploadTransaction.proxyState.b().c();
    }

    /**
     * Holds one column index per persisted property, resolved by name from the schema. The
     * accessors and the static insert methods read these fields instead of fixed positions.
     */
    static final class UploadTransactionColumnInfo extends ColumnInfo {
        long idIndex;
        long assetIdIndex;
        long referenceNumberIndex;
        long damageReferenceNumberIndex;
        long createdAtIndex;
        long geoCoordinatesIndex;
        long isCheckInIndex;
        long hasNewDamageIndex;
        long photosIndex;
        long videosIndex;
        long signaturesIndex;
        long identityMediaIndex;
        long formsIndex;
        long pdfFormsIndex;
        long emailSentToIndex;
        long driversLicensesIndex;
        long notationsIndex;
        long extendedDataIndex;
        long pdfFormsJsonIndex;
        long hasUploadedIndex;
        long usernameIndex;
        long authenticationTokenIndex;
        long nonceIndex;
        long recallResultIndex;
        long formKeyIndex;
        long hasAcceptedCDWIndex;
        long draftIdIndex;
        long workflowModulesIndex;

        UploadTransactionColumnInfo(OsSchemaInfo schemaInfo) {
            // super(28) matches the 28 index fields below and the 28 properties in the schema
            // builder.
            super(28);
            // Each index is looked up by the property's name string, so renaming a field means
            // changing the name here, in FIELD_NAMES, in the builder and in the accessors
            // together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UploadTransaction");
            this.idIndex = a("id", objectSchemaInfo);
            this.assetIdIndex = a("assetId", objectSchemaInfo);
            this.referenceNumberIndex = a("referenceNumber", objectSchemaInfo);
            this.damageReferenceNumberIndex = a("damageReferenceNumber", objectSchemaInfo);
            this.createdAtIndex = a("createdAt", objectSchemaInfo);
            this.geoCoordinatesIndex = a("geoCoordinates", objectSchemaInfo);
            this.isCheckInIndex = a("isCheckIn", objectSchemaInfo);
            this.hasNewDamageIndex = a("hasNewDamage", objectSchemaInfo);
            this.photosIndex = a("photos", objectSchemaInfo);
            this.videosIndex = a("videos", objectSchemaInfo);
            this.signaturesIndex = a("signatures", objectSchemaInfo);
            this.identityMediaIndex = a("identityMedia", objectSchemaInfo);
            this.formsIndex = a("forms", objectSchemaInfo);
            this.pdfFormsIndex = a("pdfForms", objectSchemaInfo);
            this.emailSentToIndex = a("emailSentTo", objectSchemaInfo);
            this.driversLicensesIndex = a("driversLicenses", objectSchemaInfo);
            this.notationsIndex = a("notations", objectSchemaInfo);
            this.extendedDataIndex = a("extendedData", objectSchemaInfo);
            this.pdfFormsJsonIndex = a("pdfFormsJson", objectSchemaInfo);
            this.hasUploadedIndex = a("hasUploaded", objectSchemaInfo);
            this.usernameIndex = a("username", objectSchemaInfo);
            this.authenticationTokenIndex = a("authenticationToken", objectSchemaInfo);
            this.nonceIndex = a("nonce", objectSchemaInfo);
            this.recallResultIndex = a("recallResult", objectSchemaInfo);
            this.formKeyIndex = a("formKey", objectSchemaInfo);
            this.hasAcceptedCDWIndex = a("hasAcceptedCDW", objectSchemaInfo);
            this.draftIdIndex = a("draftId", objectSchemaInfo);
            this.workflowModulesIndex = a("workflowModules", objectSchemaInfo);
        }

        /**
         * Copies every index field from rawSrc to rawDst. Both are cast to
         * UploadTransactionColumnInfo, so passing another ColumnInfo type throws
         * ClassCastException. A new index field must be added here too, or the destination keeps
         * its old value for it.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UploadTransactionColumnInfo src = (UploadTransactionColumnInfo) rawSrc;
            final UploadTransactionColumnInfo dst = (UploadTransactionColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.assetIdIndex = src.assetIdIndex;
            dst.referenceNumberIndex = src.referenceNumberIndex;
            dst.damageReferenceNumberIndex = src.damageReferenceNumberIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.geoCoordinatesIndex = src.geoCoordinatesIndex;
            dst.isCheckInIndex = src.isCheckInIndex;
            dst.hasNewDamageIndex = src.hasNewDamageIndex;
            dst.photosIndex = src.photosIndex;
            dst.videosIndex = src.videosIndex;
            dst.signaturesIndex = src.signaturesIndex;
            dst.identityMediaIndex = src.identityMediaIndex;
            dst.formsIndex = src.formsIndex;
            dst.pdfFormsIndex = src.pdfFormsIndex;
            dst.emailSentToIndex = src.emailSentToIndex;
            dst.driversLicensesIndex = src.driversLicensesIndex;
            dst.notationsIndex = src.notationsIndex;
            dst.extendedDataIndex = src.extendedDataIndex;
            dst.pdfFormsJsonIndex = src.pdfFormsJsonIndex;
            dst.hasUploadedIndex = src.hasUploadedIndex;
            dst.usernameIndex = src.usernameIndex;
            dst.authenticationTokenIndex = src.authenticationTokenIndex;
            dst.nonceIndex = src.nonceIndex;
            dst.recallResultIndex = src.recallResultIndex;
            dst.formKeyIndex = src.formKeyIndex;
            dst.hasAcceptedCDWIndex = src.hasAcceptedCDWIndex;
            dst.draftIdIndex = src.draftIdIndex;
            dst.workflowModulesIndex = src.workflowModulesIndex;
        }
    }
}
