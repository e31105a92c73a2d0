/*
 * Stand-in for FFmpeg's encoder and muxer behind javacv's FFmpegFrameRecorder (native, not built for this
 * machine): a Robolectric shadow, registered with @Config(shadows = ...), that has no codec. start opens
 * the recorder's output file; each image frame recorded is appended to it as its raw pixel bytes, audio
 * samples are counted; stop closes the file.
 */
package org.bytedeco.javacv;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FFmpegFrameRecorder.class, isInAndroidSdk = false)
public class ShadowFFmpegFrameRecorder {
    private String filename;
    private OutputStream out;
    /** Frames and sample buffers recorded since start. */
    public int frames;
    public int sampleBuffers;

    /** The real one loads FFmpeg and allocates its native I/O callbacks. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** The real one also allocates FFmpeg's packet and frame structures. */
    @Implementation
    protected void __constructor__(String filename, int imageWidth, int imageHeight, int audioChannels) {
        this.filename = filename;
    }

    @Implementation
    protected void start() throws FrameRecorder.Exception {
        try {
            out = new FileOutputStream(filename);
        } catch (IOException e) {
            throw new FrameRecorder.Exception("Could not open the output file", e);
        }
    }

    @Implementation
    protected void record(Frame frame) throws FrameRecorder.Exception {
        if (out == null) throw new FrameRecorder.Exception("Not started");
        if (frame != null && frame.image != null) {
            ByteBuffer pixels = ((ByteBuffer) frame.image[0]).duplicate();
            pixels.rewind();
            byte[] bytes = new byte[pixels.remaining()];
            pixels.get(bytes);
            try {
                out.write(bytes);
            } catch (IOException e) {
                throw new FrameRecorder.Exception("Could not write a frame", e);
            }
            frames++;
        }
    }

    @Implementation
    protected boolean recordSamples(Buffer... samples) {
        sampleBuffers++;
        return true;
    }

    @Implementation
    protected void stop() throws FrameRecorder.Exception {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                throw new FrameRecorder.Exception("Could not close the output file", e);
            }
            out = null;
        }
    }

    @Implementation
    protected void release() {
    }
}
