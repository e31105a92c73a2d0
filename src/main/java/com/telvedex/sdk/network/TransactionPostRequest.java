/*
 * Builds the JSON body for posting one stored upload transaction, with Gson serialising the
 * result. The constructor reads an UploadTransaction and copies media, recalls, workflow modules,
 * form data, parsed JSON text, email recipients, coordinates and a few flags into a private
 * UploadPayload. It then stores that payload as the single "transaction" member. Fields stay null
 * when their source data is missing. Gson by default skips null fields, so missing data is left
 * out of the body instead of being sent as null.
 */
package com.telvedex.sdk.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.Video;

import java.util.ArrayList;

public class TransactionPostRequest {

    /**
     * Gson writes the whole payload under this one key, so the body has the shape {"transaction":
     * {...}}.
     */
    @SerializedName("transaction")
    UploadPayload transaction;

    /**
     * Every payload field starts null and is set only from data that is present. The payload is
     * built fully in a local variable and only stored at the end.
     */
    TransactionPostRequest(UploadTransaction uploadTransaction) {
        UploadPayload postData = new UploadPayload();

        // Photos, videos and signatures are copied into new lists only when non-empty. An empty
        // source list leaves the field null, so the key is left out instead of being sent as an
        // empty array.
        if (uploadTransaction.getPhotos() != null && uploadTransaction.getPhotos().size() > 0) {
            postData.photos = new ArrayList<Photo>();
            postData.photos.addAll(uploadTransaction.getPhotos());
        }

        if (uploadTransaction.getVideos() != null && uploadTransaction.getVideos().size() > 0) {
            postData.videos = new ArrayList<Video>();
            postData.videos.addAll(uploadTransaction.getVideos());
        }

        if (uploadTransaction.getSignatures() != null && uploadTransaction.getSignatures().size() > 0) {
            postData.signatures = new ArrayList<Signature>();
            postData.signatures.addAll(uploadTransaction.getSignatures());
        }

        // Recalls are taken from the nested recall result. The key is sent only when that result
        // exists and holds at least one recall.
        if (uploadTransaction.getRecallResult() != null && uploadTransaction.getRecallResult().getRecalls().size() > 0) {
            postData.recalls = new ArrayList<Recall>();
            postData.recalls.addAll(uploadTransaction.getRecallResult().getRecalls());
        }

        if (uploadTransaction.getWorkflowModules() != null && uploadTransaction.getWorkflowModules().size() > 0) {
            if (postData.workflowModules == null) {
                postData.workflowModules = new ArrayList<>();
            }

            // Null or empty module names are dropped. The list is created before filtering, so a
            // source whose names are all blank is still sent as an empty workflow_modules array.
            for (RealmArrayString string: uploadTransaction.getWorkflowModules()) {
                String value = string.getString();
                if (value != null && value.length() > 0) {
                    postData.workflowModules.add(value);
                }
            }
        }

        JsonParser parser = new JsonParser();

        // The form JSON is passed through as is, without parsing.
        if (uploadTransaction.getPdfFormJson() != null) {
            postData.forms = uploadTransaction.getPdfFormJson();
        }

        // Notations and extended data are held as JSON text and parsed here. Malformed text makes
        // parse throw, and text that is not a JSON object makes Gson's getAsJsonObject throw, so
        // such input fails the whole constructor.
        if (uploadTransaction.getNotations() != null) {
            JsonElement element = parser.parse(uploadTransaction.getNotations());
            postData.notations = element.getAsJsonObject();
        }

        if (uploadTransaction.getExtendedData() != null) {
            JsonElement element = parser.parse(uploadTransaction.getExtendedData());
            postData.extendedData = element.getAsJsonObject();
        }

        // The driver's licence text must parse to a JSON array. It is sent under ident_docs.
        if (uploadTransaction.getDriversLicenses() != null) {
            JsonElement element = parser.parse(uploadTransaction.getDriversLicenses());
            postData.identDocs = element.getAsJsonArray();
        }

        // The list is created on the first element. An empty source leaves email_recipients out,
        // while a source holding only blank addresses sends it as an empty array.
        for (RealmArrayString string: uploadTransaction.getEmailSentTos()) {
            if (postData.emailRecipients == null) {
                postData.emailRecipients = new ArrayList<String>();
            }

            String value = string.getString();

            if (value != null && value.length() > 0) {
                postData.emailRecipients.add(value);
            }
        }

        // Null coordinate values are skipped. For example, the values 41.2, null and -87.6 give
        // geo_coord [41.2, -87.6].
        for (RealmArrayDouble doubleValue: uploadTransaction.getGeoCoordinates()) {
            if (postData.geoCoordinates == null) {
                postData.geoCoordinates = new ArrayList<Double>();
            }

            Double value = doubleValue.getValue();
            if (value != null) {
                postData.geoCoordinates.add(value);
            }
        }

        // draft is sent, as false, only when the transaction has a draft id. Otherwise it stays
        // null and is omitted.
        if (uploadTransaction.getDraftId() != null) {
            postData.draft = false;
        }

        // These four values are copied whether or not they are null. A null value is still left
        // out of the JSON.
        postData.assetId = uploadTransaction.getAssetId();
        postData.checkIn = uploadTransaction.isCheckIn();
        postData.damage = uploadTransaction.isHasNewDamage();
        postData.nonce = uploadTransaction.getNonce();

        transaction = postData;
    }

    /**
     * Mirrors the server's field names through the SerializedName keys. Fields this class never
     * assigns stay null and are not written.
     */
    private class UploadPayload {

        @SerializedName("photos")
        ArrayList<Photo> photos;

        @SerializedName("videos")
        ArrayList<Video> videos;

        @SerializedName("signatures")
        ArrayList<Signature> signatures;

        @SerializedName("forms")
        JsonArray forms;

        @SerializedName("geo_coord")
        ArrayList<Double> geoCoordinates;

        @SerializedName("ident_docs")
        JsonArray identDocs;

        @SerializedName("recalls")
        ArrayList<Recall> recalls;

        @SerializedName("workflow_modules")
        ArrayList<String> workflowModules;

        @SerializedName("extended")
        JsonObject extendedData;

        @SerializedName("email_recipients")
        ArrayList<String> emailRecipients;

        @SerializedName("asset_id")
        String assetId;

        @SerializedName("check_in")
        Boolean checkIn;

        @SerializedName("damage")
        Boolean damage;

        @SerializedName("nonce")
        String nonce;

        @SerializedName("draft")
        Boolean draft;

        @SerializedName("notations")
        JsonObject notations;
    }
}
