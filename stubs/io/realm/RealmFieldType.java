/*
 * Stands in for io.realm.RealmFieldType of the Realm database library: the column types a
 * property can have.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST
}
