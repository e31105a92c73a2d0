/*
 * Stores Photo data in a Realm table named "Photo" and reads it back through a subclass of Photo
 * that implements ar. A static schema describes six columns. a_2 looks up each column's key in the
 * live schema so the accessors can address the row. Every instance accessor goes through the
 * ProxyState field d, which c() builds from the thread's BaseRealm.objectContext context, so c() must run
 * before any getter or setter. The static helpers copy plain Photo graphs into a Realm, either as
 * objects or as raw rows, and a depth-limited copy turns managed objects back into plain Photo
 * instances; all of them share caches keyed by source object.
 */
package io.realm;

import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class aq extends Photo
        implements RealmObjectProxy, ar {

    /**
     * Holds one long column key per Photo field, in schema order: a notation, b fileSize, c url, d
     * createdAt, e resolution, f geoCoordinates. The accessors index the backing row with these
     * keys, so this order must match the names used in the constructor.
     */
    static final class a_2 extends ColumnInfo {
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // The 6 passed to the superclass matches the six keys looked up below, all from the
            // "Photo" object schema.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Photo");
            this.a = a("notation", objectSchemaInfo);
            this.b = a("fileSize", objectSchemaInfo);
            this.c = a("url", objectSchemaInfo);
            this.d = a("createdAt", objectSchemaInfo);
            this.e = a("resolution", objectSchemaInfo);
            this.f = a("geoCoordinates", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final aq.a_2 src = (aq.a_2) rawSrc;
            final aq.a_2 dst = (aq.a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Field names in the same order as the schema columns. The list is wrapped as unmodifiable, so
     * add or remove on it throws UnsupportedOperationException.
     */
    private static final List<String> b;
    static {
        List<String> fieldNames = new ArrayList<>(6);
        fieldNames.add("notation");
        fieldNames.add("fileSize");
        fieldNames.add("url");
        fieldNames.add("createdAt");
        fieldNames.add("resolution");
        fieldNames.add("geoCoordinates");
        b = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column keys for this object. c() sets them from the thread context at the same time as d.
     */
    private aq.a_2 c;
    /**
     * Per-object state that every accessor uses. It is null until c() runs.
     */
    private ProxyState<Photo> d;
    /**
     * geoCoordinates list wrapper, built on the first read and then reused.
     */
    private RealmList<RealmArrayDouble> e;

    aq() {
        realm$injectObjectContext();
        d.g();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call returns at once, keeping the state and column keys from the first call.
        if (d != null) {
            return;
        }

        // Takes the column info and four more values from the thread's current object context and
        // copies them into a new ProxyState for this object.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.c = (aq.a_2) context.getColumnInfo();
        d = new ProxyState<>(this);
        d.a(context.getRealm());
        d.a(context.getRow());
        d.a(context.getAcceptDefaultValue());
        d.a(context.getExcludeFields());
    }

    @Override
    public String realmGet$notation() {
        // Every getter first calls e() on the realm held by d, then reads its column from row
        // d.b() by key.
        d.a().e();
        return d.b().l(c.a);
    }

    @Override
    public void realmSet$notation(String value) {
        // Each setter has two paths. When d.f() is true, a false d.c() drops the value silently;
        // otherwise the write goes through the row's table, using the row index from row.c() and a
        // trailing true flag. In the other path, the value is written straight to the row. A null
        // value always takes its own call.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            Row row = d.b();
            if (value == null) {
                row.b().a(c.a, row.c(), true);
            } else {
                row.b().a(c.a, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.a);
            } else {
                d.b().a(c.a, value);
            }
        }
    }

    @Override
    public Long realmGet$fileSize() {
        d.a().e();
        // When b(c.b) reports true, the getter returns null without reading g(c.b), so the Long
        // result can be null.
        if (d.b().b(c.b)) {
            return null;
        }
        return d.b().g(c.b);
    }

    @Override
    public void realmSet$fileSize(Long value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            Row row = d.b();
            if (value == null) {
                row.b().a(c.b, row.c(), true);
            } else {
                // value.longValue() would throw NullPointerException on null, which is why the
                // null case above uses a separate call.
                row.b().a(c.b, row.c(), value.longValue(), true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.b);
            } else {
                d.b().a(c.b, value.longValue());
            }
        }
    }

    @Override
    public String realmGet$url() {
        d.a().e();
        return d.b().l(c.c);
    }

    @Override
    public void realmSet$url(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            Row row = d.b();
            if (value == null) {
                row.b().a(c.c, row.c(), true);
            } else {
                row.b().a(c.c, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.c);
            } else {
                d.b().a(c.c, value);
            }
        }
    }

    @Override
    public String realmGet$createdAt() {
        d.a().e();
        return d.b().l(c.d);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            Row row = d.b();
            if (value == null) {
                row.b().a(c.d, row.c(), true);
            } else {
                row.b().a(c.d, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.d);
            } else {
                d.b().a(c.d, value);
            }
        }
    }

    @Override
    public String realmGet$resolution() {
        d.a().e();
        return d.b().l(c.e);
    }

    @Override
    public void realmSet$resolution(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            Row row = d.b();
            if (value == null) {
                row.b().a(c.e, row.c(), true);
            } else {
                row.b().a(c.e, row.c(), value, true);
            }
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.e);
            } else {
                d.b().a(c.e, value);
            }
        }
    }

    @Override
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates() {
        d.a().e();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = d.b().d(c.f);
            e = new RealmList<>(RealmArrayDouble.class, osList, d.a());
            return e;
        }
    }

    @Override
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value) {
        if (d.f()) {
            // In this path the list write is skipped when d.c() is false or when d.d() contains
            // "geoCoordinates".
            if (!d.c() || d.d().contains("geoCoordinates")) {
                return;
            }
            // When value.isManaged() is false, a new list replaces value, and the caller's list is left as
            // it was. Null and managed items are kept as they are, while unmanaged items go
            // through realm.copyToRealm first. For example, [managed m, plain p, null] becomes [m,
            // realm.copyToRealm(p), null].
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<RealmArrayDouble> original = value;
                value = new RealmList<>();
                for (RealmArrayDouble item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.f);
        // If the new list has the same length as the stored one, each position is overwritten with
        // osList.b(i, row). Otherwise the stored list is cleared and the rows are appended. For
        // example, with 3 stored items, 3 new items give three in-place sets, while 2 new items
        // give a clear and then 2 appends. A null value clears the list and returns.
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are updated element by element instead of being cleared first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                // Each item goes to d.a before its row index is read through its own proxy state.
                // An item that is not a RealmObjectProxy makes the cast throw ClassCastException.
                d.a(linkedObject);
                osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                d.a(linkedObject);
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Builds the fixed schema for class "Photo": five scalar columns with the same three false
     * flags, and geoCoordinates as a LIST column that links to "RealmArrayDouble".
     */
    private static OsObjectSchemaInfo e() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Photo", 6, 0);
        builder.a("notation", RealmFieldType.STRING, false, false, false);
        builder.a("fileSize", RealmFieldType.INTEGER, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("resolution", RealmFieldType.STRING, false, false, false);
        builder.a("geoCoordinates", RealmFieldType.LIST, "RealmArrayDouble");
        return builder.a();
    }

    /**
     * Built once, when the class is initialised. a() returns this same instance every time.
     */
    private static final OsObjectSchemaInfo a = e();

    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Returns a new a_2 on each call, with its keys resolved against the given schema.
     */
    public static aq.a_2 a(OsSchemaInfo schemaInfo) {
        return new aq.a_2(schemaInfo);
    }

    public static String b() {
        return "Photo";
    }

    /**
     * Copies object into realm, or reuses it. An object whose proxy state already has a realm is
     * checked first. A different c_3 value throws IllegalArgumentException, and an equal h() value
     * returns the object unchanged, with no copy. Otherwise the cache is checked before b() is
     * called.
     */
    public static Photo a(Realm realm, Photo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A source that was already copied in this call tree maps to its earlier copy, so a Photo
        // reached twice becomes a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        Photo realmObject;
        if (cachedRealmObject != null) {
            realmObject = (Photo) cachedRealmObject;
        } else {
            realmObject = b(realm, object, update, cache);
        }
        return realmObject;
    }

    public static Photo b(Realm realm, Photo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        Photo realmObject;
        if (realmObjectProxy != null) {
            realmObject = (Photo) realmObjectProxy;
        } else {
            // The new managed object is put in the cache before any field is copied. A cycle that
            // leads back to newObject then finds this entry instead of recursing without end.
            realmObject = realm.createObjectInternal(Photo.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ar realmObjectSource = (ar) newObject;
            ar realmObjectCopy = (ar) realmObject;

            realmObjectCopy.realmSet$notation(realmObjectSource.realmGet$notation());
            realmObjectCopy.realmSet$fileSize(realmObjectSource.realmGet$fileSize());
            realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
            realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
            realmObjectCopy.realmSet$resolution(realmObjectSource.realmGet$resolution());

            // A null source list leaves the copy's list untouched. Otherwise the copy's list is
            // cleared and filled in source order, using cached copies where they exist and passing
            // the other items to as.a with the same realm, update flag and cache.
            RealmList<RealmArrayDouble> geoCoordinatesList = realmObjectSource.realmGet$geoCoordinates();
            if (geoCoordinatesList != null) {
                RealmList<RealmArrayDouble> geoCoordinatesRealmList = realmObjectCopy.realmGet$geoCoordinates();
                geoCoordinatesRealmList.clear();
                for (int i = 0; i < geoCoordinatesList.size(); i++) {
                    RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                    RealmArrayDouble cachegeoCoordinates = (RealmArrayDouble) cache.get(geoCoordinatesItem);
                    if (cachegeoCoordinates != null) {
                        geoCoordinatesRealmList.add(cachegeoCoordinates);
                    } else {
                        geoCoordinatesRealmList.add(as.a(realm, geoCoordinatesItem, update, cache));
                    }
                }
            }

        }
        return realmObject;
    }

    /**
     * Inserts object as a raw row and returns its row index. An object already held in a realm
     * with the same h() value returns its existing row index and writes nothing. Only non-null
     * fields are written, so null fields leave the column as the new row created it. The row index
     * is cached before the list items are handled, so that cycles resolve to this row.
     */
    public static long a(Realm realm, Photo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Photo.class);
        long tableNativePtr = table.getNativePtr();
        aq.a_2 columnInfo = (aq.a_2) realm.getSchema().getColumnInfo(Photo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$notation = ((ar)object).realmGet$notation();
        if (realmGet$notation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$notation, false);
        }
        Number realmGet$fileSize = ((ar)object).realmGet$fileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, realmGet$fileSize.longValue(), false);
        }
        String realmGet$url = ((ar)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$url, false);
        }
        String realmGet$createdAt = ((ar)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$resolution = ((ar)object).realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$resolution, false);
        }

        RealmList<RealmArrayDouble> geoCoordinatesList = ((ar)object).realmGet$geoCoordinates();
        if (geoCoordinatesList != null) {
            // Opens the list column c.f of the new row and appends one row index per source item.
            // The index comes from the cache or from as.a.
            OsList geoCoordinatesOsList = new OsList(table.f(rowIndex), columnInfo.f);
            for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = as.a(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.b(cacheItemIndexgeoCoordinates.longValue());
            }
        }

        return rowIndex;
    }

    /**
     * Works like the row insert above, except that null fields are written as explicit nulls. The
     * list is also handled the way realmSet$geoCoordinates handles it: if the lengths match, each
     * position is overwritten; otherwise the list is cleared and the rows are appended. A null
     * source list only clears it.
     */
    public static long b(Realm realm, Photo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Photo.class);
        long tableNativePtr = table.getNativePtr();
        aq.a_2 columnInfo = (aq.a_2) realm.getSchema().getColumnInfo(Photo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$notation = ((ar)object).realmGet$notation();
        if (realmGet$notation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$notation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        Number realmGet$fileSize = ((ar)object).realmGet$fileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, realmGet$fileSize.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        String realmGet$url = ((ar)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$createdAt = ((ar)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$resolution = ((ar)object).realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$resolution, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        OsList geoCoordinatesOsList = new OsList(table.f(rowIndex), columnInfo.f);
        RealmList<RealmArrayDouble> geoCoordinatesList = ((ar)object).realmGet$geoCoordinates();
        if (geoCoordinatesList != null && geoCoordinatesList.size() == geoCoordinatesOsList.c()) {
            int objectCount = geoCoordinatesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = as.b(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.b(i, cacheItemIndexgeoCoordinates.longValue());
            }
        } else {
            geoCoordinatesOsList.b();
            if (geoCoordinatesList != null) {
                for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                    Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                    if (cacheItemIndexgeoCoordinates == null) {
                        cacheItemIndexgeoCoordinates = as.b(realm, geoCoordinatesItem, cache);
                    }
                    geoCoordinatesOsList.b(cacheItemIndexgeoCoordinates.longValue());
                }
            }
        }

        return rowIndex;
    }

    /**
     * Makes a plain Photo copy of realmObject. It returns null for a null input or when
     * currentDepth > maxDepth. The cache keeps the depth at which each object was copied. A hit at
     * the same or a shallower depth returns the earlier copy unchanged. A hit from a shallower
     * currentDepth reuses that copy, lowers its recorded depth and fills it again, so links it
     * could not reach before are now copied. For example, with maxDepth 2, an object first met at
     * depth 2 has a null list; when it is met again at depth 1, its list is filled.
     */
    public static Photo a(Photo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Photo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Photo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Photo) cachedObject.b;
            } else {
                unmanagedObject = (Photo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ar unmanagedCopy = (ar) unmanagedObject;
        ar realmSource = (ar) realmObject;

        unmanagedCopy.realmSet$notation(realmSource.realmGet$notation());
        unmanagedCopy.realmSet$fileSize(realmSource.realmGet$fileSize());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$resolution(realmSource.realmGet$resolution());

        // Deep copy of geoCoordinates
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$geoCoordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedgeoCoordinatesList = realmSource.realmGet$geoCoordinates();
            RealmList<RealmArrayDouble> unmanagedgeoCoordinatesList = new RealmList<RealmArrayDouble>();
            unmanagedCopy.realmSet$geoCoordinates(unmanagedgeoCoordinatesList);
            int nextDepth = currentDepth + 1;
            int size = managedgeoCoordinatesList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied at nextDepth, sharing the same cache, so links that repeat
                // across the graph map to one copy.
                RealmArrayDouble item = as.a(managedgeoCoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedgeoCoordinatesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object for which RealmObject.isValid is false gives fixed text without reading any
        // column. Otherwise the output looks like "Photo =
        // proxy[{notation:x},...,{geoCoordinates:RealmList<RealmArrayDouble>[n]}]", where the list
        // appears only by its size.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Photo = proxy[");
        stringBuilder.append("{notation:");
        // Each non-null field's getter is called twice: once for the test and once for the value.
        stringBuilder.append(realmGet$notation() != null ? realmGet$notation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize() != null ? realmGet$fileSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolution:");
        stringBuilder.append(realmGet$resolution() != null ? realmGet$resolution() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoCoordinates:");
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$geoCoordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers read other objects' realm and row through this method. It returns null
     * until c() has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public int hashCode() {
        // Combines the realm's h(), the table's h() and the row index, the same three values that
        // equals compares, so equal objects hash alike. For example, with both names null and
        // rowIndex 5: 17, then 527, then 16337, then 31*16337+5 = 506452.
        String realmName = d.a().h();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits into the lower 32 bits, so row indices above the int range still
        // affect the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another aq can be equal, never a plain Photo.
        if (o == null || getClass() != o.getClass()) return false;

        aq aPhoto = (aq)o;

        String path = d.a().h();
        String otherPath = aPhoto.d.a().h();
        // Null-safe: two null values count as a match, but one null value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aPhoto.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only objects with the same realm h(), the same table h() and the same row index are
        // equal.
        if (d.b().c() != aPhoto.d.b().c()) return false;

        return true;
    }
}
