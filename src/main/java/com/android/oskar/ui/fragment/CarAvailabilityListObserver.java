package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import java.util.List;

final class CarAvailabilityListObserver implements Observer {

	private final TripListFragment owner;

	private CarAvailabilityListObserver(TripListFragment owner) {
		this.owner = owner;
	}

	public static Observer create(TripListFragment owner) {
		return new CarAvailabilityListObserver(owner);
	}

	@Override public void onChanged(Object o) {
		owner.showTrips((List) o);
	}
}
