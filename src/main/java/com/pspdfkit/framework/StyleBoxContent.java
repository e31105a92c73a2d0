/*
 * Describes the state of the note editor's style box: the selectable style options, the current
 * style text and icon name, the expansion state, and the picker colors with the selected one.
 */
package com.pspdfkit.framework;

import com.pspdfkit.framework.NoteEditorContract.NoteAnnotationModel;

import java.util.List;

public interface StyleBoxContent {

    StyleBoxOption getSelectedOption();

    StyleBoxOption[] getOptions();

    void setSelectedColor(NoteAnnotationModel.PickerColor annotationColor);

    void setCurrentStyle(String text);

    boolean isExpanded();

    void setExpanded(boolean expanded);

    void setColors(List<NoteAnnotationModel.PickerColor> colors);

    NoteAnnotationModel.PickerColor getSelectedColor();

    List<NoteAnnotationModel.PickerColor> getColors();

    void setSelectedIcon(String selectedIconName);

    String getSelectedIconName();

    /**
     * A style option pairs a display label with an int style id.
     */
    interface StyleBoxOption {
        String getLabel();
        int getStyleId();
    }
}
