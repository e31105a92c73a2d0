// Stand-in for the PDF library's rubber stamp annotation (com.pspdfkit.annotations.StampAnnotation).
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.annotations.stamps.PredefinedStampType;

public class StampAnnotation extends Annotation {
    private String subject;
    private String localizedSubject;
    private String subtext;

    public StampAnnotation(int pageIndex, RectF boundingBox, PredefinedStampType stampType) {
        this(pageIndex, boundingBox, stampType.getSubject());
    }

    public StampAnnotation(int pageIndex, RectF boundingBox, String subject) {
        super(pageIndex);
        this.boundingBox = new RectF(boundingBox);
        this.subject = subject;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.STAMP;
    }

    public String getSubject() { return subject; }

    public String getLocalizedSubject() { return localizedSubject; }

    public void setLocalizedSubject(String localizedSubject) {
        this.localizedSubject = localizedSubject;
        getInternal().synchronizeToNativeObjectIfAttached();
    }

    public String getSubtext() { return subtext; }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
        getInternal().synchronizeToNativeObjectIfAttached();
    }

    public PredefinedStampType getStampType() {
        return PredefinedStampType.fromSubject(subject);
    }

    @Override
    Annotation copy() {
        StampAnnotation copy = new StampAnnotation(pageIndex, boundingBox, subject);
        copy.localizedSubject = localizedSubject;
        copy.subtext = subtext;
        return copy;
    }
}
