package com.pspdfkit.framework;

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
        flatBufferBuilder.d(2);
        flatBufferBuilder.a(1, timestamp);
        flatBufferBuilder.b(0, labelOffset);
        return flatBufferBuilder.c();
    }
}
