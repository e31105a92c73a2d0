/*
 * Clipboard operations on annotations; copy and cut report through a Completable and the pastes
 * through a Maybe of the pasted annotation.
 */
package com.pspdfkit.framework;

import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Copies, cuts and pastes annotations.
 */
public interface ClipboardProvider {
    Completable copy(Annotation annotation);

    Completable cut(Annotation annotation);

    boolean canPaste();

    Maybe<Annotation> paste(int pageIndex);

    Maybe<Annotation> pasteAt(int pageIndex, PointF pdfPosition);
}
