package com.android.oskar.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.oskar.data.CarLocation;
import com.oskcar.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter is populated with a list of car locations.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    public interface LocationListener {
        void onLocationClick(CarLocation location);
    }

    final List<CarLocation> locations = new ArrayList<>();
    final LocationListener listener;

    public LocationAdapter(LocationListener listener) {
        this.listener = listener;
    }

    /**
     * Populates the adapter with a list of locations
     * @param newItems The list of locations
     */
    public void setLocations(List<CarLocation> newItems) {
        locations.clear();
        if (newItems != null) {
            locations.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates a new object to contain the layout views.
     * @param parent The view group holding the adapter
     * @param viewType The type of the new view holder
     * @return A constructed view holder for this data set
     */
    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new LocationViewHolder(inflater.inflate(R.layout.item_location, parent, false));
    }

    /**
     * Binds view with the correct data at the given position.
     * @param holder The view holder.
     * @param position The position in the data set.
     */
    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        CarLocation location = locations.get(position);
        holder.addressText.setText(holder.addressText.getContext().getString(
                R.string.pattern_car_location,
                location.address,
                location.zip,
                location.city));
        holder.addressText.setOnClickListener(LocationClickListener.create(this, position));
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return locations.size();
    }

    // provide a reference to the views for each data item
    // complex data objects may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class LocationViewHolder extends RecyclerView.ViewHolder {

        TextView addressText;
        LocationViewHolder(View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.text_location);
        }
    }
}
