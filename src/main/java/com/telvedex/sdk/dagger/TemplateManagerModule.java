/*
 * Hands out one TemplateRepository per module object. There is no @Singleton scope here, so the
 * sharing comes only from the cached field. Any Context or RealmManager passed after the first
 * call is ignored.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;

import dagger.Provides;

@dagger.Module
public class TemplateManagerModule {

    private TemplateRepository templateManager;

    @Provides
    public TemplateRepository provideTemplateManager(Context app, RealmManager realmManager) {
        if (templateManager == null) {
            templateManager = new TemplateRepository(app, realmManager);
        }
        return templateManager;
    }
}
