/*
 * Declares the deviceId getter and setter that cd implements.
 */
package io.realm;

public interface ce {
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
}
