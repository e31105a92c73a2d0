/*
 * Stand-in for Play services' com.google.android.gms.ads.identifier.AdvertisingIdClient
 * (play-services-ads-identifier is not served at the versions tried). A plain stand-in for an ad service:
 * there is no advertising id here, so the caller falls back to its own device id.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
