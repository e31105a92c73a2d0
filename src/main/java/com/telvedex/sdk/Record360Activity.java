/*
 * The host uses this class as an object. Each start method first injects dependencies, stores the
 * host listener and registers one local broadcast receiver. It then runs a sign-in request on an
 * I/O thread and handles the result on the main thread behind a modal spinner. On success the data
 * store switches to the returned user, the sign-in is broadcast and the reference capture screen
 * opens. On failure the error becomes a message that is broadcast and shown in an alert. All
 * events, sign-in results among them, reach the host listener through SdkEventReceiver, and stop
 * unhooks both the receiver and the transaction listener.
 */
package com.telvedex.sdk;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.network.UserRequest;
import com.telvedex.sdk.network.UserResponse;
import com.telvedex.sdk.ui.ReferenceCaptureActivity;
import com.telvedex.sdk.utils.FontLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The host's entry into the SDK: signs a user in (by name and password, or with a user id and token the host already
 * holds), opens the SDK's reference capture screen and hands the SDK's broadcasts back to the host's Record360Interface.
 */
public class Record360Activity extends AppCompatActivity {

    /**
     * The first seven constants are broadcast actions, and prepare registers the receiver for all
     * of them.
     */
    public static final String USER_AUTHENTICATE = "com.telvedex.sdk.USER_AUTHENTICATE";
    public static final String FAILED_TO_AUTHENTICATE = "com.telvedex.sdk.FAILED_TO_AUTHENTICATE";
    public static final String ON_TRANSACTION_COMPLETE = "com.telvedex.sdk.ON_TRANSACTION_COMPLETE";
    public static final String ON_TRANSACTION_DELETED = "com.telvedex.sdk.ON_TRANSACTION_DELETED";
    public static final String BROADCAST_UPLOAD_PROGRESS = "com.telvedex.sdk.network.BROADCAST_UPLOAD_PROGRESS";
    public static final String ON_TRANSACTION_UPLOADED = "com.telvedex.sdk.ON_TRANSACTION_UPLOADED";
    public static final String ON_TRANSACTION_UPLOAD_FAILED = "com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED";
    /**
     * An extra key, not an action: SdkEventReceiver reads the transaction's reference number from
     * it for every event.
     */
    public static final String TRANSACTION_REFERENCE_NUMBER = "com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER";

    /**
     * The receiver calls the sign-in and transaction callbacks; the two field-data methods are not
     * called here. The same listener is also handed to the transaction manager.
     */
    public interface Record360Interface {
        void onUserAuthenticated(String username, String userId, String token);

        void onFailedToAuthenticate(boolean credentialsAreValid, String error);

        Map<String, String> onReferenceNumberEnteredWithFieldData(String referenceNumber, Map<String, String> map);

        Map<String, String> onContractFieldData(Map<String, String> map);

        void onTransactionComplete(String referenceNumber);

        void onTransactionCancelled(String referenceNumber);

        void onTransactionUploadProgress(String referenceNumber, long complete, long total);

        void onTransactionUploaded(String referenceNumber);

        void onTransactionUploadFailed(String referenceNumber, String error);
    }

    /**
     * These stay null until prepare injects them from the shared component, so they can be used
     * only after a start method has run.
     */
    @Inject RealmManager realmManager;
    @Inject TransactionManager transactionManager;
    @Inject Record360Api record360Api;

    private Record360Interface listener;
    private BroadcastReceiver receiver;

    /** Signs in with a user name and password, then opens the SDK. */
    public void authenticateAndStart(Context context, String username, String password, Record360Interface listener) {
        prepare(context, listener);
        ProgressDialog dialog = showProgress(context);
        // prepare runs first so the listener and receiver are in place before any result
        // broadcast. The request runs on an I/O thread, and its handlers run on the main thread,
        // where the dialog is dismissed and the next screen is started.
        record360Api.login(new UserRequest(username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuthenticateAndStartConsumer.create(this, dialog, context),
                        AuthenticateAndStartErrorConsumer.create(this, dialog));
    }

    /** Opens the SDK for a user whose id and token the host already holds. */
    public void authenticatedStart(Context context, String userId, String authToken, String username, Record360Interface listener) {
        prepare(context, listener);
        ProgressDialog dialog = showProgress(context);
        // The token the host already holds is passed to the request with a "Token " prefix,
        // together with the user id.
        record360Api.getUser("Token " + authToken, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuthenticatedStartConsumer.create(this, username, dialog, context, authToken),
                        AuthenticatedStartErrorConsumer.create(this, dialog));
    }

    /** Stops handing the SDK's events to the host. */
    public void stop(Context context) {
        // Each step checks for null, so calling stop twice or before any start only clears the
        // listener.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
        // transactionManager is still null when stop runs before any start has injected it.
        if (transactionManager != null) {
            transactionManager.setTransactionListener(null);
        }
        listener = null;
    }

    private void prepare(Context context, Record360Interface listener) {
        // realmManager stands in for all three injected fields, so injection happens once, on the
        // first start.
        if (realmManager == null) {
            ComponentHolder.getComponent().inject(this);
        }
        this.listener = listener;
        transactionManager.setTransactionListener(listener);
        // The receiver is registered only once per instance. Later starts only swap the listener,
        // which the receiver reads at each broadcast.
        if (receiver == null) {
            receiver = new SdkEventReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(USER_AUTHENTICATE);
            filter.addAction(FAILED_TO_AUTHENTICATE);
            filter.addAction(ON_TRANSACTION_COMPLETE);
            filter.addAction(ON_TRANSACTION_DELETED);
            filter.addAction(BROADCAST_UPLOAD_PROGRESS);
            filter.addAction(ON_TRANSACTION_UPLOADED);
            filter.addAction(ON_TRANSACTION_UPLOAD_FAILED);
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    private ProgressDialog showProgress(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(context.getString(R.string.signing_in));
        dialog.setMessage(context.getString(R.string.please_wait));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled, so it stays until a result handler dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private void start(Context context, User user) {
        // The data store is switched before broadcasting and opening the capture screen, so both
        // happen for the new user.
        realmManager.switchUser(user);
        // This broadcast comes back through SdkEventReceiver as onUserAuthenticated.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(USER_AUTHENTICATE)
                .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_USERNAME", user.getUsername())
                .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_USER_ID", user.getServerId())
                .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_TOKEN", user.getHttpAuthToken()));
        context.startActivity(new Intent(context, ReferenceCaptureActivity.class));
    }

    private void showLoginError(Throwable throwable) {
        // valid stays true for every failure except a 401, so the host can tell wrong credentials
        // from server or network trouble. For example, a 500 gives the server error text with
        // valid true.
        boolean valid = true;
        String msg;
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                msg = getString(R.string.login_invalid_error_text);
                valid = false;
            } else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                msg = getString(R.string.internal_server_err_text);
            } else {
                msg = getString(R.string.generic_err_text);
            }
        } else if (throwable instanceof IOException) {
            msg = getString(R.string.network_err_text);
        } else {
            msg = getString(R.string.generic_err_text);
        }
        // The failure is broadcast before the finishing check, so the host hears it even when no
        // alert can be shown.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(FAILED_TO_AUTHENTICATE)
                .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", valid)
                .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR", msg));
        if (isFinishing()) {
            return;
        }
        // The alert uses this activity as its context, and its title, message and button text all
        // go through FontLoader.spannableOf.
        new AlertDialog.Builder(this)
                .setTitle(FontLoader.spannableOf(getString(R.string.login_error_title)))
                .setMessage(FontLoader.spannableOf(msg))
                .setPositiveButton(FontLoader.spannableOf(getString(R.string.ok)), LoginErrorClickListener.getInstance())
                .show();
    }

    static void _lambda$authenticateAndStart$0(Record360Activity activity, ProgressDialog dialog, Context context, UserResponse response) {
        // The spinner is dismissed before start opens the next screen.
        dialog.dismiss();
        activity.start(context, response.toUser());
    }

    static void _lambda$authenticateAndStart$1(Record360Activity activity, ProgressDialog dialog, Throwable throwable) {
        // The failure is logged, then handled like any other sign-in failure.
        Timber.d(throwable, "Sign in failed");
        dialog.dismiss();
        activity.showLoginError(throwable);
    }

    static void _lambda$authenticatedStart$2(Record360Activity activity, String username, ProgressDialog dialog, Context context, String password, UserResponse response) {
        dialog.dismiss();
        User user = response.toUser();
        // A token or user name missing from the response is filled in from the arguments, so the
        // sign-in broadcast carries both.
        if (user.getToken() == null) {
            user.setToken(password);
        }
        if (user.getUsername() == null) {
            user.setUsername(username);
        }
        activity.start(context, user);
    }

    static void _lambda$authenticatedStart$3(Record360Activity activity, ProgressDialog dialog, Throwable throwable) {
        Timber.d(throwable, "Authenticated start failed");
        dialog.dismiss();
        activity.showLoginError(throwable);
    }

    static void _lambda$showLoginError$4(DialogInterface dialog, int which) {
        // The OK button only closes the alert.
        dialog.cancel();
    }

    /** Hands the SDK's local broadcasts to the host's listener. */
    private class SdkEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // listener is read at each broadcast, so after stop any events that still arrive are
            // dropped.
            Record360Interface target = listener;
            String action = intent.getAction();
            if (target == null || action == null) {
                return;
            }
            // The reference number is read for every action; the sign-in broadcasts put none, and
            // it goes unused for them.
            String reference = intent.getStringExtra(TRANSACTION_REFERENCE_NUMBER);
            switch (action) {
                case USER_AUTHENTICATE:
                    // The user name, id and token come from the extras that start puts on the
                    // broadcast.
                    target.onUserAuthenticated(intent.getStringExtra("com.telvedex.sdk.USER_AUTHENTICATE_USERNAME"),
                            intent.getStringExtra("com.telvedex.sdk.USER_AUTHENTICATE_USER_ID"),
                            intent.getStringExtra("com.telvedex.sdk.USER_AUTHENTICATE_TOKEN"));
                    break;
                case FAILED_TO_AUTHENTICATE:
                    target.onFailedToAuthenticate(intent.getBooleanExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", false),
                            intent.getStringExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR"));
                    break;
                case ON_TRANSACTION_COMPLETE:
                    target.onTransactionComplete(reference);
                    break;
                case ON_TRANSACTION_DELETED:
                    // A deleted transaction is reported to the host as a cancellation.
                    target.onTransactionCancelled(reference);
                    break;
                case BROADCAST_UPLOAD_PROGRESS:
                    UploadTransactionProgress progress = intent.getParcelableExtra("com.telvedex.sdk.network.UPLOAD_PROGRESS");
                    // A progress broadcast without its progress parcel is ignored.
                    if (progress != null) {
                        target.onTransactionUploadProgress(reference, progress.getUploadedBytes(), progress.getTotalBytes());
                    }
                    break;
                case ON_TRANSACTION_UPLOADED:
                    target.onTransactionUploaded(reference);
                    break;
                case ON_TRANSACTION_UPLOAD_FAILED:
                    target.onTransactionUploadFailed(reference, intent.getStringExtra("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED_ERROR"));
                    break;
                // Any other action is ignored.
                default:
                    break;
            }
        }
    }
}
