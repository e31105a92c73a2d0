/*
 * Stateless RxJava Function that turns a VinYear list into strings via VinYear.toStringList;
 * because it keeps no fields, lambdaFactory$ hands back one shared instance.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

import java.util.List;

final class SearchRepositoryLambda9 implements Function<List<VinYear>, List<String>> {
    private static final SearchRepositoryLambda9 instance = new SearchRepositoryLambda9();

    private SearchRepositoryLambda9() {
    }

    public static Function<List<VinYear>, List<String>> lambdaFactory$() {
        return instance;
    }

    public List<String> apply(List<VinYear> obj) {
        return VinYear.toStringList(obj);
    }
}
