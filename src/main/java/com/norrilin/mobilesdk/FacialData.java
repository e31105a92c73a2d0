/*
 * Result of a face match between a selfie and the face on a card, with the liveness result of
 * the face capture screen.
 */
package com.norrilin.mobilesdk;

import com.norrilin.mobilesdk.util.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class FacialData extends Card {
    private static final String TAG = FacialData.class.getName();

    @SerializedName("FacialMatch")
    public boolean facialMatch;

    @SerializedName("FacialMatchConfidenceRating")
    public Integer facialMatchConfidenceRating;

    @SerializedName("TransactionId")
    public String transactionId;

    public boolean faceLivelinessDetection;

    public static FacialData NorrilinFacialDataWithJson(String sResult) {
        Utils.log(TAG, "sResult=" + sResult);

        FacialData retVal = new Gson().fromJson(sResult, FacialData.class);
        // Liveness is judged on the device by the face capture screen, not by the service.
        retVal.faceLivelinessDetection = AppContext.getInstance().getFaceLivelinessDetection();
        return retVal;
    }

    public boolean getFacialMatch() {
        return facialMatch;
    }

    public Integer getFacialMatchConfidenceRating() {
        return facialMatchConfidenceRating;
    }

    public boolean getFaceLivelinessDetection() {
        return faceLivelinessDetection;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public boolean isEmpty() {
        return facialMatchConfidenceRating == null;
    }
}
