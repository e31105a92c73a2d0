/*
 * Pushes each CurrentUser received as an RxJava Consumer into the postValue method of the MutableLiveData instance
 * captured by create, unchanged.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Consumer;

final class CurrentUserUpdateConsumer implements Consumer<CurrentUser> {
    private final MutableLiveData liveData;

    private CurrentUserUpdateConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    /**
     * This factory is the only entry point, since the constructor is private.
     */
    public static Consumer<CurrentUser> create(MutableLiveData liveData) {
        return new CurrentUserUpdateConsumer(liveData);
    }

    @Override
    public void accept(CurrentUser currentUser) {
        liveData.postValue(currentUser);
    }
}
