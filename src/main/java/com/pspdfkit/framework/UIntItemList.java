/*
 * Reads a table with a vector of NameEntry tables and an unsigned 32-bit count that is returned as
 * a long.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Table;

public final class UIntItemList extends Table {
    public final NameEntry getItemAt(int i) {
        NameEntry nameEntry = new NameEntry();
        int o = __offset(4);
        return o != 0 ? nameEntry.init(__indirect((i * 4) + __vector(o)), this.bb) : null;
    }

    public final int getItemsLength() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * An absent count yields 0, and a stored -1 becomes 4294967295 through the mask.
     */
    public final long getCount() {
        int o = __offset(6);
        if (o != 0) {
            // Read as unsigned 32-bit value.
            return ((long) this.bb.getInt(o + this.bb_pos)) & 0xffffffffL;
        }
        return 0;
    }
}
