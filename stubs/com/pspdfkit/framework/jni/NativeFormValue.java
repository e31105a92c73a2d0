// Stand-in for the native PDF engine's form value (com.pspdfkit.framework.jni.NativeFormValue).
package com.pspdfkit.framework.jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NativeFormValue {
    private final ArrayList<String> values;

    public NativeFormValue(List<String> values) {
        this.values = new ArrayList<>(values);
    }

    public ArrayList<String> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return Collections.unmodifiableList(values).toString();
    }
}
