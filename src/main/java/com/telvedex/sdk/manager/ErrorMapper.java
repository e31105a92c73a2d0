/*
 * Maps each download failure to either a delayed retry signal or a final error, based on counters
 * kept on the shared PdfTemplateSync. The retry count, the pending-notice flag, the listener and
 * the template ids all live on that object, so every ErrorMapper created for it sees the same
 * state.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.utils.BackoffCalculator;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;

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
        // The count goes up before any check, so the first failure sees 1 and the pending notice
        // fires on the second.
        manager.retryCount++;
        // after the second failure, report the pending templates as not downloaded
        if (manager.retryCount == 2 && manager.notifyPending) {
            manager.notifyPending = false;
            if (manager.listener != null) {
                for (String tempId : manager.templateIds) {
                    manager.listener.onPdfDownloaded(tempId, false);
                }
            }
        }
        // Failures 1 to 10 get a timer of calculateBackoff(count) seconds; the eleventh gets the
        // original throwable back as an error.
        return manager.retryCount <= 10
                ? Observable.timer(BackoffCalculator.calculateBackoff(manager.retryCount), TimeUnit.SECONDS)
                : Observable.<Long>error((Throwable) error);
    }
}
