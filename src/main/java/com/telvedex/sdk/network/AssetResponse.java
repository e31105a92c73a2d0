/*
 * Gson maps the reply's "asset" object into private holder classes, and the getters turn that data
 * into model objects. getAsset builds from the top-level data and its transaction, getDraftAsset
 * builds from the first draft, and the two module getters return the workflow-module list of the
 * transaction or of the first draft. Only the first draft is ever read. Both Asset builders take
 * the extended JSON from the top-level asset.
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.JsonString;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Video;

import java.util.ArrayList;
import java.util.List;

public class AssetResponse {

    @SerializedName("asset")
    private AssetData assetResponseObject;

    /**
     * Preconditions: notations and damages must be present, and each damage entry must have a
     * photos list, since these are dereferenced without checks. Coordinates are used only when
     * exactly two values arrive, taken in order as (first, second); any other count, or none,
     * becomes (0.0, 0.0).
     */
    public Asset getAsset() {
        Asset asset = new Asset();

        asset.setAssetId(assetResponseObject.assetId);
        asset.setExternalId(assetResponseObject.externalId);
        asset.setCheckIn(assetResponseObject.checkIn);
        if (assetResponseObject.geoCoordinates != null && assetResponseObject.geoCoordinates.size() == 2) {
            asset.setCoordinates(assetResponseObject.geoCoordinates.get(0), assetResponseObject.geoCoordinates.get(1));
        } else {
            asset.setCoordinates(0.0, 0.0);
        }
        asset.setAssetFormJson(assetResponseObject.notations.getJsonString());
        // The PDF form JSON comes from the transaction's "forms" object and stays unset when there
        // is no transaction or no forms.
        if (assetResponseObject.transaction != null) {
            if (assetResponseObject.transaction.forms != null) {
                asset.setAssetPdfFormJson(assetResponseObject.transaction.forms.getJsonString());
            }
        }
        if (assetResponseObject.extended != null) {
            asset.setAssetExtendedJson(assetResponseObject.extended.getJsonString());
        }
        asset.setEmailSentToList(assetResponseObject.emailSentTo);
        asset.setVideos(assetResponseObject.videos);
        asset.setSignatures(assetResponseObject.signatures);
        // Photos from every damage entry are flattened into one list in response order, so damages
        // [[p1,p2],[p3]] give [p1,p2,p3].
        ArrayList<Photo> photoList = new ArrayList<>();
        for (DamageEntry entry : assetResponseObject.damages) {
            for (Photo photo : entry.photos) {
                photoList.add(photo);
            }
        }
        asset.setPhotos(photoList);

        return asset;
    }

    /**
     * Returns null when there are no drafts. Otherwise the Asset is built from drafts[0] only,
     * with the draft id plus the asset's id and external id. Videos, signatures and photos are not
     * copied, and the draft's notations must be present.
     */
    public Asset getDraftAsset() {
        Asset asset = null;
        if (assetResponseObject.drafts != null && assetResponseObject.drafts.size() > 0) {
            asset = new Asset();
            asset.setAssetId(assetResponseObject.assetId);
            asset.setExternalId(assetResponseObject.externalId);
            asset.setDraftId(assetResponseObject.drafts.get(0).id);
            DraftTransaction draftTransaction = assetResponseObject.drafts.get(0);
            asset.setCheckIn(draftTransaction.checkIn);
            if (draftTransaction.geoCoordinates != null && draftTransaction.geoCoordinates.size() == 2) {
                asset.setCoordinates(draftTransaction.geoCoordinates.get(0), draftTransaction.geoCoordinates.get(1));
            } else {
                asset.setCoordinates(0.0, 0.0);
            }
            asset.setAssetFormJson(draftTransaction.notations.getJsonString());
            if (draftTransaction.forms != null) {
                asset.setAssetPdfFormJson(draftTransaction.forms.getJsonString());
            }
            if (assetResponseObject.extended != null) {
                asset.setAssetExtendedJson(assetResponseObject.extended.getJsonString());
            }
            asset.setEmailSentToList(draftTransaction.emailSentTo);
        }
        return asset;
    }

    public List<String> getDraftWorkflowModules() {
        List<String> workflowModules = null;
        if (assetResponseObject.drafts != null && assetResponseObject.drafts.size() > 0) {
            workflowModules = assetResponseObject.drafts.get(0).workflowModules;
        }
        return workflowModules;
    }

    /**
     * Returns null when the transaction or its module list is absent.
     */
    public List<String> getWorkflowModules() {
        List<String> workflowModules = null;
        if (assetResponseObject.transaction != null) {
            if (assetResponseObject.transaction.workflowModules != null) {
                workflowModules = assetResponseObject.transaction.workflowModules;
            }
        }
        return workflowModules;
    }

    private class AssetData {
        @SerializedName("id")
        String assetId;
        @SerializedName("external_id")
        String externalId;
        @SerializedName("check_in")
        Boolean checkIn;
        @SerializedName("geo_coord")
        List<Double> geoCoordinates;
        @SerializedName("notations")
        JsonString notations;
        @SerializedName("email_sent_to")
        List<String> emailSentTo;
        @SerializedName("videos")
        List<Video> videos;
        @SerializedName("signatures")
        List<Signature> signatures;
        @SerializedName("damages")
        List<DamageEntry> damages;
        @SerializedName("extended")
        JsonString extended;
        @SerializedName("drafts")
        List<DraftTransaction> drafts;
        @SerializedName("transaction")
        DraftTransaction transaction;
    }

    private class DamageEntry {
        @SerializedName("photos")
        List<Photo> photos;
    }

    /**
     * Shared shape for each "drafts" entry and for the single "transaction" object.
     */
    private class DraftTransaction {
        @SerializedName("id")
        String id;
        @SerializedName("check_in")
        Boolean checkIn;
        @SerializedName("geo_coord")
        List<Double> geoCoordinates;
        @SerializedName("notations")
        JsonString notations;
        @SerializedName("forms")
        JsonString forms;
        @SerializedName("email_sent_to")
        List<String> emailSentTo;
        @SerializedName("workflow_modules")
        List<String> workflowModules;
    }
}
