/*
 * Reads a table whose one field refers to a separate NameEntry table; the offset is followed and a
 * new NameEntry is made on each call.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Table;

public final class RootRef extends Table {
    public final NameEntry getRoot() {
        NameEntry nameEntry = new NameEntry();
        int o = __offset(4);
        return o != 0 ? nameEntry.init(__indirect(o + this.bb_pos), this.bb) : null;
    }
}
