/*
 * Reads and writes an inline 8-byte long struct. createInt64 aligns the builder to 8 bytes, writes
 * the value and returns its offset, which must go straight to an addStruct call on the open table.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

public final class Int64Struct extends Struct {
    public final Int64Struct init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final long getValue() {
        return this.bb.getLong(this.bb_pos + 0);
    }

    public static int createInt64(FlatBufferBuilder flatBufferBuilder, long value) {
        flatBufferBuilder.prep(8, 8);
        flatBufferBuilder.putLong(value);
        return flatBufferBuilder.offset();
    }
}
