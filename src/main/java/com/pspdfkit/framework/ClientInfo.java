/*
 * Builds a JSON text describing the device, locale and host app, and declares the small HTTP
 * result type that the network runnables fill from a response.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientInfo {

    /**
     * Response code and body text read from an HTTP connection; PingRunnable and VersionRunnable
     * pass these to their callbacks.
     */
    static final class HttpResult {
        int responseCode;
        String body;

        public HttpResult(int responseCode, String body) {
            this.responseCode = responseCode;
            this.body = body;
        }
    }

    /**
     * Returns the JSON text, or null if any put fails with JSONException.
     */
    public static String buildDeviceInfoJson(Context context) {
        String str = null;
        try {
            JSONObject json = new JSONObject();
            json.put("product_id", 2);
            json.put("system_version", Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT);
            json.put("device_model", Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.DEVICE);
            json.put("preferred_locale", Locale.getDefault().toString());
            json.put("bundle_id", context.getPackageName());
            try {
                // If the package lookup fails, the two app version keys are left out and the rest
                // of the object is still returned.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                json.put("app_version", packageInfo.versionName);
                // The numeric versionCode is stored as a string under this key.
                json.put("app_version_short", String.valueOf(packageInfo.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
            }
            json.put("pspdf_version", "4.5.1");
            json.put("pspdf_date", "2018-04-25T14:32:47Z");
            str = json.toString();
            return str;
        } catch (JSONException e) {
            return str;
        }
    }
}
