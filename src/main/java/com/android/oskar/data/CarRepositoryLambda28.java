/*
 * Stateless consumer that accepts any item and does nothing with it.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda28 implements Consumer {
    /**
     * One instance is shared, as there is no state to keep apart.
     */
    private static final CarRepositoryLambda28 instance = new CarRepositoryLambda28();

    private CarRepositoryLambda28() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // ignore
    }
}
