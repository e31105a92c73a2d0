/*
 * Shows place autocomplete predictions in a dropdown as plain strings. setPredictions stores the
 * raw list and adds one display string per prediction, in the same order, so getPrediction can
 * turn a chosen row index back into its prediction. The filter never changes what is shown.
 */
package com.android.oskar.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.google.android.gms.location.places.AutocompletePrediction;

import com.android.oskar.util.Convert;

import java.util.ArrayList;
import java.util.List;

public class PlacesAdapter extends ArrayAdapter<String> {

    private List<AutocompletePrediction> predictions;
    private List<String> predictionStrings = new ArrayList<>();
    private Filter filter;

    public PlacesAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
    }

    public void setPredictions(List<AutocompletePrediction> items) {
        predictions = items;
        // Both lists are emptied first, because addAll appends to any existing entries.
        clear();
        predictionStrings.clear();
        for (AutocompletePrediction prediction : items) {
            predictionStrings.add(Convert.getPlaceFullText(prediction));
        }
        addAll(predictionStrings);
        notifyDataSetChanged();
    }

    /**
     * Until setPredictions has been called, predictions is null, so this throws.
     */
    public AutocompletePrediction getPrediction(int position) {
        return predictions.get(position);
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and reused after that.
        if (filter == null) {
            filter = new EmptyFilter();
        }
        return filter;
    }

    // Does no filtering, the predictions are shown as they are set
    private class EmptyFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            return null;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

        }
    }
}
