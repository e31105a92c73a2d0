/*
 * Drives a zoom animation on a DocumentView by stepping the zoom level linearly from a start level
 * to a target level over a set duration. Both animate methods reset the shared fields (start,
 * current and target zoom, pivot, timing) and apply the start zoom through the ScrollLayoutBase.
 * They then post onAnimationFrame to the view's animation loop every 8 ms. Each frame passes the
 * controller only the ratio between the new and the previous zoom, and the last frame sets the
 * exact target level.
 */
package com.pspdfkit.framework;

import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.view.animation.AnimationUtils;

import com.pspdfkit.framework.views.document.DocumentView;

/**
 * Zoom animator, handles smooth animated zooming of the given document view.
 */
public final class ZoomAnimator {

    private DocumentView documentView;
    private ScrollLayoutBase zoomController;
    private float startZoom, zoom, targetZoom;
    private float pivotX, pivotY;
    private long duration, startTime, lastTime;
    private boolean running = false;

    private Runnable frameCallback;

    public ZoomAnimator(final DocumentView documentView, final ScrollLayoutBase zoomController) {
        this.documentView = documentView;
        this.zoomController = zoomController;
    }

    /**
     * Computes the point that stays in place when the source range is mapped onto the target range.
     */
    public final static int computeCenter(final int sourceLow, final int sourceHigh, final int targetLow, final int targetHigh) {
        // Solves for the value p that the linear map sending sourceLow to targetLow and sourceHigh
        // to targetHigh leaves unchanged. For example, source 100..200 and target 0..200 give
        // (200*0 - 100*200) / (200+0-100-200) = -20000 / -100 = 200. A zero denominator means both
        // ranges have the same width, which is a pure shift with no fixed point, so the source
        // midpoint is returned instead.
        if (sourceHigh + targetLow - sourceLow - targetHigh != 0) {
            return (sourceHigh * targetLow - sourceLow * targetHigh) / (sourceHigh + targetLow - sourceLow - targetHigh);
        } else {
            return (sourceLow + sourceHigh) / 2;
        }
    }

    /**
     * Animates zoom.
     */
    public final void animateZoomTo(final float pivotX, final float pivotY, final float currentZoom, final float targetZoom) {
        running = false;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        zoom = currentZoom;
        startZoom = currentZoom;
        this.targetZoom = targetZoom;
        duration = 200;
        zoomController.applyZoom(currentZoom, this.pivotX, this.pivotY);
        running = true;
        // startTime equals lastTime here, so the first frame computes a fraction of 0 and applies
        // a ratio of 1.
        startTime = lastTime = AnimationUtils.currentAnimationTimeMillis();
        if (duration > 0) {
            frameCallback = new Runnable() {
                @Override
                public void run() {
                    onAnimationFrame();
                }
            };
            ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8);
        } else {
            onAnimationFrame();
        }
    }

    /**
     * Animates zoom to rect.
     *
     * @param screenRect The screen rect to animate to
     * @param docRect The document rect to animate to
     * @param currentZoom The starting zoom level
     * @param duration Duration of animation
     */
    public final void animateZoomToRect(final RectF screenRect, final RectF docRect, final float currentZoom, final long duration) {
        running = false;
        // Picks the scale at which the whole doc rect fits the screen rect. For a 1000x800 screen
        // rect and a 500x200 doc rect the ratios are 2 and 4, so targetZoom becomes 2 times
        // currentZoom before clamping.
        targetZoom = Math.min(screenRect.width() / docRect.width(), screenRect.height() / docRect.height()) * currentZoom;
        targetZoom = MathUtils.clamp(targetZoom, zoomController.getGapX(), zoomController.getGapY());
        // Scale current screen rect to match the document view
        float scaleRatio = targetZoom / currentZoom;
        // Grows docRect evenly on both sides, in place on the caller's object, to the size the
        // screen rect covers at the new scale. Continuing the example, scaleRatio 2 gives addW =
        // 500 - 500 = 0 and addH = 400 - 200 = 200, so top moves up by 100 and bottom moves down
        // by 100.
        float addW = screenRect.width() / scaleRatio - docRect.width();
        float addH = screenRect.height() / scaleRatio - docRect.height();
        docRect.left -= addW / 2;
        docRect.right += addW / 2;
        docRect.top -= addH / 2;
        docRect.bottom += addH / 2;
        pivotX = computeCenter((int)docRect.left, (int)docRect.right, (int)screenRect.left, (int)screenRect.right);
        pivotY = computeCenter((int)docRect.top, (int)docRect.bottom, (int)screenRect.top, (int)screenRect.bottom);
        zoom = currentZoom;
        startZoom = currentZoom;
        this.duration = duration;
        // When the zoom would not change, the widened rect's center and the duration go to
        // scrollBy instead, and no frames are posted.
        if (Math.abs(currentZoom - targetZoom) < 0.0001f) {
            zoomController.scrollBy((int)((docRect.left + docRect.right) / 2), (int)((docRect.top + docRect.bottom) / 2), (int)duration);
            running = false;
            return;
        }
        zoomController.applyZoom(currentZoom, pivotX, pivotY);
        running = true;
        startTime = lastTime = AnimationUtils.currentAnimationTimeMillis();
        if (this.duration > 0) {
            frameCallback = new Runnable() {
                @Override
                public void run() {
                    onAnimationFrame();
                }
            };
            ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8);
        } else {
            onAnimationFrame();
        }
    }

    /**
     * Advances the animation by one frame.
     */
    final void onAnimationFrame() {
        if (running) {
            float fraction;
            if (duration > 0) {
                // Example: with a 200 ms duration and 50 ms elapsed at the previous frame,
                // fraction is 0.25, so zoom moves a quarter of the way from startZoom to
                // targetZoom.
                fraction = (float)(lastTime - startTime) / duration;
            } else {
                fraction = 1f;
            }

            if (fraction < 1f) {
                final float oldZoom = zoom;
                zoom = startZoom + (fraction * (targetZoom - startZoom));
                // The controller receives the step factor rather than the absolute level, and the
                // factors of all frames multiply to targetZoom / startZoom.
                zoomController.canFling(zoom / oldZoom, pivotX, pivotY);
                lastTime = AnimationUtils.currentAnimationTimeMillis();
                ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8);
            } else {
                // The last step applies whatever ratio is left from the current zoom, then
                // setZoomLevel sets the exact target.
                zoomController.canFling(targetZoom / zoom, pivotX, pivotY);
                zoomController.setZoomLevel(targetZoom);
                running = false;
            }
        }
    }

    /**
     * Returns whether the zooming is finished.
     */
    public final boolean isFinished() {
        return !running;
    }
}
