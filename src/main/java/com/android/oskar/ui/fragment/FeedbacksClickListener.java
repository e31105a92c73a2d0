/*
 * Click handler that opens the feedback list for the car shown on the details screen, using that
 * fragment's carId.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class FeedbacksClickListener implements View.OnClickListener {

	private final CarDetailsFragment fragment;

	private FeedbacksClickListener(CarDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(CarDetailsFragment fragment) {
		return new FeedbacksClickListener(fragment);
	}

	@Override public void onClick(View v) {
		fragment.showFragment(FeedbacksFragment.newInstance(fragment.carId));
	}
}
