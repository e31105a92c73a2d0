/*
 * Declares trip storage: varargs insert, bulk removal, and observable LiveData reads of all trips,
 * upcoming trips or one by id.
 */
package com.android.oskar.data;

import android.arch.lifecycle.LiveData;

import java.util.List;

interface TripDAO {

    void insertTrips(Trip... trips);

    LiveData<List<Trip>> getAllTrips();

    LiveData<List<Trip>> getUpcomingTrips();

    void removeAllTrips();

    LiveData<Trip> getTripLive(long id);
}
