/*
 * Backs a Form with a database row: the key and name accessors read and write string columns, and
 * controls is a RealmList over a link-list column of FormControl rows. Every accessor reaches the
 * realm and row through the ProxyState in d and the column indices in c, so
 * realm$injectObjectContext, which the constructor calls, must run first. Static helpers describe
 * the Form schema, copy an unmanaged Form into a realm, insert rows straight through native Table
 * calls, and build unmanaged copies down to a depth limit. Each helper threads one identity cache
 * through nested calls so an object reached twice is handled once.
 */
package io.realm;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class cn extends Form implements co, RealmObjectProxy {
   /**
    * Schema for the Form table, built once by e() at class load and handed out by a().
    */
   private static final OsObjectSchemaInfo a = e();
   /**
    * Column indices for key, name and controls, taken from the thread's object context.
    */
   private cn.a_2 c;
   private ProxyState<Form> d;
   /**
    * RealmList over the controls column, built on first read and then reused.
    */
   private RealmList<FormControl> e;
   /**
    * Unmodifiable list of the field names key, name and controls, filled by the static block.
    */
   private static final List<String> b;

   /**
    * The thread's object context is read at once, so it must already hold the realm, row and
    * column info for this object.
    */
   cn() {
      realm$injectObjectContext();
      this.d.g();
   }

   /**
    * The null check on d makes repeated calls no-ops, so the state read from the thread's context
    * on the first call stays for the proxy's life.
    */
   public void realm$injectObjectContext() {
      if (this.d == null) {
         io.realm.BaseRealm.RealmObjectContext realmThreadContext = (io.realm.BaseRealm.RealmObjectContext)io.realm.BaseRealm.objectContext.get();
         this.c = (cn.a_2)realmThreadContext.getColumnInfo();
         this.d = new ProxyState<>(this);
         this.d.a(realmThreadContext.getRealm());
         this.d.a(realmThreadContext.getRow());
         this.d.a(realmThreadContext.getAcceptDefaultValue());
         this.d.a(realmThreadContext.getExcludeFields());
      }

   }

   /**
    * Like every accessor here, calls d.a().e() before touching the row, then reads column c.a.
    */
   public String realmGet$key() {
      this.d.a().e();
      return this.d.b().l(this.c.a);
   }

   public void realmSet$key(String value) {
      // There are two write paths. When d.f() is true, the write goes straight to the row's table
      // at the row index with a final true flag, and it is dropped entirely if d.c() is false.
      // Otherwise the row's own setter is used after d.a().e().
      if (this.d.f()) {
         if (!this.d.c()) {
            return;
         }

         Row row = this.d.b();
         // A null value is written as an explicit null in the column rather than skipped.
         if (value == null) {
            row.b().a(this.c.a, row.c(), true);
         } else {
            row.b().a(this.c.a, row.c(), value, true);
         }
      } else {
         this.d.a().e();
         if (value == null) {
            this.d.b().c(this.c.a);
         } else {
            this.d.b().a(this.c.a, value);
         }
      }

   }

   public String realmGet$name() {
      this.d.a().e();
      return this.d.b().l(this.c.b);
   }

   /**
    * Same two write paths as realmSet$key, aimed at column c.b.
    */
   public void realmSet$name(String value) {
      if (this.d.f()) {
         if (!this.d.c()) {
            return;
         }

         Row row = this.d.b();
         if (value == null) {
            row.b().a(this.c.b, row.c(), true);
         } else {
            row.b().a(this.c.b, row.c(), value, true);
         }
      } else {
         this.d.a().e();
         if (value == null) {
            this.d.b().c(this.c.b);
         } else {
            this.d.b().a(this.c.b, value);
         }
      }

   }

   /**
    * Cached in e on the first call, so later calls return the same list object without another
    * d.b().d lookup.
    */
   public RealmList<FormControl> realmGet$controls() {
      this.d.a().e();
      if (this.e != null) {
         return this.e;
      } else {
         Class enclosingClass = FormControl.class;
         OsList enclosingOsList = this.d.b().d(this.c.c);
         this.e = new RealmList(enclosingClass, enclosingOsList, this.d.a());
         return this.e;
      }
   }

   public void realmSet$controls(RealmList rawValue) {
        RealmList<FormControl> value = rawValue;
      if (this.d.f()) {
         // In the d.f() path, the write is dropped when d.c() is false or when d.d() contains the
         // name controls.
         if (!this.d.c() || this.d.d().contains("controls")) {
            return;
         }

         // An unmanaged incoming list is rebuilt so that every unmanaged non-null item is first
         // copied in with copyToRealm, while managed items and nulls are kept as they are.
         if (value != null && !value.isManaged()) {
            Realm realm = (Realm)this.d.a();
            RealmList original = value;
            value = new RealmList();
            Iterator it = original.iterator();

            while(it.hasNext()) {
               FormControl item = (FormControl)it.next();
               if (item != null && !RealmObject.isManaged(item)) {
                  value.add(realm.copyToRealm(item));
               } else {
                  value.add(item);
               }
            }
         }
      }

      this.d.a().e();
      OsList controlsOsList = this.d.b().d(this.c.c);
      int objects;
      int i;
      // If the new list has as many entries as the stored one, each position is overwritten in
      // place; otherwise the stored list is cleared and refilled. For example, 3 stored links and
      // a 3-item value give three b(i, row) writes, a 2-item value gives a clear and two appends,
      // and a null value only clears.
      if (value != null && value.size() == controlsOsList.c()) {
         objects = value.size();

         for(i = 0; i < objects; ++i) {
            FormControl linkedObject = (FormControl)value.get(i);
            this.d.a(linkedObject);
            // The cast requires each item to be a proxy here; in the d.f() path the copy above has
            // already replaced unmanaged items.
            controlsOsList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
         }
      } else {
         controlsOsList.b();
         if (value != null) {
            objects = value.size();

            for(i = 0; i < objects; ++i) {
               FormControl linkedObject = (FormControl)value.get(i);
               this.d.a(linkedObject);
               controlsOsList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().c());
            }
         }
      }

   }

   private static OsObjectSchemaInfo e() {
      // Declares key and name as STRING columns and controls as a LIST linking to FormControl;
      // these names must match the ones a_2 looks up.
      OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Form", 3, 0);
      builder.a("key", RealmFieldType.STRING, false, false, false);
      builder.a("name", RealmFieldType.STRING, false, false, false);
      builder.a("controls", RealmFieldType.LIST, "FormControl");
      return builder.a();
   }

   public static OsObjectSchemaInfo a() {
      return a;
   }

   /**
    * Resolves the three column indices from the given schema; see a_2.
    */
   public static cn.a_2 a(OsSchemaInfo schemaInfo) {
      return new cn.a_2(schemaInfo);
   }

   public static String b() {
      return "Form";
   }

   /**
    * A proxy whose realm has a different c_3 raises the error about other threads, and one whose
    * realm has the same h() string is returned unchanged. After that a cached copy is returned,
    * and otherwise b builds a new one.
    */
   public static Form a(Realm realm, Form object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
         io.realm.BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
         if (otherRealm.c_3 != realm.c_3) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
         }

         if (otherRealm.h().equals(realm.h())) {
            return object;
         }
      }

      io.realm.BaseRealm.RealmObjectContext realmThreadContext = (io.realm.BaseRealm.RealmObjectContext)io.realm.BaseRealm.objectContext.get();
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
      if (cachedRealmObject != null) {
         return (Form)cachedRealmObject;
      } else {
         return b(realm, object, update, cache);
      }
   }

   public static Form b(Realm realm, Form newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
      if (cachedRealmObject != null) {
         return (Form)cachedRealmObject;
      } else {
         // The new object enters the cache before its fields and list are copied, so any lookup of
         // newObject during the list copy finds this object instead of creating another.
         Form realmObject = realm.createObjectInternal(Form.class, false, Collections.emptyList());
         cache.put(newObject, (RealmObjectProxy)realmObject);
         co realmObjectSource = (co)newObject;
         co realmObjectCopy = (co)realmObject;
         realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
         realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
         RealmList controlsList = realmObjectSource.realmGet$controls();
         RealmList cachecontrols;
         // A null source list leaves the new object's controls as created; a non-null one replaces
         // them after clear(). Cached items are linked directly, and the others go through
         // cj.copyOrUpdate with the same update flag and cache.
         if (controlsList != null) {
            cachecontrols = realmObjectCopy.realmGet$controls();
            cachecontrols.clear();

            for(int i = 0; i < controlsList.size(); ++i) {
               FormControl controlsItem = (FormControl)controlsList.get(i);
               FormControl cacheitem = (FormControl)cache.get(controlsItem);
               if (cacheitem != null) {
                  cachecontrols.add(cacheitem);
               } else {
                  cachecontrols.add(cj.copyOrUpdate(realm, controlsItem, update, cache));
               }
            }
         }

         return realmObject;
      }
   }

   /**
    * Inserts object as a new row and returns its row index. An object already managed by a realm
    * with the same h() string is not inserted again; its existing row index is returned instead.
    */
   public static long a(Realm realm, Form object, Map<RealmModel, Long> cache) {
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
         return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
      } else {
         Table table = realm.getTable(Form.class);
         long tableNativePtr = table.getNativePtr();
         cn.a_2 columnInfo = (cn.a_2)realm.getSchema().getColumnInfo(Form.class);
         long rowIndex = OsObject.createRow(table);
         // The row index is cached before the list is written, so a nested insert that reaches
         // this object reuses the row.
         cache.put(object, rowIndex);
         String realmGet$key = ((co)object).realmGet$key();
         // Null strings are skipped, leaving the column as row creation set it.
         if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$key, false);
         }

         String realmGet$name = ((co)object).realmGet$name();
         if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$name, false);
         }

         RealmList controlsList = ((co)object).realmGet$controls();
         if (controlsList != null) {
            // Each control is appended by row index, in source order, using a cached index or else
            // the index returned by cj.insert.
            OsList controlsOsList = new OsList(table.f(rowIndex), columnInfo.c);
            Iterator iterator = controlsList.iterator();

            while(iterator.hasNext()) {
               FormControl controlsItem = (FormControl)iterator.next();
               Long cacheItemIndexcontrols = (Long)cache.get(controlsItem);
               if (cacheItemIndexcontrols == null) {
                  cacheItemIndexcontrols = cj.insert(realm, controlsItem, cache);
               }

               controlsOsList.b(cacheItemIndexcontrols.longValue());
            }
         }

         return rowIndex;
      }
   }

   /**
    * Works like the insert above, with three differences: null key or name are written as explicit
    * nulls, the controls list is overwritten in place when its size matches the stored one (else
    * cleared and refilled), and nested items go through cj.insertOrUpdate.
    */
   public static long b(Realm realm, Form object, Map<RealmModel, Long> cache) {
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
         return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
      } else {
         Table table = realm.getTable(Form.class);
         long tableNativePtr = table.getNativePtr();
         cn.a_2 columnInfo = (cn.a_2)realm.getSchema().getColumnInfo(Form.class);
         long rowIndex = OsObject.createRow(table);
         cache.put(object, rowIndex);
         String realmGet$key = ((co)object).realmGet$key();
         if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a, rowIndex, realmGet$key, false);
         } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a, rowIndex, false);
         }

         String realmGet$name = ((co)object).realmGet$name();
         if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$name, false);
         } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
         }

         OsList controlsOsList = new OsList(table.f(rowIndex), columnInfo.c);
         RealmList controlsList = ((co)object).realmGet$controls();
         if (controlsList != null && controlsList.size() == controlsOsList.c()) {
            int objects = controlsList.size();

            for(int i = 0; i < objects; ++i) {
               FormControl controlsItem = (FormControl)controlsList.get(i);
               Long cacheItemIndexcontrols = (Long)cache.get(controlsItem);
               if (cacheItemIndexcontrols == null) {
                  cacheItemIndexcontrols = cj.insertOrUpdate(realm, controlsItem, cache);
               }

               controlsOsList.b(i, cacheItemIndexcontrols.longValue());
            }
         } else {
            controlsOsList.b();
            if (controlsList != null) {
               Iterator iterator = controlsList.iterator();

               while(iterator.hasNext()) {
                  FormControl controlsItem = (FormControl)iterator.next();
                  Long cacheItemIndexcontrols = (Long)cache.get(controlsItem);
                  if (cacheItemIndexcontrols == null) {
                     cacheItemIndexcontrols = cj.insertOrUpdate(realm, controlsItem, cache);
                  }

                  controlsOsList.b(cacheItemIndexcontrols.longValue());
               }
            }
         }

         return rowIndex;
      }
   }

   /**
    * Builds an unmanaged Form from realmObject, going one level deeper for each nested controls
    * list until maxDepth; returns null past maxDepth or for null input.
    */
   public static Form a(Form realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
      if (currentDepth > maxDepth || realmObject == null) {
         return null;
      } else {
         RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
         Form unmanagedObject;
         if (cachedObject == null) {
            unmanagedObject = new Form();
            // The cache entry is built from the current depth and the copy before the fields are
            // filled, so a nested reference back to realmObject reuses this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
         } else {
            // A cached copy reached again at a depth not below its cached a is returned as is.
            // Reached at a smaller depth, it is refilled and a is lowered so its list is copied
            // further; for example, a copy first made at depth 2 and reached at depth 1 is
            // rebuilt.
            if (currentDepth >= cachedObject.a) {
               return (Form)cachedObject.b;
            }

            unmanagedObject = (Form)cachedObject.b;
            cachedObject.a = currentDepth;
         }

         co unmanagedCopy = (co)unmanagedObject;
         co realmSource = (co)realmObject;
         unmanagedCopy.realmSet$key(realmSource.realmGet$key());
         unmanagedCopy.realmSet$name(realmSource.realmGet$name());
         // At the depth limit controls becomes null rather than empty, so with maxDepth 0 the copy
         // has key and name but null controls.
         if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$controls(null);
         } else {
            RealmList managedcontrolsList = realmSource.realmGet$controls();
            RealmList unmanagedcontrolsList = new RealmList();
            unmanagedCopy.realmSet$controls(unmanagedcontrolsList);
            int nextDepth = currentDepth + 1;
            int size = managedcontrolsList.size();

            for(int i = 0; i < size; ++i) {
               FormControl item = cj.createDetachedCopy((FormControl)managedcontrolsList.get(i), nextDepth, maxDepth, cache);
               unmanagedcontrolsList.add(item);
            }
         }

         return unmanagedObject;
      }
   }

   /**
    * Shows key and name, with null printed as null, and only the size of controls, e.g. Form =
    * proxy[{key:k1},{name:null},{controls:RealmList<FormControl>[2]}].
    */
   public String toString() {
      if (!RealmObject.isValid(this)) {
         return "Invalid object";
      } else {
         StringBuilder stringBuilder = new StringBuilder("Form = proxy[");
         stringBuilder.append("{key:");
         stringBuilder.append(this.realmGet$key() != null ? this.realmGet$key() : "null");
         stringBuilder.append("}");
         stringBuilder.append(",");
         stringBuilder.append("{name:");
         stringBuilder.append(this.realmGet$name() != null ? this.realmGet$name() : "null");
         stringBuilder.append("}");
         stringBuilder.append(",");
         stringBuilder.append("{controls:");
         stringBuilder.append("RealmList<FormControl>[").append(this.realmGet$controls().size()).append("]");
         stringBuilder.append("}");
         stringBuilder.append("]");
         return stringBuilder.toString();
      }
   }

   public ProxyState<?> realmGet$proxyState() {
      return this.d;
   }

   /**
    * Combines the realm's h() string, the table name and the row index with the 17/31 scheme. The
    * row index is folded to an int by XORing its high 32 bits into its low ones, so row 5
    * contributes 5, and proxies for the same row hash alike, in line with equals.
    */
   public int hashCode() {
      String realmName = this.d.a().h();
      String tableName = this.d.b().b().h();
      long rowIndex = this.d.b().c();
      int result = 17;
      result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
      result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
      result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
      return result;
   }

   /**
    * True only for two instances of this exact class whose realm h() strings, table names (two
    * nulls count as equal) and row indices all match; field values are never compared.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         cn aForm = (cn)o;
         String path = this.d.a().h();
         String otherPath = aForm.d.a().h();
         if (path != null) {
            if (!path.equals(otherPath)) {
               return false;
            }
         } else if (otherPath != null) {
            return false;
         }

         String tableName = this.d.b().b().h();
         String otherTableName = aForm.d.b().b().h();
         if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
               return false;
            }
         } else if (otherTableName != null) {
            return false;
         }

         return this.d.b().c() == aForm.d.b().c();
      } else {
         return false;
      }
   }

   static {
      // Same order as the properties declared in e().
      List<String> fieldNames = new ArrayList(3);
      fieldNames.add("key");
      fieldNames.add("name");
      fieldNames.add("controls");
      b = Collections.unmodifiableList(fieldNames);
   }

   /**
    * Holds the column indices of key, name and controls in a, b and c, resolved by name from the
    * Form object schema.
    */
   static final class a_2 extends io.realm.internal.ColumnInfo {
      long a;
      long b;
      long c;

      a_2(OsSchemaInfo schemaInfo) {
         super(3);
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Form");
         this.a = this.a("key", objectSchemaInfo);
         this.b = this.a("name", objectSchemaInfo);
         this.c = this.a("controls", objectSchemaInfo);
      }

      /**
       * Copies all three indices from src to dst; both arguments must be a_2 or the casts fail.
       */
      protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
         cn.a_2 src = (cn.a_2)rawSrc;
         cn.a_2 dst = (cn.a_2)rawDst;
         dst.a = src.a;
         dst.b = src.b;
         dst.c = src.c;
      }
   }
}
