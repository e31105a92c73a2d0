/*
 * Reads a table with a name string, a vector of NameEntry tables and a long id; absent fields give
 * null, a length of 0 and 0.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Table;

public final class GroupRecord extends Table {
    public final String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    /**
     * Vector slots hold 4-byte offsets that are followed to each entry. A new NameEntry is made on
     * each call, and i is not checked against getChildrenLength().
     */
    public final NameEntry getChildAt(int i) {
        NameEntry nameEntry = new NameEntry();
        int o = __offset(6);
        return o != 0 ? nameEntry.init(__indirect((i * 4) + __vector(o)), this.bb) : null;
    }

    public final int getChildrenLength() {
        int o = __offset(6);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final long getId() {
        int o = __offset(8);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0;
    }
}
