package com.telvedex.sdk.manager;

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
        return PdfTemplateSync.mergeResponses((Response) first, (Response) second);
    }
}
