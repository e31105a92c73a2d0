package com.pspdfkit.framework;

public final class NameTable extends FlatBufferTable2 {
    public final String getName() {
        int o = offset(4);
        return o != 0 ? string(o + this.position) : null;
    }
}
