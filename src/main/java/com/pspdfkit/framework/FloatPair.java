package com.pspdfkit.framework;

import java.nio.ByteBuffer;

public final class FloatPair extends FlatBufferStruct {
    public final FloatPair init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }

    public final float getX() {
        return this.buffer.getFloat(this.position + 0);
    }

    public final float getY() {
        return this.buffer.getFloat(this.position + 4);
    }
}
