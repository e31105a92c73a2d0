package com.pspdfkit.framework;

public final class ObjectRef extends FlatBufferTable2 {
    public final int getId() {
        int o = offset(4);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }

    public final NameEntry getTarget() {
        NameEntry nameEntry = new NameEntry();
        int o = offset(6);
        return o != 0 ? nameEntry.init(indirect(o + this.position), this.buffer) : null;
    }

    public final String getDisplayName() {
        int o = offset(8);
        return o != 0 ? string(o + this.position) : null;
    }
}
