/*
 * Line-drawing mode: stroke handling is inherited from StrokeAnnotationMode, and this class only
 * names the mode type and tool and builds the shape used for new strokes.
 */
package com.pspdfkit.framework;

import android.support.annotation.NonNull;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public final class LineAnnotationMode extends StrokeAnnotationMode {
    public LineAnnotationMode(@NonNull AnnotationModeHost host) {
        super(host);
    }

    @Override
    @NonNull
    public final AnnotationModeType getAnnotationType() {
        return AnnotationModeType.LINE_ANNOTATIONS;
    }

    @NonNull
    @Override
    protected final AbstractShape createStyle() {
        // Reads every style value from the host when called, so the shape carries the host's
        // color, fill, thickness, alpha, border, dashes and line ends at that moment.
        return new LineShape(host.getColor(),
                host.getFillColor(),
                host.getThickness(),
                host.getAlpha(),
                host.getBorderStyle(),
                host.getBorderDashArray(),
                host.getLineEnds());
    }

    @NonNull
    @Override
    public final AnnotationTool getAnnotationTool() {
        return AnnotationTool.LINE;
    }
}
