/*
 * Stand-in for the PDF library's page drawable (com.pspdfkit.ui.drawable.PdfDrawable), a
 * Drawable that the page renderer draws over a page. Only the type its callers name.
 */
package com.pspdfkit.ui.drawable;

import android.graphics.drawable.Drawable;

public abstract class PdfDrawable extends Drawable {
}
