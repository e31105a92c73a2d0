package com.pspdfkit.framework;

/**
 * Form field selection look, as the theme gives it: the selection and outline colours and the
 * size of the form rendering cache. ThemeConfigHolder holds the one in use.
 */
public final class FormSelectionThemeConfiguration {
    public final int selectionColor;
    public final int outlineColor;
    public final int cacheSize;

    public FormSelectionThemeConfiguration(int selectionColor, int outlineColor, int cacheSize) {
        this.selectionColor = selectionColor;
        this.outlineColor = outlineColor;
        this.cacheSize = cacheSize;
    }
}
