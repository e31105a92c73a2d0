/*
 * Request body with the insurer name, policy number and a flag saying whether the user has
 * insurance.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class InsuranceBody {

    /**
     * Sent under InsuranceCompany, while InsuranceInfoResponse reads the insurer from the Company
     * key.
     */
    @SerializedName("InsuranceCompany") final String company;
    @SerializedName("PolicyNumber") final String policyNumber;
    @SerializedName("HasInsurance") final boolean hasInsurance;

    InsuranceBody(String company, String policyNumber, boolean hasInsurance) {
        this.company = company;
        this.policyNumber = policyNumber;
        this.hasInsurance = hasInsurance;
    }
}
