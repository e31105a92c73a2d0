package com.pspdfkit.framework;

import java.nio.ByteBuffer;

public final class FloatValue extends FlatBufferStruct {
    public final void init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
    }

    public final float getValue() {
        return this.buffer.getFloat(this.position + 0);
    }
}
