package com.pspdfkit.framework;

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
        flatBufferBuilder.d(4);
        flatBufferBuilder.a(2, timestamp);
        flatBufferBuilder.b(1, labelOffset);
        flatBufferBuilder.a(3, (byte) 0);
        flatBufferBuilder.a(0, active);
        return flatBufferBuilder.c();
    }
}
