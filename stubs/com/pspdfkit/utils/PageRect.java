// Stand-in for the PDF library's page/screen rectangle pair (com.pspdfkit.utils.PageRect): a rectangle in PDF page
// coordinates and the same rectangle on screen.
package com.pspdfkit.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class PageRect {
    private final RectF pageRect = new RectF();
    private final RectF screenRect = new RectF();

    public PageRect() {}

    public PageRect(RectF pageRect) {
        this.pageRect.set(pageRect);
    }

    public RectF getScreenRect() {
        return screenRect;
    }

    public void set(RectF pageRect) {
        this.pageRect.set(pageRect);
    }

    /** Maps the page rectangle to the screen with the page-to-view matrix. */
    public void updateScreenRect(Matrix pageToViewMatrix) {
        pageToViewMatrix.mapRect(screenRect, pageRect);
    }
}
