/*
 * Goes through the session screens with the WorkflowScreensTest harness. Sign-in returns the
 * intent for ReferenceCaptureActivity, which the tests build with Robolectric and follow into the
 * intro video, settings or upload queue by reading the next started activity from its shadow. The
 * intro test checks the video starts from the first capture screen only. The settings tests check
 * the account row and log out, and that hidden settings survive opening settings. The upload test
 * queues a transaction whose photo file is then deleted, runs UploadService by hand, and checks
 * both the failure and the retry.
 */
package com.telvedex.sdk.ui;

import static com.telvedex.sdk.SignInTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.getkeepsafe.relinker.ShadowReLinkerInstance;
import com.google.gson.JsonObject;
import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;

import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.network.UploadService;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;

import org.bytedeco.javacpp.ShadowLoader;
import org.bytedeco.javacpp.ShadowScalar;
import org.bytedeco.javacpp.ShadowSize;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The SDK's session screens: the intro video after sign-in, settings with log out, and the upload queue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowReLinkerInstance.class, ShadowLoader.class, ShadowScalar.class, ShadowSize.class})
public class SessionScreensTest {

    private final WorkflowScreensTest screens = new WorkflowScreensTest();

    @Before
    public void setUp() throws Exception {
        screens.setUp();
    }

    @After
    public void tearDown() {
        screens.tearDown();
    }

    @Test
    public void introVideoPlaysOnceAfterSignIn() {
        // Serves a few bytes at files/intro.mp4; the test checks the URL handed to the player, not
        // playback.
        screens.server.addFile("intro.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        JsonObject template = WorkflowScreensTest.template();
        template.addProperty("intro_video_url", screens.server.url() + "files/intro.mp4");
        screens.server.setTemplate(template, "2026-01-01T00:00:00.000Z");
        // signIn with the given settings returns the intent that opens the capture screen; the
        // same intent is reused below for a second launch.
        Intent capture = screens.signIn(new Record360SDK.Setting(Record360SDK.SETTING_VERSION));

        ReferenceCaptureActivity first = Robolectric.buildActivity(ReferenceCaptureActivity.class, capture).setup().get();
        Intent video = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroVideoActivity.class.getName(), video.getComponent().getClassName());
        // The URL extra is keyed by the player's class name followed by .url.
        assertEquals(screens.server.url() + "files/intro.mp4", video.getStringExtra(IntroVideoActivity.class.getName() + ".url"));
        IntroVideoActivity player = Robolectric.buildActivity(IntroVideoActivity.class, video).setup().get();
        // Skipping finishes the player.
        player.findViewById(R.id.skip_button).performClick();
        assertTrue(player.isFinishing());

        // A second capture screen built from the same intent must not start the video again:
        // either nothing starts or something other than the player does.
        ReferenceCaptureActivity again = Robolectric.buildActivity(ReferenceCaptureActivity.class, capture).setup().get();
        Intent after = shadowOf(again).getNextStartedActivity();
        assertTrue(after == null || !IntroVideoActivity.class.getName().equals(after.getComponent().getClassName()));
    }

    @Test
    public void settingsShowTheAccountAndLogOut() {
        // The settings passed in this order show up as preferences 0, 1 and 2, which is why log
        // out is read at index 2.
        Intent capture = screens.signIn(new Record360SDK.Setting(Record360SDK.SETTING_ACCOUNT),
                new Record360SDK.Setting(Record360SDK.SETTING_UPLOAD_MODE, Record360SDK.UPLOAD_MODE_ONLINE, true),
                new Record360SDK.Setting(Record360SDK.SETTING_LOGOUT));
        ReferenceCaptureActivity screen = Robolectric.buildActivity(ReferenceCaptureActivity.class, capture).setup().get();

        screen.findViewById(R.id.settings_button).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // Idling the main looper lets the settings fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.settings_container);
        PreferenceScreen items = fragment.getPreferenceScreen();

        // The account row's title is the account string formatted with the signed-in address.
        assertEquals(settings.getString(R.string.account, "driver@example.com"), items.getPreference(0).getTitle().toString());
        Preference logOut = items.getPreference(2);
        assertEquals(settings.getString(R.string.setting_log_out), logOut.getTitle().toString());
        // Calls the click listener directly, as a tap on the preference would.
        logOut.getOnPreferenceClickListener().onPreferenceClick(logOut);

        // Log out opens sign-in, finishes settings and leaves no current user in the database.
        assertEquals(SignInActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        try (Realm realm = fragment.realmManager.openRealm()) {
            assertNull(fragment.realmManager.getCurrentUser(realm));
        }
    }

    @Test
    public void hiddenSwitchSettingsStillReadAfterSettingsWereOpened() {
        // The third argument false hides these settings, yet they still carry values: true for VIN
        // scan and false for timestamps.
        Intent capture = screens.signIn(new Record360SDK.Setting(Record360SDK.SETTING_VIN_SCAN, "true", false),
                new Record360SDK.Setting(Record360SDK.SETTING_TIMESTAMP_MODE, "false", false));
        ReferenceCaptureActivity screen = Robolectric.buildActivity(ReferenceCaptureActivity.class, capture).setup().get();
        screen.findViewById(R.id.settings_button).performClick();
        // Opening settings and idling the looper lets the settings screen build its preferences
        // before the capture screen is built again.
        Robolectric.buildActivity(SettingsActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // A new capture screen built after settings were opened must still read the hidden values
        // rather than defaults.
        ReferenceCaptureActivity back = Robolectric.buildActivity(ReferenceCaptureActivity.class, capture).setup().get();
        assertTrue(back.settingsManager.isVinScanEnabled());
        assertFalse(back.settingsManager.isTimestampEnabled());
    }

    @Test
    public void uploadQueueRetriesAFailedUpload() throws Exception {
        Intent capture = screens.signIn(new Record360SDK.Setting(Record360SDK.SETTING_VERSION));
        ReferenceCaptureActivity screen = Robolectric.buildActivity(ReferenceCaptureActivity.class, capture).setup().get();
        File photo = new File(screen.getCacheDir(), "front.jpg");
        // Writes a few bytes so the file exists when the photo is added; it is deleted after
        // completion so the upload finds it missing.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        try (Realm realm = screen.realmManager.openRealm()) {
            screen.transactionManager.createTransaction("REF-5", false, false, null, null, realm);
        }
        screen.transactionManager.addPhoto(Uri.fromFile(photo).toString());
        screen.transactionManager.completeTransaction();
        assertTrue(photo.delete());

        screen.findViewById(R.id.upload_progress_button).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), open.getComponent().getClassName());
        UploadActivity queue = Robolectric.buildActivity(UploadActivity.class, open).setup().get();
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Robolectric records started services without running them, so the test builds
        // UploadService from the recorded intent and delivers the start command itself, with start
        // id 1.
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class, app.getNextStartedService()).create().startCommand(0, 1);
        ListView list = queue.findViewById(R.id.transactions_list);
        String missing = queue.getString(R.string.error_missing_files);
        // Waits until the queue shows the one transaction with the missing-files status.
        waitFor(() -> list.getAdapter().getCount() == 1
                && missing.equals(((UploadTransactionProgress) list.getAdapter().getItem(0)).getStatus()));

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("REF-5", ((TextView) row.findViewById(R.id.text_ref_num)).getText().toString());
        // The row's error button opens a dialog whose positive button retries. Each service start
        // this causes is then fed to the same service with start id 2, until no more remain.
        row.findViewById(R.id.error_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (Intent started; (started = app.getNextStartedService()) != null; ) {
            service.withIntent(started).startCommand(0, 2);
        }

        // The retry counts as done once the harness's event log holds the uploaded event for the
        // reference and the list is empty; the server then holds exactly one transaction.
        waitFor(() -> screens.events.seen.contains("uploaded REF-5"));
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(1, screens.server.transactions.size());
    }
}
