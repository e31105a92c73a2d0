/*
 * Plugs into retryWhen on the dictionary download. Every error from the failing chain is
 * flat-mapped through DictionaryRetryDelayFunction, whose timer makes the download resubscribe and
 * whose error ends it once the attempt limit is passed.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class DictionaryRetryFunction implements Function<Observable<Throwable>, Observable<?>> {
    private final VoiceRecognitionManager voiceManager;

    private DictionaryRetryFunction(VoiceRecognitionManager voiceManager) {
        this.voiceManager = voiceManager;
    }

    public static Function<Observable<Throwable>, Observable<?>> create(VoiceRecognitionManager voiceManager) {
        return new DictionaryRetryFunction(voiceManager);
    }

    @Override
    public Observable<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(DictionaryRetryDelayFunction.create(voiceManager));
    }
}
