/* Stand-in for the microblink barcode SDK (its usage ping to the maker's server), which no registry serves: written from its callers. */
package com.microblink.secured;

import android.content.Context;
import android.content.SharedPreferences;

/** The usage ping's stored state: last ping time, user id and the count of recognitions since. */
public final class PingPreferences {
    public final SharedPreferences mPreferences;

    public PingPreferences(Context context) {
        mPreferences = context == null ? null : context.getSharedPreferences("com.microblink.ping.preferences", Context.MODE_PRIVATE);
    }

    public long getPingCount() {
        return mPreferences == null ? 0L : mPreferences.getLong("com.microblink.ping.preferences.count", 0L);
    }

    public void setPingCount(long count) {
        if (mPreferences != null) {
            mPreferences.edit().putLong("com.microblink.ping.preferences.count", count).commit();
        }
    }
}
