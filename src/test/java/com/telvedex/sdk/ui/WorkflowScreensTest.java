/*
 * Drives the SDK's inspection screens under Robolectric against a local InspectionServer. Each
 * test signs in through Record360Activity, types a reference number on ReferenceCaptureActivity
 * and builds the TransactionActivity that reference capture starts. It then works the checklist,
 * record and completion tabs. The server template comes from template(), assembled with
 * instruction, control and branch, so row indexes and option labels in the tests depend on it.
 * Activities started by one screen are taken from the starting activity's shadow and built by
 * hand, and results are read back through the fragments' transaction manager and Realm. Camera
 * tests call cameraDevice first and add ShadowCameraSurfaceView so a preview surface can be
 * announced.
 */
package com.telvedex.sdk.ui;

import static com.telvedex.sdk.SignInTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.getkeepsafe.relinker.ShadowReLinkerInstance;
import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.SignInTest;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.utils.CameraPreview;
import edu.cmu.pocketsphinx.Hypothesis;
import org.bytedeco.javacv.ShadowFFmpegFrameFilter;
import org.bytedeco.javacv.ShadowFFmpegFrameRecorder;
import wseemann.media.ShadowFFmpegMediaMetadataRetriever;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCamcorderProfile;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Transaction;
import io.realm.Realm;
import com.google.zxing.client.android.Intents;

import org.bytedeco.javacpp.ShadowIplImage;
import org.bytedeco.javacpp.ShadowLoader;
import org.bytedeco.javacpp.ShadowMat;
import org.bytedeco.javacpp.ShadowOpencvCore;
import org.bytedeco.javacpp.ShadowOpencvImgcodecs;
import org.bytedeco.javacpp.ShadowOpencvImgproc;
import org.bytedeco.javacpp.ShadowPoint;
import org.bytedeco.javacpp.ShadowPointer;
import org.bytedeco.javacpp.ShadowRect;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import server.InspectionServer;

/** The inspection's workflow screens, reached from the SDK's reference capture after sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowReLinkerInstance.class, ShadowLoader.class, ShadowScalar.class, ShadowSize.class,
        ShadowPointer.class, ShadowMat.class, ShadowRect.class, ShadowPoint.class, ShadowIplImage.class, ShadowOpencvCore.class,
        ShadowOpencvImgproc.class, ShadowOpencvImgcodecs.class,
        ShadowFFmpegFrameFilter.class, ShadowFFmpegFrameRecorder.class, ShadowFFmpegMediaMetadataRetriever.class, ShadowCameraDevice.class})
public class WorkflowScreensTest {

    // Started in setUp and stopped in tearDown; VoiceModelTest reaches in to set its own template
    // before signing in.
    InspectionServer server;
    // Set by signIn; tearDown stops it only when a test got that far.
    Record360Activity host;
    // Listener handed to authenticateAndStart; tests wait for strings such as "complete REF-4" to
    // appear in its seen collection.
    final SignInTest.Events events = new SignInTest.Events();

    @Before
    public void setUp() throws Exception {
        server = InspectionServer.startLocal().point();
        server.addUser("driver@example.com", "secret");
        // Every test starts from template(); tests that need another workflow replace it before
        // signing in.
        server.setTemplate(template(), "2026-01-01T00:00:00.000Z");
        // Permissions are granted on the application shadow before any activity is built.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncer re-enable clicks for the next test
        if (host != null) host.stop(host);
        server.stop();
    }

    /** A workflow of photo/video capture with instructions, a checklist with every control type and the completion page. */
    static JsonObject template() {
        // The modules at index 0, 1 and 2 receive the instructions, the form groups and the
        // completion settings, and the notations module is appended after them.
        JsonObject t = InspectionServer.defaultTemplate();
        // The workflow string lists four module keys; workflowTabsMoveBetweenModules expects the
        // tab titles Checklist, Record, Complete.
        t.addProperty("workflow", "M1,F1,C2,N1");
        JsonArray modules = t.getAsJsonArray("modules");
        JsonArray instructions = new JsonArray();
        instructions.add(instruction("Front of the car", "car_front.png"));
        instructions.add(instruction("Rear of the car", "car_rear.png"));
        modules.get(0).getAsJsonObject().add("instructions", instructions);
        JsonArray controls = new JsonArray();
        // Tests address these ten controls by index, such as 8 for the date selector and 9 for the
        // barcode field, so inserting a control shifts those tests.
        controls.add(control("Textbox", "Odometer", null));
        controls.add(control("PassFail", "Tyres", "Front left"));
        controls.add(control("Checkbox", "Extras", "Child seat"));
        // Options come from the trailing items; the rows passing a lone null get no options.
        controls.add(control("MultiDropDownList", "Damage", "Scratch", "Dent"));
        controls.add(control("Radio", "Fuel", "Full", "Half"));
        controls.add(control("SingleDropDownList", "Colour", "Red", "Blue"));
        controls.add(control("Label", "Check the car", null));
        controls.add(control("HTMLLabel", "<b>Notes</b>", null));
        controls.add(control("DateSelector", "Returned on", null));
        controls.add(control("BarcodeScanTextbox", "VIN", null));
        modules.get(1).getAsJsonObject().add("groups", controls);
        JsonObject notes = new JsonObject();
        notes.addProperty("id", 4);
        notes.addProperty("key", "N1");
        notes.addProperty("name", "Notations");
        JsonArray notations = new JsonArray();
        for (String title : new String[] {"Scratch", "Dent"}) {
            JsonObject n = new JsonObject();
            n.addProperty("title", title);
            // Ranks start at one here, Scratch 1 and Dent 2; the notation test expects Dent at
            // grid position 1.
            n.addProperty("rank", notations.size() + 1);
            notations.add(n);
        }
        notes.add("notations", notations);
        modules.add(notes);
        JsonObject email = new JsonObject();
        email.addProperty("visible", true);
        modules.get(2).getAsJsonObject().add("email", email);
        // With a signature required, the first upload in
        // reviewWithEmailAndSignatureCompletesTheInspection shows the signature_required dialog
        // instead of completing.
        modules.get(2).getAsJsonObject().addProperty("signature_required", true);
        return t;
    }

    static JsonObject instruction(String label, String image) {
        JsonObject i = new JsonObject();
        i.addProperty("label", label);
        i.addProperty("image_url", image);
        // auto_advance is set on every instruction; the voice test expects the instruction pager
        // to move from page 0 to page 1 after one capture.
        i.addProperty("auto_advance", true);
        return i;
    }

    static JsonObject control(String type, String label, String... items) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("label", label);
        // The key is the lower-cased label, e.g. "Odometer" becomes "odometer"; the HTML label
        // keeps its markup in the key.
        c.addProperty("key", label.toLowerCase());
        JsonArray options = new JsonArray();
        // A bare null passed for the varargs arrives as a null array, so this guard leaves the
        // items array empty.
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

    /** Signs in through the host with these settings; returns the screen the SDK opens next. */
    Intent signIn(Record360SDK.Setting... settings) {
        // setup() takes the host through create, start and resume before the SDK is initialised on
        // it.
        host = Robolectric.buildActivity(Record360Activity.class).setup().get();
        Record360SDK.initialize(host, settings);
        host.authenticateAndStart(host, "driver@example.com", "secret", events);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the shadow's queue. The loop
        // therefore polls until sign-in has started something, and the caller receives that one
        // intent through the array.
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in through the host and types the reference number on reference capture. */
    ReferenceCaptureActivity enterReference(String referenceNumber) {
        Intent next = signIn(new Record360SDK.Setting(Record360SDK.SETTING_VERSION));
        // The intent from signIn is not checked here, unlike the one in startInspection.
        ReferenceCaptureActivity capture = Robolectric.buildActivity(ReferenceCaptureActivity.class, next).setup().get();
        ((EditText) capture.findViewById(R.id.reference_id)).setText(referenceNumber);
        // Returns without waiting, because with logic branches in the template this click leads to
        // choice dialogs rather than straight to the workflow.
        capture.findViewById(R.id.continue_button).performClick();
        return capture;
    }

    /** Opens the workflow from reference capture for a new reference number. */
    TransactionActivity startInspection(String referenceNumber) {
        ReferenceCaptureActivity capture = enterReference(referenceNumber);
        Intent[] next = new Intent[1];
        // Polls the capture activity's shadow, not the host's; the assert fails at once if
        // something other than the workflow was opened.
        waitFor(() -> (next[0] = shadowOf(capture).getNextStartedActivity()) != null);
        assertEquals(TransactionActivity.class.getName(), next[0].getComponent().getClassName());
        // Built from the captured intent so the activity sees whatever extras reference capture
        // put on it.
        return Robolectric.buildActivity(TransactionActivity.class, next[0]).setup().get();
    }

    @Test
    public void workflowTabsMoveBetweenModules() {
        TransactionActivity workflow = startInspection("REF-1");
        TabBar tabs = workflow.findViewById(R.id.tabLayout);
        CancellableViewPager pager = workflow.findViewById(R.id.viewPager);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_label)).getText().toString());
        }
        assertEquals(List.of("Checklist", "Record", "Complete"), titles);
        // Selecting a tab only requests a page change, so waitFor lets the pager reach that page
        // before its views are looked up.
        tabs.getTabAt(2).select();
        waitFor(() -> pager.getCurrentItem() == 2);
        // completion_list exists once the completion page is created, and button_capture_pic once
        // the record page is.
        assertNotNull(workflow.findViewById(R.id.completion_list));
        tabs.getTabAt(1).select();
        waitFor(() -> pager.getCurrentItem() == 1);
        assertNotNull(workflow.findViewById(R.id.button_capture_pic));
    }

    @Test
    public void workflowAndFormTypeAreChosenFromListDialogsAndTheUploadConfirmed() {
        JsonObject t = template();
        JsonArray modules = t.getAsJsonArray("modules");
        // The first module's branch offers two workflow choices and the second's one form type;
        // each option's value is the module list or form key it selects.
        modules.get(0).getAsJsonObject().add("logic_branch", branch("{WORKFLOW_MODULES}", "Photos only", "M1,C2", "Full check", "M1,F1,C2"));
        modules.get(1).getAsJsonObject().add("logic_branch", branch("{FORM_TYPE}", "Van", "F1"));
        // With no signature required and the confirmation dialog on, upload goes straight to the
        // options list.
        modules.get(2).getAsJsonObject().addProperty("signature_required", false);
        modules.get(2).getAsJsonObject().addProperty("show_confirmation_dialog", true);
        server.setTemplate(t, "2026-01-01T00:00:00.000Z");
        ReferenceCaptureActivity capture = enterReference("REF-10");

        // The two choose calls answer the dialogs in order, workflow first and then form type,
        // each matched by its label.
        choose(R.id.existing_reference_options, "Full check");
        choose(R.id.existing_reference_options, "Van");
        // choose has already idled the main looper, so the intent for the transaction activity is
        // expected to be queued by now.
        TransactionActivity workflow = Robolectric.buildActivity(TransactionActivity.class, shadowOf(capture).getNextStartedActivity()).setup().get();
        ((TabBar) workflow.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        CompletionFragment review = fragment(workflow, CompletionFragment.class);
        try (Realm realm = review.realmManager.openRealm()) {
            Transaction started = review.transactionManager.getTransaction(realm);
            assertEquals("F1", started.getFormKey());
        }
        // The value of "Full check", M1,F1,C2, becomes the module list, so N1 from the template's
        // workflow is dropped.
        assertEquals(List.of("M1", "F1", "C2"), review.transactionManager.getWorkflowModules());
        review.upload();
        ShadowDialog.getLatestDialog().cancel(); // the options closed with the back key: the upload can be started again
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(review.uploadButton.isEnabled());
        review.upload();
        // The first entry of upload_options_values is the option chosen, and the test then waits
        // for the completion event.
        choose(R.id.options_list_view, workflow.getResources().getStringArray(R.array.upload_options_values)[0]);
        waitFor(() -> events.seen.contains("complete REF-10"));
    }

    @Test
    public void deleteOptionsDeleteTheInspection() {
        TransactionActivity workflow = startInspection("REF-11");
        workflow.findViewById(R.id.delete_options_button).performClick();
        // Entry 1 of delete_transaction_values leads to an AlertDialog whose positive button
        // confirms the delete.
        choose(R.id.options_list_view, workflow.getResources().getStringArray(R.array.delete_transaction_values)[1]);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive button before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ReferenceCaptureActivity.class.getName(), shadowOf(workflow).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> events.seen.contains("cancelled REF-11"));
        // After the delete the transaction manager holds no reference number.
        assertFalse(fragment(workflow, FormFragment.class).transactionManager.hasReferenceNumber());
    }

    /** A module's logic branch on this variable with these label/value options. */
    static JsonObject branch(String variable, String... labelsAndValues) {
        // Arguments come in label, value pairs: branch(v, "Van", "F1") gives one option labelled
        // Van with value F1. An odd count makes the read of labelsAndValues[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        JsonObject b = new JsonObject();
        b.addProperty("variable", variable);
        JsonArray options = new JsonArray();
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("label", labelsAndValues[i]);
            o.addProperty("value", labelsAndValues[i + 1]);
            options.add(o);
        }
        b.add("options", options);
        return b;
    }

    /** Waits for a list-choice dialog whose list has this id and taps its row with this text. */
    static void choose(int listId, String label) {
        // getLatestDialog can still return a dialog that was dismissed, so the dialog must also be
        // showing and contain the list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(listId) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is a fresh view built with no convertView and cast to TextView, so list
            // rows must be plain TextViews; matching is on exact text.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            if (label.equals(row.getText().toString())) {
                // Position and id are both i; the idle then runs whatever the click posted, such
                // as the next dialog.
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row's text equals label.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void checklistFormSavesEveryControlType() {
        TransactionActivity workflow = startInspection("REF-2");
        FormFragment form = fragment(workflow, FormFragment.class);
        ListView list = form.controlList;
        ListAdapter adapter = list.getAdapter();
        // The rows are built once, with no convertView, and kept; the edits below act on these
        // detached views, and the saved values read afterwards show they reach the form.
        View[] rows = new View[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = adapter.getView(i, null, list);
        }

        ((EditText) rows[0].findViewById(R.id.form_textbox)).setText("12345");
        // On the pass/fail row the fail button saves the fail string on its single option, as the
        // second assertion expects.
        rows[1].findViewById(R.id.form_fail_image_button).performClick();
        rows[2].findViewById(R.id.form_checkbox).performClick();
        ((ViewGroup) rows[3].findViewById(R.id.form_option_content)).getChildAt(1).findViewById(R.id.form_multi_select_item).performClick();
        ((RadioGroup) rows[4].findViewById(R.id.form_radio_buttons)).getChildAt(1).performClick();
        ((Spinner) rows[5].findViewById(R.id.single_drop_down)).setSelection(2);
        // Idles after the clicks and the spinner selection so any posted selection callbacks run
        // before values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Check the car", ((TextView) rows[6].findViewById(R.id.form_label)).getText().toString());
        assertNotNull(rows[7].findViewById(R.id.form_html_label));
        // Clicking the selector opens a DatePickerDialog. Its month argument is zero-based, and
        // the saved text shows Calendar.MARCH as 3.
        rows[8].findViewById(R.id.form_date_selector).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, Calendar.MARCH, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> saved = new ArrayList<>();
        for (FormControl control : form.transactionManager.getForm("F1").getControls()) {
            // Each entry is label=controlValue followed by label:value for every option, e.g.
            // "Fuel=Half Full:null Half:null".
            StringBuilder value = new StringBuilder(control.getLabel() + "=" + control.getSelectedValue());
            for (FormOption option : control.getOptions()) {
                value.append(" ").append(option.getLabel()).append(":").append(option.getSelectedValue());
            }
            saved.add(value.toString());
        }
        assertEquals("Odometer=12345", saved.get(0));
        assertEquals("Tyres=null Front left:" + workflow.getString(R.string.fail), saved.get(1));
        assertEquals("Extras=null Child seat:" + workflow.getString(R.string.string_true), saved.get(2));
        // The multi-select keeps its choice on the option (Dent:true), while radio and drop-down
        // controls keep it on the control itself.
        assertEquals("Damage=null Scratch:null Dent:true", saved.get(3));
        assertEquals("Fuel=Half Full:null Half:null", saved.get(4));
        // Spinner position 2 saves Blue, the second item, so the spinner holds one entry ahead of
        // the options.
        assertEquals("Colour=Blue Red:null Blue:null", saved.get(5));
        // Rows 6 and 7 are labels and row 9 is left to the barcode test, so their saved values are
        // not checked.
        assertEquals("Returned on=3/04/26", saved.get(8));
    }

    @Test
    public void barcodeScanFillsTheFormField() {
        TransactionActivity workflow = startInspection("REF-3");
        FormFragment form = fragment(workflow, FormFragment.class);
        // Row 9 is the BarcodeScanTextbox control from template().
        View row = form.controlList.getAdapter().getView(9, null, form.controlList);

        row.findViewById(R.id.scan_icon).performClick();
        // The scan is started for a result; the shadow records the request so a result can be
        // delivered back to it.
        ShadowActivity.IntentForResult scan = shadowOf(workflow).getNextStartedActivityForResult();
        assertEquals(ToolbarBarcodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        ToolbarBarcodeScannerActivity scanner = Robolectric.buildActivity(ToolbarBarcodeScannerActivity.class, scan.intent).setup().get();
        // The scanner is built and its torch toggled only to exercise that screen; no result comes
        // from it.
        scanner.findViewById(R.id.button_torch).performClick();

        // receiveResult delivers this result to the workflow as if the scanner had returned it,
        // matched by the recorded intent.
        shadowOf(workflow).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "I1HGCM82633A004352").putExtra(Intents.Scan.RESULT_FORMAT, "CODE_39"));
        // Both the field and the saved control value are expected to equal the scanned text
        // without its first character.
        assertEquals("1HGCM82633A004352", ((EditText) row.findViewById(R.id.form_barcode_textbox)).getText().toString());
        assertEquals("1HGCM82633A004352", form.transactionManager.getForm("F1").getControls().get(9).getSelectedValue());
    }

    @Test
    public void reviewWithEmailAndSignatureCompletesTheInspection() {
        TransactionActivity workflow = startInspection("REF-4");
        TabBar tabs = workflow.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        CompletionFragment review = fragment(workflow, CompletionFragment.class);
        ListView list = review.completionList;

        // row() builds a fresh view on every call, so each lookup below finds the row again rather
        // than reusing one view object.
        row(list, R.id.completion_button).findViewById(R.id.completion_button).performClick();
        ((EditText) row(list, R.id.email_address_entry).findViewById(R.id.email_address_entry)).setText("owner@example.com");

        review.upload();
        // Upload is refused while the required signature is missing, and the refusal is an
        // AlertDialog whose title dialogTitle reads.
        assertEquals(workflow.getString(R.string.signature_required), dialogTitle());

        View signatureRow = row(list, R.id.sign_button);
        ((EditText) signatureRow.findViewById(R.id.signatory_name)).setText("Dana Driver");
        // The sign button starts SignatureActivity, and its intent is taken from the workflow's
        // shadow.
        row(list, R.id.sign_button).findViewById(R.id.sign_button).performClick();
        Intent signIntent = shadowOf(workflow).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), signIntent.getComponent().getClassName());
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, signIntent).setup().get();
        View accept = signature.findViewById(R.id.accept_button);
        // Accept stays disabled until the pad has received a stroke.
        assertFalse(accept.isEnabled());
        View pad = signature.findViewById(R.id.free_draw);
        long t = SystemClock.uptimeMillis();
        // One stroke is three events on the pad, down, move and up, 10 ms apart in event time.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        assertTrue(accept.isEnabled());
        accept.performClick();
        // Accepting finishes the activity; the checks below read the name and the non-empty image
        // file it stored.
        assertTrue(signature.isFinishing());
        try (Realm realm = review.realmManager.openRealm()) {
            Signature saved = review.transactionManager.getTransaction(realm).getSignatures().get(0);
            assertEquals("Dana Driver", saved.getSignatoryName());
            assertTrue(new File(Uri.parse(saved.getSignatureOnlyUriPath()).getPath()).length() > 0);
        }
        // -1 from getLastIncompleteSignatureIndex means no signature slot is left unfilled.
        assertEquals(-1, review.transactionManager.getLastIncompleteSignatureIndex());

        // Called by hand, because the return from SignatureActivity is not simulated on the
        // workflow activity.
        review.onResume();
        review.upload();
        // The successful upload opens reference capture again, and the completed transaction is no
        // longer returned from Realm.
        Intent next = shadowOf(workflow).getNextStartedActivity();
        assertEquals(ReferenceCaptureActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> events.seen.contains("complete REF-4"));
        try (Realm realm = review.realmManager.openRealm()) {
            Transaction done = review.transactionManager.getTransaction(realm);
            assertEquals(null, done);
        }
    }

    static String dialogTitle() {
        // Casts the latest dialog to the support AlertDialog, so a dialog of any other type throws
        // ClassCastException; the title is read from the appcompat alertTitle view.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    @Test
    @Config(shadows = ShadowCameraSurfaceView.class) // the preview's display surface; VideoView screens keep Robolectric's
    public void photoAndVideoAreTakenFromTheRecordTabWithTheDefaultSettings() { // preview-size photos, timestamp on
        // Camera info and the camcorder profile must be registered before the preview opens the
        // camera.
        cameraDevice();
        TransactionActivity workflow = startInspection("REF-8");
        ((TabBar) workflow.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecordingFragment record = fragment(workflow, RecordingFragment.class);
        CameraPreview tabPreview = (CameraPreview) record.recContainer.getChildAt(0);
        // Shadow.extract yields ShadowCameraSurfaceView only because this test's @Config adds it;
        // its holder reports a surface of the announced size.
        ShadowCameraSurfaceView.Holder surface = ((ShadowCameraSurfaceView) Shadow.extract(tabPreview)).getFakeSurfaceHolder();
        // Announcing a 640x480 surface to the view's callbacks is what lets the camera preview
        // start.
        surface.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
        long ready = System.currentTimeMillis() + 1500; // the preview takes captures after a second
        waitFor(() -> System.currentTimeMillis() > ready);
        // Buffers are width*height*3/2 bytes of the camera's preview size, the NV21 frame size; a
        // 640x480 preview gives 460800 bytes.
        Camera.Size tabSize = tabPreview.getCameraDevice().getParameters().getPreviewSize();
        ShadowCamera tabCamera = Shadow.extract(tabPreview.getCameraDevice());
        for (int sent = 1; sent <= 2; sent++) { // the preview keeps showing frames
            tabCamera.invokePreviewCallback(new byte[tabSize.width * tabSize.height * 3 / 2]);
            // A copy of the loop counter, because the lambda can only capture effectively final
            // locals.
            int shown = sent;
            // Each frame is expected to post exactly one canvas, so the posted count tracks the
            // frames sent.
            waitFor(() -> surface.framesPosted == shown);
        }
        // After the capture click one more preview frame is sent, and the photo count is expected
        // to reach 1 from it.
        record.capturePicButton.performClick();
        tabCamera.invokePreviewCallback(new byte[tabSize.width * tabSize.height * 3 / 2]);
        waitFor(() -> record.transactionManager.getPhotoCount() == 1);

        record.recordButton.performClick();
        Intent open = shadowOf(workflow).getNextStartedActivity();
        assertEquals(RecordingActivity.class.getName(), open.getComponent().getClassName());
        // The extra is put on the intent before building, so RecordingActivity reads recordAudio
        // as false.
        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class, open.putExtra("recordAudio", false)).setup().get();
        CameraPreview preview = (CameraPreview) ((ViewGroup) recording.findViewById(R.id.container)).getChildAt(0);
        ((ShadowCameraSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
        Camera.Size size = preview.getCameraDevice().getParameters().getPreviewSize();
        for (int sent = 1; sent <= 3; sent++) { // each frame is recorded, as RGBA pixels, before the next comes
            ((ShadowCamera) Shadow.extract(preview.getCameraDevice())).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            // The file is expected to grow by four bytes per pixel per frame; with a 640x480
            // preview three frames give 3 × 640 × 480 × 4 = 3686400 bytes. The cast makes the
            // product long.
            long bytes = (long) sent * size.width * size.height * 4;
            waitFor(() -> {
                // Exactly one .mp4 must exist in the app's external files directory, and it must
                // have that length.
                File[] videos = recording.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".mp4"));
                return videos.length == 1 && videos[0].length() == bytes;
            });
        }
        recording.findViewById(R.id.button_stop).performClick();
        // Stopping is polled through isFinishing rather than checked at once.
        waitFor(recording::isFinishing);

        try (Realm realm = record.realmManager.openRealm()) {
            String video = record.transactionManager.getTransaction(realm).getVideos().get(0).getUrl();
            assertTrue(video, video.endsWith(".mp4") && new File(Uri.parse(video).getPath()).length() > 0);
        }
    }

    @Test
    @Config(shadows = ShadowCameraSurfaceView.class)
    public void photoCapturedByTheInstructionsIsNotatedByVoice() {
        // The model is served before sign-in, and the test waits until the workflow's manager
        // reports keywords.
        serveVoiceModel(server);
        cameraDevice();
        // With native resolution on, the capture is expected to go through Camera.takePicture,
        // which ShadowCameraDevice counts in picturesTaken.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("com.telvedex.sdk.manager.setting_native_resolution", true).commit();
        TransactionActivity workflow = startInspection("REF-9");
        waitFor(() -> workflow.voiceRecognitionManager.getKeywords() != null);
        ((TabBar) workflow.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecordingFragment record = fragment(workflow, RecordingFragment.class);
        assertEquals(0, record.instructionPager.getCurrentItem());
        CameraPreview preview = (CameraPreview) record.recContainer.getChildAt(0);
        ((ShadowCameraSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
        long ready = System.currentTimeMillis() + 1500; // the preview takes captures after a second
        waitFor(() -> System.currentTimeMillis() > ready);
        record.capturePicButton.performClick();
        // Auto-advance is expected to move the instruction pager from page 0 to 1 once the picture
        // is taken.
        waitFor(() -> ShadowCameraDevice.picturesTaken == 1 && record.instructionPager.getCurrentItem() == 1);
        try (Realm realm = record.realmManager.openRealm()) {
            String photo = record.transactionManager.getTransaction(realm).getPhotos().get(0).getUrl();
            assertTrue(photo, new File(Uri.parse(photo).getPath()).length() > 0);
        }
        // back to preview-sized capture, as from the settings, so that the preview sets the record profile
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("com.telvedex.sdk.manager.setting_native_resolution", false).commit();
        // Pausing and resuming puts a new preview in the container, so the new child must get its
        // own surface announcement.
        record.onPause();
        record.onResume();
        preview = (CameraPreview) record.recContainer.getChildAt(0);
        ((ShadowCameraSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);

        record.recordButton.performClick();
        Intent open = shadowOf(workflow).getNextStartedActivity();
        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class, open.putExtra("recordAudio", false)).setup().get();
        recording.onPartialResult(new Hypothesis("dent ")); // what the recogniser reports on hearing the keyword
        shadowOf(Looper.getMainLooper()).idle();

        try (Realm realm = record.realmManager.openRealm()) {
            // The partial result "dent " is expected to become the notation "dent" on the first
            // photo.
            assertEquals("dent", record.transactionManager.getTransaction(realm).getPhotos().get(0).getNotation());
        }
    }

    @Test
    @Config(shadows = ShadowCameraSurfaceView.class)
    public void recordingKeepsOnePreviewAndItsClockAfterAPause() {
        cameraDevice();
        TransactionActivity workflow = startInspection("REF-12");
        ((TabBar) workflow.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecordingFragment record = fragment(workflow, RecordingFragment.class);
        CameraPreview tabPreview = (CameraPreview) record.recContainer.getChildAt(0);
        ((ShadowCameraSurfaceView) Shadow.extract(tabPreview)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
        record.recordButton.performClick();
        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class,
                shadowOf(workflow).getNextStartedActivity().putExtra("recordAudio", false)).setup().pause().resume().get();
        // After the pause the container must still hold a single preview view.
        assertEquals(1, ((ViewGroup) recording.findViewById(R.id.container)).getChildCount());
        String shown = recording.timestampText.getText().toString();
        // The timestamp text must change after the resume, so its clock must still be running.
        waitFor(() -> !shown.equals(recording.timestampText.getText().toString()));
    }

    /** The voice model's files, each holding its name. */
    static void serveVoiceModel(InspectionServer server) {
        // Nine model file names. Each file holds text("model " + name), which VoiceModelTest
        // compares with the copy saved on the device.
        for (String file : new String[] {"cmudict-en-us.dict", "feat.params", "mdef", "means", "mixture_weights", "noisedict",
                "sendump", "transition_matrices", "variances"}) {
            // Served under speech-recognition/en_us/; VoiceModelTest reads the dictionary from an
            // en_US directory of the app's files dir.
            server.addFile("speech-recognition/en_us/" + file, InspectionServer.text("model " + file));
        }
    }

    /** The device's back camera and its camcorder profile. */
    static void cameraDevice() {
        // picturesTaken is static on ShadowCameraDevice, so it is reset here before each camera
        // test counts captures.
        ShadowCameraDevice.picturesTaken = 0;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Camera id 0 is the back camera with orientation 90; the 720p profile below is registered
        // for the same id.
        ShadowCamera.addCameraInfo(0, back);
        // The profile's video frame size is 1280x720.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, ShadowCamcorderProfile.createProfile(30, 2, 1,
                MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
    }

    @Test
    public void notationIsSavedOnACapturedPhotoAndQueuedWithIt() throws Exception {
        // Notations on images are switched on, yet the last assertion expects the photo's bytes
        // unchanged after completion.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Record360SDK.SETTING_NOTATIONS_ON_IMAGES, true).commit();
        TransactionActivity workflow = startInspection("REF-6");
        ((TabBar) workflow.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        CompletionFragment review = fragment(workflow, CompletionFragment.class);
        File photo = new File(workflow.getCacheDir(), "front.jpg");
        // A 64x48 JPEG written to the cache dir is added as the photo; its bytes are kept for the
        // final comparison.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        review.transactionManager.addPhoto(Uri.fromFile(photo).toString());
        // Called by hand so the review list is rebuilt with the added photo.
        review.onResume();

        RecyclerView media = row(review.completionList, R.id.media_list).findViewById(R.id.media_list);
        // A holder for position 0 is created and bound by hand instead of through the
        // RecyclerView's own layout.
        RecyclerView.ViewHolder item = media.getAdapter().createViewHolder(media, 0);
        media.getAdapter().bindViewHolder(item, 0);
        item.itemView.findViewById(R.id.media_item).performClick();
        Intent open = shadowOf(workflow).getNextStartedActivityForResult().intent;
        assertEquals(NotationActivity.class.getName(), open.getComponent().getClassName());

        NotationActivity notation = Robolectric.buildActivity(NotationActivity.class, open).setup().get();
        ViewPager pages = notation.findViewById(R.id.notation_view_pager);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 holds the notation grid, where position 1 is Dent, following the template's
        // ranks.
        GridView options = pages.getChildAt(0).findViewById(R.id.notation_options);
        View dent = options.getAdapter().getView(1, null, options);
        assertEquals("Dent", ((TextView) dent.findViewById(R.id.notation_button)).getText().toString());
        dent.findViewById(R.id.notation_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        try (Realm realm = review.realmManager.openRealm()) {
            assertEquals("Dent", review.transactionManager.getTransaction(realm).getPhotos().get(0).getNotation());
        }
        // Completing queues the transaction for upload, which getUploadTransactionCount then
        // counts as one.
        review.transactionManager.completeTransaction();
        assertEquals(1, review.transactionManager.getUploadTransactionCount());
        assertArrayEquals(jpeg, Files.readAllBytes(photo.toPath()));
    }

    /** The first row of the list's adapter that holds a view with this id. */
    static View row(ListView list, int id) {
        // Every call builds the rows anew with no convertView and returns the first that contains
        // the id; if none does, an AssertionError names the id's resource entry.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list);
            if (v.findViewById(id) != null) return v;
        }
        throw new AssertionError("no row with " + list.getResources().getResourceEntryName(id));
    }

    static <T extends Fragment> T fragment(TransactionActivity activity, Class<T> type) {
        // Returns the first fragment of the type attached to the activity's support fragment
        // manager, and throws AssertionError when none is.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
