package com.pspdfkit.framework;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Content hashes used as document uids.
 */
public final class HashUtils {

    private HashUtils() {}

    /** The SHA-256 of the data as lowercase hex. */
    public static String hash(byte[] data) {
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            final StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }

    /** Whether two strings are equal, two nulls counting as equal. */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
