package com.pspdfkit.framework;

import java.nio.ByteBuffer;

public final class UInt32Struct extends FlatBufferStruct {
    public final UInt32Struct init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }

    public final long getValue() {
        // Read as unsigned 32-bit value.
        return ((long) this.buffer.getInt(this.position + 0)) & 0xffffffffL;
    }
}
