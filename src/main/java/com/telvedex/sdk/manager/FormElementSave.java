package com.telvedex.sdk.manager;

import com.google.gson.JsonObject;
import com.pspdfkit.forms.FormElement;

import io.realm.Realm;

final class FormElementSave implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final String key;
    private final FormElement element;
    private final JsonObject object;

    private FormElementSave(TransactionManager manager, Realm realm, String key, FormElement element, JsonObject object) {
        this.manager = manager;
        this.realm = realm;
        this.key = key;
        this.element = element;
        this.object = object;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, String key, FormElement element, JsonObject object) {
        return new FormElementSave(manager, realm, key, element, object);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$saveFormElement$62(manager, this.realm, key, element, object, realm);
    }
}
