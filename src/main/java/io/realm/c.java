/*
 * Adapts the list operator n to Boolean elements of an OsList. Element reads cast the value from
 * b.f to Boolean, and element writes unbox the Boolean to a primitive boolean before passing it
 * on.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operator for {@link Boolean} values.
 */
final class c extends ManagedListOperator {
    c(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public boolean a() { return false; }

    @Override
    public Object b(int index) {
        return a(index);
    }

    public Boolean a(int index) {
        return (Boolean) b.f(index);
    }

    @Override
    protected void a(Object value) {
        // Null passes this check, while any other non-Boolean value, such as an Integer 1, raises
        // an IllegalArgumentException naming both class names.
        if (value != null && !(value instanceof Boolean)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    Boolean.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public void b(Object value) {
        b.a(((Boolean) value).booleanValue());
    }

    @Override
    public void a(int index, Object value) {
        b.a(index, ((Boolean) value).booleanValue());
    }

    @Override
    protected void b(int index, Object value) {
        b.b(index, ((Boolean) value).booleanValue());
    }
}
