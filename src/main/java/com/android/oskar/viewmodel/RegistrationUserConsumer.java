/*
 * Forwards each RegistrationUser emitted to this RxJava Consumer into the m instance given at
 * creation, by calling its a method with that value.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import com.android.oskar.data.RegistrationUser;

import io.reactivex.functions.Consumer;

final class RegistrationUserConsumer implements Consumer<RegistrationUser> {
    private final m liveData;


    private RegistrationUserConsumer(m liveData) {
        this.liveData = liveData;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static Consumer<RegistrationUser> create(m liveData) {
        return new RegistrationUserConsumer(liveData);
    }

    @Override
    public void accept(RegistrationUser registrationUser) {
        liveData.a(registrationUser);
    }
}
