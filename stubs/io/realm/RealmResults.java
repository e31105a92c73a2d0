/*
 * Stands in for io.realm.RealmResults of the Realm database library: the objects a query found,
 * skipping any deleted since.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> keys;

    RealmResults(BaseRealm realm, Class<E> clazz, Table table, List<Long> keys) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.keys = keys;
    }

    private List<Long> live() {
        realm.e();
        List<Long> live = new ArrayList<>();
        for (Long key : keys) {
            if (table.hasRow(key)) {
                live.add(key);
            }
        }
        return live;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) realm.get((Class<? extends RealmModel>) clazz, live().get(index));
    }

    @Override
    public int size() {
        return live().size();
    }

    /** The first object, or null when there is none. */
    public E first() {
        return isEmpty() ? null : get(0);
    }

    /** A query over the found objects. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, table, live());
    }

    /** Deletes the found objects from the realm. */
    public boolean deleteAllFromRealm() {
        List<Long> live = live();
        for (Long key : live) {
            table.deleteRow(key);
        }
        modCount++;
        return !live.isEmpty();
    }
}
