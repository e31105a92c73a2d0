package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.Car;

final class CarObserver2 implements Observer<Car> {

    private final LoginFragment fragment;

    private CarObserver2(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<Car> create(LoginFragment fragment) {
        return new CarObserver2(fragment);
    }

    @Override
    public void onChanged(Car car) {
        fragment.openRegistration(car);
    }
}
