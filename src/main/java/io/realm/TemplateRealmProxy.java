/*
 * Stores and loads Template objects as rows of a Realm table called "Template" with eight columns:
 * two lists of links, one single link and five scalar columns. TemplateColumnInfo resolves each
 * field name to a column index. The constructor then calls realm$injectObjectContext, which takes
 * the column info, realm, row and field settings from BaseRealm.objectContext, and each accessor
 * reads or writes its column through that proxyState and columnInfo. The static copy,
 * copyOrUpdate, insert and insertOrUpdate methods write unmanaged object graphs into a Realm,
 * recursing into ModuleProxy, PdfFormTemplateRealmProxy and bv with one shared cache map.
 * createDetachedCopy works the other way, building plain Template objects down to a depth limit.
 */
package io.realm;

import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.VoiceMap;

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

/**
 * Subclasses Template so a managed instance can be used wherever a Template is expected,
 * overriding the realmGet$ and realmSet$ accessors so they go through the row; it also implements
 * RealmObjectProxy and bi.
 */
public class TemplateRealmProxy extends com.telvedex.sdk.model.Template
    implements RealmObjectProxy, bi {

    /**
     * Per-schema lookup from each Template field to its column index; the constructor resolves all
     * eight by name and super(8) is sized to match, so adding a field means adding an index here,
     * in the constructor and in the copy method below.
     */
    static final class TemplateColumnInfo extends ColumnInfo {
        long serverIdIndex;
        long workflowIndex;
        long modulesIndex;
        long pdfFormTemplatesIndex;
        long fieldMapJsonIndex;
        long introVideoUrlIndex;
        long disableMicrophoneIndex;
        long voiceMapIndex;

        TemplateColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Template");
            this.serverIdIndex = a("serverId", objectSchemaInfo);
            this.workflowIndex = a("workflow", objectSchemaInfo);
            this.modulesIndex = a("modules", objectSchemaInfo);
            this.pdfFormTemplatesIndex = a("pdfFormTemplates", objectSchemaInfo);
            this.fieldMapJsonIndex = a("fieldMapJson", objectSchemaInfo);
            this.introVideoUrlIndex = a("introVideoUrl", objectSchemaInfo);
            this.disableMicrophoneIndex = a("disableMicrophone", objectSchemaInfo);
            this.voiceMapIndex = a("voiceMap", objectSchemaInfo);
        }

        /**
         * Copies all eight indexes from src to dst field by field; both arguments are cast to
         * TemplateColumnInfo, so another ColumnInfo subclass throws ClassCastException, and a
         * field left out of this list would keep a stale index in dst.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TemplateColumnInfo src = (TemplateColumnInfo) rawSrc;
            final TemplateColumnInfo dst = (TemplateColumnInfo) rawDst;
            dst.serverIdIndex = src.serverIdIndex;
            dst.workflowIndex = src.workflowIndex;
            dst.modulesIndex = src.modulesIndex;
            dst.pdfFormTemplatesIndex = src.pdfFormTemplatesIndex;
            dst.fieldMapJsonIndex = src.fieldMapJsonIndex;
            dst.introVideoUrlIndex = src.introVideoUrlIndex;
            dst.disableMicrophoneIndex = src.disableMicrophoneIndex;
            dst.voiceMapIndex = src.voiceMapIndex;
        }
    }

    /**
     * Both are assigned only in realm$injectObjectContext and are null until then; every accessor
     * dereferences them, so no accessor may run before injection.
     */
    private TemplateColumnInfo columnInfo;
    private ProxyState<Template> proxyState;
    /**
     * Lazily built wrappers for the two list columns; once built, the same list instance is handed
     * back on each later call for the life of this proxy.
     */
    private RealmList<com.telvedex.sdk.model.Module> modulesList;
    private RealmList<PdfFormTemplate> pdfFormTemplatesList;

    /**
     * Built once when the class loads; this initializer runs before the static block below, which
     * does no harm because createSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Same field order as createSchemaInfo and TemplateColumnInfo; the list is wrapped as
        // unmodifiable, so any add or remove on FIELD_NAMES throws UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<>(8);
        fieldNames.add("serverId");
        fieldNames.add("workflow");
        fieldNames.add("modules");
        fieldNames.add("pdfFormTemplates");
        fieldNames.add("fieldMapJson");
        fieldNames.add("introVideoUrl");
        fieldNames.add("disableMicrophone");
        fieldNames.add("voiceMap");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Injection has to come first: proxyState is null until realm$injectObjectContext assigns it,
     * so calling proxyState.g() before it would throw NullPointerException.
     */
    TemplateRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null guard makes injection one-shot, so any call after the constructor's keeps the
        // context captured first.
        if (proxyState == null) {
            final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
            // The cast assumes the current context was prepared for a Template; column info for
            // another class would throw ClassCastException here.
            this.columnInfo = (TemplateColumnInfo) threadContext.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            proxyState.a(threadContext.getRealm());
            proxyState.a(threadContext.getRow());
            proxyState.a(threadContext.getAcceptDefaultValue());
            proxyState.a(threadContext.getExcludeFields());
        }
    }

    /**
     * Reads the nullable integer column, testing for null first because the int read below cannot
     * express it. The stored long is narrowed with an int cast, so a value outside int range
     * wraps, e.g. 2147483648 comes back as -2147483648.
     */
    @Override
    public Integer realmGet$serverId() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.serverIdIndex)) {
            return null;
        }
        return (int) proxyState.b().g(columnInfo.serverIdIndex);
    }

    /**
     * Two write paths. When proxyState.f() is true, the value goes through row.b().a with row.c()
     * and a trailing true, and if proxyState.c() is false the call is dropped without error.
     * Otherwise proxyState.a().e() runs first, as in every getter, and the row is written
     * directly.
     */
    @Override
    public void realmSet$serverId(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.serverIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.serverIdIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        // Null needs its own branch because the (int) cast below unboxes value and would throw
        // NullPointerException.
        if (value == null) {
            proxyState.b().c(columnInfo.serverIdIndex);
        } else {
            proxyState.b().a(columnInfo.serverIdIndex, (int) value);
        }
    }

    /**
     * Unlike realmGet$serverId, there is no separate null test here; the String returned by l is
     * passed straight through.
     */
    @Override
    public String realmGet$workflow() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.workflowIndex);
    }

    /**
     * Same two-path shape as realmSet$serverId; null and a String take different calls on the row
     * in both paths.
     */
    @Override
    public void realmSet$workflow(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.workflowIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.workflowIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.workflowIndex);
        } else {
            proxyState.b().a(columnInfo.workflowIndex, value);
        }
    }

    /**
     * Builds the RealmList over the column's OsList on the first call and caches it, so later
     * calls return the same instance rather than a new wrapper.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.Module> realmGet$modules() {
        proxyState.a().e();
        // use the cached value if available
        if (modulesList != null) {
            return modulesList;
        } else {
            // The OsList is fetched only when no wrapper is cached yet; the wrapper is tied to
            // proxyState.a(), the same object every accessor calls e() on first.
            OsList osList = proxyState.b().d(columnInfo.modulesIndex);
            modulesList = new RealmList<>(com.telvedex.sdk.model.Module.class, osList, proxyState.a());
            return modulesList;
        }
    }

    /**
     * On the proxyState.f() path the write is skipped when proxyState.c() is false or when
     * "modules" appears in proxyState.d(). Unlike the scalar setters, this path does not return
     * after preparing the value; it falls through to the shared list update below.
     */
    @Override
    public void realmSet$modules(RealmList<com.telvedex.sdk.model.Module> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("modules")) {
                return;
            }
            // An unmanaged list is rebuilt into a fresh RealmList, leaving the caller's list
            // untouched. Null and already managed items are kept, and the others are replaced by
            // realm.copyToRealm, e.g. [managedA, plainB, null] becomes [managedA, copy of plainB,
            // null].
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<com.telvedex.sdk.model.Module> original = value;
                value = new RealmList<>();
                for (com.telvedex.sdk.model.Module item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.modulesIndex);
        // When the lengths are equal, the stored list is overwritten slot by slot; any other
        // length clears it and appends. For example, a stored size of 3 and a new list of 3 gives
        // three in-place sets, a new list of 2 gives a clear and two appends, and null clears and
        // stops, leaving an empty list.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Module linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Each element must be a RealmObjectProxy for this cast to succeed; outside the
                // proxyState.f() path nothing has copied the elements beforehand.
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Module linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$modules, over the pdfFormTemplates column.
     */
    @Override
    public RealmList<PdfFormTemplate> realmGet$pdfFormTemplates() {
        proxyState.a().e();
        // use the cached value if available
        if (pdfFormTemplatesList != null) {
            return pdfFormTemplatesList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.pdfFormTemplatesIndex);
            pdfFormTemplatesList = new RealmList<>(com.telvedex.sdk.model.PdfFormTemplate.class, osList, proxyState.a());
            return pdfFormTemplatesList;
        }
    }

    /**
     * Mirrors realmSet$modules for PdfFormTemplate items, with "pdfFormTemplates" as the name
     * checked in proxyState.d().
     */
    @Override
    public void realmSet$pdfFormTemplates(RealmList<PdfFormTemplate> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("pdfFormTemplates")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<com.telvedex.sdk.model.PdfFormTemplate> original = value;
                value = new RealmList<>();
                for (PdfFormTemplate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().e();
        OsList osList = proxyState.b().d(columnInfo.pdfFormTemplatesIndex);
        // Same rule as the modules setter: equal length updates in place, otherwise the list is
        // cleared and refilled, and null leaves it empty.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.PdfFormTemplate linkedObject = value.get(i);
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
                com.telvedex.sdk.model.PdfFormTemplate linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Read without a null test, like realmGet$workflow.
     */
    @Override
    public String realmGet$fieldMapJson() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.fieldMapJsonIndex);
    }

    /**
     * Same two write paths as realmSet$workflow; the proxyState.f() path returns early and never
     * reaches proxyState.a().e().
     */
    @Override
    public void realmSet$fieldMapJson(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.fieldMapJsonIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.fieldMapJsonIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.fieldMapJsonIndex);
        } else {
            proxyState.b().a(columnInfo.fieldMapJsonIndex, value);
        }
    }

    /**
     * Read without a null test, like realmGet$workflow.
     */
    @Override
    public String realmGet$introVideoUrl() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.introVideoUrlIndex);
    }

    /**
     * Same two write paths as realmSet$workflow, keyed on introVideoUrlIndex.
     */
    @Override
    public void realmSet$introVideoUrl(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.introVideoUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.introVideoUrlIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.introVideoUrlIndex);
        } else {
            proxyState.b().a(columnInfo.introVideoUrlIndex, value);
        }
    }

    /**
     * The null test comes before the h read, so an empty cell yields null rather than a Boolean
     * value.
     */
    @Override
    public Boolean realmGet$disableMicrophone() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.disableMicrophoneIndex)) {
            return null;
        }
        return proxyState.b().h(columnInfo.disableMicrophoneIndex);
    }

    /**
     * Null and non-null take separate calls on both write paths; createSchemaInfo declares this
     * BOOLEAN column with the same flags as the other nullable scalars.
     */
    @Override
    public void realmSet$disableMicrophone(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.disableMicrophoneIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.disableMicrophoneIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.disableMicrophoneIndex);
        } else {
            proxyState.b().a(columnInfo.disableMicrophoneIndex, value);
        }
    }

    /**
     * No caching, unlike the list getters: each call that finds a link fetches the VoiceMap again
     * through proxyState.a().get, using the index read by n.
     */
    @Override
    public VoiceMap realmGet$voiceMap() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.voiceMapIndex)) {
            return null;
        }
        return proxyState.a().get(VoiceMap.class, proxyState.b().n(columnInfo.voiceMapIndex), false, Collections.<String>emptyList());
    }

    /**
     * On the proxyState.f() path the write is skipped when proxyState.c() is false or "voiceMap"
     * is in proxyState.d(). Otherwise an unmanaged VoiceMap is first copied with copyToRealm, so
     * the link targets a managed object.
     */
    @Override
    public void realmSet$voiceMap(VoiceMap value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("voiceMap")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.voiceMapIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.voiceMapIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().o(columnInfo.voiceMapIndex);
        } else {
            // proxyState.a(value) runs before the cast to RealmObjectProxy; outside the
            // proxyState.f() path nothing copies value, so it must already be a proxy for the cast
            // to succeed.
            proxyState.a(value);
            proxyState.b().b(columnInfo.voiceMapIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
        }
    }

    /**
     * Declares the eight fields in the same order as FIELD_NAMES, and the count 8 passed to the
     * Builder matches the eight calls. Scalar columns pass three false flags, while the two LIST
     * columns and the OBJECT column name their target tables instead: Module, PdfFormTemplate and
     * VoiceMap.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Template", 8, 0);
        builder.a("serverId", RealmFieldType.INTEGER, false, false, false);
        builder.a("workflow", RealmFieldType.STRING, false, false, false);
        builder.a("modules", RealmFieldType.LIST, "Module");
        builder.a("pdfFormTemplates", RealmFieldType.LIST, "PdfFormTemplate");
        builder.a("fieldMapJson", RealmFieldType.STRING, false, false, false);
        builder.a("introVideoUrl", RealmFieldType.STRING, false, false, false);
        builder.a("disableMicrophone", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("voiceMap", RealmFieldType.OBJECT, "VoiceMap");
        return builder.a();
    }

    /**
     * Returns the single instance built at class load, so all callers share it.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh TemplateColumnInfo on each call, resolving indexes against the given schema.
     */
    public static TemplateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TemplateColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name used in createSchemaInfo and looked up in TemplateColumnInfo.
     */
    public static String getTableName() {
        return "Template";
    }

    /**
     * Returns object untouched when it already belongs to this realm, and otherwise copies it. A
     * managed object is compared on c_3 first, throwing IllegalArgumentException on a mismatch,
     * then on h(); the same c_3 with a different h() falls through to a copy. The update flag is
     * only passed down: no existing row is looked up, so each uncached call ends in copy creating
     * a new Template.
     */
    @SuppressWarnings("cast")
    public static com.telvedex.sdk.model.Template copyOrUpdate(Realm realm, com.telvedex.sdk.model.Template object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // A Template already copied earlier in this graph comes back from the cache instead of
        // being copied twice.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.telvedex.sdk.model.Template) realmObject;
        } else {

            return copy(realm, object, update, cache);

        }
    }

    public static com.telvedex.sdk.model.Template copy(Realm realm, com.telvedex.sdk.model.Template newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Template) cachedRealmObject;
        } else {
            // The new managed row exists before any field is set; the fields are then filled one
            // at a time through the new object's setters.
            com.telvedex.sdk.model.Template realmObject = realm.createObjectInternal(com.telvedex.sdk.model.Template.class, false, Collections.<String>emptyList());
            // Caching before the children are copied means a child graph that leads back to
            // newObject resolves to this new object instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Both objects must implement bi for these casts to succeed.
            bi realmObjectSource = (bi) newObject;
            bi realmObjectCopy = (bi) realmObject;

            realmObjectCopy.realmSet$serverId(realmObjectSource.realmGet$serverId());
            realmObjectCopy.realmSet$workflow(realmObjectSource.realmGet$workflow());

            RealmList<com.telvedex.sdk.model.Module> modulesList = realmObjectSource.realmGet$modules();
            if (modulesList != null) {
                RealmList<com.telvedex.sdk.model.Module> modulesRealmList = realmObjectCopy.realmGet$modules();
                // The fresh list is cleared before appending. Each item is taken from the cache if
                // already copied, otherwise it is copied through ModuleProxy.copyOrUpdate with the
                // same cache, so an item reached twice is copied once.
                modulesRealmList.clear();
                for (int i = 0; i < modulesList.size(); i++) {
                    com.telvedex.sdk.model.Module modulesItem = modulesList.get(i);
                    com.telvedex.sdk.model.Module cachemodules = (com.telvedex.sdk.model.Module) cache.get(modulesItem);
                    if (cachemodules != null) {
                        modulesRealmList.add(cachemodules);
                    } else {
                        modulesRealmList.add(ModuleProxy.copyOrUpdate(realm, modulesItem, update, cache));
                    }
                }
            }

            // Same handling as modules, with uncached items delegated to
            // PdfFormTemplateRealmProxy.copyOrUpdate.
            RealmList<com.telvedex.sdk.model.PdfFormTemplate> pdfFormTemplatesList = realmObjectSource.realmGet$pdfFormTemplates();
            if (pdfFormTemplatesList != null) {
                RealmList<com.telvedex.sdk.model.PdfFormTemplate> pdfFormTemplatesRealmList = realmObjectCopy.realmGet$pdfFormTemplates();
                pdfFormTemplatesRealmList.clear();
                for (int i = 0; i < pdfFormTemplatesList.size(); i++) {
                    com.telvedex.sdk.model.PdfFormTemplate pdfFormTemplatesItem = pdfFormTemplatesList.get(i);
                    com.telvedex.sdk.model.PdfFormTemplate cachepdfFormTemplates = (com.telvedex.sdk.model.PdfFormTemplate) cache.get(pdfFormTemplatesItem);
                    if (cachepdfFormTemplates != null) {
                        pdfFormTemplatesRealmList.add(cachepdfFormTemplates);
                    } else {
                        pdfFormTemplatesRealmList.add(PdfFormTemplateRealmProxy.copyOrUpdate(realm, pdfFormTemplatesItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$fieldMapJson(realmObjectSource.realmGet$fieldMapJson());
            realmObjectCopy.realmSet$introVideoUrl(realmObjectSource.realmGet$introVideoUrl());
            realmObjectCopy.realmSet$disableMicrophone(realmObjectSource.realmGet$disableMicrophone());

            // A null source link is written as null; otherwise the cached copy, or the result of
            // bv.copyOrUpdate, becomes the link.
            VoiceMap voiceMapObj = realmObjectSource.realmGet$voiceMap();
            if (voiceMapObj == null) {
                realmObjectCopy.realmSet$voiceMap(null);
            } else {
                com.telvedex.sdk.model.VoiceMap cachevoiceMap = (com.telvedex.sdk.model.VoiceMap) cache.get(voiceMapObj);
                if (cachevoiceMap != null) {
                    realmObjectCopy.realmSet$voiceMap(cachevoiceMap);
                } else {
                    realmObjectCopy.realmSet$voiceMap(bv.copyOrUpdate(realm, voiceMapObj, update, cache));
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object as a new row through the native Table setters without building a proxy, and
     * returns its row index. An object already managed by a realm with the same h() is not
     * written; its existing row index is returned instead.
     */
    public static long insert(Realm realm, com.telvedex.sdk.model.Template object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.Template.class);
        long tableNativePtr = table.getNativePtr();
        TemplateColumnInfo columnInfo = (TemplateColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Template.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the linked objects are handled, so a later cache lookup for this
        // Template using the same map returns this row instead of inserting it again.
        cache.put(object, rowIndex);
        Number realmGet$serverId = ((bi) object).realmGet$serverId();
        // Null fields are skipped rather than written, so the new row keeps whatever value
        // createRow gave that column; Number.longValue widens the int to the long the setter
        // takes.
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId.longValue(), false);
        }
        String realmGet$workflow = ((bi) object).realmGet$workflow();
        if (realmGet$workflow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowIndex, rowIndex, realmGet$workflow, false);
        }

        RealmList<com.telvedex.sdk.model.Module> modulesList = ((bi) object).realmGet$modules();
        // A null list leaves the column alone. Otherwise each item's row index is taken from the
        // cache, or from ModuleProxy.insert when absent, and appended, so an item already in the
        // cache is linked again rather than inserted again.
        if (modulesList != null) {
            OsList modulesOsList = new OsList(table.f(rowIndex), columnInfo.modulesIndex);
            for (com.telvedex.sdk.model.Module modulesItem : modulesList) {
                Long cacheItemIndexmodules = cache.get(modulesItem);
                if (cacheItemIndexmodules == null) {
                    cacheItemIndexmodules = ModuleProxy.insert(realm, modulesItem, cache);
                }
                modulesOsList.b(cacheItemIndexmodules);
            }
        }

        RealmList<com.telvedex.sdk.model.PdfFormTemplate> pdfFormTemplatesList = ((bi) object).realmGet$pdfFormTemplates();
        if (pdfFormTemplatesList != null) {
            OsList pdfFormTemplatesOsList = new OsList(table.f(rowIndex), columnInfo.pdfFormTemplatesIndex);
            for (com.telvedex.sdk.model.PdfFormTemplate pdfFormTemplatesItem : pdfFormTemplatesList) {
                Long cacheItemIndexpdfFormTemplates = cache.get(pdfFormTemplatesItem);
                if (cacheItemIndexpdfFormTemplates == null) {
                    cacheItemIndexpdfFormTemplates = PdfFormTemplateRealmProxy.insert(realm, pdfFormTemplatesItem, cache);
                }
                pdfFormTemplatesOsList.b(cacheItemIndexpdfFormTemplates);
            }
        }

        String realmGet$fieldMapJson = ((bi) object).realmGet$fieldMapJson();
        if (realmGet$fieldMapJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldMapJsonIndex, rowIndex, realmGet$fieldMapJson, false);
        }
        String realmGet$introVideoUrl = ((bi) object).realmGet$introVideoUrl();
        if (realmGet$introVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introVideoUrlIndex, rowIndex, realmGet$introVideoUrl, false);
        }
        Boolean realmGet$disableMicrophone = ((bi) object).realmGet$disableMicrophone();
        if (realmGet$disableMicrophone != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.disableMicrophoneIndex, rowIndex, realmGet$disableMicrophone, false);
        }

        // The link is set only for a non-null VoiceMap, using a row index from the cache or from
        // bv.insert.
        VoiceMap voiceMapObj = ((bi) object).realmGet$voiceMap();
        if (voiceMapObj != null) {
            Long cachevoiceMap = cache.get(voiceMapObj);
            if (cachevoiceMap == null) {
                cachevoiceMap = bv.insert(realm, voiceMapObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voiceMapIndex, rowIndex, cachevoiceMap, false);
        }
        return rowIndex;
    }

    /**
     * Same flow as insert, with two differences: each null value is written explicitly with
     * nativeSetNull or nativeNullifyLink, and list columns are always rewritten rather than
     * skipped. Like insert, it starts from a new row created by OsObject.createRow rather than
     * looking one up.
     */
    public static long insertOrUpdate(Realm realm, com.telvedex.sdk.model.Template object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.Template.class);
        long tableNativePtr = table.getNativePtr();
        TemplateColumnInfo columnInfo = (TemplateColumnInfo) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.Template.class);
        // Nothing here reads existing rows, so calling insertOrUpdate with two different unmanaged
        // objects yields two rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Number realmGet$serverId = ((bi) object).realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdIndex, rowIndex, false);
        }
        String realmGet$workflow = ((bi) object).realmGet$workflow();
        if (realmGet$workflow != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowIndex, rowIndex, realmGet$workflow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workflowIndex, rowIndex, false);
        }

        OsList modulesOsList = new OsList(table.f(rowIndex), columnInfo.modulesIndex);
        RealmList<com.telvedex.sdk.model.Module> modulesList = ((bi) object).realmGet$modules();
        // If the source list has the same length as the stored one, it is overwritten slot by
        // slot; otherwise the stored list is cleared and refilled. A null source list takes the
        // else branch, so the column ends up cleared, where insert would leave it untouched.
        if (modulesList != null && modulesList.size() == modulesOsList.c()) {
            int objectCount = modulesList.size();
            for (int i = 0; i < objectCount; i++) {
                com.telvedex.sdk.model.Module modulesItem = modulesList.get(i);
                Long cacheItemIndexmodules = cache.get(modulesItem);
                if (cacheItemIndexmodules == null) {
                    cacheItemIndexmodules = ModuleProxy.insertOrUpdate(realm, modulesItem, cache);
                }
                modulesOsList.b(i, cacheItemIndexmodules);
            }
        } else {
            modulesOsList.b();
            if (modulesList != null) {
                for (com.telvedex.sdk.model.Module modulesItem : modulesList) {
                    Long cacheItemIndexmodules = cache.get(modulesItem);
                    if (cacheItemIndexmodules == null) {
                        cacheItemIndexmodules = ModuleProxy.insertOrUpdate(realm, modulesItem, cache);
                    }
                    modulesOsList.b(cacheItemIndexmodules);
                }
            }
        }

        // Same rule as modules, for the pdfFormTemplates column.
        OsList pdfFormTemplatesOsList = new OsList(table.f(rowIndex), columnInfo.pdfFormTemplatesIndex);
        RealmList<com.telvedex.sdk.model.PdfFormTemplate> pdfFormTemplatesList = ((bi) object).realmGet$pdfFormTemplates();
        if (pdfFormTemplatesList != null && pdfFormTemplatesList.size() == pdfFormTemplatesOsList.c()) {
            int objectCount = pdfFormTemplatesList.size();
            for (int i = 0; i < objectCount; i++) {
                com.telvedex.sdk.model.PdfFormTemplate pdfFormTemplatesItem = pdfFormTemplatesList.get(i);
                Long cacheItemIndexpdfFormTemplates = cache.get(pdfFormTemplatesItem);
                if (cacheItemIndexpdfFormTemplates == null) {
                    cacheItemIndexpdfFormTemplates = PdfFormTemplateRealmProxy.insertOrUpdate(realm, pdfFormTemplatesItem, cache);
                }
                pdfFormTemplatesOsList.b(i, cacheItemIndexpdfFormTemplates);
            }
        } else {
            pdfFormTemplatesOsList.b();
            if (pdfFormTemplatesList != null) {
                for (com.telvedex.sdk.model.PdfFormTemplate pdfFormTemplatesItem : pdfFormTemplatesList) {
                    Long cacheItemIndexpdfFormTemplates = cache.get(pdfFormTemplatesItem);
                    if (cacheItemIndexpdfFormTemplates == null) {
                        cacheItemIndexpdfFormTemplates = PdfFormTemplateRealmProxy.insertOrUpdate(realm, pdfFormTemplatesItem, cache);
                    }
                    pdfFormTemplatesOsList.b(cacheItemIndexpdfFormTemplates);
                }
            }
        }

        String realmGet$fieldMapJson = ((bi) object).realmGet$fieldMapJson();
        if (realmGet$fieldMapJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldMapJsonIndex, rowIndex, realmGet$fieldMapJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldMapJsonIndex, rowIndex, false);
        }
        String realmGet$introVideoUrl = ((bi) object).realmGet$introVideoUrl();
        if (realmGet$introVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introVideoUrlIndex, rowIndex, realmGet$introVideoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.introVideoUrlIndex, rowIndex, false);
        }
        Boolean realmGet$disableMicrophone = ((bi) object).realmGet$disableMicrophone();
        if (realmGet$disableMicrophone != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.disableMicrophoneIndex, rowIndex, realmGet$disableMicrophone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.disableMicrophoneIndex, rowIndex, false);
        }

        // Unlike insert, a null VoiceMap clears the link.
        VoiceMap voiceMapObj = ((bi) object).realmGet$voiceMap();
        if (voiceMapObj != null) {
            Long cachevoiceMap = cache.get(voiceMapObj);
            if (cachevoiceMap == null) {
                cachevoiceMap = bv.insertOrUpdate(realm, voiceMapObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voiceMapIndex, rowIndex, cachevoiceMap, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.voiceMapIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged Template from a managed one, following links down to maxDepth, and
     * returns null past maxDepth or on null input. The cache maps each managed object to its plain
     * copy together with the a value, which this method sets from currentDepth.
     */
    public static com.telvedex.sdk.model.Template createDetachedCopy(com.telvedex.sdk.model.Template realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.Template unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.Template();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is reused as it is. If it
            // is reached again at a shallower depth, the same instance is refilled so its links
            // get copied further. For example, first seen at depth 2 with maxDepth 2, its lists
            // were set to null; meeting it again at depth 0 fills them in.
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.Template) cachedObject.b;
            } else {
                unmanagedObject = (com.telvedex.sdk.model.Template) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        bi unmanagedCopy = (bi) unmanagedObject;
        bi realmSource = (bi) realmObject;
        unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());
        unmanagedCopy.realmSet$workflow(realmSource.realmGet$workflow());

        // At the depth limit the lists become null rather than empty; below the limit each item is
        // detached at currentDepth + 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$modules(null);
        } else {
            RealmList<com.telvedex.sdk.model.Module> managedmodulesList = realmSource.realmGet$modules();
            RealmList<com.telvedex.sdk.model.Module> unmanagedmodulesList = new RealmList<com.telvedex.sdk.model.Module>();
            unmanagedCopy.realmSet$modules(unmanagedmodulesList);
            int nextDepth = currentDepth + 1;
            // size() is called on the list read from the managed source; the new unmanaged list is
            // handed to the copy's setter before it is filled.
            int size = managedmodulesList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.Module item = ModuleProxy.createDetachedCopy(managedmodulesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmodulesList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pdfFormTemplates(null);
        } else {
            RealmList<com.telvedex.sdk.model.PdfFormTemplate> managedpdfFormTemplatesList = realmSource.realmGet$pdfFormTemplates();
            RealmList<com.telvedex.sdk.model.PdfFormTemplate> unmanagedpdfFormTemplatesList = new RealmList<com.telvedex.sdk.model.PdfFormTemplate>();
            unmanagedCopy.realmSet$pdfFormTemplates(unmanagedpdfFormTemplatesList);
            int nextDepth = currentDepth + 1;
            int size = managedpdfFormTemplatesList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.PdfFormTemplate item = PdfFormTemplateRealmProxy.createDetachedCopy(managedpdfFormTemplatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpdfFormTemplatesList.add(item);
            }
        }
        unmanagedCopy.realmSet$fieldMapJson(realmSource.realmGet$fieldMapJson());
        unmanagedCopy.realmSet$introVideoUrl(realmSource.realmGet$introVideoUrl());
        unmanagedCopy.realmSet$disableMicrophone(realmSource.realmGet$disableMicrophone());

        // The VoiceMap is passed to bv at currentDepth + 1 with no separate limit check here,
        // unlike the lists.
        unmanagedCopy.realmSet$voiceMap(bv.createDetachedCopy(realmSource.realmGet$voiceMap(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise it lists each field in schema
     * order, showing lists only by size and voiceMap only as the word VoiceMap, e.g. Template =
     * proxy[{serverId:7},{workflow:null},{modules:RealmList<Module>[2]},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Template = proxy[");
        stringBuilder.append("{serverId:");
        // Each non-null getter is called twice, once for the test and once for the value, so those
        // fields are read from the row twice.
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflow:");
        stringBuilder.append(realmGet$workflow() != null ? realmGet$workflow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modules:");
        stringBuilder.append("RealmList<Module>[").append(realmGet$modules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfFormTemplates:");
        stringBuilder.append("RealmList<PdfFormTemplate>[").append(realmGet$pdfFormTemplates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldMapJson:");
        stringBuilder.append(realmGet$fieldMapJson() != null ? realmGet$fieldMapJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introVideoUrl:");
        stringBuilder.append(realmGet$introVideoUrl() != null ? realmGet$introVideoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disableMicrophone:");
        stringBuilder.append(realmGet$disableMicrophone() != null ? realmGet$disableMicrophone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceMap:");
        stringBuilder.append(realmGet$voiceMap() != null ? "VoiceMap" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Non-null once the constructor has run realm$injectObjectContext.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm's h(), the table's h() and the row index with the 17/31 scheme, folding the
     * long index into an int by XOR of its halves: row 5 contributes 5, and row 4294967296
     * contributes 1. Objects that are equal under equals share all three inputs, so they hash
     * alike.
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
     * Two distinct proxies are equal when their realm h(), table h() and row index all match.
     * getClass must match exactly, so a plain Template never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TemplateRealmProxy aTemplate = (TemplateRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aTemplate.proxyState.a().h();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aTemplate.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aTemplate.proxyState.b().c()) return false;

        return true;
    }

}
