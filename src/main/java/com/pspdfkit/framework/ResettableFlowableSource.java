/*
 * Hands out flowables from a shared publish processor and swaps in a fresh serialized one once the
 * current processor has completed or failed. Later subscribers therefore receive new events
 * instead of an immediate terminal signal.
 */
package com.pspdfkit.framework;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * A flowable publish source which replaces its underlying processor once that processor has terminated with either
 * completion or an error.
 */
public final class ResettableFlowableSource<T> {
    // NOTE: Any changes to the state of the internal processor have to be synchronized on the instance!
    public FlowableProcessor<T> processor = PublishProcessor.<T>create().toSerialized();

    /**
     * Retrieve a back-pressure buffered flowable of the current processor, creating a new processor first if the
     * current one has terminated.
     *
     * @return The flowable of the current processor.
     */
    public final Flowable<T> asFlowable() {
        Flowable<T> flowable;
        synchronized (this) {
            // The check and the replacement happen under the instance lock, so two callers cannot
            // each create a processor.
            if (processor.hasComplete() || processor.hasThrowable()) {
                processor = PublishProcessor.<T>create().toSerialized();
            }
            // Buffers events for slow subscribers instead of failing for lack of demand.
            flowable = processor.onBackpressureBuffer();
        }

        return flowable;
    }
}
