package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

public final class PolyLine extends FlatBufferTable2 {
    public final void init(int i, ByteBuffer byteBuffer) {
        this.position = i;
        this.buffer = byteBuffer;
    }

    public final FloatPair getPointAt(FloatPair floatPair, int i) {
        int o = offset(4);
        return o != 0 ? floatPair.init((i * 12) + vector(o), this.buffer) : null;
    }

    public final int getPointsLength() {
        int o = offset(4);
        return o != 0 ? vectorLength(o) : 0;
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
