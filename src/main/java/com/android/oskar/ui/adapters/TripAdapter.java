package com.android.oskar.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.android.oskar.util.Convert;
import com.bumptech.glide.Glide;
import com.oskcar.app.R;

import java.util.ArrayList;
import java.util.List;

public class TripAdapter extends RecyclerView.Adapter<TripAdapter.TripViewHolder> {

    public interface TripListener {
        void onTripClick(Trip trip);
        void onTripAccept(Trip trip);
        void onTripReject(Trip trip);
    }

    private final List<Trip> trips = new ArrayList<>();
    final TripListener listener;
    private boolean userIsOwner;

    public TripAdapter(TripListener listener) {
        this.listener = listener;
    }

    /**
     * Populates the adapter with a list of trips
     * @param newItems The list of trips
     */
    public void setTrips(List<Trip> newItems) {
        trips.clear();
        if (newItems != null && !newItems.isEmpty()) {
            trips.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setUserIsOwner(boolean userIsOwner) {
        this.userIsOwner = userIsOwner;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Creates a new object to contain the layout views.
     * @param parent The view group holding the adapter
     * @param viewType The type of the new view holder
     * @return A constructed view holder for this data set
     */
    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new TripViewHolder(inflater.inflate(R.layout.item_trip, parent, false));
    }

    /**
     * Binds view with the correct data at the given position.
     * @param holder The view holder.
     * @param position The position in the data set.
     */
    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {
        Trip trip = trips.get(position);

        Glide.with(holder.photoImage.getContext())
                .load(trip.carPhoto)
                .placeholder(com.oskcar.app.R.drawable.ic_blur)
                .into(holder.photoImage);
        holder.statusText.setBackgroundResource(trip.tripStatus.getBackgroundResource());
        holder.statusText.setText(trip.tripStatus.getStringResource());
        holder.makeModelText.setText(holder.getContext().getString(R.string.pattern_car_make_model,
                trip.carMake, trip.carModel));
        holder.startMonthText.setText(Convert.formatServerMonthDay(trip.startDate));
        holder.startTimeText.setText(Convert.formatServerTime(trip.startDate));
        holder.endMonthText.setText(Convert.formatServerMonthDay(trip.endDate));
        holder.endTimeText.setText(Convert.formatServerTime(trip.endDate));
        holder.addressText.setText(holder.addressText.getContext().getString(
                R.string.pattern_full_address, trip.fullAddress, trip.city, trip.zipCode, trip.state));

        // Only the owner can accept or reject a pending trip
        if (userIsOwner && trip.tripStatus == TripStatus.PENDING) {
            holder.acceptButton.setVisibility(View.VISIBLE);
            holder.rejectButton.setVisibility(View.VISIBLE);
            holder.acceptButton.setOnClickListener(TripAcceptClickListener.create(this, trip));
            holder.rejectButton.setOnClickListener(TripRejectClickListener.create(this, trip));
        } else {
            holder.acceptButton.setVisibility(View.GONE);
            holder.rejectButton.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(TripClickListener.create(this, trip));
    }

    // provide a reference to the views for each data item
    // complex data objects may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class TripViewHolder extends RecyclerView.ViewHolder {

        ImageView photoImage;
        TextView statusText;
        TextView makeModelText;
        TextView startMonthText;
        TextView startTimeText;
        TextView endMonthText;
        TextView endTimeText;
        TextView addressText;
        View acceptButton;
        View rejectButton;

        TripViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.image_car_photo);
            statusText = itemView.findViewById(R.id.text_trip_status);
            makeModelText = itemView.findViewById(R.id.text_car_make_model);
            startMonthText = itemView.findViewById(R.id.text_start_month);
            startTimeText = itemView.findViewById(R.id.text_start_time);
            endMonthText = itemView.findViewById(R.id.text_end_month);
            endTimeText = itemView.findViewById(R.id.text_end_time);
            addressText = itemView.findViewById(R.id.text_address);
            acceptButton = itemView.findViewById(R.id.button_accept);
            rejectButton = itemView.findViewById(R.id.button_reject);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }
}
