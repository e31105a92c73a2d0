/*
 * Stores and reads the search screen's local data, such as search options, car locations, VIN
 * year, make and model lists, short car listings and car places, in SQLite tables reached through
 * the single __db object. The constructor builds every writer once: one insertion adapter per
 * entity, each pairing a fixed INSERT OR REPLACE text with a bind method that copies fields into
 * numbered slots, and one DELETE statement per clearable table. Insert and remove methods wrap
 * these in a begin, mark-successful, end transaction sequence. Reads come in several shapes over
 * the same cursor-to-object mapping: methods named Directly query at once on the calling thread,
 * while the Flowable, Single, LiveData and paged forms hold the mapping in a callable, compute or
 * convertRows body that runs later and, except for the Single, may run many times. The only shared
 * state is __db and the adapter and statement fields, all final.
 */
package com.android.oskar.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once in the constructor, while every query method creates a fresh
 * statement on each call instead of keeping one in a field.
 */
public class SearchDAO_Impl implements SearchDAO {
  /**
   * Every adapter, prepared delete and query below is built against or run through this one
   * object, so they all see the same tables and transactions.
   */
  private final RoomDatabase __db;

  /**
   * Like the six adapter fields after it, this is built once in the constructor; insert hands it
   * entities and its bind method fills the slots of its fixed SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchOptions;

  private final EntityInsertionAdapter __insertionAdapterOfCarLocation;

  private final EntityInsertionAdapter __insertionAdapterOfVinYear;

  private final EntityInsertionAdapter __insertionAdapterOfVinMake;

  private final EntityInsertionAdapter __insertionAdapterOfVinModel;

  private final EntityInsertionAdapter __insertionAdapterOfShortCar;

  private final EntityInsertionAdapter __insertionAdapterOfCarPlace;

  /**
   * Each of these four holds a parameterless DELETE for one table; the remove methods obtain it
   * with acquire and return it with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveSearchOptions;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCarLocations;

  private final SharedSQLiteStatement __preparedStmtOfRemoveShortCars;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCarPlaces;

  public SearchDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchOptions = new EntityInsertionAdapter<SearchOptions>(__db) {
      @Override
      public String createQuery() {
        // Slot numbers in bind follow this column list left to right, id as 1 through untilDate as
        // 8, so adding or reordering a column means renumbering bind too. OR REPLACE makes a row
        // that conflicts on a unique key overwrite the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `search_options`(`id`,`placeId`,`placeName`,`latitude`,`longitude`,`radius`,`fromDate`,`untilDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchOptions value) {
        // id, latitude, longitude and radius are bound with no null test; only the object-typed
        // string fields branch.
        stmt.bindLong(1, value.id);
        // For a null field bindNull takes the slot in place of the bind
        // call with the value; every bind below repeats this pattern for its nullable fields.
        if (value.placeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.placeId);
        }
        if (value.placeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.placeName);
        }
        stmt.bindDouble(4, value.latitude);
        stmt.bindDouble(5, value.longitude);
        stmt.bindLong(6, value.radius);
        if (value.fromDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fromDate);
        }
        if (value.untilDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.untilDate);
        }
      }
    };
    this.__insertionAdapterOfCarLocation = new EntityInsertionAdapter<CarLocation>(__db) {
      @Override
      public String createQuery() {
        // Seven slots in this order; bind fills 1 to 7 the same way, with the four strings guarded
        // for null and the two coordinates bound directly.
        return "INSERT OR REPLACE INTO `car_location`(`id`,`city`,`state`,`zip`,`address`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarLocation value) {
        stmt.bindLong(1, value.id);
        if (value.city == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.state);
        }
        if (value.zip == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.zip);
        }
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        stmt.bindDouble(6, value.latitude);
        stmt.bindDouble(7, value.longitude);
      }
    };
    this.__insertionAdapterOfVinYear = new EntityInsertionAdapter<VinYear>(__db) {
      @Override
      public String createQuery() {
        // Two columns only; the VinMake and VinModel adapters below extend the same shape by make
        // and then by model.
        return "INSERT OR REPLACE INTO `vin_year`(`id`,`year`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VinYear value) {
        stmt.bindLong(1, value.id);
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.year);
        }
      }
    };
    this.__insertionAdapterOfVinMake = new EntityInsertionAdapter<VinMake>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vin_make`(`id`,`year`,`make`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VinMake value) {
        stmt.bindLong(1, value.id);
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.year);
        }
        if (value.make == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.make);
        }
      }
    };
    this.__insertionAdapterOfVinModel = new EntityInsertionAdapter<VinModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vin_model`(`id`,`year`,`make`,`model`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VinModel value) {
        stmt.bindLong(1, value.id);
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.year);
        }
        if (value.make == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.make);
        }
        if (value.model == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.model);
        }
      }
    };
    this.__insertionAdapterOfShortCar = new EntityInsertionAdapter<ShortCar>(__db) {
      @Override
      public String createQuery() {
        // Nine columns, with isOwnCar last as an integer; see the conversion at the end of bind.
        return "INSERT OR REPLACE INTO `short_car`(`id`,`locationId`,`year`,`make`,`model`,`photoUrl`,`price`,`distance`,`isOwnCar`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortCar value) {
        stmt.bindLong(1, value.id);
        // locationId is bound with no null branch, and getSearchCars(long) later filters on
        // exactly this column.
        stmt.bindLong(2, value.locationId);
        if (value.year == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.year);
        }
        if (value.make == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.make);
        }
        if (value.model == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.model);
        }
        if (value.photoUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.photoUrl);
        }
        stmt.bindLong(7, value.price);
        stmt.bindDouble(8, value.distance);
        final int _tmp;
        // The boolean is stored as 1 or 0, and readers turn any nonzero value back into true. The
        // search listings depend on the 0 form through their isOwnCar=0 filter: for example, a car
        // saved with isOwnCar true is written as 1 and is left out of both getSearchCars results.
        _tmp = value.isOwnCar ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__insertionAdapterOfCarPlace = new EntityInsertionAdapter<CarPlace>(__db) {
      @Override
      public String createQuery() {
        // The location fields are flattened into columns with a location prefix, so each car_place
        // row carries its CarLocation inline instead of referring to a car_location row.
        return "INSERT OR REPLACE INTO `car_place`(`id`,`carsCount`,`distance`,`locationid`,`locationcity`,`locationstate`,`locationzip`,`locationaddress`,`locationlatitude`,`locationlongitude`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarPlace value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.carsCount);
        stmt.bindDouble(3, value.distance);
        // With no location, slots 4 to 10 all take bindNull. getCarPlaces rebuilds a
        // null location only when all seven of those columns read as NULL, so this branch and that
        // check must stay in step.
        final CarLocation _tmpLocation = value.location;
        if (_tmpLocation != null) {
          stmt.bindLong(4, _tmpLocation.id);
          if (_tmpLocation.city == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpLocation.city);
          }
          if (_tmpLocation.state == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpLocation.state);
          }
          if (_tmpLocation.zip == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpLocation.zip);
          }
          if (_tmpLocation.address == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLocation.address);
          }
          stmt.bindDouble(9, _tmpLocation.latitude);
          stmt.bindDouble(10, _tmpLocation.longitude);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    // None of the four deletes has a WHERE clause, so running one empties its whole table; each
    // statement object is made here once and reused by every call to its remove method.
    this.__preparedStmtOfRemoveSearchOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_options";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCarLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM car_location";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveShortCars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM short_car";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCarPlaces = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM car_place";
        return _query;
      }
    };
  }

  @Override
  public void insertSearchOptions(SearchOptions options) {
    // setTransactionSuccessful is reached only when insert returns normally, while endTransaction
    // runs in finally either way, so a throw ends the transaction without marking it successful.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchOptions.insert(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCarLocation(CarLocation... carLocations) {
    // Every row passed in one call goes through a single transaction; an empty array still begins
    // and ends one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarLocation.insert(carLocations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVinYears(VinYear... vinYears) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVinYear.insert(vinYears);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVinMakes(VinMake... vinMakes) {
    // Same transaction wrapping as the other inserts; a make that collides on a unique key with a
    // stored row replaces it, as the OR REPLACE text allows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVinMake.insert(vinMakes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVinModels(VinModel... vinModels) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVinModel.insert(vinModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertShortCars(ShortCar... shortCar) {
    // Own cars and search results share this one table and this one insert; only the isOwnCar
    // value in each row tells them apart later.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShortCar.insert(shortCar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCarPlaces(CarPlace... carPlaces) {
    // Each place's location is written inside the same car_place row, so nothing is written to
    // car_location here.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarPlace.insert(carPlaces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeSearchOptions() {
    // The statement comes from acquire before the transaction starts and goes back to release only
    // after endTransaction, inside finally, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSearchOptions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveSearchOptions.release(_stmt);
    }
  }

  @Override
  public void removeCarLocations() {
    // Clears car_location entirely; car_place rows keep their own copies of the location columns
    // and are not touched.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCarLocations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCarLocations.release(_stmt);
    }
  }

  @Override
  public void removeShortCars() {
    // Removes every short_car row, own cars and search results alike, since the DELETE has no
    // isOwnCar condition.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveShortCars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveShortCars.release(_stmt);
    }
  }

  @Override
  public void removeCarPlaces() {
    // Empties car_place, and with it every embedded location stored in those rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCarPlaces.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCarPlaces.release(_stmt);
    }
  }

  @Override
  public Flowable<SearchOptions> getSearchOptions() {
    // The statement is built per call; the callable that maps it is handed to RxRoom.createFlowable together with
    // the single table name it reads, search_options.
    final String _sql = "SELECT * FROM search_options LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"search_options"}, new Callable<SearchOptions>() {
      @Override
      public SearchOptions call() throws Exception {
        // LIMIT 1 together with moveToFirst means at most one row is mapped; an empty table gives
        // null here rather than the exception that getSearchOptionsSingle throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name on every run, so getColumnIndexOrThrow throws if
          // any of these eight names is missing from the table, for example after untilDate is
          // renamed.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
          final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("placeName");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("radius");
          final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
          final int _cursorIndexOfUntilDate = _cursor.getColumnIndexOrThrow("untilDate");
          final SearchOptions _result;
          if(_cursor.moveToFirst()) {
            _result = new SearchOptions();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.placeId = _cursor.getString(_cursorIndexOfPlaceId);
            _result.placeName = _cursor.getString(_cursorIndexOfPlaceName);
            _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.radius = _cursor.getInt(_cursorIndexOfRadius);
            _result.fromDate = _cursor.getString(_cursorIndexOfFromDate);
            _result.untilDate = _cursor.getString(_cursorIndexOfUntilDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally covers a failure during mapping as well as a normal return.
          _cursor.close();
        }
      }

      // The callable may run many times over the same statement, so release is put off until the
      // callable object is collected instead of being called in finally as the one-shot readers
      // do.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<SearchOptions> getSearchOptionsSingle() {
    final String _sql = "SELECT * FROM search_options LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Single.fromCallable runs the callable once for each subscriber and turns any exception it
    // throws into that subscriber's error.
    return Single.fromCallable(new Callable<SearchOptions>() {
      @Override
      public SearchOptions call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
          final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("placeName");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("radius");
          final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
          final int _cursorIndexOfUntilDate = _cursor.getColumnIndexOrThrow("untilDate");
          final SearchOptions _result;
          if(_cursor.moveToFirst()) {
            _result = new SearchOptions();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.placeId = _cursor.getString(_cursorIndexOfPlaceId);
            _result.placeName = _cursor.getString(_cursorIndexOfPlaceName);
            _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.radius = _cursor.getInt(_cursorIndexOfRadius);
            _result.fromDate = _cursor.getString(_cursorIndexOfFromDate);
            _result.untilDate = _cursor.getString(_cursorIndexOfUntilDate);
          } else {
            _result = null;
          }
          // A Single cannot carry null, so an empty table becomes EmptyResultSetException, whose
          // message is the fixed text followed by the statement's SQL.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<SearchOptions> getSearchOptionsLiveData() {
    final String _sql = "SELECT * FROM search_options LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<SearchOptions>() {
      // Null until the first compute; keeping it means the watcher on search_options is created
      // and passed to the tracker only once, however many times compute runs.
      private InvalidationTracker.Observer _observer;

      @Override
      protected SearchOptions compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("search_options") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
          final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("placeName");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("radius");
          final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
          final int _cursorIndexOfUntilDate = _cursor.getColumnIndexOrThrow("untilDate");
          final SearchOptions _result;
          if(_cursor.moveToFirst()) {
            _result = new SearchOptions();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.placeId = _cursor.getString(_cursorIndexOfPlaceId);
            _result.placeName = _cursor.getString(_cursorIndexOfPlaceName);
            _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.radius = _cursor.getInt(_cursorIndexOfRadius);
            _result.fromDate = _cursor.getString(_cursorIndexOfFromDate);
            _result.untilDate = _cursor.getString(_cursorIndexOfUntilDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public SearchOptions getSearchOptionsDirectly() {
    // Runs on the calling thread and maps the first search_options row, returning null when that
    // table is empty.
    final String _sql = "SELECT * FROM search_options LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
      final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("placeName");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("radius");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
      final int _cursorIndexOfUntilDate = _cursor.getColumnIndexOrThrow("untilDate");
      final SearchOptions _result;
      if(_cursor.moveToFirst()) {
        _result = new SearchOptions();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.placeId = _cursor.getString(_cursorIndexOfPlaceId);
        _result.placeName = _cursor.getString(_cursorIndexOfPlaceName);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.radius = _cursor.getInt(_cursorIndexOfRadius);
        _result.fromDate = _cursor.getString(_cursorIndexOfFromDate);
        _result.untilDate = _cursor.getString(_cursorIndexOfUntilDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is local to this call, so its release is called in finally right after the cursor
      // closes.
      _statement.release();
    }
  }

  @Override
  public Flowable<CarLocation> getCarLocation(String id) {
    final String _sql = "SELECT * FROM car_location WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id argument fills the only ? slot; a null id takes bindNull instead.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, new String[]{"car_location"}, new Callable<CarLocation>() {
      @Override
      public CarLocation call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final CarLocation _result;
          // Only the first matching row is mapped, and with no match the callable returns null.
          if(_cursor.moveToFirst()) {
            _result = new CarLocation();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.state = _cursor.getString(_cursorIndexOfState);
            _result.zip = _cursor.getString(_cursorIndexOfZip);
            _result.address = _cursor.getString(_cursorIndexOfAddress);
            _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<VinYear> getVinYearsDirectly() {
    final String _sql = "SELECT * FROM vin_year";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      // The list is sized from getCount up front, and moveToNext visits each row once, so an empty
      // table returns an empty list, never null.
      final List<VinYear> _result = new ArrayList<VinYear>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VinYear _item;
        _item = new VinYear();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VinMake> getVinMakesDirectly(String year) {
    // LIKE lets the caller pass either a plain value or a pattern: year 2015 matches only rows
    // whose year is 2015 (ASCII letters compare case-insensitively), while 20% would match every
    // year that starts with 20.
    final String _sql = "SELECT * FROM vin_make WHERE year LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
      final List<VinMake> _result = new ArrayList<VinMake>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VinMake _item;
        _item = new VinMake();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.make = _cursor.getString(_cursorIndexOfMake);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VinModel> getVinModelsDirectly(String year, String make) {
    // Both conditions must hold, so year 2015 with make ABC returns only rows that have both
    // values; a % in either argument widens just that half of the match.
    final String _sql = "SELECT * FROM vin_model WHERE year LIKE ? AND make LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    // _argIndex moves to 2 so that make fills the second ?, in the order the SQL lists them.
    _argIndex = 2;
    if (make == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, make);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final List<VinModel> _result = new ArrayList<VinModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VinModel _item;
        _item = new VinModel();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.make = _cursor.getString(_cursorIndexOfMake);
        _item.model = _cursor.getString(_cursorIndexOfModel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, ShortCar> getSearchCars() {
    // isOwnCar=0 keeps only rows written with isOwnCar false, and ORDER BY distance ASC puts the
    // nearest first: stored distances 3.2 and 0.5 come out as 0.5, then 3.2.
    final String _sql = "SELECT * FROM short_car WHERE isOwnCar=0 ORDER BY distance ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each create call builds a new object over the same statement, naming short_car as
    // the table it is tied to.
    return new DataSource.Factory<Integer, ShortCar>() {
      @Override
      public LimitOffsetDataSource<ShortCar> create() {
        return new LimitOffsetDataSource<ShortCar>(__db, _statement, false, "short_car") {
          @Override
          protected List<ShortCar> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationId = cursor.getColumnIndexOrThrow("locationId");
            final int _cursorIndexOfYear = cursor.getColumnIndexOrThrow("year");
            final int _cursorIndexOfMake = cursor.getColumnIndexOrThrow("make");
            final int _cursorIndexOfModel = cursor.getColumnIndexOrThrow("model");
            final int _cursorIndexOfPhotoUrl = cursor.getColumnIndexOrThrow("photoUrl");
            final int _cursorIndexOfPrice = cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfDistance = cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfIsOwnCar = cursor.getColumnIndexOrThrow("isOwnCar");
            final List<ShortCar> _res = new ArrayList<ShortCar>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ShortCar _item;
              _item = new ShortCar();
              _item.id = cursor.getLong(_cursorIndexOfId);
              _item.locationId = cursor.getLong(_cursorIndexOfLocationId);
              _item.year = cursor.getString(_cursorIndexOfYear);
              _item.make = cursor.getString(_cursorIndexOfMake);
              _item.model = cursor.getString(_cursorIndexOfModel);
              _item.photoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
              _item.price = cursor.getLong(_cursorIndexOfPrice);
              _item.distance = cursor.getDouble(_cursorIndexOfDistance);
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsOwnCar);
              _item.isOwnCar = _tmp != 0;
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, ShortCar> getSearchCars(long locationId) {
    final String _sql = "SELECT * FROM short_car WHERE isOwnCar=0 AND locationId=? ORDER BY distance ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, before the factory exists, so every data source the factory
    // makes shares this one bound value.
    _statement.bindLong(_argIndex, locationId);
    return new DataSource.Factory<Integer, ShortCar>() {
      @Override
      public LimitOffsetDataSource<ShortCar> create() {
        return new LimitOffsetDataSource<ShortCar>(__db, _statement, false, "short_car") {
          @Override
          protected List<ShortCar> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocationId = cursor.getColumnIndexOrThrow("locationId");
            final int _cursorIndexOfYear = cursor.getColumnIndexOrThrow("year");
            final int _cursorIndexOfMake = cursor.getColumnIndexOrThrow("make");
            final int _cursorIndexOfModel = cursor.getColumnIndexOrThrow("model");
            final int _cursorIndexOfPhotoUrl = cursor.getColumnIndexOrThrow("photoUrl");
            final int _cursorIndexOfPrice = cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfDistance = cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfIsOwnCar = cursor.getColumnIndexOrThrow("isOwnCar");
            final List<ShortCar> _res = new ArrayList<ShortCar>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ShortCar _item;
              _item = new ShortCar();
              _item.id = cursor.getLong(_cursorIndexOfId);
              _item.locationId = cursor.getLong(_cursorIndexOfLocationId);
              _item.year = cursor.getString(_cursorIndexOfYear);
              _item.make = cursor.getString(_cursorIndexOfMake);
              _item.model = cursor.getString(_cursorIndexOfModel);
              _item.photoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
              _item.price = cursor.getLong(_cursorIndexOfPrice);
              _item.distance = cursor.getDouble(_cursorIndexOfDistance);
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsOwnCar);
              _item.isOwnCar = _tmp != 0;
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<CarPlace>> getCarPlaces() {
    final String _sql = "SELECT * FROM car_place";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CarPlace>>() {
      // The same once-only watcher pattern as getSearchOptionsLiveData, here on car_place.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CarPlace> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("car_place") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCarsCount = _cursor.getColumnIndexOrThrow("carsCount");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          // The _1 suffix keeps the location's id index apart from the place's own id; all seven
          // location indexes use the prefixed column names the CarPlace adapter writes.
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("locationid");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("locationcity");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("locationstate");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("locationzip");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("locationaddress");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("locationlatitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("locationlongitude");
          final List<CarPlace> _result = new ArrayList<CarPlace>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarPlace _item;
            _item = new CarPlace();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.carsCount = _cursor.getInt(_cursorIndexOfCarsCount);
            _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
            final CarLocation _tmpLocation;
            // A CarLocation is built unless all seven location columns are NULL; if even one has a
            // value the rest are read as they are, so a row with only city set yields a location
            // whose other strings are null.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpLocation = new CarLocation();
              _tmpLocation.id = _cursor.getLong(_cursorIndexOfId_1);
              _tmpLocation.city = _cursor.getString(_cursorIndexOfCity);
              _tmpLocation.state = _cursor.getString(_cursorIndexOfState);
              _tmpLocation.zip = _cursor.getString(_cursorIndexOfZip);
              _tmpLocation.address = _cursor.getString(_cursorIndexOfAddress);
              _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }  else  {
              _tmpLocation = null;
            }
            _item.location = _tmpLocation;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other readers that can run many times, release of the statement waits until this
      // object is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
