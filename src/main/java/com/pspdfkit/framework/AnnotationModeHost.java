package com.pspdfkit.framework;

import android.support.v4.util.Pair;

import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the annotation mode handlers of a page: each handler registers itself when it is attached
 * to the page and unregisters when it is deactivated or hidden. The host also holds the annotation
 * creation settings (colours, line width, alpha, border and line ends) that the creation modes draw
 * new shapes with, and the annotation manager they listen to for changes of those settings.
 */
public class AnnotationModeHost {
    private final List<AnnotationModeHandler> handlers = new ArrayList<>();
    public final AnnotationManager annotationManager;
    private int color = 0xFF000000;
    private int fillColor;
    private float thickness = 1.0f;
    private float alpha = 1.0f;
    private BorderStyle borderStyle = BorderStyle.SOLID;
    private List<Integer> borderDashArray;
    private Pair<LineEndType, LineEndType> lineEnds = Pair.create(LineEndType.NONE, LineEndType.NONE);

    public AnnotationModeHost(AnnotationManager annotationManager) {
        this.annotationManager = annotationManager;
    }

    public void registerHandler(AnnotationModeHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void unregisterHandler(AnnotationModeHandler handler) {
        handlers.remove(handler);
    }

    public int getColor() {
        return color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getThickness() {
        return thickness;
    }

    public float getAlpha() {
        return alpha;
    }

    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    public List<Integer> getBorderDashArray() {
        return borderDashArray;
    }

    public Pair<LineEndType, LineEndType> getLineEnds() {
        return lineEnds;
    }

    /** Sets the creation settings that new shapes take. */
    public void setCreationSettings(int color, int fillColor, float thickness, float alpha, BorderStyle borderStyle,
                                    List<Integer> borderDashArray, Pair<LineEndType, LineEndType> lineEnds) {
        this.color = color;
        this.fillColor = fillColor;
        this.thickness = thickness;
        this.alpha = alpha;
        this.borderStyle = borderStyle;
        this.borderDashArray = borderDashArray;
        this.lineEnds = lineEnds;
    }
}
