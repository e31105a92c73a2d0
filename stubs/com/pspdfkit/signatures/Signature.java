// Stand-in for the PDF library's stored signature (com.pspdfkit.signatures.Signature): hand-drawn ink lines with
// their colour and width, and the identifier of the signer (see SignatureManager) who signs with it.
package com.pspdfkit.signatures;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class Signature implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(inkColor);
        dest.writeFloat(lineWidth);
        dest.writeInt(lines.size());
        for (List<PointF> line : lines) {
            dest.writeTypedList(line);
        }
        dest.writeString(signerIdentifier);
        dest.writeInt(biometricData != null ? 1 : 0);
        if (biometricData != null) {
            dest.writeList(biometricData.getPressurePoints());
            dest.writeList(biometricData.getTimePoints());
        }
    }

    @SuppressWarnings("unchecked")
    public static final Creator<Signature> CREATOR = new Creator<Signature>() {
        @Override
        public Signature createFromParcel(Parcel in) {
            int inkColor = in.readInt();
            float lineWidth = in.readFloat();
            int lineCount = in.readInt();
            List<List<PointF>> lines = new ArrayList<>(lineCount);
            for (int i = 0; i < lineCount; i++) {
                lines.add(in.createTypedArrayList(PointF.CREATOR));
            }
            String signerIdentifier = in.readString();
            BiometricSignatureData biometricData = null;
            if (in.readInt() == 1) {
                List<Float> pressures = in.readArrayList(Float.class.getClassLoader());
                List<Long> times = in.readArrayList(Long.class.getClassLoader());
                biometricData = new BiometricSignatureData(pressures, times);
            }
            return new Signature(inkColor, lineWidth, lines, signerIdentifier, biometricData);
        }

        @Override
        public Signature[] newArray(int size) {
            return new Signature[size];
        }
    };
}
