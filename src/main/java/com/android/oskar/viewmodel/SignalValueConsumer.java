package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class SignalValueConsumer implements Consumer {
    private final android.arch.lifecycle.m target;

    private SignalValueConsumer(android.arch.lifecycle.m target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.m target) {
        return new SignalValueConsumer(target);
    }

    @Override
    public void accept(Object o) {
        target.a(o);
    }
}
