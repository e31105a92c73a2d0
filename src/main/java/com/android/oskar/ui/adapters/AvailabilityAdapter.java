package com.android.oskar.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.oskar.data.Availability;
import com.android.oskar.util.Convert;
import com.oskcar.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter lists the availability periods of a car, each with a delete button
 */
public class AvailabilityAdapter extends RecyclerView.Adapter<AvailabilityAdapter.AvailabilityViewHolder> {

    public interface AvailabilityListener {
        void onAvailabilityClick(Availability availability);
    }

    final List<Availability> availabilities = new ArrayList<>();
    final AvailabilityListener listener;

    public AvailabilityAdapter(AvailabilityListener listener) {
        this.listener = listener;
    }

    /**
     * Populates the adapter with a list of availabilities
     * @param newItems The list of availabilities
     */
    public void setAvailabilities(List<Availability> newItems) {
        availabilities.clear();
        availabilities.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Creates a new object to contain the layout views.
     * @param parent The view group holding the adapter
     * @param viewType The type of the new view holder
     * @return A constructed view holder for this data set
     */
    @Override
    public AvailabilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new AvailabilityViewHolder(inflater.inflate(R.layout.item_availability, parent, false));
    }

    /**
     * Binds view with the correct data at the given position.
     * @param holder The view holder.
     * @param position The position in the data set.
     */
    @Override
    public void onBindViewHolder(AvailabilityViewHolder holder, int position) {
        holder.fromText.setText(Convert.formatServerMonthDayTime(availabilities.get(position).fromDate));
        holder.untilText.setText(Convert.formatServerMonthDayTime(availabilities.get(position).untilDate));
        holder.deleteButton.setOnClickListener(DeleteAvailabilityClickListener.create(this, position));
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return availabilities.size();
    }

    // provide a reference to the views for each data item
    // complex data objects may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class AvailabilityViewHolder extends RecyclerView.ViewHolder {

        TextView fromText;
        TextView untilText;
        View deleteButton;

        AvailabilityViewHolder(View itemView) {
            super(itemView);
            fromText = itemView.findViewById(R.id.text_from);
            untilText = itemView.findViewById(R.id.text_until);
            deleteButton = itemView.findViewById(R.id.button_delete);
        }
    }
}
