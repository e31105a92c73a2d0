package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ContentTable extends FlatBufferTable2 {
    public static ContentTable fromBuffer(ByteBuffer byteBuffer) {
        ContentTable contentTable = new ContentTable();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root table offset is stored relative to the buffer's current position.
        int i = byteBuffer.position();
        contentTable.position = byteBuffer.getInt(i) + i;
        contentTable.buffer = byteBuffer;
        return contentTable;
    }

    public final short getFlags() {
        int o = offset(4);
        return o != 0 ? this.buffer.getShort(o + this.position) : 0;
    }

    public final int getPageIndex() {
        int o = offset(6);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }

    public final int getLength() {
        int o = offset(8);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }

    public final long getTimestamp() {
        int o = offset(10);
        return o != 0 ? this.buffer.getLong(o + this.position) : 0;
    }

    public final String getTitle() {
        int o = offset(12);
        return o != 0 ? string(o + this.position) : null;
    }

    public final Rect2 getBounds(Rect2 rect2) {
        int o = offset(14);
        return o != 0 ? rect2.init(o + this.position, this.buffer) : null;
    }

    public final Rect2 getBoundsAt(Rect2 rect2, int i) {
        int o = offset(16);
        return o != 0 ? rect2.init((i * 16) + vector(o), this.buffer) : null;
    }

    public final int getBoundsLength() {
        int o = offset(16);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final Point2 getPointAt(Point2 point2, int i) {
        int o = offset(18);
        if (o != 0) {
            point2.init((i * 8) + vector(o), this.buffer);
        } else {
            point2 = null;
        }
        return point2;
    }

    public final int getPointsLength() {
        int o = offset(18);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final PolyLine getSegmentAt(PolyLine polyLine, int i) {
        int o = offset(20);
        if (o != 0) {
            polyLine.init(indirect((i * 4) + vector(o)), this.buffer);
        } else {
            polyLine = null;
        }
        return polyLine;
    }

    public final int getSegmentsLength() {
        int o = offset(20);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final FlatBufferTable getMetadata() {
        FlatBufferTable flatBufferTable = new FlatBufferTable();
        int o = offset(22);
        return o != 0 ? flatBufferTable.init(indirect(this.position + o), this.buffer) : null;
    }

    public final String getSubtitle() {
        int o = offset(26);
        return o != 0 ? string(o + this.position) : null;
    }

    public final UInt32Struct getReference(UInt32Struct uInt32Struct) {
        int o = offset(28);
        return o != 0 ? uInt32Struct.init(o + this.position, this.buffer) : null;
    }

    public final UInt32Struct getAltReference(UInt32Struct uInt32Struct) {
        int o = offset(30);
        return o != 0 ? uInt32Struct.init(o + this.position, this.buffer) : null;
    }

    public final UInt32Struct getParent(UInt32Struct uInt32Struct) {
        int o = offset(32);
        return o != 0 ? uInt32Struct.init(o + this.position, this.buffer) : null;
    }

    public final UInt32Struct getDefaultRef() {
        UInt32Struct uInt32Struct = new UInt32Struct();
        int o = offset(36);
        return o != 0 ? uInt32Struct.init(o + this.position, this.buffer) : null;
    }

    public final float getScale() {
        int o = offset(38);
        return o != 0 ? this.buffer.getFloat(o + this.position) : 0.0f;
    }

    public final FloatValue getAnchor(FloatValue floatValue) {
        int o = offset(40);
        if (o != 0) {
            floatValue.init(o + this.position, this.buffer);
        } else {
            floatValue = null;
        }
        return floatValue;
    }

    public final int getFlagAt(int i) {
        int o = offset(42);
        return o != 0 ? this.buffer.getInt(vector(o) + (i * 4)) : 0;
    }

    public final int getFlagsLength() {
        int o = offset(42);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final short getVersion() {
        int o = offset(44);
        return o != 0 ? this.buffer.getShort(o + this.position) : 0;
    }

    public final String getDescription() {
        int o = offset(54);
        return o != 0 ? string(o + this.position) : null;
    }

    public final float getOpacity() {
        int o = offset(56);
        return o != 0 ? this.buffer.getFloat(o + this.position) : 0.0f;
    }

    public final short getCodeAt(int i) {
        int o = offset(68);
        return o != 0 ? this.buffer.getShort(vector(o) + (i * 2)) : 0;
    }

    public final int getCodesLength() {
        int o = offset(68);
        return o != 0 ? vectorLength(o) : 0;
    }

    public final String getAuthor() {
        int o = offset(78);
        return o != 0 ? string(o + this.position) : null;
    }

    public final String getCreator() {
        int o = offset(80);
        return o != 0 ? string(o + this.position) : null;
    }

    public final String getProducer() {
        int o = offset(82);
        return o != 0 ? string(o + this.position) : null;
    }

    public final String getKeywords() {
        int o = offset(84);
        return o != 0 ? string(o + this.position) : null;
    }

    public final String getSubject() {
        int o = offset(86);
        return o != 0 ? string(o + this.position) : null;
    }

    public final String getLanguage() {
        int o = offset(88);
        return o != 0 ? string(o + this.position) : null;
    }

    public final Int64Struct getCheckpoint(Int64Struct int64Struct) {
        int o = offset(90);
        return o != 0 ? int64Struct.init(o + this.position, this.buffer) : null;
    }

    public final Int64Struct getRevision(Int64Struct int64Struct) {
        int o = offset(92);
        return o != 0 ? int64Struct.init(o + this.position, this.buffer) : null;
    }

    public final long getSize() {
        int o = offset(94);
        return o != 0 ? this.buffer.getLong(o + this.position) : 0;
    }

    public final String getPath() {
        int o = offset(96);
        return o != 0 ? string(o + this.position) : null;
    }

    public final boolean isEnabled() {
        int o = offset(100);
        return (o == 0 || this.buffer.get(this.position + o) == 0) ? false : true;
    }

    public final byte getMode() {
        int o = offset(102);
        return o != 0 ? this.buffer.get(o + this.position) : 0;
    }

    public final boolean isLocked() {
        int o = offset(104);
        return (o == 0 || this.buffer.get(this.position + o) == 0) ? false : true;
    }

    public final String getFileName() {
        int o = offset(114);
        return o != 0 ? string(o + this.position) : null;
    }

    public final String getMimeType() {
        int o = offset(116);
        return o != 0 ? string(o + this.position) : null;
    }

    public final int getChecksum() {
        int o = offset(118);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }

    public final int getPageCount() {
        int o = offset(120);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }

    public final String getNote() {
        int o = offset(124);
        return o != 0 ? string(o + this.position) : null;
    }

    public final int getRotation() {
        int o = offset(126);
        return o != 0 ? this.buffer.getInt(this.position + o) : 0;
    }

    public final short getLevel() {
        int o = offset(128);
        return o != 0 ? this.buffer.getShort(o + this.position) : 0;
    }

    public static void startTable(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startTable(64);
    }

    public static void addTitle(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(4, i, 0);
    }

    public static void addBounds(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(5, i, 0);
    }

    public static void addBoundsList(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(6, i, 0);
    }

    public static void alignBounds(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.startVector(16, i, 4);
    }

    public static void addPoints(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(7, i, 0);
    }

    public static void alignSegments(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.startVector(8, i, 4);
    }

    public static void addSegments(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(8, i, 0);
    }

    public static int createFlagsVector(FlatBufferBuilder flatBufferBuilder, int[] data) {
        flatBufferBuilder.startVector(4, data.length, 4);
        // Vectors are built back to front.
        for (int length = data.length - 1; length >= 0; length--) {
            flatBufferBuilder.addInt(data[length]);
        }
        return flatBufferBuilder.endVector();
    }

    public static void addMetadata(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(9, i, 0);
    }

    public static void addSubtitle(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(11, i, 0);
    }

    public static void addReference(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(12, i, 0);
    }

    public static void addAltReference(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(13, i, 0);
    }

    public static void addParent(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(14, i, 0);
    }

    public static void addDefaultRef(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(16, i, 0);
    }

    public static void addScale(FlatBufferBuilder flatBufferBuilder, float f) {
        flatBufferBuilder.addFloat(17, f, 0.0);
    }

    public static void addAnchor(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(18, i, 0);
    }

    public static void addFlagsList(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(19, i, 0);
    }

    public static int createIndexVector(FlatBufferBuilder flatBufferBuilder, int[] data) {
        flatBufferBuilder.startVector(4, data.length, 4);
        for (int length = data.length - 1; length >= 0; length--) {
            flatBufferBuilder.addOffset(data[length]);
        }
        return flatBufferBuilder.endVector();
    }

    public static void addVersion(FlatBufferBuilder flatBufferBuilder, short s) {
        flatBufferBuilder.addShort(20, s, 0);
    }

    public static void addDescription(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(25, i, 0);
    }

    public static void addOpacity(FlatBufferBuilder flatBufferBuilder, float f) {
        flatBufferBuilder.addFloat(26, f, 0.0);
    }

    public static void addCodes(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(32, i, 0);
    }

    public static int createCodesVector(FlatBufferBuilder flatBufferBuilder, short[] data) {
        flatBufferBuilder.startVector(2, data.length, 2);
        for (int length = data.length - 1; length >= 0; length--) {
            flatBufferBuilder.addShort(data[length]);
        }
        return flatBufferBuilder.endVector();
    }

    public static void addAuthor(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(37, i, 0);
    }

    public static void addCreator(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(38, i, 0);
    }

    public static void addProducer(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(39, i, 0);
    }

    public static void addKeywords(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(40, i, 0);
    }

    public static void addSubject(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(41, i, 0);
    }

    public static void addLanguage(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(42, i, 0);
    }

    public static void addCheckpoint(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(43, i, 0);
    }

    public static void addRevision(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(44, i, 0);
    }

    public static void addSize(FlatBufferBuilder flatBufferBuilder, long value) {
        flatBufferBuilder.addLong(45, value, 0L);
    }

    public static void addPath(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(46, i, 0);
    }

    public static void addEnabled(FlatBufferBuilder flatBufferBuilder, boolean value) {
        flatBufferBuilder.addBoolean(48, value, false);
    }

    public static void addMode(FlatBufferBuilder flatBufferBuilder, byte b) {
        flatBufferBuilder.addByte(49, b, 0);
    }

    public static void addLocked(FlatBufferBuilder flatBufferBuilder, boolean value) {
        flatBufferBuilder.addBoolean(50, value, false);
    }

    public static void addFileName(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(55, i, 0);
    }

    public static void addMimeType(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(56, i, 0);
    }

    public static void addLevel(FlatBufferBuilder flatBufferBuilder, short s) {
        flatBufferBuilder.addShort(62, s, 0);
    }

    public static int endTable(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endTable();
    }
}
