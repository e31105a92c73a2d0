/*
 * Error categories that NativeProcessorDelegate.error receives together with a message string.
 */
package com.pspdfkit.framework.jni;

public enum NativeProcessorErrorType {
    INSERTING_PAGE,
    MERGING_CONTENT,
    FLATTENING_ANNOTATION,
    REMOVING_ANNOTATION,
    WRITING_FILE,
    ADDING_ITEM,
    MISC
}
