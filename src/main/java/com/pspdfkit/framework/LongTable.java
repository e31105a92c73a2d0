package com.pspdfkit.framework;

public final class LongTable extends FlatBufferTable2 {
    public final long getValue() {
        int o = offset(4);
        return o != 0 ? this.buffer.getLong(o + this.position) : 0;
    }

    public static int createLongTable(FlatBufferBuilder flatBufferBuilder, long value) {
        flatBufferBuilder.d(1);
        flatBufferBuilder.a(0, value);
        return flatBufferBuilder.c();
    }
}
