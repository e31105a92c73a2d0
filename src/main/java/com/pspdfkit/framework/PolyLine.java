/*
 * Reads and builds a table that holds one vector of point elements. To build one, call
 * alignPoints, write the elements last to first and end the vector; then call startPolyLine,
 * addPoints with that vector's offset, and endPolyLine. The vector must be finished before the
 * table is opened. ContentTable reaches these tables through its segments vector.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class PolyLine extends Table {
    public final void init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    /**
     * Elements are 12 bytes apart, so index 2 starts 24 bytes into the vector; FloatPair reads
     * only the first 8 bytes of each element.
     */
    public final FloatPair getPointAt(FloatPair floatPair, int i) {
        int o = __offset(4);
        return o != 0 ? floatPair.init((i * 12) + __vector(o), this.bb) : null;
    }

    public final int getPointsLength() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public static void startPolyLine(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startTable(1);
    }

    public static void addPoints(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(0, i, 0);
    }

    public static void alignPoints(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.startVector(12, i, 4);
    }

    public static int endPolyLine(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endTable();
    }
}
