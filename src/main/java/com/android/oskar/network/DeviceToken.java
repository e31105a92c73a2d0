/*
 * Mutable holder for the push device token, which InstanceIdService_MembersInjector hands to
 * InstanceIdService and setDeviceToken replaces.
 */
package com.android.oskar.network;

public class DeviceToken {

  private String deviceToken;

  DeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  public String getDeviceToken() {
    return deviceToken;
  }
}
