/*
 * Places spreads side by side along a horizontal row, one viewport width plus spacing apart. It
 * moves either by scrolling within a zoomed spread or by sliding the view to the next spread.
 * pageOffsets gives each page the start of its spread, with both pages of a pair sharing one
 * value, and getPageTopOffset, getContentHeight and getPageIndexAt read positions from it.
 * onScrollStart records whether the spread already sits at its start or end edge, and
 * scrollByDelta and fling use those flags to choose between the in-page scroller and the
 * overScroller that pages the view.
 */
package com.pspdfkit.framework;

import com.pspdfkit.framework.views.document.DocumentView;

/**
 * Document layout that lays out the pages in a scrollable horizontal row.
 */
public final class HorizontalScrollLayout extends DocumentScrollController {

    private boolean atStartEdge = false;
    private boolean atEndEdge = false;

    /**
     * Horizontal start of each page's spread; both pages of a pair get the same offset.
     */
    private int[] pageOffsets;


    public HorizontalScrollLayout(DocumentView view, int viewWidth, int viewHeight, float gapX, float gapY, int spacing, boolean fitToScreen, boolean coverFirst, boolean hasGap) {
        super(view, viewWidth, viewHeight, gapX, gapY, spacing, fitToScreen, coverFirst, hasGap);

        int documentPages = document.getPageCount();
        pageOffsets = new int[documentPages];
        if (documentPages > 0) {
            pageOffsets[0] = 0;
            if (documentPages > 1) {
                int baseIndex = 1;
                if (coverFirst) {
                    // With coverFirst, page 1 shares page 0's spread, so it also starts at 0 and
                    // the loop begins at page 2.
                    pageOffsets[baseIndex] = 0;
                    baseIndex = 2;
                }
                for (int i = baseIndex; i < documentPages; ++i) {
                    // Each page steps one spread past the page two before it. Without coverFirst,
                    // viewWidth 1000 and spacing 10 give [0, 1010, 1010, 2020, 2020]; with
                    // coverFirst, [0, 0, 1010, 1010, …].
                    pageOffsets[i] = pageOffsets[Math.max(i - 2, 0)] + viewWidth + spacing;
                }
            }

            setCurrentPage(this.currentPage);
        }
    }

    @Override
    public final int getPageTopOffset(int page) {
        // Returns the horizontal offset, even though the name says top.
        return pageOffsets[page];
    }

    @Override
    public final int getPageStartOffset(int page) {
        return 0;
    }

    @Override
    public final int getContentHeight() {
        int extent = document.getPageCount() - 1;
        // The start of the last spread, the furthest the row can scroll; getScrollRange adds one
        // viewport width to cover the whole row.
        return pageOffsets[extent];
    }

    @Override
    public final int getMinScroll() {
        return 0;
    }

    @Override
    public final int getPageIndexAt(int x, int y) {
        int currentPage = this.currentPage;
        // The page under the viewport's horizontal centre is chosen, not the page at the left
        // edge.
        final int centerX = x + viewWidth / 2;

        // Positions beyond the start of the last page belong to the last page.
        for (int i = 0, pageCount = pageOffsets.length; i < pageCount; i++) {
            if (i == pageCount - 1) {
                currentPage = i;
            } else if (pageOffsets[i] <= centerX && centerX < pageOffsets[i + 1]) {
                currentPage = i;
                break;
            }
        }

        return getAnchorPage(currentPage);
    }

    @Override
    public final boolean scrollByDelta(int deltaX, int deltaY) {

        // && binds tighter than ||: scroll inside the page when not pushing past an edge and
        // scrollWithinPage is set, or whenever pages cannot be switched; otherwise the view itself
        // is moved toward the neighbouring spread.
        if (!(atStartEdge && deltaX < 0 || atEndEdge && deltaX > 0) && scrollWithinPage || !canSwitchPages()) {
            // Scroll within the current page, but not along an axis where the page is smaller than the viewport.
            int pageWidth = (int) (getPageWidthPx(currentPage) * this.zoom2) + (isSinglePage(currentPage) ? 0 : gapWidth);
            int dy = (int) (getPageHeightPx(currentPage) * this.zoom2) < viewHeight ? 0 : deltaY;
            int dx = pageWidth < viewWidth ? 0 : deltaX;
            // Deltas are negated because they move the page offset, which runs opposite to the
            // view scroll; duration 0 applies them at once.
            scroller.startScroll(offsetX, offsetY, -dx, -dy, 0);
        } else {
            // Moves the view's own scroll position by the raw delta, which pulls the neighbouring
            // spread into view.
            overScroller.startScroll(view.getScrollX(), view.getScrollY(), deltaX, deltaY, 0);
        }

        android.support.v4.view.p.c(view);
        return true;
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {

        boolean consumed = false;

        // Flings are ignored during a scale gesture, and false is returned.
        if (!scaling) {


            if (!(atStartEdge && velocityX < 0 || atEndEdge && velocityX > 0) && scrollWithinPage || !canSwitchPages()) {

                // Stops any in-page scroll still running so the new fling starts from the current
                // offset.
                scroller.forceFinished(true);

                // Calculate width/height of the current spread, including the gap between facing pages.
                int pageWidth = (int) (getPageWidthPx(currentPage) * this.zoom2) + (isSinglePage(currentPage) ? 0 : gapWidth);
                int pageHeight = (int) (getPageHeightPx(currentPage) * this.zoom2);

                int velX = velocityX;
                int velY = velocityY;

                if (pageHeight < viewHeight) {
                    // Don't scroll vertically if the page is smaller than the viewport.
                    velY = 0;
                }
                if (pageWidth < viewWidth) {
                    // Don't scroll horizontally if the page is smaller than the viewport.
                    velX = 0;
                }

                // Scroll limits are widened by 200 px on each side, so a fling can run that far
                // past the spread's edges.
                scroller.fling(offsetX, offsetY, -velX, -velY, getMinScrollX() - 200, getMaxScrollX() + 200, getMinScrollY() - 200, getMaxScrollY2() + 200);
            } else {
                // Switch to the neighbouring spread in the fling direction.
                int pageCount = document.getPageCount();
                // Anchor indices of neighbouring spreads differ by 2, so this steps one spread in
                // the fling direction, clamped to the document. Without coverFirst, a forward
                // fling from spread 1 targets page 3, and from the single page 0 targets page 2,
                // whose offset equals page 1's.
                int targetPage = MathUtils.clamp(getPageIndexAt(scrollStartX, scrollStartY) + (int) Math.signum(velocityX) * 2, 0, pageCount - 1);
                int dx = pageOffsets[targetPage] - view.getScrollX();
                // Only x changes; the view slides to the target spread's offset over 200 ms.
                overScroller.startScroll(view.getScrollX(), view.getScrollY(), dx, 0, 200);
            }

            android.support.v4.view.p.c(view);
            consumed = true;

        }

        return consumed;

    }


    @Override
    public final int getScrollRange() {
        return viewWidth + getContentHeight();
    }



    @Override
    public final int getMaxScrollY() {
        // Extra vertical range is added only while the current zoom differs from the fixed base
        // zoom.
        return viewHeight + (zoom2 != zoom ? getMaxScrollY2() - getMinScrollY() : 0);
    }

    @Override
    public final int getScrollX() {
        // Negative view scroll is reported as 0.
        return Math.max(view.getScrollX(), 0);
    }

    @Override
    public final int getScrollYOffset() {
        return zoom2 != zoom ? -offsetY : 0;
    }

    @Override
    public final boolean onScrollStart() {
        super.onScrollStart();

        scroller.forceFinished(true);
        // offsetX 0 or more means the spread's left edge is at or right of the viewport's left
        // edge.
        atStartEdge = offsetX >= 0;
        int pageWidth = (int) (getPageWidthPx(currentPage) * this.zoom2);
        // Example: spread width 1200 after zoom and offsetX -200 give 1000, which is not above
        // viewWidth 1000, so the spread's right edge is already visible.
        atEndEdge = pageWidth + (isSinglePage(currentPage) ? 0 : gapWidth) + offsetX <= viewWidth;

        return true;
    }
}
