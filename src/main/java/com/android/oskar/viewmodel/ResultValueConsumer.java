package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class ResultValueConsumer implements Consumer {
    private final android.arch.lifecycle.m target;

    private ResultValueConsumer(android.arch.lifecycle.m target) {
        this.target = target;
    }

    public static Consumer create(android.arch.lifecycle.m target) {
        return new ResultValueConsumer(target);
    }

    @Override
    public void accept(Object o) {
        target.a(o);
    }
}
