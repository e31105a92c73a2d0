/*
 * Callable that fetches the VinYear list from a SearchRepository through getVinYears only when
 * call runs, so a caller can defer the lookup and choose the thread that performs it.
 */
package com.android.oskar.data;

import java.util.List;
import java.util.concurrent.Callable;

final class SearchRepositoryLambda8 implements Callable<List<VinYear>> {
    private final SearchRepository repository;

    private SearchRepositoryLambda8(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public static Callable<List<VinYear>> lambdaFactory$(SearchRepository searchRepository) {
        return new SearchRepositoryLambda8(searchRepository);
    }

    public List<VinYear> call() {
        return this.repository.getVinYears();
    }
}
