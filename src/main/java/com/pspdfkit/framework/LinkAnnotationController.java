/*
 * Draws a rounded highlight over a link annotation and runs the link's action when the annotation
 * is activated. All instances share four static paints, which the first draw call sets up once
 * from the annotation theme configuration. Each instance then points its active fill and stroke
 * pair at either the highlight paints or the selected paints. As shown here, isInteractive
 * switches to the selected pair, isResizable switches back to the highlight pair, and isRotatable
 * switches back only when the instance is selected. draw picks up whichever pair was set most
 * recently.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.events.Commands;
import com.pspdfkit.events.EventBus;

/**
 * Controller for LinkAnnotation.
 */
public final class LinkAnnotationController extends AnnotationOverlay {

    /**
     * Static paints are shared by every instance. Their colors are set once and are not refreshed
     * if the theme configuration later returns different values.
     */
    private static Paint highlightFillPaint = new Paint();
    private static Paint highlightStrokePaint = new Paint();

    private static Paint selectedFillPaint = new Paint();
    private static Paint selectedStrokePaint = new Paint();

    /**
     * Static flag, so the theme is read on the first draw of any instance and never again.
     */
    private static boolean initialized = false;

    /**
     * Before initialization these fields refer to the static highlight paints, which are already
     * the same objects that initialization configures.
     */
    private Paint activeFillPaint = highlightFillPaint;
    private Paint activeStrokePaint = highlightStrokePaint;

    private boolean selected = false;

    public LinkAnnotationController(LinkAnnotation linkAnnotation) {
        super(linkAnnotation);
    }

    @Override
    public void draw(Context context, Canvas canvas) {
        super.draw(context, canvas);

        // The paint setup is deferred to draw time, presumably because the theme configuration may
        // not be available earlier.
        if (!initialized) {
            final AnnotationThemeConfiguration configuration = ThemeConfigHolder
                    .getAnnotationThemeConfiguration2();

            // The flag is set before the paints are configured. Drawing is expected to happen on a
            // single thread.
            initialized = true;

            // DARKEN keeps the darker of the paint color and the page pixel on each channel, so
            // page content stays visible beneath the highlight.
            final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
            highlightFillPaint.setStyle(Paint.Style.FILL);
            highlightFillPaint.setXfermode(xfermode);
            highlightFillPaint.setColor(configuration.highlightFillColor);

            highlightStrokePaint.setStyle(Paint.Style.STROKE);
            highlightStrokePaint.setXfermode(xfermode);
            highlightStrokePaint.setColor(configuration.highlightStrokeColor);

            selectedFillPaint.setStyle(Paint.Style.FILL);
            selectedFillPaint.setXfermode(xfermode);
            selectedFillPaint.setColor(configuration.selectedFillColor);

            selectedStrokePaint.setStyle(Paint.Style.STROKE);
            selectedStrokePaint.setXfermode(xfermode);
            selectedStrokePaint.setColor(configuration.selectedStrokeColor);

            activeFillPaint = highlightFillPaint;
            activeStrokePaint = highlightStrokePaint;
        }

        final float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 3 the corners have a radius of 6 px.
        final float radius = 2 * density;

        // The rectangle is the annotation's screen-space rectangle, taken from the overlay's page
        // rectangle.
        final RectF highlightRect = pageRect.getScreenRect();
        // The fill is drawn before the stroke, so the outline sits on top of the fill.
        canvas.drawRoundRect(highlightRect, radius, radius, activeFillPaint);
        canvas.drawRoundRect(highlightRect, radius, radius, activeStrokePaint);
    }

    @Override
    public boolean handleEvent(EventBus eventBus) {
        // A link without an action posts nothing, but the event still counts as handled.
        if (annotation instanceof LinkAnnotation) {
            final Action action = ((LinkAnnotation) annotation).getAction();
            if (action != null) {
                eventBus.post(new Commands.ExecuteAction(action));
            }
        }
        // Always reports the event as handled.
        return true;
    }

    @Override
    public boolean isInteractive() {
        // Switch to the selected paints.
        selected = true;
        // Any later draw call now uses the selected fill and stroke colors.
        activeFillPaint = selectedFillPaint;
        activeStrokePaint = selectedStrokePaint;
        return true;
    }

    @Override
    public boolean isResizable() {
        // Switch back to the highlight paints.
        selected = false;
        // Any later draw call now uses the highlight fill and stroke colors again.
        activeFillPaint = highlightFillPaint;
        activeStrokePaint = highlightStrokePaint;
        return true;
    }

    @Override
    public boolean isRotatable() {
        // Deselect only if currently selected.
        if (selected) {
            selected = false;
            activeFillPaint = highlightFillPaint;
            activeStrokePaint = highlightStrokePaint;
            return true;
        } else {
            return false;
        }
    }
}
