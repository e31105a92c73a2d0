// Stand-in for the PDF library's string localization hook (com.pspdfkit.listeners.LocalizationListener).
package com.pspdfkit.listeners;

import android.content.Context;
import android.view.View;

import java.util.Locale;

public interface LocalizationListener {
    String getLocalizedString(Context context, int resId, Locale locale, View view, Object... formatArgs);

    String getLocalizedQuantityString(Context context, int resId, Locale locale, View view, int quantity, Object... formatArgs);
}
