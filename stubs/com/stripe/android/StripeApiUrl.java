/*
 * Stands in for the fixed address of Stripe's API in the served stripe-android 8.7.0: its StripeApiHandler asks
 * https://api.stripe.com for card tokens and sends telemetry to m.stripe.com and q.stripe.com, with no setting to
 * change either. With the setting "oskar.stripe.url" (the API's root, e.g. http://127.0.0.1:8484/) a Stripe
 * client's tokens are made by the served classes against that root and no telemetry is sent; without the
 * setting the client is left as it is.
 */
package com.stripe.android;

import android.content.Context;
import android.os.AsyncTask;

import com.stripe.android.exception.StripeException;
import com.stripe.android.model.Token;

public final class StripeApiUrl {

    private StripeApiUrl() {
    }

    /** Points the client's token requests at the root the setting names (no setting: the client is unchanged). */
    public static Stripe point(Stripe stripe, Context context) {
        final String root = System.getProperty("oskar.stripe.url");
        if (root == null) return stripe;
        final StripeApiHandler api = new StripeApiHandler() {
            @Override
            String getTokensUrl() {
                return root + "v1/tokens";
            }
        };
        final StripeApiHandler.LoggingResponseListener noTelemetry = new StripeApiHandler.LoggingResponseListener() {
            @Override
            public boolean shouldLogTest() {
                return false;
            }

            @Override
            public void onLoggingResponse(StripeResponse response) {
            }

            @Override
            public void onStripeException(StripeException e) {
            }
        };
        final Context app = context.getApplicationContext();
        stripe.mTokenCreator = (params, key, account, type, executor, callback) -> {
            AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
                @Override
                protected Object doInBackground(Void... none) {
                    try {
                        return api.createToken(app, params, RequestOptions.builder(key, account, RequestOptions.TYPE_QUERY).build(), type, noTelemetry);
                    } catch (StripeException e) {
                        return e;
                    }
                }

                @Override
                protected void onPostExecute(Object result) {
                    if (result instanceof Token) callback.onSuccess((Token) result);
                    else if (result instanceof Exception) callback.onError((Exception) result);
                    else callback.onError(new IllegalStateException("The token service answered no token"));
                }
            };
            if (executor != null) task.executeOnExecutor(executor);
            else task.execute();
        };
        return stripe;
    }
}
