/*
 * A stateless RxJava Function, shared as one instance, that turns a SearchOptions into
 * SearchRepository's saved result; input of any other type fails the cast with ClassCastException.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class SearchRepositoryLambda4 implements Function {
    private static final SearchRepositoryLambda4 instance = new SearchRepositoryLambda4();

    private SearchRepositoryLambda4() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) throws Exception {
        return SearchRepository.toSavedResult((SearchOptions) obj);
    }
}
