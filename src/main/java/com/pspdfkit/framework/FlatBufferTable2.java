package com.pspdfkit.framework;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Base of the FlatBuffers tables the engine hands over: reads fields of the table at {@code position} in {@code buffer}.
 */
public class FlatBufferTable2 {

    protected int position;
    protected ByteBuffer buffer;

    /** Offset of the field at the given vtable slot from the table start, or 0 when the field is absent. */
    protected int offset(int vtableOffset) {
        final int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** Follows the offset stored at the given buffer position. */
    protected int indirect(int offset) {
        return offset + buffer.getInt(offset);
    }

    /** The string referenced from the given buffer position. */
    protected String string(int offset) {
        offset += buffer.getInt(offset);
        final int length = buffer.getInt(offset);
        final byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = buffer.get(offset + 4 + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Length of the vector in the field at the given vtable slot offset. */
    protected int vectorLength(int offset) {
        offset += position;
        offset += buffer.getInt(offset);
        return buffer.getInt(offset);
    }

    /** Buffer position of the first element of the vector in the field at the given vtable slot offset. */
    protected int vector(int offset) {
        offset += position;
        return offset + buffer.getInt(offset) + 4;
    }

    /** Points the given table at the union value in the field at the given vtable slot offset. */
    protected FlatBufferTable2 union(FlatBufferTable2 table, int offset) {
        offset += position;
        table.position = offset + buffer.getInt(offset);
        table.buffer = buffer;
        return table;
    }
}
