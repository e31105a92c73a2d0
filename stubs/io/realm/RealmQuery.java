/*
 * Stands in for io.realm.RealmQuery of the Realm database library: conditions on the objects of a
 * class (or of a list), joined by "and" and split into alternatives by or(); field names may
 * follow object links ("logicBranch.variable").
 */
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> baseKeys;
    private final List<List<Predicate<Long>>> alternatives = new ArrayList<>();

    RealmQuery(BaseRealm realm, Class<E> clazz, Table table, List<Long> baseKeys) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.baseKeys = baseKeys;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        // Only the field path is checked when a condition is added; Realm throws when the value's
        // type does not match the field's type, but here a mismatched value just matches nothing.
        resolve(fieldName, null);
        alternatives.get(alternatives.size() - 1).add(key -> test.test(resolve(fieldName, key)));
        return this;
    }

    /** The value of a field (a path of object fields) of the row key; with a null key only checks the path. */
    private Object resolve(String fieldName, Long key) {
        Table current = table;
        Long currentKey = key;
        String[] parts = fieldName.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            long column = current.getColumnIndex(parts[i]);
            if (column < 0) {
                throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' not found in class '"
                        + current.getName() + "'.");
            }
            if (i == parts.length - 1) {
                return currentKey == null ? null : current.f(currentKey).getValue(column);
            }
            // In this stub a path may pass only through single-object links; Realm also lets a
            // query path run through a list field, matching when any linked object does.
            if (current.getColumnType(column) != RealmFieldType.OBJECT) {
                throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' in class '"
                        + current.getName() + "' is not an object link.");
            }
            Table next = current.getStore().getTable(current.getLinkTarget(column));
            if (currentKey != null) {
                currentKey = (Long) current.f(currentKey).getValue(column);
                if (currentKey == null || !next.hasRow(currentKey)) {
                    return null;
                }
            }
            current = next;
        }
        return null;
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> Objects.equals(v, normalize(value)));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, Objects::nonNull);
    }

    /** The field holds a string (or list) with something in it. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        // An empty byte array counts as not empty here, while Realm's isNotEmpty treats an empty
        // binary field as empty.
        return where(fieldName, v -> v != null && !(v instanceof String && ((String) v).isEmpty())
                && !(v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> beginsWith(String fieldName, String prefix) {
        return where(fieldName, v -> v instanceof String && ((String) v).startsWith(prefix));
    }

    /** The conditions that follow form another alternative. */
    public RealmQuery<E> or() {
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<>());
        return this;
    }

    private List<Long> matches() {
        realm.e();
        if (alternatives.size() > 1 && alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
        List<Long> found = new ArrayList<>();
        for (Long key : baseKeys != null ? baseKeys : table.getRowKeys()) {
            if (!table.hasRow(key)) {
                continue;
            }
            for (List<Predicate<Long>> conditions : alternatives) {
                if (conditions.stream().allMatch(c -> c.test(key))) {
                    found.add(key);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * The matching keys are fixed here: unlike Realm's live results, objects that come to match
     * later are never added, and only rows deleted since drop out.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, table, matches());
    }

    /** The first match, or null. */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Long> found = matches();
        return found.isEmpty() ? null : (E) realm.get((Class<? extends RealmModel>) clazz, found.get(0));
    }

    /** findAllSorted by a field, ascending, nulls first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> d(String fieldName) {
        resolve(fieldName, null);
        List<Long> found = matches();
        found.sort(Comparator.comparing(key -> (Comparable) resolve(fieldName, key),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return new RealmResults<>(realm, clazz, table, found);
    }
}
