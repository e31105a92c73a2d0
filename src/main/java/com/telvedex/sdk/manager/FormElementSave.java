/*
 * Realm write block that stores the JSON value of one PDF form element in the transaction's
 * PdfForm for a key. It finds that PdfForm by key, creating and attaching a new one when none
 * exists. It then parses the stored field JSON, sets the element's entry under its root field
 * name, and writes the JSON back.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.Transaction;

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
        Transaction transaction = manager.getTransaction(this.realm);
        PdfForm pdfForm = transaction.getPdfForms().where().equalTo("key", key).findFirst();
        if (pdfForm == null) {
            // A new form starts with null field JSON, which Gson parses to null, so an empty
            // object is used below.
            pdfForm = realm.copyToRealm(new PdfForm(key));
            pdfForm.setFormFieldsJson(null);
            transaction.addPdfForm(pdfForm);
        }
        JsonObject formFieldsJson = manager.gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
        if (formFieldsJson == null) {
            formFieldsJson = new JsonObject();
        }
        // JsonObject.add replaces a member of the same name, so saving the same root field twice
        // keeps only the last value.
        formFieldsJson.add(PdfTemplateSync.rootFieldName(element.getFullyQualifiedName()), object);
        pdfForm.setFormFieldsJson(manager.gson.toJson(formFieldsJson));
    }
}
