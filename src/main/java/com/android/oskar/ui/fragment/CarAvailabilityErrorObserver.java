/*
 * Observer that casts each error from the availability view model to UiHandledException and passes
 * it to the fragment's shared error handling.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class CarAvailabilityErrorObserver implements Observer {

	private final CarAvailabilityFragment fragment;

	private CarAvailabilityErrorObserver(CarAvailabilityFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarAvailabilityFragment fragment) {
		return new CarAvailabilityErrorObserver(fragment);
	}

	/**
	 * A non-null value of any other type throws ClassCastException.
	 */
	@Override public void onChanged(Object o) {
		fragment.handleError((UiHandledException) o);
	}
}
