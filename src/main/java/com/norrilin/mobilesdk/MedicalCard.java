/*
 * Builds a medical card from a JSON result string and exposes its fields through plain setters and
 * getters. The static factory NorrilinMedicalCardWithJson reads the scalar fields with getString and
 * decodes up to two reformatted images into Bitmaps. It then flattens five JSON arrays (addresses,
 * telephones, emails, web addresses, plan codes) into comma-joined strings. The getJsonArray
 * helper turns a missing or non-array entry into null after logging it. The isEmpty override
 * decides from the parsed name and member id whether the card holds usable data.
 */
package com.norrilin.mobilesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norrilin.mobilesdk.util.Utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Card; the only behaviour overridden here is isEmpty.
 */
public class MedicalCard extends Card {

    private static final String    logTag = MedicalCard.class.getName();

    /**
     * Every text field stays null until a setter or the JSON factory fills it.
     */
    private String copayEr;
    private String copayOv;
    private String copaySp;
    private String copayUc;
    private String coverage;
    private String contractCode;
    private String dateOfBirth;
    private String deductible;
    private String effectiveDate;
    private String employer;
    private String expirationDate;
    private String firstName;
    private String groupName;
    private String groupNumber;
    private String issuerNumber;
    private String lastName;
    private String memberId;
    private String memberName;
    private String middlename;
    private String namePrefix;
    private String nameSuffix;
    private String other;
    private String payerId;
    private String planAdmin;
    private String planProvider;
    private String planType;
    /**
     * Holds the Bitmaps decoded from the ReformattedImage and ReformattedImageTwo entries. Either
     * one is null when its bytes are absent or cannot be decoded.
     */
    private Bitmap reformattedImage;
    private String rxBin;
    private String rxGroup;
    private String rxId;
    private String rxPcn;
    private Bitmap reformattedImageTwo;
    /**
     * The address, phone, email, web and plan code fields are not single JSON values. The factory
     * builds each one by joining every matching entry of a JSON array with a comma and a space,
     * and leaves it as an empty string when no entry matches.
     */
    private String fullAddress;
    private String state;
    private String street;
    private String zip;
    private String city;
    private String planCode;
    private String phoneNumber;
    private String email;
    private String webAddress;
    /**
     * Only the JSON factory writes this field; unlike the other fields, it has no setter.
     */
    private String transactionId;


    /**
     * The setters and getters below store and return values as given, with no validation or
     * copying.
     */
    public void setCopayEr(String copayEr) {
        this.copayEr = copayEr;
    }

    public void setCopayOv(String copayOv) {
        this.copayOv = copayOv;
    }

    public void setCopaySp(String copaySp) {
        this.copaySp = copaySp;
    }

    public void setCopayUc(String copayUc) {
        this.copayUc = copayUc;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setIssuerNumber(String issuerNumber) {
        this.issuerNumber = issuerNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPlanAdmin(String planAdmin) {
        this.planAdmin = planAdmin;
    }

    public void setPlanProvider(String planProvider) {
        this.planProvider = planProvider;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setReformattedImage(Bitmap reformattedImage) {
        this.reformattedImage = reformattedImage;
    }

    public void setRxBin(String rxBin) {
        this.rxBin = rxBin;
    }

    public void setRxGroup(String rxGroup) {
        this.rxGroup = rxGroup;
    }

    public void setRxId(String rxId) {
        this.rxId = rxId;
    }

    public void setRxPcn(String rxPcn) {
        this.rxPcn = rxPcn;
    }

    public void setReformattedImageTwo(Bitmap reformattedImageTwo) {
        this.reformattedImageTwo = reformattedImageTwo;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    public String getCopayEr() {
        return copayEr;
    }

    public String getCopayOv() {
        return copayOv;
    }

    public String getCopaySp() {
        return copaySp;
    }

    public String getCopayUc() {
        return copayUc;
    }

    public String getCoverage() {
        return coverage;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDeductible() {
        return deductible;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEmployer() {
        return employer;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public String getIssuerNumber() {
        return issuerNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public String getOther() {
        return other;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPlanAdmin() {
        return planAdmin;
    }

    public String getPlanProvider() {
        return planProvider;
    }

    public String getPlanType() {
        return planType;
    }

    /**
     * Returns the stored Bitmap object itself, so any change a caller makes to it is seen by this
     * card.
     */
    public Bitmap getReformattedImage() {
        return reformattedImage;
    }

    public String getRxBin() {
        return rxBin;
    }

    public String getRxGroup() {
        return rxGroup;
    }

    public String getRxId() {
        return rxId;
    }

    public String getRxPcn() {
        return rxPcn;
    }

    public Bitmap getReformattedImageTwo() {
        return reformattedImageTwo;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public String getTransactionId() {
        return transactionId;
    }


    /**
     * Always returns a new card, never null. getString throws when a key is absent, and the outer
     * catch then logs the error and returns the card with only the fields read before the missing
     * key. For example, a result that lacks PlanType leaves planType, every rx field,
     * transactionId, both images and all the list-derived fields null rather than empty.
     */
    public static MedicalCard NorrilinMedicalCardWithJson(String sResult) {

        Utils.log(logTag, "public static MedicalCard NorrilinMedicalCardWithJson(String sResult)");
        Utils.log(logTag, "sResult=" + sResult);

        MedicalCard retVal = new MedicalCard();

        try {
            // If sResult is not valid JSON, parsing throws here, and the returned card keeps every
            // field at its default.
            JSONObject json=new JSONObject(sResult.toString());
            // Each key must exist with exactly this capitalisation; for example, the key
            // MiddleName feeds the field middlename. getString turns numbers and booleans into
            // text, so a numeric MemberId still arrives as a String.
            retVal.copayEr = json.getString("CopayEr");
            retVal.copayOv = json.getString("CopayOv");
            retVal.copaySp = json.getString("CopaySp");
            retVal.copayUc = json.getString("CopayUc");
            retVal.coverage = json.getString("Coverage");
            retVal.contractCode = json.getString("ContractCode");
            retVal.dateOfBirth = json.getString("DateOfBirth");
            retVal.deductible = json.getString("Deductible");
            retVal.effectiveDate = json.getString("EffectiveDate");
            retVal.employer = json.getString("Employer");
            retVal.expirationDate = json.getString("ExpirationDate");
            retVal.firstName = json.getString("FirstName");
            retVal.groupName = json.getString("GroupName");
            retVal.groupNumber = json.getString("GroupNumber");
            retVal.issuerNumber = json.getString("IssuerNumber");
            retVal.lastName = json.getString("LastName");
            retVal.memberId = json.getString("MemberId");
            retVal.memberName = json.getString("MemberName");
            retVal.middlename = json.getString("MiddleName");
            retVal.namePrefix = json.getString("NamePrefix");
            retVal.nameSuffix = json.getString("NameSuffix");
            retVal.other = json.getString("Other");
            retVal.payerId = json.getString("PayerId");
            retVal.planAdmin = json.getString("PlanAdmin");
            retVal.planProvider = json.getString("PlanProvider");
            retVal.planType = json.getString("PlanType");
            retVal.rxBin = json.getString("RxBin");
            retVal.rxGroup = json.getString("RxGroup");
            retVal.rxId = json.getString("RxId");
            retVal.rxPcn = json.getString("RxPcn");
            retVal.transactionId = json.getString("TransactionId");
            
            
            // The first image is read without an isNull test. When the helper returns a null
            // array, reformattedImage is set to null below.
            byte[] cardReformattedByteArray = com.norrilin.mobilesdk.ManageApp.getInstance().getByteArray(json, "ReformattedImage");
            
            byte[] cardReformattedTwoByteArray = null;

            // isNull is true both for a missing key and for a JSON null, so the second image is
            // optional and its byte array stays null in either case.
            if (!json.isNull("ReformattedImageTwo")) {
                cardReformattedTwoByteArray = com.norrilin.mobilesdk.ManageApp.getInstance().getByteArray(json, "ReformattedImageTwo");
            }
            
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so a non-null
            // array can still leave the image null.
            if (cardReformattedByteArray != null) {
                retVal.reformattedImage = BitmapFactory.decodeByteArray(cardReformattedByteArray, 0, cardReformattedByteArray.length);
            } else {
                retVal.reformattedImage = null;
            }

            if (cardReformattedTwoByteArray != null) {
                retVal.reformattedImageTwo = BitmapFactory.decodeByteArray(cardReformattedTwoByteArray, 0, cardReformattedTwoByteArray.length);
            } else {
                retVal.reformattedImageTwo = null;
            }

            // The list-derived fields must be seeded with empty strings. The loops below test
            // length() to decide whether to add a separator, which would fail on null, and the
            // seed also gives an empty string rather than null when an array has no matching
            // entries.
            retVal.city = "";
            retVal.fullAddress = "";
            retVal.state = "";
            retVal.street = "";
            retVal.zip = "";
            retVal.planCode = "";
            retVal.phoneNumber = "";
            retVal.email = "";
            retVal.webAddress = "";     
                   
            // Each ListAddress element is checked key by key, and the City, FullAddress, State,
            // Street and Zip values are each appended to their own field. For example, two entries
            // with City values A and B give city "A, B"; an entry that lacks a key adds nothing to
            // that field.
            JSONArray listAddressArray = getJsonArray(json, "ListAddress");
            for (int i=0; listAddressArray != null && i<listAddressArray.length(); i++) {
                JSONObject dictionary = null;
                try {
                 // Turning the element into text and parsing it again yields a JSONObject whether
                 // the element was stored as a nested object or as a JSON string.
                 dictionary = new JSONObject(listAddressArray.get(i).toString());                    
                }
                catch (JSONException e){
                    Utils.log(logTag, e.getMessage());
                }
                // The order of keys within one entry does not matter, since each key feeds a
                // different field. Only the order of the array elements decides the join order.
                for (Iterator<?> iter = dictionary.keys(); iter.hasNext();) {
                    String key = (String)iter.next();
                    String value = null;
                    try {
                        value = dictionary.getString(key);
                    }
                    catch (JSONException e){
                        Utils.log(logTag, e.getMessage());
                    }
                    // Join rule shared by every list field: the first value replaces the empty
                    // seed, and each later value is appended after a comma and a space.
                    if (key.equals("City")) {
                        if (retVal.city.length() == 0)
                            retVal.city = value;
                        else
                            retVal.city = retVal.city + ", " + value;
                    }
                    if (key.equals("FullAddress")) {
                        if (retVal.fullAddress.length() == 0)
                            retVal.fullAddress = value;
                        else
                            retVal.fullAddress = retVal.fullAddress + ", " + value;
                    }
                    if (key.equals("State")) {
                        if (retVal.state.length() == 0)
                            retVal.state = value;
                        else
                            retVal.state = retVal.state + ", " + value;
                    }
                    if (key.equals("Street")) {
                        if (retVal.street.length() == 0)
                            retVal.street = value;
                        else
                            retVal.street = retVal.street + ", " + value;
                    }
                    if (key.equals("Zip")) {
                        if (retVal.zip.length() == 0)
                            retVal.zip = value;
                        else
                            retVal.zip = retVal.zip + ", " + value;
                    }

                }
            }        
                        
            // The telephone, email, web and plan code arrays are handled the same way but read
            // only the key Value. An entry holding Value and any other key contributes just its
            // Value, so entries with values x and z give phoneNumber "x, z".
            JSONArray listTelephoneArray = getJsonArray(json, "ListTelephone");
            for (int i=0; listTelephoneArray != null && i<listTelephoneArray.length(); i++) {
                JSONObject dictionary = null;
                try {
                 dictionary = new JSONObject(listTelephoneArray.get(i).toString());
                }
                catch (JSONException e){
                    Utils.log(logTag, e.getMessage());
                }
                for (Iterator<?> iter = dictionary.keys(); iter.hasNext();) {
                    String key = (String)iter.next();
                    String value = null;
                    try {
                        value = dictionary.getString(key);
                    }
                    catch (JSONException e){
                        Utils.log(logTag, e.getMessage());
                    }
                    if (key.equals("Value")) {
                        if (retVal.phoneNumber.length() == 0)
                            retVal.phoneNumber = value;
                        else
                            retVal.phoneNumber = retVal.phoneNumber + ", " + value;
                    }
                }
            }

            // Same pattern as the telephone loop, feeding email.
            JSONArray listEmailArray = getJsonArray(json, "ListEmail");
            for (int i=0; listEmailArray != null && i<listEmailArray.length(); i++) {
                JSONObject dictionary = null;
                try {
                 dictionary = new JSONObject(listEmailArray.get(i).toString());
                }
                catch (JSONException e){
                    Utils.log(logTag, e.getMessage());
                }
                for (Iterator<?> iter = dictionary.keys(); iter.hasNext();) {
                    String key = (String)iter.next();
                    String value = null;
                    try {
                        value = dictionary.getString(key);
                    }
                    catch (JSONException e){
                        Utils.log(logTag, e.getMessage());
                    }
                    if (key.equals("Value")) {
                        if (retVal.email.length() == 0)
                            retVal.email = value;
                        else
                            retVal.email = retVal.email + ", " + value;
                    }
                }
            }
                        
            // Same pattern, feeding webAddress.
            JSONArray listWebArray = getJsonArray(json, "ListWeb");
            for (int i=0; listWebArray != null && i<listWebArray.length(); i++) {
                JSONObject dictionary = null;
                try {
                 dictionary = new JSONObject(listWebArray.get(i).toString());
                }
                catch (JSONException e){
                    Utils.log(logTag, e.getMessage());
                }
                for (Iterator<?> iter = dictionary.keys(); iter.hasNext();) {
                    String key = (String)iter.next();
                    String value = null;
                    try {
                        value = dictionary.getString(key);
                    }
                    catch (JSONException e){
                        Utils.log(logTag, e.getMessage());
                    }
                    if (key.equals("Value")) {
                        if (retVal.webAddress.length() == 0)
                            retVal.webAddress = value;
                        else
                            retVal.webAddress = retVal.webAddress + ", " + value;
                    }
                }
            }

            // planCode is a single String, so several plan codes end up comma-joined in one value.
            JSONArray listPlanCodeArray = getJsonArray(json, "ListPlanCode");
            for (int i=0; listPlanCodeArray != null && i<listPlanCodeArray.length(); i++) {
                JSONObject dictionary = null;
                try {
                 dictionary = new JSONObject(listPlanCodeArray.get(i).toString());
                }
                catch (JSONException e){
                    Utils.log(logTag, e.getMessage());
                }
                for (Iterator<?> iter = dictionary.keys(); iter.hasNext();) {
                    String key = (String)iter.next();
                    String value = null;
                    try {
                        value = dictionary.getString(key);
                    }
                    catch (JSONException e){
                        Utils.log(logTag, e.getMessage());
                    }
                    if (key.equals("Value")) {
                        if (retVal.planCode.length() == 0)
                            retVal.planCode = value;
                        else
                            retVal.planCode = retVal.planCode + ", " + value;
                    }
                }
            }
            
            
        } catch (JSONException e) {
            // Only JSONException is caught. Logging it and falling through returns the partly
            // filled card to the caller instead of failing.
            Utils.log(logTag, e.getMessage());
        }
        
        return retVal;
    }    
    
    /**
     * Returns the array stored under skey. If the key is missing or its value is not an array, the
     * method logs the exception and returns null, with no other signal to the caller.
     */
    private static JSONArray getJsonArray(JSONObject jsonObject, String skey) {
        JSONArray result = null;
        try {
            result = jsonObject.getJSONArray(skey);
        }
        catch (JSONException e){
            Utils.log(logTag, e.getMessage());
        }
        return result;
    }
    
    /**
     * Returns true when firstName is null, or when firstName is empty and memberId is null or
     * empty; a non-empty firstName alone makes the card non-empty. For example, firstName "" with
     * memberId "123" gives false, and firstName "" with memberId "" gives true. A parse that got
     * past FirstName never leaves firstName null, because getString throws rather than returning
     * null.
     */
    @Override
    public boolean isEmpty() {
        return this.firstName == null || (this.firstName.isEmpty() &&
                (this.memberId == null || this.memberId.isEmpty()));
    }

}
