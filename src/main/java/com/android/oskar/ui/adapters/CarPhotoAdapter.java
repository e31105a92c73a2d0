package com.android.oskar.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.oskar.data.CarPhoto;
import com.bumptech.glide.Glide;
import com.oskcar.app.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter shows the photos of a car.
 * The first item is the button for adding a new photo.
 */
public class CarPhotoAdapter
        extends RecyclerView.Adapter<CarPhotoAdapter.PhotoViewHolder> {

    final CarPhotoListener listener;
    final List<CarPhoto> photos = new ArrayList<>();

    public interface CarPhotoListener {
        void onAddPhotoClick(int photoCount);
        void onPhotoClick(CarPhoto photo);
    }

    public CarPhotoAdapter(CarPhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Populates the adapter with a list of photos
     * @param newItems The list of photos
     */
    public void setPhotos(List<CarPhoto> newItems) {
        photos.clear();
        photos.addAll(newItems);
        notifyDataSetChanged();
        Timber.d("data swapped: %d", newItems.size());
    }

    /**
     * Creates a new object to contain the layout views.
     * @param parent The view group holding the adapter
     * @param viewType The type of the new view holder
     * @return A constructed view holder for this data set
     */
    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new PhotoViewHolder(inflater.inflate(R.layout.item_car_photo, parent, false));
    }

    /**
     * Binds view with the correct data at the given position.
     * @param holder The view holder.
     * @param position The position in the data set.
     */
    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (position == 0) {
            Glide.with(holder.carImage.getContext()).clear(holder.carImage);
            holder.carImage.setImageResource(com.oskcar.app.R.drawable.ic_blur_large);
            holder.root.setOnClickListener(AddPhotoClickListener.create(this));
            holder.removeButton.setVisibility(View.GONE);
            holder.addPhotoLayout.setVisibility(View.VISIBLE);
        } else {
            // Photos start after the add item
            CarPhoto carPhoto = photos.get(position - 1);
            holder.root.setOnClickListener(null);
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.addPhotoLayout.setVisibility(View.GONE);
            holder.removeButton.setOnClickListener(RemovePhotoClickListener.create(this, carPhoto));
            Glide.with(holder.carImage.getContext())
                    .load(carPhoto.url)
                    .placeholder(com.oskcar.app.R.drawable.ic_blur)
                    .into(holder.carImage);
        }
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return photos.size() + 1;  // This accounts for the extra item for the Add button
    }

    public int getPhotoCount() {
        return photos.size();
    }

    // provide a reference to the views for each data item
    // complex data objects may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView carImage;
        private View addPhotoLayout, removeButton, root;

        PhotoViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            removeButton = itemView.findViewById(R.id.button_remove);
            carImage = itemView.findViewById(R.id.image_car_photo);
            addPhotoLayout = itemView.findViewById(R.id.layout_add_photo);
        }
    }
}
