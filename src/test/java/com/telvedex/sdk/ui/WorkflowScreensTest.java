package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.getkeepsafe.relinker.ShadowReLinkerInstance;
import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.Record360SDK;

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
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.InspectionServer;

/** The inspection's workflow screens, reached from the SDK's reference capture after sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowReLinkerInstance.class, ShadowLoader.class, ShadowScalar.class, ShadowSize.class})
public class WorkflowScreensTest {

    InspectionServer server;
    Record360Activity host;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = InspectionServer.startLocal().point();
        server.addUser("driver@example.com", "secret");
        server.setTemplate(template(), "2026-01-01T00:00:00.000Z");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        if (host != null) host.stop(host);
        server.stop();
    }

    /** A workflow of photo/video capture with instructions, a checklist with every control type and the completion page. */
    static JsonObject template() {
        JsonObject t = InspectionServer.defaultTemplate();
        t.addProperty("workflow", "M1,F1,C2");
        JsonArray modules = t.getAsJsonArray("modules");
        JsonArray instructions = new JsonArray();
        instructions.add(instruction("Front of the car", "car_front.png"));
        instructions.add(instruction("Rear of the car", "car_rear.png"));
        modules.get(0).getAsJsonObject().add("instructions", instructions);
        JsonArray controls = new JsonArray();
        controls.add(control("Textbox", "Odometer", null));
        controls.add(control("PassFail", "Tyres", "Front left"));
        controls.add(control("Checkbox", "Extras", "Child seat"));
        controls.add(control("MultiDropDownList", "Damage", "Scratch", "Dent"));
        controls.add(control("Radio", "Fuel", "Full", "Half"));
        controls.add(control("SingleDropDownList", "Colour", "Red", "Blue"));
        controls.add(control("Label", "Check the car", null));
        controls.add(control("HTMLLabel", "<b>Notes</b>", null));
        controls.add(control("DateSelector", "Returned on", null));
        controls.add(control("BarcodeScanTextbox", "VIN", null));
        modules.get(1).getAsJsonObject().add("groups", controls);
        JsonObject email = new JsonObject();
        email.addProperty("visible", true);
        modules.get(2).getAsJsonObject().add("email", email);
        modules.get(2).getAsJsonObject().addProperty("signature_required", true);
        return t;
    }

    static JsonObject instruction(String label, String image) {
        JsonObject i = new JsonObject();
        i.addProperty("label", label);
        i.addProperty("image_url", image);
        return i;
    }

    static JsonObject control(String type, String label, String... items) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("label", label);
        c.addProperty("key", label.toLowerCase());
        JsonArray options = new JsonArray();
        if (items != null) {
            for (String item : items) {
                JsonObject o = new JsonObject();
                o.addProperty("name", item);
                o.addProperty("title", item);
                options.add(o);
            }
        }
        c.add("items", options);
        return c;
    }

    /** Signs in through the host, types the reference number on reference capture and opens the workflow. */
    TransactionActivity startInspection(String referenceNumber) {
        host = Robolectric.buildActivity(Record360Activity.class).setup().get();
        Record360SDK.initialize(host, new Record360SDK.Setting[] {new Record360SDK.Setting(Record360SDK.SETTING_VERSION)});
        host.authenticateAndStart(host, "driver@example.com", "secret", new Host(events));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);

        ReferenceCaptureActivity capture = Robolectric.buildActivity(ReferenceCaptureActivity.class, next[0]).setup().get();
        ((EditText) capture.findViewById(R.id.reference_id)).setText(referenceNumber);
        capture.findViewById(R.id.continue_button).performClick();
        waitFor(() -> (next[0] = shadowOf(capture).getNextStartedActivity()) != null);
        assertEquals(TransactionActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(TransactionActivity.class, next[0]).setup().get();
    }

    @Test
    public void workflowTabsMoveBetweenModules() {
        TransactionActivity workflow = startInspection("REF-1");
        TabBar tabs = workflow.findViewById(R.id.tabLayout);
        CancellableViewPager pager = workflow.findViewById(R.id.viewPager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("Record", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(1).select();
        waitFor(() -> pager.getCurrentItem() == 1);
        assertNotNull(workflow.findViewById(R.id.control_list));
    }

    static void waitFor(BooleanSupplier condition) {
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

    /** The host's side of the SDK. */
    static class Host implements Record360Activity.Record360Interface {
        final List<String> seen;

        Host(List<String> seen) {
            this.seen = seen;
        }

        @Override public void onUserAuthenticated(String username, String userId, String token) { seen.add("authenticated"); }
        @Override public void onFailedToAuthenticate(boolean valid, String error) { seen.add("failed " + error); }
        @Override public Map<String, String> onReferenceNumberEnteredWithFieldData(String ref, Map<String, String> map) { return map; }
        @Override public Map<String, String> onContractFieldData(Map<String, String> map) { return map; }
        @Override public void onTransactionComplete(String ref) { seen.add("complete " + ref); }
        @Override public void onTransactionCancelled(String ref) { seen.add("cancelled " + ref); }
        @Override public void onTransactionUploadProgress(String ref, long done, long total) { }
        @Override public void onTransactionUploaded(String ref) { seen.add("uploaded " + ref); }
        @Override public void onTransactionUploadFailed(String ref, String error) { seen.add("upload failed " + ref); }
    }
}
