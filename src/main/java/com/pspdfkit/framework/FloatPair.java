/*
 * Points at two consecutive floats in a buffer, x at byte 0 and y at byte 4; init returns this, so
 * a caller can reset and read in one expression.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

public final class FloatPair extends Struct {
    public final FloatPair init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final float getX() {
        return this.bb.getFloat(this.bb_pos + 0);
    }

    public final float getY() {
        return this.bb.getFloat(this.bb_pos + 4);
    }
}
