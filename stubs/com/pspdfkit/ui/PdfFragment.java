// Stand-in for the PDF library's document viewer fragment (com.pspdfkit.ui.PdfFragment). It opens the document given in
// its arguments, tells the document listeners, keeps the form / annotation selection and editing modes with their
// listeners, and saves on pause when autosave is on. Pages are not rendered (the native renderer is not here).
package com.pspdfkit.ui;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.defaults.AnnotationDefaultsManager;
import com.pspdfkit.annotations.defaults.AnnotationDefaultsProvider;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.framework.AnnotationDefaultsFactory;
import com.pspdfkit.framework.AnnotationPreferences;
import com.pspdfkit.framework.GlobalState;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.listeners.DocumentActionListener;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.ui.special_mode.manager.FormManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PdfFragment extends Fragment implements FormManager, AnnotationManager, DocumentListener {
    static final String ARG_URI = "PSPDFKit.Document.Uri";
    static final String ARG_PASSWORD = "PSPDFKit.Document.Password";
    static final String ARG_CONTENT_SIGNATURE = "PSPDFKit.Document.ContentSignature";
    static final String ARG_CONFIGURATION = "PSPDFKit.Configuration";

    private final List<DocumentListener> documentListeners = new CopyOnWriteArrayList<>();
    /**
     * Action listeners are only collected in this stub and nothing ever calls them, whereas the
     * library's fragment calls them when the document triggers actions.
     */
    private final List<DocumentActionListener> actionListeners = new CopyOnWriteArrayList<>();
    private final List<AnnotationProvider.OnAnnotationUpdatedListener> annotationUpdatedListeners = new CopyOnWriteArrayList<>();
    private final List<OnFormElementSelectedListener> formElementSelectedListeners = new CopyOnWriteArrayList<>();
    private final List<OnFormElementUpdatedListener> formElementUpdatedListeners = new CopyOnWriteArrayList<>();
    private final List<OnFormElementEditingModeChangeListener> formModeListeners = new CopyOnWriteArrayList<>();
    private final List<OnAnnotationEditingModeChangeListener> annotationModeListeners = new CopyOnWriteArrayList<>();
    /**
     * These listeners are kept but never called here, since this stub has no annotation creation
     * mode, unlike the library's fragment, which tells them when the creation settings change.
     */
    private final List<OnAnnotationCreationModeSettingsChangeListener> creationSettingsListeners = new CopyOnWriteArrayList<>();
    private final Map<AnnotationType, AnnotationDefaultsProvider> defaultsProviders = new EnumMap<>(AnnotationType.class);
    private AnnotationDefaultsManager annotationDefaults;
    private final AnnotationPreferencesManager annotationPreferences = new AnnotationPreferences();

    private PdfDocument document;
    private Disposable loading;
    private FormEditing formEditing;
    private AnnotationEditing annotationEditing;
    private int pageIndex;

    public PdfFragment() {
        // The fragment hears its own document events first.
        documentListeners.add(this);
    }

    public static PdfFragment newInstance(@NonNull Uri documentUri, @Nullable String password, @Nullable String contentSignature,
            @NonNull PdfConfiguration configuration) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, documentUri);
        args.putString(ARG_PASSWORD, password);
        args.putString(ARG_CONTENT_SIGNATURE, contentSignature);
        args.putParcelable(ARG_CONFIGURATION, configuration);
        PdfFragment fragment = new PdfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PdfConfiguration getConfiguration() {
        Bundle args = getArguments();
        PdfConfiguration configuration = args == null ? null : (PdfConfiguration) args.getParcelable(ARG_CONFIGURATION);
        return configuration != null ? configuration : new PdfConfiguration.Builder().build();
    }

    @Nullable
    public PdfDocument getDocument() {
        return document;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (document == null && loading == null && getArguments() != null) {
            Uri uri = getArguments().getParcelable(ARG_URI);
            final DocumentSource source = new DocumentSource(uri, getArguments().getString(ARG_PASSWORD),
                    getArguments().getString(ARG_CONTENT_SIGNATURE));
            final android.content.Context context = getContext().getApplicationContext();
            loading = Single.fromCallable(() -> PdfDocument.openDocument(context, source))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setDocument, this::onLoadFailed);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (document != null && getConfiguration().isAutosaveEnabled()) {
            save();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
    }

    /** Shows the given, already opened document. */
    public void setDocument(PdfDocument document) {
        this.document = document;
        loading = null;
        for (AnnotationProvider.OnAnnotationUpdatedListener listener : annotationUpdatedListeners) {
            document.getAnnotationProvider().addOnAnnotationUpdatedListener(listener);
        }
        for (DocumentListener listener : documentListeners) {
            listener.onDocumentLoaded(document);
        }
    }

    private void onLoadFailed(Throwable throwable) {
        loading = null;
        for (DocumentListener listener : documentListeners) {
            listener.onDocumentLoadFailed(throwable);
        }
    }

    /** Saves the document's changes into its file, asking the document listeners first. Returns whether it was written. */
    public boolean save() {
        if (document == null || !document.wasModified()) return false;
        for (DocumentListener listener : documentListeners) {
            if (!listener.onDocumentSave(document, null)) {
                for (DocumentListener l : documentListeners) l.onDocumentSaveCancelled(document);
                return false;
            }
        }
        try {
            document.saveIfModified();
        } catch (IOException | RuntimeException e) {
            for (DocumentListener listener : documentListeners) listener.onDocumentSaveFailed(document, e);
            return false;
        }
        for (DocumentListener listener : documentListeners) listener.onDocumentSaved(document);
        return true;
    }

    public void addDocumentListener(DocumentListener listener) {
        if (!documentListeners.contains(listener)) documentListeners.add(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        documentListeners.remove(listener);
    }

    public void addDocumentActionListener(DocumentActionListener listener) {
        if (!actionListeners.contains(listener)) actionListeners.add(listener);
    }

    /**
     * Here the page index changes only through zoomTo, because no pages are shown or scrolled,
     * whereas the library's fragment follows the page the user is viewing.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * This stub only checks the page, records it and notifies the document listeners (page change
     * first, then zoom). Nothing is zoomed on screen, whereas the library's fragment animates its
     * page view to the given point and scale over the given duration.
     */
    public void zoomTo(int x, int y, int pageIndex, float scale, long duration) {
        if (document == null) return;
        if (pageIndex < 0 || pageIndex >= document.getPageCount()) {
            throw new IllegalArgumentException("Invalid page index " + pageIndex);
        }
        boolean pageChanged = this.pageIndex != pageIndex;
        this.pageIndex = pageIndex;
        for (DocumentListener listener : documentListeners) {
            if (pageChanged) listener.onPageChanged(document, pageIndex);
            listener.onDocumentZoomed(document, pageIndex, scale);
        }
    }

    public void setAnnotationDefaultsProvider(AnnotationType type, AnnotationDefaultsProvider provider) {
        defaultsProviders.put(type, provider);
        if (annotationDefaults != null) annotationDefaults.setAnnotationDefaultsProvider(type, provider);
    }

    @Nullable
    public AnnotationDefaultsProvider getAnnotationDefaultsProvider(AnnotationType type) {
        return defaultsProviders.get(type);
    }

    /** The fragment's annotation defaults: the framework's registry, with the providers set on this fragment. */
    public AnnotationDefaultsManager getAnnotationDefaults() {
        if (annotationDefaults == null) {
            annotationDefaults = AnnotationDefaultsFactory.create(getContext() != null ? getContext() : GlobalState.getApplicationContext());
            for (Map.Entry<AnnotationType, AnnotationDefaultsProvider> entry : defaultsProviders.entrySet()) {
                annotationDefaults.setAnnotationDefaultsProvider(entry.getKey(), entry.getValue());
            }
        }
        return annotationDefaults;
    }

    public AnnotationPreferencesManager getAnnotationPreferences() {
        return annotationPreferences;
    }

    // The fragment's own document listener methods: subclasses override the ones they need.

    @Override public void onDocumentLoaded(PdfDocument document) {}
    @Override public void onDocumentLoadFailed(Throwable exception) {}
    @Override public boolean onDocumentSave(PdfDocument document, DocumentSaveOptions saveOptions) { return true; }
    @Override public void onDocumentSaved(PdfDocument document) {}
    @Override public void onDocumentSaveFailed(PdfDocument document, Throwable exception) {}
    @Override public void onDocumentSaveCancelled(PdfDocument document) {}
    /**
     * No taps reach the listeners in this stub, so onPageClick and onDocumentClick are never
     * called, while the library's fragment calls them for taps on its pages.
     */
    @Override public boolean onPageClick(PdfDocument document, int pageIndex, MotionEvent event, PointF pagePosition, Annotation clickedAnnotation) { return false; }
    @Override public boolean onDocumentClick() { return false; }
    @Override public void onPageChanged(PdfDocument document, int pageIndex) {}
    @Override public void onDocumentZoomed(PdfDocument document, int pageIndex, float scale) {}
    @Override public void onPageUpdated(PdfDocument document, int pageIndex) {}

    // Forms.

    @Override
    public void addOnFormElementSelectedListener(OnFormElementSelectedListener listener) {
        if (!formElementSelectedListeners.contains(listener)) formElementSelectedListeners.add(listener);
    }

    @Override
    public void removeOnFormElementSelectedListener(OnFormElementSelectedListener listener) {
        formElementSelectedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementUpdatedListener(OnFormElementUpdatedListener listener) {
        if (!formElementUpdatedListeners.contains(listener)) formElementUpdatedListeners.add(listener);
    }

    @Override
    public void removeOnFormElementUpdatedListener(OnFormElementUpdatedListener listener) {
        formElementUpdatedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener) {
        if (!formModeListeners.contains(listener)) formModeListeners.add(listener);
    }

    @Override
    public void removeOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener) {
        formModeListeners.remove(listener);
    }

    /** Selects the form element and enters (or changes) form editing mode; null leaves the mode. */
    public void setSelectedFormElement(@Nullable FormElement formElement) {
        if (formElement == null) {
            exitFormEditing();
            return;
        }
        boolean entering = formEditing == null;
        if (entering) formEditing = new FormEditing();
        formEditing.selected = formElement;
        for (OnFormElementEditingModeChangeListener listener : formModeListeners) {
            if (entering) listener.onEnterFormElementEditingMode(formEditing);
            else listener.onChangeFormElementEditingMode(formEditing);
        }
        for (OnFormElementSelectedListener listener : formElementSelectedListeners) listener.onFormElementSelected(formElement);
    }

    private void exitFormEditing() {
        if (formEditing == null) return;
        FormEditing controller = formEditing;
        formEditing = null;
        for (OnFormElementEditingModeChangeListener listener : formModeListeners) listener.onExitFormElementEditingMode(controller);
    }

    private final class FormEditing implements FormEditingController {
        FormElement selected;

        private List<FormElement> elements() {
            return document == null ? new ArrayList<FormElement>() : document.getFormProvider().getTabOrder();
        }

        @Override
        public FormElement getCurrentlySelectedFormElement() {
            return selected;
        }

        @Override
        public boolean hasNextElement() {
            List<FormElement> elements = elements();
            return elements.indexOf(selected) < elements.size() - 1;
        }

        @Override
        public boolean hasPreviousElement() {
            return elements().indexOf(selected) > 0;
        }

        @Override
        public boolean selectNextFormElement() {
            List<FormElement> elements = elements();
            int index = elements.indexOf(selected);
            if (index < 0 || index >= elements.size() - 1) return false;
            setSelectedFormElement(elements.get(index + 1));
            return true;
        }

        @Override
        public boolean selectPreviousFormElement() {
            List<FormElement> elements = elements();
            int index = elements.indexOf(selected);
            if (index <= 0) return false;
            setSelectedFormElement(elements.get(index - 1));
            return true;
        }

        @Override
        public void finishEditing() {
            exitFormEditing();
        }
    }

    // Annotations.

    @Override
    public void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) {
        if (annotationUpdatedListeners.contains(listener)) return;
        annotationUpdatedListeners.add(listener);
        if (document != null) document.getAnnotationProvider().addOnAnnotationUpdatedListener(listener);
    }

    @Override
    public void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) {
        annotationUpdatedListeners.remove(listener);
        if (document != null) document.getAnnotationProvider().removeOnAnnotationUpdatedListener(listener);
    }

    @Override
    public void addOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener) {
        if (!annotationModeListeners.contains(listener)) annotationModeListeners.add(listener);
    }

    @Override
    public void removeOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener) {
        annotationModeListeners.remove(listener);
    }

    @Override
    public void addOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener) {
        if (!creationSettingsListeners.contains(listener)) creationSettingsListeners.add(listener);
    }

    @Override
    public void removeOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener) {
        creationSettingsListeners.remove(listener);
    }

    /** Selects the annotation and enters (or changes) annotation editing mode; null leaves the mode. */
    public void setSelectedAnnotation(@Nullable Annotation annotation) {
        if (annotation == null) {
            exitAnnotationEditing();
            return;
        }
        boolean entering = annotationEditing == null;
        if (entering) annotationEditing = new AnnotationEditing();
        annotationEditing.selected = annotation;
        for (OnAnnotationEditingModeChangeListener listener : annotationModeListeners) {
            if (entering) listener.onEnterAnnotationEditingMode(annotationEditing);
            else listener.onChangeAnnotationEditingMode(annotationEditing);
        }
    }

    private void exitAnnotationEditing() {
        if (annotationEditing == null) return;
        AnnotationEditing controller = annotationEditing;
        annotationEditing = null;
        for (OnAnnotationEditingModeChangeListener listener : annotationModeListeners) listener.onExitAnnotationEditingMode(controller);
    }

    private final class AnnotationEditing implements AnnotationEditingController {
        Annotation selected;

        @Override
        public Annotation getCurrentlySelectedAnnotation() {
            return selected;
        }

        @Override
        public void deleteCurrentlySelectedAnnotation() {
            if (selected != null && document != null && selected.isAttached()) {
                document.getAnnotationProvider().removeAnnotationFromPage(selected);
            }
            exitAnnotationEditing();
        }

        @Override
        public void finishEditing() {
            exitAnnotationEditing();
        }
    }
}
