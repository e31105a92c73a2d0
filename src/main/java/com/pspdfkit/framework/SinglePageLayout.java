/*
 * Gives each page its own horizontal slot one view width plus pageGap apart and moves between
 * slots by scrolling the view itself. getPageLeft places pages relative to currentPage. Drags and
 * flings either pan inside the current page through the scroller and centerOffsetX/Y, or move the
 * view through overScroller and snap to a neighbouring slot. onScrollStart records whether the
 * page is at its left or right edge, and that choice depends on it.
 */
package com.pspdfkit.framework;

import android.support.v4.view.ViewCompat;

import com.pspdfkit.framework.views.document.DocumentView;

final public class SinglePageLayout extends BasePageScroller {

    /**
     * Slot start of each page, independent of page size: width 1080 and gap 20 give 0, 1100 and
     * 2200.
     */
    private int[] pageOffsets;
    /**
     * Set in onScrollStart when the current page's left edge is at or right of its slot's left
     * edge.
     */
    private boolean atStart = false;
    /**
     * Set in onScrollStart when the current page's right edge is at or left of the view's right
     * edge.
     */
    private boolean atEnd = false;

    public SinglePageLayout(DocumentView view, int width, int height, float zoom, float zoom2, int pageGap, boolean debug) {
        super(view, width, height, zoom, zoom2, pageGap, debug);

        int pageCount = this.document.getPageCount();
        pageOffsets = new int[pageCount];
        pageOffsets[0] = 0;
        for (int i = 1; i < pageCount; i++) {
            pageOffsets[i] = pageOffsets[i - 1] + width + pageGap;
        }
        setCurrentPage(currentPage);
    }

    @Override
    public final int getPageLeft(int position) {
        // Pages before the current one are centered when narrower than the view, otherwise
        // right-aligned to the slot. The current page uses centerOffsetX, so it follows panning.
        // Later pages are centered or left-aligned. For view 1080 and page 800 the offset is 140.
        int pageWidth = (int) (pageSizes.get(position).width * zoom);
        int offset;
        if (position < currentPage && currentPage != -1) {
            if (viewWidth > pageWidth) {
                offset = (viewWidth - pageWidth) / 2;
            } else {
                offset = viewWidth - pageWidth;
            }
        } else if (position == currentPage) {
            offset = centerOffsetX;
        } else {
            offset = Math.max((viewWidth - pageWidth) / 2, 0);
        }
        return offset + pageOffsets[position];
    }

    @Override
	public final boolean onScrollStart() {
        super.onScrollStart();

        scroller.forceFinished(true);
        // These flags decide in scrollByDelta and fling whether a drag pans the page or turns to
        // another one.
        atStart = centerOffsetX >= 0;
        atEnd = (int) (pageSizes.get(currentPage).width * currentZoom) + centerOffsetX <= viewWidth;
        return true;
    }

    @Override
    public final int getPageOffsetX(int position) {
        // Slot start, which also serves as the view scroll that shows the page.
        return pageOffsets[position];
    }

    @Override
    public final int getPageOffsetY(int position) {
        return 0;
    }

    @Override
    public final int getMaxScrollX() {
        int pageCount = document.getPageCount();
        // The last slot's start is the farthest the view scrolls.
        return pageOffsets[pageCount - 1];
    }

    @Override
    public final int getMaxScrollY() {
        return 0;
    }

    /** Returns the index of the page at the given scroll position. */
    @Override
    public final int getPageIndexAt(int scrollX, int scrollY) {
        // Finds the slot containing the view center: x 1500 with slots 0, 1100 and 2200 gives 1.
        // The last index is returned when no earlier slot matches.
        int x = scrollX + viewWidth / 2;
        int index = currentPage;
        for (int i = 0, len = pageOffsets.length; i < len; i++) {
            if (i == len - 1) {
                index = i;
                break;
            } else if (pageOffsets[i] <= x && x < pageOffsets[i + 1]) {
                index = i;
                break;
            }
        }
        return index;
    }

	@Override
	public final boolean scrollByDelta(int distanceX, int distanceY) {
        // Pans inside the page when snapping is on and the drag does not push past an edge it
        // already touches, or whenever the view is not aligned to a page. An axis on which the
        // page fits the view gets no pan. Otherwise the view itself moves.
        if (!(atStart && distanceX < 0 || atEnd && distanceX > 0) && snapEnabled || !isAlignedToPage()) {
            int currentPageHeight2 = (int) (pageSizes.get(currentPage).height * currentZoom);
            int currentPageWidth2 = (int) (pageSizes.get(currentPage).width * currentZoom);
            scroller.startScroll(centerOffsetX, centerOffsetY, -(currentPageWidth2 < viewWidth ? 0 : distanceX), -(currentPageHeight2 < viewHeight ? 0 : distanceY), 0);
        } else {
            overScroller.startScroll(view.getScrollX(), view.getScrollY(), distanceX, distanceY, 0);
        }
        ViewCompat.postInvalidateOnAnimation(view);
        return true;
    }

    @Override
	final public boolean fling(int velocityX, int velocityY) {
        // A fling during scaling starts nothing.
        if (scaling) {
            return false;
        }

        // When aligned and either pushing past an edge or with snapping off, the view snaps over
        // 200 ms one slot in the sign of velocityX, clamped to existing pages; a left fling on
        // page 0 returns to page 0.
        if ((atStart && velocityX < 0 || atEnd && velocityX > 0 || !snapEnabled) && isAlignedToPage()) {
            // Snap to the neighbouring page in the fling direction.
            int currentPageIndex = getPageIndexAt(scrollStartX, scrollStartY);
            int pageCount = document.getPageCount();
            int snapVelocityX = (int) Math.signum(velocityX);
            int property = MathUtils.clamp(currentPageIndex + snapVelocityX, 0, pageCount - 1);
            int pageOffset = pageOffsets[property] - view.getScrollX();
            overScroller.startScroll(view.getScrollX(), view.getScrollY(), pageOffset, 0, 200);
        } else {
            scroller.forceFinished(true);
            // Clamp to the current page.
            int currentPageHeight2 = (int) (pageSizes.get(currentPage).height * currentZoom);
            // Otherwise the fling pans within the page's bounds plus 200 px, with velocity zeroed
            // on any axis where the page fits the view.
            int currentPageWidth2 = (int) (pageSizes.get(currentPage).width * currentZoom);

            if (currentPageHeight2 < viewHeight) {
                velocityY = 0;
            }
            if (currentPageWidth2 < viewWidth) {
                velocityX = 0;
            }
            scroller.fling(centerOffsetX, centerOffsetY, -velocityX, -velocityY, getMinScrollOffsetX() - 200, getMaxScrollOffsetX() + 200, getMinScrollOffsetY() - 200, getMaxScrollOffsetY() + 200);
        }

        // Trigger redraw on next animation frame.
        ViewCompat.postInvalidateOnAnimation(view);
        return true;
	}

	@Override
	public final int getScrollRangeX() {
		// View width plus the last slot's start, the full width the view can scroll through.
		return viewWidth + getMaxScrollX();
	}

    @Override
    public final int getScrollRangeY() {
        // Vertical range grows by the pan range only when currentZoom differs from zoom.
        return viewHeight + (currentZoom != zoom ? getMaxScrollOffsetY() - getMinScrollOffsetY() : 0);
    }

    @Override
	public final int getScrollX() {
		// Negative view scroll is reported as 0.
		return Math.max(view.getScrollX(), 0);
	}

    @Override
    public final int getScrollYOffset() {
        // Vertical pan is reported only when currentZoom differs from zoom.
        return currentZoom != zoom ? -centerOffsetY : 0;
    }
}
