/*
 * Captures camera frames and microphone audio into a single MP4 through an FFmpeg frame recorder,
 * optionally stamping the current time onto recorded frames and saved photos, and can run a
 * keyword speech decoder on the same audio stream. Callers build the preview with
 * createCameraPreview; the preview then drives the private callback, which fixes the record size
 * in onCameraStarted and feeds every frame to the recorder while recording is set. startRecording
 * lazily builds the recorder (and the decoder and audio thread when audio is on), and
 * stopRecording stops the audio thread first, then finalizes the file and registers it with the
 * transaction manager. The frame callback, the audio thread and the start and stop paths share the
 * recorder, which recorderLock serializes for video calls, while the speech flags are read and
 * written from both the audio thread and callers.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.support.v4.util.Pair;
import android.util.TypedValue;
import android.view.Surface;
import android.widget.Toast;

import com.getkeepsafe.relinker.ReLinker;
import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.CameraPreview;
import com.telvedex.sdk.utils.CameraPreview.CameraFrameListener;

import timber.log.Timber;

import edu.cmu.pocketsphinx.Config;
import edu.cmu.pocketsphinx.Decoder;
import edu.cmu.pocketsphinx.Hypothesis;
import edu.cmu.pocketsphinx.RecognitionListener;
import edu.cmu.pocketsphinx.Segment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.javacpp.avcodec;
import org.bytedeco.javacpp.opencv_core.IplImage;
import org.bytedeco.javacpp.opencv_core.Mat;
import org.bytedeco.javacpp.opencv_core.Point;
import org.bytedeco.javacpp.opencv_core.Rect;
import org.bytedeco.javacpp.opencv_core.Scalar;
import org.bytedeco.javacpp.opencv_core.Size;
import org.bytedeco.javacpp.opencv_imgcodecs;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameRecorder;
import org.bytedeco.javacv.OpenCVFrameConverter;

import static org.bytedeco.javacpp.opencv_core.addWeighted;
import static org.bytedeco.javacpp.opencv_core.cvarrToMat;
import static org.bytedeco.javacpp.opencv_core.cvReleaseImage;
import static org.bytedeco.javacpp.opencv_imgproc.FONT_HERSHEY_DUPLEX;
import static org.bytedeco.javacpp.opencv_imgproc.getTextSize;
import static org.bytedeco.javacpp.opencv_imgproc.putText;
import static org.bytedeco.javacpp.opencv_imgproc.rectangle;

public class CameraManager {

    static {
        // Runs once when the class is first loaded, before any instance exists; the constructor
        // loads a longer list of native libraries again through ReLinker.
        URL[] emptyUrls = new URL[0];
        Loader.loadLibrary(emptyUrls, "opencv_core");
        Loader.loadLibrary(emptyUrls, "opencv_imgproc");
    }

    /**
     * One shared formatter used for every frame and photo stamp, in the device's default locale.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("M/dd/yy, h:mm:ss a", Locale.getDefault());

    /**
     * Callbacks that carry camera state, touches and photo results out to the UI; setEventListener
     * must be called before the camera starts, because the preview callback calls it without a
     * null check.
     */
    public interface CameraListener {
        void onCameraReady();

        void onCameraError(Throwable error);

        void onScreenTouch();

        void onPhotoSaved();
    }

    //util values
    private long startTime = 0;
    /**
     * Set only after recorder.start() succeeds and cleared first in stopRecording; both the frame
     * callback and the audio thread check it before recording anything.
     */
    private boolean recording = false;
    /**
     * Also the stop signal for the audio loop: stopRecording clears it and then joins the thread.
     * It is volatile so the audio thread sees the change.
     */
    private volatile boolean audioEnabled = true;
    private int recordWidth;
    private int recordHeight;
    private int rotation;
    private int videoQuality;
    /**
     * Audio rate used when speech recognition does not supply its own rate.
     */
    private int audioSampleRate = 44100;
    private boolean dualCameraEnabled;
    private boolean showTimestamp;

    private Context context;
    private CamcorderProfile camcorderProfile;
    private FFmpegFrameRecorder recorder;
    private CameraPreview cameraPreview;
    private boolean suppressStop;
    private AudioCaptureThread audioRunnable;
    private Thread audioThread;
    private File outputFile;
    private File filesDir;

    // utils for bitmap overlay
    private TypedValue textScale;
    /**
     * Fill colour for the timestamp box, which is then blended half and half with the original
     * pixels.
     */
    private Scalar backgroundColor = new Scalar(0, 0, 0, 1);
    private Point textOrigin;
    private Rect overlayRect;
    private Size textSize = new Size();
    private OpenCVFrameConverter.ToMat matConverter = new OpenCVFrameConverter.ToMat();
    /**
     * Set by onPictureTaken and read by attachNotation, so a notation always goes to the most
     * recently saved photo.
     */
    private String lastPhotoUri; //URI string of the last photo taken, attached to voice notations

    private boolean recognizing;
    private boolean speechInProgress;
    private FileStorage storageManager;
    private SettingsReader settingsStore;
    /**
     * Keeps the audio loop from reporting more than one result per startRecognizing call;
     * startRecognizing resets it.
     */
    private boolean hypothesisSent;
    /**
     * Set when stopRecognizing is asked to stop while speech is still in progress; the audio loop
     * completes the stop at the next end-of-speech change.
     */
    private boolean stopPending;

    // for speech recognition
    private File keywordFile;
    private Decoder decoder;
    private boolean speechRecognitionEnabled;
    private Config speechConfig;
    /**
     * Samples per audio read when the decoder sets the rate; initRecorder sets it to 0.4 seconds
     * of audio.
     */
    private int speechBufferSize;
    private int speechSampleRate;
    private RecognitionListener recognitionListener;


    private CameraListener eventListener;
    public TransactionManager transactionManager;

    /**
     * Serializes recorder start, per-frame record, stop and release, and the shared matConverter,
     * across the camera callback thread and the callers of start and stop.
     */
    private final Object recorderLock = new Object();

    /**
     * The context, settings, file storage and transaction manager are kept for the life of the
     * manager; the recorder itself is built later, in startRecording.
     */
    public CameraManager(Context context, SettingsReader settingsManager, FileStorage storageManager, TransactionManager manager) {
        //configure event listener
        this.context = context;
        eventListener = null;

        settingsStore = settingsManager;
        this.storageManager = storageManager;
        transactionManager = manager;

        //configure recording and bitmap overlay tools
        ReLinker.Logger logger = message -> Timber.i(message);
        // Loads the OpenCV and FFmpeg native libraries through ReLinker with each step logged;
        // they must be present before any Mat, frame converter or FFmpegFrameRecorder is used.
        ReLinker.log(logger).force().loadLibrary(context, "jniopencv_core");
        ReLinker.log(logger).force().loadLibrary(context, "opencv_core");
        ReLinker.log(logger).force().loadLibrary(context, "opencv_imgcodecs");
        ReLinker.log(logger).force().loadLibrary(context, "jniopencv_imgproc");
        ReLinker.log(logger).force().loadLibrary(context, "jniopencv_imgcodecs");
        ReLinker.log(logger).force().loadLibrary(context, "opencv_imgproc");
        ReLinker.log(logger).force().loadLibrary(context, "avcodec");
        ReLinker.log(logger).force().loadLibrary(context, "avfilter");
        ReLinker.log(logger).force().loadLibrary(context, "avformat");
        ReLinker.log(logger).force().loadLibrary(context, "avutil");
        ReLinker.log(logger).force().loadLibrary(context, "ffmpeg_mediametadataretriever_jni");
        ReLinker.log(logger).force().loadLibrary(context, "jniavcodec");
        ReLinker.log(logger).force().loadLibrary(context, "jniavfilter");
        ReLinker.log(logger).force().loadLibrary(context, "jniavformat");
        ReLinker.log(logger).force().loadLibrary(context, "jniavutil");
        ReLinker.log(logger).force().loadLibrary(context, "jnipostproc");
        ReLinker.log(logger).force().loadLibrary(context, "jniswresample");
        ReLinker.log(logger).force().loadLibrary(context, "jniswscale");
        ReLinker.log(logger).force().loadLibrary(context, "swresample");
        ReLinker.log(logger).force().loadLibrary(context, "swscale");

        //Load file system
        if(context.getExternalFilesDir(null) != null) {
            // External app storage is preferred and internal storage is the fallback; every video
            // and photo path from createOutputPath is placed in this directory.
            filesDir = context.getExternalFilesDir(null);
        } else {
            filesDir = context.getFilesDir();
        }
        
        // Gives outputFile a value from the start, although initRecorder replaces it with a fresh
        // path for each recording.
        outputFile = new File(createOutputPath(true));
    }

    /**
     * Reads resolution, dual-camera and timestamp settings before building the preview, because
     * setVideoResolution picks the camcorder quality later used by configureRecordProfile and
     * loadTextScale sets the text size the overlay code needs.
     */
    public CameraPreview createCameraPreview(Context context, boolean toolbarOffsetNeeded, float displayScale, boolean recordingMode) {
        Pair<Integer, Integer> resolutions = settingsStore.getResolution();
        setVideoResolution(resolutions.second);
        // Dual-camera mode is never used in recording mode; while it is on, onCameraStarted keeps
        // the preview size and does not apply a camcorder profile.
        dualCameraEnabled = !recordingMode && settingsStore.isNativeResolutionEnabled();
        showTimestamp = settingsStore.isTimestampEnabled();
        loadTextScale();

        // The callback is attached here, so frames start flowing into filterFrame as soon as the
        // preview delivers them.
        cameraPreview = new CameraPreview(context, displayScale, resolutions.first, dualCameraEnabled, showTimestamp);
        cameraPreview.setScaleAndToolbarOffset(displayScale, toolbarOffsetNeeded);
        cameraPreview.setCvCameraViewListener(cameraListener);

        return cameraPreview;
    }

    /**
     * Attaches the text to whatever photo onPictureTaken saved last; lastPhotoUri is still null if
     * no photo has been saved yet.
     */
    public void attachNotation(String notationText){
        transactionManager.setPhotoNotation(lastPhotoUri, notationText);
    }

    public boolean isRecognizing() {
        return recognizing;
    }

    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    public boolean isSpeechRecognitionEnabled() {
        return speechRecognitionEnabled;
    }

    /**
     * Must run before startRecording for speech to work, since initRecorder builds the decoder
     * only when speechRecognitionEnabled and speechConfig are both set at that point.
     */
    public void initSpeechRecognition(boolean enabled, Config speechConfig, File notationKeywordFile){
        if (audioEnabled) {
            // A non-null config accepts the caller's flag as it is, even false; a null config with
            // enabled true turns speech off and shows a toast, and a null config with enabled
            // false leaves the current state unchanged.
            if (speechConfig != null) {
                speechRecognitionEnabled = enabled;

                this.speechConfig = speechConfig;
                keywordFile = notationKeywordFile;
            } else if (enabled) {
                speechRecognitionEnabled = false;
                Timber.w("Could not initialize the VoiceRecognitionManager");
                Toast.makeText(context, "Voice Recognition Could Not Be Initialized", Toast.LENGTH_LONG).show();
            }
        } else{
            // Without microphone access there is no audio thread to feed a decoder, so speech is
            // always forced off in this case.
            speechRecognitionEnabled = false;
            Timber.i("Speech Recognition not init because microphone permission has not been accepted");
        }
    }

    public void setEventListener(CameraListener listener){
        eventListener = listener;
    }

    /**
     * Bridges preview events into the recorder and the event listener; all of its methods run on
     * the preview's own callback thread.
     */
    private CameraFrameListener cameraListener = new CameraFrameListener() {
        @Override
        public void onCameraStarted(int width, int height) {
            // The preview size is kept as the record size; configureRecordProfile replaces it with
            // the profile's size unless dual-camera mode is on.
            recordWidth = width;
            recordHeight = height;
            if (!dualCameraEnabled) {
                configureRecordProfile(width, height);
            }

            // Called without a null check, so setEventListener must have been called before the
            // camera starts.
            eventListener.onCameraReady();
        }

        @Override
        public void onCameraStopped() {
            Timber.i("on cameraview stopped");
            // After onError has set suppressStop, the one stop that follows is skipped and the
            // flag is reset, so only later stops finalize a recording.
            if(!suppressStop){
                stopRecording();
            } else
                suppressStop = false;

            // Clearing the overlay box makes filterFrame measure the timestamp layout again
            // against the next camera's frame width.
            overlayRect = null;
        }

        @Override
        public Frame filterFrame(Frame frame) {

            // The overlay box is measured once, from the first frame after the camera starts, and
            // reused until onCameraStopped clears it.
            if (overlayRect == null && showTimestamp){
                //update text overlay layout
                updateTextLayout(frame.imageWidth);
            }

            // Frames that arrive before startRecording succeeds, or after stopRecording, pass
            // straight through without being recorded.
            if(recording && frame != null) {
                Mat cvFrame = null;
                // The stamp is formatted per frame, so the burned-in time follows the clock while
                // recording.
                String timestamp = timestampFormat.format(new Date());

                try {
                    // Holding the lock keeps stopRecording from stopping or releasing the recorder
                    // while a frame is being written.
                    synchronized (recorderLock) {
                        if (!recording || recorder == null) {
                            return frame;
                        }
                        if (showTimestamp) {
                            cvFrame = matConverter.convertToMat(frame);
                            putText(cvFrame, timestamp, textOrigin, FONT_HERSHEY_DUPLEX, textScale.getFloat(), Scalar.WHITE, 1, 16, false);
                        }

                        // Wall-clock time since startRecording in microseconds, which is the unit
                        // the FFmpeg recorder's timestamp uses; for example 2.5 seconds gives
                        // 2,500,000. It is only moved forward, so a recorder clock already ahead
                        // is never set back.
                        long t = 1000 * (System.currentTimeMillis() - startTime);
                        if (t > recorder.getTimestamp()) {
                            recorder.setTimestamp(t);
                        }

                        // The frame is recorded after putText, so the stamp appears in the file
                        // when showTimestamp is on.
                        recorder.record(frame);
                    }

                } catch (FrameRecorder.Exception e) {
                    Timber.d(e.getMessage());
                } finally {
                    if (cvFrame != null) {
                        cvFrame.release();
                    }
                }
            }
            return frame;
        }

        @Override
        public Frame convertSaveFrame(Frame frame) {

            // Adds a half-transparent box with the current time to a frame on its save path;
            // nothing is drawn until filterFrame has computed overlayRect, which happens only when
            // showTimestamp is on.
            if (frame != null) {
                synchronized (recorderLock) {
                    // Runs under recorderLock because matConverter is shared with filterFrame.
                    Mat imageMat = matConverter.convert(frame);
                    // The box is drawn only when both the Mat and the box exist, so a frame saved
                    // before any layout pass is returned without a stamp.
                    if (imageMat != null && !imageMat.isNull() && overlayRect != null && !overlayRect.isNull()) {
                        //note that the timestamp you choose to stamp here SHOULD only be as accurate
                        //as the timing of the border.
                        String timestamp = timestampFormat.format(new Date());

                        //create submat for overlay border, and do blend
                        Mat homieMat = imageMat.apply(overlayRect);
                        // Copies the original region before it is painted, so the blend can mix
                        // the old pixels back in.
                        Mat clone = homieMat.clone();
                        if (clone != null) {
                            // Fills the whole sub-region, at coordinates relative to it, with
                            // backgroundColor; a thickness of -1 means a filled rectangle.
                            rectangle(homieMat, new Rect(0, 0, overlayRect.width(), overlayRect.height()), backgroundColor, -1, 8, 0);
                            // Mixes the saved copy and the filled box at 0.5 each, written back
                            // into the sub-region, so the box darkens the region without hiding
                            // it.
                            addWeighted(clone, 0.5, homieMat, 0.5, 0, homieMat);
                            //draw the timestamp on the whole frame
                            putText(imageMat, timestamp, textOrigin, FONT_HERSHEY_DUPLEX, textScale.getFloat(), Scalar.WHITE, 1, 16, false);

                            homieMat.release();
                            clone.release();
                        }

                        // Released after the sub-region and its copy.
                        imageMat.release();
                    } // else: we have no mat or no border
                }
            } // else: frame is null.
            return frame;
        }

        @Override
        public void onPictureTaken(Bitmap bp) {
            // A saved photo is recorded with the transaction manager and remembered for
            // attachNotation; a null bitmap is reported as an error instead.
            if (bp != null) {
                String photoUri = storageManager.saveJpegBitmap(bp);
                transactionManager.addPhoto(photoUri);
                lastPhotoUri = photoUri;
                eventListener.onPhotoSaved();
            } else {
                eventListener.onCameraError(new Throwable("Error capturing photo: bitmap was null"));
            }
        }

        @Override
        public void onTouchStarted() {
            eventListener.onScreenTouch();
        }

        @Override
        public void onError(Throwable error) {
            // Makes the onCameraStopped that follows an error skip stopRecording.
            suppressStop = true;
            eventListener.onCameraError(error);
        }
    };
    
    /**
     * Reads microphone audio on its own thread, writes it to the recorder while recording is set,
     * and when speech is on also passes each buffer to the decoder and turns its state changes
     * into listener callbacks.
     */
    private class AudioCaptureThread implements Runnable {

        @Override
        public void run() {
            // Urgent audio priority helps each read keep up with the microphone so samples are not
            // dropped.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

            //setup our buffer and configs
            int bufferSize;
            int sampleRateInHz;

            // The decoder's rate and buffer are used only when initRecorder set them; otherwise
            // the platform minimum buffer at 44100 Hz is used.
            if (speechRecognitionEnabled && speechBufferSize > 0 && speechSampleRate > 0) {
                bufferSize = speechBufferSize;
                sampleRateInHz = speechSampleRate;
            } else {
                bufferSize = AudioRecord.getMinBufferSize(audioSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                sampleRateInHz = audioSampleRate;
            }

            // The buffer size counts 16-bit samples, so AudioRecord below is given twice that
            // figure in bytes.
            ShortBuffer audioData = ShortBuffer.allocate(bufferSize);

            //configure AudioRecord
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, sampleRateInHz,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);

            // Recording begins on this thread and is stopped and released on it after the loop
            // ends.
            Timber.i("audioRecord.startRecording() called");
            audioRecord.startRecording();

            // The starting value comes from decoder.getInSpeech() when a decoder exists; the loop compares
            // against it to notice changes.
            speechInProgress = false;
            if (speechRecognitionEnabled && decoder != null) {
                speechInProgress = decoder.getInSpeech();
            }

            //Audio Capture Loop
            while (audioEnabled) {
                // Reads up to one full buffer of samples; the limit set below is the number
                // actually read, so recordSamples writes only those samples.
                int bufferReadResult = audioRecord.read(audioData.array(), 0, audioData.capacity());

                ((Buffer) audioData).limit(Math.max(bufferReadResult, 0));

                // Audio read before recording is set is dropped, as is a read that returned no
                // samples.
                if (bufferReadResult > 0 && recording) {
                    try {
                        recorder.recordSamples(audioData);
                    } catch (FrameRecorder.Exception e) {
                        Timber.e(e, e.getMessage());
                    }

                    // The decoder sees audio only between startRecognizing and stopRecognizing.
                    if (speechRecognitionEnabled && decoder != null && recognizing) {
                        try {
                            // Passes the raw sample array with the count just read, not the whole
                            // buffer.
                            decoder.processRaw(audioData.array(), bufferReadResult, false, false);

                            // Only a change in the decoder.getInSpeech() result fires a callback: a change
                            // to true calls onBeginningOfSpeech and a change to false calls
                            // onEndOfSpeech.
                            if(decoder.getInSpeech() != speechInProgress){
                                speechInProgress = decoder.getInSpeech();
                                if (recognitionListener != null) {
                                    if (speechInProgress) {
                                        recognitionListener.onBeginningOfSpeech();
                                    } else {
                                        recognitionListener.onEndOfSpeech();
                                        // A stop requested while speech was still in progress is
                                        // finished here, once speech has ended; the continue skips
                                        // the result check for this buffer.
                                        if (stopPending) {
                                            stopPending = false;
                                            stopRecognizing();
                                            continue;
                                        }
                                    }
                                }
                            }

                            // The first non-null result after startRecognizing ends recognition,
                            // and hypothesisSent stops any second report.
                            Hypothesis hypothesis = decoder.hyp();
                            if(recognitionListener != null && hypothesis != null && !hypothesisSent) {
                                stopRecognizing();
                                // Picks the segment with the largest getAscore() value; a value must
                                // exceed -30000 to be chosen, so when none does, bestWord stays
                                // null and no result is sent.
                                int bestScore = -30000;
                                String bestWord = null;

                                // For example, segment values of -500 and -200 select the second
                                // segment's getWord() text.
                                Iterator iterator = decoder.seg().iterator();
                                while (iterator.hasNext()) {
                                    Segment seg = (Segment) iterator.next();
                                    if(seg.getAscore() > bestScore) {
                                        bestWord = seg.getWord();
                                        bestScore = seg.getAscore();
                                    }
                                }
                                
                                if (bestWord != null) {
                                    hypothesis.setHypstr(bestWord);
                                    recognitionListener.onPartialResult(hypothesis);
                                }
                                // Set even when no word qualified, so an empty result still counts
                                // as the one report for this session.
                                hypothesisSent = true;
                            }

                        } catch (final Exception e) {
                            // Any failure inside the decoder block turns speech off for this
                            // buffer and the following ones, and stops recognizing, without
                            // stopping audio capture.
                            Timber.e(e, "restarting speech decoder");

                            speechRecognitionEnabled = false;
                            recognizing = false;
                            // Re-enabling is scheduled 3.9 seconds later on the main thread, while
                            // the keyword setup below runs right away on this thread; that setup
                            // repeats the calls initRecorder made when it built the decoder.
                            if (speechConfig != null) {
                                //re-enable speech recognition after a delay and reinitialize the decoder
                                Observable.just(true)
                                        .delay(3900, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        restartDecoder((Boolean) o);
                                    }

                                    public void restartDecoder(Boolean aBoolean) {
                                        Timber.i("restarted decoder success");
                                        speechRecognitionEnabled = true;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.i(e);
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                                // This is still inside the catch block, so an exception thrown
                                // here ends the audio thread.
                                decoder.reinit(speechConfig);
                                decoder.setKws("notation_key", keywordFile.getPath());
                                decoder.setSearch("notation_key");
                            }
                        }
                    }
                }
            }

            Timber.i("AudioThread Finished, cleanUp audioRecord");

            // Ends any active recognition and runs decoder.delete() once the loop exits, before the
            // microphone is released.
            if (speechRecognitionEnabled && decoder != null) {
                stopRecognizing();
                decoder.delete();
                Timber.i("Cleaning up speech decoder");
            }

            // Stop and release run on the capture thread after the loop, so stopRecording's join
            // waits until the microphone is freed.
            audioRecord.stop();
            audioRecord.release();
            Timber.i("audioRecord released");
        }
    }

    /**
     * Maps the resolution setting string to the text scale used by every timestamp overlay; any
     * value other than the two named ones gets the large scale.
     */
    private void loadTextScale() {
        textScale = new TypedValue();
        switch (settingsStore.getResolutionSetting()) {
            case "RESOLUTION_VERY_HIGH":
                context.getResources().getValue(R.dimen.very_large_scale_value, textScale, true);
                break;
            case "RESOLUTION_MEDIUM":
                context.getResources().getValue(R.dimen.medium_scale_value, textScale, true);
                break;
            default:
                context.getResources().getValue(R.dimen.large_scale_value, textScale, true);
        }
    }

    /**
     * Chooses the camcorder quality used by configureRecordProfile and initRecorder. For 480 and
     * 720 it tries the requested profile, then the other of the two, then QUALITY_HIGH; a missing
     * 1080P profile falls through to the default branch, as does any other resolution.
     */
    private void setVideoResolution(int resolution) {
        Timber.i("Trying to set Video Resolution to " + resolution + "p");
        switch (resolution) {
            case 480:
                if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)){
                    videoQuality = CamcorderProfile.QUALITY_480P;
                    break;
                } else if(CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)){
                    videoQuality = CamcorderProfile.QUALITY_720P;
                    break;
                }
                else{
                    videoQuality = CamcorderProfile.QUALITY_HIGH;
                    Timber.w("480P profile not available - Setting to quality high");
                    break;
                }
            case 720:
                if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)){
                    videoQuality = CamcorderProfile.QUALITY_720P;
                    break;
                } else if(CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)){
                    videoQuality = CamcorderProfile.QUALITY_480P;
                    break;
                } else{
                    videoQuality = CamcorderProfile.QUALITY_HIGH;
                    Timber.w("720p profile not available - Setting to quality high");
                    break;
                }
            // No break after the if: without a 1080P profile, control falls into default and
            // QUALITY_HIGH is used.
            case 1080:
                if(CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)){
                    videoQuality = CamcorderProfile.QUALITY_1080P;
                    break;
                }
            default:
                Timber.w(  "No camcorder profiles available - Setting to quality high");
                videoQuality = CamcorderProfile.QUALITY_HIGH;
        }
    }
    
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setAudioEnabled(boolean enabled){
        audioEnabled= enabled;
    }

    public void reattachCameraListener(){
        cameraPreview.setCvCameraViewListener(cameraListener);
    }

   
    /**
     * Lays out the timestamp box centred at the top of a frame of the given width, scaled by
     * textScale. With scale 1.0, width 1280 and text measuring 300 by 20: the offsets are 20 and
     * 10, the box is x=480, y=0, 320 wide and 40 high, and the text starts at (490, 30).
     */
    private void updateTextLayout(int imageWidth) {

        String timestamp = timestampFormat.format(new Date());
        // Both margins grow with the text scale so the box keeps the same proportions at every
        // resolution setting.
        int heightOffset = (int) (20 * textScale.getFloat());
        int widthOffset = (int) (10 * textScale.getFloat());

        // Measured on a current timestamp; the width is reused for later stamps, so a longer time
        // string can run past the box.
        textSize = getTextSize(timestamp, FONT_HERSHEY_DUPLEX, textScale.getFloat(), 1, new int[0]);
        overlayRect =  new Rect(imageWidth / 2  - textSize.width() / 2 - widthOffset, 0 , textSize.width() + heightOffset, textSize.height() + heightOffset);
        // Text origin is the baseline's left end, so y sits 10 scaled pixels above the bottom of
        // the box.
        textOrigin = new Point(imageWidth / 2 - overlayRect.width() / 2 + widthOffset, overlayRect.height() - widthOffset);
    }

    /**
     * Replaces the record size with the camcorder profile's frame size, swapped when the rotated
     * preview is portrait or square, so the encoder gets the profile's dimensions in the preview's
     * orientation.
     */
    private void configureRecordProfile(int width, int height) {
        // Must run after cameraPreview exists, because both this call and the info lookup below
        // read its camera id.
        int degree = computeCameraOrientation(rotation);
        boolean isFrontFaceCamera = false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraPreview.getCameraId(), info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            isFrontFaceCamera = true;
        }

        int swidth;
        int sheight;
        // 90 and 270 swap width and height; 0, 180 and any other value keep them.
        switch (degree) {
            case 0:
                swidth = width;
                sheight = height;
                break;
            case 90:
                swidth = height;
                sheight = width;
                break;
            case 180:
                swidth = width;
                sheight = height;
                break;
            case 270:
                swidth = height;
                sheight = width;
                break;
            default:
                swidth = width;
                sheight = height;
                break;
        }

        // Uses the quality chosen by setVideoResolution for the current camera id.
        camcorderProfile = CamcorderProfile.get(cameraPreview.getCameraId(), videoQuality);
        // For example, a 720 by 1280 preview at degree 0 with a 1280 by 720 profile records 720
        // wide and 1280 high; a 1280 by 720 preview keeps 1280 by 720.
        if (swidth <= sheight) {
            recordWidth = camcorderProfile.videoFrameHeight;
            recordHeight = camcorderProfile.videoFrameWidth;
        }
        else {
            recordHeight = camcorderProfile.videoFrameHeight;
            recordWidth = camcorderProfile.videoFrameWidth;
        }
        Timber.i("init rec profile with width = " + recordWidth + " and height = " + recordHeight
            + " and degree = " + degree + " and isFrontFaceCamera = " + isFrontFaceCamera);
    }

    /**
     * Has an effect only after initRecorder has built the decoder and speech is on; a second call
     * while already recognizing does nothing. It resets hypothesisSent so the audio loop can
     * report one new result.
     */
    public void startRecognizing(){
        if (speechRecognitionEnabled && decoder != null && !recognizing) {
            hypothesisSent = false;
            recognizing = true;

            decoder.setSearch("notation_key");
            decoder.startUtt();
        }
    }

    /**
     * Stops at once when no speech is in progress, or when a stop was already pending; otherwise
     * it only marks the stop as pending, and the audio loop calls back in at the next end of
     * speech. Every call that does not stop, including one made while not recognizing, leaves
     * stopPending set.
     */
    public void stopRecognizing(){
        if (speechRecognitionEnabled && decoder != null && recognizing && (!speechInProgress || stopPending)) {
            recognizing = false;
            stopPending = false;
            decoder.endUtt();
        } else{
            stopPending = true;
        }
    }

    /**
     * Called once per recording by startRecording and builds a fresh output file each time. It
     * reads camcorderProfile, so configureRecordProfile must have run first.
     */
    private void initRecorder(){
        outputFile = new File(createOutputPath(true));

        if (audioEnabled) {
            // One audio channel when the microphone is in use, zero otherwise.
            recorder = new FFmpegFrameRecorder(outputFile, recordWidth, recordHeight, 1);

            if (speechRecognitionEnabled && speechConfig != null) {
                Timber.i("Setting up Voice Rec Decoder");
                
                decoder = new Decoder(speechConfig);
                // The decoder's own sample rate is used for both microphone capture and the
                // recorder's audio, so speech and the saved audio track share one stream.
                speechSampleRate = (int) decoder.getConfig().getFloat("-samprate");
                // 0.4 seconds of samples at that rate; 16000 Hz gives 6400 samples per read.
                speechBufferSize = Math.round(speechSampleRate * 0.4f);

                Timber.i("Decoder - sample rate = " + speechSampleRate);
                Timber.i("Decoder - keyword file path = " + keywordFile.getPath());

                decoder.setKws("notation_key", keywordFile.getPath());
                decoder.setSearch("notation_key");

                recorder.setSampleRate(speechSampleRate);

            } else {
                recorder.setSampleRate(audioSampleRate);
            }

            // The thread is created here but started by startRecording, and only after the
            // recorder has started.
            audioRunnable = new AudioCaptureThread();
            audioThread = new Thread(audioRunnable);

        } else {
            recorder = new FFmpegFrameRecorder(outputFile, recordWidth, recordHeight, 0);
        }

        recorder.setFormat("mp4");
        // Frame rate, codec and bitrate all come from the profile picked by
        // configureRecordProfile.
        recorder.setFrameRate(camcorderProfile.videoFrameRate);

        // An H.264 profile maps to FFmpeg's H.264 codec; every other codec falls back to MPEG-4.
        switch (camcorderProfile.videoCodec) {
            case MediaRecorder.VideoEncoder.H264:
                recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
                break;

            default:
                recorder.setVideoCodec(avcodec.AV_CODEC_ID_MPEG4);
        }

        recorder.setVideoBitrate(camcorderProfile.videoBitRate);
        // The fastest encoder preset keeps per-frame encoding short enough to run inside the
        // preview callback.
        recorder.setVideoOption("preset", "ultrafast");

        String model = android.os.Build.MODEL;
        Timber.i("model = " + model);

        // The low-latency tune and the quality setting crf 25 are skipped for one specific
        // manufacturer and model pair and applied on every other device.
        boolean isSamsungSlow =  Objects.equals(Build.MANUFACTURER, "samsung") && Objects.equals(Build.MODEL, "SM-T280");
        if(!isSamsungSlow) {
            recorder.setVideoOption("tune", "zerolatency,fastdecode");
            recorder.setVideoOption("crf", "25");
        } else{
            Timber.i("Did not enable frame recorder tunning: Samsung SM-T280");
        }
        Timber.i("recorder initialize success");

    }

    /**
     * Turns the display rotation into the angle between the camera sensor and the screen. A back
     * camera with sensor orientation 90 at ROTATION_90 gives (90 - 90 + 360) % 360 = 0; a front
     * camera with orientation 270 at ROTATION_0 gives 270, which the mirror step turns into 90.
     */
    private int computeCameraOrientation(int rotation) {

        int degrees = 0;
        // A rotation value not in the four Surface constants counts as 0 degrees.
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraPreview.getCameraId(), info);
        if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation - degrees + 360) % 360;
        } else {
            // compensate the mirror
            result = (info.orientation + degrees) % 360;
            // Mirrors the front-camera angle, and the final % 360 maps a full turn back to 0.
            result = (360 - result) % 360;
        }
        return result;
    }

    /**
     * A random UUID file name inside filesDir, ending in .mp4 for video and .jpg otherwise, so
     * repeated recordings do not overwrite each other.
     */
    private String createOutputPath(boolean video) {
        String dir = filesDir.getAbsolutePath();
        String guid = UUID.randomUUID().toString();

        if(video)
            return dir + "/" + guid + ".mp4";
        else
            return dir + "/" + guid + ".jpg";
    }

    /**
     * Builds a recorder only when none exists; stopRecording clears the field, so each recording
     * after a stop gets a new recorder and output file.
     */
    public void startRecording() {
        if (recorder == null) {
            initRecorder();
        }
        try {
            synchronized (recorderLock) {
                // Runs under the lock so a frame can never be recorded while the recorder is still
                // starting.
                recorder.start();
            }
            if (audioEnabled) {
                audioThread.start();
            }
            // startTime is taken after start succeeds and before recording is set, so the first
            // recorded frame's timestamp is close to zero.
            startTime = System.currentTimeMillis();
            // If start throws, control skips to the catch and recording stays false, so frames and
            // audio are never written to an unstarted recorder.
            recording = true;
        } catch (FrameRecorder.Exception e) {
            e.printStackTrace();
            if (eventListener != null) {
                eventListener.onCameraError(e);
            }
        }
    }

    /**
     * Stops the audio thread before the recorder so that no samples are written to a recorder that
     * is stopping, then finalizes the file and registers it.
     */
    public void stopRecording(){

        // Clearing audioEnabled ends the capture loop, and the join waits until the microphone and
        // decoder have been cleaned up.
        if (audioThread != null) {
            //finish audioRecording
            audioEnabled = false;
            try {
                audioThread.join();
            } catch (InterruptedException e) {
                Timber.e(e, "Error joining audio");
            }
            audioRunnable = null;
            audioThread = null;
            audioEnabled = true;
        }

        // Finalizing happens only while recording is set, so a second call, or a call after a
        // failed start, only stops the audio thread.
        if (recorder != null && recording) {
            recording = false;
            Timber.i("Finishing recording, calling stop and cleanUp on recorder");

            boolean finalized = false;
            try {
                synchronized (recorderLock) {
                    // Stop writes out the file; stop and release are both held under the lock so
                    // the frame callback cannot write in between.
                    recorder.stop();
                    recorder.release();
                    finalized = true;
                }
            } catch (FrameRecorder.Exception e) {
                e.printStackTrace();
            }

            // Clearing the field makes the next startRecording build a new recorder and output
            // file.
            recorder = null;
            cameraPreview.stopCamera();
            // The file URI is registered after the recorder has stopped.
            if (finalized) {
                transactionManager.addVideo(Uri.fromFile(outputFile).toString());
            }
        }
    }

    /**
     * Releases native resources without stopping or finalizing the file, and leaves the recorder
     * field set.
     */
    public void releaseRecorder() {
        if(recorder != null) {
            try {
                recorder.release();
            } catch (FrameRecorder.Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the preview to capture the next frame as a photo.
     */
    public void takePicture(){
        cameraPreview.requestCapture();
    }

    /**
     * Returns false at once for zero or one camera; otherwise scans every camera for at least one
     * front-facing and one back-facing camera.
     */
    public boolean hasFrontAndBackCameras(){
        boolean hasFrontCamera = false;
        boolean hasBackCamera = false;

        int cameraCount = Camera.getNumberOfCameras();
        if (cameraCount > 1){
            for (int i = 0; i < cameraCount; i++){
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    hasFrontCamera = true;
                } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    hasBackCamera = true;
                }
            }

            return hasFrontCamera && hasBackCamera;
        }
        return false;
    }

    /**
     * False when no camera device is open or it lists no flash modes; true only when torch is
     * among the supported modes.
     */
    public boolean hasTorchSupport(){
        boolean torchSupport = false;
        if (cameraPreview.getCameraDevice() != null) {
            Camera.Parameters params = cameraPreview.getCameraParameters();

            List<String> flashModes = params.getSupportedFlashModes();
            if (flashModes != null) {
                for (String mode: flashModes) {
                    if (Camera.Parameters.FLASH_MODE_TORCH.equals(mode)) {
                        torchSupport = true;
                        break;
                    }
                }
            }
        }
        return torchSupport;
    }

    /**
     * Turning on is applied only when the flash is currently off; turning off is always applied.
     * The preview is restarted after each parameter change.
     */
    public void setTorch(boolean shouldTurnOn) {
        Camera cameraDevice = cameraPreview.getCameraDevice();
        if (cameraDevice != null) {
            Camera.Parameters params = cameraDevice.getParameters();

            if (Camera.Parameters.FLASH_MODE_OFF.equals(params.getFlashMode()) && shouldTurnOn) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                cameraDevice.setParameters(params);
                cameraDevice.startPreview();
            } else if (!shouldTurnOn){
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                cameraDevice.setParameters(params);
                cameraDevice.startPreview();
            }
        }
    }

    /**
     * Switches to the other camera by stopping, flipping the camera id and reopening, then reports
     * ready again; nothing happens when no camera device is open.
     */
    public void restartCamera(){
        Camera cameraDevice = cameraPreview.getCameraDevice();
        if (cameraPreview != null && cameraDevice != null){
            cameraPreview.stopCamera();
            cameraPreview.toggleCameraId();
            cameraPreview.openCamera();

            eventListener.onCameraReady();
        }
    }

    /**
     * Burns a notation into the lower left of a saved photo, in a half-transparent box, and writes
     * the result back over the same file. With a 1000 pixel tall image and text measuring 200 by
     * 22, the box is x=10, y=938, 220 by 42, and the text baseline is at (20, 963).
     */
    void overlayNotationOnImage(String photoUri, String notation){
        File photoFile = new File(Uri.parse(photoUri).getPath());
        TypedValue scale = new TypedValue();
        context.getResources().getValue(R.dimen.medium_scale_value, scale, true);
        Size textSize = getTextSize(notation, FONT_HERSHEY_DUPLEX, scale.getFloat(), 1, new int[0]);

        // The photo URI's path is loaded from disk, so this works only for file URIs such as those
        // made by Uri.fromFile.
        IplImage img = opencv_imgcodecs.cvLoadImage(photoFile.getAbsolutePath());
        // cvarrToMat wraps the loaded image without copying it, so drawing into overlayMat changes
        // img, which is what gets saved.
        Mat overlayMat = cvarrToMat(img);
        Mat clone = new Mat();
        overlayMat.copyTo(clone);

        Rect border =  new Rect(10, img.height() - (textSize.height() + 40), textSize.width() + 20, textSize.height() + 20);

        // The filled box is drawn only into the copy, so the blend below is what makes it show
        // through at half strength.
        rectangle(clone, border, new Scalar(1), -1, 8, 0);
        // Blends the boxed copy with the original at 0.5 each, written back into the original.
        addWeighted(clone, 0.5, overlayMat, 0.5, 0, overlayMat);
        // The text is drawn at full strength after the blend, so only the box is half-transparent.
        putText(overlayMat, notation, new Point(20, img.height() - (textSize.height() + 15)), FONT_HERSHEY_DUPLEX, scale.getFloat(), Scalar.WHITE, 1, 16, false);
        // Saves to the same path it was loaded from, replacing the original photo.
        opencv_imgcodecs.cvSaveImage(Uri.parse(photoUri).getPath(), img);
        clone.release();
        overlayMat.release();
        cvReleaseImage(img);
    }
}
