// Stand-in for ExoMedia's VideoView (ExoPlayer video playback, not served here): plays through the platform's
// android.widget.VideoView, whose seekTo, isPlaying, start and pause serve as ExoMedia's.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        super.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared());
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        super.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion());
    }

    public void setOnErrorListener(OnErrorListener listener) {
        super.setOnErrorListener(listener == null ? null
                : (mp, what, extra) -> listener.onError(new Exception("Playback error " + what + "/" + extra)));
    }

    /** Stops playback and drops the current video. */
    public void reset() {
        stopPlayback();
    }
}
