/*
 * Deletes two lists of records inside one write transaction. The first list holds Form objects,
 * and it is walked down to each form's controls and their options before the forms are removed.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;

import io.realm.Realm;
import io.realm.RealmList;

final class ListPairTransaction implements Realm.Transaction {

    private final RealmList first;
    private final RealmList second;

    private ListPairTransaction(final RealmList first, final RealmList second) {
        this.first = first;
        this.second = second;
    }

    public static Realm.Transaction create(final RealmList first, final RealmList second) {
        return new ListPairTransaction(first, second);
    }

    @Override
    public void execute(final Realm realm) {
        // Children are deleted while their form is still reachable: first each control's options,
        // then the controls, and the forms only after the loop.
        for (Form form : (RealmList<Form>) first) {
            for (FormControl control : form.getControls()) {
                control.getOptions().deleteAllFromRealm();
            }
            form.getControls().deleteAllFromRealm();
        }
        first.deleteAllFromRealm();
        // The second list is cleared as is; its elements are not walked.
        second.deleteAllFromRealm();
    }
};
