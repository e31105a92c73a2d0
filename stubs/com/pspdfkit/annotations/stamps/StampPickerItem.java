// Stand-in for the PDF library's stamp picker entry (com.pspdfkit.annotations.stamps.StampPickerItem).
package com.pspdfkit.annotations.stamps;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

public class StampPickerItem {
    public static final float DEFAULT_PDF_WIDTH = 210f;
    public static final float DEFAULT_PDF_HEIGHT = 70f;

    private final PredefinedStampType type;
    private final String localizedSubject;
    private final String subtext;
    private final float defaultPdfWidth;
    private final float defaultPdfHeight;
    private final Integer textColor;

    StampPickerItem(Builder builder) {
        this.type = builder.type;
        this.localizedSubject = builder.localizedSubject;
        this.subtext = builder.subtext;
        this.defaultPdfWidth = builder.width;
        this.defaultPdfHeight = builder.height;
        this.textColor = builder.textColor;
    }

    public static Builder fromPredefinedType(Context context, PredefinedStampType type) {
        return new Builder(type);
    }

    public PredefinedStampType getPredefinedStampType() { return type; }
    public String getLocalizedSubject() { return localizedSubject; }
    public String getSubtext() { return subtext; }
    public float getDefaultPdfWidth() { return defaultPdfWidth; }
    public float getDefaultPdfHeight() { return defaultPdfHeight; }
    public Integer getTextColor() { return textColor; }

    public static final class Builder {
        private final PredefinedStampType type;
        private String localizedSubject;
        private String subtext;
        private float width = DEFAULT_PDF_WIDTH;
        private float height = DEFAULT_PDF_HEIGHT;
        private Integer textColor;

        Builder(PredefinedStampType type) {
            this.type = type;
            this.localizedSubject = type.getSubject().replaceAll("([a-z])([A-Z])", "$1 $2");
        }

        public Builder withLocalizedSubject(String subject) { this.localizedSubject = subject; return this; }
        public Builder withSubtext(String subtext) { this.subtext = subtext; return this; }
        public Builder withSize(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder withTextColor(Integer color) { this.textColor = color; return this; }

        /** Puts the current date and/or time under the subject. */
        public Builder withDateTimeSubtext(boolean date, boolean time) {
            Date now = new Date();
            if (date && time) subtext = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(now);
            else if (date) subtext = DateFormat.getDateInstance(DateFormat.SHORT).format(now);
            else if (time) subtext = DateFormat.getTimeInstance(DateFormat.SHORT).format(now);
            else subtext = null;
            return this;
        }

        public StampPickerItem build() {
            return new StampPickerItem(this);
        }
    }
}
