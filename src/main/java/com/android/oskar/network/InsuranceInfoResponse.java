/*
 * Insurance details as Gson reads them, with the policy number, the insurer under the Company key
 * and whether insurance exists.
 */
package com.android.oskar.network;

import com.google.gson.annotations.SerializedName;

class InsuranceInfoResponse {

  @SerializedName("PolicyNumber") String policyNumber;
  @SerializedName("Company") String insuranceCompany;
  @SerializedName("HasInsurance") boolean hasInsurance;
}
