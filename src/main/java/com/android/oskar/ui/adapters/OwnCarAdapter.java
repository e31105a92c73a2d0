/*
 * Lists the user's cars in a RecyclerView and turns a left swipe followed by a tap into a
 * selection. Each row shows the photo, make and model, and year, plus an edit button whose
 * listener forwards the car to the callback. The nested swipe callback only records the swiped
 * row's position. A touch listener installed on the RecyclerView then watches for taps in the
 * rightmost 30% of that row, and a gesture detector confirms a single tap before the position goes
 * to OwnCarClickListener, which looks the car up in the shared list and calls onSelect. A touch
 * elsewhere, or the row leaving layout, clears the recorded position.
 */
package com.android.oskar.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.oskar.data.ShortCar;
import com.bumptech.glide.Glide;
import com.oskcar.app.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class OwnCarAdapter extends RecyclerView.Adapter<OwnCarAdapter.OwnCarViewHolder> {
    final OwnCarCallback callback;
    /**
     * Shared with OwnCarClickListener, which indexes it by adapter position; setCars replaces its
     * contents wholesale.
     */
    final List<ShortCar> cars = new ArrayList<>();

	private final SwipeTouchCallback swipeCallback;

    public OwnCarAdapter(RecyclerView recyclerView, OwnCarCallback callback) {
        this.callback = callback;
        // The swipe callback reports taps by adapter position, so it gets a listener that resolves
        // positions against this adapter's cars; building it also installs its touch listener on
        // recyclerView.
        AdapterView.OnItemClickListener clickListener = OwnCarClickListener.create(this, callback);
        swipeCallback = new SwipeTouchCallback(recyclerView, clickListener);
    }

    /**
     * Exposed so the caller can attach it to an ItemTouchHelper; it is created once per adapter.
     */
    public SwipeTouchCallback getSwipeCallback() {
        return swipeCallback;
    }

    public void setCars(List<ShortCar> newItems) {
        cars.clear();
        if (newItems != null) {
            cars.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public OwnCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new OwnCarViewHolder(layoutInflater.inflate(R.layout.item_own_car, parent, false));
    }

    @Override
    public void onBindViewHolder(OwnCarViewHolder holder, int position) {
        ShortCar car = cars.get(position);
        Glide.with(holder.photoView.getContext())
                .load(car.photoUrl)
                .placeholder(R.drawable.ic_blur)
                .into(holder.photoView);
        holder.makeModelText.setText(
                holder.getContext().getString(R.string.pattern_car_make_model, car.make, car.model));
        holder.yearText.setText(car.year);
        holder.editButton.setOnClickListener(EditClickListener.create(this, car));
        holder.itemView.setTag(car.id);
        holder.itemView.setTag(R.id.card_view_top, false);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

	@SuppressLint("ClickableViewAccessibility")
	public static class SwipeTouchCallback extends ItemTouchHelper.SimpleCallback {

		private final AdapterView.OnItemClickListener itemClickListener;
		/**
		 * -1 means no row is swiped open; otherwise it holds the adapter position recorded by
		 * onSwiped until the touch listener clears it.
		 */
		private int swipedPosition = -1;
		private GestureDetector gestureDetector;
		private RecyclerView recyclerView;

		@SuppressLint("ClickableViewAccessibility")
		private SwipeTouchCallback(RecyclerView recyclerView, AdapterView.OnItemClickListener itemClickListener) {
			// No drag directions, and left is the only swipe direction.
			super(0, ItemTouchHelper.LEFT);

			gestureDetector = new GestureDetector(recyclerView.getContext(), gestureListener);
			recyclerView.setOnTouchListener(touchListener);

			this.recyclerView = recyclerView;
			this.itemClickListener = itemClickListener;
		}

		@Override
		public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
			// Rows are never reordered.
			return false;
		}

		@Override
		public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
			// A row counts as swiped once dragged 30% of its width.
			return .3f;
		}

		@Override
		public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
			// The position is only remembered; the adapter is not notified and the row is not
			// removed.
			swipedPosition = viewHolder.getAdapterPosition();
		}

		@Override
		public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
			OwnCarViewHolder holder = (OwnCarViewHolder) viewHolder;
			// Only the card view moves, at a quarter of the finger's offset: dragging 400 px left
			// shifts the card 100 px while the rest of the row stays put.
			getDefaultUIUtil().onDraw(c, recyclerView, holder.cardView, dX * .25f, dY, actionState, isCurrentlyActive);
		}

		private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// With no swiped row, the tap is left unconsumed.
				if (swipedPosition < 0) return false;
				// Null view and zero id are passed because OwnCarClickListener uses only the
				// position.
				itemClickListener.onItemClick(null, null, swipedPosition, 0);
				return true;
			}
		};


		private View.OnTouchListener touchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false here and below leaves every event to the RecyclerView's normal
				// handling, including scrolling and swiping.
				if (swipedPosition < 0) return false;
				// Raw coordinates are screen-based, matching the global visible rect they are
				// compared with.
				Point point = new Point((int) event.getRawX(), (int) event.getRawY());
				RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition);
				if (swipedViewHolder == null) {
					// the swiped row is no longer laid out
					swipedPosition = -1;
					return false;
				}
				View swipedItem = swipedViewHolder.itemView;
				Rect rect = new Rect();
				swipedItem.getGlobalVisibleRect(rect);

				Timber.i("onTouchListener +++");
				if (event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_MOVE) {

					// The point must lie inside the row vertically and in its right 30%
					// horizontally; the x bound uses width alone, so for a 1000 px wide row x must
					// be at least 700.
					if (rect.top < point.y && rect.bottom > point.y
							&& point.x >= rect.width() - (rect.width() * 0.3f)/*rightmost 30% of the row*/) {
						Timber.i("onTouchListener +++");
						// Only events inside the zone reach the detector, so a confirmed single
						// tap needs both down and up inside it.
						gestureDetector.onTouchEvent(event);
					} else {
						// A down, move or up outside the zone closes the swiped state.
						swipedPosition = -1;
					}
				}

				return false;
			}
		};

	}

    static class OwnCarViewHolder extends RecyclerView.ViewHolder {
		View cardView;
        ImageView photoView;
        TextView makeModelText;
        TextView yearText;
        View editButton;
        View deleteButton;

        OwnCarViewHolder(View itemView) {
            super(itemView);
	        // This is the view that onChildDraw shifts during a swipe.
	        cardView = itemView.findViewById(R.id.card_view_top);
            photoView = itemView.findViewById(R.id.image_car_photo);
            makeModelText = itemView.findViewById(R.id.text_car_make_model);
            yearText = itemView.findViewById(R.id.text_year);
            editButton = itemView.findViewById(R.id.button_edit);
            deleteButton = itemView.findViewById(R.id.button_delete);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }

    /**
     * onEdit comes from a row's edit button; onSelect comes from a tap on a swiped row.
     */
    public interface OwnCarCallback {
        void onEdit(ShortCar car);
        void onSelect(ShortCar car);
    }
}
