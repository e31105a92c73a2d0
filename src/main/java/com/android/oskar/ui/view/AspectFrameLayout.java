/*
 * Frame layout that can size itself to a fixed aspect ratio given as one styled string attribute.
 * Every constructor runs parseAttributes, which turns a value such as "W,16:9" into the axis to
 * keep and two integer ratio terms. onMeasure then takes the parent's size on that axis, derives
 * the other side, and measures the children with exact specs for both. Without the attribute,
 * including when built from code, it measures as a plain FrameLayout.
 */
package com.android.oskar.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.oskcar.app.R;

public class AspectFrameLayout extends FrameLayout {
    /**
     * The ratio terms and alignment are read only while hasAspectRatio is true.
     */
    private int ratioWidth,ratioHeight;
    private boolean alignWidth,hasAspectRatio;


    public AspectFrameLayout(Context context) {
        super(context);
        parseAttributes(context,null);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context,AttributeSet attributeSet) {
        if(attributeSet == null){
            hasAspectRatio = false;
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AspectFrameLayout);

        // Index 0 is the first attribute of the styleable; the result is null when the attribute
        // is not set.
        String aspectRatio = typedArray.getString(0);

        typedArray.recycle();

        if(aspectRatio == null){
            hasAspectRatio = false;
            return;
        }

        try{
            // "W,16:9" splits into "W", "16" and "9". A missing ',' or ':' makes substring throw,
            // and non-numeric terms make parseInt throw; both are reported as
            // IllegalArgumentException.
            String align = aspectRatio.substring(0,aspectRatio.indexOf(','));
            String width = aspectRatio.substring(aspectRatio.indexOf(',')+1,aspectRatio.indexOf(':'));
            String height = aspectRatio.substring(aspectRatio.indexOf(':')+1,aspectRatio.length());

            // Any alignment other than W, in either case, keeps the height.
            alignWidth = align.equalsIgnoreCase("W");
            ratioWidth = Integer.parseInt(width);
            ratioHeight = Integer.parseInt(height);
            hasAspectRatio = true;
        }catch (Exception e){
            throw new IllegalArgumentException("aspect ratio have to be in format W,16:9 - W orientation to align (W or H)");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(hasAspectRatio){
            int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
            int originalHeight = MeasureSpec.getSize(heightMeasureSpec);

            int calculatedHeight;
            int calculatedWidth;

            if(alignWidth){
                // Width 1080 at 16:9 gives 1080 / 1.777... = 607.5, truncated to 607.
                calculatedHeight = (int) (originalWidth / ((double) ratioWidth/ratioHeight));
                calculatedWidth = originalWidth;
            }else{
                calculatedHeight = originalHeight;
                // Height 900 at 16:9 gives 900 * 1.777... = 1600.
                calculatedWidth = (int) (originalHeight * ((double) ratioWidth/ratioHeight));
            }

            // Only the sizes of the incoming specs are used; their modes are dropped and both
            // dimensions become EXACTLY.
            super.onMeasure(MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(calculatedHeight,MeasureSpec.EXACTLY));

        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
