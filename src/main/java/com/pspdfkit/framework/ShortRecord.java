/*
 * Reads and builds a table with a name string in slot 0 and a short code in slot 1.
 * createShortRecord takes an already finished string offset, and a code of 0 matches the default,
 * so it is not written and reads back as 0.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ShortRecord extends Table {
    public final String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final short getCode() {
        int o = __offset(6);
        return o != 0 ? this.bb.getShort(o + this.bb_pos) : 0;
    }

    public static int createShortRecord(FlatBufferBuilder flatBufferBuilder, int i, short s) {
        flatBufferBuilder.startTable(2);
        flatBufferBuilder.addOffset(0, i, 0);
        flatBufferBuilder.addShort(1, s, 0);
        return flatBufferBuilder.endTable();
    }
}
