/*
 * Realm write block that removes stored values for signature fields that no longer carry an ink
 * signature. It loads the transaction's PdfForm for the key and parses its field JSON. It then
 * walks every element the PSPDFKit form provider reports, and for each signature element with no
 * overlapping ink annotation it removes the entry under that element's root field name and saves
 * the JSON. Nothing happens when no PdfForm has the key.
 */
package com.telvedex.sdk.manager;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.annotations.InkAnnotation;
import com.google.gson.JsonObject;
import java.util.List;
import com.telvedex.sdk.model.PdfForm;
import com.pspdfkit.forms.SignatureFormElement;
import com.telvedex.sdk.model.Transaction;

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
        Transaction transaction = manager.getTransaction(this.realm);
        PdfForm pdfForm = transaction.getPdfForms().where().equalTo("key", key).findFirst();
        if (pdfForm != null) {
            JsonObject formFieldsJson = manager.gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
            List<FormElement> formElements = provider.getFormElements();
            for (FormElement formElement : formElements) {
                // Only signature elements are checked; the stored values of other element types
                // are kept.
                if (formElement.getType() == FormType.SIGNATURE) {
                    InkAnnotation inkAnnotation = ((SignatureFormElement) formElement).getOverlappingInkSignature();
                    if (inkAnnotation == null && formFieldsJson.has(PdfTemplateSync.rootFieldName(formElement.getFullyQualifiedName()))) {
                        formFieldsJson.remove(PdfTemplateSync.rootFieldName(formElement.getFullyQualifiedName()));
                        // The JSON is reserialized and the form upserted after each removal, so
                        // clearing several signatures writes several times within the same
                        // transaction.
                        pdfForm.setFormFieldsJson(manager.gson.toJson(formFieldsJson));
                        this.realm.insertOrUpdate(pdfForm);
                    }
                }
            }
        }
    }
}
