/*
 * Adapts the activity's asset-id population logic into an RxJava ObservableOnSubscribe by
 * capturing the activity and one asset id.
 */
package com.telvedex.sdk.ui;

import android.support.v4.util.Pair;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscription source that forwards to the activity's asset id population logic.
 */
final class ReferenceCaptureActivityOnSubscribe implements ObservableOnSubscribe {
    private final ReferenceCaptureActivity activity;
    private final String assetId;

    private ReferenceCaptureActivityOnSubscribe(ReferenceCaptureActivity activity, String assetId) {
        this.activity = activity;
        this.assetId = assetId;
    }

    public static ObservableOnSubscribe create(ReferenceCaptureActivity activity,
            String assetId) {
        return new ReferenceCaptureActivityOnSubscribe(activity, assetId);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // Runs whenever an observer subscribes, so each subscription runs the population logic
        // again with the same captured asset id; the emitter is how that logic delivers values,
        // completion or an error to that subscriber.
        List<Pair<String, String>> value = activity.templateManager.searchAssets(assetId);
        emitter.onNext(value);
        emitter.onComplete();
    }
}
