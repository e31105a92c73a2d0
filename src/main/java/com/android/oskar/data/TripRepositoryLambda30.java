/*
 * Function that receives SearchOptions and calls apiClient.getBookingPrice. It passes the captured
 * text, id and two flags, together with the options' fromDate and untilDate, and returns the
 * call's result.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda30 implements Function {
    private final TripRepository arg$1;
    private final String arg$2;
    private final long arg$3;
    private final boolean arg$4;
    private final boolean arg$5;

    private TripRepositoryLambda30(TripRepository tripRepository, String text, long id, boolean firstFlag, boolean secondFlag) {
        this.arg$1 = tripRepository;
        this.arg$2 = text;
        this.arg$3 = id;
        this.arg$4 = firstFlag;
        this.arg$5 = secondFlag;
    }

    public static Function lambdaFactory$(TripRepository tripRepository, String text, long id, boolean firstFlag, boolean secondFlag) {
        return new TripRepositoryLambda30(tripRepository, text, id, firstFlag, secondFlag);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The dates come from each emitted SearchOptions at call time, while text, id and flags
        // are fixed when the instance is built. A value that is not SearchOptions fails the cast.
        return this.arg$1.apiClient.getBookingPrice(this.arg$2, this.arg$3, ((SearchOptions) value).fromDate, ((SearchOptions) value).untilDate, this.arg$4, this.arg$5);
    }
}
