/*
 * Holds the state shared by camera frames: size, an optional preallocated byte buffer, crop rect,
 * orientation, focus and ready flags, frame number and timestamp. recycle hands the frame to its
 * pool and then clears crop and orientation, and reset clears them without the pool. dispose also
 * drops the buffer and pool references, so a later recycle no longer reaches the pool.
 */
package com.microblink.secured;

import android.graphics.RectF;

import com.microblink.hardware.orientation.Orientation;

public abstract class BaseFrame implements CameraFrame {
    protected Orientation orientation;
    protected boolean ready;
    protected RectF cropRect;
    protected FramePool framePool;
    protected int width, height;
    protected boolean mFocused;
    protected byte[] buffer = null;
    protected long frameNumber = 0L;
    protected long timestamp;

    protected BaseFrame(final int width, final int height, final int bufferSize, final FramePool framePool) {
        this.width = width;
        this.height = height;
        this.framePool = framePool;
        // A size of zero or less leaves buffer null until setBuffer supplies one.
        if (bufferSize > 0) {
            this.buffer = new byte[bufferSize];
        }
    }

    public final byte[] getBuffer() {
        return this.buffer;
    }

    @Override
    public final void setCropRect(final RectF cropRect) {
        // The rect is stored first and then clamped in place, so the caller's object changes too;
        // a null rect throws when clampRect reads its fields.
        CoordinateUtils.clampRect(this.cropRect = cropRect);
    }

    public void dispose() {
        this.buffer = null;
        this.framePool = null;
        this.cropRect = null;
        this.orientation = null;
    }

    public final void setBuffer(final byte[] b) {
        this.buffer = b;
    }

    public final void setFocused(final boolean b) {
        this.mFocused = b;
    }

    public final void setReady(final boolean b) {
        this.ready = b;
    }

    @Override
    public final void setOrientation(final Orientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public void reset() {
        this.cropRect = null;
        this.orientation = null;
    }

    @Override
    public void recycle() {
        if (this.framePool != null) {
            // The pool receives the frame before crop and orientation are cleared.
            this.framePool.recycleFrame(this);
        }
        this.cropRect = null;
        this.orientation = null;
    }

    @Override
    public long getFrameNumber() {
        return this.frameNumber;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
}
