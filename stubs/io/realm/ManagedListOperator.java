/*
 * Stands in for io.realm.ManagedListOperator of the Realm database library: reads and writes the
 * elements of a list of plain values held in an OsList; one subclass a value type.
 */
package io.realm;

import io.realm.internal.OsList;

abstract class ManagedListOperator<T> {
    final BaseRealm a;
    final OsList b;
    final Class<T> c;

    ManagedListOperator(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.a = realm;
        this.b = osList;
        this.c = clazz;
    }

    /** Whether elements are stored objects. */
    public abstract boolean a();

    public abstract Object b(int index);

    /** Checks that value may go into the list. */
    protected abstract void a(Object value);

    /** Appends value. */
    public abstract void b(Object value);

    /** Inserts value at index. */
    public abstract void a(int index, Object value);

    /** Replaces the element at index. */
    protected abstract void b(int index, Object value);
}
