/*
 * Holds a CurrentUserRepository, a DeviceToken and an empty token live data, all set at
 * construction. The class declares no methods of its own.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.network.DeviceToken;

import javax.inject.Inject;

public class PushViewModel extends BaseViewModel {

    private final CurrentUserRepository currentUserRepository;
    private final DeviceToken deviceToken;

    private final MutableLiveData<String> tokenLiveData = new MutableLiveData<>();

    @Inject
    PushViewModel(CurrentUserRepository currentUserRepository, DeviceToken deviceToken) {
        this.currentUserRepository = currentUserRepository;
        this.deviceToken = deviceToken;
    }
}
