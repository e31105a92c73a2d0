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
import io.realm.internal.RealmObjectProxy;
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

final class RealmProxyMediator {

    static final class Entry {
        final Class<? extends RealmModel> model;
        final Constructor<?> constructor;
        final OsObjectSchemaInfo schema;
        private final Method columnInfo;
        private final Method copyOrUpdate;
        private final Method insert;
        private final Method insertOrUpdate;
        private final Method detachedCopy;

        @SuppressWarnings("unchecked")
        Entry(Class<?> proxy) throws ReflectiveOperationException {
            model = (Class<? extends RealmModel>) proxy.getSuperclass();
            constructor = proxy.getDeclaredConstructor();
            constructor.setAccessible(true);
            Method schemaMethod = null;
            Method columns = null;
            Method copy = null;
            Method ins = null;
            Method insUpd = null;
            Method detach = null;
            for (Method m : proxy.getDeclaredMethods()) {
                if (!Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                Class<?>[] p = m.getParameterTypes();
                String n = m.getName();
                if (p.length == 0 && m.getReturnType() == OsObjectSchemaInfo.class) {
                    schemaMethod = m;
                } else if (p.length == 1 && p[0] == OsSchemaInfo.class) {
                    columns = m;
                } else if (p.length == 4 && p[0] == Realm.class && p[2] == boolean.class
                        && (n.equals("copyOrUpdate") || n.equals("a"))) {
                    copy = m;
                } else if (p.length == 3 && p[0] == Realm.class && (n.equals("insert") || n.equals("a"))) {
                    ins = m;
                } else if (p.length == 3 && p[0] == Realm.class && (n.equals("insertOrUpdate") || n.equals("b"))) {
                    insUpd = m;
                } else if (p.length == 4 && p[1] == int.class && p[2] == int.class) {
                    detach = m;
                }
            }
            for (Method m : new Method[] {schemaMethod, columns, copy, ins, insUpd, detach}) {
                if (m == null) {
                    throw new IllegalStateException("Proxy " + proxy.getName() + " lacks a generated routine.");
                }
                m.setAccessible(true);
            }
            schema = (OsObjectSchemaInfo) schemaMethod.invoke(null);
            columnInfo = columns;
            copyOrUpdate = copy;
            insert = ins;
            insertOrUpdate = insUpd;
            detachedCopy = detach;
        }

        ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
            return (ColumnInfo) call(columnInfo, schemaInfo);
        }

        RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
            return (RealmModel) call(copyOrUpdate, realm, object, update, cache);
        }

        void insert(Realm realm, RealmModel object, boolean update, Map<RealmModel, Long> cache) {
            call(update ? insertOrUpdate : insert, realm, object, cache);
        }

        RealmModel createDetachedCopy(RealmModel object, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
            return (RealmModel) call(detachedCopy, object, 0, maxDepth, cache);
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
        BaseRealm.RealmObjectContext context = BaseRealm.f.get();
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
