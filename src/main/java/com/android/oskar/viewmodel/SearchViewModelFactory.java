/*
 * Dagger factory that builds a search view model from a single search repository provider.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> searchRepository;

  public SearchViewModelFactory(Provider<SearchRepository> searchRepository) {
    this.searchRepository = searchRepository;
  }

  @Override
  public SearchViewModel get() {
    return createViewModel();
  }

  /**
   * Fetches the repository from its provider on each call and returns a new view model every time.
   */
  public SearchViewModel createViewModel() {
    return new SearchViewModel(searchRepository.get());
  }

  /**
   * Static entry point that stores the provider without resolving it.
   */
  public static Factory<SearchViewModel> create(Provider<SearchRepository> searchRepository) {
    return new SearchViewModelFactory(searchRepository);
  }
}
