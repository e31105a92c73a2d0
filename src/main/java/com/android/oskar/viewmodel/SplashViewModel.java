/*
 * View model that receives a CurrentUserRepository through Dagger constructor injection and owns a
 * MutableLiveData for an integer status code.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CurrentUserRepository;

import javax.inject.Inject;

public class SplashViewModel extends BaseViewModel {

    private final CurrentUserRepository userRepository;
    private final android.arch.lifecycle.MutableLiveData<Integer> statusCode = new android.arch.lifecycle.MutableLiveData<>();

    /**
     * The constructor is package-private, so instances come from injection or from code in this
     * package.
     */
    @Inject
    SplashViewModel(final CurrentUserRepository repository) {
        this.userRepository = repository;
    }

}
