// Stand-in for the PDF library's viewer configuration (com.pspdfkit.configuration.PdfConfiguration) and its builder.
package com.pspdfkit.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.ArrayList;
import java.util.List;

public class PdfConfiguration implements Parcelable {
    PageScrollDirection scrollDirection = PageScrollDirection.HORIZONTAL;
    PageScrollMode scrollMode = PageScrollMode.PER_PAGE;
    PageFitMode fitMode = PageFitMode.FIT_TO_SCREEN;
    PageLayoutMode layoutMode = PageLayoutMode.AUTO;
    boolean autosaveEnabled = true;
    boolean formEditingEnabled = true;
    boolean autoSelectNextFormElementEnabled;
    boolean annotationEditingEnabled = true;
    boolean undoEnabled = true;
    boolean copyPasteEnabled = true;
    boolean selectedAnnotationResizeEnabled = true;
    boolean selectedAnnotationResizeGuidesEnabled = true;
    boolean annotationReplyFeatureEnabled = true;
    boolean invertColors;
    boolean toGrayscale;
    boolean playingMultipleMediaInstancesEnabled;
    int backgroundColor = 0xffeeeeee;
    ArrayList<AnnotationType> editableAnnotationTypes = new ArrayList<>();
    ArrayList<AnnotationTool> enabledAnnotationTools = new ArrayList<>();
    ArrayList<AnnotationType> excludedAnnotationTypes = new ArrayList<>();

    PdfConfiguration() {}

    public PageScrollMode getScrollMode() { return scrollMode; }
    public PageLayoutMode getLayoutMode() { return layoutMode; }
    public boolean isAutosaveEnabled() { return autosaveEnabled; }
    public boolean isFormEditingEnabled() { return formEditingEnabled; }
    public boolean isAnnotationEditingEnabled() { return annotationEditingEnabled; }
    public boolean isAnnotationReplyFeatureEnabled() { return annotationReplyFeatureEnabled; }
    public boolean isPlayingMultipleMediaInstancesEnabled() { return playingMultipleMediaInstancesEnabled; }
    public int getBackgroundColor() { return backgroundColor; }
    public List<AnnotationType> getEditableAnnotationTypes() { return editableAnnotationTypes; }
    public List<AnnotationTool> getEnabledAnnotationTools() { return enabledAnnotationTools; }
    public ArrayList<AnnotationType> getExcludedAnnotationTypes() { return excludedAnnotationTypes; }

    public static class Builder {
        private final PdfConfiguration configuration = new PdfConfiguration();

        public Builder() {}

        public Builder scrollDirection(PageScrollDirection direction) { configuration.scrollDirection = direction; return this; }
        public Builder fitMode(PageFitMode mode) { configuration.fitMode = mode; return this; }
        public Builder autosaveEnabled(boolean enabled) { configuration.autosaveEnabled = enabled; return this; }
        public Builder enableFormEditing() { configuration.formEditingEnabled = true; return this; }
        public Builder enableAutoSelectNextFormElement() { configuration.autoSelectNextFormElementEnabled = true; return this; }
        public Builder undoEnabled(boolean enabled) { configuration.undoEnabled = enabled; return this; }
        public Builder disableCopyPaste() { configuration.copyPasteEnabled = false; return this; }
        public Builder setSelectedAnnotationResizeEnabled(boolean enabled) { configuration.selectedAnnotationResizeEnabled = enabled; return this; }
        public Builder setSelectedAnnotationResizeGuidesEnabled(boolean enabled) { configuration.selectedAnnotationResizeGuidesEnabled = enabled; return this; }

        /**
         * Every call returns the builder's one instance, so builder calls made after build() also
         * change configurations already handed out, unlike the library, whose build() returns a
         * separate configuration each time.
         */
        public PdfConfiguration build() {
            return configuration;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scrollDirection.ordinal());
        dest.writeInt(scrollMode.ordinal());
        dest.writeInt(fitMode.ordinal());
        dest.writeInt(layoutMode.ordinal());
        dest.writeBooleanArray(new boolean[] {autosaveEnabled, formEditingEnabled, autoSelectNextFormElementEnabled,
                annotationEditingEnabled, undoEnabled, copyPasteEnabled, selectedAnnotationResizeEnabled,
                selectedAnnotationResizeGuidesEnabled, annotationReplyFeatureEnabled, invertColors, toGrayscale, playingMultipleMediaInstancesEnabled});
        dest.writeInt(backgroundColor);
        dest.writeSerializable(editableAnnotationTypes);
        dest.writeSerializable(enabledAnnotationTools);
        dest.writeSerializable(excludedAnnotationTypes);
    }

    @SuppressWarnings("unchecked")
    void readFromParcel(Parcel in) {
        scrollDirection = PageScrollDirection.values()[in.readInt()];
        scrollMode = PageScrollMode.values()[in.readInt()];
        fitMode = PageFitMode.values()[in.readInt()];
        layoutMode = PageLayoutMode.values()[in.readInt()];
        boolean[] flags = new boolean[12];
        in.readBooleanArray(flags);
        autosaveEnabled = flags[0]; formEditingEnabled = flags[1]; autoSelectNextFormElementEnabled = flags[2];
        annotationEditingEnabled = flags[3]; undoEnabled = flags[4]; copyPasteEnabled = flags[5];
        selectedAnnotationResizeEnabled = flags[6]; selectedAnnotationResizeGuidesEnabled = flags[7];
        annotationReplyFeatureEnabled = flags[8]; invertColors = flags[9]; toGrayscale = flags[10];
        playingMultipleMediaInstancesEnabled = flags[11];
        backgroundColor = in.readInt();
        editableAnnotationTypes = (ArrayList<AnnotationType>) in.readSerializable();
        enabledAnnotationTools = (ArrayList<AnnotationTool>) in.readSerializable();
        excludedAnnotationTypes = (ArrayList<AnnotationType>) in.readSerializable();
    }

    public static final Creator<PdfConfiguration> CREATOR = new Creator<PdfConfiguration>() {
        @Override
        public PdfConfiguration createFromParcel(Parcel in) {
            PdfConfiguration configuration = new PdfConfiguration();
            configuration.readFromParcel(in);
            return configuration;
        }

        @Override
        public PdfConfiguration[] newArray(int size) {
            return new PdfConfiguration[size];
        }
    };
}
