/*
 * Stands in for io.realm.RealmModel of the Realm database library: the mark of a class that is
 * stored in a Realm.
 */
package io.realm;

public interface RealmModel {
}
