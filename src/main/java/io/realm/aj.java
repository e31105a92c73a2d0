/*
 * Accessor contract that the copy helpers use to read and write title and rank.
 */
package io.realm;

public interface aj {
    public String realmGet$title();
    public void realmSet$title(String value);
    public Integer realmGet$rank();
    public void realmSet$rank(Integer value);
}
