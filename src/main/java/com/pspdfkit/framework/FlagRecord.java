package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

public final class FlagRecord extends FlatBufferTable2 {
    public final boolean isActive() {
        int o = offset(4);
        return (o == 0 || this.buffer.get(this.position + o) == 0) ? false : true;
    }

    public final String getLabel() {
        int o = offset(6);
        return o != 0 ? string(o + this.position) : null;
    }

    public final long getTimestamp() {
        int o = offset(8);
        return o != 0 ? this.buffer.getLong(o + this.position) : 0;
    }

    public static int createFlagRecord(FlatBufferBuilder flatBufferBuilder, boolean active, int labelOffset, long timestamp) {
        flatBufferBuilder.startTable(4);
        flatBufferBuilder.addLong(2, timestamp, 0L);
        flatBufferBuilder.addOffset(1, labelOffset, 0);
        flatBufferBuilder.addByte(3, (byte) 0, 0);
        flatBufferBuilder.addBoolean(0, active, false);
        return flatBufferBuilder.endTable();
    }
}
