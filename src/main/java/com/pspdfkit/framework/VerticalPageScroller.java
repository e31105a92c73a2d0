/*
 * Stacks pages in a vertical column of equal slots, one viewport high plus spacing, and lets the
 * user pan inside the zoomed current page or move to neighbouring pages. Drags and flings pan the
 * page through scroller, and move the document through overScroller once the page is centered and
 * either shows the edge being pushed toward or the scroll sits off a slot; such a fling steps at
 * most one page. Slots all start at x 0, so horizontal movement happens only by panning the
 * current page.
 */
package com.pspdfkit.framework;

import android.support.v4.view.ViewCompat;

import com.pspdfkit.framework.views.document.DocumentView;

public final class VerticalPageScroller extends BasePageScroller {
    /**
     * Slot top of each page in document pixels, independent of the page sizes.
     */
    private int[] pageOffsets;
    /**
     * Captured at onDown: whether the current page's top is at or below the viewport top, and
     * whether its bottom is at or above the viewport bottom.
     */
    private boolean atTopEdge = false;
    private boolean atBottomEdge = false;

    public VerticalPageScroller(DocumentView documentView, int width, int height, float minZoom, float maxZoom, int pageSpacing, boolean preferPageBounds) {
        super(documentView, width, height, minZoom, maxZoom, pageSpacing, preferPageBounds);
        int pageCount = this.document.getPageCount();
        this.pageOffsets = new int[pageCount];
        this.pageOffsets[0] = 0;
        // Every page takes one viewport height plus the spacing.
        for (int i = 1; i < pageCount; i++) {
            // Example: viewport height 1000 and spacing 20 give offsets 0, 1020, 2040.
            this.pageOffsets[i] = this.pageOffsets[i - 1] + height + pageSpacing;
        }
        // Runs after pageOffsets exists because getPageY and getPageOffset read it; it resets zoom
        // to fitZoom and recomputes the offsets.
        setCurrentPage(this.currentPage);
    }

    @Override
    public final int getPageX2(int pageIndex) {
        return 0;
    }

    @Override
    public final int getPageY(int pageIndex) {
        // Pages after the current one are centered, or top-aligned when taller; the current page
        // uses centerOffsetY. Example: viewport 1000 and a 1400 px page before the current one
        // give -400, so its bottom meets the slot's bottom.
        int pageHeight = getPageHeight(pageIndex);
        // Pages before the current one sit centered, or bottom-aligned when taller than the viewport.
        int offset = (pageIndex >= this.currentPage || this.currentPage == -1) ? pageIndex == this.currentPage ? this.centerOffsetY : Math.max((this.viewportHeight - pageHeight) / 2, 0) : this.viewportHeight > pageHeight ? (this.viewportHeight - pageHeight) / 2 : this.viewportHeight - pageHeight;
        return this.pageOffsets[pageIndex] + offset;
    }

    @Override
    public final int getPageOffset(int pageIndex) {
        return this.pageOffsets[pageIndex];
    }

    @Override
    public final int getMaxScrollX() {
        return 0;
    }

    @Override
    public final int getMaxScrollY() {
        // The last slot's top is the furthest scroll, so the last page can rest at the top of the
        // viewport.
        int lastPage = this.document.getPageCount() - 1;
        return this.pageOffsets[lastPage];
    }

    @Override
    public final int getPageIndexAt(int x, int y) {
        // Uses the viewport's vertical middle. Example: offsets 0, 1020, 2040, viewport 1000 and y
        // 600 give middle 1100, which lies in page 1; a middle at or past the last offset gives
        // the last page.
        int centerY = y + (this.viewportHeight / 2);
        int length = this.pageOffsets.length;
        int result = this.currentPage;
        int i = 0;
        while (true) {
            if (i < length) {
                if (i == length - 1) {
                    result = i;
                    break;
                } else if (this.pageOffsets[i] <= centerY && centerY < this.pageOffsets[i + 1]) {
                    result = i;
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        return result;
    }

    @Override
    public final boolean onDown() {
        super.onDown();
        // Also stops any in-page pan, and records which edges of the current page are visible for
        // onScroll and onFling.
        this.scroller.forceFinished(true);
        this.atTopEdge = this.centerOffsetY >= 0;
        this.atBottomEdge = ((int) (this.pageSizes.get(this.currentPage).height * this.zoom)) + this.centerOffsetY <= this.viewportHeight;
        return true;
    }

    @Override
    public final boolean onScroll(int dx, int dy) {
        boolean scrollInsidePage = true;
        // A drag moves the document only when the page is centered and either the drag pushes
        // toward a visible edge (dy < 0 at the top, dy > 0 at the bottom) or the scroll is off a
        // slot.
        boolean atEdge = (this.atTopEdge && dy < 0) || (this.atBottomEdge && dy > 0);
        if ((atEdge || !this.snapEnabled) && isAlignedToPage()) {
            scrollInsidePage = false;
        }
        if (scrollInsidePage) {
            int pageHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
            int pageWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
            // Axes where the page fits the viewport are not panned.
            if (pageHeight < this.viewportHeight) {
                dy = 0;
            }
            if (pageWidth < this.viewportWidth) {
                dx = 0;
            }
            // Deltas are negated because centerOffsetX/Y move the page, opposite to the scroll
            // direction.
            this.scroller.startScroll(this.centerOffsetX, this.centerOffsetY, -dx, -dy, 0);
        } else {
            this.overScroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), dx, dy, 0);
        }
        ViewCompat.postInvalidateOnAnimation(this.documentView);
        return true;
    }

    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        // Flings are ignored from a scale gesture's start until the next onDown.
        if (this.scaling) {
            return false;
        }
        boolean atEdge = (this.atTopEdge && velocityY < 0) || (this.atBottomEdge && velocityY > 0);
        if ((!atEdge && this.snapEnabled) || !isAlignedToPage()) {
            this.scroller.forceFinished(true);
            int pageHeight = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
            int pageWidth = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
            if (pageHeight < this.viewportHeight) {
                velocityY = 0;
            }
            if (pageWidth < this.viewportWidth) {
                velocityX = 0;
            }
            // The in-page fling may overshoot the offset range by 200 px each way; computeScroll
            // clamps the applied offsets unless pageAligned is set.
            this.scroller.fling(this.centerOffsetX, this.centerOffsetY, -velocityX, -velocityY, getMinScrollOffsetX() - 200, getMaxScrollOffsetX() + 200, getMinScrollOffsetY() - 200, getMaxScrollOffsetY() + 200);
        } else {
            // Flip to the neighbouring page in the fling direction.
            int pageCount = this.document.getPageCount();
            // Moves at most one page from where the drag started. Example: a drag started on page
            // 2 with positive velocity targets page 3, clamped to the last page.
            int targetPage = MathUtils.clamp((int) Math.signum(velocityY) + getPageIndexAt(this.scrollStartX, this.scrollStartY), 0, pageCount - 1);
            int deltaY = getPageOffset(targetPage) - this.documentView.getScrollY();
            this.overScroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), 0, deltaY, 200);
        }
        ViewCompat.postInvalidateOnAnimation(this.documentView);
        return true;
    }

    @Override
    public final int getContentWidth() {
        // While zoomed, the content width adds the page's horizontal pan range; at fitZoom it is
        // the viewport width.
        return this.viewportWidth + (this.zoom != this.fitZoom ? getMaxScrollOffsetX() - getMinScrollOffsetX() : 0);
    }

    @Override
    public final int getContentHeight() {
        // The last slot's top plus one viewport, so the whole last slot can be scrolled into view.
        return getMaxScrollY() + this.viewportHeight;
    }

    @Override
    public final int getScrollOriginX() {
        // While zoomed, the horizontal scroll origin follows the negated pan offset.
        return this.zoom != this.fitZoom ? -this.centerOffsetX : 0;
    }

    @Override
    public final int getClampedScrollY() {
        // A negative scroll position is reported as 0.
        return Math.max(this.documentView.getScrollY(), 0);
    }
}
