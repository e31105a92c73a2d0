/*
 * Realm write block that adds a video record to the transaction. It stores the URI and reads the
 * duration metadata with FFmpegMediaMetadataRetriever. It sets the rotated resolution from
 * settings and the current location when one is known, then appends the video.
 */
package com.telvedex.sdk.manager;

import wseemann.media.FFmpegMediaMetadataRetriever;
import android.location.Location;
import timber.log.Timber;
import android.net.Uri;
import com.telvedex.sdk.model.Video;

import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionAttachmentUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final String key;
    private final Transaction transaction;

    private TransactionAttachmentUpdate(TransactionManager manager, String key, Transaction transaction) {
        this.manager = manager;
        this.key = key;
        this.transaction = transaction;
    }

    public static Realm.Transaction create(TransactionManager manager, String key, Transaction transaction) {
        return new TransactionAttachmentUpdate(manager, key, transaction);
    }

    @Override
    public void execute(Realm realm) {
        Video video = new Video();
        video.setUrl(key);
        FFmpegMediaMetadataRetriever dataRetriever = new FFmpegMediaMetadataRetriever();
        try {
            // If the retriever rejects the URI with IllegalArgumentException, the error is logged
            // and the video is still added, without a duration.
            dataRetriever.setDataSource(manager.context, Uri.parse(key));
            String duration = dataRetriever.extractMetadata("duration");
            if (duration != null) {
                // The metadata string is parsed as a double, so "12345" becomes 12345.0, in
                // whatever unit the retriever reports.
                video.setDuration(Double.parseDouble(duration));
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Could not set data source with Uri = " + key);
        } finally {
            // release runs in finally, so the retriever is freed whether or not reading succeeded.
            dataRetriever.release();
        }
        video.setResolution(manager.settingsManager.getRotatedResolutionSize());
        Location location = manager.locationManager.getLocation();
        if (location != null) {
            video.setCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            // When no location is available the coordinates are set to null explicitly.
            video.setCoordinates(null, null);
        }
        transaction.addVideo(video);
        Timber.i("video added to transaction: %s", key);
    }
}
