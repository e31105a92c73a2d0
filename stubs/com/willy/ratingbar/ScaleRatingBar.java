/*
 * Stand-in for the willy rating bar widget (com.willy.ratingbar.ScaleRatingBar, not served on Maven
 * Central): the platform RatingBar, which keeps, draws and edits the star rating.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
