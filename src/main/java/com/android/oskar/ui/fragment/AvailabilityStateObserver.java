package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class AvailabilityStateObserver implements Observer {

	private final TripListFragment owner;

	private AvailabilityStateObserver(TripListFragment owner) {
		this.owner = owner;
	}

	public static Observer create(TripListFragment owner) {
		return new AvailabilityStateObserver(owner);
	}

	@Override public void onChanged(Object o) {
		owner.onActionComplete();
	}
}
