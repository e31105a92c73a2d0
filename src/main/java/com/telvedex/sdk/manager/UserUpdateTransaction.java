/*
 * Inserts a User into Realm through the realm captured at creation, not the one Realm passes to
 * execute, so both should be the same instance inside a write transaction.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.User;

import io.realm.Realm;

final class UserUpdateTransaction implements Realm.Transaction {

    private final Realm realm;
    private final User user;

    private UserUpdateTransaction(final Realm realm, final User user) {
        this.realm = realm;
        this.user = user;
    }

    public static Realm.Transaction create(final Realm realm, final User user) {
        return new UserUpdateTransaction(realm, user);
    }

    @Override
    public void execute(final Realm realm) {
        this.realm.insert(user);
    }
};
