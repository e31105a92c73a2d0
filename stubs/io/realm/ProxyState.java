/*
 * Stands in for io.realm.ProxyState of the Realm database library: what ties a generated proxy
 * to its realm and row, and whether it is still being built.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private final E model;
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm a() {
        return realm;
    }

    public Row b() {
        return row;
    }

    /** Whether values the model's constructor sets are written to the row. */
    public boolean c() {
        return acceptDefaultValue;
    }

    /** The fields whose defaults the constructor must not write. */
    public List<String> d() {
        return excludeFields;
    }

    public boolean f() {
        return underConstruction;
    }

    public void g() {
        underConstruction = false;
        excludeFields = null;
    }

    public void a(BaseRealm realm) {
        this.realm = realm;
    }

    public void a(Row row) {
        this.row = row;
    }

    public void a(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void a(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /** Checks that value is a live object of this proxy's realm, so that it can be linked. */
    public void a(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().a() != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}
