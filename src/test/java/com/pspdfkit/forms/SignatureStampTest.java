package com.pspdfkit.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;

import com.pspdfkit.TestForms;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureStampTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private static SignatureFormElement signatureOf(PdfDocument document) {
        List<FormElement> elements = document.getFormProvider().getCache().formElements;
        return (SignatureFormElement) elements.get(elements.size() - 1);
    }

    @Test
    public void inkSignatureIsStampedOverTheSignatureFieldAndSaved() throws Exception {
        File file = TestForms.writeContract(folder.getRoot());
        PdfDocument document = PdfDocument.openDocument(context, new DocumentSource(Uri.fromFile(file)));
        SignatureFormElement signature = signatureOf(document);
        assertNull(signature.getOverlappingInkSignature());

        List<Annotation> created = new ArrayList<>();
        document.getAnnotationProvider().addOnAnnotationUpdatedListener(new AnnotationProvider.OnAnnotationUpdatedListener() {
            @Override public void onAnnotationCreated(Annotation annotation) { created.add(annotation); }
            @Override public void onAnnotationUpdated(Annotation annotation) {}
            @Override public void onAnnotationRemoved(Annotation annotation) {}
        });
        InkAnnotation ink = new InkAnnotation(signature.getAnnotation().getPageIndex());
        ink.setLines(Collections.singletonList(Arrays.asList(new PointF(60, 510), new PointF(120, 540), new PointF(200, 515))));
        ink.setBoundingBox(signature.getAnnotation().getBoundingBox());
        ink.setLineWidth(3f);
        document.getAnnotationProvider().addAnnotationToPage(ink);

        assertEquals(Collections.singletonList(ink), created);
        assertSame(ink, signature.getOverlappingInkSignature());
        document.saveIfModified();

        PdfDocument reopened = PdfDocument.openDocument(context, new DocumentSource(Uri.fromFile(file)));
        InkAnnotation stamped = signatureOf(reopened).getOverlappingInkSignature();
        assertEquals(3f, stamped.getLineWidth(), 0.001f);
        assertEquals(3, stamped.getLines().get(0).size());
        assertEquals(120f, stamped.getLines().get(0).get(1).x, 0.001f);

        reopened.getAnnotationProvider().removeAnnotationFromPage(stamped);
        assertNull(signatureOf(reopened).getOverlappingInkSignature());
    }

    @Test
    public void inkElsewhereOnThePageIsNoSignature() throws Exception {
        PdfDocument document = PdfDocument.openDocument(context,
                new DocumentSource(Uri.fromFile(TestForms.writeContract(folder.getRoot()))));
        InkAnnotation note = new InkAnnotation(0);
        note.setLines(Collections.singletonList(Arrays.asList(new PointF(300, 300), new PointF(350, 320))));
        note.setBoundingBox(new RectF(295, 325, 355, 295));
        document.getAnnotationProvider().addAnnotationToPage(note);
        assertNull(signatureOf(document).getOverlappingInkSignature());
    }
}
