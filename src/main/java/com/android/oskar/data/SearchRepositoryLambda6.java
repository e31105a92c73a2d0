/*
 * Wraps a SearchRepository as an RxJava Function that casts each incoming value to SearchOptions
 * and returns whatever searchCars yields for it, so a stream of options maps onto car queries.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class SearchRepositoryLambda6 implements Function {
    private final SearchRepository repository;

    private SearchRepositoryLambda6(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public static Function lambdaFactory$(SearchRepository searchRepository) {
        return new SearchRepositoryLambda6(searchRepository);
    }

    public Object apply(Object obj) {
        return this.repository.searchCars((SearchOptions) obj);
    }
}
