/*
 * Forwards each RegistrationUser emitted to this RxJava Consumer into the MutableLiveData instance given at
 * creation, by calling its postValue method with that value.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.RegistrationUser;

import io.reactivex.functions.Consumer;

final class RegistrationUserConsumer implements Consumer<RegistrationUser> {
    private final MutableLiveData liveData;


    private RegistrationUserConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static Consumer<RegistrationUser> create(MutableLiveData liveData) {
        return new RegistrationUserConsumer(liveData);
    }

    @Override
    public void accept(RegistrationUser registrationUser) {
        liveData.postValue(registrationUser);
    }
}
