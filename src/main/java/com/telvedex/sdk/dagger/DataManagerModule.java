/*
 * Supplies the NavigationManager built from realm, template and transaction managers, constructing
 * it only on the first call.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DataManagerModule {

    private NavigationManager dataManager;

    @Provides
    @Singleton
    public NavigationManager provideDataManager(RealmManager realmManager, TemplateRepository templateManager, TransactionManager transactionManager) {
        // The instance is cached in this field, so later calls on the same module return the first
        // object and ignore their arguments.
        if (dataManager == null) {
            dataManager = new NavigationManager(realmManager, templateManager, transactionManager);
        }
        return dataManager;
    }
}
