package com.telvedex.sdk.manager;

import com.pspdfkit.forms.FormProvider;

import io.realm.Realm;

final class FormProviderSave implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final String key;
    private final FormProvider provider;

    private FormProviderSave(TransactionManager manager, Realm realm, String key, FormProvider provider) {
        this.manager = manager;
        this.realm = realm;
        this.key = key;
        this.provider = provider;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, String key, FormProvider provider) {
        return new FormProviderSave(manager, realm, key, provider);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$saveFormProvider$60(manager, this.realm, key, provider, realm);
    }
}
