/*
 * Pass-through map step used after the delayed check in UploadProgressObserver.removeObserver: it
 * stops the owner's broadcast listening only if no observers remain, and returns its input
 * unchanged.
 */
package com.telvedex.sdk.manager;

import io.reactivex.functions.Function;

final class ObserverCountCheck implements Function<Boolean, Boolean>{
    private final UploadProgressObserver owner;

    private ObserverCountCheck(UploadProgressObserver owner) {
        this.owner = owner;
    }

    public static Function<Boolean, Boolean> create(UploadProgressObserver owner){
        return new ObserverCountCheck(owner);
    }

    @Override
    public Boolean apply(Boolean isOk) throws Exception {

        // The count is read after the delay, so an observer added in the meantime keeps listening
        // alive.
        if(owner.observerCount.get()==0)
            owner.stopObserving();

        return isOk;
    }
}
