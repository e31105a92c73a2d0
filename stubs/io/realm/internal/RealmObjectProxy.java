/*
 * Stands in for io.realm.internal.RealmObjectProxy of the Realm database library: what every
 * generated proxy of a stored class offers, and the cache entry of detached copies.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    /** Binds the proxy to the realm, row and column indexes of the current object context. */
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    final class CacheData<E extends RealmModel> {
        /** The smallest depth the copy was made at. */
        public int a;
        /** The detached copy. */
        public final E b;

        public CacheData(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
