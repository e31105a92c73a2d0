/*
 * Observer that casts each error from the car details view model to UiHandledException and hands
 * it to the details fragment's error handling.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class CarDetailsErrorObserver implements Observer {

	private final CarDetailsFragment fragment;

	private CarDetailsErrorObserver(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarDetailsFragment fragment) {
		return new CarDetailsErrorObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.handleError((UiHandledException) o);
	}
}
