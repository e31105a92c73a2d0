/*
 * Reads and builds a table with a single long in slot 0; a value of 0 equals the default, so the
 * builder leaves it out and getValue() still returns 0.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LongTable extends Table {
    public final long getValue() {
        int o = __offset(4);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0;
    }

    public static int createLongTable(FlatBufferBuilder flatBufferBuilder, long value) {
        flatBufferBuilder.startTable(1);
        flatBufferBuilder.addLong(0, value, 0L);
        return flatBufferBuilder.endTable();
    }
}
