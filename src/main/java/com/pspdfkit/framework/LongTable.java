package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

public final class LongTable extends FlatBufferTable2 {
    public final long getValue() {
        int o = offset(4);
        return o != 0 ? this.buffer.getLong(o + this.position) : 0;
    }

    public static int createLongTable(FlatBufferBuilder flatBufferBuilder, long value) {
        flatBufferBuilder.startTable(1);
        flatBufferBuilder.addLong(0, value, 0L);
        return flatBufferBuilder.endTable();
    }
}
