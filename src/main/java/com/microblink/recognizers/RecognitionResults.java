/*
 * Bundles an array of recognition results with their recognition type and carries both through an
 * Android Parcel; writeToParcel stores the type's ordinal before the array, and the Parcel
 * constructor reads them back in that same order.
 */
package com.microblink.recognizers;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.view.recognition.RecognitionType;

/**
 * Holds an array of recognition results together with their recognition type.
 */

public class RecognitionResults implements Parcelable {
    private RecognitionType recognitionType;
    private BaseRecognitionResult[] recognitionResults;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the enum ordinal is stored, so the reading side must have the same RecognitionType
        // constant order.
        dest.writeInt(recognitionType.ordinal());
        dest.writeParcelableArray(recognitionResults, 0);
    }

    public RecognitionResults(BaseRecognitionResult[] recognitionResults, RecognitionType recognitionType) {
        this.recognitionResults = recognitionResults;
        this.recognitionType = recognitionType;
    }

    public BaseRecognitionResult[] getRecognitionResults() {
        return recognitionResults;
    }

    public RecognitionType getRecognitionType() {
        return recognitionType;
    }

    protected RecognitionResults(Parcel in) {
        recognitionType = RecognitionType.values()[in.readInt()];
        // If no array comes back, recognitionResults stays null rather than empty.
        Parcelable[] parcelables = in.readParcelableArray(getClass().getClassLoader());
        if (parcelables != null) {
            recognitionResults = new BaseRecognitionResult[parcelables.length];
            for (int i = 0; i < parcelables.length; i++) {
                // Each element must be a BaseRecognitionResult, or this cast throws
                // ClassCastException.
                recognitionResults[i] = (BaseRecognitionResult) parcelables[i];
            }
        }
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<RecognitionResults> CREATOR = new Creator<RecognitionResults>() {
        @Override
        public RecognitionResults createFromParcel(Parcel in) {
            return new RecognitionResults(in);
        }

        @Override
        public RecognitionResults[] newArray(int size) {
            return new RecognitionResults[size];
        }
    };

}
