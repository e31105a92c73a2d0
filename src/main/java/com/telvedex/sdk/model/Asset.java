/*
 * Realm-persisted record of one asset: identifiers, a check-in flag, a two-element coordinate
 * list, four JSON strings, and lists of email addresses, photos, videos and signatures. Each
 * public getter and setter calls a realmGet$ or realmSet$ method instead of touching a field. A
 * RealmObjectProxy subclass that overrides those methods can therefore read and write the
 * database, while an unmanaged instance uses its own fields. The list setters rebuild their list
 * on every call, so callers pass the complete new contents, not a change.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bh;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Asset extends RealmObject implements bh {

    private String assetId;
    private String draftId;
    private String externalId;
    /**
     * A boxed Boolean, so null is a third state distinct from false; getCheckIn returns it
     * unchanged, and unboxing a null into boolean throws NullPointerException.
     */
    private Boolean isCheckIn;
    /**
     * After setCoordinates this holds exactly two wrapped doubles, with longitude at index 0 and
     * latitude at index 1.
     */
    private RealmList<RealmArrayDouble> coordinates;

    private String assetFormJson;
    private String assetPdfFormJson;
    private String assetMappingDataJson;
    private String assetExtendedJson;

    private RealmList<RealmArrayString> emailSentToList;

    private RealmList<Photo> photos;
    private RealmList<Video> videos;
    private RealmList<Signature> signatures;

    /**
     * When the instance is a RealmObjectProxy subclass, its object context is injected before any
     * accessor runs; a plain new Asset() skips this branch and stays unmanaged.
     */
    public Asset() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAssetId() {
        return realmGet$assetId();
    }

    public void setAssetId(String assetId) {
        realmSet$assetId(assetId);
    }

    public String getDraftId() {
        return realmGet$draftId();
    }

    public void setDraftId(String draftId) {
        realmSet$draftId(draftId);
    }

    public String getExternalId() {
        return realmGet$externalId();
    }

    public void setExternalId(String externalId) {
        realmSet$externalId(externalId);
    }

    public Boolean getCheckIn() {
        return realmGet$isCheckIn();
    }

    public void setCheckIn(Boolean checkIn) {
        realmSet$isCheckIn(checkIn);
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this asset
     * directly.
     */
    public RealmList<RealmArrayDouble> getCoordinates() {
        return realmGet$coordinates();
    }

    /**
     * The arguments arrive as latitude, longitude but are stored reversed: setCoordinates(40.7,
     * -74.0) yields [-74.0, 40.7], so readers must treat index 0 as longitude. An existing list
     * has its elements removed with deleteAllFromRealm, which deletes the wrapper objects rather
     * than only unlinking them, and a null list is replaced by a new empty one.
     */
    public void setCoordinates(Double latitude, Double longitude) {
        if (realmGet$coordinates() != null) realmGet$coordinates().deleteAllFromRealm();
        else realmSet$coordinates(new RealmList<RealmArrayDouble>());
        // Indices 0 and 1 are valid here only because the list is empty at this point; if elements
        // remained, these inserts would shift them instead of replacing them.
        realmGet$coordinates().add(0, new RealmArrayDouble(longitude));
        realmGet$coordinates().add(1, new RealmArrayDouble(latitude));
    }

    public String getAssetFormJson() {
        return realmGet$assetFormJson();
    }

    public void setAssetFormJson(String assetFormJson) {
        realmSet$assetFormJson(assetFormJson);
    }

    public String getAssetPdfFormJson() {
        return realmGet$assetPdfFormJson();
    }

    public void setAssetPdfFormJson(String assetPdfFormJson) {
        realmSet$assetPdfFormJson(assetPdfFormJson);
    }

    public String getAssetMappingDataJson() {
        return realmGet$assetMappingDataJson();
    }

    public void setAssetMappingDataJson(String assetMappingDataJson) {
        realmSet$assetMappingDataJson(assetMappingDataJson);
    }

    public String getAssetExtendedJson() {
        return realmGet$assetExtendedJson();
    }

    public void setAssetExtendedJson(String assetExtendedJson) {
        realmSet$assetExtendedJson(assetExtendedJson);
    }

    public RealmList<RealmArrayString> getEmailSentToList() {
        return realmGet$emailSentToList();
    }

    /**
     * Uses the same clear-then-fill approach as setCoordinates: old wrappers are deleted, then
     * each input string is wrapped in its own RealmArrayString in iteration order, with duplicates
     * kept. A null or empty argument leaves an empty, non-null list.
     */
    public void setEmailSentToList(List<String> emailSentToList) {
        if (realmGet$emailSentToList() != null) realmGet$emailSentToList().deleteAllFromRealm();
        else realmSet$emailSentToList(new RealmList<RealmArrayString>());
        if (emailSentToList!=null && emailSentToList.size() > 0) {
            for (String email : emailSentToList) {
                realmGet$emailSentToList().add(new RealmArrayString(email));
            }
        }
    }

    public RealmList<Photo> getPhotos() {
        return realmGet$photos();
    }

    /**
     * Replaces the whole list with a fresh one instead of clearing the old list, so earlier Photo
     * objects are only unlinked, not deleted. Elements are added by reference in input order, and
     * a null or empty argument leaves an empty, non-null list.
     */
    public void setPhotos(List<Photo> photos) {
        realmSet$photos(new RealmList<Photo>());
        if (photos!=null && photos.size() > 0) {
            for (Photo photo: photos) {
                realmGet$photos().add(photo);
            }
        }
    }

    public RealmList<Video> getVideos() {
        return realmGet$videos();
    }

    /**
     * Behaves like setPhotos, applied to videos.
     */
    public void setVideos(List<Video> videos) {
        realmSet$videos(new RealmList<Video>());
        if (videos!=null && videos.size() > 0) {
            for (Video video : videos) {
                realmGet$videos().add(video);
            }
        }
    }

    public RealmList<Signature> getSignatures() {
        return realmGet$signatures();
    }

    /**
     * Behaves like setPhotos, applied to signatures.
     */
    public void setSignatures(List<Signature> signatures) {
        realmSet$signatures(new RealmList<Signature>());
        if (signatures!=null && signatures.size() > 0) {
            for (Signature signature: signatures) {
                realmGet$signatures().add(signature);
            }
        }
    }

    /**
     * These raw accessors return and assign fields without checking or copying; the public methods
     * above go through them so that an override can substitute the storage.
     */
    @Override
    public String realmGet$assetExtendedJson() {
        return assetExtendedJson;
    }

    @Override
    public String realmGet$assetFormJson() {
        return assetFormJson;
    }

    @Override
    public String realmGet$assetId() {
        return assetId;
    }

    @Override
    public String realmGet$assetMappingDataJson() {
        return assetMappingDataJson;
    }

    @Override
    public String realmGet$assetPdfFormJson() {
        return assetPdfFormJson;
    }

    @Override
    public RealmList realmGet$coordinates() {
        return coordinates;
    }

    @Override
    public String realmGet$draftId() {
        return draftId;
    }

    @Override
    public RealmList realmGet$emailSentToList() {
        return emailSentToList;
    }

    @Override
    public String realmGet$externalId() {
        return externalId;
    }

    @Override
    public Boolean realmGet$isCheckIn() {
        return isCheckIn;
    }

    @Override
    public RealmList realmGet$photos() {
        return photos;
    }

    @Override
    public RealmList realmGet$signatures() {
        return signatures;
    }

    @Override
    public RealmList realmGet$videos() {
        return videos;
    }

    @Override
    public void realmSet$assetExtendedJson(String assetExtendedJson) {
        this.assetExtendedJson = assetExtendedJson;
    }

    @Override
    public void realmSet$assetFormJson(String assetFormJson) {
        this.assetFormJson = assetFormJson;
    }

    @Override
    public void realmSet$assetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public void realmSet$assetMappingDataJson(String assetMappingDataJson) {
        this.assetMappingDataJson = assetMappingDataJson;
    }

    @Override
    public void realmSet$assetPdfFormJson(String assetPdfFormJson) {
        this.assetPdfFormJson = assetPdfFormJson;
    }

    @Override
    public void realmSet$coordinates(RealmList coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void realmSet$draftId(String draftId) {
        this.draftId = draftId;
    }

    @Override
    public void realmSet$emailSentToList(RealmList emailSentToList) {
        this.emailSentToList = emailSentToList;
    }

    @Override
    public void realmSet$externalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public void realmSet$isCheckIn(Boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    @Override
    public void realmSet$photos(RealmList photos) {
        this.photos = photos;
    }

    @Override
    public void realmSet$signatures(RealmList signatures) {
        this.signatures = signatures;
    }

    @Override
    public void realmSet$videos(RealmList videos) {
        this.videos = videos;
    }
}
