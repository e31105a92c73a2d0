/*
 * Drives a workflow whose template has a PDF contract module through the WorkflowScreensTest
 * harness and the local InspectionServer, and checks how its form template is downloaded and what
 * happens without a PDF library licence. setUp appends module PF1 pointing at form template pdf-1,
 * serves a contract file under that id, and serves the voice model. Each test then starts an
 * inspection and uses waitFor until the download is stored or an error arrives. The template
 * helper reads the stored row back through the activity's RealmManager. tearDown restores the
 * uncaught-exception handler captured when the test object was built, which one test replaces.
 */
package com.telvedex.sdk.ui;

import static com.telvedex.sdk.SignInTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.google.gson.JsonObject;
import com.pspdfkit.TestForms;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.telvedex.sdk.R;
import com.telvedex.sdk.model.PdfFormTemplate;

import com.getkeepsafe.relinker.ShadowReLinkerInstance;
import io.realm.Realm;
import org.bytedeco.javacpp.ShadowLoader;
import org.bytedeco.javacpp.ShadowScalar;
import org.bytedeco.javacpp.ShadowSize;
import org.bytedeco.javacv.ShadowFFmpegFrameFilter;
import org.bytedeco.javacv.ShadowFFmpegFrameRecorder;
import wseemann.media.ShadowFFmpegMediaMetadataRetriever;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.InspectionServer;

/** A workflow with a PDF contract module (PF1): the template is downloaded, filled and shown, behind the PDF licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowReLinkerInstance.class, ShadowLoader.class, ShadowScalar.class, ShadowSize.class,
        ShadowFFmpegFrameFilter.class, ShadowFFmpegFrameRecorder.class, ShadowFFmpegMediaMetadataRetriever.class, ShadowCameraDevice.class})
public class ContractScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Shared workflow harness; this class calls its setUp and tearDown by hand from its own.
    private final WorkflowScreensTest screens = new WorkflowScreensTest();
    byte[] contract;
    // Captured at construction so tearDown can put it back after a test swaps in its own handler.
    final Thread.UncaughtExceptionHandler uncaughtHandler = Thread.currentThread().getUncaughtExceptionHandler();

    @Before
    public void setUp() throws Exception {
        screens.setUp();
        JsonObject t = InspectionServer.defaultTemplate();
        // PF1 is added to the workflow string here; the module object with that key is appended to
        // modules below.
        t.addProperty("workflow", "PF1,C2");
        JsonObject pdf = new JsonObject();
        pdf.addProperty("id", 5);
        pdf.addProperty("key", "PF1");
        pdf.addProperty("name", "Contract");
        // pdf-1 is both the id the contract bytes are served under and the id the template helper
        // queries.
        pdf.addProperty("form_template_id", "pdf-1");
        JsonObject tab = new JsonObject();
        tab.addProperty("id", 5);
        tab.addProperty("title", "Contract");
        tab.addProperty("image_name", "formDisabled.png");
        pdf.add("tab_bar_item", tab);
        t.getAsJsonArray("modules").add(pdf);
        screens.server.setTemplate(t, "2026-01-01T00:00:00.000Z");
        // The written contract's bytes are kept so the first test can compare them with the
        // downloaded copy.
        contract = Files.readAllBytes(TestForms.writeContract(folder.getRoot()).toPath());
        screens.server.addFormTemplate("pdf-1", contract);
        WorkflowScreensTest.serveVoiceModel(screens.server); // else the SDK re-asks for them at once
    }

    @After
    public void tearDown() {
        screens.tearDown();
        Thread.currentThread().setUncaughtExceptionHandler(uncaughtHandler);
    }

    // Returns the stored PdfFormTemplate with id pdf-1, or null until the download has stored it.
    static PdfFormTemplate template(TransactionActivity workflow) {
        try (Realm realm = workflow.realmManager.openRealm()) {
            return realm.where(PdfFormTemplate.class).equalTo("id", "pdf-1").findFirst();
        }
    }

    @Test
    public void contractTemplateIsDownloadedFromTheServer() throws Exception {
        TransactionActivity workflow = screens.startInspection("REF-1");
        // Polls until the row exists and is marked downloaded.
        waitFor(() -> {
            PdfFormTemplate t = template(workflow);
            return t != null && t.isDownloaded();
        });
        PdfFormTemplate template = template(workflow);
        // The file at the stored local path must hold exactly the served bytes, and a
        // last-modified date must have been recorded.
        assertArrayEquals(contract, Files.readAllBytes(new File(template.getLocalFilePath()).toPath()));
        assertTrue(template.getLastModifiedDate() != null);
    }

    @Test
    public void contractPageRefillIsRefusedWithoutLicence() {
        TransactionActivity workflow = screens.startInspection("REF-2");
        waitFor(() -> template(workflow) != null && template(workflow).isDownloaded());
        Record360PdfFragment contract = WorkflowScreensTest.fragment(workflow, Record360PdfFragment.class);
        // The fragment loads the document asynchronously, so the test waits for it before counting
        // pages.
        waitFor(() -> contract.getDocument() != null);
        assertEquals(1, contract.getDocument().getPageCount());
        // Gives the transaction a value for form field renter, so there is something to write into
        // the page.
        workflow.transactionManager.setPdfFormField("renter", "Ann Smith", "pdf-1");

        TabBar tabs = workflow.findViewById(R.id.tabLayout);
        // showing the page refills the contract with the transaction's values, which the unlicensed form provider refuses
        assertThrows(InvalidPSPDFKitLicenseException.class, () -> tabs.getTabAt(1).select());
        // After the refusal the tab bar stays visible, while the PDF form bar and the toolbar
        // layout remain gone.
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, workflow.findViewById(R.id.pspdf_form_bar).getVisibility());
        assertEquals(View.GONE, workflow.findViewById(R.id.toolbar_coordinator_layout).getVisibility());
    }

    @Test
    public void contractFieldsAreNotFilledWithoutLicence() {
        List<Throwable> uncaught = new ArrayList<>();
        // Collects exceptions thrown on this thread instead of letting them end the run; tearDown
        // restores the earlier handler.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        TransactionActivity workflow = screens.startInspection("REF-3");
        // the downloaded template's fields are filled from the transaction a second after the download
        waitFor(() -> !uncaught.isEmpty());

        // The first collected throwable wraps the licence exception as its cause rather than being
        // that exception.
        assertTrue(uncaught.get(0).getCause() instanceof InvalidPSPDFKitLicenseException);
        try (Realm realm = workflow.realmManager.openRealm()) {
            // No PDF form was saved on the transaction, since filling it failed.
            assertTrue(workflow.transactionManager.getTransaction(realm).getPdfForms().isEmpty());
        }
    }
}
