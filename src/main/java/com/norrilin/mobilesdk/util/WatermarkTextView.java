/*
 * A TextView drawn turned by 90 degrees, for the watermark of the landscape card screens.
 */
package com.norrilin.mobilesdk.util;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class WatermarkTextView extends TextView {

    public WatermarkTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width and height specs are swapped, so the text is laid out as if horizontal in the
        // turned space. The measured size is then swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The canvas moves to the right edge and turns 90 degrees clockwise, so the text reads top
        // to bottom. Padding is applied after the turn.
        canvas.translate(getWidth(), 0);
        canvas.rotate(90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
