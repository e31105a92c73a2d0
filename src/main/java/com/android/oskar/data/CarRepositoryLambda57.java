package com.android.oskar.data;

import logging.util.Logger2;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda57 implements Consumer {
    private static final CarRepositoryLambda57 instance = new CarRepositoryLambda57();

    private CarRepositoryLambda57() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        Logger2.log((Throwable) obj);
    }
}
