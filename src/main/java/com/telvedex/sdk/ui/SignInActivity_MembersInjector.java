/*
 * Sets SignInActivity's three injected fields from providers. The constructor keeps one provider
 * per field, and injectMembers asks each provider for a value and assigns it through the matching
 * static method. The static setters write the package-visible fields directly, so they can also be
 * called without an injector instance.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.network.Record360Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
    private Provider<Record360Api> aPIProvider;
    private Provider<RealmManager> realmManagerProvider;
    private Provider<UploadProgressObserver> uploadManagerProvider;

    public SignInActivity_MembersInjector(Provider<Record360Api> aPIProvider,
            Provider<RealmManager> realmManagerProvider,
            Provider<UploadProgressObserver> uploadManagerProvider) {
        this.aPIProvider = aPIProvider;
        this.realmManagerProvider = realmManagerProvider;
        this.uploadManagerProvider = uploadManagerProvider;
    }

    @Override
    public void injectMembers(SignInActivity instance) {
        // Each get runs at injection time, so whether a shared or new instance arrives depends on
        // the provider's own scoping.
        injectAPI(instance, aPIProvider.get());
        injectRealmManager(instance, realmManagerProvider.get());
        injectUploadManager(instance, uploadManagerProvider.get());
    }

    public static void injectAPI(SignInActivity instance, Record360Api API) {
        instance.API = API;
    }

    public static void injectRealmManager(SignInActivity instance, RealmManager realmManager) {
        instance.realmManager = realmManager;
    }

    public static void injectUploadManager(SignInActivity instance, UploadProgressObserver uploadManager) {
        instance.uploadManager = uploadManager;
    }
}
