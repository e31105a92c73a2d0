/* Stand-in for the microblink barcode SDK (camera view and native PDF417 recogniser), which no registry serves: written from its callers. */
package com.microblink.recognizers.settings;

import android.os.Parcel;
import android.os.Parcelable;

/** The recognisers a recogniser view runs on its frames. */
public class RecognitionSettings implements Parcelable {
    private RecognizerSettings[] recognizerSettingsArray = new RecognizerSettings[0];
    private int recognitionMode;

    public void setRecognizerSettingsArray(RecognizerSettings[] settingsArray) {
        recognizerSettingsArray = settingsArray;
    }

    public RecognizerSettings[] getRecognizerSettingsArray() {
        return recognizerSettingsArray;
    }

    /** 0 is plain scanning; other modes also report debug metadata. */
    public int getRecognitionMode() {
        return recognitionMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(recognizerSettingsArray, flags);
        dest.writeInt(recognitionMode);
    }

    public static final Creator<RecognitionSettings> CREATOR = new Creator<RecognitionSettings>() {
        @Override
        public RecognitionSettings createFromParcel(Parcel in) {
            RecognitionSettings settings = new RecognitionSettings();
            Parcelable[] array = in.readParcelableArray(RecognizerSettings.class.getClassLoader());
            if (array != null) {
                RecognizerSettings[] settingsArray = new RecognizerSettings[array.length];
                for (int i = 0; i < array.length; i++) {
                    settingsArray[i] = (RecognizerSettings) array[i];
                }
                settings.recognizerSettingsArray = settingsArray;
            } else {
                settings.recognizerSettingsArray = null;
            }
            settings.recognitionMode = in.readInt();
            return settings;
        }

        @Override
        public RecognitionSettings[] newArray(int size) {
            return new RecognitionSettings[size];
        }
    };
}
