package com.android.oskar.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.android.oskar.util.Convert;

import java.util.ArrayList;
import java.util.List;

public class PlacesAdapter extends ArrayAdapter<String> {

    private List<com.google.android.gms.location.places.a_2> predictions;
    private List<String> predictionStrings = new ArrayList<>();
    private Filter filter;

    public PlacesAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
    }

    public void setPredictions(List<com.google.android.gms.location.places.a_2> items) {
        predictions = items;
        clear();
        predictionStrings.clear();
        for (com.google.android.gms.location.places.a_2 prediction : items) {
            predictionStrings.add(Convert.getPlaceFullText(prediction));
        }
        addAll(predictionStrings);
        notifyDataSetChanged();
    }

    public com.google.android.gms.location.places.a_2 getPrediction(int position) {
        return predictions.get(position);
    }

    @Override
    public Filter getFilter() {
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
