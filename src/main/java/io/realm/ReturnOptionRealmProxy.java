/*
 * Backs the ReturnOption model with a stored row, exposing its two columns, label (string) and
 * value (boolean), through accessor methods that go through a ProxyState. ReturnOptionColumnInfo
 * holds the column indexes looked up from the schema, and realm$injectObjectContext fills
 * columnInfo and proxyState from BaseRealm.objectContext before any accessor runs. The static
 * copy, copyOrUpdate, insert, insertOrUpdate and createDetachedCopy methods move field values
 * between plain and stored objects, using identity caches so an object reached twice maps to one
 * result. Equality and hashing are by realm path, table name and row index, not field values.
 */
package io.realm;

import com.telvedex.sdk.model.ReturnOption;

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

public class ReturnOptionRealmProxy extends ReturnOption
    implements RealmObjectProxy, ReturnOptionRealmProxyInterface {

  /**
   * Column indexes for the two fields, resolved by name from the "ReturnOption" object schema;
   * super(2) matches the two columns read here.
   */
  static final class ReturnOptionColumnInfo extends ColumnInfo {
    long labelIndex;
    long valueIndex;

    ReturnOptionColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ReturnOption");
      this.labelIndex = a("label", objectSchemaInfo);
      this.valueIndex = a("value", objectSchemaInfo);
    }

    /**
     * Copies both indexes from one column info to another; both arguments must be
     * ReturnOptionColumnInfo, or the casts throw ClassCastException.
     */
    @Override
    protected final void a(
        ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ReturnOptionColumnInfo src = (ReturnOptionColumnInfo) rawSrc;
      final ReturnOptionColumnInfo dst = (ReturnOptionColumnInfo) rawDst;
      dst.labelIndex = src.labelIndex;
      dst.valueIndex = src.valueIndex;
    }
  }

  /**
   * Initialised before the static block below, by createExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private static final List<String> FIELD_NAMES;
  static {
    // Field names in schema order, wrapped read-only so callers cannot change the shared list.
    List<String> fieldNames = new ArrayList<String>(2);
    fieldNames.add("label");
    fieldNames.add("value");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them.
   */
  private ReturnOptionColumnInfo columnInfo;
  private ProxyState<ReturnOption> proxyState;

  /**
   * Injects the context first so that proxyState exists before g() is called on it.
   */
  ReturnOptionRealmProxy() {
    realm$injectObjectContext();
    proxyState.g();
  }

  @Override
  public void realm$injectObjectContext() {
    // Makes injection run once; the constructor already calls it, so later calls return early and
    // keep the first context.
    if (proxyState != null) {
      return;
    }

    // Takes the column info, realm, row, default-value flag and excluded fields from the current
    // object context, so that context must be set before a proxy is constructed.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ReturnOptionColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ReturnOption>(this);
    proxyState.a(context.getRealm());
    proxyState.a(context.getRow());
    proxyState.a(context.getAcceptDefaultValue());
    proxyState.a(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$label() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().l(columnInfo.labelIndex);
  }

  /**
   * When proxyState.f() is true the write goes through the row's table with a trailing true flag,
   * and happens only if proxyState.c() is also true, else it is dropped; otherwise it runs
   * proxyState.a().e() first, then clears the column for null or stores the string.
   */
  public void realmSet$label(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.labelIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.labelIndex, row.c(), value, true);
        }
      }
      return;
    }

    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.labelIndex);
    } else {
      proxyState.b().a(columnInfo.labelIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public Boolean realmGet$value() {
    proxyState.a().e();
    // If b() reports the column as null the result is null; otherwise the stored boolean from h()
    // is boxed, so callers get a nullable Boolean.
    return (Boolean) (proxyState.b().b(columnInfo.valueIndex) ? null : proxyState.b().h(columnInfo.valueIndex));
  }

  /**
   * Same two write paths as realmSet$label, applied to the value column.
   */
  public void realmSet$value(Boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.valueIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.valueIndex, row.c(), value, true);
        }
      }
      return;
    }

    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.valueIndex);
    } else {
      proxyState.b().a(columnInfo.valueIndex, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares "ReturnOption" with 2 fields and 0 computed properties; each field below gets three
    // false flags.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReturnOption", 2, 0);
    builder.a("label", RealmFieldType.STRING, false, false, false);
    builder.a("value", RealmFieldType.BOOLEAN, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static ReturnOptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ReturnOptionColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "ReturnOption";
  }

  /**
   * A proxy whose a() is non-null and whose realm's h() equals this realm's is returned as is; one
   * whose c_3 differs throws instead. Anything else is looked up in the cache and copied only if
   * absent.
   */
  public static ReturnOption copyOrUpdate(Realm realm, ReturnOption object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a() != null) {
      final BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().a();
      if (otherRealm.c_3 != realm.c_3) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.h().equals(realm.h())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ReturnOption) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static ReturnOption copy(Realm realm, ReturnOption newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // The new managed object goes into the cache before its fields are set, so a later lookup of
    // the same source returns it.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ReturnOption) cachedRealmObject;
    } else {
      // The managed object is created without accepting default values.
      ReturnOption realmObject = realm.createObjectInternal(ReturnOption.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ReturnOptionRealmProxyInterface realmObjectSource = (ReturnOptionRealmProxyInterface) newObject;
      ReturnOptionRealmProxyInterface realmObjectCopy = (ReturnOptionRealmProxyInterface) realmObject;

      realmObjectCopy.realmSet$label(realmObjectSource.realmGet$label());
      realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());

      return realmObject;
    }
  }

  /**
   * Returns the existing row index for an object already held by this realm; otherwise it creates
   * a row, caches its index and writes only non-null fields, so null ones keep whatever the new
   * row holds.
   */
  public static long insert(Realm realm, ReturnOption object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
    }
    Table table = realm.getTable(ReturnOption.class);
    long tableNativePtr = table.getNativePtr();
    ReturnOptionColumnInfo columnInfo = (ReturnOptionColumnInfo) realm.getSchema().getColumnInfo(ReturnOption.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$label = ((ReturnOptionRealmProxyInterface) object).realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
    }
    Boolean realmGet$value = ((ReturnOptionRealmProxyInterface) object).realmGet$value();
    if (realmGet$value != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    }
    return rowIndex;
  }

  /**
   * Differs from insert in writing nulls explicitly, so every column of the new row is set from
   * the object.
   */
  public static long insertOrUpdate(Realm realm, ReturnOption object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
    }
    Table table = realm.getTable(ReturnOption.class);
    long tableNativePtr = table.getNativePtr();
    ReturnOptionColumnInfo columnInfo = (ReturnOptionColumnInfo) realm.getSchema().getColumnInfo(ReturnOption.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$label = ((ReturnOptionRealmProxyInterface) object).realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
    }
    Boolean realmGet$value = ((ReturnOptionRealmProxyInterface) object).realmGet$value();
    if (realmGet$value != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Returns null past maxDepth. A cached copy is reused as is when met at the same or a deeper
   * level; met at a shallower level it is refilled and its depth lowered. Example: cached at depth
   * 2, met at depth 1, gives depth 1 and the fields copied again; met at depth 3, the cached copy
   * is returned unchanged.
   */
  public static ReturnOption createDetachedCopy(ReturnOption realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ReturnOption unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ReturnOption();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (ReturnOption) cachedObject.b;
      } else {
        unmanagedObject = (ReturnOption) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    ReturnOptionRealmProxyInterface unmanagedCopy = (ReturnOptionRealmProxyInterface) unmanagedObject;
    ReturnOptionRealmProxyInterface realmSource = (ReturnOptionRealmProxyInterface) realmObject;

    // Copies through the interface setters so the plain copy takes both values, including nulls.
    unmanagedCopy.realmSet$label(realmSource.realmGet$label());
    unmanagedCopy.realmSet$value(realmSource.realmGet$value());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ReturnOption = proxy[");
    stringBuilder.append("{label:");
    stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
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
    String realmName = proxyState.a().h();
    String tableName = proxyState.b().b().h();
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
    if (o == null || getClass() != o.getClass()) return false;

    ReturnOptionRealmProxy aReturnOption = (ReturnOptionRealmProxy)o;

    String path = proxyState.a().h();
    String otherPath = aReturnOption.proxyState.a().h();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aReturnOption.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aReturnOption.proxyState.b().c()) return false;

    return true;
  }
}
