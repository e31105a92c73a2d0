/*
 * Backs the Video model with stored rows: each instance builds a ProxyState from the thread's
 * BaseRealm.objectContext and reads or writes six columns through indexes held in VideoColumnInfo.
 * Static helpers build the "Video" schema, copy objects into a Realm (copyOrUpdate, copy), write
 * them as raw rows (insert, insertOrUpdate) and make unmanaged snapshots (createDetachedCopy). A
 * cache map passed through each of these is filled before list items are visited, so a source
 * object reached twice maps to one result. List items are delegated to as. equals and hashCode use
 * two name strings and a row value from the proxy state, not field contents.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.Video;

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

public class VideoRealmProxy extends Video
    implements RealmObjectProxy, RealmVideoProxyInterface {

    /**
     * Holds the column index of each Video field, each looked up by field name in the "Video"
     * object schema taken from the given OsSchemaInfo.
     */
    static final class VideoColumnInfo extends ColumnInfo {
        long fileSizeIndex;
        long urlIndex;
        long createdAtIndex;
        long resolutionIndex;
        long durationIndex;
        long geoCoordinatesIndex;

        VideoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the base must match the six lookups below; a field added to the
            // schema needs both a new lookup here and a new index field.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Video");
            this.fileSizeIndex = a("fileSize", objectSchemaInfo);
            this.urlIndex = a("url", objectSchemaInfo);
            this.createdAtIndex = a("createdAt", objectSchemaInfo);
            this.resolutionIndex = a("resolution", objectSchemaInfo);
            this.durationIndex = a("duration", objectSchemaInfo);
            this.geoCoordinatesIndex = a("geoCoordinates", objectSchemaInfo);
        }

        /**
         * Copies every index from one instance to another; both arguments must be VideoColumnInfo
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoColumnInfo src = (VideoColumnInfo) rawSrc;
            final VideoColumnInfo dst = (VideoColumnInfo) rawDst;
            dst.fileSizeIndex = src.fileSizeIndex;
            dst.urlIndex = src.urlIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.resolutionIndex = src.resolutionIndex;
            dst.durationIndex = src.durationIndex;
            dst.geoCoordinatesIndex = src.geoCoordinatesIndex;
        }
    }

    /**
     * Built once when the class loads, so every caller of getSchemaInfo shares this one object.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private VideoColumnInfo columnInfo;
    private ProxyState<Video> proxyState;
    /**
     * Filled on the first realmGet$geoCoordinates call and returned by later calls, so repeated
     * reads on one proxy give the same RealmList instance.
     */
    private RealmList<RealmArrayDouble> geoCoordinatesCache;
    /**
     * The six field names in the same order as buildSchemaInfo and VideoColumnInfo; wrapped as
     * unmodifiable so the shared list cannot be changed through it.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>(6);
        names.add("fileSize");
        names.add("url");
        names.add("createdAt");
        names.add("resolution");
        names.add("duration");
        names.add("geoCoordinates");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Injection runs first so that proxyState is non-null before g() is called on it; the reverse
     * order would throw NullPointerException.
     */
    VideoRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check lets injection run more than once: a later call keeps the state, column
        // info and context values captured the first time.
        if (proxyState == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (VideoColumnInfo)context.getColumnInfo();
            this.proxyState = new ProxyState<Video>(this);
            proxyState.a(context.getRealm());
            proxyState.a(context.getRow());
            proxyState.a(context.getAcceptDefaultValue());
            proxyState.a(context.getExcludeFields());
         }
    }

    /**
     * Each getter first calls e() on proxyState.a(); here the row's b(index) result is checked so
     * a true result gives null instead of a boxed long from g(index).
     */
    @SuppressWarnings("cast")
    public Long realmGet$fileSize() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.fileSizeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.b().g(columnInfo.fileSizeIndex);
    }

    /**
     * When proxyState.f() is true, the value is written only if proxyState.c() is also true,
     * through row.b() with row.c() and a trailing true; otherwise it is dropped silently. When f()
     * is false, e() runs first, then null clears the column with c(index) and any other value is
     * set with a(index, value). The url, createdAt, resolution and duration setters repeat this
     * pattern.
     */
    public void realmSet$fileSize(Long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.fileSizeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.fileSizeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.fileSizeIndex);
            } else {
                proxyState.b().a(columnInfo.fileSizeIndex, value);
            }
        }
    }

    /**
     * Unlike the numeric getters, the string getters need no separate null check: the reference
     * from l(index) is returned as it is.
     */
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.urlIndex);
    }

    public void realmSet$url(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.urlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.urlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.urlIndex);
            } else {
                proxyState.b().a(columnInfo.urlIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.createdAtIndex);
    }

    public void realmSet$createdAt(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.createdAtIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.createdAtIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.createdAtIndex);
            } else {
                proxyState.b().a(columnInfo.createdAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$resolution() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.resolutionIndex);
    }

    public void realmSet$resolution(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.resolutionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.resolutionIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.resolutionIndex);
            } else {
                proxyState.b().a(columnInfo.resolutionIndex, value);
            }
        }
    }

    /**
     * As with fileSize, b(index) is checked before j(index) because the value comes back as a
     * double that a null column could not be expressed in.
     */
    @SuppressWarnings("cast")
    public Double realmGet$duration() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.durationIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.b().j(columnInfo.durationIndex);
    }

    public void realmSet$duration(Double value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.durationIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.durationIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.durationIndex);
            } else {
                proxyState.b().a(columnInfo.durationIndex, value);
            }
        }
    }

    /**
     * Wraps the row's list from d(index) in a RealmList bound to proxyState.a(); later calls on
     * the same proxy skip the lookup and return the cached wrapper.
     */
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates() {
        proxyState.a().e();
        // use the cached value if available
        if (geoCoordinatesCache != null) {
            return geoCoordinatesCache;
        } else {
            OsList osList = proxyState.b().d(columnInfo.geoCoordinatesIndex);
            geoCoordinatesCache = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, osList, proxyState.a());
            return geoCoordinatesCache;
        }
    }

    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value) {
        if (proxyState.f()) {
            // The value is dropped if c() is false or if d() lists "geoCoordinates" as a field to
            // leave alone.
            if (!proxyState.c() || proxyState.d().contains("geoCoordinates")) {
                return;
            }
            // An unmanaged list is rebuilt as a new RealmList: null and managed items are kept as
            // they are, unmanaged items are replaced by realm.copyToRealm copies, and the caller's
            // list is left unchanged.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<RealmArrayDouble> original = value;
                value = new RealmList<RealmArrayDouble>();
                for (RealmArrayDouble item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here, so the list rewrite below needs every item to be a
        // RealmObjectProxy, because each one is cast to read its row value.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.geoCoordinatesIndex);
        // Example: the stored list holds 3 entries and value holds 3, so positions 0 to 2 are
        // overwritten in place with b(i, row). With 2 items, or a null value, the list is cleared
        // with b() and refilled by appending; a null value leaves it empty.
        if (value != null && value.size() == osList.c()) {
            // Same size: overwrite each position instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // proxyState.a(linkedObject) is called on each item before its row value is read
                // from it.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Declares the "Video" schema with six properties: five scalar columns and a list linked to
     * "RealmArrayDouble". Names and order must stay in step with VideoColumnInfo and fieldNames.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Video", 6, 0);
        builder.a("fileSize", RealmFieldType.INTEGER, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("resolution", RealmFieldType.STRING, false, false, false);
        builder.a("duration", RealmFieldType.DOUBLE, false, false, false);
        builder.a("geoCoordinates", RealmFieldType.LIST, "RealmArrayDouble");
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static VideoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "Video";
    }

    /**
     * A proxy from a Realm whose c_3 differs from this Realm's throws IllegalArgumentException;
     * one whose h() equals this Realm's h() is returned unchanged. Otherwise a cached copy is
     * returned, else copy runs.
     */
    public static Video copyOrUpdate(Realm realm, Video object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies with a non-null proxyState.a() are checked; an unmanaged Video goes
        // straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Video) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed Video, copies the five scalars through the interface setters, then
     * rebuilds the list from the source's items. newObject must implement RealmVideoProxyInterface
     * or the cast throws ClassCastException.
     */
    public static Video copy(Realm realm, Video newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Video) cachedRealmObject;
        } else {
            Video realmObject = realm.createObjectInternal(Video.class, false, Collections.emptyList());
            // The new object is cached before any field is copied, so a list item that leads back
            // to newObject resolves to this object instead of being copied again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            {
                RealmVideoProxyInterface realmObjectSource = (RealmVideoProxyInterface) newObject;
                RealmVideoProxyInterface realmObjectCopy = (RealmVideoProxyInterface) realmObject;
                realmObjectCopy.realmSet$fileSize(realmObjectSource.realmGet$fileSize());
                realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
                realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
                realmObjectCopy.realmSet$resolution(realmObjectSource.realmGet$resolution());
                realmObjectCopy.realmSet$duration(realmObjectSource.realmGet$duration());

                RealmList<RealmArrayDouble> geoCoordinatesList = realmObjectSource.realmGet$geoCoordinates();
                // A null source list leaves the new object's list as created; otherwise it is
                // cleared and each item is added in order, taken from the cache or copied with
                // as.a(realm, item, update, cache).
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
    }

    /**
     * Returns the row value c() directly for a proxy whose realm h() equals this Realm's;
     * otherwise creates a new row and fills it from the object's getters.
     */
    public static long insert(Realm realm, Video object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a()!= null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Video.class);
        long tableNativePtr = table.getNativePtr();
        VideoColumnInfo columnInfo = (VideoColumnInfo) realm.getSchema().getColumnInfo(Video.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the row before the list is written lets a list item that refers back to this
        // object reuse this row value.
        cache.put(object, rowIndex);
        Long realmGet$fileSize = ((RealmVideoProxyInterface) object).realmGet$fileSize();
        // Null scalars are skipped, so the new row keeps whatever its columns hold after
        // createRow; insertOrUpdate writes explicit nulls.
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, realmGet$fileSize, false);
        }
        String realmGet$url = ((RealmVideoProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$createdAt = ((RealmVideoProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$resolution = ((RealmVideoProxyInterface) object).realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resolutionIndex, rowIndex, realmGet$resolution, false);
        }
        Double realmGet$duration = ((RealmVideoProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration, false);
        }

        RealmList<RealmArrayDouble> geoCoordinatesList = ((RealmVideoProxyInterface) object).realmGet$geoCoordinates();
        if (geoCoordinatesList != null) {
            OsList geoCoordinatesOsList = new OsList(table.f(rowIndex), columnInfo.geoCoordinatesIndex);
            // Items are appended in iteration order, each by its cached row value or, if uncached,
            // the value returned by as.a(realm, item, cache).
            for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = as.a(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.b(cacheItemIndexgeoCoordinates);
            }
        }

        return rowIndex;
    }

    /**
     * Follows insert, but every null scalar is written with nativeSetNull and the list is
     * reconciled like realmSet$geoCoordinates, with uncached items handled by as.b.
     */
    public static long insertOrUpdate(Realm realm, Video object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a()!= null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Video.class);
        long tableNativePtr = table.getNativePtr();
        VideoColumnInfo columnInfo = (VideoColumnInfo) realm.getSchema().getColumnInfo(Video.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Long realmGet$fileSize = ((RealmVideoProxyInterface) object).realmGet$fileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, realmGet$fileSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, false);
        }
        String realmGet$url = ((RealmVideoProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$createdAt = ((RealmVideoProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        String realmGet$resolution = ((RealmVideoProxyInterface) object).realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resolutionIndex, rowIndex, realmGet$resolution, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resolutionIndex, rowIndex, false);
        }
        Double realmGet$duration = ((RealmVideoProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
        }

        // The stored list is fetched before the source list is read, so its length c() can decide
        // between overwriting in place and clearing.
        OsList geoCoordinatesOsList = new OsList(table.f(rowIndex), columnInfo.geoCoordinatesIndex);
        RealmList<RealmArrayDouble> geoCoordinatesList = ((RealmVideoProxyInterface) object).realmGet$geoCoordinates();
        // Example: 3 source items against a stored length of 3 set positions 0 to 2 by index; any
        // other length, or a null source list, clears first, and a null source leaves the list
        // empty.
        if (geoCoordinatesList != null && geoCoordinatesList.size() == geoCoordinatesOsList.c()) {
            // Same size: overwrite each position instead of clearing the list.
            int objects = geoCoordinatesList.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = as.b(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.b(i, cacheItemIndexgeoCoordinates);
            }
        } else {
            geoCoordinatesOsList.b();
            if (geoCoordinatesList != null) {
                for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                    Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                    if (cacheItemIndexgeoCoordinates == null) {
                        cacheItemIndexgeoCoordinates = as.b(realm, geoCoordinatesItem, cache);
                    }
                    geoCoordinatesOsList.b(cacheItemIndexgeoCoordinates);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Returns null when the depth limit is passed or the input is null. Example with maxDepth 1:
     * the call at depth 0 copies scalars and list, each item is copied by as.a at depth 1, and the
     * item's own links stop there.
     */
    public static Video createDetachedCopy(Video realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the depth it was copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Video unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Video();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Video) cachedObject.b;
            } else {
                unmanagedObject = (Video) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        RealmVideoProxyInterface unmanagedCopy = (RealmVideoProxyInterface) unmanagedObject;
        RealmVideoProxyInterface realmSource = (RealmVideoProxyInterface) realmObject;
        unmanagedCopy.realmSet$fileSize(realmSource.realmGet$fileSize());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$resolution(realmSource.realmGet$resolution());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());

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
                RealmArrayDouble item = as.a(managedgeoCoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedgeoCoordinatesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false; otherwise e.g. "Video =
     * proxy[{fileSize:1024},{url:null},...,{geoCoordinates:RealmList<RealmArrayDouble>[3]}]",
     * where the list shows only its size.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Video = proxy[");
        {
            stringBuilder.append("{fileSize:");
            stringBuilder.append(realmGet$fileSize() != null ? realmGet$fileSize() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{url:");
            stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{createdAt:");
            stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{resolution:");
            stringBuilder.append(realmGet$resolution() != null ? realmGet$resolution() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{duration:");
            stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{geoCoordinates:");
            stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$geoCoordinates().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the two name strings and the row value with 17 and 31; null strings add 0, and the
     * long row value is folded by XOR of its high and low halves, so row 5 adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same class, then equal realm h() and table h() strings (two nulls count
     * as equal) and the same row value c(); these are the three values hashCode uses, so equal
     * objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoRealmProxy aVideo = (VideoRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aVideo.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aVideo.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aVideo.proxyState.b().c()) return false;

        return true;
    }
}
