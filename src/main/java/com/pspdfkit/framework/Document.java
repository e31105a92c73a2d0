package com.pspdfkit.framework;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Document extends FlatBufferTable2 {
    public static Document fromBuffer(ByteBuffer byteBuffer) {
        Document document = new Document();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return document.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    private Document init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
        return this;
    }

    public final String getTitle() {
        int o = offset(8);
        return o != 0 ? string(o + this.position) : null;
    }

    public final Document getPageAt(int i) {
        Document document = new Document();
        int o = offset(10);
        return o != 0 ? document.init(indirect((i * 4) + vector(o)), this.buffer) : null;
    }

    public final int getPagesLength() {
        int o = offset(10);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final UInt32Struct getVersion() {
        UInt32Struct uInt32Struct = new UInt32Struct();
        int o = offset(12);
        return o != 0 ? uInt32Struct.init(o + this.position, this.buffer) : null;
    }

    public final boolean isEncrypted() {
        int o = offset(14);
        return (o == 0 || this.buffer.get(this.position + o) == 0) ? false : true;
    }

    public final boolean isLinearized() {
        int o = offset(16);
        return (o == 0 || this.buffer.get(this.position + o) == 0) ? false : true;
    }

    public final FlatBufferTable getInfo() {
        FlatBufferTable flatBufferTable = new FlatBufferTable();
        int o = offset(18);
        return o != 0 ? flatBufferTable.init(indirect(this.position + o), this.buffer) : null;
    }

    public final boolean isReadOnly() {
        int o = offset(20);
        return (o == 0 || this.buffer.get(this.position + o) == 0) ? false : true;
    }
}
