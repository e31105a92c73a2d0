/*
 * Passes each emitted value, cast to CurrentUser, to the trip list fragment's updateAdapter. A
 * value of another type throws ClassCastException at the cast, before the fragment is reached.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class TripListUserObserver implements Observer {

	private final TripListFragment owner;

	private TripListUserObserver(TripListFragment owner) {
		this.owner = owner;
	}

	public static Observer create(TripListFragment owner) {
		return new TripListUserObserver(owner);
	}

	@Override public void onChanged(Object o) {
		owner.updateAdapter((CurrentUser) o);
	}
}
