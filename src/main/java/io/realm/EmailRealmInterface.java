/*
 * Declares the three getter/setter pairs that EmailRealmProxy implements and that its copy, insert
 * and detach routines call.
 */
package io.realm;

public interface EmailRealmInterface {
    public Boolean realmGet$visible();
    public void realmSet$visible(Boolean value);
    public String realmGet$defaultEmailList();
    public void realmSet$defaultEmailList(String value);
    public Boolean realmGet$includeDefaultEmailOnCheckIn();
    public void realmSet$includeDefaultEmailOnCheckIn(Boolean value);
}
