package com.pspdfkit.framework;

import java.nio.ByteBuffer;

public final class FlatBufferTable extends FlatBufferTable2
{

    public FlatBufferTable() {
    }

    public FlatBufferTable init(int i, ByteBuffer bytebuffer) {
        bbPos = i;
        bb = bytebuffer;
        return this;
    }

    public short getShortValue() {
        int i = offset(4);
        return i == 0 ? 0 : bb.getShort(i + bbPos);
    }

    public FlatBufferTable2 getTable(FlatBufferTable2 fbt2) {
        int i = offset(10);
        return i == 0 ? null : union(fbt2, i);
    }

    public FlatBufferTable getVectorItem(int i) {
        int j;
        FlatBufferTable fbt = new FlatBufferTable();
        j = offset(12);
        if(j != 0) {
            j = vector(j);
            j = indirect(i * 4 + j);
            return fbt.init(j, bb);
        }
        return null;
    }

    public int getVectorLength() {
        int i = offset(12);
        return i == 0 ? 0 : vectorLength(i);
    }

    public static void startObject(FlatBufferBuilder fbb) {
        fbb.d(5);
    }

    public static void addShort(FlatBufferBuilder fbb, short word0) {
        fbb.a(0, word0);
    }

    public static void addByte(FlatBufferBuilder fbb, byte byte0) {
        fbb.a(2, byte0);
    }

    public static void addInt(FlatBufferBuilder fbb, int i) {
        fbb.b(3, i);
    }

    public static void addOffset(FlatBufferBuilder fbb, int i) {
        fbb.b(4, i);
    }

    public static int createIntVector(FlatBufferBuilder fbb, int ai[]) {
        fbb.a(4, ai.length, 4);
        for(int i = ai.length - 1; i >= 0; i--)
            fbb.c(ai[i]);

        return fbb.b();
    }

    public static int endObject(FlatBufferBuilder fbb) {
        return fbb.c();
    }
}
