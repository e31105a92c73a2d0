/*
 * Adapts an RxJava success callback for the authenticate-and-start flow. It keeps the activity,
 * progress dialog and context given at creation, and passes them with each emitted value to
 * Record360Activity._lambda$authenticateAndStart$0.
 */
package com.telvedex.sdk;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvedex.sdk.network.UserResponse;

import io.reactivex.functions.Consumer;

final class AuthenticateAndStartConsumer implements Consumer {

    private final Record360Activity activity;
    private final ProgressDialog dialog;
    private final Context context;

    private AuthenticateAndStartConsumer(Record360Activity activity, ProgressDialog dialog, Context context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    public static Consumer create(Record360Activity activity, ProgressDialog dialog, Context context) {
        return new AuthenticateAndStartConsumer(activity, dialog, context);
    }

    /**
     * The emitted value is cast to UserResponse, so a value of any other type fails with
     * ClassCastException before the activity is reached.
     */
    @Override
    public void accept(Object object) throws Exception {
        Record360Activity._lambda$authenticateAndStart$0(activity, dialog, context, (UserResponse) object);
    }
}
