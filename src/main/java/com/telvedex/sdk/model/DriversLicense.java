/*
 * Holds one scanned identity document as a Realm model: status flags, verification fields, raw
 * text, personal, address and date values, image names and a list of linked IdentityMedia rows.
 * Each field has a realmGet$ and realmSet$ pair required by DriversLicenseRealmProxyInterface, and
 * each pair simply returns or assigns the field, with no conversion, validation or defaulting. The
 * constructor hooks a Realm-generated proxy subclass into its object context, while a plain
 * instance keeps its values in these fields.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.DriversLicenseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The fields are package-private and have no public getters, so callers outside the package reach
 * every value through the realmGet$ and realmSet$ methods, which a Realm proxy subclass can
 * override.
 */
public class DriversLicense extends RealmObject implements DriversLicenseRealmProxyInterface {
    /**
     * Primitive flags default to false and can never be null, so an unset flag reads the same as
     * an explicit false; the Email model uses nullable Boolean instead.
     */
    boolean isBarcodeRead;
    boolean isOcrRead;
    boolean isAddressVerified;
    boolean isAddressCorrected;
    boolean isIdVerified;

    boolean onOFACWatchList;
    /**
     * Every scalar other than the flags is a String, including fee, weight and all dates, so
     * nothing here parses, trims or range-checks them, and null and an empty string stay distinct.
     */
    String audit;
    String docType;
    String documentVerificationConfidenceRating;
    String fee;
    String restriction;
    String transactionReferenceNumber;
    String documentDetectedName;
    String documentDetectedNameShort;
    String countryShort;


    String text1;
    String text2;
    String text3;

    String barcodeString;

    String id;
    String transactionLicenseId;
    String idCountry;

    //driver license values
    String license;
    String nameLast;
    String nameFirst;
    String nameMiddle;
    String nameSuffix;
    /**
     * The _NonMRZ name fields are separate columns from nameLast, nameFirst, nameMiddle and
     * nameSuffix; writing one set never updates the other.
     */
    String nameLast_NonMRZ;
    String nameFirst_NonMRZ;
    String nameMiddle_NonMRZ;
    String nameSuffix_NonMRZ;
    /**
     * address through address6 are independent lines and fullAddress is its own field; no method
     * joins the lines into fullAddress, so both must be written if both are read.
     */
    String address;
    String address2;
    String address3;
    String address4;
    String address5;
    String address6;
    String city;
    String state;
    String regionId;
    String zip;
    /**
     * dateOfBirth, dateOfBirth4 and dateOfBirthLocal, like the issue and expiration date variants,
     * are independent strings with no conversion between them, so each variant must be set on its
     * own.
     */
    String dateOfBirth;
    String dateOfBirthLocal;
    String weight;
    String eyes;
    String hair;
    String sex;
    String expirationDate;
    String expirationDate4;
    String endorsements;
    String csc;
    String sigNum;
    String issueDate;
    String issueDate4;
    String issueDateLocal;
    String dateOfBirth4;
    String placeOfIssue;
    String licenseClass;
    String socialSecurity;
    String fullname;
    String nationality;
    String placeOfBirth;
    String nameLast1;
    String nameLast2;
    String motherName;
    String fatherName;
    String fullAddress;
    /**
     * A to-many link that stays null on a plain instance until realmSet$identityMedia is called,
     * so iterating it without a null check can throw.
     */
    RealmList<IdentityMedia> identityMedia;
    String templateType;
    String type;

    /**
     * Only a String is kept for each image, not the image bytes.
     */
    String frontImageName;
    String backImageName;

    String original;
    String results2D;
    String country;

    /**
     * The instanceof test passes only for a Realm-generated proxy subclass, which then has
     * realm$injectObjectContext attach its Realm context during construction; a plain new
     * DriversLicense() skips this and stays unmanaged.
     */
    public DriversLicense() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every accessor in this class it returns or assigns the field directly; in Realm's proxy
     * scheme a managed subclass overrides these methods, so the fields carry data for unmanaged
     * instances.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    /**
     * A null argument clears the line, and nothing checks that the lower-numbered address lines
     * are filled first.
     */
    @Override
    public void realmSet$address2(String address2) {
        this.address2 = address2;
    }

    @Override
    public void realmSet$address3(String address3) {
        this.address3 = address3;
    }

    @Override
    public void realmSet$address4(String address4) {
        this.address4 = address4;
    }

    @Override
    public void realmSet$address5(String address5) {
        this.address5 = address5;
    }

    @Override
    public void realmSet$address6(String address6) {
        this.address6 = address6;
    }

    @Override
    public String realmGet$address2() {
        return this.address2;
    }

    @Override
    public String realmGet$address3() {
        return this.address3;
    }

    @Override
    public String realmGet$address4() {
        return this.address4;
    }

    @Override
    public String realmGet$address5() {
        return this.address5;
    }

    @Override
    public String realmGet$address6() {
        return this.address6;
    }

    @Override
    public String realmGet$fullAddress() {
        return this.fullAddress;
    }

    /**
     * Returns the raw RealmList type that the interface declares, so element access is unchecked;
     * on a plain instance it is the same list object last passed to the setter, not a copy.
     */
    @Override
    public RealmList realmGet$identityMedia() {
        return this.identityMedia;
    }

    @Override
    public String realmGet$templateType() {
        return this.templateType;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$fullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    /**
     * Keeps the given reference itself, so on a plain instance later changes to the caller's list
     * show through the getter, and passing null drops the list.
     */
    @Override
    public void realmSet$identityMedia(RealmList identityMedia) {
        this.identityMedia = identityMedia;
    }

    @Override
    public void realmSet$templateType(String templateType) {
        this.templateType = templateType;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$frontImageName() {
        return this.frontImageName;
    }

    @Override
    public String realmGet$backImageName() {
        return this.backImageName;
    }

    @Override
    public void realmSet$frontImageName(String frontImageName) {
        this.frontImageName = frontImageName;
    }

    @Override
    public void realmSet$backImageName(String backImageName) {
        this.backImageName = backImageName;
    }

    /**
     * Stored verbatim, like barcodeString; no parsing of its content happens here.
     */
    @Override
    public void realmSet$results2D(String results2D) {
        this.results2D = results2D;
    }

    @Override
    public String realmGet$results2D() {
        return results2D;
    }

    @Override
    public String realmGet$fatherName() {
        return fatherName;
    }

    @Override
    public void realmSet$fatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    @Override
    public String realmGet$motherName() {
        return motherName;
    }

    @Override
    public void realmSet$motherName(String motherName) {
        this.motherName = motherName;
    }

    @Override
    public String realmGet$nameLast2() {
        return nameLast2;
    }

    @Override
    public void realmSet$nameLast2(String nameLast2) {
        this.nameLast2 = nameLast2;
    }

    @Override
    public String realmGet$nameLast1() {
        return nameLast1;
    }

    @Override
    public void realmSet$nameLast1(String nameLast1) {
        this.nameLast1 = nameLast1;
    }

    @Override
    public String realmGet$placeOfBirth() {
        return placeOfBirth;
    }

    @Override
    public void realmSet$placeOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    @Override
    public String realmGet$nationality() {
        return nationality;
    }

    @Override
    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public String realmGet$fullname() {
        return fullname;
    }

    @Override
    public void realmSet$fullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * Held as plain text like every other field, with no masking or formatting on read or write.
     */
    @Override
    public String realmGet$socialSecurity() {
        return socialSecurity;
    }

    @Override
    public void realmSet$socialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    @Override
    public String realmGet$licenseClass() {
        return licenseClass;
    }

    @Override
    public void realmSet$licenseClass(String licenseClass) {
        this.licenseClass = licenseClass;
    }

    @Override
    public String realmGet$placeOfIssue() {
        return placeOfIssue;
    }

    @Override
    public void realmSet$placeOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    @Override
    public String realmGet$dateOfBirth4() {
        return dateOfBirth4;
    }

    /**
     * Setting dateOfBirth4 leaves dateOfBirth and dateOfBirthLocal as they were.
     */
    @Override
    public void realmSet$dateOfBirth4(String dateOfBirth4) {
        this.dateOfBirth4 = dateOfBirth4;
    }

    @Override
    public String realmGet$issueDate4() {
        return issueDate4;
    }

    @Override
    public void realmSet$issueDate4(String issueDate4) {
        this.issueDate4 = issueDate4;
    }

    @Override
    public String realmGet$expirationDate4() {
        return expirationDate4;
    }

    @Override
    public void realmSet$expirationDate4(String expirationDate4) {
        this.expirationDate4 = expirationDate4;
    }

    /**
     * countryShort, country and idCountry are separate fields; setting one never derives or
     * updates the others.
     */
    @Override
    public void realmSet$countryShort(String countryShort) {
        this.countryShort = countryShort;
    }

    @Override
    public String realmGet$countryShort() {
        return this.countryShort;
    }

    /**
     * Stored verbatim; nothing ties it to barcodeString or results2D.
     */
    @Override
    public void realmSet$original(String original) {
        this.original = original;
    }

    @Override
    public String realmGet$original() {
        return original;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String  realmGet$issueDateLocal() {
        return issueDateLocal;
    }

    @Override
    public void realmSet$issueDateLocal(String issueDateLocal) {
        this.issueDateLocal = issueDateLocal;
    }

    @Override
    public String realmGet$dateOfBirthLocal() {
        return dateOfBirthLocal;
    }

    @Override
    public void realmSet$dateOfBirthLocal(String dateOfBirthLocal) {
        this.dateOfBirthLocal = dateOfBirthLocal;
    }

    /**
     * Because the field is primitive, this returns false both when it was never set and when it
     * was set to false.
     */
    @Override
    public boolean realmGet$isBarcodeRead() {
        return isBarcodeRead;
    }

    @Override
    public void realmSet$isBarcodeRead(boolean isBarcodeRead) {
        this.isBarcodeRead = isBarcodeRead;
    }

    @Override
    public boolean realmGet$isOcrRead() {
        return isOcrRead;
    }

    @Override
    public void realmSet$isOcrRead(boolean isOcrRead) {
        this.isOcrRead = isOcrRead;
    }

    @Override
    public boolean realmGet$isAddressVerified() {
        return isAddressVerified;
    }

    @Override
    public void realmSet$isAddressVerified(boolean isAddressVerified) {
        this.isAddressVerified = isAddressVerified;
    }

    @Override
    public boolean realmGet$isAddressCorrected() {
        return isAddressCorrected;
    }

    @Override
    public void realmSet$isAddressCorrected(boolean isAddressCorrected) {
        this.isAddressCorrected = isAddressCorrected;
    }

    @Override
    public boolean realmGet$isIdVerified() {
        return isIdVerified;
    }

    @Override
    public void realmSet$isIdVerified(boolean isIdVerified) {
        this.isIdVerified = isIdVerified;
    }

    @Override
    public String realmGet$barcodeString() {
        return barcodeString;
    }

    @Override
    public void realmSet$barcodeString(String barcodeString) {
        this.barcodeString = barcodeString;
    }

    @Override
    public String realmGet$text1() {
        return text1;
    }

    @Override
    public void realmSet$text1(String text1) {
        this.text1 = text1;
    }

    @Override
    public String realmGet$text2() {
        return text2;
    }

    @Override
    public void realmSet$text2(String text2) {
        this.text2 = text2;
    }

    @Override
    public String realmGet$text3() {
        return text3;
    }

    @Override
    public void realmSet$text3(String text3) {
        this.text3 = text3;
    }

    /**
     * Stored as given; no uniqueness or format check is made.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$transactionLicenseId() {
        return transactionLicenseId;
    }

    @Override
    public void realmSet$transactionLicenseId(String transactionLicenseId) {
        this.transactionLicenseId = transactionLicenseId;
    }

    @Override
    public String realmGet$idCountry() {
        return idCountry;
    }

    @Override
    public void realmSet$idCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    @Override
    public String realmGet$license() {
        return license;
    }

    @Override
    public void realmSet$license(String license) {
        this.license = license;
    }

    @Override
    public String realmGet$nameLast() {
        return nameLast;
    }

    @Override
    public void realmSet$nameLast(String nameLast) {
        this.nameLast = nameLast;
    }

    @Override
    public String realmGet$nameFirst() {
        return nameFirst;
    }

    @Override
    public void realmSet$nameFirst(String nameFirst) {
        this.nameFirst = nameFirst;
    }

    @Override
    public String realmGet$nameMiddle() {
        return nameMiddle;
    }

    @Override
    public void realmSet$nameMiddle(String nameMiddle) {
        this.nameMiddle = nameMiddle;
    }

    @Override
    public String realmGet$nameSuffix() {
        return nameSuffix;
    }

    @Override
    public void realmSet$nameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    /**
     * Returns only what realmSet$nameLast_NonMRZ stored; it does not fall back to nameLast when
     * the value is null.
     */
    @Override
    public String realmGet$nameLast_NonMRZ() {
        return nameLast_NonMRZ;
    }

    @Override
    public void realmSet$nameLast_NonMRZ(String nameLast_NonMRZ) {
        this.nameLast_NonMRZ = nameLast_NonMRZ;
    }

    @Override
    public String realmGet$nameFirst_NonMRZ() {
        return nameFirst_NonMRZ;
    }

    @Override
    public void realmSet$nameFirst_NonMRZ(String nameFirst_NonMRZ) {
        this.nameFirst_NonMRZ = nameFirst_NonMRZ;
    }

    @Override
    public String realmGet$nameMiddle_NonMRZ() {
        return nameMiddle_NonMRZ;
    }

    @Override
    public void realmSet$nameMiddle_NonMRZ(String nameMiddle_NonMRZ) {
        this.nameMiddle_NonMRZ = nameMiddle_NonMRZ;
    }

    @Override
    public String realmGet$nameSuffix_NonMRZ() {
        return nameSuffix_NonMRZ;
    }

    @Override
    public void realmSet$nameSuffix_NonMRZ(String nameSuffix_NonMRZ) {
        this.nameSuffix_NonMRZ = nameSuffix_NonMRZ;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    /**
     * Independent of state; setting one leaves the other unchanged.
     */
    @Override
    public String realmGet$regionId() {
        return regionId;
    }

    @Override
    public void realmSet$regionId(String regionId) {
        this.regionId = regionId;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    @Override
    public String realmGet$dateOfBirth() {
        return dateOfBirth;
    }

    @Override
    public void realmSet$dateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * A String, so the unit and numeric form are whatever the caller stored; nothing converts it.
     */
    @Override
    public String realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$weight(String weight) {
        this.weight = weight;
    }

    @Override
    public String realmGet$eyes() {
        return eyes;
    }

    @Override
    public void realmSet$eyes(String eyes) {
        this.eyes = eyes;
    }

    @Override
    public String realmGet$hair() {
        return hair;
    }

    @Override
    public void realmSet$hair(String hair) {
        this.hair = hair;
    }

    @Override
    public String realmGet$sex() {
        return sex;
    }

    @Override
    public void realmSet$sex(String sex) {
        this.sex = sex;
    }

    /**
     * Stored as a string, so no expiry comparison or date check happens here; callers must parse
     * it themselves before comparing.
     */
    @Override
    public String realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public void realmSet$expirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public String realmGet$endorsements() {
        return endorsements;
    }

    @Override
    public void realmSet$endorsements(String endorsements) {
        this.endorsements = endorsements;
    }

    @Override
    public String realmGet$csc() {
        return csc;
    }

    @Override
    public void realmSet$csc(String csc) {
        this.csc = csc;
    }

    @Override
    public String realmGet$sigNum() {
        return sigNum;
    }

    @Override
    public void realmSet$sigNum(String sigNum) {
        this.sigNum = sigNum;
    }

    @Override
    public String realmGet$issueDate() {
        return issueDate;
    }

    @Override
    public void realmSet$issueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Separate from transactionLicenseId; setting one leaves the other untouched.
     */
    @Override
    public String realmGet$transactionReferenceNumber() {
        return this.transactionReferenceNumber;
    }

    @Override
    public void realmSet$transactionReferenceNumber(String transactionReferenceNumber) {
        this.transactionReferenceNumber = transactionReferenceNumber;
    }


    @Override
    public String realmGet$audit() {
        return this.audit;
    }

    @Override
    public void realmSet$audit(String audit) {
        this.audit = audit;
    }

    @Override
    public String realmGet$docType() {
        return this.docType;
    }

    @Override
    public void realmSet$docType(String docType) {
        this.docType = docType;
    }

    /**
     * Primitive like the other flags, so false also stands for a value that was never set.
     */
    @Override
    public boolean realmGet$onOFACWatchList() {
        return this.onOFACWatchList;
    }

    @Override
    public void realmSet$onOFACWatchList(boolean onOFACWatchList) {
        this.onOFACWatchList = onOFACWatchList;
    }

    /**
     * A String rather than a number, so any ordering or threshold test must parse it first.
     */
    @Override
    public String realmGet$documentVerificationConfidenceRating() {
        return this.documentVerificationConfidenceRating;
    }

    @Override
    public void realmSet$documentVerificationConfidenceRating(String documentVerificationConfidenceRating) {
        this.documentVerificationConfidenceRating = documentVerificationConfidenceRating;
    }

    /**
     * No currency or numeric parsing is applied; the string is returned exactly as set.
     */
    @Override
    public String realmGet$fee() {
        return this.fee;
    }

    @Override
    public void realmSet$fee(String fee) {
        this.fee = fee;
    }

    @Override
    public String realmGet$restriction() {
        return this.restriction;
    }

    @Override
    public void realmSet$restriction(String restriction) {
        this.restriction = restriction;
    }

    /**
     * Kept apart from documentDetectedNameShort and docType; setting this never fills either of
     * them.
     */
    @Override
    public String realmGet$documentDetectedName() {
        return this.documentDetectedName;
    }

    @Override
    public void realmSet$documentDetectedName(String documentDetectedName) {
        this.documentDetectedName = documentDetectedName;
    }

    @Override
    public String realmGet$documentDetectedNameShort() {
        return this.documentDetectedNameShort;
    }

    /**
     * Like every setter here it accepts null and stores it without a check.
     */
    @Override
    public void realmSet$documentDetectedNameShort(String documentDetectedNameShort) {
        this.documentDetectedNameShort = documentDetectedNameShort;
    }

}
