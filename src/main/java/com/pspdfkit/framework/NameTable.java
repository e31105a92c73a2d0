/*
 * Reads a table whose only field is a name string, or null when that field is absent.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Table;

public final class NameTable extends Table {
    public final String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }
}
