/*
 * Stores a Realm form made of a key, a name and an ordered list of FormControl rows. Public
 * accessors delegate to the realmGet$ and realmSet$ methods so that a managed proxy can intercept
 * them.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.co;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Form extends RealmObject implements co {
    private String key;
    private String name;
    private RealmList<FormControl> controls;

    public Form() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setKey(String key) { realmSet$key(key); }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) { realmSet$name(name); }

    public RealmList<FormControl> getControls() {
        return realmGet$controls();
    }

    /**
     * Installs a fresh list first, then adds through realmGet$controls(), so elements land in
     * whatever list the accessor returns; null input leaves an empty list, and [a, a] adds a
     * twice, in order.
     */
    public void setControls(List<FormControl> controls) {
        RealmList<FormControl> realmList = new RealmList<>();
        realmSet$controls(realmList);
        if(controls != null) {
            for(FormControl formControl : controls) {
                realmGet$controls().add(formControl);
            }
        }
    }

    @Override
    public RealmList realmGet$controls() { return controls; }

    @Override
    public String realmGet$key() { return key; }

    @Override
    public String realmGet$name() { return name; }

    @Override
    public void realmSet$controls(RealmList controls) { this.controls = controls; }

    @Override
    public void realmSet$key(String key) { this.key = key; }

    @Override
    public void realmSet$name(String name) { this.name = name; }
}
