/*
 * Adapts a SearchDAO into an RxJava Consumer: each emitted value is cast to SearchOptions and
 * stored through insertSearchOptions, and any other type fails with ClassCastException.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class SearchRepositoryLambda3 implements Consumer {
    private final SearchDAO dao;

    private SearchRepositoryLambda3(SearchDAO searchDAO) {
        this.dao = searchDAO;
    }

    public static Consumer lambdaFactory$(SearchDAO searchDAO) {
        return new SearchRepositoryLambda3(searchDAO);
    }

    public void accept(Object obj) {
        this.dao.insertSearchOptions((SearchOptions) obj);
    }
}
