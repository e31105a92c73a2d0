// Stand-in for the PDF library's user preferences (com.pspdfkit.preferences.PSPDFKitPreferences), kept in SharedPreferences.
package com.pspdfkit.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PSPDFKitPreferences {
    private static final String NAME = "PSPDFKit";
    private static final String ANNOTATION_CREATOR = "annotation_creator";

    private final SharedPreferences preferences;

    private PSPDFKitPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PSPDFKitPreferences get(Context context) {
        return new PSPDFKitPreferences(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public String getAnnotationCreator(String defaultCreator) {
        return preferences.getString(ANNOTATION_CREATOR, defaultCreator);
    }

    public void setAnnotationCreator(String creator) {
        preferences.edit().putString(ANNOTATION_CREATOR, creator).apply();
    }

    public boolean isAnnotationCreatorSet() {
        return preferences.contains(ANNOTATION_CREATOR);
    }
}
