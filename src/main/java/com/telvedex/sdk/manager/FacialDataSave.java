/*
 * Realm write block that writes a facial match result into the forms of a transaction. It scans
 * every PassFail control, and for controls bound to the given license index it sets the option
 * named FacialRecognitionCheck. A successful match gives the manager's pass string and a failed
 * one gives its fail string.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;

import com.norrilin.mobilesdk.FacialData;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

final class FacialDataSave implements Realm.Transaction {
    private final TransactionManager manager;
    private final Transaction transaction;
    private final int index;
    private final FacialData data;

    private FacialDataSave(TransactionManager manager, Transaction transaction, int index, FacialData data) {
        this.manager = manager;
        this.transaction = transaction;
        this.index = index;
        this.data = data;
    }

    public static Realm.Transaction create(TransactionManager manager, Transaction transaction, int index, FacialData data) {
        return new FacialDataSave(manager, transaction, index, data);
    }

    @Override
    public void execute(Realm realm) {
        for (Form form : transaction.getForms()) {
            for (FormControl control : form.getControls()) {
                if ("PassFail".equals(control.getType())) {
                    for (FormOption option : control.getOptions()) {
                        // The index is checked on the control, not the option, so options of
                        // controls bound to other license slots are left unchanged.
                        if ("FacialRecognitionCheck".equals(option.getName()) && control.getLicenseIndex() == index) {
                            option.setSelectedValue(data.getFacialMatch() ? manager.passString : manager.failString);
                        }
                    }
                }
            }
        }
    }
}
