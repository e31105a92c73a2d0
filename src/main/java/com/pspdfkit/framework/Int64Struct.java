package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

public final class Int64Struct extends FlatBufferStruct {
    public final Int64Struct init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }

    public final long getValue() {
        return this.buffer.getLong(this.position + 0);
    }

    public static int createInt64(FlatBufferBuilder flatBufferBuilder, long value) {
        flatBufferBuilder.prep(8, 8);
        flatBufferBuilder.putLong(value);
        return flatBufferBuilder.offset();
    }
}
