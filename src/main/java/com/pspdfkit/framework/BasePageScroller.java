/*
 * Lays out and scrolls document pages one at a time: the current page is sized by zoom and placed
 * inside its slot by centerOffsetX/Y, while every other page is drawn at fitZoom and centered in
 * its slot. Two scrollers drive motion: overScroller moves the document view's scroll position
 * between page slots, and scroller animates centerOffsetX/Y to pan or recenter the zoomed current
 * page. Gesture callbacks start these scrollers, and computeScroll applies their positions, makes
 * another page current once the scroll rests on its slot, and lays out the current page again.
 * Subclasses supply slot positions through getPageX2 and getPageOffset.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.utils.Size;

abstract class BasePageScroller extends DocumentLayoutManager {
    /**
     * PDF-space point under the gesture focus when scaling began; onScale measures later focus
     * points against it.
     */
    private final PointF focusPoint;
    /**
     * Reused buffer for the PDF-space point under the focus at each onScale step.
     */
    private final PointF lastFocusPoint;
    /**
     * Set in onScaleBegin when the scroll already sits on the current page's slot; while true,
     * computeScroll applies scroller offsets without clamping and settleScroll returns early.
     * Cleared in onScaleEnd, and in onScrollFinished once the zoom animation has finished.
     */
    private boolean pageAligned;
    /**
     * Set when a scale gesture begins and cleared at the next onDown; subclasses use it to ignore
     * flings.
     */
    boolean scaling;
    /**
     * Zoom of the current page; every other page uses fitZoom.
     */
    float zoom;
    int currentPage;
    /**
     * Offset of the current page from its slot origin in view pixels; negative when the zoomed
     * page extends past the viewport's left or top edge.
     */
    int centerOffsetX;
    int centerOffsetY;
    /**
     * Whether the scroll rests on the slot of the page under it, as last found by computeScroll or
     * settleScroll; when false, onDoubleTap does nothing.
     */
    boolean snapEnabled;
    /**
     * Document scroll position at the last onDown, used to find the page a fling starts from.
     */
    int scrollStartX;
    int scrollStartY;
    /**
     * Animates the document view's scroll position, moving between page slots.
     */
    OverScroller overScroller;
    /**
     * Animates centerOffsetX/Y, panning within the current page.
     */
    Scroller scroller;
    /**
     * Page that was current before the latest setCurrentPage, so it can be laid out again at
     * fitZoom.
     */
    private int lastLayoutPage = 0;
    /**
     * Scratch matrix reused for PDF-to-view transforms during scaling.
     */
    private final Matrix matrix = new Matrix();
    private ZoomAnimator zoomAnimator;

    BasePageScroller(DocumentView documentView, int width, int height, float minZoom, float maxZoom, int pageSpacing, boolean preferPageBounds) {
        super(documentView, width, height, minZoom, maxZoom, pageSpacing, preferPageBounds);
        this.focusPoint = new PointF();
        this.lastFocusPoint = new PointF();
        this.pageAligned = false;
        Context context = documentView.getContext();
        this.overScroller = new OverScroller(context, new LinearInterpolator());
        this.scroller = new Scroller(context, new LinearInterpolator());
        this.zoomAnimator = new ZoomAnimator(documentView, this);
        this.currentPage = 0;
        this.snapEnabled = true;
        // Initial offsets center page 0 using its unscaled size; setCurrentPage recomputes them at
        // fitZoom. Example: a viewport 1080 wide and a page 600 wide give 240; a page wider than
        // the viewport gives 0.
        this.centerOffsetX = (int) Math.max((width - (this.pageSizes.get(this.currentPage).width * 1.0f)) / 2.0f, 0.0f);
        this.centerOffsetY = (int) Math.max((height - (this.pageSizes.get(this.currentPage).height * 1.0f)) / 2.0f, 0.0f);
    }

    public int getPageWidth(int pageIndex) {
        // Example: a 500-unit-wide page at zoom 2 and fitZoom 1 is 1000 px when current and 500 px
        // otherwise; the cast truncates fractions.
        return pageIndex == this.currentPage ? (int) (this.pageSizes.get(pageIndex).width * this.zoom) : (int) (this.pageSizes.get(pageIndex).width * this.fitZoom);
    }

    @Override
    public int getPageHeight(int pageIndex) {
        return pageIndex == this.currentPage ? (int) (this.pageSizes.get(pageIndex).height * this.zoom) : (int) (this.pageSizes.get(pageIndex).height * this.fitZoom);
    }

    @Override
    public int getCurrentPage() {
        return this.currentPage;
    }

    @Override
    public void measurePage(PageLayout pageLayout, int widthMode, int heightMode) {
        int pageIndex = pageLayout.getState().pageIndex;
        // The measure specs carry the zoom-dependent size, so a page has to be measured again
        // after zoom or currentPage changes.
        pageLayout.measure(View.MeasureSpec.makeMeasureSpec(getPageWidth(pageIndex), widthMode), View.MeasureSpec.makeMeasureSpec(getPageHeight(pageIndex), heightMode));
    }

    @Override
    public void layoutPage(PageLayout pageLayout) {
        int pageIndex = pageLayout.getState().pageIndex;
        // The page is placed at its slot plus its centering offset, with the size from
        // getPageWidth and getPageHeight.
        int pageX = getPageX(pageIndex);
        int pageY = getPageY(pageIndex);
        pageLayout.layout(pageX, pageY, getPageWidth(pageIndex) + pageX, getPageHeight(pageIndex) + pageY);
    }

    @Override
    public void scrollToPage(int pageIndex) {
        // Only nearby pages are reached with an animation.
        goToPage(pageIndex, Math.abs(pageIndex - this.currentPage) <= 2);
    }

    @Override
    public void goToPage(int pageIndex, boolean animated) {
        int duration = 200;
        // setCurrentPage runs first, resetting zoom to fitZoom and recomputing centerOffsetX/Y, so
        // the target below is measured with the new current page.
        setCurrentPage(pageIndex);
        // When the scroll already rests on the slot, only the page's centering inside the slot is
        // animated.
        if (scrollToPosition(pageIndex, false, true)) {
            snapToPage(true, true);
            return;
        }
        // The move starts from the overScroller's own current position and targets the slot origin
        // clamped to the scrollable range.
        int currX = this.overScroller.getCurrX();
        int currY = this.overScroller.getCurrY();
        int targetX = MathUtils.clamp(getPageX2(pageIndex), 0, getMaxScrollX());
        int targetY = MathUtils.clamp(getPageOffset(pageIndex), 0, getMaxScrollY());
        OverScroller overScroller = this.overScroller;
        int deltaX = targetX - currX;
        int deltaY = targetY - currY;
        if (!animated) {
            duration = 0;
        }
        // A zero duration moves in one step; the invalidate schedules a redraw on the next
        // animation frame.
        overScroller.startScroll(currX, currY, deltaX, deltaY, duration);
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    public int getPageX(int pageIndex) {
        float width = this.pageSizes.get(pageIndex).width;
        // Non-current pages are centered horizontally at fitZoom, clamped to 0 when wider than the
        // viewport. Example: viewport 1000 and a 400-unit page at fitZoom 1.5 give (1000 - 600) /
        // 2 = 200, plus the slot x.
        return (pageIndex == this.currentPage ? this.centerOffsetX : (int) Math.max((this.viewportWidth - (this.fitZoom * width)) / 2.0f, 0.0f)) + getPageX2(pageIndex);
    }

    @Override
    public int getPageY(int pageIndex) {
        float height = this.pageSizes.get(pageIndex).height;
        // Same rule vertically, with getPageOffset as the slot y.
        return (pageIndex == this.currentPage ? this.centerOffsetY : (int) Math.max((this.viewportHeight - (this.fitZoom * height)) / 2.0f, 0.0f)) + getPageOffset(pageIndex);
    }

    @Override
    public Size getPageSize(int pageIndex) {
        return this.pageSizes.get(pageIndex);
    }

    @Override
    public float getPageZoom(int pageIndex) {
        return this.currentPage == pageIndex ? this.zoom : this.fitZoom;
    }

    @Override
    public boolean onDown() {
        this.scaling = false;
        this.touchActive = true;
        // Stops any running document scroll so the touch takes over, and records where the drag
        // started for fling handling.
        this.overScroller.forceFinished(true);
        this.scrollStartX = this.documentView.getScrollX();
        this.scrollStartY = this.documentView.getScrollY();
        return true;
    }

    @Override
    public void onScrollFinished(boolean finished) {
        if (finished) {
            // pageAligned stays set while a zoom animation runs, so computeScroll keeps applying
            // unclamped offsets until it ends.
            if (this.zoomAnimator.isAnimationFinished()) {
                this.pageAligned = false;
            }
            this.touchActive = false;
            applyScrollState();
        }
    }

    @Override
    public boolean onDoubleTap(int x, int y) {
        if (!this.snapEnabled) {
            return false;
        }
        this.touchActive = false;
        PageLayout pageLayout = this.documentView.getPageLayout(this.currentPage);
        // At fitZoom a zoom target under the tap wins; the tap is converted to page-local pixels
        // by adding the scroll and subtracting the page position.
        if (pageLayout != null && this.zoom == this.fitZoom) {
            RectF zoomRect = pageLayout.findZoomTargetAt(this.documentView.getScrollX() + x + (-getPageX(this.currentPage)), this.documentView.getScrollY() + y + (-getPageY(this.currentPage)));
            if (zoomRect != null) {
                scrollToRect(zoomRect, this.currentPage);
                return true;
            }
        }
        if (this.zoom == this.fitZoom) {
            // Zoom in around the tapped point, kept away from the page margins.
            float targetZoom = this.zoom * 2.5f;
            // The page margin is scaled by targetZoom / (targetZoom - 1). Example: fitZoom 1 gives
            // targetZoom 2.5 and factor 5/3, so centerOffsetX 60 gives minX 100; in a 1000 px
            // viewport a tap at x 50 is clamped to 100. If the range collapses, the viewport
            // center is the focus.
            int minX = (int) (this.centerOffsetX * (targetZoom / (targetZoom - 1.0f)));
            int maxX = this.viewportWidth - minX;
            int focusX = minX >= maxX ? this.viewportWidth / 2 : MathUtils.clamp(x, minX, maxX);
            int minY = (int) (this.centerOffsetY * (targetZoom / (targetZoom - 1.0f)));
            int maxY = this.viewportHeight - minY;
            this.zoomAnimator.animateZoom(focusX, minY >= maxY ? this.viewportHeight / 2 : MathUtils.clamp(y, minY, maxY), this.zoom, targetZoom);
        } else {
            // Zoom back out to the fitting zoom level.
            float pageWidth = this.pageSizes.get(this.currentPage).width;
            float pageHeight = this.pageSizes.get(this.currentPage).height;
            int offsetX = this.centerOffsetX;
            int offsetY = this.centerOffsetY;
            // fitLeft and fitTop place the page's unscaled size centered in the viewport; with the
            // page's current span at its current offsets they give the focus handed to
            // ZoomAnimator.
            float fitLeft = (this.viewportWidth - pageWidth) / 2.0f;
            float fitTop = (this.viewportHeight - pageHeight) / 2.0f;
            // When the page is taller than the viewport, the tap's y is used as the vertical
            // focus.
            this.zoomAnimator.animateZoom(ZoomAnimator.getFocusCoordinate((int) fitLeft, (int) (pageWidth + fitLeft), offsetX, (int) (pageWidth * this.zoom + offsetX)), pageHeight > ((float) this.viewportHeight) ? (float) y : ZoomAnimator.getFocusCoordinate((int) fitTop, (int) (pageHeight + fitTop), offsetY, (int) (offsetY + (pageHeight * this.zoom))), this.zoom, this.fitZoom);
        }
        return true;
    }

    @Override
    public boolean computeScroll() {
        // While overScroller runs, its position is clamped to the scroll range, applied to the
        // view, and the page under it is reported; the method returns true in that case.
        if (this.overScroller.computeScrollOffset()) {
            int scrollX = MathUtils.clamp(this.overScroller.getCurrX(), 0, getMaxScrollX());
            int scrollY = MathUtils.clamp(this.overScroller.getCurrY(), 0, getMaxScrollY());
            this.documentView.scrollTo(scrollX, scrollY);
            this.documentView.updateCurrentPage(getPageIndexAt(scrollX, scrollY));
            return true;
        }
        // Once the document scroll stops, snapEnabled records whether the scroll rests exactly on
        // the slot of the page under it.
        int pageIndexAt = getPageIndexAt(this.documentView.getScrollX(), this.documentView.getScrollY());
        this.snapEnabled = scrollToPosition(pageIndexAt, false, true);
        // Arriving on another page's slot makes that page current, resetting its zoom to fitZoom,
        // and returns false after scheduling a redraw.
        if (this.snapEnabled && this.currentPage != pageIndexAt) {
            setCurrentPage(pageIndexAt);
            this.documentView.onScrollSettled();
            ViewCompat.postInvalidateOnAnimation(this.documentView);
            return false;
        }
        this.documentView.onScrollSettled();
        // Otherwise the remaining work is the in-page pan, done only while scroller is animating
        // and the scroll rests on a slot.
        if (!this.scroller.computeScrollOffset() || !this.snapEnabled) {
            return false;
        }
        // During an aligned scale gesture the offsets are applied as they come; otherwise they are
        // clamped to the getMin/MaxScrollOffset ranges.
        if (this.pageAligned) {
            this.centerOffsetX = this.scroller.getCurrX();
            this.centerOffsetY = this.scroller.getCurrY();
        } else {
            this.centerOffsetX = MathUtils.clamp(this.scroller.getCurrX(), getMinScrollOffsetX(), getMaxScrollOffsetX());
            this.centerOffsetY = MathUtils.clamp(this.scroller.getCurrY(), getMinScrollOffsetY(), getMaxScrollOffsetY());
        }
        PageLayout pageLayout = this.documentView.getPageLayout(this.currentPage);
        if (pageLayout == null) {
            return true;
        }
        // Layout moves the current page to its new offsets; true is returned while scroller is
        // animating, with or without a layout.
        layoutPage(pageLayout);
        return true;
    }

    @Override
    public void snapToNearestPage() {
        settleScroll(true);
    }

    @Override
    public void settleScroll(boolean animated) {
        boolean shouldSnap = false;
        // computeScroll advances any running animation first; notAligned asks snapToPage whether
        // the current page is already centered, without starting a scroll.
        boolean scrolling = computeScroll();
        boolean notAligned = !isAlignedToPage();
        // Nothing is settled while a scroll still runs on an aligned page, during an aligned
        // scale, or while a finger is down.
        if ((scrolling && !notAligned) || this.pageAligned || this.touchActive) {
            return;
        }
        // Starts an overScroller move back to the slot of the page under the scroll if it is not
        // already there, then recenters the page inside its slot.
        this.snapEnabled = scrollToPosition(getPageIndexAt(this.documentView.getScrollX(), this.documentView.getScrollY()), true, animated);
        if (!this.pageAligned) {
            shouldSnap = true;
        }
        snapToPage(shouldSnap, animated);
    }

    @Override
    public boolean onScaleBegin(float scaleFactor, float focusX, float focusY) {
        this.scaling = true;
        // pageAligned records whether the scroll rests on the current page's slot; the same value
        // is returned.
        this.pageAligned = scrollToPosition(this.currentPage, false, true);
        // The focus is kept in PDF coordinates so onScale can measure how far the content under
        // the fingers has drifted.
        this.focusPoint.set(focusX, focusY);
        this.documentView.getPdfToViewTransformation(this.currentPage, this.matrix, true);
        MatrixUtils.viewToPdfPoint(this.focusPoint, this.matrix);
        return this.pageAligned;
    }

    @Override
    public boolean onScale(float scaleFactor, float focusX, float focusY) {
        // Zoom is clamped to [minZoom, maxZoom]; an unchanged value does nothing more. Example:
        // zoom 3.8 and factor 1.2 with maxZoom 4 give 4.
        float newZoom = MathUtils.clamp(this.zoom * scaleFactor, this.minZoom, this.maxZoom);
        if (newZoom != this.zoom) {
            this.zoom = newZoom;
            // The PDF point under the new focus is compared with focusPoint; the difference,
            // turned into view pixels, becomes the offset shift.
            this.lastFocusPoint.set(focusX, focusY);
            this.documentView.getPdfToViewTransformation(this.currentPage, this.matrix, true);
            MatrixUtils.viewToPdfPoint(this.lastFocusPoint, this.matrix);
            // PDF y axis points up, so the vertical delta is inverted.
            int deltaX = (int) (MatrixUtils.pdfToViewDistance(this.lastFocusPoint.x - this.focusPoint.x, this.matrix) * 1.0f);
            int deltaY = (int) (MatrixUtils.pdfToViewDistance(this.lastFocusPoint.y - this.focusPoint.y, this.matrix) * (-1.0f));
            PageLayout pageLayout = this.documentView.getPageLayout(this.currentPage);
            if (pageLayout != null) {
                // 1073741824 is MeasureSpec.EXACTLY.
                measurePage(pageLayout, 1073741824, 1073741824);
                layoutPage(pageLayout);
                // Rendering is switched off for the page while the gesture resizes it; onScaleEnd
                // switches it back on.
                pageLayout.setRenderingEnabled(false);
                ViewCompat.postInvalidateOnAnimation(this.documentView);
            }
            // A zero-duration scroller step carries the shift, which computeScroll then applies to
            // centerOffsetX/Y.
            this.scroller.startScroll(this.centerOffsetX, this.centerOffsetY, deltaX, deltaY, 0);
        }
        return true;
    }

    @Override
    public void onScaleEnd(float scaleFactor) {
        this.pageAligned = false;
        PageLayout pageLayout = this.documentView.getPageLayout(this.currentPage);
        if (pageLayout != null) {
            pageLayout.setRenderingEnabled(true);
        }
        applyScrollState();
    }

    @Override
    public void zoomToPointRelative(int x, int y, int pageIndex, float scaleFactor, long duration) {
        // Example: zoom 2 and scaleFactor 1.5 request zoom 3.
        zoomTo(x, y, pageIndex, this.zoom * scaleFactor, duration);
    }

    @Override
    protected final void zoomToPoint(final int x, final int y, final int pageIndex, final float targetZoom, final long duration, long delay) {
        // A different page is switched to at once and the zoom then waits for the given delay; on
        // the current page it runs without delay.
        if (this.currentPage != pageIndex) {
            goToPage(pageIndex, false);
        } else {
            delay = 0;
        }
        this.documentView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PointF point = new PointF((float) x, (float) y);
                MatrixUtils.pdfToViewPoint(point, BasePageScroller.this.getPdfToViewMatrix(pageIndex, (Matrix) null));
                // The target rect is the viewport shrunk by targetZoom / zoom and centered on the
                // point. Example: viewport 1000x800, zoom 1 and targetZoom 2 give a 500x400 rect
                // around the point.
                float scale = targetZoom / BasePageScroller.this.zoom;
                int width = (int) (BasePageScroller.this.viewportWidth / scale);
                int height = (int) (BasePageScroller.this.viewportHeight / scale);
                BasePageScroller.this.animateToRect(new RectF(point.x - (width / 2), point.y - (height / 2), point.x + (width / 2), point.y + (height / 2)), pageIndex, duration);
            }
        }, delay);
    }

    @Override
    public void zoomToRect(final RectF rect, final int pageIndex, final long duration) {
        long delay = 0;
        if (this.currentPage != pageIndex) {
            goToPage(pageIndex, false);
            // After a page switch the rect animation waits 500 ms.
            delay = 500;
        }
        this.documentView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                RectF viewRect = new RectF();
                // The rect is converted from PDF to view coordinates inside the runnable, after
                // any page switch has taken place.
                MatrixUtils.pdfToViewRect(rect, viewRect, BasePageScroller.this.getPdfToViewMatrix(pageIndex, (Matrix) null));
                BasePageScroller.this.animateToRect(viewRect, pageIndex, duration);
            }
        }, delay);
    }

    @Override
    public void scrollToCenter(int x, int y, int duration) {
        // Shifts centerOffsetX/Y so view point (x, y) ends at the viewport center. Example:
        // viewport 1000x800 with x 700, y 400 shifts by -200 and 0.
        this.scroller.startScroll(this.centerOffsetX, this.centerOffsetY, -x + this.viewportWidth / 2, -y + this.viewportHeight / 2, duration);
        ViewCompat.postInvalidateOnAnimation(this.documentView);
    }

    @Override
    protected final void animateToRect(RectF rect, int pageIndex, long duration) {
        animateToRectInternal(rect, this.currentPage, duration, true);
    }

    @Override
    protected final void animateToRectInstant(RectF rect) {
        animateToRectInternal(rect, this.currentPage, 0L, false);
    }

    @Override
    protected final void scrollToRect(RectF rect, int pageIndex) {
        // The target zoom makes the rect's width fill the viewport, and the rect's edges are
        // shifted by the center offsets before the focus is computed. Example: zoom 1, viewport
        // 1000 and rect width 250 give zoom 4.
        this.zoomAnimator.animateZoom(ZoomAnimator.getFocusCoordinate((int) rect.left + this.centerOffsetX, (int) rect.right + this.centerOffsetX, 0, this.viewportWidth), ZoomAnimator.getFocusCoordinate((int) rect.top + this.centerOffsetY, (int) rect.bottom + this.centerOffsetY, 0, this.viewportHeight), this.zoom, (this.zoom * this.viewportWidth) / rect.width());
    }

    @Override
    public boolean isPageAligned() {
        return this.pageAligned;
    }

    @Override
    public void zoomToRectIfNeeded(RectF rect, int pageIndex, long duration, boolean force) {
        RectF viewRect = new RectF(rect);
        MatrixUtils.pdfToViewRectInPlace(viewRect, getPdfToViewMatrix(pageIndex, (Matrix) null));
        RectF viewportRect = getViewportRect();
        int max = Math.max(0, getCurrentPage());
        // Acts when forced, when the rect is on a page other than the current one (a current page
        // of -1 counts as 0), or when the rect is not fully inside the viewport.
        if (force || pageIndex != max || !getViewportRect().contains(viewRect)) {
            // Leave a 10% margin around the target rectangle.
            float widthRatio = (viewportRect.width() / viewRect.width()) * 0.9f;
            float heightRatio = (viewportRect.height() / viewRect.height()) * 0.9f;
            float pageZoom = getPageZoom(pageIndex);
            // The zoom is the lowest of the page's zoom and the zooms that fit the rect's width
            // and height with margin, then clamped between max(minZoom, fitZoom) and maxZoom.
            // Example: page zoom 2 and a rect twice the viewport width give 2 * 0.5 * 0.9 = 0.9,
            // raised to the lower bound if that is higher.
            zoomToPoint((int) rect.centerX(), (int) rect.centerY(), pageIndex, MathUtils.clamp(Math.min(pageZoom, Math.min(pageZoom * widthRatio, pageZoom * heightRatio)), Math.max(getMinZoom(), getFitZoom()), getMaxZoom()), duration, 100L);
        }
    }

    @Override
    public RectF clampToBounds(RectF rect) {
        RectF result = new RectF(rect);
        int pageHeight = getPageHeight(getCurrentPage());
        int pageWidth = getPageWidth(getCurrentPage());
        float offsetY;
        // A rect taller than the page is centered over it; otherwise it is shifted up by its
        // overflow past the page bottom but not above top 0, and a negative top is moved to 0.
        // Example: page height 1000 turns a rect 900..1100 into 800..1000.
        if (pageHeight < rect.height()) {
            offsetY = -(((int) (rect.height() - pageHeight)) / 2 + result.top);
        } else {
            offsetY = -Math.min(result.top, Math.max(rect.bottom - pageHeight, 0.0f));
        }
        float offsetX;
        if (pageWidth < rect.width()) {
            // Same rule horizontally.
            offsetX = -(((int) (rect.width() - pageWidth)) / 2 + result.left);
        } else {
            offsetX = -Math.min(result.left, Math.max(rect.right - pageWidth, 0.0f));
        }
        result.top = offsetY + result.top;
        result.bottom += offsetY;
        result.left += offsetX;
        result.right += offsetX;
        return result;
    }

    private void animateToRectInternal(RectF rect, int pageIndex, long duration, boolean constrain) {
        RectF viewportRect = new RectF(0.0f, 0.0f, this.viewportWidth, this.viewportHeight);
        // The caller's rect is shifted in place by the center offsets.
        rect.left += this.centerOffsetX;
        rect.right += this.centerOffsetX;
        rect.top += this.centerOffsetY;
        rect.bottom += this.centerOffsetY;
        if (constrain) {
            // Keeps the rect within the area from min(offset, 0) to the larger of the page size
            // and the viewport size.
            PathTransformer.constrainRect(rect, new RectF(Math.min(this.centerOffsetX, 0), Math.min(this.centerOffsetY, 0), Math.max(getPageWidth(pageIndex), this.viewportWidth), Math.max(getPageHeight(pageIndex), this.viewportHeight)));
        }
        this.zoomAnimator.animateRectIntoView(viewportRect, rect, this.zoom, duration);
    }

    private boolean scrollToPosition(int pageIndex, boolean startScroll, boolean animated) {
        // Compares the scroll with the page's slot origin; true means it is already there. With
        // startScroll it also begins an overScroller move there, 200 ms or instant, and returns
        // false.
        int deltaX = getPageX2(pageIndex) - this.documentView.getScrollX();
        int deltaY = getPageOffset(pageIndex) - this.documentView.getScrollY();
        if (deltaX == 0 && deltaY == 0) {
            return true;
        }
        if (startScroll) {
            this.overScroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), deltaX, deltaY, animated ? 200 : 0);
            ViewCompat.postInvalidateOnAnimation(this.documentView);
            return false;
        }
        return false;
    }

    final boolean isAlignedToPage() {
        // shouldSnap false makes snapToPage only check the centering, without scrolling.
        return snapToPage(false, true);
    }

    private boolean snapToPage(boolean shouldSnap, boolean animated) {
        boolean aligned = false;
        // Below fitZoom by more than a 0.01 tolerance, the page is zoomed back when snapping, and
        // false is returned.
        if (this.zoom + 0.01f < this.fitZoom) {
            // Zoomed out below the fitting level: zoom back onto the page.
            if (shouldSnap) {
                RectF targetRect = this.document.getPageSize(this.currentPage).toRect();
                // Without preferPageBounds the target keeps the page's left and right, but its top
                // and bottom sit one unit either side of the visible rect's vertical middle.
                if (!this.preferPageBounds) {
                    RectF visibleRect = getVisibleRect();
                    targetRect = new RectF(targetRect.left, ((visibleRect.bottom + visibleRect.top) / 2.0f) + 1.0f, targetRect.right, ((visibleRect.top + visibleRect.bottom) / 2.0f) - 1.0f);
                }
                zoomToRect(targetRect, this.currentPage, animated ? 200L : 0L);
            }
        } else {
            int width = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
            int height = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
            int targetX = this.centerOffsetX;
            int targetY = this.centerOffsetY;
            // Along an axis where the zoomed page fits the viewport, the target centers it;
            // otherwise the current offset is kept. Example: viewport 1000 and a 300-unit page at
            // zoom 2 is 600 px wide, so targetX is 200.
            if (width <= this.viewportWidth) {
                targetX = (this.viewportWidth - width) / 2;
            }
            if (height <= this.viewportHeight) {
                targetY = (this.viewportHeight - height) / 2;
            }
            if (targetX != this.centerOffsetX || targetY != this.centerOffsetY) {
                if (shouldSnap) {
                    this.scroller.startScroll(this.centerOffsetX, this.centerOffsetY, targetX - this.centerOffsetX, targetY - this.centerOffsetY, animated ? 200 : 0);
                    ViewCompat.postInvalidateOnAnimation(this.documentView);
                }
            } else {
                // Aligned means the offsets already equal the centered targets.
                aligned = true;
            }
        }
        return aligned;
    }

    final int getMinScrollOffsetX() {
        int width = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
        // Range for centerOffsetX: a page wider than the viewport may move from viewport - width
        // up to 0, a narrower one from 0 to viewport - width. Example: viewport 1000 and a 1500 px
        // page give [-500, 0].
        return Math.min(this.viewportWidth - width, 0);
    }

    final int getMaxScrollOffsetX() {
        int width = (int) (this.pageSizes.get(this.currentPage).width * this.zoom);
        return Math.max(this.viewportWidth - width, 0);
    }

    final int getMinScrollOffsetY() {
        int height = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
        // Same range vertically.
        return Math.min(this.viewportHeight - height, 0);
    }

    final int getMaxScrollOffsetY() {
        int height = (int) (this.pageSizes.get(this.currentPage).height * this.zoom);
        return Math.max(this.viewportHeight - height, 0);
    }

    final void setCurrentPage(int pageIndex) {
        // A page index of -1 is treated as page 0.
        if (pageIndex == -1) {
            pageIndex = 0;
        }
        this.zoom = this.fitZoom;
        // The offsets are read before currentPage changes, so a different page gets its fitZoom
        // centering from getPageX and getPageY, while the same page keeps its present offsets.
        this.centerOffsetX = getPageX(pageIndex) - getPageX2(pageIndex);
        this.centerOffsetY = getPageY(pageIndex) - getPageOffset(pageIndex);
        this.currentPage = pageIndex;
        // Re-layout the previously current page at the fitting zoom level.
        PageLayout pageLayout = this.documentView.getPageLayout(this.lastLayoutPage);
        if (pageLayout != null) {
            measurePage(pageLayout, 1073741824, 1073741824);
            layoutPage(pageLayout);
        }
        this.lastLayoutPage = this.currentPage;
    }
}
