/*
 * Reads and builds a small table that holds a boolean, a string label and a long timestamp; absent
 * fields read as false, null and 0.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FlagRecord extends Table {
    public final boolean isActive() {
        int o = __offset(4);
        return (o == 0 || this.bb.get(this.bb_pos + o) == 0) ? false : true;
    }

    public final String getLabel() {
        int o = __offset(6);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final long getTimestamp() {
        int o = __offset(8);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0;
    }

    /**
     * Fields are added from the 8-byte long down to the 1-byte values to reduce padding.
     * labelOffset must be a string already finished in this builder, because the table is opened
     * here.
     */
    public static int createFlagRecord(FlatBufferBuilder flatBufferBuilder, boolean active, int labelOffset, long timestamp) {
        flatBufferBuilder.startTable(4);
        flatBufferBuilder.addLong(2, timestamp, 0L);
        flatBufferBuilder.addOffset(1, labelOffset, 0);
        flatBufferBuilder.addByte(3, (byte) 0, 0);
        flatBufferBuilder.addBoolean(0, active, false);
        return flatBufferBuilder.endTable();
    }
}
