/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.metadata;

/** Debug text reported by the recogniser. */
public class TextMetadata extends Metadata {
    private final String text;

    public TextMetadata(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
