package com.pspdfkit.framework;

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
        flatBufferBuilder.d(2);
        flatBufferBuilder.b(0, i);
        flatBufferBuilder.a(1, s);
        return flatBufferBuilder.c();
    }
}
