/*
 * Passes each CurrentUser received as an RxJava Consumer straight to the a method of the m
 * instance supplied through create.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Consumer;

final class CurrentUserConsumer implements Consumer<CurrentUser> {

    private final m liveData;

    private CurrentUserConsumer(m liveData) {
        this.liveData = liveData;
    }

    public static Consumer<CurrentUser> create(m liveData) {
        return new CurrentUserConsumer(liveData);
    }

    @Override
    public void accept(CurrentUser currentUser) {
        // The value reaches a unchanged, with no filtering or mapping.
        liveData.a(currentUser);
    }
}
