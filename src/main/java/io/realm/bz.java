/*
 * Maps VoiceRecognitionLanguage objects onto rows of the Realm table of the same name. Each row
 * holds two link lists, one single link and one string, and the realmGet$/realmSet$ accessors read
 * and write them. Each proxy takes its column indices (an a_2) and its row from
 * BaseRealm.objectContext when the constructor runs realm$injectObjectContext. Static helpers
 * build the schema and copy unmanaged objects into a Realm (copyOrUpdate, then copy). Others write
 * rows directly (insert, insertOrUpdate) or build detached copies down to a depth limit. Each
 * helper threads a caller-supplied cache map through its recursion into bx and bt, so an object
 * met again, including through a cycle back to this one, reuses the earlier result.
 */
package io.realm;

import com.telvedex.sdk.model.VoiceKeyword;
import com.telvedex.sdk.model.VoiceRecognitionFile;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;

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
 * copy, insert, insertOrUpdate and createDetachedCopy cast every VoiceRecognitionLanguage they
 * receive to ca, so source objects must implement ca as well, or the cast throws
 * ClassCastException.
 */
public class bz extends VoiceRecognitionLanguage
    implements ca, io.realm.internal.RealmObjectProxy {

    /**
     * Holds the four column indices of the VoiceRecognitionLanguage table, looked up by property
     * name; super(4) matches the four indices kept here.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
    
        long acousticModelFilesColumnIndex;
        long dictionaryFileColumnIndex;
        long keywordsListColumnIndex;
        long languageCodeColumnIndex;
    
        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            // The object schema is fetched by table name, so this string must match the name
            // registered in buildSchemaInfo and returned by getTableName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VoiceRecognitionLanguage");
            this.acousticModelFilesColumnIndex = a("acousticModelFiles", objectSchemaInfo);
            this.dictionaryFileColumnIndex = a("dictionaryFile", objectSchemaInfo);
            this.keywordsListColumnIndex = a("keywordsList", objectSchemaInfo);
            this.languageCodeColumnIndex = a("languageCode", objectSchemaInfo);
        }
    
        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.acousticModelFilesColumnIndex = src.acousticModelFilesColumnIndex;
            dst.dictionaryFileColumnIndex = src.dictionaryFileColumnIndex;
            dst.keywordsListColumnIndex = src.keywordsListColumnIndex;
            dst.languageCodeColumnIndex = src.languageCodeColumnIndex;
        }
    }

    /**
     * Property names in schema order, wrapped read-only so the shared static list cannot be
     * altered through it.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>(4);
        names.add("acousticModelFiles");
        names.add("dictionaryFile");
        names.add("keywordsList");
        names.add("languageCode");
        fieldNames = Collections.unmodifiableList(names);
    }

    private a_2 columnInfo;
    /**
     * Null only until realm$injectObjectContext runs; that method uses null to tell a first call
     * from a repeat.
     */
    private ProxyState<VoiceRecognitionLanguage> proxyState;
    /**
     * Filled on the first realmGet$acousticModelFiles and never reassigned anywhere else in this
     * class, so later reads return that same RealmList.
     */
    private RealmList<VoiceRecognitionFile> acousticModelFilesCache;
    private RealmList<VoiceKeyword> keywordsListCache;

    /**
     * Order matters: proxyState is null until realm$injectObjectContext assigns it, so calling
     * proxyState.g() first would throw NullPointerException.
     */
    bz() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // A repeat call returns at once, so the proxy keeps its first row and column info instead
        // of taking whatever the object context holds later.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must carry this table's column info, because it is cast to a_2 and any other
        // ColumnInfo type throws ClassCastException.
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<VoiceRecognitionLanguage>(this);
        proxyState.a(context.getRealm());
        proxyState.a(context.getRow());
        proxyState.a(context.getAcceptDefaultValue());
        proxyState.a(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<VoiceRecognitionFile> realmGet$acousticModelFiles() {
        proxyState.a().e();
        // use the cached value if available
        if (acousticModelFilesCache != null) {
            return acousticModelFilesCache;
        } else {
            // First access wraps the row's list column in a RealmList bound to proxyState.a() and
            // stores it, so repeated calls hand back one instance per proxy.
            OsList osList = proxyState.b().d(columnInfo.acousticModelFilesColumnIndex);
            acousticModelFilesCache = new RealmList<VoiceRecognitionFile>(VoiceRecognitionFile.class, osList, proxyState.a());
            return acousticModelFilesCache;
        }
    }

    @Override
    public void realmSet$acousticModelFiles(RealmList<VoiceRecognitionFile> value) {
        // When proxyState.f() holds, the write is skipped unless proxyState.c() holds and the name
        // is absent from the set from proxyState.d(). An unmanaged list is then rebuilt so that
        // each unmanaged element is copied with copyToRealm, while null and managed elements pass
        // through.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("acousticModelFiles")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<VoiceRecognitionFile> original = value;
                // A fresh list receives the managed elements, so the caller's list and its objects
                // are left as they were.
                value = new RealmList<VoiceRecognitionFile>();
                for (VoiceRecognitionFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here; in the path where proxyState.f() is false no copying was done, so
        // every element must already be a proxy.
        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.acousticModelFilesColumnIndex);
        // Equal sizes overwrite slot i with osList.b(i, row). Any other case calls osList.b() and
        // then adds each link with osList.b(row). Example: 3 stored links and 3 values overwrite
        // slots 0 to 2; 3 stored and 2 values take the else path and add 2. A null value also
        // takes the else path: osList.b() runs and nothing is added.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VoiceRecognitionFile linkedObject = value.get(i);
                // proxyState.a(linkedObject) runs before the element's row index is read; the cast
                // to RealmObjectProxy throws ClassCastException for an element that is not a
                // proxy.
                proxyState.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VoiceRecognitionFile linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public VoiceRecognitionFile realmGet$dictionaryFile() {
        proxyState.a().e();
        // A null link in dictionaryFileColumnIndex reads back as null; otherwise the row index
        // from n() is fetched as a VoiceRecognitionFile with an empty exclusion list.
        if (proxyState.b().a(columnInfo.dictionaryFileColumnIndex)) {
            return null;
        }
        return proxyState.a().get(VoiceRecognitionFile.class, proxyState.b().n(columnInfo.dictionaryFileColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$dictionaryFile(VoiceRecognitionFile value) {
        // The proxyState.f() path uses the same gate as the list setter, copies an unmanaged value
        // with copyToRealm, and writes through row.b() with a trailing true. The other path writes
        // straight to the row and needs value to be a proxy already.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("dictionaryFile")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                // A null value clears the link with row.o instead of writing a target row index.
                row.o(columnInfo.dictionaryFileColumnIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.dictionaryFileColumnIndex, row.c(), ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.dictionaryFileColumnIndex);
            } else {
                proxyState.a(value);
                // Here value is cast to RealmObjectProxy without any copy, so an unmanaged object
                // throws ClassCastException.
                proxyState.b().b(columnInfo.dictionaryFileColumnIndex, ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<VoiceKeyword> realmGet$keywordsList() {
        proxyState.a().e();
        // use the cached value if available
        if (keywordsListCache != null) {
            return keywordsListCache;
        } else {
            OsList osList = proxyState.b().d(columnInfo.keywordsListColumnIndex);
            // Same caching as acousticModelFilesCache: built once over keywordsListColumnIndex and
            // reused on later calls.
            keywordsListCache = new RealmList<VoiceKeyword>(VoiceKeyword.class, osList, proxyState.a());
            return keywordsListCache;
        }
    }

    @Override
    public void realmSet$keywordsList(RealmList<VoiceKeyword> value) {
        // Same gate, element copying and equal-size or rebuild logic as
        // realmSet$acousticModelFiles, applied to keywordsListColumnIndex and VoiceKeyword
        // elements.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("keywordsList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<VoiceKeyword> original = value;
                value = new RealmList<VoiceKeyword>();
                for (VoiceKeyword item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.keywordsListColumnIndex);
        // Example: 2 stored keywords and 2 values overwrite both slots in place; 2 stored and 4
        // values take the else path, which calls osList.b() and adds all 4.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VoiceKeyword linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VoiceKeyword linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public String realmGet$languageCode() {
        proxyState.a().e();
        // Reads the string straight from the row on every call; unlike the lists, nothing is
        // cached.
        return proxyState.b().l(columnInfo.languageCodeColumnIndex);
    }

    @Override
    public void realmSet$languageCode(String value) {
        if (proxyState.f()) {
            // Only proxyState.c() gates this path; the field-name set from proxyState.d() is not
            // checked here, unlike the three link setters.
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                // Null and non-null values use different overloads of row.b().a, both keyed by the
                // current row index row.c() and ending with true.
                row.b().a(columnInfo.languageCodeColumnIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.languageCodeColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                // In the direct path a null is written with c(column) and a string with a(column,
                // value).
                proxyState.b().c(columnInfo.languageCodeColumnIndex);
            } else {
                proxyState.b().a(columnInfo.languageCodeColumnIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Registers four properties in the same order as fieldNames: two LIST and one OBJECT link
        // naming their target classes, and languageCode as STRING with three false flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VoiceRecognitionLanguage", 4, 0);
        builder.a("acousticModelFiles", RealmFieldType.LIST, "VoiceRecognitionFile");
        builder.a("dictionaryFile", RealmFieldType.OBJECT, "VoiceRecognitionFile");
        builder.a("keywordsList", RealmFieldType.LIST, "VoiceKeyword");
        builder.a("languageCode", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Built once when the class loads; getSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Must stay equal to the name used in buildSchemaInfo and in a_2's schema lookup.
     */
    public static String getTableName() {
        return "VoiceRecognitionLanguage";
    }

    @SuppressWarnings("cast")
    public static VoiceRecognitionLanguage copyOrUpdate(Realm realm, VoiceRecognitionLanguage object, boolean update, Map<RealmModel,io.realm.internal.RealmObjectProxy> cache) {
        // A proxy attached to a Realm must share c_3 with the target, or IllegalArgumentException
        // is thrown. If the two Realms' h() values are equal, the object is returned unchanged
        // without copying.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // A cached entry returns the earlier copy; otherwise copy does the work, and update only
        // reaches the bx.a and bt.a calls made there.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VoiceRecognitionLanguage) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    @SuppressWarnings("cast")
    public static VoiceRecognitionLanguage copy(Realm realm, VoiceRecognitionLanguage newObject, boolean update, Map<RealmModel,io.realm.internal.RealmObjectProxy> cache) {
        // copy checks the cache itself, so calling it without copyOrUpdate still reuses an object
        // copied earlier in the same pass.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VoiceRecognitionLanguage) cachedRealmObject;
        } else {
            VoiceRecognitionLanguage realmObject = realm.createObjectInternal(VoiceRecognitionLanguage.class, false, Collections.<String>emptyList());
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
    
            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            ca realmObjectSource = (ca) newObject;
            ca realmObjectCopy = (ca) realmObject;
    
            RealmList<VoiceRecognitionFile> acousticModelFilesList = realmObjectSource.realmGet$acousticModelFiles();
            if (acousticModelFilesList != null) {
                RealmList<VoiceRecognitionFile> acousticModelFilesRealmList = realmObjectCopy.realmGet$acousticModelFiles();
                // The new list is cleared before filling, so it ends up with the source elements
                // in source order. Each element found in cache reuses its copy; any other element
                // goes to bx.a with the same realm, update flag and cache.
                acousticModelFilesRealmList.clear();
                for (int i = 0; i < acousticModelFilesList.size(); i++) {
                    VoiceRecognitionFile acousticModelFilesItem = acousticModelFilesList.get(i);
                    VoiceRecognitionFile cacheacousticModelFiles = (VoiceRecognitionFile) cache.get(acousticModelFilesItem);
                    if (cacheacousticModelFiles != null) {
                        acousticModelFilesRealmList.add(cacheacousticModelFiles);
                    } else {
                        acousticModelFilesRealmList.add(bx.a(realm, acousticModelFilesItem, update, cache));
                    }
                }
            }
    
            VoiceRecognitionFile dictionaryFileObj = realmObjectSource.realmGet$dictionaryFile();
            // A null source link is written as null explicitly rather than left unset.
            if (dictionaryFileObj == null) {
                realmObjectCopy.realmSet$dictionaryFile(null);
            } else {
                VoiceRecognitionFile cachedictionaryFile = (VoiceRecognitionFile) cache.get(dictionaryFileObj);
                if (cachedictionaryFile != null) {
                    realmObjectCopy.realmSet$dictionaryFile(cachedictionaryFile);
                } else {
                    realmObjectCopy.realmSet$dictionaryFile(bx.a(realm, dictionaryFileObj, update, cache));
                }
            }
    
            RealmList<VoiceKeyword> keywordsListList = realmObjectSource.realmGet$keywordsList();
            if (keywordsListList != null) {
                RealmList<VoiceKeyword> keywordsListRealmList = realmObjectCopy.realmGet$keywordsList();
                keywordsListRealmList.clear();
                for (int i = 0; i < keywordsListList.size(); i++) {
                    VoiceKeyword keywordsListItem = keywordsListList.get(i);
                    VoiceKeyword cachekeywordsList = (VoiceKeyword) cache.get(keywordsListItem);
                    if (cachekeywordsList != null) {
                        keywordsListRealmList.add(cachekeywordsList);
                    } else {
                        // Keyword elements not yet in cache go to bt.a, passing the same cache so
                        // shared or cyclic keywords resolve to one copy.
                        keywordsListRealmList.add(bt.a(realm, keywordsListItem, update, cache));
                    }
                }
            }
    
            // The string is copied last, after all links, so no link or list field reads it.
            realmObjectCopy.realmSet$languageCode(realmObjectSource.realmGet$languageCode());
            return realmObject;
        }
    }

    public static long insert(Realm realm, VoiceRecognitionLanguage object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm whose h() equals this one's is not inserted; its
        // existing row index is returned.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(VoiceRecognitionLanguage.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(VoiceRecognitionLanguage.class);
        // insert never looks the object itself up in cache, so calling it twice for the same
        // unmanaged object creates two rows.
        long rowIndex = OsObject.createRow(table);
        // The row index goes into cache before any link is followed, so a cycle leading back to
        // this object resolves to this row instead of recursing.
        cache.put(object, rowIndex);

        RealmList<VoiceRecognitionFile> acousticModelFilesList = ((ca) object).realmGet$acousticModelFiles();
        if (acousticModelFilesList != null) {
            // Only a non-null source list touches the OsList; each element's row index comes from
            // cache or from bx.a and is added with b().
            OsList acousticModelFilesOsList = new OsList(table.f(rowIndex), columnInfo.acousticModelFilesColumnIndex);
            for (VoiceRecognitionFile acousticModelFilesItem : acousticModelFilesList) {
                Long cacheItemIndexacousticModelFiles = cache.get(acousticModelFilesItem);
                if (cacheItemIndexacousticModelFiles == null) {
                    cacheItemIndexacousticModelFiles = bx.a(realm, acousticModelFilesItem, cache);
                }
                acousticModelFilesOsList.b(cacheItemIndexacousticModelFiles);
            }
        }

        VoiceRecognitionFile dictionaryFileObj = ((ca) object).realmGet$dictionaryFile();
        if (dictionaryFileObj != null) {
            Long cachedictionaryFile = cache.get(dictionaryFileObj);
            if (cachedictionaryFile == null) {
                cachedictionaryFile = bx.a(realm, dictionaryFileObj, cache);
            }
            // The dictionary link is written only when set; a null source leaves the column as
            // createRow left it.
            Table.nativeSetLink(tableNativePtr, columnInfo.dictionaryFileColumnIndex, rowIndex, cachedictionaryFile, false);
        }

        RealmList<VoiceKeyword> keywordsListList = ((ca) object).realmGet$keywordsList();
        if (keywordsListList != null) {
            OsList keywordsListOsList = new OsList(table.f(rowIndex), columnInfo.keywordsListColumnIndex);
            for (VoiceKeyword keywordsListItem : keywordsListList) {
                Long cacheItemIndexkeywordsList = cache.get(keywordsListItem);
                if (cacheItemIndexkeywordsList == null) {
                    cacheItemIndexkeywordsList = bt.a(realm, keywordsListItem, cache);
                }
                keywordsListOsList.b(cacheItemIndexkeywordsList);
            }
        }

        String realmGet$languageCode = ((ca) object).realmGet$languageCode();
        // A null languageCode is skipped, so the column keeps whatever createRow left there.
        if (realmGet$languageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageCodeColumnIndex, rowIndex, realmGet$languageCode, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, VoiceRecognitionLanguage object, Map<RealmModel,Long> cache) {
        // Like insert, this creates a fresh row with createRow after the same early return. It
        // differs in that every column is written even when the source value is null, and linked
        // objects go through bx.b and bt.b.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(VoiceRecognitionLanguage.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(VoiceRecognitionLanguage.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        OsList acousticModelFilesOsList = new OsList(table.f(rowIndex), columnInfo.acousticModelFilesColumnIndex);
        RealmList<VoiceRecognitionFile> acousticModelFilesList = ((ca) object).realmGet$acousticModelFiles();
        // Takes the same equal-size or rebuild choice as the list setters, but compared against
        // the OsList of the row just created.
        if (acousticModelFilesList != null && acousticModelFilesList.size() == acousticModelFilesOsList.c()) {
            // For lists of equal lengths, set each element in place
            int objects = acousticModelFilesList.size();
            for (int i = 0; i < objects; i++) {
                VoiceRecognitionFile acousticModelFilesItem = acousticModelFilesList.get(i);
                Long cacheItemIndexacousticModelFiles = cache.get(acousticModelFilesItem);
                if (cacheItemIndexacousticModelFiles == null) {
                    cacheItemIndexacousticModelFiles = bx.b(realm, acousticModelFilesItem, cache);
                }
                acousticModelFilesOsList.b(i, cacheItemIndexacousticModelFiles);
            }
        } else {
            acousticModelFilesOsList.b();
            if (acousticModelFilesList != null) {
                for (VoiceRecognitionFile acousticModelFilesItem : acousticModelFilesList) {
                    Long cacheItemIndexacousticModelFiles = cache.get(acousticModelFilesItem);
                    if (cacheItemIndexacousticModelFiles == null) {
                        cacheItemIndexacousticModelFiles = bx.b(realm, acousticModelFilesItem, cache);
                    }
                    acousticModelFilesOsList.b(cacheItemIndexacousticModelFiles);
                }
            }
        }

        VoiceRecognitionFile dictionaryFileObj = ((ca) object).realmGet$dictionaryFile();
        if (dictionaryFileObj != null) {
            Long cachedictionaryFile = cache.get(dictionaryFileObj);
            if (cachedictionaryFile == null) {
                cachedictionaryFile = bx.b(realm, dictionaryFileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dictionaryFileColumnIndex, rowIndex, cachedictionaryFile, false);
        } else {
            // A null source link is nullified explicitly, unlike insert, which leaves it
            // untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dictionaryFileColumnIndex, rowIndex);
        }

        OsList keywordsListOsList = new OsList(table.f(rowIndex), columnInfo.keywordsListColumnIndex);
        RealmList<VoiceKeyword> keywordsListList = ((ca) object).realmGet$keywordsList();
        if (keywordsListList != null && keywordsListList.size() == keywordsListOsList.c()) {
            // For lists of equal lengths, set each element in place
            int objects = keywordsListList.size();
            for (int i = 0; i < objects; i++) {
                VoiceKeyword keywordsListItem = keywordsListList.get(i);
                Long cacheItemIndexkeywordsList = cache.get(keywordsListItem);
                if (cacheItemIndexkeywordsList == null) {
                    cacheItemIndexkeywordsList = bt.b(realm, keywordsListItem, cache);
                }
                keywordsListOsList.b(i, cacheItemIndexkeywordsList);
            }
        } else {
            keywordsListOsList.b();
            if (keywordsListList != null) {
                for (VoiceKeyword keywordsListItem : keywordsListList) {
                    Long cacheItemIndexkeywordsList = cache.get(keywordsListItem);
                    if (cacheItemIndexkeywordsList == null) {
                        cacheItemIndexkeywordsList = bt.b(realm, keywordsListItem, cache);
                    }
                    keywordsListOsList.b(cacheItemIndexkeywordsList);
                }
            }
        }

        String realmGet$languageCode = ((ca) object).realmGet$languageCode();
        if (realmGet$languageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageCodeColumnIndex, rowIndex, realmGet$languageCode, false);
        } else {
            // A null string is written as null rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.languageCodeColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static VoiceRecognitionLanguage createDetachedCopy(VoiceRecognitionLanguage realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null input. Example: with maxDepth 0, the root gets
        // both lists set to null and languageCode copied, while dictionaryFile comes from bx.a
        // called with depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VoiceRecognitionLanguage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VoiceRecognitionLanguage();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (VoiceRecognitionLanguage) cachedObject.b;
            } else {
                unmanagedObject = (VoiceRecognitionLanguage) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ca unmanagedCopy = (ca) unmanagedObject;
        ca realmSource = (ca) realmObject;

        // Deep copy of acousticModelFiles
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$acousticModelFiles(null);
        } else {
            RealmList<VoiceRecognitionFile> managedacousticModelFilesList = realmSource.realmGet$acousticModelFiles();
            RealmList<VoiceRecognitionFile> unmanagedacousticModelFilesList = new RealmList<VoiceRecognitionFile>();
            // The empty list is attached to the copy first and then filled, so items are added to
            // the very list the copy holds.
            unmanagedCopy.realmSet$acousticModelFiles(unmanagedacousticModelFilesList);
            int nextDepth = currentDepth + 1;
            int size = managedacousticModelFilesList.size();
            for (int i = 0; i < size; i++) {
                VoiceRecognitionFile item = bx.a(managedacousticModelFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedacousticModelFilesList.add(item);
            }
        }

        // Deep copy of dictionaryFile
        unmanagedCopy.realmSet$dictionaryFile(bx.a(realmSource.realmGet$dictionaryFile(), currentDepth + 1, maxDepth, cache));

        // Deep copy of keywordsList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$keywordsList(null);
        } else {
            RealmList<VoiceKeyword> managedkeywordsListList = realmSource.realmGet$keywordsList();
            RealmList<VoiceKeyword> unmanagedkeywordsListList = new RealmList<VoiceKeyword>();
            unmanagedCopy.realmSet$keywordsList(unmanagedkeywordsListList);
            int nextDepth = currentDepth + 1;
            int size = managedkeywordsListList.size();
            for (int i = 0; i < size; i++) {
                VoiceKeyword item = bt.a(managedkeywordsListList.get(i), nextDepth, maxDepth, cache);
                unmanagedkeywordsListList.add(item);
            }
        }

        unmanagedCopy.realmSet$languageCode(realmSource.realmGet$languageCode());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Invalid objects print a fixed marker without reading the row. Example: two acoustic
        // files, no dictionary, no keywords and code "en" give VoiceRecognitionLanguage =
        // proxy[{acousticModelFiles:RealmList<VoiceRecognitionFile>[2]},{dictionaryFile:null},{keywordsList:RealmList<VoiceKeyword>[0]},{languageCode:en}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VoiceRecognitionLanguage = proxy[");
        stringBuilder.append("{acousticModelFiles:");
        stringBuilder.append("RealmList<VoiceRecognitionFile>[").append(realmGet$acousticModelFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dictionaryFile:");
        stringBuilder.append(realmGet$dictionaryFile() != null ? "VoiceRecognitionFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keywordsList:");
        stringBuilder.append("RealmList<VoiceKeyword>[").append(realmGet$keywordsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageCode:");
        stringBuilder.append(realmGet$languageCode() != null ? realmGet$languageCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm's h(), the table name and the row index, the same three values equals
        // compares. The long index is folded as rowIndex ^ (rowIndex >>> 32), so row 5 contributes
        // 5.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().getName();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain VoiceRecognitionLanguage never equals a
        // proxy even when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        bz aVoiceRecognitionLanguage = (bz)o;

        String path = proxyState.a().h();
        String otherPath = aVoiceRecognitionLanguage.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().getName();
        String otherTableName = aVoiceRecognitionLanguage.proxyState.b().b().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path and table name match, the row index decides equality: two proxies over
        // the same row are equal even if they are different instances.
        if (proxyState.b().c() != aVoiceRecognitionLanguage.proxyState.b().c()) return false;

        return true;
    }

}
