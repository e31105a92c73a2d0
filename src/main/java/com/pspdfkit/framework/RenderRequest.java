/*
 * Holds the fixed inputs for one page render, filled from a mutable Builder that concrete request
 * types extend. PageRenderer reads these fields to pick the scheduler by rotation and to get a
 * pooled bitmap from bitmap, density and targetBitmap. It also builds the native rendering
 * configuration from the colors, flags, hidden ids, annotation types and drawables.
 */
package com.pspdfkit.framework;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.drawable.PdfDrawable;

import java.util.ArrayList;
import java.util.List;

public abstract class RenderRequest {

    /**
     * Collects settings before a concrete request is built. The setters return the raw Builder so
     * that calls can be chained, and T is the request type a subclass produces.
     */
    public static abstract class Builder<T extends RenderRequest> {

        public final DocumentCore document;
        public final int pageIndex;
        /**
         * quality, formColorIndex and pageRotationOverride have no field of the same name on
         * RenderRequest.
         */
        public int quality = 3;
        public Bitmap bitmap = null;
        public int backgroundColor = Color.TRANSPARENT;
        public Integer formColor;
        public int formColorIndex = 0;
        public Integer formBorderColor;
        public Integer formHighlightColor;
        public int pageRotationOverride = -1;
        public boolean drawFormFields = false;
        public boolean drawAnnotations = false;

        /**
         * Both lists are final and belong to the builder. The setters below replace their contents
         * rather than the reference, so a caller's list is copied element by element and later
         * changes to it do not reach the builder.
         */
        public final ArrayList<AnnotationType> annotationTypes = new ArrayList<>();
        public final List<PdfDrawable> drawables = new ArrayList<>();
        /**
         * Null until set. Unlike the two lists above, it keeps the caller's list by reference.
         */
        public ArrayList<Integer> hiddenAnnotationIds = null;

        public Builder(DocumentCore document, int pageIndex) {
            this.document = document;
            this.pageIndex = pageIndex;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setTargetBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setFormColorIndex(int index) {
            this.formColorIndex = index;
            return this;
        }

        public Builder setPageRotationOverride(int pageRotationOverride) {
            this.pageRotationOverride = pageRotationOverride;
            return this;
        }

        public Builder setFormColor(Integer formColor) {
            this.formColor = formColor;
            return this;
        }

        public Builder setFormBorderColor(Integer formBorderColor) {
            this.formBorderColor = formBorderColor;
            return this;
        }

        public Builder setFormHighlightColor(Integer formHighlightColor) {
            this.formHighlightColor = formHighlightColor;
            return this;
        }

        public Builder setDrawFormFields(boolean drawFormFields) {
            this.drawFormFields = drawFormFields;
            return this;
        }

        public Builder setDrawAnnotations(boolean drawAnnotations) {
            this.drawAnnotations = drawAnnotations;
            return this;
        }

        public Builder setHiddenAnnotationIds(ArrayList<Integer> hiddenAnnotationIds) {
            this.hiddenAnnotationIds = hiddenAnnotationIds;
            return this;
        }

        public Builder setAnnotationTypes(ArrayList<AnnotationType> annotationTypes) {
            // Clearing first makes the call a replacement, not an append. A null argument makes
            // addAll throw NullPointerException after the list has already been cleared.
            this.annotationTypes.clear();
            this.annotationTypes.addAll(annotationTypes);
            return this;
        }

        public Builder setDrawables(List<PdfDrawable> drawables) {
            this.drawables.clear();
            this.drawables.addAll(drawables);
            return this;
        }

    }

    public final DocumentCore document;
    public final int pageIndex;
    /**
     * rotation, density and targetBitmap are set only through the constructor. rotation selects
     * the document's rendering scheduler in PageRenderer.
     */
    public final int rotation;
    public final Bitmap bitmap;
    public final int density;
    public final int targetBitmap;
    public final int backgroundColor;
    public final Integer formColor;
    public final Integer formHighlightColor;
    public final Integer formBorderColor;
    public final boolean drawFormFields;
    public final boolean drawAnnotations;
    public final ArrayList<Integer> hiddenAnnotationIds;
    public final ArrayList<AnnotationType> annotationTypes;
    public final List<PdfDrawable> drawables;

    /**
     * Package-private, so only classes in this package build requests. Every argument is stored as
     * given, including the list references and the nullable form colors.
     */
    RenderRequest(DocumentCore document, int pageIndex, int rotation, Bitmap bitmap, int density, int targetBitmap, int backgroundColor, Integer formColor, Integer formHighlightColor, Integer formBorderColor, boolean drawFormFields, boolean drawAnnotations, ArrayList<Integer> hiddenAnnotationIds, ArrayList<AnnotationType> annotationTypes, List<PdfDrawable> drawables) {
        this.document = document;
        this.pageIndex = pageIndex;
        this.rotation = rotation;
        this.bitmap = bitmap;
        this.density = density;
        this.targetBitmap = targetBitmap;
        this.backgroundColor = backgroundColor;
        this.formColor = formColor;
        this.formHighlightColor = formHighlightColor;
        this.formBorderColor = formBorderColor;
        this.drawFormFields = drawFormFields;
        this.drawAnnotations = drawAnnotations;
        this.hiddenAnnotationIds = hiddenAnnotationIds;
        this.annotationTypes = annotationTypes;
        this.drawables = drawables;
    }

}
