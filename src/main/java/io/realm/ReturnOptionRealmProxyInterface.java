/*
 * Accessors shared by the ReturnOption proxy and objects it copies.
 */
package io.realm;

public interface ReturnOptionRealmProxyInterface {
  public String realmGet$label();
  public void realmSet$label(String value);
  public Boolean realmGet$value();
  public void realmSet$value(Boolean value);
}
