/*
 * Deletes the given User object from Realm when this write transaction runs; nothing is saved.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.User;

import io.realm.Realm;

final class UserSaveTransaction implements Realm.Transaction {

    private final User user;

    private UserSaveTransaction(final User user) {
        this.user = user;
    }

    public static Realm.Transaction create(final User user) {
        return new UserSaveTransaction(user);
    }

    @Override
    public void execute(final Realm realm) {
        user.deleteFromRealm();
    }
};
