/*
 * Backs a ListView of outline rows, each built from an OutlineItem that supplies a title, an
 * optional info line and an optional icon. One item kind describes an annotation by display name,
 * author and creation time, with a tinted type icon. The other shows a page label with no info or
 * icon. getView reuses row views through a tagged ItemViewHolder and hides any of the three parts
 * that is null. The colours are public fields that the caller sets.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class OutlineAdapter extends BaseAdapter {
    /**
     * Filled directly by callers. Positions index this list, and getItemAt returns null for
     * positions outside it.
     */
    public final List<OutlineItem> items = new ArrayList();
    public int titleColor;
    private final Context context;
    public int highlightColor = 0;
    public int infoColor;
    private final LayoutInflater inflater;

    public final class AnnotationOutlineItem implements OutlineItem {
        public final Annotation annotation;

        public AnnotationOutlineItem(Annotation annotation) {
            this.annotation = annotation;
        }

        @Override
        public final String getTitle() {
            return AnnotationUtils.getDisplayName(OutlineAdapter.this.context, this.annotation);
        }

        /**
         * Joins creator, medium date and time with ", ". It returns null only when all three are
         * empty. Without a created date, both date and time stay null.
         */
        @Override
        public final String getInfo() {
            String creator = this.annotation.getCreator();
            Date createdDate = this.annotation.getCreatedDate();
            String result = null;
            String time = null;
            String date;
            if (createdDate != null) {
                date = DateFormat.getMediumDateFormat(OutlineAdapter.this.context).format(createdDate);
                time = DateFormat.getTimeFormat(OutlineAdapter.this.context).format(createdDate);
            } else {
                // date takes time's null value here, so neither part is shown.
                date = time;
            }
            if (!(TextUtils.isEmpty(creator) && TextUtils.isEmpty(date) && TextUtils.isEmpty(time))) {
                result = StringJoiner.join(", ", creator, date, time);
            }
            return result;
        }

        @Override
        public final Drawable getIcon() {
            // mutate() keeps the tint from reaching other users of the same drawable resource. An
            // annotation colour of 0 falls back to titleColor. With no icon resource or drawable,
            // the result is null and the icon view is hidden.
            Integer iconRes = AnnotationUtils.getIconResource(this.annotation);
            if (iconRes != null) {
                Drawable drawable = android.support.v7.c.a.b.b(OutlineAdapter.this.context, iconRes.intValue());
                if (drawable != null) {
                    drawable.mutate();
                    int color = AnnotationUtils.getColor(this.annotation);
                    if (color == 0) {
                        color = OutlineAdapter.this.titleColor;
                    }
                    return ViewUtils.tintDrawable(drawable, color);
                }
            }
            return null;
        }
    }

    public final class PageOutlineItem implements OutlineItem {
        private final int pageIndex;

        public PageOutlineItem(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public final String getTitle() {
            // Adds one to the zero-based page index, so index 4 is shown as page 5.
            return StringResources.getString(OutlineAdapter.this.context, R.string.pspdf__annotation_list_page, null, new Object[]{Integer.valueOf(this.pageIndex + 1)});
        }

        @Override
        public final String getInfo() {
            return null;
        }

        @Override
        public final Drawable getIcon() {
            return null;
        }
    }

    public interface OutlineItem {
        String getInfo();

        Drawable getIcon();

        String getTitle();
    }

    /**
     * Stored on each row view with setTag so a reused row skips findViewById.
     */
    static final class ItemViewHolder {
        ImageView icon;
        TextView info;
        TextView title;

        ItemViewHolder(View view) {
            this.icon = (ImageView) view.findViewById(R.id.pspdf__annotation_list_item_icon);
            this.title = (TextView) view.findViewById(R.id.pspdf__annotation_list_item_title);
            this.info = (TextView) view.findViewById(R.id.pspdf__annotation_list_item_info);
        }
    }

    public OutlineAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    public final OutlineItem getItemAt(int i) {
        return (i < 0 || i >= this.items.size()) ? null : (OutlineItem) this.items.get(i);
    }

    @Override
    public final Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so an id follows the position and not the item.
        return (long) i;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        if (view == null) {
            // Inflated with a null parent, so the root's layout parameters from the layout file
            // are not applied here.
            view = this.inflater.inflate(R.layout.pspdf__outline_pager_annotation_list_item, null);
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        OutlineItem itemAt = getItemAt(i);
        if (itemAt == null) {
            return null;
        }
        String title = itemAt.getTitle();
        itemViewHolder.title.setText(title);
        itemViewHolder.title.setTextColor(this.titleColor);
        TextView textView = itemViewHolder.title;
        // Right-to-left layouts ellipsize at the start, others at the end.
        TextUtils.TruncateAt truncateAt = ViewUtils.isRtl(this.context) ? TextUtils.TruncateAt.START : TextUtils.TruncateAt.END;
        textView.setEllipsize(truncateAt);
        // 0 and 8 are View.VISIBLE and View.GONE. A null title, info or icon hides its view.
        itemViewHolder.title.setVisibility(title != null ? 0 : 8);
        String info = itemAt.getInfo();
        itemViewHolder.info.setText(info);
        itemViewHolder.info.setTextColor(this.infoColor);
        itemViewHolder.info.setVisibility(info != null ? 0 : 8);
        Drawable icon = itemAt.getIcon();
        itemViewHolder.icon.setImageDrawable(icon);
        itemViewHolder.icon.setVisibility(icon == null ? 8 : 0);
        return view;
    }
}
