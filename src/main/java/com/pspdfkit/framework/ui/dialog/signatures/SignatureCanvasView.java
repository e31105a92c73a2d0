/*
 * Records signature strokes from touch events, storing each point with its pressure and event
 * time, and draws them as one path whose width follows the view's height. onSizeChanged rescales
 * the stored points when the height changes, so a drawing keeps its proportions across resizes,
 * and scaleLines converts between pixels and signature units. The listener hears the first stroke
 * after the canvas was empty, the end of each stroke and explicit clears.
 * createBiometricSignatureData flattens the pressures and times of all strokes in drawing order.
 */
package com.pspdfkit.framework.ui.dialog.signatures;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pspdfkit.signatures.BiometricSignatureData;

import java.util.ArrayList;
import java.util.List;

/**
 * The canvas a signature is drawn on with a finger or pen. It keeps the drawn lines in view
 * pixels; scaleFactor is the number of pixels per signature unit (the canvas is 200 units high),
 * so scaleLines(lines, 1 / scaleFactor) gives the lines in signature units.
 */
public class SignatureCanvasView extends View {

    /** Hears the drawing's progress. */
    public interface OnDrawingListener {
        void onDrawingStarted();

        void onStrokeAdded();

        void onSignatureCleared();

        void onSignatureRestored();
    }

    /** One stroke: its points, with the pen's pressure and the time of each. */
    public static final class DrawnLine {
        /**
         * The three lists run in parallel: addPoint appends to all of them together, so index i in
         * each list belongs to the same point.
         */
        public final List<PointF> points = new ArrayList<>();
        final List<Float> pressures = new ArrayList<>();
        final List<Long> times = new ArrayList<>();

        public static List<PointF> getPoints(DrawnLine line) {
            return line.points;
        }
    }

    /**
     * This list is public, and clear() and onSizeChanged replace it instead of emptying it, so a
     * list obtained earlier keeps the old strokes.
     */
    public List<DrawnLine> lines = new ArrayList<>();
    /**
     * Pixels per signature unit. It stays 1 until the first non-zero height arrives.
     */
    public float scaleFactor = 1f;
    public int inkColor = Color.BLACK;
    private OnDrawingListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SignatureCanvasView(Context context) {
        super(context);
        init();
    }

    public SignatureCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setListener(OnDrawingListener listener) {
        this.listener = listener;
    }

    public int getInkColor() {
        return inkColor;
    }

    public void setInkColor(int inkColor) {
        this.inkColor = inkColor;
        invalidate();
    }

    public List<DrawnLine> getCurrentLines() {
        return lines;
    }

    /** Removes the drawing and tells the listener. */
    public void clearSignature() {
        clear();
        if (listener != null) {
            listener.onSignatureCleared();
        }
    }

    /** Removes the drawing. */
    public void clear() {
        lines = new ArrayList<>();
        invalidate();
    }

    /** Copies of the lines with each point multiplied by factor. */
    public static List<DrawnLine> scaleLines(List<DrawnLine> lines, float factor) {
        final List<DrawnLine> scaled = new ArrayList<>(lines.size());
        for (DrawnLine line : lines) {
            final DrawnLine copy = new DrawnLine();
            for (PointF point : line.points) {
                // New PointF objects are made, so scaling never moves the points of the source
                // lines.
                copy.points.add(new PointF(point.x * factor, point.y * factor));
            }
            // Pressures and times are copied unchanged, since scaling alters only positions.
            copy.pressures.addAll(line.pressures);
            copy.times.addAll(line.times);
            scaled.add(copy);
        }
        return scaled;
    }

    /** The pressure and time of every point drawn, in drawing order. */
    public BiometricSignatureData createBiometricSignatureData() {
        final List<Float> pressures = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        for (DrawnLine line : lines) {
            pressures.addAll(line.pressures);
            times.addAll(line.times);
        }
        return new BiometricSignatureData(pressures, times);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero height is skipped so that scaleFactor never becomes 0, which would make the next
        // rescale divide by zero.
        if (h > 0) {
            final float newScale = h / 200f;
            if (!lines.isEmpty()) {
                // Points are multiplied by the ratio of the new scale to the old one. Growing from
                // 400 to 600 px high takes scaleFactor from 2 to 3 and stretches every point by
                // 1.5.
                lines = scaleLines(lines, newScale / scaleFactor);
            }
            scaleFactor = newScale;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // onDrawingStarted fires only for the first stroke since the lines were last
                // empty.
                if (lines.isEmpty() && listener != null) {
                    listener.onDrawingStarted();
                }
                lines.add(new DrawnLine());
                addPoint(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no stroke to extend, such as after the lines were cleared
                // mid-gesture, is refused so that addPoint never reads an empty list.
                if (lines.isEmpty()) {
                    return false;
                }
                addPoint(event);
                return true;
            case MotionEvent.ACTION_UP:
                // The up event adds the final point, then reports the stroke as complete.
                if (lines.isEmpty()) {
                    return false;
                }
                addPoint(event);
                if (listener != null) {
                    listener.onStrokeAdded();
                }
                return true;
            default:
                // Other actions, a cancel among them, go to the default handling and neither add a
                // point nor report a stroke.
                return super.onTouchEvent(event);
        }
    }

    private void addPoint(MotionEvent event) {
        // Always extends the newest stroke; each caller has already checked that one exists.
        final DrawnLine line = lines.get(lines.size() - 1);
        line.points.add(new PointF(event.getX(), event.getY()));
        line.pressures.add(event.getPressure());
        line.times.add(event.getEventTime());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        for (DrawnLine line : lines) {
            for (int i = 0; i < line.points.size(); i++) {
                final PointF point = line.points.get(i);
                if (i == 0) {
                    // Each stroke opens a new sub-path, so separate strokes are never joined by a
                    // line.
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
        }
        paint.setColor(inkColor);
        // The stroke is 4 signature units wide: at 400 px high the scale is 2, giving an 8 px
        // stroke.
        paint.setStrokeWidth(4f * scaleFactor);
        canvas.drawPath(path, paint);
    }
}
