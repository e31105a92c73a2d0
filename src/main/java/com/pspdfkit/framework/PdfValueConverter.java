/*
 * Converts PDF values recursively between the Java PdfValue model and native PDF objects, walking
 * arrays and dictionaries entry by entry. Both directions map a null input to null.
 */
package com.pspdfkit.framework;

import com.pspdfkit.document.PdfValue;
import com.pspdfkit.framework.jni.NativePDFObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for converting between {@link PdfValue PdfValues} and
 * {@link com.pspdfkit.framework.jni.NativePDFObject NativePDFObjects}.
 */
public final class PdfValueConverter {

    public static PdfValue fromNative(final NativePDFObject value) {
        PdfValue returnValue = null;

        if (value != null) {
            switch (value.type()) {
                case STRING:
                // NAME and STRING share the String constructor, so the result keeps no record of
                // which one the native object was; a null string gives a default-constructed
                // PdfValue.
                case NAME: {
                    final String valueString = value.stringValue();
                    returnValue = valueString == null ? new PdfValue() : new PdfValue(valueString);
                    break;
                }
                case INTEGER: {
                    returnValue = new PdfValue(value.integerValue());
                    break;
                }
                case DOUBLE: {
                    returnValue = new PdfValue(value.doubleValue());
                    break;
                }
                case BOOLEAN: {
                    returnValue = new PdfValue(value.booleanValue());
                    break;
                }
                case ARRAY: {
                    final List<NativePDFObject> arrayValue = value.arrayValue();
                    // A null native list leaves returnValue null, so the whole array converts to
                    // null rather than to an empty value; a null element becomes a null list
                    // entry.
                    if (arrayValue != null) {
                        final List<PdfValue> arrayValueList = new ArrayList<>();
                        for (final NativePDFObject i : arrayValue) {
                            arrayValueList.add(fromNative(i));
                        }
                        returnValue = new PdfValue(arrayValueList);
                    }
                    break;
                }
                case DICTIONARY: {
                    final Map<String, NativePDFObject> dictionaryValue = value.dictionaryValue();
                    if (dictionaryValue != null) {
                        // A HashMap is used, so the key order of the native dictionary is not kept
                        // in the result.
                        final Map<String, PdfValue> pdfValueMap = new HashMap<>();
                        for (final Map.Entry<String, NativePDFObject> entry : dictionaryValue.entrySet()) {
                            pdfValueMap.put(entry.getKey(), fromNative(entry.getValue()));
                        }
                        returnValue = new PdfValue(pdfValueMap);
                    }
                    break;
                }
                // Types without a case here become a default-constructed PdfValue instead of
                // failing, unlike toNative.
                default: {
                    returnValue = new PdfValue();
                    break;
                }
            }
        }

        return returnValue;
    }

    public static NativePDFObject toNative(final PdfValue pdfValue) {
        NativePDFObject returnValue = null;

        if (pdfValue != null) {
            switch (pdfValue.getType()) {
                // Because null is returned as is, a NULLOBJ inside an array or dictionary becomes
                // a null entry in the native collection.
                case NULLOBJ: {
                    // We should produce nil to represent a null operand.
                    returnValue = null;
                    break;
                }
                case STRING: {
                    final String string = pdfValue.getString();
                    returnValue = NativePDFObject.createString(string);
                    break;
                }
                case INTEGER: {
                    final long longValue = pdfValue.getLong();
                    returnValue = NativePDFObject.createInteger(longValue);
                    break;
                }
                case DOUBLE: {
                    final double doubleValue = pdfValue.getDouble();
                    returnValue = NativePDFObject.createDouble(doubleValue);
                    break;
                }
                case BOOLEAN: {
                    final boolean booleanValue = pdfValue.getBoolean();
                    returnValue = NativePDFObject.createBool(booleanValue);
                    break;
                }
                case ARRAY: {
                    final ArrayList<NativePDFObject> nativePDFObjectArrayList = new ArrayList<>();
                    final List<PdfValue> pdfValues = pdfValue.getArray();
                    // Each element goes through this same method, so nesting of any depth is
                    // handled by recursion; the list is iterated directly, so a null list throws
                    // here.
                    for (final PdfValue p : pdfValues) {
                        nativePDFObjectArrayList.add(toNative(p));
                    }
                    returnValue = NativePDFObject.createArray(nativePDFObjectArrayList);
                    break;
                }
                case DICTIONARY: {
                    final HashMap<String, NativePDFObject> nativePDFDictionaryMap = new HashMap<>();
                    final Map<String, PdfValue> dictionary = pdfValue.getDictionary();
                    for (final Map.Entry<String, PdfValue> entry : dictionary.entrySet()) {
                        // Keys are copied unchanged; only the values are converted.
                        nativePDFDictionaryMap.put(entry.getKey(), toNative(entry.getValue()));
                    }
                    returnValue = NativePDFObject.createDictionary(nativePDFDictionaryMap);
                    break;
                }
                default: {
                    // The message names the failing type, and because conversion is recursive, one
                    // unmapped nested entry aborts the whole call.
                    throw new IllegalArgumentException("PdfValue type " + pdfValue.getType() + " cannot be serialized to native!");
                }
            }
        }

        return returnValue;
    }
}
