package com.pspdfkit.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.pspdfkit.TestForms;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Form jobs behind the licence check: the provider's cache is what getFormElements() hands out once licensed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormFillTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private File file;

    @Before
    public void setUp() throws Exception {
        file = TestForms.writeContract(folder.getRoot());
    }

    private List<FormElement> open() throws Exception {
        PdfDocument document = PdfDocument.openDocument(context, new DocumentSource(Uri.fromFile(file)));
        return document.getFormProvider().getCache().formElements;
    }

    @Test
    public void readsTheFieldsOfATemplate() throws Exception {
        List<FormElement> elements = open();
        assertEquals(6, elements.size());
        assertEquals(FormType.TEXT, elements.get(0).getType());
        assertEquals("renter", elements.get(0).getFullyQualifiedName());
        assertTrue(elements.get(0).isRequired());
        assertEquals(FormType.RADIOBUTTON, elements.get(3).getType());
        assertEquals(2, ((RadioButtonFormElement) elements.get(2)).getFormField().getFormElements().size());
        assertEquals("Kiosk", ((ChoiceFormElement) elements.get(4)).getOptions().get(2).getLabel());
        assertEquals(FormType.SIGNATURE, elements.get(5).getType());
    }

    @Test
    public void filledValuesAreSavedIntoThePdf() throws Exception {
        PdfDocument document = PdfDocument.openDocument(context, new DocumentSource(Uri.fromFile(file)));
        List<FormElement> elements = document.getFormProvider().getCache().formElements;
        ((TextFormElement) elements.get(0)).setText("Ann Smith");
        ((CheckBoxFormElement) elements.get(1)).select();
        RadioButtonFormField damage = ((RadioButtonFormElement) elements.get(2)).getFormField();
        damage.setSelectedButtons(Collections.singletonList(damage.getFormElements().get(1)));
        ((ChoiceFormElement) elements.get(4)).setSelectedIndexes(Collections.singletonList(2));
        assertTrue(elements.get(0).getFormField().isDirty());
        assertTrue(document.saveIfModified());
        assertFalse(elements.get(0).getFormField().isDirty());

        List<FormElement> reread = open();
        assertEquals(Collections.singletonList("Ann Smith"), reread.get(0).getFormField().getNativeFormField().getValue().getValues());
        assertTrue(((CheckBoxFormElement) reread.get(1)).isSelected());
        assertFalse(((RadioButtonFormElement) reread.get(2)).isSelected());
        assertTrue(((RadioButtonFormElement) reread.get(3)).isSelected());
        assertEquals(Collections.singletonList("some"), reread.get(3).getFormField().getNativeFormField().getValue().getValues());
        assertEquals(Collections.singletonList(2), ((ChoiceFormElement) reread.get(4)).getSelectedIndexes());
    }

    @Test
    public void singleChoiceFieldRefusesTwoSelections() throws Exception {
        ChoiceFormElement returnOption = (ChoiceFormElement) open().get(4);
        assertThrows(IllegalArgumentException.class, () -> returnOption.setSelectedIndexes(Arrays.asList(0, 1)));
        assertTrue(returnOption.getSelectedIndexes().isEmpty());
    }
}
