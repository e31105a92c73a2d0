/*
 * Removes one Asset from Realm. The factory captures the asset, and execute deletes it when Realm
 * runs the write transaction.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Asset;

import io.realm.Realm;

final class AssetUpdateTransaction implements Realm.Transaction {

    private final Asset asset;

    private AssetUpdateTransaction(final Asset asset) {
        this.asset = asset;
    }

    public static Realm.Transaction create(final Asset asset) {
        return new AssetUpdateTransaction(asset);
    }

    @Override
    public void execute(final Realm realm) {
        asset.deleteFromRealm();
    }
};
