package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.Car;

/**
 * Typed observer on a Car value: every emission makes the login fragment call openRegistration
 * with that car, so each new value triggers it again.
 */
final class LoginCarObserver implements Observer<Car> {

    private final LoginFragment fragment;

    private LoginCarObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<Car> create(LoginFragment fragment) {
        return new LoginCarObserver(fragment);
    }

    @Override
    public void onChanged(Car car) {
        fragment.openRegistration(car);
    }
}
