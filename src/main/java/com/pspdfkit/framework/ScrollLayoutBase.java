/*
 * Abstract geometry and scroll contract for laying out pages inside a DocumentView. Subclasses
 * supply each page's position, size, scrolling and zoom, and the base turns these into visible
 * rectangles and page-to-layout matrices. getPageRect subtracts a page's left and top from the
 * view scroll to get the viewport in that page's layout pixels, and pageMatrix maps page
 * coordinates, with y pointing up, into those pixels. resize and scheduleRefresh share a debounced
 * 50 ms main-thread timer that ends in onScrollSettled. getScrollState and restoreScrollState save
 * a position as a PageRegion in page coordinates and reapply it after a size change, with
 * pendingState standing in until the posted restore has run.
 */
package com.pspdfkit.framework;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.framework.views.document.DocumentView;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.utils.Size;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

/**
 * Base class for document layouts. Document layouts are responsible for laying out the individual pages of the
 * document inside the {@link DocumentView}.
 */
public abstract class ScrollLayoutBase {
    /**
     * The view supplies the document, its scroll position and its left/top, all read live by
     * getPageRect and resize.
     */
    protected final DocumentView view;
    protected final PdfDocument document;
    /**
     * Set to 1 by the constructor whatever zoom is passed, so it acts as the unzoomed baseline
     * that subclasses compare their current zoom against.
     */
    protected final float zoom;
    protected final float gapX;
    protected final float gapY;
    /**
     * Extra distance between neighbouring spreads; HorizontalScrollLayout adds it to viewWidth
     * when spacing its page offsets.
     */
    protected final int spacing;

    public final int getViewWidth() {
        return viewWidth;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final float getZoom() {
        return zoom;
    }

    public final float getGapX() {
        return gapX;
    }

    public final float getGapY() {
        return gapY;
    }


    /**
     * The viewport size in pixels, replaced by resize; getPageRect uses it as the size of every
     * visible rectangle it builds.
     */
    protected int viewWidth = 0, viewHeight = 0;

    /**
     * Sets the width and height of the view that this layout is laying out pages in.
     * The zoom of a layout always starts at 1.
     */
    public ScrollLayoutBase(DocumentView view, int viewWidth, int viewHeight, float zoom, float gapX, float gapY, int spacing) {
        // The check runs only when assertions are enabled; otherwise a view without a document
        // leaves the final document field null.
        assert view.getDocument() != null;
        this.view = view;
        this.document = view.getDocument();
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // The zoom argument is never stored; every layout starts at a zoom of 1.
        this.zoom = 1.0f;
        this.gapX = gapX;
        this.gapY = gapY;
        this.spacing = spacing;
    }

    /**
     * Lays out the given page.
     */
    public abstract void layoutPage(PageLayout page, int pageIndex, int bottom);

    /**
     * Called when scrolling should start (for example on touch events).
     */
    public abstract boolean onScrollStart();

    public abstract int getPageTopOffset(int page);

    /* The top of the page, subtracted from the view's vertical scroll to get the visible page rectangle. */
    public abstract int getPageTop(int page);

    /* The left of the page, subtracted from the view's horizontal scroll to get the visible page rectangle. */
    public abstract int getPageLeft(int page);

    /* The height of the page in layout pixels, used to scale page coordinates into this layout. */
    public abstract int getPageHeight(int page);

    /**
     * Applies the zoom to the display.
     */
    public abstract boolean applyZoom(float zoom, float pivotX, float pivotY);

    /**
     * If the view is currently animating to a position.
     */
    public abstract boolean isAnimating();

    public abstract int getScrollRange();

    public abstract int getMaxScrollY();

    public abstract int getScrollYOffset();

    public final boolean isDirty() {
        return dirty;
    }

    /**
     * Cleared by resize; nothing in this base class sets it to true.
     */
    protected boolean dirty = false;

    public abstract boolean canScroll(int dx, int dy);

    public abstract int getScrollX();

    /**
     * Move the view by the given delta.
     */
    public abstract boolean scrollByDelta(int deltaX, int deltaY);


    /**
     * Changes the scroll position of the view.
     */
    public abstract void scrollBy(int deltaX, int deltaY, int duration);

    /**
     * Changes the scroll position of the view.
     */
    public abstract void scrollTo(int x, int y, int startPageHeight, float progress, long duration);

    public void animateToPage(int page, int left, int top, float scale, long duration) {
        // Delegates with a fixed 500 ms time offset; callers wanting another offset call
        // animateScroll directly.
        animateScroll(page, left, top, scale, duration, 500L);
    }

    public abstract void animateScroll(int page, int x, int y, float scale, long duration, long timeOffset);

    public abstract boolean isZoomed();

    /**
     * Scrolls to the given page.
     */
    public abstract void setPageIndex(int page);

    /**
     * Returns the current page index.
     */
    public abstract int getCurrentPage();

    /**
     * Returns the page at the given scroll position.
     */
    public abstract int getPageIndexAt(int x, int y);

    public abstract void setPageRendering(int page, boolean paused);

    /**
     * Sets the pixel bounds that are currently visible to the user.
     */
    public abstract void setBounds(RectF bounds);

    public abstract int getPageStartOffset(int page);

    public abstract int getMinScroll();

    public abstract int getContentHeight();

    /**
     * Animates the scroll so that the given rectangle of the given page is visible.
     */
    public abstract void animateToRect(RectF rect, int page, long duration);

    /**
     * Animates the scroll so that the given rectangle of the given page is visible.
     */
    public abstract void animateToRectClamped(RectF rect, int page, long duration, boolean scrollToGutter);

    /**
     * Gets the scale of the given page in this layout.
     */
    public abstract float getPageScale(int page);

    public abstract Size getPageSize(int page);

    /**
     * Scrolls to the given rectangle of the given page.
     */
    public abstract void scrollToRect(RectF rect, int page);


    /**
     * Scrolls to the given rectangle of the given page.
     *
     * @param rect     Rectangle to scroll to.
     * @param page     Page the rectangle is a part of.
     * @param duration Duration of the scroll, 0 to scroll immediately.
     */
    public abstract void scrollToRectNoAnim(RectF rect, int page, long duration);

    /* Flings the screen with velocity vx and vy. */
    public abstract boolean fling(int vx, int vy);

    public abstract void setZoomLevel(float newZoom);

    public abstract void setScrollDisabled(boolean disabled);

    public abstract void setScrollEnabled(boolean enabled);

    public abstract void setPageLayout(PageLayout layout);

    public abstract boolean canFling(float dx, float dy, float threshold);

    /**
     * Returns the page shown alongside the given page, or -1 if there is none.
     */
    public abstract int getPartnerPage(int masterPage);

    /**
     * Returns the rectangle of size viewWidth x viewHeight that is visible on the given page.
     */
    protected final RectF getPageRect(int page) {
        RectF rect = new RectF();
        // The viewport origin relative to the page: with scrollX 1200 and a page left of 1000,
        // left is 200 and right is 200 + viewWidth.
        rect.left = (float) (view.getScrollX() - getPageLeft(page));
        rect.top = (float) (view.getScrollY() - getPageTop(page));
        rect.right = rect.left + (float)viewWidth;
        rect.bottom = rect.top + (float)viewHeight;
        return rect;
    }

    public final RectF getCurrentPageRect() {
        return getPageRect(getCurrentPage());
    }

    /**
     * Returns rectangle of size viewWidth x viewHeight that represents it's position on a page.
     */
    public RectF getVisibleRect() {
        return getCurrentPageRect();
    }

    /**
     * Gets the visible bounds of the current page in page coordinates.
     */
    public final RectF getPageBounds() {
        RectF visRect = getCurrentPageRect();
        // The matrix is built for the same page whose rectangle was taken, so both sides of the
        // mapping agree.
        Matrix xform = pageMatrix(getCurrentPage(), null);
        // Converts the layout-pixel rectangle back through the page matrix, so the result is in
        // page coordinates.
        MatrixUtils.mapRectInverse(visRect, xform);
        return visRect;
    }

    /**
     * Returns transformation matrix that transforms page into this layout's coordinates.
     */
    public final Matrix pageMatrix(int page, Matrix result) {
        // Reuses the caller's matrix when one is given so repeated calls need not allocate; a null
        // result gets a fresh Matrix.
        if (result != null) {
            result.reset();
        } else {
            result = new Matrix();
        }
        int height = getPageHeight(page);
        Size pageSize = document.getPageSize(page);
        // Size holds float fields, so this is float division: a 792-unit-high page laid out 1584
        // px high gives a scale of 2.
        float scale = height / pageSize.height;
        // The negative y scale flips the page's upward y axis; the translate then moves it into
        // range, so page y 0 lands at the layout bottom (1584 in the example) and page y 792 at 0.
        result.setScale(scale, -scale);
        result.postTranslate(0, height);

        return result;
    }

    /**
     * lastLeft and lastTop remember the view's position at the previous resize so the next resize
     * can shift the visible rectangle by how far the view moved.
     */
    protected int deltaLeft = 0, deltaTop = 0, lastLeft = 0, lastTop = 0;


    public final void resize(int newWidth, int newHeight) {
        // lastLeft starts at 0, so on the first call the delta is the view's full left offset.
        deltaLeft = view.getLeft() - lastLeft;
        deltaTop = view.getTop() - lastTop;
        lastLeft = view.getLeft();
        lastTop = view.getTop();

        // The size is stored before getVisibleRect so the rectangle it returns already spans the
        // new viewport.
        viewWidth = newWidth;
        viewHeight = newHeight;

        RectF bounds = getVisibleRect();
        bounds.left += deltaLeft;
        bounds.top += deltaTop;
        // Right and bottom are rebuilt from the shifted origin so the bounds keep exactly the new
        // width and height.
        bounds.right = bounds.left + viewWidth;
        bounds.bottom = bounds.top + viewHeight;

        setBounds(bounds);

        // Clears the flag and then queues onScrollSettled through the debounced timer rather than
        // calling it at once.
        dirty = false;
        scheduleRefresh();
    }

    /* Returns the current page position so that it can easily be recovered after the device state changes. */
    public final PageRegion getScrollState() {
        // While a restore is still queued, the saved region is returned as is, so a second save
        // before the posted restore runs does not capture the half-restored position.
        return pendingState != null ? pendingState : new PageRegion(getPageBounds(), getCurrentPage(), getPageScale(getCurrentPage()));
    }

    /**
     * The timer Completable is cold: every subscribe starts its own 50 ms countdown, delivered on
     * the Android main thread.
     */
    private final Completable delayTimer = Completable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    private final Action timerAction = new Action() {
        @Override
        public final void run() {
            onScrollSettled();
        }
    };
    public Disposable refreshSubscription = null;

    protected final void scheduleRefresh() {
        /* Cancel a refresh that is already queued */
        if (refreshSubscription != null &&
                !refreshSubscription.isDisposed()) {
            // Disposing the earlier countdown debounces: when calls arrive less than 50 ms apart,
            // onScrollSettled runs only once, 50 ms after the last call.
            refreshSubscription.dispose();
        }

        // The new subscription is kept so the next call can cancel it.
        refreshSubscription = delayTimer
                .subscribe(timerAction);
    }

    public abstract RectF mapToPageRect(RectF scrollRect);

    public abstract void onScrollSettled();

    /* The position being restored, returned by {@link #getScrollState()} until the restore has been applied. */
    protected PageRegion pendingState;

    public void restoreScrollState(final PageRegion region) {
        // Set before posting so getScrollState reports the target position even before it is
        // applied.
        pendingState = region;
        // With paused false, rendering of the restored page is resumed up front.
        setPageRendering(region.page, false);
        // Posting defers the work to the view's message queue, so it runs after the current pass,
        // for example after the new size has been applied.
        view.post(new Runnable() {
            @Override
            public final void run() {
                // Only the centre of the saved rectangle is kept; the size is rebuilt from the new
                // viewport, so the same spot stays centred after rotation.
                PointF center = PathTransformer.getRectCenter(region.pageRect);
                MatrixUtils.mapPoint(center, pageMatrix(region.page, null));
                // The viewport shrunk by the saved zoom: viewWidth 1080 at a zoom of 2 gives a
                // 540-wide target rectangle.
                int width = (int)(viewWidth / region.zoomAtPage);
                int height = (int)(viewHeight / region.zoomAtPage);
                // width / 2 and height / 2 are integer divisions, so an odd size loses one pixel
                // from the rectangle.
                RectF rect = new RectF(center.x - width / 2, center.y - height / 2, center.x + width / 2, center.y + height / 2);

                // A duration of 0 jumps straight to the rectangle.
                scrollToRectNoAnim(mapToPageRect(rect), region.page, 0);

                // A newer restore may have replaced pendingState meanwhile; only this region's own
                // entry is cleared, so the newer one keeps reporting until it runs.
                if (pendingState == region) {
                    pendingState = null;
                }
            }
        });
    }


    /*
     * Container for logical page position needed to recover the actual position of the page after the screen size changes.
     */
    public static final class PageRegion implements Parcelable {

        public final int page;
        /**
         * Visible bounds in page coordinates, as produced by getPageBounds.
         */
        public final RectF pageRect;
        public final float zoomAtPage;

        public PageRegion(RectF pageRect, int page, float zoomAtPage) {
            this.pageRect = pageRect;
            this.zoomAtPage = zoomAtPage;
            this.page = page;
        }

        /**
         * Fields are read in the same order writeToParcel writes them (rectangle, page, zoom);
         * changing one order without the other corrupts restored states.
         */
        public PageRegion(Parcel in) {
            pageRect = in.readParcelable(RectF.class.getClassLoader());
            page = in.readInt();
            zoomAtPage = in.readFloat();
        }

        @Override
        public final int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(pageRect, flags);
            dest.writeInt(page);
            dest.writeFloat(zoomAtPage);
        }

        /**
         * Lets Android rebuild a PageRegion from a Parcel, for example from a saved instance
         * state.
         */
        public static final Creator<PageRegion> CREATOR = new Creator<PageRegion>() {
            @Override
            public PageRegion createFromParcel(Parcel in) {
                return new PageRegion(in);
            }

            @Override
            public PageRegion[] newArray(int size) {
                return new PageRegion[size];
            }
        };
    }

}
