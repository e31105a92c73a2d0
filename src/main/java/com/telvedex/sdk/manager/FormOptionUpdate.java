/*
 * Realm write block that sets one form option's selected value to the given string. It is the
 * option-level counterpart of the control update: create captures both values and execute applies
 * them inside the open write.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.FormOption;

import io.realm.Realm;

final class FormOptionUpdate implements Realm.Transaction {
    private final FormOption option;
    private final String key;

    private FormOptionUpdate(FormOption option, String key) {
        this.option = option;
        this.key = key;
    }

    public static Realm.Transaction create(FormOption option, String key) {
        return new FormOptionUpdate(option, key);
    }

    @Override
    public void execute(Realm realm) {
        option.setSelectedValue(key);
    }
}
