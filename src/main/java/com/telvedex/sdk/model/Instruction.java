/*
 * Persisted instruction step with a label, an image URL and three flags: read, auto-navigate, and
 * auto-advance after a photo. Each flag is stored as a nullable Boolean and read back as false
 * when unset.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class Instruction extends RealmObject {

    private Boolean isRead;
    private Boolean autonav;
    private Boolean autoAdvance;
    private String label;
    private String imageUrl;

    public Instruction() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The return type is a boxed Boolean, but the value is never null because an unset field maps
     * to false.
     */
    public Boolean isRead() {
        return isRead != null && isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public Boolean shouldAutonav() {
        return autonav != null && autonav;
    }

    public void setAutonav(Boolean autonav) {
        this.autonav = autonav;
    }

    public boolean shouldAutoAdvanceAfterPhoto() {
        return autoAdvance != null && autoAdvance;
    }

    public void setAutoAdvanceAfterPhoto(Boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

}
