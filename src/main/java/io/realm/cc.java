/*
 * Declares the getter and setter pairs for the four CDWData string properties, which cb implements
 * and its static copy code calls.
 */
package io.realm;

public interface cc {
    public String realmGet$acceptText();
    public void realmSet$acceptText(String value);
    public String realmGet$declineText();
    public void realmSet$declineText(String value);
    public String realmGet$resultAcceptText();
    public void realmSet$resultAcceptText(String value);
    public String realmGet$resultDeclineText();
    public void realmSet$resultDeclineText(String value);
}
