package com.telvedex.sdk.manager;

import io.reactivex.functions.Function;

final class ErrorMapper implements Function {

    private final PdfTemplateSync manager;

    private ErrorMapper(final PdfTemplateSync manager) {
        this.manager = manager;
    }

    public static Function create(final PdfTemplateSync manager) {
        return new ErrorMapper(manager);
    }

    @Override
    public Object apply(final Object error) throws Exception {
        return manager.mapError((Throwable) error);
    }
}
