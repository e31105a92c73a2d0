// Stand-in for the PDF library's default localization (com.pspdfkit.listeners.DefaultLocalizationListener): app resources.
package com.pspdfkit.listeners;

import android.content.Context;
import android.view.View;

import java.util.Locale;

public class DefaultLocalizationListener implements LocalizationListener {
    @Override
    public String getLocalizedString(Context context, int resId, Locale locale, View view, Object... formatArgs) {
        return formatArgs.length == 0 ? context.getString(resId) : context.getString(resId, formatArgs);
    }

    @Override
    public String getLocalizedQuantityString(Context context, int resId, Locale locale, View view, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(resId, quantity, formatArgs);
    }
}
