/*
 * Stand-in for the display surface behind a SurfaceView: Robolectric's SurfaceView shadow hands out a
 * holder with no Surface, so a camera preview never starts. This one's holder has a Surface; tests
 * announce it to the view's callbacks (getFakeSurfaceHolder().emitSurfaceChanged(...)) as the device would.
 */
package com.telvedex.sdk.ui;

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
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    /** A holder with a Surface. */
    public static class Holder extends FakeSurfaceHolder {
        private final Surface surface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
