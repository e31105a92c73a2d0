// Stand-in for the native PDF engine's PDF object (com.pspdfkit.framework.jni.NativePDFObject).
package com.pspdfkit.framework.jni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps its value as a plain Java object, where the library's class is a handle into the native
 * core. The constructor is private, and no factory here makes a NAME or NULLOBJ object, so
 * stringValue's NAME branch is never reached by objects built in this stub.
 */
public final class NativePDFObject {
    private final NativePDFObjectType type;
    private final Object value;

    private NativePDFObject(NativePDFObjectType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static NativePDFObject createString(String value) { return new NativePDFObject(NativePDFObjectType.STRING, value); }
    public static NativePDFObject createInteger(long value) { return new NativePDFObject(NativePDFObjectType.INTEGER, value); }
    public static NativePDFObject createDouble(double value) { return new NativePDFObject(NativePDFObjectType.DOUBLE, value); }
    public static NativePDFObject createBool(boolean value) { return new NativePDFObject(NativePDFObjectType.BOOLEAN, value); }
    public static NativePDFObject createArray(ArrayList<NativePDFObject> value) { return new NativePDFObject(NativePDFObjectType.ARRAY, new ArrayList<>(value)); }
    public static NativePDFObject createDictionary(HashMap<String, NativePDFObject> value) { return new NativePDFObject(NativePDFObjectType.DICTIONARY, new HashMap<>(value)); }

    public NativePDFObjectType type() { return type; }
    public String stringValue() { return type == NativePDFObjectType.STRING || type == NativePDFObjectType.NAME ? (String) value : null; }
    public long integerValue() { return type == NativePDFObjectType.INTEGER ? (Long) value : 0L; }
    public double doubleValue() { return type == NativePDFObjectType.DOUBLE ? (Double) value : 0.0; }
    public boolean booleanValue() { return type == NativePDFObjectType.BOOLEAN && (Boolean) value; }

    @SuppressWarnings("unchecked")
    public List<NativePDFObject> arrayValue() { return type == NativePDFObjectType.ARRAY ? (List<NativePDFObject>) value : null; }

    @SuppressWarnings("unchecked")
    public Map<String, NativePDFObject> dictionaryValue() { return type == NativePDFObjectType.DICTIONARY ? (Map<String, NativePDFObject>) value : null; }
}
