/*
 * Hands each CurrentUser emitted to this RxJava Consumer to the a method of the m instance
 * supplied at create, with no other work.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.m;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Consumer;

final class CurrentUserSaveConsumer implements Consumer<CurrentUser> {
    private final m liveData;

    private CurrentUserSaveConsumer(m liveData) {
        this.liveData = liveData;
    }

    public static Consumer<CurrentUser> create(m liveData) {
        return new CurrentUserSaveConsumer(liveData);
    }

    @Override
    public void accept(CurrentUser currentUser) {
        liveData.a(currentUser);
    }
}
