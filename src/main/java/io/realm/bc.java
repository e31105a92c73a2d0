/*
 * Binds the Signature model to a Realm table of the same name that has four string columns and one
 * list of links to RealmArrayDouble. Instance accessors read and write the current row through the
 * column keys held in c and the state object in d. c() fills both from the thread-local context in
 * io.realm.BaseRealm.objectContext, so it must run before any accessor, equals or hashCode. Static helpers build the
 * table schema, copy a standalone Signature into a Realm, insert it as a raw row with or without
 * writing explicit nulls, and make a detached copy of a stored one down to a chosen depth. Each
 * copy path threads one identity map through the whole call, so an object reached twice maps to a
 * single row or a single copy.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.Signature;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The getters and setters below override Signature's own, so code holding a Signature reference
 * goes through the table row once this proxy is bound.
 */
public class bc extends Signature
        implements io.realm.internal.RealmObjectProxy, bd {

    // Column indexes of the "Signature" table
    static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * a to e hold the column keys of url, createdAt, signatoryName, signatureOnlyUriPath and
         * geoCoordinates, in that order, as the constructor resolves them from the schema by name.
         */
        long a;
        long b;
        long c;
        long d;
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // Five is the number of columns resolved below; adding a column means changing this
            // count as well.
            super(5);
            // The lookup name must match the table name returned by b() and used by the schema
            // builder in e().
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Signature");
            this.a = a("url", objectSchemaInfo);
            this.b = a("createdAt", objectSchemaInfo);
            this.c = a("signatoryName", objectSchemaInfo);
            this.d = a("signatureOnlyUriPath", objectSchemaInfo);
            this.e = a("geoCoordinates", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final bc.a_2 src = (bc.a_2) rawSrc;
            final bc.a_2 dst = (bc.a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    // Column indexes, proxy state and the cached managed geoCoordinates list
    private bc.a_2 c;
    /**
     * Stays null until c() runs; every accessor, toString, equals and hashCode dereference it.
     */
    private ProxyState<Signature> d;
    /**
     * Wrapper around the row's geoCoordinates link list, built on the first read and then reused,
     * so repeated reads return the same instance.
     */
    private RealmList<RealmArrayDouble> e;

    bc() {
        realm$injectObjectContext();
        d.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The body runs only while d is null, so a second call keeps the state set by the first,
        // and the column keys come from the context current at that first call.
        if (d == null) {
            io.realm.BaseRealm.RealmObjectContext realmThreadContext = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
            c = (bc.a_2) realmThreadContext.getColumnInfo();
            d = new ProxyState<Signature>(this);
            d.a(realmThreadContext.getRealm());
            d.a(realmThreadContext.getRow());
            d.a(realmThreadContext.getAcceptDefaultValue());
            d.a(realmThreadContext.getExcludeFields());
        }
    }

    @Override
    public String realmGet$url() {
        d.a().e();
        // Reads the url cell of the current row by its key c.a; the call on d.a() runs before
        // every read.
        return d.b().l(c.a);
    }

    @Override
    public void realmSet$url(String value) {
        // There are two write paths: when d.f() is true the value goes through the row's table
        // with the row index and a trailing true flag, otherwise straight through the row; on
        // both, a null value stores null instead of a string.
        if (d.f()) {
            // On the d.f() path a false d.c() makes the setter return without writing anything.
            if (!d.c()) {
                return;
            }

            io.realm.internal.Row row = d.b();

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
    public String realmGet$createdAt() {
        d.a().e();
        return d.b().l(c.b);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // Same two-path write as realmSet$url, using the createdAt key c.b.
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
        } else {
            d.a().e();
            if (value == null) {
                d.b().c(c.b);
            } else {
                d.b().a(c.b, value);
            }
        }
    }

    @Override
    public String realmGet$signatoryName() {
        d.a().e();
        return d.b().l(c.c);
    }

    @Override
    public void realmSet$signatoryName(String value) {
        // Same two-path write as realmSet$url, using the signatoryName key c.c.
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
    public String realmGet$signatureOnlyUriPath() {
        d.a().e();
        return d.b().l(c.d);
    }

    @Override
    public void realmSet$signatureOnlyUriPath(String value) {
        // Same two-path write as realmSet$url, using the signatureOnlyUriPath key c.d.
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
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates() {
        d.a().e();
        // A cached wrapper is returned as is, so the OsList is fetched from the row only once per
        // proxy.
        if (e != null) {
            return e;
        } else {
            Class<RealmArrayDouble> realmArrayDoubleClass = RealmArrayDouble.class;
            OsList osList = d.b().d(c.e);
            e = new RealmList<RealmArrayDouble>(realmArrayDoubleClass, osList, d.a());
            return e;
        }
    }

    @Override
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value) {
        if (d.f()) {
            // On the d.f() path nothing is written when d.c() is false or when the collection
            // returned by d.d() contains "geoCoordinates".
            if (!d.c() || d.d().contains("geoCoordinates")) {
                return;
            }
            // When value.isManaged() is false, a fresh list is built so the caller's list stays unchanged:
            // null items and items that RealmObject.isManaged accepts pass through, and every
            // other item is replaced by realm.copyToRealm(item).
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<RealmArrayDouble> original = value;
                value = new RealmList<RealmArrayDouble>();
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
        OsList osList = d.b().d(c.e);
        // When the new list has the same length as the stored one, each slot is overwritten by
        // index without clearing; for example, three items onto a three-link list make three b(i,
        // row) calls.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                d.a(linkedObject);
                // Each link stores the row index of the item's own row, read through d().b().c(),
                // so every item must implement io.realm.internal.RealmObjectProxy or the cast fails.
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // For any other length the stored list is emptied first, so a null value leaves an
            // empty list, and two items written onto five stored links leave exactly two.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Built once when the class loads and shared by every caller of a().
     */
    private static final OsObjectSchemaInfo a = e();

    private static OsObjectSchemaInfo e() {
        // The 5 passed here matches the five properties added below.
        final io.realm.internal.OsObjectSchemaInfo.Builder builder = new io.realm.internal.OsObjectSchemaInfo.Builder("Signature", 5, 0);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("signatoryName", RealmFieldType.STRING, false, false, false);
        builder.a("signatureOnlyUriPath", RealmFieldType.STRING, false, false, false);
        // The list column names RealmArrayDouble as the table its links point to.
        builder.a("geoCoordinates", RealmFieldType.LIST, "RealmArrayDouble");
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static bc.a_2 a(OsSchemaInfo schemaInfo) {
        return new bc.a_2(schemaInfo);
    }

    /**
     * Must agree with the names used by a_2 and by the schema builder in e().
     */
    public static String b() {
        return "Signature";
    }

    @SuppressWarnings("cast")
    public static Signature a(Realm realm, Signature object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // An object already bound to a Realm is checked first: one whose Realm has a different c_3
        // is rejected with the exception below, and one whose Realm has the same h() as the target
        // is returned without copying.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // An object already copied earlier in the same call tree is answered from cache, which
        // keeps shared references pointing to one new row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Signature) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Names of the five stored fields in schema order, wrapped unmodifiable so holders of the list
     * cannot change it.
     */
    private static final List<String> b;
    static {
        List<String> fieldNames = new ArrayList<String>(5);
        fieldNames.add("url");
        fieldNames.add("createdAt");
        fieldNames.add("signatoryName");
        fieldNames.add("signatureOnlyUriPath");
        fieldNames.add("geoCoordinates");
        b = Collections.unmodifiableList(fieldNames);
    }

    public static Signature b(Realm realm, Signature newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // Creates a new object, registers it in cache before copying any field, then copies the
        // four strings and the links; registering first means any later lookup of newObject in the
        // same cache finds this object instead of copying again.
        io.realm.internal.RealmObjectProxy cached = cache.get(newObject);
        if (cached != null) {
            return (Signature) cached;
        }
        Signature realmObject = null;
        realmObject = realm.createObjectInternal(Signature.class, false, Collections.<String>emptyList());
        cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
        bd realmObjectSource = (bd) newObject;
        bd realmObjectCopy = (bd) realmObject;
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$signatoryName(realmObjectSource.realmGet$signatoryName());
        realmObjectCopy.realmSet$signatureOnlyUriPath(realmObjectSource.realmGet$signatureOnlyUriPath());

        RealmList<RealmArrayDouble> geoCoordinatesList  = realmObjectSource.realmGet$geoCoordinates();
        if (geoCoordinatesList  != null) {
            RealmList<RealmArrayDouble> geoCoordinatesRealmList = realmObjectCopy.realmGet$geoCoordinates();
            // Cleared before appending, so the copy holds exactly the source's items in source
            // order.
            geoCoordinatesRealmList.clear();
            for (int i = 0; i < geoCoordinatesList.size(); i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                // Items already copied in this call are reused from cache; the rest go through
                // as.a with the same update flag and cache.
                RealmArrayDouble cachegeoCoordinates = (RealmArrayDouble) cache.get(geoCoordinatesItem);
                if (cachegeoCoordinates != null) {
                    geoCoordinatesRealmList.add(cachegeoCoordinates);
                } else {
                    geoCoordinatesRealmList.add(as.a(realm, geoCoordinatesItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    public static long a(Realm realm, Signature object, Map<RealmModel, Long> cache) {
        // Writes the object as a new raw row and returns its index, skipping null strings so those
        // cells stay as OsObject.createRow left them; an object already stored in a Realm with the
        // same h() gets its existing row index back and no insert.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Signature.class);
        long tableNativePtr = table.getNativePtr();
        bc.a_2 columnInfo = (bc.a_2) realm.getSchema().getColumnInfo(Signature.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before any field is written, so a repeated reference to this object met during
        // the link loop reuses this row.
        cache.put(object, rowIndex);
        String realmGet$url = ((bd)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$url, false);
        }
        String realmGet$createdAt = ((bd)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$signatoryName = ((bd)object).realmGet$signatoryName();
        if (realmGet$signatoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$signatoryName, false);
        }
        String realmGet$signatureOnlyUriPath = ((bd)object).realmGet$signatureOnlyUriPath();
        if (realmGet$signatureOnlyUriPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$signatureOnlyUriPath, false);
        }

        RealmList<RealmArrayDouble> geoCoordinatesList  = ((bd) object).realmGet$geoCoordinates();
        if (geoCoordinatesList  != null) {
            // The row is new, so links are only appended; an item already seen in this call reuses
            // its cached row index, otherwise it is inserted through as.a.
            OsList geoCoordinatesOsList  = new OsList(table.f(rowIndex), columnInfo.e);
            for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList ) {
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = as.a(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.b(cacheItemIndexgeoCoordinates.longValue());
            }
        }
        return rowIndex;
    }

    public static long b(Realm realm, Signature object, Map<RealmModel, Long> cache) {
        // Same as the insert above, except that null strings are written as explicit nulls and the
        // link list is rewritten, so every column ends up matching the source object.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Signature.class);
        long tableNativePtr = table.getNativePtr();
        bc.a_2 columnInfo = (bc.a_2) realm.getSchema().getColumnInfo(Signature.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$url = ((bd)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        String realmGet$createdAt = ((bd)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        String realmGet$signatoryName = ((bd)object).realmGet$signatoryName();
        if (realmGet$signatoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$signatoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$signatureOnlyUriPath = ((bd)object).realmGet$signatureOnlyUriPath();
        if (realmGet$signatureOnlyUriPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$signatureOnlyUriPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }

        OsList geoCoordinatesOsList  = new OsList(table.f(rowIndex), columnInfo.e);
        RealmList<RealmArrayDouble> geoCoordinatesList  = ((bd) object).realmGet$geoCoordinates();
        // Equal lengths overwrite each link slot by index; otherwise the list is cleared and
        // refilled, so a null source list leaves an empty list.
        if (geoCoordinatesList  != null && geoCoordinatesList .size() == geoCoordinatesOsList .c()) {

            int objectsCount = geoCoordinatesList .size();
            for (int i = 0; i < objectsCount; i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList .get(i);
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    // Items not yet in cache are written through as.b, the same insert-or-update
                    // variant, so the whole linked graph gets explicit nulls too.
                    cacheItemIndexgeoCoordinates = as.b(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList .b(i, cacheItemIndexgeoCoordinates.longValue());
            }
        } else {
            geoCoordinatesOsList .b();
            if (geoCoordinatesList  != null) {
                for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList ) {
                    Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                    if (cacheItemIndexgeoCoordinates == null) {
                        cacheItemIndexgeoCoordinates = as.b(realm, geoCoordinatesItem, cache);
                    }
                    geoCoordinatesOsList .b(cacheItemIndexgeoCoordinates.longValue());
                }
            }
        }
        return rowIndex;
    }

    public static Signature a(Signature realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        Signature unmanagedObject;
        // Returns null past maxDepth or for null input; cache maps each stored object to its
        // detached copy and the shallowest depth it was filled at.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Signature();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A revisit at the same or greater depth reuses the copy as is, while a shallower
            // visit refills it so links cut off before can be added; for example, with maxDepth 1,
            // an object first met at depth 1 gets no list, and meeting it again at depth 0 refills
            // it with its list.
            if (currentDepth >= cachedObject.a) {
                return (Signature) cachedObject.b;
            }
            unmanagedObject = (Signature) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        bd unmanagedCopy = (bd) unmanagedObject;
        bd realmSource = (bd) realmObject;
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$signatoryName(realmSource.realmGet$signatoryName());
        unmanagedCopy.realmSet$signatureOnlyUriPath(realmSource.realmGet$signatureOnlyUriPath());

        // At the depth limit the list is set to null and not followed, so objects one level deeper
        // are never copied.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$geoCoordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedgeoCoordinatesList = realmSource.realmGet$geoCoordinates();
            RealmList<RealmArrayDouble> unmanagedgeoCoordinatesList = new RealmList<RealmArrayDouble>();
            unmanagedCopy.realmSet$geoCoordinates(unmanagedgeoCoordinatesList);
            int nextDepth = currentDepth + 1;
            int size = managedgeoCoordinatesList.size();
            for (int i = 0; i < size; i++) {
                // Each item is detached one level deeper with the shared cache, so a
                // RealmArrayDouble reachable twice yields one copy.
                RealmArrayDouble item = as.a(managedgeoCoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedgeoCoordinatesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints only a fixed marker without reading any cell; otherwise the
        // list prints only its size, for example three links show as
        // RealmList<RealmArrayDouble>[3].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Signature = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatoryName:");
        stringBuilder.append(realmGet$signatoryName() != null ? realmGet$signatoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatureOnlyUriPath:");
        stringBuilder.append(realmGet$signatureOnlyUriPath() != null ? realmGet$signatureOnlyUriPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoCoordinates:");
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$geoCoordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public int hashCode() {
        // Combines the Realm's h(), the table name and the row index, the same three parts equals
        // compares, so equal proxies hash alike; the long index is folded by XOR of its high and
        // low halves.
        String realmName = d.a().h();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another bc can be equal; two proxies match when the Realm's h(), the table name and
        // the row index all match, with a null name equal only to null.
        if (o == null || getClass() != o.getClass()) return false;

        bc aSignature = (bc)o;

        String path = d.a().h();
        String otherPath = aSignature.d.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aSignature.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.b().c() != aSignature.d.b().c()) return false;

        return true;
    }
}
