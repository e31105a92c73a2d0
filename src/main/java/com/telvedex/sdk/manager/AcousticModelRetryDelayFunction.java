/*
 * Decides, for each error that reaches an acoustic model download, whether to wait and retry or to
 * give up. The attempt counter lives on VoiceRecognitionManager and is also incremented by the
 * dictionary chain; a 200 or 304 response resets it to zero.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import com.telvedex.sdk.utils.BackoffCalculator;

final class AcousticModelRetryDelayFunction implements Function<Throwable, Observable<?>> {
    private final VoiceRecognitionManager voiceManager;

    private AcousticModelRetryDelayFunction(VoiceRecognitionManager voiceManager) {
        this.voiceManager = voiceManager;
    }

    public static Function<Throwable, Observable<?>> create(VoiceRecognitionManager voiceManager) {
        return new AcousticModelRetryDelayFunction(voiceManager);
    }

    @Override
    public Observable<?> apply(Throwable t) throws Exception {
        // wait with a growing delay before retrying, give up after 10 attempts
        voiceManager.retryCount++;
        // Attempts 1 to 10 get a timer whose single emission makes retryWhen resubscribe; on the
        // 11th error the original throwable ends the chain and reaches doOnError.
        if(voiceManager.retryCount <= 10) {
            long delay = BackoffCalculator.calculateBackoff(voiceManager.retryCount);
            return Observable.timer(delay, TimeUnit.SECONDS);
        }
        else {
            return Observable.error(t);
        }
    }
}
