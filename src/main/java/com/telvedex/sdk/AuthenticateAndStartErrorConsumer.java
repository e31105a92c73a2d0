/*
 * Error-side partner of the authenticate-and-start consumer. It keeps the activity and progress
 * dialog and hands each emitted Throwable to Record360Activity._lambda$authenticateAndStart$1.
 */
package com.telvedex.sdk;

import android.app.ProgressDialog;

import io.reactivex.functions.Consumer;

final class AuthenticateAndStartErrorConsumer implements Consumer {

    private final Record360Activity activity;
    private final ProgressDialog dialog;

    private AuthenticateAndStartErrorConsumer(Record360Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static Consumer create(Record360Activity activity, ProgressDialog dialog) {
        return new AuthenticateAndStartErrorConsumer(activity, dialog);
    }

    /**
     * Unlike the success consumer, no context is captured, so the activity method gets only the
     * activity, the dialog and the error.
     */
    @Override
    public void accept(Object object) throws Exception {
        Record360Activity._lambda$authenticateAndStart$1(activity, dialog, (Throwable) object);
    }
}
