/*
 * Shows stamp picker items in a two-column RecyclerView inside a vertical LinearLayout. The view
 * owns the item list, and setItems refills it and rebinds every row. Each row either draws the
 * item's annotation with a StampDrawable, replaced later by an asynchronously rendered bitmap when
 * the item has an appearance stream generator, or shows its scaled bitmap. Tapping an icon reports
 * the item currently bound to that row to the listener.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pspdfkit.R;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.stamps.StampPickerItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ViewConstructor"})
public final class StampGridView extends LinearLayout {
    private final StampItemListener listener;
    // getItems returns this list instance itself, not a copy.
    private List<StampPickerItem> items = new ArrayList();
    private RecyclerView recyclerView;
    private StampAdapter adapter;

    public StampGridView(Context context, StampItemListener stampItemListener) {
        super(context);
        this.listener = stampItemListener;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        this.recyclerView = new RecyclerView(getContext());
        // 8 dp padding on the left and right, none at the top or bottom.
        int horizontalPadding = ViewUtils.dpToPx(getContext(), 8);
        this.recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.adapter = new StampAdapter(getContext());
        this.recyclerView.setAdapter(this.adapter);
        // The grid matches the parent width and wraps its content height.
        addView(this.recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final List<StampPickerItem> getItems() {
        return this.items;
    }

    // The argument must not be the list returned by getItems: it is the same instance, so clearing
    // it here would empty the input before addAll runs.
    public final void setItems(List<StampPickerItem> items) {
        this.items.clear();
        this.items.addAll(items);
        this.adapter.notifyDataSetChanged();
    }

    public interface StampItemListener {
        void onItemClicked(StampPickerItem stampPickerItem);
    }

    public final class StampAdapter extends RecyclerView.Adapter {
        private final Context context;

        public StampAdapter(Context context2) {
            this.context = context2;
        }

        @Override
        public final int getItemCount() {
            return StampGridView.this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new StampViewHolder(LayoutInflater.from(this.context).inflate(R.layout.pspdf__stamps_picker_list_item, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final StampViewHolder stampViewHolder = (StampViewHolder) viewHolder;
            final StampPickerItem stampPickerItem = (StampPickerItem) StampGridView.this.items.get(i);
            // Records the bound item so the async callback and the click handler can see what this
            // holder currently shows.
            stampViewHolder.item = stampPickerItem;
            // The drawable path is used when the item has a generator or has no bitmap. The plain
            // bitmap path is used only when there is a bitmap and no generator.
            if (stampPickerItem.getAppearanceStreamGenerator() != null || stampPickerItem.getBitmap() == null) {
                StampAnnotation createStampAnnotation = stampPickerItem.createStampAnnotation(0);
                StampDrawable stampDrawable = new StampDrawable(StampGridView.this.getContext(), createStampAnnotation);
                RectF boundingBox = createStampAnnotation.getBoundingBox();
                boundingBox.sort();
                // The bounding box is in PDF units and is treated as dp; it is sorted first so
                // that width and height are non-negative.
                stampDrawable.setIntrinsicSize((int) ViewUtils.dpToPxFloat(StampGridView.this.getContext(), boundingBox.width()), (int) ViewUtils.dpToPxFloat(StampGridView.this.getContext(), boundingBox.height()));
                stampViewHolder.icon.setImageDrawable(stampDrawable);
                // The StampDrawable stays visible as a placeholder until the rendered bitmap
                // arrives on the main thread.
                if (stampPickerItem.getAppearanceStreamGenerator() != null) {
                    stampPickerItem.renderAppearanceStreamToBitmapAsync(this.context).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                        @Override
                        public final void accept(Bitmap bitmap) throws Exception {
                            Bitmap bitmap2 = bitmap;
                            // The holder may have been rebound to another item in the meantime.
                            if (stampViewHolder.item == stampPickerItem) {
                                stampViewHolder.icon.setImageBitmap(bitmap2);
                                stampViewHolder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) throws Exception {
                            // Keep the placeholder drawable when rendering fails.
                        }
                    });
                }
            } else {
                // The bitmap is scaled to the default PDF size truncated to int, so 120.7 becomes
                // 120; false turns off bilinear filtering.
                stampViewHolder.icon.setImageBitmap(Bitmap.createScaledBitmap(stampPickerItem.getBitmap(), (int) stampPickerItem.getDefaultPdfWidth(), (int) stampPickerItem.getDefaultPdfHeight(), false));
                stampViewHolder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // The localized subject becomes the accessibility description of the icon.
            stampViewHolder.icon.setContentDescription(stampPickerItem.getLocalizedSubject());
        }

        public final class StampViewHolder extends RecyclerView.ViewHolder {
            final ImageView icon;
            StampPickerItem item;

            public StampViewHolder(View itemView) {
                super(itemView);
                this.icon = (ImageView) itemView.findViewById(R.id.pspdf__icon);
                this.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The click is ignored before any bind or when there is no listener.
                        if (StampViewHolder.this.item != null && StampGridView.this.listener != null) {
                            StampGridView.this.listener.onItemClicked(StampViewHolder.this.item);
                        }
                    }
                });
            }
        }
    }
}
