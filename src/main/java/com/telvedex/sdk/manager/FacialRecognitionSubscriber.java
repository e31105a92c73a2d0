/*
 * Adapts a facial-recognition request into an RxJava Observable source: create captures the
 * manager and bitmap, and each subscription passes them with its emitter to
 * NorrilinManager.startFacialRecognition.
 */
package com.telvedex.sdk.manager;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class FacialRecognitionSubscriber implements ObservableOnSubscribe{
    private final NorrilinManager manager;
    private final Bitmap bitmap;

    private FacialRecognitionSubscriber(NorrilinManager manager, Bitmap bitmap){
        this.manager = manager;
        this.bitmap = bitmap;
    }

    public static ObservableOnSubscribe create(NorrilinManager manager, Bitmap bitmap){
        return new FacialRecognitionSubscriber(manager, bitmap);
    }

    @Override
    public void subscribe(ObservableEmitter e) throws Exception {
        // Runs once per subscriber, so subscribing twice starts recognition twice with the same
        // bitmap.
        NorrilinManager.startFacialRecognition(manager, bitmap, e);
    }
}
