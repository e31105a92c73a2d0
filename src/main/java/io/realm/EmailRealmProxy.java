/*
 * Backs an Email with one row of the Realm table "Email", whose three nullable columns are reached
 * by index through EmailColumnInfo. The static methods move data between plain Email objects and
 * rows: copyOrUpdate and copy create a managed proxy, insert and insertOrUpdate write a new row
 * through native setters, and createDetachedCopy reads a proxy back into a plain Email. Each
 * instance keeps its Realm and row in a ProxyState filled by realm$injectObjectContext, and every
 * accessor checks the Realm is valid before touching the row. equals and hashCode go by Realm
 * path, table name and row index.
 */
package io.realm;

import com.telvedex.sdk.model.Email;

import io.realm.internal.ColumnInfo;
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

public class EmailRealmProxy extends Email
    implements RealmObjectProxy, EmailRealmInterface {

    /**
     * Holds the column index of each Email field in the current schema, so accessors address
     * columns by number instead of looking names up on each read or write.
     */
    static final class EmailColumnInfo extends ColumnInfo {
        long visibleIndex;
        long defaultEmailListIndex;
        long includeDefaultEmailOnCheckInIndex;

        /**
         * super(3) sizes the details for three columns; each addColumnDetails call finds the named
         * column in the "Email" object schema and returns its index, so these names must match
         * those in createSchemaInfo exactly.
         */
        EmailColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Email");
            this.visibleIndex = a("visible", objectSchemaInfo);
            this.defaultEmailListIndex = a("defaultEmailList", objectSchemaInfo);
            this.includeDefaultEmailOnCheckInIndex = a("includeDefaultEmailOnCheckIn", objectSchemaInfo);
        }

        /**
         * Copies the three indices from rawSrc into rawDst; both must really be EmailColumnInfo,
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EmailColumnInfo src = (EmailColumnInfo) rawSrc;
            final EmailColumnInfo dst = (EmailColumnInfo) rawDst;
            dst.visibleIndex = src.visibleIndex;
            dst.defaultEmailListIndex = src.defaultEmailListIndex;
            dst.includeDefaultEmailOnCheckInIndex = src.includeDefaultEmailOnCheckInIndex;
        }
    }

    private EmailColumnInfo columnInfo;
    /**
     * Starts null; once set it carries this proxy's Realm, row, construction flag,
     * acceptDefaultValue setting and excluded fields, and every accessor reads through it.
     */
    private ProxyState<Email> proxyState;
    private static final List<String> FIELD_NAMES;
    /**
     * Static initializers run in textual order, so createSchemaInfo runs before the static block
     * below fills FIELD_NAMES; that works only because createSchemaInfo doesn't read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("visible");
        fieldNames.add("defaultEmailList");
        fieldNames.add("includeDefaultEmailOnCheckIn");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no initializer, so a value assigned by realm$injectObjectContext during the
     * superclass constructor survives to here; it must be non-null, and marking construction
     * finished makes later setter calls write straight to the row.
     */
    EmailRealmProxy() {
        realm$injectObjectContext();
        proxyState.g();
    }

    /**
     * The null check makes this run at most once per proxy. It takes the Realm, row, column info
     * and construction options from the context in BaseRealm.objectContext, so that context must
     * describe this object's row at the moment of the call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            columnInfo = (EmailColumnInfo) context.getColumnInfo();
            proxyState = new ProxyState<Email>(this);
            proxyState.a(context.getRealm());
            proxyState.a(context.getRow());
            proxyState.a(context.getAcceptDefaultValue());
            proxyState.a(context.getExcludeFields());
        }
    }

    /**
     * Returns a Boolean with three states: null when the column holds null, otherwise the stored
     * value; isNull is checked first because getBoolean yields a primitive that can't express
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$visible() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.visibleIndex)) {
            return null;
        }
        return (boolean) proxyState.b().h(columnInfo.visibleIndex);
    }

    /**
     * While construction isn't finished, the value is written only if acceptDefaultValue is on,
     * through the table with a trailing true that flags it as a default; with it off the call is
     * dropped and the row keeps its value. After construction the Realm is checked and the row set
     * to null or the boolean, so setting null then makes realmGet$visible return null.
     */
    @Override
    public void realmSet$visible(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.visibleIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.visibleIndex, row.c(), (boolean) value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.visibleIndex);
        } else {
            proxyState.b().a(columnInfo.visibleIndex, (boolean) value);
        }
    }

    /**
     * No isNull check is needed here, unlike the Boolean getters, because a String can hold null
     * itself.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$defaultEmailList() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.defaultEmailListIndex);
    }

    @Override
    public void realmSet$defaultEmailList(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.defaultEmailListIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.defaultEmailListIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.defaultEmailListIndex);
        } else {
            proxyState.b().a(columnInfo.defaultEmailListIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$includeDefaultEmailOnCheckIn() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.includeDefaultEmailOnCheckInIndex)) {
            return null;
        }
        return (boolean) proxyState.b().h(columnInfo.includeDefaultEmailOnCheckInIndex);
    }

    /**
     * Follows the same two paths as realmSet$visible, for the includeDefaultEmailOnCheckIn column.
     */
    @Override
    public void realmSet$includeDefaultEmailOnCheckIn(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.includeDefaultEmailOnCheckInIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.includeDefaultEmailOnCheckInIndex, row.c(), (boolean) value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.includeDefaultEmailOnCheckInIndex);
        } else {
            proxyState.b().a(columnInfo.includeDefaultEmailOnCheckInIndex, (boolean) value);
        }
    }

    /**
     * Builds the object schema "Email" with room for three persisted and no computed properties,
     * in the same order as FIELD_NAMES; it runs once and the result is kept in schemaInfo.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Email", 3, 0);
        // The three false flags leave each column without primary key or index and not required,
        // which is what lets the Boolean fields hold null; with no primary key, update has nothing
        // to match on.
        builder.a("visible", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("defaultEmailList", RealmFieldType.STRING, false, false, false);
        builder.a("includeDefaultEmailOnCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        return builder.a();
    }

    /**
     * Returns the schema info of the Email table.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Creates the column info of the Email table from the given schema info.
     *
     * @param schemaInfo the schema info holding the Email table.
     * @return the column indices of the Email fields.
     */
    @SuppressWarnings("cast")
    public static EmailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EmailColumnInfo(schemaInfo);
    }

    /**
     * Returns the name of the Email table.
     *
     * @return the table name.
     */
    public static String getTableName() {
        return "Email";
    }

    /**
     * Returns {@code object} itself when it is already managed by {@code realm}, otherwise the cached or a new
     * managed copy of it.
     *
     * @param realm  the <b>Realm</b> instance the object is copied into.
     * @param object the object to copy.
     * @param update passed on to the copy.
     * @param cache  the objects already copied in this session.
     * @return the managed object.
     */
    public static Email copyOrUpdate(Realm realm, Email object, boolean update,
                                     Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy with a Realm set is already managed: one from a Realm on another thread is
        // rejected, one from a Realm at the same path is returned without copying, and one from a
        // different path on the same thread falls through and gets copied.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this session, so meeting the
        // same source twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Email) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a managed copy of {@code newObject} in {@code realm}, or returns the copy already in {@code cache}.
     *
     * @param realm             the <b>Realm</b> instance in which the object needs to be inserted.
     * @param newObject         the new instance which needs to be inserted into the <b>Realm</b>.
     * @param update            not used when copying this class.
     * @param cache             the session cache to avoid the loops dues to the circular reference.
     * @return the managed copy.
     */
    @SuppressWarnings("cast")
    public static Email copy(Realm realm, Email newObject, boolean update,
                             Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Email) cachedRealmObject;
        }

        // Creates the row and its proxy with acceptDefaultValue off and no excluded fields, so
        // setter calls made while the proxy is being constructed are ignored and only the values
        // copied below land in the row.
        Email realmObject = realm.createObjectInternal(Email.class, false, Collections.<String>emptyList());

        // Registered before the fields are copied, so a reference back to newObject met during
        // copying would resolve to this proxy instead of starting a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // realmSet$... methods are direct interface methods.
        @SuppressWarnings("UnnecessaryLocalVariable")
        EmailRealmInterface realmObjectSource = (EmailRealmInterface) newObject;
        EmailRealmInterface realmObjectCopy = (EmailRealmInterface) realmObject;

        // These setters run on the finished proxy, so each passes the Realm check and writes the
        // row directly, nulls included.
        realmObjectCopy.realmSet$visible(realmObjectSource.realmGet$visible());
        realmObjectCopy.realmSet$defaultEmailList(realmObjectSource.realmGet$defaultEmailList());
        realmObjectCopy.realmSet$includeDefaultEmailOnCheckIn(realmObjectSource.realmGet$includeDefaultEmailOnCheckIn());
        return realmObject;
    }

    /**
     * Inserts the contents of {@code object} into a new row, leaving columns of null fields untouched.
     * An object already managed by {@code realm} is not inserted again.
     *
     * @param object which should be inserted.
     * @param cache {@link Map} of all objects already added to the transaction.
     * @return the row index of the object.
     */
    public static long insert(Realm realm, Email object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path isn't inserted again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Email.class);
        long tableNativePtr = table.getNativePtr();
        EmailColumnInfo columnInfo = (EmailColumnInfo) realm.getSchema().getColumnInfo(Email.class);
        // The row is created and cached before any field is written, so the cache maps this object
        // to its row index.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$visible = ((EmailRealmInterface) object).realmGet$visible();
        // A null field is skipped and its column stays as the new row was created; for example an
        // Email with only visible set to true writes just that one column.
        if (realmGet$visible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, realmGet$visible, false);
        }
        String realmGet$defaultEmailList = ((EmailRealmInterface) object).realmGet$defaultEmailList();
        if (realmGet$defaultEmailList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultEmailListIndex, rowIndex, realmGet$defaultEmailList, false);
        }
        Boolean realmGet$includeDefaultEmailOnCheckIn = ((EmailRealmInterface) object).realmGet$includeDefaultEmailOnCheckIn();
        if (realmGet$includeDefaultEmailOnCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.includeDefaultEmailOnCheckInIndex, rowIndex, realmGet$includeDefaultEmailOnCheckIn, false);
        }
        return rowIndex;
    }

    /**
     * Differs from insert only in writing null fields as explicit nulls. Email has no primary key,
     * so no existing row is looked up: a plain Email always gets a new row, and only an object
     * already managed by a Realm at the same path reuses its index.
     */
    public static long insertOrUpdate(Realm realm, Email object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.getTable(Email.class);
        long tableNativePtr = table.getNativePtr();
        EmailColumnInfo columnInfo = (EmailColumnInfo) realm.getSchema().getColumnInfo(Email.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$visible = ((EmailRealmInterface) object).realmGet$visible();
        if (realmGet$visible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, realmGet$visible, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visibleIndex, rowIndex, false);
        }
        String realmGet$defaultEmailList = ((EmailRealmInterface) object).realmGet$defaultEmailList();
        if (realmGet$defaultEmailList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultEmailListIndex, rowIndex, realmGet$defaultEmailList, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultEmailListIndex, rowIndex, false);
        }
        Boolean realmGet$includeDefaultEmailOnCheckIn = ((EmailRealmInterface) object).realmGet$includeDefaultEmailOnCheckIn();
        if (realmGet$includeDefaultEmailOnCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.includeDefaultEmailOnCheckInIndex, rowIndex, realmGet$includeDefaultEmailOnCheckIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.includeDefaultEmailOnCheckInIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Creates an unmanaged copy of a managed Email.
     *
     * @param realmObject     the managed source instance which needs to be copied.
     * @param currentDepth the current depth of the child object calling.
     * @param maxDepth     maximum deepness to limit the traversing depth of the objects graph.
     * @param cache        the un-managed objects created during this traversing, used later for cyclic link checking and returning them during import.
     * @return a detach object which has the managed data from {@code realmObject}.
     */
    public static Email createDetachedCopy(Email realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Reached maxDepth, return null.
        if (currentDepth > maxDepth || realmObject == null) {
            // A null source also ends here; with maxDepth 0, the object at depth 0 is copied and
            // anything at depth 1 returns null.
            return null;
        }
        // The cache keeps, for each managed source, its unmanaged copy and the smallest depth at
        // which it was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Email unmanagedObject;
        if (cachedObject == null)  {
            // Object not be cached, create a new one.
            unmanagedObject = new Email();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at the same or a shallower depth is reused as is. One first made
            // deeper, say at depth 2 and now met at depth 1, is refilled in place and minDepth
            // lowered to 1, since being met nearer the top leaves more depth for anything it links
            // to.
            if (currentDepth >= cachedObject.a) {
                return (Email) cachedObject.b;
            } else {
                unmanagedObject = (Email) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // realmSet$... methods are direct interface methods.
        @SuppressWarnings("UnnecessaryLocalVariable")
        EmailRealmInterface unmanagedCopy = (EmailRealmInterface) unmanagedObject;
        EmailRealmInterface realmSource = (EmailRealmInterface) realmObject;

        // Deep copy of visible
        unmanagedCopy.realmSet$visible(realmSource.realmGet$visible());

        // Deep copy of defaultEmailList
        unmanagedCopy.realmSet$defaultEmailList(realmSource.realmGet$defaultEmailList());

        // Deep copy of includeDefaultEmailOnCheckIn
        unmanagedCopy.realmSet$includeDefaultEmailOnCheckIn(realmSource.realmGet$includeDefaultEmailOnCheckIn());

        return unmanagedObject;
    }

    /**
     * Gives "Invalid object" when the object is no longer valid; otherwise, for example, Email =
     * proxy[{visible:true},{defaultEmailList:null},{includeDefaultEmailOnCheckIn:false}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Email = proxy[");
        stringBuilder.append("{visible:");
        stringBuilder.append(realmGet$visible() != null ? realmGet$visible() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultEmailList:");
        stringBuilder.append(realmGet$defaultEmailList() != null ? realmGet$defaultEmailList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{includeDefaultEmailOnCheckIn:");
        stringBuilder.append(realmGet$includeDefaultEmailOnCheckIn() != null ? realmGet$includeDefaultEmailOnCheckIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static methods reach this proxy's Realm and row; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents, so it agrees with equals: path, table name and
     * row index are folded in with the 17 and 31 multiply-and-add.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().getName();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half; for row 5
        // this gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path; two rows holding identical values are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy never equals a plain Email, even one holding the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        EmailRealmProxy aEmail = (EmailRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aEmail.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().getName();
        String otherTableName = aEmail.proxyState.b().b().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aEmail.proxyState.b().c()) return false;

        return true;
    }

}
