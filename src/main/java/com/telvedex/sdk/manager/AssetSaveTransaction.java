/*
 * Realm write block that stamps an asset with a mapping string and inserts it. The create factory
 * captures the asset, the string and a Realm, and execute does the stamping and insertion inside
 * the open write.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Asset;

import io.realm.Realm;

final class AssetSaveTransaction implements Realm.Transaction {
    private final Asset asset;
    private final String key;
    private final Realm realm;

    private AssetSaveTransaction(Asset asset, String key, Realm realm) {
        this.asset = asset;
        this.key = key;
        this.realm = realm;
    }

    public static Realm.Transaction create(Asset asset, String path, Realm managedRealm) {
        return new AssetSaveTransaction(asset, path, managedRealm);
    }

    @Override
    public void execute(Realm realm) {
        // The string is set before insertion, so the inserted asset carries it.
        asset.setAssetMappingDataJson(key);
        this.realm.insert(asset);
    }
}
