/*
 * RxJava mapping function that turns an emitted string into the API client's trip request, reading
 * the client from the repository captured at creation.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda7 implements Function {
    private final TripRepository tripRepository;

    private TripRepositoryLambda7(TripRepository tripRepository) {
        this.tripRepository = tripRepository;
    }

    public static Function create(TripRepository tripRepository) {
        return new TripRepositoryLambda7(tripRepository);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Upstream must emit a String, and the call's result becomes the mapped value.
        return this.tripRepository.apiClient.getTrips((String) obj, true);
    }
}
