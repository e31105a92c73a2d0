/*
 * Static setters that put each dependency straight into UploadService's fields, so those fields
 * must stay accessible from this package. Each setter writes exactly one field and does nothing
 * else.
 */
package com.telvedex.sdk.network;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;

public final class UploadServiceMembersInjector {

    private UploadServiceMembersInjector() {
    }

    public static void setRealmManager(UploadService instance, RealmManager realmManager) {
        instance.realmManager = realmManager;
    }

    public static void setApi(UploadService instance, Record360Api record360Api) {
        instance.record360Api = record360Api;
    }

    public static void setSettingsManager(UploadService instance, SettingsReader settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void setNetworkManager(UploadService instance, NetworkMonitor networkManager) {
        instance.networkManager = networkManager;
    }

    /**
     * The TemplateRepository goes into the field named photoManager.
     */
    public static void setTemplateManager(UploadService instance, TemplateRepository templateManager) {
        instance.photoManager = templateManager;
    }

    /**
     * The FileStorage goes into the field named transactionFactory; renaming either side must keep
     * this pairing.
     */
    public static void setStorageManager(UploadService instance, FileStorage storageManager) {
        instance.transactionFactory = storageManager;
    }
}
