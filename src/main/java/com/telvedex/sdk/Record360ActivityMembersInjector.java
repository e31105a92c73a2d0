/*
 * Fills the three injected fields of Record360Activity. injectMembers casts its argument and calls
 * injectFields, which takes one value from each provider and writes it through the static setters.
 * The setters assign the activity's fields directly, so those fields must stay visible within this
 * package.
 */
package com.telvedex.sdk;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.network.Record360Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Record360ActivityMembersInjector implements MembersInjector {

    private Provider<RealmManager> realmManagerProvider;
    private Provider<TransactionManager> transactionManagerProvider;
    private Provider<Record360Api> record360ApiProvider;

    public Record360ActivityMembersInjector(Provider<RealmManager> realmManagerProvider,
            Provider<TransactionManager> transactionManagerProvider,
            Provider<Record360Api> record360ApiProvider) {
        this.realmManagerProvider = realmManagerProvider;
        this.transactionManagerProvider = transactionManagerProvider;
        this.record360ApiProvider = record360ApiProvider;
    }

    /**
     * Any object that is not a Record360Activity fails here with ClassCastException.
     */
    @Override
    public void injectMembers(Object object) {
        injectFields((Record360Activity) object);
    }

    /**
     * Each call asks every provider again. Whether the activity gets a shared or a fresh manager
     * therefore depends on how each provider is scoped.
     */
    public void injectFields(Record360Activity instance) {
        Record360ActivityMembersInjector.setRealmManager(instance, realmManagerProvider.get());
        Record360ActivityMembersInjector.setTransactionManager(instance, transactionManagerProvider.get());
        Record360ActivityMembersInjector.setRecord360Api(instance, record360ApiProvider.get());
    }

    public static void setRealmManager(Record360Activity instance, RealmManager realmManager) {
        instance.realmManager = realmManager;
    }

    public static void setTransactionManager(Record360Activity instance, TransactionManager transactionManager) {
        instance.transactionManager = transactionManager;
    }

    public static void setRecord360Api(Record360Activity instance, Record360Api record360Api) {
        instance.record360Api = record360Api;
    }
}
