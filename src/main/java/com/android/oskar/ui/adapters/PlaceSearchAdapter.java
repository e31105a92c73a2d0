/*
 * Shows Places autocomplete predictions as a fixed list of three rows. getItemViewType marks rows
 * past the end of the prediction list as type 0, and these bind as hidden, unclickable
 * placeholders. Rows that have a prediction show its full text from Convert and get a
 * PlaceClickListener carrying that text and the place id. Both types share one layout and differ
 * only at bind time.
 */
package com.android.oskar.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.oskar.util.Convert;
import com.oskcar.app.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceSearchAdapter extends RecyclerView.Adapter<PlaceSearchAdapter.PlaceViewHolder> {
	final PlaceSelectListener callback;

	@Override
	public void onBindViewHolder(PlaceViewHolder holder, int pos) {
		bindPlaceViewHolder(holder, pos);
	}

	@Override
	public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPlaceViewHolder(parent, viewType);
	}

	private final List<com.google.android.gms.location.places.AutocompletePrediction> places = new ArrayList<>();

	public PlaceSearchAdapter(PlaceSelectListener callback) {
		this.callback = callback;
	}

	public void setPlaces(List<com.google.android.gms.location.places.AutocompletePrediction> newItems) {
		places.clear();
		// newItems must be non-null, since ArrayList.addAll throws on null.
		places.addAll(newItems);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// With two predictions, positions 0 and 1 are type 1 and position 2 is a type 0
		// placeholder.
		if (places.size() <= position) return 0;
		return 1;
	}

	public PlaceViewHolder createPlaceViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater =
				(LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		PlaceViewHolder viewHolder;
			// viewType is ignored; both kinds use item_search_input.
			viewHolder
					= new PlaceViewHolder(layoutInflater.inflate(R.layout.item_search_input, parent, false));
			return viewHolder;
	}

	public void bindPlaceViewHolder(PlaceViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		if (viewType == 0) {
			holder.pinIcon.setVisibility(View.INVISIBLE);
			holder.placeNameText.setVisibility(View.INVISIBLE);
			// Holders are recycled, so without this a placeholder reusing a former place row would
			// still select that place.
			holder.itemView.setOnClickListener(null);
		} else {
			String placeName = Convert.getPlaceFullText(places.get(position));
			String placeId = places.get(position).getPlaceId();
			holder.pinIcon.setVisibility(View.VISIBLE);
			holder.placeNameText.setVisibility(View.VISIBLE);
			holder.placeNameText.setText(placeName);
			holder.itemView.setOnClickListener(
					PlaceClickListener.create(this, placeName, placeId));
		}
	}

	@Override
	public int getItemCount() {
		// Always three rows: predictions past the third are never shown, and missing ones become
		// placeholders.
		return 3;
	}

	static class PlaceViewHolder extends RecyclerView.ViewHolder {
		View pinIcon;
		TextView placeNameText;

		PlaceViewHolder(View itemView) {
			super(itemView);
			pinIcon = itemView.findViewById(R.id.image_pin);
			placeNameText = itemView.findViewById(R.id.text_place_name);
		}
	}

	public interface PlaceSelectListener {
		void onPlaceSelected(String name, String placeId);
	}
}
