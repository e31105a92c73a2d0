/*
 * Hands each CurrentUser emitted to this RxJava Consumer to the postValue method of the MutableLiveData instance
 * supplied at create, with no other work.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Consumer;

final class CurrentUserSaveConsumer implements Consumer<CurrentUser> {
    private final MutableLiveData liveData;

    private CurrentUserSaveConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer<CurrentUser> create(MutableLiveData liveData) {
        return new CurrentUserSaveConsumer(liveData);
    }

    @Override
    public void accept(CurrentUser currentUser) {
        liveData.postValue(currentUser);
    }
}
