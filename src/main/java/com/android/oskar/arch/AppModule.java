/*
 * Supplies app-level objects built from the stored application context. Context and shared
 * preferences are produced on each request, while Gson and the Room database are created once per
 * component because of @Singleton.
 */
package com.android.oskar.arch;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.oskar.data.AppDatabase;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

  private final Context appContext;

  public AppModule(Context application) {
    this.appContext = application;
  }

  @Provides
  Context provideContext() {
    return appContext;
  }

  @Provides
  SharedPreferences provideSharedPreferences() {
      return PreferenceManager.getDefaultSharedPreferences(appContext);
  }

  @Provides
  @Singleton
  Gson provideGson() {
    return new Gson();
  }

  @Provides
  @Singleton
  AppDatabase provideDatabase() {
    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(appContext, AppDatabase.class, "app.db");
    // If the schema version changes without a matching migration, Room drops and recreates the
    // tables instead of failing, so stored rows are lost.
    builder.fallbackToDestructiveMigration();
    return builder.build();
  }

}
