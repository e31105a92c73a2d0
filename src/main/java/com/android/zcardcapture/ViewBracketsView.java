/*
 * Shades the area around a centred rectangle of the given width-to-height ratio and marks its
 * corners with light brackets. The rectangle is computed on the first onDraw from the canvas size
 * and kept in bracketRect, so later size changes still use that first result. The shade uses
 * activeColor while bitmap is non-null and idleColor otherwise.
 */
package com.android.zcardcapture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public final class ViewBracketsView extends View {

    private static final String TAG = ViewBracketsView.class.getName();

    private final int idleColor = 0x99000000;
    private final int activeColor = 0xb0000000;
    private final int bracketColor = 0xffcccccc;

    private Rect bracketRect;
    /**
     * Width divided by height; the only constructor replaces this default.
     */
    private float cardRatio = 0.677f;
    private final Paint paint = new Paint();
    private Bitmap bitmap;

    public ViewBracketsView(final Context context, final AttributeSet attrs,
                            final float cardRatio) {
        super(context, attrs);
        this.cardRatio = cardRatio;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        if (bracketRect == null) {
            bracketRect = computeBracketRect(width, height);
        }

        paint.setColor(bitmap != null ? activeColor : idleColor);
        // Four strips cover the outside without overlap: full-width bands above and below the
        // rect, then left and right pieces spanning only its height.
        canvas.drawRect(0, 0, width, bracketRect.top, paint);
        canvas.drawRect(0, bracketRect.bottom, width, height, paint);
        canvas.drawRect(bracketRect.right, bracketRect.top, width,
                bracketRect.bottom, paint);
        canvas.drawRect(0, bracketRect.top, bracketRect.left, bracketRect.bottom,
                paint);

        // Each corner is two 55 px arms in a 20 px stroke. One arm runs 10 px, half the stroke,
        // past the corner, so the butt-capped lines meet without a notch.
        paint.setColor(bracketColor);
        paint.setStrokeWidth(20f);

        //Top Left
        canvas.drawLine(bracketRect.left - 10, bracketRect.top, bracketRect.left + 55, bracketRect.top, paint);
        canvas.drawLine(bracketRect.left, bracketRect.top, bracketRect.left, bracketRect.top + 55, paint);

        //Top Right
        canvas.drawLine(bracketRect.right - 55, bracketRect.top, bracketRect.right + 10, bracketRect.top, paint);
        canvas.drawLine(bracketRect.right, bracketRect.top, bracketRect.right, bracketRect.top + 55, paint);

        //Bottom Right
        canvas.drawLine(bracketRect.right, bracketRect.bottom - 55, bracketRect.right, bracketRect.bottom + 10, paint);
        canvas.drawLine(bracketRect.right - 55, bracketRect.bottom, bracketRect.right, bracketRect.bottom, paint);

        //Bottom Left
        canvas.drawLine(bracketRect.left - 10, bracketRect.bottom, bracketRect.left + 55, bracketRect.bottom, paint);
        canvas.drawLine(bracketRect.left, bracketRect.bottom, bracketRect.left, bracketRect.bottom - 55, paint);
    }

    /**
     * Fits the largest rect of cardRatio inside the canvas less 80 px each way, then centres it
     * and offsets it by 40. For 1080x1920 and 0.677: w=1000, h=1840, and
     * hMax=(int)(1000/0.677)=1477 fits, so wMax=1000, giving left 40, top 221, right 1040 and
     * bottom 1698. If hMax exceeded h, the height would clamp to h and the width would become
     * h*cardRatio.
     */
    private Rect computeBracketRect(final int width, final int height) {
        final int horizontalMargin = 80;
        final int verticalMargin = 80;
        int w = width - horizontalMargin;
        int h = height - verticalMargin;
        int hMax = (int) (w / cardRatio);
        int wMax = w;
        if (hMax > h) {
            hMax = h;
            wMax = (int) (hMax * cardRatio);
        }
        final int right = (w + wMax) / 2 + horizontalMargin / 2;
        final int top = (h - hMax) / 2 + horizontalMargin / 2;
        final int left = (w - wMax) / 2 + horizontalMargin / 2;
        final int bottom = (h + hMax) / 2 + horizontalMargin / 2;
        final Rect r = new Rect(left, top, right, bottom);
        return r;
    }
}
