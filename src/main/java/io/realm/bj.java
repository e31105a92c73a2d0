/*
 * Backs the Transaction model with one Realm table row: each realmGet$/realmSet$ accessor reads or
 * writes one of 22 columns through the ProxyState in d, using column indices resolved by name into
 * the nested a_2. Eight fields are strings, three are nullable booleans, one is a single link and
 * ten are lists of links, whose RealmList views are built on first read. Static methods describe
 * the schema, copy plain Transaction graphs into a realm as managed objects or as raw rows, and
 * build detached copies down to a depth limit. Each of those passes shares an identity map, so an
 * object met twice maps to one result. Equality and hashing use only where a proxy is bound, not
 * its field values.
 */
package io.realm;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.Video;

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
 * The accessors work only after the package-private constructor has filled d and c. The static
 * copiers cast their Transaction arguments to bk to reach the realmGet$ and realmSet$ accessors,
 * so any object handed to them must pass that cast or a ClassCastException is thrown.
 */
public class bj extends Transaction
    implements bk, io.realm.internal.RealmObjectProxy {

    // Column indices of the Transaction table, one per field.
    static final class a_2 extends io.realm.internal.ColumnInfo {
        /**
         * Fields a through v each hold the column index the constructor resolves for one name, in
         * schema order: a is assetId, b referenceNumber, c damageReferenceNumber, d createdAt, e
         * to g the three booleans, h coordinates, and so on up to v for workflowModules. The
         * accessors of bj read them through its own field c.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        /**
         * s is the index of recallResult, the only single-object link. h through m, o through q,
         * and v are list columns. n, r, t and u are string columns.
         */
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;

        /**
         * super(22) sizes the info for 22 columns before any lookup. Each name passed below is the
         * same string used for that field in e() and in the static name list b, so renaming a
         * field means changing all three places together.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(22);
            // schemaInfo.a receives the class name "Transaction", the same string b() returns and
            // e() builds with. All 22 lookups below use this one object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Transaction");
            this.a = a("assetId", objectSchemaInfo);
            this.b = a("referenceNumber", objectSchemaInfo);
            this.c = a("damageReferenceNumber", objectSchemaInfo);
            this.d = a("createdAt", objectSchemaInfo);
            this.e = a("isCheckIn", objectSchemaInfo);
            this.f = a("hasNewDamage", objectSchemaInfo);
            this.g = a("hasAcceptedCDW", objectSchemaInfo);
            this.h = a("coordinates", objectSchemaInfo);
            this.i = a("pdfForms", objectSchemaInfo);
            this.j = a("forms", objectSchemaInfo);
            this.k = a("photos", objectSchemaInfo);
            this.l = a("videos", objectSchemaInfo);
            this.m = a("signatures", objectSchemaInfo);
            this.n = a("licenses", objectSchemaInfo);
            this.o = a("emailSentTo", objectSchemaInfo);
            this.p = a("instructions", objectSchemaInfo);
            this.q = a("identityMedias", objectSchemaInfo);
            this.r = a("currentModuleKey", objectSchemaInfo);
            this.s = a("recallResult", objectSchemaInfo);
            this.t = a("formKey", objectSchemaInfo);
            this.u = a("draftId", objectSchemaInfo);
            // workflowModules is resolved last, into v, matching its last place in e() and in the
            // name list.
            this.v = a("workflowModules", objectSchemaInfo);
        }

        /**
         * Copies all 22 indices from src into dst, so dst ends up mirroring src. Both casts throw
         * ClassCastException if either argument is another ColumnInfo subclass. A field added to
         * a_2 without a matching line here would keep its old value in dst.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final bj.a_2 src = (bj.a_2) rawSrc;
            final bj.a_2 dst = (bj.a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
        }
    }

    // Column indices of this object's table.
    private bj.a_2 c;
    // State of this managed object.
    private ProxyState<Transaction> d;
    // Cached list views, created on first access.
    private RealmList<Form> g;
    /**
     * Each cache field wraps one list column: e is coordinates, f pdfForms, g forms, h photos, i
     * videos, j signatures, k emailSentTo, l instructions, m identityMedias and n workflowModules.
     * A field stays null until its getter first runs, and every later call returns that same
     * instance.
     */
    private RealmList<Photo> h;
    private RealmList<Video> i;
    private RealmList<PdfForm> f;
    private RealmList<RealmArrayDouble> e;
    private RealmList<Signature> j;
    private RealmList<RealmArrayString> k;
    private RealmList<Instruction> l;
    private RealmList<IdentityMedia> m;
    /**
     * n and k share the RealmArrayString element type but wrap different columns, v and o, so the
     * two fields must not be swapped in the getters.
     */
    private RealmList<RealmArrayString> n;

    // Expected schema of the Transaction table.
    private static final OsObjectSchemaInfo a = e();
    // Names of all persisted fields.
    private static final List<String> b;
    static {
        // Static initializers run in textual order, so the schema field a is already assigned by
        // e() before this block runs. e() does not read b, so this order is safe to rely on.
        List<String> fieldNames = new ArrayList<String>(22);
        fieldNames.add("assetId");
        fieldNames.add("referenceNumber");
        fieldNames.add("damageReferenceNumber");
        fieldNames.add("createdAt");
        fieldNames.add("isCheckIn");
        fieldNames.add("hasNewDamage");
        fieldNames.add("hasAcceptedCDW");
        fieldNames.add("coordinates");
        fieldNames.add("pdfForms");
        fieldNames.add("forms");
        fieldNames.add("photos");
        fieldNames.add("videos");
        fieldNames.add("signatures");
        fieldNames.add("licenses");
        fieldNames.add("emailSentTo");
        fieldNames.add("instructions");
        fieldNames.add("identityMedias");
        fieldNames.add("currentModuleKey");
        fieldNames.add("recallResult");
        fieldNames.add("formKey");
        fieldNames.add("draftId");
        fieldNames.add("workflowModules");
        // The capacity of 22 matches the 22 names added, in the same order as the a_2 constructor
        // and e(). The list is wrapped as unmodifiable, so nothing can change b after class
        // initialization.
        b = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The context has to be injected first because d is null until realm$injectObjectContext
     * creates it. Calling d.g() before injection would throw NullPointerException.
     */
    bj() {
        realm$injectObjectContext();
        // The constructor takes no realm or row of its own; everything the proxy is bound to comes
        // from the context read during injection.
        d.g();
    }

    // Takes realm, row, column info and settings from the current object context.
    @Override
    public void realm$injectObjectContext() {
        // The guard keeps a second call from replacing the state and column info already bound to
        // this object, so injection takes effect once per instance.
        if (this.d != null) {
            return;
        }
        // The context is read from the shared BaseRealm.objectContext holder, so whatever realm,
        // row, column info and settings were placed there before construction become this object's
        // binding.
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // This cast fails with ClassCastException if the context carries column info for another
        // model class.
        this.c = (bj.a_2) context.getColumnInfo();
        this.d = new ProxyState<Transaction>(this);
        // Four a(...) overloads hand the realm, the row, the default-value flag and the
        // excluded-field collection from the context to the new state, in that order.
        d.a(context.getRealm());
        d.a(context.getRow());
        d.a(context.getAcceptDefaultValue());
        d.a(context.getExcludeFields());
    }

    /**
     * Every getter calls e() on the realm from d.a() before reading the row from d.b(). The string
     * comes from l(c.a), where c.a is the assetId column index, and a null result is returned to
     * the caller as it is.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$assetId() {
        d.a().e();
        return (java.lang.String) d.b().l(c.a);
    }

    /**
     * Builder path: when d.f() is true, a false d.c() drops the value without writing anything.
     * Otherwise the write goes through builderRow.b() with the row's c() and a trailing true, and
     * the method returns, so the direct-path code below never runs for that call.
     */
    @Override
    public void realmSet$assetId(String value) {
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            // null cannot go through the String overload, so it uses the three-argument a(column,
            // row, true) call instead of the four-argument one that carries the value.
            if (value == null) {
                builderRow.b().a(c.a, builderRow.c(), true);
            } else {
                builderRow.b().a(c.a, builderRow.c(), value, true);
            }
            return;
        }
        // Example of the direct path: realmSet$assetId(null) calls d.b().c(c.a), while
        // realmSet$assetId("A7") calls d.b().a(c.a, "A7"). e() on the realm runs first in either
        // case.
        d.a().e();
        if (value == null) {
            d.b().c(c.a);
        } else {
            d.b().a(c.a, value);
        }
    }

    /**
     * Reads column b the same way as assetId reads column a; a null stored value comes back as
     * null rather than as an empty string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$referenceNumber() {
        d.a().e();
        return (java.lang.String) d.b().l(c.b);
    }

    @Override
    public void realmSet$referenceNumber(String value) {
        // The same two-path scheme as assetId, writing column b. Passing an index from another
        // field here would silently write the wrong column, since every column is addressed only
        // by its long index.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.b, builderRow.c(), true);
            } else {
                builderRow.b().a(c.b, builderRow.c(), value, true);
            }
            return;
        }
        d.a().e();
        // On the direct path a null referenceNumber is written with c(c.b); any other string,
        // including an empty one, goes through a(c.b, value).
        if (value == null) {
            d.b().c(c.b);
        } else {
            d.b().a(c.b, value);
        }
    }

    /**
     * damageReferenceNumber lives in column c of the column info, which is a different thing from
     * the field c of bj that holds that info.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$damageReferenceNumber() {
        d.a().e();
        return (java.lang.String) d.b().l(c.c);
    }

    @Override
    public void realmSet$damageReferenceNumber(String value) {
        // The builder branch sets the value through the row's b() object with the trailing true,
        // then returns. When d.c() is false, the call is a no-op.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.c, builderRow.c(), true);
            } else {
                builderRow.b().a(c.c, builderRow.c(), value, true);
            }
            return;
        }
        d.a().e();
        // Direct write on column c; null takes the c(...) call on the row and a string takes the
        // a(...) call.
        if (value == null) {
            d.b().c(c.c);
        } else {
            d.b().a(c.c, value);
        }
    }

    /**
     * createdAt is declared as a plain STRING column in e(), so no date parsing or formatting
     * happens here; the text is returned exactly as it was read from column d.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$createdAt() {
        d.a().e();
        return (java.lang.String) d.b().l(c.d);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // The string passes through unchanged in both paths, so any format checks on createdAt
        // must happen before this setter is called.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.d, builderRow.c(), true);
            } else {
                builderRow.b().a(c.d, builderRow.c(), value, true);
            }
            return;
        }
        d.a().e();
        if (value == null) {
            // A null createdAt clears column d through c(c.d) on the direct path.
            d.b().c(c.d);
        } else {
            d.b().a(c.d, value);
        }
    }

    /**
     * Nullable boolean: d.b().b(c.e) is tested first, and when it returns true the getter returns
     * null without reading h(c.e). Only otherwise is h(c.e) read and autoboxed, so a caller must
     * handle three results: null, TRUE or FALSE.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$isCheckIn() {
        d.a().e();
        if (d.b().b(c.e)) {
            return null;
        }
        return (boolean) d.b().h(c.e);
    }

    @Override
    public void realmSet$isCheckIn(Boolean value) {
        // In the builder branch the Boolean is unboxed only inside the else arm, after the null
        // test, so passing null never throws NullPointerException here.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.e, builderRow.c(), true);
            } else {
                // The boolean overload of a(...) is chosen by value.booleanValue(); null goes
                // through the three-argument call on the line above instead.
                builderRow.b().a(c.e, builderRow.c(), value.booleanValue(), true);
            }
            return;
        }
        d.a().e();
        if (value == null) {
            d.b().c(c.e);
        } else {
            // Direct write, e.g. realmSet$isCheckIn(Boolean.FALSE) calls d.b().a(c.e, false),
            // while null calls d.b().c(c.e).
            d.b().a(c.e, value.booleanValue());
        }
    }

    /**
     * Same null test as isCheckIn, on column f; callers that unbox the result without checking for
     * null will throw NullPointerException when b(c.f) is true.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$hasNewDamage() {
        d.a().e();
        if (d.b().b(c.f)) {
            return null;
        }
        return (boolean) d.b().h(c.f);
    }

    @Override
    public void realmSet$hasNewDamage(Boolean value) {
        // Builder-path write of column f; when d.c() is false, the value is discarded and nothing
        // is written.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.f, builderRow.c(), true);
            } else {
                builderRow.b().a(c.f, builderRow.c(), value.booleanValue(), true);
            }
            return;
        }
        d.a().e();
        // A null hasNewDamage routes to c(c.f) rather than being written as false, so null and
        // false stay distinct in the row.
        if (value == null) {
            d.b().c(c.f);
        } else {
            d.b().a(c.f, value.booleanValue());
        }
    }

    /**
     * hasAcceptedCDW follows the same null-then-read pattern, on column g.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$hasAcceptedCDW() {
        d.a().e();
        if (d.b().b(c.g)) {
            return null;
        }
        return (boolean) d.b().h(c.g);
    }

    @Override
    public void realmSet$hasAcceptedCDW(Boolean value) {
        // Column g is written through the row's b() object with the row's c() when d.f() is true;
        // otherwise the code falls to the direct path below.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.g, builderRow.c(), true);
            } else {
                builderRow.b().a(c.g, builderRow.c(), value.booleanValue(), true);
            }
            return;
        }
        d.a().e();
        // Direct path: null goes to c(c.g) and any Boolean is unboxed and written with a(c.g,
        // value).
        if (value == null) {
            d.b().c(c.g);
        } else {
            d.b().a(c.g, value.booleanValue());
        }
    }

    /**
     * e() is called on the realm even when the cached list already exists. The first call wraps
     * the OsList from d.b().d(c.h) in a RealmList tied to the realm from d.a(), and every later
     * call returns that same RealmList, so all callers share one instance per proxy.
     */
    @Override
    public RealmList<RealmArrayDouble> realmGet$coordinates() {
        d.a().e();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = d.b().d(c.h);
            e = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, osList, d.a());
            return e;
        }
    }

    @Override
    public void realmSet$coordinates(RealmList<RealmArrayDouble> value) {
        // Unlike the string setters, this builder branch has no return after it prepares value, so
        // execution continues into the shared list write below.
        if (d.f()) {
            // Returns without writing when d.c() is false or when the collection from d.d()
            // contains "coordinates".
            if (!d.c() || d.d().contains("coordinates")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed one passes through unchanged. The cast
            // of d.a() to Realm throws ClassCastException if the state holds another BaseRealm
            // type.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<RealmArrayDouble> original = value;
                value = new RealmList<RealmArrayDouble>();
                for (RealmArrayDouble item : original) {
                    // null items and managed items are kept as they are, and each unmanaged item
                    // is replaced by realm.copyToRealm(item). For example, [managedA, null,
                    // plainB] becomes [managedA, null, copy of plainB].
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        // The OsList is taken from column h on every call rather than from the cached field e, so
        // the write always targets the row itself.
        OsList osList = d.b().d(c.h);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // d.a(linkedObject) is called before each item is cast to RealmObjectProxy, and
                // the item's row c() is what goes into the list. Items must therefore be proxies
                // by this point; on the builder path, the copy above is what turns plain items
                // into proxies.
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                // A null value only runs the b() call before returning, so the list column is left
                // empty.
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Caches the pdfForms view in f after the first call; d.b().d(c.i) is not called again on
     * later calls.
     */
    @Override
    public RealmList<PdfForm> realmGet$pdfForms() {
        d.a().e();
        // use the cached value if available
        if (f != null) {
            return f;
        } else {
            OsList osList = d.b().d(c.i);
            f = new RealmList<PdfForm>(PdfForm.class, osList, d.a());
            return f;
        }
    }

    @Override
    public void realmSet$pdfForms(RealmList<PdfForm> value) {
        // The builder branch prepares value and then falls through into the shared write; it
        // returns early only when d.c() is false or d.d() contains "pdfForms".
        if (d.f()) {
            if (!d.c() || d.d().contains("pdfForms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<PdfForm> original = value;
                value = new RealmList<PdfForm>();
                for (PdfForm item : original) {
                    // Unmanaged PdfForm items are copied into the realm one by one with
                    // copyToRealm, while null and managed items are kept unchanged in their
                    // original positions.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.i);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each PdfForm must be a RealmObjectProxy by the cast that follows, because its
                // row c() is the value stored in the list.
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Builds the forms view over column j once and keeps it in g for later calls.
     */
    @Override
    public RealmList<Form> realmGet$forms() {
        d.a().e();
        // use the cached value if available
        if (g != null) {
            return g;
        } else {
            OsList osList = d.b().d(c.j);
            g = new RealmList<Form>(Form.class, osList, d.a());
            return g;
        }
    }

    @Override
    public void realmSet$forms(RealmList<Form> value) {
        if (d.f()) {
            // "forms" is the name looked up in d.d(); it matches the name used for this field in
            // e() and in the static name list.
            if (!d.c() || d.d().contains("forms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<Form> original = value;
                // A new unmanaged RealmList replaces the parameter, so the caller's original list
                // is left untouched while its unmanaged Form items are copied.
                value = new RealmList<Form>();
                for (Form item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.j);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Sizes differ or value is null: b() runs first, then either the method returns on
            // null or each form's row c() is appended in list order.
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * Returns the cached photos list in h, creating it over column k on first use.
     */
    @Override
    public RealmList<Photo> realmGet$photos() {
        d.a().e();
        // use the cached value if available
        if (h != null) {
            return h;
        } else {
            OsList osList = d.b().d(c.k);
            h = new RealmList<Photo>(Photo.class, osList, d.a());
            return h;
        }
    }

    @Override
    public void realmSet$photos(RealmList<Photo> value) {
        if (d.f()) {
            // When d.f() is true and d.c() is false, or "photos" is in d.d(), the setter returns
            // before touching either the value or the row.
            if (!d.c() || d.d().contains("photos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<Photo> original = value;
                value = new RealmList<Photo>();
                for (Photo item : original) {
                    // Managed photos keep their identity. Each unmanaged photo is stored as the
                    // object returned by copyToRealm, not as the one the caller passed in.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.k);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // Different sizes, or a null value: b() runs before any append, so the list ends up
            // holding exactly the items of value in order, or nothing when value is null.
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * videos uses cache field i and column l. The method-local loop counters named i in the
     * setters shadow this field, which is why the setter loops never refer to the cache.
     */
    @Override
    public RealmList<Video> realmGet$videos() {
        d.a().e();
        // use the cached value if available
        if (i != null) {
            return i;
        } else {
            OsList osList = d.b().d(c.l);
            i = new RealmList<Video>(Video.class, osList, d.a());
            return i;
        }
    }

    @Override
    public void realmSet$videos(RealmList<Video> value) {
        // The builder branch guards on "videos" in d.d() and then copies any unmanaged videos
        // before falling through to the write below.
        if (d.f()) {
            if (!d.c() || d.d().contains("videos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<Video> original = value;
                value = new RealmList<Video>();
                for (Video item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.l);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // The else branch empties the column before appending, so repeated calls with lists of
            // different lengths never leave old links behind.
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * signatures are cached in j over column m.
     */
    @Override
    public RealmList<Signature> realmGet$signatures() {
        d.a().e();
        // use the cached value if available
        if (j != null) {
            return j;
        } else {
            OsList osList = d.b().d(c.m);
            j = new RealmList<Signature>(Signature.class, osList, d.a());
            return j;
        }
    }

    @Override
    public void realmSet$signatures(RealmList<Signature> value) {
        if (d.f()) {
            // Excluded or rejected writes on the builder path return here; no part of the
            // signatures list is written in that case.
            if (!d.c() || d.d().contains("signatures")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<Signature> original = value;
                value = new RealmList<Signature>();
                for (Signature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.m);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * licenses is a single STRING column, n, even though the name is plural; the getter returns
     * its text unchanged, with no splitting.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$licenses() {
        d.a().e();
        return (java.lang.String) d.b().l(c.n);
    }

    @Override
    public void realmSet$licenses(String value) {
        // licenses is a string, so there is no d.d() exclusion check here; only d.c() can stop the
        // builder-path write.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.n, builderRow.c(), true);
            } else {
                builderRow.b().a(c.n, builderRow.c(), value, true);
            }
            return;
        }
        d.a().e();
        if (value == null) {
            // A null licenses clears column n through c(c.n); a non-null one is written with
            // a(c.n, value).
            d.b().c(c.n);
        } else {
            d.b().a(c.n, value);
        }
    }

    /**
     * emailSentTo is a list of RealmArrayString links, cached in k over column o.
     */
    @Override
    public RealmList<RealmArrayString> realmGet$emailSentTo() {
        d.a().e();
        // use the cached value if available
        if (k != null) {
            return k;
        } else {
            OsList osList = d.b().d(c.o);
            k = new RealmList<RealmArrayString>(RealmArrayString.class, osList, d.a());
            return k;
        }
    }

    @Override
    public void realmSet$emailSentTo(RealmList<RealmArrayString> value) {
        if (d.f()) {
            // The builder branch returns early when "emailSentTo" is in d.d() or when d.c() is
            // false.
            if (!d.c() || d.d().contains("emailSentTo")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<RealmArrayString> original = value;
                value = new RealmList<RealmArrayString>();
                for (RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.o);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * instructions are cached in l over column p after the first read.
     */
    @Override
    public RealmList<Instruction> realmGet$instructions() {
        d.a().e();
        // use the cached value if available
        if (l != null) {
            return l;
        } else {
            OsList osList = d.b().d(c.p);
            l = new RealmList<Instruction>(Instruction.class, osList, d.a());
            return l;
        }
    }

    @Override
    public void realmSet$instructions(RealmList<Instruction> value) {
        if (d.f()) {
            // In the builder branch the setter stops when d.c() is false or "instructions" is in
            // d.d(); otherwise it goes on to copy and then write.
            if (!d.c() || d.d().contains("instructions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<Instruction> original = value;
                value = new RealmList<Instruction>();
                for (Instruction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm runs once per unmanaged Instruction, in list order, before
                        // any link is written.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.p);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * identityMedias are cached in m over column q.
     */
    @Override
    public RealmList<IdentityMedia> realmGet$identityMedias() {
        d.a().e();
        // use the cached value if available
        if (m != null) {
            return m;
        } else {
            OsList osList = d.b().d(c.q);
            m = new RealmList<IdentityMedia>(IdentityMedia.class, osList, d.a());
            return m;
        }
    }

    @Override
    public void realmSet$identityMedias(RealmList<IdentityMedia> value) {
        if (d.f()) {
            // The builder path refuses the write when "identityMedias" is in d.d() or d.c() is
            // false.
            if (!d.c() || d.d().contains("identityMedias")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<IdentityMedia> original = value;
                value = new RealmList<IdentityMedia>();
                for (IdentityMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged IdentityMedia in the list becomes its copyToRealm result;
                        // managed and null entries are copied across as they are.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.q);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            // b() on the OsList runs before appending, so a null value leaves column q empty.
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    /**
     * currentModuleKey is read from column r, with no caching, on every call.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$currentModuleKey() {
        d.a().e();
        return (java.lang.String) d.b().l(c.r);
    }

    @Override
    public void realmSet$currentModuleKey(String value) {
        // Builder-path write of column r, returning after the write; the call is a no-op when
        // d.c() is false.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.r, builderRow.c(), true);
            } else {
                builderRow.b().a(c.r, builderRow.c(), value, true);
            }
            return;
        }
        d.a().e();
        if (value == null) {
            // Direct path: null goes to c(c.r) and a string to a(c.r, value).
            d.b().c(c.r);
        } else {
            d.b().a(c.r, value);
        }
    }

    /**
     * Unlike the list getters, nothing is cached for this link, so every call goes back through
     * d.a().get(...).
     */
    @Override
    public RecallResult realmGet$recallResult() {
        d.a().e();
        // When a(c.s) on the row returns true, the getter returns null without calling get.
        if (d.b().a(c.s)) {
            return null;
        }
        // The target row is n(c.s) on this row, passed to get with false and an empty collection
        // of excluded names for RecallResult.class.
        return d.a().get(RecallResult.class, d.b().n(c.s), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$recallResult(RecallResult value) {
        // This builder branch ends with its own return, unlike the list setters, so the
        // direct-path code below never runs when d.f() is true.
        if (d.f()) {
            if (!d.c() || d.d().contains("recallResult")) {
                return;
            }
            // An unmanaged RecallResult is copied with copyToRealm first; a managed one is linked
            // as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) d.a()).copyToRealm(value);
            }

            io.realm.internal.Row row = d.b();
            if (value == null) {
                // In the builder branch a null value calls o(c.s) on the row, and nothing is
                // linked.
                row.o(c.s);
            } else {
                d.a(value);
                // The link stores the target's row c() into column s of this row, through the
                // row's b() object with a trailing true.
                row.b().b(c.s, row.c(), ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }

            return;
        }

        d.a().e();
        if (value == null) {
            // Direct path: null calls o(c.s) and returns at once; there is no d.f() copy on this
            // path, so value must already be a proxy for the cast below.
            d.b().o(c.s);
            return;
        }
        d.a(value);
        // d.a(value) runs before the cast, and the stored link is the target's row c().
        d.b().b(c.s, ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().b().c());
    }

    /**
     * formKey is read from column t with the same e()-then-l(...) sequence as the other strings.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$formKey() {
        d.a().e();
        return (java.lang.String) d.b().l(c.t);
    }

    @Override
    public void realmSet$formKey(String value) {
        // Builder-path write of column t; a false d.c() discards the value.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.t, builderRow.c(), true);
            } else {
                builderRow.b().a(c.t, builderRow.c(), value, true);
            }
            return;
        }
        d.a().e();
        if (value == null) {
            // A null formKey clears column t through c(c.t).
            d.b().c(c.t);
        } else {
            d.b().a(c.t, value);
        }
    }

    /**
     * draftId is read from column u.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$draftId() {
        d.a().e();
        return (java.lang.String) d.b().l(c.u);
    }

    @Override
    public void realmSet$draftId(String value) {
        // Builder-path write of column u, following the same null/non-null split as the other
        // string setters.
        if (d.f()) {
            if (!d.c()) {
                return;
            }
            io.realm.internal.Row builderRow = d.b();
            if (value == null) {
                builderRow.b().a(c.u, builderRow.c(), true);
            } else {
                builderRow.b().a(c.u, builderRow.c(), value, true);
            }
            return;
        }
        d.a().e();
        if (value == null) {
            // A null draftId goes to c(c.u); any string goes to a(c.u, value).
            d.b().c(c.u);
        } else {
            d.b().a(c.u, value);
        }
    }

    /**
     * The workflowModules view over column v is cached in n after the first call.
     */
    @Override
    public RealmList<RealmArrayString> realmGet$workflowModules() {
        d.a().e();
        // use the cached value if available
        if (n != null) {
            return n;
        } else {
            OsList osList = d.b().d(c.v);
            n = new RealmList<RealmArrayString>(RealmArrayString.class, osList, d.a());
            return n;
        }
    }

    @Override
    public void realmSet$workflowModules(RealmList<RealmArrayString> value) {
        if (d.f()) {
            // On the builder path the write is refused when d.c() is false or "workflowModules" is
            // in d.d().
            if (!d.c() || d.d().contains("workflowModules")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) d.a();
                RealmList<RealmArrayString> original = value;
                value = new RealmList<RealmArrayString>();
                for (RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged items are copied into the realm and managed ones are kept, so
                        // every item reaching the write below is a proxy or null.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.a().e();
        OsList osList = d.b().d(c.v);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.c()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                d.a(linkedObject);
                osList.b(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    // Builds the expected schema of the Transaction table: 22 persisted, no computed properties.
    private static OsObjectSchemaInfo e() {
        // The builder is created with the class name, 22 persisted fields and 0 computed ones. The
        // order of the calls below sets the declared field order, which matches a_2 and the name
        // list.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Transaction", 22, 0);
        // Scalar fields pass their name, their RealmFieldType and three false flags, as used for
        // every STRING and BOOLEAN column here.
        builder.a("assetId", RealmFieldType.STRING, false, false, false);
        builder.a("referenceNumber", RealmFieldType.STRING, false, false, false);
        builder.a("damageReferenceNumber", RealmFieldType.STRING, false, false, false);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("isCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("hasNewDamage", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("hasAcceptedCDW", RealmFieldType.BOOLEAN, false, false, false);
        // List fields pass LIST with the target class name; coordinates links to RealmArrayDouble
        // rather than storing raw doubles.
        builder.a("coordinates", RealmFieldType.LIST, "RealmArrayDouble");
        builder.a("pdfForms", RealmFieldType.LIST, "PdfForm");
        builder.a("forms", RealmFieldType.LIST, "Form");
        builder.a("photos", RealmFieldType.LIST, "Photo");
        builder.a("videos", RealmFieldType.LIST, "Video");
        builder.a("signatures", RealmFieldType.LIST, "Signature");
        builder.a("licenses", RealmFieldType.STRING, false, false, false);
        builder.a("emailSentTo", RealmFieldType.LIST, "RealmArrayString");
        builder.a("instructions", RealmFieldType.LIST, "Instruction");
        builder.a("identityMedias", RealmFieldType.LIST, "IdentityMedia");
        builder.a("currentModuleKey", RealmFieldType.STRING, false, false, false);
        // recallResult is the only OBJECT field, so it is the only one written with the
        // single-link row calls elsewhere in this class.
        builder.a("recallResult", RealmFieldType.OBJECT, "RecallResult");
        builder.a("formKey", RealmFieldType.STRING, false, false, false);
        builder.a("draftId", RealmFieldType.STRING, false, false, false);
        // emailSentTo and workflowModules both target "RealmArrayString"; the two are kept apart
        // only by their field names.
        builder.a("workflowModules", RealmFieldType.LIST, "RealmArrayString");
        return builder.a();
    }

    // Expected schema of the Transaction table.
    public static OsObjectSchemaInfo a() {
        // Returns the single schema built by e() during class initialization; every call returns
        // the same instance.
        return a;
    }

    // Column indices looked up in the given schema.
    public static bj.a_2 a(OsSchemaInfo schemaInfo) {
        // Builds a new a_2 on every call; nothing here caches the result.
        return new bj.a_2(schemaInfo);
    }

    // Simple class name of the model.
    public static String b() {
        // Returns the same class name used in e() and in the a_2 constructor.
        return "Transaction";
    }

    // Returns the object itself if it already belongs to this realm, else a cached or new managed copy.
    public static Transaction a(Realm realm, Transaction object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // Objects already bound to a realm are checked first, before the cache is consulted.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final io.realm.BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
            // Realms whose c_3 values are not the same reference are refused with
            // IllegalArgumentException, before any copy is attempted.
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A proxy whose realm h() equals this realm's h() is returned unchanged, with no copy
            // and no cache entry.
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final io.realm.BaseRealm.RealmObjectContext objectContext = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // The identity map lets a Transaction reached twice in one pass, for example through a
        // cycle in linked objects, reuse the first copy.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        } else {
            // b always calls createObjectInternal for the Transaction itself; the update flag
            // travels only to the per-item copy calls inside b.
            return b(realm, object, update, cache);
        }
    }

    // Creates a managed object and copies every field and link into it.
    public static Transaction b(Realm realm, Transaction newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        // b checks the cache again so it can also be called directly, without going through a.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        } else {
            // The new object is created with false and an empty list of excluded names, and it
            // must be a RealmObjectProxy for the put that follows.
            Transaction realmObject = realm.createObjectInternal(Transaction.class, false, Collections.<String>emptyList());
            // The copy is cached before any field is copied, so a link that leads back to
            // newObject during the list copies finds this copy instead of recursing without end.
            cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
            bk realmObjectSource = (bk) newObject;
            bk realmObjectCopy = (bk) realmObject;
            // Scalars are copied through the managed setters, so each write goes through the
            // direct path of the realmSet$ method on the new object.
            realmObjectCopy.realmSet$assetId(realmObjectSource.realmGet$assetId());
            realmObjectCopy.realmSet$referenceNumber(realmObjectSource.realmGet$referenceNumber());
            realmObjectCopy.realmSet$damageReferenceNumber(realmObjectSource.realmGet$damageReferenceNumber());
            realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
            realmObjectCopy.realmSet$isCheckIn(realmObjectSource.realmGet$isCheckIn());
            realmObjectCopy.realmSet$hasNewDamage(realmObjectSource.realmGet$hasNewDamage());
            realmObjectCopy.realmSet$hasAcceptedCDW(realmObjectSource.realmGet$hasAcceptedCDW());

            RealmList<RealmArrayDouble> coordinatesList = realmObjectSource.realmGet$coordinates();
            if (coordinatesList != null) {
                // The copy's list is obtained through its own getter and cleared before items are
                // added, so whatever the new row's list held is replaced; source items keep their
                // order.
                RealmList<RealmArrayDouble> coordinatesRealmList = realmObjectCopy.realmGet$coordinates();
                coordinatesRealmList.clear();

                for (int i = 0; i < coordinatesList.size(); i++) {
                    RealmArrayDouble coordinatesItem = coordinatesList.get(i);
                    RealmArrayDouble cachecoordinates = (RealmArrayDouble) cache.get(coordinatesItem);
                    // Items already copied in this pass come from the cache; the rest are handed
                    // to as.a with the same realm, update flag and cache.
                    if (cachecoordinates != null) {
                        coordinatesRealmList.add(cachecoordinates);
                    } else {
                        coordinatesRealmList.add(as.a(realm, coordinatesItem, update, cache));
                    }
                }
            }

            RealmList<PdfForm> pdfFormsList = realmObjectSource.realmGet$pdfForms();
            if (pdfFormsList != null) {
                RealmList<PdfForm> pdfFormsRealmList = realmObjectCopy.realmGet$pdfForms();
                pdfFormsRealmList.clear();

                for (int i = 0; i < pdfFormsList.size(); i++) {
                    PdfForm pdfFormsItem = pdfFormsList.get(i);
                    PdfForm cachepdfForms = (PdfForm) cache.get(pdfFormsItem);
                    if (cachepdfForms != null) {
                        pdfFormsRealmList.add(cachepdfForms);
                    } else {
                        // pdfForms items not yet in the cache go to am.a, which receives the
                        // shared cache so their own links can reuse copies too.
                        pdfFormsRealmList.add(am.a(realm, pdfFormsItem, update, cache));
                    }
                }
            }

            RealmList<Form> formsList = realmObjectSource.realmGet$forms();
            if (formsList != null) {
                RealmList<Form> formsRealmList = realmObjectCopy.realmGet$forms();
                formsRealmList.clear();

                for (int i = 0; i < formsList.size(); i++) {
                    Form formsItem = formsList.get(i);
                    Form cacheforms = (Form) cache.get(formsItem);
                    if (cacheforms != null) {
                        formsRealmList.add(cacheforms);
                    } else {
                        // forms items not yet in the cache go to cn.a.
                        formsRealmList.add(cn.a(realm, formsItem, update, cache));
                    }
                }
            }

            RealmList<Photo> photosList = realmObjectSource.realmGet$photos();
            if (photosList != null) {
                RealmList<Photo> photosRealmList = realmObjectCopy.realmGet$photos();
                photosRealmList.clear();

                for (int i = 0; i < photosList.size(); i++) {
                    Photo photosItem = photosList.get(i);
                    Photo cachephotos = (Photo) cache.get(photosItem);
                    if (cachephotos != null) {
                        photosRealmList.add(cachephotos);
                    } else {
                        // photos items not yet in the cache go to aq.a.
                        photosRealmList.add(aq.a(realm, photosItem, update, cache));
                    }
                }
            }

            RealmList<Video> videosList = realmObjectSource.realmGet$videos();
            if (videosList != null) {
                RealmList<Video> videosRealmList = realmObjectCopy.realmGet$videos();
                videosRealmList.clear();

                for (int i = 0; i < videosList.size(); i++) {
                    Video videosItem = videosList.get(i);
                    Video cachevideos = (Video) cache.get(videosItem);
                    if (cachevideos != null) {
                        videosRealmList.add(cachevideos);
                    } else {
                        // videos use VideoRealmProxy.copyOrUpdate for items not yet copied, with
                        // the same update flag.
                        videosRealmList.add(VideoRealmProxy.copyOrUpdate(realm, videosItem, update, cache));
                    }
                }
            }

            RealmList<Signature> signaturesList = realmObjectSource.realmGet$signatures();
            if (signaturesList != null) {
                RealmList<Signature> signaturesRealmList = realmObjectCopy.realmGet$signatures();
                signaturesRealmList.clear();

                for (int i = 0; i < signaturesList.size(); i++) {
                    Signature signaturesItem = signaturesList.get(i);
                    Signature cachesignatures = (Signature) cache.get(signaturesItem);
                    if (cachesignatures != null) {
                        signaturesRealmList.add(cachesignatures);
                    } else {
                        // signatures items not yet in the cache go to bc.a.
                        signaturesRealmList.add(bc.a(realm, signaturesItem, update, cache));
                    }
                }
            }

            // licenses is copied between the list fields in schema order; where the scalars are
            // copied does not affect the result, since each one writes its own column.
            realmObjectCopy.realmSet$licenses(realmObjectSource.realmGet$licenses());

            RealmList<RealmArrayString> emailSentToList = realmObjectSource.realmGet$emailSentTo();
            if (emailSentToList != null) {
                RealmList<RealmArrayString> emailSentToRealmList = realmObjectCopy.realmGet$emailSentTo();
                emailSentToRealmList.clear();

                for (int i = 0; i < emailSentToList.size(); i++) {
                    RealmArrayString emailSentToItem = emailSentToList.get(i);
                    RealmArrayString cacheemailSentTo = (RealmArrayString) cache.get(emailSentToItem);
                    if (cacheemailSentTo != null) {
                        emailSentToRealmList.add(cacheemailSentTo);
                    } else {
                        // emailSentTo and workflowModules both send uncached items to au.a, so one
                        // RealmArrayString appearing in both lists is copied once and linked
                        // twice.
                        emailSentToRealmList.add(au.a(realm, emailSentToItem, update, cache));
                    }
                }
            }

            RealmList<Instruction> instructionsList = realmObjectSource.realmGet$instructions();
            if (instructionsList != null) {
                RealmList<Instruction> instructionsRealmList = realmObjectCopy.realmGet$instructions();
                instructionsRealmList.clear();

                for (int i = 0; i < instructionsList.size(); i++) {
                    Instruction instructionsItem = instructionsList.get(i);
                    Instruction cacheinstructions = (Instruction) cache.get(instructionsItem);
                    if (cacheinstructions != null) {
                        instructionsRealmList.add(cacheinstructions);
                    } else {
                        // instructions use InstructionProxy.copyOrUpdate for items not yet copied.
                        instructionsRealmList.add(InstructionProxy.copyOrUpdate(realm, instructionsItem, update, cache));
                    }
                }
            }

            RealmList<IdentityMedia> identityMediasList = realmObjectSource.realmGet$identityMedias();
            if (identityMediasList != null) {
                RealmList<IdentityMedia> identityMediasRealmList = realmObjectCopy.realmGet$identityMedias();
                identityMediasRealmList.clear();

                for (int i = 0; i < identityMediasList.size(); i++) {
                    IdentityMedia identityMediasItem = identityMediasList.get(i);
                    IdentityMedia cacheidentityMedias = (IdentityMedia) cache.get(identityMediasItem);
                    if (cacheidentityMedias != null) {
                        identityMediasRealmList.add(cacheidentityMedias);
                    } else {
                        // identityMedias use IdentityMediaRealmProxy.copyOrUpdate for items not
                        // yet copied.
                        identityMediasRealmList.add(IdentityMediaRealmProxy.copyOrUpdate(realm, identityMediasItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$currentModuleKey(realmObjectSource.realmGet$currentModuleKey());

            RecallResult recallResultObj = realmObjectSource.realmGet$recallResult();
            // A null source link is written as null explicitly, so the copy's column s never
            // carries a link from elsewhere.
            if (recallResultObj == null) {
                realmObjectCopy.realmSet$recallResult(null);
            } else {
                // A RecallResult already copied in this pass is reused from the cache; otherwise
                // RecallResultRealmProxy.copyOrUpdate produces it.
                RecallResult cacherecallResult = (RecallResult) cache.get(recallResultObj);
                if (cacherecallResult != null) {
                    realmObjectCopy.realmSet$recallResult(cacherecallResult);
                } else {
                    realmObjectCopy.realmSet$recallResult(RecallResultRealmProxy.copyOrUpdate(realm, recallResultObj, update, cache));
                }
            }

            realmObjectCopy.realmSet$formKey(realmObjectSource.realmGet$formKey());
            realmObjectCopy.realmSet$draftId(realmObjectSource.realmGet$draftId());

            RealmList<RealmArrayString> workflowModulesList = realmObjectSource.realmGet$workflowModules();
            if (workflowModulesList != null) {
                RealmList<RealmArrayString> workflowModulesRealmList = realmObjectCopy.realmGet$workflowModules();
                workflowModulesRealmList.clear();

                for (int i = 0; i < workflowModulesList.size(); i++) {
                    RealmArrayString workflowModulesItem = workflowModulesList.get(i);
                    RealmArrayString cacheworkflowModules = (RealmArrayString) cache.get(workflowModulesItem);
                    if (cacheworkflowModules != null) {
                        workflowModulesRealmList.add(cacheworkflowModules);
                    } else {
                        // workflowModules items go through au.a as well, sharing cache entries
                        // with emailSentTo.
                        workflowModulesRealmList.add(au.a(realm, workflowModulesItem, update, cache));
                    }
                }
            }

            // The managed object created above is returned, never newObject itself.
            return realmObject;
        }
    }

    // Writes the object into a new row, skipping null fields, and returns the row index.
    public static long a(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with an equal h() is not written again; its row c()
        // is returned as the row index.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        // The table, its native pointer and the column info are looked up once and reused for
        // every field write on this row.
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        bj.a_2 columnInfo = (bj.a_2) realm.getSchema().getColumnInfo(Transaction.class);
        // createRow is called with no primary key, since the Transaction schema built in e()
        // declares none.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any field is written, so a cycle back to this object
        // through a list returns rowIndex instead of inserting again.
        cache.put(object, rowIndex);
        // In this variant null scalars are skipped, so those columns keep whatever the new row was
        // created with.
        String realmGet$assetId = ((bk) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$assetId, false);
        }
        String realmGet$referenceNumber = ((bk) object).realmGet$referenceNumber();
        if (realmGet$referenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$referenceNumber, false);
        }
        String realmGet$damageReferenceNumber = ((bk) object).realmGet$damageReferenceNumber();
        if (realmGet$damageReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$damageReferenceNumber, false);
        }
        String realmGet$createdAt = ((bk) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$createdAt, false);
        }
        Boolean realmGet$isCheckIn = ((bk) object).realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            // The Boolean is unboxed only after the null check, so a null value never reaches
            // nativeSetBoolean.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, realmGet$isCheckIn, false);
        }
        Boolean realmGet$hasNewDamage = ((bk) object).realmGet$hasNewDamage();
        if (realmGet$hasNewDamage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, realmGet$hasNewDamage, false);
        }
        Boolean realmGet$hasAcceptedCDW = ((bk) object).realmGet$hasAcceptedCDW();
        if (realmGet$hasAcceptedCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGet$hasAcceptedCDW, false);
        }

        RealmList<RealmArrayDouble> coordinatesList = ((bk) object).realmGet$coordinates();
        if (coordinatesList != null) {
            // An OsList over row f(rowIndex) and column h is opened only for a non-null source
            // list; appends go onto that list without clearing it first.
            OsList coordinatesOsList = new OsList(table.f(rowIndex), columnInfo.h);
            for (RealmArrayDouble coordinatesItem : coordinatesList) {
                // Each element's row index comes from the cache or from as.a, and the returned
                // Long is unboxed for the append.
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    cacheItemIndexcoordinates = as.a(realm, coordinatesItem, cache);
                }
                // b(long) appends in source order, e.g. source items with cached rows 7 and 9
                // produce the list [7, 9].
                coordinatesOsList.b(cacheItemIndexcoordinates.longValue());
            }
        }

        RealmList<PdfForm> pdfFormsList = ((bk) object).realmGet$pdfForms();
        if (pdfFormsList != null) {
            OsList pdfFormsOsList = new OsList(table.f(rowIndex), columnInfo.i);
            for (PdfForm pdfFormsItem : pdfFormsList) {
                Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                if (cacheItemIndexpdfForms == null) {
                    cacheItemIndexpdfForms = am.a(realm, pdfFormsItem, cache);
                }
                pdfFormsOsList.b(cacheItemIndexpdfForms.longValue());
            }
        }

        RealmList<Form> formsList = ((bk) object).realmGet$forms();
        if (formsList != null) {
            OsList formsOsList = new OsList(table.f(rowIndex), columnInfo.j);
            for (Form formsItem : formsList) {
                Long cacheItemIndexforms = cache.get(formsItem);
                if (cacheItemIndexforms == null) {
                    cacheItemIndexforms = cn.a(realm, formsItem, cache);
                }
                formsOsList.b(cacheItemIndexforms.longValue());
            }
        }

        RealmList<Photo> photosList = ((bk) object).realmGet$photos();
        if (photosList != null) {
            OsList photosOsList = new OsList(table.f(rowIndex), columnInfo.k);
            for (Photo photosItem : photosList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = aq.a(realm, photosItem, cache);
                }
                photosOsList.b(cacheItemIndexphotos.longValue());
            }
        }

        RealmList<Video> videosList = ((bk) object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.f(rowIndex), columnInfo.l);
            for (Video videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    // Videos not yet written go to VideoRealmProxy.insert with the same cache.
                    cacheItemIndexvideos = VideoRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.b(cacheItemIndexvideos.longValue());
            }
        }

        RealmList<Signature> signaturesList = ((bk) object).realmGet$signatures();
        if (signaturesList != null) {
            OsList signaturesOsList = new OsList(table.f(rowIndex), columnInfo.m);
            for (Signature signaturesItem : signaturesList) {
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    cacheItemIndexsignatures = bc.a(realm, signaturesItem, cache);
                }
                signaturesOsList.b(cacheItemIndexsignatures.longValue());
            }
        }

        // licenses is set only when non-null, like every scalar in this variant.
        String realmGet$licenses = ((bk) object).realmGet$licenses();
        if (realmGet$licenses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$licenses, false);
        }

        RealmList<RealmArrayString> emailSentToList = ((bk) object).realmGet$emailSentTo();
        if (emailSentToList != null) {
            OsList emailSentToOsList = new OsList(table.f(rowIndex), columnInfo.o);
            for (RealmArrayString emailSentToItem : emailSentToList) {
                Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                if (cacheItemIndexemailSentTo == null) {
                    // emailSentTo items go through au.a, sharing row indices with workflowModules
                    // in the same pass.
                    cacheItemIndexemailSentTo = au.a(realm, emailSentToItem, cache);
                }
                emailSentToOsList.b(cacheItemIndexemailSentTo.longValue());
            }
        }

        RealmList<Instruction> instructionsList = ((bk) object).realmGet$instructions();
        if (instructionsList != null) {
            OsList instructionsOsList = new OsList(table.f(rowIndex), columnInfo.p);
            for (Instruction instructionsItem : instructionsList) {
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = InstructionProxy.insert(realm, instructionsItem, cache);
                }
                instructionsOsList.b(cacheItemIndexinstructions.longValue());
            }
        }

        RealmList<IdentityMedia> identityMediasList = ((bk) object).realmGet$identityMedias();
        if (identityMediasList != null) {
            OsList identityMediasOsList = new OsList(table.f(rowIndex), columnInfo.q);
            for (IdentityMedia identityMediasItem : identityMediasList) {
                Long cacheItemIndexidentityMedias = cache.get(identityMediasItem);
                if (cacheItemIndexidentityMedias == null) {
                    cacheItemIndexidentityMedias = IdentityMediaRealmProxy.insert(realm, identityMediasItem, cache);
                }
                identityMediasOsList.b(cacheItemIndexidentityMedias.longValue());
            }
        }

        String realmGet$currentModuleKey = ((bk) object).realmGet$currentModuleKey();
        if (realmGet$currentModuleKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$currentModuleKey, false);
        }

        // A null recallResult is skipped here, so column s is not written at all.
        RecallResult recallResultObj = ((bk) object).realmGet$recallResult();
        if (recallResultObj != null) {
            Long cacherecallResult = cache.get(recallResultObj);
            if (cacherecallResult == null) {
                cacherecallResult = RecallResultRealmProxy.insert(realm, recallResultObj, cache);
            }
            // nativeSetLink stores the RecallResult row index from the cache or from
            // RecallResultRealmProxy.insert into column s.
            Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cacherecallResult, false);
        }

        String realmGet$formKey = ((bk) object).realmGet$formKey();
        if (realmGet$formKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$formKey, false);
        }
        String realmGet$draftId = ((bk) object).realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$draftId, false);
        }

        RealmList<RealmArrayString> workflowModulesList = ((bk) object).realmGet$workflowModules();
        if (workflowModulesList != null) {
            OsList workflowModulesOsList = new OsList(table.f(rowIndex), columnInfo.v);
            for (RealmArrayString workflowModulesItem : workflowModulesList) {
                Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                if (cacheItemIndexworkflowModules == null) {
                    cacheItemIndexworkflowModules = au.a(realm, workflowModulesItem, cache);
                }
                workflowModulesOsList.b(cacheItemIndexworkflowModules.longValue());
            }
        }

        // Returns the new row index, which is also the value cached for object at the start.
        return rowIndex;
    }

    // Writes the object into a new row, nulling empty fields and replacing list contents, and returns the row index.
    public static long b(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
        // Same managed-object shortcut as a(): a proxy from an equally named realm returns its own
        // row c().
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        bj.a_2 columnInfo = (bj.a_2) realm.getSchema().getColumnInfo(Transaction.class);
        // This variant also adds a new row per call; it differs from a() in writing nulls
        // explicitly and in replacing list contents.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$assetId = ((bk) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$assetId, false);
        } else {
            // A null assetId is written as an explicit null with nativeSetNull rather than being
            // skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
        }
        String realmGet$referenceNumber = ((bk) object).realmGet$referenceNumber();
        if (realmGet$referenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$referenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        String realmGet$damageReferenceNumber = ((bk) object).realmGet$damageReferenceNumber();
        if (realmGet$damageReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$damageReferenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$createdAt = ((bk) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Boolean realmGet$isCheckIn = ((bk) object).realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, realmGet$isCheckIn, false);
        } else {
            // A null Boolean becomes an explicit null in column e, keeping null distinct from
            // false.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Boolean realmGet$hasNewDamage = ((bk) object).realmGet$hasNewDamage();
        if (realmGet$hasNewDamage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, realmGet$hasNewDamage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Boolean realmGet$hasAcceptedCDW = ((bk) object).realmGet$hasAcceptedCDW();
        if (realmGet$hasAcceptedCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGet$hasAcceptedCDW, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        // Unlike a(), the OsList is opened even when the source list is null, so the else branch
        // can still clear it.
        OsList coordinatesOsList = new OsList(table.f(rowIndex), columnInfo.h);
        RealmList<RealmArrayDouble> coordinatesList = ((bk) object).realmGet$coordinates();
        // Example: with 0 stored and 0 given, this branch loops zero times; with 0 stored and 3
        // given, the else branch runs b() and appends 3.
        if (coordinatesList != null && coordinatesList.size() == coordinatesOsList.c()) {
            int objectCount = coordinatesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayDouble coordinatesItem = coordinatesList.get(i);
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    // Uncached coordinates items go to as.b here, not as.a as in the plain insert.
                    cacheItemIndexcoordinates = as.b(realm, coordinatesItem, cache);
                }
                coordinatesOsList.b(i, cacheItemIndexcoordinates.longValue());
            }
        } else {
            coordinatesOsList.b();
            // A null source list reaches this point after b(), leaving column h empty.
            if (coordinatesList != null) {
                for (RealmArrayDouble coordinatesItem : coordinatesList) {
                    Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                    if (cacheItemIndexcoordinates == null) {
                        cacheItemIndexcoordinates = as.b(realm, coordinatesItem, cache);
                    }
                    coordinatesOsList.b(cacheItemIndexcoordinates.longValue());
                }
            }
        }

        OsList pdfFormsOsList = new OsList(table.f(rowIndex), columnInfo.i);
        RealmList<PdfForm> pdfFormsList = ((bk) object).realmGet$pdfForms();
        if (pdfFormsList != null && pdfFormsList.size() == pdfFormsOsList.c()) {
            int objectCount = pdfFormsList.size();
            for (int i = 0; i < objectCount; i++) {
                PdfForm pdfFormsItem = pdfFormsList.get(i);
                Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                if (cacheItemIndexpdfForms == null) {
                    // Uncached pdfForms items go to am.b.
                    cacheItemIndexpdfForms = am.b(realm, pdfFormsItem, cache);
                }
                pdfFormsOsList.b(i, cacheItemIndexpdfForms.longValue());
            }
        } else {
            pdfFormsOsList.b();
            if (pdfFormsList != null) {
                for (PdfForm pdfFormsItem : pdfFormsList) {
                    Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                    if (cacheItemIndexpdfForms == null) {
                        cacheItemIndexpdfForms = am.b(realm, pdfFormsItem, cache);
                    }
                    pdfFormsOsList.b(cacheItemIndexpdfForms.longValue());
                }
            }
        }

        OsList formsOsList = new OsList(table.f(rowIndex), columnInfo.j);
        RealmList<Form> formsList = ((bk) object).realmGet$forms();
        if (formsList != null && formsList.size() == formsOsList.c()) {
            int objectCount = formsList.size();
            for (int i = 0; i < objectCount; i++) {
                Form formsItem = formsList.get(i);
                Long cacheItemIndexforms = cache.get(formsItem);
                if (cacheItemIndexforms == null) {
                    // Uncached forms items go to cn.b.
                    cacheItemIndexforms = cn.b(realm, formsItem, cache);
                }
                formsOsList.b(i, cacheItemIndexforms.longValue());
            }
        } else {
            formsOsList.b();
            if (formsList != null) {
                for (Form formsItem : formsList) {
                    Long cacheItemIndexforms = cache.get(formsItem);
                    if (cacheItemIndexforms == null) {
                        cacheItemIndexforms = cn.b(realm, formsItem, cache);
                    }
                    formsOsList.b(cacheItemIndexforms.longValue());
                }
            }
        }

        OsList photosOsList = new OsList(table.f(rowIndex), columnInfo.k);
        RealmList<Photo> photosList = ((bk) object).realmGet$photos();
        if (photosList != null && photosList.size() == photosOsList.c()) {
            int objectCount = photosList.size();
            for (int i = 0; i < objectCount; i++) {
                Photo photosItem = photosList.get(i);
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    // Uncached photos items go to aq.b.
                    cacheItemIndexphotos = aq.b(realm, photosItem, cache);
                }
                photosOsList.b(i, cacheItemIndexphotos.longValue());
            }
        } else {
            photosOsList.b();
            if (photosList != null) {
                for (Photo photosItem : photosList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = aq.b(realm, photosItem, cache);
                    }
                    photosOsList.b(cacheItemIndexphotos.longValue());
                }
            }
        }

        OsList videosOsList = new OsList(table.f(rowIndex), columnInfo.l);
        RealmList<Video> videosList = ((bk) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.c()) {
            int objectCount = videosList.size();
            for (int i = 0; i < objectCount; i++) {
                Video videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    // Videos not yet written go to VideoRealmProxy.insertOrUpdate.
                    cacheItemIndexvideos = VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.b(i, cacheItemIndexvideos.longValue());
            }
        } else {
            videosOsList.b();
            if (videosList != null) {
                for (Video videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = VideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.b(cacheItemIndexvideos.longValue());
                }
            }
        }

        OsList signaturesOsList = new OsList(table.f(rowIndex), columnInfo.m);
        RealmList<Signature> signaturesList = ((bk) object).realmGet$signatures();
        if (signaturesList != null && signaturesList.size() == signaturesOsList.c()) {
            int objectCount = signaturesList.size();
            for (int i = 0; i < objectCount; i++) {
                Signature signaturesItem = signaturesList.get(i);
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    // Uncached signatures items go to bc.b.
                    cacheItemIndexsignatures = bc.b(realm, signaturesItem, cache);
                }
                signaturesOsList.b(i, cacheItemIndexsignatures.longValue());
            }
        } else {
            signaturesOsList.b();
            if (signaturesList != null) {
                for (Signature signaturesItem : signaturesList) {
                    Long cacheItemIndexsignatures = cache.get(signaturesItem);
                    if (cacheItemIndexsignatures == null) {
                        cacheItemIndexsignatures = bc.b(realm, signaturesItem, cache);
                    }
                    signaturesOsList.b(cacheItemIndexsignatures.longValue());
                }
            }
        }

        String realmGet$licenses = ((bk) object).realmGet$licenses();
        if (realmGet$licenses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$licenses, false);
        } else {
            // A null licenses is written as an explicit null in column n.
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }

        OsList emailSentToOsList = new OsList(table.f(rowIndex), columnInfo.o);
        RealmList<RealmArrayString> emailSentToList = ((bk) object).realmGet$emailSentTo();
        if (emailSentToList != null && emailSentToList.size() == emailSentToOsList.c()) {
            int objectCount = emailSentToList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayString emailSentToItem = emailSentToList.get(i);
                Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                if (cacheItemIndexemailSentTo == null) {
                    // Uncached emailSentTo items go to au.b.
                    cacheItemIndexemailSentTo = au.b(realm, emailSentToItem, cache);
                }
                emailSentToOsList.b(i, cacheItemIndexemailSentTo.longValue());
            }
        } else {
            emailSentToOsList.b();
            if (emailSentToList != null) {
                for (RealmArrayString emailSentToItem : emailSentToList) {
                    Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                    if (cacheItemIndexemailSentTo == null) {
                        cacheItemIndexemailSentTo = au.b(realm, emailSentToItem, cache);
                    }
                    emailSentToOsList.b(cacheItemIndexemailSentTo.longValue());
                }
            }
        }

        OsList instructionsOsList = new OsList(table.f(rowIndex), columnInfo.p);
        RealmList<Instruction> instructionsList = ((bk) object).realmGet$instructions();
        if (instructionsList != null && instructionsList.size() == instructionsOsList.c()) {
            int objectCount = instructionsList.size();
            for (int i = 0; i < objectCount; i++) {
                Instruction instructionsItem = instructionsList.get(i);
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    // Instructions not yet written go to InstructionProxy.insertOrUpdate.
                    cacheItemIndexinstructions = InstructionProxy.insertOrUpdate(realm, instructionsItem, cache);
                }
                instructionsOsList.b(i, cacheItemIndexinstructions.longValue());
            }
        } else {
            instructionsOsList.b();
            if (instructionsList != null) {
                for (Instruction instructionsItem : instructionsList) {
                    Long cacheItemIndexinstructions = cache.get(instructionsItem);
                    if (cacheItemIndexinstructions == null) {
                        cacheItemIndexinstructions = InstructionProxy.insertOrUpdate(realm, instructionsItem, cache);
                    }
                    instructionsOsList.b(cacheItemIndexinstructions.longValue());
                }
            }
        }

        OsList identityMediasOsList = new OsList(table.f(rowIndex), columnInfo.q);
        RealmList<IdentityMedia> identityMediasList = ((bk) object).realmGet$identityMedias();
        if (identityMediasList != null && identityMediasList.size() == identityMediasOsList.c()) {
            int objectCount = identityMediasList.size();
            for (int i = 0; i < objectCount; i++) {
                IdentityMedia identityMediasItem = identityMediasList.get(i);
                Long cacheItemIndexidentityMedias = cache.get(identityMediasItem);
                if (cacheItemIndexidentityMedias == null) {
                    // Identity media not yet written go to IdentityMediaRealmProxy.insertOrUpdate.
                    cacheItemIndexidentityMedias = IdentityMediaRealmProxy.insertOrUpdate(realm, identityMediasItem, cache);
                }
                identityMediasOsList.b(i, cacheItemIndexidentityMedias.longValue());
            }
        } else {
            identityMediasOsList.b();
            if (identityMediasList != null) {
                for (IdentityMedia identityMediasItem : identityMediasList) {
                    Long cacheItemIndexidentityMedias = cache.get(identityMediasItem);
                    if (cacheItemIndexidentityMedias == null) {
                        cacheItemIndexidentityMedias = IdentityMediaRealmProxy.insertOrUpdate(realm, identityMediasItem, cache);
                    }
                    identityMediasOsList.b(cacheItemIndexidentityMedias.longValue());
                }
            }
        }

        String realmGet$currentModuleKey = ((bk) object).realmGet$currentModuleKey();
        if (realmGet$currentModuleKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$currentModuleKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }

        RecallResult recallResultObj = ((bk) object).realmGet$recallResult();
        if (recallResultObj != null) {
            Long cacherecallResult = cache.get(recallResultObj);
            if (cacherecallResult == null) {
                // RecallResultRealmProxy.insertOrUpdate supplies the row index when the link
                // target is not yet cached.
                cacherecallResult = RecallResultRealmProxy.insertOrUpdate(realm, recallResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.s, rowIndex, cacherecallResult, false);
        } else {
            // nativeNullifyLink clears column s when recallResult is null, where a() would leave
            // the column alone.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.s, rowIndex);
        }

        String realmGet$formKey = ((bk) object).realmGet$formKey();
        if (realmGet$formKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$formKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$draftId = ((bk) object).realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$draftId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }

        // workflowModules uses column v and shares the au.b path with emailSentTo.
        OsList workflowModulesOsList = new OsList(table.f(rowIndex), columnInfo.v);
        RealmList<RealmArrayString> workflowModulesList = ((bk) object).realmGet$workflowModules();
        if (workflowModulesList != null && workflowModulesList.size() == workflowModulesOsList.c()) {
            int objectCount = workflowModulesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayString workflowModulesItem = workflowModulesList.get(i);
                Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                if (cacheItemIndexworkflowModules == null) {
                    cacheItemIndexworkflowModules = au.b(realm, workflowModulesItem, cache);
                }
                workflowModulesOsList.b(i, cacheItemIndexworkflowModules.longValue());
            }
        } else {
            workflowModulesOsList.b();
            if (workflowModulesList != null) {
                for (RealmArrayString workflowModulesItem : workflowModulesList) {
                    Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                    if (cacheItemIndexworkflowModules == null) {
                        cacheItemIndexworkflowModules = au.b(realm, workflowModulesItem, cache);
                    }
                    workflowModulesOsList.b(cacheItemIndexworkflowModules.longValue());
                }
            }
        }

        // Returns the new row index, as a() does.
        return rowIndex;
    }

    // Creates an unmanaged copy, following links down to maxDepth.
    public static Transaction a(Transaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source or once currentDepth passes maxDepth. With maxDepth 1,
        // the top object at depth 0 gets its lists filled and each item is copied at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry stores the depth at which the source was first copied, together with its
        // unmanaged copy.
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Transaction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Transaction();
            // The entry is registered before any field is copied, so a cycle back to this source
            // returns the same unmanaged object.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A visit at the same or a deeper depth returns the existing copy. Example: first
                // copied at depth 2, a later visit at depth 3 returns it unchanged.
                return (Transaction) cachedObject.b;
            }
            // A shallower visit reuses the same object and lowers cachedObject.a, then copies
            // every field again. Example: first seen at 2, seen again at 1, the lists are rebuilt
            // one level deeper.
            unmanagedObject = (Transaction) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Both casts require the objects to support the bk accessors; the unmanaged copy receives
        // plain values through its setters.
        bk unmanagedCopy = (bk) unmanagedObject;
        bk realmSource = (bk) realmObject;
        unmanagedCopy.realmSet$assetId(realmSource.realmGet$assetId());
        unmanagedCopy.realmSet$referenceNumber(realmSource.realmGet$referenceNumber());
        unmanagedCopy.realmSet$damageReferenceNumber(realmSource.realmGet$damageReferenceNumber());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$isCheckIn(realmSource.realmGet$isCheckIn());
        unmanagedCopy.realmSet$hasNewDamage(realmSource.realmGet$hasNewDamage());
        unmanagedCopy.realmSet$hasAcceptedCDW(realmSource.realmGet$hasAcceptedCDW());

        // Deep copy of coordinates
        if (currentDepth == maxDepth) {
            // At the depth limit each list is set to null rather than to an empty list, so a
            // cut-off list reads as null while a copied list with no items reads as empty.
            unmanagedCopy.realmSet$coordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedcoordinatesList = realmSource.realmGet$coordinates();
            RealmList<RealmArrayDouble> unmanagedcoordinatesList = new RealmList<RealmArrayDouble>();
            // The empty list is attached to the copy before it is filled; items are appended in
            // source order, each copied one level deeper.
            unmanagedCopy.realmSet$coordinates(unmanagedcoordinatesList);
            int nextDepth = currentDepth + 1;
            int size = managedcoordinatesList.size();
            for (int i = 0; i < size; i++) {
                // as.a receives nextDepth, maxDepth and the shared cache, so a RealmArrayDouble
                // met twice maps to one copy.
                RealmArrayDouble item = as.a(managedcoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcoordinatesList.add(item);
            }
        }

        // Deep copy of pdfForms
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pdfForms(null);
        } else {
            RealmList<PdfForm> managedpdfFormsList = realmSource.realmGet$pdfForms();
            RealmList<PdfForm> unmanagedpdfFormsList = new RealmList<PdfForm>();
            unmanagedCopy.realmSet$pdfForms(unmanagedpdfFormsList);
            int nextDepth = currentDepth + 1;
            int size = managedpdfFormsList.size();
            for (int i = 0; i < size; i++) {
                PdfForm item = am.a(managedpdfFormsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpdfFormsList.add(item);
            }
        }

        // Deep copy of forms
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$forms(null);
        } else {
            RealmList<Form> managedformsList = realmSource.realmGet$forms();
            RealmList<Form> unmanagedformsList = new RealmList<Form>();
            unmanagedCopy.realmSet$forms(unmanagedformsList);
            int nextDepth = currentDepth + 1;
            int size = managedformsList.size();
            for (int i = 0; i < size; i++) {
                Form item = cn.a(managedformsList.get(i), nextDepth, maxDepth, cache);
                unmanagedformsList.add(item);
            }
        }

        // Deep copy of photos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$photos(null);
        } else {
            RealmList<Photo> managedphotosList = realmSource.realmGet$photos();
            RealmList<Photo> unmanagedphotosList = new RealmList<Photo>();
            unmanagedCopy.realmSet$photos(unmanagedphotosList);
            int nextDepth = currentDepth + 1;
            int size = managedphotosList.size();
            for (int i = 0; i < size; i++) {
                Photo item = aq.a(managedphotosList.get(i), nextDepth, maxDepth, cache);
                unmanagedphotosList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$videos(null);
        } else {
            RealmList<Video> managedvideosList = realmSource.realmGet$videos();
            RealmList<Video> unmanagedvideosList = new RealmList<Video>();
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                // Videos are detached through VideoRealmProxy.createDetachedCopy with the same
                // depth arguments.
                Video item = VideoRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        // Deep copy of signatures
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$signatures(null);
        } else {
            RealmList<Signature> managedsignaturesList = realmSource.realmGet$signatures();
            RealmList<Signature> unmanagedsignaturesList = new RealmList<Signature>();
            unmanagedCopy.realmSet$signatures(unmanagedsignaturesList);
            int nextDepth = currentDepth + 1;
            int size = managedsignaturesList.size();
            for (int i = 0; i < size; i++) {
                Signature item = bc.a(managedsignaturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsignaturesList.add(item);
            }
        }
        // licenses is copied regardless of depth, like every scalar field.
        unmanagedCopy.realmSet$licenses(realmSource.realmGet$licenses());

        // Deep copy of emailSentTo
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$emailSentTo(null);
        } else {
            RealmList<RealmArrayString> managedemailSentToList = realmSource.realmGet$emailSentTo();
            RealmList<RealmArrayString> unmanagedemailSentToList = new RealmList<RealmArrayString>();
            unmanagedCopy.realmSet$emailSentTo(unmanagedemailSentToList);
            int nextDepth = currentDepth + 1;
            int size = managedemailSentToList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayString item = au.a(managedemailSentToList.get(i), nextDepth, maxDepth, cache);
                unmanagedemailSentToList.add(item);
            }
        }

        // Deep copy of instructions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$instructions(null);
        } else {
            RealmList<Instruction> managedinstructionsList = realmSource.realmGet$instructions();
            RealmList<Instruction> unmanagedinstructionsList = new RealmList<Instruction>();
            unmanagedCopy.realmSet$instructions(unmanagedinstructionsList);
            int nextDepth = currentDepth + 1;
            int size = managedinstructionsList.size();
            for (int i = 0; i < size; i++) {
                Instruction item = InstructionProxy.createDetachedCopy(managedinstructionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinstructionsList.add(item);
            }
        }

        // Deep copy of identityMedias
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$identityMedias(null);
        } else {
            RealmList<IdentityMedia> managedidentityMediasList = realmSource.realmGet$identityMedias();
            RealmList<IdentityMedia> unmanagedidentityMediasList = new RealmList<IdentityMedia>();
            unmanagedCopy.realmSet$identityMedias(unmanagedidentityMediasList);
            int nextDepth = currentDepth + 1;
            int size = managedidentityMediasList.size();
            for (int i = 0; i < size; i++) {
                IdentityMedia item = IdentityMediaRealmProxy.createDetachedCopy(managedidentityMediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedidentityMediasList.add(item);
            }
        }
        // currentModuleKey is a scalar and is always copied. The recallResult line that follows
        // has no currentDepth == maxDepth guard of its own; it calls
        // RecallResultRealmProxy.createDetachedCopy with currentDepth + 1 and maxDepth.
        unmanagedCopy.realmSet$currentModuleKey(realmSource.realmGet$currentModuleKey());

        // Deep copy of recallResult
        unmanagedCopy.realmSet$recallResult(RecallResultRealmProxy.createDetachedCopy(realmSource.realmGet$recallResult(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$formKey(realmSource.realmGet$formKey());
        unmanagedCopy.realmSet$draftId(realmSource.realmGet$draftId());

        // Deep copy of workflowModules
        if (currentDepth == maxDepth) {
            // workflowModules is also cut to null at the limit, after the recallResult link has
            // been handled.
            unmanagedCopy.realmSet$workflowModules(null);
        } else {
            RealmList<RealmArrayString> managedworkflowModulesList = realmSource.realmGet$workflowModules();
            RealmList<RealmArrayString> unmanagedworkflowModulesList = new RealmList<RealmArrayString>();
            unmanagedCopy.realmSet$workflowModules(unmanagedworkflowModulesList);
            int nextDepth = currentDepth + 1;
            int size = managedworkflowModulesList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayString item = au.a(managedworkflowModulesList.get(i), nextDepth, maxDepth, cache);
                unmanagedworkflowModulesList.add(item);
            }
        }

        // Returns the cached unmanaged object, the same one other references to this source
        // receive during this pass.
        return unmanagedObject;
    }

    /**
     * Output example for an empty object: Transaction =
     * proxy[{assetId:null},{referenceNumber:null},…,{workflowModules:RealmList<RealmArrayString>[0]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed string without touching any field or list.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The fields are appended in schema order, each wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("Transaction = proxy[");
        stringBuilder.append("{assetId:");
        // Each nullable getter is called twice here, once for the null test and once for the
        // value.
        stringBuilder.append(realmGet$assetId() != null ? realmGet$assetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceNumber:");
        stringBuilder.append(realmGet$referenceNumber() != null ? realmGet$referenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{damageReferenceNumber:");
        stringBuilder.append(realmGet$damageReferenceNumber() != null ? realmGet$damageReferenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCheckIn:");
        // A Boolean prints as true or false, and a null one as the text null.
        stringBuilder.append(realmGet$isCheckIn() != null ? realmGet$isCheckIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasNewDamage:");
        stringBuilder.append(realmGet$hasNewDamage() != null ? realmGet$hasNewDamage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAcceptedCDW:");
        stringBuilder.append(realmGet$hasAcceptedCDW() != null ? realmGet$hasAcceptedCDW() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coordinates:");
        // Lists print only their size; for example, three coordinates give
        // {coordinates:RealmList<RealmArrayDouble>[3]}. The size call also creates the cached list
        // view if it does not exist yet.
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$coordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfForms:");
        stringBuilder.append("RealmList<PdfForm>[").append(realmGet$pdfForms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forms:");
        stringBuilder.append("RealmList<Form>[").append(realmGet$forms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photos:");
        stringBuilder.append("RealmList<Photo>[").append(realmGet$photos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<Video>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatures:");
        stringBuilder.append("RealmList<Signature>[").append(realmGet$signatures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenses:");
        stringBuilder.append(realmGet$licenses() != null ? realmGet$licenses() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailSentTo:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$emailSentTo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructions:");
        stringBuilder.append("RealmList<Instruction>[").append(realmGet$instructions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identityMedias:");
        stringBuilder.append("RealmList<IdentityMedia>[").append(realmGet$identityMedias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentModuleKey:");
        stringBuilder.append(realmGet$currentModuleKey() != null ? realmGet$currentModuleKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recallResult:");
        // The link prints only the type name RecallResult, or null, and never its fields.
        stringBuilder.append(realmGet$recallResult() != null ? "RecallResult" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formKey:");
        stringBuilder.append(realmGet$formKey() != null ? realmGet$formKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftId:");
        stringBuilder.append(realmGet$draftId() != null ? realmGet$draftId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowModules:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$workflowModules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns d, which is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm's h() string, the table's h() string and the row c(), so two
        // proxies on the same row hash alike whatever their field values.
        String realmName = d.a().h();
        String tableName = d.b().b().h();
        long rowIndex = d.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int. Example: rowIndex 5 with both strings null gives 17, then
        // 527, then 16337, then 506452. For rowIndex 4294967297, the shift gives 1 and the XOR
        // leaves 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality follows the same three parts as hashCode, so equal proxies always have equal
     * hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain Transaction or a subclass never equals a bj, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        bj aTransaction = (bj) o;

        String path = d.a().h();
        String otherPath = aTransaction.d.a().h();
        // The comparison is null-safe: two null realm strings count as equal, while a null and a
        // non-null one do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.b().b().h();
        String otherTableName = aTransaction.d.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row indices must match as well, after both the realm and the table strings have
        // matched.
        if (d.b().c() != aTransaction.d.b().c()) return false;

        return true;
    }

}
