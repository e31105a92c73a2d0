/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.recognizers.blinkbarcode.pdf417;

import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

/** Settings of the PDF417 recogniser. */
public class Pdf417RecognizerSettings extends RecognizerSettings {
    private boolean nullQuietZoneAllowed;
    private boolean inverseScanning;
    private boolean uncertainScanning;

    public Pdf417RecognizerSettings() {
    }

    public void setNullQuietZoneAllowed(boolean allowed) {
        nullQuietZoneAllowed = allowed;
    }

    public void setInverseScanning(boolean inverseScanning) {
        this.inverseScanning = inverseScanning;
    }

    public void setUncertainScanning(boolean uncertainScanning) {
        this.uncertainScanning = uncertainScanning;
    }

    @Override
    public boolean requiresLandscapeMode() {
        return false;
    }

    /** Barcodes are read from the focused frame, so the recogniser needs autofocus. */
    @Override
    public boolean requiresAutofocus() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nullQuietZoneAllowed ? 1 : 0);
        dest.writeInt(inverseScanning ? 1 : 0);
        dest.writeInt(uncertainScanning ? 1 : 0);
    }

    public static final Creator<Pdf417RecognizerSettings> CREATOR = new Creator<Pdf417RecognizerSettings>() {
        @Override
        public Pdf417RecognizerSettings createFromParcel(Parcel in) {
            Pdf417RecognizerSettings settings = new Pdf417RecognizerSettings();
            settings.nullQuietZoneAllowed = in.readInt() == 1;
            settings.inverseScanning = in.readInt() == 1;
            settings.uncertainScanning = in.readInt() == 1;
            return settings;
        }

        @Override
        public Pdf417RecognizerSettings[] newArray(int size) {
            return new Pdf417RecognizerSettings[size];
        }
    };
}
