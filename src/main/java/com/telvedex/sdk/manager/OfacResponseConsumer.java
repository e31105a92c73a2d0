/*
 * Hands each OfacResponse delivered to this consumer to processOfacResponse on the NorrilinManager
 * given at creation; the private constructor leaves create as the only way to build one.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.network.OfacResponse;

import io.reactivex.functions.Consumer;

final class OfacResponseConsumer implements Consumer<OfacResponse> {

    private final NorrilinManager manager;

    private OfacResponseConsumer(NorrilinManager manager) {
        this.manager = manager;
    }

    public static Consumer<OfacResponse> create(NorrilinManager manager) {
        return new OfacResponseConsumer(manager);
    }

    @Override
    public void accept(OfacResponse r) {
        manager.processOfacResponse(r);
    }
}
