package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

public final class ShortRecord extends FlatBufferTable2 {
    public final String getName() {
        int o = offset(4);
        return o != 0 ? string(o + this.position) : null;
    }

    public final short getCode() {
        int o = offset(6);
        return o != 0 ? this.buffer.getShort(o + this.position) : 0;
    }

    public static int createShortRecord(FlatBufferBuilder flatBufferBuilder, int i, short s) {
        flatBufferBuilder.startTable(2);
        flatBufferBuilder.addOffset(0, i, 0);
        flatBufferBuilder.addShort(1, s, 0);
        return flatBufferBuilder.endTable();
    }
}
