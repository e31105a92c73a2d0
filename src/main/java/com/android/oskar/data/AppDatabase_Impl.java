/*
 * Implements the concrete database behind AppDatabase: it builds the SQLite open helper, describes
 * fourteen entity tables, and hands out four DAO implementations. When the database is opened,
 * RoomOpenHelper drives the Delegate below. It calls createAllTables and then onCreate for a new
 * file, validateMigration after migrations to confirm every table's shape, and onOpen to record
 * the connection and start invalidation tracking. The create, drop, validate, tracker and clear
 * lists all name the same fourteen tables, so a table added to or renamed in one list must change
 * in all of them. Each DAO is built lazily on first request and then reused for the life of this
 * database object.
 */
package com.android.oskar.data;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, one per accessor below, each null until its accessor is first called.
   * The fields are volatile so that a DAO assigned inside the synchronized block is seen fully
   * constructed by other threads that read it on the unsynchronized fast path.
   */
  private volatile CurrentUserDAO _currentUserDAO;

  private volatile SearchDAO _searchDAO;

  private volatile CarDAO _carDAO;

  private volatile TripDAO _tripDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the Delegate, which carries schema version 12, and the identity
    // string given as the last constructor argument. That string must stay identical to the one
    // inserted into room_master_table in createAllTables, because RoomOpenHelper compares the
    // stored value with the expected one when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the schema for a brand-new file. IF NOT EXISTS makes each statement a no-op for
        // a table that is already present, so a repeated call does not fail. Every entity table
        // has a single-column primary key, and no table declares foreign keys or indices, which
        // matches the empty sets checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_user` (`id` INTEGER NOT NULL, `firstName` TEXT, `middleName` TEXT, `noMiddleName` INTEGER NOT NULL, `lastName` TEXT, `penName` TEXT, `phone` TEXT, `email` TEXT, `isCarProvider` INTEGER NOT NULL, `accessToken` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_options` (`id` INTEGER NOT NULL, `placeId` TEXT, `placeName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `fromDate` TEXT, `untilDate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_location` (`id` INTEGER NOT NULL, `city` TEXT, `state` TEXT, `zip` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The car row holds its location inline as location_-prefixed columns. Those columns are
        // nullable, unlike latitude and longitude in car_location, so a car can be stored with no
        // location and all six location_ columns NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car` (`id` INTEGER NOT NULL, `year` TEXT, `make` TEXT, `model` TEXT, `odometer` INTEGER, `transmission` INTEGER, `color` TEXT, `license` TEXT, `vin` TEXT, `carClass` INTEGER, `rating` INTEGER NOT NULL, `location_id` INTEGER, `location_city` TEXT, `location_state` TEXT, `location_zip` TEXT, `location_address` TEXT, `location_latitude` REAL, `location_longitude` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_photo` (`id` INTEGER NOT NULL, `url` TEXT, `carId` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL, `isForRemoval` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `availability` (`id` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `fromDate` TEXT, `untilDate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vin_year` (`id` INTEGER NOT NULL, `year` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vin_make` (`id` INTEGER NOT NULL, `year` TEXT, `make` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vin_model` (`id` INTEGER NOT NULL, `year` TEXT, `make` TEXT, `model` TEXT, PRIMARY KEY(`id`))");
        // Holds compact car rows with a price, a distance and an isOwnCar flag. Booleans such as
        // isOwnCar are stored as INTEGER NOT NULL, because SQLite has no separate boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `short_car` (`id` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `year` TEXT, `make` TEXT, `model` TEXT, `photoUrl` TEXT, `price` INTEGER NOT NULL, `distance` REAL NOT NULL, `isOwnCar` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The inline location columns here use a bare "location" prefix with no underscore, for
        // example locationcity. That differs from the car table, and the names in
        // validateMigration must match these exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_place` (`id` INTEGER NOT NULL, `carsCount` INTEGER NOT NULL, `distance` REAL NOT NULL, `locationid` INTEGER, `locationcity` TEXT, `locationstate` TEXT, `locationzip` TEXT, `locationaddress` TEXT, `locationlatitude` REAL, `locationlongitude` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip` (`id` INTEGER NOT NULL, `carMake` TEXT, `carModel` TEXT, `carYear` TEXT, `carPhoto` TEXT, `tripStatus` INTEGER, `startDate` TEXT, `endDate` TEXT, `cost` INTEGER NOT NULL, `fullAddress` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `renterFirstName` TEXT, `renterLastName` TEXT, `rejectionReason` TEXT, `timezone` TEXT, `alreadyRated` INTEGER NOT NULL, `vinNumber` TEXT, `renterPenName` TEXT, `kioskLatitude` REAL, `kioskLongitude` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`id` INTEGER NOT NULL, `createDate` TEXT, `userName` TEXT, `comment` TEXT, `rating` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `penName` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other tables, push is keyed by a TEXT messageId, and all eleven columns are
        // NOT NULL. An insert with any null field is therefore rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push` (`messageId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `sendTime` INTEGER NOT NULL, `collapseKey` TEXT NOT NULL, `ttl` INTEGER NOT NULL, `data` TEXT NOT NULL, `notificationTitle` TEXT NOT NULL, `notificationBody` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        // Stores the schema identity string in a bookkeeping table. This table is absent from the
        // drop, tracker and clear lists, so it is never observed or emptied along with the entity
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keyed on id 42 means repeated runs overwrite the same single row
        // instead of adding rows. The identity value must equal the string passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a71e4326c8f7450556507891ed77c114\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the fourteen entity tables. IF EXISTS keeps a drop from failing when a table is
        // missing, so a partially created schema can still be torn down.
        _db.execSQL("DROP TABLE IF EXISTS `current_user`");
        _db.execSQL("DROP TABLE IF EXISTS `search_options`");
        _db.execSQL("DROP TABLE IF EXISTS `car_location`");
        _db.execSQL("DROP TABLE IF EXISTS `car`");
        _db.execSQL("DROP TABLE IF EXISTS `car_photo`");
        _db.execSQL("DROP TABLE IF EXISTS `availability`");
        _db.execSQL("DROP TABLE IF EXISTS `vin_year`");
        _db.execSQL("DROP TABLE IF EXISTS `vin_make`");
        _db.execSQL("DROP TABLE IF EXISTS `vin_model`");
        _db.execSQL("DROP TABLE IF EXISTS `short_car`");
        _db.execSQL("DROP TABLE IF EXISTS `car_place`");
        _db.execSQL("DROP TABLE IF EXISTS `trip`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback`");
        _db.execSQL("DROP TABLE IF EXISTS `push`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables have been created for a new file, and forwards the event to every
        // callback registered on the database builder, in registration order. When no callbacks
        // were registered, mCallbacks is null and the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker and callbacks run, so any code they reach
        // through the database already has an open handle.
        mDatabase = _db;
        // Prepares invalidation tracking on this connection before user onOpen callbacks run.
        // Writes made by those callbacks are therefore already visible to observers of the
        // fourteen tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the expected description of one table, reads the real one from the
        // database, and throws if the two differ. The map capacity equals the column count: 10
        // here for current_user. The first mismatching table aborts the check, so later tables are
        // not examined.
        final HashMap<String, TableInfo.Column> _columnsCurrentUser = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, declared type, NOT NULL flag and primary-key position. Here
        // "id" with true and 1 corresponds to `id` INTEGER NOT NULL as the first and only column
        // of PRIMARY KEY(`id`). Non-key columns use position 0.
        _columnsCurrentUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCurrentUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsCurrentUser.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0));
        _columnsCurrentUser.put("noMiddleName", new TableInfo.Column("noMiddleName", "INTEGER", true, 0));
        _columnsCurrentUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsCurrentUser.put("penName", new TableInfo.Column("penName", "TEXT", false, 0));
        _columnsCurrentUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsCurrentUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsCurrentUser.put("isCarProvider", new TableInfo.Column("isCarProvider", "INTEGER", true, 0));
        _columnsCurrentUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
        // Both sets are empty because current_user declares no foreign keys or indices. An index
        // or foreign key added to the SQL would therefore make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentUser = new TableInfo("current_user", _columnsCurrentUser, _foreignKeysCurrentUser, _indicesCurrentUser);
        // Reads the actual columns, foreign keys and indices of the named table from the open
        // database. If the table is missing, the result has no columns and cannot equal the
        // expected description.
        final TableInfo _existingCurrentUser = TableInfo.read(_db, "current_user");
        // A mismatch means a migration left the table in a different shape than the one described
        // here. The exception text prints both descriptions so that the differing column can be
        // found.
        if (! _infoCurrentUser.equals(_existingCurrentUser)) {
          throw new IllegalStateException("Migration didn't properly handle current_user(com.android.oskar.data.CurrentUser).\n"
                  + " Expected:\n" + _infoCurrentUser + "\n"
                  + " Found:\n" + _existingCurrentUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchOptions = new HashMap<String, TableInfo.Column>(8);
        _columnsSearchOptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchOptions.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0));
        _columnsSearchOptions.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0));
        _columnsSearchOptions.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsSearchOptions.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsSearchOptions.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0));
        _columnsSearchOptions.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0));
        _columnsSearchOptions.put("untilDate", new TableInfo.Column("untilDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchOptions = new TableInfo("search_options", _columnsSearchOptions, _foreignKeysSearchOptions, _indicesSearchOptions);
        final TableInfo _existingSearchOptions = TableInfo.read(_db, "search_options");
        if (! _infoSearchOptions.equals(_existingSearchOptions)) {
          throw new IllegalStateException("Migration didn't properly handle search_options(com.android.oskar.data.SearchOptions).\n"
                  + " Expected:\n" + _infoSearchOptions + "\n"
                  + " Found:\n" + _existingSearchOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsCarLocation = new HashMap<String, TableInfo.Column>(7);
        _columnsCarLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarLocation.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsCarLocation.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsCarLocation.put("zip", new TableInfo.Column("zip", "TEXT", false, 0));
        _columnsCarLocation.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsCarLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsCarLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarLocation = new TableInfo("car_location", _columnsCarLocation, _foreignKeysCarLocation, _indicesCarLocation);
        final TableInfo _existingCarLocation = TableInfo.read(_db, "car_location");
        if (! _infoCarLocation.equals(_existingCarLocation)) {
          throw new IllegalStateException("Migration didn't properly handle car_location(com.android.oskar.data.CarLocation).\n"
                  + " Expected:\n" + _infoCarLocation + "\n"
                  + " Found:\n" + _existingCarLocation);
        }
        // The car check lists all 18 columns, including the six nullable location_ columns.
        // location_latitude is a REAL with false for NOT NULL, which matches the nullable REAL in
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCar = new HashMap<String, TableInfo.Column>(18);
        _columnsCar.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCar.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsCar.put("make", new TableInfo.Column("make", "TEXT", false, 0));
        _columnsCar.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsCar.put("odometer", new TableInfo.Column("odometer", "INTEGER", false, 0));
        _columnsCar.put("transmission", new TableInfo.Column("transmission", "INTEGER", false, 0));
        _columnsCar.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsCar.put("license", new TableInfo.Column("license", "TEXT", false, 0));
        _columnsCar.put("vin", new TableInfo.Column("vin", "TEXT", false, 0));
        _columnsCar.put("carClass", new TableInfo.Column("carClass", "INTEGER", false, 0));
        _columnsCar.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0));
        _columnsCar.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0));
        _columnsCar.put("location_city", new TableInfo.Column("location_city", "TEXT", false, 0));
        _columnsCar.put("location_state", new TableInfo.Column("location_state", "TEXT", false, 0));
        _columnsCar.put("location_zip", new TableInfo.Column("location_zip", "TEXT", false, 0));
        _columnsCar.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0));
        _columnsCar.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", false, 0));
        _columnsCar.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCar = new TableInfo("car", _columnsCar, _foreignKeysCar, _indicesCar);
        final TableInfo _existingCar = TableInfo.read(_db, "car");
        if (! _infoCar.equals(_existingCar)) {
          throw new IllegalStateException("Migration didn't properly handle car(com.android.oskar.data.Car).\n"
                  + " Expected:\n" + _infoCar + "\n"
                  + " Found:\n" + _existingCar);
        }
        final HashMap<String, TableInfo.Column> _columnsCarPhoto = new HashMap<String, TableInfo.Column>(5);
        _columnsCarPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarPhoto.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsCarPhoto.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0));
        _columnsCarPhoto.put("isRemote", new TableInfo.Column("isRemote", "INTEGER", true, 0));
        _columnsCarPhoto.put("isForRemoval", new TableInfo.Column("isForRemoval", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarPhoto = new TableInfo("car_photo", _columnsCarPhoto, _foreignKeysCarPhoto, _indicesCarPhoto);
        final TableInfo _existingCarPhoto = TableInfo.read(_db, "car_photo");
        if (! _infoCarPhoto.equals(_existingCarPhoto)) {
          throw new IllegalStateException("Migration didn't properly handle car_photo(com.android.oskar.data.CarPhoto).\n"
                  + " Expected:\n" + _infoCarPhoto + "\n"
                  + " Found:\n" + _existingCarPhoto);
        }
        final HashMap<String, TableInfo.Column> _columnsAvailability = new HashMap<String, TableInfo.Column>(4);
        _columnsAvailability.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAvailability.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0));
        _columnsAvailability.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0));
        _columnsAvailability.put("untilDate", new TableInfo.Column("untilDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailability = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailability = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailability = new TableInfo("availability", _columnsAvailability, _foreignKeysAvailability, _indicesAvailability);
        final TableInfo _existingAvailability = TableInfo.read(_db, "availability");
        if (! _infoAvailability.equals(_existingAvailability)) {
          throw new IllegalStateException("Migration didn't properly handle availability(com.android.oskar.data.Availability).\n"
                  + " Expected:\n" + _infoAvailability + "\n"
                  + " Found:\n" + _existingAvailability);
        }
        final HashMap<String, TableInfo.Column> _columnsVinYear = new HashMap<String, TableInfo.Column>(2);
        _columnsVinYear.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVinYear.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVinYear = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVinYear = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVinYear = new TableInfo("vin_year", _columnsVinYear, _foreignKeysVinYear, _indicesVinYear);
        final TableInfo _existingVinYear = TableInfo.read(_db, "vin_year");
        if (! _infoVinYear.equals(_existingVinYear)) {
          throw new IllegalStateException("Migration didn't properly handle vin_year(com.android.oskar.data.VinYear).\n"
                  + " Expected:\n" + _infoVinYear + "\n"
                  + " Found:\n" + _existingVinYear);
        }
        final HashMap<String, TableInfo.Column> _columnsVinMake = new HashMap<String, TableInfo.Column>(3);
        _columnsVinMake.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVinMake.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsVinMake.put("make", new TableInfo.Column("make", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVinMake = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVinMake = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVinMake = new TableInfo("vin_make", _columnsVinMake, _foreignKeysVinMake, _indicesVinMake);
        final TableInfo _existingVinMake = TableInfo.read(_db, "vin_make");
        if (! _infoVinMake.equals(_existingVinMake)) {
          throw new IllegalStateException("Migration didn't properly handle vin_make(com.android.oskar.data.VinMake).\n"
                  + " Expected:\n" + _infoVinMake + "\n"
                  + " Found:\n" + _existingVinMake);
        }
        final HashMap<String, TableInfo.Column> _columnsVinModel = new HashMap<String, TableInfo.Column>(4);
        _columnsVinModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVinModel.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsVinModel.put("make", new TableInfo.Column("make", "TEXT", false, 0));
        _columnsVinModel.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVinModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVinModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVinModel = new TableInfo("vin_model", _columnsVinModel, _foreignKeysVinModel, _indicesVinModel);
        final TableInfo _existingVinModel = TableInfo.read(_db, "vin_model");
        if (! _infoVinModel.equals(_existingVinModel)) {
          throw new IllegalStateException("Migration didn't properly handle vin_model(com.android.oskar.data.VinModel).\n"
                  + " Expected:\n" + _infoVinModel + "\n"
                  + " Found:\n" + _existingVinModel);
        }
        final HashMap<String, TableInfo.Column> _columnsShortCar = new HashMap<String, TableInfo.Column>(9);
        _columnsShortCar.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShortCar.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0));
        _columnsShortCar.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsShortCar.put("make", new TableInfo.Column("make", "TEXT", false, 0));
        _columnsShortCar.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsShortCar.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0));
        _columnsShortCar.put("price", new TableInfo.Column("price", "INTEGER", true, 0));
        _columnsShortCar.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
        _columnsShortCar.put("isOwnCar", new TableInfo.Column("isOwnCar", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortCar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortCar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortCar = new TableInfo("short_car", _columnsShortCar, _foreignKeysShortCar, _indicesShortCar);
        final TableInfo _existingShortCar = TableInfo.read(_db, "short_car");
        if (! _infoShortCar.equals(_existingShortCar)) {
          throw new IllegalStateException("Migration didn't properly handle short_car(com.android.oskar.data.ShortCar).\n"
                  + " Expected:\n" + _infoShortCar + "\n"
                  + " Found:\n" + _existingShortCar);
        }
        final HashMap<String, TableInfo.Column> _columnsCarPlace = new HashMap<String, TableInfo.Column>(10);
        _columnsCarPlace.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarPlace.put("carsCount", new TableInfo.Column("carsCount", "INTEGER", true, 0));
        _columnsCarPlace.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
        _columnsCarPlace.put("locationid", new TableInfo.Column("locationid", "INTEGER", false, 0));
        _columnsCarPlace.put("locationcity", new TableInfo.Column("locationcity", "TEXT", false, 0));
        _columnsCarPlace.put("locationstate", new TableInfo.Column("locationstate", "TEXT", false, 0));
        _columnsCarPlace.put("locationzip", new TableInfo.Column("locationzip", "TEXT", false, 0));
        _columnsCarPlace.put("locationaddress", new TableInfo.Column("locationaddress", "TEXT", false, 0));
        _columnsCarPlace.put("locationlatitude", new TableInfo.Column("locationlatitude", "REAL", false, 0));
        _columnsCarPlace.put("locationlongitude", new TableInfo.Column("locationlongitude", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarPlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarPlace = new TableInfo("car_place", _columnsCarPlace, _foreignKeysCarPlace, _indicesCarPlace);
        final TableInfo _existingCarPlace = TableInfo.read(_db, "car_place");
        if (! _infoCarPlace.equals(_existingCarPlace)) {
          throw new IllegalStateException("Migration didn't properly handle car_place(com.android.oskar.data.CarPlace).\n"
                  + " Expected:\n" + _infoCarPlace + "\n"
                  + " Found:\n" + _existingCarPlace);
        }
        // The trip check covers 22 columns. cost and alreadyRated are the only NOT NULL columns
        // besides id, so every other trip field may legitimately be NULL.
        final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(22);
        _columnsTrip.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTrip.put("carMake", new TableInfo.Column("carMake", "TEXT", false, 0));
        _columnsTrip.put("carModel", new TableInfo.Column("carModel", "TEXT", false, 0));
        _columnsTrip.put("carYear", new TableInfo.Column("carYear", "TEXT", false, 0));
        _columnsTrip.put("carPhoto", new TableInfo.Column("carPhoto", "TEXT", false, 0));
        _columnsTrip.put("tripStatus", new TableInfo.Column("tripStatus", "INTEGER", false, 0));
        _columnsTrip.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsTrip.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsTrip.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0));
        _columnsTrip.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", false, 0));
        _columnsTrip.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsTrip.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsTrip.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0));
        _columnsTrip.put("renterFirstName", new TableInfo.Column("renterFirstName", "TEXT", false, 0));
        _columnsTrip.put("renterLastName", new TableInfo.Column("renterLastName", "TEXT", false, 0));
        _columnsTrip.put("rejectionReason", new TableInfo.Column("rejectionReason", "TEXT", false, 0));
        _columnsTrip.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsTrip.put("alreadyRated", new TableInfo.Column("alreadyRated", "INTEGER", true, 0));
        _columnsTrip.put("vinNumber", new TableInfo.Column("vinNumber", "TEXT", false, 0));
        _columnsTrip.put("renterPenName", new TableInfo.Column("renterPenName", "TEXT", false, 0));
        _columnsTrip.put("kioskLatitude", new TableInfo.Column("kioskLatitude", "REAL", false, 0));
        _columnsTrip.put("kioskLongitude", new TableInfo.Column("kioskLongitude", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrip = new TableInfo("trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
        final TableInfo _existingTrip = TableInfo.read(_db, "trip");
        if (! _infoTrip.equals(_existingTrip)) {
          throw new IllegalStateException("Migration didn't properly handle trip(com.android.oskar.data.Trip).\n"
                  + " Expected:\n" + _infoTrip + "\n"
                  + " Found:\n" + _existingTrip);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedback = new HashMap<String, TableInfo.Column>(7);
        _columnsFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeedback.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0));
        _columnsFeedback.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsFeedback.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsFeedback.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0));
        _columnsFeedback.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0));
        _columnsFeedback.put("penName", new TableInfo.Column("penName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedback = new TableInfo("feedback", _columnsFeedback, _foreignKeysFeedback, _indicesFeedback);
        final TableInfo _existingFeedback = TableInfo.read(_db, "feedback");
        if (! _infoFeedback.equals(_existingFeedback)) {
          throw new IllegalStateException("Migration didn't properly handle feedback(com.android.oskar.data.Feedback).\n"
                  + " Expected:\n" + _infoFeedback + "\n"
                  + " Found:\n" + _existingFeedback);
        }
        final HashMap<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(11);
        // messageId is a TEXT column with true and 1, making it a NOT NULL primary key at position
        // 1. Here every column passes true for NOT NULL, matching the CREATE statement for push.
        _columnsPush.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsPush.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0));
        _columnsPush.put("from", new TableInfo.Column("from", "TEXT", true, 0));
        _columnsPush.put("to", new TableInfo.Column("to", "TEXT", true, 0));
        _columnsPush.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0));
        _columnsPush.put("collapseKey", new TableInfo.Column("collapseKey", "TEXT", true, 0));
        _columnsPush.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0));
        _columnsPush.put("data", new TableInfo.Column("data", "TEXT", true, 0));
        _columnsPush.put("notificationTitle", new TableInfo.Column("notificationTitle", "TEXT", true, 0));
        _columnsPush.put("notificationBody", new TableInfo.Column("notificationBody", "TEXT", true, 0));
        _columnsPush.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPush = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPush = new TableInfo("push", _columnsPush, _foreignKeysPush, _indicesPush);
        final TableInfo _existingPush = TableInfo.read(_db, "push");
        if (! _infoPush.equals(_existingPush)) {
          throw new IllegalStateException("Migration didn't properly handle push(com.android.oskar.data.Push).\n"
                  + " Expected:\n" + _infoPush + "\n"
                  + " Found:\n" + _existingPush);
        }
      }
    }, "a71e4326c8f7450556507891ed77c114");
    // The helper configuration carries the application context, the database file name and the
    // RoomOpenHelper callback built above. The callback is what routes create, upgrade and open
    // events into the Delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation used is
    // chosen by whoever built the database, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Registers the fourteen entity tables with the invalidation tracker. Observers can watch only
    // tables named here, so a table missing from this list would never report changes to queries
    // that depend on it.
    return new InvalidationTracker(this, "current_user","search_options","car_location","car","car_photo","availability","vin_year","vin_make","vin_model","short_car","car_place","trip","feedback","push");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder. This is because the deletes below can take time on large tables.
    super.assertNotMainThread();
    // Obtains the writable connection first, so the database is opened, and created or migrated if
    // needed, before the transaction begins.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through RoomDatabase rather than directly on _db, so that ending
      // it also lets the invalidation tracker refresh. Because every table's expected foreign-key
      // set is empty, the order of these deletes is not constrained.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `current_user`");
      _db.execSQL("DELETE FROM `search_options`");
      _db.execSQL("DELETE FROM `car_location`");
      _db.execSQL("DELETE FROM `car`");
      _db.execSQL("DELETE FROM `car_photo`");
      _db.execSQL("DELETE FROM `availability`");
      _db.execSQL("DELETE FROM `vin_year`");
      _db.execSQL("DELETE FROM `vin_make`");
      _db.execSQL("DELETE FROM `vin_model`");
      _db.execSQL("DELETE FROM `short_car`");
      _db.execSQL("DELETE FROM `car_place`");
      _db.execSQL("DELETE FROM `trip`");
      _db.execSQL("DELETE FROM `feedback`");
      _db.execSQL("DELETE FROM `push`");
      // Marking success only after the last delete means a failure in any DELETE skips this line.
      // endTransaction then rolls back every table, so the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Placing this in finally always closes the transaction, whether the deletes committed or
      // threw.
      super.endTransaction();
    }
  }

  @Override
  CurrentUserDAO currentUserDAO() {
    // Uses double-checked locking. The volatile read returns an existing DAO without locking, and
    // only the first callers enter the synchronized block. Locking on this database object means
    // the four accessors share one monitor.
    if (_currentUserDAO != null) {
      return _currentUserDAO;
    } else {
      synchronized(this) {
        // Re-checks inside the lock because another thread may have created the DAO between the
        // first check and acquiring the monitor. Without this check, two instances could be built
        // and one would be overwritten.
        if(_currentUserDAO == null) {
          _currentUserDAO = new CurrentUserDAO_Impl(this);
        }
        return _currentUserDAO;
      }
    }
  }

  @Override
  SearchDAO searchDAO() {
    // Follows the same lazy, double-checked creation as currentUserDAO, here for the
    // SearchDAO_Impl bound to this database.
    if (_searchDAO != null) {
      return _searchDAO;
    } else {
      synchronized(this) {
        if(_searchDAO == null) {
          _searchDAO = new SearchDAO_Impl(this);
        }
        return _searchDAO;
      }
    }
  }

  @Override
  CarDAO carDAO() {
    // Follows the same lazy, double-checked creation, building CarDAO_Impl once per database
    // instance and returning the cached object afterwards.
    if (_carDAO != null) {
      return _carDAO;
    } else {
      synchronized(this) {
        if(_carDAO == null) {
          _carDAO = new CarDAO_Impl(this);
        }
        return _carDAO;
      }
    }
  }

  @Override
  TripDAO tripDAO() {
    // Follows the same lazy, double-checked creation, so every caller of tripDAO on this database
    // receives the same TripDAO_Impl instance.
    if (_tripDAO != null) {
      return _tripDAO;
    } else {
      synchronized(this) {
        if(_tripDAO == null) {
          _tripDAO = new TripDAO_Impl(this);
        }
        return _tripDAO;
      }
    }
  }
}
