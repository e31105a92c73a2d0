/*
 * Plays the intro video whose URL arrives in the launching intent, with scrub and play/pause
 * controls hidden and autoplay on. It finishes when playback completes, when skip is tapped, or
 * when the user chooses skip in the error dialog. Each resume marks the current user as having
 * watched the intro, using a Realm opened in onCreate and closed in onDestroy.
 */
package com.telvedex.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import timber.log.Timber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontLoader;

import io.realm.Realm;

import javax.inject.Inject;

public class IntroVideoActivity extends AppCompatActivity {
    @Inject
    RealmManager realmManager;

    private Realm realm;
    private VideoPlayer videoPlayer;
    private String videoUrl;

    @BindView(R.id.skip_button)
    FontButton skipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede openRealm below, which uses the injected realmManager.
        ComponentHolder.getComponent().inject(this);

        setContentView(R.layout.activity_intro_video);
        ButterKnife.bind(this);

        this.realm = realmManager.openRealm();

        videoPlayer = (VideoPlayer) ButterKnife.findById(this, R.id.video_player);
        videoPlayer.hideScrubImages(true);
        videoPlayer.hidePlayPause(true);
        videoPlayer.setAutoPlay(true);
        videoPlayer.setCompletionListener(this::endVideo);
    }

    @Override
    protected void onResume() {
        super.onResume();

        videoPlayer.setErrorListener(e -> {
            Timber.d(e, "Error with intro video player");
            displayVideoError();

            return false;
        });

        Intent intent = getIntent();
        if (intent != null) {
            // The extra's key is the class name plus ".url". If the extra is absent, videoUrl
            // stays null and is passed to setPath unchanged.
            videoUrl = intent.getStringExtra(IntroVideoActivity.class.getName() + ".url");

            Timber.i("setting intro vid url to %s", videoUrl);
            videoPlayer.setPath(videoUrl);
        }

        // The flag is set on every resume, before any playback, so skipping still counts as
        // watched.
        realm.executeTransaction(realmTransaction -> {
            realmManager.getCurrentUser(realm).setWatchedIntroVideo(true);
        });
    }

    private void displayVideoError() {
        // While the activity is finishing, no dialog is shown; the error is only logged with a
        // stack trace.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(FontLoader.spannableOf(getString(R.string.error_intro_video_title)))
                .setMessage(FontLoader.spannableOf(getString(R.string.error_intro_video_message)))
                .setPositiveButton(FontLoader.spannableOf(getString(R.string.ok)), (dialogInterface, i) -> {
                    // The dialog cannot be cancelled, so the user must pick a retry with the same
                    // URL or skip.
                    videoPlayer.reset(videoUrl);
                })
                .setNegativeButton(FontLoader.spannableOf(getString(R.string.skip)), (dialogInterface, i) -> {
                    endVideo();
                })
                .show();
        } else {
            Timber.i(new Throwable("IntroVideoActivity was finishing; could not display video error"));
        }
    }

    @OnClick(R.id.skip_button)
    void endVideo() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!realm.isClosed()) {
            realm.close();
        }
    }
}
