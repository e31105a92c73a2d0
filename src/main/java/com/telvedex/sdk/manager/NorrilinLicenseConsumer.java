/*
 * Forwards each value emitted by a license stream to the manager's onLicenseReturned. The value is
 * cast to Card, so a value of any other type throws ClassCastException.
 */
package com.telvedex.sdk.manager;

import com.norrilin.mobilesdk.Card;

import io.reactivex.functions.Consumer;

final class NorrilinLicenseConsumer implements Consumer {

    private final NorrilinManager manager;

    private NorrilinLicenseConsumer(final NorrilinManager manager) {
        this.manager = manager;
    }

    public static Consumer create(final NorrilinManager manager) {
        return new NorrilinLicenseConsumer(manager);
    }

    @Override
    public void accept(final Object license) {
        manager.onLicenseReturned((Card) license);
    }
}
