package com.pspdfkit.framework;

public final class UIntItemList extends FlatBufferTable2 {
    public final NameEntry getItemAt(int i) {
        NameEntry nameEntry = new NameEntry();
        int o = offset(4);
        return o != 0 ? nameEntry.init(indirect((i * 4) + vector(o)), this.buffer) : null;
    }

    public final int getItemsLength() {
        int o = offset(4);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final long getCount() {
        int o = offset(6);
        if (o != 0) {
            // Read as unsigned 32-bit value.
            return ((long) this.buffer.getInt(o + this.position)) & 0xffffffffL;
        }
        return 0;
    }
}
