/*
 * Draws a two-line branding caption near the bottom of the view and turns the vertical band the
 * caption covers into a tap target. Each onDraw works out the text area from the view size minus
 * padding, draws the caption, and saves the band's top and bottom in overlayStart and overlayEnd.
 * The touch listener reads those two fields, so taps are ignored until the first draw has run. The
 * first tap inside the band opens a browser chooser and finishes the hosting activity.
 */
package com.microblink.secured;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.microblink.util.Log;

public final class Pdf417MobiTextOverlay extends View {

    private float density;
    private Paint paint;

    // describes the vertical part of the view that contains the branding text
    private float overlayStart = -1;
    /**
     * Both bounds are in view pixels along y. They stay -1 until onDraw sets them.
     */
    private float overlayEnd = -1;

    // fraction of the view size that is left out as padding around the text
    private double horizontalInset = 0.11;
    private double verticalInset = 0.11;

    // view size, -1 until known from layout or from the canvas
    private int viewWidth = -1;
    private int viewHeight = -1;

    private int textTop = -1;
    private int textLeft = -1;
    private int textRight = -1;
    /**
     * These bounds are recomputed on each draw and are used only to place the text.
     */
    private int textBottom = -1;

    /**
     * Nothing here sets this back to true, so each instance handles at most one tap.
     */
    private boolean clickEnabled = true;


    public Pdf417MobiTextOverlay(final Context context) {
        super(context, null);
        // retrieve the screen density for proper rendering
        density = context.getResources().getDisplayMetrics().density;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw sets its own colour before it draws anything, so this starting colour is never
        // painted.
        paint.setColor(Color.argb(0x77, 0xFF, 0xFF, 0xFF));
        setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                // A -1 start means no draw has happened yet, so the touch passes through
                // unhandled.
                if(overlayStart > 0) {
                    final float y = event.getY();
                    Log.i(Pdf417MobiTextOverlay.this, "Intercepted touch event at y: {}, overlay start is: {}, overlay end is: {}", y, overlayStart, overlayEnd);
                    // The band runs from one text size above the first baseline down to the second
                    // baseline, so descenders below the second line fall outside it.
                    if (y >= overlayStart && y <= overlayEnd) {
                        // user touched the branding text
                        if (clickEnabled) {
                            // enable clicking only once to avoid opening browser few times (in case when user
                            // spams on this overlay region...)
                            clickEnabled = false;
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://barcodeapp.example"));
                            final Context ctx = getContext();
                            // If the context is not an Activity, nothing is launched, but the tap
                            // still uses up the one allowed click and is reported as handled.
                            if ( ctx instanceof Activity ) {
                                Activity mainActivity = (Activity) ctx;
                                // afterwards, finish this activity
                                mainActivity.startActivity(Intent.createChooser(browserIntent, null));
                                mainActivity.finish();
                            }
                            ret = true;
                        }
                    }
                }
                return ret;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        viewWidth = getWidth();
        viewHeight = getHeight();

        Log.v(this, "Pdf417MobiTextOverlay layouting to size: {}x{}", viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This fallback covers a draw that happens before onLayout has stored the size.
        if (viewWidth == -1) {
            viewWidth = canvas.getWidth();
        }
        if (viewHeight == -1) {
            viewHeight = canvas.getHeight();
        }

        // calculate effective canvas dimensions taking padding into account
        int effectiveCanvasWidth = (int) ((1d - horizontalInset) * (double) viewWidth);
        int effectiveCanvasHeight = (int) ((1d - verticalInset) * (double) viewHeight);
        // now calculate text bounds assuming that the padding is distributed evenly at each
        // side
        textTop = (viewHeight - effectiveCanvasHeight) / 2;
        textLeft = (viewWidth - effectiveCanvasWidth) / 2;
        textRight = viewWidth - textLeft;
        textBottom = viewHeight - textTop;

        paint.setShadowLayer(1.0f * density, 0.5f * density, 0.5f * density, Color.argb(110, 0, 0, 0));
        // In that example the text size is 0.06 * 1780 = 106.8.
        paint.setTextSize(0.06f * (textBottom - textTop));
        paint.setColor(Color.argb(220, 43, 43, 43));
        float pdfTextWidth = paint.measureText("barcodeapp.example");
        float pdfOnlyTextWidth = paint.measureText("barcodeapp");

        // The first baseline sits three text sizes above textBottom: 1890 - 320.4 = 1569.6, so
        // overlayStart is 1462.8.
        float pdf417Bottom = textBottom - 3.0f * paint.getTextSize();
        overlayStart = pdf417Bottom - paint.getTextSize();
        // Both parts of the first line start from a left edge based on the full string's width, so
        // the joined line is centred. The second part is shifted right by the width of the first
        // part.
        canvas.drawText("barcodeapp", (textLeft + textRight) / 2f - (pdfTextWidth / 2f), pdf417Bottom, paint);
        paint.setColor(Color.argb(220, 144, 144, 144));
        canvas.drawText(".example", (textLeft + textRight) / 2f - (pdfTextWidth / 2f) + pdfOnlyTextWidth, pdf417Bottom, paint);

        paint.setColor(Color.argb(220, 0x00, 0x00, 0x00));
        // This offset is taken before the text size shrinks. In the example it is 1569.6 + 128.16
        // = 1697.76.
        float poweredByYCoord = (float) (pdf417Bottom + 1.2 * paint.getTextSize());
        // decrease text size for the bottom line
        paint.setTextSize(0.9f * paint.getTextSize());
        float bylineWidth = paint.measureText("by acmesoft");
        float byWidth = paint.measureText("by ");
        float vendorPrefixWidth = paint.measureText("acme");
        // The three pieces use the same centring: the full byline width sets the left edge, and
        // each piece is shifted by the widths drawn before it.
        canvas.drawText("by ", (textLeft + textRight) / 2f - (bylineWidth / 2f), poweredByYCoord, paint);
        paint.setColor(Color.argb(255, 0xCD, 0x2D, 0x3D));
        canvas.drawText("acme", (textLeft + textRight) / 2f - (bylineWidth / 2f) + byWidth, poweredByYCoord, paint);
        paint.setColor(Color.argb(255, 0x34, 0x2F, 0x31));
        canvas.drawText("soft", (textLeft + textRight) / 2f - (bylineWidth / 2f) + byWidth + vendorPrefixWidth, poweredByYCoord, paint);

        // The tap band ends at the second baseline, 1697.76 in the example.
        overlayEnd = poweredByYCoord;
    }
}
