// Stand-in for the PDF library's biometric signature data (com.pspdfkit.signatures.BiometricSignatureData):
// what the pen told while the signature was drawn (pressure and time of each point).
package com.pspdfkit.signatures;

import java.util.ArrayList;
import java.util.List;

public final class BiometricSignatureData {
    private final List<Float> pressurePoints;
    private final List<Long> timePoints;

    public BiometricSignatureData(List<Float> pressurePoints, List<Long> timePoints) {
        this.pressurePoints = new ArrayList<>(pressurePoints);
        this.timePoints = new ArrayList<>(timePoints);
    }

    public List<Float> getPressurePoints() {
        return pressurePoints;
    }

    public List<Long> getTimePoints() {
        return timePoints;
    }
}
