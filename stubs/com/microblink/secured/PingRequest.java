/* Stand-in for the microblink barcode SDK (its usage ping to the maker's server), which no registry serves: written from its callers. */
package com.microblink.secured;

import com.microblink.settings.NativeLibraryInfo;

/** One usage report. */
public final class PingRequest {
    public String mPackageName;
    public String mApiKey;
    public String mBundleId;
    public String mUserId;
    public long mRecognitionCount;
    public String mProductVersion;
    public String mProductType;
    public String mOsVersion;
    public String mDevice;
    public boolean mIsDebug;

    public static final class PingRequestBuilder {
        public String mApiKey;
        public NativeLibraryInfo.ProductInfo mProductInfo;
        public String mUserId;
        public Long mRecognitionCount;
        public String mPackageName;
        public String mBundleId;
        public boolean mIsDebug;

        /** Keeps letters, digits, spaces, dots and dashes. */
        public static String sanitize(String value) {
            return value == null ? "" : value.replaceAll("[^A-Za-z0-9 .\\-]", "");
        }
    }
}
