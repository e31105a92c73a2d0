/*
 * Stand-in for the display surface behind a SurfaceView: Robolectric's SurfaceView shadow hands out a
 * holder with no Surface, so a camera preview never starts. This one's holder has a Surface of the size last
 * announced, which a canvas can be locked on; tests
 * announce it to the view's callbacks (getFakeSurfaceHolder().emitSurfaceChanged(...)) as the device would.
 */
package com.telvedex.sdk.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowCameraSurfaceView extends ShadowSurfaceView {
    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public Holder getFakeSurfaceHolder() {
        return holder;
    }

    /** A holder with a Surface. */
    public static class Holder extends FakeSurfaceHolder {
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private int width = 1;
        private int height = 1;

        @Override
        public void emitSurfaceChanged(int format, int width, int height) {
            this.width = width;
            this.height = height;
            super.emitSurfaceChanged(format, width, height);
        }

        /** Frames drawn and posted to the surface so far. */
        public volatile int framesPosted;

        @Override
        public Canvas lockCanvas() {
            return new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            framesPosted++;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
