/*
 * Abstract data access for the stored current user and Push records, offering the user as
 * LiveData, as a direct value or as an RxJava Single.
 */
package com.android.oskar.data;

import android.arch.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

abstract class CurrentUserDAO {
    abstract LiveData<CurrentUser> getCurrentUserLiveData();

    abstract CurrentUser getCurrentUserDirectly();

    abstract Single<CurrentUser> getCurrentUser();

    abstract void insertPush(Push... push);

    abstract LiveData<List<Push>> getAllPush();

    // Replaces any stored user with the given one
    void insertAndRemovePrevious(CurrentUser newUser) {
        // Removing first means the insert does not add the new user alongside an older stored one.
        removeCurrentUser();
        insertCurrentUser(newUser);
    }

    abstract void removeCurrentUser();

    abstract void insertCurrentUser(CurrentUser user);

    abstract void updateCurrentUser(CurrentUser user);
}
