/*
 * Runs when an observable is subscribed. It decodes the captured bytes with the owner's shared
 * decode options and rotates them with the shared matrix. If autoFocus is set it stamps the touch
 * icon at the tapped spot, and if enabled it adds a timestamp. It then hands the bitmap to the
 * owner's camera listener, recycles it, and emits one status string.
 */
package com.telvedex.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.telvedex.sdk.manager.CameraManager;

import java.util.Date;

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
            // An exception thrown here is caught by RxJava's Observable.create and delivered to
            // the subscriber's onError.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, CameraPreview.decodeOptions);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), CameraPreview.rotationMatrix, true);
            if (autoFocus) {
                // The ratios give the tap position as fractions of the image: a 1000-pixel-wide
                // bitmap with widthRatio 0.25 gives x 250.
                float touchX = bitmap.getWidth() * widthRatio;
                float touchY = bitmap.getHeight() * heightRatio;
                Bitmap circle = Bitmap.createScaledBitmap(CameraPreview.touchIcon,
                        (int) (200 * owner.displayScale), (int) (200 * owner.displayScale), true);
                Canvas canvas = new Canvas(bitmap);
                // Subtracting half the icon size centers it on the touch point: with a 400-pixel
                // icon, drawing starts 200 pixels left of and above it.
                canvas.drawBitmap(circle, touchX - circle.getWidth() / 2, touchY - circle.getHeight() / 2,
                        CameraPreview.touchCirclePaint);
                if (!circle.isRecycled()) {
                    circle.recycle();
                }
            }
            if (owner.timestampEnabled) {
                owner.drawTimestamp(bitmap, CameraManager.timestampFormat.format(new Date()));
            }
            // The bitmap is recycled right after this call, so the listener must finish using it,
            // or copy it, before returning.
            owner.cameraListener.onPictureTaken(bitmap);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            p1.onNext("Finished processing native capture");
        }
    }
