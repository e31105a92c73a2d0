/*
 * Accepts an error value, casts it to Throwable and reads its message without using it.
 */
package com.pspdfkit.framework;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).getMessage();
    }
}
