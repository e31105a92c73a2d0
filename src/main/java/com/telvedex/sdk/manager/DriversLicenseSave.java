/*
 * Realm write block that records a scanned driver's license against a license slot of a
 * transaction. It decodes the transaction's licenses JSON with the manager's Gson, drops any
 * earlier license stored for the same slot index together with its stored front and back images,
 * appends the new card with the file names of its two images, and writes the JSON back. It then
 * adds the identity media derived from that JSON and copies the latest license field data into the
 * matching text controls. Execute must run inside an open Realm write.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Licenses;
import java.util.List;
import com.telvedex.sdk.model.MediaInterface;
import io.realm.RealmList;
import io.realm.RealmResults;

import com.norrilin.mobilesdk.DriversLicenseCard;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class DriversLicenseSave implements Realm.Transaction {
    private final TransactionManager manager;
    private final Transaction transaction;
    private final int index;
    private final Realm realm;
    private final DriversLicenseCard card;
    /**
     * first and second hold the path and barcode path given to create; only their file names go
     * into the JSON.
     */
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
        // Gson returns null for a null or empty licenses string, so an empty Licenses container is
        // used in that case.
        Licenses licenses = manager.gson.fromJson(transaction.getLicenses(), Licenses.class);
        if (licenses == null) {
            licenses = new Licenses();
        }
        if (licenses.getLicenses() != null && licenses.getLicenses().size() > 0) {
            List<Licenses.License> licensesList = licenses.getLicenses();
            for (int i = 0; i < licenses.getLicenses().size(); i++) {
                Licenses.License license = licensesList.get(i);
                // An entry already stored under this index is removed, so the slot holds only the
                // card added below. Each of its images is looked up by stored file name and
                // resolved to a URI. The file is then deleted, along with every IdentityMedia row
                // that has that URL.
                if (license.getLicenseIndex() == index) {
                    licenses.removeLicenseAtIndex(i);
                    String frontImage = manager.storageManager.getFileUriByName(license.getDataField("front_image"));
                    if (frontImage != null) {
                        RealmResults<IdentityMedia> frontMediaItem = this.realm.where(IdentityMedia.class).equalTo("url", frontImage).findAll();
                        // first() picks the row whose file is deleted, while deleteAllFromRealm
                        // removes every row that shares the URL.
                        manager.storageManager.deleteMediaInterfaceFile((MediaInterface) frontMediaItem.first());
                        frontMediaItem.deleteAllFromRealm();
                    }
                    String backImage = manager.storageManager.getFileUriByName(license.getDataField("back_image"));
                    if (backImage != null) {
                        RealmResults<IdentityMedia> backMediaItem = this.realm.where(IdentityMedia.class).equalTo("url", backImage).findAll();
                        manager.storageManager.deleteMediaInterfaceFile((MediaInterface) backMediaItem.first());
                        backMediaItem.deleteAllFromRealm();
                    }
                }
            }
        }
        // The new card goes in under the same index, and only file names derived from the two URIs
        // are stored.
        licenses.addLicense(card, manager.storageManager.getFileNameFromUri(first), manager.storageManager.getFileNameFromUri(second), index);
        String licensesJson = manager.gson.toJson(licenses);
        transaction.setLicenses(licensesJson);
        // Identity media rows are built from the JSON just saved and attached to the transaction.
        RealmList<IdentityMedia> identityMediaList = manager.getIdentityMediaList(licensesJson);
        for (IdentityMedia identityMedia : identityMediaList) {
            transaction.addIdentityMedia(identityMedia);
        }
        for (Form form : transaction.getForms()) {
            for (FormControl control : form.getControls()) {
                // Only NorrilinTextbox controls bound to this license index are refilled, each
                // from the most recent data stored for its data field.
                if ("NorrilinTextbox".equals(control.getType()) && control.getLicenseIndex() == index) {
                    control.setSelectedValue(licenses.getMostRecentFieldData(control.getDataField()));
                }
            }
        }
    }
}
