/* Stand-in for the microblink barcode SDK (its usage ping to the maker's server), which no registry serves: written from its callers. */
package com.microblink.secured;

/** How often (in days) and with which key and package name usage is reported. */
public final class PingConfig {
    public int mIntervalDays;
    public String mApiKey;
    public String mCustomPackageName;
}
