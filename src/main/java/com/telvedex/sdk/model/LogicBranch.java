/*
 * Holds one logic branch as a Realm object: a variable name, a prompt, lists of Option and
 * ReturnOption items, and three nullable Boolean flags. The public getters and setters never touch
 * the fields directly. They go through the realmGet$ and realmSet$ methods, which a
 * RealmObjectProxy subclass can override; in this class those methods just read and write the
 * fields.
 */
package com.telvedex.sdk.model;

import io.realm.LogicBranchRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class LogicBranch extends RealmObject implements LogicBranchRealmProxyInterface {

    private String variable;

    private RealmList<Option> options;
    private RealmList<ReturnOption> returnOptions;
    private String prompt;
    /**
     * toValue, setValueWasPresent and showForAllTypes are boxed, so each can be null; the
     * hasSetValue and shouldShowForAllTypes readers treat null as false.
     */
    private Boolean toValue;
    private Boolean setValueWasPresent;
    private Boolean showForAllTypes;

    public LogicBranch() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVariable() {
        return realmGet$variable();
    }

    public void setVariable(String variable) {
        realmSet$variable(variable);
    }

    public Boolean getToValue() {
        return realmGet$toValue();
    }

    public void setToValue(Boolean toValue) {
        realmSet$toValue(toValue);
    }


    /**
     * A null argument leaves the current list untouched. Otherwise a fresh RealmList replaces it
     * and receives the items in order, so an empty argument clears the list.
     */
    public void setReturnOptions(List<ReturnOption> returnOptionsArray) {
        if (returnOptionsArray != null) {
            realmSet$returnOptions(new RealmList<>());
            for (ReturnOption o : returnOptionsArray) {
                realmGet$returnOptions().add(o);
            }
        }
    }

    public void setPrompt(String prompt) {
        realmSet$prompt(prompt);
    }

    public String getPrompt() {
        return realmGet$prompt();
    }

    public RealmList<ReturnOption> getReturnOptions() {
        return realmGet$returnOptions();
    }

    public RealmList<Option> getOptions() {
        return realmGet$options();
    }

    /**
     * Same replace rule as setReturnOptions: null is ignored, and anything else replaces the whole
     * list.
     */
    public void setOptions(List<Option> optionsArray) {
        if (optionsArray != null) {
            realmSet$options(new RealmList<>());
            for (Option o : optionsArray) {
                realmGet$options().add(o);
            }
        }
    }

    public void setValueWasPresent(Boolean presence) {
        realmSet$setValueWasPresent(presence);
    }

    /**
     * Returns true only for a stored TRUE; both null and FALSE give false, so the boxed result is
     * never null.
     */
    public Boolean hasSetValue() {
        if (realmGet$setValueWasPresent() != null && realmGet$setValueWasPresent()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Null counts as false, so a branch whose flag was never set is not shown for all types.
     */
    public boolean shouldShowForAllTypes() {
        if (realmGet$showForAllTypes() != null && realmGet$showForAllTypes()) {
            return true;
        } else {
            return false;
        }
    }

    public void setShowForAllTypes(Boolean showForAllTypes) {
        realmSet$showForAllTypes(showForAllTypes);
    }

    /**
     * These accessor overrides are the only code that reads or writes the backing fields directly.
     */
    @Override
    public RealmList<Option> realmGet$options() {
        return options;
    }

    @Override
    public String realmGet$prompt() {
        return prompt;
    }

    @Override
    public RealmList<ReturnOption> realmGet$returnOptions() {
        return returnOptions;
    }

    @Override
    public Boolean realmGet$setValueWasPresent() {
        return setValueWasPresent;
    }

    @Override
    public Boolean realmGet$showForAllTypes() {
        return showForAllTypes;
    }

    @Override
    public Boolean realmGet$toValue() {
        return toValue;
    }

    @Override
    public String realmGet$variable() {
        return variable;
    }

    @Override
    public void realmSet$options(RealmList<Option> options) {
        this.options = options;
    }

    @Override
    public void realmSet$prompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public void realmSet$returnOptions(RealmList<ReturnOption> returnOptions) {
        this.returnOptions = returnOptions;
    }

    @Override
    public void realmSet$setValueWasPresent(Boolean setValueWasPresent) {
        this.setValueWasPresent = setValueWasPresent;
    }

    @Override
    public void realmSet$showForAllTypes(Boolean showForAllTypes) {
        this.showForAllTypes = showForAllTypes;
    }

    @Override
    public void realmSet$toValue(Boolean toValue) {
        this.toValue = toValue;
    }

    @Override
    public void realmSet$variable(String variable) {
        this.variable = variable;
    }

}
