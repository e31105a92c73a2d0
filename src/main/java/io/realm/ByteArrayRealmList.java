/*
 * Serves managed lists of byte[] values: a(Object) rejects values of other types, and the get,
 * set, insert and append methods cast each value to byte[] and forward it to the inherited b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operator for managed lists of byte[] values.
 */
final class ByteArrayRealmList extends ManagedListOperator<byte[]> {

    @Override
    public boolean a() {
        return false;
    }

    @Override
    protected void a(Object value) {
        // Null passes, and any other value that is not a byte[] throws. For example, a String
        // gives "Unacceptable value type. Acceptable: byte[], actual: java.lang.String ."
        if (value != null && !(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "byte[]", value.getClass().getName()));
        }
    }

    public byte[] get(int index) {
        return (byte[]) b.f(index);
    }

    @Override
    public Object b(int index) {
        return get(index);
    }

    @Override
    protected void b(int index, Object value) {
        b.b(index, (byte[]) value);
    }

    @Override
    public void a(int index, Object value) {
        b.a(index, (byte[]) value);
    }

    @Override
    public void b(Object value) {
        b.a((byte[]) value);
    }

    ByteArrayRealmList(BaseRealm realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }
}
