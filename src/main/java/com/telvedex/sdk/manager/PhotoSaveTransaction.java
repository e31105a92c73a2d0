package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Photo;

import io.realm.Realm;

final class PhotoSaveTransaction implements Realm.Transaction {

    private final Photo photo;

    private PhotoSaveTransaction(final Photo photo) {
        this.photo = photo;
    }

    public static Realm.Transaction create(final Photo photo) {
        return new PhotoSaveTransaction(photo);
    }

    @Override
    public void execute(final Realm realm) {
        RealmManager.savePhoto(photo, realm);
    }
};
