/*
 * Realm write block that sets a form control's selected value to the given string. The setter runs
 * inside execute, so the change is made within the open write.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.FormControl;

import io.realm.Realm;

final class FormControlUpdate implements Realm.Transaction {
    private final FormControl control;
    private final String key;

    private FormControlUpdate(FormControl control, String key) {
        this.control = control;
        this.key = key;
    }

    public static Realm.Transaction create(FormControl control, String key) {
        return new FormControlUpdate(control, key);
    }

    @Override
    public void execute(Realm realm) {
        control.setSelectedValue(key);
    }
}
