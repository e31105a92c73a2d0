/*
 * Stores and reads Trip rows in the SQLite table trip through one RoomDatabase. Writes go through
 * insertTrips, which binds 22 columns of each Trip into an insert-or-replace statement, and
 * removeAllTrips, which empties the table. Both writers run inside a transaction, so a failure
 * rolls back the whole call. Each of the three readers returns LiveData backed by
 * ComputableLiveData: compute() runs a query and maps cursor rows to new Trip objects. An
 * invalidation observer on the trip table reruns compute() after any committed change to that
 * table. Trip status moves between the object and its stored integer through Converter in both
 * directions.
 */
package com.android.oskar.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements TripDAO on the database passed to the constructor; statements, transactions and the
 * invalidation tracker all come from that one instance, which is what links the writers to the
 * live readers.
 */
public class TripDAO_Impl implements TripDAO {
  /**
   * Source of every statement, query, transaction and invalidation tracker used below.
   */
  private final RoomDatabase __db;

  /**
   * Holder of the reusable insert statement; insert(trips) binds and executes it once per element.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTrip;

  /**
   * Shared DELETE statement; each acquire must be paired with a release, as removeAllTrips does in
   * its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllTrips;

  /**
   * Builds both statement holders up front; building them runs no SQL against the table.
   */
  public TripDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrip = new EntityInsertionAdapter<Trip>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a uniqueness constraint
        // replaces it instead of raising an error. The column order here fixes the bind indices 1
        // to 22 used in bind().
        return "INSERT OR REPLACE INTO `trip`(`id`,`carMake`,`carModel`,`carYear`,`carPhoto`,`tripStatus`,`startDate`,`endDate`,`cost`,`fullAddress`,`city`,`state`,`zipCode`,`renterFirstName`,`renterLastName`,`rejectionReason`,`timezone`,`alreadyRated`,`vinNumber`,`renterPenName`,`kioskLatitude`,`kioskLongitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Trip value) {
        // Index 1 is id, bound without a null check as a plain long.
        stmt.bindLong(1, value.id);
        // Each nullable String column follows this pattern: null is bound as SQL NULL, so it reads
        // back as null rather than as some placeholder text.
        if (value.carMake == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.carMake);
        }
        if (value.carModel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.carModel);
        }
        if (value.carYear == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.carYear);
        }
        if (value.carPhoto == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.carPhoto);
        }
        // Status is stored as the integer Converter.tripStatusToInt returns; getUpcomingTrips
        // filters on these stored integers, so changing that mapping changes which rows it
        // returns.
        stmt.bindLong(6, Converter.tripStatusToInt(value.tripStatus));
        if (value.startDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.endDate);
        }
        // cost is bound as an integer with no null branch.
        stmt.bindLong(9, value.cost);
        if (value.fullAddress == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fullAddress);
        }
        if (value.city == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.state);
        }
        if (value.zipCode == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.zipCode);
        }
        if (value.renterFirstName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.renterFirstName);
        }
        if (value.renterLastName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.renterLastName);
        }
        if (value.rejectionReason == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.rejectionReason);
        }
        if (value.timezone == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.timezone);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0; readers turn any non-zero value back into true, so true
        // round-trips as 1 and back to true.
        _tmp_1 = value.alreadyRated ? 1: 0;
        stmt.bindLong(18, _tmp_1);
        if (value.vinNumber == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.vinNumber);
        }
        if (value.renterPenName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.renterPenName);
        }
        // Coordinates are nullable objects; null becomes SQL NULL rather than 0.0, keeping a
        // missing kiosk position distinct from a real position at 0.0.
        if (value.kioskLatitude == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.kioskLatitude);
        }
        if (value.kioskLongitude == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.kioskLongitude);
        }
      }
    };
    // DELETE with no WHERE clause removes every row of trip.
    this.__preparedStmtOfRemoveAllTrips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trip";
        return _query;
      }
    };
  }

  @Override
  public void insertTrips(Trip... trips) {
    // One transaction spans the whole batch: if the third of three inserts throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well. An
    // empty call commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrip.insert(trips);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path, committing only when it was marked successful; a
      // commit is what lets the invalidation tracker notify the live readers.
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllTrips() {
    // Acquired before the transaction and released in the finally block, so the shared statement
    // is returned even when the delete throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllTrips.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the statement can be acquired again by the next
      // call.
      __preparedStmtOfRemoveAllTrips.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Trip>> getAllTrips() {
    // Each call builds its own query and its own LiveData; two callers get two independent
    // observers.
    final String _sql = "SELECT * FROM trip";
    // The second argument is the number of bind arguments, zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData calls compute() when the LiveData becomes active and after each
    // invalidate(), publishing the returned list to observers.
    return new ComputableLiveData<List<Trip>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Trip> compute() {
        // The observer is registered lazily on the first compute and only once, because the field
        // is non-null afterwards.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("trip") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to trip schedules a recompute; the tables set is not inspected since
              // only one table is observed.
              invalidate();
            }
          };
          // A weak registration does not keep this LiveData alive; the _observer field holds the
          // strong reference, so the observer lives as long as this object.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every compute reruns the same statement and builds a fresh list; nothing is carried over
        // from the previous result.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are looked up by name once per run; getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCarMake = _cursor.getColumnIndexOrThrow("carMake");
          final int _cursorIndexOfCarModel = _cursor.getColumnIndexOrThrow("carModel");
          final int _cursorIndexOfCarYear = _cursor.getColumnIndexOrThrow("carYear");
          final int _cursorIndexOfCarPhoto = _cursor.getColumnIndexOrThrow("carPhoto");
          final int _cursorIndexOfTripStatus = _cursor.getColumnIndexOrThrow("tripStatus");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("cost");
          final int _cursorIndexOfFullAddress = _cursor.getColumnIndexOrThrow("fullAddress");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfZipCode = _cursor.getColumnIndexOrThrow("zipCode");
          final int _cursorIndexOfRenterFirstName = _cursor.getColumnIndexOrThrow("renterFirstName");
          final int _cursorIndexOfRenterLastName = _cursor.getColumnIndexOrThrow("renterLastName");
          final int _cursorIndexOfRejectionReason = _cursor.getColumnIndexOrThrow("rejectionReason");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final int _cursorIndexOfAlreadyRated = _cursor.getColumnIndexOrThrow("alreadyRated");
          final int _cursorIndexOfVinNumber = _cursor.getColumnIndexOrThrow("vinNumber");
          final int _cursorIndexOfRenterPenName = _cursor.getColumnIndexOrThrow("renterPenName");
          final int _cursorIndexOfKioskLatitude = _cursor.getColumnIndexOrThrow("kioskLatitude");
          final int _cursorIndexOfKioskLongitude = _cursor.getColumnIndexOrThrow("kioskLongitude");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Trip _item;
            _item = new Trip();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.carMake = _cursor.getString(_cursorIndexOfCarMake);
            _item.carModel = _cursor.getString(_cursorIndexOfCarModel);
            _item.carYear = _cursor.getString(_cursorIndexOfCarYear);
            _item.carPhoto = _cursor.getString(_cursorIndexOfCarPhoto);
            // Reverses the write-side conversion from the stored integer back to a status value.
            _item.tripStatus = Converter.tripStatusFromInt(_cursor.getInt(_cursorIndexOfTripStatus));
            _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
            _item.cost = _cursor.getLong(_cursorIndexOfCost);
            _item.fullAddress = _cursor.getString(_cursorIndexOfFullAddress);
            _item.city = _cursor.getString(_cursorIndexOfCity);
            _item.state = _cursor.getString(_cursorIndexOfState);
            _item.zipCode = _cursor.getString(_cursorIndexOfZipCode);
            _item.renterFirstName = _cursor.getString(_cursorIndexOfRenterFirstName);
            _item.renterLastName = _cursor.getString(_cursorIndexOfRenterLastName);
            _item.rejectionReason = _cursor.getString(_cursorIndexOfRejectionReason);
            _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAlreadyRated);
            // Any non-zero stored value reads as true, for example 1 gives true and 0 gives false.
            _item.alreadyRated = _tmp_1 != 0;
            _item.vinNumber = _cursor.getString(_cursorIndexOfVinNumber);
            _item.renterPenName = _cursor.getString(_cursorIndexOfRenterPenName);
            // NULL is checked first because getDouble returns a primitive and cannot express null;
            // this keeps an absent kiosk position as null.
            if (_cursor.isNull(_cursorIndexOfKioskLatitude)) {
              _item.kioskLatitude = null;
            } else {
              _item.kioskLatitude = _cursor.getDouble(_cursorIndexOfKioskLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfKioskLongitude)) {
              _item.kioskLongitude = null;
            } else {
              _item.kioskLongitude = _cursor.getDouble(_cursorIndexOfKioskLongitude);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the acquired query to RoomSQLiteQuery's pool only when this object is finalized
        // by the garbage collector.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Trip>> getUpcomingTrips() {
    // Keeps only rows whose stored status integer is 1, 3, 9 or 10; these literals must match what
    // Converter.tripStatusToInt writes.
    final String _sql = "SELECT * FROM trip WHERE tripStatus=1 OR tripStatus=3 OR tripStatus=9 OR tripStatus=10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same mechanism as getAllTrips, with a filtered query.
    return new ComputableLiveData<List<Trip>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Trip> compute() {
        if (_observer == null) {
          // The observer watches the whole table, so a change to a trip outside the filter still
          // triggers a recompute that may return an unchanged list.
          _observer = new InvalidationTracker.Observer("trip") {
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
          final int _cursorIndexOfCarMake = _cursor.getColumnIndexOrThrow("carMake");
          final int _cursorIndexOfCarModel = _cursor.getColumnIndexOrThrow("carModel");
          final int _cursorIndexOfCarYear = _cursor.getColumnIndexOrThrow("carYear");
          final int _cursorIndexOfCarPhoto = _cursor.getColumnIndexOrThrow("carPhoto");
          final int _cursorIndexOfTripStatus = _cursor.getColumnIndexOrThrow("tripStatus");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("cost");
          final int _cursorIndexOfFullAddress = _cursor.getColumnIndexOrThrow("fullAddress");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfZipCode = _cursor.getColumnIndexOrThrow("zipCode");
          final int _cursorIndexOfRenterFirstName = _cursor.getColumnIndexOrThrow("renterFirstName");
          final int _cursorIndexOfRenterLastName = _cursor.getColumnIndexOrThrow("renterLastName");
          final int _cursorIndexOfRejectionReason = _cursor.getColumnIndexOrThrow("rejectionReason");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final int _cursorIndexOfAlreadyRated = _cursor.getColumnIndexOrThrow("alreadyRated");
          final int _cursorIndexOfVinNumber = _cursor.getColumnIndexOrThrow("vinNumber");
          final int _cursorIndexOfRenterPenName = _cursor.getColumnIndexOrThrow("renterPenName");
          final int _cursorIndexOfKioskLatitude = _cursor.getColumnIndexOrThrow("kioskLatitude");
          final int _cursorIndexOfKioskLongitude = _cursor.getColumnIndexOrThrow("kioskLongitude");
          // A table with no matching rows yields an empty list.
          final List<Trip> _result = new ArrayList<Trip>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Trip _item;
            _item = new Trip();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.carMake = _cursor.getString(_cursorIndexOfCarMake);
            _item.carModel = _cursor.getString(_cursorIndexOfCarModel);
            _item.carYear = _cursor.getString(_cursorIndexOfCarYear);
            _item.carPhoto = _cursor.getString(_cursorIndexOfCarPhoto);
            _item.tripStatus = Converter.tripStatusFromInt(_cursor.getInt(_cursorIndexOfTripStatus));
            _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
            _item.cost = _cursor.getLong(_cursorIndexOfCost);
            _item.fullAddress = _cursor.getString(_cursorIndexOfFullAddress);
            _item.city = _cursor.getString(_cursorIndexOfCity);
            _item.state = _cursor.getString(_cursorIndexOfState);
            _item.zipCode = _cursor.getString(_cursorIndexOfZipCode);
            _item.renterFirstName = _cursor.getString(_cursorIndexOfRenterFirstName);
            _item.renterLastName = _cursor.getString(_cursorIndexOfRenterLastName);
            _item.rejectionReason = _cursor.getString(_cursorIndexOfRejectionReason);
            _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAlreadyRated);
            _item.alreadyRated = _tmp_1 != 0;
            _item.vinNumber = _cursor.getString(_cursorIndexOfVinNumber);
            _item.renterPenName = _cursor.getString(_cursorIndexOfRenterPenName);
            if (_cursor.isNull(_cursorIndexOfKioskLatitude)) {
              _item.kioskLatitude = null;
            } else {
              _item.kioskLatitude = _cursor.getDouble(_cursorIndexOfKioskLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfKioskLongitude)) {
              _item.kioskLongitude = null;
            } else {
              _item.kioskLongitude = _cursor.getDouble(_cursorIndexOfKioskLongitude);
            }
            _result.add(_item);
          }
          // Each run returns a new list built from the rows matched at that moment.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once this LiveData is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Trip> getTripLive(long tripId) {
    // One placeholder, bound below with the requested id.
    final String _sql = "SELECT * FROM trip WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is fixed when the LiveData is created and reused on every recompute; following
    // another trip needs another call.
    _statement.bindLong(_argIndex, tripId);
    return new ComputableLiveData<Trip>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Trip compute() {
        // Registered once per LiveData, as in the list readers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("trip") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Weak registration, so this LiveData can still be collected while its observer is
          // registered.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reruns the id-bound query after each change to trip, even changes to other rows.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCarMake = _cursor.getColumnIndexOrThrow("carMake");
          final int _cursorIndexOfCarModel = _cursor.getColumnIndexOrThrow("carModel");
          final int _cursorIndexOfCarYear = _cursor.getColumnIndexOrThrow("carYear");
          final int _cursorIndexOfCarPhoto = _cursor.getColumnIndexOrThrow("carPhoto");
          final int _cursorIndexOfTripStatus = _cursor.getColumnIndexOrThrow("tripStatus");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("cost");
          final int _cursorIndexOfFullAddress = _cursor.getColumnIndexOrThrow("fullAddress");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfZipCode = _cursor.getColumnIndexOrThrow("zipCode");
          final int _cursorIndexOfRenterFirstName = _cursor.getColumnIndexOrThrow("renterFirstName");
          final int _cursorIndexOfRenterLastName = _cursor.getColumnIndexOrThrow("renterLastName");
          final int _cursorIndexOfRejectionReason = _cursor.getColumnIndexOrThrow("rejectionReason");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final int _cursorIndexOfAlreadyRated = _cursor.getColumnIndexOrThrow("alreadyRated");
          final int _cursorIndexOfVinNumber = _cursor.getColumnIndexOrThrow("vinNumber");
          final int _cursorIndexOfRenterPenName = _cursor.getColumnIndexOrThrow("renterPenName");
          final int _cursorIndexOfKioskLatitude = _cursor.getColumnIndexOrThrow("kioskLatitude");
          final int _cursorIndexOfKioskLongitude = _cursor.getColumnIndexOrThrow("kioskLongitude");
          final Trip _result;
          // Only the first row is read; any further rows in the result are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Trip();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.carMake = _cursor.getString(_cursorIndexOfCarMake);
            _result.carModel = _cursor.getString(_cursorIndexOfCarModel);
            _result.carYear = _cursor.getString(_cursorIndexOfCarYear);
            _result.carPhoto = _cursor.getString(_cursorIndexOfCarPhoto);
            _result.tripStatus = Converter.tripStatusFromInt(_cursor.getInt(_cursorIndexOfTripStatus));
            _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
            _result.endDate = _cursor.getString(_cursorIndexOfEndDate);
            _result.cost = _cursor.getLong(_cursorIndexOfCost);
            _result.fullAddress = _cursor.getString(_cursorIndexOfFullAddress);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.state = _cursor.getString(_cursorIndexOfState);
            _result.zipCode = _cursor.getString(_cursorIndexOfZipCode);
            _result.renterFirstName = _cursor.getString(_cursorIndexOfRenterFirstName);
            _result.renterLastName = _cursor.getString(_cursorIndexOfRenterLastName);
            _result.rejectionReason = _cursor.getString(_cursorIndexOfRejectionReason);
            _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAlreadyRated);
            _result.alreadyRated = _tmp_1 != 0;
            _result.vinNumber = _cursor.getString(_cursorIndexOfVinNumber);
            _result.renterPenName = _cursor.getString(_cursorIndexOfRenterPenName);
            if (_cursor.isNull(_cursorIndexOfKioskLatitude)) {
              _result.kioskLatitude = null;
            } else {
              _result.kioskLatitude = _cursor.getDouble(_cursorIndexOfKioskLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfKioskLongitude)) {
              _result.kioskLongitude = null;
            } else {
              _result.kioskLongitude = _cursor.getDouble(_cursorIndexOfKioskLongitude);
            }
          } else {
            // With no matching row the LiveData receives null, for example after removeAllTrips
            // empties the table.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether a row was found or mapping threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the id-bound query to the pool once this LiveData is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
