/*
 * Reads and builds a table with one string in slot 0 (offset 4); createIdTable takes an already
 * finished string offset, and passing 0 leaves the field out so getName returns null.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IdTable extends Table {
    public final String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public static int createIdTable(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.startTable(1);
        flatBufferBuilder.addOffset(0, i, 0);
        return flatBufferBuilder.endTable();
    }
}
