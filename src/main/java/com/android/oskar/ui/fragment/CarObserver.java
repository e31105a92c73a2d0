/*
 * Observer that hands each loaded car to the details fragment, which fills its text fields and
 * rating.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.Car;

final class CarObserver implements Observer {

	private final CarDetailsFragment fragment;

	private CarObserver(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarDetailsFragment fragment) {
		return new CarObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.showCar((Car) o);
	}
}
