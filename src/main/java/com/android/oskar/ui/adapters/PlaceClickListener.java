/*
 * Click listener for one place row; it captures the displayed text and place id when the row is
 * bound and, on click, hands both to the owning PlaceSearchAdapter's select listener.
 */
package com.android.oskar.ui.adapters;

import android.view.View;

final class PlaceClickListener implements View.OnClickListener {
	private final PlaceSearchAdapter adapter;
	private final String placeName;
	private final String placeId;

	private PlaceClickListener(PlaceSearchAdapter adapter, String name, String placeId) {
		this.adapter = adapter;
		this.placeName = name;
		this.placeId = placeId;
	}

	public static View.OnClickListener create(PlaceSearchAdapter adapter,
	                                   String placeName,
	                                   String placeId) {
		return new PlaceClickListener(adapter, placeName, placeId);
	}

	@Override
	public void onClick(View view) {
		adapter.callback.onPlaceSelected(placeName, placeId);
	}
}
