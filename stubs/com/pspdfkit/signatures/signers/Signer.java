/*
 * Stand-in for the PDF library's digital signer (com.pspdfkit.signatures.signers.Signer): the
 * signer lists show it by its display name.
 */
package com.pspdfkit.signatures.signers;

public abstract class Signer {
    private final String displayName;

    protected Signer(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
