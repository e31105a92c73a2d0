/*
 * Holds the scroll and zoom state shared by layouts that place every page on one continuous strip;
 * subclasses supply page positions, the current-page lookup and scroll bounds through getPageLeft,
 * getPageTop, getPageIndexAt, getMinOffsetX/Y and getMaxScrollX/Y. Gestures and programmatic calls
 * start a linear Scroller, and isAnimating, polled each frame, copies its position into
 * scrollOffsetX/Y, clamping unless a zoom is running, then updates currentPage and re-places every
 * child page. Every page size is multiplied by zoom3 for measuring and placing. Rect-based zooms
 * go to ZoomAnimator in layout coordinates, and setZoomLevel finishes a zoom step and snaps zoom3
 * to the zoom field when it is within 0.1.
 */
package com.pspdfkit.framework;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.utils.Size;

/**
 * Base class for a specific kind of scroll behavior, e.g. scrolling horizontally.
 */
public abstract class ScrollablePageLayout extends FittedPageLayout {
    /** Current zoom level. */
    protected float zoom3 = 1f;

    /** Currently visible page. */
    protected int currentPage = 0;
    /** Updated when zoom multitouch events start so that we don't accidentally show the wrong page. */
    protected int focusPage = 0;

    /** Whether a zoom is in progress; scroll offsets are not clamped while this is set. */
    protected boolean animatingScroll = false;

    /** Our zoom animation handler if applicable. */
    protected ZoomAnimator animator;
    /** Animation scroller used by all layouts. */
    protected Scroller scroller;

    /** The X offset at which we are currently scrolled to. */
    protected int scrollOffsetX;
    /** The Y offset at which we are currently scrolled to. */
    protected int scrollOffsetY;

    /** X position of the current fitted zoom focal point, e.g. for pinch touch focus point of first touch event. */
    protected float touchX;
    /** Y position of the current fitted zoom focal point, e.g. for pinch touch focus point of first touch event. */
    protected float touchY;

    /** Whether a scale event is currently in progress. */
    protected boolean scaleInProgress;

    /** Content width in the current zoom mode. */
    protected float contentWidth;
    /** Content height in the current zoom mode. */
    protected float contentHeight;

    /** Content width if fitted on view. */
    protected float fitWidth;
    /** Content height if fitted on view. */
    protected float fitHeight;

    /**
     * The animator and scroller are created only after the super constructor returns, so they are
     * null during it. zoom3 starts at 1, so every scaled size equals the raw page size until a
     * zoom is applied.
     */
    public ScrollablePageLayout(DocumentView view, int viewWidth, int viewHeight, float gapX, float gapY, int spacing, boolean pagePadding) {
        super(view, viewWidth, viewHeight, gapX, gapY, spacing, pagePadding);
        animator = new ZoomAnimator(view, this);
        scroller = new Scroller(view.getContext(), new LinearInterpolator());
        zoom3 = 1f;

        // Keeps currentPage usable as an index into pageSizes.
        if (currentPage == -1) {
            currentPage = 0;
        }
    }

    /* This returns the width / height of the page in the layout as opposed to the screen. */
    public final int getScaledPageWidth(int pageNumber) {
        // The result is truncated: a page 595 wide at zoom3 1.5 gives (int) 892.5 = 892.
        return (int)(pageSizes.get(pageNumber).width * zoom3);
    }

    @Override
    final public int getPageOffset(int pageNumber) {
        // Returns the page height scaled by zoom3 and truncated; layoutPage, setPageLayout and the
        // subclasses use it as the page's on-screen height.
        return (int)(pageSizes.get(pageNumber).height * zoom3);
    }

    /**
     * Returns the index of currently visible page.
     */
    @Override
    final public int getCurrentPage() {
        return currentPage;
    }

    @Override
    final public void layoutPage(PageLayout pageLayout, int widthMode, int heightMode) {
        // The mode arguments decide whether the zoomed size is exact or only a limit; the zoom
        // paths always pass EXACTLY.
        int pageNumber = pageLayout.getState().pageIndex;
        int pageWidth = getScaledPageWidth(pageNumber);
        int pageHeight = getPageOffset(pageNumber);

        pageLayout.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, widthMode),
                View.MeasureSpec.makeMeasureSpec(pageHeight, heightMode));
    }

    @Override
    final public void setPageLayout(PageLayout pageLayout) {
        int pageNumber = pageLayout.getState().pageIndex;
        // getPageLeft and getPageTop already include scrollOffsetX/Y, so re-running this after
        // each scroller step moves the pages on screen rather than scrolling the view itself.
        int left = getPageLeft(pageNumber);
        int top = getPageTop(pageNumber);
        int scaledPageWidth = getScaledPageWidth(pageNumber);
        int pageOffset = getPageOffset(pageNumber);
        pageLayout.layout(left, top, left + scaledPageWidth, top + pageOffset);
    }

    @Override
    final public void setPageIndex(int pageIndex) {
        // Pages within two of the current page are reached with the subclass's 200 ms scroll,
        // farther ones with duration 0: from page 3, page 5 animates and page 6 jumps.
        setPageRendering(pageIndex, Math.abs(pageIndex - currentPage) <= 2);
    }

    @Override
    final public int getPageOffsetX(int index) {
        // Always 0 here; page positions come from getPageLeft and getPageTop instead.
        return 0;
    }

    @Override
    final public int getPageOffsetY(int page) {
        return 0;
    }

    @Override
    final public Size getPageSize(int pageIndex) {
        return pageSizes.get(pageIndex);
    }

    @Override
    final public float getPageScale(int pageid) {
        // Every page shares one scale, so pageid does not affect the result.
        return zoom3;
    }

    @Override
    final public boolean onScrollStart() {
        // Stops any running fling so the new drag starts from the current offsets. Setting dirty
        // makes isAnimating clamp offsets during an unfinished zoom unless zoom3 is below zoom.
        scaleInProgress = false;
        dirty = true;
        scroller.forceFinished(true);
        return true;
    }

    @Override
    public final void setScrollEnabled(boolean scrollEnabled) {
        // Only true has an effect: clearing animatingScroll makes later scroller steps clamped
        // again, and false leaves the state unchanged.
        if (scrollEnabled) {
            animatingScroll = false;
            dirty = false;
            scheduleRefresh();
        }
    }

    @Override
	public boolean canScroll(int startX, int startY) {
        // getPageIndexAt adds half the view width back before its search, so subtracting it here
        // makes the lookup test the tap itself: viewWidth 1080 and a tap at x 300 pass -240, and
        // the search tests x 300.
        int viewCenterX = startX - (viewWidth / 2);
        int viewCenterY = startY - (viewHeight / 2);
        final int clickedPage = getPageIndexAt(viewCenterX, viewCenterY);
        // When no layout is returned, the method returns false and the subclass override falls
        // back to its own zoom.
        PageLayout pageLayout = view.getPageLayout(clickedPage);
        if (pageLayout != null) {
            int pageNumber = pageLayout.getState().pageIndex;
            // Only zoom to the tapped area while at the default zoom.
            if (zoom3 == zoom) {
                // The tap is turned into page-local coordinates by adding the view's scroll and
                // subtracting the page's left and top edges; a null rect falls through to false.
                RectF rect = pageLayout.getZoomRectAt(view.getScrollX() + startX - getPageLeft(pageNumber), view.getScrollY() + startY - getPageTop(pageNumber));
                if (rect != null) {
                    // We always zoom in here.
                    scrollToRect(rect, pageNumber);
                    return true;
                }
            }
        }
        return false;
    }

	@Override
	final public boolean isAnimating() {
        // Each call advances the layout one frame: it moves scrollOffsetX/Y to the scroller
        // position, updates currentPage and re-places the children. true means another frame is
        // needed.
        view.onComputeScroll();

        boolean computeScrollOffset = scroller.computeScrollOffset();
        if (computeScrollOffset) {
            // Offsets stay unclamped while a zoom runs and either zoom3 is below zoom or dirty is
            // clear, so content can move outside its bounds mid-zoom. Otherwise they are clamped
            // into getMinOffsetX/Y to getMaxScrollX/Y, which also removes the 200 px fling
            // overshoot.
            if (animatingScroll && (zoom3 < zoom || !dirty)) {
                scrollOffsetX = scroller.getCurrX();
                scrollOffsetY = scroller.getCurrY();
            } else {
                scrollOffsetX = MathUtils.clamp(scroller.getCurrX(), getMinOffsetX(), getMaxScrollX());
                scrollOffsetY = MathUtils.clamp(scroller.getCurrY(), getMinOffsetY(), getMaxScrollY());
            }

            // (0, 0) makes getPageIndexAt test the view center. Page changes are not reported
            // while zoomed out below zoom.
            int pageIndex = getPageIndexAt(0, 0);
            if (pageIndex != currentPage && zoom3 >= zoom) {
                view.onPageChanged(pageIndex);
                currentPage = pageIndex;
            }

            // Every child is moved to the new offsets on each frame.
            int childCount = view.getChildCount();
            for (int i = 0; i < childCount; i++) {
                PageLayout pageLayout = view.getChildPageLayout(i);
                setPageLayout(pageLayout);
            }
            return true;
        } else {
            return false;
        }
    }

	@Override
	final public void onScrollSettled() {
        // Once scrolling settles, the cross axis is re-centered with the subclass's 200 ms
        // animation when the content fits.
        setScrollDisabled(true);
    }

    @Override
    final public void setZoomLevel(float targetZoom) {
        // Snaps to zoom when within 0.1 and restores the fitted content size: zoom3 1.07 with zoom
        // 1.0 becomes exactly 1.0, and contentWidth returns to fitWidth.
        if (Math.abs(zoom3 - zoom) < 0.1) {
            zoom3 = zoom;

            contentWidth = fitWidth;
            contentHeight = fitHeight;
        }

        // Children are re-measured at the final exact size, re-placed, rendered again with
        // updateRendering(true) and invalidated.
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PageLayout pageLayout = view.getChildPageLayout(i);
            layoutPage(pageLayout, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            setPageLayout(pageLayout);
            pageLayout.updateRendering(true);
            ViewCompat.postInvalidateOnAnimation(pageLayout);
        }

        // Below zoom, canScroll runs 50 ms later at the stored focal point, and the subclass
        // override then animates back to zoom. animatingScroll stays set meanwhile, so offsets
        // remain unclamped.
        if (zoom3 < zoom) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canScroll((int) touchX, (int) touchY);
                }
            }, 50);
            animatingScroll = true;
        } else if (!dirty) {
            animatingScroll = false;
        }
    }

    @Override
    final public void scrollTo(int x, int y, int page, float zoom, long time_ms) {
        // The zoom argument is relative to the current scale: zoom3 2 and zoom 1.5 give a target
        // of 3.
        animateToPage(x, y, page, zoom3 * zoom, time_ms);
    }

    @Override
    final public void animateToPage(int x, int y, final int pageNumber, final float targetZoom, final long duration) {
        animateScroll(x, y, pageNumber, targetZoom, duration, 0);
    }

    @Override
    final protected void animateScroll(final int x, final int y, final int pageNumber, final float targetZoom, final long duration, final long animDelayMs) {
        // Posted to the view after animDelayMs. The page point is mapped to view coordinates, and
        // a box of view size divided by target/zoom3 is centered on it: viewWidth 1000, zoom3 1
        // and target 2 give a box 500 wide, which scrollToRectNoAnim then fits to the view.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Matrix imageMatrix = pageMatrix(pageNumber, null);
                PointF pointF = new PointF(x, y);
                MatrixUtils.toViewPoint(pointF, imageMatrix);

                float zoomFactor = targetZoom / zoom3;
                int boxWidth = (int) (viewWidth / zoomFactor);
                int boxHeight = (int) (viewHeight / zoomFactor);
                RectF imageRect = new RectF(pointF.x - boxWidth / 2, pointF.y - boxHeight / 2, pointF.x + boxWidth / 2, pointF.y + boxHeight / 2);
                scrollToRectNoAnim(imageRect, pageNumber, duration);
            }
        }, animDelayMs);
    }

    @Override
    final public void animateToRect(RectF pageRect, int pageNumber, long duration) {
        // Converts the whole page rect with the page matrix and hands it on with no delay.
        RectF imageRect = new RectF();
        MatrixUtils.toViewRect(pageRect, imageRect, pageMatrix(pageNumber, null));
        scrollToRectNoAnim(imageRect, pageNumber, duration);
    }

    @Override
    final public void scrollBy(int dx, int dy, int duration) {
        // The scroller moves by half the view size minus the delta: dx 100 with viewWidth 1080
        // moves 440 px.
        scroller.startScroll(scrollOffsetX, scrollOffsetY, -dx + viewWidth / 2, -dy + viewHeight / 2, duration);
        ViewCompat.postInvalidateOnAnimation(view);
    }

    @Override
    protected final void scrollToRectNoAnim(RectF screenRect, int pageNumber, long duration) {
        // A zero-width rect starts nothing.
        if (screenRect.width() == 0) {
            return;
        }

        // Move the rect from page into layout coordinates.
        int pageOffset = getPageLeft(pageNumber);
        // The caller's rect is shifted in place, so it holds layout coordinates afterwards.
        // animateToRect and animateScroll pass rects they created themselves.
        int pageOffsetY = getPageTop(pageNumber);
        RectF screenRect2 = new RectF(0, 0, viewWidth, viewHeight);
        screenRect.left = pageOffset + screenRect.left;
        screenRect.right = pageOffset + screenRect.right;
        screenRect.top = pageOffsetY + screenRect.top;
        screenRect.bottom = pageOffsetY + screenRect.bottom;
        // The animator fits the shifted rect into the full-view rect, starting from zoom3 over the
        // given duration.
        animator.animateZoomToRect(screenRect2, screenRect, zoom3, duration);
    }

    @Override
    protected final void setBounds(RectF screenRect) {
        // Unlike scrollToRectNoAnim, this shifts by the current scroll offsets rather than a page
        // origin and animates with duration 0.
        if (screenRect.width() == 0) {
            return;
        }

        // Move the rect into layout coordinates using the current scroll offset.
        int pageOffset = scrollOffsetX;
        int pageOffsetY = scrollOffsetY;
        RectF screenRect2 = new RectF(0, 0, viewWidth, viewHeight);
        screenRect.left = pageOffset + screenRect.left;
        screenRect.right = pageOffset + screenRect.right;
        screenRect.top = pageOffsetY + screenRect.top;
        screenRect.bottom = pageOffsetY + screenRect.bottom;
        animator.animateZoomToRect(screenRect2, screenRect, zoom3, 0);
    }

    /** Scroll to a rect of a specific page. */
    @Override
    protected final void scrollToRect(RectF screenRect, int pageNumber) {
        // The target zoom makes the rect's width fill the view: zoom3 1, viewWidth 1000 and a rect
        // 250 wide give 4.
        float dstZoom = zoom3 * viewWidth / screenRect.width();
        // The X offset of our current page in relation to the current view.
        float pageStartOffsetX = getPageLeft(pageNumber) - view.getScrollX();

        // The rect is moved to screen coordinates by adding the page's left edge minus the view's
        // scroll, and computeCenter picks the focus from that span and the view's range.
        int visibleX = ZoomAnimator.computeCenter((int) screenRect.left + (int) pageStartOffsetX, (int) screenRect.right + (int) pageStartOffsetX, 0, viewWidth);
        float pageStartOffsetY = getPageTop(pageNumber) - view.getScrollY();
        int visibleY = ZoomAnimator.computeCenter((int) screenRect.top + (int) pageStartOffsetY, (int) screenRect.bottom + (int) pageStartOffsetY, 0, viewHeight);
        animator.animateZoomTo(visibleX, visibleY, zoom3, dstZoom);
    }

    @Override
    final public boolean isZoomed() {
        // true from the start of a pinch until setScrollEnabled(true), or until setZoomLevel ends
        // at or above zoom with dirty clear.
        return animatingScroll;
    }

    @Override
    final public void animateToRectClamped(RectF pageRect, int pageNumber, long duration, boolean isGestureZoom) {
        // The copy is converted to view coordinates and shifted by the target page's distance from
        // the current page, so it can be compared with getCurrentPageRect.
        RectF pageRect2 = new RectF(pageRect);
        MatrixUtils.toViewRectInPlace(pageRect2, pageMatrix(pageNumber, null));

        RectF pageRect2Orig = this.getCurrentPageRect();

        int pageOffset = getPageLeft(pageNumber) - getPageLeft(currentPage);
        int pageOffsetY = getPageTop(pageNumber) - getPageTop(currentPage);

        pageRect2.left = pageOffset + pageRect2.left;
        pageRect2.right = pageOffset + pageRect2.right;
        pageRect2.top = pageOffsetY + pageRect2.top;
        pageRect2.bottom = pageOffsetY + pageRect2.bottom;

        // A rect already inside the current page rect is left alone unless the call comes from a
        // gesture.
        if (isGestureZoom || !pageRect2Orig.contains(pageRect2)) {
            // The zoom is chosen so the rect takes up 90% of the current rect, never above zoom3,
            // then clamped between max(getMinZoom, getZoom) and getMaxZoom. Current 1000 wide,
            // target 2000 wide at zoom3 2 gives 0.45 × 2 = 0.9 before clamping.
            float desiredWidthScale = pageRect2Orig.width() / pageRect2.width() * 0.9f;
            float desiredHeightScale = pageRect2Orig.height() / pageRect2.height() * 0.9f;
            float currentZoom = this.zoom3;
            float desiredZoom = MathUtils.clamp(Math.min(currentZoom, Math.min(desiredWidthScale * currentZoom, desiredHeightScale * currentZoom)), Math.max(getMinZoom(), getZoom()), getMaxZoom());

            // Centers on the rect in page coordinates after a 100 ms delay.
            this.animateScroll((int) pageRect.centerX(), (int) pageRect.centerY(), pageNumber, desiredZoom, duration, 100);
        }
    }

    @Override
    final public RectF getVisibleRect() {
        // Scroll offsets grow as content moves right and down, so they are subtracted from the
        // view's scroll to get the visible area.
        RectF result = new RectF();
        result.left = view.getScrollX() - scrollOffsetX;
        result.top = view.getScrollY() - scrollOffsetY;
        result.right = result.left + viewWidth;
        result.bottom = result.top + viewHeight;
        return result;
    }


    @Override
    final public int getScrollRangeX() {
        // For content wider than the view this is the full content width: content 5000 and view
        // 1000 give a minimum offset of -4000 and a range of 5000.
        return -getMinOffsetX() + viewWidth;
    }

    @Override
    final public int getScrollRangeY() {
        return -getMinOffsetY() + viewHeight;
    }

    @Override
    final public int getScrollX() {
        // Negated because offsets grow in the opposite direction to view scrolling.
        return -scrollOffsetX;
    }

    @Override
    final public int getScrollYOffset() {
        return  -scrollOffsetY;
    }

    /**
     * Most negative scrollOffsetX the subclass allows; together with getMaxScrollX it bounds
     * flings and clamping.
     */
    protected abstract int getMinOffsetX();

    /**
     * Most negative scrollOffsetY the subclass allows; together with getMaxScrollY it bounds
     * flings and clamping.
     */
    protected abstract int getMinOffsetY();
}
