/*
 * Passes each CurrentUser received as an RxJava Consumer straight to the postValue method of the MutableLiveData
 * instance supplied through create.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Consumer;

final class CurrentUserConsumer implements Consumer<CurrentUser> {

    private final MutableLiveData liveData;

    private CurrentUserConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer<CurrentUser> create(MutableLiveData liveData) {
        return new CurrentUserConsumer(liveData);
    }

    @Override
    public void accept(CurrentUser currentUser) {
        // The value reaches postValue unchanged, with no filtering or mapping.
        liveData.postValue(currentUser);
    }
}
