/*
 * Shows one template's PDF form inside a transaction screen and keeps its field values and ink
 * signatures in step with the TransactionManager. onCreate reads the template id and module key
 * from the arguments that newInstance packs. It then builds listeners that push form edits and ink
 * annotations to the manager; onResume registers them and onPause removes them. When a document
 * loads, or the page becomes visible while resumed, fillFormFieldsWithPreviousData writes the
 * stored values back into the matching form elements. shouldCancelPageChange lets the surrounding
 * pager refuse to leave while a required field has no value.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.CheckBoxFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.forms.FormOption;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.forms.RadioButtonFormElement;
import com.pspdfkit.forms.RadioButtonFormField;
import com.pspdfkit.forms.SignatureFormElement;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.framework.jni.NativeFormValue;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.preferences.PSPDFKitPreferences;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.manager.FormManager;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The host activity must be a TransactionActivity, since onCreate and the link handler cast
 * getActivity() to it without a type check.
 */
public class Record360PdfFragment extends PdfFragment implements DocumentListener, CancellableViewPager.ViewPagerCancelInterface {

    /**
     * The injected managers are null until onCreate runs the component injection, so nothing may
     * use them before that point.
     */
    @Inject
    RealmManager realmManager;
    @Inject
    TransactionManager transactionManager;
    @Inject
    TemplateRepository templateManager;

    /**
     * Every TransactionManager read and write is scoped by this id; it stays null if the arguments
     * bundle lacked the key.
     */
    private String pdfTemplateId;
    /**
     * Only the required-field check reads this; when it is null, shouldCancelPageChange always
     * allows the page change.
     */
    private String moduleKey;

    /**
     * The three listeners are built once in onCreate and kept in fields, so onPause removes the
     * same instances that onResume added.
     */
    private DocumentListener documentListener;
    private AnnotationProvider.OnAnnotationUpdatedListener annotationUpdatedListener;
    private FormManager.OnFormElementUpdatedListener formElementUpdatedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first because realmManager is used a few lines below.
        ComponentHolder.getComponent().inject(this);

        Bundle b = getArguments();
        if (b != null) {
            pdfTemplateId = b.getString("com.telvedex.sdk.ui.pdf_template_id");
            moduleKey = b.getString("com.telvedex.sdk.ui.pdf_template_name");
        }

        // try-with-resources closes the Realm; the current user's username becomes the creator
        // name PSPDFKit records on new annotations.
        try (Realm realm = realmManager.openRealm()) {
            User user = realmManager.getCurrentUser(realm);
            if (user != null) {
                PSPDFKitPreferences.get(getContext()).setAnnotationCreator(user.getUsername());
            }
        }

        if (getActivity() != null) {
            ((TransactionActivity) getActivity()).setupPdfListeners(this);
        }

        addDocumentActionListener(action -> {
            if (action instanceof UriAction) {
                String uri = ((UriAction) action).getUri();
                if (uri != null && uri.length() > 0) {
                    if (uri.startsWith("record360://")) {
                        String[] uriSplit = uri.split("/");
                        if (uriSplit.length == 4) {
                            ((TransactionActivity) getActivity()).goToModule(uriSplit[3]);
                        }
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((UriAction) action).getUri())));
                    }
                    return false;
                }
            }
            // Non-URI actions and empty or null URIs reach this line.
            return true;
        });

        // Created and updated ink annotations are saved as signatures together with the form
        // provider; annotations of any other type are ignored.
        annotationUpdatedListener = new AnnotationProvider.OnAnnotationUpdatedListener() {
            @Override
            public void onAnnotationCreated(Annotation annotation) {
                if (!(annotation instanceof InkAnnotation)) {
                    return;
                }
                FormProvider formProvider = getDocument().getFormProvider();
                transactionManager.savePdfSignature((InkAnnotation) annotation, formProvider, pdfTemplateId);
            }

            @Override
            public void onAnnotationUpdated(Annotation annotation) {
                if (!(annotation instanceof InkAnnotation)) {
                    return;
                }
                FormProvider formProvider = getDocument().getFormProvider();
                transactionManager.savePdfSignature((InkAnnotation) annotation, formProvider, pdfTemplateId);
            }

            @Override
            public void onAnnotationRemoved(Annotation annotation) {
                // Unlike the two callbacks above, removal of any annotation type triggers the
                // stale-signature cleanup.
                FormProvider formProvider = getDocument().getFormProvider();
                transactionManager.clearStalePdfSignatures(formProvider, pdfTemplateId);
            }
        };

        // A selected field is centred on its widget's bounding box and zoomed to 2.25x over 300
        // ms.
        addOnFormElementSelectedListener(formElement -> {
            WidgetAnnotation widget = formElement.getAnnotation();
            zoomTo((int) widget.getBoundingBox().centerX(), (int) widget.getBoundingBox().centerY(), widget.getPageIndex(), 2.25f, 300L);
        });

        // Values are stored under the root field name from PdfTemplateSync. A null value writes
        // nothing, so the stored entry keeps whatever it held before.
        formElementUpdatedListener = formElement -> {

            String value = PdfTemplateSync.formElementValue(formElement);

            if (value != null) {
                transactionManager.setPdfFormField(PdfTemplateSync.rootFieldName(formElement.getFullyQualifiedName()), value, pdfTemplateId);
            }
        };

        // Only load and load failure do any work here; the other callbacks are empty, and the
        // boolean ones return false.
        documentListener = new DocumentListener() {

            @Override
            public void onDocumentLoaded(PdfDocument pdfDocument) {
                // The form is refilled from storage on every document load.
                fillFormFieldsWithPreviousData(transactionManager.getPdfFormFields(pdfTemplateId), pdfDocument);
            }

            @Override
            public void onPageUpdated(PdfDocument document, int pageIndex) {

            }

            @Override
            public boolean onPageClick(PdfDocument document, int pageIndex, MotionEvent event, PointF pagePosition, Annotation clickedAnnotation) {
                return false;
            }

            @Override
            public boolean onDocumentClick() {
                return false;
            }

            @Override
            public void onPageChanged(PdfDocument document, int pageIndex) {

            }

            @Override
            public void onDocumentZoomed(PdfDocument document, int pageIndex, float scale) {

            }

            @Override
            public boolean onDocumentSave(PdfDocument document, DocumentSaveOptions saveOptions) {
                return false;
            }

            @Override
            public void onDocumentSaved(PdfDocument document) {

            }

            @Override
            public void onDocumentSaveFailed(PdfDocument document, Throwable error) {

            }

            @Override
            public void onDocumentSaveCancelled(PdfDocument document) {

            }

            @Override
            public void onDocumentLoadFailed(Throwable exception) {
                Timber.e(exception);
            }
        };
    }

    /**
     * Builds the stock PdfFragment arguments, then reuses that bundle for this subclass and adds
     * the two keys that onCreate reads back, so the key strings in both places must match.
     */
    public static Record360PdfFragment newInstance(Uri documentUri, PdfConfiguration configuration, String contentSignature, String pdfTemplateId, String pdfModuleKey) {

        PdfFragment pdfF = PdfFragment.newInstance(documentUri, null, contentSignature, configuration);

        Record360PdfFragment fragment = new Record360PdfFragment();
        // This assumes PdfFragment.newInstance always sets an arguments bundle.
        Bundle args = pdfF.getArguments();
        args.putString("com.telvedex.sdk.ui.pdf_template_id", pdfTemplateId);
        args.putString("com.telvedex.sdk.ui.pdf_template_name", pdfModuleKey);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The listeners are registered while the fragment is resumed and removed again on pause.
     */
    @Override
    public void onResume() {
        addDocumentListener(documentListener);
        addOnAnnotationUpdatedListener(annotationUpdatedListener);
        addOnFormElementUpdatedListener(formElementUpdatedListener);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeOnAnnotationUpdatedListener(annotationUpdatedListener);
        removeOnFormElementUpdatedListener(formElementUpdatedListener);
        removeDocumentListener(documentListener);
    }

    /**
     * Refills the form with the saved values only when the fragment is resumed and a document is loaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the stored values are read again and reapplied.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && getDocument() != null) {
            fillFormFieldsWithPreviousData(transactionManager.getPdfFormFields(pdfTemplateId), getDocument());
        }
    }

    /**
     * Cancels the page change and selects the first required form element that has no value yet.
     */
    @Override
    public boolean shouldCancelPageChange() {

        // These named values make the returns readable: true blocks the page change and false
        // allows it.
        final boolean cancel = true;
        final boolean changePage = false;

        // The check runs only for the visible page, with a known module, when the template
        // validates during editing rather than only on upload.
        if (getUserVisibleHint() && moduleKey != null && templateManager != null && !templateManager.isFormOnlyValidatedOnUpload(moduleKey)) {

            // With no document loaded there is nothing to validate, so the page may change.
            if (null == getDocument()) {
                return changePage;
            } else {
                final FormProvider formProvider = getDocument().getFormProvider();
                // Elements are checked in provider order, and the first required one without a
                // value is selected and blocks the change. With an optional empty A and a required
                // empty B, B is selected.
                for (FormElement element: formProvider.getFormElements()) {
                    if (element.isRequired()) {
                        // Whether or not the field is dirty, a required element whose value from
                        // formElementValue is null stops the loop and cancels.
                        if (!element.getFormField().isDirty() && PdfTemplateSync.formElementValue(element) == null) {
                            setSelectedFormElement(element);
                            return cancel;
                        } else {
                            final String value = PdfTemplateSync.formElementValue(element);
                            if (value == null) {
                                setSelectedFormElement(element);
                                return cancel;
                            }
                        }
                    }
                }
            }
        }
        return changePage;
    }

    /**
     * Each JSON key is looked up first as an element name and then as a fully qualified field
     * name. The value is applied according to the element's type, and a null JSON object does
     * nothing.
     */
    public void fillFormFieldsWithPreviousData(JsonObject formFieldsJson, PdfDocument pdfDocument) {
        if (formFieldsJson != null) {
            FormProvider formProvider = pdfDocument.getFormProvider();
            for (Map.Entry<String, JsonElement> entry : formFieldsJson.entrySet()) {
                // The try covers one entry at a time, so a ConcurrentModificationException skips
                // only that entry.
                try {
                    FormElement formElement = formProvider.getFormElementWithName(entry.getKey());

                    if (formElement == null) {
                        FormField formField = formProvider.getFormFieldWithFullyQualifiedName(entry.getKey());
                        if (formField != null) {
                            formElement = formField.getFormElement();
                        }
                    }

                    // A single Gson instance per entry serves the signature and choice branches.
                    Gson gson = new Gson();

                    if (formElement != null) {
                        switch (formElement.getType()) {
                            case TEXT:
                                String valueString = entry.getValue().getAsString();
                                ((TextFormElement)formElement).setText(valueString);
                                break;
                            case CHECKBOX:
                                String checkboxValueString = entry.getValue().getAsString();
                                // The comparison ignores case, so "TRUE" selects; any other
                                // string, including "false", deselects.
                                if (checkboxValueString.equalsIgnoreCase("true")) {
                                    ((CheckBoxFormElement)formElement).select();
                                } else {
                                    ((CheckBoxFormElement)formElement).deselect();
                                }
                                break;
                            case RADIOBUTTON:
                                String radioValueString = entry.getValue().getAsString();
                                RadioButtonFormField radioFormField = ((RadioButtonFormElement)formElement).getFormField();

                                List<? extends RadioButtonFormElement> possibleElements = radioFormField.getFormElements();
                                List<RadioButtonFormElement> element = new ArrayList<>();

                                // The field's current value is the first native value, or null if
                                // there is none.
                                NativeFormValue nativeValue = formElement.getFormField().getNativeFormField().getValue();
                                String formFieldValue = nativeValue != null && nativeValue.getValues().size() > 0 ? nativeValue.getValues().get(0) : null;

                                // Select each button in turn until the field value matches the saved one
                                if (!radioValueString.equals(formFieldValue)) {
                                    RadioButtonFormElement originalElement = null;
                                    boolean matched = false;
                                    // Each button is selected alone and the field value it
                                    // produces is read back. With buttons yes/no, saved "no" and
                                    // current "yes": i=0 produces "yes", matches the original and
                                    // is remembered; i=1 produces "no", matches the saved value
                                    // and stops. For a saved "maybe", neither matches and yes is
                                    // restored.
                                    for (int i = 0; i < possibleElements.size(); i++) {
                                        // The list never holds more than one button, so each trial
                                        // selects exactly one.
                                        if (element.size() > 0) {
                                            element.remove(0);
                                        }
                                        element.add(possibleElements.get(i));
                                        radioFormField.setSelectedButtons(element);
                                        String newFieldValue = formElement.getFormField().getNativeFormField().getValue().getValues().get(0);
                                        if (newFieldValue.equals(formFieldValue)) {
                                            originalElement = possibleElements.get(i);
                                        }
                                        if (newFieldValue.equals(radioValueString)) {
                                            radioFormField.setSelectedButtons(element);
                                            matched = true;
                                            break;
                                        }
                                    }
                                    // On no match the original button is restored. If the field
                                    // had no value before, an empty list is passed.
                                    if (!matched) {
                                        element.clear();
                                        if (originalElement != null) {
                                            element.add(originalElement);
                                        }
                                        radioFormField.setSelectedButtons(element);
                                    }
                                }
                                break;
                            case SIGNATURE:
                                SignatureFormElement signatureFormElement = (SignatureFormElement)formElement;
                                // An ink signature already overlapping the field means a drawing
                                // exists, so none is redrawn.
                                if (signatureFormElement.getOverlappingInkSignature() != null) {
                                    Timber.i("Matching signature found");
                                } else {

                                    WidgetAnnotation widgetAnnotation = signatureFormElement.getAnnotation();
                                    final RectF box = widgetAnnotation.getBoundingBox();
                                    final int pageIndex = widgetAnnotation.getPageIndex();
                                    JsonObject signatureJsonObject;
                                    // The stored signature may be either a JSON object or a string
                                    // containing JSON.
                                    if (entry.getValue().isJsonObject()) {
                                        signatureJsonObject = entry.getValue().getAsJsonObject();
                                    } else {
                                        String signatureJsonString = entry.getValue().getAsString();
                                        signatureJsonObject = gson.fromJson(signatureJsonString, JsonObject.class);
                                    }
                                    JsonArray pathsWithPressures = signatureJsonObject.get("paths").getAsJsonArray();
                                    // With pressure values removed, the paths parse as lists of
                                    // PointF lines.
                                    JsonArray pathsJson = PdfTemplateSync.removePressureValues(pathsWithPressures);
                                    List<List<PointF>> lines =
                                            gson.fromJson(pathsJson, new TypeToken<List<List<PointF>>>(){}.getType());
                                    final float stroke = signatureJsonObject.get("stroke").getAsFloat();

                                    // The new ink annotation is created on the main thread when
                                    // the query emits. It takes the widget's page index and
                                    // bounding box, plus the stored lines and stroke width.
                                    pdfDocument.getAnnotationProvider().getAllAnnotationsOfType(EnumSet.of(AnnotationType.INK)).cast(InkAnnotation.class).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(inkAnnotations -> {
                                        Timber.i("No matching annotation; drawing");
                                        final InkAnnotation newAnnotation = new InkAnnotation(pageIndex);
                                        newAnnotation.setLines(lines);
                                        newAnnotation.setBoundingBox(box);
                                        newAnnotation.setLineWidth(stroke);
                                        pdfDocument.getAnnotationProvider().addAnnotationToPage(newAnnotation);
                                    });
                                }
                                break;
                            case COMBOBOX:
                            case LISTBOX:
                                // Only primitive JSON values are handled; arrays and objects leave
                                // the choice field untouched.
                                if (entry.getValue() != null && entry.getValue().isJsonPrimitive()) {
                                    String choiceBoxValues = entry.getValue().getAsString();
                                    if (choiceBoxValues != null && choiceBoxValues.length() > 0) {
                                        ChoiceFormElement choiceFormElement = (ChoiceFormElement) formElement;
                                        List<FormOption> options = choiceFormElement.getOptions();
                                        List<Integer> selectedIndices = new ArrayList<>();
                                        // A multi-select field whose stored value contains "[" is
                                        // parsed as a JSON string array. Every option whose label
                                        // is in that array is selected: ["A","C"] against options
                                        // A, B, C gives indices 0 and 2.
                                        if (choiceFormElement.isMultiSelectEnabled() && choiceBoxValues.contains("[")) {
                                            ArrayList<String> values = gson.fromJson(choiceBoxValues, new TypeToken<List<String>>(){}.getType());
                                            for (int i = 0; i < options.size(); i++) {
                                                if (values.contains(options.get(i).getLabel())) {
                                                    selectedIndices.add(i);
                                                }
                                            }
                                        } else {
                                            // For single choice, the longest label contained in
                                            // the stored string wins. For "Red Car" with labels
                                            // "Red" and "Red Car", index 1 wins, 7 characters
                                            // against 3.
                                            int bestIndex = -1;
                                            for (int i = 0; i < options.size(); i++) {
                                                String label = options.get(i).getLabel();
                                                if (choiceBoxValues.contains(label) && (bestIndex < 0 || label.length() > options.get(bestIndex).getLabel().length())) {
                                                    bestIndex = i;
                                                }
                                            }
                                            if (bestIndex >= 0) {
                                                selectedIndices.add(bestIndex);
                                            }
                                        }
                                        // An empty list, when no label matched, clears any current
                                        // selection.
                                        choiceFormElement.setSelectedIndexes(selectedIndices);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } catch (ConcurrentModificationException c) {
                    // The error is logged and the loop moves on to the next entry.
                    Timber.e(c, "Error getting pdf form element");
                }
            }
        }
    }

}
