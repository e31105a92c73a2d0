/*
 * Stands in for io.realm.RealmList of the Realm database library: a list field. Unmanaged, a
 * plain list; managed, the row keys stored in a list column, read as proxy objects (or
 * DynamicRealmObjects in a migration), with unmanaged objects copied into the realm when added.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final Class<E> clazz;
    private final String className;
    private final OsList osList;
    private final BaseRealm realm;
    private final List<E> unmanaged;

    public RealmList() {
        this.clazz = null;
        this.className = null;
        this.osList = null;
        this.realm = null;
        this.unmanaged = new ArrayList<>();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        unmanaged.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.clazz = clazz;
        this.className = null;
        this.osList = osList;
        this.realm = realm;
        this.unmanaged = null;
    }

    RealmList(String className, OsList osList, BaseRealm realm) {
        this.clazz = null;
        this.className = className;
        this.osList = osList;
        this.realm = realm;
        this.unmanaged = null;
    }

    /** Whether the list is a list field of a stored object. */
    public boolean isManaged() {
        return osList != null;
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanaged.size();
        }
        realm.e();
        return (int) osList.c();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (!isManaged()) {
            return unmanaged.get(index);
        }
        realm.e();
        long rowKey = osList.getRowKey(index);
        if (clazz == null) {
            return (E) new DynamicRealmObject(realm, osList.getTargetTable().f(rowKey));
        }
        return (E) realm.get((Class<? extends RealmModel>) clazz, rowKey, false, java.util.Collections.<String>emptyList());
    }

    @Override
    public E set(int index, E element) {
        if (!isManaged()) {
            return unmanaged.set(index, element);
        }
        E old = get(index);
        osList.b(index, rowKeyOf(element));
        return old;
    }

    @Override
    public void add(int index, E element) {
        if (!isManaged()) {
            unmanaged.add(index, element);
            return;
        }
        realm.e();
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size());
        }
        osList.a(index, rowKeyOf(element));
        modCount++;
    }

    @Override
    public E remove(int index) {
        if (!isManaged()) {
            return unmanaged.remove(index);
        }
        E old = get(index);
        osList.remove(index);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanaged.clear();
            return;
        }
        realm.e();
        osList.b();
        modCount++;
    }

    /** The row key of element, copying an unmanaged element into the realm first. */
    private long rowKeyOf(E element) {
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        if (element instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) element).row().c();
        }
        RealmModel object = (RealmModel) element;
        if (!RealmObject.isManaged(object)) {
            if (!(realm instanceof Realm)) {
                throw new IllegalArgumentException("Only managed objects can be added to this list.");
            }
            object = ((Realm) realm).copyToRealm(object);
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        if (state.a() != realm) {
            throw new IllegalArgumentException("Cannot copy an object from another Realm instance.");
        }
        return state.b().c();
    }

    /** A query over the list's objects. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.e();
        List<Long> keys = new ArrayList<>();
        for (int i = 0; i < osList.c(); i++) {
            keys.add(osList.getRowKey(i));
        }
        return new RealmQuery<>(realm, clazz, osList.getTargetTable(), keys);
    }

    /** Whether the list can be used: always when unmanaged, while its realm is open and its row exists when managed. */
    public boolean isValid() {
        return !isManaged() || (!realm.isClosed() && osList.getRow().isAttached());
    }

    /** The objects sorted by a field, ascending. */
    public RealmResults<E> sort(String fieldName) {
        return where().d(fieldName);
    }

    /** The last element. */
    public E last() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    /** Deletes the list's objects from the realm, which empties the list. */
    public boolean deleteAllFromRealm() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.e();
        Table target = osList.getTargetTable();
        boolean any = osList.c() > 0;
        while (osList.c() > 0) {
            target.deleteRow(osList.getRowKey(0));
        }
        modCount++;
        return any;
    }
}
