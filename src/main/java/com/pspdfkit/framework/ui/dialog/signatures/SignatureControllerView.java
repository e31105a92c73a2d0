/*
 * Builds one round swatch for each entry of COLORS, and each swatch stores its colour in its tag.
 * A tap rings that swatch and then tells the listener. setCurrentlySelectedColor redraws every
 * swatch from its tag, and callers can use it to mark a colour without notifying the listener.
 */
package com.pspdfkit.framework.ui.dialog.signatures;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The ink colours a signature can be drawn with, as a row of swatches; the picked one is ringed.
 */
public class SignatureControllerView extends LinearLayout {

    /** Hears the colour the user picks. */
    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    /**
     * Three colours, black first; the first is also the initial selection.
     */
    private static final int[] COLORS = {Color.BLACK, Color.rgb(0x21, 0x58, 0xc4), Color.rgb(0xc4, 0x21, 0x21)};
    private OnColorPickedListener listener;
    private int selectedColor = COLORS[0];

    public SignatureControllerView(Context context) {
        super(context);
        init();
    }

    public SignatureControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32 dp truncated to whole pixels, for example 64 px at density 2.0.
        final int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (final int color : COLORS) {
            final View swatch = new View(getContext());
            final LayoutParams params = new LayoutParams(size, size);
            // A quarter of the swatch size on each side, which is 8 dp, separates neighbouring
            // swatches.
            params.setMargins(size / 4, 0, size / 4, 0);
            swatch.setTag(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentlySelectedColor(color);
                    if (listener != null) {
                        listener.onColorPicked(color);
                    }
                }
            });
            addView(swatch, params);
        }
        // The initial ring is drawn only after all swatches exist, because the loop in
        // setCurrentlySelectedColor walks the children.
        setCurrentlySelectedColor(selectedColor);
    }

    public void setListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    public void setCurrentlySelectedColor(int color) {
        selectedColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            final View swatch = getChildAt(i);
            // Every child must carry the Integer tag set in init, so adding any other child view
            // would make this cast fail.
            final int swatchColor = (Integer) swatch.getTag();
            // Each swatch gets a fresh drawable, because one shared drawable could not hold
            // different colours and rings.
            final GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(swatchColor);
            // A colour that matches no swatch leaves every swatch without a ring.
            if (swatchColor == color) {
                drawable.setStroke((int) (3 * getResources().getDisplayMetrics().density), Color.LTGRAY);
            }
            swatch.setBackground(drawable);
        }
    }
}
