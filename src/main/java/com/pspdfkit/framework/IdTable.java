package com.pspdfkit.framework;

public final class IdTable extends FlatBufferTable2 {
    public final String getName() {
        int o = offset(4);
        return o != 0 ? string(o + this.position) : null;
    }

    public static int createIdTable(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.d(1);
        flatBufferBuilder.b(0, i);
        return flatBufferBuilder.c();
    }
}
