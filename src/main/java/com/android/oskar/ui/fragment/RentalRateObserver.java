/*
 * Observer that passes each rental rate value to the details fragment, which shows the price and
 * rate label when the value is not null.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CarRentalRate;

final class RentalRateObserver implements Observer {

	private final CarDetailsFragment fragment;

	private RentalRateObserver(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarDetailsFragment fragment) {
		return new RentalRateObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.showRentalRate((CarRentalRate) o);
	}
}
