/*
 * Function that takes the String emitted upstream and calls TripRepository.getBookingPriceRemote
 * with it, plus the id and two flags captured at creation. It returns that method's result
 * unchanged.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda28 implements Function {
    private final TripRepository arg$1;
    private final long arg$2;
    private final boolean arg$3;
    private final boolean arg$4;

    private TripRepositoryLambda28(TripRepository tripRepository, long id, boolean firstFlag, boolean secondFlag) {
        this.arg$1 = tripRepository;
        this.arg$2 = id;
        this.arg$3 = firstFlag;
        this.arg$4 = secondFlag;
    }

    public static Function lambdaFactory$(TripRepository tripRepository, long id, boolean firstFlag, boolean secondFlag) {
        return new TripRepositoryLambda28(tripRepository, id, firstFlag, secondFlag);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The flags keep the order they had in lambdaFactory$, with firstFlag passed before
        // secondFlag, so swapping them at the call site changes the query.
        return this.arg$1.getBookingPriceRemote((String) value, this.arg$2, this.arg$3, this.arg$4);
    }
}
