/*
 * Stands in for the module mediator that the Realm library's annotation processor generates:
 * finds, for each stored model class, its generated proxy (listed in
 * io.realm.DefaultRealmModuleMediator) and reaches the proxy's schema, column indexes, copy,
 * insert and detach routines and constructor.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one Entry per class in the PROXIES array on the first lookup and keeps the entries in two
 * maps, one by model class and one by schema class name. Both maps are set only after every entry
 * is built, so a failed load leaves them null and the next call tries again. A class lookup walks
 * up the superclasses, so a subclass of a model finds its model's entry. newInstance passes realm,
 * row and columns through BaseRealm.objectContext and clears that context in finally, even when
 * the constructor throws. Unchecked causes are rethrown as they are; other reflective failures are
 * wrapped in IllegalStateException.
 */
final class RealmProxyMediator {

    static final class Entry {
        final Class<? extends RealmModel> model;
        final Constructor<?> constructor;
        final OsObjectSchemaInfo schema;
        /** Whether the model declares a realmGet$ accessor for every stored field (its getters use them). */
        final boolean usesAccessors;
        private final Method columnInfo;
        private List<RealmObjectCopier.Property> properties;

        @SuppressWarnings("unchecked")
        Entry(Class<?> proxy) throws ReflectiveOperationException {
            model = (Class<? extends RealmModel>) proxy.getSuperclass();
            constructor = proxy.getDeclaredConstructor();
            constructor.setAccessible(true);
            Method schemaMethod = null;
            Method columns = null;
            for (Method m : proxy.getDeclaredMethods()) {
                if (!Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 0 && m.getReturnType() == OsObjectSchemaInfo.class) {
                    schemaMethod = m;
                } else if (p.length == 1 && p[0] == OsSchemaInfo.class) {
                    columns = m;
                }
            }
            if (schemaMethod == null || columns == null) {
                throw new IllegalStateException("Proxy " + proxy.getName() + " lacks its schema or column routine.");
            }
            schemaMethod.setAccessible(true);
            columns.setAccessible(true);
            schema = (OsObjectSchemaInfo) schemaMethod.invoke(null);
            columnInfo = columns;
            boolean accessors = true;
            for (int i = 0; i < schema.size(); i++) {
                boolean declared = false;
                for (Method m : model.getDeclaredMethods()) {
                    declared |= m.getName().equals("realmGet$" + schema.getName(i));
                }
                accessors &= declared;
            }
            usesAccessors = accessors;
        }

        ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
            return (ColumnInfo) call(columnInfo, schemaInfo);
        }

        synchronized List<RealmObjectCopier.Property> properties() {
            if (properties == null) {
                properties = RealmObjectCopier.properties(this);
            }
            return properties;
        }
    }

    private static Map<Class<?>, Entry> byModel;
    private static Map<String, Entry> byName;

    private static synchronized void load() {
        if (byModel != null) {
            return;
        }
        Map<Class<?>, Entry> models = new LinkedHashMap<>();
        Map<String, Entry> names = new LinkedHashMap<>();
        try {
            Class<?> list = Class.forName("io.realm.DefaultRealmModuleMediator");
            java.lang.reflect.Field field = list.getDeclaredField("PROXIES");
            field.setAccessible(true);
            for (Class<?> proxy : (Class<?>[]) field.get(null)) {
                Entry entry = new Entry(proxy);
                models.put(entry.model, entry);
                names.put(entry.schema.getClassName(), entry);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The generated proxies of the model classes cannot be loaded.", e);
        }
        byModel = models;
        byName = names;
    }

    static Collection<Entry> entries() {
        load();
        return new ArrayList<>(byModel.values());
    }

    static Entry entry(Class<?> modelClass) {
        load();
        Class<?> c = modelClass;
        while (c != null) {
            Entry entry = byModel.get(c);
            if (entry != null) {
                return entry;
            }
            c = c.getSuperclass();
        }
        throw new IllegalArgumentException(modelClass + " is not part of the schema for this Realm.");
    }

    static Entry entry(String className) {
        load();
        Entry entry = byName.get(className);
        if (entry == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not part of the schema for this Realm.");
        }
        return entry;
    }

    /** Makes the proxy object of a row, its constructor reading realm, row and columns from the object context. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E newInstance(Class<E> modelClass, BaseRealm realm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        Entry entry = entry(modelClass);
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        try {
            return (E) entry.constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            context.clear();
        }
    }

    private static Object call(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}
