/*
 * Stores one recall's title and numeric severity, and maps that severity onto a risk level from
 * RecallRankColor.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.utils.RecallRankColor;

import io.realm.RealmObject;

public class Recall extends RealmObject{

    private String title;
    private Integer severityRank;

    public Recall(){
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSeverityRank() {
        return severityRank;
    }

    public void setSeverityRank(Integer severityRank) {
        this.severityRank = severityRank;
    }

    /**
     * Ranks 1 through 5 map in order to ZERO, LOW, MEDIUM, HIGH and EXTREME risk. A null rank is
     * treated as 0, and it falls to MEDIUM_RISK like any value outside 1 to 5, such as 7.
     */
    public RecallRankColor.RecallRank getRecallRank(){
        RecallRankColor.RecallRank rank;
        switch (this.severityRank == null ? 0 : this.severityRank){
            case 1:
                rank = RecallRankColor.RecallRank.ZERO_RISK;
                break;
            case 2:
                rank = RecallRankColor.RecallRank.LOW_RISK;
                break;
            case 3:
                rank = RecallRankColor.RecallRank.MEDIUM_RISK;
                break;
            case 4:
                rank = RecallRankColor.RecallRank.HIGH_RISK;
                break;
            case 5:
                rank = RecallRankColor.RecallRank.EXTREME_RISK;
                break;
            default:
                rank = RecallRankColor.RecallRank.MEDIUM_RISK;
                break;
        }
        return rank;
    }
}
