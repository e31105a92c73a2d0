// Stand-in for the PDF library's signature registry (com.pspdfkit.signatures.SignatureManager): the signers a
// document can be digitally signed with, by identifier.
package com.pspdfkit.signatures;

import com.pspdfkit.signatures.signers.Signer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SignatureManager {
    private static final Map<String, Signer> signers = new LinkedHashMap<>();

    private SignatureManager() {
    }

    public static synchronized Map<String, Signer> getSigners() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(signers));
    }
}
