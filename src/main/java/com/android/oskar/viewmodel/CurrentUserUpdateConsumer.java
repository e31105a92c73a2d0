/*
 * Pushes each CurrentUser received as an RxJava Consumer into the a method of the m instance
 * captured by create, unchanged.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Consumer;

final class CurrentUserUpdateConsumer implements Consumer<CurrentUser> {
    private final m liveData;

    private CurrentUserUpdateConsumer(m liveData) {
        this.liveData = liveData;
    }

    /**
     * This factory is the only entry point, since the constructor is private.
     */
    public static Consumer<CurrentUser> create(m liveData) {
        return new CurrentUserUpdateConsumer(liveData);
    }

    @Override
    public void accept(CurrentUser currentUser) {
        liveData.a(currentUser);
    }
}
