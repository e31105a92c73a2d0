/*
 * Wraps a SearchRepository as an RxJava Function that casts each incoming value to SearchOptions
 * and returns whatever startSearch yields for it, so a stream of options maps onto search calls.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class SearchRepositoryLambda5 implements Function {
    private final SearchRepository repository;

    private SearchRepositoryLambda5(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public static Function lambdaFactory$(SearchRepository searchRepository) {
        return new SearchRepositoryLambda5(searchRepository);
    }

    public Object apply(Object obj) {
        return this.repository.startSearch((SearchOptions) obj);
    }
}
