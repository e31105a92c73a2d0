package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

public final class IdTable extends FlatBufferTable2 {
    public final String getName() {
        int o = offset(4);
        return o != 0 ? string(o + this.position) : null;
    }

    public static int createIdTable(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.startTable(1);
        flatBufferBuilder.addOffset(0, i, 0);
        return flatBufferBuilder.endTable();
    }
}
