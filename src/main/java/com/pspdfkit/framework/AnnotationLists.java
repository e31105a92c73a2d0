/*
 * Static helpers that reject null arguments, with either NullPointerException or
 * IllegalArgumentException, and make list copies; the single-level copies pass null through.
 */
package com.pspdfkit.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Argument checks and list copies used by the annotation and form code.
 */
public final class AnnotationLists {

    private AnnotationLists() {}

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static <T> ArrayList<T> toNativeList(List<T> values) {
        return values == null ? null : new ArrayList<>(values);
    }

    public static <T> List<T> copyOf(List<T> values) {
        return values == null ? null : new ArrayList<>(values);
    }

    /**
     * Copies each inner list too, so the result shares elements but no lists with the input; a
     * null outer or inner list throws NullPointerException.
     */
    public static <T> List<List<T>> copyNested(List<List<T>> lists) {
        final List<List<T>> copy = new ArrayList<>(lists.size());
        for (List<T> list : lists) {
            copy.add(new ArrayList<>(list));
        }
        return copy;
    }
}
