/*
 * Runs a full-screen video recording screen that also takes photos and attaches notations to them.
 * onCreate injects the managers, binds views, opens a Realm, locks the orientation, takes a screen
 * wake lock and sets up speech recognition on the camera manager. onResume then attaches a fresh
 * camera preview and starts recording. Each photo capture flashes the screen and, when recognition
 * is on, opens a 2.8-second listening window in which a recognized keyword becomes a notation. The
 * last photo of the current transaction drives a counter and a notation panel, refreshed through
 * loadMedia after every change, and cleanUp releases the tickers, wake lock and recorder on pause
 * and destroy.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;

import timber.log.Timber;

import edu.cmu.pocketsphinx.Hypothesis;
import edu.cmu.pocketsphinx.RecognitionListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;
import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Also serves as the PocketSphinx RecognitionListener registered on the camera manager in
 * onCreate, so recognizer callbacks arrive in the methods at the end of this class.
 */
public class RecordingActivity extends AppCompatActivity implements RecognitionListener {

    private static final String CLASS_LABEL = RecordingActivity.class.getSimpleName();
    /**
     * Formats the on-screen clock as a 12-hour time with an AM/PM marker in the default locale.
     * SimpleDateFormat is not thread-safe, but the only use here is the main-thread subscriber in
     * startTimestampObservable.
     */
    private static final SimpleDateFormat TIMESTAMP_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd, hh:mm:ss a", Locale.getDefault());

    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread, so the
     * flash overlay can be hidden from its posted Runnable.
     */
    private final Handler handler = new Handler();
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.flash_screen)
    FrameLayout flashScreen;
    @BindView(R.id.button_switch_camera)
    Button switchCameraButton;
    @BindView(R.id.button_torch)
    Button torchButton;
    @BindView(R.id.image_blinking_rec)
    ImageView redLight;
    @BindView(R.id.text_timestamp)
    FontTextView timestampText;
    @BindView(R.id.speak_now)
    ImageView speakNowImageView;
    @Inject
    CameraManager cameraManager;
    @Inject
    TransactionManager transactionManager;
    @Inject
    TemplateRepository templateManager;
    @Inject
    MediaNotationManager notationManager;
    @Inject
    SettingsReader settingsManager;
    @Inject
    VoiceRecognitionManager voiceRecognitionManager;
    @BindView(R.id.notes_value)
    FontTextView notesText;
    @BindView(R.id.notation_options)
    GridView notationOptions;
    @BindView(R.id.notation_image)
    ImageView notationImage;
    @BindView(R.id.notation_view)
    ConstraintLayout notationView;
    @BindView(R.id.recording_view)
    ConstraintLayout recordingView;
    @BindView(R.id.custom_notation_entry)
    ConstraintLayout customNotationView;
    @BindView(R.id.notation_other_text)
    FontEditText otherText;

    /**
     * Kept so that showCameraError does not open a second dialog while one is still showing.
     */
    private AlertDialog errorDialog;
    /**
     * Set to null when released, so that onResume can tell it must take a new lock.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * This and recBlinkDisposable are null whenever their ticker is stopped. The start methods use
     * null as the "not running" test, so cleanUp must reset them after disposing.
     */
    private Disposable timestampDisposable;
    private Disposable recBlinkDisposable;
    /**
     * Initial torch state from the launching intent, applied by checkForTorchSupport.
     */
    private boolean torchSelected;
    private boolean recordAudio;
    private CountDownTimer timer;
    /**
     * Words that count as notations. They are set only when a usable voice map exists.
     */
    private Set<String> keywords;

    /**
     * Wraps the newest photo of the transaction. loadMedia rebuilds it each call and leaves it
     * null when there are no photos.
     */
    private Media media;
    private Realm realm;

    /**
     * Photo count shown in the notes circle. loadMedia only ever raises it, so decreases come only
     * from mediaDelete.
     */
    int noteCount = 0;

    /**
     * Set false in onCreate. onKeyDown stops the camera recording only while it is true.
     */
    boolean isRecording;

    /**
     * Camera event callback, handed to the camera manager on every onResume.
     */
    private CameraManager.CameraListener listener = new RecordingCameraListener(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because every @Inject field used below is null until it runs.
        ComponentHolder.getComponent().inject(this);

        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_record);

        // Binds the @BindView fields and @OnClick handlers, so it needs the layout set first.
        ButterKnife.bind(this);

        // One Realm instance serves the whole activity lifetime and is closed in onDestroy.
        realm = Realm.getDefaultInstance();

        FontTextView title = (FontTextView) ButterKnife.findById(this, R.id.toolbar_title);
        title.setText(getString(R.string.comments));

        // The caller's orientation, or portrait when the extra is missing.
        int orientation = getIntent().getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
        lockScreenOrientation(orientation);

        startTimestampObservable();

        isRecording = false;

        redLight.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on and bright while recording.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL);
        wakeLock.acquire();

        startRecBlinking();

        torchSelected = getIntent().getBooleanExtra("torchSelected", false);
        recordAudio = getIntent().getBooleanExtra("recordAudio", false);

        // Recognition is enabled only when a voice map exists, is not disabled and the manager has
        // a keyword set. In every other case the camera manager is told to run without a decoder
        // config or keywords file.
        VoiceMap voiceMap = templateManager.getVoiceMap(realm);
        if (templateManager != null && voiceMap != null
                && !voiceMap.isVoiceMapDisabled() && voiceRecognitionManager.getKeywords() != null) {
            cameraManager.initSpeechRecognition(true, voiceRecognitionManager.createDecoderConfig(),
                    voiceRecognitionManager.getKeywordsFile());
            keywords = voiceRecognitionManager.getKeywords();
        } else {
            cameraManager.initSpeechRecognition(false, null, null);
        }
        // Registered even when recognition is disabled.
        cameraManager.setRecognitionListener(this);
        // Fills the counter and notation panel from photos already stored in the transaction.
        loadMedia();
    }

    /**
     * Opens a 2.8-second listening window after a capture. The timer is built once and reused. A
     * capture inside an open window cancels and restarts it, so the window runs from the latest
     * capture. Recognition starts only if not already running, and onFinish hides the prompt and
     * stops it. The 1-second tick does nothing; only the finish matters.
     */
    final void startNotationRecognition() {
        if (timer == null) {
            timer = new CountDownTimer(2800, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    speakNowImageView.setVisibility(View.GONE);
                    cameraManager.stopRecognizing();
                }
            };
        } else {
            timer.cancel();
        }
        if (!cameraManager.isRecognizing()) cameraManager.startRecognizing();
        speakNowImageView.setVisibility(View.VISIBLE);
        timer.start();
    }

    /**
     * Writes the current wall-clock time once a second. The tick values are ignored, so the first
     * update appears after one second. The null guard stops onResume from adding a second
     * subscription to the one onCreate started.
     */
    private void startTimestampObservable() {
        if (timestampDisposable == null) {
            timestampDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .timeInterval()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Timed<Long>>() {
                        @Override
                        public void accept(Timed<Long> data) throws Exception {
                            timestampText.setText(TIMESTAMP_DATE_FORMAT.format(new Date()));
                        }
                    });
        }
    }

    /**
     * Pins the activity to the orientation the display is in now, using reverse variants so the
     * screen does not flip. The first branch runs when the given orientation doesn't fit a
     * portrait-natural display, as with landscape at rotation 0 or 180; there rotation 0 maps to
     * LANDSCAPE and rotation 90 to REVERSE_PORTRAIT. Otherwise the portrait-natural mapping
     * applies. For example, rotation 90 with a landscape configuration takes the else branch and
     * gives LANDSCAPE.
     */
    public void lockScreenOrientation(int configOrientation) {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();

        if ((configOrientation == Configuration.ORIENTATION_LANDSCAPE
                && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180))
                || (configOrientation == Configuration.ORIENTATION_PORTRAIT
                && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270))) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case Surface.ROTATION_270:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Surface.ROTATION_90:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_180:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_270:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
            }
        }
    }

    /**
     * Rebuilds the camera pipeline on every resume, because cleanUp released the recorder on
     * pause. The listener and rotation are set before the preview is created, and audio is set
     * before recording starts.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (cameraManager != null) {
            cameraManager.setEventListener(listener);
            cameraManager.setRotation(getWindowManager().getDefaultDisplay().getRotation());
            // Drops the preview from an earlier resume so previews don't stack.
            container.removeAllViews();
            container.addView(cameraManager.createCameraPreview(this, false,
                    getResources().getDisplayMetrics().density, true),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            cameraManager.setAudioEnabled(recordAudio);
            cameraManager.startRecording();
        }

        // Only true after cleanUp has run, so the lock from onCreate is not taken twice.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL);
            wakeLock.acquire();
        }

        startTimestampObservable();
        startRecBlinking();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cleanUp();
    }

    /**
     * The tickers and wake lock are checked and set to null, so the second call from onDestroy
     * skips them. releaseRecorder runs on every call.
     */
    public void cleanUp() {
        if (recBlinkDisposable != null && !recBlinkDisposable.isDisposed()) {
            recBlinkDisposable.dispose();
        }
        recBlinkDisposable = null;

        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

        if (cameraManager != null) {
            cameraManager.releaseRecorder();
        }

        if (timestampDisposable != null && !timestampDisposable.isDisposed()) {
            timestampDisposable.dispose();
        }
        timestampDisposable = null;
    }

    @Override
    protected void onDestroy() {
        // Voice recognition is reset before teardown. The Realm is closed last, after cleanUp.
        voiceRecognitionManager.reset();
        super.onDestroy();
        cleanUp();
        realm.close();
    }

    /**
     * Back stops the camera recording only while isRecording is set, then finishes with no exit
     * animation. Any other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRecording) {
                cameraManager.stopRecording();
            }
            finish();
            overridePendingTransition(0, 0);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * Hides and disables the switch button when the device lacks a front or a back camera. This
     * method never shows it again.
     */
    final void checkForFrontCameraSupport() {
        if (!cameraManager.hasFrontAndBackCameras()) {
            switchCameraButton.setVisibility(View.INVISIBLE);
            switchCameraButton.setEnabled(false);
        }
    }

    /**
     * Unlike the camera switch, this re-shows the button when the torch is supported. It pushes
     * the intent's torch state to both the button and the camera so they start in step.
     */
    final void checkForTorchSupport() {
        if (!cameraManager.hasTorchSupport()) {
            torchButton.setVisibility(View.INVISIBLE);
            torchButton.setEnabled(false);
        } else {
            torchButton.setVisibility(View.VISIBLE);
            torchButton.setEnabled(true);
            torchButton.setSelected(torchSelected);
            cameraManager.setTorch(torchSelected);
        }
    }

    /**
     * Toggles the red indicator every second. The interval runs on the io scheduler, but the view
     * is touched only after observeOn(main). The map is used for its side effect, and the empty
     * subscribe() drops its result.
     */
    private void startRecBlinking() {
        if (recBlinkDisposable == null) {
            recBlinkDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Long, Boolean>() {
                        @Override
                        public Boolean apply(Long tick) throws Exception {
                            int visibility = redLight.getVisibility();
                            if (visibility == View.INVISIBLE) {
                                redLight.setVisibility(View.VISIBLE);
                            } else {
                                redLight.setVisibility(View.INVISIBLE);
                            }
                            return true;
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Shows a white overlay for 150 ms as capture feedback. The main-thread handler hides it
     * again.
     */
    final void flashScreen() {
        int color = Color.WHITE;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 1.0f;
        color = Color.HSVToColor(hsv);
        flashScreen.setBackgroundColor(color);
        flashScreen.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            public void run() {
                flashScreen.setVisibility(View.INVISIBLE);
            }
        }, 150);
    }

    /**
     * When the camera must stop, this goes through stopRecording, which finishes the screen.
     * Otherwise it shows one "failed photo capture" dialog, skipped while an earlier one is still
     * showing.
     */
    final void showCameraError(boolean shouldStopCamera) {
        if (shouldStopCamera) {
            stopRecording();
        } else {
            if (errorDialog == null || !errorDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(FontLoader.spannableOf(getString(R.string.error_occurred)));
                builder.setNeutralButton(FontLoader.spannableOf(getString(R.string.ok)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                        .setMessage(FontLoader.spannableOf(getString(R.string.failed_photo_capture)));
                errorDialog = builder.create();
                errorDialog.show();
            }
        }
    }

    /**
     * Rebuilds media from the last photo of the transaction and refreshes the notation panel. When
     * a photo exists, Glide loads its thumbnail and the notations for the workflow modules are
     * reloaded. A new NotationAdapter then replaces the grid's adapter and its button stream is
     * subscribed again.
     */
    final void loadMedia() {
        // load up media if exists
        media = null;
        int pictureCount = 0;

        Transaction transaction = transactionManager.getTransaction(realm);
        if (transaction != null) {
            RealmList<Photo> transactionPhotos = transaction.getPhotos();
            if (transactionPhotos != null && transactionPhotos.size() > 0) {
                pictureCount = transactionPhotos.size();
                media = new Media(transactionPhotos.last(),
                        transactionPhotos.last().getCreatedAt(),
                        true, false);
            }
        }

        // The counter only grows here. With noteCount 3 and 2 stored photos it stays 3; with 4
        // photos it becomes 4.
        if (pictureCount > noteCount) {
            noteCount = pictureCount;
            notesText.setText(String.valueOf(pictureCount));
        }

        if (media != null) {
            // update notations view if needed
            Glide.with(this)
                    .load(Uri.parse(media.getUrl()))
                    .centerCrop()
                    .into(notationImage);

            notationManager.setNotations(templateManager.getNotations(transactionManager.getWorkflowModules()));

            NotationAdapter notationAdapter = new NotationAdapter(this, notationManager, media);
            notationOptions.setAdapter(notationAdapter);
            // Button events are handled on the main thread. true opens the free-text entry, and
            // false re-reads the media's notation from storage.
            notationAdapter.getButtonClickedObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean shouldLaunchOther) {
                            if (shouldLaunchOther) {
                                customNotationView.setVisibility(View.VISIBLE);
                                notationView.setVisibility(View.GONE);
                                recordingView.setVisibility(View.GONE);

                                // show keyboard
                                otherText.requestFocus();
                                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly,
                                // which onDone and onCancel do.
                                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                            } else {
                                // update media notation
                                media.setNotation(transactionManager.getPhotoNotation(media.getUrl()));
                                // Reloading also creates a new adapter and subscription.
                                loadMedia();

                                // While isOtherEnabled is true the panel is left as it is;
                                // otherwise the recording view comes back.
                                if (!notationManager.isOtherEnabled()) {
                                    recordingView.setVisibility(View.VISIBLE);
                                    notationView.setVisibility(View.GONE);
                                    customNotationView.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Any returning activity, whatever its codes, triggers a reload and the same view reset as a
     * notation choice.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadMedia();
        if (!notationManager.isOtherEnabled()) {
            recordingView.setVisibility(View.VISIBLE);
            notationView.setVisibility(View.GONE);
            customNotationView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_switch_camera)
    void switchCamera() {
        cameraManager.restartCamera();
    }

    /**
     * The flash gives instant feedback. The listening window opens only when the camera manager
     * reports recognition enabled.
     */
    @OnClick(R.id.button_take_picture)
    void capturePhoto() {
        cameraManager.takePicture();
        flashScreen();
        if (cameraManager.isSpeechRecognitionEnabled()) {
            startNotationRecognition();
        }
    }

    @OnClick(R.id.button_torch)
    void toggleTorch() {
        // The button's selected state is read before it flips, so the camera gets the new state
        // and the button stays the source of truth.
        cameraManager.setTorch(!torchButton.isSelected());
        torchButton.setSelected(!torchButton.isSelected());
    }

    @OnClick(R.id.button_stop)
    void stopRecording() {
        cameraManager.stopRecording();
        // finish the screen after a short delay
        Observable.just(true)
                .delay(950, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean v) throws Exception {
                        // Guards against finishing twice if Back finished the screen during the
                        // delay.
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                });
        // Runs at once, before the delayed finish.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.notation_done_button)
    void notationDone() {
        recordingView.setVisibility(View.VISIBLE);
        notationView.setVisibility(View.GONE);
        customNotationView.setVisibility(View.GONE);
    }

    /**
     * A confirmed delete removes the current media and lowers the counter directly, because
     * loadMedia will not lower it. It then returns to the recording view. "No" only closes the
     * dialog.
     */
    @OnClick(R.id.media_delete_button)
    void mediaDelete() {
        new AlertDialog.Builder(this).setTitle(FontLoader.spannableOf(getString(R.string.delete_media)))
                .setMessage(FontLoader.spannableOf(getString(R.string.delete_media_message)))
                .setPositiveButton(FontLoader.spannableOf(getString(R.string.yes)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        transactionManager.removeMedia(media);
                        noteCount--;
                        notesText.setText(String.valueOf(noteCount));
                        loadMedia();
                        recordingView.setVisibility(View.VISIBLE);
                        notationView.setVisibility(View.GONE);
                        customNotationView.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton(FontLoader.spannableOf(getString(R.string.no)), null)
                .show();
    }

    /**
     * The panel opens only when at least one photo has been counted. It reloads first so the panel
     * shows the newest photo.
     */
    @OnClick(R.id.notes_circle)
    void circleClick() {
        if (noteCount > 0) {
            loadMedia();
            recordingView.setVisibility(View.GONE);
            notationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the free text as "<other> - text". When isOtherEnabled is true and a notation exists,
     * the text is appended after a comma, so "Damage" with "scratch" becomes "Damage, <other> -
     * scratch". In every other case the stored notation is replaced. Afterwards the keyboard
     * forced open from the adapter handler is hidden.
     */
    @OnClick(R.id.notation_comment_done_button)
    void onDone() {
        String mediaUrl = media.getUrl();
        if (notationManager.isOtherEnabled()) {
            String notation = transactionManager.getPhotoNotation(mediaUrl);
            if (notation != null && notation.length() > 0) {
                transactionManager.updateMediaNotation(mediaUrl,
                        transactionManager.getPhotoNotation(mediaUrl) +
                                ", " + getString(R.string.other) + " - " + otherText.getText().toString());
            } else {
                transactionManager.updateMediaNotation(mediaUrl, getString(R.string.other) + " - " + otherText.getText().toString());
            }
        } else {
            transactionManager.updateMediaNotation(mediaUrl, getString(R.string.other) + " - " + otherText.getText().toString());
        }

        loadMedia();

        if (!notationManager.isOtherEnabled()) {
            recordingView.setVisibility(View.VISIBLE);
            notationView.setVisibility(View.GONE);
            customNotationView.setVisibility(View.GONE);
        } else {
            notationView.setVisibility(View.VISIBLE);
            customNotationView.setVisibility(View.GONE);
        }

        otherText.clearFocus();
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                otherText.getWindowToken(), 0);
    }

    /**
     * Returns to the notation panel without saving, and hides the keyboard.
     */
    @OnClick(R.id.notation_comment_cancel_button)
    void onCancel() {
        notationView.setVisibility(View.VISIBLE);
        customNotationView.setVisibility(View.GONE);

        otherText.clearFocus();
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                otherText.getWindowToken(), 0);
    }

    @Override
    public void onBeginningOfSpeech() {
        Timber.i("on beginning of speech");
    }

    @Override
    public void onEndOfSpeech() {
        Timber.i("end of speech");
    }

    /**
     * Switches to the UI thread because it touches views. The hypothesis is trimmed and lowercased
     * before an exact set lookup, so " Damage " matches only a stored "damage". A match ends the
     * listening window early and attaches the keyword as a notation.
     */
    @Override
    public void onPartialResult(final Hypothesis hypothesis) {
        if (hypothesis != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    String keyword = hypothesis.getHypstr().trim().toLowerCase();
                    Timber.i("keyword recognized: " + keyword);
                    boolean containedKeyword = keywords.contains(keyword);
                    if (containedKeyword) {
                        Toast.makeText(RecordingActivity.this, "Notated with " + keyword, Toast.LENGTH_SHORT).show();
                        if (timer != null) timer.cancel();
                        speakNowImageView.setVisibility(View.GONE);
                        cameraManager.attachNotation(keyword);
                    }
                }
            });
        }
    }

    @Override
    public void onResult(final Hypothesis hypothesis) {
        if (hypothesis != null) {
            Timber.i("Final Voice Rec Result: " + hypothesis.getHypstr());
        }
    }

    @Override
    public void onError(final Exception e) {
        if (e != null) {
            Timber.i(e);
        }
    }

    @Override
    public void onTimeout() {
        Timber.w("A timeout occurred with speech recognition");
    }
}
