/*
 * Declares realmGet$/realmSet$ pairs, in the form bf uses, for thirteen properties: seven String
 * values, five RealmList collections and one Boolean. The list setters take a whole RealmList, so
 * through this interface a caller replaces a collection rather than adding single items to it.
 */
package io.realm;

public interface bh {
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    /**
     * Lists hold model objects such as Photo. emailSentToList and coordinates instead hold
     * RealmArrayString and RealmArrayDouble elements.
     */
    public RealmList<com.telvedex.sdk.model.Photo> realmGet$photos();
    public void realmSet$photos(RealmList<com.telvedex.sdk.model.Photo> value);
    public RealmList<com.telvedex.sdk.model.Video> realmGet$videos();
    public void realmSet$videos(RealmList<com.telvedex.sdk.model.Video> value);
    public RealmList<com.telvedex.sdk.model.Signature> realmGet$signatures();
    public void realmSet$signatures(RealmList<com.telvedex.sdk.model.Signature> value);
    public RealmList<com.telvedex.sdk.model.RealmArrayString> realmGet$emailSentToList();
    public void realmSet$emailSentToList(RealmList<com.telvedex.sdk.model.RealmArrayString> value);
    public String realmGet$assetFormJson();
    public void realmSet$assetFormJson(String value);
    public String realmGet$assetPdfFormJson();
    public void realmSet$assetPdfFormJson(String value);
    public String realmGet$draftId();
    public void realmSet$draftId(String value);
    public String realmGet$externalId();
    public void realmSet$externalId(String value);
    public RealmList<com.telvedex.sdk.model.RealmArrayDouble> realmGet$coordinates();
    public void realmSet$coordinates(RealmList<com.telvedex.sdk.model.RealmArrayDouble> value);
    public String realmGet$assetExtendedJson();
    public void realmSet$assetExtendedJson(String value);
    public String realmGet$assetMappingDataJson();
    public void realmSet$assetMappingDataJson(String value);
    /**
     * A boxed Boolean, so the getter's type allows null as well as true and false.
     */
    public Boolean realmGet$isCheckIn();
    public void realmSet$isCheckIn(Boolean value);
}
