package com.pspdfkit.framework;

import java.nio.ByteBuffer;

public final class NameEntry extends FlatBufferTable2 {
    public final NameEntry init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }

    public final String getName() {
        int o = offset(4);
        return o != 0 ? string(o + this.position) : null;
    }

    public final int getIndex() {
        int o = offset(6);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }

    public final int getSize() {
        int o = offset(8);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }
}
