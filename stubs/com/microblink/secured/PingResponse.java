/* Stand-in for the microblink barcode SDK (its usage ping to the maker's server), which no registry serves: written from its callers. */
package com.microblink.secured;

/** The usage server's answer to a report. */
public final class PingResponse {
    public int mStatusCode;
}
