// Stand-in for the PDF library's PDF object value (com.pspdfkit.document.PdfValue).
package com.pspdfkit.document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PdfValue {
    public enum PdfValueType {
        NULLOBJ, STRING, INTEGER, DOUBLE, BOOLEAN, ARRAY, DICTIONARY
    }

    private final PdfValueType type;
    private final Object value;

    public PdfValue() { type = PdfValueType.NULLOBJ; value = null; }
    public PdfValue(String value) { type = PdfValueType.STRING; this.value = value; }
    public PdfValue(long value) { type = PdfValueType.INTEGER; this.value = value; }
    public PdfValue(double value) { type = PdfValueType.DOUBLE; this.value = value; }
    public PdfValue(boolean value) { type = PdfValueType.BOOLEAN; this.value = value; }
    public PdfValue(List<PdfValue> value) { type = PdfValueType.ARRAY; this.value = Collections.unmodifiableList(new ArrayList<>(value)); }
    public PdfValue(Map<String, PdfValue> value) { type = PdfValueType.DICTIONARY; this.value = Collections.unmodifiableMap(new LinkedHashMap<>(value)); }

    public PdfValueType getType() { return type; }

    public String getString() { return type == PdfValueType.STRING ? (String) value : null; }
    public long getLong() { return type == PdfValueType.INTEGER ? (Long) value : 0L; }
    public double getDouble() { return type == PdfValueType.DOUBLE ? (Double) value : type == PdfValueType.INTEGER ? (Long) value : 0.0; }
    public boolean getBoolean() { return type == PdfValueType.BOOLEAN && (Boolean) value; }

    @SuppressWarnings("unchecked")
    public List<PdfValue> getArray() { return type == PdfValueType.ARRAY ? (List<PdfValue>) value : null; }

    @SuppressWarnings("unchecked")
    public Map<String, PdfValue> getDictionary() { return type == PdfValueType.DICTIONARY ? (Map<String, PdfValue>) value : null; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PdfValue && ((PdfValue) o).type == type
                && (value == null ? ((PdfValue) o).value == null : value.equals(((PdfValue) o).value));
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }
}
