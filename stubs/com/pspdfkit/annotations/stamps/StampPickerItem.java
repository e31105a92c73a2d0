// Stand-in for the PDF library's stamp picker entry (com.pspdfkit.annotations.stamps.StampPickerItem).
package com.pspdfkit.annotations.stamps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import java.text.DateFormat;
import java.util.Date;

public class StampPickerItem {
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

    /**
     * The context is ignored here: the subject comes from the type's subject with a space put
     * between each lowercase and following uppercase letter, so "NotApproved" gives "Not
     * Approved", whereas the library reads a localized subject through the context.
     */
    public static Builder fromPredefinedType(Context context, PredefinedStampType type) {
        return new Builder(type);
    }

    public PredefinedStampType getPredefinedStampType() { return type; }
    public String getLocalizedSubject() { return localizedSubject; }
    public String getSubtext() { return subtext; }
    public float getDefaultPdfWidth() { return defaultPdfWidth; }
    public float getDefaultPdfHeight() { return defaultPdfHeight; }
    public Integer getTextColor() { return textColor; }
    /** Items here are drawn from their text only: no bitmap or appearance stream generator is ever set. */
    public Bitmap getBitmap() { return null; }
    public AppearanceStreamGenerator getAppearanceStreamGenerator() { return null; }

    /** A stamp annotation on the given page with this item's subject, subtext, colour and default size. */
    public StampAnnotation createStampAnnotation(int pageIndex) {
        StampAnnotation annotation = new StampAnnotation(pageIndex, new RectF(0, defaultPdfHeight, defaultPdfWidth, 0),
                type != null ? type.getSubject() : localizedSubject);
        annotation.setLocalizedSubject(localizedSubject);
        annotation.setSubtext(subtext);
        if (textColor != null) annotation.setColor(textColor);
        return annotation;
    }

    /** The item drawn at its default size (no engine here: its subject and subtext as text). */
    public Single<Bitmap> renderAppearanceStreamToBitmapAsync(final Context context) {
        return Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                float density = context.getResources().getDisplayMetrics().density;
                Bitmap result = Bitmap.createBitmap(Math.max(1, (int) (defaultPdfWidth * density)),
                        Math.max(1, (int) (defaultPdfHeight * density)), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(textColor != null ? textColor : 0xff000000);
                paint.setTextSize(result.getHeight() / 3f);
                Canvas canvas = new Canvas(result);
                if (localizedSubject != null) canvas.drawText(localizedSubject, 0, result.getHeight() / 2f, paint);
                if (subtext != null) canvas.drawText(subtext, 0, result.getHeight() * 5 / 6f, paint);
                return result;
            }
        });
    }

    public static final class Builder {
        private final PredefinedStampType type;
        private String localizedSubject;
        private String subtext;
        private float width = 210f;
        private float height = 70f;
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
