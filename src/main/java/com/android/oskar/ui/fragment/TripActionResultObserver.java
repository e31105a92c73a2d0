/*
 * Adapts an Observer to the trip list screen: every change, whatever value it carries, only calls
 * the owning fragment's onActionComplete.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class TripActionResultObserver implements Observer {

	private final TripListFragment owner;

	private TripActionResultObserver(TripListFragment owner) {
		this.owner = owner;
	}

	public static Observer create(TripListFragment owner) {
		return new TripActionResultObserver(owner);
	}

	@Override public void onChanged(Object o) {
		owner.onActionComplete();
	}
}
