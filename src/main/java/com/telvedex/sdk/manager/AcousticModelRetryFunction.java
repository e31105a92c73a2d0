/*
 * Adapts the per-error delay decision to RxJava's retryWhen contract. Each error emitted by the
 * failing acoustic model chain is flat-mapped through AcousticModelRetryDelayFunction, and the
 * resulting timer or error decides whether the chain resubscribes or terminates.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class AcousticModelRetryFunction implements Function<Observable<Throwable>, Observable<?>> {
    private final VoiceRecognitionManager voiceManager;

    private AcousticModelRetryFunction(VoiceRecognitionManager voiceManager) {
        this.voiceManager = voiceManager;
    }

    public static Function<Observable<Throwable>, Observable<?>> create(VoiceRecognitionManager voiceManager) {
        return new AcousticModelRetryFunction(voiceManager);
    }

    @Override
    public Observable<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(AcousticModelRetryDelayFunction.create(voiceManager));
    }
}
