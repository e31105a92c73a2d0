/*
 * Stands in for the part of the Realm library's build step (its bytecode transformer) that lets
 * plain model classes work as stored objects: copies objects into and out of a realm field by
 * field, reading an unmanaged object's fields and a managed one through its proxy's
 * realmGet$/realmSet$ accessors. A managed proxy of a model whose own getters and setters use its
 * fields (not the accessors) gets those fields filled from its row when it is handed out, and
 * the fields changed since are written back to the row when its realm commits a transaction.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmObjectCopier {
    private static final int MAX_FILL_DEPTH = 32;
    private static final ThreadLocal<int[]> FILL_DEPTH = ThreadLocal.withInitial(() -> new int[1]);

    /** One stored field of a model class. */
    static final class Property {
        final String name;
        final RealmFieldType type;
        final Field field;
        final Method getter;
        final Method setter;

        Property(String name, RealmFieldType type, Field field, Method getter, Method setter) {
            this.name = name;
            this.type = type;
            this.field = field;
            this.getter = getter;
            this.setter = setter;
        }
    }

    /** A managed object whose fields mirror its row, and the values they were given. */
    static final class Filled {
        final BaseRealm realm;
        final WeakReference<RealmModel> object;
        final List<Property> properties;
        final Object[] values;

        Filled(BaseRealm realm, RealmModel object, List<Property> properties, Object[] values) {
            this.realm = realm;
            this.object = new WeakReference<>(object);
            this.properties = properties;
            this.values = values;
        }
    }

    private RealmObjectCopier() {
    }

    static List<Property> properties(RealmProxyMediator.Entry entry) {
        List<Property> properties = new ArrayList<>();
        Class<?> proxy = entry.constructor.getDeclaringClass();
        for (int i = 0; i < entry.schema.size(); i++) {
            String name = entry.schema.getName(i);
            Method getter = null;
            Method setter = null;
            for (Method m : proxy.getMethods()) {
                if (m.getName().equals("realmGet$" + name) && m.getParameterCount() == 0
                        && m.getDeclaringClass() == proxy) {
                    getter = m;
                } else if (m.getName().equals("realmSet$" + name) && m.getParameterCount() == 1
                        && m.getDeclaringClass() == proxy) {
                    setter = m;
                }
            }
            if (getter == null || setter == null) {
                throw new IllegalStateException(proxy.getName() + " has no accessors for '" + name + "'.");
            }
            getter.setAccessible(true);
            setter.setAccessible(true);
            properties.add(new Property(name, entry.schema.getType(i), field(entry.model, name), getter, setter));
        }
        return properties;
    }

    private static Field field(Class<?> model, String name) {
        for (Class<?> c = model; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    // ---- reading and writing one field

    private static Object read(RealmModel object, Property property) {
        if (object instanceof RealmObjectProxy) {
            return invoke(property.getter, object);
        }
        if (property.field != null) {
            try {
                return property.field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            return object.getClass().getMethod("realmGet$" + property.name).invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read field '" + property.name + "' of " + object.getClass(), e);
        }
    }

    private static void writeField(Object object, Property property, Object value) {
        if (property.field == null || (value == null && property.field.getType().isPrimitive())) {
            return;
        }
        try {
            property.field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeRow(RealmModel proxy, Property property, Object value) {
        if (value == null && property.setter.getParameterTypes()[0].isPrimitive()) {
            return;
        }
        invoke(property.setter, proxy, value);
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- copy in, insert, copy out

    /** The managed copy of object in realm (object itself if it is already managed by realm). */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copy(Realm realm, E object, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() == realm) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (E) cached;
        }
        RealmProxyMediator.Entry entry = RealmProxyMediator.entry(object.getClass());
        E managed = (E) realm.createObjectInternal(entry.model, false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) managed);
        for (Property property : entry.properties()) {
            Object value = read(object, property);
            if (property.type == RealmFieldType.OBJECT) {
                writeRow(managed, property, value == null ? null : copy(realm, (RealmModel) value, cache));
            } else if (property.type == RealmFieldType.LIST) {
                List<Object> list = (List<Object>) invoke(property.getter, managed);
                list.clear();
                if (value != null) {
                    for (Object item : new ArrayList<>((List<Object>) value)) {
                        list.add(copy(realm, (RealmModel) item, cache));
                    }
                }
            } else {
                writeRow(managed, property, value);
            }
        }
        fill(realm, managed);
        return managed;
    }

    /** Writes object into realm and returns its row key; object stays as it is. */
    static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        RealmModel managed = copy(realm, object, new IdentityHashMap<RealmModel, RealmObjectProxy>());
        long rowKey = ((RealmObjectProxy) managed).realmGet$proxyState().b().c();
        cache.put(object, rowKey);
        return rowKey;
    }

    /** An unmanaged copy of a managed object, following links and lists down to maxDepth. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int depth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (depth > maxDepth || object == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        E copy;
        if (cached != null) {
            if (depth >= cached.a) {
                return (E) cached.b;
            }
            cached.a = depth;
            copy = (E) cached.b;
        } else {
            RealmProxyMediator.Entry entry = RealmProxyMediator.entry(object.getClass());
            copy = (E) newModel(entry.model);
            cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(depth, copy));
        }
        for (Property property : RealmProxyMediator.entry(object.getClass()).properties()) {
            Object value = read(object, property);
            if (property.type == RealmFieldType.OBJECT) {
                writeField(copy, property, detach((RealmModel) value, depth + 1, maxDepth, cache));
            } else if (property.type == RealmFieldType.LIST) {
                RealmList<Object> list = null;
                if (depth < maxDepth && value != null) {
                    list = new RealmList<>();
                    for (Object item : (List<Object>) value) {
                        list.add(detach((RealmModel) item, depth + 1, maxDepth, cache));
                    }
                }
                writeField(copy, property, list);
            } else {
                writeField(copy, property, value);
            }
        }
        return copy;
    }

    private static Object newModel(Class<?> model) {
        try {
            Constructor<?> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model class needs a constructor without arguments: " + model, e);
        }
    }

    // ---- the fields of managed objects of plain models

    /** Fills the fields of a new managed object from its row, if its model reads its fields. */
    static void fill(BaseRealm realm, RealmModel proxy) {
        RealmProxyMediator.Entry entry = RealmProxyMediator.entry(proxy.getClass());
        if (entry.usesAccessors || !(realm instanceof Realm)) {
            return;
        }
        int[] depth = FILL_DEPTH.get();
        if (depth[0] >= MAX_FILL_DEPTH) {
            return;
        }
        depth[0]++;
        try {
            List<Property> properties = entry.properties();
            Object[] values = new Object[properties.size()];
            for (int i = 0; i < values.length; i++) {
                Property property = properties.get(i);
                values[i] = invoke(property.getter, proxy);
                writeField(proxy, property, values[i]);
            }
            ((Realm) realm).filled.add(new Filled(realm, proxy, properties, values));
        } finally {
            depth[0]--;
        }
    }

    /** Writes to their rows the fields of filled objects that changed since they were filled or last written. */
    static void writeBack(List<Filled> filled) {
        filled.removeIf(entry -> entry.object.get() == null || !RealmObject.isValid(entry.object.get()));
        // writing a field may copy new objects in, which are filled (and listed) as they are made
        for (Filled entry : new ArrayList<>(filled)) {
            RealmModel proxy = entry.object.get();
            if (proxy == null || !RealmObject.isValid(proxy)) {
                continue;
            }
            for (int i = 0; i < entry.values.length; i++) {
                Property property = entry.properties.get(i);
                if (property.field == null) {
                    continue;
                }
                Object now;
                try {
                    now = property.field.get(proxy);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (!changed(now, entry.values[i])) {
                    continue;
                }
                if (property.type == RealmFieldType.LIST && now != null && !((RealmList<?>) now).isManaged()) {
                    // a new list filled by add(): its objects go in as a managed list's add() would copy them
                    RealmList<Object> copied = new RealmList<>();
                    for (Object item : (List<?>) now) {
                        copied.add(item instanceof RealmModel ? copy((Realm) entry.realm, (RealmModel) item,
                                new IdentityHashMap<RealmModel, RealmObjectProxy>()) : item);
                    }
                    now = copied;
                }
                writeRow(proxy, property, now);
                entry.values[i] = invoke(property.getter, proxy);
                if (property.type == RealmFieldType.LIST || property.type == RealmFieldType.OBJECT) {
                    writeField(proxy, property, entry.values[i]);
                }
            }
        }
    }

    private static boolean changed(Object now, Object before) {
        if (now == before) {
            return false;
        }
        if (now instanceof String || now instanceof Number || now instanceof Boolean || now instanceof Date) {
            return !Objects.equals(now, before);
        }
        return true;
    }
}
