/*
 * Keeps the device's latest known location, fed by a high-accuracy RxLocation update stream.
 * startLocationUpdates subscribes only when fine-location permission is already granted. Each
 * update goes to LocationUpdateConsumer, which writes lastLocation, and getLocation reads that
 * field. Stream errors end updates quietly, and dispose cancels the subscriptions.
 */
package com.telvedex.sdk.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class LocationProvider {

    /**
     * Package-private so that LocationUpdateConsumer can write it; it is null until the first
     * non-null update arrives.
     */
    Location lastLocation;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Requests an update every 60000 ms (one minute) and accepts them as often as every 10000 ms
     * (ten seconds).
     */
    private final LocationRequest locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(60000L)
            .setFastestInterval(10000L);

    public void startLocationUpdates(Activity activity) {

        // Without permission it falls to the empty default, does nothing and does not ask for
        // permission. Each granted call adds another subscription.
        switch (android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {

            case PackageManager.PERMISSION_GRANTED:
                disposables.add(new com.patloew.rxlocation.RxLocation(activity)
                        .location()
                        .updates(locationRequest)
                        .observeOn(Schedulers.io())
                        .onErrorResumeNext(EmptyObservableOnError.getInstance())
                        .subscribe(LocationUpdateConsumer.create(this)));

                break;

            default:
        }

    }

    public Location getLocation() {

        if (lastLocation != null) {

            Timber.i("Returned location (" + lastLocation.getLatitude() + ", " + lastLocation.getLongitude() + ")");

        } else {

            Timber.i("Location is null");

        }

        return lastLocation;

    }

    public void dispose() {
        // clear disposes every subscription but leaves the container usable for a later
        // startLocationUpdates, and it keeps lastLocation.
        disposables.clear();
    }

}
