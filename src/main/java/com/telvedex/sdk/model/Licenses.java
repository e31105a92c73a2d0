/*
 * Converts scanned driver's-license results into string maps and keeps them in an ordered list.
 * Each License copies the values it reads from a DriversLicenseCard under fixed keys, turning
 * boolean and int results into text. It also adds the two image paths and derived fullName and
 * fullAddress entries. Licenses appends entries through addLicense, removes them by list position
 * and reads a field from the last one added, so the latest scan is whatever sits at the end of the
 * list.
 */
package com.telvedex.sdk.model;

import android.text.TextUtils;

import com.norrilin.mobilesdk.DriversLicenseCard;

import java.util.ArrayList;
import java.util.HashMap;

public class Licenses {

    /**
     * Being a HashMap of strings, a license is read by key, and a key that was never put gives
     * null.
     */
    public static class License extends HashMap<String, String> {
        /**
         * Set only by the card constructor; a License rebuilt from a map keeps the default 0.
         */
        private int licenseIndex;

        /**
         * Rebuilds a license from an existing field map by copying its entries; the index is not
         * restored.
         */
        public License(HashMap<String, String> dataFieldMap) {
            super(dataFieldMap);
        }

        /**
         * Each key is put once, and frontPath and backPath are stored exactly as given under
         * front_image and back_image.
         */
        public License(DriversLicenseCard licenseDataCard, String frontPath, String backPath, int licenseIndex) {

            this.licenseIndex = licenseIndex;
            put("id", licenseDataCard.getLicenceID());
            put("address", licenseDataCard.getAddress());
            put("city", licenseDataCard.getCity());
            put("zip", licenseDataCard.getZip());
            put("state", licenseDataCard.getState());
            put("idCountry", licenseDataCard.getIdCountry());
            put("eyes", licenseDataCard.getEyeColor());
            put("hair", licenseDataCard.getHair());
            put("height", licenseDataCard.getHeight());
            put("weight", licenseDataCard.getWeight());
            put("licenseClass", licenseDataCard.getLicenceClass());
            put("restriction", licenseDataCard.getRestriction());
            put("sex", licenseDataCard.getSex());
            put("dateOfBirth4", licenseDataCard.getDateOfBirth4());
            put("issueDate4", licenseDataCard.getIssueDate4());
            put("expirationDate4", licenseDataCard.getExpirationDate4());
            put("address2", licenseDataCard.getAddress2());
            put("address3", licenseDataCard.getAddress3());
            put("address4", licenseDataCard.getAddress4());
            put("address5", licenseDataCard.getAddress5());
            put("address6", licenseDataCard.getAddress6());
            put("audit", licenseDataCard.getAudit());
            put("csc", licenseDataCard.getCSC());
            put("countryShort", licenseDataCard.getCountryShort());
            put("county", licenseDataCard.getCounty());
            put("dateOfBirth", licenseDataCard.getDateOfBirth());
            put("dateOfBirthLocal", licenseDataCard.getDateOfBirthLocal());
            put("docType", licenseDataCard.getDocType());
            put("endorsements", licenseDataCard.getEndorsements());
            put("expirationDate", licenseDataCard.getExpirationDate());
            put("fatherName", licenseDataCard.getFatherName());
            put("fee", licenseDataCard.getFee());
            // Boolean results are stored as the text true or false, so readers get strings, not
            // flags.
            put("isBarcodeRead", Boolean.toString(licenseDataCard.getIsBarcodeRead()));
            put("isIDVerified", Boolean.toString(licenseDataCard.getIsIDVerified()));
            put("isOcrRead", Boolean.toString(licenseDataCard.getIsOcrRead()));
            put("issueDate", licenseDataCard.getIssueDate());
            put("issueDateLocal", licenseDataCard.getIssueDateLocal());
            put("motherName", licenseDataCard.getMotherName());
            put("nameLast", licenseDataCard.getNameLast());
            put("nameLast1", licenseDataCard.getNameLast1());
            put("nameLast2", licenseDataCard.getNameLast2());
            put("nameMiddle", licenseDataCard.getNameMiddle());
            put("nameSuffix", licenseDataCard.getNameSuffix());
            put("nationality", licenseDataCard.getNationality());
            put("original", licenseDataCard.getOriginal());
            put("placeOfBirth", licenseDataCard.getPlaceOfBirth());
            put("placeOfIssue", licenseDataCard.getPlaceOfIssue());
            put("results2D", licenseDataCard.getResults2D());
            put("sigNum", licenseDataCard.getSigNum());
            put("socialSecurity", licenseDataCard.getSocialSecurity());
            put("text1", licenseDataCard.getText1());
            put("text2", licenseDataCard.getText2());
            put("text3", licenseDataCard.getText3());
            put("type", licenseDataCard.getType());
            put("license", licenseDataCard.getLicense());
            put("nameFirst", licenseDataCard.getNameFirst());
            put("nameFirst_NonMRZ", licenseDataCard.getNameFirst_NonMRZ());
            put("nameLast_NonMRZ", licenseDataCard.getNameLast_NonMRZ());
            put("nameMiddle_NonMRZ", licenseDataCard.getNameMiddle_NonMRZ());
            put("nameSuffix_NonMRZ", licenseDataCard.getNameSuffix_NonMRZ());
            put("isAddressVerified", Boolean.toString(licenseDataCard.isAddressVerified()));
            put("isAddressCorrected", Boolean.toString(licenseDataCard.isAddressCorrected()));
            // Numeric results become decimal text, for example a rating of 85 is stored as 85; the
            // region number goes under regionId.
            put("documentVerificationConfidenceRating", Integer.toString(licenseDataCard.getDocumentVerificationConfidenceRating()));
            put("templateType", licenseDataCard.getTemplateType());
            put("documentDetectedName", licenseDataCard.getDocumentDetectedName());
            put("documentDetectedNameShort", licenseDataCard.getDocumentDetectedNameShort());
            put("regionId", Integer.toString(licenseDataCard.getRegion()));
            put("front_image", frontPath);
            put("back_image", backPath);

            // First and last name are joined by one space, for example Ann and Lee give Ann Lee;
            // middle name and suffix are left out.
            put("fullName", licenseDataCard.getNameFirst() + " " + licenseDataCard.getNameLast());

            // store full address as line separated string
            ArrayList<String> addressLines = new ArrayList<>();
            // Each part is added only when it is non-empty, so the joined text has no blank lines.
            if (!licenseDataCard.getAddress().isEmpty()) addressLines.add(licenseDataCard.getAddress());
            // City and state share one line only when both are present; if one is missing, the
            // other gets a line of its own.
            if ((!licenseDataCard.getCity().isEmpty()) && (!licenseDataCard.getState().isEmpty())) {
                addressLines.add(licenseDataCard.getCity() + ", " + licenseDataCard.getState());
            } else {
                if (!licenseDataCard.getCity().isEmpty())  addressLines.add(licenseDataCard.getCity());
                if (!licenseDataCard.getState().isEmpty()) addressLines.add(licenseDataCard.getState());
            }
            if (!licenseDataCard.getZip().isEmpty()) addressLines.add(licenseDataCard.getZip());
            if (!licenseDataCard.getCountryShort().isEmpty()) addressLines.add(licenseDataCard.getCountryShort());
            // Example: address 12 Elm St, city Springfield, empty state, zip 12345 and country US
            // join to four lines: 12 Elm St, Springfield, 12345, US.
            put("fullAddress", TextUtils.join("\n", addressLines));
        }

        public int getLicenseIndex() {
            return this.licenseIndex;
        }

        public String getDataField(String fieldName) {
            return this.get(fieldName);
        }

    }

    /**
     * Kept in insertion order; the last element is the one getMostRecentFieldData reads.
     */
    private ArrayList<License> licenses = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it also change what this object holds.
     */
    public ArrayList<License> getLicenses() {
        return licenses;
    }

    /**
     * The index is the position in the list, not a License's licenseIndex; later entries shift
     * down by one, and an out-of-range position makes ArrayList.remove throw.
     */
    public void removeLicenseAtIndex(int index) {
        licenses.remove(index);
    }

    /**
     * Appends to the end, which makes this license the most recent one.
     */
    public void addLicense(DriversLicenseCard licenseDataCard, String frontPath, String backPath, int licenseIndex) {
        licenses.add(new License(licenseDataCard, frontPath, backPath, licenseIndex));
    }

    private String getFieldData(int licenseNumber, String fieldName) {
        return licenses.get(licenseNumber).getDataField(fieldName);
    }

    /**
     * Reads from position size minus one. With no licenses that position is -1 and ArrayList.get
     * throws IndexOutOfBoundsException, so at least one license must have been added first.
     */
    public String getMostRecentFieldData(String fieldName) {
        return getFieldData(licenses.size() - 1, fieldName);
    }
}
