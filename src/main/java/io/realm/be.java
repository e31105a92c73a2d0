/*
 * Binds TabBarItem to a Realm table with five columns. The nested a_2 holds each column's index,
 * the realmGet$/realmSet$ accessors read and write a row reached through field d, and the static
 * methods build the schema and copy or insert objects. c() must run before any accessor because it
 * fills c and d from the context returned by io.realm.BaseRealm.objectContext.get(). a(Realm, TabBarItem, boolean,
 * Map) leads into b(...), which fills a new object field by field. The two long-returning methods
 * write straight into table columns, and a(TabBarItem, int, int, Map) builds a detached copy.
 */
package io.realm;

import com.telvedex.sdk.model.TabBarItem;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class be extends TabBarItem
    implements io.realm.internal.RealmObjectProxy, bf {

    // Column indices of the TabBarItem table
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long a;
        long b;
        long c;
        long d;
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TabBarItem");
            this.a = a("serverId", objectSchemaInfo);
            this.b = a("title", objectSchemaInfo);
            this.c = a("imageUrl", objectSchemaInfo);
            this.d = a("leaveAction", objectSchemaInfo);
            this.e = a("imageId", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    /**
     * Column indices for this proxy, left null until c() runs.
     */
    private a_2 c;
    /**
     * Stays null until c() runs. Every accessor, hashCode and equals dereference it, so calling
     * them earlier throws NullPointerException.
     */
    private ProxyState<TabBarItem> d;
    /**
     * The five property names in column order, wrapped so that add or set on the list throws
     * UnsupportedOperationException.
     */
    private static final List<String> b;
    static {
        List<String> fieldNames = new ArrayList<String>(5);
        fieldNames.add("serverId");
        fieldNames.add("title");
        fieldNames.add("imageUrl");
        fieldNames.add("leaveAction");
        fieldNames.add("imageId");
        b = Collections.unmodifiableList(fieldNames);
    }

    be() {
        realm$injectObjectContext();
        d.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check on d makes setup happen once per proxy. A second call cannot replace the
        // column indices or the values already handed to d from the context.
        if (this.d == null) {
            final io.realm.BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
            this.c = (a_2) context.getColumnInfo();
            this.d = new ProxyState<TabBarItem>(this);
            d.a(context.getRealm());
            d.a(context.getRow());
            d.a(context.getAcceptDefaultValue());
            d.a(context.getExcludeFields());
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$serverId() {
        d.a().e();
        // When d.b().b(c.a) is true the getter returns null, so callers must handle a null
        // serverId.
        if (d.b().b(c.a)) {
            return null;
        }
        // The long is narrowed with an int cast, so a stored value outside int range wraps:
        // 4294967301 (2^32 + 5) comes back as 5.
        return (int) d.b().g(c.a);
    }

    public void realmSet$serverId(Integer value) {
        // There are two write paths. When d.f() is true, the value goes through the row's b()
        // object with the column index and row.c(). Otherwise d.a().e() is called first, and the
        // value is written on d.b() directly.
        if (d.f()) {
            // In the d.f() path, a false d.c() makes the setter return at once, so the value is
            // dropped with no exception.
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row row = d.b();
            // Null gets its own call in both paths rather than being passed along as a value.
            if (value == null) {
                row.b().a(c.a, row.c(), true);
            } else {
                row.b().a(c.a, row.c(), value, true);
            }
            return;
        }

        d.a().e();
        if (value == null) {
            d.b().c(c.a);
        } else {
            d.b().a(c.a, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        d.a().e();
        // Unlike serverId, there is no separate null branch here; whatever l(c.b) returns is
        // passed back.
        return d.b().l(c.b);
    }

    public void realmSet$title(String value) {
        // Same two-path pattern as realmSet$serverId, applied to column c.b.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row row = d.b();
            if (value == null) {
                row.b().a(c.b, row.c(), true);
            } else {
                row.b().a(c.b, row.c(), value, true);
            }
            return;
        }

        d.a().e();
        if (value == null) {
            d.b().c(c.b);
        } else {
            d.b().a(c.b, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        d.a().e();
        return d.b().l(c.c);
    }

    public void realmSet$imageUrl(String value) {
        // Same two-path pattern as realmSet$serverId, applied to column c.c.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row row = d.b();
            if (value == null) {
                row.b().a(c.c, row.c(), true);
            } else {
                row.b().a(c.c, row.c(), value, true);
            }
            return;
        }

        d.a().e();
        if (value == null) {
            d.b().c(c.c);
        } else {
            d.b().a(c.c, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$leaveAction() {
        d.a().e();
        return d.b().l(c.d);
    }

    public void realmSet$leaveAction(String value) {
        // Same two-path pattern as realmSet$serverId, applied to column c.d.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row row = d.b();
            if (value == null) {
                row.b().a(c.d, row.c(), true);
            } else {
                row.b().a(c.d, row.c(), value, true);
            }
            return;
        }

        d.a().e();
        if (value == null) {
            d.b().c(c.d);
        } else {
            d.b().a(c.d, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$imageId() {
        d.a().e();
        // This int cast wraps out-of-range stored values the same way serverId's does.
        return (int) d.b().g(c.e);
    }

    public void realmSet$imageId(int value) {
        // imageId is a primitive int, so neither path has a null case and the int is written
        // directly.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row row = d.b();
            row.b().a(c.e, row.c(), value, true);
            return;
        }

        d.a().e();
        d.b().a(c.e, value);
    }

    /**
     * Describes the table as five properties, with 0 passed as the builder's second count. imageId
     * is the only property given true as the last flag, and it is also the only one whose
     * accessors have no null handling.
     */
    private static OsObjectSchemaInfo e() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TabBarItem", 5, 0);
        builder.a("serverId", RealmFieldType.INTEGER, false, false, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("imageUrl", RealmFieldType.STRING, false, false, false);
        builder.a("leaveAction", RealmFieldType.STRING, false, false, false);
        builder.a("imageId", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Built once when the class loads; a() returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo a = e();

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        // A new a_2 is made on every call, so indices are looked up again in the given schema
        // rather than reused.
        return new a_2(schemaInfo);
    }

    public static String b() {
        return "TabBarItem";
    }

    /**
     * Returns object unchanged when it already belongs to a Realm whose h() equals realm's.
     * Otherwise an entry cached for the same source is reused, or b() makes a new copy.
     */
    public static TabBarItem a(Realm realm, TabBarItem object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            // This check runs before the h() comparison, so differing c_3 values throw
            // IllegalArgumentException even when the two h() values are equal.
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final io.realm.BaseRealm.RealmObjectContext threadContext = io.realm.BaseRealm.objectContext.get();
        // Checking the cache here means a source referenced several times in one copy operation
        // yields a single result object.
        io.realm.internal.RealmObjectProxy proxy = cache.get(object);
        if (proxy != null) {
            return (TabBarItem) proxy;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Returns the cached result for newObject if there is one; otherwise it creates an object
     * through realm.createObjectInternal and copies the five properties into it.
     */
    public static TabBarItem b(Realm realm, TabBarItem newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TabBarItem) cachedRealmObject;
        } else {
            TabBarItem realmObject = realm.createObjectInternal(TabBarItem.class, false, Collections.emptyList());
            // The new object is cached before its fields are copied, so a later lookup for the
            // same source during this copy finds it instead of creating another.
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
            bf realmObjectSource = (bf) newObject;
            bf realmObjectCopy = (bf) realmObject;
            // Values move one property at a time through bf, so the source can be a plain
            // TabBarItem or another be proxy.
            realmObjectCopy.realmSet$serverId(realmObjectSource.realmGet$serverId());
            realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectCopy.realmSet$imageUrl(realmObjectSource.realmGet$imageUrl());
            realmObjectCopy.realmSet$leaveAction(realmObjectSource.realmGet$leaveAction());
            realmObjectCopy.realmSet$imageId(realmObjectSource.realmGet$imageId());
            return realmObject;
        }
    }

    /**
     * Inserts without building a proxy and returns the row index. An object already attached to a
     * Realm with an equal h() is not written again; its own row index is returned. A null serverId
     * or null string is skipped, leaving that cell as the new row holds it.
     */
    public static long a(Realm realm, TabBarItem object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(TabBarItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(TabBarItem.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached against the source object before any cell is set.
        cache.put(object, rowIndex);
        Integer realmGet$serverId = ((bf) object).realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.a, rowIndex, realmGet$serverId, false);
        }
        String realmGet$title = ((bf) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$title, false);
        }
        String realmGet$imageUrl = ((bf) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$leaveAction = ((bf) object).realmGet$leaveAction();
        if (realmGet$leaveAction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$leaveAction, false);
        }
        // imageId is always written because it is a primitive and cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((bf) object).realmGet$imageId(), false);
        return rowIndex;
    }

    /**
     * Same as the insert above, except that null values are written explicitly with nativeSetNull.
     * A null title therefore produces a nativeSetNull on columnInfo.b instead of no call.
     */
    public static long b(Realm realm, TabBarItem object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(TabBarItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(TabBarItem.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer realmGet$serverId = ((bf) object).realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.a, rowIndex, realmGet$serverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        String realmGet$title = ((bf) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        String realmGet$imageUrl = ((bf) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$leaveAction = ((bf) object).realmGet$leaveAction();
        if (realmGet$leaveAction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$leaveAction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((bf) object).realmGet$imageId(), false);
        return rowIndex;
    }

    /**
     * Makes a detached TabBarItem. It returns null for a null source or when currentDepth exceeds
     * maxDepth: with maxDepth 0, depth 0 copies and depth 1 returns null. The cache maps each
     * source to its copy and the shallowest depth seen so far.
     */
    public static TabBarItem a(TabBarItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        TabBarItem unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new TabBarItem();
            // The copy is cached before its fields are filled, so repeated references to the same
            // source resolve to this one object.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source already copied at this depth or a shallower one is returned as is. If it
            // was cached at 3 and is now seen at 1, then 1 >= 3 fails, so the copy is reused, its
            // depth is lowered to 1, and its fields are copied again.
            if (currentDepth >= cachedObject.a){
                return (TabBarItem) cachedObject.b;
            }
            unmanagedObject = (TabBarItem) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        bf unmanagedCopy = (bf) unmanagedObject;
        bf realmSource = (bf) realmObject;
        unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$leaveAction(realmSource.realmGet$leaveAction());
        unmanagedCopy.realmSet$imageId(realmSource.realmGet$imageId());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints "Invalid object" without reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like TabBarItem =
        // proxy[{serverId:7},{title:null},{imageUrl:null},{leaveAction:null},{imageId:0}]. Each
        // nullable getter is called twice, once for the check and once to append.
        StringBuilder stringBuilder = new StringBuilder("TabBarItem = proxy[");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leaveAction:");
        stringBuilder.append(realmGet$leaveAction() != null ? realmGet$leaveAction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageId:");
        stringBuilder.append(realmGet$imageId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns d as it stands, which is null until c() has run.
        return d;
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so proxies for one row hash alike.
        String realmName = d.a().h();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ?  realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ?  tableName.hashCode() : 0);
        // The row index is folded into an int by xoring its high and low halves. Row 4294967297
        // (2^32 + 1) xored with 1 gives 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Compares exact classes, so a plain TabBarItem never equals a be even when every field
        // matches.
        if (this.getClass() != o.getClass()) return false;

        be aTabBarItem = (be)o;

        String path = d.a().h();
        String otherPath = aTabBarItem.d.a().h();
        // Proxies are equal when their d.a().h() values match, their table names match and their
        // row indices match. Two distinct proxy instances for one row therefore compare equal, and
        // null strings are matched only with null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aTabBarItem.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.b().c() != aTabBarItem.d.b().c()) return false;

        return true;
    }

}
