/*
 * Bound service that relays the upload SDK's local broadcasts to listeners in the same process.
 * onCreate registers an IntentReceiver for seven actions, and onDestroy unregisters it. Each
 * intent goes to ClientDispatcher.dispatch, which picks the extras for its action and calls the
 * matching UploadListener method on itself. Each of those methods passes the event to every
 * registered listener. Clients bind, reach the instance through LocalBinder.getService, and then
 * add and remove listeners.
 */
package com.android.oskar.util;

import timber.log.Timber;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.telvedex.sdk.model.UploadTransactionProgress;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Record360UploadService extends Service {
    /**
     * One binder serves all bind calls. It hands out the service object directly, so it works only
     * within this process.
     */
    private final LocalBinder binder = new LocalBinder();
    private final ClientDispatcher dispatcher = new ClientDispatcher();
    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    private IntentReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new IntentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.telvedex.sdk.USER_AUTHENTICATE");
        filter.addAction("com.telvedex.sdk.FAILED_TO_AUTHENTICATE");
        filter.addAction("com.telvedex.sdk.ON_TRANSACTION_COMPLETE");
        filter.addAction("com.telvedex.sdk.ON_TRANSACTION_DELETED");
        filter.addAction("com.telvedex.sdk.network.BROADCAST_UPLOAD_PROGRESS");
        filter.addAction("com.telvedex.sdk.ON_TRANSACTION_UPLOADED");
        filter.addAction("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED");
        // LocalBroadcastManager only delivers broadcasts sent through it in this process, and it
        // delivers them on the main thread.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the manager keeps the receiver, and through it the destroyed service,
        // referenced.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private class ClientDispatcher implements UploadListener {
        private Intent lastIntent;
        /**
         * Copy-on-write, so a listener may add or remove listeners from inside a callback without
         * breaking the loop that is calling it. Adding the same listener twice has no effect.
         */
        private final Set<UploadListener> listeners = new CopyOnWriteArraySet<>();

        void dispatch(Intent intent) {
            // Nothing is forwarded for a null intent or action, and an unknown action falls
            // through every branch.
            if (intent == null || intent.getAction() == null) {
                Timber.w("Intent or getAction() is null");
                return;
            }
            lastIntent = intent;
            if (intent.getAction().equals("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED")) {
                String refNumber = intent.getStringExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER");
                String error = intent.getStringExtra("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED_ERROR");
                onUploadFailed(refNumber, error);
            } else if (intent.getAction().equals("com.telvedex.sdk.ON_TRANSACTION_COMPLETE")) {
                String refNumber = intent.getStringExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER");
                onTransactionComplete(refNumber);
            } else if (intent.getAction().equals("com.telvedex.sdk.network.BROADCAST_UPLOAD_PROGRESS")) {
                // A progress broadcast without its parcel is dropped without notifying anyone.
                UploadTransactionProgress progress = intent.getParcelableExtra("com.telvedex.sdk.network.UPLOAD_PROGRESS");
                if (progress != null) {
                    String refNumber = intent.getStringExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER");
                    // Uploaded and total bytes come from the parcel; the reference number is read
                    // only when the parcel is present.
                    onUploadProgress(refNumber, progress.getUploadedBytes(), progress.getTotalBytes());
                }
            } else if (intent.getAction().equals("com.telvedex.sdk.ON_TRANSACTION_UPLOADED")) {
                String refNumber = intent.getStringExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER");
                onTransactionUploaded(refNumber);
            } else if (intent.getAction().equals("com.telvedex.sdk.ON_TRANSACTION_DELETED")) {
                String refNumber = intent.getStringExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER");
                onTransactionDeleted(refNumber);
            } else if (intent.getAction().equals("com.telvedex.sdk.FAILED_TO_AUTHENTICATE")) {
                // A missing flag reads as false; missing string extras are passed on as null.
                boolean isCredentialsValid = intent.getBooleanExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", false);
                String error = intent.getStringExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR");
                onAuthenticationFailed(isCredentialsValid, error);
            } else if (intent.getAction().equals("com.telvedex.sdk.USER_AUTHENTICATE")) {
                String userName = intent.getStringExtra("com.telvedex.sdk.USER_AUTHENTICATE_USERNAME");
                String userId = intent.getStringExtra("com.telvedex.sdk.USER_AUTHENTICATE_USER_ID");
                String token = intent.getStringExtra("com.telvedex.sdk.USER_AUTHENTICATE_TOKEN");
                onUserAuthenticated(userName, userId, token);
            }
        }

        /**
         * Each callback below fans one event out to every current listener, in the order the
         * listeners were added.
         */
        @Override
        public void onUploadFailed(String refNumber, String errorMessage) {
            for (UploadListener client : listeners) {
                client.onUploadFailed(refNumber, errorMessage);
            }
        }

        @Override
        public void onTransactionComplete(String refNumber) {
            for (UploadListener client : listeners) {
                client.onTransactionComplete(refNumber);
            }
        }

        @Override
        public void onUploadProgress(String refNumber, long uploadedBytes, long totalBytes) {
            for (UploadListener client : listeners) {
                client.onUploadProgress(refNumber, uploadedBytes, totalBytes);
            }
        }

        @Override
        public void onTransactionUploaded(String refNumber) {
            for (UploadListener client : listeners) {
                client.onTransactionUploaded(refNumber);
            }
        }

        @Override
        public void onTransactionDeleted(String refNumber) {
            for (UploadListener client : listeners) {
                client.onTransactionDeleted(refNumber);
            }
        }

        @Override
        public void onAuthenticationFailed(boolean isCredentialsValid, String errorMessage) {
            for (UploadListener client : listeners) {
                client.onAuthenticationFailed(isCredentialsValid, errorMessage);
            }
        }

        @Override
        public void onUserAuthenticated(String userName, String userId, String token) {
            for (UploadListener client : listeners) {
                client.onUserAuthenticated(userName, userId, token);
            }
        }
    }

    /**
     * Forwards the received upload SDK broadcasts to the dispatcher.
     */
    private class IntentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatcher.dispatch(intent);
        }
    }




    /** Clients that bind the service register here for the SDK's upload events. */
    public void addListener(UploadListener listener) {
        // The set holds a strong reference until removeListener is called with the same listener.
        dispatcher.listeners.add(listener);
    }

    public void removeListener(UploadListener listener) {
        dispatcher.listeners.remove(listener);
    }

    public class LocalBinder extends Binder {
        /**
         * Returns the running service so that a bound client can call addListener and
         * removeListener.
         */
        public Record360UploadService getService() {
            return Record360UploadService.this;
        }
    }
}
