/*
 * Realm write block that records an OFAC screening outcome in the forms of a transaction. It scans
 * every PassFail control, and for controls bound to the given license index it sets the option
 * named OfacCheck. That option gets the fail string only when the response reports a nonzero match
 * count and the enabled flag is true; otherwise it gets the pass string.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;

import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.network.OfacResponse;

import io.realm.Realm;

final class OfacResponseSave implements Realm.Transaction {
    private final TransactionManager manager;
    private final Transaction transaction;
    private final int index;
    private final OfacResponse response;
    private final boolean enabled;

    private OfacResponseSave(TransactionManager manager,
                         Transaction transaction,
                         int index,
                         OfacResponse response,
                         boolean enabled) {
        this.manager = manager;
        this.transaction = transaction;
        this.index = index;
        this.response = response;
        this.enabled = enabled;
    }

    public static Realm.Transaction create(TransactionManager manager,
                            Transaction transaction,
                            int index,
                            OfacResponse response,
                            boolean enabled) {
        return new OfacResponseSave(manager, transaction, index, response, enabled);
    }

    @Override
    public void execute(Realm realm) {
        for (Form form : transaction.getForms()) {
            for (FormControl control : form.getControls()) {
                if ("PassFail".equals(control.getType())) {
                    for (FormOption option : control.getOptions()) {
                        if ("OfacCheck".equals(option.getName()) && control.getLicenseIndex() == index) {
                            // && binds tighter than ?:, so the test is matches != 0 && enabled.
                            // With enabled false even 3 matches give pass, and with 0 matches the
                            // result is always pass.
                            option.setSelectedValue(response.numberOfMatches != 0 && enabled ? manager.failString : manager.passString);
                        }
                    }
                }
            }
        }
    }
}
