/*
 * Reads a FlatBuffers table either from a little-endian root buffer or as an element of its own
 * pages vector. Each getter finds its field through the vtable and returns null or false when the
 * field is absent. Pages are read as further Document tables in the same buffer, and the version
 * and info getters create new reader objects on every call.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Document extends Table {
    public static Document fromBuffer(ByteBuffer byteBuffer) {
        Document document = new Document();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset at the buffer's position is relative to that position, so the two are
        // added; the little-endian setting stays on the caller's buffer.
        return document.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    private Document init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final String getTitle() {
        int o = __offset(8);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    /**
     * Each vector slot is a 4-byte offset to another table; it is followed through __indirect and
     * read with the same Document getters, with a new Document made on each call.
     */
    public final Document getPageAt(int i) {
        Document document = new Document();
        int o = __offset(10);
        return o != 0 ? document.init(__indirect((i * 4) + __vector(o)), this.bb) : null;
    }

    public final int getPagesLength() {
        int o = __offset(10);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final UInt32Struct getVersion() {
        UInt32Struct uInt32Struct = new UInt32Struct();
        int o = __offset(12);
        return o != 0 ? uInt32Struct.init(o + this.bb_pos, this.bb) : null;
    }

    public final boolean isEncrypted() {
        int o = __offset(14);
        return (o == 0 || this.bb.get(this.bb_pos + o) == 0) ? false : true;
    }

    public final boolean isLinearized() {
        int o = __offset(16);
        return (o == 0 || this.bb.get(this.bb_pos + o) == 0) ? false : true;
    }

    public final FlatBufferTable getInfo() {
        FlatBufferTable flatBufferTable = new FlatBufferTable();
        int o = __offset(18);
        return o != 0 ? flatBufferTable.init(__indirect(this.bb_pos + o), this.bb) : null;
    }

    public final boolean isReadOnly() {
        int o = __offset(20);
        return (o == 0 || this.bb.get(this.bb_pos + o) == 0) ? false : true;
    }
}
