/*
 * Combines a PDF file response and a PDF JSON response into one Pair, accepting them only when
 * both carry code 200 or 304.
 */
package com.telvedex.sdk.manager;

import android.support.v4.util.Pair;

import io.reactivex.functions.BiFunction;

import okhttp3.Response;

final class ResponseMerger implements BiFunction {

    private static final ResponseMerger instance = new ResponseMerger();

    private ResponseMerger() {
    }

    public static BiFunction getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object first, final Object second) throws Exception {
        Response pdfFileResponse = (Response) first;
        Response pdfJsonResponse = (Response) second;
        // && binds tighter than ||, so this throws if either response has another code. For
        // example, pdf 200 and json 404 throws "Invalid response code: json=404, pdf=200".
        if (pdfFileResponse.code() != 200 && pdfFileResponse.code() != 304
                || pdfJsonResponse.code() != 200 && pdfJsonResponse.code() != 304) {
            throw new Exception(String.format("Invalid response code: json=%s, pdf=%s",
                    pdfJsonResponse.code(), pdfFileResponse.code()));
        }
        // The pair keeps the file response first and the JSON response second.
        return new Pair<Response, Response>(pdfFileResponse, pdfJsonResponse);
    }
}
