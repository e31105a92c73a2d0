/*
 * Getter and setter pairs for title and severityRank, used for copying.
 */
package io.realm;

public interface ax {
    public String realmGet$title();
    public void realmSet$title(String value);
    public Integer realmGet$severityRank();
    public void realmSet$severityRank(Integer value);
}
