/*
 * Declares getter and setter pairs for six properties: four Strings, plus fileSize as a long and
 * errorCount as an int, both primitives and so never null.
 */
package io.realm;

public interface bm {
    public String realmGet$transactionId();
    public void realmSet$transactionId(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$contentType();
    public void realmSet$contentType(String value);
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
    public String realmGet$uploadUrl();
    public void realmSet$uploadUrl(String value);
    public int realmGet$errorCount();
    public void realmSet$errorCount(int value);
}
