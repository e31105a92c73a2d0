/*
 * Observer that passes each search options value to the details fragment, which shows the date
 * range and then requests the rental rate for those dates.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.SearchOptions;

final class SearchOptionsObserver implements Observer {

	private final CarDetailsFragment fragment;

	private SearchOptionsObserver(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarDetailsFragment fragment) {
		return new SearchOptionsObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.showAvailability((SearchOptions) o);
	}
}
