// Stand-in for the PDF library's annotation base class (com.pspdfkit.annotations.Annotation).
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.Date;

import com.pspdfkit.framework.jni.NativeAnnotation;

public abstract class Annotation {
    int pageIndex;
    RectF boundingBox = new RectF();
    int color;
    float alpha = 1f;
    java.util.EnumSet<AnnotationFlags> flags = java.util.EnumSet.noneOf(AnnotationFlags.class);
    String creator;
    String contents;
    String name;
    Date modifiedDate;
    AnnotationProvider provider;
    NativeAnnotation nativeAnnotation;
    private final Internal internal = new Internal();

    protected Annotation(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public abstract AnnotationType getType();

    public int getPageIndex() {
        return pageIndex;
    }

    /** Bounding box in PDF coordinates: top is the upper edge, so top >= bottom. */
    public RectF getBoundingBox() {
        return new RectF(boundingBox);
    }

    public void setBoundingBox(RectF boundingBox) {
        this.boundingBox = new RectF(boundingBox);
        internal.synchronizeToNativeObjectIfAttached();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        internal.synchronizeToNativeObjectIfAttached();
    }

    public boolean hasFlag(AnnotationFlags flag) {
        return flags.contains(flag);
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        internal.synchronizeToNativeObjectIfAttached();
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
        internal.synchronizeToNativeObjectIfAttached();
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
        internal.synchronizeToNativeObjectIfAttached();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
        internal.synchronizeToNativeObjectIfAttached();
    }

    /** A detached copy of this annotation's own properties (subclasses add theirs). */
    Annotation copy() {
        return null;
    }

    void copyPropertiesTo(Annotation copy) {
        copy.boundingBox = new RectF(boundingBox);
        copy.color = color;
        copy.alpha = alpha;
        copy.flags = java.util.EnumSet.copyOf(flags);
        copy.creator = creator;
        copy.contents = contents;
        copy.name = name;
        copy.modifiedDate = modifiedDate;
    }

    /** True while the annotation is part of a document's page. */
    public boolean isAttached() {
        return nativeAnnotation != null;
    }

    public int getObjectNumber() {
        return nativeAnnotation == null ? Integer.MIN_VALUE : nativeAnnotation.getObjectNumber();
    }

    public Internal getInternal() {
        return internal;
    }

    /** Engine-side view of the annotation. */
    public final class Internal {
        public NativeAnnotation getNativeAnnotation() {
            return nativeAnnotation;
        }

        public AnnotationProvider getAnnotationProvider() {
            return provider;
        }

        /** A copy of the annotation that is not attached to any page, or null for types that can't be copied. */
        public Annotation getCopy() {
            Annotation copy = copy();
            if (copy != null) {
                copyPropertiesTo(copy);
            }
            return copy;
        }

        /** A detached copy of the annotation for the given page, or null for types that can't be copied. */
        public Annotation getCopy(int pageIndex) {
            Annotation copy = getCopy();
            if (copy != null) {
                copy.pageIndex = pageIndex;
            }
            return copy;
        }

        public void synchronizeToNativeObjectIfAttached() {
            if (provider != null && nativeAnnotation != null) {
                provider.synchronize(Annotation.this);
            }
        }
    }
}
