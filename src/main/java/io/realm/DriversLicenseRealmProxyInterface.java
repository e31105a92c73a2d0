/*
 * Declares the realmGet$/realmSet$ pair for every field of a DriversLicense, in the same shape as
 * EmailRealmInterface, which EmailRealmProxy implements by reading and writing one row column per
 * pair. Copy and detach routines like those in EmailRealmProxy move data field by field through
 * such pairs, so a field reaches a row or a detached copy only if it has a pair here. Most fields
 * are Strings, a handful are primitive booleans, and identityMedia is the one list of model
 * objects.
 */
package io.realm;

import com.telvedex.sdk.model.IdentityMedia;

/**
 * Any implementer has to supply every pair listed here, so adding, renaming or removing a field
 * means changing each implementing class to match, or it stops compiling.
 */
public interface DriversLicenseRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$regionId();
    public void realmSet$regionId(String value);
    public String realmGet$license();
    public void realmSet$license(String value);
    /**
     * The flag pairs use primitive boolean, so unlike the Boolean fields of EmailRealmInterface
     * they have no null state: a getter always yields true or false, and passing a null Boolean to
     * the setter throws NullPointerException on unboxing before the call.
     */
    public boolean realmGet$isIdVerified();
    public void realmSet$isIdVerified(boolean value);
    public boolean realmGet$isAddressVerified();
    public void realmSet$isAddressVerified(boolean value);
    public boolean realmGet$isOcrRead();
    public void realmSet$isOcrRead(boolean value);
    public String realmGet$frontImageName();
    public void realmSet$frontImageName(String value);
    public String realmGet$backImageName();
    public void realmSet$backImageName(String value);
    public String realmGet$docType();
    public void realmSet$docType(String value);
    public boolean realmGet$isBarcodeRead();
    public void realmSet$isBarcodeRead(boolean value);
    public String realmGet$barcodeString();
    public void realmSet$barcodeString(String value);
    public String realmGet$idCountry();
    public void realmSet$idCountry(String value);
    public String realmGet$fullname();
    public void realmSet$fullname(String value);
    public String realmGet$nameFirst();
    public void realmSet$nameFirst(String value);
    /**
     * Each name part exists as a plain field and a _NonMRZ field, held as two independent Strings;
     * nothing in these signatures keeps them in step, so setting one leaves the other as it was.
     */
    public String realmGet$nameFirst_NonMRZ();
    public void realmSet$nameFirst_NonMRZ(String value);
    public String realmGet$nameMiddle();
    public void realmSet$nameMiddle(String value);
    public String realmGet$nameMiddle_NonMRZ();
    public void realmSet$nameMiddle_NonMRZ(String value);
    public String realmGet$nameLast();
    public void realmSet$nameLast(String value);
    public String realmGet$nameLast_NonMRZ();
    public void realmSet$nameLast_NonMRZ(String value);
    public String realmGet$nameLast1();
    public void realmSet$nameLast1(String value);
    public String realmGet$nameLast2();
    public void realmSet$nameLast2(String value);
    public String realmGet$nameSuffix();
    public void realmSet$nameSuffix(String value);
    public String realmGet$nameSuffix_NonMRZ();
    public void realmSet$nameSuffix_NonMRZ(String value);
    public String realmGet$sigNum();
    public void realmSet$sigNum(String value);
    public String realmGet$csc();
    public void realmSet$csc(String value);
    /**
     * Dates are plain Strings with no format enforced by these signatures; expirationDate,
     * expirationDate4, dateOfBirth, dateOfBirth4, dateOfBirthLocal and the issueDate variants are
     * separate fields, each set on its own.
     */
    public String realmGet$expirationDate();
    public void realmSet$expirationDate(String value);
    public String realmGet$dateOfBirth();
    public void realmSet$dateOfBirth(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$address3();
    public void realmSet$address3(String value);
    public String realmGet$address4();
    public void realmSet$address4(String value);
    public String realmGet$address5();
    public void realmSet$address5(String value);
    public String realmGet$address6();
    public void realmSet$address6(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$countryShort();
    public void realmSet$countryShort(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public boolean realmGet$isAddressCorrected();
    public void realmSet$isAddressCorrected(boolean value);
    public String realmGet$fullAddress();
    public void realmSet$fullAddress(String value);
    /**
     * onOFACWatchList is a primitive boolean like the other flags, so a record that was never
     * checked reads the same as one that was checked and came back false.
     */
    public boolean realmGet$onOFACWatchList();
    public void realmSet$onOFACWatchList(boolean value);
    public String realmGet$documentVerificationConfidenceRating();
    public void realmSet$documentVerificationConfidenceRating(String value);
    public String realmGet$documentDetectedName();
    public void realmSet$documentDetectedName(String value);
    public String realmGet$documentDetectedNameShort();
    public void realmSet$documentDetectedNameShort(String value);
    public String realmGet$fee();
    public void realmSet$fee(String value);
    public String realmGet$socialSecurity();
    public void realmSet$socialSecurity(String value);
    public String realmGet$sex();
    public void realmSet$sex(String value);
    public String realmGet$dateOfBirth4();
    public void realmSet$dateOfBirth4(String value);
    public String realmGet$dateOfBirthLocal();
    public void realmSet$dateOfBirthLocal(String value);
    public String realmGet$weight();
    public void realmSet$weight(String value);
    public String realmGet$eyes();
    public void realmSet$eyes(String value);
    public String realmGet$hair();
    public void realmSet$hair(String value);
    public String realmGet$nationality();
    public void realmSet$nationality(String value);
    public String realmGet$original();
    public void realmSet$original(String value);
    public String realmGet$placeOfBirth();
    public void realmSet$placeOfBirth(String value);
    public String realmGet$fatherName();
    public void realmSet$fatherName(String value);
    public String realmGet$motherName();
    public void realmSet$motherName(String value);
    public String realmGet$placeOfIssue();
    public void realmSet$placeOfIssue(String value);
    public String realmGet$issueDate();
    public void realmSet$issueDate(String value);
    public String realmGet$issueDateLocal();
    public void realmSet$issueDateLocal(String value);
    public String realmGet$issueDate4();
    public void realmSet$issueDate4(String value);
    public String realmGet$endorsements();
    public void realmSet$endorsements(String value);
    public String realmGet$audit();
    public void realmSet$audit(String value);
    public String realmGet$text1();
    public void realmSet$text1(String value);
    public String realmGet$text2();
    public void realmSet$text2(String value);
    public String realmGet$text3();
    public void realmSet$text3(String value);
    public String realmGet$licenseClass();
    public void realmSet$licenseClass(String value);
    public String realmGet$restriction();
    public void realmSet$restriction(String value);
    public String realmGet$expirationDate4();
    public void realmSet$expirationDate4(String value);
    public String realmGet$templateType();
    public void realmSet$templateType(String value);
    public String realmGet$results2D();
    public void realmSet$results2D(String value);
    /**
     * The only field that isn't a scalar: its getter returns a RealmList of IdentityMedia, so a
     * copy routine has to deal with a collection of model objects here rather than pass one value
     * across as it does for the String and boolean pairs.
     */
    public RealmList<IdentityMedia> realmGet$identityMedia();
    public void realmSet$identityMedia(RealmList<IdentityMedia> value);
    /**
     * transactionReferenceNumber and transactionLicenseId are Strings like the rest, so these
     * accessors check no numeric form or range on them.
     */
    public String realmGet$transactionReferenceNumber();
    public void realmSet$transactionReferenceNumber(String value);
    public String realmGet$transactionLicenseId();
    public void realmSet$transactionLicenseId(String value);
}
