/*
 * Stores a Realm record of three email settings: a visible flag, a default email list string and a
 * flag for adding the default email on check-in. The public getters and setters go through the
 * realmGet$ and realmSet$ methods, so a managed proxy that overrides them sees every read and
 * write.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.EmailRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class Email extends RealmObject implements EmailRealmInterface {

  private Boolean visible;
  private String defaultEmailList;
  private Boolean includeDefaultEmailOnCheckIn;

  public Email() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Returns the stored Boolean wrapper, which is null if never set, so unboxing it directly would
   * throw.
   */
  public Boolean isVisible() {
    return realmGet$visible();
  }

  public void setVisible(Boolean visible) {
    realmSet$visible(visible);
  }

  public String getDefaultEmailList() {
    return realmGet$defaultEmailList();
  }

  public void setDefaultEmailList(String defaultEmailList) {
    realmSet$defaultEmailList(defaultEmailList);
  }

  public boolean includeDefaultEmailOnCheckIn() {
    // Null counts as false: the null check short-circuits before the second call unboxes the
    // value, so no NullPointerException occurs.
    return realmGet$includeDefaultEmailOnCheckIn() != null && realmGet$includeDefaultEmailOnCheckIn();
  }

  public void setIncludeDefaultEmailOnCheckIn(Boolean includeDefaultEmailOnCheckIn) {
    realmSet$includeDefaultEmailOnCheckIn(includeDefaultEmailOnCheckIn);
  }

  @Override public String realmGet$defaultEmailList() {
    return defaultEmailList;
  }

  @Override public void realmSet$defaultEmailList(String value) {
    defaultEmailList = value;
  }

  @Override public Boolean realmGet$includeDefaultEmailOnCheckIn() {
    return includeDefaultEmailOnCheckIn;
  }

  @Override public void realmSet$includeDefaultEmailOnCheckIn(Boolean value) {
    includeDefaultEmailOnCheckIn = value;
  }

  @Override public Boolean realmGet$visible() {
    return visible;
  }

  @Override public void realmSet$visible(Boolean value) {
    visible = value;
  }
}
