/*
 * Declares the get and set pair for vin and for recalls, which the proxy implements and its static
 * copy methods call through casts.
 */
package io.realm;

import com.telvedex.sdk.model.Recall;

/**
 * Field accessors of RecallResult shared by the model and its proxy.
 */
public interface RecallResultRealmAccessors {

    String realmGet$vin();
    void realmSet$vin(String value);
    RealmList<Recall> realmGet$recalls();
    void realmSet$recalls(RealmList<Recall> value);
}
