/*
 * Persists one filled PDF form: the id of the template it was built from, plus its field values
 * kept as one JSON string.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

import java.util.UUID;

public class PdfForm extends RealmObject {

    private String id;
    private String formTemplateId;
    private String formFieldsJson;

    public PdfForm() {
    }

    /**
     * Gives each new form a random UUID string as its id, so two forms on the same template stay
     * distinct.
     */
    public PdfForm(String formTemplateId) {
        this.id = UUID.randomUUID().toString();
        this.formTemplateId = formTemplateId;
    }

    public String getFormFieldsJson() {
        return formFieldsJson;
    }
    public void setFormFieldsJson(String formFieldsJson) {
        this.formFieldsJson = formFieldsJson;
    }

    public String getFormTemplateId() {
        return formTemplateId;
    }
}
