/*
 * Stores and reads cars, car photos, availabilities, short car entries and feedback in a Room
 * SQLite database, copying each entity's fields to and from table columns by hand. The constructor
 * builds one adapter per entity insert, delete or update and one reusable statement per fixed
 * DELETE, all tied to the single RoomDatabase held in __db. Every write opens its own transaction,
 * and four methods wrap a superclass call in one transaction so whatever that call writes commits
 * or rolls back as a unit. Reads come in three forms: direct methods that query on the caller's
 * thread and return, Flowable methods that rerun their query when a named table changes, and
 * LiveData methods that recompute through an invalidation observer. Several queries select rows
 * whose id or carId is zero or negative, and the methods named for local, editable or unsynced
 * data are built on that test.
 */
package com.android.oskar.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete DAO over CarDAO. The adapter fields are declared with raw types and then handed typed
 * entities, which is what the suppressed unchecked warnings come from. Abstract reads and writes
 * declared in CarDAO are filled in here, while the four transactional methods only add a
 * transaction around the superclass body.
 */
@SuppressWarnings("unchecked")
public class CarDAO_Impl extends CarDAO {
  /**
   * The one database every adapter, statement and query in this class runs against. It also owns
   * the transaction state that each write opens with beginTransaction and closes with
   * endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes a Car row with INSERT OR REPLACE, so a row that clashes on a unique column is removed
   * and replaced by the new one instead of making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCar;

  /**
   * Writes car_photo rows with INSERT OR REPLACE, so re-inserting a photo whose key is already
   * stored overwrites it rather than throwing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCarPhoto;

  /**
   * Writes availability rows with INSERT OR REPLACE; the same replace-on-clash rule as the car and
   * photo adapters applies.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAvailability;

  /**
   * Writes short_car rows with INSERT OR REPLACE, including the isOwnCar flag that getOwnCars
   * later filters on.
   */
  private final EntityInsertionAdapter __insertionAdapterOfShortCar;

  /**
   * Unlike the other inserters this one uses INSERT OR ABORT, so a clashing feedback row raises a
   * constraint exception instead of replacing the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeedback;

  /**
   * Deletes a car by id alone; every other field of the Car passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCar;

  /**
   * Deletes one availability by its id; carId and the dates of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAvailability;

  /**
   * Rewrites every column of an existing car row, matched by id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCar;

  /**
   * Rewrites every column of an existing car_photo row, matched by id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCarPhoto;

  /**
   * Each SharedSQLiteStatement from here down holds one fixed DELETE. Its SQL is compiled on first
   * acquire and the compiled statement is handed back through release, so repeated calls reuse it
   * instead of recompiling.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCars;

  /**
   * Parameterised by carId; the value is bound on each call to deleteCarPhotosByCarId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCarPhotosByCarId;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCarPhotos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAvailabilityByCarId;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllAvailabilities;

  /**
   * Targets photos that are not remote or that belong to a car id of zero or below.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalCarPhotos;

  /**
   * Targets car rows whose id is zero or negative, the same rows getEditableCarDirectly reads.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalCars;

  /**
   * Targets availabilities attached to a car id of zero or below.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalAvailabilities;

  /**
   * Its DELETE has no WHERE clause, so it clears every short_car row whatever value isOwnCar
   * holds.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOwnCars;

  /**
   * Removes one short_car row; the id is bound per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteShortCar;

  /**
   * Removes all feedback of one car; the carId is bound per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedbacks;

  /**
   * Builds every adapter and statement up front. Only createQuery bodies are supplied here; Room
   * compiles each SQL string when the adapter or statement is first acquired, so constructing this
   * object touches no table.
   */
  public CarDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCar = new EntityInsertionAdapter<Car>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders in the listed column order. The bind method must fill positions 1
        // to 18 in exactly that order, and the seven location_ columns flatten the embedded
        // CarLocation into the car row itself.
        return "INSERT OR REPLACE INTO `car`(`id`,`year`,`make`,`model`,`odometer`,`transmission`,`color`,`license`,`vin`,`carClass`,`rating`,`location_id`,`location_city`,`location_state`,`location_zip`,`location_address`,`location_latitude`,`location_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Car value) {
        // id is a primitive, so it is always bound as a number and never as NULL.
        stmt.bindLong(1, value.id);
        // Each nullable String field follows the same rule: a null reference binds SQL NULL,
        // anything else binds the text as is.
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
        // Odometer, transmission and car class are stored as the ints that Converter returns and
        // are bound without a null check here. For a car to read back as written, the matching
        // fromInt methods used by the readers must invert these.
        stmt.bindLong(5, Converter.odometerToInt(value.odometer));
        stmt.bindLong(6, Converter.transmissionToInt(value.transmission));
        if (value.color == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.color);
        }
        if (value.license == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.license);
        }
        if (value.vin == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.vin);
        }
        stmt.bindLong(10, Converter.carClassToInt(value.carClass));
        // rating is a primitive int widened to long for binding.
        stmt.bindLong(11, value.rating);
        // The embedded location fills positions 12 to 18. When it is present each field is bound;
        // when it is absent all seven are bound NULL, which is exactly the pattern the readers
        // test for to rebuild a null location.
        final CarLocation _tmpCarLocation = value.carLocation;
        if (_tmpCarLocation != null) {
          stmt.bindLong(12, _tmpCarLocation.id);
          if (_tmpCarLocation.city == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCarLocation.city);
          }
          if (_tmpCarLocation.state == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCarLocation.state);
          }
          if (_tmpCarLocation.zip == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCarLocation.zip);
          }
          if (_tmpCarLocation.address == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCarLocation.address);
          }
          // Latitude and longitude are primitives bound with bindDouble, so whenever a location
          // exists columns 12, 17 and 18 hold values and the row is read back with a non-null
          // location, even if city, state, zip and address are all null.
          stmt.bindDouble(17, _tmpCarLocation.latitude);
          stmt.bindDouble(18, _tmpCarLocation.longitude);
        } else {
          // Example: a car saved with carLocation null gets NULL in columns 12 to 18, and
          // getCarDirectly then finds all seven NULL and sets carLocation back to null.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__insertionAdapterOfCarPhoto = new EntityInsertionAdapter<CarPhoto>(__db) {
      @Override
      public String createQuery() {
        // Five columns; the two booleans land in positions 4 and 5 as integers.
        return "INSERT OR REPLACE INTO `car_photo`(`id`,`url`,`carId`,`isRemote`,`isForRemoval`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarPhoto value) {
        stmt.bindLong(1, value.id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        stmt.bindLong(3, value.carId);
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. The readers turn any nonzero value
        // back into true, so a stored 1 from this line reads back as isRemote true.
        _tmp = value.isRemote ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Same 1/0 encoding as isRemote. The visible-photo queries filter on isForRemoval=0, so a
        // photo written with this flag true drops out of those results.
        stmt.bindLong(5, value.isForRemoval ? 1 : 0);
      }
    };
    this.__insertionAdapterOfAvailability = new EntityInsertionAdapter<Availability>(__db) {
      @Override
      public String createQuery() {
        // fromDate and untilDate are stored as text exactly as the entity holds them; nothing here
        // parses or checks the format.
        return "INSERT OR REPLACE INTO `availability`(`id`,`carId`,`fromDate`,`untilDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Availability value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.carId);
        if (value.fromDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fromDate);
        }
        if (value.untilDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.untilDate);
        }
      }
    };
    this.__insertionAdapterOfShortCar = new EntityInsertionAdapter<ShortCar>(__db) {
      @Override
      public String createQuery() {
        // Nine columns; price is stored as an integer and distance as a real.
        return "INSERT OR REPLACE INTO `short_car`(`id`,`locationId`,`year`,`make`,`model`,`photoUrl`,`price`,`distance`,`isOwnCar`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortCar value) {
        stmt.bindLong(1, value.id);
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
        // A true isOwnCar is written as exactly 1, the value getOwnCars matches with isOwnCar=1; a
        // false one is written as 0 and that query never returns it.
        _tmp = value.isOwnCar ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__insertionAdapterOfFeedback = new EntityInsertionAdapter<Feedback>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a clash stops the statement with a constraint exception. Inside
        // insertFeedbacks the exception skips setTransactionSuccessful, so if the third of three
        // feedbacks clashes, none of the three remain stored.
        return "INSERT OR ABORT INTO `feedback`(`id`,`createDate`,`userName`,`comment`,`rating`,`carId`,`penName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feedback value) {
        stmt.bindLong(1, value.id);
        if (value.createDate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.createDate);
        }
        if (value.userName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userName);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        stmt.bindLong(5, value.rating);
        stmt.bindLong(6, value.carId);
        if (value.penName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.penName);
        }
      }
    };
    this.__deletionAdapterOfCar = new EntityDeletionOrUpdateAdapter<Car>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only. Photos, availabilities and feedback that carry this car's id are not
        // touched by this statement.
        return "DELETE FROM `car` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Car value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfAvailability = new EntityDeletionOrUpdateAdapter<Availability>(__db) {
      @Override
      public String createQuery() {
        // Single-row delete keyed on the availability's own id; deleteAvailabilityByCarId covers
        // removal by car.
        return "DELETE FROM `availability` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Availability value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCar = new EntityDeletionOrUpdateAdapter<Car>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 18 columns including id, and the trailing WHERE id = ? is the 19th
        // placeholder. OR ABORT makes a constraint failure abort the statement with an exception.
        return "UPDATE OR ABORT `car` SET `id` = ?,`year` = ?,`make` = ?,`model` = ?,`odometer` = ?,`transmission` = ?,`color` = ?,`license` = ?,`vin` = ?,`carClass` = ?,`rating` = ?,`location_id` = ?,`location_city` = ?,`location_state` = ?,`location_zip` = ?,`location_address` = ?,`location_latitude` = ?,`location_longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Car value) {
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
        stmt.bindLong(5, Converter.odometerToInt(value.odometer));
        stmt.bindLong(6, Converter.transmissionToInt(value.transmission));
        if (value.color == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.color);
        }
        if (value.license == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.license);
        }
        if (value.vin == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.vin);
        }
        stmt.bindLong(10, Converter.carClassToInt(value.carClass));
        stmt.bindLong(11, value.rating);
        final CarLocation _tmpCarLocation = value.carLocation;
        if (_tmpCarLocation != null) {
          stmt.bindLong(12, _tmpCarLocation.id);
          if (_tmpCarLocation.city == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCarLocation.city);
          }
          if (_tmpCarLocation.state == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCarLocation.state);
          }
          if (_tmpCarLocation.zip == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCarLocation.zip);
          }
          if (_tmpCarLocation.address == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCarLocation.address);
          }
          stmt.bindDouble(17, _tmpCarLocation.latitude);
          stmt.bindDouble(18, _tmpCarLocation.longitude);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Position 19 feeds the WHERE clause. Since both position 1 and 19 come from value.id,
        // this adapter rewrites a row under its own id and never moves it to a different id; a car
        // whose id has no stored row changes nothing.
        stmt.bindLong(19, value.id);
      }
    };
    this.__updateAdapterOfCarPhoto = new EntityDeletionOrUpdateAdapter<CarPhoto>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: five SET columns followed by the id in the WHERE clause.
        return "UPDATE OR ABORT `car_photo` SET `id` = ?,`url` = ?,`carId` = ?,`isRemote` = ?,`isForRemoval` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarPhoto value) {
        stmt.bindLong(1, value.id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        stmt.bindLong(3, value.carId);
        final int _tmp;
        _tmp = value.isRemote ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.isForRemoval ? 1 : 0);
        // The WHERE id comes from the same field as the SET id, so a photo's id is never changed
        // by an update.
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfRemoveAllCars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the car table only; rows in car_photo, availability, short_car and feedback
        // stay.
        final String query = "DELETE FROM car";
        return query;
      }
    };
    this.__preparedStmtOfDeleteCarPhotosByCarId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every photo row of one car, whatever isRemote or isForRemoval hold.
        final String query = "DELETE FROM car_photo WHERE carId=?";
        return query;
      }
    };
    this.__preparedStmtOfRemoveAllCarPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties car_photo entirely, unlike the carId-scoped delete above.
        final String query = "DELETE FROM car_photo";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAvailabilityByCarId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every availability of one car; the carId is bound per call.
        final String query = "DELETE FROM availability WHERE carId=?";
        return query;
      }
    };
    this.__preparedStmtOfRemoveAllAvailabilities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the availability table for all cars.
        final String query = "DELETE FROM availability";
        return query;
      }
    };
    this.__preparedStmtOfDeleteLocalCarPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: a photo with carId 5 and isRemote 0 is deleted, one with carId -1 and isRemote
        // 1 is deleted, and one with carId 5 and isRemote 1 is kept.
        final String query = "DELETE FROM car_photo WHERE isRemote=0 OR carId=0 OR carId<0";
        return query;
      }
    };
    this.__preparedStmtOfDeleteLocalCars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id=0 OR id<0 matches the same rows as id<=0; a car with id 0 is removed along with the
        // negative ones.
        final String query = "DELETE FROM car WHERE id=0 OR id<0";
        return query;
      }
    };
    this.__preparedStmtOfDeleteLocalAvailabilities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes availabilities whose carId is zero or negative, the same rows
        // getEditableAvailabilities reads.
        final String query = "DELETE FROM availability WHERE carId=0 OR carId <0";
        return query;
      }
    };
    this.__preparedStmtOfDeleteOwnCars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every short_car row goes, both own and other cars.
        final String query = "DELETE FROM short_car";
        return query;
      }
    };
    this.__preparedStmtOfDeleteShortCar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a single short_car by id; the parameter is named carId in the calling method.
        final String query = "DELETE FROM short_car WHERE id=?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteFeedbacks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all feedback rows attached to the bound carId.
        final String query = "DELETE FROM feedback WHERE carId=?";
        return query;
      }
    };
  }

  /**
   * Pattern shared by every write below: begin, run, mark successful, then end in finally.
   * endTransaction commits only when setTransactionSuccessful has run, so if the insert throws the
   * mark is skipped, the transaction rolls back and the exception still reaches the caller.
   */
  @Override
  void insertCar(Car car) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCar.insert(car);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All photos in the array are written inside one transaction, so they commit together or not at
   * all; an empty array runs no insert and commits an empty transaction.
   */
  @Override
  void insertCarPhoto(CarPhoto... carPhotos) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarPhoto.insert(carPhotos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs insert of availabilities in one transaction; a failure partway leaves none of this
   * call's rows stored.
   */
  @Override
  void insertAvailabilities(Availability... availabilities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailability.insert(availabilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the given entries to short_car as they are; this method does not set isOwnCar, so each
   * entry's own flag decides whether getOwnCars will return it.
   */
  @Override
  void insertOwnCars(ShortCar... cars) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfShortCar.insert(cars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Because the feedback adapter aborts on a clash, one duplicate in the array rolls back the
   * whole batch rather than just that row.
   */
  @Override
  void insertFeedbacks(Feedback... feedbacks) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedback.insert(feedbacks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one car row by id inside a transaction; related rows in other tables are left in
   * place.
   */
  @Override
  void removeCar(Car car) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCar.handle(car);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one availability by its id within its own transaction.
   */
  @Override
  void deleteAvailability(Availability availability) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAvailability.handle(availability);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of changed rows, which is dropped here, so updating a car that was
   * never stored succeeds silently and changes nothing.
   */
  @Override
  void updateCar(Car car) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCar.handle(car);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple updates each photo by its own id, all within one transaction; photos without a
   * stored row are skipped without error.
   */
  @Override
  void updateCarPhoto(CarPhoto... carPhotos) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCarPhoto.handleMultiple(carPhotos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The body lives in CarDAO; this override only wraps the call in a transaction. If that body
   * calls write methods of this DAO, their own transactions nest inside this one, and on Android a
   * nested failure or an exception here rolls back every step together.
   */
  @Override
  void insertFullCar(FullCarModel fullCarModel) {
    __db.beginTransaction();
    try {
      super.insertFullCar(fullCarModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass clean-up as one transaction, so its deletes either all take effect or none
   * do.
   */
  @Override
  void deleteCarLocalData() {
    __db.beginTransaction();
    try {
      super.deleteCarLocalData();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass handling of the list in a single transaction; an exception from it skips
   * the success mark and undoes every write it made.
   */
  @Override
  void insertOwnCarsTransact(List<ShortCar> cars) {
    __db.beginTransaction();
    try {
      super.insertOwnCarsTransact(cars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for feedback: everything the superclass does for this carId and list commits as
   * one unit or rolls back.
   */
  @Override
  void insertFeedbackTransact(long carId, List<Feedback> list) {
    __db.beginTransaction();
    try {
      super.insertFeedbackTransact(carId, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in finally after it ends, so it
   * returns to the shared slot even when execution throws. SharedSQLiteStatement hands its cached
   * statement to one caller at a time and builds a fresh one for a concurrent caller.
   */
  @Override
  void removeAllCars() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCars.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is not used; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCars.release(_stmt);
    }
  }

  /**
   * Binding carId at position 1 on each call overwrites whatever value the reused statement held
   * from the previous call.
   */
  @Override
  void deleteCarPhotosByCarId(long carId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCarPhotosByCarId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, carId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCarPhotosByCarId.release(_stmt);
    }
  }

  /**
   * Clears car_photo within one transaction; release in finally keeps the statement reusable after
   * a failure.
   */
  @Override
  void removeAllCarPhotos() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCarPhotos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCarPhotos.release(_stmt);
    }
  }

  /**
   * Deletes a car's availabilities; the bound carId is the only input.
   */
  @Override
  void deleteAvailabilityByCarId(long carId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAvailabilityByCarId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, carId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAvailabilityByCarId.release(_stmt);
    }
  }

  /**
   * Clears availability for all cars in one transaction.
   */
  @Override
  void removeAllAvailabilities() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllAvailabilities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllAvailabilities.release(_stmt);
    }
  }

  /**
   * Drops non-remote photos and photos of cars with id zero or below in one statement, so both
   * groups go or neither does.
   */
  @Override
  void deleteLocalCarPhotos() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalCarPhotos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocalCarPhotos.release(_stmt);
    }
  }

  /**
   * Removes the zero and negative id cars; their photos and availabilities are handled by the two
   * sibling methods, not by this statement.
   */
  @Override
  void deleteLocalCars() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalCars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocalCars.release(_stmt);
    }
  }

  /**
   * Removes availabilities whose carId is zero or negative.
   */
  @Override
  void deleteLocalAvailabilities() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalAvailabilities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocalAvailabilities.release(_stmt);
    }
  }

  /**
   * Clears the whole short_car table, own and other entries alike.
   */
  @Override
  void deleteOwnCars() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOwnCars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOwnCars.release(_stmt);
    }
  }

  /**
   * Removes one short_car entry by the id bound at position 1.
   */
  @Override
  void deleteShortCar(long carId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShortCar.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, carId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteShortCar.release(_stmt);
    }
  }

  /**
   * Deletes every feedback row of the given car.
   */
  @Override
  void deleteFeedbacks(long carId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeedbacks.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, carId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFeedbacks.release(_stmt);
    }
  }

  /**
   * RoomSQLiteQuery.acquire takes a pooled query sized for one argument; it is released in finally
   * after the cursor closes so it can be reused. Runs on the calling thread and returns null when
   * no row has that id.
   */
  @Override
  Car getCarDirectly(long id) {
    final String _sql = "SELECT * FROM car WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once per query, so the mapping does not depend on the order
      // SELECT * returns; a missing or renamed column throws here instead of reading the wrong
      // data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfOdometer = _cursor.getColumnIndexOrThrow("odometer");
      final int _cursorIndexOfTransmission = _cursor.getColumnIndexOrThrow("transmission");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
      final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
      final int _cursorIndexOfCarClass = _cursor.getColumnIndexOrThrow("carClass");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      // The location's id column gets the _1 suffix so its index does not clash with the car's own
      // id index.
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("location_city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("location_state");
      final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("location_zip");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("location_address");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("location_latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("location_longitude");
      final Car _result;
      if (_cursor.moveToFirst()) {
        final CarLocation _tmpCarLocation;
        // an embedded location whose columns are all null is read as no location
        if (((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfZip)) && (_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
          _tmpCarLocation = null;
        } else {
          // As soon as one location column is non-null the object is built. NULLs in the remaining
          // String columns come back as null, while getLong and getDouble read a NULL as 0 on
          // Android's SQLite cursor.
          _tmpCarLocation = new CarLocation();
          _tmpCarLocation.id = _cursor.getLong(_cursorIndexOfId_1);
          _tmpCarLocation.city = _cursor.getString(_cursorIndexOfCity);
          _tmpCarLocation.state = _cursor.getString(_cursorIndexOfState);
          _tmpCarLocation.zip = _cursor.getString(_cursorIndexOfZip);
          _tmpCarLocation.address = _cursor.getString(_cursorIndexOfAddress);
          _tmpCarLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpCarLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        // moveToFirst reads only the first row, so at most one Car is returned even if the query
        // matched more.
        _result = new Car();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.year = _cursor.getString(_cursorIndexOfYear);
        _result.make = _cursor.getString(_cursorIndexOfMake);
        _result.model = _cursor.getString(_cursorIndexOfModel);
        // The stored ints go through Converter's fromInt methods, the inverse of the toInt calls
        // used in the bind methods.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOdometer);
        _result.odometer = Converter.odometerFromInt(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTransmission);
        _result.transmission = Converter.transmissionFromInt(_tmp_1);
        _result.color = _cursor.getString(_cursorIndexOfColor);
        _result.license = _cursor.getString(_cursorIndexOfLicense);
        _result.vin = _cursor.getString(_cursorIndexOfVin);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCarClass);
        _result.carClass = Converter.carClassFromInt(_tmp_2);
        _result.rating = _cursor.getInt(_cursorIndexOfRating);
        _result.carLocation = _tmpCarLocation;
      } else {
        // No matching row gives null rather than an empty Car, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The id is bound once when the Flowable is created and the same query object is reused on every
   * rerun. createFlowable calls the callable again each time the car table is reported changed, so
   * a write to any car, not just this id, triggers a fresh query.
   */
  @Override
  Flowable<Car> getCarById(long id) {
    final String _sql = "SELECT * FROM car WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, new String[]{"car"}, new Callable<Car>() {
      @Override
      public Car call() throws Exception {
        // A new cursor is opened on every run and closed in finally; the statement itself is kept
        // because later runs reuse it.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
          final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
          final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
          final int _cursorIndexOfOdometer = _cursor.getColumnIndexOrThrow("odometer");
          final int _cursorIndexOfTransmission = _cursor.getColumnIndexOrThrow("transmission");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfCarClass = _cursor.getColumnIndexOrThrow("carClass");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("location_id");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("location_city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("location_state");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("location_zip");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("location_address");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("location_latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("location_longitude");
          final Car _result;
          // Same column-to-field mapping as getCarDirectly; a run with no matching row yields
          // null.
          if(_cursor.moveToFirst()) {
            final CarLocation _tmpCarLocation;
            if (((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfZip)) && (_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
              _tmpCarLocation = null;
            } else {
              _tmpCarLocation = new CarLocation();
              _tmpCarLocation.id = _cursor.getLong(_cursorIndexOfId_1);
              _tmpCarLocation.city = _cursor.getString(_cursorIndexOfCity);
              _tmpCarLocation.state = _cursor.getString(_cursorIndexOfState);
              _tmpCarLocation.zip = _cursor.getString(_cursorIndexOfZip);
              _tmpCarLocation.address = _cursor.getString(_cursorIndexOfAddress);
              _tmpCarLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpCarLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result = new Car();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.year = _cursor.getString(_cursorIndexOfYear);
            _result.make = _cursor.getString(_cursorIndexOfMake);
            _result.model = _cursor.getString(_cursorIndexOfModel);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOdometer);
            _result.odometer = Converter.odometerFromInt(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTransmission);
            _result.transmission = Converter.transmissionFromInt(_tmp_1);
            _result.color = _cursor.getString(_cursorIndexOfColor);
            _result.license = _cursor.getString(_cursorIndexOfLicense);
            _result.vin = _cursor.getString(_cursorIndexOfVin);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCarClass);
            _result.carClass = Converter.carClassFromInt(_tmp_2);
            _result.rating = _cursor.getInt(_cursorIndexOfRating);
            _result.carLocation = _tmpCarLocation;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage collected, which
      // ties its lifetime to the Flowable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Matches only strictly negative ids. LIMIT 1 without ORDER BY leaves the choice of row to
   * SQLite when several match, and no match returns null.
   */
  @Override
  Car getEditCarDirectly() {
    final String _sql = "SELECT * FROM car WHERE id<0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfOdometer = _cursor.getColumnIndexOrThrow("odometer");
      final int _cursorIndexOfTransmission = _cursor.getColumnIndexOrThrow("transmission");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
      final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
      final int _cursorIndexOfCarClass = _cursor.getColumnIndexOrThrow("carClass");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("location_city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("location_state");
      final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("location_zip");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("location_address");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("location_latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("location_longitude");
      final Car _result;
      if (_cursor.moveToFirst()) {
        final CarLocation _tmpCarLocation;
        if (((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfZip)) && (_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
          _tmpCarLocation = null;
        } else {
          _tmpCarLocation = new CarLocation();
          _tmpCarLocation.id = _cursor.getLong(_cursorIndexOfId_1);
          _tmpCarLocation.city = _cursor.getString(_cursorIndexOfCity);
          _tmpCarLocation.state = _cursor.getString(_cursorIndexOfState);
          _tmpCarLocation.zip = _cursor.getString(_cursorIndexOfZip);
          _tmpCarLocation.address = _cursor.getString(_cursorIndexOfAddress);
          _tmpCarLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpCarLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result = new Car();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.year = _cursor.getString(_cursorIndexOfYear);
        _result.make = _cursor.getString(_cursorIndexOfMake);
        _result.model = _cursor.getString(_cursorIndexOfModel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOdometer);
        _result.odometer = Converter.odometerFromInt(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTransmission);
        _result.transmission = Converter.transmissionFromInt(_tmp_1);
        _result.color = _cursor.getString(_cursorIndexOfColor);
        _result.license = _cursor.getString(_cursorIndexOfLicense);
        _result.vin = _cursor.getString(_cursorIndexOfVin);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCarClass);
        _result.carClass = Converter.carClassFromInt(_tmp_2);
        _result.rating = _cursor.getInt(_cursorIndexOfRating);
        _result.carLocation = _tmpCarLocation;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike getEditCarDirectly this also matches id 0. Example: with stored ids 0 and 7 this
   * returns the car with id 0, whereas getEditCarDirectly would return null.
   */
  @Override
  Car getEditableCarDirectly() {
    final String _sql = "SELECT * FROM car WHERE id<0 OR id=0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfOdometer = _cursor.getColumnIndexOrThrow("odometer");
      final int _cursorIndexOfTransmission = _cursor.getColumnIndexOrThrow("transmission");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
      final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
      final int _cursorIndexOfCarClass = _cursor.getColumnIndexOrThrow("carClass");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("location_city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("location_state");
      final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("location_zip");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("location_address");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("location_latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("location_longitude");
      final Car _result;
      if (_cursor.moveToFirst()) {
        final CarLocation _tmpCarLocation;
        if (((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfZip)) && (_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
          _tmpCarLocation = null;
        } else {
          _tmpCarLocation = new CarLocation();
          _tmpCarLocation.id = _cursor.getLong(_cursorIndexOfId_1);
          _tmpCarLocation.city = _cursor.getString(_cursorIndexOfCity);
          _tmpCarLocation.state = _cursor.getString(_cursorIndexOfState);
          _tmpCarLocation.zip = _cursor.getString(_cursorIndexOfZip);
          _tmpCarLocation.address = _cursor.getString(_cursorIndexOfAddress);
          _tmpCarLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpCarLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result = new Car();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.year = _cursor.getString(_cursorIndexOfYear);
        _result.make = _cursor.getString(_cursorIndexOfMake);
        _result.model = _cursor.getString(_cursorIndexOfModel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOdometer);
        _result.odometer = Converter.odometerFromInt(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTransmission);
        _result.transmission = Converter.transmissionFromInt(_tmp_1);
        _result.color = _cursor.getString(_cursorIndexOfColor);
        _result.license = _cursor.getString(_cursorIndexOfLicense);
        _result.vin = _cursor.getString(_cursorIndexOfVin);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCarClass);
        _result.carClass = Converter.carClassFromInt(_tmp_2);
        _result.rating = _cursor.getInt(_cursorIndexOfRating);
        _result.carLocation = _tmpCarLocation;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getEditableCarDirectly, but as a Flowable that reruns whenever the car table
   * changes, so a newly inserted car with id zero or below is picked up on the next run.
   */
  @Override
  Flowable<Car> getUnSyncedCar() {
    final String _sql = "SELECT * FROM car WHERE id<0 OR id=0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query takes no arguments, so the pooled statement needs no binding before each rerun.
    return RxRoom.createFlowable(__db, new String[]{"car"}, new Callable<Car>() {
      @Override
      public Car call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
          final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
          final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
          final int _cursorIndexOfOdometer = _cursor.getColumnIndexOrThrow("odometer");
          final int _cursorIndexOfTransmission = _cursor.getColumnIndexOrThrow("transmission");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfCarClass = _cursor.getColumnIndexOrThrow("carClass");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("location_id");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("location_city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("location_state");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("location_zip");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("location_address");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("location_latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("location_longitude");
          final Car _result;
          if(_cursor.moveToFirst()) {
            final CarLocation _tmpCarLocation;
            if (((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfZip)) && (_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
              _tmpCarLocation = null;
            } else {
              _tmpCarLocation = new CarLocation();
              _tmpCarLocation.id = _cursor.getLong(_cursorIndexOfId_1);
              _tmpCarLocation.city = _cursor.getString(_cursorIndexOfCity);
              _tmpCarLocation.state = _cursor.getString(_cursorIndexOfState);
              _tmpCarLocation.zip = _cursor.getString(_cursorIndexOfZip);
              _tmpCarLocation.address = _cursor.getString(_cursorIndexOfAddress);
              _tmpCarLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpCarLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result = new Car();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.year = _cursor.getString(_cursorIndexOfYear);
            _result.make = _cursor.getString(_cursorIndexOfMake);
            _result.model = _cursor.getString(_cursorIndexOfModel);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOdometer);
            _result.odometer = Converter.odometerFromInt(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTransmission);
            _result.transmission = Converter.transmissionFromInt(_tmp_1);
            _result.color = _cursor.getString(_cursorIndexOfColor);
            _result.license = _cursor.getString(_cursorIndexOfLicense);
            _result.vin = _cursor.getString(_cursorIndexOfVin);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCarClass);
            _result.carClass = Converter.carClassFromInt(_tmp_2);
            _result.rating = _cursor.getInt(_cursorIndexOfRating);
            _result.carLocation = _tmpCarLocation;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the argument-free query to the pool once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * ComputableLiveData runs compute when the LiveData needs a value, and each invalidate call
   * queues another compute. The bound carId stays fixed for the life of the returned LiveData.
   */
  @Override
  LiveData<Car> getCarLiveData(long carId) {
    final String _sql = "SELECT * FROM car WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    return new ComputableLiveData<Car>() {
      // Kept as a field because the invalidation tracker holds observers only weakly; without this
      // strong reference the observer could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected Car compute() {
        // Registered lazily on the first compute and only once, guarded by the null check, so
        // recomputes do not stack extra observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("car") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to the car table marks the value stale, which triggers a new compute
              // and a new emission even when this carId's row is unchanged.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
          final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
          final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
          final int _cursorIndexOfOdometer = _cursor.getColumnIndexOrThrow("odometer");
          final int _cursorIndexOfTransmission = _cursor.getColumnIndexOrThrow("transmission");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfLicense = _cursor.getColumnIndexOrThrow("license");
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfCarClass = _cursor.getColumnIndexOrThrow("carClass");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("location_id");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("location_city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("location_state");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("location_zip");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("location_address");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("location_latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("location_longitude");
          final Car _result;
          if(_cursor.moveToFirst()) {
            final CarLocation _tmpCarLocation;
            if (((_cursor.isNull(_cursorIndexOfId_1)) && (_cursor.isNull(_cursorIndexOfCity)) && (_cursor.isNull(_cursorIndexOfState)) && (_cursor.isNull(_cursorIndexOfZip)) && (_cursor.isNull(_cursorIndexOfAddress)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
              _tmpCarLocation = null;
            } else {
              _tmpCarLocation = new CarLocation();
              _tmpCarLocation.id = _cursor.getLong(_cursorIndexOfId_1);
              _tmpCarLocation.city = _cursor.getString(_cursorIndexOfCity);
              _tmpCarLocation.state = _cursor.getString(_cursorIndexOfState);
              _tmpCarLocation.zip = _cursor.getString(_cursorIndexOfZip);
              _tmpCarLocation.address = _cursor.getString(_cursorIndexOfAddress);
              _tmpCarLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpCarLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result = new Car();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.year = _cursor.getString(_cursorIndexOfYear);
            _result.make = _cursor.getString(_cursorIndexOfMake);
            _result.model = _cursor.getString(_cursorIndexOfModel);
            // Same conversions as the other car readers, written inline without the temporaries.
            _result.odometer = Converter.odometerFromInt(_cursor.getInt(_cursorIndexOfOdometer));
            _result.transmission = Converter.transmissionFromInt(_cursor.getInt(_cursorIndexOfTransmission));
            _result.color = _cursor.getString(_cursorIndexOfColor);
            _result.license = _cursor.getString(_cursorIndexOfLicense);
            _result.vin = _cursor.getString(_cursorIndexOfVin);
            _result.carClass = Converter.carClassFromInt(_cursor.getInt(_cursorIndexOfCarClass));
            _result.rating = _cursor.getInt(_cursorIndexOfRating);
            _result.carLocation = _tmpCarLocation;
          } else {
            // An absent car is emitted as a null value, not skipped.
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
  LiveData<List<CarPhoto>> getVisibleCarPhotosLive(long carId) {
    // Hides photos flagged for removal and orders by id descending. Example: photos 3, 5 and 9
    // with 5 flagged give the list 9, 3.
    final String _sql = "SELECT * FROM car_photo WHERE carId=? AND isForRemoval=0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    return new ComputableLiveData<List<CarPhoto>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CarPhoto> compute() {
        if (_observer == null) {
          // Observes car_photo only; changes to car do not refresh this list.
          _observer = new InvalidationTracker.Observer("car_photo") {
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
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
          final int _cursorIndexOfIsRemote = _cursor.getColumnIndexOrThrow("isRemote");
          final int _cursorIndexOfIsForRemoval = _cursor.getColumnIndexOrThrow("isForRemoval");
          // The list is sized from the cursor's row count, and an empty result yields an empty
          // list, never null.
          final List<CarPhoto> _result = new ArrayList<CarPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarPhoto _item;
            _item = new CarPhoto();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.carId = _cursor.getLong(_cursorIndexOfCarId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
            // Any nonzero stored value counts as true, so rows written by the bind methods as 1
            // read back true.
            _item.isRemote = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsForRemoval);
            _item.isForRemoval = _tmp_1 != 0;
            _result.add(_item);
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

  /**
   * Same filter and order as getVisibleCarPhotosLive, but runs once on the calling thread and
   * returns a plain list.
   */
  @Override
  List<CarPhoto> getVisiblePhotosDirectly(long carId) {
    final String _sql = "SELECT * FROM car_photo WHERE carId=? AND isForRemoval=0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
      final int _cursorIndexOfIsRemote = _cursor.getColumnIndexOrThrow("isRemote");
      final int _cursorIndexOfIsForRemoval = _cursor.getColumnIndexOrThrow("isForRemoval");
      final List<CarPhoto> _result = new ArrayList<CarPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarPhoto _item;
        _item = new CarPhoto();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.carId = _cursor.getLong(_cursorIndexOfCarId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
        _item.isRemote = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForRemoval);
        _item.isForRemoval = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<CarPhoto> getAllPhotosDirectly() {
    // Returns every photo of every car, including ones flagged for removal and ones not yet
    // remote.
    final String _sql = "SELECT * FROM car_photo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
      final int _cursorIndexOfIsRemote = _cursor.getColumnIndexOrThrow("isRemote");
      final int _cursorIndexOfIsForRemoval = _cursor.getColumnIndexOrThrow("isForRemoval");
      final List<CarPhoto> _result = new ArrayList<CarPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarPhoto _item;
        _item = new CarPhoto();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.carId = _cursor.getLong(_cursorIndexOfCarId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
        _item.isRemote = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForRemoval);
        _item.isForRemoval = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<CarPhoto> getAllPhotosDirectlyByCarId(long carId) {
    // All photos of one car with no isForRemoval filter and no ORDER BY, so the row order is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM car_photo WHERE carId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
      final int _cursorIndexOfIsRemote = _cursor.getColumnIndexOrThrow("isRemote");
      final int _cursorIndexOfIsForRemoval = _cursor.getColumnIndexOrThrow("isForRemoval");
      final List<CarPhoto> _result = new ArrayList<CarPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarPhoto _item;
        _item = new CarPhoto();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.carId = _cursor.getLong(_cursorIndexOfCarId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
        _item.isRemote = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForRemoval);
        _item.isForRemoval = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getAllPhotosDirectlyByCarId and returns the same rows.
   */
  @Override
  List<CarPhoto> getCarPhotosDirectly(long carId) {
    final String _sql = "SELECT * FROM car_photo WHERE carId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
      final int _cursorIndexOfIsRemote = _cursor.getColumnIndexOrThrow("isRemote");
      final int _cursorIndexOfIsForRemoval = _cursor.getColumnIndexOrThrow("isForRemoval");
      final List<CarPhoto> _result = new ArrayList<CarPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarPhoto _item;
        _item = new CarPhoto();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.carId = _cursor.getLong(_cursorIndexOfCarId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
        _item.isRemote = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForRemoval);
        _item.isForRemoval = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live list of one car's availabilities, refreshed on any change to the availability table.
   */
  @Override
  LiveData<List<Availability>> getAvailabilitiesLive(long carId) {
    final String _sql = "SELECT * FROM availability WHERE carId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    return new ComputableLiveData<List<Availability>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Availability> compute() {
        if (_observer == null) {
          // The observed table must match the one queried; a typo here would leave the LiveData
          // never refreshing.
          _observer = new InvalidationTracker.Observer("availability") {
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
          final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
          final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
          final int _cursorIndexOfUntilDate = _cursor.getColumnIndexOrThrow("untilDate");
          final List<Availability> _result = new ArrayList<Availability>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Availability _item;
            _item = new Availability();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.carId = _cursor.getLong(_cursorIndexOfCarId);
            _item.fromDate = _cursor.getString(_cursorIndexOfFromDate);
            _item.untilDate = _cursor.getString(_cursorIndexOfUntilDate);
            _result.add(_item);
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

  /**
   * Selects availabilities whose carId is zero or negative, the same rows
   * deleteLocalAvailabilities removes.
   */
  @Override
  LiveData<List<Availability>> getEditableAvailabilitiesLive() {
    final String _sql = "SELECT * FROM availability WHERE carId=0 OR carId<0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Availability>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Availability> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("availability") {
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
          final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
          final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
          final int _cursorIndexOfUntilDate = _cursor.getColumnIndexOrThrow("untilDate");
          final List<Availability> _result = new ArrayList<Availability>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Availability _item;
            _item = new Availability();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.carId = _cursor.getLong(_cursorIndexOfCarId);
            _item.fromDate = _cursor.getString(_cursorIndexOfFromDate);
            _item.untilDate = _cursor.getString(_cursorIndexOfUntilDate);
            _result.add(_item);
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

  /**
   * Flowable counterpart of getEditableAvailabilitiesLive; it reruns on every change to
   * availability and an empty match produces an empty list.
   */
  @Override
  Flowable<List<Availability>> getEditableAvailabilities() {
    final String _sql = "SELECT * FROM availability WHERE carId=0 OR carId<0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"availability"}, new Callable<List<Availability>>() {
      @Override
      public List<Availability> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
          final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
          final int _cursorIndexOfUntilDate = _cursor.getColumnIndexOrThrow("untilDate");
          final List<Availability> _result = new ArrayList<Availability>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Availability _item;
            _item = new Availability();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.carId = _cursor.getLong(_cursorIndexOfCarId);
            _item.fromDate = _cursor.getString(_cursorIndexOfFromDate);
            _item.untilDate = _cursor.getString(_cursorIndexOfUntilDate);
            _result.add(_item);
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

  /**
   * One-shot read of a car's availabilities on the calling thread; the pooled query is released in
   * finally.
   */
  @Override
  List<Availability> getAvailabilitiesDirectly(long carId) {
    final String _sql = "SELECT * FROM availability WHERE carId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
      final int _cursorIndexOfUntilDate = _cursor.getColumnIndexOrThrow("untilDate");
      final List<Availability> _result = new ArrayList<Availability>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Availability _item;
        _item = new Availability();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.carId = _cursor.getLong(_cursorIndexOfCarId);
        _item.fromDate = _cursor.getString(_cursorIndexOfFromDate);
        _item.untilDate = _cursor.getString(_cursorIndexOfUntilDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only rows stored with isOwnCar equal to 1 are returned; rows written with false are stored as
   * 0 and never appear here, though deleteOwnCars still removes them.
   */
  @Override
  LiveData<List<ShortCar>> getOwnCars() {
    final String _sql = "SELECT * FROM short_car WHERE isOwnCar=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ShortCar>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ShortCar> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("short_car") {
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
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
          final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
          final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
          final int _cursorIndexOfPhotoUrl = _cursor.getColumnIndexOrThrow("photoUrl");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          // isOwnCar is read back as a boolean, and by the WHERE clause every row reaching this
          // point holds 1.
          final int _cursorIndexOfIsOwnCar = _cursor.getColumnIndexOrThrow("isOwnCar");
          final List<ShortCar> _result = new ArrayList<ShortCar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShortCar _item;
            _item = new ShortCar();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.locationId = _cursor.getLong(_cursorIndexOfLocationId);
            _item.year = _cursor.getString(_cursorIndexOfYear);
            _item.make = _cursor.getString(_cursorIndexOfMake);
            _item.model = _cursor.getString(_cursorIndexOfModel);
            _item.photoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            _item.price = _cursor.getLong(_cursorIndexOfPrice);
            _item.distance = _cursor.getDouble(_cursorIndexOfDistance);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOwnCar);
            _item.isOwnCar = _tmp != 0;
            _result.add(_item);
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

  /**
   * Live list of one car's feedback, refreshed on any change to the feedback table. With no ORDER
   * BY the order of entries is left to SQLite.
   */
  @Override
  LiveData<List<Feedback>> getFeedbacks(long carId) {
    final String _sql = "SELECT * FROM feedback WHERE carId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    return new ComputableLiveData<List<Feedback>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Feedback> compute() {
        if (_observer == null) {
          // Watches feedback, so insertFeedbacks and deleteFeedbacks for any car trigger a
          // recompute of this list.
          _observer = new InvalidationTracker.Observer("feedback") {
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
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
          final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfCarId = _cursor.getColumnIndexOrThrow("carId");
          final int _cursorIndexOfPenName = _cursor.getColumnIndexOrThrow("penName");
          final List<Feedback> _result = new ArrayList<Feedback>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Feedback _item;
            _item = new Feedback();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.createDate = _cursor.getString(_cursorIndexOfCreateDate);
            _item.userName = _cursor.getString(_cursorIndexOfUserName);
            _item.comment = _cursor.getString(_cursorIndexOfComment);
            _item.rating = _cursor.getInt(_cursorIndexOfRating);
            _item.carId = _cursor.getLong(_cursorIndexOfCarId);
            _item.penName = _cursor.getString(_cursorIndexOfPenName);
            _result.add(_item);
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
}
