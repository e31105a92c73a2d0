/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.metadata;

/** Something the recogniser reports about a frame while it scans. */
public abstract class Metadata {
}
