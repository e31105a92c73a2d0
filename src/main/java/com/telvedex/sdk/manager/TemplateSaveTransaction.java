/*
 * Attaches a new PdfFormTemplate, built from the given template id, to a Template inside a write
 * transaction, so the change happens while the realm accepts writes.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.PdfFormTemplate;

import com.telvedex.sdk.model.Template;

import io.realm.Realm;

final class TemplateSaveTransaction implements Realm.Transaction {

    private final String templateId;
    private final Template template;

    private TemplateSaveTransaction(final String templateId, final Template template) {
        this.templateId = templateId;
        this.template = template;
    }

    public static Realm.Transaction create(final String templateId, final Template template) {
        return new TemplateSaveTransaction(templateId, template);
    }

    @Override
    public void execute(final Realm realm) {
        // A fresh object is created on every run, so running this twice for the same id calls
        // addPdfFormTemplate twice.
        PdfFormTemplate formTemplate = new PdfFormTemplate(templateId);
        template.addPdfFormTemplate(formTemplate);
    }
};
