package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class ObservableUnwrapper2 implements Function<Observable<Tuple<Throwable, Integer>>, ObservableSource<?>> {
    private static final Function<Observable<Tuple<Throwable, Integer>>, ObservableSource<?>> INSTANCE = new ObservableUnwrapper2();

    private ObservableUnwrapper2() {
        // No instances.
    }

    public static Function<Observable<Tuple<Throwable, Integer>>, ObservableSource<?>> get() {
        return INSTANCE;
    }

    @Override
    public ObservableSource<?> apply(Observable<Tuple<Throwable, Integer>> t) throws Exception {
        return TemplateRepository.lambda$null$1(t);
    }
}
