/*
 * Observer for the availability action result. Any emitted value makes the fragment hide its
 * progress indicator and open the inspection step; the value itself is never read.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class CarAvailabilityContinueObserver implements Observer {

	private final CarAvailabilityFragment fragment;

	private CarAvailabilityContinueObserver(CarAvailabilityFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarAvailabilityFragment fragment) {
		return new CarAvailabilityContinueObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.proceedToBooking(o);
	}
}
