/*
 * Wraps Android Base64 to encode raw bytes using the DEFAULT flags, which insert line breaks.
 */
package com.norrilin.mobilesdk.util;

import android.util.Base64;

class Encoding {

    public static String encodeToBase64 (byte[] rawData){
        String encodedString = Base64.encodeToString(rawData, Base64.DEFAULT);
        return encodedString;
    }
}
