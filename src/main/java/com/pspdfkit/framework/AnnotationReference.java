package com.pspdfkit.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.Single;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/**
 * Names an annotation by its page and object number, so that it survives in saved instance state
 * and can be found again in the document.
 */
public final class AnnotationReference implements Parcelable {
    public final int pageIndex;
    public final int objectNumber;

    public AnnotationReference(Annotation annotation) {
        this(annotation.getPageIndex(), annotation.getObjectNumber());
    }

    private AnnotationReference(int pageIndex, int objectNumber) {
        this.pageIndex = pageIndex;
        this.objectNumber = objectNumber;
    }

    /** The annotation in the document, or an error when the document no longer holds it. */
    public Single<Annotation> resolveAsync(final DocumentCore document) {
        return Single.fromCallable(new Callable<Annotation>() {
            @Override
            public Annotation call() {
                final Annotation annotation = document.getAnnotationProvider().getAnnotation(pageIndex, objectNumber);
                if (annotation == null) {
                    throw new NoSuchElementException("No annotation " + objectNumber + " on page " + pageIndex);
                }
                return annotation;
            }
        }).subscribeOn(document.getScheduler(5));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(objectNumber);
    }

    public static final Creator<AnnotationReference> CREATOR = new Creator<AnnotationReference>() {
        @Override
        public AnnotationReference createFromParcel(Parcel in) {
            return new AnnotationReference(in.readInt(), in.readInt());
        }

        @Override
        public AnnotationReference[] newArray(int size) {
            return new AnnotationReference[size];
        }
    };
}
