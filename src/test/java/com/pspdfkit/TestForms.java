/*
 * Builds a one-page, letter-size PDF whose AcroForm holds five fields: a required text field, a
 * checkbox, a two-button radio group, a three-option combo box and a required signature field.
 * writeContract creates each field and places its widget through add, which sizes the widget and
 * records it in both the page's annotation list and the form's field list. The toggle widgets get
 * two appearance states each through withOnState. The page receives the collected annotations only
 * after every field is placed, and then the document is saved to contract.pdf in the given
 * directory.
 */
package com.pspdfkit;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceEntry;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Writes a one-page contract form like the templates the SDK downloads. */
public final class TestForms {
    private TestForms() {}

    /**
     * Returns the saved file after the try block has closed the document, so callers can open it
     * at once. The name is always contract.pdf, so two calls with the same directory write to the
     * same path.
     */
    public static File writeContract(File dir) throws IOException {
        File file = new File(dir, "contract.pdf");
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            document.addPage(page);
            List<PDAnnotation> annotations = new ArrayList<>();
            PDAcroForm form = new PDAcroForm(document);
            document.getDocumentCatalog().setAcroForm(form);
            PDResources resources = new PDResources();
            // The default appearance string below names its font by the resource name Helv, so
            // that name must be present in the form's default resources.
            resources.put(COSName.getPDFName("Helv"), PDType1Font.HELVETICA);
            form.setDefaultResources(resources);
            // Helv at 10 points with gray level 0, which is black.
            form.setDefaultAppearance("/Helv 10 Tf 0 g");

            PDTextField name = new PDTextField(form);
            name.setPartialName("renter");
            name.setRequired(true);
            add(form, page, annotations, name, 50, 700);

            PDCheckBox fuel = new PDCheckBox(form);
            fuel.setPartialName("fuel_full");
            add(form, page, annotations, fuel, 50, 660);
            withOnState(document, fuel.getWidgets().get(0), "Yes");

            PDRadioButton damage = new PDRadioButton(form);
            damage.setPartialName("damage");
            List<PDAnnotationWidget> buttons = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                PDAnnotationWidget widget = new PDAnnotationWidget();
                // The two buttons sit side by side. With i = 0 the box is 20 by 20 at x 50, and
                // with i = 1 it is at x 90; both are at y 620.
                widget.setRectangle(new PDRectangle(50 + i * 40, 620, 20, 20));
                widget.setPage(page);
                // These widgets are made apart from the field, so each one needs its Parent entry
                // set by hand to link it to the radio field.
                widget.getCOSObject().setItem(COSName.PARENT, damage);
                // Each widget's own on-state name is the value the group takes when that button is
                // chosen: none for the first button, some for the second.
                withOnState(document, widget, i == 0 ? "none" : "some");
                annotations.add(widget);
                buttons.add(widget);
            }
            damage.setWidgets(buttons);
            form.getFields().add(damage);

            PDComboBox returnOption = new PDComboBox(form);
            returnOption.setPartialName("return_option");
            returnOption.setOptions(Arrays.asList("Drop box", "Counter", "Kiosk"));
            add(form, page, annotations, returnOption, 50, 580);

            PDSignatureField signature = new PDSignatureField(form);
            signature.setPartialName("signature");
            signature.setRequired(true);
            add(form, page, annotations, signature, 50, 500);

            // Set once, after every widget has been collected.
            page.setAnnotations(annotations);
            document.save(file);
        }
        return file;
    }

    private static void add(PDAcroForm form, PDPage page, List<PDAnnotation> annotations, PDTerminalField field, float x, float y) {
        // A field built with its own constructor has a single widget, the field dictionary itself,
        // so index 0 is the only one.
        PDAnnotationWidget widget = field.getWidgets().get(0);
        // Signature boxes are 200 by 50 points and every other field gets 150 by 20. For example,
        // the text field placed at (50, 700) spans x 50 to 200 and y 700 to 720.
        widget.setRectangle(new PDRectangle(x, y, field instanceof PDSignatureField ? 200 : 150, field instanceof PDSignatureField ? 50 : 20));
        widget.setPage(page);
        annotations.add(widget);
        form.getFields().add(field);
    }

    /**
     * Gives a toggle widget a normal appearance with two states, the given on state and Off, each
     * backed by an empty form XObject, so a viewer has an appearance for both positions.
     */
    private static void withOnState(PDDocument document, PDAnnotationWidget widget, String onState) {
        COSDictionary states = new COSDictionary();
        states.setItem(COSName.getPDFName(onState), new PDFormXObject(document));
        states.setItem(COSName.Off, new PDFormXObject(document));
        PDAppearanceDictionary appearance = new PDAppearanceDictionary();
        appearance.setNormalAppearance(new PDAppearanceEntry(states));
        widget.setAppearance(appearance);
        // Starts every toggle in the Off state, so the saved contract has no box checked and no
        // radio button chosen.
        widget.setAppearanceState("Off");
    }
}
