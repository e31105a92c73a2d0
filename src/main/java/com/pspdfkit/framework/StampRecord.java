/*
 * Reads and builds a table with a label string in slot 0 and a long timestamp in slot 1.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class StampRecord extends Table {
    public final String getLabel() {
        int o = __offset(4);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final long getTimestamp() {
        int o = __offset(6);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0;
    }

    /**
     * The 8-byte timestamp is added before the 4-byte label offset, largest first, to reduce
     * padding; labelOffset must be a string already finished in this builder.
     */
    public static int createStampRecord(FlatBufferBuilder flatBufferBuilder, int labelOffset, long timestamp) {
        flatBufferBuilder.startTable(2);
        flatBufferBuilder.addLong(1, timestamp, 0L);
        flatBufferBuilder.addOffset(0, labelOffset, 0);
        return flatBufferBuilder.endTable();
    }
}
