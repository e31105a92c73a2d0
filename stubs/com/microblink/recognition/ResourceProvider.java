/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.recognition;

/** Holds what the native recogniser loaded (models, buffers); the stand-in engine loads nothing, so there is nothing to release. */
public class ResourceProvider {
    public static final ResourceProvider resourceManager = new ResourceProvider();

    public void releaseResources() {
    }
}
