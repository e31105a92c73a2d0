/*
 * Success callback for the authenticated-start flow. Unlike the authenticate-and-start consumer,
 * it also captures a username and password. On each emitted UserResponse it calls
 * Record360Activity._lambda$authenticatedStart$2 with all five captured values plus that response.
 */
package com.telvedex.sdk;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvedex.sdk.network.UserResponse;

import io.reactivex.functions.Consumer;

final class AuthenticatedStartConsumer implements Consumer {

    private final Record360Activity activity;
    private final String username;
    private final ProgressDialog dialog;
    private final Context context;
    private final String password;

    private AuthenticatedStartConsumer(Record360Activity activity, String username, ProgressDialog dialog, Context context, String password) {
        this.activity = activity;
        this.username = username;
        this.dialog = dialog;
        this.context = context;
        this.password = password;
    }

    public static Consumer create(Record360Activity activity, String username, ProgressDialog dialog, Context context, String password) {
        return new AuthenticatedStartConsumer(activity, username, dialog, context, password);
    }

    /**
     * Username and password are both Strings, so swapping them in create or here would still
     * compile. Keep the order: activity, username, dialog, context, password, then the response.
     */
    @Override
    public void accept(Object object) throws Exception {
        Record360Activity._lambda$authenticatedStart$2(activity, username, dialog, context, password, (UserResponse) object);
    }
}
