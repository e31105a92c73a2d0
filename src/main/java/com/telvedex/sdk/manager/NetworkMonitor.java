/*
 * Turns system connectivity broadcasts into a stream of NetworkStatus values, combining the active
 * network type with the upload mode from settings. The constructor starts observing at once:
 * broadcast intents are subscribed on the io scheduler and delivered on the main thread, and each
 * one calls onConnectivityChanged. That method resolves the status, starts UploadService when the
 * result is CONNECTED, and pushes the status into a PublishSubject that callers join through
 * subscribe2. observerCount tracks subscribe2 and unsubscribe calls. When the count drops to zero,
 * a delayed StopObservingFunction tears down the receiver and subscription, and the next
 * subscribe2 builds them again.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvedex.sdk.network.BroadcastObservable;
import com.telvedex.sdk.network.UploadService;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkMonitor {

    public enum NetworkStatus {
        CONNECTED,
        OFFLINE_MODE,
        NO_CONNECTION
    }
    private final Context context;
    private PublishSubject<NetworkStatus> statusSubject;
    private Observable<Intent> connectivityEvents;
    private BroadcastObservable connectivityReceiver;
    private Disposable subscription;
    private SettingsReader settingsManager;
    /**
     * Package access lets StopObservingFunction re-read the count. It is atomic because callers
     * change it on their own threads while the delayed check reads it on the main thread.
     */
    AtomicInteger observerCount;

    public NetworkMonitor(Context context, SettingsReader settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
        observerCount = new AtomicInteger(0);
        startObserving();
    }

    // Internal Methods
    private void startObserving() {
        // The subject is created only once and survives stopObserving, so observers already
        // attached keep receiving statuses after a restart.
        if (statusSubject == null) {
            statusSubject = PublishSubject.create();
        }
        connectivityEvents = createConnectivityObservable();
        subscription = subscribeToConnectivity();
        Timber.i("Started observing network");
    }

    /**
     * The intent's content is ignored; every broadcast just triggers a fresh status check through
     * onConnectivityChanged.
     */
    private DisposableObserver subscribeToConnectivity() {
        return connectivityEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Intent>() {
                    @Override
                    public void onNext(Intent connectivity) {
                        handleIntent(connectivity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, e.getMessage());
                        // An error ends this observer, so a new subscription to the same
                        // connectivity observable is made to keep monitoring.
                        resubscribe();
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Completed network observable");
                    }

                    public void handleIntent(Intent intent) {
                        onConnectivityChanged();
                    }
                });
    }

    private void resubscribe() {
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = subscribeToConnectivity();
    }

    /**
     * Maps the active network to 1 for mobile, 2 for Wi-Fi and 0 for no active network or any
     * other type; resolveStatus depends on exactly these codes.
     */
    private int getNetworkType() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetInfo) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 1;
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * The mode is compared with equals, so it must not be null. Examples: offline mode on any
     * network gives OFFLINE_MODE; Wi-Fi-only mode on mobile (1) gives NO_CONNECTION and on Wi-Fi
     * (2) gives CONNECTED.
     */
    private NetworkStatus resolveStatus(int networkAvailability, String mode) {
        switch (networkAvailability) {
            case 1:
            case 2:
                NetworkStatus status;

                if (mode.equals("UPLOAD_MODE_OFFLINE")) {
                    status = NetworkStatus.OFFLINE_MODE;
                } else if (mode.equals("UPLOAD_MODE_WIFI_ONLY") && networkAvailability != 2) {
                    status = NetworkStatus.NO_CONNECTION;
                } else {
                    status = NetworkStatus.CONNECTED;
                }

                return status;
            // NO_CONNECTIVITY == 0
            case 0:
                return NetworkStatus.NO_CONNECTION;
            // getNetworkType only returns 0, 1 or 2, so this branch only logs and falls back if
            // those codes change.
            default:
                Timber.e(new Error("Invalid NetworkUtilityStatus"), "Was an error getting proper status");
                return NetworkStatus.NO_CONNECTION;
        }
    }


    // Observable Methods
    public void subscribe2(io.reactivex.Observer<NetworkStatus> subscriber) {
        // The subscription is null only after stopObserving, so this restarts monitoring for the
        // first observer after a shutdown. The subject does not replay, so the new observer sees
        // only the next status change.
        if (subscription == null) {
            startObserving();
        }
        statusSubject.subscribe(subscriber);
        observerCount.incrementAndGet();
    }

    public void unsubscribe(Observer<NetworkStatus> subscriber) {
        // complete sends an OnComplete message to the observer
        subscriber.onComplete();
        // When the count reaches zero, the stop is delayed one second and then re-checked by
        // StopObservingFunction, so an observer that subscribes within that second keeps the
        // receiver running.
        observerCount.decrementAndGet();

        if (observerCount.get() == 0) {
            Observable.just(true)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(StopObservingFunction.create(this))
                    .subscribe();
        }
    }

    private Observable<Intent> createConnectivityObservable() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is reused while it exists; stopObserving clears it, so a restart registers
        // a new one.
        if (connectivityReceiver == null) {
            connectivityReceiver = new BroadcastObservable(context, filter, false);
        }
        return Observable.create(connectivityReceiver);
    }

    public NetworkStatus onConnectivityChanged() {
        String mode = settingsManager.getUploadMode();
        NetworkStatus status = resolveStatus(getNetworkType(), mode);
        // The upload service is started on every broadcast that resolves to CONNECTED, including
        // repeated ones while the status stays unchanged.
        if (status == NetworkStatus.CONNECTED) {
            Intent intent = new Intent(context, UploadService.class);
            intent.setAction("com.telvedex.sdk.network.ACTION_UPLOAD");
            context.startService(intent);
        }
        if (statusSubject != null) {
            statusSubject.onNext(status);
        } else {
            Timber.i("publish subject was null");
        }
        Timber.i("Network status change to " + status.toString());
        return status;
    }

    /**
     * Package access so StopObservingFunction can call it. Clearing subscription makes the next
     * subscribe2 restart observing, and the subject is left open so its observers stay attached.
     */
    final void stopObserving() {
        Timber.i("Stopped observing network");
        if (connectivityReceiver != null) {
            connectivityReceiver.unsubscribe();
            connectivityReceiver = null;
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }
}
