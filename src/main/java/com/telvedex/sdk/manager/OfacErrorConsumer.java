package com.telvedex.sdk.manager;

import com.norrilin.mobilesdk.DriversLicenseCard;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that casts the received throwable and passes it, with the manager and card
 * captured at creation, to the static NorrilinManager.handleOfacComplete. A failure is therefore
 * handled by that same completion method.
 */
final class OfacErrorConsumer implements Consumer {
    private final NorrilinManager manager;
    private final DriversLicenseCard card;

    private OfacErrorConsumer(NorrilinManager manager, DriversLicenseCard card) {
        this.manager = manager;
        this.card = card;
    }

    public static Consumer create(NorrilinManager manager, DriversLicenseCard card) {
        return new OfacErrorConsumer(manager, card);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        NorrilinManager.handleOfacComplete(manager, card, (Throwable) throwable);
    }
}
