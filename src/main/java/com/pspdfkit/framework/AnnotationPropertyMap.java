/*
 * Stores an annotation's properties as values keyed by integer, tracks which keys changed, reports
 * changes to an optional listener, and writes changed keys to a native annotation as FlatBuffers.
 * Every synchronized block locks the values array, and that lock also guards dirtyKeys and
 * hasChanges. putValue, putDate and copyFrom add keys to dirtyKeys. saveToNative turns those keys
 * into two FlatBuffers, one that clears keys which now have no value and one that holds the
 * current values, passes both to an AnnotationHandler, and then empties dirtyKeys. equals,
 * equalsIgnoring and hashCode compare only the stored values, never the dirty state or the
 * listener.
 */
package com.pspdfkit.framework;

import android.graphics.RectF;
import android.support.v4.util.SparseArrayCompat;

import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.note.AuthorState;
import com.pspdfkit.datastructures.ImmutableDate;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.framework.jni.FlatbufferConverters;
import com.pspdfkit.framework.jni.NativeAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class AnnotationPropertyMap implements Cloneable {

    /**
     * Called from putValue, copyFrom and notifyChanges while the values lock is held, so a
     * listener that blocks also blocks every other caller of this map.
     */
    public interface PropertyChangeListener {
        void onPropertyChanged(int property, Object oldValue, Object newValue);
    }

    /**
     * Also the monitor for all synchronized blocks in this class, so code outside the class that
     * changes it directly should lock it as well.
     */
    public final SparseArrayCompat<Object> values;
    // Keys that were changed since the last save.
    final IntegerSet<Integer> dirtyKeys;

    /**
     * Set by any change that putValue or copyFrom records, and reset only by clear(); saveToNative
     * leaves it true, so isModified can stay true after dirtyKeys has been emptied.
     */
    private boolean hasChanges;
    /**
     * While true, putValue still stores the value but neither marks the key dirty nor calls the
     * listener, and notifyChanges and copyFrom's removal reports are silenced; copyFrom still
     * marks its keys dirty.
     */
    public boolean muted;
    /**
     * Optional; every call site checks it for null first.
     */
    public PropertyChangeListener changeListener;

    public AnnotationPropertyMap() {
        this.values = new SparseArrayCompat<Object>();
        this.dirtyKeys = new IntegerSet<Integer>();
        this.hasChanges = false;
    }

    /**
     * The new map starts with the other map's values but with no dirty keys and hasChanges false,
     * and muted and changeListener keep their defaults of false and null, so the first save writes
     * nothing until a key is changed again.
     */
    public AnnotationPropertyMap(AnnotationPropertyMap other) {
        this.values = other.values.a();
        this.dirtyKeys = new IntegerSet<Integer>();
        this.hasChanges = false;
    }

    /**
     * True when values.a returns non-null for the key; saveToNative uses it to decide whether a
     * dirty key is written or cleared.
     */
    private boolean hasValue(int key) {
        synchronized (values) { return values.a(key) != null; }
    }

    /**
     * Wraps the date in an ImmutableDate, so later changes to the caller's Date object do not
     * reach the stored value; null removes the key through putValue.
     */
    public final void putDate(int key, Date v) {
        putValue(key, v != null ? new ImmutableDate(v) : null);
    }

    /**
     * Unlike putValue(key, null), this neither sets hasChanges nor calls the listener, and it
     * drops the key from dirtyKeys, so the next saveToNative neither writes nor clears this key
     * unless something marks it dirty again.
     */
    public final void removeProperty(int key) {
        synchronized (values) {
            values.c(key);
            dirtyKeys.remove(Integer.valueOf(key));
        }
    }

    /**
     * Makes this map hold exactly from's entries. Example: this holds {2:"a", 3:x} and from holds
     * {3:x, 4:"c"} with the same x object; the listener gets key 4 (null to "c") and then key 2
     * ("a" to null), key 3 is not reported, and keys 2, 3 and 4 all become dirty.
     */
    public final void copyFrom(AnnotationPropertyMap from) {
        synchronized (values) {
            // Runs first, while this map still holds its old entries, so each key in from is
            // reported with its old value; the listener is called only when the two references
            // differ.
            notifyChanges(this, from);
            // Keys that this map has and from lacks are reported as removed and marked dirty, so
            // saveToNative will clear them on the native side.
            for (int i = 0; i < values.b(); i++) {
                int key = values.d(i);
                if (from.values.a(key) == null) {
                    if (changeListener != null && !muted)
                        changeListener.onPropertyChanged(key, values.e(i), null);
                    this.dirtyKeys.add(key);
                    this.hasChanges = true;
                }
            }
            // Called with no key, after the removal pass; the loop below then stores every entry
            // of from and marks each of its keys dirty, whether the value changed or not and even
            // while muted.
            values.c();
            int count = from.values.b();
            for (int i = 0; i < count; i++) {
                int key = from.values.d(i);
                values.b(key, from.values.a(key));
                this.dirtyKeys.add(key);
                this.hasChanges = true;
            }
        }
    }

    /**
     * Reports only keys present in `to`; a key found only in `from` is not reported here, which is
     * why copyFrom has its own removal loop. The check uses reference identity, so equal but
     * distinct objects still cause a callback.
     */
    public final void notifyChanges(AnnotationPropertyMap from, AnnotationPropertyMap to) {
        if (changeListener != null && !muted) {
            int count = to.values.b();
            for (int i = 0; i < count; i++) {
                int key = to.values.d(i);
                Object oldValue = from.values.a(key);
                Object newValue = to.values.a(key);
                // Compared with != rather than equals, so a new String with the same text counts
                // as a change.
                if (oldValue != newValue)
                    changeListener.onPropertyChanged(key, oldValue, newValue);
            }
        }
    }

    /**
     * A null value removes the key. When the key is absent and the value is null, nothing happens:
     * the key is not marked dirty and the listener is not called.
     */
    public final void putValue(int key, Object value) {
        synchronized (values) {
            Object oldValue = values.a(key);
            if (oldValue == null && value == null)
                return;

            if (value == null)
                values.c(key);
            else
                values.b(key, value);

            // Putting the same object again still marks the key dirty and sets hasChanges, so
            // saveToNative will write it again; only the listener call is skipped in that case.
            if (!muted) {
                dirtyKeys.add(key);
                hasChanges = true;

                if (changeListener != null && oldValue != value)
                    changeListener.onPropertyChanged(key, oldValue, value);
            }
        }
    }

    /**
     * Returns null for a missing key and throws IllegalArgumentException when the stored value is
     * not an instance of clazz; for example, a Float stored under a key read with getInteger
     * throws instead of converting.
     */
    public final <T> T getTypedValue(int key, Class<T> clazz) {
        synchronized (values) {
            Object value = values.a(key);
            if (value == null)
                return null;

            if (!clazz.isInstance(value)) {
                throw new IllegalArgumentException("Property with key "
                        + key + " is not a " + clazz.getName());
            }

            return clazz.cast(value);
        }
    }

    /**
     * Same type check as getTypedValue, but a missing key gives defaultValue; a stored value of
     * the wrong type still throws.
     */
    public final <T> T getTypedValueOrDefault(int key, Class<T> clazz, T defaultValue) {
        synchronized (values) {
            Object value = values.a(key);
            if (value == null)
                return defaultValue;

            if (!clazz.isInstance(value)) {
                throw new IllegalArgumentException("Property with key "
                        + key + " is not a " + clazz.getName());
            }

            return clazz.cast(value);
        }
    }

    public final String getString(int key) {
        return getTypedValue(key, String.class);
    }

    public final Integer getInteger(int key) {
        return getTypedValue(key, Integer.class);
    }

    public final Integer getIntegerOrDefault(int key, int defaultValue) {
        return getTypedValueOrDefault(key, Integer.class, defaultValue);
    }

    public final Float getFloatOrDefault(int key, float defaultValue) {
        return getTypedValueOrDefault(key, Float.class, defaultValue);
    }

    public final Date getDate(int key) {
        return getTypedValue(key, Date.class);
    }

    /**
     * A missing key reads as false, so a caller cannot tell an absent flag from a stored false.
     */
    public final Boolean getBoolean(int key) { return getTypedValueOrDefault(key, Boolean.class, false); }

    /**
     * Resets only the change tracking; the stored values stay, and the next saveToNative returns
     * false until a key is changed again.
     */
    public final void clear() {
        synchronized (values) {
            dirtyKeys.clear();
            hasChanges = false;
        }
    }

    public final boolean hasDirtyKeys() {
        synchronized (values) {
            return !dirtyKeys.isEmpty();
        }
    }

    public final boolean isModified() {
        synchronized (values) {
            return hasChanges;
        }
    }

    /**
     * Writes the dirty keys to the native annotation and returns true, or returns false without
     * any native call when no key is dirty. It locks the handler first and then the values, so
     * other code that takes both locks must use the same order to avoid deadlock. It throws
     * InvalidPSPDFKitLicenseException when annotation editing is not licensed, and
     * IllegalArgumentException for a dirty key it has no case for.
     */
    public final boolean saveToNative(final AnnotationHandler handler, final NativeAnnotation instance) {
        synchronized (handler) {
            // Only apply new properties to the object if anything has changed.
            boolean dirty = false;
            synchronized (values) {
                dirty = !dirtyKeys.isEmpty();
                if (!dirty)
                    return false;

                // If the app doesn't have a valid license, don't allow any changes.
                if (!GlobalState.getLicenseManager().canEditAnnotations()) {
                    throw new InvalidPSPDFKitLicenseException("Your license does not allow annotation editing.");
                }

                // The properties are copied into two FlatBuffers. The first FlatBuffer marks
                // the dirty properties without a value, so they get cleared. The second
                // FlatBuffer contains the actual property values.
                FlatBufferBuilder annotationClearFlagsBuilder = new FlatBufferBuilder((byte) 0);
                // Dirty keys come from the converter's properties; the check below writes a clear
                // entry only for keys that have no value, and such an entry holds an empty string
                // or a zero date.
                final AnnotationConverter clearedFlags = AnnotationConverter.of(this);
                // Made before startTable because a FlatBuffers table cannot be built while strings
                // are being created; the one empty string is shared by every string-typed clear
                // entry.
                final int emptyStringOffset = annotationClearFlagsBuilder.a("");
                ContentTable.startTable(annotationClearFlagsBuilder);
                for (final int propertyIndex : clearedFlags.properties.dirtyKeys) {
                    if (!clearedFlags.properties.hasValue(propertyIndex)) {
                        switch (propertyIndex) {
                            case 2:
                                ContentTable.addLanguage(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 3:
                                ContentTable.addAuthor(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 4:
                                ContentTable.addText(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 5:
                                ContentTable.addCreator(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 6:
                                ContentTable.addPath(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 7:
                                ContentTable.addCreationDate(annotationClearFlagsBuilder, Int64Struct.createInt64(annotationClearFlagsBuilder, 0L));
                                break;
                            case 8:
                                ContentTable.addModificationDate(annotationClearFlagsBuilder, Int64Struct.createInt64(annotationClearFlagsBuilder, 0L));
                                break;
                            case 15:
                                ContentTable.addFlagsList(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 1001:
                                ContentTable.addTitle(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 3000:
                                ContentTable.addAction(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 6000:
                                ContentTable.addSubject(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            case 6001:
                                ContentTable.addKeywords(annotationClearFlagsBuilder, emptyStringOffset);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Finally add all clear flags and finish the table.
                annotationClearFlagsBuilder.f(ContentTable.endTable(annotationClearFlagsBuilder));

                // Now create the FlatBuffer that will actually have the property values.
                FlatBufferBuilder annotationPropertiesBuilder = new FlatBufferBuilder((byte) 0);

                final AnnotationConverter converter = AnnotationConverter.of(this);
                // Holds the FlatBuffer offset made for each dirty key, so that the table loop
                // below can add them after startTable, when no new objects may be created.
                SparseArrayCompat<Integer> fbsOffsets = new SparseArrayCompat<Integer>();

                // Create the offsets of all non-scalar properties before the table is started.
                for (final int propertyIndex : converter.properties.dirtyKeys) {
                    // String keys with a null value get no offset here, and the table loop skips
                    // them through hasValue. Key 15 always gets an offset, because a missing list
                    // falls back to an empty list.
                    switch (propertyIndex) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 20:
                        case 21:
                        case 1001:
                        case 4000:
                        case 6000:
                        case 6001: {
                            final String v = converter.properties.getString(propertyIndex);
                            if (v != null)
                                fbsOffsets.b(propertyIndex, annotationPropertiesBuilder.a(v));
                            break;
                        }
                        case 9:
                            fbsOffsets.b(propertyIndex, FlatbufferConverters.toFbsRectOffset(converter.properties.getTypedValue(propertyIndex, RectF.class), annotationPropertiesBuilder));
                            break;
                        case 15: {
                            final List v = converter.properties.getTypedValueOrDefault(propertyIndex, List.class, Collections.emptyList());
                            fbsOffsets.b(propertyIndex, AnnotationConverter.createFlagsListOffset(v, annotationPropertiesBuilder));
                            break;
                        }
                        case 100: {
                            final List v = (List) converter.properties.getTypedValue(propertyIndex, Object.class);
                            if (v != null)
                                fbsOffsets.b(propertyIndex, AnnotationConverter.createSegmentsOffset(v, annotationPropertiesBuilder));
                            break;
                        }
                        case 102: {
                            final List v = converter.properties.getTypedValue(102, ArrayList.class);
                            if (v != null)
                                fbsOffsets.b(propertyIndex, AnnotationConverter.createCodesOffset(v, annotationPropertiesBuilder));
                            break;
                        }
                        case 103: {
                            final List v = (List) converter.properties.getTypedValue(propertyIndex, Object.class);
                            if (v != null)
                                fbsOffsets.b(propertyIndex, AnnotationConverter.createPointsOffset(v, annotationPropertiesBuilder));
                            break;
                        }
                        case 3000: {
                            final Action action = converter.properties.getTypedValue(propertyIndex, Action.class);
                            if (action != null)
                                fbsOffsets.b(propertyIndex, FlatbufferConverters.toFbsActionOffset(action, annotationPropertiesBuilder));
                            break;
                        }
                        case 5000: {
                            final List v = (List) converter.properties.getTypedValue(propertyIndex, Object.class);
                            if (v != null)
                                fbsOffsets.b(propertyIndex, AnnotationConverter.createBoundsListOffset(v, annotationPropertiesBuilder));
                            break;
                        }
                        default:
                            break;
                    }

                    // When fbsOffsets.f gives a negative result for the key, 0 is stored. Cases
                    // 15, 100, 102, 103 and 5000 below read fbsOffsets.a without a hasValue check.
                    if (fbsOffsets.f(propertyIndex) < 0)
                        fbsOffsets.b(propertyIndex, 0);
                }

                // From here until endTable only scalars, structs and the offsets made above are
                // added.
                ContentTable.startTable(annotationPropertiesBuilder);
                for (final int propertyIndex : converter.properties.dirtyKeys) {
                    switch (propertyIndex) {
                        // Keys 0, 1 and 18 may be dirty but are skipped on purpose; any dirty key
                        // with no case here reaches the default branch and throws.
                        case 0:
                        case 1:
                        case 18:
                            // Not written to the native annotation.
                            break;
                        case 2:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addLanguage(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 3:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addAuthor(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 4:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addText(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 5:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addCreator(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 6:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addPath(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        // Dates are turned into structs inside the table; when the converter
                        // returns null, nothing is added, and the clear buffer supplies the zero
                        // date for a removed date.
                        case 7: {
                            final Integer creationDate = FlatbufferConverters.toFbsDateOffset(converter.properties.getDate(propertyIndex), annotationPropertiesBuilder);
                            if (creationDate != null)
                                ContentTable.addCreationDate(annotationPropertiesBuilder, creationDate);
                            break;
                        }
                        case 8: {
                            final Integer modificationDate = FlatbufferConverters.toFbsDateOffset(converter.properties.getDate(propertyIndex), annotationPropertiesBuilder);
                            if (modificationDate != null)
                                ContentTable.addModificationDate(annotationPropertiesBuilder, modificationDate);
                            break;
                        }
                        case 9: {
                            final Integer bounds = FlatbufferConverters.toFbsRectOffset(converter.properties.getTypedValue(propertyIndex, RectF.class), annotationPropertiesBuilder);
                            if (bounds != null) {
                                ContentTable.addBounds(annotationPropertiesBuilder, bounds);
                            }
                            break;
                        }
                        case 10: {
                            final Integer referenceColor = FlatbufferConverters.toFbsColorOffset(converter.properties.getInteger(propertyIndex), annotationPropertiesBuilder);
                            if (referenceColor != null)
                                ContentTable.addReference(annotationPropertiesBuilder, referenceColor);
                            break;
                        }
                        case 11: {
                            final Integer fillColor = FlatbufferConverters.toFbsColorOffset(converter.properties.getInteger(propertyIndex), annotationPropertiesBuilder);
                            if (fillColor != null)
                                ContentTable.addFillColor(annotationPropertiesBuilder, fillColor);
                            break;
                        }
                        case 12: {
                            final Integer borderWidth = FlatbufferConverters.toFbsFloatOffset(converter.properties.getTypedValue(propertyIndex, Float.class), annotationPropertiesBuilder);
                            if (borderWidth != null)
                                ContentTable.addBorderWidth(annotationPropertiesBuilder, borderWidth);
                            break;
                        }
                        case 13: {
                            final Integer reference = FlatbufferConverters.toFbsColorOffset(converter.properties.getInteger(propertyIndex), annotationPropertiesBuilder);
                            if (reference != null)
                                ContentTable.addAltReference(annotationPropertiesBuilder, reference);
                            break;
                        }
                        case 14: {
                            // A missing border style is passed as BorderStyle.NONE, so the field
                            // is written even when the key holds no value.
                            ContentTable.addBorderStyle(
                                    annotationPropertiesBuilder,
                                    FlatbufferConverters.toFbsEnumOffset(converter.properties.getTypedValue(propertyIndex, BorderStyle.class), BorderStyle.NONE)
                            );
                            break;
                        }
                        case 15:
                            ContentTable.addFlagsList(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 16: {
                            Long fbsValue = FlatbufferConverters.toFbsEnumSetOffset(converter.properties.getTypedValue(16, EnumSet.class));
                            if (fbsValue != null) {
                                if (fbsValue == 0) {
                                    // Make sure that the zero value gets added to the table
                                    annotationPropertiesBuilder.m = true;
                                }
                                ContentTable.addSize(annotationPropertiesBuilder, fbsValue.longValue());
                                // Reset only in the zero case, the one case in which it was set
                                // above, so later scalar fields keep the builder's usual handling
                                // of defaults.
                                if (fbsValue == 0) {
                                    annotationPropertiesBuilder.m = false;
                                }
                            }
                            break;
                        }
                        case 17:
                            // Scalar keys 17, 101, 1000 and 1002 are always written, and a missing
                            // value is written as 0.
                            ContentTable.addMimeType(annotationPropertiesBuilder, converter.properties.getIntegerOrDefault(propertyIndex, 0));
                            break;
                        case 19: {
                            ContentTable.addAuthorState(
                                    annotationPropertiesBuilder,
                                    FlatbufferConverters.toFbsEnumOffset(converter.properties.getTypedValue(propertyIndex, AuthorState.class), AuthorState.NONE)
                            );
                            break;
                        }
                        case 20:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addFileName(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 21:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addDescription(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 100:
                            ContentTable.addSegments(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 101:
                            ContentTable.addScale(annotationPropertiesBuilder, converter.properties.getFloatOrDefault(propertyIndex, 0.0f));
                            break;
                        case 102:
                            ContentTable.addCodes(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 103:
                            ContentTable.addPoints(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 1000:
                            // The Integer is narrowed to a byte, so only its low 8 bits are
                            // written; for example, 257 is written as 1.
                            ContentTable.addMode(annotationPropertiesBuilder, (byte) converter.properties.getIntegerOrDefault(propertyIndex, 0).intValue());
                            break;
                        case 1001:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addTitle(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 1002:
                            ContentTable.addOpacity(annotationPropertiesBuilder, converter.properties.getFloatOrDefault(propertyIndex, 0.0f));
                            break;
                        case 1004: {
                            final Integer highlightColor = FlatbufferConverters.toFbsColorOffset(converter.properties.getInteger(propertyIndex), annotationPropertiesBuilder);
                            if (highlightColor != null)
                                ContentTable.addDefaultRef(annotationPropertiesBuilder, highlightColor);
                            break;
                        }
                        case 2000:
                            // Keys 2000 and 4001 are read with getBoolean, so a removed key is
                            // written as false rather than cleared.
                            ContentTable.addEnabled(annotationPropertiesBuilder, converter.properties.getBoolean(propertyIndex));
                            break;
                        case 3000:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addAction(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 4000:
                            // Checks getString instead of hasValue, so a stored value that is not
                            // a String throws IllegalArgumentException here.
                            if (converter.properties.getString(propertyIndex) != null)
                                ContentTable.addSubtitle(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 4001:
                            ContentTable.addLocked(annotationPropertiesBuilder, converter.properties.getBoolean(propertyIndex));
                            break;
                        case 5000:
                            ContentTable.addBoundsList(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 6000:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addSubject(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        case 6001:
                            if (converter.properties.hasValue(propertyIndex))
                                ContentTable.addKeywords(annotationPropertiesBuilder, fbsOffsets.a(propertyIndex));
                            break;
                        // Adding a new property key means adding a case here, and a case in the
                        // offset loop above if its value is not a scalar, or saving will throw.
                        default: {
                            throw new IllegalArgumentException(String.format(Locale.US, "Field implementation missing (%d), implement field conversion!", propertyIndex));
                        }
                    }
                }
                annotationPropertiesBuilder.f(ContentTable.endTable(annotationPropertiesBuilder));

                // Update the annotation bounds if the native side updates them.
                RectF bounds = handler.getAnnotationBounds(instance, annotationPropertiesBuilder.d(), annotationClearFlagsBuilder.d());
                // Bounds returned by the handler replace key 9 directly through values, with no
                // dirty mark and no listener call.
                if (bounds != null) {
                    values.b(9, bounds);
                }
                // Key 8 is also stamped with the current time without marking it dirty or
                // notifying, so the save's own updates are not written again on the next save.
                values.b(8, new Date());
                // Dirty keys are cleared only after the handler call returns; if that call throws,
                // the keys stay dirty and a later save sends them again.
                dirtyKeys.clear();
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes each key and value hash in the order of values.d(i). Example: a single entry
        // {2:"a"} gives 0*37+2 = 2, then 2*37 + "a".hashCode() (97) = 171.
        int result = 0;
        for (int i = 0; i < values.b(); i++) {
            final int key = values.d(i);
            result = result * 37 + key;
            result = result * 37 + (values.e(i) != null ? values.e(i).hashCode() : 0);
        }
        return result;
    }

    @Override
    public final boolean equals(final Object o) {
        // Compares the stored values only; dirty keys, hasChanges, muted and the listener do not
        // count.
        return equalsIgnoring(o, null);
    }

    /**
     * Values are compared with equals, so two distinct but equal objects match here even though
     * putValue would report them as a change.
     */
    public final boolean equalsIgnoring(final Object o, final Set<Integer> ignoredProperties) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final AnnotationPropertyMap that = (AnnotationPropertyMap) o;
        // Counts every key, ignored ones too, so a key in ignoredProperties that only one map
        // holds still makes the result false.
        if (this.values.b() != that.values.b())
            return false; // Definitely not equal.
        for (int i = 0; i < this.values.b(); i++) {
            final int key = values.d(i);
            // Only this map's keys are walked; after the count check, any key of that's that this
            // map lacks shows up as a non-null otherValue against a null value.
            if (ignoredProperties != null && ignoredProperties.contains(key))
                continue;
            final Object value = values.a(key);
            final Object otherValue = that.values.a(key);
            // Also covers both values being null, which lets the null check below assume
            // otherValue is non-null whenever value is null.
            if (value == otherValue)
                continue;
            if (value == null && otherValue != null)
                return false;
            if (!value.equals(otherValue))
                return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Shows only the stored values, not dirty keys or hasChanges.
        return "AnnotationPropertyMap{" +
                values.toString() +
                '}';
    }
}
