/*
 * Adapts Android broadcasts to RxJava. Subscribing registers one receiver that forwards each
 * matching Intent to the emitter, and unsubscribe() removes it. Only one receiver is held, so an
 * instance serves one subscriber at a time.
 */
package com.telvedex.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits each broadcast matching a filter, from the system or (local) from LocalBroadcastManager, until unsubscribed.
 */
public class BroadcastObservable implements ObservableOnSubscribe<Intent> {

    private final Context context;
    private final IntentFilter filter;
    private final boolean local;
    /**
     * Non-null exactly while this instance has a receiver registered.
     */
    private BroadcastReceiver receiver;

    public BroadcastObservable(Context context, IntentFilter filter, boolean local) {
        this.context = context;
        this.filter = filter;
        this.local = local;
    }

    @Override
    public void subscribe(ObservableEmitter<Intent> emitter) {
        // Drops any receiver left from an earlier subscription first, so a new subscriber replaces
        // the previous one rather than both receiving.
        unsubscribe();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Disposing the emitter only stops forwarding; the receiver stays registered until
                // unsubscribe() is called.
                if (!emitter.isDisposed()) {
                    emitter.onNext(intent);
                }
            }
        };
        if (local) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unsubscribe() {
        if (receiver == null) {
            return;
        }
        if (local) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
        // Cleared so a repeated call returns early instead of unregistering the same receiver
        // again, which Context.unregisterReceiver rejects.
        receiver = null;
    }
}
