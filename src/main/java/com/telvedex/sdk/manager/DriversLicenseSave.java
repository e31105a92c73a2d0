package com.telvedex.sdk.manager;

import com.norrilin.mobilesdk.DriversLicenseCard;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class DriversLicenseSave implements Realm.Transaction {
    private final TransactionManager manager;
    private final Transaction transaction;
    private final int index;
    private final Realm realm;
    private final DriversLicenseCard card;
    private final String first;
    private final String second;

    private DriversLicenseSave(TransactionManager manager,
                               Transaction transaction,
                               int index,
                               Realm realm,
                               DriversLicenseCard card,
                               String path,
                               String barcodePath) {
        this.manager = manager;
        this.transaction = transaction;
        this.index = index;
        this.realm = realm;
        this.card = card;
        this.first = path;
        this.second = barcodePath;
    }

    public static Realm.Transaction create(TransactionManager manager,
                            Transaction transaction,
                            int index,
                            Realm realm,
                            DriversLicenseCard card,
                            String path,
                            String barcodePath) {
        return new DriversLicenseSave(manager, transaction, index, realm, card, path, barcodePath);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$saveLicense$82(manager, transaction, index, this.realm, card, first, second, realm);
    }
}
