/*
 * Reads a table with a vector of NameEntry tables and a completion flag.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Table;

public final class ItemList extends Table {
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
     * Only an explicit zero byte yields false, unlike FlagRecord.isActive(), which reads an absent
     * field as false.
     */
    public final boolean isComplete() {
        int o = __offset(6);
        // Defaults to true when the field is absent.
        return o == 0 || this.bb.get(this.bb_pos + o) != 0;
    }
}
