/*
 * Checks the SDK's sign-in paths against a local InspectionServer that holds one user: by password
 * through the activity, through the sign-in screen, and by a token the host got from a separate
 * user API. setUp builds the activity and initializes the SDK. Each test then signs in, waits with
 * waitFor, and checks the next screen started, the stored user and the callbacks Events recorded.
 * waitFor and Events are public and static so SdkJobsTest can reuse them for its own sign-in and
 * upload checks.
 */
package com.telvedex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.ui.ReferenceCaptureActivity;
import com.telvedex.sdk.ui.SignInActivity;

import io.realm.Realm;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.InspectionServer;
import server.UserServer;

/** The host opens the SDK: sign in on the SDK's server, and the host hears of it through Record360Interface. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {

    private InspectionServer server;
    private Record360Activity activity;
    /**
     * JUnit makes a new instance for each test, so each test gets its own recorder and no entries
     * carry over.
     */
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        server = InspectionServer.startLocal().point();
        server.addUser("driver@example.com", "secret");
        activity = Robolectric.buildActivity(Record360Activity.class).setup().get();
        Record360SDK.initialize(activity, new Record360SDK.Setting[] {new Record360SDK.Setting(Record360SDK.SETTING_VERSION)});
    }

    @After
    public void tearDown() {
        activity.stop(activity);
        server.stop();
    }

    @Test
    public void signInStoresTheUserAndOpensReferenceCapture() {
        activity.authenticateAndStart(activity, "driver@example.com", "secret", events);
        // Sign-in counts as successful when reference capture is the next screen started.
        Intent next = waitForActivity();

        assertEquals(ReferenceCaptureActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one callback is expected: the success, carrying the username.
        assertEquals(List.of("authenticated driver@example.com"), events.seen);
        RealmManager realmManager = activity.realmManager;
        try (Realm realm = realmManager.openRealm()) {
            User user = realmManager.getCurrentUser(realm);
            assertNotNull(user);
            assertEquals("driver@example.com", user.getUsername());
            // The stored template must be the server's default one, with its workflow text and its
            // three modules.
            assertEquals("M1,C2", user.getTemplate().getWorkflow());
            assertEquals(3, user.getTemplate().getModules().size());
        }
    }

    @Test
    public void wrongPasswordIsReportedAsInvalidCredentials() {
        activity.authenticateAndStart(activity, "driver@example.com", "wrong", events);
        waitFor(() -> !events.seen.isEmpty());

        // The host hears credentialsAreValid false with the invalid-credentials text, and no
        // screen is started. The peek reads the next started activity without taking it off the
        // list.
        assertEquals(List.of("failed valid=false " + activity.getString(R.string.login_invalid_error_text)), events.seen);
        assertFalse(shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void signInScreenShowsThePasswordOnTheFirstTapAndSignsIn() {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_email_text)).setText("driver@example.com");
        EditText password = screen.findViewById(R.id.edit_password_text);
        password.setText("secret");
        Button show = screen.findViewById(R.id.button_show_password);
        // The toggle button reads Show before the first tap.
        assertEquals(screen.getString(R.string.Show), show.getText().toString());

        show.performClick();
        assertEquals(screen.getString(R.string.Hide), show.getText().toString());
        // After one tap the password is shown as visible plain text, and the button offers Hide.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncer take the next tap
        screen.findViewById(R.id.button_signin).performClick();
        // One-element array so the lambda can store the started intent it finds.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ReferenceCaptureActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void hostWithAUserApiTokenStartsWithoutAPassword() throws Exception {
        // the app signs its user in on the user API first and hands the SDK the id and token it got there
        UserServer userApi = (UserServer) new UserServer(0).start();
        server.sharing(userApi);
        JsonObject answer;
        try {
            // Asks the user API to create a user; its answer holds the new user's id and an auth
            // token.
            String body = "{\"user\":{\"username\":\"host@example.com\",\"password\":\"pw\",\"first_name\":\"Ann\",\"last_name\":\"Host\"}}";
            Response response = new OkHttpClient().newCall(new Request.Builder().url(userApi.url() + "api/users")
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();
            answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
        } finally {
            // The user API is stopped before the SDK starts, so the start below can only talk to
            // the inspection server.
            userApi.stop();
        }
        String id = answer.getAsJsonObject("user").get("id").getAsString();

        // No password is given; the id and token from the user API are all the start gets.
        activity.authenticatedStart(activity, id, answer.get("auth_token").getAsString(), "host@example.com", events);
        Intent next = waitForActivity();

        assertEquals(ReferenceCaptureActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(events.seen.get(0).startsWith("authenticated host@example.com"));
    }

    /**
     * Polls until the activity has started another screen and returns that intent.
     * getNextStartedActivity takes the intent off the recorded list.
     */
    private Intent waitForActivity() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Checks the condition once, then up to 200 more times. Each round advances the main looper by
     * 50 ms of its clock and sleeps 20 ms of real time so background threads can finish. At most
     * that adds up to 10 s of looper time and 4 s of sleep. It fails with timed out if the
     * condition never holds, and restores the interrupt flag if a sleep is interrupted.
     */
    public static void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** The host's side: records what the SDK tells it. */
    public static class Events implements Record360Activity.Record360Interface {
        /**
         * Each callback appends one text entry in call order, for example authenticated followed
         * by the username, and tests compare against these strings.
         */
        public final List<String> seen = new ArrayList<>();

        @Override public void onUserAuthenticated(String username, String userId, String token) {
            seen.add("authenticated " + username);
        }

        @Override public void onFailedToAuthenticate(boolean credentialsAreValid, String error) {
            seen.add("failed valid=" + credentialsAreValid + " " + error);
        }

        /**
         * Both field-data callbacks hand the map back unchanged.
         */
        @Override public Map<String, String> onReferenceNumberEnteredWithFieldData(String referenceNumber, Map<String, String> map) {
            return map;
        }

        @Override public Map<String, String> onContractFieldData(Map<String, String> map) {
            return map;
        }

        @Override public void onTransactionComplete(String referenceNumber) {
            seen.add("complete " + referenceNumber);
        }

        @Override public void onTransactionCancelled(String referenceNumber) {
            seen.add("cancelled " + referenceNumber);
        }

        /**
         * Records only the reference, not the counts, so every progress report adds the same text.
         */
        @Override public void onTransactionUploadProgress(String referenceNumber, long complete, long total) {
            seen.add("progress " + referenceNumber);
        }

        @Override public void onTransactionUploaded(String referenceNumber) {
            seen.add("uploaded " + referenceNumber);
        }

        @Override public void onTransactionUploadFailed(String referenceNumber, String error) {
            seen.add("upload failed " + referenceNumber);
        }
    }
}
