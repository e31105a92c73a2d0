/*
 * Extends the shape defaults with line end support for line annotations. It keeps the inherited
 * color, thickness, alpha, fill color and border style values. In its supported set it replaces
 * FILL_COLOR with the two line end properties. It adds a fixed list of ten line end types and uses
 * NONE at both ends as the default. The list is built on the first request and reused afterwards.
 */
package com.pspdfkit.annotations.defaults;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class LineAnnotationDefaultsProvider extends ShapeAnnotationDefaultsProvider
        implements AnnotationDefaultsLineEndTypeProvider {

    /**
     * Collection of available line end types.
     */
    private ArrayList<LineEndType> availableLineEndTypes;

    /**
     * Default line end type, starting and ending end types.
     */
    private Pair<LineEndType, LineEndType> defaultLineEnds =
            new Pair<>(LineEndType.NONE, LineEndType.NONE);

    /**
     * Without an explicit tool, the provider is bound to AnnotationTool.LINE.
     */
    public LineAnnotationDefaultsProvider(@NonNull final Context context) {
        super(context, AnnotationTool.LINE);
    }

    /**
     * The shape provider's constructor turns the type into a tool through
     * AnnotationTool.fromAnnotationType.
     */
    public LineAnnotationDefaultsProvider(@NonNull final Context context, @NonNull AnnotationType type) {
        super(context, type);
    }

    public LineAnnotationDefaultsProvider(@NonNull final Context context, @NonNull AnnotationTool annotationTool) {
        super(context, annotationTool);
    }

    @NonNull
    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        return EnumSet.of(
                AnnotationProperty.COLOR,
                AnnotationProperty.THICKNESS,
                AnnotationProperty.BORDER_STYLE,
                AnnotationProperty.LINE_ENDS,
                AnnotationProperty.LINE_ENDS_FILL_COLOR,
                AnnotationProperty.ANNOTATION_NOTE,
                AnnotationProperty.ANNOTATION_ALPHA);
    }

    @NonNull
    @Override
    public Pair<LineEndType, LineEndType> getDefaultLineEnds() {
        // Both ends default to NONE, the first entry of getAvailableLineEndTypes, so the pair
        // meets the rule that the defaults come from the available list.
        return defaultLineEnds;
    }

    @NonNull
    @Override
    public List<LineEndType> getAvailableLineEndTypes() {
        // The list is filled on the first call; later calls skip this block and return the same
        // ten entries in the same order, with NONE first.
        if (availableLineEndTypes == null) {
            availableLineEndTypes = new ArrayList<>(10);
            availableLineEndTypes.add(LineEndType.NONE);
            availableLineEndTypes.add(LineEndType.SQUARE);
            availableLineEndTypes.add(LineEndType.CIRCLE);
            availableLineEndTypes.add(LineEndType.DIAMOND);
            availableLineEndTypes.add(LineEndType.OPEN_ARROW);
            availableLineEndTypes.add(LineEndType.CLOSED_ARROW);
            availableLineEndTypes.add(LineEndType.BUTT);
            availableLineEndTypes.add(LineEndType.REVERSE_OPEN_ARROW);
            availableLineEndTypes.add(LineEndType.REVERSE_CLOSED_ARROW);
            availableLineEndTypes.add(LineEndType.SLASH);
        }
        // Each call wraps the backing list in a new read-only view, so callers cannot add, remove
        // or replace line end types.
        return Collections.unmodifiableList(availableLineEndTypes);
    }
}
