package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.views.page.PageLayout;
import com.pspdfkit.ui.drawable.PdfDrawable;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View containing the contents of a page.
 *
 * @see PageLayout
 * @see PageModeContainerView
 */
@SuppressLint("ViewConstructor")
public final class PageContentView extends View implements AnnotationProvider.OnAnnotationUpdatedListener, Poolable {

    /**
     * Interface definition for a callback to be invoked if a page in a {@link PageLayout} changes.
     */
    public interface PageChangeListener {

        /**
         * Called whenever a page in a {@link PageLayout} changes.
         *
         * @param pageView  the {@link PageContentView} that changed.
         * @param pageIndex the index of the changed page.
         * @see PageTouchListener
         */
        void onPageChanged(@NonNull PageContentView pageView, @IntRange(from = 0) int pageIndex);

    }

    /**
     * Interface definition for touch listeners that receive touch events on the page view.
     *
     * @see PageChangeListener
     */
    public interface PageTouchListener extends PageChangeListener {

        /**
         * Called whenever the user taps the parent {@link PageContentView}.
         *
         * @param motionEvent The motion event that triggered the click, or {@code null} for a click without one.
         * @param pdfPoint    The tap position, transformed into the PDF coordinate system.
         * @param annotation  The annotation that was tapped, if any. Otherwise {@code null}.
         * @return {@code true} if the event was handled and should not be passed on to other handlers, otherwise {@code false}.
         */
        boolean handleTap(@Nullable MotionEvent motionEvent, @Nullable PointF pdfPoint, @Nullable Annotation annotation);

        /**
         * Called whenever the user performs a long-press on the parent {@link PageContentView}.
         *
         * @param motionEvent The motion event that triggered the long-press.
         * @param pdfPoint    The press position, transformed into the PDF coordinate system.
         * @param annotation  The annotation that was pressed, if any. Otherwise {@code null}.
         * @return {@code true} if the event was handled and should not be passed on to other handlers, otherwise {@code false}.
         */
        boolean handleLongPress(@NonNull MotionEvent motionEvent, @Nullable PointF pdfPoint, @Nullable Annotation annotation);

    }

    public static final class PageStateType {
        public final static int STATE_IDLE = 1, STATE_ACTIVE = 1 << 1;

        private static final int[] ALL_STATES = new int[]{
                STATE_IDLE,
                STATE_ACTIVE
        };
    }

    @IntRange(from = 0)
    public final int pageIndex;

    /**
     * @hide
     */
    public final PageLayout.PageState state;

    /**
     * Default color for outlines.
     */
    @ColorInt
    private final Integer defaultRotation;

    /**
     * Color used for selections.
     */
    @ColorInt
    private final int tintColor;

    private final int cacheSize;

    private final boolean invertColors;

    private final boolean grayscale;

    private final PageTouchListener pageEventListener;
    public final List<PageChangeListener> listeners = new ArrayList<>();

    // Parent view this view is attached to.
    private final PageLayout parentView;

    // Page background color.
    @ColorInt
    private final int backgroundColor;

    public AnnotationTouchHandler annotationHandler;

    // Whether an annotation was just pressed.
    private boolean annotationPressed = false;

    // Whether the next long press should be skipped.
    private boolean skipNextTap = false;

    /**
     * Emissions are debounced and then refresh the selection and link handlers.
     **/
    public ScrollSubject<Integer> scrollSubject = new ScrollSubject<>();
    private Disposable subscription = null;

    // The handler that handles the links triggered on the page.
    public LinkHandler linkHandler;

    public DrawableHandler drawableHandler;

    SelectionHandler selectionHandler;

    // Chain of gesture receivers for this page.
    private final GestureReceiver.Chain gestureReceiver;

    public static final Integer DEFAULT_VALUE = 1;

    /**
     * Forwards long presses that did not hit an annotation to the page event listener.
     */
    final class TapGestureReceiver extends GestureReceiver {
        /**
         * @return always true
         */
        @Override
        public final boolean acceptsLongPress() {
            return true;
        }

        /**
         * @return true if the page event listener handled the long press.
         */
        @Override
        public final boolean onLongPress(@NonNull MotionEvent event) {
            if (skipNextTap) {
                // An annotation long press that was not handled is not forwarded a second time.
                skipNextTap = false;
                return false;
            }

            final PointF pdfCoordinates = new PointF(event.getX(), event.getY());
            MatrixUtils.toPdfPoint(pdfCoordinates, getPDFToPageViewTransformation());
            return pageEventListener.handleLongPress(event, pdfCoordinates, null);

        }
    }

    /**
     * Forwards taps that did not hit an annotation to the page event listener.
     */
    final class PanGestureReceiver extends GestureReceiver {

        /**
         * @return true
         */
        @Override
        public final boolean acceptsTap(@NonNull MotionEvent motionEvent) {
            return true;
        }

        /**
         * @return true if the page event listener handled the tap.
         */
        @Override
        public final boolean onTap(@NonNull MotionEvent event) {
            // The tap was already forwarded as an annotation press.
            if (annotationPressed) {
                annotationPressed = false;
                return false;
            }
            final PointF pdfCoordinates = new PointF(event.getX(), event.getY());
            MatrixUtils.toPdfPoint(pdfCoordinates, getPDFToPageViewTransformation());
            return pageEventListener.handleTap(event, pdfCoordinates, null);

        }
    }

    /**
     * Callback receiver for the long press events from the annotation touch handler.
     */
    final class AnnotationTouchForwarder implements AnnotationTouchHandler.TouchCallback {

        @Override
        public final boolean onAnnotationLongPressed(@NonNull Annotation annotation, @NonNull MotionEvent originalEvent, @NonNull PointF pdfPoint) {
            // Annotation long pressed: forward this to the page event listener.
            final boolean handled = pageEventListener.handleLongPress(originalEvent, pdfPoint, annotation);

            skipNextTap = !handled;
            return handled;
        }

    }

    /**
     * Base class for the handlers that draw and handle touches for a {@link PageContentView}.
     */
    public abstract static class PageHandlerBase implements Poolable {
        protected final PageContentView pageView;
        protected final PageLayout.PageState state;
        protected final int pageIndex;
        @ColorInt
        protected final int backgroundColor;
        @ColorInt
        protected final Integer defaultRotation;
        @ColorInt
        protected final int tintColor;
        protected final int cacheSize;
        protected final boolean invertColors;
        protected final boolean grayscale;

        public PageHandlerBase(@NonNull PageContentView pageView, @NonNull PageLayout.PageState state) {
            this.pageView = pageView;
            pageIndex = pageView.pageIndex;
            backgroundColor = pageView.backgroundColor;
            tintColor = pageView.tintColor;
            defaultRotation = pageView.defaultRotation;
            cacheSize = pageView.cacheSize;
            invertColors = pageView.invertColors;
            grayscale = pageView.grayscale;
            this.state = state;
        }
    }

    /**
     * Creates a new PageView.
     *
     * @param layout      The {@link PageLayout} that this PageView is being added to.
     */
    public PageContentView(@NonNull PageLayout layout, @NonNull PageTouchListener pageEventListener, @NonNull PdfConfiguration config, @NonNull EventBus eventBus) {
        super(layout.getContext());
        state = layout.getState();
        parentView = layout;
        pageIndex = state.pageIndex;
        this.pageEventListener = pageEventListener;
        addPageChangeListener(pageEventListener);

        backgroundColor = config.getBackgroundColor();
        tintColor = ThemeConfigHolder.getFormSelectionColor(config, layout.getState().document);
        final PdfDocument document = layout.getState().document;
        if (!GlobalState.getLicenseManager().isLicensed(config, document)) {
            cacheSize = 0;
        } else {
            cacheSize = ThemeConfigHolder.getFormSelectionThemeConfiguration2().cacheSize;
        }
        defaultRotation = ThemeConfigHolder.getFormSelectionOutlineColor();
        invertColors = config.isInvertColors();
        grayscale = config.isToGrayscale();

        selectionHandler = new SelectionHandler(this, state, config);
        linkHandler = new LinkHandler(this, state);
        annotationHandler = new AnnotationTouchHandler(this, config, state, eventBus, new AnnotationPressListener(), new AnnotationTouchForwarder());
        drawableHandler = new DrawableHandler(this, state);

        gestureReceiver = new GestureReceiver.Chain(Arrays.asList(new GestureListener[]{
                annotationHandler.gestureReceiver,
                new PanGestureReceiver(), new TapGestureReceiver()}));
        setFocusable(true);
        ViewCompat.setAccessibilityDelegate(this, new PageAccessibilityDelegate(state.document, pageIndex));
    }

    /**
     * Notifies all page change listeners that the parent {@link PageLayout} has changed out the
     * content that should be shown on the child page view.
     *
     * @param pageIndex the index of the new page.
     */
    public final void notifyPageChanged(@IntRange(from = 0) int pageIndex) {
        synchronized (listeners) {
            final List<PageChangeListener> listenersCopy = new ArrayList<>(listeners);
            for (final PageChangeListener listener : listenersCopy) {
                listener.onPageChanged(this, pageIndex);
            }
        }
    }

    /**
     * Adds a listener that gets notified whenever this {@link PageContentView} is updated by the parent
     * {@link PageLayout} to draw a different page.
     *
     * @param listener The listener to add.
     */
    public final void addPageChangeListener(@NonNull PageChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * @return the chain of gesture receivers of this view.
     */
    public final GestureListener getGestureReceiver() {
        return gestureReceiver;
    }

    /**
     * Disposes the scroll subscription and resets all handlers.
     */
    @Override
    public final void reset() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        selectionHandler.reset();
        linkHandler.reset();
        annotationHandler.reset();
        drawableHandler.reset();
    }

    /**
     * Passes the given matrix to the parent view to be filled with the PDF to view transformation.
     */
    public final void setViewMatrix(@Nullable Matrix viewMatrix) {
        parentView.getPdfToViewTransformation(viewMatrix);
    }

    /**
     * @return the transformation from PDF coordinates to page view coordinates.
     */
    @Nullable
    public final Matrix getPDFToPageViewTransformation() {
        return parentView.getPdfToViewTransformation(null);
    }

    @NonNull
    public final PageLayout getParentView() {
        return parentView;
    }

    @Override
    public final boolean performClick() {
        pageEventListener.handleTap(null, null, null);
        return true;
    }

    @Override
    protected final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The other handlers are only drawn if the selection handler could draw.
        if (!selectionHandler.draw(canvas)) {
            return;
        }

        // Draw all handlers in order.
        linkHandler.draw(canvas);
        annotationHandler.draw(canvas);
        ThreadAssertions.assertMainThread("Page drawables touched from non-main thread.");
        for (List<PdfDrawable> drawables : drawableHandler.drawables.values()) {
            for (PdfDrawable drawable : drawables) {
                drawable.draw(canvas);
            }
        }
    }

    final class AnnotationPressListener implements AnnotationTouchHandler.PressCallback {

        @Override
        public final boolean onAnnotationPressed(@NonNull Annotation annotation, @NonNull MotionEvent originalEvent, @NonNull PointF pdfPoint) {
            // Remember the press so the following tap is not forwarded again.
            final boolean handled = pageEventListener.handleTap(originalEvent, pdfPoint, annotation);
            annotationPressed = !handled;
            return handled;
        }

    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = scrollSubject.asObservable().debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        signal -> {
                            selectionHandler.refresh();
                            linkHandler.refresh();
                        },
                        throwable -> Logger2.error(
                                -1, "PSPDFKit", throwable, "Exception in consumer!"));
        if (getWidth() > 0 && getHeight() > 0) {
            selectionHandler.refresh();
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollSubject.subject.onComplete();
    }

    @Override
    protected final boolean verifyDrawable(@NonNull Drawable who) {
        ThreadAssertions.assertMainThread("Page drawables touched from non-main thread.");
        for (List<PdfDrawable> drawables : drawableHandler.drawables.values()) {
            for (PdfDrawable drawable : drawables) {
                if (drawable == who) {
                    return true;
                }
            }
        }
        return super.verifyDrawable(who);
    }

    /**
     * Sets the drawable providers that add custom drawables on the PdfView on a per page basis.
     *
     * @param pdfDrawableProviders The drawable providers
     */
    public final void setDrawableProviders(List<PdfDrawableProvider> pdfDrawableProviders) {
        drawableHandler.setDrawableProviders(pdfDrawableProviders);
    }

    // We don't care about most events at this level, only the modified one.
    @Override
    public final void onAnnotationCreated(@NonNull Annotation annotation) {
    }

    @Override
    public final void onAnnotationUpdated(@NonNull Annotation annotation) {
        annotationHandler.onAnnotationUpdated(annotation);
    }

    @Override
    public final void onAnnotationRemoved(@NonNull Annotation annotation) {
    }

}
