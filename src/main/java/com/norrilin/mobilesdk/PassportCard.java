/*
 * Holds one passport read result that Gson builds from a JSON string, matching JSON keys to the
 * @SerializedName names on the fields. NorrilinPassportCardWithJson parses the string and then
 * decodes each image byte array that is present into its Bitmap field. After parsing, each Bitmap
 * and its byte array describe the same image, until a setter replaces one of them. The remaining
 * members read or overwrite single fields, and isEmpty decides whether the result has enough
 * identity data to count as a read.
 */
package com.norrilin.mobilesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norrilin.mobilesdk.util.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PassportCard extends Card {

    private static final String TAG = PassportCard.class.getName();
    //Images
    private Bitmap faceImage;
    /**
     * Like faceImage above, this field and signImage get a value only from the decode step in the
     * factory or from their setters. A setter changes only the Bitmap and leaves the matching byte
     * array as it was, so the two can then differ.
     */
    private Bitmap reformattedImage;
    private Bitmap signImage;
    @SerializedName("TransactionId")
    private String transactionId;
    /**
     * Gson fills this array from the FaceImage key. When the key is missing it stays null, and the
     * factory then skips decoding a face Bitmap.
     */
    @SerializedName("FaceImage")
    private byte[] faceImageBytes;
    @SerializedName("ReformattedImage")
    private byte[] reformattedImageBytes;
    @SerializedName("SignImage")
    private byte[] signImageBytes;

    @SerializedName("Address2")
    private String address2;

    @SerializedName("Address3")
    private String address3;

    @SerializedName("Country")
    private String country;

    @SerializedName("CountryLong")
    private String countryLong;

    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    @SerializedName("DateOfBirth4")
    private String dateOfBirth4;

    @SerializedName("End_POB")
    private String end_POB;

    @SerializedName("ExpirationDate")
    private String expirationDate;

    @SerializedName("ExpirationDate4")
    private String expirationDate4;

    @SerializedName("IssueDate")
    private String issueDate;

    @SerializedName("IssueDate4")
    private String issueDate4;

    @SerializedName("NameFirst")
    private String nameFirst;

    @SerializedName("NameFirst_NonMRZ")
    private String nameFirst_NonMRZ;

    @SerializedName("NameLast")
    private String nameLast;

    @SerializedName("NameLast_NonMRZ")
    private String nameLast_NonMRZ;

    @SerializedName("NameMiddle")
    private String nameMiddle;

    @SerializedName("Nationality")
    private String nationality;

    @SerializedName("NationalityLong")
    private String nationalityLong;

    @SerializedName("PassportNumber")
    private String passportNumber;

    @SerializedName("PersonalNumber")
    private String personalNumber;

    @SerializedName("Sex")
    private String sex;

    /**
     * Objects made with new start with an empty string here. No setter exists for this field, so
     * only JSON parsing can change it.
     */
    @SerializedName("AuthenticationObject")
    private String authenticationObject = "";

    @SerializedName("AuthenticationResult")
    private String authenticationResult = "";

    /**
     * Objects made with new start with an empty list. The setter replaces the list object itself
     * rather than copying its items.
     */
    @SerializedName("AuthenticationResultSummary")
    private ArrayList<String> authenticationResultSummary = new ArrayList<String>();

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryLong(String countryLong) {
        this.countryLong = countryLong;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfBirth4(String dateOfBirth4) {
        this.dateOfBirth4 = dateOfBirth4;
    }

    public void setEnd_POB(String end_POB) {
        this.end_POB = end_POB;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpirationDate4(String expirationDate4) {
        this.expirationDate4 = expirationDate4;
    }

    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssueDate4(String issueDate4) {
        this.issueDate4 = issueDate4;
    }

    public void setNameFirst(String nameFirst) {
        this.nameFirst = nameFirst;
    }

    public void setNameFirst_NonMRZ(String nameFirst_NonMRZ) {
        this.nameFirst_NonMRZ = nameFirst_NonMRZ;
    }

    public void setNameLast(String nameLast) {
        this.nameLast = nameLast;
    }

    public void setNameLast_NonMRZ(String nameLast_NonMRZ) {
        this.nameLast_NonMRZ = nameLast_NonMRZ;
    }

    public void setNameMiddle(String nameMiddle) {
        this.nameMiddle = nameMiddle;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityLong(String nationalityLong) {
        this.nationalityLong = nationalityLong;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setReformattedImage(Bitmap reformattedImage) {
        this.reformattedImage = reformattedImage;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignImage(Bitmap signImage) {
        this.signImage = signImage;
    }

    public void setAuthenticationResult(String authResult) {
        this.authenticationResult = authResult;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show through
     * getAuthenticationResultSummaryList. A null list is accepted and then returned as null.
     */
    public void setAuthenticationResultSummaryList(ArrayList<String> summaryList) {
        this.authenticationResultSummary = summaryList;
    }

    public String getAuthenticationResult() {
        return this.authenticationResult;
    }

    public ArrayList<String> getAuthenticationResultSummaryList() {
        return this.authenticationResultSummary;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryLong() {
        return countryLong;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfBirth4() {
        return dateOfBirth4;
    }

    public String getEnd_POB() {
        return end_POB;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExpirationDate4() {
        return expirationDate4;
    }

    public Bitmap getFaceImage() {
        return faceImage;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssueDate4() {
        return issueDate4;
    }

    public String getNameFirst() {
        return nameFirst;
    }

    public String getNameFirst_NonMRZ() {
        return nameFirst_NonMRZ;
    }

    public String getNameLast() {
        return nameLast;
    }

    public String getNameLast_NonMRZ() {
        return nameLast_NonMRZ;
    }

    public String getNameMiddle() {
        return nameMiddle;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityLong() {
        return nationalityLong;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public Bitmap getReformattedImage() {
        return reformattedImage;
    }

    public String getSex() {
        return sex;
    }

    /*
     * This method returns the transaction id from JSON.
     */
    public String getTransactionId() {
        return this.transactionId;
    }

    public Bitmap getSignImage() {
        return signImage;
    }

    /**
     * Returns the array held by this object, so changes the caller makes to it change this
     * object's data. The Bitmap that was already decoded from it does not change.
     */
    public byte[] getFaceImageByteArray() {
        return faceImageBytes;
    }

    public byte[] getReformattedImageByteArray() {
        return reformattedImageBytes;
    }

    public byte[] getSignImageByteArray() {
        return signImageBytes;
    }

    public String getAuthenticationObject() {
        return this.authenticationObject;
    }

    public static PassportCard NorrilinPassportCardWithJson(String sResult) {

        Utils.log(TAG, "public static PASSPORT AcuanPassportCardWithJson(String sResult)");
        Utils.log(TAG, "sResult=" + sResult);

        // Gson sets the fields whose @SerializedName matches a key in the JSON. Keys that match no
        // field are ignored.
        PassportCard retVal = new Gson().fromJson(sResult, PassportCard.class);

        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, so
        // faceImage can still be null even when faceImageBytes is set. The same holds for the two
        // decodes below.
        if (retVal.faceImageBytes != null)
            retVal.faceImage = BitmapFactory.decodeByteArray(retVal.faceImageBytes, 0, retVal.faceImageBytes.length);

        if (retVal.reformattedImageBytes != null)
            retVal.reformattedImage = BitmapFactory.decodeByteArray(retVal.reformattedImageBytes, 0, retVal.reformattedImageBytes.length);

        if (retVal.signImageBytes != null)
            retVal.signImage = BitmapFactory.decodeByteArray(retVal.signImageBytes, 0, retVal.signImageBytes.length);

        return retVal;
    }

    @Override
    public boolean isEmpty (){
        // The result is empty when there is no first name, or when the first name is blank and the
        // passport number is null or blank. Examples: nameFirst null gives true; nameFirst "" with
        // passportNumber "X1" gives false; nameFirst "" with passportNumber "" gives true; any
        // non-blank nameFirst gives false.
        return nameFirst == null || (nameFirst.isEmpty() && (passportNumber == null || passportNumber.isEmpty()));
    }

}
