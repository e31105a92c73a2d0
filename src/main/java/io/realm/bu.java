/*
 * Getters and setters for keyword and threshold, which bt implements and copies through.
 */
package io.realm;

public interface bu {
    public String realmGet$keyword();
    public void realmSet$keyword(String value);
    public String realmGet$threshold();
    public void realmSet$threshold(String value);
}
