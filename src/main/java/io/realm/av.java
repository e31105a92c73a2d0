/*
 * Declares the getter and setter pair for a nullable String named string.
 */
package io.realm;

public interface av {

    String realmGet$string();

    void realmSet$string(String value);
}
