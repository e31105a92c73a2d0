/*
 * Observer that passes each current user to the details fragment, which sets its login flag from
 * whether an access token is present.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class CarDetailsUserObserver implements Observer {

	private final CarDetailsFragment fragment;

	private CarDetailsUserObserver(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static Observer create(CarDetailsFragment fragment) {
		return new CarDetailsUserObserver(fragment);
	}

	@Override public void onChanged(Object o) {
		fragment.updateLoginState((CurrentUser) o);
	}
}
