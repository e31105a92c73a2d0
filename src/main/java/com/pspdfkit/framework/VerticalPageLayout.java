/*
 * Stacks pages top to bottom with pageGap between them and centers them horizontally. Unzoomed top
 * positions are computed once, and getPageTop scales only the page heights by zoom3, keeps gaps
 * fixed and adds scrollOffsetY. A pinch goes through applyZoom, which records the focal point in
 * page coordinates, then canFling on each step, which rescales the content, scrolls to keep that
 * point under the fingers and re-lays out the children. The min/max offset methods bound flings
 * and the base class clamping.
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

public final class VerticalPageLayout extends ScrollablePageLayout {

    /**
     * Unzoomed top edge of each page including gaps: heights 800 and 700 with gap 20 give 0, 820
     * and 1540.
     */
    private int[] pageStartOffsets;

    public VerticalPageLayout(DocumentView view, int viewWidth, int viewHeight, float zoom, float zoom2, int pageGap, boolean debug) {
        super(view, viewWidth, viewHeight, zoom, zoom2, pageGap, debug);

        // contentWidth grows to the widest page width.
        for (Size size : pageSizes) {
            if (size.width > contentWidth) {
                contentWidth = size.width;
            }
        }
        contentWidth *= 1.0f;
        // The column starts horizontally centered: view 1080 and content 600 give an offset of
        // 240.
        scrollOffsetX = (viewWidth - (int) contentWidth) / 2;

        int pageCount = this.document.getPageCount();
        this.pageStartOffsets = new int[pageCount];
        this.pageStartOffsets[0] = 0;
        for (int i = 1; i < pageCount; i++) {
            pageStartOffsets[i] = (int) (pageStartOffsets[i - 1] + pageSizes.get(i - 1).height) + pageGap;
        }

        // Total column height at zoom 1, also kept as fitHeight for setZoomLevel to restore.
        fitHeight = contentHeight = (1.0f * (pageStartOffsets[pageCount - 1] + pageSizes.get(pageCount - 1).height));
        fitWidth = contentWidth;
    }

    @Override
    final public void setPageRendering(int position, boolean useScroller) {
        // getPageTop already includes scrollOffsetY, so scrolling by -offsetY centers the page
        // vertically: top 3000, height 1000 and view 1800 give 2600, leaving the top edge at 400.
        int offsetY = getPageTop(position) + (getPageOffset(position)-view.getHeight()) / 2;
        scroller.forceFinished(true);
        scroller.startScroll(scrollOffsetX, scrollOffsetY, 0, -offsetY, useScroller ? 200 : 0);
        ViewCompat.postInvalidateOnAnimation(view);
    }

    @Override
    final public int getPageLeft(int position) {
        float pageWidth = (pageSizes.get(position).width) * zoom3;
        // Narrower pages are centered inside contentWidth, never left of its left edge.
        return (int) Math.max((contentWidth - pageWidth) / 2, 0) + scrollOffsetX;
    }

    @Override
    final public int getPageTop(int position) {
        // Only page heights scale, not gaps: with the starts above, page 2 at zoom3 2 is (1540 -
        // 40) × 2 + 40 = 3040.
        return (int) ((pageStartOffsets[position] - pageGap * position) * zoom3 + pageGap * position) + scrollOffsetY;
    }

    @Override
    final public int getMaxScrollX() {
        // Allows moving right only while the content is narrower than the view.
        return Math.max(0, viewWidth - (int) contentWidth);
    }

    @Override
    final public int getMaxScrollY() {
        // 0 when the content is taller than the view; otherwise equal to getMinOffsetY, pinning
        // the column vertically centered.
        return (int) (contentHeight > viewHeight ? 0 : (viewHeight - contentHeight) / 2);
    }

    @Override
    final public int getPageIndexAt(int scrollX, int scrollY) {
        // With page 0's top edge on screen the result is 0, and with the last page's bottom edge
        // inside the view it is the last page. Otherwise each page owns the span from its top edge
        // to the next page's, gap included, and the point tested is scrollY plus half the view
        // height.
        if (getPageTop(0) >= 0) {
            return 0;
        } else if (getPageTop(pageStartOffsets.length - 1) + getPageOffset(pageStartOffsets.length - 1) <= viewHeight) {
            return pageStartOffsets.length - 1;
        }

        int y = scrollY + viewHeight / 2;
        if (y < getPageTop(0)) {
            return 0;
        }

        for (int i = 0, len = pageStartOffsets.length; i < len - 1; i++) {
            if (getPageTop(i) <= y && y < getPageTop(i + 1)) {
                return i;
            }
        }
        return pageStartOffsets.length - 1;
    }

    @Override
    final public boolean scrollByDelta(int deltaX, int deltaY) {
        scroller.forceFinished(true);
        // When the content fits horizontally, a diagonal drag loses its horizontal part.
        if (deltaX != 0 && deltaY != 0 && viewWidth >= contentWidth) {
            deltaX = 0;
        }
        scroller.startScroll(scrollOffsetX, scrollOffsetY, -deltaX, -deltaY, 0);
        ViewCompat.postInvalidateOnAnimation(view);
        return true;
    }

    @Override
    final public boolean fling(int velocityX, int velocityY) {
        // No fling starts during a pinch. Velocity is negated and halved, and 200 px of overshoot
        // is allowed. When the content is narrower than the view, x is pinned to the current
        // offset.
        if (scaleInProgress) {
            return false;
        }

        scroller.forceFinished(true);
        if (viewWidth > contentWidth) {
            if (velocityX != 0 && velocityY != 0) {
                velocityX = 0;
            }
            scroller.fling(scrollOffsetX, scrollOffsetY, -velocityX / 2, -velocityY / 2, scrollOffsetX, scrollOffsetX, getMinOffsetY() - 200, getMaxScrollY() + 200);
        } else {
            scroller.fling(scrollOffsetX, scrollOffsetY, -velocityX / 2, -velocityY / 2, getMinOffsetX() - 200, getMaxScrollX() + 200, getMinOffsetY() - 200, getMaxScrollY() + 200);
        }

        ViewCompat.postInvalidateOnAnimation(view);
        return true;
    }

    @Override
    final public void setScrollDisabled(boolean reset) {
        // Re-centers horizontally when the content fits: view 1080, content 600 and offset 200
        // give props 40. A value of 0 starts nothing.
        if (contentWidth <= viewWidth) {
            final int props = (viewWidth - (int) contentWidth) / 2 - scrollOffsetX;
            final int duration = 200;

            if (props == 0) {
                return;
            }

            scroller.forceFinished(true);
            scroller.startScroll(scrollOffsetX, scrollOffsetY, props, 0, reset ? duration : 0);

            // Trigger redraw on next animation frame.
            ViewCompat.postInvalidateOnAnimation(view);
        }
    }

    /**
     * The pinch focal point in focusPage coordinates, fixed for the gesture.
     */
    final private PointF downFocus = new PointF();

    /**
     * Shared buffer for page-matrix lookups.
     */
    private final Matrix scaleMatrix = new Matrix();

    @Override
    final public boolean applyZoom(float dynamicZoom, float zoomFocusX, float zoomFocusY) {
        // Records the gesture start only; canFling applies each scale step.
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

    private final PointF currentFocus = new PointF();

    @Override
    final public boolean canFling(float dynamicZoom, float zoomFocusX, float zoomFocusY) {
        // Applies one pinch step with newZoom clamped into minZoom..maxZoom; an unchanged zoom
        // does nothing more.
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

            // The gaps are kept out of the scaling, matching getPageTop: 3 pages, 2 gaps of 20 and
            // height 2000 at delta 2 give (2000 - 40) × 2 + 40 = 3960.
            contentHeight -= (view.getPageCount() - 1) * pageGap;
            contentWidth *= zoomDelta;
            contentHeight *= zoomDelta;
            contentHeight += (view.getPageCount() - 1) * pageGap;

            PointF currentFocus = this.currentFocus;
            currentFocus.set(zoomFocusX, zoomFocusY);

            // Map screen touch coordinates to current page coordinates.
            view.getPageMatrix(focusPage, scaleMatrix, true);
            // Both focal points use focusPage's matrix; their page-space difference becomes the
            // scroll that holds the starting point under the fingers.
            MatrixUtils.toPagePoint(currentFocus, scaleMatrix);
            float targetSpanX = currentFocus.x - this.downFocus.x;
            float targetSpanY = currentFocus.y - this.downFocus.y;

            // We use this to map the page coordinate deltas back to screen space.
            int deltaX = (int) MatrixUtils.toViewLength(targetSpanX, scaleMatrix);
            int deltaY = (int) (-MatrixUtils.toViewLength(targetSpanY, scaleMatrix));
            scroller.forceFinished(true);
            scroller.startScroll(scrollOffsetX, scrollOffsetY, deltaX, deltaY, 0);

            int childCount = this.view.getChildCount();
            for (int i = 0; i < childCount; i++) {
                PageLayout pageLayout = this.view.getChildPageLayout(i);
                layoutPage(pageLayout, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                setPageLayout(pageLayout);
                pageLayout.updateRendering(false);
                // The document view, not each page, is invalidated on every pass.
                ViewCompat.postInvalidateOnAnimation(view);
            }
        }
        return true;
    }

    @Override
    public final RectF mapToPageRect(RectF visibleRect) {
        // Shifts a copy onto the current page. Past the content's bottom the rect moves up by the
        // overhang. When the page is narrower than the rect it is centered horizontally: left 50,
        // width 1000 and page 800 give deltaX -150.
        RectF visibleRect2 = new RectF(visibleRect);
        int currentPageWidth = getScaledPageWidth(getCurrentPage());
        float deltaY;
        if (contentHeight < visibleRect2.bottom) {
            deltaY = contentHeight - visibleRect2.bottom;
        } else {
            deltaY = -Math.min(visibleRect2.top - scrollOffsetY, 0);
        }
        float deltaX;
        if (currentPageWidth < visibleRect2.width()) {
            deltaX = -(visibleRect2.left + (int) (visibleRect2.width() - currentPageWidth) / 2);
        } else {
            deltaX = -Math.min(visibleRect2.left, Math.max(visibleRect2.right - currentPageWidth, 0));
        }

        visibleRect2.top += deltaY;
        visibleRect2.bottom += deltaY;
        visibleRect2.left += deltaX;
        visibleRect2.right += deltaX;
        return visibleRect2;
    }

    @Override
    public boolean canScroll(int startX, int startY) {
        // Always handles the tap and returns true. Zoomed, it animates back to zoom centered on
        // the fitted content width; otherwise it zooms 2.5×.
        if (!super.canScroll(startX, startY)) {
            if (zoom3 != zoom) {
                int fullWidth = (int) (contentWidth / zoom3);
                int left = (viewWidth - fullWidth) / 2;
                int right = left + fullWidth;
                int visibleX = ZoomAnimator.computeCenter(left, right, scrollOffsetX, scrollOffsetX + (int) contentWidth);
                animator.animateZoomTo(visibleX, startY, zoom3, zoom);
            } else {
                // Estimate the width of the area of the screen that is non-visible due to automatic scrolling.
                float dstZoom = zoom3 * 2.5f;
                // Estimates the band hidden after a 2.5× zoom: offset 240 gives 240 × 2.5 / 1.5 =
                // 400, so in a 1080 view the tap x is clamped into 400..680.
                int left = (int) (scrollOffsetX * (dstZoom / (dstZoom - 1)));
                int right = viewWidth - left;
                int visibleX = left >= right ? viewWidth / 2 : MathUtils.clamp(startX, left, right);
                animator.animateZoomTo(visibleX, startY, zoom3, dstZoom);
            }
        }
        return true;
    }

    @Override
    final public int getMinOffsetX() {
        // 0 while the content fits horizontally; otherwise lets the right edge reach the view
        // edge.
        return Math.min(0, viewWidth - (int) contentWidth);
    }

    @Override
    final public int getMinOffsetY() {
        // Taller content may scroll until the last page's bottom meets the view bottom; shorter
        // content gets the centering offset.
        return (int) (contentHeight > viewHeight ? viewHeight - contentHeight : (viewHeight - contentHeight) / 2);
    }
}
