/*
 * Realm transaction that removes one stored Template when run.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Template;

import io.realm.Realm;

final class TemplateDeleteTransaction implements Realm.Transaction {

    private final Template template;

    private TemplateDeleteTransaction(final Template template) {
        this.template = template;
    }

    public static Realm.Transaction create(final Template template) {
        return new TemplateDeleteTransaction(template);
    }

    @Override
    public void execute(final Realm realm) {
        // deleteFromRealm needs an open write transaction on the template's Realm, which running
        // this as a Realm.Transaction provides. The object is invalid afterwards.
        template.deleteFromRealm();
    }
};
