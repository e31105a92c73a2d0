/*
 * Room database base that exposes four abstract DAO accessors, visible only within this package.
 */
package com.android.oskar.data;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
  abstract CurrentUserDAO currentUserDAO();

  abstract CarDAO carDAO();

  abstract SearchDAO searchDAO();

  abstract TripDAO tripDAO();
}
