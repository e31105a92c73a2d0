/*
 * Stateless function that maps a CarPhoto to its url field.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda38 implements Function {
    private static final CarRepositoryLambda38 instance = new CarRepositoryLambda38();

    private CarRepositoryLambda38() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The field is returned as stored, with no check or conversion.
        return ((CarPhoto) obj).url;
    }
}
