/*
 * Loads one font into a static Typeface for the SDK's views. On first use it copies the raw
 * resource into the cache directory; later it reuses that copy. getTypeface returns null until
 * loadFont succeeds, or if loading failed, so loadFont must run before views that call getTypeface
 * are created. spannableOf applies the same typeface to any text through a private
 * metric-affecting span.
 */
package com.telvedex.sdk.utils;

import timber.log.Timber;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.telvedex.sdk.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FontLoader {
    private static Typeface typeface;

    public static void loadFont(Context context){
        // The cache file name is derived from the resource's entry name, so one path is used on
        // every run.
        String outFile = context.getCacheDir() + "/font_" + context.getResources().getResourceEntryName(R.raw.helvetica_condensed) + ".raw";
        File out = new File(outFile);
        FileInputStream stream = null;
        try {
            // The stream is opened only to test whether the cached copy exists, then closed right
            // away.
            stream = new FileInputStream(out);
        } catch (FileNotFoundException e) {
            Timber.d(e, "fileNotFoundException outPath:" + outFile + e.getMessage());
        }
        if(stream != null){
            try {
                stream.close();
            } catch (IOException e) {
                Timber.d(e, "IOException outPath:" + outFile + e.getMessage());
            }
            // An existing cached file is used as is; its size and contents are not checked.
            typeface = Typeface.createFromFile(outFile);
        }else {
            Resources r;
            InputStream is = null;
            try {
                r = context.getResources();
                is = r.openRawResource(R.raw.helvetica_condensed);
            } catch (android.content.res.Resources.NotFoundException e) {
                Timber.d(e, "Could not find font in resources " + outFile);
                // A missing resource leaves the typeface null and writes no cache file.
                typeface = null;
                return;
            }

            BufferedOutputStream bos = null;
            try {
                byte[] buffer;
                // The buffer size comes from available(); the loop keeps reading until read
                // returns 0 or -1, so partial reads are still copied.
                buffer = new byte[is.available()];
                bos = new BufferedOutputStream(
                        new FileOutputStream(outFile));

                int l;
                while ((l = is.read(buffer)) > 0)
                    bos.write(buffer, 0, l);
                bos.close();
                // Nulling bos after a normal close keeps the finally block from closing it a
                // second time.
                bos = null;
            } catch (IOException e) {
                Timber.d(e, "Error reading in font");
                typeface = null;
                return;
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    Timber.d(e, "IOException closing font resource");
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        Timber.d(e, "IOException closing font file " + outFile);
                    }
                }
            }
            typeface = Typeface.createFromFile(outFile);
        }
    }

    public static Typeface getTypeface(){
        return typeface;
    }

    /**
     * The span covers the whole string, from 0 to its length.
     */
    public static SpannableString spannableOf(CharSequence string) {
        SpannableString spannable = new SpannableString(string);
        spannable.setSpan(new TypefaceSpan(getTypeface()), 0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Applies the typeface when text is both measured and drawn, so layout widths match the
     * rendered glyphs.
     */
    private static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        /** Save the TypeFace being set when constructing the new Span object */
        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setTypeface(typeface);
            // OR-ing in the subpixel flag keeps the paint's other flags set.
            ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            p.setTypeface(typeface);
            p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
