/*
 * Forwards each Card it receives to processFacialRecognition on the NorrilinManager given at
 * creation; it holds no state besides that reference.
 */
package com.telvedex.sdk.manager;

import com.norrilin.mobilesdk.Card;

import io.reactivex.functions.Consumer;

final class FacialRecognitionConsumer implements Consumer<Card> {

    private final NorrilinManager manager;

    private FacialRecognitionConsumer(NorrilinManager manager) {
        this.manager = manager;
    }

    public static Consumer<Card> create(NorrilinManager manager) {
        return new FacialRecognitionConsumer(manager);
    }

    @Override
    public void accept(Card card) {
        manager.processFacialRecognition(card);
    }
}
