package com.pspdfkit.framework;

import java.nio.ByteBuffer;

public final class Point2 extends FlatBufferStruct {
    public final void init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
    }

    public final float getX() {
        return this.buffer.getFloat(this.position + 0);
    }

    public final float getY() {
        return this.buffer.getFloat(this.position + 4);
    }
}
