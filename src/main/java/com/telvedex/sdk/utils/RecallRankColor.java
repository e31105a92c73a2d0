/*
 * Maps each recall risk rank to a display color running from yellow for zero risk to red for
 * extreme risk. The color gets redder as the green part falls: FF, BB, 88, 44, then 00.
 */
package com.telvedex.sdk.utils;

import android.graphics.Color;

public class RecallRankColor {
    public static int getColorForRank(RecallRank rank){
        int colorRet;
        // A null rank throws a NullPointerException, since switching on a null enum does.
        switch (rank){
            case ZERO_RISK:
                colorRet = Color.parseColor("#FFFF00");
                break;
            case LOW_RISK:
                colorRet = Color.parseColor("#FFBB00");
                break;
            case MEDIUM_RISK:
                colorRet = Color.parseColor("#FF8800");
                break;
            case HIGH_RISK:
                colorRet = Color.parseColor("#FF4400");
                break;
            case EXTREME_RISK:
                colorRet = Color.parseColor("#FF0000");
                break;
            default:
                // Every current rank has its own case, so this fallback, the medium-risk orange,
                // applies only to ranks added later.
                colorRet = Color.parseColor("#FF8800");
                break;
        }
        return colorRet;
    }

    public enum RecallRank{
        ZERO_RISK,
        LOW_RISK,
        MEDIUM_RISK,
        HIGH_RISK,
        EXTREME_RISK
    }
}
