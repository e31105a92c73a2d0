/*
 * Wraps a photo, video or signature as one sortable media entry holding a URL, a caption,
 * capability flags and a creation time. Each constructor fixes a listRank from the media kind and
 * the asset flag. compareTo sorts by that rank first and then by creation time, so a sorted list
 * shows videos, then photos, then signatures, with non-asset items before asset items of the same
 * kind.
 */
package com.telvedex.sdk.model;

import timber.log.Timber;

import com.telvedex.sdk.Record360SDK;

import java.text.ParseException;
import java.util.Date;

public class Media implements Comparable<Media> {

    private String url;
    private String notation;
    private boolean isEditable;
    private boolean isVideo;
    private boolean isDeletableVideo;
    private boolean isAssetMedia;
    private Date createdAt;
    /**
     * Ranks: video 0 or 1, photo 2 or 3, signature 4 or 5, with the higher value of each pair for
     * asset media.
     */
    private int listRank;

    public Media(Photo photo, String createdAt, boolean isEditable, boolean isAssetMedia) {
        this.url = photo.getUrl();
        this.notation = photo.getNotation();
        this.isEditable = isEditable;
        this.isAssetMedia = isAssetMedia;
        if (isAssetMedia) {
            this.listRank = 3;
        } else {
            this.listRank = 2;
        }
        this.isVideo = false;
        this.isDeletableVideo = false;
        this.setCreatedAt(createdAt);
    }

    public Media(Video video, String label, String createdAt, boolean isDeletableVideo, boolean isAssetMedia) {
        this.url = video.getUrl();
        this.notation = label;
        this.isEditable = false;
        this.isVideo = true;
        this.isDeletableVideo = isDeletableVideo;
        this.isAssetMedia = isAssetMedia;
        if (isAssetMedia) {
            this.listRank = 1;
        } else {
            this.listRank = 0;
        }
        this.setCreatedAt(createdAt);
    }

    public Media(Signature signature, String label, String createdAt, boolean isAssetMedia) {
        this.url = signature.getUrl();
        this.notation = label;
        this.isEditable = false;
        this.isVideo = false;
        this.isDeletableVideo = false;
        this.isAssetMedia = isAssetMedia;
        if (isAssetMedia) {
            this.listRank = 5;
        } else {
            this.listRank = 4;
        }
        this.setCreatedAt(createdAt);

    }

    public String getUrl() { return url;  }

    public String getNotation() {
        return this.notation;
    }
    public void setNotation(String notation) {this.notation = notation; }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isDeletableVideo() {
        return isDeletableVideo;
    }

    /**
     * A string the shared date format cannot parse is logged and replaced by the current time, so
     * createdAt is still set on bad input.
     */
    private void setCreatedAt(String dateStr) {
        try {
            this.createdAt = Record360SDK.DATE_FORMAT.parse(dateStr);
        } catch (ParseException e) {
            Timber.e(e);
            this.createdAt = new Date();
        }
    }

    public boolean isAssetMedia() {
        return isAssetMedia;
    }

    /**
     * Example: an asset photo (rank 3) sorts before a non-asset signature (rank 4) whatever their
     * dates. Two non-asset videos (rank 0) fall back to comparing creation times, and equal times
     * give 0.
     */
    @Override
    public int compareTo(Media comparemedia) {
        if (this.listRank != comparemedia.listRank) {
            return  Integer.compare(this.listRank, comparemedia.listRank);
        } else {
            return  this.createdAt.compareTo(comparemedia.createdAt);
        }
    }
}
