package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

public final class TitleTable extends FlatBufferTable2 {
    public final String getTitle() {
        int o = offset(4);
        return o != 0 ? string(o + this.position) : null;
    }

    public static int createTitleTable(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.startTable(1);
        flatBufferBuilder.addOffset(0, i, 0);
        return flatBufferBuilder.endTable();
    }
}
