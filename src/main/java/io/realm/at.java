/*
 * Declares the getter and setter pair for a nullable Double named value.
 */
package io.realm;

public interface at {

    Double realmGet$value();

    void realmSet$value(Double value);
}
