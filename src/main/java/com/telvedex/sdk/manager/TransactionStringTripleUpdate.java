/*
 * Realm write block that sets one string property in the field JSON of a transaction's PdfForm. It
 * looks up the PdfForm whose formTemplateId equals the first string, creating and attaching one
 * when none exists. It then parses the form's JSON, sets the second string as a property name with
 * the third as its value, and writes the JSON back.
 */
package com.telvedex.sdk.manager;

import com.google.gson.JsonObject;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class TransactionStringTripleUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final Realm realm;
    private final String first;
    private final String second;
    private final String third;

    private TransactionStringTripleUpdate(TransactionManager manager, Realm realm, String first, String second, String third) {
        this.manager = manager;
        this.realm = realm;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Realm.Transaction create(TransactionManager manager, Realm realm, String key, String accountId, String pinCode) {
        return new TransactionStringTripleUpdate(manager, realm, key, accountId, pinCode);
    }

    @Override
    public void execute(Realm realm) {
        Transaction transaction = manager.getTransaction(this.realm);
        PdfForm pdfForm = transaction.getPdfForms().where().equalTo("formTemplateId", first).findFirst();
        if (pdfForm == null) {
            // The new form is built from the first string and starts with null JSON, which parses
            // to null and is replaced by an empty object below.
            pdfForm = this.realm.copyToRealm(new PdfForm(first));
            pdfForm.setFormFieldsJson(null);
            transaction.addPdfForm(pdfForm);
        }
        JsonObject formFieldsJson = manager.gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
        if (formFieldsJson == null) {
            formFieldsJson = new JsonObject();
        }
        // addProperty replaces any existing property of the same name, so setting one name twice
        // keeps only the last value.
        formFieldsJson.addProperty(second, third);
        pdfForm.setFormFieldsJson(manager.gson.toJson(formFieldsJson));
    }
}
