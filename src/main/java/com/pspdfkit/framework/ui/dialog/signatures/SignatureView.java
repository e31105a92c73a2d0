/*
 * Draws a signature by finding the bounding box of all its points and choosing one scale that fits
 * that box inside the padded view. It then shifts the result so the box sits centred. The points
 * are mapped with that scale and offset into a single path drawn in the signature's ink colour.
 */
package com.pspdfkit.framework.ui.dialog.signatures;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pspdfkit.signatures.Signature;

import java.util.List;

/**
 * Shows a stored signature: its ink lines, scaled to fit the view and centred in it.
 */
public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Signature signature;

    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without a signature or when it has no lines.
        if (signature == null || signature.getLines().isEmpty()) {
            return;
        }
        // The box starts inverted, so the first point sets every edge.
        final RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (List<PointF> line : signature.getLines()) {
            for (PointF point : line) {
                bounds.left = Math.min(bounds.left, point.x);
                bounds.top = Math.min(bounds.top, point.y);
                bounds.right = Math.max(bounds.right, point.x);
                bounds.bottom = Math.max(bounds.bottom, point.y);
            }
        }
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Taking the smaller of the two ratios keeps the aspect ratio. The floor of 1 avoids
        // dividing by zero for a single point or a perfectly flat line.
        final float scale = Math.min(width / Math.max(1f, bounds.width()), height / Math.max(1f, bounds.height()));
        // Example: a 100 by 50 box in a 300 by 300 content area gets scale 3 and is drawn 300 by
        // 150. dy then adds (300 - 150) / 2 = 75 to centre it vertically, while dx adds nothing.
        final float dx = getPaddingLeft() + (width - bounds.width() * scale) / 2 - bounds.left * scale;
        final float dy = getPaddingTop() + (height - bounds.height() * scale) / 2 - bounds.top * scale;
        path.reset();
        for (List<PointF> line : signature.getLines()) {
            for (int i = 0; i < line.size(); i++) {
                final float x = line.get(i).x * scale + dx;
                final float y = line.get(i).y * scale + dy;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
        }
        paint.setColor(signature.getInkColor());
        // The line width scales with the drawing but never falls below one pixel.
        paint.setStrokeWidth(Math.max(1f, signature.getLineWidth() * scale));
        canvas.drawPath(path, paint);
    }
}
