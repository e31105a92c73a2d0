/*
 * Obtains a device identifier once, on a new background thread started by the constructor, and
 * exposes it through a volatile field.
 */
package com.android.oskar.network;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.schedulers.Schedulers;

class DeviceId {

  /**
   * Volatile so that the value written by the background thread is visible to callers of
   * getDeviceId.
   */
  private volatile String deviceId;

  @SuppressLint("HardwareIds") DeviceId(Context context) {
    // Prefers the advertising id and falls back to ANDROID_ID
    Schedulers.newThread().scheduleDirect(() -> {
      // The advertising id call blocks, which is why the lookup runs off the constructing thread.
      try {
        deviceId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
      } catch (Exception ex) {
        Timber.e(ex, "Failed to get advertising client id");
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      }
    });
  }

  /**
   * Returns null until the background lookup has finished, so early callers can get no id.
   */
  String getDeviceId() {
    return this.deviceId;
  }
}
