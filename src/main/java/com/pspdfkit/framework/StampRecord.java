package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

public final class StampRecord extends FlatBufferTable2 {
    public final String getLabel() {
        int o = offset(4);
        return o != 0 ? string(o + this.position) : null;
    }

    public final long getTimestamp() {
        int o = offset(6);
        return o != 0 ? this.buffer.getLong(o + this.position) : 0;
    }

    public static int createStampRecord(FlatBufferBuilder flatBufferBuilder, int labelOffset, long timestamp) {
        flatBufferBuilder.startTable(2);
        flatBufferBuilder.addLong(1, timestamp, 0L);
        flatBufferBuilder.addOffset(0, labelOffset, 0);
        return flatBufferBuilder.endTable();
    }
}
