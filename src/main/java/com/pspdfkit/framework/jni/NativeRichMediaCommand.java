/*
 * Immutable pairing of a rich-media command string with a NativePDFObject argument, exposed
 * through getters and a readable toString.
 */
package com.pspdfkit.framework.jni;

public final class NativeRichMediaCommand {
    /* package-local */ final String mCommand;
    /* package-local */ final NativePDFObject mObject;
    public NativeRichMediaCommand(String command,
                           NativePDFObject object) {
        this.mCommand = command;
        this.mObject = object;
    }

    public final String getCommand() {
        return mCommand;
    }

    public final NativePDFObject getObject() {
        return mObject;
    }

    /**
     * mObject appears through its own toString, or as the text null when absent.
     */
    public final String toString() {
        return "NativeRichMediaCommand{" +
            "mCommand=" + mCommand + "," +
            "mObject=" + mObject +
        "}";
    }
}
