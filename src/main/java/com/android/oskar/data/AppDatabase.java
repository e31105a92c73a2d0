package com.android.oskar.data;

import android.arch.persistence.room.f;

public abstract class AppDatabase extends f {
  abstract CurrentUserDAO currentUserDAO();

  abstract CarDAO carDAO();

  abstract SearchDAO searchDAO();

  abstract TripDAO tripDAO();
}
