/*
 * Turns swipe-row taps into OwnCarCallback.onSelect: the position is looked up in the adapter's
 * current car list at click time, so it must still be valid for that list.
 */
package com.android.oskar.ui.adapters;

import android.view.View;
import android.widget.AdapterView;

final class OwnCarClickListener implements AdapterView.OnItemClickListener {
    private final OwnCarAdapter adapter;
    private final OwnCarAdapter.OwnCarCallback callback;

    private OwnCarClickListener(OwnCarAdapter adapter, OwnCarAdapter.OwnCarCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public static AdapterView.OnItemClickListener create(OwnCarAdapter adapter, OwnCarAdapter.OwnCarCallback callback) {
        return new OwnCarClickListener(adapter, callback);
    }

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long l) {
		callback.onSelect(adapter.cars.get(position));
	}
}
