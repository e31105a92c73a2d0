/*
 * Observer that casts each emitted value to a PagedList of search results and passes it to the car
 * list's updateCars.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class CarListSearchObserver implements Observer {

	private final CarListFragment fragment;

	private CarListSearchObserver(CarListFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarListFragment fragment) {
		return new CarListSearchObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.updateCars((android.arch.paging.PagedList) o);
	}
}
