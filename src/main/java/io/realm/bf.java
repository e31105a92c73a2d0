/*
 * Declares a getter and setter for each TabBarItem property. be implements it, and be's copy
 * methods cast objects to it to move values field by field.
 */
package io.realm;

public interface bf {
    public Integer realmGet$serverId();
    public void realmSet$serverId(Integer value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$leaveAction();
    public void realmSet$leaveAction(String value);
    public int realmGet$imageId();
    public void realmSet$imageId(int value);
}
