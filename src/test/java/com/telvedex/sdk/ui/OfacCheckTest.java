/*
 * Runs a workflow whose form holds a licence-scan button with OFAC checking on and a pass/fail
 * control with an OfacCheck option, against a local IdWebService and the workflow harness. setUp
 * starts the ID service and sets the norrilin.cloudUrl property to its address before the harness
 * and template are set up; tearDown undoes each of these. The single test walks the dialogs in
 * order: the scanner's licence refusal, then a watch-list request the service refuses, then the
 * cancelled notice. It finally checks that nothing was recorded on the form. shownAfter and
 * message let it wait for each new dialog and read its text.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrilin.mobilesdk.DriversLicenseCard;
import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.webservice.IdWebService;
import com.telvedex.sdk.R;
import com.telvedex.sdk.SignInTest;
import com.getkeepsafe.relinker.ShadowReLinkerInstance;
import com.telvedex.sdk.model.FormOption;

import java.security.Security;

import org.bytedeco.javacpp.ShadowLoader;
import org.bytedeco.javacpp.ShadowScalar;
import org.bytedeco.javacpp.ShadowSize;
import org.bytedeco.javacv.ShadowFFmpegFrameFilter;
import org.bytedeco.javacv.ShadowFFmpegFrameRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.InspectionServer;
import wseemann.media.ShadowFFmpegMediaMetadataRetriever;

/** The OFAC watch-list check of a checklist's licence button: the check sits behind a licence, which is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowReLinkerInstance.class, ShadowLoader.class, ShadowScalar.class, ShadowSize.class,
        ShadowFFmpegFrameFilter.class, ShadowFFmpegFrameRecorder.class, ShadowFFmpegMediaMetadataRetriever.class, ShadowCameraDevice.class})
public class OfacCheckTest {

    private final WorkflowScreensTest screens = new WorkflowScreensTest();
    // Started in each setUp and stopped in tearDown.
    private IdWebService idService;

    @Before
    public void setUp() throws Exception {
        Security.removeProvider("Conscrypt"); // as NorrilinServicesTest: the JDK's TLS talks to the ID service's stand-in
        idService = IdWebService.start();
        idService.trustThisServer();
        // Points the Norrilin SDK's cloud URL property at this service; tearDown clears it so
        // later tests do not keep the address of a stopped service.
        System.setProperty("norrilin.cloudUrl", idService.getCloudUrl());
        screens.setUp();
        JsonObject template = InspectionServer.defaultTemplate();
        template.addProperty("workflow", "M1,F1,C2");
        // A NorrilinButton with OFAC checking on. license_index 0 ties it to the pass/fail control
        // below, which carries the same index and an OfacCheck option.
        JsonObject licence = WorkflowScreensTest.control("NorrilinButton", "Driver licence", (String[]) null);
        licence.addProperty("ofac_check", true);
        licence.addProperty("license_index", 0);
        JsonObject checks = WorkflowScreensTest.control("PassFail", "Licence checks", "OfacCheck");
        checks.addProperty("license_index", 0);
        com.google.gson.JsonArray controls = new com.google.gson.JsonArray();
        controls.add(licence);
        controls.add(checks);
        // Replaces the groups of the second module with these two controls, so the button is
        // control 0 and the checks are control 1, as getControls().get(1) reads in the test.
        template.getAsJsonArray("modules").get(1).getAsJsonObject().add("groups", controls);
        screens.server.setTemplate(template, "2026-01-01T00:00:00.000Z");
    }

    @After
    public void tearDown() {
        screens.tearDown();
        // The Norrilin SDK state is cleaned up before the ID service stops and the URL property is
        // cleared.
        NorrilinAndroidMobileSDKController.cleanup();
        idService.stop();
        System.clearProperty("norrilin.cloudUrl");
    }

    @Test
    public void watchListCheckIsRefusedAndTheUserCanRetryOrCancel() {
        TransactionActivity workflow = screens.startInspection("REF-OFAC");
        FormFragment form = WorkflowScreensTest.fragment(workflow, FormFragment.class);
        // Finds the row holding the licence button and clicks the button to start a scan.
        WorkflowScreensTest.row(form.controlList, R.id.form_norrilin_button).findViewById(R.id.form_norrilin_button).performClick();
        // the scanner's own licence is refused first: its error dialog, and no camera
        AlertDialog scanRefused = shownAfter(null);
        assertEquals(workflow.getString(R.string.norrilin_scan_again_message), message(scanRefused));
        // The negative button closes the refusal dialog without scanning again.
        scanRefused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // a licence read earlier, sent to the watch list again (the SDK's retry): the service refuses it
        form.transactionManager.requestOfacCheck(DriversLicenseCard.licenseCardWithJson(
                "{\"NameFirst\":\"JOHN\",\"NameLast\":\"SAMPLE\",\"DateOfBirth4\":\"08-31-1977\",\"Zip\":\"90210\",\"CountryShort\":\"USA\"}", 0));
        // Waiting for a dialog other than scanRefused keeps the test from reading the old dialog
        // while the request is still running.
        AlertDialog problem = shownAfter(scanRefused);
        assertEquals(workflow.getString(R.string.norrilin_ofac_problem), message(problem));
        // Declining the retry on the problem dialog brings up a further dialog saying the check
        // was cancelled.
        problem.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(workflow.getString(R.string.norrilin_ofac_cancelled), message(shownAfter(problem)));

        FormOption ofac = form.transactionManager.getForm("F1").getControls().get(1).getOptions().get(0);
        // The OfacCheck option of the checks control stays unselected: a refused check records
        // neither pass nor fail.
        assertNull(ofac.getSelectedValue());
    }

    /** The alert dialog shown after the given one. */
    private static AlertDialog shownAfter(AlertDialog previous) {
        // Polls until the latest dialog is an AlertDialog other than previous; with null, any
        // alert dialog matches.
        SignInTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != previous);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // Reads the platform message view, which AlertDialog fills with its message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
