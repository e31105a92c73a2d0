/*
 * Passes each list emitted by the observed LiveData to TripListFragment.showTrips as a raw List.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import java.util.List;

final class TripListObserver implements Observer {

	private final TripListFragment owner;

	private TripListObserver(TripListFragment owner) {
		this.owner = owner;
	}

	public static Observer create(TripListFragment owner) {
		return new TripListObserver(owner);
	}

	@Override public void onChanged(Object o) {
		owner.showTrips((List) o);
	}
}
