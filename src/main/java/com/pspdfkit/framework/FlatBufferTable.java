/*
 * Reads and builds one FlatBuffers table with five field slots: readers call init with a position
 * and buffer before any getter, and writers call startObject, the add methods, then endObject. A
 * getter's vtable offset is 4 plus twice its slot, so offset 4 reads slot 0, offset 10 slot 3 and
 * offset 12 slot 4.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class FlatBufferTable extends Table
{

    public FlatBufferTable() {
    }

    public FlatBufferTable init(int i, ByteBuffer bytebuffer) {
        __reset(i, bytebuffer);
        return this;
    }

    public short getShortValue() {
        int i = __offset(4);
        return i == 0 ? 0 : bb.getShort(i + bb_pos);
    }

    public Table getTable(Table table) {
        int i = __offset(10);
        return i == 0 ? null : __union(table, i + bb_pos);
    }

    public FlatBufferTable getVectorItem(int i) {
        int j;
        FlatBufferTable fbt = new FlatBufferTable();
        j = __offset(12);
        if(j != 0) {
            j = __vector(j);
            // Elements are 4-byte offsets, so item 2 sits 8 bytes past the vector start, and
            // __indirect follows that offset to the child table; an absent vector gives null.
            j = __indirect(i * 4 + j);
            return fbt.init(j, bb);
        }
        return null;
    }

    public int getVectorLength() {
        int i = __offset(12);
        return i == 0 ? 0 : __vector_len(i);
    }

    public static void startObject(FlatBufferBuilder fbb) {
        fbb.startTable(5);
    }

    public static void addShort(FlatBufferBuilder fbb, short word0) {
        fbb.addShort(0, word0, 0);
    }

    public static void addByte(FlatBufferBuilder fbb, byte byte0) {
        fbb.addByte(2, byte0, 0);
    }

    public static void addInt(FlatBufferBuilder fbb, int i) {
        fbb.addOffset(3, i, 0);
    }

    public static void addOffset(FlatBufferBuilder fbb, int i) {
        fbb.addOffset(4, i, 0);
    }

    public static int createIntVector(FlatBufferBuilder fbb, int ai[]) {
        fbb.startVector(4, ai.length, 4);
        // The builder fills its buffer back to front, so writing from the last element keeps ai[0]
        // first when the vector is read.
        for(int i = ai.length - 1; i >= 0; i--)
            fbb.addInt(ai[i]);

        return fbb.endVector();
    }

    public static int endObject(FlatBufferBuilder fbb) {
        return fbb.endTable();
    }
}
