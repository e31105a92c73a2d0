/*
 * Reads an inline 4-byte unsigned integer struct and returns it widened to a long.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

public final class UInt32Struct extends Struct {
    public final UInt32Struct init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    /**
     * Masking keeps only the low 32 bits, so a stored int of -1 reads as 4294967295.
     */
    public final long getValue() {
        // Read as unsigned 32-bit value.
        return ((long) this.bb.getInt(this.bb_pos + 0)) & 0xffffffffL;
    }
}
