/*
 * Wraps a media VideoView in a layout with a play/pause button, a seek bar and a strip of nine
 * preview frames. setPath loads the URI. When the player is prepared, it shows or hides the
 * controls, sizes the seek bar to the duration and loads preview frames on a new thread,
 * delivering them to the main thread. The hide flags are read when preparation finishes. The
 * completion listener is read when setPath runs, so it must be set before that call. While
 * playing, a self-reposting UpdateSeekBar moves the seek bar every 100 ms.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.telvedex.sdk.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoPlayer extends ConstraintLayout {
    /**
     * Kept so the frame subscriber can create placeholder and image views.
     */
    Context context;
    /**
     * Holds nine equally weighted slots, first spinners and then frames, indexed by frame order.
     */
    LinearLayout scrubImages;
    private VideoView player;
    private SeekBar seekBar;
    private ImageButton playPauseButton;
    private ProgressBar downloadProgress;
    private boolean shouldHideScrubImages;
    private boolean shouldHidePlayPause;
    private boolean autoPlay;
    /**
     * Path whose frames were last requested, so a re-prepare of the same path keeps the existing
     * strip.
     */
    private String scrubImagePathOrUrl;
    private OnCompletionListener completionListener;
    /**
     * Latest posted update runnable; each run replaces it, so removeCallbacks targets the one
     * still pending.
     */
    private UpdateSeekBar updateSeekBar;

    public VideoPlayer(Context context) {
        super(context);
        initialize(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Shared by all constructors; controls stay disabled and invisible until the prepared callback
     * enables them.
     */
    private void initialize(Context context) {
        this.context = context;
        inflate(context, R.layout.video_player, this);
        player = ButterKnife.findById(this, R.id.video_media_player);
        seekBar = ButterKnife.findById(this, R.id.video_media_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // UpdateSeekBar's setProgress also lands here with fromUser false, so only a drag
                // seeks and polling cannot feed back into seekTo.
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops polling during a drag so position updates do not pull the thumb away from
                // the finger.
                seekBar.removeCallbacks(updateSeekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts polling after the drag; if the player is paused, the runnable's first
                // run posts nothing and polling ends.
                updateSeekBar = new UpdateSeekBar(player, seekBar);
                seekBar.postDelayed(updateSeekBar, 100);
            }
        });
        shouldHideScrubImages = false;
        shouldHidePlayPause = false;
        autoPlay = false;
        seekBar.setEnabled(false);

        playPauseButton = ButterKnife.findById(this, R.id.video_media_play_pause);
        playPauseButton.setOnClickListener(view -> {
            // Toggles by actual player state; after a pause, the pending update sees isPlaying
            // false and stops reposting.
            if (player.isPlaying()) {
                playPauseButton.setImageResource(R.drawable.ic_play);
                player.pause();
            } else {
                playPauseButton.setImageResource(R.drawable.ic_pause);
                player.start();
                updateSeekBar = new UpdateSeekBar(player, seekBar);
                seekBar.postDelayed(updateSeekBar, 100);
            }
        });
        playPauseButton.setEnabled(false);
        scrubImages = ButterKnife.findById(this, R.id.scrub_images);
        downloadProgress = ButterKnife.findById(this, R.id.download_progress);
        playPauseButton.setVisibility(INVISIBLE);
        scrubImages.setVisibility(INVISIBLE);
        seekBar.setVisibility(INVISIBLE);
    }

    public void hideScrubImages(boolean shouldHideScrubs) {
        shouldHideScrubImages = shouldHideScrubs;
    }

    public void hidePlayPause(boolean shouldHidePlayPause) {
        this.shouldHidePlayPause = shouldHidePlayPause;
    }

    public void setAutoPlay(boolean shouldAutoPlay) {
        this.autoPlay = shouldAutoPlay;
    }

    public void setCompletionListener(OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setErrorListener(OnErrorListener errorListener) {
        player.setOnErrorListener(errorListener);
    }

    public void setPath(String pathOrUrl) {
        downloadProgress.setVisibility(View.VISIBLE);
        player.setVideoURI(Uri.parse(pathOrUrl));
        player.setOnPreparedListener(() -> {
            if (shouldHidePlayPause) {
                playPauseButton.setVisibility(GONE);
                playPauseButton.setEnabled(false);
            } else {
                playPauseButton.setVisibility(VISIBLE);
                playPauseButton.setEnabled(true);
            }

            if (shouldHideScrubImages) {
                seekBar.setVisibility(GONE);
            } else {
                seekBar.setVisibility(VISIBLE);
                // Duration and getCurrentPosition are both in milliseconds, so progress values
                // feed seekTo directly.
                seekBar.setMax((int) player.getDuration());
                seekBar.setEnabled(true);
                // Frames load only for a new path, e.g. the default completion handler
                // re-preparing the same URI skips reloading.
                if (scrubImagePathOrUrl == null || !scrubImagePathOrUrl.equals(pathOrUrl)) {
                    scrubImagePathOrUrl = pathOrUrl;
                    getScrubImages(pathOrUrl)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ScrubberFrame>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                scrubImages.removeAllViews();
                                // Nine spinners tagged ScrubberFrame0 to ScrubberFrame8; only
                                // index 4, the middle, is visible at first.
                                for (int i = 0; i < 9; i++) {
                                    ProgressBar progress = new ProgressBar(context);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                                    progress.setLayoutParams(params);
                                    progress.setIndeterminate(true);
                                    progress.setTag("ScrubberFrame" + i);
                                    progress.setVisibility(i == 4 ? VISIBLE : INVISIBLE);
                                    scrubImages.addView(progress, i);
                                }
                            }

                            @Override
                            public void onNext(ScrubberFrame scrubberFrame) {
                                // Removing the placeholder and adding the image at the same index
                                // keeps the child count at nine, so later orders still match their
                                // slots.
                                View view = scrubImages.findViewWithTag("ScrubberFrame" + scrubberFrame.order);
                                if (view != null) {
                                    scrubImages.removeView(view);
                                } else {
                                    Timber.e("Error removing scrubber progress placeholder");
                                }

                                // For orders 4 to 7 the next spinner is revealed, e.g. frame 4
                                // arriving shows spinner 5, so one spinner at a time moves
                                // rightward until frame 8.
                                if (scrubberFrame.order >= 4 && scrubberFrame.order < 8) {
                                    view = scrubImages.findViewWithTag("ScrubberFrame" + (scrubberFrame.order + 1));
                                    if (view != null) {
                                        view.setVisibility(VISIBLE);
                                    } else {
                                        Timber.e("Error showing next scrubber progress placeholder");
                                    }
                                }
                                ImageView frame = new ImageView(context);
                                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                                frame.setLayoutParams(params);
                                frame.setImageBitmap(scrubberFrame.bitmap);
                                frame.setScaleType(ImageView.ScaleType.FIT_XY);
                                scrubImages.addView(frame, scrubberFrame.order);
                                scrubImages.requestLayout();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "Unable to load scrub frames");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                }
            }

            if (autoPlay) {
                player.start();
            }

            downloadProgress.setVisibility(View.GONE);
        });

        // Without a custom listener, completion rewinds to the start. It zeroes the seek bar and
        // disables the controls, then reloads the same URI; the prepared callback then runs again
        // and re-enables them.
        if (completionListener == null) {
            player.setOnCompletionListener(() -> {
                playPauseButton.setImageResource(R.drawable.ic_play);
                seekBar.setProgress(0);
                seekBar.setEnabled(false);
                playPauseButton.setEnabled(false);
                player.reset();
                player.setVideoURI(Uri.parse(pathOrUrl));
            });
        } else {
            player.setOnCompletionListener(completionListener);
        }
    }

    /**
     * Reloads the URI but keeps the prepared and completion listeners set by the last setPath
     * call.
     */
    public void reset(String url) {
        downloadProgress.setVisibility(View.VISIBLE);
        player.reset();
        player.setVideoURI(Uri.parse(url));
    }

    // Emits nine evenly spaced frames; a missing frame repeats the previous one
    private Observable<ScrubberFrame> getScrubImages(String pathOrUrl) {
        // Runs on the subscribing thread; an exception from the retriever is passed to onError,
        // and the finally block still releases the retriever.
        return Observable.create(emitter -> {
            FFmpegMediaMetadataRetriever frameRetriever = new FFmpegMediaMetadataRetriever();
            try {
            frameRetriever.setDataSource(pathOrUrl);

            // Converts the duration in milliseconds to a step in microseconds; e.g. 90,000 ms
            // gives 10,000 ms, or 10,000,000 µs, so frames are taken at 0, 10 s, and so on up to
            // 80 s.
            long offset = (long) (player.getDuration() / 9) * 1000;
            // Frame 0 is emitted even if the retriever returns null for it.
            Bitmap bitmap = frameRetriever.getFrameAtTime(0, 3);

            emitter.onNext(new ScrubberFrame(bitmap, 0));
            for (int i = 1; i < 9; i++) {
                Bitmap newFrame = frameRetriever.getFrameAtTime(i * offset, 3);
                if (newFrame != null) {
                    bitmap = newFrame;
                } else {
                    Timber.d("Offset " + (i * offset) + " has no bitmap");
                }
                emitter.onNext(new ScrubberFrame(bitmap, i));
            }
            } finally {
                frameRetriever.release();
            }
            emitter.onComplete();
        });
    }

    /**
     * Each run copies the current position into the seek bar and posts a fresh instance 100 ms
     * later, storing it in the outer field. Polling ends on the first run after playback stops.
     */
    private class UpdateSeekBar implements Runnable {
        private final VideoView player;
        private final SeekBar seekBar;

        UpdateSeekBar(VideoView player, SeekBar seekBar) {
            this.player = player;
            this.seekBar = seekBar;
        }

        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                seekBar.setProgress((int) player.getCurrentPosition());
                updateSeekBar = new UpdateSeekBar(player, seekBar);
                seekBar.postDelayed(updateSeekBar, 100);
            }
        }
    }

    /**
     * One decoded frame and its slot index, 0 to 8, in the preview strip.
     */
    class ScrubberFrame {
        Bitmap bitmap;
        int order;

        ScrubberFrame(Bitmap bitmap, int order) {
            this.bitmap = bitmap;
            this.order = order;
        }
    }
}
