/*
 * Points at two inline floats, x at byte 0 and y at byte 4, which together form one 8-byte element
 * of ContentTable's points vector.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

public final class Point2 extends Struct {
    public final void init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    public final float getX() {
        return this.bb.getFloat(this.bb_pos + 0);
    }

    public final float getY() {
        return this.bb.getFloat(this.bb_pos + 4);
    }
}
