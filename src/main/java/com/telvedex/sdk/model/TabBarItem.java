/*
 * Describes one tab bar entry for storage in Realm: title, server id, image URL, a leave action
 * and a drawable resource id.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.R;

import io.realm.RealmObject;

public class TabBarItem extends RealmObject {

    private String title;
    private String imageUrl;
    private int imageId;
    private String leaveAction;
    private Integer serverId;

    public TabBarItem(){

    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageId() {
        return imageId;
    }

    /**
     * Picks the drawable selector from an image file name without storing the name. Any
     * unrecognised name gets the record selector, and a null name throws NullPointerException, as
     * switching on a String does. setImageUrl keeps the URL separately.
     */
    public void setImageId(String imageUrl) {
        switch (imageUrl) {
            case "upload.png": // "Complete"
                imageId = R.drawable.tab_complete_selector;
                break;
            case "formDisabled.png": // "Checklist"
                imageId = R.drawable.tab_checklist_selector;
                break;
            case "formicon.png": // "Contract"
                imageId = R.drawable.tab_contract_selector;
                break;
            default:
                imageId = R.drawable.tab_record_selector;
                break;
        }
    }
}
