/*
 * Observer that hands each new availability list from the view model to the fragment, which gives
 * it to the list adapter.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import java.util.List;

final class AvailabilityListObserver implements Observer {

	private final CarAvailabilityFragment fragment;

	private AvailabilityListObserver(CarAvailabilityFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarAvailabilityFragment fragment) {
		return new AvailabilityListObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		// Raw, unchecked cast, so a non-null value that is not a List throws ClassCastException
		// here.
		fragment.showAvailabilities((List) o);
	}
}
