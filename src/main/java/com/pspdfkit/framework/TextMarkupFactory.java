/*
 * Supports merging text markup. It finds an existing markup on a page with the same type and color
 * whose bounds overlap the given rectangles, and it merges new rectangles into a markup's list.
 * Merging drops rectangles that lie inside others and flips each one vertically before storing.
 */
package com.pspdfkit.framework;

import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.TextMarkupAnnotation;
import com.pspdfkit.document.PdfDocument;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * Finds and modifies text markup annotations.
 */
public final class TextMarkupFactory {

    /**
     * Blocks the calling thread until the page's annotations are loaded and either the first match
     * or the end of the stream is reached. Returns null when nothing matches.
     */
    public static TextMarkupAnnotation findMatchingMarkup(final PdfDocument document,
                                                          final int pageIndex,
                                                          final AnnotationType type,
                                                          final int color,
                                                          final List<RectF> rects) {
        return document.getAnnotationProvider().getAnnotationsAsync(pageIndex)
                .flatMap(new Function<List<Annotation>, ObservableSource<Annotation>>() {
                    @Override
                    public ObservableSource<Annotation> apply(List<Annotation> annotations) throws Exception {
                        return Observable.fromIterable(annotations);
                    }
                })
                .filter(new Predicate<Annotation>() {
                    @Override
                    public boolean test(Annotation annotation) throws Exception {
                        // Assumes every annotation of the requested type is a
                        // TextMarkupAnnotation.
                        return annotation.getType() == type && ((TextMarkupAnnotation) annotation).getColor() == color;
                    }
                })
                .filter(new Predicate<Annotation>() {
                    @Override
                    public boolean test(Annotation annotation) throws Exception {
                        RectF annotationBox = annotation.getBoundingBox();
                        // sort() orders each box so left ≤ right and top ≤ bottom, which
                        // RectF.intersects needs to give a correct answer.
                        annotationBox.sort();
                        RectF markupRect = new RectF();

                        for (RectF rect : rects) {
                            // One RectF is reused for every candidate, so each check costs no
                            // allocation.
                            markupRect.set(rect);
                            markupRect.sort();
                            if (RectF.intersects(markupRect, annotationBox)) {
                                return true;
                            }
                        }
                        return false;
                    }
                })
                .cast(TextMarkupAnnotation.class)
                .blockingFirst(null);
    }

    public static void mergeRects(final TextMarkupAnnotation annotationToModify,
                                  final List<RectF> rectsToMerge) {
        final List<RectF> annotationRects = annotationToModify.getRects();
        // An annotation without rects is left unchanged.
        if (annotationRects == null) {
            return;
        }

        // Both lists go through copyRectList before being sorted and pruned below.
        List<RectF> mergedRects = RectFListCopier.copyRectList(annotationRects);
        mergedRects.addAll(RectFListCopier.copyRectList(rectsToMerge));

        for (RectF rect : mergedRects) {
            rect.sort();
        }

        // This code removes duplicated rectangles from the list. The asymptotic time complexity of the implementation is: O(n^3).

        // Check if any rect is inside other rect and remove nested rect.
        for (int i = 0; i < mergedRects.size(); i++) {
            RectF rectA = mergedRects.get(i);
            for (int j = i + 1; j < mergedRects.size(); j++) {
                RectF rectB = mergedRects.get(j);
                // If A lies inside B, A is removed and index i is visited again with the element
                // that shifted in. If B lies inside A, B is removed and j is re-checked. Two
                // identical rects contain each other, so the first branch drops the earlier copy
                // and keeps one.
                if (rectB.contains(rectA)) {
                    mergedRects.remove(i);
                    // Restart current iteration.
                    i--;
                    break;
                } else if (rectA.contains(rectB)) {
                    mergedRects.remove(j);
                    // Check the rect that moved into this position.
                    j--;
                }
            }
        }

        for (RectF rect : mergedRects) {
            // Normalize to PDF coordinates: left <= right and bottom <= top.
            if (rect.left > rect.right) {
                float left = rect.left;
                rect.left = rect.right;
                rect.right = left;
            }
            // Rects were sorted above, so any rect with height has bottom > top here. For example,
            // (left 0, top 10, right 50, bottom 20) becomes top 20, bottom 10.
            if (rect.bottom > rect.top) {
                float bottom = rect.bottom;
                rect.bottom = rect.top;
                rect.top = bottom;
            }
        }

        // Save final annotation rects.
        annotationToModify.setRects(mergedRects);
    }

}
