/*
 * Declares what an annotation store must offer on top of AnnotationProvider: adding annotations to
 * their own or a given page, updating, removing and fetching them by id, computing bounds from a
 * native annotation and raw bytes, exposing native managers and a renderer, plus invalidate,
 * refresh and release calls and an unsaved-changes check.
 */
package com.pspdfkit.framework;

import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.framework.jni.NativeAnnotation;
import com.pspdfkit.framework.jni.NativeAnnotationManager;
import com.pspdfkit.framework.jni.NativeResourceManager;
import com.pspdfkit.framework.utilities.KeepAllowObfuscation;

import java.util.List;
import java.util.Set;

@KeepAllowObfuscation
public interface AnnotationHandler extends AnnotationProvider {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant whose
     * value is null.
     */
    Integer NULL_INTEGER = null;

    void addAnnotation(Annotation annotation);

    void addAnnotationToPage(Annotation annotation, Integer pageIndex);

    RectF getAnnotationBounds(NativeAnnotation nativeAnnotation, byte[] data, byte[] extraData);

    RealmTransactionAction getAnnotationRenderer();

    List<Annotation> getAnnotationsByIds(Set<Integer> ids);

    NativeAnnotationManager getNativeAnnotationManager();

    NativeResourceManager getNativeResourceManager();

    void invalidate();

    void release();

    void refresh();

    void removeAnnotation(Annotation annotation);

    void updateAnnotation(Annotation annotation);

    boolean hasUnsavedChanges();
}
