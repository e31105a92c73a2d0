/*
 * Exercises the SDK's background and screen jobs against a local InspectionServer after a real
 * sign-in. setUp starts the server with one user, builds the SDK's activity, initializes the SDK
 * and signs in. It then waits for the first host callback and keeps the stored auth token for
 * tests that start the SDK from a token. Tests act through the activity's realmManager and
 * transactionManager, or by building screens and UploadService with Robolectric. They let
 * background work finish with SignInTest.waitFor and then check the server's recorded logs,
 * uploads and transactions, or the stored transaction. Several tests create a transaction first,
 * because the manager methods they call next name no transaction.
 */
package com.telvedex.sdk;

import static com.telvedex.sdk.SignInTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.telvedex.sdk.manager.RecallChecker;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.network.RecallResponse;
import com.telvedex.sdk.network.UploadService;
import com.telvedex.sdk.ui.ReferenceCaptureActivity;
import com.telvedex.sdk.ui.TransactionActivity;
import com.telvedex.sdk.ui.UploadActivity;
import com.telvedex.sdk.ui.UploadLogActivity;

import com.getkeepsafe.relinker.ShadowReLinkerInstance;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bytedeco.javacpp.ShadowLoader;
import org.bytedeco.javacpp.ShadowScalar;
import org.bytedeco.javacpp.ShadowSize;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.InspectionServer;

/** The SDK's jobs after sign-in, each on the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkJobsTest {

    private InspectionServer server;
    private Record360Activity activity;
    private String authToken;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, and tearDown stops it after stopping the activity.
        server = InspectionServer.startLocal().point();
        server.addUser("driver@example.com", "secret");
        activity = Robolectric.buildActivity(Record360Activity.class).setup().get();
        Record360SDK.initialize(activity, new Record360SDK.Setting[] {new Record360SDK.Setting(Record360SDK.SETTING_VERSION)});
        SignInTest.Events events = new SignInTest.Events();
        activity.authenticateAndStart(activity, "driver@example.com", "secret", events);
        // Waits for any callback, not for a success; the sign-in outcome itself is checked in
        // SignInTest.
        waitFor(() -> !events.seen.isEmpty());
        try (Realm realm = activity.realmManager.openRealm()) {
            // The token is read back from the stored user so the token-based starts below can
            // reuse it.
            authToken = activity.realmManager.getCurrentUser(realm).getHttpAuthToken();
        }
    }

    @After
    public void tearDown() {
        activity.stop(activity);
        server.stop();
    }

    @Test
    public void supportLogIsUploadedAndPosted() {
        UploadLogActivity screen = Robolectric.buildActivity(UploadLogActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.log_details)).setText("camera froze");
        screen.findViewById(R.id.button_send_log).performClick();
        // The server records each posted log as JSON and each uploaded file under a key. The note
        // and the device id must match, and the file stored under log/ plus the file id must
        // contain the signed-in username.
        waitFor(() -> !server.logs.isEmpty());

        JsonObject log = server.logs.get(0);
        assertEquals("camera froze", log.get("note").getAsString());
        assertEquals(activity.realmManager.readDeviceId(), log.get("device_id").getAsString());
        String uploaded = new String(server.uploads.get("log/" + log.get("file_id").getAsString()), StandardCharsets.UTF_8);
        assertTrue(uploaded, uploaded.contains("driver@example.com"));
    }

    @Test
    public void recallLookupIsSavedOnTheTransaction() {
        // Two recalls for the same 17-character VIN. The test expects the one added second, which
        // has the larger third argument, to be listed first in the saved result.
        server.addRecall("1HGCM82633A004352", "Airbag inflator", 3);
        server.addRecall("1HGCM82633A004352", "Seat belt", 7);
        try (Realm realm = activity.realmManager.openRealm()) {
            activity.transactionManager.createTransaction("REF-7", false, false, null, null, realm);
        }
        List<String> heard = new ArrayList<>();
        // The listener records each outcome as text so the two lookups below can be told apart;
        // requests are not recorded.
        activity.transactionManager.initVinLookup(activity, new RecallChecker.RecallListener() {
            @Override public void onRecallRequested(String vin) {
            }

            @Override public void onRecallReturnedSuccessfully(RecallResponse response) {
                heard.add("found " + response.getRecalls().size());
            }

            @Override public void onRecallError(String title, String message) {
                heard.add("error " + message);
            }
        });

        // The string has one extra leading character, yet the test expects both recalls of the
        // 17-character VIN to be found and saved on the transaction.
        activity.transactionManager.lookupVin("I1HGCM82633A004352");
        waitFor(() -> !heard.isEmpty());
        assertEquals(List.of("found 2"), heard);
        try (Realm realm = activity.realmManager.openRealm()) {
            RecallResult result = activity.transactionManager.getTransaction(realm).getRecallResult();
            assertNotNull(result);
            assertEquals("Seat belt", result.getRecalls().get(0).getTitle());
        }

        // Clearing the list lets the next wait see only the second lookup's outcome.
        heard.clear();
        // A 16-character string must end in the SDK's invalid-VIN error text.
        activity.transactionManager.lookupVin("1HGCM82633A00435");
        waitFor(() -> !heard.isEmpty());
        assertEquals(List.of("error " + activity.getString(R.string.error_ensure_valid_vin)), heard);
    }

    @Test
    public void completedInspectionIsUploadedInTheBackground() throws Exception {
        SignInTest.Events events = new SignInTest.Events();
        // Starts the SDK a second time from the saved token, without its first six characters,
        // with a fresh Events, so upload callbacks land in a list whose first entry can be
        // checked.
        activity.authenticatedStart(activity, "1", authToken.substring(6), "driver@example.com", events);
        waitFor(() -> !events.seen.isEmpty());
        // Clearing drops the authentication callback, so the first entry left must be the
        // completion.
        events.seen.clear();
        File photo = new File(activity.getCacheDir(), "front.jpg");
        // Writes seven bytes; the last assertion looks for an upload of exactly this length.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        try (Realm realm = activity.realmManager.openRealm()) {
            activity.transactionManager.createTransaction("REF-9", false, false, null, null, realm);
        }
        activity.transactionManager.addPhoto(Uri.fromFile(photo).toString());

        // The transaction is completed first, and only then is UploadService created and given
        // start id 1.
        activity.transactionManager.completeTransaction();
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        // The host must hear the completion first, then at least one progress report and the
        // upload, and the server must hold exactly one transaction.
        waitFor(() -> events.seen.contains("uploaded REF-9"));
        service.destroy();

        assertEquals("complete REF-9", events.seen.get(0));
        assertTrue(events.seen.toString(), events.seen.contains("progress REF-9"));
        assertEquals(1, server.transactions.size());
        assertTrue(server.uploads.values().stream().anyMatch(b -> b.length == 7));
    }

    @Test
    public void referenceCaptureRefreshesAnOutdatedWorkflow() {
        // The server's template gets a new workflow name and a newer timestamp. Opening reference
        // capture is what the test expects to pull that template into the stored user.
        JsonObject template = InspectionServer.defaultTemplate();
        template.addProperty("workflow", "Inspection v2");
        server.setTemplate(template, "2026-02-01T00:00:00.000Z");

        Robolectric.buildActivity(ReferenceCaptureActivity.class).setup();
        waitFor(() -> {
            try (Realm realm = activity.realmManager.openRealm()) {
                return "Inspection v2".equals(activity.realmManager.getCurrentUser(realm).getTemplate().getWorkflow());
            }
        });
        try (Realm realm = activity.realmManager.openRealm()) {
            // The refresh must replace only the template and leave the stored auth token as it
            // was.
            assertEquals(authToken, activity.realmManager.getCurrentUser(realm).getHttpAuthToken());
        }
    }

    @Test
    public void refreshedWorkflowWithANullModuleLabelIsStored() {
        JsonObject template = InspectionServer.defaultTemplate();
        template.addProperty("workflow", "Inspection v3");
        // The second module's check_in_label is sent as JSON null. The wait below passes only if
        // the refreshed template is stored anyway.
        template.getAsJsonArray("modules").get(1).getAsJsonObject().add("check_in_label", JsonNull.INSTANCE);
        server.setTemplate(template, "2026-02-01T00:00:00.000Z");

        Robolectric.buildActivity(ReferenceCaptureActivity.class).setup();
        waitFor(() -> {
            try (Realm realm = activity.realmManager.openRealm()) {
                return "Inspection v3".equals(activity.realmManager.getCurrentUser(realm).getTemplate().getWorkflow());
            }
        });
    }

    @Test
    public void refusedUploadIsReportedAndRetriedFromTheQueue() throws Exception {
        SignInTest.Events events = new SignInTest.Events();
        activity.authenticatedStart(activity, "1", authToken.substring(6), "driver@example.com", events);
        waitFor(() -> !events.seen.isEmpty());
        try (Realm realm = activity.realmManager.openRealm()) {
            activity.transactionManager.createTransaction("REF-F", false, false, null, null, realm);
        }
        // Every transaction post is refused until the flag is cleared before the retry.
        server.rejectTransactions = true;
        activity.transactionManager.completeTransaction();
        // the posts are retried ten times with a growing delay: the delays run on a test clock
        TestScheduler clock = new TestScheduler();
        // Installed after completion but before the service is created, so the computation
        // scheduler the service's retries ask for is the test clock. The reset below restores the
        // real schedulers for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class).create();
        service.startCommand(0, 1);
        waitFor(() -> {
            // Each poll moves the test clock on by one minute, so the growing delays run out
            // within the wait.
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            return events.seen.contains("upload failed REF-F");
        });
        RxJavaPlugins.reset();
        // Nothing was stored while posts were refused.
        assertTrue(server.transactions.isEmpty());

        UploadActivity queue = Robolectric.buildActivity(UploadActivity.class).setup().get();
        ListView list = queue.findViewById(R.id.transactions_list);
        // The queue screen must list exactly the one failed transaction.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        server.rejectTransactions = false;
        // The row is built straight from the adapter so its reference can be read and its error
        // button reached.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("REF-F", ((TextView) row.findViewById(R.id.text_ref_num)).getText().toString());
        row.findViewById(R.id.error_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = null;
        // Drains every service start recorded on the activity and keeps the last one carrying
        // restartRefNum, which is the retry request.
        for (Intent started; (started = shadowOf(activity).getNextStartedService()) != null; ) {
            restart = started.hasExtra("restartRefNum") ? started : restart;
        }
        assertEquals("REF-F", restart.getStringExtra("restartRefNum"));
        // The same service controller gets the retry intent with start id 2, now that posts are
        // accepted.
        service.withIntent(restart).startCommand(0, 2);
        waitFor(() -> events.seen.contains("uploaded REF-F"));
        service.destroy();
        // The retried transaction is the only one the server holds.
        assertEquals(1, server.transactions.size());
    }

    @Test
    public void referenceEntryOffersTheAssetsTheServerKeeps() {
        JsonObject van = new JsonObject();
        van.addProperty("id", "asset-42");
        server.addAsset("VAN-42", van);
        ReferenceCaptureActivity capture = Robolectric.buildActivity(ReferenceCaptureActivity.class).setup().get();
        AutoCompleteTextView entry = capture.findViewById(R.id.reference_id);
        // Lower-case text must still offer the upper-case reference VAN-42 that the server keeps.
        entry.setText("van");
        waitFor(() -> entry.getAdapter().getCount() > 0);
        assertEquals("VAN-42", entry.getAdapter().getItem(0));
    }

    /**
     * The shadows replace ReLinker and javacpp native loading and types so the workflow screen can
     * be built under Robolectric.
     */
    @Test
    @Config(shadows = {ShadowReLinkerInstance.class, ShadowLoader.class, ShadowScalar.class, ShadowSize.class})
    public void emailEntryOffersTheAddressesTheServerKeeps() {
        try (Realm realm = activity.realmManager.openRealm()) {
            activity.transactionManager.createTransaction("REF-E", false, false, null, null, realm);
        }
        activity.transactionManager.setEmailSentTo(List.of(""));
        TransactionActivity workflow = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        ViewPager pages = workflow.findViewById(R.id.viewPager);
        // The last page of the workflow holds the completion list, and idling the looper lets the
        // pager build it.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = workflow.findViewById(R.id.completion_list);
        // Row 1 of that list holds the email field; typing a prefix must offer the signed-in
        // user's address.
        AutoCompleteTextView entry = list.getAdapter().getView(1, null, list).findViewById(R.id.email_address_entry);
        entry.setText("driv");
        waitFor(() -> entry.getAdapter().getCount() > 0);
        assertEquals("driver@example.com", entry.getAdapter().getItem(0));
    }

    @Test
    public void postedInspectionMakesTheNextStartOfItsAssetAReturn() {
        try (Realm realm = activity.realmManager.openRealm()) {
            activity.transactionManager.createTransaction("VAN-7", false, false, null, null, realm);
        }
        activity.transactionManager.setEmailSentTo(List.of("owner@example.com"));
        // Completes and uploads first, so the server has already received reference VAN-7 with one
        // email address.
        activity.transactionManager.completeTransaction();
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        waitFor(() -> server.transactions.size() == 1);
        service.destroy();

        ReferenceCaptureActivity capture = Robolectric.buildActivity(ReferenceCaptureActivity.class).setup().get();
        ((EditText) capture.findViewById(R.id.reference_id)).setText("VAN-7");
        // Continuing with a reference the server has already received must open a dialog of
        // options whose first item is Check in.
        capture.findViewById(R.id.continue_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.existing_reference_options) != null);
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.existing_reference_options);
        assertEquals("Check in", options.getAdapter().getItem(0));
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        // Choosing that option starts the next screen. The current transaction must then be a
        // check-in that carries the posted email address over.
        waitFor(() -> shadowOf(capture).getNextStartedActivity() != null);
        try (Realm realm = activity.realmManager.openRealm()) {
            Transaction back = activity.transactionManager.getTransaction(realm);
            assertTrue(back.getCheckIn());
            assertEquals("owner@example.com", back.getEmailSentTo().get(0).getString());
        }
    }
}
