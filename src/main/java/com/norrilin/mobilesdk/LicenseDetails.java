/*
 * Holds the outcome of a license check as plain mutable fields: an account flag, per-document
 * permission flags, free-text process strings, customer identity, and the codes and messages of
 * the authorization and web responses. Each field has a public getter and setter, and no method
 * checks or links values, so any combination can be stored. The nested Factory builds a detached
 * instance by copying every field, so later setter calls on the copy leave the source untouched.
 */
package com.norrilin.mobilesdk;

public class LicenseDetails {
    /**
     * Until a setter or Factory.copy fills them, every flag starts at false and every string at
     * null.
     */
    private boolean accountStatus;
    private boolean addressVerification;
    private boolean barcodeAllowed;
    /**
     * Barcode, drivers license, insurance and passport each pair an allowed flag with a processes
     * string. The two are set independently, and nothing here keeps them consistent.
     */
    private String barcodeProcesses;
    private String companyName;
    private String customerName;
    private boolean driversLicenseAllowed;
    private String driversLicenseProcesses;
    private String email;
    private boolean insuranceAllowed;
    private String insuranceProcesses;
    private boolean licenseKeyActivated;
    private boolean passportAllowed;
    /**
     * Like addressVerification and facialAllowed, this flag has no matching processes string.
     */
    private boolean assureIDAllowed;
    private String passportProcesses;
    /**
     * The authorization and web response codes are stored as strings, so callers must compare them
     * as text, not as numbers.
     */
    private String responseCodeAuthorization;
    private String responseMessageAuthorization;
    private String softwareProvider;
    private String webResponseCode;
    private String webResponseDescription;
    private boolean facialAllowed;
    
    

    /**
     * Unlike the other flag readers, this one has no is or get prefix, so callers must use this
     * exact name.
     */
    public boolean accountStatus() { return this.accountStatus; }
    public void setAccountStatus(boolean accountStatus) { this.accountStatus = accountStatus; }

    public boolean isAddressVerification() { return addressVerification; }
    public void setAddressVerification(boolean addressVerification) { this.addressVerification = addressVerification; }

    public boolean isBarcodeAllowed() { return barcodeAllowed; }
    public void setBarcodeAllowed(boolean barcodeAllowed) { this.barcodeAllowed = barcodeAllowed; }

    public String getBarcodeProcesses() { return barcodeProcesses; }
    public void setBarcodeProcesses(String barcodeProcesses) { this.barcodeProcesses = barcodeProcesses; }

    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }

    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }

    public boolean isDriversLicenseAllowed() { return driversLicenseAllowed; }
    public void setDriversLicenseAllowed(boolean driversLicenseAllowed) { this.driversLicenseAllowed = driversLicenseAllowed; }

    public String getDriversLicenseProcesses() { return driversLicenseProcesses; }
    public void setDriversLicenseProcesses(String driversLicenseProcesses) { this.driversLicenseProcesses = driversLicenseProcesses; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public boolean isInsuranceAllowed() { return insuranceAllowed; }
    public void setInsuranceAllowed(boolean insuranceAllowed) { this.insuranceAllowed = insuranceAllowed; }

    public String getInsuranceProcesses() { return insuranceProcesses; }
    public void setInsuranceProcesses(String insuranceProcesses) { this.insuranceProcesses = insuranceProcesses; }

    public boolean isLicenseKeyActivated() { return licenseKeyActivated; }
    public void setLicenseKeyActivated(boolean isLicenseKeyActivated) { this.licenseKeyActivated = isLicenseKeyActivated; }

    public boolean isPassportAllowed() { return passportAllowed; }
    public void setPassportAllowed(boolean passportAllowed) { this.passportAllowed = passportAllowed; }

    public String getPassportProcesses() { return passportProcesses; }
    public void setPassportProcesses(String passportProcesses) { this.passportProcesses = passportProcesses; }

    public String getResponseCodeAuthorization() { return responseCodeAuthorization; }
    public void setResponseCodeAuthorization(String responseCodeAuthorization) { this.responseCodeAuthorization = responseCodeAuthorization; }

    public String getResponseMessageAuthorization() { return responseMessageAuthorization; }
    public void setResponseMessageAuthorization(String responseMessageAuthorization) { this.responseMessageAuthorization = responseMessageAuthorization; }

    public String getSoftwareProvider() { return softwareProvider; }
    public void setSoftwareProvider(String softwareProvider) { this.softwareProvider = softwareProvider; }

    public String getWebResponseCode() { return webResponseCode; }
    public void setWebResponseCode(String webResponseCode) { this.webResponseCode = webResponseCode; }

    public String getWebResponseDescription() { return webResponseDescription; }
    public void setWebResponseDescription(String webResponseDescription) { this.webResponseDescription = webResponseDescription; }
    
    public boolean isFacialAllowed() { return facialAllowed; }
    public void setFacialAllowed(boolean facialAllowed) { this.facialAllowed = facialAllowed; }
    
    public boolean isAssureIDAllowed() { return assureIDAllowed; }
    public void setAssureIDAllowed(boolean allowed) { this.assureIDAllowed = allowed; }
    

    /**
     * Holds only the static copy method and keeps no state of its own.
     */
    public static class Factory {
        /**
         * Returns null for a null argument; otherwise returns a new instance with every field
         * assigned by hand. Flags are copied by value and strings are shared by reference, which
         * is harmless because String is immutable. A field added to the class must also be added
         * to this list, or copies will silently keep that field's default.
         */
        public static LicenseDetails copy(LicenseDetails instance) {
            LicenseDetails retVal = null;

            if(instance != null) {
                retVal = new LicenseDetails();

                retVal.accountStatus            = instance.accountStatus;
                retVal.addressVerification      = instance.addressVerification;
                retVal.barcodeAllowed           = instance.barcodeAllowed;
                retVal.barcodeProcesses         = instance.barcodeProcesses;
                retVal.companyName              = instance.companyName;
                retVal.customerName             = instance.customerName;
                retVal.driversLicenseAllowed    = instance.driversLicenseAllowed;
                retVal.driversLicenseProcesses  = instance.driversLicenseProcesses;
                retVal.email                    = instance.email;
                retVal.insuranceAllowed         = instance.insuranceAllowed;
                retVal.insuranceProcesses       = instance.insuranceProcesses;
                retVal.licenseKeyActivated      = instance.licenseKeyActivated;
                retVal.passportAllowed          = instance.passportAllowed;
                retVal.passportProcesses        = instance.passportProcesses;
                retVal.responseCodeAuthorization    = instance.responseCodeAuthorization;
                retVal.responseMessageAuthorization = instance.responseMessageAuthorization;
                retVal.softwareProvider             = instance.softwareProvider;
                retVal.webResponseCode              = instance.webResponseCode;
                retVal.webResponseDescription       = instance.webResponseDescription;
                // These two flags are copied after the others and follow the same rule: each one
                // must appear here to survive a copy.
                retVal.facialAllowed = instance.facialAllowed;
                retVal.assureIDAllowed = instance.assureIDAllowed;
            }

            return retVal;
        }
    }
}
