package com.android.oskar.data;

import io.reactivex.functions.Function;

import java.util.List;

final class SearchRepositoryLambda9 implements Function {
    private static final SearchRepositoryLambda9 instance = new SearchRepositoryLambda9();

    private SearchRepositoryLambda9() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return VinYear.toStringList((List) obj);
    }
}
