/*
 * Accessor contract for Form's key, name and controls fields, implemented by the cn proxy.
 */
package io.realm;

import com.telvedex.sdk.model.FormControl;

public interface co {
   String realmGet$key();

   void realmSet$key(String value);

   String realmGet$name();

   void realmSet$name(String value);

   RealmList<FormControl> realmGet$controls();

   void realmSet$controls(RealmList<FormControl> value);
}
