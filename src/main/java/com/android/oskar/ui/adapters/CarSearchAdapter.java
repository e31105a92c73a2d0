package com.android.oskar.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.oskar.data.ShortCar;
import com.bumptech.glide.Glide;
import com.oskcar.app.R;

public class CarSearchAdapter
        extends android.arch.paging.PagedListAdapter<ShortCar, CarSearchAdapter.CarSearchViewHolder> {

    public interface CarSearchListener {
        void onCarClick(ShortCar car);
    }

    private static final android.support.v7.util.DiffUtil.ItemCallback<ShortCar> DIFF_CALLBACK =
            new android.support.v7.util.DiffUtil.ItemCallback<ShortCar>() {
        @Override
        public boolean areItemsTheSame(ShortCar oldItem, ShortCar newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(ShortCar oldItem, ShortCar newItem) {
            return oldItem.equals(newItem);
        }
    };

    final CarSearchListener listener;

    public CarSearchAdapter(CarSearchListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    /**
     * Creates a new object to contain the layout views.
     * @param parent The view group holding the adapter
     * @param viewType The type of the new view holder
     * @return A constructed view holder for this data set
     */
    @Override
    public CarSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new CarSearchViewHolder(inflater.inflate(R.layout.item_car_search, parent, false));
    }

    /**
     * Binds view with the correct data at the given position.
     * A holder without car data is cleared.
     * @param holder The view holder.
     * @param position The position in the data set.
     */
    @Override
    public void onBindViewHolder(CarSearchViewHolder holder, int position) {
        ShortCar car = getItem(position);
        if (car == null) {
            holder.clear();
        } else {
            Glide.with(holder.getContext())
                    .load(car.photoUrl)
                    .placeholder(com.oskcar.app.R.drawable.ic_blur)
                    .into(holder.photoImage);
            holder.makeModelText.setText(holder.getContext().getString(R.string.pattern_car_make_model,
                    car.make, car.model));
            holder.yearText.setText(car.year);
            double price = car.price / 100d;
            holder.priceText.setText(holder.getContext()
                    .getString(R.string.pattern_price, price));
            holder.itemView.setOnClickListener(CarSearchClickListener.create(this, car));
        }
    }

    // provide a reference to the views for each data item
    // complex data objects may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class CarSearchViewHolder extends RecyclerView.ViewHolder {

        ImageView photoImage;
        TextView makeModelText;
        TextView yearText;
        TextView priceText;

        CarSearchViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.image_car_photo);
            makeModelText = itemView.findViewById(R.id.text_car_make_model);
            yearText = itemView.findViewById(R.id.text_year);
            priceText = itemView.findViewById(R.id.text_price);
        }

        void clear() {
            photoImage.setImageResource(0);
            makeModelText.setText("");
            yearText.setText("");
            priceText.setText("");
            itemView.setOnClickListener(null);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }
}
