package com.pspdfkit.framework;

import java.nio.ByteBuffer;

/**
 * Base of the FlatBuffers structs the engine hands over: fixed fields at {@code position} in {@code buffer}.
 */
public class FlatBufferStruct {

    protected int position;
    protected ByteBuffer buffer;
}
