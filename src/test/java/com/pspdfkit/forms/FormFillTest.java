/*
 * Runs TransactionManager against a Realm database under Robolectric, with real collaborators and
 * a current user whose template has one module keyed PF1. The first test saves two form values
 * under the same form id and reads them back as JSON from the transaction's single PDF form
 * record. The second opens the contract TestForms writes and expects an ink signature save to be
 * refused for lack of a licence. The third drives PdfPrintAdapter through layout and write to
 * print that contract. Each test opens its own Realm and creates its transaction before calling
 * manager methods that name no transaction, and tearDown deletes the Realm file so nothing carries
 * into the next test.
 */
package com.pspdfkit.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pspdfkit.TestForms;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.framework.PdfPrintAdapter;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.LocationProvider;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.internal.RealmStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The contract's form jobs as the SDK's TransactionManager runs them on the open transaction, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormFillTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private String path;
    private RealmManager realmManager;
    private TransactionManager transactions;

    @Before
    public void setUp() {
        Realm.init(context);
        // Only the path of this configuration is kept, and only so tearDown can delete the file.
        path = new RealmConfiguration.Builder().name("record360.realm").build().getPath();
        Module contract = new Module();
        contract.setModuleKey("PF1");
        Template template = new Template();
        template.setModules(Collections.singletonList(contract));
        realmManager = new RealmManager(new FileStorage(context));
        // Makes the user with the one-module template current before the TransactionManager is
        // built on the same RealmManager.
        realmManager.switchUser(new User("7", "ann", template, "2020-01-01", "token"));
        transactions = new TransactionManager(context, new Gson(), realmManager, new TemplateRepository(context, realmManager),
                new LocationProvider(), new FileStorage(context), new SettingsReader(context), new UploadProgressObserver(context));
    }

    @After
    public void tearDown() {
        RealmStore.delete(path);
    }

    @Test
    public void filledFieldsAreSavedOnTheTransactionsPdfForm() {
        try (Realm realm = realmManager.openRealm()) {
            transactions.createTransaction("REF-1", false, false, null, null, realm);
            // Both values go to the same form id, pdf-1, and the assertions below expect them
            // merged into one record rather than two. Values are plain strings, so the checkbox is
            // set with the text true.
            transactions.setPdfFormField("renter", "Ann Smith", "pdf-1");
            transactions.setPdfFormField("fuel_full", "true", "pdf-1");

            assertEquals(1, transactions.getTransaction(realm).getPdfForms().size());
            // The form values are stored as one JSON object keyed by field name; for example,
            // renter maps to the entered name.
            JsonObject fields = new Gson().fromJson(
                    transactions.getTransaction(realm).getPdfForms().get(0).getFormFieldsJson(), JsonObject.class);
            assertEquals("Ann Smith", fields.get("renter").getAsString());
            assertEquals("true", fields.get("fuel_full").getAsString());
        }
    }

    @Test
    public void inkSignatureIsRefusedWithoutLicenceAndNothingIsStored() throws Exception {
        PdfDocument document = PdfDocument.openDocument(context,
                new DocumentSource(Uri.fromFile(TestForms.writeContract(folder.getRoot()))));
        // An ink annotation on page 0 with one line holding no points, which is enough to make the
        // save call.
        InkAnnotation ink = new InkAnnotation(0);
        ink.setLines(Collections.singletonList(Collections.emptyList()));
        ink.setLineWidth(3f);
        try (Realm realm = realmManager.openRealm()) {
            transactions.createTransaction("REF-2", false, false, null, null, realm);

            // The refusal must arrive as the licence exception. The check after it shows that the
            // failed save left no PDF form on the transaction.
            assertThrows(InvalidPSPDFKitLicenseException.class,
                    () -> transactions.savePdfSignature(ink, document.getFormProvider(), "pdf-1"));
            assertTrue(transactions.getTransaction(realm).getPdfForms().isEmpty());
        }
    }

    @Test
    public void contractPrintsWhenThePrintFrameworkAsksForAllPages() throws Exception {
        PdfDocument document = PdfDocument.openDocument(context,
                new DocumentSource(Uri.fromFile(TestForms.writeContract(folder.getRoot()))));
        // onLayout must run before onWrite, as the print framework requires of any
        // PrintDocumentAdapter.
        PdfPrintAdapter adapter = new PdfPrintAdapter(context, document, null, null, null);
        // The layout asks for A4 paper although the contract page is letter size. The layout
        // callback overrides nothing.
        adapter.onLayout(null, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(),
                new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {}, new Bundle());
        File out = folder.newFile("print.pdf");
        CountDownLatch written = new CountDownLatch(1);
        // Only onWriteFinished is overridden, so a failed or cancelled write never counts the
        // latch down, and the test fails after the 20-second wait instead.
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES},
                ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE), new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written.countDown();
                    }
                });
        assertTrue(written.await(20, TimeUnit.SECONDS));
        // A non-empty output file shows that pages were written through the descriptor.
        assertTrue(out.length() > 0);
    }
}
