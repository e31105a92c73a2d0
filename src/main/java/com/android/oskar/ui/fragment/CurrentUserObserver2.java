package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class CurrentUserObserver2 implements Observer {

	private final TripListFragment owner;

	private CurrentUserObserver2(TripListFragment owner) {
		this.owner = owner;
	}

	public static Observer create(TripListFragment owner) {
		return new CurrentUserObserver2(owner);
	}

	@Override public void onChanged(Object o) {
		owner.updateAdapter((CurrentUser) o);
	}
}
