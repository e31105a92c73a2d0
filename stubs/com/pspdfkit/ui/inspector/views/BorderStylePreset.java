// Stand-in for the PDF library's border style choice (com.pspdfkit.ui.inspector.views.BorderStylePreset).
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.BorderStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BorderStylePreset {
    private final BorderStyle borderStyle;
    private final List<Integer> dashArray;

    public BorderStylePreset(BorderStyle borderStyle) {
        this(borderStyle, null);
    }

    public BorderStylePreset(BorderStyle borderStyle, List<Integer> dashArray) {
        if (borderStyle == BorderStyle.DASHED && (dashArray == null || dashArray.isEmpty())) {
            throw new IllegalArgumentException("A dashed border style needs a dash array.");
        }
        this.borderStyle = borderStyle;
        this.dashArray = dashArray == null ? null : Collections.unmodifiableList(new ArrayList<>(dashArray));
    }

    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    public List<Integer> getDashArray() {
        return dashArray;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderStylePreset)) return false;
        BorderStylePreset other = (BorderStylePreset) o;
        return borderStyle == other.borderStyle && (dashArray == null ? other.dashArray == null : dashArray.equals(other.dashArray));
    }

    @Override
    public int hashCode() {
        return borderStyle.hashCode() * 31 + (dashArray == null ? 0 : dashArray.hashCode());
    }
}
