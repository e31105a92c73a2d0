package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One page of the thumbnail grid: the page's thumbnail with an indicator in its corner, the
 * default one or, in selection mode, the selection one. A highlighted item is drawn with a
 * coloured frame.
 */
public final class ThumbnailGridItemView extends FrameLayout {
    public final ImageView thumbnailView;
    public final View defaultIndicator;
    public final View selectionIndicator;

    public ThumbnailGridItemView(Context context) {
        super(context);
        thumbnailView = new ImageView(context);
        addView(thumbnailView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final int size = ViewUtils.dpToPx(context, 24);
        defaultIndicator = new View(context);
        addView(defaultIndicator, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        selectionIndicator = new View(context);
        selectionIndicator.setVisibility(View.GONE);
        addView(selectionIndicator, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    /** Shows or hides the view, keeping it out of the layout while hidden. */
    public static void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHighlighted(boolean highlighted) {
        final int padding = highlighted ? ViewUtils.dpToPx(getContext(), 2) : 0;
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(highlighted ? Color.rgb(0x21, 0x96, 0xf3) : Color.TRANSPARENT);
    }
}
