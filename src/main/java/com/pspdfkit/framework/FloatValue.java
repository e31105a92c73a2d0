/*
 * Points at one float stored inline at a given buffer position; init returns nothing, so callers
 * keep their own reference.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

public final class FloatValue extends Struct {
    public final void init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    public final float getValue() {
        return this.bb.getFloat(this.bb_pos + 0);
    }
}
