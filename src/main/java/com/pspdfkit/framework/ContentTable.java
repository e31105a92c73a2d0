/*
 * Reads and builds one large FlatBuffers table whose fields are scalars, strings, inline structs
 * and vectors. Reading starts at fromBuffer, which locates the table in a little-endian buffer.
 * Each getter then finds its field through the vtable and returns 0, false or null when the field
 * is absent. Building has a fixed order: finish strings, vectors and nested tables first, then
 * call startTable, the add methods and endTable, whose result is the table's offset. Most struct
 * and vector-element getters reset a caller-supplied object onto the buffer and return it, so one
 * object can be reused across calls.
 */
package com.pspdfkit.framework;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ContentTable extends Table {
    /**
     * Sets the passed buffer itself to little-endian, the byte order FlatBuffers data uses; the
     * setting stays on the buffer after this call returns.
     */
    public static ContentTable fromBuffer(ByteBuffer byteBuffer) {
        ContentTable contentTable = new ContentTable();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root table offset is stored relative to the buffer's current position.
        int i = byteBuffer.position();
        // Example: with position 8 and a stored root offset of 12, the table starts at byte 20.
        contentTable.__reset(byteBuffer.getInt(i) + i, byteBuffer);
        return contentTable;
    }

    /**
     * Vtable offsets map to builder slots as offset = 4 + 2 × slot, so offset 4 is slot 0 and each
     * later field is 2 bytes further on.
     */
    public final short getFlags() {
        int o = __offset(4);
        return o != 0 ? this.bb.getShort(o + this.bb_pos) : 0;
    }

    public final int getPageIndex() {
        int o = __offset(6);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final int getLength() {
        int o = __offset(8);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final long getTimestamp() {
        int o = __offset(10);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0;
    }

    public final String getTitle() {
        int o = __offset(12);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    /**
     * The rect is stored inline in the table, so it is pointed at the field itself without
     * following an offset; the result is null when the field is absent.
     */
    public final Rect2 getBounds(Rect2 rect2) {
        int o = __offset(14);
        return o != 0 ? rect2.init(o + this.bb_pos, this.bb) : null;
    }

    /**
     * Rects sit back to back 16 bytes apart, so index 3 starts 48 bytes after the vector data
     * begins; callers keep i below getBoundsLength(), since the index is not checked.
     */
    public final Rect2 getBoundsAt(Rect2 rect2, int i) {
        int o = __offset(16);
        return o != 0 ? rect2.init((i * 16) + __vector(o), this.bb) : null;
    }

    public final int getBoundsLength() {
        int o = __offset(16);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * Points are 8 bytes apart (two floats). Point2.init returns nothing, so the passed object is
     * returned after it is reset, or null is returned when the vector is absent.
     */
    public final Point2 getPointAt(Point2 point2, int i) {
        int o = __offset(18);
        if (o != 0) {
            point2.init((i * 8) + __vector(o), this.bb);
        } else {
            point2 = null;
        }
        return point2;
    }

    public final int getPointsLength() {
        int o = __offset(18);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * The segments vector holds 4-byte offsets to separate PolyLine tables, so the slot at i × 4
     * is followed through __indirect before the PolyLine is pointed there.
     */
    public final PolyLine getSegmentAt(PolyLine polyLine, int i) {
        int o = __offset(20);
        if (o != 0) {
            polyLine.init(__indirect((i * 4) + __vector(o)), this.bb);
        } else {
            polyLine = null;
        }
        return polyLine;
    }

    public final int getSegmentsLength() {
        int o = __offset(20);
        return o != 0 ? __vector_len(o) : 0;
    }

    /**
     * A new FlatBufferTable is made on every call, and the stored offset is followed because the
     * field refers to a separate table rather than inline data.
     */
    public final FlatBufferTable getMetadata() {
        FlatBufferTable flatBufferTable = new FlatBufferTable();
        int o = __offset(22);
        return o != 0 ? flatBufferTable.init(__indirect(this.bb_pos + o), this.bb) : null;
    }

    public final String getSubtitle() {
        int o = __offset(26);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    /**
     * Reference, alt reference and parent (offsets 28, 30 and 32) are inline 4-byte structs read
     * through the supplied UInt32Struct.
     */
    public final UInt32Struct getReference(UInt32Struct uInt32Struct) {
        int o = __offset(28);
        return o != 0 ? uInt32Struct.init(o + this.bb_pos, this.bb) : null;
    }

    public final UInt32Struct getAltReference(UInt32Struct uInt32Struct) {
        int o = __offset(30);
        return o != 0 ? uInt32Struct.init(o + this.bb_pos, this.bb) : null;
    }

    public final UInt32Struct getParent(UInt32Struct uInt32Struct) {
        int o = __offset(32);
        return o != 0 ? uInt32Struct.init(o + this.bb_pos, this.bb) : null;
    }

    /**
     * Unlike the other struct getters, this one creates its own UInt32Struct on every call.
     */
    public final UInt32Struct getDefaultRef() {
        UInt32Struct uInt32Struct = new UInt32Struct();
        int o = __offset(36);
        return o != 0 ? uInt32Struct.init(o + this.bb_pos, this.bb) : null;
    }

    public final float getScale() {
        int o = __offset(38);
        return o != 0 ? this.bb.getFloat(o + this.bb_pos) : 0.0f;
    }

    /**
     * The anchor is an inline float struct; FloatValue.init returns nothing, so the passed object
     * is returned after it is reset.
     */
    public final FloatValue getAnchor(FloatValue floatValue) {
        int o = __offset(40);
        if (o != 0) {
            floatValue.init(o + this.bb_pos, this.bb);
        } else {
            floatValue = null;
        }
        return floatValue;
    }

    /**
     * Ints are 4 bytes apart from the start of the vector data; i is not checked against
     * getFlagsLength().
     */
    public final int getFlagAt(int i) {
        int o = __offset(42);
        return o != 0 ? this.bb.getInt(__vector(o) + (i * 4)) : 0;
    }

    public final int getFlagsLength() {
        int o = __offset(42);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final short getVersion() {
        int o = __offset(44);
        return o != 0 ? this.bb.getShort(o + this.bb_pos) : 0;
    }

    public final String getDescription() {
        int o = __offset(54);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final float getOpacity() {
        int o = __offset(56);
        return o != 0 ? this.bb.getFloat(o + this.bb_pos) : 0.0f;
    }

    /**
     * Shorts are 2 bytes apart, so index 5 is read 10 bytes after the start of the vector data.
     */
    public final short getCodeAt(int i) {
        int o = __offset(68);
        return o != 0 ? this.bb.getShort(__vector(o) + (i * 2)) : 0;
    }

    public final int getCodesLength() {
        int o = __offset(68);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final String getAuthor() {
        int o = __offset(78);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final String getCreator() {
        int o = __offset(80);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final String getProducer() {
        int o = __offset(82);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final String getKeywords() {
        int o = __offset(84);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final String getSubject() {
        int o = __offset(86);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final String getLanguage() {
        int o = __offset(88);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    /**
     * Checkpoint and revision are inline 8-byte structs at offsets 90 and 92, read through the
     * supplied Int64Struct.
     */
    public final Int64Struct getCheckpoint(Int64Struct int64Struct) {
        int o = __offset(90);
        return o != 0 ? int64Struct.init(o + this.bb_pos, this.bb) : null;
    }

    public final Int64Struct getRevision(Int64Struct int64Struct) {
        int o = __offset(92);
        return o != 0 ? int64Struct.init(o + this.bb_pos, this.bb) : null;
    }

    public final long getSize() {
        int o = __offset(94);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0;
    }

    public final String getPath() {
        int o = __offset(96);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    /**
     * A boolean is stored as one byte: any nonzero byte reads as true, and an absent field reads
     * as false.
     */
    public final boolean isEnabled() {
        int o = __offset(100);
        return (o == 0 || this.bb.get(this.bb_pos + o) == 0) ? false : true;
    }

    public final byte getMode() {
        int o = __offset(102);
        return o != 0 ? this.bb.get(o + this.bb_pos) : 0;
    }

    public final boolean isLocked() {
        int o = __offset(104);
        return (o == 0 || this.bb.get(this.bb_pos + o) == 0) ? false : true;
    }

    public final String getFileName() {
        int o = __offset(114);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final String getMimeType() {
        int o = __offset(116);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final int getChecksum() {
        int o = __offset(118);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final int getPageCount() {
        int o = __offset(120);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final String getNote() {
        int o = __offset(124);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public final int getRotation() {
        int o = __offset(126);
        return o != 0 ? this.bb.getInt(this.bb_pos + o) : 0;
    }

    public final short getLevel() {
        int o = __offset(128);
        return o != 0 ? this.bb.getShort(o + this.bb_pos) : 0;
    }

    /**
     * Opens a table with room for 64 field slots, so the highest usable slot is 63 (vtable offset
     * 130). Any vector, string or nested table the fields refer to must be finished before this
     * call, because the builder rejects nested object building.
     */
    public static void startTable(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startTable(64);
    }

    /**
     * Slot 4 is read back by getTitle at offset 12 (4 + 2 × 4). An offset equal to the default 0
     * is not written, so the getter returns null.
     */
    public static void addTitle(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(4, i, 0);
    }

    /**
     * The offset must come from a Rect2.createRect call made just before this one, because the
     * builder requires structs to be written inline in the table that is open.
     */
    public static void addBounds(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(5, i, 0);
    }

    public static void addBoundsList(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(6, i, 0);
    }

    /**
     * Starts a vector of i 16-byte rects aligned to 4 bytes. The caller writes the rects with
     * Rect2.createRect from last to first, ends the vector, and passes its offset to
     * addBoundsList.
     */
    public static void alignBounds(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.startVector(16, i, 4);
    }

    public static void addPoints(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(7, i, 0);
    }

    /**
     * Starts a vector of i 8-byte elements aligned to 4 bytes; the caller writes the elements last
     * to first and then ends the vector.
     */
    public static void alignSegments(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.startVector(8, i, 4);
    }

    public static void addSegments(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(8, i, 0);
    }

    /**
     * Returns the finished vector's offset for addFlagsList; an empty array gives an empty vector,
     * which getFlagsLength() reads as 0.
     */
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

    /**
     * A scale of 0.0 equals the default and is left out; getScale then returns 0.0 through its
     * absent-field path.
     */
    public static void addScale(FlatBufferBuilder flatBufferBuilder, float f) {
        flatBufferBuilder.addFloat(17, f, 0.0);
    }

    public static void addAnchor(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addStruct(18, i, 0);
    }

    public static void addFlagsList(FlatBufferBuilder flatBufferBuilder, int i) {
        flatBufferBuilder.addOffset(19, i, 0);
    }

    /**
     * Each entry is written as an offset relative to its own position, so every value must name an
     * object already finished in this builder. Entries go in back to front so that data[0] ends up
     * first.
     */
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

    /**
     * Shorts use 2-byte elements with 2-byte alignment; the returned offset goes to addCodes and
     * is read back by getCodeAt at offset 68 (slot 32).
     */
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

    /**
     * As with addBounds, the offset must come from an Int64Struct.createInt64 call made just
     * before, since structs go inline into the open table.
     */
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

    /**
     * false equals the default and is not written, so isEnabled() reads false through its
     * absent-field path.
     */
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

    /**
     * Slot 62 maps to offset 128, which getLevel() reads; it is the highest slot this class uses.
     */
    public static void addLevel(FlatBufferBuilder flatBufferBuilder, short s) {
        flatBufferBuilder.addShort(62, s, 0);
    }

    /**
     * Writes the vtable for the fields added since startTable and returns the table's offset,
     * which can be stored in a parent table or passed to the builder's finish call.
     */
    public static int endTable(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endTable();
    }
}
