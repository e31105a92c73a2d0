/*
 * Draws a capture overlay that dims everything outside a centred upright oval, outlines an
 * optional frame rect in red and writes instruction text. Paints, margins and texts come once from
 * the SDK controller singleton during construction, so margin and text values changed there later
 * are not seen. setFrame only stores the rect, and redraw() triggers the next onDraw. The
 * sub-instruction line shows only while that frame is non-null and non-empty.
 */
package com.android.zcardcapture;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;

public final class FaceCaptureView extends View {
    private static final String TAG = FaceCaptureView.class.toString();

    private Path overlayPath = new Path();

    /**
     * Updated to frame each time a non-empty frame is drawn, so it keeps the last one shown even
     * after setFrame(null).
     */
    private Rect lastFrame;

    // Paints
    private Paint ovalPaint;
    private Paint clearPaint;
    private Paint frameBorderPaint;
    private Paint instructionPaint;
    private Paint subInstructionPaint;
    private Paint cardStrokePaint;

    private float instructionMarginLeft;
    private float instructionMarginTop;
    private String instructionText;

    private float subInstructionMarginLeft;
    private float subInstructionMarginTop;
    private String subInstructionText;

    private Rect frame;

    public FaceCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        ovalPaint = new Paint();
        ovalPaint.setColor(Color.TRANSPARENT);
        ovalPaint.setStrokeWidth(1000);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStrokeWidth(1000);

        frameBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frameBorderPaint.setColor(Color.RED);
        frameBorderPaint.setStyle(Paint.Style.STROKE);
        frameBorderPaint.setStrokeWidth(30);

        cardStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cardStrokePaint.setColor(Color.TRANSPARENT);
        cardStrokePaint.setStyle(Paint.Style.STROKE);
        cardStrokePaint.setStrokeWidth(30);

        NorrilinAndroidMobileSDKController controller = NorrilinAndroidMobileSDKController.getInstance();
        instructionMarginLeft = controller.getInstructionMarginLeft();
        instructionMarginTop = controller.getInstructionMarginTop();
        instructionPaint = controller.getInstructionPaint();
        instructionText = controller.getInstructionText();

        subInstructionMarginLeft = controller.getSubInstructionMarginLeft();
        subInstructionMarginTop = controller.getSubInstructionMarginTop();
        subInstructionPaint = controller.getSubInstructionPaint();
        subInstructionText = controller.getSubInstructionText();
    }

    /**
     * This only stores the rect; call redraw() afterwards for it to appear.
     */
    public void setFrame(Rect frame) {
        this.frame = frame;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {

            // The outline is drawn before the clip and the dim fill, so inside the oval it stays
            // at full strength, while outside the oval the fill tints over it.
            if ((frame != null) && (!frame.isEmpty())) {
                lastFrame = frame;
                canvas.drawRect(frame, frameBorderPaint);
            }

            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // The oval's horizontal extent is idealOvalHeight and its vertical extent is
            // idealOvalWidth, so it is taller than wide. On a 1080x1920 canvas it is 972 across
            // and 1458 down, at left 54 and top 231. Large and larger layouts use 1.2, giving
            // 1166.4 down.
            float idealOvalHeight = (float) (Math.min(width, height) * 0.9);
            float idealOvalWidth = (float) (idealOvalHeight * 1.5);
            if (isLargeScreen(getContext())) {
                idealOvalWidth = (float) (idealOvalHeight * 1.2);
            }

            // Center the oval
            float ovalLeft = (width - idealOvalHeight) / 2;
            float ovalTop = (height - idealOvalWidth) / 2;
            RectF oval = new RectF(ovalLeft, ovalTop, ovalLeft + idealOvalHeight, ovalTop + idealOvalWidth);

            // Create a path for the oval
            overlayPath.reset();
            // With INVERSE_EVEN_ODD the path covers everything outside the oval. The clip built
            // from it holds for the rest of onDraw, so instruction text crossing the oval is also
            // cut away there.
            overlayPath.addOval(oval, Path.Direction.CW);

            // Use inverse fill type to draw outside the oval
            overlayPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

            // Draw the oval
            canvas.drawOval(oval, ovalPaint);

            // Restrict drawing to the area outside the oval
            canvas.clipPath(overlayPath);

            // Fill the rest of the view outside the oval with semi-transparent black
            canvas.drawColor(Color.parseColor("#A6000000"));


            if (instructionText != null && instructionPaint != null) {
                String[] strArr = instructionText.split("\\n");
                float yPos = instructionMarginTop;
                for (int i = 0; i < strArr.length; i++) {
                    if (strArr[i] != null && !strArr[i].trim().equals("")) {
                        canvas.drawText(strArr[i], instructionMarginLeft, yPos, instructionPaint);
                        Rect rect = new Rect();
                        instructionPaint.getTextBounds(strArr[i], 0, strArr[i].length(), rect);
                        yPos += (rect.height() + 5);
                    }
                }
            }

            if ((frame != null) && (!frame.isEmpty())) {
                if (subInstructionText != null && subInstructionPaint != null) {
                    canvas.drawText(subInstructionText, subInstructionMarginLeft, subInstructionMarginTop,
                            subInstructionPaint);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * invalidate only schedules onDraw, and it must run on the UI thread.
     */
    public void redraw() {
        try {
            invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Masks the size bits of screenLayout, so both LARGE and XLARGE layouts count as large.
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
