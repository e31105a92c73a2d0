/* Stand-in for the microblink barcode SDK (camera layer and native PDF417 engine), which no registry serves: written from its callers. */
package com.microblink.secured;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/** Draws the camera's focus areas over the preview while autofocus runs. */
public class FocusRectangleView extends View {
    private final Paint paint = new Paint();
    private Rect[] rectangles;

    public FocusRectangleView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
    }

    public void setRectangles(Rect[] rectangles) {
        this.rectangles = rectangles;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectangles != null) {
            for (Rect rect : rectangles) {
                canvas.drawRect(rect, paint);
            }
        }
    }
}
