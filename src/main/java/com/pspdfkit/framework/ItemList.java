package com.pspdfkit.framework;

public final class ItemList extends FlatBufferTable2 {
    public final NameEntry getItemAt(int i) {
        NameEntry nameEntry = new NameEntry();
        int o = offset(4);
        return o != 0 ? nameEntry.init(indirect((i * 4) + vector(o)), this.buffer) : null;
    }

    public final int getItemsLength() {
        int o = offset(4);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final boolean isComplete() {
        int o = offset(6);
        // Defaults to true when the field is absent.
        return o == 0 || this.buffer.get(this.position + o) != 0;
    }
}
