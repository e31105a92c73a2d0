package com.android.oskar.data;

import java.util.concurrent.Callable;

final class SearchRepositoryLambda8 implements Callable {
    private final SearchRepository repository;

    private SearchRepositoryLambda8(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }

    public static Callable lambdaFactory$(SearchRepository searchRepository) {
        return new SearchRepositoryLambda8(searchRepository);
    }

    public Object call() {
        return this.repository.getVinYears();
    }
}
