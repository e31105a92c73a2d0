/*
 * Reads and writes an inline 16-byte rectangle of four floats, with left, top, right and bottom at
 * bytes 0, 4, 8 and 12. Readers reset one Rect2 onto each buffer position they visit. createRect
 * writes a rectangle into a builder and returns its offset, either for an immediate addStruct or
 * as one element of a vector.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

public final class Rect2 extends Struct {
    public final Rect2 init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final float getLeft() {
        return this.bb.getFloat(this.bb_pos + 0);
    }

    public final float getTop() {
        return this.bb.getFloat(this.bb_pos + 4);
    }

    public final float getRight() {
        return this.bb.getFloat(this.bb_pos + 8);
    }

    public final float getBottom() {
        return this.bb.getFloat(this.bb_pos + 12);
    }

    public static int createRect(FlatBufferBuilder flatBufferBuilder, float left, float top, float right, float bottom) {
        // prep aligns to 4 bytes and reserves the 16 bytes. Because the builder grows toward lower
        // addresses, writing bottom first leaves left at byte 0, where getLeft reads it.
        flatBufferBuilder.prep(4, 16);
        // Struct fields are written in reverse order.
        flatBufferBuilder.putFloat(bottom);
        flatBufferBuilder.putFloat(right);
        flatBufferBuilder.putFloat(top);
        flatBufferBuilder.putFloat(left);
        return flatBufferBuilder.offset();
    }
}
