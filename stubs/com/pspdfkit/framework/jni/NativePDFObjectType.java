// Stand-in for the native PDF engine's object kinds (com.pspdfkit.framework.jni.NativePDFObjectType).
package com.pspdfkit.framework.jni;

public enum NativePDFObjectType {
    NULLOBJ, STRING, NAME, INTEGER, DOUBLE, BOOLEAN, ARRAY, DICTIONARY
}
