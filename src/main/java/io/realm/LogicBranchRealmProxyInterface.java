/*
 * Declares the realmGet$/realmSet$ pair of each stored field of a LogicBranch, which the model and its
 * proxy cv implement.
 */
package io.realm;

public interface LogicBranchRealmProxyInterface {
    public String realmGet$variable();
    public void realmSet$variable(String value);
    public Boolean realmGet$toValue();
    public void realmSet$toValue(Boolean value);
    public Boolean realmGet$setValueWasPresent();
    public void realmSet$setValueWasPresent(Boolean value);
    public Boolean realmGet$showForAllTypes();
    public void realmSet$showForAllTypes(Boolean value);
    public String realmGet$prompt();
    public void realmSet$prompt(String value);
    public RealmList<com.telvedex.sdk.model.ReturnOption> realmGet$returnOptions();
    public void realmSet$returnOptions(RealmList<com.telvedex.sdk.model.ReturnOption> value);
    public RealmList<com.telvedex.sdk.model.Option> realmGet$options();
    public void realmSet$options(RealmList<com.telvedex.sdk.model.Option> value);
}
