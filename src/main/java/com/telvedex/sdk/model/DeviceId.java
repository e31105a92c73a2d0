/*
 * Realm-persisted wrapper around a single device identifier string, readable through getDeviceId
 * and set only through the constructor or realmSet$deviceId.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.ce;
import io.realm.internal.RealmObjectProxy;

public class DeviceId extends RealmObject implements ce {

    String deviceId;

    public DeviceId() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Context injection runs before realmSet$deviceId, so a proxy instance writes the value
     * through its managed accessor.
     */
    public DeviceId(String deviceId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceId(deviceId);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
