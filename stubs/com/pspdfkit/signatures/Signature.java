// Stand-in for the PDF library's stored signature (com.pspdfkit.signatures.Signature): hand-drawn ink lines with
// their colour and width, and the identifier of the signer (see SignatureManager) who signs with it.
package com.pspdfkit.signatures;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class Signature {
    private final int inkColor;
    private final float lineWidth;
    private final List<List<PointF>> lines;
    private final String signerIdentifier;
    private final BiometricSignatureData biometricData;

    private Signature(int inkColor, float lineWidth, List<List<PointF>> lines, String signerIdentifier, BiometricSignatureData biometricData) {
        this.inkColor = inkColor;
        this.lineWidth = lineWidth;
        this.lines = new ArrayList<>();
        for (List<PointF> line : lines) {
            List<PointF> copy = new ArrayList<>();
            for (PointF point : line) copy.add(new PointF(point.x, point.y));
            this.lines.add(copy);
        }
        this.signerIdentifier = signerIdentifier;
        this.biometricData = biometricData;
    }

    public static Signature create(int inkColor, float lineWidth, List<List<PointF>> lines, String signerIdentifier,
                                   BiometricSignatureData biometricData) {
        return new Signature(inkColor, lineWidth, lines, signerIdentifier, biometricData);
    }

    public int getInkColor() { return inkColor; }
    public float getLineWidth() { return lineWidth; }
    public List<List<PointF>> getLines() { return lines; }
    public String getSignerIdentifier() { return signerIdentifier; }
    public BiometricSignatureData getBiometricData() { return biometricData; }
}
