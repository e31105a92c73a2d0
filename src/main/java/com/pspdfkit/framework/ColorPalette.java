/*
 * Fixed colour tables for annotation pickers, note icon names, per-tool default colours, and a
 * document title to show, taken from the document's metadata or from its source's name.
 */
package com.pspdfkit.framework;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

/**
 * The colors offered for annotations, the default color of each tool, and the note icon names.
 */
public final class ColorPalette {

    /**
     * Opaque ARGB colours; the fill table repeats this list except for its first entry.
     */
    public static final int[] availableColors = {
            0xff000000, 0xffffffff, 0xff9e9e9e, 0xfff44336, 0xffff9800, 0xffffeb3b,
            0xff4caf50, 0xff2196f3, 0xff3f51b5, 0xff9c27b0, 0xffe91e63, 0xff795548};

    /** Fill colors start with "no fill". */
    public static final int[] availableFillColors = {
            0x00000000, 0xffffffff, 0xff9e9e9e, 0xfff44336, 0xffff9800, 0xffffeb3b,
            0xff4caf50, 0xff2196f3, 0xff3f51b5, 0xff9c27b0, 0xffe91e63, 0xff795548};

    public static final int[] markupColors = {
            0xffffeb3b, 0xff8bc34a, 0xff03a9f4, 0xffe91e63, 0xffff9800, 0xfff44336, 0xff9c27b0, 0xff000000};

    public static final int[] noteColors = {
            0xffffeb3b, 0xffff9800, 0xfff44336, 0xffe91e63, 0xff9c27b0, 0xff2196f3, 0xff4caf50, 0xff9e9e9e};

    /** The PDF names of the note annotation icons. */
    public static final String[] noteIconNames = {
            "Comment", "RightPointer", "RightArrow", "Check", "Circle", "Cross", "Insert", "NewParagraph",
            "Note", "Paragraph", "Help", "Star", "Key"};

    private ColorPalette() {}

    /**
     * The context is not read; tools not listed fall back to opaque black.
     */
    public static int getDefaultColor(Context context, AnnotationTool annotationTool) {
        switch (annotationTool) {
            case HIGHLIGHT:
            case NOTE:
                return 0xffffeb3b;
            case UNDERLINE:
            case SQUIGGLY:
            case STRIKEOUT:
            case SQUARE:
            case CIRCLE:
            case LINE:
            case POLYGON:
            case POLYLINE:
                return 0xfff44336;
            case INK:
                return 0xff2196f3;
            default:
                return 0xff000000;
        }
    }

    public static int getDefaultFillColor() {
        // The fully transparent first entry, that is, no fill.
        return availableFillColors[0];
    }

    /** The document's title, else its file name without the extension. */
    public static String getDocumentTitle(Context context, PdfDocument document) {
        final String title = document.getTitle();
        // A title of only whitespace counts as none; a kept title is returned trimmed.
        if (title != null && !title.trim().isEmpty()) {
            return title.trim();
        }
        // File sources use the last segment of the file URI; other sources ask the data provider
        // for a title.
        String name = document.getDocumentSource().isFileSource()
                ? document.getDocumentSource().getFileUri().getLastPathSegment()
                : document.getDocumentSource().getDataProvider().getTitle();
        if (name == null) {
            // Fallback when neither the metadata nor the source gives a name.
            return "Document";
        }
        final int dot = name.lastIndexOf('.');
        // Cuts at the last dot only when it is not the first character, so "report.v2.pdf" gives
        // "report.v2" and ".pdf" stays ".pdf".
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
