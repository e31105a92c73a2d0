/*
 * Polygon creation mode: the shared creation handling lives in AnnotationCreationModeHandler, and
 * this subclass only names the mode type and tool and builds a PolygonShape from the host's
 * current color, fill, thickness, alpha, border style and dash array.
 */
package com.pspdfkit.framework;

import android.support.annotation.NonNull;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public final class PolygonAnnotationMode extends AnnotationCreationModeHandler {
    public PolygonAnnotationMode(@NonNull AnnotationModeHost host) {
        super(host);
    }

    @Override
    @NonNull
    public final AnnotationModeType getAnnotationType() {
        return AnnotationModeType.POLYGON_ANNOTATIONS;
    }

    @NonNull
    @Override
    protected final AbstractPolygonShape createState() {
        // Unlike the polyline mode, no line ends are passed, since a polygon shape takes none.
        return new PolygonShape(host.getColor(),
                host.getFillColor(),
                host.getThickness(),
                host.getAlpha(),
                host.getBorderStyle(),
                host.getBorderDashArray());
    }

    @NonNull
    @Override
    public final AnnotationTool getAnnotationTool() {
        return AnnotationTool.POLYGON;
    }
}
