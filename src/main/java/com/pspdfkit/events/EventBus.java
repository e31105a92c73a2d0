/*
 * Sends all posted events and commands through one serialised PublishProcessor. Subscribers
 * receive only what is posted after they subscribe. The accessor methods layer type filtering,
 * backpressure buffering and main-thread delivery on the same processor. clearSubscriptions
 * completes it, which ends every current stream.
 */
package com.pspdfkit.events;

import com.pspdfkit.events.Events.Event;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/** This EventBus can be used for communication between {@link Fragment}s and Activities. */
public class EventBus {

    /**
     * toSerialized lets post be called from several threads at once without breaking the
     * processor's sequential-signal rule.
     */
    private final FlowableProcessor<Events.Event> eventProcessor =
            PublishProcessor.<Events.Event>create().toSerialized();

    public void post(Event event) {
        (new Object[1])[0] = event.toString();
        // Nothing is replayed, so subscribers that join later miss this event.
        eventProcessor.onNext(event);
    }

    public Flowable<Event> events() {
        return eventProcessor;
    }

    /**
     * The buffer sits before observeOn, so events posted faster than the main thread consumes them
     * are queued rather than dropped.
     */
    public Flowable<Event> eventsMainThread() {
        return eventProcessor.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread());
    }

    public <T extends Event> Flowable<T> eventsWithType(final Class<T> eventType) {
        //noinspection unchecked
        return eventProcessor
                .filter(
                        new Predicate<Event>() {
                            @Override
                            public boolean test(Event event) throws Exception {
                                // isInstance also matches subclasses, so asking for Command
                                // receives every command type.
                                return eventType.isInstance(event);
                            }
                        })
                .cast(eventType)
                .onBackpressureBuffer();
    }

    public <T extends Event> Flowable<T> eventsWithTypeMainThread(
            final Class<T> eventType) {
        //noinspection unchecked
        return eventProcessor
                .filter(
                        new Predicate<Event>() {
                            @Override
                            public boolean test(Event event) {
                                return eventType.isInstance(event);
                            }
                        })
                .cast(eventType)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void clearSubscriptions() {
        // Completion is terminal for the processor: later posts are not delivered, and new
        // subscribers only receive the completion.
        eventProcessor.onComplete();
    }
}
