/*
 * Backs the DriversLicense model with a Realm table row. cf implements every realmGet$/realmSet$
 * accessor of DriversLicenseRealmProxyInterface, so each of the 75 properties is read from or
 * written to one column of the row held in proxyState. The nested a_2 holds one column index per
 * property, taken from the "DriversLicense" schema. createExpectedObjectSchemaInfo declares the
 * same 75 columns in the same order. The static a and b overloads move plain objects into a realm,
 * either by building a managed copy through the setters or by writing straight to the native table
 * and returning the row index; the depth-taking a makes unmanaged copies. The constructor reads
 * columnInfo and the row from BaseRealm.objectContext, so that context must be set before a cf is
 * created.
 */
package io.realm;

import com.telvedex.sdk.model.DriversLicense;
import com.telvedex.sdk.model.IdentityMedia;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each cf instance stands for a single row. columnInfo, proxyState and identityMediaList belong to
 * the instance, while the expected schema and FIELD_NAMES are statics shared by all instances.
 */
public class cf extends com.telvedex.sdk.model.DriversLicense
    implements DriversLicenseRealmProxyInterface, io.realm.internal.RealmObjectProxy {

    /**
     * Holds one long column index for every DriversLicense property, in the same order as
     * FIELD_NAMES and the schema builder. Instances come from cf.a(OsSchemaInfo). The protected
     * copy override lets one a_2 take over another's indices field by field.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * Every index field is assigned in the constructor below from the inherited a(), called
         * with the property's schema name. The only other place that assigns them is the copy
         * override.
         */
        long idColumnIndex;
        long addressColumnIndex;
        long auditColumnIndex;
        long cityColumnIndex;
        long idCountryColumnIndex;
        long countryShortColumnIndex;
        long countryColumnIndex;
        long cscColumnIndex;
        long dateOfBirthColumnIndex;
        long docTypeColumnIndex;
        long documentDetectedNameColumnIndex;
        long documentDetectedNameShortColumnIndex;
        long endorsementsColumnIndex;
        long expirationDateColumnIndex;
        long eyesColumnIndex;
        long fatherNameColumnIndex;
        long feeColumnIndex;
        long hairColumnIndex;
        long issueDateColumnIndex;
        long licenseColumnIndex;
        long licenseClassColumnIndex;
        long motherNameColumnIndex;
        long nameSuffixColumnIndex;
        /**
         * The Java field drops the underscore that the schema name nameSuffix_NonMRZ keeps. The
         * same holds for the three other _NonMRZ indices, so trace a column by its schema string
         * rather than by its field name.
         */
        long nameSuffixNonMRZColumnIndex;
        long nationalityColumnIndex;
        long originalColumnIndex;
        long placeOfBirthColumnIndex;
        long placeOfIssueColumnIndex;
        long regionIdColumnIndex;
        long restrictionColumnIndex;
        long results2DColumnIndex;
        long sexColumnIndex;
        long sigNumColumnIndex;
        long socialSecurityColumnIndex;
        long stateColumnIndex;
        long text1ColumnIndex;
        long text2ColumnIndex;
        long text3ColumnIndex;
        long typeColumnIndex;
        long weightColumnIndex;
        long zipColumnIndex;
        long address2ColumnIndex;
        long address3ColumnIndex;
        long address4ColumnIndex;
        long address5ColumnIndex;
        long address6ColumnIndex;
        long issueDate4ColumnIndex;
        long issueDateLocalColumnIndex;
        long dateOfBirth4ColumnIndex;
        long dateOfBirthLocalColumnIndex;
        long expirationDate4ColumnIndex;
        long nameFirstColumnIndex;
        long nameLastColumnIndex;
        long nameLast1ColumnIndex;
        long nameLast2ColumnIndex;
        long nameMiddleColumnIndex;
        long nameFirstNonMRZColumnIndex;
        long nameLastNonMRZColumnIndex;
        long nameMiddleNonMRZColumnIndex;
        long documentVerificationConfidenceRatingColumnIndex;
        long templateTypeColumnIndex;
        long barcodeStringColumnIndex;
        long backImageNameColumnIndex;
        long frontImageNameColumnIndex;
        long fullnameColumnIndex;
        /**
         * This index and the next four, plus onOFACWatchListColumnIndex, cover the six BOOLEAN
         * columns. All other scalar indices here belong to STRING columns.
         */
        long isAddressCorrectedColumnIndex;
        long isAddressVerifiedColumnIndex;
        long isIdVerifiedColumnIndex;
        long isBarcodeReadColumnIndex;
        long isOcrReadColumnIndex;
        long transactionReferenceNumberColumnIndex;
        long transactionLicenseIdColumnIndex;
        long fullAddressColumnIndex;
        long onOFACWatchListColumnIndex;
        /**
         * Index of the LIST column that links to IdentityMedia rows. It is never read as a scalar:
         * the accessors pass it to the row's d(), and the insert paths pass it to an OsList
         * constructor.
         */
        long identityMediaColumnIndex;

        /**
         * Passes 75 to super, which equals the number of index fields declared above. Each field
         * is then filled from the "DriversLicense" schema info. The string literals must match
         * those in createExpectedObjectSchemaInfo and FIELD_NAMES exactly; renaming one in only
         * one place would ask a() for a name that the builder never declared.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(75);
            // The class name passed here is the same literal that b() returns and that the builder
            // registers. The one object returned is reused for all 75 lookups below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DriversLicense");
            this.idColumnIndex = a("id", objectSchemaInfo);
            this.addressColumnIndex = a("address", objectSchemaInfo);
            this.auditColumnIndex = a("audit", objectSchemaInfo);
            this.cityColumnIndex = a("city", objectSchemaInfo);
            this.idCountryColumnIndex = a("idCountry", objectSchemaInfo);
            this.countryShortColumnIndex = a("countryShort", objectSchemaInfo);
            this.countryColumnIndex = a("country", objectSchemaInfo);
            this.cscColumnIndex = a("csc", objectSchemaInfo);
            this.dateOfBirthColumnIndex = a("dateOfBirth", objectSchemaInfo);
            this.docTypeColumnIndex = a("docType", objectSchemaInfo);
            this.documentDetectedNameColumnIndex = a("documentDetectedName", objectSchemaInfo);
            this.documentDetectedNameShortColumnIndex = a("documentDetectedNameShort", objectSchemaInfo);
            this.endorsementsColumnIndex = a("endorsements", objectSchemaInfo);
            this.expirationDateColumnIndex = a("expirationDate", objectSchemaInfo);
            this.eyesColumnIndex = a("eyes", objectSchemaInfo);
            this.fatherNameColumnIndex = a("fatherName", objectSchemaInfo);
            this.feeColumnIndex = a("fee", objectSchemaInfo);
            this.hairColumnIndex = a("hair", objectSchemaInfo);
            this.issueDateColumnIndex = a("issueDate", objectSchemaInfo);
            this.licenseColumnIndex = a("license", objectSchemaInfo);
            this.licenseClassColumnIndex = a("licenseClass", objectSchemaInfo);
            this.motherNameColumnIndex = a("motherName", objectSchemaInfo);
            this.nameSuffixColumnIndex = a("nameSuffix", objectSchemaInfo);
            this.nameSuffixNonMRZColumnIndex = a("nameSuffix_NonMRZ", objectSchemaInfo);
            this.nationalityColumnIndex = a("nationality", objectSchemaInfo);
            this.originalColumnIndex = a("original", objectSchemaInfo);
            this.placeOfBirthColumnIndex = a("placeOfBirth", objectSchemaInfo);
            this.placeOfIssueColumnIndex = a("placeOfIssue", objectSchemaInfo);
            this.regionIdColumnIndex = a("regionId", objectSchemaInfo);
            this.restrictionColumnIndex = a("restriction", objectSchemaInfo);
            this.results2DColumnIndex = a("results2D", objectSchemaInfo);
            this.sexColumnIndex = a("sex", objectSchemaInfo);
            this.sigNumColumnIndex = a("sigNum", objectSchemaInfo);
            this.socialSecurityColumnIndex = a("socialSecurity", objectSchemaInfo);
            this.stateColumnIndex = a("state", objectSchemaInfo);
            this.text1ColumnIndex = a("text1", objectSchemaInfo);
            this.text2ColumnIndex = a("text2", objectSchemaInfo);
            this.text3ColumnIndex = a("text3", objectSchemaInfo);
            this.typeColumnIndex = a("type", objectSchemaInfo);
            this.weightColumnIndex = a("weight", objectSchemaInfo);
            this.zipColumnIndex = a("zip", objectSchemaInfo);
            this.address2ColumnIndex = a("address2", objectSchemaInfo);
            this.address3ColumnIndex = a("address3", objectSchemaInfo);
            this.address4ColumnIndex = a("address4", objectSchemaInfo);
            this.address5ColumnIndex = a("address5", objectSchemaInfo);
            this.address6ColumnIndex = a("address6", objectSchemaInfo);
            this.issueDate4ColumnIndex = a("issueDate4", objectSchemaInfo);
            this.issueDateLocalColumnIndex = a("issueDateLocal", objectSchemaInfo);
            this.dateOfBirth4ColumnIndex = a("dateOfBirth4", objectSchemaInfo);
            this.dateOfBirthLocalColumnIndex = a("dateOfBirthLocal", objectSchemaInfo);
            this.expirationDate4ColumnIndex = a("expirationDate4", objectSchemaInfo);
            this.nameFirstColumnIndex = a("nameFirst", objectSchemaInfo);
            this.nameLastColumnIndex = a("nameLast", objectSchemaInfo);
            this.nameLast1ColumnIndex = a("nameLast1", objectSchemaInfo);
            this.nameLast2ColumnIndex = a("nameLast2", objectSchemaInfo);
            this.nameMiddleColumnIndex = a("nameMiddle", objectSchemaInfo);
            this.nameFirstNonMRZColumnIndex = a("nameFirst_NonMRZ", objectSchemaInfo);
            this.nameLastNonMRZColumnIndex = a("nameLast_NonMRZ", objectSchemaInfo);
            this.nameMiddleNonMRZColumnIndex = a("nameMiddle_NonMRZ", objectSchemaInfo);
            this.documentVerificationConfidenceRatingColumnIndex = a("documentVerificationConfidenceRating", objectSchemaInfo);
            this.templateTypeColumnIndex = a("templateType", objectSchemaInfo);
            this.barcodeStringColumnIndex = a("barcodeString", objectSchemaInfo);
            this.backImageNameColumnIndex = a("backImageName", objectSchemaInfo);
            this.frontImageNameColumnIndex = a("frontImageName", objectSchemaInfo);
            this.fullnameColumnIndex = a("fullname", objectSchemaInfo);
            this.isAddressCorrectedColumnIndex = a("isAddressCorrected", objectSchemaInfo);
            this.isAddressVerifiedColumnIndex = a("isAddressVerified", objectSchemaInfo);
            this.isIdVerifiedColumnIndex = a("isIdVerified", objectSchemaInfo);
            this.isBarcodeReadColumnIndex = a("isBarcodeRead", objectSchemaInfo);
            this.isOcrReadColumnIndex = a("isOcrRead", objectSchemaInfo);
            this.transactionReferenceNumberColumnIndex = a("transactionReferenceNumber", objectSchemaInfo);
            this.transactionLicenseIdColumnIndex = a("transactionLicenseId", objectSchemaInfo);
            this.fullAddressColumnIndex = a("fullAddress", objectSchemaInfo);
            this.onOFACWatchListColumnIndex = a("onOFACWatchList", objectSchemaInfo);
            // The link list to IdentityMedia is resolved through the same a() call as the scalar
            // columns, and its index is stored like theirs.
            this.identityMediaColumnIndex = a("identityMedia", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.addressColumnIndex = src.addressColumnIndex;
            dst.auditColumnIndex = src.auditColumnIndex;
            dst.cityColumnIndex = src.cityColumnIndex;
            dst.idCountryColumnIndex = src.idCountryColumnIndex;
            dst.countryShortColumnIndex = src.countryShortColumnIndex;
            dst.countryColumnIndex = src.countryColumnIndex;
            dst.cscColumnIndex = src.cscColumnIndex;
            dst.dateOfBirthColumnIndex = src.dateOfBirthColumnIndex;
            dst.docTypeColumnIndex = src.docTypeColumnIndex;
            dst.documentDetectedNameColumnIndex = src.documentDetectedNameColumnIndex;
            dst.documentDetectedNameShortColumnIndex = src.documentDetectedNameShortColumnIndex;
            dst.endorsementsColumnIndex = src.endorsementsColumnIndex;
            dst.expirationDateColumnIndex = src.expirationDateColumnIndex;
            dst.eyesColumnIndex = src.eyesColumnIndex;
            dst.fatherNameColumnIndex = src.fatherNameColumnIndex;
            dst.feeColumnIndex = src.feeColumnIndex;
            dst.hairColumnIndex = src.hairColumnIndex;
            dst.issueDateColumnIndex = src.issueDateColumnIndex;
            dst.licenseColumnIndex = src.licenseColumnIndex;
            dst.licenseClassColumnIndex = src.licenseClassColumnIndex;
            dst.motherNameColumnIndex = src.motherNameColumnIndex;
            dst.nameSuffixColumnIndex = src.nameSuffixColumnIndex;
            dst.nameSuffixNonMRZColumnIndex = src.nameSuffixNonMRZColumnIndex;
            dst.nationalityColumnIndex = src.nationalityColumnIndex;
            dst.originalColumnIndex = src.originalColumnIndex;
            dst.placeOfBirthColumnIndex = src.placeOfBirthColumnIndex;
            dst.placeOfIssueColumnIndex = src.placeOfIssueColumnIndex;
            dst.regionIdColumnIndex = src.regionIdColumnIndex;
            dst.restrictionColumnIndex = src.restrictionColumnIndex;
            dst.results2DColumnIndex = src.results2DColumnIndex;
            dst.sexColumnIndex = src.sexColumnIndex;
            dst.sigNumColumnIndex = src.sigNumColumnIndex;
            dst.socialSecurityColumnIndex = src.socialSecurityColumnIndex;
            dst.stateColumnIndex = src.stateColumnIndex;
            dst.text1ColumnIndex = src.text1ColumnIndex;
            dst.text2ColumnIndex = src.text2ColumnIndex;
            dst.text3ColumnIndex = src.text3ColumnIndex;
            dst.typeColumnIndex = src.typeColumnIndex;
            dst.weightColumnIndex = src.weightColumnIndex;
            dst.zipColumnIndex = src.zipColumnIndex;
            dst.address2ColumnIndex = src.address2ColumnIndex;
            dst.address3ColumnIndex = src.address3ColumnIndex;
            dst.address4ColumnIndex = src.address4ColumnIndex;
            dst.address5ColumnIndex = src.address5ColumnIndex;
            dst.address6ColumnIndex = src.address6ColumnIndex;
            dst.issueDate4ColumnIndex = src.issueDate4ColumnIndex;
            dst.issueDateLocalColumnIndex = src.issueDateLocalColumnIndex;
            dst.dateOfBirth4ColumnIndex = src.dateOfBirth4ColumnIndex;
            dst.dateOfBirthLocalColumnIndex = src.dateOfBirthLocalColumnIndex;
            dst.expirationDate4ColumnIndex = src.expirationDate4ColumnIndex;
            dst.nameFirstColumnIndex = src.nameFirstColumnIndex;
            dst.nameLastColumnIndex = src.nameLastColumnIndex;
            dst.nameLast1ColumnIndex = src.nameLast1ColumnIndex;
            dst.nameLast2ColumnIndex = src.nameLast2ColumnIndex;
            dst.nameMiddleColumnIndex = src.nameMiddleColumnIndex;
            dst.nameFirstNonMRZColumnIndex = src.nameFirstNonMRZColumnIndex;
            dst.nameLastNonMRZColumnIndex = src.nameLastNonMRZColumnIndex;
            dst.nameMiddleNonMRZColumnIndex = src.nameMiddleNonMRZColumnIndex;
            dst.documentVerificationConfidenceRatingColumnIndex = src.documentVerificationConfidenceRatingColumnIndex;
            dst.templateTypeColumnIndex = src.templateTypeColumnIndex;
            dst.barcodeStringColumnIndex = src.barcodeStringColumnIndex;
            dst.backImageNameColumnIndex = src.backImageNameColumnIndex;
            dst.frontImageNameColumnIndex = src.frontImageNameColumnIndex;
            dst.fullnameColumnIndex = src.fullnameColumnIndex;
            dst.isAddressCorrectedColumnIndex = src.isAddressCorrectedColumnIndex;
            dst.isAddressVerifiedColumnIndex = src.isAddressVerifiedColumnIndex;
            dst.isIdVerifiedColumnIndex = src.isIdVerifiedColumnIndex;
            dst.isBarcodeReadColumnIndex = src.isBarcodeReadColumnIndex;
            dst.isOcrReadColumnIndex = src.isOcrReadColumnIndex;
            dst.transactionReferenceNumberColumnIndex = src.transactionReferenceNumberColumnIndex;
            dst.transactionLicenseIdColumnIndex = src.transactionLicenseIdColumnIndex;
            dst.fullAddressColumnIndex = src.fullAddressColumnIndex;
            dst.onOFACWatchListColumnIndex = src.onOFACWatchListColumnIndex;
            dst.identityMediaColumnIndex = src.identityMediaColumnIndex;
        }
    }

    /**
     * Initialised once when the class loads, before the static block below runs, because static
     * initialisers run in text order. createExpectedObjectSchemaInfo does not read FIELD_NAMES, so
     * that order does no harm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Holds the 75 property names in declaration order and is fixed once the static block
     * finishes.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is presized to 75, so adding the full set of names never has to grow the
        // backing array.
        List<String> fieldNames = new ArrayList<>(75);
        fieldNames.add("id");
        fieldNames.add("address");
        fieldNames.add("audit");
        fieldNames.add("city");
        fieldNames.add("idCountry");
        fieldNames.add("countryShort");
        fieldNames.add("country");
        fieldNames.add("csc");
        fieldNames.add("dateOfBirth");
        fieldNames.add("docType");
        fieldNames.add("documentDetectedName");
        fieldNames.add("documentDetectedNameShort");
        fieldNames.add("endorsements");
        fieldNames.add("expirationDate");
        fieldNames.add("eyes");
        fieldNames.add("fatherName");
        fieldNames.add("fee");
        fieldNames.add("hair");
        fieldNames.add("issueDate");
        fieldNames.add("license");
        fieldNames.add("licenseClass");
        fieldNames.add("motherName");
        fieldNames.add("nameSuffix");
        fieldNames.add("nameSuffix_NonMRZ");
        fieldNames.add("nationality");
        fieldNames.add("original");
        fieldNames.add("placeOfBirth");
        fieldNames.add("placeOfIssue");
        fieldNames.add("regionId");
        fieldNames.add("restriction");
        fieldNames.add("results2D");
        fieldNames.add("sex");
        fieldNames.add("sigNum");
        fieldNames.add("socialSecurity");
        fieldNames.add("state");
        fieldNames.add("text1");
        fieldNames.add("text2");
        fieldNames.add("text3");
        fieldNames.add("type");
        fieldNames.add("weight");
        fieldNames.add("zip");
        fieldNames.add("address2");
        fieldNames.add("address3");
        fieldNames.add("address4");
        fieldNames.add("address5");
        fieldNames.add("address6");
        fieldNames.add("issueDate4");
        fieldNames.add("issueDateLocal");
        fieldNames.add("dateOfBirth4");
        fieldNames.add("dateOfBirthLocal");
        fieldNames.add("expirationDate4");
        fieldNames.add("nameFirst");
        fieldNames.add("nameLast");
        fieldNames.add("nameLast1");
        fieldNames.add("nameLast2");
        fieldNames.add("nameMiddle");
        fieldNames.add("nameFirst_NonMRZ");
        fieldNames.add("nameLast_NonMRZ");
        fieldNames.add("nameMiddle_NonMRZ");
        fieldNames.add("documentVerificationConfidenceRating");
        fieldNames.add("templateType");
        fieldNames.add("barcodeString");
        fieldNames.add("backImageName");
        fieldNames.add("frontImageName");
        fieldNames.add("fullname");
        fieldNames.add("isAddressCorrected");
        fieldNames.add("isAddressVerified");
        fieldNames.add("isIdVerified");
        fieldNames.add("isBarcodeRead");
        fieldNames.add("isOcrRead");
        fieldNames.add("transactionReferenceNumber");
        fieldNames.add("transactionLicenseId");
        fieldNames.add("fullAddress");
        fieldNames.add("onOFACWatchList");
        fieldNames.add("identityMedia");
        // The unmodifiable wrapper makes any add or remove through FIELD_NAMES throw
        // UnsupportedOperationException. The mutable list itself never leaves this block.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set once by realm$injectObjectContext from the object context. Every accessor reads its
     * column index from this field, so it must be non-null before the first get or set.
     */
    private a_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext creates it. Once it is non-null, later injection
     * calls return at once, so the first state is kept.
     */
    private ProxyState<com.telvedex.sdk.model.DriversLicense> proxyState;
    /**
     * Caches the RealmList wrapper built on the first realmGet$identityMedia call, so later calls
     * return the same instance instead of wrapping the row's list again.
     */
    private RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaList;

    /**
     * Package-private, so only code in io.realm can create this class directly. Injection must
     * come first: proxyState is null until realm$injectObjectContext runs, and the g() call on the
     * next line would throw NullPointerException without it.
     */
    cf() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * Acts only once per instance. The null check makes repeat calls harmless, which matters
     * because the constructor already calls it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Reads the context held by BaseRealm.objectContext. If get() returns null, the
        // getColumnInfo() call on the next line throws NullPointerException.
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for DriversLicense; a ColumnInfo of another
        // class makes it throw ClassCastException.
        columnInfo = (a_2) context.getColumnInfo();
        // The new state receives this proxy. The four a() calls that follow then pass it the
        // realm, the row, the accept-default value and the exclude-field list, in that order, all
        // from the same context.
        proxyState = new ProxyState<com.telvedex.sdk.model.DriversLicense>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    /**
     * Calls e() on the realm from proxyState.a() before touching the row, then reads the id column
     * through the row's l() and casts the result to String. A null cell comes back as null,
     * because the cast accepts null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.idColumnIndex);
    }

    /**
     * Two write paths, chosen by proxyState.f(). When f() is true, the write goes through row.b()
     * with the row index from row.c() and a trailing true, and it is skipped entirely when
     * proxyState.c() is false. When f() is false, e() runs on the realm and the row's own c(index)
     * or a(index, value) is used.
     */
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            // With f() true and c() false the method returns without writing and without any
            // error, so the caller cannot tell that the value was dropped.
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            // A null id takes the three-argument a() on row.b(), which carries no value. Any
            // non-null text takes the four-argument form that includes the string.
            if (value == null) {
                row.b().a(columnInfo.idColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.idColumnIndex, row.c(), value, true);
            }
        } else {
            // In this branch e() runs before the write, as in the getter. The f() branch does not
            // call e() at all.
            proxyState.a().e();
            // Example: realmSet$id(null) on this branch calls proxyState.b().c(idColumnIndex),
            // while realmSet$id("x") calls proxyState.b().a(idColumnIndex, "x").
            if (value == null) {
                proxyState.b().c(columnInfo.idColumnIndex);
            } else {
                proxyState.b().a(columnInfo.idColumnIndex, value);
            }
        }
    }

    /**
     * Reads address, second in FIELD_NAMES. Like every String getter, it calls e() first and
     * returns whatever l() yields cast to String, passing null through unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$address() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.addressColumnIndex);
    }

    /**
     * Writes address along the same two routes as realmSet$id. A call made with f() true and c()
     * false drops the value, so realmGet$address() afterwards still returns the old text.
     */
    public void realmSet$address(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.addressColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.addressColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.addressColumnIndex);
            } else {
                proxyState.b().a(columnInfo.addressColumnIndex, value);
            }
        }
    }

    /**
     * Reads by auditColumnIndex, which a_2 fills from the literal "audit". The value is neither
     * trimmed nor checked here; it is returned exactly as the row holds it.
     */
    @SuppressWarnings("cast")
    public String realmGet$audit() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.auditColumnIndex);
    }

    /**
     * For audit, the null test picks the overloads that carry no value: row.b().a(index, rowIndex,
     * true) in the f() branch, and the row's c(index) otherwise.
     */
    public void realmSet$audit(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.auditColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.auditColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.auditColumnIndex);
            } else {
                proxyState.b().a(columnInfo.auditColumnIndex, value);
            }
        }
    }

    /**
     * city is fourth in FIELD_NAMES and is a STRING column. The getter does no conversion beyond
     * the String cast.
     */
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.cityColumnIndex);
    }

    /**
     * Trace for realmSet$city("A") with f() false: e() runs, the value is non-null, and
     * proxyState.b().a(cityColumnIndex, "A") is the single write.
     */
    public void realmSet$city(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.cityColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.cityColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.cityColumnIndex);
            } else {
                proxyState.b().a(columnInfo.cityColumnIndex, value);
            }
        }
    }

    /**
     * idCountry is a column of its own, apart from country and countryShort. Each has its own
     * index field, and none is derived from another in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$idCountry() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.idCountryColumnIndex);
    }

    /**
     * realmSet$idCountry never reads the old value. The new value, or null, replaces it through
     * whichever branch f() selects.
     */
    public void realmSet$idCountry(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.idCountryColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.idCountryColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.idCountryColumnIndex);
            } else {
                proxyState.b().a(columnInfo.idCountryColumnIndex, value);
            }
        }
    }

    /**
     * countryShort is returned exactly as stored. Nothing here ties its length or content to
     * country.
     */
    @SuppressWarnings("cast")
    public String realmGet$countryShort() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.countryShortColumnIndex);
    }

    /**
     * In the f() branch the Row is fetched once into row, so the table-side call and the index
     * from row.c() both come from that same Row.
     */
    public void realmSet$countryShort(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.countryShortColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.countryShortColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.countryShortColumnIndex);
            } else {
                proxyState.b().a(columnInfo.countryShortColumnIndex, value);
            }
        }
    }

    /**
     * country is position 6 in FIELD_NAMES. The String cast accepts null, so a null cell needs no
     * special case in this getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.countryColumnIndex);
    }

    /**
     * In the f() branch, a null country and a text country differ only in which a() overload is
     * called on row.b(); both pass true as the final flag.
     */
    public void realmSet$country(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.countryColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.countryColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.countryColumnIndex);
            } else {
                proxyState.b().a(columnInfo.countryColumnIndex, value);
            }
        }
    }

    /**
     * Reads through cscColumnIndex. The name csc is used as-is in the schema, in FIELD_NAMES and
     * in the toString label.
     */
    @SuppressWarnings("cast")
    public String realmGet$csc() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.cscColumnIndex);
    }

    /**
     * realmSet$csc(null) with f() false reaches proxyState.b().c(cscColumnIndex). This class has
     * no separate method for clearing the value.
     */
    public void realmSet$csc(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.cscColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.cscColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.cscColumnIndex);
            } else {
                proxyState.b().a(columnInfo.cscColumnIndex, value);
            }
        }
    }

    /**
     * dateOfBirth is declared STRING in the schema, so the date comes back as stored text. No
     * parsing or formatting is done anywhere in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$dateOfBirth() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.dateOfBirthColumnIndex);
    }

    /**
     * Any string is accepted for dateOfBirth, including text that is not a date, because no
     * validation runs before the write.
     */
    public void realmSet$dateOfBirth(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.dateOfBirthColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.dateOfBirthColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.dateOfBirthColumnIndex);
            } else {
                proxyState.b().a(columnInfo.dateOfBirthColumnIndex, value);
            }
        }
    }

    /**
     * docType is read from docTypeColumnIndex and may be null; toString then prints the literal
     * text null for it.
     */
    @SuppressWarnings("cast")
    public String realmGet$docType() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.docTypeColumnIndex);
    }

    /**
     * realmSet$docType writes a Java null as a null value rather than as an empty string. Non-null
     * text is passed through unmodified.
     */
    public void realmSet$docType(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.docTypeColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.docTypeColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.docTypeColumnIndex);
            } else {
                proxyState.b().a(columnInfo.docTypeColumnIndex, value);
            }
        }
    }

    /**
     * documentDetectedName and documentDetectedNameShort are two independent columns; setting one
     * leaves the other as it was.
     */
    @SuppressWarnings("cast")
    public String realmGet$documentDetectedName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.documentDetectedNameColumnIndex);
    }

    /**
     * The null check runs before any write, so realmSet$documentDetectedName(null) never calls
     * either of the value-taking a() overloads.
     */
    public void realmSet$documentDetectedName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.documentDetectedNameColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.documentDetectedNameColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.documentDetectedNameColumnIndex);
            } else {
                proxyState.b().a(columnInfo.documentDetectedNameColumnIndex, value);
            }
        }
    }

    /**
     * documentDetectedNameShort is position 11 in FIELD_NAMES and is read through
     * documentDetectedNameShortColumnIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$documentDetectedNameShort() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.documentDetectedNameShortColumnIndex);
    }

    /**
     * A dropped write (f() true, c() false) returns before row is assigned, so in that case no Row
     * is fetched at all.
     */
    public void realmSet$documentDetectedNameShort(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.documentDetectedNameShortColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.documentDetectedNameShortColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.documentDetectedNameShortColumnIndex);
            } else {
                proxyState.b().a(columnInfo.documentDetectedNameShortColumnIndex, value);
            }
        }
    }

    /**
     * endorsements is a single STRING column. Whatever text the caller stores is kept as one value
     * and is not split here.
     */
    @SuppressWarnings("cast")
    public String realmGet$endorsements() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.endorsementsColumnIndex);
    }

    /**
     * In realmSet$endorsements, e() is called only on the f()-false branch, never before the
     * row.b() calls of the f() branch.
     */
    public void realmSet$endorsements(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.endorsementsColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.endorsementsColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.endorsementsColumnIndex);
            } else {
                proxyState.b().a(columnInfo.endorsementsColumnIndex, value);
            }
        }
    }

    /**
     * expirationDate holds text. The related expirationDate4 column is separate, and this class
     * does not keep the two in step.
     */
    @SuppressWarnings("cast")
    public String realmGet$expirationDate() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.expirationDateColumnIndex);
    }

    /**
     * Setting expirationDate does not touch expirationDate4; a caller that wants both changed must
     * call both setters.
     */
    public void realmSet$expirationDate(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.expirationDateColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.expirationDateColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.expirationDateColumnIndex);
            } else {
                proxyState.b().a(columnInfo.expirationDateColumnIndex, value);
            }
        }
    }

    /**
     * Reads through eyesColumnIndex, which is assigned from the literal "eyes" when a_2 is built.
     */
    @SuppressWarnings("cast")
    public String realmGet$eyes() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.eyesColumnIndex);
    }

    /**
     * The f() test comes before the null test, so even a null eyes value is dropped silently when
     * c() is false.
     */
    public void realmSet$eyes(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.eyesColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.eyesColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.eyesColumnIndex);
            } else {
                proxyState.b().a(columnInfo.eyesColumnIndex, value);
            }
        }
    }

    /**
     * fatherName is a STRING column and is returned exactly as stored, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$fatherName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.fatherNameColumnIndex);
    }

    /**
     * realmSet$fatherName("") writes an empty string through the value-taking overloads; only a
     * Java null takes the path without a value.
     */
    public void realmSet$fatherName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.fatherNameColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.fatherNameColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.fatherNameColumnIndex);
            } else {
                proxyState.b().a(columnInfo.fatherNameColumnIndex, value);
            }
        }
    }

    /**
     * fee is a STRING column, so no numeric conversion happens on read; the caller gets the stored
     * text.
     */
    @SuppressWarnings("cast")
    public String realmGet$fee() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.feeColumnIndex);
    }

    /**
     * fee is written as text, so a caller that stores a formatted amount gets exactly that text
     * back from realmGet$fee.
     */
    public void realmSet$fee(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.feeColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.feeColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.feeColumnIndex);
            } else {
                proxyState.b().a(columnInfo.feeColumnIndex, value);
            }
        }
    }

    /**
     * Reads by hairColumnIndex. The getter has no effect on the row beyond the read itself.
     */
    @SuppressWarnings("cast")
    public String realmGet$hair() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.hairColumnIndex);
    }

    /**
     * Trace for realmSet$hair(null) with f() true and c() true: row.b().a(hairColumnIndex,
     * row.c(), true) runs and nothing else.
     */
    public void realmSet$hair(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.hairColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.hairColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.hairColumnIndex);
            } else {
                proxyState.b().a(columnInfo.hairColumnIndex, value);
            }
        }
    }

    /**
     * issueDate is the first of three issue-date columns. issueDate4 and issueDateLocal are stored
     * separately and are not read here.
     */
    @SuppressWarnings("cast")
    public String realmGet$issueDate() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.issueDateColumnIndex);
    }

    /**
     * Only issueDate is written; issueDate4 and issueDateLocal keep their values.
     */
    public void realmSet$issueDate(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.issueDateColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.issueDateColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.issueDateColumnIndex);
            } else {
                proxyState.b().a(columnInfo.issueDateColumnIndex, value);
            }
        }
    }

    /**
     * license is read as text from licenseColumnIndex. None of the copy or insert paths in this
     * class use it as a lookup key.
     */
    @SuppressWarnings("cast")
    public String realmGet$license() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.licenseColumnIndex);
    }

    /**
     * No uniqueness test runs before license is written, so two rows may hold the same text as far
     * as this class is concerned.
     */
    public void realmSet$license(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.licenseColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.licenseColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.licenseColumnIndex);
            } else {
                proxyState.b().a(columnInfo.licenseColumnIndex, value);
            }
        }
    }

    /**
     * licenseClass is a separate column from license and is read independently of it.
     */
    @SuppressWarnings("cast")
    public String realmGet$licenseClass() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.licenseClassColumnIndex);
    }

    /**
     * realmSet$licenseClass passes the value straight to the row; nothing links it to license.
     */
    public void realmSet$licenseClass(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.licenseClassColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.licenseClassColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.licenseClassColumnIndex);
            } else {
                proxyState.b().a(columnInfo.licenseClassColumnIndex, value);
            }
        }
    }

    /**
     * motherName and fatherName share the same read path, each with its own index field.
     */
    @SuppressWarnings("cast")
    public String realmGet$motherName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.motherNameColumnIndex);
    }

    /**
     * motherName follows the same null-versus-text overload choice as fatherName, with e() called
     * first on the non-f() branch.
     */
    public void realmSet$motherName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.motherNameColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.motherNameColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.motherNameColumnIndex);
            } else {
                proxyState.b().a(columnInfo.motherNameColumnIndex, value);
            }
        }
    }

    /**
     * nameSuffix and nameSuffix_NonMRZ are stored in separate columns, and this class never copies
     * one into the other.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameSuffix() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameSuffixColumnIndex);
    }

    /**
     * Writing nameSuffix leaves nameSuffix_NonMRZ unchanged.
     */
    public void realmSet$nameSuffix(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameSuffixColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameSuffixColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameSuffixColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameSuffixColumnIndex, value);
            }
        }
    }

    /**
     * The accessor name keeps the underscore from the schema name nameSuffix_NonMRZ, while the
     * index field nameSuffixNonMRZColumnIndex drops it.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameSuffix_NonMRZ() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameSuffixNonMRZColumnIndex);
    }

    /**
     * Writes through nameSuffixNonMRZColumnIndex. Renaming that field in a_2 means updating all
     * four write calls in this setter.
     */
    public void realmSet$nameSuffix_NonMRZ(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameSuffixNonMRZColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameSuffixNonMRZColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameSuffixNonMRZColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameSuffixNonMRZColumnIndex, value);
            }
        }
    }

    /**
     * nationality is position 24 in FIELD_NAMES and is read like any other STRING column.
     */
    @SuppressWarnings("cast")
    public String realmGet$nationality() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nationalityColumnIndex);
    }

    /**
     * realmSet$nationality hands the string to the row unchanged; no case folding or trimming is
     * applied.
     */
    public void realmSet$nationality(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nationalityColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nationalityColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nationalityColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nationalityColumnIndex, value);
            }
        }
    }

    /**
     * original is a STRING column whose name is used as-is. The getter returns its text without
     * change.
     */
    @SuppressWarnings("cast")
    public String realmGet$original() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.originalColumnIndex);
    }

    /**
     * Trace for realmSet$original("o") with f() false: e() runs, then
     * proxyState.b().a(originalColumnIndex, "o") writes the value.
     */
    public void realmSet$original(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.originalColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.originalColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.originalColumnIndex);
            } else {
                proxyState.b().a(columnInfo.originalColumnIndex, value);
            }
        }
    }

    /**
     * placeOfBirth and placeOfIssue sit next to each other in FIELD_NAMES, at positions 26 and 27,
     * but each uses its own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$placeOfBirth() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.placeOfBirthColumnIndex);
    }

    /**
     * realmSet$placeOfBirth writes only its own column. The f() branch takes the row index from
     * row.c() on each call rather than caching it.
     */
    public void realmSet$placeOfBirth(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.placeOfBirthColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.placeOfBirthColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.placeOfBirthColumnIndex);
            } else {
                proxyState.b().a(columnInfo.placeOfBirthColumnIndex, value);
            }
        }
    }

    /**
     * placeOfIssue is read with e() first, so e() runs on every read rather than once per object.
     */
    @SuppressWarnings("cast")
    public String realmGet$placeOfIssue() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.placeOfIssueColumnIndex);
    }

    /**
     * realmSet$placeOfIssue(null) in the f() branch uses the three-argument a() on row.b(), with
     * no string argument.
     */
    public void realmSet$placeOfIssue(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.placeOfIssueColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.placeOfIssueColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.placeOfIssueColumnIndex);
            } else {
                proxyState.b().a(columnInfo.placeOfIssueColumnIndex, value);
            }
        }
    }

    /**
     * regionId is stored as text, not as a number, and is returned the same way.
     */
    @SuppressWarnings("cast")
    public String realmGet$regionId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.regionIdColumnIndex);
    }

    /**
     * regionId is written without parsing, so "07" stays "07" rather than becoming 7.
     */
    public void realmSet$regionId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.regionIdColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.regionIdColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.regionIdColumnIndex);
            } else {
                proxyState.b().a(columnInfo.regionIdColumnIndex, value);
            }
        }
    }

    /**
     * restriction is a single string value read from restrictionColumnIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$restriction() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.restrictionColumnIndex);
    }

    /**
     * realmSet$restriction returns before any write when f() is true and c() is false; otherwise
     * it makes exactly one write call.
     */
    public void realmSet$restriction(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.restrictionColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.restrictionColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.restrictionColumnIndex);
            } else {
                proxyState.b().a(columnInfo.restrictionColumnIndex, value);
            }
        }
    }

    /**
     * results2D is a STRING column, and whatever text was stored is returned unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$results2D() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.results2DColumnIndex);
    }

    /**
     * results2D text of any length goes to the row in one call; this class does no splitting.
     */
    public void realmSet$results2D(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.results2DColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.results2DColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.results2DColumnIndex);
            } else {
                proxyState.b().a(columnInfo.results2DColumnIndex, value);
            }
        }
    }

    /**
     * sex is read as a string. No set of allowed values is enforced in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$sex() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.sexColumnIndex);
    }

    /**
     * Any string, or null, can be written to sex, because the setter has no allowed-value test.
     */
    public void realmSet$sex(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.sexColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.sexColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.sexColumnIndex);
            } else {
                proxyState.b().a(columnInfo.sexColumnIndex, value);
            }
        }
    }

    /**
     * Reads sigNum from sigNumColumnIndex and returns it as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$sigNum() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.sigNumColumnIndex);
    }

    /**
     * realmSet$sigNum uses the shared two routes, with e() called before the write on the non-f()
     * branch.
     */
    public void realmSet$sigNum(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.sigNumColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.sigNumColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.sigNumColumnIndex);
            } else {
                proxyState.b().a(columnInfo.sigNumColumnIndex, value);
            }
        }
    }

    /**
     * socialSecurity is returned as the stored text. toString calls this getter as well, so the
     * value is included in toString output.
     */
    @SuppressWarnings("cast")
    public String realmGet$socialSecurity() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.socialSecurityColumnIndex);
    }

    /**
     * realmSet$socialSecurity stores the value unchanged, and null takes the overload that carries
     * no value.
     */
    public void realmSet$socialSecurity(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.socialSecurityColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.socialSecurityColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.socialSecurityColumnIndex);
            } else {
                proxyState.b().a(columnInfo.socialSecurityColumnIndex, value);
            }
        }
    }

    /**
     * state is position 34 in FIELD_NAMES, and its index field is stateColumnIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.stateColumnIndex);
    }

    /**
     * Trace for realmSet$state("S") with f() true and c() true: row is fetched, then
     * row.b().a(stateColumnIndex, row.c(), "S", true) runs.
     */
    public void realmSet$state(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.stateColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.stateColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.stateColumnIndex);
            } else {
                proxyState.b().a(columnInfo.stateColumnIndex, value);
            }
        }
    }

    /**
     * text1, text2 and text3 are three separate STRING columns, all read the same way.
     */
    @SuppressWarnings("cast")
    public String realmGet$text1() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.text1ColumnIndex);
    }

    /**
     * Writing text1 leaves text2 and text3 as they were.
     */
    public void realmSet$text1(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.text1ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.text1ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.text1ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.text1ColumnIndex, value);
            }
        }
    }

    /**
     * text2 uses text2ColumnIndex. Swapping index fields between the three text getters would
     * silently cross their values.
     */
    @SuppressWarnings("cast")
    public String realmGet$text2() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.text2ColumnIndex);
    }

    /**
     * realmSet$text2 has the same f()/c() guard, so a dropped write gives the caller no sign.
     */
    public void realmSet$text2(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.text2ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.text2ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.text2ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.text2ColumnIndex, value);
            }
        }
    }

    /**
     * text3 is the last of the three numbered text columns, at position 37 in FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public String realmGet$text3() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.text3ColumnIndex);
    }

    /**
     * realmSet$text3(null) outside the f() branch calls proxyState.b().c(text3ColumnIndex).
     */
    public void realmSet$text3(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.text3ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.text3ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.text3ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.text3ColumnIndex, value);
            }
        }
    }

    /**
     * type is a STRING column distinct from docType and templateType, and each of the three has
     * its own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.typeColumnIndex);
    }

    /**
     * Writing type changes only the cell at typeColumnIndex; docType and templateType are
     * untouched.
     */
    public void realmSet$type(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.typeColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.typeColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.typeColumnIndex);
            } else {
                proxyState.b().a(columnInfo.typeColumnIndex, value);
            }
        }
    }

    /**
     * weight is held as text, so any units or formatting are whatever the caller stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$weight() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.weightColumnIndex);
    }

    /**
     * realmSet$weight passes the string on unchanged; for example "150" is stored as "150".
     */
    public void realmSet$weight(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.weightColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.weightColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.weightColumnIndex);
            } else {
                proxyState.b().a(columnInfo.weightColumnIndex, value);
            }
        }
    }

    /**
     * zip is read as text, so leading zeros survive: "01234" reads back as "01234".
     */
    @SuppressWarnings("cast")
    public String realmGet$zip() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.zipColumnIndex);
    }

    /**
     * realmSet$zip writes the text as given, and null takes the overload that carries no value.
     */
    public void realmSet$zip(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.zipColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.zipColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.zipColumnIndex);
            } else {
                proxyState.b().a(columnInfo.zipColumnIndex, value);
            }
        }
    }

    /**
     * address2 through address6 are five more STRING columns after address, and each getter reads
     * only its own.
     */
    @SuppressWarnings("cast")
    public String realmGet$address2() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.address2ColumnIndex);
    }

    /**
     * realmSet$address2 writes only address2; address and the other numbered address columns are
     * untouched.
     */
    public void realmSet$address2(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.address2ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.address2ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.address2ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.address2ColumnIndex, value);
            }
        }
    }

    /**
     * address3 is position 42 in FIELD_NAMES and is read through address3ColumnIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$address3() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.address3ColumnIndex);
    }

    /**
     * realmSet$address3 uses address3ColumnIndex in all four of its write calls.
     */
    public void realmSet$address3(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.address3ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.address3ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.address3ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.address3ColumnIndex, value);
            }
        }
    }

    /**
     * address4 is read from address4ColumnIndex, with e() called first as in every getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$address4() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.address4ColumnIndex);
    }

    /**
     * realmSet$address4 follows the f()/c() guard, so a dropped write leaves address4 at its
     * previous value.
     */
    public void realmSet$address4(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.address4ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.address4ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.address4ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.address4ColumnIndex, value);
            }
        }
    }

    /**
     * address5 is returned as stored, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$address5() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.address5ColumnIndex);
    }

    /**
     * realmSet$address5(null) in the f() branch calls row.b() with the index from row.c() and
     * true.
     */
    public void realmSet$address5(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.address5ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.address5ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.address5ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.address5ColumnIndex, value);
            }
        }
    }

    /**
     * address6 is the last numbered address column, at position 45 in FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public String realmGet$address6() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.address6ColumnIndex);
    }

    /**
     * realmSet$address6 writes the text unchanged through whichever branch f() selects.
     */
    public void realmSet$address6(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.address6ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.address6ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.address6ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.address6ColumnIndex, value);
            }
        }
    }

    /**
     * issueDate4 is a separate STRING column from issueDate, and neither is computed from the
     * other here.
     */
    @SuppressWarnings("cast")
    public String realmGet$issueDate4() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.issueDate4ColumnIndex);
    }

    /**
     * realmSet$issueDate4 writes only at issueDate4ColumnIndex.
     */
    public void realmSet$issueDate4(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.issueDate4ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.issueDate4ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.issueDate4ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.issueDate4ColumnIndex, value);
            }
        }
    }

    /**
     * issueDateLocal is read as text from its own column.
     */
    @SuppressWarnings("cast")
    public String realmGet$issueDateLocal() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.issueDateLocalColumnIndex);
    }

    /**
     * realmSet$issueDateLocal follows the same null split, and the text is not converted between
     * formats.
     */
    public void realmSet$issueDateLocal(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.issueDateLocalColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.issueDateLocalColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.issueDateLocalColumnIndex);
            } else {
                proxyState.b().a(columnInfo.issueDateLocalColumnIndex, value);
            }
        }
    }

    /**
     * dateOfBirth4 is distinct from dateOfBirth and dateOfBirthLocal, each with its own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$dateOfBirth4() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.dateOfBirth4ColumnIndex);
    }

    /**
     * Writing dateOfBirth4 leaves dateOfBirth and dateOfBirthLocal unchanged.
     */
    public void realmSet$dateOfBirth4(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.dateOfBirth4ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.dateOfBirth4ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.dateOfBirth4ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.dateOfBirth4ColumnIndex, value);
            }
        }
    }

    /**
     * dateOfBirthLocal is position 49 in FIELD_NAMES and is read through
     * dateOfBirthLocalColumnIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$dateOfBirthLocal() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.dateOfBirthLocalColumnIndex);
    }

    /**
     * realmSet$dateOfBirthLocal passes the text through; nothing here keeps it consistent with
     * dateOfBirth.
     */
    public void realmSet$dateOfBirthLocal(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.dateOfBirthLocalColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.dateOfBirthLocalColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.dateOfBirthLocalColumnIndex);
            } else {
                proxyState.b().a(columnInfo.dateOfBirthLocalColumnIndex, value);
            }
        }
    }

    /**
     * expirationDate4 reads its own column and is not derived from expirationDate.
     */
    @SuppressWarnings("cast")
    public String realmGet$expirationDate4() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.expirationDate4ColumnIndex);
    }

    /**
     * Trace for realmSet$expirationDate4(null) with f() false: e() runs, then
     * proxyState.b().c(expirationDate4ColumnIndex).
     */
    public void realmSet$expirationDate4(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.expirationDate4ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.expirationDate4ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.expirationDate4ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.expirationDate4ColumnIndex, value);
            }
        }
    }

    /**
     * nameFirst is read from nameFirstColumnIndex. fullname is a separate column and is not built
     * from nameFirst here.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameFirst() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameFirstColumnIndex);
    }

    /**
     * Setting nameFirst does not update fullname; each column is written only by its own setter.
     */
    public void realmSet$nameFirst(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameFirstColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameFirstColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameFirstColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameFirstColumnIndex, value);
            }
        }
    }

    /**
     * nameLast, nameLast1 and nameLast2 are three separate columns, each read independently.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameLast() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameLastColumnIndex);
    }

    /**
     * realmSet$nameLast writes only nameLast, and nothing splits the value into nameLast1 or
     * nameLast2.
     */
    public void realmSet$nameLast(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameLastColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameLastColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameLastColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameLastColumnIndex, value);
            }
        }
    }

    /**
     * nameLast1 is position 53 in FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameLast1() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameLast1ColumnIndex);
    }

    /**
     * realmSet$nameLast1 follows the shared two routes, using nameLast1ColumnIndex.
     */
    public void realmSet$nameLast1(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameLast1ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameLast1ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameLast1ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameLast1ColumnIndex, value);
            }
        }
    }

    /**
     * nameLast2 reads its own column, with e() called first.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameLast2() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameLast2ColumnIndex);
    }

    /**
     * realmSet$nameLast2(null) outside the f() branch ends in
     * proxyState.b().c(nameLast2ColumnIndex).
     */
    public void realmSet$nameLast2(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameLast2ColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameLast2ColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameLast2ColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameLast2ColumnIndex, value);
            }
        }
    }

    /**
     * nameMiddle is read like the other name columns, through its own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameMiddle() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameMiddleColumnIndex);
    }

    /**
     * realmSet$nameMiddle stores the text unchanged, and nameMiddle_NonMRZ is not touched.
     */
    public void realmSet$nameMiddle(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameMiddleColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameMiddleColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameMiddleColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameMiddleColumnIndex, value);
            }
        }
    }

    /**
     * The accessor keeps the schema's underscore, while the index field nameFirstNonMRZColumnIndex
     * does not.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameFirst_NonMRZ() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameFirstNonMRZColumnIndex);
    }

    /**
     * realmSet$nameFirst_NonMRZ writes only its own column, not nameFirst.
     */
    public void realmSet$nameFirst_NonMRZ(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameFirstNonMRZColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameFirstNonMRZColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameFirstNonMRZColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameFirstNonMRZColumnIndex, value);
            }
        }
    }

    /**
     * nameLast_NonMRZ is read through nameLastNonMRZColumnIndex, at position 57 in FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameLast_NonMRZ() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameLastNonMRZColumnIndex);
    }

    /**
     * Writing nameLast_NonMRZ leaves nameLast untouched.
     */
    public void realmSet$nameLast_NonMRZ(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameLastNonMRZColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameLastNonMRZColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameLastNonMRZColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameLastNonMRZColumnIndex, value);
            }
        }
    }

    /**
     * nameMiddle_NonMRZ is the last of the _NonMRZ columns and is read through
     * nameMiddleNonMRZColumnIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$nameMiddle_NonMRZ() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameMiddleNonMRZColumnIndex);
    }

    /**
     * realmSet$nameMiddle_NonMRZ follows the shared f()/c() guard, so it can drop a value
     * silently.
     */
    public void realmSet$nameMiddle_NonMRZ(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameMiddleNonMRZColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameMiddleNonMRZColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameMiddleNonMRZColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameMiddleNonMRZColumnIndex, value);
            }
        }
    }

    /**
     * documentVerificationConfidenceRating is a STRING column, so the rating is returned as text,
     * and a caller must parse it to compare values numerically.
     */
    @SuppressWarnings("cast")
    public String realmGet$documentVerificationConfidenceRating() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.documentVerificationConfidenceRatingColumnIndex);
    }

    /**
     * The rating is stored as given, so "0.9" and ".9" remain different strings.
     */
    public void realmSet$documentVerificationConfidenceRating(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.documentVerificationConfidenceRatingColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.documentVerificationConfidenceRatingColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.documentVerificationConfidenceRatingColumnIndex);
            } else {
                proxyState.b().a(columnInfo.documentVerificationConfidenceRatingColumnIndex, value);
            }
        }
    }

    /**
     * templateType is read from templateTypeColumnIndex and returned without change.
     */
    @SuppressWarnings("cast")
    public String realmGet$templateType() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.templateTypeColumnIndex);
    }

    /**
     * realmSet$templateType writes the text through the same two branches as the other string
     * setters.
     */
    public void realmSet$templateType(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.templateTypeColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.templateTypeColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.templateTypeColumnIndex);
            } else {
                proxyState.b().a(columnInfo.templateTypeColumnIndex, value);
            }
        }
    }

    /**
     * barcodeString is returned exactly as stored; no decoding is done in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$barcodeString() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.barcodeStringColumnIndex);
    }

    /**
     * Long barcode text is written in a single call, and null takes the overload that carries no
     * value.
     */
    public void realmSet$barcodeString(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.barcodeStringColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.barcodeStringColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.barcodeStringColumnIndex);
            } else {
                proxyState.b().a(columnInfo.barcodeStringColumnIndex, value);
            }
        }
    }

    /**
     * backImageName holds a name string only; this class neither opens nor checks any image.
     */
    @SuppressWarnings("cast")
    public String realmGet$backImageName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.backImageNameColumnIndex);
    }

    /**
     * realmSet$backImageName stores only the name text.
     */
    public void realmSet$backImageName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.backImageNameColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.backImageNameColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.backImageNameColumnIndex);
            } else {
                proxyState.b().a(columnInfo.backImageNameColumnIndex, value);
            }
        }
    }

    /**
     * frontImageName mirrors backImageName but has its own column.
     */
    @SuppressWarnings("cast")
    public String realmGet$frontImageName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.frontImageNameColumnIndex);
    }

    /**
     * realmSet$frontImageName writes only at frontImageNameColumnIndex.
     */
    public void realmSet$frontImageName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.frontImageNameColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.frontImageNameColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.frontImageNameColumnIndex);
            } else {
                proxyState.b().a(columnInfo.frontImageNameColumnIndex, value);
            }
        }
    }

    /**
     * fullname is a column of its own and is not joined from the name parts at read time.
     */
    @SuppressWarnings("cast")
    public String realmGet$fullname() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.fullnameColumnIndex);
    }

    /**
     * realmSet$fullname stores the given text and does not update the name-part columns.
     */
    public void realmSet$fullname(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.fullnameColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.fullnameColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.fullnameColumnIndex);
            } else {
                proxyState.b().a(columnInfo.fullnameColumnIndex, value);
            }
        }
    }

    /**
     * Reads through the row's h() instead of l(). The column is BOOLEAN and the getter returns a
     * primitive, so it has no null result.
     */
    public boolean realmGet$isAddressCorrected() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.isAddressCorrectedColumnIndex);
    }

    /**
     * A primitive value means there is no null branch. With f() true and c() true the call is
     * row.b().a(index, row.c(), value, true); with f() false, e() runs and then the row's a(index,
     * value).
     */
    public void realmSet$isAddressCorrected(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.b().a(columnInfo.isAddressCorrectedColumnIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isAddressCorrectedColumnIndex, value);
        }
    }

    /**
     * isAddressVerified is a separate flag from isAddressCorrected, and each getter reads only its
     * own column.
     */
    public boolean realmGet$isAddressVerified() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.isAddressVerifiedColumnIndex);
    }

    /**
     * Setting isAddressVerified does not change isAddressCorrected.
     */
    public void realmSet$isAddressVerified(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.b().a(columnInfo.isAddressVerifiedColumnIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isAddressVerifiedColumnIndex, value);
        }
    }

    /**
     * isIdVerified is read with h() from its own column, at position 67 in FIELD_NAMES.
     */
    public boolean realmGet$isIdVerified() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.isIdVerifiedColumnIndex);
    }

    /**
     * Trace for realmSet$isIdVerified(true) with f() false: e() runs, then
     * proxyState.b().a(isIdVerifiedColumnIndex, true).
     */
    public void realmSet$isIdVerified(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.b().a(columnInfo.isIdVerifiedColumnIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isIdVerifiedColumnIndex, value);
        }
    }

    /**
     * isBarcodeRead is independent of barcodeString, and neither is derived from the other here.
     */
    public boolean realmGet$isBarcodeRead() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.isBarcodeReadColumnIndex);
    }

    /**
     * realmSet$isBarcodeRead with f() true and c() false returns without writing the flag.
     */
    public void realmSet$isBarcodeRead(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.b().a(columnInfo.isBarcodeReadColumnIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isBarcodeReadColumnIndex, value);
        }
    }

    /**
     * isOcrRead reads its BOOLEAN column through h().
     */
    public boolean realmGet$isOcrRead() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.isOcrReadColumnIndex);
    }

    /**
     * realmSet$isOcrRead writes the primitive in a single call on either branch.
     */
    public void realmSet$isOcrRead(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.b().a(columnInfo.isOcrReadColumnIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isOcrReadColumnIndex, value);
        }
    }

    /**
     * transactionReferenceNumber is stored as text, so leading zeros and letters are kept.
     */
    @SuppressWarnings("cast")
    public String realmGet$transactionReferenceNumber() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.transactionReferenceNumberColumnIndex);
    }

    /**
     * realmSet$transactionReferenceNumber follows the shared null split and stores the value
     * unchanged.
     */
    public void realmSet$transactionReferenceNumber(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.transactionReferenceNumberColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.transactionReferenceNumberColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.transactionReferenceNumberColumnIndex);
            } else {
                proxyState.b().a(columnInfo.transactionReferenceNumberColumnIndex, value);
            }
        }
    }

    /**
     * transactionLicenseId is a separate column from both license and id.
     */
    @SuppressWarnings("cast")
    public String realmGet$transactionLicenseId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.transactionLicenseIdColumnIndex);
    }

    /**
     * Writing transactionLicenseId touches only its own column.
     */
    public void realmSet$transactionLicenseId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.transactionLicenseIdColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.transactionLicenseIdColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.transactionLicenseIdColumnIndex);
            } else {
                proxyState.b().a(columnInfo.transactionLicenseIdColumnIndex, value);
            }
        }
    }

    /**
     * fullAddress is a column of its own and is not built from address through address6 at read
     * time.
     */
    @SuppressWarnings("cast")
    public String realmGet$fullAddress() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.fullAddressColumnIndex);
    }

    /**
     * realmSet$fullAddress does not update the separate address columns.
     */
    public void realmSet$fullAddress(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.fullAddressColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.fullAddressColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.fullAddressColumnIndex);
            } else {
                proxyState.b().a(columnInfo.fullAddressColumnIndex, value);
            }
        }
    }

    /**
     * onOFACWatchList is the sixth BOOLEAN column and the last scalar before the list.
     */
    public boolean realmGet$onOFACWatchList() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.onOFACWatchListColumnIndex);
    }

    /**
     * realmSet$onOFACWatchList writes the primitive directly, and false is written like any other
     * value.
     */
    public void realmSet$onOFACWatchList(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.b().a(columnInfo.onOFACWatchListColumnIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.onOFACWatchListColumnIndex, value);
        }
    }

    /**
     * Returns the cached identityMediaList when there is one. Otherwise it wraps the OsList from
     * the row's d() in a RealmList of IdentityMedia, bound to the realm from proxyState.a(), and
     * caches it. e() runs on every call, even when the cache supplies the result.
     */
    public RealmList<com.telvedex.sdk.model.IdentityMedia> realmGet$identityMedia() {
        proxyState.a().e();
        if (identityMediaList != null) {
            return identityMediaList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.identityMediaColumnIndex);
            identityMediaList = new RealmList<com.telvedex.sdk.model.IdentityMedia>(IdentityMedia.class, osList, proxyState.a());
            return identityMediaList;
        }
    }

    /**
     * Replaces the whole IdentityMedia list. The raw RealmList parameter is assigned to a typed
     * local through an unchecked conversion, so elements of another type show up only when they
     * are cast later.
     */
    public void realmSet$identityMedia(RealmList rawValue) {
        RealmList<com.telvedex.sdk.model.IdentityMedia> value = rawValue;
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // In the f() branch the method also returns early when the collection from d()
            // contains the name identityMedia. In that case the list is left exactly as it was.
            if (proxyState.d().contains("identityMedia")) {
                return;
            }
            // An unmanaged list is rebuilt before writing. Null and managed items are kept as they
            // are, and every other item is replaced by the result of realm.copyToRealm. A managed
            // list passes through unchanged.
            if (value != null && !value.isManaged()) {
                // The cast assumes the realm behind this proxy is a Realm rather than some other
                // BaseRealm subclass, and throws ClassCastException otherwise.
                final Realm realm = (Realm) proxyState.a();
                final RealmList<com.telvedex.sdk.model.IdentityMedia> original = value;
                value = new RealmList<com.telvedex.sdk.model.IdentityMedia>();
                for (com.telvedex.sdk.model.IdentityMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches meet here: e() runs, and then the row's d() supplies the OsList for the
        // link column.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.identityMediaColumnIndex);
        // Compares value.size() with osList.c() to pick the write strategy. For example, three
        // items against c() of 3 take the indexed branch, while three items against 2, or a null
        // value, take the other branch.
        if (value != null && value.size() == osList.c()) {
            // Same length: overwrite each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.telvedex.sdk.model.IdentityMedia linkedObject = value.get(i);
                // Each linked object is passed to proxyState.a() before its row index is read from
                // its own proxy state. The cast throws ClassCastException for any element that is
                // not a RealmObjectProxy.
                proxyState.a(linkedObject);
                // Writes the row index from the element's proxy row c() into slot i, so for i = 0,
                // 1, 2 the three slots are set in list order.
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Runs before the null check, so a null value still gets osList.b() and then returns
            // with nothing appended.
            osList.b();
            if (value == null) {
                return;
            }
            // Otherwise clear the list and append every element
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.telvedex.sdk.model.IdentityMedia linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Appends with the one-argument b(long), so the row order in the link list follows
                // the order of value.
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Declares the expected shape of the DriversLicense class: 68 STRING columns, 6 BOOLEAN
     * columns and one LIST column to IdentityMedia, 75 in all. The names come in the same order as
     * FIELD_NAMES and a_2.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 75 here equals the number of property a() calls below and the super(75) in a_2; the
        // trailing 0 is passed through as given.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DriversLicense", 75, 0);
        // Every STRING column passes false for all three flags that follow the type.
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("address", RealmFieldType.STRING, false, false, false);
        builder.a("audit", RealmFieldType.STRING, false, false, false);
        builder.a("city", RealmFieldType.STRING, false, false, false);
        builder.a("idCountry", RealmFieldType.STRING, false, false, false);
        builder.a("countryShort", RealmFieldType.STRING, false, false, false);
        builder.a("country", RealmFieldType.STRING, false, false, false);
        builder.a("csc", RealmFieldType.STRING, false, false, false);
        builder.a("dateOfBirth", RealmFieldType.STRING, false, false, false);
        builder.a("docType", RealmFieldType.STRING, false, false, false);
        builder.a("documentDetectedName", RealmFieldType.STRING, false, false, false);
        builder.a("documentDetectedNameShort", RealmFieldType.STRING, false, false, false);
        builder.a("endorsements", RealmFieldType.STRING, false, false, false);
        builder.a("expirationDate", RealmFieldType.STRING, false, false, false);
        builder.a("eyes", RealmFieldType.STRING, false, false, false);
        builder.a("fatherName", RealmFieldType.STRING, false, false, false);
        builder.a("fee", RealmFieldType.STRING, false, false, false);
        builder.a("hair", RealmFieldType.STRING, false, false, false);
        builder.a("issueDate", RealmFieldType.STRING, false, false, false);
        builder.a("license", RealmFieldType.STRING, false, false, false);
        builder.a("licenseClass", RealmFieldType.STRING, false, false, false);
        builder.a("motherName", RealmFieldType.STRING, false, false, false);
        builder.a("nameSuffix", RealmFieldType.STRING, false, false, false);
        builder.a("nameSuffix_NonMRZ", RealmFieldType.STRING, false, false, false);
        builder.a("nationality", RealmFieldType.STRING, false, false, false);
        builder.a("original", RealmFieldType.STRING, false, false, false);
        builder.a("placeOfBirth", RealmFieldType.STRING, false, false, false);
        builder.a("placeOfIssue", RealmFieldType.STRING, false, false, false);
        builder.a("regionId", RealmFieldType.STRING, false, false, false);
        builder.a("restriction", RealmFieldType.STRING, false, false, false);
        builder.a("results2D", RealmFieldType.STRING, false, false, false);
        builder.a("sex", RealmFieldType.STRING, false, false, false);
        builder.a("sigNum", RealmFieldType.STRING, false, false, false);
        builder.a("socialSecurity", RealmFieldType.STRING, false, false, false);
        builder.a("state", RealmFieldType.STRING, false, false, false);
        builder.a("text1", RealmFieldType.STRING, false, false, false);
        builder.a("text2", RealmFieldType.STRING, false, false, false);
        builder.a("text3", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        builder.a("weight", RealmFieldType.STRING, false, false, false);
        builder.a("zip", RealmFieldType.STRING, false, false, false);
        builder.a("address2", RealmFieldType.STRING, false, false, false);
        builder.a("address3", RealmFieldType.STRING, false, false, false);
        builder.a("address4", RealmFieldType.STRING, false, false, false);
        builder.a("address5", RealmFieldType.STRING, false, false, false);
        builder.a("address6", RealmFieldType.STRING, false, false, false);
        builder.a("issueDate4", RealmFieldType.STRING, false, false, false);
        builder.a("issueDateLocal", RealmFieldType.STRING, false, false, false);
        builder.a("dateOfBirth4", RealmFieldType.STRING, false, false, false);
        builder.a("dateOfBirthLocal", RealmFieldType.STRING, false, false, false);
        builder.a("expirationDate4", RealmFieldType.STRING, false, false, false);
        builder.a("nameFirst", RealmFieldType.STRING, false, false, false);
        builder.a("nameLast", RealmFieldType.STRING, false, false, false);
        builder.a("nameLast1", RealmFieldType.STRING, false, false, false);
        builder.a("nameLast2", RealmFieldType.STRING, false, false, false);
        builder.a("nameMiddle", RealmFieldType.STRING, false, false, false);
        builder.a("nameFirst_NonMRZ", RealmFieldType.STRING, false, false, false);
        builder.a("nameLast_NonMRZ", RealmFieldType.STRING, false, false, false);
        builder.a("nameMiddle_NonMRZ", RealmFieldType.STRING, false, false, false);
        builder.a("documentVerificationConfidenceRating", RealmFieldType.STRING, false, false, false);
        builder.a("templateType", RealmFieldType.STRING, false, false, false);
        builder.a("barcodeString", RealmFieldType.STRING, false, false, false);
        builder.a("backImageName", RealmFieldType.STRING, false, false, false);
        builder.a("frontImageName", RealmFieldType.STRING, false, false, false);
        builder.a("fullname", RealmFieldType.STRING, false, false, false);
        // The BOOLEAN columns pass true as the last flag where the STRING columns pass false.
        // Their accessors take and return a primitive boolean and have no null path.
        builder.a("isAddressCorrected", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isAddressVerified", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isIdVerified", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isBarcodeRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isOcrRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("transactionReferenceNumber", RealmFieldType.STRING, false, false, false);
        builder.a("transactionLicenseId", RealmFieldType.STRING, false, false, false);
        builder.a("fullAddress", RealmFieldType.STRING, false, false, false);
        builder.a("onOFACWatchList", RealmFieldType.BOOLEAN, false, false, true);
        // The LIST column uses another a() overload that names its target class, IdentityMedia, in
        // place of the three flags.
        builder.a("identityMedia", RealmFieldType.LIST, "IdentityMedia");
        // The no-argument builder.a() result is what this method returns, and it becomes
        // expectedObjectSchemaInfo.
        return builder.a();
    }

    /**
     * Returns the schema info built once at class initialisation, so every call yields the same
     * object.
     */
    public static OsObjectSchemaInfo a() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new a_2 for the given schema on each call; nothing is cached here.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns the class-name literal that a_2 and the schema builder also use, and that toString
     * puts in its prefix.
     */
    public static String b() {
        return "DriversLicense";
    }

    /**
     * Returns a managed DriversLicense for object in realm. A proxy already bound to a realm is
     * examined first: a different c_3 throws IllegalArgumentException, and a matching h() string
     * returns the object itself. After that, a cache hit is returned, and only when there is none
     * does b() build a new managed copy.
     */
    public static com.telvedex.sdk.model.DriversLicense a(Realm realm, com.telvedex.sdk.model.DriversLicense object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // The instanceof test keeps plain DriversLicense objects, which have no proxy state, away
        // from realmGet$proxyState(). The null test skips proxies that have no realm.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            // Compares c_3 on the two realms with !=. Any difference ends the call with
            // IllegalArgumentException before the cache is consulted.
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object whose realm reports an equal h() string is returned unchanged, with no new
            // row and no cache entry.
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already made in this pass, so an object reached
        // twice in one graph yields a single managed row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.DriversLicense) cachedRealmObject;
        } 
            // Delegates to b() for a new copy. b() checks the cache again on its own, so it can
            // also be called directly.
            return b(realm, object, update, cache);
        
    }

    /**
     * Creates a new managed DriversLicense and copies every property into it from newObject,
     * unless newObject already has a cached proxy from this pass. Scalars go through the copy's
     * realmSet$ methods. The IdentityMedia list is copied item by item, and update is only passed
     * on to IdentityMediaRealmProxy.copyOrUpdate.
     */
    public static com.telvedex.sdk.model.DriversLicense b(Realm realm, com.telvedex.sdk.model.DriversLicense newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.DriversLicense) cachedRealmObject;
        } 
            // The managed object is created before any property is copied, so it exists by the
            // time the realmSet$ calls below run. createObjectInternal receives false and an empty
            // list of names.
            com.telvedex.sdk.model.DriversLicense realmObject = realm.createObjectInternal(com.telvedex.sdk.model.DriversLicense.class, false, Collections.<String>emptyList());
            // The new object is cached before its fields are copied. If copying the IdentityMedia
            // list leads back to newObject through the same cache, the lookups at the top of a and
            // b return this object instead of making another row.
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);

            // Both sides are handled through DriversLicenseRealmProxyInterface, so the source may
            // be a plain model object and the copy a managed one, both answering the same
            // realmGet$/realmSet$ calls.
            DriversLicenseRealmProxyInterface realmObjectSource = (DriversLicenseRealmProxyInterface) newObject;
            DriversLicenseRealmProxyInterface realmObjectCopy = (DriversLicenseRealmProxyInterface) realmObject;

            // Scalars are copied in FIELD_NAMES order, one getter feeding one setter. A null
            // string from the source reaches the null branch of the matching setter on the copy.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$address(realmObjectSource.realmGet$address());
            realmObjectCopy.realmSet$audit(realmObjectSource.realmGet$audit());
            realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
            realmObjectCopy.realmSet$idCountry(realmObjectSource.realmGet$idCountry());
            realmObjectCopy.realmSet$countryShort(realmObjectSource.realmGet$countryShort());
            realmObjectCopy.realmSet$country(realmObjectSource.realmGet$country());
            realmObjectCopy.realmSet$csc(realmObjectSource.realmGet$csc());
            realmObjectCopy.realmSet$dateOfBirth(realmObjectSource.realmGet$dateOfBirth());
            realmObjectCopy.realmSet$docType(realmObjectSource.realmGet$docType());
            realmObjectCopy.realmSet$documentDetectedName(realmObjectSource.realmGet$documentDetectedName());
            realmObjectCopy.realmSet$documentDetectedNameShort(realmObjectSource.realmGet$documentDetectedNameShort());
            realmObjectCopy.realmSet$endorsements(realmObjectSource.realmGet$endorsements());
            realmObjectCopy.realmSet$expirationDate(realmObjectSource.realmGet$expirationDate());
            realmObjectCopy.realmSet$eyes(realmObjectSource.realmGet$eyes());
            realmObjectCopy.realmSet$fatherName(realmObjectSource.realmGet$fatherName());
            realmObjectCopy.realmSet$fee(realmObjectSource.realmGet$fee());
            realmObjectCopy.realmSet$hair(realmObjectSource.realmGet$hair());
            realmObjectCopy.realmSet$issueDate(realmObjectSource.realmGet$issueDate());
            realmObjectCopy.realmSet$license(realmObjectSource.realmGet$license());
            realmObjectCopy.realmSet$licenseClass(realmObjectSource.realmGet$licenseClass());
            realmObjectCopy.realmSet$motherName(realmObjectSource.realmGet$motherName());
            realmObjectCopy.realmSet$nameSuffix(realmObjectSource.realmGet$nameSuffix());
            realmObjectCopy.realmSet$nameSuffix_NonMRZ(realmObjectSource.realmGet$nameSuffix_NonMRZ());
            realmObjectCopy.realmSet$nationality(realmObjectSource.realmGet$nationality());
            realmObjectCopy.realmSet$original(realmObjectSource.realmGet$original());
            realmObjectCopy.realmSet$placeOfBirth(realmObjectSource.realmGet$placeOfBirth());
            realmObjectCopy.realmSet$placeOfIssue(realmObjectSource.realmGet$placeOfIssue());
            realmObjectCopy.realmSet$regionId(realmObjectSource.realmGet$regionId());
            realmObjectCopy.realmSet$restriction(realmObjectSource.realmGet$restriction());
            realmObjectCopy.realmSet$results2D(realmObjectSource.realmGet$results2D());
            realmObjectCopy.realmSet$sex(realmObjectSource.realmGet$sex());
            realmObjectCopy.realmSet$sigNum(realmObjectSource.realmGet$sigNum());
            realmObjectCopy.realmSet$socialSecurity(realmObjectSource.realmGet$socialSecurity());
            realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
            realmObjectCopy.realmSet$text1(realmObjectSource.realmGet$text1());
            realmObjectCopy.realmSet$text2(realmObjectSource.realmGet$text2());
            realmObjectCopy.realmSet$text3(realmObjectSource.realmGet$text3());
            realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopy.realmSet$weight(realmObjectSource.realmGet$weight());
            realmObjectCopy.realmSet$zip(realmObjectSource.realmGet$zip());
            realmObjectCopy.realmSet$address2(realmObjectSource.realmGet$address2());
            realmObjectCopy.realmSet$address3(realmObjectSource.realmGet$address3());
            realmObjectCopy.realmSet$address4(realmObjectSource.realmGet$address4());
            realmObjectCopy.realmSet$address5(realmObjectSource.realmGet$address5());
            realmObjectCopy.realmSet$address6(realmObjectSource.realmGet$address6());
            realmObjectCopy.realmSet$issueDate4(realmObjectSource.realmGet$issueDate4());
            realmObjectCopy.realmSet$issueDateLocal(realmObjectSource.realmGet$issueDateLocal());
            realmObjectCopy.realmSet$dateOfBirth4(realmObjectSource.realmGet$dateOfBirth4());
            realmObjectCopy.realmSet$dateOfBirthLocal(realmObjectSource.realmGet$dateOfBirthLocal());
            realmObjectCopy.realmSet$expirationDate4(realmObjectSource.realmGet$expirationDate4());
            realmObjectCopy.realmSet$nameFirst(realmObjectSource.realmGet$nameFirst());
            realmObjectCopy.realmSet$nameLast(realmObjectSource.realmGet$nameLast());
            realmObjectCopy.realmSet$nameLast1(realmObjectSource.realmGet$nameLast1());
            realmObjectCopy.realmSet$nameLast2(realmObjectSource.realmGet$nameLast2());
            realmObjectCopy.realmSet$nameMiddle(realmObjectSource.realmGet$nameMiddle());
            realmObjectCopy.realmSet$nameFirst_NonMRZ(realmObjectSource.realmGet$nameFirst_NonMRZ());
            realmObjectCopy.realmSet$nameLast_NonMRZ(realmObjectSource.realmGet$nameLast_NonMRZ());
            realmObjectCopy.realmSet$nameMiddle_NonMRZ(realmObjectSource.realmGet$nameMiddle_NonMRZ());
            realmObjectCopy.realmSet$documentVerificationConfidenceRating(realmObjectSource.realmGet$documentVerificationConfidenceRating());
            realmObjectCopy.realmSet$templateType(realmObjectSource.realmGet$templateType());
            realmObjectCopy.realmSet$barcodeString(realmObjectSource.realmGet$barcodeString());
            realmObjectCopy.realmSet$backImageName(realmObjectSource.realmGet$backImageName());
            realmObjectCopy.realmSet$frontImageName(realmObjectSource.realmGet$frontImageName());
            realmObjectCopy.realmSet$fullname(realmObjectSource.realmGet$fullname());
            // The six flags are copied as primitives, so this run has no null case.
            realmObjectCopy.realmSet$isAddressCorrected(realmObjectSource.realmGet$isAddressCorrected());
            realmObjectCopy.realmSet$isAddressVerified(realmObjectSource.realmGet$isAddressVerified());
            realmObjectCopy.realmSet$isIdVerified(realmObjectSource.realmGet$isIdVerified());
            realmObjectCopy.realmSet$isBarcodeRead(realmObjectSource.realmGet$isBarcodeRead());
            realmObjectCopy.realmSet$isOcrRead(realmObjectSource.realmGet$isOcrRead());
            realmObjectCopy.realmSet$transactionReferenceNumber(realmObjectSource.realmGet$transactionReferenceNumber());
            realmObjectCopy.realmSet$transactionLicenseId(realmObjectSource.realmGet$transactionLicenseId());
            realmObjectCopy.realmSet$fullAddress(realmObjectSource.realmGet$fullAddress());
            realmObjectCopy.realmSet$onOFACWatchList(realmObjectSource.realmGet$onOFACWatchList());

            // A null source list is skipped entirely, which leaves the copy's list as
            // createObjectInternal made it.
            RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaList = realmObjectSource.realmGet$identityMedia();
            if (identityMediaList != null) {
                RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaRealmList = realmObjectCopy.realmGet$identityMedia();
                // The destination list is cleared before it is filled, so it ends up holding
                // exactly the source items in source order.
                identityMediaRealmList.clear();
                for (int i = 0; i < identityMediaList.size(); i++) {
                    com.telvedex.sdk.model.IdentityMedia identityMediaItem = identityMediaList.get(i);
                    // An item already copied in this pass is reused from cache, so an
                    // IdentityMedia that appears twice in the list links to one row both times.
                    com.telvedex.sdk.model.IdentityMedia cacheidentityMedia = (com.telvedex.sdk.model.IdentityMedia) cache.get(identityMediaItem);
                    if (cacheidentityMedia != null) {
                        identityMediaRealmList.add(cacheidentityMedia);
                    } else {
                        // Uncached items go to IdentityMediaRealmProxy.copyOrUpdate with the same
                        // realm, update flag and cache, and whatever it returns is added to the
                        // list.
                        identityMediaRealmList.add(IdentityMediaRealmProxy.copyOrUpdate(realm, identityMediaItem, update, cache));
                    }
                }
            }

            // Returns the new managed object, the same one stored in cache under newObject.
            return realmObject;
        
    }

    /**
     * Writes object into a new row of the DriversLicense table without building a proxy and
     * returns the row index. An object that is already a proxy of this realm (equal h() string)
     * returns its own row index and nothing is written. Null strings are skipped, booleans are
     * always written, and the link list is filled only when the source list is non-null.
     */
    public static long a(Realm realm, com.telvedex.sdk.model.DriversLicense object, Map<RealmModel, Long> cache) {
        // The three tests are chained with &&, so realmGet$proxyState() is called only on a proxy
        // and h() only on a non-null realm.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        // The table, its native pointer and the column info are fetched once and reused for every
        // column write below.
        Table table = realm.getTable(com.telvedex.sdk.model.DriversLicense.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.DriversLicense.class);
        // The row comes from OsObject.createRow. This path never searches the table for an
        // existing row with a matching id.
        long rowIndex = OsObject.createRow(table);
        // The new row is cached before the list is walked, so an IdentityMedia insert that reaches
        // this object again through the same cache gets this row index instead of creating a
        // second row.
        cache.put(object, rowIndex);
        String realmGet$id = ((DriversLicenseRealmProxyInterface) object).realmGet$id();
        // Only non-null strings are written. A null id leaves that cell as the new row started,
        // unlike b(), which writes an explicit null.
        if (realmGet$id!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
        }

        String realmGet$address = ((DriversLicenseRealmProxyInterface) object).realmGet$address();
        if (realmGet$address!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, realmGet$address, false);
        }

        String realmGet$audit = ((DriversLicenseRealmProxyInterface) object).realmGet$audit();
        if (realmGet$audit!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditColumnIndex, rowIndex, realmGet$audit, false);
        }

        String realmGet$city = ((DriversLicenseRealmProxyInterface) object).realmGet$city();
        if (realmGet$city!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, realmGet$city, false);
        }

        String realmGet$idCountry = ((DriversLicenseRealmProxyInterface) object).realmGet$idCountry();
        if (realmGet$idCountry!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idCountryColumnIndex, rowIndex, realmGet$idCountry, false);
        }

        String realmGet$countryShort = ((DriversLicenseRealmProxyInterface) object).realmGet$countryShort();
        // Like every string column in this method, countryShort is written with false as the last
        // argument, and a null source value skips the call.
        if (realmGet$countryShort!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryShortColumnIndex, rowIndex, realmGet$countryShort, false);
        }

        String realmGet$country = ((DriversLicenseRealmProxyInterface) object).realmGet$country();
        if (realmGet$country!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColumnIndex, rowIndex, realmGet$country, false);
        }

        String realmGet$csc = ((DriversLicenseRealmProxyInterface) object).realmGet$csc();
        if (realmGet$csc!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cscColumnIndex, rowIndex, realmGet$csc, false);
        }

        String realmGet$dateOfBirth = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirth();
        if (realmGet$dateOfBirth!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthColumnIndex, rowIndex, realmGet$dateOfBirth, false);
        }

        String realmGet$docType = ((DriversLicenseRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docTypeColumnIndex, rowIndex, realmGet$docType, false);
        }

        String realmGet$documentDetectedName = ((DriversLicenseRealmProxyInterface) object).realmGet$documentDetectedName();
        if (realmGet$documentDetectedName!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDetectedNameColumnIndex, rowIndex, realmGet$documentDetectedName, false);
        }

        String realmGet$documentDetectedNameShort = ((DriversLicenseRealmProxyInterface) object).realmGet$documentDetectedNameShort();
        if (realmGet$documentDetectedNameShort!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDetectedNameShortColumnIndex, rowIndex, realmGet$documentDetectedNameShort, false);
        }

        String realmGet$endorsements = ((DriversLicenseRealmProxyInterface) object).realmGet$endorsements();
        if (realmGet$endorsements!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endorsementsColumnIndex, rowIndex, realmGet$endorsements, false);
        }

        String realmGet$expirationDate = ((DriversLicenseRealmProxyInterface) object).realmGet$expirationDate();
        if (realmGet$expirationDate!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDateColumnIndex, rowIndex, realmGet$expirationDate, false);
        }

        String realmGet$eyes = ((DriversLicenseRealmProxyInterface) object).realmGet$eyes();
        if (realmGet$eyes!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eyesColumnIndex, rowIndex, realmGet$eyes, false);
        }

        String realmGet$fatherName = ((DriversLicenseRealmProxyInterface) object).realmGet$fatherName();
        if (realmGet$fatherName!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fatherNameColumnIndex, rowIndex, realmGet$fatherName, false);
        }

        String realmGet$fee = ((DriversLicenseRealmProxyInterface) object).realmGet$fee();
        if (realmGet$fee!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feeColumnIndex, rowIndex, realmGet$fee, false);
        }

        String realmGet$hair = ((DriversLicenseRealmProxyInterface) object).realmGet$hair();
        if (realmGet$hair!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hairColumnIndex, rowIndex, realmGet$hair, false);
        }

        String realmGet$issueDate = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDate();
        if (realmGet$issueDate!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDateColumnIndex, rowIndex, realmGet$issueDate, false);
        }

        String realmGet$license = ((DriversLicenseRealmProxyInterface) object).realmGet$license();
        if (realmGet$license!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseColumnIndex, rowIndex, realmGet$license, false);
        }

        String realmGet$licenseClass = ((DriversLicenseRealmProxyInterface) object).realmGet$licenseClass();
        if (realmGet$licenseClass!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseClassColumnIndex, rowIndex, realmGet$licenseClass, false);
        }

        String realmGet$motherName = ((DriversLicenseRealmProxyInterface) object).realmGet$motherName();
        if (realmGet$motherName!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.motherNameColumnIndex, rowIndex, realmGet$motherName, false);
        }

        String realmGet$nameSuffix = ((DriversLicenseRealmProxyInterface) object).realmGet$nameSuffix();
        if (realmGet$nameSuffix!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameSuffixColumnIndex, rowIndex, realmGet$nameSuffix, false);
        }

        String realmGet$nameSuffix_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameSuffix_NonMRZ();
        if (realmGet$nameSuffix_NonMRZ!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameSuffixNonMRZColumnIndex, rowIndex, realmGet$nameSuffix_NonMRZ, false);
        }

        String realmGet$nationality = ((DriversLicenseRealmProxyInterface) object).realmGet$nationality();
        if (realmGet$nationality!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalityColumnIndex, rowIndex, realmGet$nationality, false);
        }

        String realmGet$original = ((DriversLicenseRealmProxyInterface) object).realmGet$original();
        if (realmGet$original!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalColumnIndex, rowIndex, realmGet$original, false);
        }

        String realmGet$placeOfBirth = ((DriversLicenseRealmProxyInterface) object).realmGet$placeOfBirth();
        // placeOfBirth follows the same skip-on-null rule, so a null value here costs no native
        // call.
        if (realmGet$placeOfBirth!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfBirthColumnIndex, rowIndex, realmGet$placeOfBirth, false);
        }

        String realmGet$placeOfIssue = ((DriversLicenseRealmProxyInterface) object).realmGet$placeOfIssue();
        if (realmGet$placeOfIssue!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfIssueColumnIndex, rowIndex, realmGet$placeOfIssue, false);
        }

        String realmGet$regionId = ((DriversLicenseRealmProxyInterface) object).realmGet$regionId();
        if (realmGet$regionId!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIdColumnIndex, rowIndex, realmGet$regionId, false);
        }

        String realmGet$restriction = ((DriversLicenseRealmProxyInterface) object).realmGet$restriction();
        if (realmGet$restriction!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.restrictionColumnIndex, rowIndex, realmGet$restriction, false);
        }

        String realmGet$results2D = ((DriversLicenseRealmProxyInterface) object).realmGet$results2D();
        if (realmGet$results2D!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.results2DColumnIndex, rowIndex, realmGet$results2D, false);
        }

        String realmGet$sex = ((DriversLicenseRealmProxyInterface) object).realmGet$sex();
        if (realmGet$sex!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexColumnIndex, rowIndex, realmGet$sex, false);
        }

        String realmGet$sigNum = ((DriversLicenseRealmProxyInterface) object).realmGet$sigNum();
        if (realmGet$sigNum!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sigNumColumnIndex, rowIndex, realmGet$sigNum, false);
        }

        String realmGet$socialSecurity = ((DriversLicenseRealmProxyInterface) object).realmGet$socialSecurity();
        if (realmGet$socialSecurity!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialSecurityColumnIndex, rowIndex, realmGet$socialSecurity, false);
        }

        String realmGet$state = ((DriversLicenseRealmProxyInterface) object).realmGet$state();
        if (realmGet$state!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, realmGet$state, false);
        }

        String realmGet$text1 = ((DriversLicenseRealmProxyInterface) object).realmGet$text1();
        if (realmGet$text1!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text1ColumnIndex, rowIndex, realmGet$text1, false);
        }

        String realmGet$text2 = ((DriversLicenseRealmProxyInterface) object).realmGet$text2();
        if (realmGet$text2!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text2ColumnIndex, rowIndex, realmGet$text2, false);
        }

        String realmGet$text3 = ((DriversLicenseRealmProxyInterface) object).realmGet$text3();
        if (realmGet$text3!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text3ColumnIndex, rowIndex, realmGet$text3, false);
        }

        String realmGet$type = ((DriversLicenseRealmProxyInterface) object).realmGet$type();
        if (realmGet$type!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realmGet$type, false);
        }

        String realmGet$weight = ((DriversLicenseRealmProxyInterface) object).realmGet$weight();
        if (realmGet$weight!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightColumnIndex, rowIndex, realmGet$weight, false);
        }

        String realmGet$zip = ((DriversLicenseRealmProxyInterface) object).realmGet$zip();
        if (realmGet$zip!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipColumnIndex, rowIndex, realmGet$zip, false);
        }

        String realmGet$address2 = ((DriversLicenseRealmProxyInterface) object).realmGet$address2();
        if (realmGet$address2!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address2ColumnIndex, rowIndex, realmGet$address2, false);
        }

        String realmGet$address3 = ((DriversLicenseRealmProxyInterface) object).realmGet$address3();
        if (realmGet$address3!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address3ColumnIndex, rowIndex, realmGet$address3, false);
        }

        String realmGet$address4 = ((DriversLicenseRealmProxyInterface) object).realmGet$address4();
        if (realmGet$address4!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address4ColumnIndex, rowIndex, realmGet$address4, false);
        }

        String realmGet$address5 = ((DriversLicenseRealmProxyInterface) object).realmGet$address5();
        if (realmGet$address5!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address5ColumnIndex, rowIndex, realmGet$address5, false);
        }

        String realmGet$address6 = ((DriversLicenseRealmProxyInterface) object).realmGet$address6();
        if (realmGet$address6!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address6ColumnIndex, rowIndex, realmGet$address6, false);
        }

        String realmGet$issueDate4 = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDate4();
        if (realmGet$issueDate4!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDate4ColumnIndex, rowIndex, realmGet$issueDate4, false);
        }

        String realmGet$issueDateLocal = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDateLocal();
        if (realmGet$issueDateLocal!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDateLocalColumnIndex, rowIndex, realmGet$issueDateLocal, false);
        }

        String realmGet$dateOfBirth4 = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirth4();
        if (realmGet$dateOfBirth4!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirth4ColumnIndex, rowIndex, realmGet$dateOfBirth4, false);
        }

        String realmGet$dateOfBirthLocal = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirthLocal();
        if (realmGet$dateOfBirthLocal!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthLocalColumnIndex, rowIndex, realmGet$dateOfBirthLocal, false);
        }

        String realmGet$expirationDate4 = ((DriversLicenseRealmProxyInterface) object).realmGet$expirationDate4();
        if (realmGet$expirationDate4!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDate4ColumnIndex, rowIndex, realmGet$expirationDate4, false);
        }

        String realmGet$nameFirst = ((DriversLicenseRealmProxyInterface) object).realmGet$nameFirst();
        if (realmGet$nameFirst!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFirstColumnIndex, rowIndex, realmGet$nameFirst, false);
        }

        String realmGet$nameLast = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast();
        if (realmGet$nameLast!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLastColumnIndex, rowIndex, realmGet$nameLast, false);
        }

        String realmGet$nameLast1 = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast1();
        if (realmGet$nameLast1!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLast1ColumnIndex, rowIndex, realmGet$nameLast1, false);
        }

        String realmGet$nameLast2 = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast2();
        if (realmGet$nameLast2!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLast2ColumnIndex, rowIndex, realmGet$nameLast2, false);
        }

        String realmGet$nameMiddle = ((DriversLicenseRealmProxyInterface) object).realmGet$nameMiddle();
        if (realmGet$nameMiddle!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameMiddleColumnIndex, rowIndex, realmGet$nameMiddle, false);
        }

        String realmGet$nameFirst_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameFirst_NonMRZ();
        if (realmGet$nameFirst_NonMRZ!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFirstNonMRZColumnIndex, rowIndex, realmGet$nameFirst_NonMRZ, false);
        }

        String realmGet$nameLast_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast_NonMRZ();
        if (realmGet$nameLast_NonMRZ!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLastNonMRZColumnIndex, rowIndex, realmGet$nameLast_NonMRZ, false);
        }

        String realmGet$nameMiddle_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameMiddle_NonMRZ();
        if (realmGet$nameMiddle_NonMRZ!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameMiddleNonMRZColumnIndex, rowIndex, realmGet$nameMiddle_NonMRZ, false);
        }

        String realmGet$documentVerificationConfidenceRating = ((DriversLicenseRealmProxyInterface) object).realmGet$documentVerificationConfidenceRating();
        if (realmGet$documentVerificationConfidenceRating!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentVerificationConfidenceRatingColumnIndex, rowIndex, realmGet$documentVerificationConfidenceRating, false);
        }

        String realmGet$templateType = ((DriversLicenseRealmProxyInterface) object).realmGet$templateType();
        if (realmGet$templateType!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateTypeColumnIndex, rowIndex, realmGet$templateType, false);
        }

        String realmGet$barcodeString = ((DriversLicenseRealmProxyInterface) object).realmGet$barcodeString();
        if (realmGet$barcodeString!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeStringColumnIndex, rowIndex, realmGet$barcodeString, false);
        }

        String realmGet$backImageName = ((DriversLicenseRealmProxyInterface) object).realmGet$backImageName();
        if (realmGet$backImageName!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backImageNameColumnIndex, rowIndex, realmGet$backImageName, false);
        }

        String realmGet$frontImageName = ((DriversLicenseRealmProxyInterface) object).realmGet$frontImageName();
        if (realmGet$frontImageName!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frontImageNameColumnIndex, rowIndex, realmGet$frontImageName, false);
        }

        String realmGet$fullname = ((DriversLicenseRealmProxyInterface) object).realmGet$fullname();
        if (realmGet$fullname!= null) {
            // fullname is the last string written before the five boolean writes that follow.
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameColumnIndex, rowIndex, realmGet$fullname, false);
        }

        // Booleans have no null case, so each is written on every call, with false as the last
        // argument as for the strings.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressCorrectedColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isAddressCorrected(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressVerifiedColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isAddressVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isIdVerifiedColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isIdVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBarcodeReadColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isBarcodeRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOcrReadColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isOcrRead(), false);
        String realmGet$transactionReferenceNumber = ((DriversLicenseRealmProxyInterface) object).realmGet$transactionReferenceNumber();
        if (realmGet$transactionReferenceNumber!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionReferenceNumberColumnIndex, rowIndex, realmGet$transactionReferenceNumber, false);
        }

        String realmGet$transactionLicenseId = ((DriversLicenseRealmProxyInterface) object).realmGet$transactionLicenseId();
        if (realmGet$transactionLicenseId!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionLicenseIdColumnIndex, rowIndex, realmGet$transactionLicenseId, false);
        }

        String realmGet$fullAddress = ((DriversLicenseRealmProxyInterface) object).realmGet$fullAddress();
        if (realmGet$fullAddress!= null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullAddressColumnIndex, rowIndex, realmGet$fullAddress, false);
        }

        // onOFACWatchList is written on its own, after the three strings that follow the other
        // flags, with the same false final argument.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.onOFACWatchListColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$onOFACWatchList(), false);

        // A null list skips the OsList entirely. A non-null list is opened over the new row's link
        // column through table.f(rowIndex).
        RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaList = ((DriversLicenseRealmProxyInterface) object).realmGet$identityMedia();
        if (identityMediaList != null) {
            OsList identityMediaOsList = new OsList(table.f(rowIndex), columnInfo.identityMediaColumnIndex);
            for (com.telvedex.sdk.model.IdentityMedia identityMediaItem : identityMediaList) {
                // Items already inserted in this pass are linked by their cached row index. Other
                // items are first inserted through IdentityMediaRealmProxy.insert, and the Long it
                // returns is used as the index.
                Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                if (cacheItemIndexidentityMedia == null) {
                    cacheItemIndexidentityMedia = IdentityMediaRealmProxy.insert(realm, identityMediaItem, cache);
                }
                // Each index is appended with the one-argument b(long), so the link order follows
                // the iteration order of the source list.
                identityMediaOsList.b(cacheItemIndexidentityMedia.longValue());
            }
        }

        // Returns the new row index, the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Writes rows the same way as the insert a() above, with two differences. A null string writes
     * an explicit null through Table.nativeSetNull. The IdentityMedia link list is always opened
     * and reconciled, using IdentityMediaRealmProxy.insertOrUpdate for uncached items. A new row
     * is still created unless object is already a proxy of this realm.
     */
    public static long b(Realm realm, com.telvedex.sdk.model.DriversLicense object, Map<RealmModel, Long> cache) {
        // An object already in this realm returns its row index untouched, and none of its current
        // values are written back.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.DriversLicense.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.DriversLicense.class);
        long rowIndex = OsObject.createRow(table);
        // cache records object against the new index before any column is written, as in the
        // insert a().
        cache.put(object, rowIndex);
        String realmGet$id = ((DriversLicenseRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
        } else {
            // Example: a source whose id is null reaches nativeSetNull on idColumnIndex, where the
            // insert a() would skip the column altogether.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
        }
        String realmGet$address = ((DriversLicenseRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColumnIndex, rowIndex, false);
        }
        String realmGet$audit = ((DriversLicenseRealmProxyInterface) object).realmGet$audit();
        if (realmGet$audit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditColumnIndex, rowIndex, realmGet$audit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auditColumnIndex, rowIndex, false);
        }
        String realmGet$city = ((DriversLicenseRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityColumnIndex, rowIndex, false);
        }
        String realmGet$idCountry = ((DriversLicenseRealmProxyInterface) object).realmGet$idCountry();
        if (realmGet$idCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idCountryColumnIndex, rowIndex, realmGet$idCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idCountryColumnIndex, rowIndex, false);
        }
        String realmGet$countryShort = ((DriversLicenseRealmProxyInterface) object).realmGet$countryShort();
        if (realmGet$countryShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryShortColumnIndex, rowIndex, realmGet$countryShort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryShortColumnIndex, rowIndex, false);
        }
        String realmGet$country = ((DriversLicenseRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColumnIndex, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryColumnIndex, rowIndex, false);
        }
        String realmGet$csc = ((DriversLicenseRealmProxyInterface) object).realmGet$csc();
        if (realmGet$csc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cscColumnIndex, rowIndex, realmGet$csc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cscColumnIndex, rowIndex, false);
        }
        String realmGet$dateOfBirth = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirth();
        if (realmGet$dateOfBirth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthColumnIndex, rowIndex, realmGet$dateOfBirth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateOfBirthColumnIndex, rowIndex, false);
        }
        String realmGet$docType = ((DriversLicenseRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docTypeColumnIndex, rowIndex, realmGet$docType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docTypeColumnIndex, rowIndex, false);
        }
        String realmGet$documentDetectedName = ((DriversLicenseRealmProxyInterface) object).realmGet$documentDetectedName();
        if (realmGet$documentDetectedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDetectedNameColumnIndex, rowIndex, realmGet$documentDetectedName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentDetectedNameColumnIndex, rowIndex, false);
        }
        String realmGet$documentDetectedNameShort = ((DriversLicenseRealmProxyInterface) object).realmGet$documentDetectedNameShort();
        if (realmGet$documentDetectedNameShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDetectedNameShortColumnIndex, rowIndex, realmGet$documentDetectedNameShort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentDetectedNameShortColumnIndex, rowIndex, false);
        }
        String realmGet$endorsements = ((DriversLicenseRealmProxyInterface) object).realmGet$endorsements();
        if (realmGet$endorsements != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endorsementsColumnIndex, rowIndex, realmGet$endorsements, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endorsementsColumnIndex, rowIndex, false);
        }
        String realmGet$expirationDate = ((DriversLicenseRealmProxyInterface) object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDateColumnIndex, rowIndex, realmGet$expirationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateColumnIndex, rowIndex, false);
        }
        String realmGet$eyes = ((DriversLicenseRealmProxyInterface) object).realmGet$eyes();
        if (realmGet$eyes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eyesColumnIndex, rowIndex, realmGet$eyes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eyesColumnIndex, rowIndex, false);
        }
        String realmGet$fatherName = ((DriversLicenseRealmProxyInterface) object).realmGet$fatherName();
        if (realmGet$fatherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fatherNameColumnIndex, rowIndex, realmGet$fatherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fatherNameColumnIndex, rowIndex, false);
        }
        String realmGet$fee = ((DriversLicenseRealmProxyInterface) object).realmGet$fee();
        if (realmGet$fee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feeColumnIndex, rowIndex, realmGet$fee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feeColumnIndex, rowIndex, false);
        }
        String realmGet$hair = ((DriversLicenseRealmProxyInterface) object).realmGet$hair();
        if (realmGet$hair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hairColumnIndex, rowIndex, realmGet$hair, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hairColumnIndex, rowIndex, false);
        }
        String realmGet$issueDate = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDate();
        if (realmGet$issueDate != null) {
            // The non-null side writes issueDate exactly as the insert a() does. Only the else
            // branch below differs from that method.
            Table.nativeSetString(tableNativePtr, columnInfo.issueDateColumnIndex, rowIndex, realmGet$issueDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issueDateColumnIndex, rowIndex, false);
        }
        String realmGet$license = ((DriversLicenseRealmProxyInterface) object).realmGet$license();
        if (realmGet$license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseColumnIndex, rowIndex, realmGet$license, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licenseColumnIndex, rowIndex, false);
        }
        String realmGet$licenseClass = ((DriversLicenseRealmProxyInterface) object).realmGet$licenseClass();
        if (realmGet$licenseClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseClassColumnIndex, rowIndex, realmGet$licenseClass, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licenseClassColumnIndex, rowIndex, false);
        }
        String realmGet$motherName = ((DriversLicenseRealmProxyInterface) object).realmGet$motherName();
        if (realmGet$motherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.motherNameColumnIndex, rowIndex, realmGet$motherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.motherNameColumnIndex, rowIndex, false);
        }
        String realmGet$nameSuffix = ((DriversLicenseRealmProxyInterface) object).realmGet$nameSuffix();
        if (realmGet$nameSuffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameSuffixColumnIndex, rowIndex, realmGet$nameSuffix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameSuffixColumnIndex, rowIndex, false);
        }
        String realmGet$nameSuffix_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameSuffix_NonMRZ();
        if (realmGet$nameSuffix_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameSuffixNonMRZColumnIndex, rowIndex, realmGet$nameSuffix_NonMRZ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameSuffixNonMRZColumnIndex, rowIndex, false);
        }
        String realmGet$nationality = ((DriversLicenseRealmProxyInterface) object).realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalityColumnIndex, rowIndex, realmGet$nationality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nationalityColumnIndex, rowIndex, false);
        }
        String realmGet$original = ((DriversLicenseRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalColumnIndex, rowIndex, realmGet$original, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalColumnIndex, rowIndex, false);
        }
        String realmGet$placeOfBirth = ((DriversLicenseRealmProxyInterface) object).realmGet$placeOfBirth();
        if (realmGet$placeOfBirth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfBirthColumnIndex, rowIndex, realmGet$placeOfBirth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeOfBirthColumnIndex, rowIndex, false);
        }
        String realmGet$placeOfIssue = ((DriversLicenseRealmProxyInterface) object).realmGet$placeOfIssue();
        if (realmGet$placeOfIssue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfIssueColumnIndex, rowIndex, realmGet$placeOfIssue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeOfIssueColumnIndex, rowIndex, false);
        }
        String realmGet$regionId = ((DriversLicenseRealmProxyInterface) object).realmGet$regionId();
        if (realmGet$regionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIdColumnIndex, rowIndex, realmGet$regionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionIdColumnIndex, rowIndex, false);
        }
        String realmGet$restriction = ((DriversLicenseRealmProxyInterface) object).realmGet$restriction();
        if (realmGet$restriction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.restrictionColumnIndex, rowIndex, realmGet$restriction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.restrictionColumnIndex, rowIndex, false);
        }
        String realmGet$results2D = ((DriversLicenseRealmProxyInterface) object).realmGet$results2D();
        if (realmGet$results2D != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.results2DColumnIndex, rowIndex, realmGet$results2D, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.results2DColumnIndex, rowIndex, false);
        }
        String realmGet$sex = ((DriversLicenseRealmProxyInterface) object).realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexColumnIndex, rowIndex, realmGet$sex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sexColumnIndex, rowIndex, false);
        }
        String realmGet$sigNum = ((DriversLicenseRealmProxyInterface) object).realmGet$sigNum();
        if (realmGet$sigNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sigNumColumnIndex, rowIndex, realmGet$sigNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sigNumColumnIndex, rowIndex, false);
        }
        String realmGet$socialSecurity = ((DriversLicenseRealmProxyInterface) object).realmGet$socialSecurity();
        if (realmGet$socialSecurity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialSecurityColumnIndex, rowIndex, realmGet$socialSecurity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialSecurityColumnIndex, rowIndex, false);
        }
        String realmGet$state = ((DriversLicenseRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, false);
        }
        String realmGet$text1 = ((DriversLicenseRealmProxyInterface) object).realmGet$text1();
        if (realmGet$text1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text1ColumnIndex, rowIndex, realmGet$text1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.text1ColumnIndex, rowIndex, false);
        }
        String realmGet$text2 = ((DriversLicenseRealmProxyInterface) object).realmGet$text2();
        if (realmGet$text2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text2ColumnIndex, rowIndex, realmGet$text2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.text2ColumnIndex, rowIndex, false);
        }
        String realmGet$text3 = ((DriversLicenseRealmProxyInterface) object).realmGet$text3();
        if (realmGet$text3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text3ColumnIndex, rowIndex, realmGet$text3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.text3ColumnIndex, rowIndex, false);
        }
        String realmGet$type = ((DriversLicenseRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
        }
        String realmGet$weight = ((DriversLicenseRealmProxyInterface) object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightColumnIndex, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightColumnIndex, rowIndex, false);
        }
        String realmGet$zip = ((DriversLicenseRealmProxyInterface) object).realmGet$zip();
        if (realmGet$zip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipColumnIndex, rowIndex, realmGet$zip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zipColumnIndex, rowIndex, false);
        }
        String realmGet$address2 = ((DriversLicenseRealmProxyInterface) object).realmGet$address2();
        if (realmGet$address2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address2ColumnIndex, rowIndex, realmGet$address2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address2ColumnIndex, rowIndex, false);
        }
        String realmGet$address3 = ((DriversLicenseRealmProxyInterface) object).realmGet$address3();
        if (realmGet$address3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address3ColumnIndex, rowIndex, realmGet$address3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address3ColumnIndex, rowIndex, false);
        }
        String realmGet$address4 = ((DriversLicenseRealmProxyInterface) object).realmGet$address4();
        if (realmGet$address4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address4ColumnIndex, rowIndex, realmGet$address4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address4ColumnIndex, rowIndex, false);
        }
        String realmGet$address5 = ((DriversLicenseRealmProxyInterface) object).realmGet$address5();
        if (realmGet$address5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address5ColumnIndex, rowIndex, realmGet$address5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address5ColumnIndex, rowIndex, false);
        }
        String realmGet$address6 = ((DriversLicenseRealmProxyInterface) object).realmGet$address6();
        if (realmGet$address6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address6ColumnIndex, rowIndex, realmGet$address6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address6ColumnIndex, rowIndex, false);
        }
        String realmGet$issueDate4 = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDate4();
        if (realmGet$issueDate4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDate4ColumnIndex, rowIndex, realmGet$issueDate4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issueDate4ColumnIndex, rowIndex, false);
        }
        String realmGet$issueDateLocal = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDateLocal();
        if (realmGet$issueDateLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDateLocalColumnIndex, rowIndex, realmGet$issueDateLocal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issueDateLocalColumnIndex, rowIndex, false);
        }
        String realmGet$dateOfBirth4 = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirth4();
        if (realmGet$dateOfBirth4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirth4ColumnIndex, rowIndex, realmGet$dateOfBirth4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateOfBirth4ColumnIndex, rowIndex, false);
        }
        String realmGet$dateOfBirthLocal = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirthLocal();
        if (realmGet$dateOfBirthLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthLocalColumnIndex, rowIndex, realmGet$dateOfBirthLocal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateOfBirthLocalColumnIndex, rowIndex, false);
        }
        String realmGet$expirationDate4 = ((DriversLicenseRealmProxyInterface) object).realmGet$expirationDate4();
        if (realmGet$expirationDate4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDate4ColumnIndex, rowIndex, realmGet$expirationDate4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDate4ColumnIndex, rowIndex, false);
        }
        String realmGet$nameFirst = ((DriversLicenseRealmProxyInterface) object).realmGet$nameFirst();
        if (realmGet$nameFirst != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFirstColumnIndex, rowIndex, realmGet$nameFirst, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameFirstColumnIndex, rowIndex, false);
        }
        String realmGet$nameLast = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast();
        if (realmGet$nameLast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLastColumnIndex, rowIndex, realmGet$nameLast, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLastColumnIndex, rowIndex, false);
        }
        String realmGet$nameLast1 = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast1();
        if (realmGet$nameLast1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLast1ColumnIndex, rowIndex, realmGet$nameLast1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLast1ColumnIndex, rowIndex, false);
        }
        String realmGet$nameLast2 = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast2();
        if (realmGet$nameLast2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLast2ColumnIndex, rowIndex, realmGet$nameLast2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLast2ColumnIndex, rowIndex, false);
        }
        String realmGet$nameMiddle = ((DriversLicenseRealmProxyInterface) object).realmGet$nameMiddle();
        if (realmGet$nameMiddle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameMiddleColumnIndex, rowIndex, realmGet$nameMiddle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameMiddleColumnIndex, rowIndex, false);
        }
        String realmGet$nameFirst_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameFirst_NonMRZ();
        if (realmGet$nameFirst_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFirstNonMRZColumnIndex, rowIndex, realmGet$nameFirst_NonMRZ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameFirstNonMRZColumnIndex, rowIndex, false);
        }
        String realmGet$nameLast_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast_NonMRZ();
        if (realmGet$nameLast_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLastNonMRZColumnIndex, rowIndex, realmGet$nameLast_NonMRZ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLastNonMRZColumnIndex, rowIndex, false);
        }
        String realmGet$nameMiddle_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameMiddle_NonMRZ();
        if (realmGet$nameMiddle_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameMiddleNonMRZColumnIndex, rowIndex, realmGet$nameMiddle_NonMRZ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameMiddleNonMRZColumnIndex, rowIndex, false);
        }
        String realmGet$documentVerificationConfidenceRating = ((DriversLicenseRealmProxyInterface) object).realmGet$documentVerificationConfidenceRating();
        if (realmGet$documentVerificationConfidenceRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentVerificationConfidenceRatingColumnIndex, rowIndex, realmGet$documentVerificationConfidenceRating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentVerificationConfidenceRatingColumnIndex, rowIndex, false);
        }
        String realmGet$templateType = ((DriversLicenseRealmProxyInterface) object).realmGet$templateType();
        if (realmGet$templateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateTypeColumnIndex, rowIndex, realmGet$templateType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateTypeColumnIndex, rowIndex, false);
        }
        String realmGet$barcodeString = ((DriversLicenseRealmProxyInterface) object).realmGet$barcodeString();
        if (realmGet$barcodeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeStringColumnIndex, rowIndex, realmGet$barcodeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeStringColumnIndex, rowIndex, false);
        }
        String realmGet$backImageName = ((DriversLicenseRealmProxyInterface) object).realmGet$backImageName();
        if (realmGet$backImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backImageNameColumnIndex, rowIndex, realmGet$backImageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backImageNameColumnIndex, rowIndex, false);
        }
        String realmGet$frontImageName = ((DriversLicenseRealmProxyInterface) object).realmGet$frontImageName();
        if (realmGet$frontImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frontImageNameColumnIndex, rowIndex, realmGet$frontImageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frontImageNameColumnIndex, rowIndex, false);
        }
        String realmGet$fullname = ((DriversLicenseRealmProxyInterface) object).realmGet$fullname();
        if (realmGet$fullname != null) {
            // fullname closes the run of string columns; each string column in this method gets
            // exactly one native call, either nativeSetString or nativeSetNull.
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameColumnIndex, rowIndex, realmGet$fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameColumnIndex, rowIndex, false);
        }
        // The booleans are written exactly as in the insert a(), because a primitive has no null
        // case to treat differently.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressCorrectedColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isAddressCorrected(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressVerifiedColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isAddressVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isIdVerifiedColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isIdVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBarcodeReadColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isBarcodeRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOcrReadColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isOcrRead(), false);
        String realmGet$transactionReferenceNumber = ((DriversLicenseRealmProxyInterface) object).realmGet$transactionReferenceNumber();
        if (realmGet$transactionReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionReferenceNumberColumnIndex, rowIndex, realmGet$transactionReferenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionReferenceNumberColumnIndex, rowIndex, false);
        }
        String realmGet$transactionLicenseId = ((DriversLicenseRealmProxyInterface) object).realmGet$transactionLicenseId();
        if (realmGet$transactionLicenseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionLicenseIdColumnIndex, rowIndex, realmGet$transactionLicenseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionLicenseIdColumnIndex, rowIndex, false);
        }
        String realmGet$fullAddress = ((DriversLicenseRealmProxyInterface) object).realmGet$fullAddress();
        if (realmGet$fullAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullAddressColumnIndex, rowIndex, realmGet$fullAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullAddressColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.onOFACWatchListColumnIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$onOFACWatchList(), false);

        // The OsList is built even when the source list is null, because the else branch below
        // must call b() on the new row's list.
        OsList identityMediaOsList = new OsList(table.f(rowIndex), columnInfo.identityMediaColumnIndex);
        RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaList = ((DriversLicenseRealmProxyInterface) object).realmGet$identityMedia();
        // The branch choice matches realmSet$identityMedia. A list whose size equals
        // identityMediaOsList.c() is written by index; anything else, including a null list, goes
        // to the else branch.
        if (identityMediaList != null && identityMediaList.size() == identityMediaOsList.c()) {
            // Same size: overwrite the entries in place
            int objects = identityMediaList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.IdentityMedia identityMediaItem = identityMediaList.get(i);
                Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                if (cacheItemIndexidentityMedia == null) {
                    // This method calls insertOrUpdate where the insert a() calls insert. Both
                    // return a Long row index, which is unboxed into the list.
                    cacheItemIndexidentityMedia = IdentityMediaRealmProxy.insertOrUpdate(realm, identityMediaItem, cache);
                }
                // Writes index i with the two-argument b(int, long), replacing the slot at that
                // position rather than appending.
                identityMediaOsList.b(i, cacheItemIndexidentityMedia.longValue());
            }
        } else {
            // Otherwise clear the list and append every element
            identityMediaOsList.b();
            // With a null source list the method stops after the b() call above, with nothing
            // added.
            if (identityMediaList != null) { 
                for (com.telvedex.sdk.model.IdentityMedia identityMediaItem : identityMediaList) {
                    Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                    if (cacheItemIndexidentityMedia == null) {
                        cacheItemIndexidentityMedia = IdentityMediaRealmProxy.insertOrUpdate(realm, identityMediaItem, cache);
                    }
                    identityMediaOsList.b(cacheItemIndexidentityMedia.longValue());
                }
            }
        }

        // Returns the new row index, which also sits in cache under object.
        return rowIndex;
    }

    /**
     * Builds an unmanaged DriversLicense holding the values of realmObject, recursing into
     * IdentityMedia up to maxDepth. It returns null when realmObject is null or currentDepth
     * exceeds maxDepth. cache maps each managed object to its copy and the shallowest depth seen,
     * so a shared object is copied once and filled from its shallowest occurrence.
     */
    public static com.telvedex.sdk.model.DriversLicense a(com.telvedex.sdk.model.DriversLicense realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, a call at depth 0 copies the list, its items are copied at
        // depth 1, and anything those items reach at depth 2 comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.DriversLicense unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.DriversLicense();
            // The copy is cached before its fields are filled, so a cycle that leads back to
            // realmObject at a deeper depth gets this same object.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Taken when the cached copy was made at a depth no greater than this one; for
                // example, cached at 1 and met again at 2 returns it unchanged.
                return (com.telvedex.sdk.model.DriversLicense) cachedObject.b;
            } else {
                // Met at a shallower depth, for example cached at 2 and now at 1. The same object
                // is refilled and its recorded depth lowered to 1, so its list can now be copied
                // one level further.
                unmanagedObject = (com.telvedex.sdk.model.DriversLicense) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The target is a plain DriversLicense, so its realmSet$ calls run the model class's own
        // implementation, not cf's.
        DriversLicenseRealmProxyInterface unmanagedCopy = (DriversLicenseRealmProxyInterface) unmanagedObject;
        DriversLicenseRealmProxyInterface realmSource = (DriversLicenseRealmProxyInterface) realmObject;
        // Scalars are copied at every depth that is reached, maxDepth included; only the list is
        // cut off at the limit.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$audit(realmSource.realmGet$audit());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$idCountry(realmSource.realmGet$idCountry());
        unmanagedCopy.realmSet$countryShort(realmSource.realmGet$countryShort());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$csc(realmSource.realmGet$csc());
        unmanagedCopy.realmSet$dateOfBirth(realmSource.realmGet$dateOfBirth());
        unmanagedCopy.realmSet$docType(realmSource.realmGet$docType());
        unmanagedCopy.realmSet$documentDetectedName(realmSource.realmGet$documentDetectedName());
        unmanagedCopy.realmSet$documentDetectedNameShort(realmSource.realmGet$documentDetectedNameShort());
        unmanagedCopy.realmSet$endorsements(realmSource.realmGet$endorsements());
        unmanagedCopy.realmSet$expirationDate(realmSource.realmGet$expirationDate());
        unmanagedCopy.realmSet$eyes(realmSource.realmGet$eyes());
        unmanagedCopy.realmSet$fatherName(realmSource.realmGet$fatherName());
        unmanagedCopy.realmSet$fee(realmSource.realmGet$fee());
        unmanagedCopy.realmSet$hair(realmSource.realmGet$hair());
        unmanagedCopy.realmSet$issueDate(realmSource.realmGet$issueDate());
        unmanagedCopy.realmSet$license(realmSource.realmGet$license());
        unmanagedCopy.realmSet$licenseClass(realmSource.realmGet$licenseClass());
        unmanagedCopy.realmSet$motherName(realmSource.realmGet$motherName());
        unmanagedCopy.realmSet$nameSuffix(realmSource.realmGet$nameSuffix());
        unmanagedCopy.realmSet$nameSuffix_NonMRZ(realmSource.realmGet$nameSuffix_NonMRZ());
        unmanagedCopy.realmSet$nationality(realmSource.realmGet$nationality());
        unmanagedCopy.realmSet$original(realmSource.realmGet$original());
        unmanagedCopy.realmSet$placeOfBirth(realmSource.realmGet$placeOfBirth());
        unmanagedCopy.realmSet$placeOfIssue(realmSource.realmGet$placeOfIssue());
        unmanagedCopy.realmSet$regionId(realmSource.realmGet$regionId());
        unmanagedCopy.realmSet$restriction(realmSource.realmGet$restriction());
        unmanagedCopy.realmSet$results2D(realmSource.realmGet$results2D());
        unmanagedCopy.realmSet$sex(realmSource.realmGet$sex());
        unmanagedCopy.realmSet$sigNum(realmSource.realmGet$sigNum());
        unmanagedCopy.realmSet$socialSecurity(realmSource.realmGet$socialSecurity());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$text1(realmSource.realmGet$text1());
        unmanagedCopy.realmSet$text2(realmSource.realmGet$text2());
        unmanagedCopy.realmSet$text3(realmSource.realmGet$text3());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
        unmanagedCopy.realmSet$zip(realmSource.realmGet$zip());
        unmanagedCopy.realmSet$address2(realmSource.realmGet$address2());
        unmanagedCopy.realmSet$address3(realmSource.realmGet$address3());
        unmanagedCopy.realmSet$address4(realmSource.realmGet$address4());
        unmanagedCopy.realmSet$address5(realmSource.realmGet$address5());
        unmanagedCopy.realmSet$address6(realmSource.realmGet$address6());
        unmanagedCopy.realmSet$issueDate4(realmSource.realmGet$issueDate4());
        unmanagedCopy.realmSet$issueDateLocal(realmSource.realmGet$issueDateLocal());
        unmanagedCopy.realmSet$dateOfBirth4(realmSource.realmGet$dateOfBirth4());
        unmanagedCopy.realmSet$dateOfBirthLocal(realmSource.realmGet$dateOfBirthLocal());
        unmanagedCopy.realmSet$expirationDate4(realmSource.realmGet$expirationDate4());
        unmanagedCopy.realmSet$nameFirst(realmSource.realmGet$nameFirst());
        unmanagedCopy.realmSet$nameLast(realmSource.realmGet$nameLast());
        unmanagedCopy.realmSet$nameLast1(realmSource.realmGet$nameLast1());
        unmanagedCopy.realmSet$nameLast2(realmSource.realmGet$nameLast2());
        unmanagedCopy.realmSet$nameMiddle(realmSource.realmGet$nameMiddle());
        unmanagedCopy.realmSet$nameFirst_NonMRZ(realmSource.realmGet$nameFirst_NonMRZ());
        unmanagedCopy.realmSet$nameLast_NonMRZ(realmSource.realmGet$nameLast_NonMRZ());
        unmanagedCopy.realmSet$nameMiddle_NonMRZ(realmSource.realmGet$nameMiddle_NonMRZ());
        unmanagedCopy.realmSet$documentVerificationConfidenceRating(realmSource.realmGet$documentVerificationConfidenceRating());
        unmanagedCopy.realmSet$templateType(realmSource.realmGet$templateType());
        unmanagedCopy.realmSet$barcodeString(realmSource.realmGet$barcodeString());
        unmanagedCopy.realmSet$backImageName(realmSource.realmGet$backImageName());
        unmanagedCopy.realmSet$frontImageName(realmSource.realmGet$frontImageName());
        unmanagedCopy.realmSet$fullname(realmSource.realmGet$fullname());
        unmanagedCopy.realmSet$isAddressCorrected(realmSource.realmGet$isAddressCorrected());
        unmanagedCopy.realmSet$isAddressVerified(realmSource.realmGet$isAddressVerified());
        unmanagedCopy.realmSet$isIdVerified(realmSource.realmGet$isIdVerified());
        unmanagedCopy.realmSet$isBarcodeRead(realmSource.realmGet$isBarcodeRead());
        unmanagedCopy.realmSet$isOcrRead(realmSource.realmGet$isOcrRead());
        unmanagedCopy.realmSet$transactionReferenceNumber(realmSource.realmGet$transactionReferenceNumber());
        unmanagedCopy.realmSet$transactionLicenseId(realmSource.realmGet$transactionLicenseId());
        unmanagedCopy.realmSet$fullAddress(realmSource.realmGet$fullAddress());
        unmanagedCopy.realmSet$onOFACWatchList(realmSource.realmGet$onOFACWatchList());

        // Deep copy of identityMedia
        if (currentDepth == maxDepth) {
            // At the depth limit the copy's list is null. Below the limit the copy always gets a
            // RealmList, which is empty when the source list is empty.
            unmanagedCopy.realmSet$identityMedia(null);
        } else {
            RealmList<com.telvedex.sdk.model.IdentityMedia> managedidentityMediaList = realmSource.realmGet$identityMedia();
            RealmList<com.telvedex.sdk.model.IdentityMedia> unmanagedidentityMediaList = new RealmList<com.telvedex.sdk.model.IdentityMedia>();
            // The new list is attached before it is filled, and items are then added to that same
            // instance.
            unmanagedCopy.realmSet$identityMedia(unmanagedidentityMediaList);
            // Each item is copied one level deeper, and whatever
            // IdentityMediaRealmProxy.createDetachedCopy returns for it is added as is.
            int nextDepth = currentDepth + 1;
            int size = managedidentityMediaList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.IdentityMedia item = IdentityMediaRealmProxy.createDetachedCopy(managedidentityMediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedidentityMediaList.add(item);
            }
        }

        // Returns the new or refilled copy, which is also the object stored in cache.
        return unmanagedObject;
    }

    /**
     * Prints each property as {name:value}, separated by commas inside "DriversLicense = proxy["
     * and "]". An object that RealmObject.isValid rejects prints "Invalid object" without reading
     * any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DriversLicense = proxy[");
        stringBuilder.append("{id:");
        // A null string prints as the text null. Each non-null value is read twice, once for the
        // test and once to append, so each getter and its e() call run twice per field.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit:");
        stringBuilder.append(realmGet$audit() != null ? realmGet$audit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idCountry:");
        stringBuilder.append(realmGet$idCountry() != null ? realmGet$idCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryShort:");
        stringBuilder.append(realmGet$countryShort() != null ? realmGet$countryShort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{csc:");
        stringBuilder.append(realmGet$csc() != null ? realmGet$csc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateOfBirth:");
        stringBuilder.append(realmGet$dateOfBirth() != null ? realmGet$dateOfBirth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docType:");
        stringBuilder.append(realmGet$docType() != null ? realmGet$docType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentDetectedName:");
        stringBuilder.append(realmGet$documentDetectedName() != null ? realmGet$documentDetectedName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentDetectedNameShort:");
        stringBuilder.append(realmGet$documentDetectedNameShort() != null ? realmGet$documentDetectedNameShort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endorsements:");
        stringBuilder.append(realmGet$endorsements() != null ? realmGet$endorsements() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDate:");
        stringBuilder.append(realmGet$expirationDate() != null ? realmGet$expirationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eyes:");
        stringBuilder.append(realmGet$eyes() != null ? realmGet$eyes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fatherName:");
        stringBuilder.append(realmGet$fatherName() != null ? realmGet$fatherName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fee:");
        stringBuilder.append(realmGet$fee() != null ? realmGet$fee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hair:");
        stringBuilder.append(realmGet$hair() != null ? realmGet$hair() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueDate:");
        stringBuilder.append(realmGet$issueDate() != null ? realmGet$issueDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{license:");
        stringBuilder.append(realmGet$license() != null ? realmGet$license() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenseClass:");
        stringBuilder.append(realmGet$licenseClass() != null ? realmGet$licenseClass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{motherName:");
        stringBuilder.append(realmGet$motherName() != null ? realmGet$motherName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameSuffix:");
        stringBuilder.append(realmGet$nameSuffix() != null ? realmGet$nameSuffix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameSuffix_NonMRZ:");
        stringBuilder.append(realmGet$nameSuffix_NonMRZ() != null ? realmGet$nameSuffix_NonMRZ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nationality:");
        stringBuilder.append(realmGet$nationality() != null ? realmGet$nationality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original:");
        stringBuilder.append(realmGet$original() != null ? realmGet$original() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeOfBirth:");
        stringBuilder.append(realmGet$placeOfBirth() != null ? realmGet$placeOfBirth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeOfIssue:");
        stringBuilder.append(realmGet$placeOfIssue() != null ? realmGet$placeOfIssue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regionId:");
        stringBuilder.append(realmGet$regionId() != null ? realmGet$regionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restriction:");
        stringBuilder.append(realmGet$restriction() != null ? realmGet$restriction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{results2D:");
        stringBuilder.append(realmGet$results2D() != null ? realmGet$results2D() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sex:");
        stringBuilder.append(realmGet$sex() != null ? realmGet$sex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sigNum:");
        stringBuilder.append(realmGet$sigNum() != null ? realmGet$sigNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialSecurity:");
        stringBuilder.append(realmGet$socialSecurity() != null ? realmGet$socialSecurity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text1:");
        stringBuilder.append(realmGet$text1() != null ? realmGet$text1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text2:");
        stringBuilder.append(realmGet$text2() != null ? realmGet$text2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text3:");
        stringBuilder.append(realmGet$text3() != null ? realmGet$text3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zip:");
        stringBuilder.append(realmGet$zip() != null ? realmGet$zip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address2:");
        stringBuilder.append(realmGet$address2() != null ? realmGet$address2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address3:");
        stringBuilder.append(realmGet$address3() != null ? realmGet$address3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address4:");
        stringBuilder.append(realmGet$address4() != null ? realmGet$address4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address5:");
        stringBuilder.append(realmGet$address5() != null ? realmGet$address5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address6:");
        stringBuilder.append(realmGet$address6() != null ? realmGet$address6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueDate4:");
        stringBuilder.append(realmGet$issueDate4() != null ? realmGet$issueDate4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueDateLocal:");
        stringBuilder.append(realmGet$issueDateLocal() != null ? realmGet$issueDateLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateOfBirth4:");
        stringBuilder.append(realmGet$dateOfBirth4() != null ? realmGet$dateOfBirth4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateOfBirthLocal:");
        stringBuilder.append(realmGet$dateOfBirthLocal() != null ? realmGet$dateOfBirthLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDate4:");
        stringBuilder.append(realmGet$expirationDate4() != null ? realmGet$expirationDate4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameFirst:");
        stringBuilder.append(realmGet$nameFirst() != null ? realmGet$nameFirst() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLast:");
        stringBuilder.append(realmGet$nameLast() != null ? realmGet$nameLast() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLast1:");
        stringBuilder.append(realmGet$nameLast1() != null ? realmGet$nameLast1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLast2:");
        stringBuilder.append(realmGet$nameLast2() != null ? realmGet$nameLast2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameMiddle:");
        stringBuilder.append(realmGet$nameMiddle() != null ? realmGet$nameMiddle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameFirst_NonMRZ:");
        stringBuilder.append(realmGet$nameFirst_NonMRZ() != null ? realmGet$nameFirst_NonMRZ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLast_NonMRZ:");
        stringBuilder.append(realmGet$nameLast_NonMRZ() != null ? realmGet$nameLast_NonMRZ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameMiddle_NonMRZ:");
        stringBuilder.append(realmGet$nameMiddle_NonMRZ() != null ? realmGet$nameMiddle_NonMRZ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentVerificationConfidenceRating:");
        stringBuilder.append(realmGet$documentVerificationConfidenceRating() != null ? realmGet$documentVerificationConfidenceRating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateType:");
        stringBuilder.append(realmGet$templateType() != null ? realmGet$templateType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcodeString:");
        stringBuilder.append(realmGet$barcodeString() != null ? realmGet$barcodeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backImageName:");
        stringBuilder.append(realmGet$backImageName() != null ? realmGet$backImageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frontImageName:");
        stringBuilder.append(realmGet$frontImageName() != null ? realmGet$frontImageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullname:");
        stringBuilder.append(realmGet$fullname() != null ? realmGet$fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAddressCorrected:");
        // Booleans are appended directly as true or false, with no null test.
        stringBuilder.append(realmGet$isAddressCorrected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAddressVerified:");
        stringBuilder.append(realmGet$isAddressVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isIdVerified:");
        stringBuilder.append(realmGet$isIdVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBarcodeRead:");
        stringBuilder.append(realmGet$isBarcodeRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOcrRead:");
        stringBuilder.append(realmGet$isOcrRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionReferenceNumber:");
        stringBuilder.append(realmGet$transactionReferenceNumber() != null ? realmGet$transactionReferenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionLicenseId:");
        stringBuilder.append(realmGet$transactionLicenseId() != null ? realmGet$transactionLicenseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullAddress:");
        stringBuilder.append(realmGet$fullAddress() != null ? realmGet$fullAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onOFACWatchList:");
        stringBuilder.append(realmGet$onOFACWatchList());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identityMedia:");
        // The list is summarised by its size only, for example RealmList<IdentityMedia>[2] for two
        // items. This call builds and caches identityMediaList if it did not exist yet.
        stringBuilder.append("RealmList<IdentityMedia>[").append(realmGet$identityMedia().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened by the prefix. The last entry has no trailing comma, because
        // each comma is appended just before the next entry rather than after each one.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this instance's state to the static copy and insert methods, which read the a()
     * realm and b() row of other proxies through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm's h() string, the table's h() name and the row index using the 17/31
     * scheme, so two proxies for the same row hash equally, consistent with equals. Example: with
     * both strings null and row index 5 the steps give 17, then 527, then 16337, then 16337 * 31 +
     * 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half. For index
        // 2^32 + 3 that gives (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and agree on the realm h() string, the
     * table name and the row index. Column values are never compared, so two different rows with
     * identical content are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() comparison means a plain DriversLicense never equals a cf, even when both
        // hold the same data.
        if (o == null || getClass() != o.getClass()) return false;

        cf aDriversLicense = (cf) o;

        String path = proxyState.a().h();
        String otherPath = aDriversLicense.proxyState.a().h();
        // A null-safe string comparison: two nulls count as equal, while a single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aDriversLicense.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, as primitive longs taken from each row's c().
        if (proxyState.b().c() != aDriversLicense.proxyState.b().c()) return false;

        return true;
    }

}
