/*
 * Holds a ByteBuffer and an offset into it for subclasses to use.
 */
package com.pspdfkit.framework;

import java.nio.ByteBuffer;

public class ByteBufferWrapper {
    protected ByteBuffer data;
    protected int offset;
}
