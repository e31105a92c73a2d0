package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

public final class Rect2 extends FlatBufferStruct {
    public final Rect2 init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }

    public final float getLeft() {
        return this.buffer.getFloat(this.position + 0);
    }

    public final float getTop() {
        return this.buffer.getFloat(this.position + 4);
    }

    public final float getRight() {
        return this.buffer.getFloat(this.position + 8);
    }

    public final float getBottom() {
        return this.buffer.getFloat(this.position + 12);
    }

    public static int createRect(FlatBufferBuilder flatBufferBuilder, float left, float top, float right, float bottom) {
        flatBufferBuilder.prep(4, 16);
        // Struct fields are written in reverse order.
        flatBufferBuilder.putFloat(bottom);
        flatBufferBuilder.putFloat(right);
        flatBufferBuilder.putFloat(top);
        flatBufferBuilder.putFloat(left);
        return flatBufferBuilder.offset();
    }
}
