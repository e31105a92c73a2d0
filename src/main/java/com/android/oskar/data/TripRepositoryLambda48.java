/*
 * Function that takes the String emitted upstream and calls apiClient.dropOffComplete with it, the
 * captured flag and the captured id. It returns that call's result.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda48 implements Function {
    private final TripRepository arg$1;
    private final boolean arg$2;
    private final long arg$3;

    private TripRepositoryLambda48(TripRepository tripRepository, boolean flag, long id) {
        this.arg$1 = tripRepository;
        this.arg$2 = flag;
        this.arg$3 = id;
    }

    public static Function lambdaFactory$(TripRepository tripRepository, boolean flag, long id) {
        return new TripRepositoryLambda48(tripRepository, flag, id);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Here the flag comes before the id, unlike most neighbouring wrappers, and lambdaFactory$
        // takes them in the same flag-then-id order.
        return this.arg$1.apiClient.dropOffComplete((String) value, this.arg$2, this.arg$3);
    }
}
