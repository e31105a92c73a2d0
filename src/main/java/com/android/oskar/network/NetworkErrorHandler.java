/*
 * Turns a failed network call into one of the app's own exception types, so every path through
 * onError ends in a throw and none returns. HTTP failures are sorted by status code and by the
 * JSON error body, which the injected Gson decodes into a ResponseWrapper. Socket-level failures
 * become ConnectionException, and anything else is wrapped unchanged in a RuntimeException. The
 * original throwable is logged first in each case.
 */
package com.android.oskar.network;

import timber.log.Timber;

import com.android.oskar.error.ConnectionException;
import com.android.oskar.error.RegistrationException;
import com.android.oskar.error.ServerException;
import com.android.oskar.error.UnauthorizedException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import retrofit2.HttpException;

public class NetworkErrorHandler {

    /**
     * Gson injected through the constructor; used only to decode HTTP error bodies.
     */
    private final Gson gson;

    @Inject
    NetworkErrorHandler(Gson gson) {
        this.gson = gson;
    }

    void onError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            ResponseWrapper<Object> responseWrapper = null;
            // A 401 is checked before the body is read, so an unauthorised reply never reaches the
            // error-body parser.
            if (httpException.response() != null && httpException.response().code() == 401) {
                throw new UnauthorizedException();
            }
            if (httpException.response() != null && httpException.response().errorBody() != null) {
                try {
                    // A response body stream can be read only once, so this is the single read of
                    // the error text.
                    String errorString = httpException.response().errorBody().string();
                    Type type = new TypeToken<ResponseWrapper<Object>>() {
                    }.getType();
                    responseWrapper = gson.fromJson(errorString, type);
                } catch (Exception e) {
                    // A malformed or unreadable body is logged and swallowed, leaving
                    // responseWrapper null so the generic ServerException below is used.
                    Timber.e(e, "Failed to parse error body");
                }
            }
            if (responseWrapper == null) {
                // Without a decoded body, the error key falls back to 0 and the message to the
                // HttpException's own text.
                throw new ServerException(httpException.code(), httpException.getMessage(), 0);
            } else if (responseWrapper.registrationStep == 0) {
                throw new ServerException(httpException.code(), responseWrapper.message, responseWrapper.errorKey);
            } else {
                throw new RegistrationException(responseWrapper.registrationStep, responseWrapper.message);
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {
            throw new ConnectionException();
        } else if (throwable instanceof SocketException) {
            throw new ConnectionException();
        } else {
            throw new RuntimeException(throwable);
        }
    }
}
