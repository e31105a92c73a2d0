package com.telvedex.sdk.utils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ImageDataSubscriber implements ObservableOnSubscribe {
        private final CameraPreview owner;
        private final byte[] bytes;
        private final boolean autoFocus;
        private final float widthRatio;
        private final float heightRatio;

    private ImageDataSubscriber(CameraPreview owner, byte[] bytes, boolean autoFocus, float widthRatio, float heightRatio) {
        this.owner = owner;
        this.bytes = bytes;
        this.autoFocus = autoFocus;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

        public static ObservableOnSubscribe create(CameraPreview owner, byte[] bytes, boolean autoFocus, float widthRatio, float heightRatio) {
            return new ImageDataSubscriber(owner, bytes, autoFocus, widthRatio, heightRatio);
        }

        @Override
        public void subscribe(ObservableEmitter p1) throws Exception {
            CameraPreview.access$4700(owner, bytes, autoFocus, widthRatio, heightRatio, p1);
        }
    }
