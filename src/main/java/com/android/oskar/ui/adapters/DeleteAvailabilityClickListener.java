/*
 * Click handler for an availability row's delete button. It keeps the position given at bind time,
 * and on click it takes the availability at that index from the adapter's list and passes it to
 * onAvailabilityClick.
 */
package com.android.oskar.ui.adapters;

import android.view.View;

final class DeleteAvailabilityClickListener implements View.OnClickListener {

    private final AvailabilityAdapter adapter;
    private final int position;

    private DeleteAvailabilityClickListener(AvailabilityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AvailabilityAdapter adapter, int position) {
        return new DeleteAvailabilityClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        // The index is looked up when the click happens, not when the row is bound.
        adapter.listener.onAvailabilityClick(adapter.availabilities.get(position));
    }
}
