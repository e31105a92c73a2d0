package com.android.oskar.data;

import logging.core.Logger;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda27 implements Consumer {
    private static final CarRepositoryLambda27 instance = new CarRepositoryLambda27();

    private CarRepositoryLambda27() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        Logger.log((Throwable) obj);
    }
}
