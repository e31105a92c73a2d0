/*
 * Click handler for a location row's address text. It keeps the bound position, and on click it
 * takes the location at that index from the adapter's list and passes it to onLocationClick.
 */
package com.android.oskar.ui.adapters;

import android.view.View;

final class LocationClickListener implements View.OnClickListener {

    private final LocationAdapter adapter;
    private final int position;

    private LocationClickListener(LocationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(LocationAdapter adapter, int position) {
        return new LocationClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onLocationClick(adapter.locations.get(position));
    }
}
