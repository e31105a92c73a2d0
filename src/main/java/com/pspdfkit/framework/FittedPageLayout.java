/*
 * Scales every page of the document once, at construction, to a size fitted to the view, and
 * stores the results in pageSizes in page order. Without fitBoth the page width fills the view
 * width; with fitBoth the smaller of the two ratios fits the whole page. No page in this layout
 * has a partner.
 */
package com.pspdfkit.framework;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

public abstract class FittedPageLayout extends ScrollLayoutBase {
    protected boolean fitBoth;

    /**
     * Size of pages scaled to fit the view.
     */
    protected List<Size> pageSizes;

    /**
     * Creates the fitted page layout.
     *
     * @param view0 external view that uses this handler as his controller
     *
     * @param w external view width
     * @param h external view height
     * @param fitBoth if true, we should fit whole page to alloted area
     */
    public FittedPageLayout(
            final DocumentView view0,
            final int w,
            final int h,
            final float zoom,
            final float zoomLimit,
            final int padding,
            final boolean fitBoth) {
        // A fixed 1.0f goes to the base class ahead of the zoom values given by the caller.
        super(view0, w, h, 1.0f, zoom, zoomLimit, padding);
        this.fitBoth = fitBoth;

        final int length = document.getPageCount();
        pageSizes = new ArrayList<>(length);

        for (int i = 0; i < length; i++) {
            final Size size = this.document.getPageSize(i);
            final float sx = size.width;
            final float sy = size.height;
            final float scale;
            // A 612x792 page in a 1080x1920 view gives ratios 1.765 and 2.424; fitBoth takes
            // 1.765, so the page becomes 1080x1397 after truncation.
            if (this.fitBoth) {
                scale = Math.min(this.viewWidth / sx, this.viewHeight / sy);
            } else {
                scale = this.viewWidth / sx;
            }
            final int scaledWidth = (int)(scale * sx);
            final int scaledHeight = (int)(scale * sy);
            pageSizes.add(new Size(scaledWidth, scaledHeight));
        }
    }

    @Override
    public final int getPartnerPage(final int index) {
        // Every page stands alone, so callers that pair pages always see -1 here.
        return -1;
    }
}
