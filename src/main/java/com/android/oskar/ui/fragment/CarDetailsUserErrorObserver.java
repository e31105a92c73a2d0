/*
 * Observer that casts errors from the current user view model to UiHandledException and sends them
 * to the details fragment's error handling.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class CarDetailsUserErrorObserver implements Observer {

	private final CarDetailsFragment fragment;

	private CarDetailsUserErrorObserver(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarDetailsFragment fragment) {
		return new CarDetailsUserErrorObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.handleError((UiHandledException) o);
	}
}
