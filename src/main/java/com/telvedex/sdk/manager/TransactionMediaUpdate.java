/*
 * Realm write block that removes a media item from the transaction by URL. It scans photos, videos
 * and signatures in turn. In each list, the first entry whose URL equals the media URL is unlinked
 * from the transaction, and every row of that type with that URL is deleted from the captured
 * Realm, so one call can remove the URL from more than one list.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Video;

import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionMediaUpdate implements Realm.Transaction {
    private final Transaction transaction;
    private final Media media;
    private final Realm realm;

    private TransactionMediaUpdate(Transaction transaction, Media media, Realm realm) {
        this.transaction = transaction;
        this.media = media;
        this.realm = realm;
    }

    public static Realm.Transaction create(Transaction transaction, Media media, Realm realm) {
        return new TransactionMediaUpdate(transaction, media, realm);
    }

    @Override
    public void execute(Realm realm) {
        for (Photo photo : transaction.getPhotos()) {
            // Entries with a null URL are skipped before the comparison, and a null media URL
            // matches nothing.
            if (photo.getUrl() != null && photo.getUrl().equals(media.getUrl())) {
                transaction.removePhoto(photo);
                this.realm.where(Photo.class).equalTo("url", media.getUrl()).findAll().deleteAllFromRealm();
                // The loop breaks right after the removal, because continuing to iterate over a
                // list that has just been changed would throw.
                break;
            }
        }
        for (Video video : transaction.getVideos()) {
            if (video.getUrl() != null && video.getUrl().equals(media.getUrl())) {
                transaction.removeVideo(video);
                this.realm.where(Video.class).equalTo("url", media.getUrl()).findAll().deleteAllFromRealm();
                break;
            }
        }
        for (Signature signature : transaction.getSignatures()) {
            if (signature.getUrl() != null && signature.getUrl().equals(media.getUrl())) {
                transaction.removeSignature(signature);
                this.realm.where(Signature.class).equalTo("url", media.getUrl()).findAll().deleteAllFromRealm();
                break;
            }
        }
    }
}
