/*
 * Carries whether the user has insurance, plus the insurer name and policy number. create copies
 * its three arguments into these fields.
 */
package com.android.oskar.data;

public class InsuranceInfo {
    public boolean hasInsurance;
    public String insuranceCompany;
    public String policyNumber;

    InsuranceInfo() {
    }

    public static InsuranceInfo create(boolean hasInsurance, String insuranceCompany, String policyNumber) {
        InsuranceInfo info = new InsuranceInfo();
        info.hasInsurance = hasInsurance;
        info.insuranceCompany = insuranceCompany;
        info.policyNumber = policyNumber;
        return info;
    }
}
