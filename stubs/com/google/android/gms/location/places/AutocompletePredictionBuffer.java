/*
 * Stand-in for Google Play services Places (play-services-places is not served at the versions tried): com.google.android.gms.location.places.AutocompletePredictionBuffer, the suggested places of one answer.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class AutocompletePredictionBuffer implements Result, Releasable {

    private final Status status;
    private final List<AutocompletePrediction> items;

    AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> items) {
        this.status = status;
        this.items = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public AutocompletePrediction get(int position) {
        return items.get(position);
    }

    @Override
    public void release() {
        items.clear();
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
