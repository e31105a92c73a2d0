/*
 * Click handler for one car search result row. It holds the adapter and the ShortCar bound to that
 * row, and on click it passes that car to the adapter listener's onCarClick. Instances come only
 * from create.
 */
package com.android.oskar.ui.adapters;

import android.view.View;

import com.android.oskar.data.ShortCar;

final class CarSearchClickListener implements View.OnClickListener {

    private final CarSearchAdapter adapter;
    private final ShortCar car;

    private CarSearchClickListener(CarSearchAdapter adapter, ShortCar car) {
        this.adapter = adapter;
        this.car = car;
    }

    public static View.OnClickListener create(CarSearchAdapter adapter, ShortCar car) {
        return new CarSearchClickListener(adapter, car);
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCarClick(car);
    }
}
