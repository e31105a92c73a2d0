/*
 * Reads a table with an int id, a NameEntry sub-table and a display-name string.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Table;

public final class ObjectRef extends Table {
    public final int getId() {
        int o = __offset(4);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    /**
     * The field holds an offset to a separate table, so it is followed through __indirect; a new
     * NameEntry is made on each call.
     */
    public final NameEntry getTarget() {
        NameEntry nameEntry = new NameEntry();
        int o = __offset(6);
        return o != 0 ? nameEntry.init(__indirect(o + this.bb_pos), this.bb) : null;
    }

    public final String getDisplayName() {
        int o = __offset(8);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }
}
