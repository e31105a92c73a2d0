package com.telvedex.sdk.manager;

import io.reactivex.functions.BiFunction;

final class ThrowableCountCombiner implements BiFunction<Throwable, Integer, Tuple<Throwable, Integer>> {
    private static final BiFunction<Throwable, Integer, Tuple<Throwable, Integer>> INSTANCE = new ThrowableCountCombiner();

    private ThrowableCountCombiner() {
        // No instances.
    }

    public static BiFunction<Throwable, Integer, Tuple<Throwable, Integer>> get() {
        return INSTANCE;
    }

    @Override
    public Tuple<Throwable, Integer> apply(Throwable e, Integer attempts) throws Exception {
        return TemplateRepository.lambda$combineThrowableWithRetryCount$0(e, attempts);
    }
}
