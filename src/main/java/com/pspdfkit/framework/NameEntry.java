/*
 * Reads a table with a name string and two ints at vtable offsets 4, 6 and 8, returning null or 0
 * for an absent field. init returns this, which lets the vector getters in other tables point an
 * entry at an offset and return it in one step.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class NameEntry extends Table {
    public final NameEntry init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final int getIndex() {
        int o = __offset(6);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final int getSize() {
        int o = __offset(8);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }
}
