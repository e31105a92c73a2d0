/*
 * Polyline creation mode on top of AnnotationCreationModeHandler. It differs from the polygon mode
 * by creating an AbstractLineShape that also carries the host's line ends, and by counting a
 * change of line ends as a settings change.
 */
package com.pspdfkit.framework;

import android.support.annotation.NonNull;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public final class PolylineAnnotationMode extends AnnotationCreationModeHandler {
    public PolylineAnnotationMode(@NonNull AnnotationModeHost host) {
        super(host);
    }

    @NonNull
    @Override
    protected final AbstractPolygonShape createState() {
        return new AbstractLineShape(host.getColor(),
                host.getFillColor(),
                host.getThickness(),
                host.getAlpha(),
                host.getBorderStyle(),
                host.getBorderDashArray(),
                host.getLineEnds());
    }

    @Override
    protected final boolean isSettingsChanged() {
        // Reports a change when the base check does, when no shape exists yet, or when the shape's
        // line ends differ from the host's; the cast holds because createState builds only
        // AbstractLineShape.
        return super.isSettingsChanged() || shape == null || ((AbstractLineShape) shape).getLineEnds().equals(host.getLineEnds()) == false;
    }

    @Override
    @NonNull
    public final AnnotationModeType getAnnotationType() {
        return AnnotationModeType.POLYLINE_ANNOTATIONS;
    }

    @NonNull
    @Override
    public final AnnotationTool getAnnotationTool() {
        return AnnotationTool.POLYLINE;
    }
}
