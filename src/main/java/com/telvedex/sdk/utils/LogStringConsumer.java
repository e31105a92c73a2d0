/*
 * One shared consumer that logs each received item at info level through Timber. Items are cast to
 * String, so any other type throws a ClassCastException.
 */
package com.telvedex.sdk.utils;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class LogStringConsumer implements Consumer {
        private static final LogStringConsumer INSTANCE = new LogStringConsumer();

        private LogStringConsumer() {
        }

        public static Consumer getInstance() {
            return INSTANCE;
        }

        @Override
        public void accept(Object p1) throws Exception {
            Timber.i((String) p1);
        }
    }
