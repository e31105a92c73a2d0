/*
 * Opens a trip's kiosk address in a maps app, through a geo: intent with the address as the query.
 */
package com.android.oskar.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public final class MapLauncher {
    private MapLauncher() {
    }

    public static void launch(Context context, double latitude, double longitude, String address) {
        Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f(%s)", latitude, longitude,
                latitude, longitude, Uri.encode(address)));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
