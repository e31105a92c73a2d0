/*
 * Tracks scrolling and zooming of one spread, which is the current page plus its partner. The
 * spread has its own zoom, zoom2, and its own position in the viewport, offsetX and offsetY; every
 * other page is laid out centered at the base zoom. Two scrollers drive motion: overScroller moves
 * the document view's own scroll position from spread to spread, and scroller pans offsetX and
 * offsetY inside the current spread. isAnimating advances both each frame and lays out the
 * spread's page views again. Taps, scale gestures and rect requests become ZoomAnimator calls, and
 * setCurrentPage resets zoom2 and the offsets whenever the page leaves the spread.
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

/**
 * Implements document scrolling and zooming for page spreads.
 *
 * It manages the document view scroll position, which is complicated as it can fall in between pages, be smaller than
 * the viewport (both horizontally and vertically) or be larger than the viewport (in all directions).
 */
abstract class DocumentScrollController extends FacingPagesLayout {
    /**
     * Page whose scroll position is currently displayed.
     */
    protected int currentPage = 0;

    /**
     * Current scale of currentPage and its partner page.
     */
    float zoom2 = zoom;

    /**
     * Whether the current page is scrolled into place.
     */
    boolean atTarget = true;

    /**
     * Animates offsetX and offsetY inside the current spread; isAnimating only reads it while the
     * document scroll sits exactly on the page (atTarget).
     */
    Scroller scroller;
    /**
     * Animates the document view's scroll position; isAnimating clamps its x to
     * 0..getContentHeight() and its y to 0..getMinScroll() before applying it.
     */
    OverScroller overScroller;

    /**
     * Offsets of the current page within the viewport.
     */
    int offsetX, offsetY;

    /**
     * Whether a scale gesture is in progress.
     */
    boolean scaling;

    /**
     * Saved scroll offset for when the scroll started.
     */
    int savedScrollX, savedScrollY;
    /**
     * Set from a running zoom animation in setScrollEnabled and from the in-place check in
     * canFling, and cleared in setZoomLevel; while true, isAnimating leaves offsets unclamped and
     * isZoomed reports true.
     */
    private boolean fromUserGesture = false;
    /**
     * Marks a finished scroll or zoom whose nearest page has not yet been resolved; isAnimating
     * clears it when it recomputes currentPage.
     */
    private boolean scrollEndPending = false;

    /**
     * Focus point in page coordinates when the scale gesture began; applyZoom compares later focus
     * points against it.
     */
    private final PointF scaleFocusStart = new PointF();
    private final PointF scaleFocusCurrent = new PointF();
    private final Matrix scaleMatrix = new Matrix();
    /**
     * Runs the animated zoom and focus transitions requested by taps and rect zooms.
     */
    private ZoomAnimator scrollAnimator;

    /**
     * Creates a zoom scroll handler.
     *
     * @param view0 external view that uses this handler as his controller
     * @param w external view width
     * @param h external view height
     */
    DocumentScrollController(
            final DocumentView view0,
            final int w,
            final int h,
            final float zoom,
            final float zoomLimit,
            final int padding,
            final boolean fitToWidth,
            final boolean isCoverPage,
            boolean growToLeft) {
        // The base class must have filled pageSizes and the view size before the initial offsets
        // below can be derived from them.
        super(view0, w, h, zoom, zoomLimit, padding, fitToWidth, isCoverPage, growToLeft);

        final Context context = view0.getContext();
        overScroller = new OverScroller(context, new LinearInterpolator());
        scroller = new Scroller(context, new LinearInterpolator());
        scrollAnimator = new ZoomAnimator(view0, this);

        // currentPage is always 0 here, so the initial offsets place page 0. A RIGHT page is
        // centered together with the gap: w=1080, width 800 px, gapWidth=20 gives (1080-800-20)/2
        // = 130.
        final int cp = currentPage; // 0
        switch (getPageKind(cp)) {
            case RIGHT:
                final float pw = getPageWidthPx(cp) * zoom;
                final int right = (int)Math.max((w - pw - gapWidth) / 2f, 0);
                offsetX = right;
                break;
            case SINGLE:
            default:
                offsetX = Math.max((w - getScaledWidth(cp)) / 2, 0);
                break;
        }
        // o is half the gap between the pixel height and the scaled height from getPageOffset.
        // Half the spare viewport height is added when the page is shorter than h: h=1920 with a
        // 1600 px page adds 160; a taller page adds 0.
        final int o = ((int)(getPageHeightPx(cp) * zoom) - getPageOffset(cp)) / 2;
        offsetY = (o + Math.max(0, (h - (int)(getPageHeightPx(cp) * zoom)) / 2));
    }

    /**
     * Fitted width from pageSizes times zoom2 for the current spread, or the base zoom otherwise,
     * truncated: width 1000 at zoom2=1.5 gives 1500.
     */
    public int getScaledWidth(final int index) {
        final float w0 = pageSizes.get(index).width;
        final float s = isCurrentOrNextPage(index) ? zoom2 : zoom;
        return (int)(w0 * s);
    }

    /**
     * Scaled height, using the same choice of scale as getScaledWidth.
     */
    public int getPageOffset(final int index) {
        final float dy = pageSizes.get(index).height;
        return (int)(dy * (isCurrentOrNextPage(index) ? zoom2 : zoom));
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Measures a page view to its scaled page size.
     */
    @Override
    public void layoutPage(final PageLayout v, final int widthMode, final int heightMode) {
        // Measures with the current scaled size, so calling it after zoom2 changes resizes the
        // view to match.
        final int p = v.getState().pageIndex;

        final int w = getScaledWidth(p);
        final int h = getPageOffset(p);

        v.measure(View.MeasureSpec.makeMeasureSpec(w, widthMode),
                View.MeasureSpec.makeMeasureSpec(h, heightMode));
    }

    /**
     * Lays out a page view at its computed position and size.
     */
    @Override
    public void setPageLayout(final PageLayout v) {
        final int p = v.getState().pageIndex;

        // Both coordinates already include the page's per-page offsets from getPageTopOffset and
        // getPageStartOffset.
        final int x = getPageLeft(p);
        final int y = getPageTop(p);

        final int w = getScaledWidth(p);
        final int h = getPageOffset(p);

        v.layout(x, y, x + w, y + h);
    }

    @Override
    public void setPageIndex(final int index) {
        // Pages within four of the current page scroll over 200 ms and farther ones jump: from
        // page 10, page 13 animates and page 20 does not.
        setPageRendering(index, Math.abs(index - currentPage) <= 4);
    }

    @Override
    public void setPageRendering(final int index, final boolean render) {
        // This must come first, because leaving the spread resets zoom2 and the offsets, and the
        // target below is computed from that reset state.
        setCurrentPage(index);

        final int page = getAnchorPage(index);

        // When the document scroll is not exactly at the anchor page's offsets, it scrolls there
        // from the overScroller's current position. When it already is, the spread is centered in
        // place instead.
        if (!scrollPageIntoPlace(page, false, true)) {
            final int startx = overScroller.getCurrX();
            final int starty = overScroller.getCurrY();

            // These clamp ranges match the ones isAnimating applies, so the scroll ends exactly
            // where the in-place check expects.
            final int endx = MathUtils.clamp(getPageTopOffset(page), 0, getContentHeight());
            final int endy = MathUtils.clamp(getPageStartOffset(page), 0, getMinScroll());

            overScroller.startScroll(startx, starty, endx - startx, endy - starty, render ? 200 : 0);
            ViewCompat.postInvalidateOnAnimation(view);
        } else {
            alignToCenter(true, true);
        }
    }

    @Override
    public int getPageLeft(final int index) {
        // Pages of the current spread follow offsetX and zoom2; all others are centered at the
        // base zoom.
        final boolean inScrolledPageRange = isCurrentOrNextPage(index);
        int xpos;
        switch (getPageKind(index)) {
            case SINGLE:
            default:
                xpos = inScrolledPageRange ? offsetX
                        : Math.max(0, (viewWidth - getScaledWidth(index)) / 2);
                break;
            case LEFT:
                // A LEFT page sits right of the previous page plus the gap. The previous page's
                // getPageTopOffset is subtracted because its getPageLeft already includes it, and
                // this page's own offset is added at the end.
                xpos = getPageLeft(index - 1)
                            + getScaledWidth(index - 1)
                            + gapWidth
                            - getPageTopOffset(index - 1);
                break;
            case RIGHT:
                // A RIGHT page centers its width plus the gap at the base zoom when it is outside
                // the current spread.
                final float pw = getPageWidthPx(index) * zoom;
                final int right = (int)Math.max((viewWidth - pw - gapWidth) / 2f, 0);
                xpos = inScrolledPageRange ? offsetX : right;
                break;
        }

        return xpos + getPageTopOffset(index);
    }

    /**
     * Computes the vertical position of the page on the scrollable surface.
     */
    @Override
    public int getPageTop(final int index) {
        final boolean inScrolledPageRange = isCurrentOrNextPage(index);
        // o corrects for the difference between getPageHeightPx times the scale and getPageOffset,
        // which scales the pageSizes height; the page is then placed at offsetY in the spread, or
        // centered vertically outside it.
        final float h = getPageHeightPx(index);
        final int scaledHeight = (int)((inScrolledPageRange ? zoom2 : zoom) * h);
        final int o = (scaledHeight - getPageOffset(index)) / 2;
        return (inScrolledPageRange ? offsetY + o
                        : Math.max(0, (viewHeight - scaledHeight) / 2) + o)
                + getPageStartOffset(index);
    }

    @Override
    public Size getPageSize(final int index) {
        return pageSizes.get(index);
    }

    @Override
    public float getPageScale(final int pageIndex) {
        // Current spread at zoom2, every other page at the base zoom.
        return isCurrentOrNextPage(pageIndex) ? zoom2 : zoom;
    }

    /**
     * Handles scroller start and saves the current scroll position.
     */
    @Override
    public boolean onScrollStart() {
        scaling = false;
        dirty = true;
        // Stops any document scroll so the drag starts from a still position, and marks dirty so
        // the next isAnimating pass recomputes the current page.
        overScroller.forceFinished(true);

        // Subclasses read this saved position later, for example to choose the page a fling lands
        // on.
        savedScrollX = view.getScrollX();
        savedScrollY = view.getScrollY();

        return true;
    }

    /**
     * When enabled, gravitates to valid scroll offsets.
     */
    @Override
    public void setScrollEnabled(final boolean on) {
        // Disabling does nothing. Enabling records whether a zoom animation is still running, then
        // queues a refresh with a scroll end pending.
        if (!on) {
            return;
        }

        fromUserGesture = !scrollAnimator.isFinished();
        dirty = false;
        scrollEndPending = true;
        scheduleRefresh();
    }

    /**
     * Zooms onto the rect reported by the tapped page, or toggles the zoom around the given view point.
     */
    @Override
    public boolean canScroll(final int x, final int y) {
        boolean consumed = false;
        // Taps are ignored until the document scroll has settled on the current page.
        if (atTarget) {
            dirty = false;

            final int p = currentPage;
            final int i = getPartnerPage(p);

            // At the base zoom, a tap on a page that reports a zoom target rect zooms to that rect
            // instead of toggling the zoom.
            if (zoom2 == zoom) {
                if (handleTapOnPage(p, x, y)) {
                    return true;
                }

                if (i != -1 && handleTapOnPage(i, x, y)) {
                    return true;
                }
            }

            if (zoom2 != zoom) {
                // Zoomed: animate back to the base zoom, with the focus from
                // ZoomAnimator.computeCenter between the spread's centered rect and its current
                // zoomed rect. The tap's y is used when the page is taller than the viewport.
                final int pageWidth = getPageWidthPx(currentPage)
                        + (isSinglePage(currentPage) ? 0 : gapWidth);
                final int pageHeight = (int)getPageHeightPx(currentPage);
                final int offsetX2 = offsetX;
                final int offsetY2 = offsetY;
                final float left2 = (viewWidth - pageWidth) / 2f;
                final float top2 = (viewHeight - pageHeight) / 2f;
                final int left = ZoomAnimator.computeCenter((int)left2 , (int)(left2 + pageWidth)
                        , offsetX2, (int)(offsetX2 + pageWidth * zoom2));
                final int top = ZoomAnimator.computeCenter((int)top2, (int)(top2 + pageHeight)
                        , offsetY2, (int)(offsetY2 + pageHeight * zoom2));
                scrollAnimator.animateZoomTo(left, (pageHeight > viewHeight) ? (float)y : top, zoom2, zoom);
            } else {
                // Zoom in 2.5 times, keeping the focus inside the scaled offsets. At zoom2=1,
                // factor is 2.5/1.5≈1.67; offsetX=60 gives xOffset=100 and, with viewWidth=1080,
                // xMax=980, so a tap at x=50 focuses at 100. When xOffset≥xMax, the view center is
                // used.
                final float newzoom = zoom2 * 2.5f;
                final float factor = newzoom / (newzoom - 1);
                final int xOffset = (int)(offsetX * factor);
                final int xMax = (viewWidth - xOffset);
                final int left = xOffset >= xMax ? viewWidth / 2
                        : MathUtils.clamp(x, xOffset, xMax);
                final int yOffset = (int)(offsetY * factor);
                final int yMax = (viewHeight - yOffset);
                final int top = yOffset >= yMax ? viewHeight / 2
                        : MathUtils.clamp(y, yOffset, yMax);
                scrollAnimator.animateZoomTo(left, top, zoom2, newzoom);
            }

            consumed = true;
        }

        return consumed;
    }

    @Override
    public boolean isAnimating() {
        // Resolves a finished scroll before stepping the scrollers: if it was not a user gesture,
        // or an end is pending, the current page becomes the nearest page of the spread.
        if ((!fromUserGesture || scrollEndPending) && dirty) {
            scrollEndPending = false;
            currentPage = computeNearestPage();
        }

        // A running document scroll takes priority: it moves the view, reports the page under the
        // new position and keeps the animation alive.
        if (overScroller.computeScrollOffset()) {
            final int x = MathUtils.clamp(overScroller.getCurrX(), 0, getContentHeight());
            final int y = MathUtils.clamp(overScroller.getCurrY(), 0, getMinScroll());
            view.scrollTo(x, y);
            view.notifyPageChanged(getPageIndexAt(x, y));
            return true;
        } else {
            final int newPage = getPageIndexAt(view.getScrollX(), view.getScrollY());
            final int partner = getPartnerPage(newPage);

            // A change is taken only when currentPage is neither the page now under the viewport
            // nor its partner.
            final boolean wantAnchorPresent = (currentPage == newPage);
            final boolean wantPartnerPresent = (currentPage == partner) && (partner != -1);

            // Once the document sits on a page outside the current spread, that page becomes
            // current, and the frame ends without stepping the inner scroller.
            atTarget = scrollPageIntoPlace(newPage, false, true);
            if (atTarget && !wantAnchorPresent && !wantPartnerPresent) {
                setCurrentPage(newPage);
                view.onScrollFinished();

                ViewCompat.postInvalidateOnAnimation(view);
                return false;
            } else {
                view.onScrollFinished();
            }

            // Pans inside the spread only while the document is in place. Offsets are clamped to
            // the spread's scroll range unless a user gesture drives them, and both page views are
            // laid out again each frame.
            if (scroller.computeScrollOffset() && atTarget) {
                if (fromUserGesture) {
                    offsetX = scroller.getCurrX();
                    offsetY = scroller.getCurrY();
                } else {
                    offsetX = MathUtils.clamp(scroller.getCurrX(), getMinScrollX(), getMaxScrollX());
                    offsetY = MathUtils.clamp(scroller.getCurrY(), getMinScrollY(), getMaxScrollY2());
                }

                final PageLayout pageView1 = view.getPageLayout(currentPage);
                if (pageView1 != null) {
                    setPageLayout(pageView1);
                }

                final PageLayout pageView2 = view.getPageLayout(getPartnerPage(currentPage));
                if (pageView2 != null) {
                    setPageLayout(pageView2);
                }
                return true;
            } else {
                if (!fromUserGesture && scrollEndPending) {
                    scrollEndPending = false;
                    currentPage = computeNearestPage();
                }
                return false;
            }
        }
    }

    @Override
    public void onScrollSettled() {
        setScrollDisabled(true);
    }

    @Override
    public void setScrollDisabled(final boolean smooth) {
        // isAnimating also advances the scrollers, so this check moves the animation by one step.
        // The method stops early while the spread is animating and centered, during a user
        // gesture, or while dirty.
        final boolean animating = isAnimating();
        final boolean aligned = alignToCenter(false, true);

        if ((animating && aligned) || fromUserGesture || dirty) {
            return;
        }

        // Otherwise it forces the document scroll onto the page under the viewport and starts
        // centering the spread.
        final int page = getPageIndexAt(view.getScrollX(), view.getScrollY());
        atTarget = scrollPageIntoPlace(page, true, smooth);
        alignToCenter(!fromUserGesture, smooth);
    }

    /**
     * Starts a scale gesture and remembers the focus point in page coordinates.
     */
    @Override
    public boolean canFling(final float scaleFactor, final float focusX, final float focusY) {
        // Scaling is allowed only when the document scroll sits exactly on the current page; the
        // same result is kept in fromUserGesture.
        scaling = true;
        fromUserGesture = scrollPageIntoPlace(currentPage, false, true);

        // Get current page-space coordinates of focus point.
        scaleFocusStart.set(focusX, focusY);
        view.fillPageMatrix(currentPage, scaleMatrix, true);
        // The focus is mapped back through the inverse page matrix, so it is stored in page
        // coordinates.
        MatrixUtils.inverseMapPoint(scaleFocusStart, scaleMatrix);

        return fromUserGesture; // Only allow scale if current page in place.
    }

    @Override
    public boolean applyZoom(final float scaleFactor, final float focusX, final float focusY) {
        // Clamped between gapX and gapY as they stand: zoom2=2 with scaleFactor=1.1 gives 2.2
        // unless a bound cuts it. An unchanged zoom skips all relayout.
        final float newZoom = MathUtils.clamp(zoom2 * scaleFactor, gapX, gapY);
        final boolean canScroll;

        if (newZoom != zoom2) {
            zoom2 = newZoom;

            // Retrieve previous zoom location and recenter it, basically reproducing the displayed frame.
            final PointF focusCurrent = scaleFocusCurrent;
            scaleFocusCurrent.set(focusX, focusY);
            // The matrix is filled after zoom2 changes. Mapping the page-space drift between the
            // start and current focus through it gives the view-space shift applied to the offsets
            // below.
            view.fillPageMatrix(currentPage, scaleMatrix, true);
            MatrixUtils.inverseMapPoint(scaleFocusCurrent, scaleMatrix);
            final float diffX = MatrixUtils.mapLength(focusCurrent.x - scaleFocusStart.x, scaleMatrix);
            final float diffY = MatrixUtils.mapLength(focusCurrent.y - scaleFocusStart.y, scaleMatrix);

            final PageLayout pageView1 = view.getPageLayout(currentPage);
            if (pageView1 != null) {
                layoutPage(pageView1, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                setPageLayout(pageView1);
                pageView1.refreshRendering(false);
                ViewCompat.postInvalidateOnAnimation(view);
            }

            final PageLayout pageView2 = view.getPageLayout(getPartnerPage(currentPage));
            if (pageView2 != null) {
                layoutPage(pageView2, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                setPageLayout(pageView2);
                pageView2.refreshRendering(false);
                ViewCompat.postInvalidateOnAnimation(view);
            }
            final int x = offsetX;
            final int y = offsetY;
            // A zero-duration scroll, so isAnimating applies the shifted offsets on the next
            // frame. x takes +diffX and y takes -diffY.
            scroller.startScroll(x, y, (int)diffX, (int)-diffY, 0);
            canScroll = true;
        } else {
            canScroll = true;
        }
        return canScroll;
    }

    @Override
    public void setZoomLevel(final float zoom) {
        // Ends a scale gesture: the page views are refreshed, and a refresh is queued that
        // resolves the nearest page.
        fromUserGesture = false;

        final PageLayout p1 = view.getPageLayout(currentPage);
        if (p1 != null) {
            p1.refreshRendering(true);
        }

        final PageLayout p2 = view.getPageLayout(getPartnerPage(currentPage));
        if (p2 != null) {
            p2.refreshRendering(true);
        }
        scrollEndPending = true;
        scheduleRefresh();
    }

    @Override
    public void scrollTo(final int x, final int y, final int page, final float zoom,
                         final long duration) {
        // The zoom argument is relative to the spread's zoom: zoom2=2 and zoom=1.5 target 3.
        final float z = zoom2 * zoom;
        animateToPage(x, y, page, z, duration);
    }

    /**
     * Scroll to page index and make sure PDF is properly shown on screen.
     *
     * @param x     X-coordinate in the page coordinate system.
     * @param y     Y-coordinate in the page coordinate system.
     * @param page  Page index to scroll to.
     * @param zoomTarget    Final zoom scale.
     * @param duration Duration of the animation.
     * @param delay Delay before the animation starts.
     */
    @Override
    protected final void animateScroll(
            final int x, final int y,
            final int page, final float zoomTarget,
            final long duration, long delay) {
        // A page outside the spread is jumped to first, without animation, and the zoom waits for
        // delay. Within the spread the zoom starts at once.
        if (!isCurrentOrNextPage(page)) {
            setPageRendering(page, false);
        } else {
            delay = 0;
        }

        // After set up, scheduled rect animation to the scroller.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                final PointF point = new PointF(x, y);
                MatrixUtils.mapPoint(point, pageMatrix(page, null));

                // Compute canvas shown on targeted page at a particular zoom and location.
                final float zoom2 = zoomTarget / DocumentScrollController.this.zoom2;
                // The visible region shrinks by that ratio: viewWidth=1000 at ratio 2 gives a 500
                // px wide rect centered on the mapped point.
                final int pageWidth = (int) (viewWidth / zoom2);
                final int pageHeight = (int) (viewHeight / zoom2);

                final float L = point.x - pageWidth / 2;
                final float T = point.y - pageHeight / 2;
                final float R = point.x + pageWidth / 2;
                final float B = point.y + pageHeight / 2;

                scrollToRectNoAnim(new RectF(L, T, R, B), page, duration);
            }
        }, delay);
    }

    @Override
    public void animateToRect(final RectF targetRect, final int page, final long duration) {
        final long delay;
        final int partner = getPartnerPage(currentPage);
        // Targets in the current spread animate at once. Other pages are jumped to first, and the
        // rect is mapped with that page's matrix 500 ms later.
        if (currentPage == page || page == partner) {
            delay = 0;
        } else {
            setPageRendering(page, false);
            delay = 500;
        }

        // After set up, scheduled rect animation to the scroller.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                final RectF mappedRect = new RectF();
                MatrixUtils.mapRect(targetRect, mappedRect, pageMatrix(page, null));
                scrollToRectNoAnim(mappedRect, page, duration);
            }
        }, delay);
    }

    /**
     * Scrolls the page offsets relative to the viewport center.
     *
     * @param dx    X-coordinate in the viewport.
     * @param dy    Y-coordinate in the viewport.
     * @param duration Duration in milliseconds of the scroll animation.
     */
    @Override
    public void scrollBy(final int dx, final int dy, final int duration) {
        final int startx = offsetX;
        final int starty = offsetY;

        // The end offset is offsetX - dx + viewWidth/2: offsetX=0, dx=100 and viewWidth=1080 end
        // at 440.
        scroller.startScroll(startx, starty, -dx + viewWidth / 2, -dy + viewHeight / 2, duration);
        ViewCompat.postInvalidateOnAnimation(view);
    }

    @Override
    protected final void scrollToRectNoAnim(final RectF rect, final int page, final long duration) {
        // Delegates with clamping on, which bounds the rect to the page's zoomed content before
        // zooming.
        animateToRect(rect, page, duration, true);
    }

    /**
     * Animates the current page to the given rect without clamping it.
     */
    @Override
    protected final void setBounds(final RectF rect) {
        // Zooms the current page to the rect at once, without clamping.
        animateToRect(rect, currentPage, 0, false);
    }

    /**
     * Computes a rect in view space and zoom level to render, and then computes scroll position so that a particular rect
     * is recentered on.
     *
     * @param rect Bounding box of region in page space.
     * @param page  Page where the requested zoom-to region is located.
     */
    @Override
    protected final void scrollToRect(final RectF rect, final int page) {
        final int k = 0;
        // isRightPage holds for PageKind.LEFT pages, whose left edge also drops the gap and whose
        // focus x is later shifted by gapWidth/newzoom.
        final boolean isRightPage = getPageKind(page) == PageKind.LEFT;
        // Converts page-view coordinates into spread coordinates by removing the per-page offsets
        // that getPageLeft and getPageTop include.
        final int left = getPageLeft(page) - getPageTopOffset(page) - (isRightPage ? gapWidth : 0);
        final int top = getPageTop(page) - getPageStartOffset(page);

        final int x = ZoomAnimator.computeCenter(
                (int)rect.left + left, (int)rect.right + left, k, viewWidth);
        final int y = ZoomAnimator.computeCenter(
                (int)rect.top + top, (int)rect.bottom + top, k, viewHeight);

        // New zoom so that the rect's width fills the viewport width.
        final float newzoom = zoom2 * viewWidth / rect.width();
        scrollAnimator.animateZoomTo((isRightPage ? gapWidth/newzoom : 0f) + x, y, zoom2, newzoom);
    }

    @Override
    public boolean isZoomed() {
        return fromUserGesture;
    }

    @Override
    public void animateToRectClamped(final RectF rect, final int page,
                                     final long duration, final boolean clampToPage) {

        // Maps the page-space rect into view space with the page's matrix, to compare it with the
        // page's own rect.
        final RectF mappedRect = new RectF(rect);
        MatrixUtils.mapRectInPlace(mappedRect, pageMatrix(page, null));

        final RectF pageRect = getPageRect(page);
        final boolean bothZoomRelated = clampToPage
                || currentPage != page && page != getPartnerPage(currentPage);
        // Acts when clamping is asked, when the page is outside the spread, or when the rect
        // spills over the page. Otherwise nothing happens.
        if (bothZoomRelated || !pageRect.contains(mappedRect)) {
            // Each ratio keeps 10% margin. Taking the minimum with fpZoom never zooms past the
            // current scale: a 1000x1400 page rect, a 500x500 mapped rect and fpZoom=1 give min(1,
            // 1.8, 2.52) = 1, then the clamp applies.
            final float zoomX = pageRect.width() / mappedRect.width() * 0.9f;
            final float zoomY = pageRect.height() / mappedRect.height() * 0.9f;
            final float fpZoom = getPageScale(page);
            final float finalZoom = MathUtils.clamp(
                    Math.min(fpZoom, Math.min(fpZoom * zoomX, fpZoom * zoomY)),
                    Math.max(getGapX(), getZoom()), getGapY());
            // Passes the original page-space center, since animateScroll maps it through the page
            // matrix itself.
            animateScroll((int)rect.centerX(), (int)rect.centerY(), page, finalZoom, duration, 100);
        }
    }

    @Override
    public RectF mapToPageRect(final RectF rect) {
        final RectF rect2 = new RectF(rect);

        final int page = getCurrentPage();
        final int pageHeight = (int)(getPageHeightPx(page) * zoom2);
        final int pageWidth = (int) (getPageWidthPx(page) * zoom2);

        // On each axis, a rect larger than the zoomed page is centered over it. A smaller rect is
        // pulled back inside: pageHeight=2000 with top 1900 and bottom 2300 shifts by -min(1900,
        // 300) = -300, to 1600..2000.
        final float dy = pageHeight < rect.height()
                ? -(rect2.top + (int)(rect.height() - pageHeight)/2)
                : -Math.min(rect2.top, Math.max(rect.bottom - pageHeight, 0));

        final float dx = pageWidth < rect.width()
                ? -(rect2.left + (int)(rect.width() - pageWidth)/2)
                : -Math.min(rect2.left, Math.max(rect.right - pageWidth, 0));

        rect2.top += dy;
        rect2.bottom += dy;
        rect2.left += dx;
        rect2.right += dx;

        return rect2;
    }

    /**
     * Scrolls to the page of the saved region and, if it was zoomed, recenters the saved rect after layout.
     *
     * @param region Describes the scroll state.
     */
    @Override
    public void restoreScrollState(final PageRegion region) {
        // pendingState marks this restore as current until the posted runnable runs. A later
        // restore replaces it, and then this one does not clear it.
        pendingState = region;

        // The page is jumped to synchronously, so the posted rect is computed against the new
        // spread.
        setPageRendering(region.pageIndex, false);

        // After set up, scheduled rect animation to the scroller.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (pendingState == region) {
                    pendingState = null;
                }

                // region.zoom is used directly as the divisor, so the restored region spans
                // viewWidth/region.zoom by viewHeight/region.zoom around the saved rect's center.
                if (region.zoom != zoom) {
                    final PointF point = PathTransformer.getRectCenter(region.rect);
                    MatrixUtils.mapPoint(point, pageMatrix(region.pageIndex, null));

                    // Compute canvas shown on targeted page at a particular zoom and location.
                    final int pw = (int) (viewWidth / region.zoom);
                    final int ph = (int) (viewHeight / region.zoom);

                    final float L = point.x - pw / 2;
                    final float T = point.y - ph / 2;
                    final float R = point.x + pw / 2;
                    final float B = point.y + ph / 2;

                    final RectF rect = new RectF(L, T, R, B);
                    setBounds(mapToPageRect(rect));
                }
            }
        });
    }

    private int computeNearestPage() {
        final int p = currentPage;
        final int a = getAnchorPage(p);
        final int i = getPartnerPage(a);

        // Without a partner, or within 0.01 of the base zoom, the anchor page is nearest.
        if (i == -1 || zoom2 <= getZoom() + 0.01f) {
            return a;
        }

        final boolean s;
        // The anchor is kept when its right edge, offsetX plus its scaled width, passes the
        // viewport's horizontal center. viewWidth=1000, width 800 and offsetX=-400 give 400 < 500,
        // so the partner is chosen.
        if (offsetX > 0) {
            s = getScaledWidth(a) + offsetX > viewWidth / 2;
        } else {
            s = getScaledWidth(a) > -offsetX + viewWidth / 2;
        }
        return s  ? a : i;
    }

    /**
     * Modifies targetRect in place, moving it from page-view coordinates to spread coordinates by
     * the page's position minus its per-page offsets.
     */
    private void animateToRect(final RectF targetRect,
                               final int page, long duration, final boolean clamp) {
        final RectF screenRect = new RectF(0, 0, viewWidth, viewHeight);
        final int left = getPageLeft(page) - getPageTopOffset(page);
        final int top = getPageTop(page) - getPageStartOffset(page);
        targetRect.left += left;
        targetRect.right += left;
        targetRect.top += top;
        targetRect.bottom += top;

        if (clamp) {
            // The clamp bounds run from the offsets (when negative) to the larger of the zoomed
            // page size and the viewport.
            final int startX = Math.min(offsetX, 0);
            final int startY = Math.min(offsetY, 0);
            final int contentW = (int) Math.max(getPageWidthPx(page) * zoom2, viewWidth);
            final int contentH = (int) Math.max(getPageHeightPx(page) * zoom2, viewHeight);
            final RectF clampBounds = new RectF(startX, startY, contentW, contentH);
            PathTransformer.clampRectToBounds(targetRect, clampBounds);
        }
        // Animates from the full viewport onto the target rect, starting at the current spread
        // zoom.
        scrollAnimator.animateZoomToRect(screenRect, targetRect, zoom2, duration);
    }

    private boolean isCurrentOrNextPage(final int index) {
        return index == currentPage || index == getPartnerPage(currentPage);
    }

    private boolean handleTapOnPage(final int page, final int x, final int y) {
        boolean handled = false;
        final PageLayout pageView = view.getPageLayout(page);
        if (pageView != null) {
            // Converts view coordinates to page-view coordinates by adding the document scroll and
            // subtracting the page's position.
            final RectF fieldRect = pageView.getZoomTargetAt(
                    x + view.getScrollX() - getPageLeft(page),
                    y + view.getScrollY() - getPageTop(page));
            if (fieldRect != null) {
                scrollToRect(fieldRect, page);
                handled = true;
            }
        }
        return handled;
    }

    private boolean scrollPageIntoPlace(final int page, final boolean force, final boolean animate) {
        // Only an exact match of the document scroll to the page's offsets counts as in place.
        final int x = getPageTopOffset(page) - view.getScrollX();
        final int y = getPageStartOffset(page) - view.getScrollY();
        if (x != 0 || y != 0) {
            if (!force) {
                return false;
            } else {
                // When forced, it starts closing the gap but still returns false, because the
                // scroll has not arrived yet.
                overScroller.startScroll(view.getScrollX(), view.getScrollY(), x, y, animate ? 200 : 0);
                ViewCompat.postInvalidateOnAnimation(view);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns whether the current spread is already centered.
     */
    final boolean isPositionSettled() {
        return alignToCenter(false, true);
    }

    /**
     * Centers the current spread where it is smaller than the viewport.
     *
     * @param force Start scrolling to position.
     * @param animate Animate the scroll motion.
     * @return true if at destination.
     */
    private boolean alignToCenter(final boolean force, final boolean animate) {
        final int startX = offsetX, startY = offsetY;
        // Spread width is the zoomed page width plus the gap for non-single pages. Where the
        // spread fits, the target offset centers it: viewWidth=1080 with dx=880 gives 100. Where
        // it overflows, the axis keeps its current offset.
        final int dx = (isSinglePage(currentPage) ? 0 : gapWidth)
                + (int)(getPageWidthPx(currentPage) * zoom2);
        final int dy = (int)(getPageHeightPx(currentPage) * zoom2);

        final int endX = (dx <= viewWidth ? ((viewWidth - dx) / 2) : startX);
        final int endY = (dy <= viewHeight ? ((viewHeight - dy) / 2) : startY);

        // A spread zoomed below the base zoom is not centered; when forced, a simulated center tap
        // in canScroll animates back toward the base zoom instead.
        final boolean canAlign = !(zoom2 + 0.01f < zoom);

        // Zoomed out below the base zoom.
        if (!canAlign) {
            if (force) {
                canScroll(viewWidth / 2, viewHeight / 2);
            }
        } else {
            // No need to scroll.
            if (startX == endX && startY == endY) {
                return true;
            }
            // Returns false even after starting the scroll; true only once the offsets already
            // match.
            if (force) {
                scroller.startScroll(startX, startY, endX - startX, endY - startY, animate ? 200 : 0);
                ViewCompat.postInvalidateOnAnimation(view);
            }
        }
        return false;
    }

    /**
     * Range for offsetX: a spread wider than the view gives min = view minus spread and max = 0.
     * viewWidth=1080 with a 1500 px spread gives -420..0, and an 800 px spread gives 0..280.
     */
    final int getMinScrollX() {
        return (int) Math.min(viewWidth - (getPageWidthPx(currentPage) * zoom2)
                - (isSinglePage(currentPage) ? 0 : gapWidth), 0);
    }

    final int getMaxScrollX() {
        return (int)Math.max(viewWidth - (getPageWidthPx(currentPage) * zoom2)
                - (isSinglePage(currentPage) ? 0 : gapWidth), 0);
    }

    /**
     * The same ranges for offsetY, without a gap.
     */
    final int getMinScrollY() {
        return (int) Math.min(viewHeight - (getPageHeightPx(currentPage) * zoom2), 0);
    }

    final int getMaxScrollY2() {
        return (int)Math.max(viewHeight - (getPageHeightPx(currentPage) * zoom2), 0);
    }

    final void setCurrentPage(final int page) {
        // The layout test runs against the old spread, so getPageLeft and getPageTop here return
        // the new spread's centered base-zoom position.
        final boolean layout = !isCurrentOrNextPage(page);
        if (layout) {
            // Leaving the visible spread resets the zoom and the offsets to the new spread's position.
            zoom2 = zoom;
            final int p2 = getAnchorPage(page);
            final int p3 = getLeadPage(page);
            final int l = getPageLeft(p2) - getPageTopOffset(p2);
            final int t = getPageTop(p3) - getPageStartOffset(p3);
            offsetX = l;
            offsetY = t;
        }

        // Pages of the old spread now fall outside the spread, so laying them out again returns
        // them to the base zoom.
        final int oldPage = currentPage;
        currentPage = page;

        if (layout) {
            // Reset scaling on the left page(s).
            final PageLayout pageView1 = view.getPageLayout(oldPage);
            if (pageView1 != null) {
                layoutPage(pageView1, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                setPageLayout(pageView1);
            }
            final PageLayout pageView2 = view.getPageLayout(getPartnerPage(oldPage));
            if (pageView2 != null) {
                layoutPage(pageView2, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                setPageLayout(pageView2);
            }
        }
    }
}
