/*
 * Builds repeating checkerboard shaders to paint behind pages: cell sizes in pixels are derived
 * from dp values at construction, and each shader tiles a small two-color bitmap.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

final class CheckerboardShaderFactory {
    private final int sizeThreshold;
    private final int smallCellSize;
    private final int largeCellSize;

    public CheckerboardShaderFactory(Context context) {
        this.sizeThreshold = ViewUtils.dpToPx(context, 36);
        this.smallCellSize = ViewUtils.dpToPx(context, 3);
        this.largeCellSize = ViewUtils.dpToPx(context, 8);
    }

    public final BitmapShader createBackgroundShader(int pageWidth, int backgroundColor) {
        // Pages narrower than sizeThreshold get the small cells. The bitmap spans two cells per
        // side, so 8 dp cells give a 16 dp tile.
        int cellSize = (pageWidth < this.sizeThreshold ? this.smallCellSize : this.largeCellSize) * 2;
        Bitmap bitmap = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
        int halfCellSize = cellSize / 2;
        Paint cellPaint = new Paint(1);
        cellPaint.setStyle(Paint.Style.FILL);
        cellPaint.setColor(backgroundColor);
        Canvas canvas = new Canvas(bitmap);
        Rect cellRect = new Rect(0, 0, cellSize, cellSize);
        canvas.drawRect(cellRect, cellPaint);
        // Two opposite quarters, top-left and then, after the offset, bottom-right, are overdrawn
        // in a second color, forming the checker pattern that REPEAT tiling extends.
        cellRect.set(0, 0, halfCellSize, halfCellSize);
        cellPaint.setColor(570425344);
        canvas.drawRect(cellRect, cellPaint);
        cellRect.offset(halfCellSize, halfCellSize);
        canvas.drawRect(cellRect, cellPaint);
        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }
}
