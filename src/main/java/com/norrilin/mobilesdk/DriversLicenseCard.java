/*
 * A driver's licence as the ID web service reads it from the card images and the PDF417 barcode.
 * licenseCardWithJson builds it from the service's JSON reply with Gson, matching JSON keys to
 * the @SerializedName names. The reformatted front and back images come as byte arrays: they are
 * written as JPEG files into the app's storage folder (the external files folder, else the
 * internal one), and getReformatImage and getReformatImageTwo give those files' names. The face
 * image is decoded into a Bitmap for the face match.
 */
package com.norrilin.mobilesdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norrilin.mobilesdk.util.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Gson fills every non-transient field by reflection. That includes Card's public location test
 * fields, which have no SerializedName and so are read under their Java names. Because the class
 * has an implicit no-arg constructor, the field initializers run first, and any key the reply
 * omits keeps its initial value.
 */
public class DriversLicenseCard extends Card {
    /**
     * The fully qualified class name, used as the log tag for the reply and for image write
     * errors.
     */
    private static final String TAG = DriversLicenseCard.class.getName();
    /**
     * Gson matches SerializedName values case-sensitively, so a key that differs in spelling or
     * case leaves the field at "". Only a key that is present with JSON null makes it null, which
     * is why isEmpty also checks for null.
     */
    @SerializedName("LicenceID")
    private String licenceID = "";
    @SerializedName("Address")
    private String address = "";
    @SerializedName("City")
    private String city = "";
    @SerializedName("Zip")
    private String zip = "";
    @SerializedName("State")
    private String state = "";
    @SerializedName("IdCountry")
    private String idCountry = "";
    @SerializedName("EyeColor")
    private String eyeColor = "";
    @SerializedName("Hair")
    private String hair = "";
    @SerializedName("Height")
    private String height = "";
    @SerializedName("Weight")
    private String weight = "";
    @SerializedName("LicenceClass")
    private String licenceClass = "";
    @SerializedName("Restriction")
    private String restriction = "";
    @SerializedName("Sex")
    private String sex = "";
    @SerializedName("DateOfBirth4")
    private String dateOfBirth4 = "";
    @SerializedName("IssueDate4")
    private String issueDate4 = "";
    @SerializedName("ExpirationDate4")
    private String expirationDate4 = "";
    @SerializedName("Address2")
    private String address2 = "";
    @SerializedName("Address3")
    private String address3 = "";
    @SerializedName("Address4")
    private String address4 = "";
    @SerializedName("Address5")
    private String address5 = "";
    @SerializedName("Address6")
    private String address6 = "";
    @SerializedName("Audit")
    private String audit = "";
    @SerializedName("CSC")
    private String csc = "";
    @SerializedName("CountryShort")
    private String countryShort = "";
    @SerializedName("County")
    private String county = "";
    @SerializedName("DateOfBirth")
    private String dateOfBirth = "";
    @SerializedName("DateOfBirthLocal")
    private String dateOfBirthLocal = "";
    @SerializedName("DocType")
    private String docType = "";
    @SerializedName("Endorsements")
    private String endorsements = "";
    @SerializedName("ExpirationDate")
    private String expirationDate = "";
    @SerializedName("FatherName")
    private String fatherName = "";
    @SerializedName("Fee")
    private String fee = "";
    @SerializedName("IssueDate")
    private String issueDate = "";
    @SerializedName("IssueDateLocal")
    private String issueDateLocal = "";
    @SerializedName("MotherName")
    private String motherName = "";
    @SerializedName("NameLast")
    private String nameLast = "";
    @SerializedName("NameLast1")
    private String nameLast1 = "";
    @SerializedName("NameLast2")
    private String nameLast2 = "";
    @SerializedName("NameMiddle")
    private String nameMiddle = "";
    @SerializedName("NameSuffix")
    private String nameSuffix = "";
    @SerializedName("Nationality")
    private String nationality = "";
    @SerializedName("Original")
    private String original = "";
    @SerializedName("PlaceOfBirth")
    private String placeOfBirth = "";
    @SerializedName("PlaceOfIssue")
    private String placeOfIssue = "";
    @SerializedName("Results2D")
    private String results2D = "";
    @SerializedName("SigNum")
    private String sigNum = "";
    @SerializedName("SocialSecurity")
    private String socialSecurity = "";
    @SerializedName("Text1")
    private String text1 = "";
    @SerializedName("Text2")
    private String text2 = "";
    @SerializedName("Text3")
    private String text3 = "";
    @SerializedName("Type")
    private String type = "";
    @SerializedName("License")
    private String license = "";
    @SerializedName("NameFirst")
    private String nameFirst = "";
    @SerializedName("NameFirst_NonMRZ")
    private String nameFirst_NonMRZ = "";
    @SerializedName("NameLast_NonMRZ")
    private String nameLast_NonMRZ = "";
    @SerializedName("NameMiddle_NonMRZ")
    private String nameMiddle_NonMRZ = "";
    @SerializedName("NameSuffix_NonMRZ")
    private String nameSuffix_NonMRZ = "";
    @SerializedName("TemplateType")
    private String templateType = "";
    @SerializedName("DocumentDetectedName")
    private String documentDetectedName = "";
    @SerializedName("DocumentDetectedNameShort")
    private String documentDetectedNameShort = "";
    /**
     * These booleans are false when their keys are absent, the same as an explicit false.
     */
    @SerializedName("IsBarcodeRead")
    private boolean isBarcodeRead;
    @SerializedName("IsIDVerified")
    private boolean isIDVerified;
    @SerializedName("IsOcrRead")
    private boolean isOcrRead;
    @SerializedName("IsAddressVerified")
    private boolean addressVerified;
    @SerializedName("IsAddressCorrected")
    private boolean addressCorrected;
    /**
     * This is 0 when the key is absent, so 0 cannot be told apart from a rating that was never
     * sent.
     */
    @SerializedName("DocumentVerificationConfidenceRating")
    private int documentVerificationConfidenceRating;

    /**
     * Gson's default handling reads a byte[] from a JSON array of numbers. The arrays stay in
     * memory after decoding and saving, alongside the Bitmap and the files.
     */
    @SerializedName("FaceImage")
    private byte[] faceImageBytes;
    @SerializedName("ReformattedImage")
    private byte[] reformattedImageBytes;
    @SerializedName("ReformattedImageTwo")
    private byte[] reformattedImageTwoBytes;

    /**
     * Gson skips transient fields, so none of these four come from the JSON. licenseCardWithJson
     * sets them after parsing.
     */
    private transient int region;
    private transient Bitmap faceImage;
    private transient String reformatImage;
    private transient String reformatImageTwo;

    public static DriversLicenseCard licenseCardWithJson(String sResult, int region) {
        // The whole reply is logged before parsing, including the image byte arrays.
        Utils.log(TAG, "sResult=" + sResult);

        // Malformed JSON makes fromJson throw JsonSyntaxException, which propagates to the caller
        // before any image is decoded or written.
        DriversLicenseCard retVal = new Gson().fromJson(sResult, DriversLicenseCard.class);
        // The region comes from the caller, not from the reply.
        retVal.region = region;

        // decodeByteArray returns null for bytes it cannot decode as an image, so faceImage can be
        // null even when the key was present.
        if (retVal.faceImageBytes != null)
            retVal.faceImage = BitmapFactory.decodeByteArray(retVal.faceImageBytes, 0, retVal.faceImageBytes.length);

        // Without an SDK context no files are written and both image names stay null. The face
        // Bitmap is still decoded, because it needs no context.
        Context context = NorrilinAndroidMobileSDKController.getSdkContext();
        if (context != null) {
            // Each call writes new UUID-named files, so parsing the same reply twice leaves two
            // copies of each image in the storage folder.
            retVal.reformatImage = saveImage(context, retVal.reformattedImageBytes);
            retVal.reformatImageTwo = saveImage(context, retVal.reformattedImageTwoBytes);
        }

        return retVal;
    }

    /**
     * Writes the image bytes to a new JPEG file and returns its name, or null when there are no
     * bytes or the file can't be written.
     */
    private static String saveImage(Context context, byte[] imageBytes) {
        // A missing key (null) and an empty array both stop here, so no empty file is ever
        // created.
        if (imageBytes == null || imageBytes.length == 0)
            return null;

        // getExternalFilesDir returns null when external storage is unavailable, and then the
        // internal files folder is used. Readers of the returned name have to resolve it against
        // the folder chosen at write time.
        File storageDir = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        File imageFile = new File(storageDir, UUID.randomUUID().toString() + ".jpg");
        // try-with-resources closes the stream on both the normal and the IOException path.
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            out.write(imageBytes);
            // Only the bare file name is returned, not the full path, so getReformatImage cannot
            // by itself say which of the two folders holds the file.
            return imageFile.getName();
        } catch (IOException e) {
            Utils.log(TAG, e.getMessage());
            return null;
        }
    }
    /**
     * Each String getter returns "" when the reply lacked the key, or null when the key was
     * present with JSON null.
     */
    public String getLicenceID() { return licenceID; }
    public String getAddress() { return address; }
    public String getCity() { return city; }
    public String getZip() { return zip; }
    public String getState() { return state; }
    public String getIdCountry() { return idCountry; }
    public String getEyeColor() { return eyeColor; }
    public String getHair() { return hair; }
    public String getHeight() { return height; }
    public String getWeight() { return weight; }
    public String getLicenceClass() { return licenceClass; }
    public String getRestriction() { return restriction; }
    public String getSex() { return sex; }
    public String getDateOfBirth4() { return dateOfBirth4; }
    public String getIssueDate4() { return issueDate4; }
    public String getExpirationDate4() { return expirationDate4; }
    public String getAddress2() { return address2; }
    public String getAddress3() { return address3; }
    public String getAddress4() { return address4; }
    public String getAddress5() { return address5; }
    public String getAddress6() { return address6; }
    public String getAudit() { return audit; }
    public String getCSC() { return csc; }
    public String getCountryShort() { return countryShort; }
    public String getCounty() { return county; }
    public String getDateOfBirth() { return dateOfBirth; }
    public String getDateOfBirthLocal() { return dateOfBirthLocal; }
    public String getDocType() { return docType; }
    public String getEndorsements() { return endorsements; }
    public String getExpirationDate() { return expirationDate; }
    public String getFatherName() { return fatherName; }
    public String getFee() { return fee; }
    public String getIssueDate() { return issueDate; }
    public String getIssueDateLocal() { return issueDateLocal; }
    public String getMotherName() { return motherName; }
    public String getNameLast() { return nameLast; }
    public String getNameLast1() { return nameLast1; }
    public String getNameLast2() { return nameLast2; }
    public String getNameMiddle() { return nameMiddle; }
    public String getNameSuffix() { return nameSuffix; }
    public String getNationality() { return nationality; }
    public String getOriginal() { return original; }
    public String getPlaceOfBirth() { return placeOfBirth; }
    public String getPlaceOfIssue() { return placeOfIssue; }
    public String getResults2D() { return results2D; }
    public String getSigNum() { return sigNum; }
    public String getSocialSecurity() { return socialSecurity; }
    public String getText1() { return text1; }
    public String getText2() { return text2; }
    public String getText3() { return text3; }
    public String getType() { return type; }
    public String getLicense() { return license; }
    public String getNameFirst() { return nameFirst; }
    public String getNameFirst_NonMRZ() { return nameFirst_NonMRZ; }
    public String getNameLast_NonMRZ() { return nameLast_NonMRZ; }
    public String getNameMiddle_NonMRZ() { return nameMiddle_NonMRZ; }
    public String getNameSuffix_NonMRZ() { return nameSuffix_NonMRZ; }
    public String getTemplateType() { return templateType; }
    public String getDocumentDetectedName() { return documentDetectedName; }
    public String getDocumentDetectedNameShort() { return documentDetectedNameShort; }

    /**
     * These report false for a missing key, just as for an explicit false in the reply.
     */
    public boolean getIsBarcodeRead() { return isBarcodeRead; }
    public boolean getIsIDVerified() { return isIDVerified; }
    public boolean getIsOcrRead() { return isOcrRead; }
    public boolean isAddressVerified() { return addressVerified; }
    public boolean isAddressCorrected() { return addressCorrected; }
    /**
     * Returns 0 when the reply carried no rating.
     */
    public int getDocumentVerificationConfidenceRating() { return documentVerificationConfidenceRating; }
    /**
     * Returns whatever region the caller passed to licenseCardWithJson; the reply never changes
     * it.
     */
    public int getRegion() { return region; }
    /**
     * Null when the reply had no face bytes or the bytes did not decode as an image.
     */
    public Bitmap getFaceImage() { return faceImage; }
    /**
     * A file name in the SDK context's storage folder. It is null when the bytes were missing or
     * empty, the write failed, or there was no SDK context.
     */
    public String getReformatImage() { return reformatImage; }
    public String getReformatImageTwo() { return reformatImageTwo; }

    /**
     * Empty when neither a first name nor a licence number was read.
     */
    @Override
    public boolean isEmpty() {
        // Either non-empty value is enough to count as read. For example, nameFirst "" with
        // licenceID "D123" gives false, while both "" or both null gives true.
        return (nameFirst == null || nameFirst.isEmpty()) && (licenceID == null || licenceID.isEmpty());
    }
}
