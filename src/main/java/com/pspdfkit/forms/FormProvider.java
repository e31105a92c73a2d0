package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.forms.exceptions.FormCreationFailedException;
import com.pspdfkit.framework.GlobalState;
import com.pspdfkit.framework.DocumentCore;
import com.pspdfkit.framework.AnnotationLists;
import com.pspdfkit.framework.jni.NativeAnnotation;
import com.pspdfkit.framework.jni.NativeConverters;
import com.pspdfkit.framework.jni.NativeFormField;
import com.pspdfkit.framework.jni.NativeFormFieldCreationResult;
import com.pspdfkit.framework.jni.NativeFormManager;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Provides access to the forms in a document.
 */
public class FormProvider {

    // Document and page count is constant and can be safely stored.
    private final DocumentCore document;
    private final int pageCount;

    private final NativeFormManager formManager;
    private final FormObserver formObserver;

    FormCache cache;

    volatile boolean dirty;

    public FormProvider(DocumentCore document) {
        this.document = document;
        this.pageCount = document.getPages().size();

        formManager = NativeFormManager.create(document.getNativeDocument());
        formObserver = new FormObserver(FormProvider.this, document);

        if (GlobalState.getLicenseManager().supportsAcroForms()) {
            formManager.registerFormObserver(formObserver);
        }
    }

    /**
     * Adds the given elements to the specified page and returns a form field. All children must
     * be of the exactly same type.
     */
    public <T extends FormElementConfiguration> FormField addFormElementsToPage(
            final String fullyQualifiedName,
            final List<T> formElementConfigurations) {
        checkLicense();
        AnnotationLists.checkNotNull((Object) fullyQualifiedName, "Fully qualified name must not be null.");
        if (formElementConfigurations.isEmpty()) throw new IllegalArgumentException("Form element list must not be empty.");

        final int formElementConfigurationsSize = formElementConfigurations.size();
        for (int idx = 0; idx < formElementConfigurationsSize; idx++) {
            FormType formType = formElementConfigurations.get(idx).getType();
            if (formType == FormType.UNDEFINED) {
                throw new IllegalArgumentException("Form elements with an undefined type cannot create a form field.");
            }
            if (formElementConfigurationsSize > 1 && idx > 0) {
                if (formType != formElementConfigurations.get(idx - 1).getType()) {
                    throw new IllegalArgumentException("Form elements children of the same form field need to be the same type.");
                }
                if (document.getDocumentProviderIndex(formElementConfigurations.get(idx).getPageIndex()) !=
                        document.getDocumentProviderIndex(formElementConfigurations.get(idx - 1).getPageIndex())) {
                    throw new IllegalArgumentException("All form annotations to add must be in the same document provider");
                }
            }
        }

        // Collect our new native annotations and add them to the page.
        final ArrayList<NativeAnnotation> nativeWidgetAnnotationList = new ArrayList<>(formElementConfigurationsSize);
        final ArrayList<WidgetAnnotation> widgetAnnotationList = new ArrayList<>(formElementConfigurationsSize);
        final List<FormElement> formElementList = new ArrayList<>(formElementConfigurationsSize);
        final List<String> values = new ArrayList<>(formElementConfigurationsSize);
        for (int idx = 0; idx < formElementConfigurationsSize; idx++) {
            final WidgetAnnotation widgetAnnotation = new WidgetAnnotation(formElementConfigurations.get(idx).getPageIndex(), formElementConfigurations.get(idx).getBoundingBox());
            document.getAnnotationProvider().addAnnotationToPage(widgetAnnotation);
            nativeWidgetAnnotationList.add(widgetAnnotation.getInternal().getNativeAnnotation());
            widgetAnnotationList.add(widgetAnnotation);
            values.add(formElementConfigurations.get(idx).getValue(idx) == null ? "" : formElementConfigurations.get(idx).getValue(idx));
        }

        final FormType formType = formElementConfigurations.get(0).getType();
        final NativeFormFieldCreationResult creationResult = formManager.createAndInsertFormField(
                NativeConverters.formTypeToNativeFormType(formType),
                fullyQualifiedName, nativeWidgetAnnotationList, new ArrayList<>(values));

        if (creationResult.getCreatedFormField() == null) {
            for (WidgetAnnotation addedWidgetAnnotation : widgetAnnotationList) {
                document.getAnnotationProvider().removeAnnotationFromPage(addedWidgetAnnotation);
            }
            throw new FormCreationFailedException(creationResult.getErrorMessage());
        }

        final int pageIndex = document.getDocumentProviderIndex(formElementConfigurations.get(0).getPageIndex());

        // Create our new form Field
        FormField formField;
        final NativeFormField nativeFormField = creationResult.getCreatedFormField();

        switch (formType) {
            case CHECKBOX:
                formField = new CheckBoxFormField(pageIndex, nativeFormField);
                break;
            case COMBOBOX:
                formField = new ComboBoxFormField(pageIndex, nativeFormField);
                break;
            case LISTBOX:
                formField = new ListBoxFormField(pageIndex, nativeFormField);
                break;
            case PUSHBUTTON:
                formField = new PushButtonFormField(pageIndex, nativeFormField);
                break;
            case RADIOBUTTON:
                formField = new RadioButtonFormField(pageIndex, nativeFormField);
                break;
            case SIGNATURE:
                formField = new SignatureFormField(document, pageIndex, nativeFormField);
                break;
            case TEXT:
                formField = new TextFormField(pageIndex, nativeFormField);
                break;
            default:
                throw new IllegalArgumentException("Cannot create a form field with an undefined type.");
        }

        for (int idx = 0; idx < formElementConfigurationsSize; idx++) {
            formElementList.add(formElementConfigurations.get(idx).createFormElement(formField, widgetAnnotationList.get(idx)));
        }
        //add the formElements to the formField
        formField.setFormElements(formElementList);

        // Notify the observer about the newly added form field.
        formObserver.formDidAddFormField(document.getNativeDocument(), formField.documentProviderIndex, nativeFormField);

        return formField;
    }

    public <T extends FormElementConfiguration> Single<FormField> addFormElementsToPageAsync(final String fullyQualifiedName, final List<T> formElementConfigurations) {
        checkLicense();
        AnnotationLists.checkNotNull((Object) fullyQualifiedName, "Fully qualified name must not be null.");
        AnnotationLists.checkNotNull(formElementConfigurations, "Form element configuration list must not be null.");

        return Single.fromCallable(new Callable<FormField>() {
            @Override
            public FormField call() throws Exception {
                return addFormElementsToPage(fullyQualifiedName, formElementConfigurations);
            }
        }).subscribeOn(document.getScheduler(5));
    }

    /**
     * Adds the given element to the specified page and returns a form field.
     */
    public <T extends FormElementConfiguration> FormField addFormElementToPage(
            final String fullyQualifiedName,
            final T formElementConfiguration) {
        checkLicense();
        AnnotationLists.checkNotNull((Object) fullyQualifiedName, "Fully qualified name must not be null.");
        AnnotationLists.checkNotNull(formElementConfiguration, "Form element configuration must not be null.");
        return addFormElementsToPage(fullyQualifiedName, Collections.singletonList(formElementConfiguration));
    }

    public <T extends FormElementConfiguration> Single<FormField> addFormElementToPageAsync(final String fullyQualifiedName, final T formElementConfiguration) {
        checkLicense();
        AnnotationLists.checkNotNull((Object) fullyQualifiedName, "Fully qualified name must not be null.");
        AnnotationLists.checkNotNull(formElementConfiguration, "Form element configuration must not be null.");
        return Single.fromCallable(new Callable<FormField>() {
            @Override
            public FormField call() throws Exception {
                return addFormElementsToPage(
                        fullyQualifiedName,
                        Collections.singletonList(formElementConfiguration));
            }
        }).subscribeOn(document.getScheduler(5));
    }

    /**
     * Returns a single emitting all form fields of the document.
     */
    public Single<List<FormField>> getFormFieldsAsync() {
        checkLicense();

        return Single.fromCallable(new Callable<List<FormField>>() {
            @Override
            public List<FormField> call() throws Exception {
                return getFormFields();
            }
        }).subscribeOn(document.getScheduler(5));
    }

    /**
     * Returns a list of all form fields of the document. The list has an immutable size so it has to be copied, if changes are to be applied.
     */
    public List<FormField> getFormFields() {
        checkLicense();

        // Due to our cache state, we need to lock here.
        synchronized (this) {
            return Collections.unmodifiableList(getCache().formFields);
        }
    }

    /**
     * Returns a maybe emitting the form field with the given fully qualified name or completes if no such field could be found.
     */
    public Maybe<FormField> getFormFieldWithFullyQualifiedNameAsync(final String fullyQualifiedName) {
        checkLicense();
        AnnotationLists.checkNotNull((Object) fullyQualifiedName, "Fully qualified name may not be null.");

        return Maybe.fromCallable(new Callable<FormField>() {
            @Override
            public FormField call() throws Exception {
                return getFormFieldWithFullyQualifiedName(fullyQualifiedName);
            }
        }).subscribeOn(document.getScheduler(5));
    }

    /**
     * Returns the form field with the given fully qualified name.
     */
    public FormField getFormFieldWithFullyQualifiedName(String fullyQualifiedName) {
        checkLicense();
        AnnotationLists.checkNotNull((Object) fullyQualifiedName, "Fully qualified name may not be null.");

        FormField formField = null;

        // We need to use the cache fields here.
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            formField = getCache().getFormField(pageIndex, fullyQualifiedName);
            if (formField != null) {
                break;
            }
        }

        return formField;
    }

    /**
     * Returns a single emitting all form elements of the document.
     */
    public Single<List<FormElement>> getFormElementsAsync() {
        checkLicense();

        return Single.fromCallable(new Callable<List<FormElement>>() {
            @Override
            public List<FormElement> call() throws Exception {
                return getFormElements();
            }
        }).subscribeOn(document.getScheduler(5));
    }

    /**
     * Returns a list of all form elements.
     */
    public List<FormElement> getFormElements() {
        checkLicense();

        // Due to our cache state, we need to lock here.
        synchronized (this) {
            return Collections.unmodifiableList(getCache().formElements);
        }
    }

    /**
     * Returns a maybe emitting the form element belonging to the given annotation of the form or
     * completes if no such element could be found.
     */
    public Maybe<FormElement> getFormElementForAnnotationAsync(final WidgetAnnotation annotation) {
        checkLicense();
        AnnotationLists.checkNotNull(annotation, "Widget annotation may not be null.");

        return Maybe.fromCallable(new Callable<FormElement>() {
            @Override
            public FormElement call() throws Exception {
                return getFormElementForAnnotation(annotation);
            }
        }).subscribeOn(document.getScheduler(5));
    }

    /**
     * Returns the form element belonging to the given annotation of the form.
     */
    public FormElement getFormElementForAnnotation(final WidgetAnnotation annotation) {
        checkLicense();
        AnnotationLists.checkNotNull(annotation, "Widget annotation may not be null.");

        synchronized (this) {
            FormCache cache = getCache();
            int pageId = cache.document.getDocumentProviderIndex(annotation.getPageIndex());
            return cache.formElementsByProvider.get(pageId).get(annotation.getObjectNumber());
        }
    }

    /**
     * Returns a maybe emitting the first occurrence of a form element with the given name or
     * completes if no such element could be found.
     */
    public Maybe<FormElement> getFormElementWithNameAsync(final String fieldName) {
        checkLicense();
        AnnotationLists.checkNotNull((Object) fieldName, "Field name may not be null.");

        return Maybe.fromCallable(new Callable<FormElement>() {
            @Override
            public FormElement call() throws Exception {
                return getFormElementWithName(fieldName);
            }
        }).subscribeOn(document.getScheduler(5));
    }

    /**
     * Returns the first occurrence of a form element with the given name.
     */
    public FormElement getFormElementWithName(String fieldName) {
        checkLicense();
        AnnotationLists.checkNotNull((Object) fieldName, "Field name may not be null.");

        FormElement result = null;

        for (FormElement element : getFormElements()) {
            if (fieldName.equals(element.getName()) == true) {
                result = element;
                break;
            }
        }

        return result;
    }

    /**
     * Returns a single emitting a list with all form elements of the document.
     * The order of the returned elements will be the default order in which the elements will be tabbed
     * through when using the tab key.
     */
    public Single<List<FormElement>> getTabOrderAsync() {
        checkLicense();

        return Single.fromCallable(new Callable<List<FormElement>>() {
            @Override
            public List<FormElement> call() throws Exception {
                return getTabOrder();
            }
        }).subscribeOn(document.getScheduler(5));
    }

    /**
     * Returns a list with all form elements of the document.
     * The order of the returned elements will be the default order in which the elements will be tabbed
     * through when using the tab key.
     */
    public List<FormElement> getTabOrder() {
        checkLicense();

        synchronized (this) {
            final FormCache cache = getCache();
            final List<FormElement> result = new ArrayList<>();

            for (final List<FormElement> pageTabOrder : cache.tabOrders) {
                result.addAll(pageTabOrder);
            }

            return result;
        }
    }

    /**
     * Adds a listener for when the form fields get updated.
     */
    public void addOnFormFieldUpdatedListener(final FormListeners.OnFormFieldUpdatedListener listener) {
        formObserver.formFieldUpdatedListeners.add(listener);
    }

    /**
     * Removes a listener for when the form fields get updated.
     */
    public void removeOnFormFieldUpdatedListener(final FormListeners.OnFormFieldUpdatedListener listener) {
        formObserver.formFieldUpdatedListeners.remove(listener);
    }

    /**
     * Adds a listener for when the tab order of the form changes.
     */
    public void addOnFormTabOrderUpdatedListener(final FormListeners.OnFormTabOrderUpdatedListener listener) {
        formObserver.tabOrderUpdatedListeners.add(listener);
    }

    /**
     * Removes a listener for when the tab order of the form changes.
     */
    public void removeOnFormTabOrderUpdatedListener(final FormListeners.OnFormTabOrderUpdatedListener listener) {
        formObserver.tabOrderUpdatedListeners.remove(listener);
    }

    /**
     * Adds a listener for notifications about updates of any text form field in the document.
     */
    public void addOnTextFormFieldUpdatedListener(final FormListeners.OnTextFormFieldUpdatedListener listener) {
        formObserver.textFormFieldUpdatedListeners.add(listener);
    }

    /**
     * Removes a listener for notifications about updates of any text form field.
     */
    public void removeOnTextFormFieldUpdatedListener(final FormListeners.OnTextFormFieldUpdatedListener listener) {
        formObserver.textFormFieldUpdatedListeners.remove(listener);
    }

    /**
     * Adds a listener for notifications about updates of any button form field in the document.
     */
    public void addOnButtonFormFieldUpdatedListener(final FormListeners.OnButtonFormFieldUpdatedListener listener) {
        formObserver.buttonFormFieldUpdatedListeners.add(listener);
    }

    /**
     * Removes a listener for notifications about updates of any button form field.
     */
    public void removeOnButtonFormFieldUpdatedListener(final FormListeners.OnButtonFormFieldUpdatedListener listener) {
        formObserver.buttonFormFieldUpdatedListeners.remove(listener);
    }

    /**
     * Adds a listener for notifications about updates of any choice form field in the document.
     */
    public void addOnChoiceFormFieldUpdatedListener(final FormListeners.OnChoiceFormFieldUpdatedListener listener) {
        formObserver.choiceFormFieldUpdatedListeners.add(listener);
    }

    /**
     * Removes a listener for notifications about updates of any choice form field.
     */
    public void removeOnChoiceFormFieldUpdatedListener(final FormListeners.OnChoiceFormFieldUpdatedListener listener) {
        formObserver.choiceFormFieldUpdatedListeners.remove(listener);
    }

    /**
     * Checks if the form state is dirty and needs saving.
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Marks form state as not getting modified.
     */
    public void clearDirty() {
        // Due to our cache state, we need to lock here.
        synchronized (this) {
            dirty = false;
        }
    }

    // Get the shared form cache. If it doesn't exist,
    // create it.
    final FormCache getCache() {
        synchronized (this) {
            if (cache == null) {
                cache = new FormCache(document, formManager);
            }

            return cache;
        }
    }

    private static void checkLicense() {
        if (!GlobalState.getLicenseManager().supportsAcroForms()) {
            throw new InvalidPSPDFKitLicenseException("Your license does not allow forms display and editing.");
        }
    }

}
