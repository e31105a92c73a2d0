/*
 * An RxJava Function that binds a SearchRepository and the SearchOptions when it is created, then
 * hands each emitted value, together with both, to SearchRepository.searchPlacesAfterCars.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class SearchRepositoryLambda7 implements Function {
    private final SearchRepository repository;
    private final SearchOptions options;

    private SearchRepositoryLambda7(SearchRepository searchRepository, SearchOptions options) {
        this.repository = searchRepository;
        this.options = options;
    }

    /**
     * A new instance is made on each call because it carries the repository and the options.
     */
    public static Function lambdaFactory$(SearchRepository searchRepository, SearchOptions options) {
        return new SearchRepositoryLambda7(searchRepository, options);
    }

    public Object apply(Object obj) throws Exception {
        return SearchRepository.searchPlacesAfterCars(this.repository, this.options, obj);
    }
}
