package com.pspdfkit.framework;

/**
 * Colours and sizes of the annotation layer, as the theme gives them: link highlights and the
 * resize guides. ThemeConfigHolder holds the one in use.
 */
public final class AnnotationThemeConfiguration {
    public final int highlightFillColor;
    public final int highlightStrokeColor;
    public final int selectedFillColor;
    public final int selectedStrokeColor;
    public final int guideColor;
    public final int guideHandleSize;
    public final int guideStrokeWidth;

    public AnnotationThemeConfiguration(int highlightFillColor, int highlightStrokeColor, int selectedFillColor, int selectedStrokeColor,
                                        int guideColor, int guideHandleSize, int guideStrokeWidth) {
        this.highlightFillColor = highlightFillColor;
        this.highlightStrokeColor = highlightStrokeColor;
        this.selectedFillColor = selectedFillColor;
        this.selectedStrokeColor = selectedStrokeColor;
        this.guideColor = guideColor;
        this.guideHandleSize = guideHandleSize;
        this.guideStrokeWidth = guideStrokeWidth;
    }
}
