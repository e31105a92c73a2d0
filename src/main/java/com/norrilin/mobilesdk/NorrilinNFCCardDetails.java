/*
 * Holds what was read from an identity document's chip: the MRZ fields taken from a JMRTD DG1File,
 * the raw encoded data groups and security object, hash and algorithm details, and flags for which
 * access methods (BAC, AA, CA, TA) the chip supports and which succeeded. The constructor fills
 * only the MRZ fields. Every other value keeps its default until a setter or a direct field write
 * stores it, so callers must populate the rest before reading it. supportedMethodsString,
 * notSupportedMethodsString and CardDetailsString turn the stored flags and fields into
 * comma-separated or line-by-line text.
 */
package com.norrilin.mobilesdk;

import java.io.Serializable;
import java.util.Map;

import net.sf.scuba.data.Gender;

import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.DG1File;

/**
 * Every field is public, so the setters are not the only way in, and any code can change this
 * object's state directly. Getters and setters pass references through unchanged, so a returned
 * array, map or SODFile is the same object this instance holds.
 */
public class NorrilinNFCCardDetails implements Serializable {
    /**
     * Null until setSodFile is called; the constructor does not read the security object.
     */
    public SODFile getSodFile() {
        return sodFile;
    }

    /**
     * Returns the stored array itself, so writing into it changes what this object reports later.
     * It is null until setDg1Encoded runs, as for every data group array.
     */
    public byte[] getDg1Encoded() {
        return dg1Encoded;
    }

    public byte[] getDg2Encoded() {
        return dg2Encoded;
    }

    public byte[] getDg3Encoded() {
        return dg3Encoded;
    }

    public byte[] getDg4Encoded() {
        return dg4Encoded;
    }

    public byte[] getDg5Encoded() {
        return dg5Encoded;
    }

    public byte[] getDg6Encoded() {
        return dg6Encoded;
    }

    public byte[] getDg7Encoded() {
        return dg7Encoded;
    }

    public byte[] getDg8Encoded() {
        return dg8Encoded;
    }

    public byte[] getDg9Encoded() {
        return dg9Encoded;
    }

    public byte[] getDg10Encoded() {
        return dg10Encoded;
    }

    public byte[] getDg11Encoded() {
        return dg11Encoded;
    }

    public byte[] getDg12Encoded() {
        return dg12Encoded;
    }

    public byte[] getDg13Encoded() {
        return dg13Encoded;
    }

    public byte[] getDg14Encoded() {
        return dg14Encoded;
    }

    public byte[] getDg15Encoded() {
        return dg15Encoded;
    }

    public byte[] getSODEncoded() {
        return SODEncoded;
    }

    /**
     * False unless setAuthenticDocSignature(true) is called, because the field has no initializer.
     */
    public boolean isAuthenticDocSignature() {
        return authenticDocSignature;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getDateOfExpiry() {
        return DateOfExpiry;
    }

    public String getDocumentCode() {
        return DocumentCode;
    }

    public String getIssuingState() {
        return IssuingState;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getOptionalData1() {
        return OptionalData1;
    }

    public String getOptionalData2() {
        return OptionalData2;
    }

    public String getPersonalNumber() {
        return PersonalNumber;
    }

    public String getPrimaryIdentifier() {
        return PrimaryIdentifier;
    }

    public String getSecondaryIdentifier() {
        return SecondaryIdentifier;
    }

    /**
     * Holds the int returned by MRZInfo.getDocumentType for the DG1 given to the constructor;
     * CardDetailsString prints it as that number.
     */
    public int getDocumentType() {
        return DocumentType;
    }

    /**
     * The field shares its name with the imported Gender type. Inside this class a bare Gender in
     * an expression is read as the field, so reaching a static member of the type here needs the
     * fully qualified net.sf.scuba.data.Gender.
     */
    public Gender getGender() {
        return Gender;
    }


    public String getLdsVersion() {
        return ldsVersion;
    }

    public String getDocSignerValidity() {
        return docSignerValidity;
    }

    /**
     * Null until setDataGroupHashes is called; the map is returned as stored, not copied.
     */
    public Map<Integer, byte[]> getDataGroupHashes() {
        return dataGroupHashes;
    }

    public String getDigestAlgorithm() {
        return digestAlgorithm;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }


    /**
     * Reports a flag set only through its setter or the public field; nothing in this class
     * computes it from dataGroupHashes or sodFile.
     */
    public boolean isAuthenticDataGroupHashes() {
        return authenticDataGroupHashes;
    }

    /**
     * Starts true from the field initializer, unlike the other three support flags, which start
     * false.
     */
    public boolean isBacSupported() {
        return bacSupported;
    }

    public boolean isCaSupported() {
        return caSupported;
    }

    public boolean isAaSupported() {
        return aaSupported;
    }

    public boolean isTaSupported() {
        return taSupported;
    }

    /**
     * Also starts true, so CardDetailsString reports BAC success unless a caller clears it.
     */
    public boolean isBacAunthenticated() {
        return bacAunthenticated;
    }

    public boolean isCaAunthenticated() {
        return caAunthenticated;
    }

    public boolean isAaAunthenticated() {
        return aaAunthenticated;
    }

    public boolean isTaAunthenticated() {
        return taAunthenticated;
    }

    /**
     * Like the other setters, stores the argument as given, with no null check, format check or
     * copy.
     */
    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        DateOfExpiry = dateOfExpiry;
    }

    public void setDocumentCode(String documentCode) {
        DocumentCode = documentCode;
    }

    public void setIssuingState(String issuingState) {
        IssuingState = issuingState;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setOptionalData1(String optionalData1) {
        OptionalData1 = optionalData1;
    }

    public void setOptionalData2(String optionalData2) {
        OptionalData2 = optionalData2;
    }

    public void setPersonalNumber(String personalNumber) {
        PersonalNumber = personalNumber;
    }

    public void setDocSignerValidity(String docSignerValidity) {
        this.docSignerValidity = docSignerValidity;
    }

    public void setDigestAlgorithm(String digestAlgorithm) {
        this.digestAlgorithm = digestAlgorithm;
    }

    public void setAuthenticDataGroupHashes(boolean authenticDataGroupHashes) {
        this.authenticDataGroupHashes = authenticDataGroupHashes;
    }

    public void setSodFile(SODFile sodFile) {
        this.sodFile = sodFile;
    }

    public void setDg1Encoded(byte[] dg1Encoded) {
        this.dg1Encoded = dg1Encoded;
    }

    public void setDg2Encoded(byte[] dg2Encoded) {
        this.dg2Encoded = dg2Encoded;
    }

    public void setDg3Encoded(byte[] dg3Encoded) {
        this.dg3Encoded = dg3Encoded;
    }

    public void setDg4Encoded(byte[] dg4Encoded) {
        this.dg4Encoded = dg4Encoded;
    }

    public void setDg5Encoded(byte[] dg5Encoded) {
        this.dg5Encoded = dg5Encoded;
    }

    public void setDg6Encoded(byte[] dg6Encoded) {
        this.dg6Encoded = dg6Encoded;
    }

    public void setDg7Encoded(byte[] dg7Encoded) {
        this.dg7Encoded = dg7Encoded;
    }

    public void setDg8Encoded(byte[] dg8Encoded) {
        this.dg8Encoded = dg8Encoded;
    }

    public void setDg9Encoded(byte[] dg9Encoded) {
        this.dg9Encoded = dg9Encoded;
    }

    public void setDg10Encoded(byte[] dg10Encoded) {
        this.dg10Encoded = dg10Encoded;
    }

    public void setDg11Encoded(byte[] dg11Encoded) {
        this.dg11Encoded = dg11Encoded;
    }

    public void setAuthenticDocSignature(boolean authenticDocSignature) {
        this.authenticDocSignature = authenticDocSignature;
    }

    public void setDg12Encoded(byte[] dg12Encoded) {
        this.dg12Encoded = dg12Encoded;
    }

    public void setDg13Encoded(byte[] dg13Encoded) {
        this.dg13Encoded = dg13Encoded;
    }

    public void setDg14Encoded(byte[] dg14Encoded) {
        this.dg14Encoded = dg14Encoded;
    }

    public void setDg15Encoded(byte[] dg15Encoded) {
        this.dg15Encoded = dg15Encoded;
    }

    public void setSODEncoded(byte[] SODEncoded) {
        this.SODEncoded = SODEncoded;
    }

    public void setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public void setLdsVersion(String ldsVersion) {
        this.ldsVersion = ldsVersion;
    }

    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show through
     * getDataGroupHashes.
     */
    public void setDataGroupHashes(Map<Integer, byte[]> dataGroupHashes) {
        this.dataGroupHashes = dataGroupHashes;
    }

    public void setPrimaryIdentifier(String primaryIdentifier) {
        PrimaryIdentifier = primaryIdentifier;
    }

    public void setSecondaryIdentifier(String secondaryIdentifier) {
        SecondaryIdentifier = secondaryIdentifier;
    }

    public void setDocumentType(int documentType) {
        DocumentType = documentType;
    }

    public void setGender(Gender gender) {
        Gender = gender;
    }

    public void setBacSupported(boolean bacSupported) {
        this.bacSupported = bacSupported;
    }

    public void setCaSupported(boolean caSupported) {
        this.caSupported = caSupported;
    }

    public void setAaSupported(boolean aaSupported) {
        this.aaSupported = aaSupported;
    }

    public void setTaSupported(boolean taSupported) {
        this.taSupported = taSupported;
    }

    public void setBacAunthenticated(boolean bacAunthenticated) {
        this.bacAunthenticated = bacAunthenticated;
    }

    public void setCaAunthenticated(boolean caAunthenticated) {
        this.caAunthenticated = caAunthenticated;
    }

    public void setAaAunthenticated(boolean aaAunthenticated) {
        this.aaAunthenticated = aaAunthenticated;
    }

    public void setTaAunthenticated(boolean taAunthenticated) {
        this.taAunthenticated = taAunthenticated;
    }


    /**
     * Starts from None and builds a list only when BAC is supported, so with BAC unsupported it
     * returns None whatever the other three flags say. Otherwise it starts with BAC and appends
     * AA, CA and TA, in that order, for each flag set. For example, bac, ca and ta set with aa
     * clear gives BAC,CA,TA.
     */
    public String supportedMethodsString(){
        String retStr="None";
        if(isBacSupported()) {
            retStr="BAC";
            if (isAaSupported()) retStr+=",AA";
            if (isCaSupported()) retStr+=",CA";
            if (isTaSupported()) retStr+=",TA";
        }
        return retStr;
    }

    /**
     * Lists every unsupported method in the order BAC, AA, CA, TA, separated by commas. Unlike
     * supportedMethodsString, it checks all four independently and returns an empty string when
     * all are supported. For example, bac and ca set with aa and ta clear gives AA,TA.
     */
    public String notSupportedMethodsString(){
        String retStr="";
        if(!isBacSupported()){
            // The empty-string test decides whether a separator is needed: the first name added
            // goes in bare and each later one gets a leading comma, so the result never starts or
            // ends with a comma.
            if(retStr.equals("")) retStr+="BAC";
                else retStr+=",BAC";
        }
        if(!isAaSupported()){
            if(retStr.equals("")) retStr+="AA";
            else retStr+=",AA";
        }
        if(!isCaSupported()){
            if(retStr.equals("")) retStr+="CA";
            else retStr+=",CA";
        }
        if(!isTaSupported()){
            if(retStr.equals("")) retStr+="TA";
            else retStr+=",TA";
        }
        return retStr;
    }



    /**
     * bacSupported and bacAunthenticated are the only flags given true as a default; the rest take
     * Java's false.
     */
    public boolean bacSupported = true;
    public boolean caSupported;
    public boolean taSupported;
    public boolean aaSupported;
    public boolean bacAunthenticated = true;
    public boolean caAunthenticated;
    public boolean taAunthenticated;
    public boolean aaAunthenticated;
    public boolean authenticDocSignature;
    public boolean authenticDataGroupHashes;
    /**
     * The strings, the map and the arrays below default to null and are filled only through
     * setters or direct writes.
     */
    public String ldsVersion;
    public String docSignerValidity;
    public Map<Integer, byte[]> dataGroupHashes;
    public String digestAlgorithm;
    /**
     * These MRZ fields are the ones the constructor fills. DateOfBirth and DateOfExpiry hold
     * whatever NFCUtils.reformatDate returned, not the raw MRZ text.
     */
    public String DateOfBirth;
    public String DateOfExpiry;
    public String DocumentCode;
    public String IssuingState;
    public String DocumentNumber;
    public String Nationality;
    public String OptionalData1;
    public String OptionalData2;
    public String PersonalNumber;
    public String PrimaryIdentifier;
    public String SecondaryIdentifier;
    public int DocumentType;
    public Gender Gender;
    public SODFile sodFile;
    public byte[] dg1Encoded;
    public byte[] dg2Encoded;
    public byte[] dg3Encoded;
    public byte[] dg4Encoded;
    public byte[] dg5Encoded;
    public byte[] dg6Encoded;
    public byte[] dg7Encoded;
    public byte[] dg8Encoded;
    public byte[] dg9Encoded;
    public byte[] dg10Encoded;
    public byte[] dg11Encoded;
    public byte[] dg12Encoded;
    public byte[] dg13Encoded;
    public byte[] dg14Encoded;
    public byte[] dg15Encoded;
    /**
     * Stored independently of sodFile; each has its own setter.
     */
    public byte[] SODEncoded;
    public String signatureAlgorithm;


    /**
     * Reads every field through dg1.getMRZInfo(), called once per field, so a null dg1 throws
     * NullPointerException on the first line. Only the MRZ fields are set; the support and
     * authentication flags keep their initial values, BAC true and the rest false, until set.
     */
    public NorrilinNFCCardDetails (DG1File dg1){
        // Both dates go through NFCUtils.reformatDate before storage; the other MRZ values are
        // stored as returned.
        DateOfBirth = NFCUtils.reformatDate(dg1.getMRZInfo().getDateOfBirth());
        DateOfExpiry = NFCUtils.reformatDate(dg1.getMRZInfo().getDateOfExpiry());
        DocumentCode =dg1.getMRZInfo().getDocumentCode();
        IssuingState = dg1.getMRZInfo().getIssuingState();
        DocumentNumber = dg1.getMRZInfo().getDocumentNumber();
        Nationality = dg1.getMRZInfo().getNationality();
        OptionalData1 = dg1.getMRZInfo().getOptionalData1();
        OptionalData2 = dg1.getMRZInfo().getOptionalData2();
        PersonalNumber = dg1.getMRZInfo().getPersonalNumber();
        PrimaryIdentifier = dg1.getMRZInfo().getPrimaryIdentifier();
        SecondaryIdentifier = dg1.getMRZInfo().getSecondaryIdentifier();
        DocumentType = dg1.getMRZInfo().getDocumentType();
        Gender = dg1.getMRZInfo().getGender();
    }
    /**
     * Builds one line per MRZ field, followed by one line per authentication flag. Concatenation
     * turns a null value into the text null and calls toString on Gender, so the method works even
     * for fields never set. The authentication lines read only the Aunthenticated flags, not the
     * support flags, so an unsupported method is shown as failed.
     */
    public String CardDetailsString(){
        // Only this first line lacks a leading newline, so lines are separated by \n with none at
        // the end.
        String resultString="DateOfBirth :" + getDateOfBirth();
        resultString+="\nDateOfExpiry :" + getDateOfExpiry();
        resultString+="\nDocumentCode :" + getDocumentCode();
        resultString+="\nIssuingState :" + getIssuingState();
        resultString+="\nDocumentNumber :" + getDocumentNumber();
        resultString+="\nNationality :" + getNationality();
        resultString+="\nOptionalData1 :" + getOptionalData1();
        resultString+="\nOptionalData2 :" + getOptionalData2();
        resultString+="\nPersonalNumber :" + getPersonalNumber();
        resultString+="\nPrimaryIdentifier :" + getPrimaryIdentifier();
        resultString+="\nSecondaryIdentifier :" + getSecondaryIdentifier();
        resultString+="\nDocumentType :" + getDocumentType();
        resultString+="\nGender :" + getGender();
        // With the default bacAunthenticated of true, this prints success unless a caller set it
        // to false.
        if (bacAunthenticated) {
            resultString+="\nBAC Authentication succeeded." ;
        } else {
            resultString+="\nBAC Authentication failed." ;
        }
        // caAunthenticated, aaAunthenticated and taAunthenticated default to false, so these three
        // report failure until a caller sets them.
        if (caAunthenticated) {
            resultString+="\nChip Authentication succeeded." ;
        } else {
            resultString+= "\nChip Authentication failed." ;
        }
        if (aaAunthenticated) {
            resultString+= "\nActive Authentication succeeded." ;
        } else {
            resultString+="\nActive Authentication failed." ;
        }
        if (taAunthenticated) {
            resultString+="\nTerminal Authentication succeeded." ;
        } else {
            resultString+= "\nTerminal Authentication failed." ;
        }

        return resultString;
    }

}
