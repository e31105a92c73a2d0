// Stand-in for the native PDF engine's sink write modes (com.pspdfkit.framework.jni.NativeDataSinkOption).
package com.pspdfkit.framework.jni;

public enum NativeDataSinkOption {
    DATA_SINK_OPTION_NEW_FILE, DATA_SINK_OPTION_APPEND
}
