/*
 * Lays spreads out vertically, with pageOffsets holding each page's document y; both pages of a
 * spread share one offset. The document scroll only moves vertically, since its x range is clamped
 * to zero. A drag or fling at the top or bottom edge of the current spread, or while the document
 * is not on the page, moves the document between spreads through overScroller; otherwise it pans
 * inside the zoomed spread through scroller.
 */
package com.pspdfkit.framework;

import android.support.v4.view.ViewCompat;

import com.pspdfkit.framework.views.document.DocumentView;

/**
 * Implements document scrolling and zooming for a vertical scroll mode.
 *
 * It manages the document view scroll position, which is complicated as it can fall in between pages, be smaller than
 * the viewport (both horizontally and vertically) or be larger than the viewport (in all directions).
 */
public final class VerticalScrollController extends DocumentScrollController {
	/**
	 * Set at each scroll start: whether the spread's top, or its bottom, was already visible.
	 */
	private boolean atTopEdge = false, atBottomEdge = false;
    /**
     * Document y of each page; drags, flings and getPageIndexAt step through it.
     */
    private int[] pageOffsets;

	/**
	 * Creates a vertical document scroll handler.
	 *
	 * @param view0 external view that uses this handler as his controller
	 * @param w external view width
	 * @param h external view height
	 */
	public VerticalScrollController(
            final DocumentView view0,
            final int w,
            final int h,
            final float zoom,
            final float zoomLimit,
            final int padding,
            final boolean fitToWidth,
            final boolean isCoverPage,
            final boolean isEvenGrowLeft) {
		super(view0, w, h, zoom, zoomLimit, padding, fitToWidth, isCoverPage, isEvenGrowLeft);
        final int length = document.getPageCount();

        // Pages pair up at steps of h plus padding. Without a cover page, h=1920 and padding=20
        // give [0,1940,1940,3880,3880]; with one, pages 0 and 1 both start at 0, pages 2 and 3 at
        // 1940.
        pageOffsets = new int[length];
        if (length > 0) {
            pageOffsets[0] = 0;

            if (length > 1) {
                int s = 1;
                if (isCoverPage) {
                    pageOffsets[1] = 0;
                    s++;
                }
                for (int i = s; i < length; i++) {
                    // Each spread starts one view height plus padding below the previous spread.
                    pageOffsets[i] = pageOffsets[Math.max(i - 2, 0)] + h + padding;
                }
            }

            setCurrentPage(currentPage);
        }
	}

    @Override
    public final int getPageTop(final int index) {
        // Pages before the current anchor that are taller than the viewport move up by their
        // overflow: 2400 px in a 1920 px view moves up 480.
        final int h = (int)getPageHeightPx(index);
        final int a = getAnchorPage(currentPage);
        return (index < a) && (a != -1) && (h > viewHeight) ? super.getPageTop(index) - (h - viewHeight)
                : super.getPageTop(index);
    }

    @Override
	public final boolean onScrollStart() {
		super.onScrollStart();
		// Also stops the inner pan, so a new drag starts from the current offsets.
		scroller.forceFinished(true);

		atTopEdge = offsetY >= 0;
		// At zoom2=1.5, a 1000 px page is 1500 tall; with offsetY=-300 and viewHeight=1920 its
		// bottom at 1200 counts as at the bottom edge.
		atBottomEdge = ((int)(getPageHeightPx(currentPage) * zoom2) + offsetY) <= viewHeight;
		return true;
	}

	@Override
    public final int getPageTopOffset(final int index) {
		// No horizontal per-page offset in this layout.
		return 0;
	}

    @Override
    public final int getPageStartOffset(final int index) {
        return pageOffsets[index];
    }

    /**
     * Pages are stacked vertically, so there is no horizontal scroll range.
     */
    @Override
	public final int getContentHeight() {
		// Also the upper clamp for the overScroller's x, so the document never scrolls sideways.
		return 0;
	}

	@Override
	public final int getMinScroll() {
		// The last page's offset is the highest document y, and the clamp for the overScroller's
		// y.
		final int last = document.getPageCount() - 1;
		return pageOffsets[last];
	}

	@Override
	public final int getPageIndexAt(final int x, final int y) {
		// Tests the viewport's vertical center. The half-open test skips the first page of a pair
		// with equal offsets, and getAnchorPage normalizes the result. Anything not matched
		// earlier yields the last page.
		final int yi = y + viewHeight / 2;
		int index = currentPage;
		final int length = pageOffsets.length;
		for (int i = 0; i < length; i++) {
			// Check for last element to avoid indexing exception.
			if (i == length - 1) {
				index = i;
				break;
			} else if (pageOffsets[i] <= yi && yi < pageOffsets[i + 1]) {
				index = i;
				break;
			}
		}
		return getAnchorPage(index);
	}

	@Override
	public final boolean scrollByDelta(final int dx, final int dy) {
		// Document scrolling needs an edge in the drag direction, or the page not in place, and
		// also a centered spread.
		if ((atTopEdge && dy < 0 || atBottomEdge && dy > 0 || !atTarget) && isPositionSettled()) {
			// At an edge of the page, scroll the document itself.
			overScroller.startScroll(view.getScrollX(), view.getScrollY(), dx, dy, 0);
		} else {
			final int pageWidth = (int) (getPageWidthPx(currentPage) * zoom2)
					- (isSinglePage(currentPage) ? 0 : gapWidth);
			final int pageHeight = (int) (getPageHeightPx(currentPage) * zoom2);
			// An axis where the zoomed page fits the viewport does not pan.
			final int dy2 = pageHeight < viewHeight ? 0 : dy;
			final int dx2 = pageWidth < viewWidth ? 0 : dx;
			scroller.startScroll(offsetX, offsetY, -dx2, -dy2, 0);
		}
		ViewCompat.postInvalidateOnAnimation(view);
		return true;
	}

	@Override
	public final boolean fling(final int vx, final int vy) {
		boolean consumed = false;
		if (!scaling) {
			// A fling moves two pages from the page under the saved start position, in the sign of
			// vy: from page 2, a downward fling targets page 4, clamped to the last page, over 200
			// ms.
			if ((atTopEdge && vy < 0 || atBottomEdge && vy > 0 || !atTarget) && isPositionSettled()) {
                final int length = document.getPageCount();
                final int anchor = MathUtils.clamp(getPageIndexAt(savedScrollX, savedScrollY)
                        + 2 * (int)Math.signum(vy), 0, length - 1);
				final int dy = pageOffsets[anchor] - view.getScrollY();
				overScroller.startScroll(this.view.getScrollX(), view.getScrollY(), 0, dy, 200);
			} else {
				scroller.forceFinished(true);
                final int pageWidth = (int) (getPageWidthPx(currentPage) * zoom2)
						- (isSinglePage(currentPage) ? 0 : gapWidth);
                final int pageHeight = (int) (getPageHeightPx(currentPage) * zoom2);
				final int vy2 = (pageHeight < viewHeight ? 0 : vy);
				final int vx2 = (pageWidth < viewWidth ? 0 : vx);
				// Inside a spread, the fling may overshoot the spread's offset range by 200 px in
				// every direction.
				scroller.fling(offsetX, offsetY, -vx2, -vy2,
						getMinScrollX() - 200, getMaxScrollX() + 200,
						getMinScrollY() - 200, getMaxScrollY2() + 200);
			}
			ViewCompat.postInvalidateOnAnimation(view);
			consumed = true;
		}
		return consumed;
	}

	@Override
	public final int getScrollRange() {
		// At the base zoom the range is just the view width; zoomed, it adds the spread's offsetX
		// range.
		int range = viewWidth;
		if (zoom2 != zoom) {
			range += getMaxScrollX() - getMinScrollX();
		}

		return range;
	}

	@Override
    public final int getMaxScrollY() {
		return viewHeight + getMinScroll();
	}

	@Override
    public final int getScrollX() {
		// A zoomed spread reports its negated offsetX as the horizontal scroll; at the base zoom
		// it reports 0.
		return zoom2 != zoom ? -offsetX : 0;
	}

	@Override
    public final int getScrollYOffset() {
		return Math.max(view.getScrollY(), 0);
	}
}
