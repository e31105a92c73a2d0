package com.pspdfkit.framework;

public final class RootRef extends FlatBufferTable2 {
    public final NameEntry getRoot() {
        NameEntry nameEntry = new NameEntry();
        int o = offset(4);
        return o != 0 ? nameEntry.init(indirect(o + this.position), this.buffer) : null;
    }
}
