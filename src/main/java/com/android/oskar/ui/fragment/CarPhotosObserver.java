/*
 * Observer that sends each emitted photo list to the details fragment, which passes it to the
 * photo pager adapter.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import java.util.List;

final class CarPhotosObserver implements Observer {

	private final CarDetailsFragment fragment;

	private CarPhotosObserver(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarDetailsFragment fragment) {
		return new CarPhotosObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.showPhotos((List) o);
	}
}
