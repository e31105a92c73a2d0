/*
 * Function that takes the String emitted upstream and calls apiClient.rateTrip with it, plus the
 * id, comment and rating captured at creation. It returns that call's result.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda40 implements Function {
    private final TripRepository arg$1;
    private final long arg$2;
    private final String arg$3;
    private final int arg$4;

    private TripRepositoryLambda40(TripRepository tripRepository, long id, String comment, int rating) {
        this.arg$1 = tripRepository;
        this.arg$2 = id;
        this.arg$3 = comment;
        this.arg$4 = rating;
    }

    public static Function lambdaFactory$(TripRepository tripRepository, long id, String comment, int rating) {
        return new TripRepositoryLambda40(tripRepository, id, comment, rating);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The arguments go in the order id, comment, rating, the same order lambdaFactory$ takes
        // them in. The rating is passed as given, with no range check here.
        return this.arg$1.apiClient.rateTrip((String) value, this.arg$2, this.arg$3, this.arg$4);
    }
}
