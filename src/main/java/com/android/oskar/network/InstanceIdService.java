package com.android.oskar.network;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

// Keeps the push token that login and registration send up to date.
public class InstanceIdService extends FirebaseInstanceIdService {

  @Inject DeviceToken deviceToken;

  @Override
  public void onCreate() {
    AndroidInjection.inject(this);
    super.onCreate();
  }

  @Override
  public void onTokenRefresh() {
    deviceToken.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
  }
}
