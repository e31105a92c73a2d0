package com.pspdfkit.framework;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * Makes sure a TLS implementation is there before pinned connections are opened.
 */
public final class TlsProviders {

    private TlsProviders() {}

    public static void initialize() throws NoSuchAlgorithmException {
        // Throws when the platform offers no TLS, which the caller reports as a failed connection.
        SSLContext.getInstance("TLS");
    }
}
