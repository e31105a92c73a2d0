package com.pspdfkit.framework;

public final class GroupRecord extends FlatBufferTable2 {
    public final String getName() {
        int o = offset(4);
        return o != 0 ? string(o + this.position) : null;
    }

    public final NameEntry getChildAt(int i) {
        NameEntry nameEntry = new NameEntry();
        int o = offset(6);
        return o != 0 ? nameEntry.init(indirect((i * 4) + vector(o)), this.buffer) : null;
    }

    public final int getChildrenLength() {
        int o = offset(6);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final long getId() {
        int o = offset(8);
        return o != 0 ? this.buffer.getLong(o + this.position) : 0;
    }
}
