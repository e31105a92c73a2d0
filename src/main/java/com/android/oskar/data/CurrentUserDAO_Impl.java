/*
 * Stores one current-user row and a list of push messages in SQLite through Room, and reads the
 * user back as LiveData, as an RxJava Single or by a blocking call. The constructor builds
 * reusable statement adapters over the shared RoomDatabase. Each write method runs one adapter
 * call between beginTransaction and endTransaction, so it commits only if setTransactionSuccessful
 * was reached. Reads run "SELECT * FROM current_user LIMIT 1" and map the first row column by
 * column into a CurrentUser, turning stored 0/1 integers back into booleans. The LiveData reads
 * register a table observer so that any later write to that table recomputes the value.
 */
package com.android.oskar.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CurrentUserDAO_Impl extends CurrentUserDAO {
  /**
   * Shared database handle: every adapter, query and transaction in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a user that breaks a table constraint, such as an
   * existing id, replaces the old row instead of throwing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCurrentUser;

  /**
   * Also uses INSERT OR REPLACE, so a push that breaks a constraint of the push table overwrites
   * the stored row rather than failing the batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPush;

  /**
   * Update adapter for current_user; its statement finds the row by the id bound last.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCurrentUser;

  /**
   * Delete statement kept for reuse; each call acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveCurrentUser;

  public CurrentUserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind positions 1 to 10 must follow the column order in createQuery; reordering either
    // side alone would put values into the wrong columns.
    this.__insertionAdapterOfCurrentUser = new EntityInsertionAdapter<CurrentUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `current_user`(`id`,`firstName`,`middleName`,`noMiddleName`,`lastName`,`penName`,`phone`,`email`,`isCarProvider`,`accessToken`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentUser value) {
        stmt.bindLong(1, value.id);
        // Each nullable String column is bound with bindNull when the field is null, because the
        // statement needs an explicit value for every placeholder.
        if (value.firstName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firstName);
        }
        if (value.middleName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.middleName);
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false and
        // decoded on read.
        _tmp = value.noMiddleName ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.lastName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lastName);
        }
        if (value.penName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.penName);
        }
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        if (value.email == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.email);
        }
        final int _tmp_1;
        _tmp_1 = value.isCarProvider ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.accessToken == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.accessToken);
        }
      }
    };
    // Binds the eleven push columns in the order that createQuery lists them.
    this.__insertionAdapterOfPush = new EntityInsertionAdapter<Push>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `push`(`messageId`,`messageType`,`from`,`to`,`sendTime`,`collapseKey`,`ttl`,`data`,`notificationTitle`,`notificationBody`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Push value) {
        if (value.messageId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.messageId);
        }
        if (value.messageType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.messageType);
        }
        if (value.from == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.from);
        }
        if (value.to == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.to);
        }
        // sendTime, ttl and time are primitive fields, so they can't be null and are bound
        // directly as longs.
        stmt.bindLong(5, value.sendTime);
        if (value.collapseKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.collapseKey);
        }
        stmt.bindLong(7, value.ttl);
        if (value.data == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.data);
        }
        if (value.notificationTitle == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.notificationTitle);
        }
        if (value.notificationBody == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.notificationBody);
        }
        stmt.bindLong(11, value.time);
      }
    };
    // SET also rewrites id, and the WHERE clause matches on id; UPDATE OR REPLACE resolves a
    // conflict by replacing the row it clashes with instead of aborting.
    this.__updateAdapterOfCurrentUser = new EntityDeletionOrUpdateAdapter<CurrentUser>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `current_user` SET `id` = ?,`firstName` = ?,`middleName` = ?,`noMiddleName` = ?,`lastName` = ?,`penName` = ?,`phone` = ?,`email` = ?,`isCarProvider` = ?,`accessToken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentUser value) {
        stmt.bindLong(1, value.id);
        if (value.firstName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firstName);
        }
        if (value.middleName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.middleName);
        }
        final int _tmp;
        _tmp = value.noMiddleName ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.lastName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lastName);
        }
        if (value.penName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.penName);
        }
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        if (value.email == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.email);
        }
        final int _tmp_1;
        _tmp_1 = value.isCarProvider ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.accessToken == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.accessToken);
        }
        // Placeholder 11 is the WHERE id. Because it gets the same value as the SET id, the row
        // keeps its id, and if no row has that id nothing changes.
        stmt.bindLong(11, value.id);
      }
    };
    // Deletes every row of current_user; the statement has no placeholders, so nothing needs
    // binding before it runs.
    this.__preparedStmtOfRemoveCurrentUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM current_user";
        return _query;
      }
    };
  }

  @Override
  void insertCurrentUser(CurrentUser currentUser) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrentUser.insert(currentUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertPush(Push... push) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPush.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateCurrentUser(CurrentUser currentUser) {
    __db.beginTransaction();
    try {
      // handle binds the user and runs the UPDATE; a user whose id isn't stored leaves the table
      // unchanged.
      __updateAdapterOfCurrentUser.handle(currentUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertAndRemovePrevious(CurrentUser currentUser) {
    __db.beginTransaction();
    try {
      // The superclass body runs inside this transaction, so every statement it issues commits
      // together or is rolled back together.
      super.insertAndRemovePrevious(currentUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void removeCurrentUser() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCurrentUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCurrentUser.release(_stmt);
    }
  }

  @Override
  LiveData<CurrentUser> getCurrentUserLiveData() {
    // The query is acquired once for each LiveData and reused by every recompute; it is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM current_user LIMIT 1", 0);
    return new ComputableLiveData<CurrentUser>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CurrentUser compute() {
        // The observer is created on the first compute only. It is added as a weak observer, so
        // the tracker does not keep this LiveData alive, and onInvalidated calls invalidate, which
        // runs compute again after a write to current_user.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("current_user") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name; getColumnIndexOrThrow throws
          // IllegalArgumentException if the table lacks a column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
          final int _cursorIndexOfNoMiddleName = _cursor.getColumnIndexOrThrow("noMiddleName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfPenName = _cursor.getColumnIndexOrThrow("penName");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfIsCarProvider = _cursor.getColumnIndexOrThrow("isCarProvider");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final CurrentUser _result;
          // Only the first row is read. An empty table yields null, and that null is the value
          // passed to LiveData observers.
          if(_cursor.moveToFirst()) {
            _result = new CurrentUser();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.middleName = _cursor.getString(_cursorIndexOfMiddleName);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNoMiddleName);
            // Any non-zero stored value reads as true, so 1 and 2 both give noMiddleName = true,
            // and only 0 gives false.
            _result.noMiddleName = _tmp != 0;
            _result.lastName = _cursor.getString(_cursorIndexOfLastName);
            _result.penName = _cursor.getString(_cursorIndexOfPenName);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            _result.email = _cursor.getString(_cursorIndexOfEmail);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarProvider);
            _result.isCarProvider = _tmp_1 != 0;
            _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every compute, while the query object stays held for the
          // next recompute.
          _cursor.close();
        }
      }

      // Returns the pooled query once this object is garbage-collected, since compute can't tell
      // which recompute is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  Single<CurrentUser> getCurrentUser() {
    // The query is acquired when getCurrentUser is called, not on subscribe; each subscription
    // runs it again through the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM current_user LIMIT 1", 0);
    return Single.fromCallable(new Callable<CurrentUser>() {
      @Override
      public CurrentUser call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
          final int _cursorIndexOfNoMiddleName = _cursor.getColumnIndexOrThrow("noMiddleName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfPenName = _cursor.getColumnIndexOrThrow("penName");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfIsCarProvider = _cursor.getColumnIndexOrThrow("isCarProvider");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final CurrentUser _result;
          if(_cursor.moveToFirst()) {
            _result = new CurrentUser();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.middleName = _cursor.getString(_cursorIndexOfMiddleName);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNoMiddleName);
            _result.noMiddleName = _tmp != 0;
            _result.lastName = _cursor.getString(_cursorIndexOfLastName);
            _result.penName = _cursor.getString(_cursorIndexOfPenName);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            _result.email = _cursor.getString(_cursorIndexOfEmail);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarProvider);
            _result.isCarProvider = _tmp_1 != 0;
            _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException instead of emitting
          // a value, because an RxJava Single cannot emit null.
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
  CurrentUser getCurrentUserDirectly() {
    // Blocks the calling thread for the query and returns null when current_user is empty, unlike
    // getCurrentUser, which signals an error.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM current_user LIMIT 1", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
      final int _cursorIndexOfNoMiddleName = _cursor.getColumnIndexOrThrow("noMiddleName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfPenName = _cursor.getColumnIndexOrThrow("penName");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfIsCarProvider = _cursor.getColumnIndexOrThrow("isCarProvider");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final CurrentUser _result;
      if(_cursor.moveToFirst()) {
        _result = new CurrentUser();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoMiddleName);
        _result.noMiddleName = _tmp != 0;
        _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        _result.penName = _cursor.getString(_cursorIndexOfPenName);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarProvider);
        _result.isCarProvider = _tmp_1 != 0;
        _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used once, so it is released right after the cursor closes instead of in
      // finalize.
      _statement.release();
    }
  }

  @Override
  LiveData<List<Push>> getAllPush() {
    // Rows come back newest first by the time column, so element 0 of the list has the largest
    // time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM push ORDER BY time DESC", 0);
    return new ComputableLiveData<List<Push>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Push> compute() {
        if (_observer == null) {
          // Watches only the push table, so writes to current_user do not recompute this list.
          _observer = new InvalidationTracker.Observer("push") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
          final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
          final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
          final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
          final int _cursorIndexOfSendTime = _cursor.getColumnIndexOrThrow("sendTime");
          final int _cursorIndexOfCollapseKey = _cursor.getColumnIndexOrThrow("collapseKey");
          final int _cursorIndexOfTtl = _cursor.getColumnIndexOrThrow("ttl");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfNotificationTitle = _cursor.getColumnIndexOrThrow("notificationTitle");
          final int _cursorIndexOfNotificationBody = _cursor.getColumnIndexOrThrow("notificationBody");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          // getCount pre-sizes the list; for 3 stored pushes it starts with capacity 3.
          final List<Push> _result = new ArrayList<Push>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. An empty
          // table returns an empty list, never null.
          while(_cursor.moveToNext()) {
            final Push _item;
            _item = new Push();
            _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
            _item.messageType = _cursor.getString(_cursorIndexOfMessageType);
            _item.from = _cursor.getString(_cursorIndexOfFrom);
            _item.to = _cursor.getString(_cursorIndexOfTo);
            _item.sendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.collapseKey = _cursor.getString(_cursorIndexOfCollapseKey);
            // ttl is read as an int although the insert binds it with bindLong, so a stored value
            // above Integer.MAX_VALUE would not round-trip unchanged.
            _item.ttl = _cursor.getInt(_cursorIndexOfTtl);
            _item.data = _cursor.getString(_cursorIndexOfData);
            _item.notificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
            _item.notificationBody = _cursor.getString(_cursorIndexOfNotificationBody);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The push query stays acquired for the life of the LiveData and is returned to the pool
        // only on collection.
        _statement.release();
      }
    }.getLiveData();
  }
}
