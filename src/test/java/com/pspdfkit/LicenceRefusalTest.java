package com.pspdfkit;

import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenceRefusalTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formsOfADownloadedTemplateAreRefusedWithoutLicence() throws Exception {
        PdfDocument document = PdfDocument.openDocument(context,
                new DocumentSource(Uri.fromFile(TestForms.writeContract(folder.getRoot())), null, "signature"));
        assertThrows(InvalidPSPDFKitLicenseException.class, () -> document.getFormProvider().getFormElements());
        assertThrows(InvalidPSPDFKitLicenseException.class, () -> document.getFormProvider().getFormElementWithName("renter"));
    }
}
