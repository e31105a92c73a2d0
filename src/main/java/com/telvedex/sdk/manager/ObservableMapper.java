/*
 * Turns a stream of errors into a stream of backoff delays or a final error. Each error is
 * flat-mapped through a new ErrorMapper bound to the same PdfTemplateSync, whose shared counters
 * decide the outcome.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ObservableMapper implements Function {

    private final PdfTemplateSync manager;

    private ObservableMapper(final PdfTemplateSync manager) {
        this.manager = manager;
    }

    public static Function create(final PdfTemplateSync manager) {
        return new ObservableMapper(manager);
    }

    @Override
    public Object apply(final Object observable) throws Exception {
        return ((Observable<Throwable>) observable).flatMap(ErrorMapper.create(manager));
    }
}
