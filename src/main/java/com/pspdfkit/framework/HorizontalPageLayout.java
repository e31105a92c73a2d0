/*
 * Lays pages out left to right with pageGap between them and centers them vertically in the view.
 * Unzoomed start positions are computed once, and getPageLeft scales only the page extents by
 * zoom3, keeps the gaps fixed and adds scrollOffsetX. A pinch goes through applyZoom, which
 * records the focal point in page coordinates, then canFling on each step, which rescales the
 * content, scrolls so the focal point stays put and re-lays out the children. The min/max offset
 * methods bound both flings and the base class clamping.
 */
package com.pspdfkit.framework;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.utils.Size;

/**
 * Implementation that allows to layout pages next to each other with an arbitrary gap.
 */
public final class HorizontalPageLayout extends ScrollablePageLayout {

    /**
     * Unzoomed left edge of each page including gaps: pages 600 and 500 wide with gap 20 give 0,
     * 620 and 1140.
     */
    private int[] pageStartOffsets;

    public HorizontalPageLayout(DocumentView view, int viewWidth, int viewHeight, float zoom, float zoom2, int pageGap, boolean debug) {
        super(view, viewWidth, viewHeight, zoom, zoom2, pageGap, debug);

        // contentHeight grows to the tallest page height.
        for (Size size : pageSizes) {
            if (size.height > contentHeight) {
                contentHeight = size.height * 1.0f;
            }
        }
        contentWidth *= 1.0f;
        // The strip starts vertically centered: view 1800 and content 800 give an offset of 500.
        scrollOffsetY = (viewHeight - (int) contentHeight) / 2;

        int pageCount = this.document.getPageCount();
        this.pageStartOffsets = new int[pageCount];
        this.pageStartOffsets[0] = 0;
        // Each start is the previous start plus that page's width, truncated, plus the gap.
        for (int i = 1; i < pageCount; i++) {
            pageStartOffsets[i] = (int) (pageStartOffsets[i - 1] + pageSizes.get(i - 1).width) + pageGap;
        }

        fitHeight = contentHeight;
        // Total strip width at zoom 1, also kept as fitWidth for setZoomLevel to restore.
        fitWidth = contentWidth = (1.0f * (pageStartOffsets[pageCount - 1] + pageSizes.get(pageCount - 1).width));
    }

    @Override
    final public void setPageRendering(int position, boolean useScroller) {
        // getPageLeft already contains scrollOffsetX, so scrolling by -offsetX centers the page:
        // left 2000, width 800 and view 1000 give 1900, and afterwards the left edge sits at 100
        // with the page center at 500.
        int offsetX = getPageLeft(position) + (getScaledPageWidth(position) - view.getWidth()) / 2;
        scroller.forceFinished(true);
        scroller.startScroll(scrollOffsetX, scrollOffsetY, -offsetX, 0, useScroller ? 200 : 0);
        ViewCompat.postInvalidateOnAnimation(view);
    }

    @Override
    final public int getPageLeft(int position) {
        // Only page widths scale, not gaps: with the starts above, page 2 at zoom3 2 is (1140 -
        // 40) × 2 + 40 = 2240.
        return (int) ((pageStartOffsets[position] - pageGap * position) * zoom3 + pageGap * position) + scrollOffsetX;
    }

    @Override
    final public int getPageTop(int position) {
        float pageHeight = (pageSizes.get(position).height) * zoom3;
        // Shorter pages are centered inside contentHeight, never above its top.
        return (int) Math.max((contentHeight - pageHeight) / 2, 0) + scrollOffsetY;
    }

    @Override
    final public int getMaxScrollX() {
        // 0 when the content is wider than the view; otherwise equal to getMinOffsetX, pinning the
        // strip horizontally centered.
        return (int) (contentWidth > viewWidth ? 0 : (viewWidth - contentWidth) / 2);
    }

    @Override
    final public int getMaxScrollY() {
        // Allows moving down only while the content is shorter than the view.
        return Math.max(0, viewHeight - (int) contentHeight);
    }

    @Override
    final public int getPageIndexAt(int scrollX, int scrollY) {
        // With page 0's left edge on screen the result is 0, and with the last page's right edge
        // inside the view it is the last page. Otherwise each page owns the span from its left
        // edge to the next page's, gap included, and the point tested is scrollX plus half the
        // view width.
        if (getPageLeft(0) >= 0) {
            return 0;
        } else if (getPageLeft(pageStartOffsets.length - 1) + getScaledPageWidth(pageStartOffsets.length - 1) <= viewWidth) {
            return pageStartOffsets.length - 1;
        }

        int x = scrollX + viewWidth / 2;
        if (x < getPageLeft(0)) {
            return 0;
        }

        for (int i = 0, len = pageStartOffsets.length; i < len - 1; i++) {
            if (getPageLeft(i) <= x && x < getPageLeft(i + 1)) {
                return i;
            }
        }
        return pageStartOffsets.length - 1;
    }

    @Override
    final public boolean scrollByDelta(int deltaX, int deltaY) {
        scroller.forceFinished(true);
        // When the content fits vertically, a diagonal drag loses its vertical part; a purely
        // vertical drag is still applied.
        if (deltaX != 0 && deltaY != 0 && viewHeight >= contentHeight) {
            deltaY = 0;
        }
        scroller.startScroll(scrollOffsetX, scrollOffsetY, -deltaX, -deltaY, 0);
        ViewCompat.postInvalidateOnAnimation(view);
        return true;
    }

	@Override
	final public boolean fling(int velocityX, int velocityY) {
        // No fling starts while a pinch is running.
        if (scaleInProgress) {
            return false;
        }

        scroller.forceFinished(true);
        // Velocity is negated and halved, and up to 200 px of overshoot past the bounds is
        // allowed, which isAnimating clamps back. When the content is shorter than the view, y is
        // pinned to the current offset.
        if (viewHeight > contentHeight) {
            if (velocityX != 0 && velocityY != 0) {
                velocityY = 0;
            }
            scroller.fling(scrollOffsetX, scrollOffsetY, -velocityX / 2, -velocityY / 2, getMinOffsetX() - 200, getMaxScrollX() + 200, scrollOffsetY, scrollOffsetY);
        } else {
            scroller.fling(scrollOffsetX, scrollOffsetY, -velocityX / 2, -velocityY / 2, getMinOffsetX() - 200, getMaxScrollX() + 200, getMinOffsetY() - 200, getMaxScrollY() + 200);
        }

        ViewCompat.postInvalidateOnAnimation(view);
        return true;
	}

    @Override
    final public void setScrollDisabled(boolean reset) {
        // Re-centers vertically when the content fits: view 1800, content 800 and offset 450 give
        // props 50. reset picks 200 ms over an immediate jump, and 0 starts nothing.
        if (contentHeight <= viewHeight) {
            final int props = (viewHeight - (int) contentHeight) / 2 - scrollOffsetY;
            final int duration = 200;

            if (props == 0) {
                return;
            }

            scroller.forceFinished(true);
            scroller.startScroll(scrollOffsetX, scrollOffsetY, 0, props, reset ? duration : 0);

            // Trigger redraw on next animation frame.
            ViewCompat.postInvalidateOnAnimation(view);
        }
    }

    /**
     * The pinch focal point in focusPage coordinates, fixed for the whole gesture.
     */
    final private PointF downFocus = new PointF();

    /**
     * Reused for every page-matrix lookup to avoid allocating one per event.
     */
    private final Matrix scaleMatrix = new Matrix();

    @Override
    final public boolean applyZoom(float dynamicZoom, float zoomFocusX, float zoomFocusY) {
        // Only records the gesture's starting state; the scale itself is applied in canFling.
        scaleInProgress = true;
        animatingScroll = true;
        touchX = zoomFocusX;
        touchY = zoomFocusY;

        int pageNumber = getCurrentPage();
        focusPage = pageNumber;

        // We will use the initial focus point through the complete gesture.
        downFocus.set(zoomFocusX, zoomFocusY);

        // Map screen touch coordinates to current page coordinates.
        view.getPageMatrix(pageNumber, scaleMatrix, true);
        MatrixUtils.toPagePoint(downFocus, scaleMatrix);
        return true;
    }

    /**
     * Reused to hold each pinch step's focal point in page coordinates.
     */
    private final PointF currentFocus = new PointF();

    @Override
    final public boolean canFling(float dynamicZoom, float zoomFocusX, float zoomFocusY) {
        // Applies one pinch step: zoom3 2 with dynamicZoom 1.1 becomes 2.2 unless clamped to
        // maxZoom. A clamped, unchanged zoom leaves the layout as it is.
        animatingScroll = true;
        float minZoom = this.minZoom;
        float maxZoom = this.maxZoom;
        float newZoom = this.zoom3;
        newZoom *= dynamicZoom;
        newZoom = MathUtils.clamp(newZoom, minZoom, maxZoom);

        if (newZoom == this.zoom3) {
            return true;
        } else {
            float oldZoom = this.zoom3;
            float zoomDelta = newZoom / oldZoom;
            this.zoom3 = newZoom;

            // The gaps are taken out before scaling, matching getPageLeft: 5 pages, 4 gaps of 20
            // and width 5000 at delta 1.5 give (5000 - 80) × 1.5 + 80 = 7460.
            contentWidth -= (view.getPageCount() - 1) * pageGap;
            contentWidth *= zoomDelta;
            contentWidth += (view.getPageCount() - 1) * pageGap;

            contentHeight *= zoomDelta;

            PointF currentFocus = this.currentFocus;
            currentFocus.set(zoomFocusX, zoomFocusY);

            // Map screen touch coordinates to current page coordinates.
            view.getPageMatrix(focusPage, scaleMatrix, true);
            // The new focal point is mapped through the same page as downFocus. Their difference,
            // converted back to a view length, is the scroll that keeps the first touched page
            // point under the fingers.
            MatrixUtils.toPagePoint(currentFocus, scaleMatrix);
            float targetSpanX = currentFocus.x - this.downFocus.x;
            float targetSpanY = currentFocus.y - this.downFocus.y;

            // We use this to map the page coordinate deltas back to screen space.
            int deltaX = (int) MatrixUtils.toViewLength(targetSpanX, scaleMatrix);
            int deltaY = (int) (-MatrixUtils.toViewLength(targetSpanY, scaleMatrix));
            scroller.forceFinished(true);
            scroller.startScroll(scrollOffsetX, scrollOffsetY, deltaX, deltaY, 0);

            // Children are redrawn with updateRendering(false) during the gesture; setZoomLevel
            // redraws them with true when the gesture ends.
            int childCount = this.view.getChildCount();
            for (int i = 0; i < childCount; i++) {
                PageLayout pageLayout = this.view.getChildPageLayout(i);
                layoutPage(pageLayout, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                setPageLayout(pageLayout);
                pageLayout.updateRendering(false);
                ViewCompat.postInvalidateOnAnimation(pageLayout);
            }
        }
        return true;
    }

    @Override
    public final RectF mapToPageRect(RectF visibleRect) {
        // Shifts a copy of the rect onto the current page. When the page is shorter than the rect
        // it is centered: top 100, height 1000 and page 800 give deltaY -200, leaving -100..900
        // around the page's 0..800. Otherwise the rect moves up by its overhang below the page,
        // but no further than its top.
        RectF visibleRect2 = new RectF(visibleRect);
        int currentPageHeight = getPageOffset(getCurrentPage());
        float deltaY;
        if (currentPageHeight < visibleRect2.height()) {
            deltaY = -(visibleRect2.top + (int) (visibleRect2.height() - currentPageHeight) / 2);
        } else {
            deltaY = -Math.min(visibleRect2.top, Math.max(visibleRect2.bottom - currentPageHeight, 0));
        }
        float deltaX;
        // Past the content's right edge the rect moves left by the overhang; otherwise it moves
        // right only if its left edge is left of scrollOffsetX.
        if (contentWidth < visibleRect2.right) {
            deltaX = contentWidth - visibleRect2.right;
        } else {
            deltaX = -Math.min(visibleRect2.left - scrollOffsetX, 0);
        }

        visibleRect2.top += deltaY;
        visibleRect2.bottom += deltaY;
        visibleRect2.left += deltaX;
        visibleRect2.right += deltaX;
        return visibleRect2;
    }

    @Override
    public boolean canScroll(int startX, int startY) {
        // When the base class did not zoom to a tapped area, this always zooms, so the method
        // always returns true. A zoomed layout animates back to zoom, centered on the fitted
        // content height.
        if (!super.canScroll(startX, startY)) {
            if (zoom3 != zoom) {
                int fullHeight = (int) (contentHeight / zoom3);
                int top = (viewHeight - fullHeight) / 2;
                int bottom = top + fullHeight;
                int visibleY = ZoomAnimator.computeCenter(top, bottom, scrollOffsetY, scrollOffsetY + (int) contentHeight);
                animator.animateZoomTo(startX, visibleY, zoom3, zoom);
            } else {
                // Estimate the height of the area of the screen that is non-visible due to automatic scrolling.
                float dstZoom = zoom3 * 2.5f;
                // Estimates the band hidden by scrolling after a 2.5× zoom: offset 300 at zoom3 1
                // gives 300 × 2.5 / 1.5 = 500, so in an 1800 view the tap y is clamped into
                // 500..1300. An empty band uses the view center.
                int top = (int) (scrollOffsetY * (dstZoom / (dstZoom - 1)));
                int bottom = viewHeight - top;
                int visibleY = top >= bottom ? viewHeight / 2 : MathUtils.clamp(startY, top, bottom);
                animator.animateZoomTo(startX, visibleY, zoom3, dstZoom);
            }
        }
        return true;
    }

    @Override
    final public int getMinOffsetX() {
        // Wider content may scroll until the last page's right edge meets the view's right edge;
        // narrower content gets the centering offset, equal to getMaxScrollX.
        return (int) (contentWidth > viewWidth ? viewWidth - contentWidth : (viewWidth - contentWidth) / 2);
    }

    @Override
    final public int getMinOffsetY() {
        // 0 while the content fits vertically; otherwise lets the bottom edge reach the view
        // bottom.
        return Math.min(0, viewHeight - (int) contentHeight);
    }
}
