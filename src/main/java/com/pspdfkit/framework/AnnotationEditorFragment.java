/*
 * Base dialog for editing a single annotation. It keeps a reference to the edited annotation,
 * stores that reference in the instance state, and after recreation resolves it back against the
 * document asynchronously, handing the result to subclasses through onAnnotationSet.
 * initWithFragment must be called after construction to supply the PdfFragment, host,
 * configuration, preferences and document. Without a document the restore step silently does
 * nothing. The fragment listens for annotation updates between onStart and onStop, sizes its
 * window on wide screens, and reports dismissal to an optional listener.
 */
package com.pspdfkit.framework;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.defaults.AnnotationDefaultsManager;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * DialogFragment interface for modifying existing {@link com.pspdfkit.annotations.Annotation}s via a popup editor.
 * Implementations of an AnnotationEditorFragment are used for example by note annotations to display their editor.
 */

public abstract class AnnotationEditorFragment extends DialogFragment implements AnnotationProvider.OnAnnotationUpdatedListener {

    /**
     * Allows listening for dismiss operations of {@link AnnotationEditorFragment}
     */
    public interface OnEditorDismissedListener {
        /**
         * annotationChanged carries the fragment's changesSaved flag at the moment of dismissal.
         */
        void onEditorFragmentDismissed(AnnotationEditorFragment fragment, boolean annotationChanged);
    }

    // Saved with the instance state; restoring the annotation from it is asynchronous
    // and needs the internal document.
    public AnnotationReference savedAnnotation;

    public OnEditorDismissedListener dismissListener;

    protected PdfFragment pdfFragment;
    protected CoordinatorConfig fragmentHost;
    /**
     * Set only if the PdfFragment already had a document when initWithFragment ran; while this is
     * null, restoreAnnotation does nothing.
     */
    DocumentCore internalDocument;
    PdfConfiguration configuration;
    AnnotationPreferencesManager annotationPreferences;
    private AnnotationDefaultsManager annotationDefaults;

    /**
     * Passed to dismissListener as the annotationChanged argument.
     */
    private boolean changesSaved = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on recreation. The resolve succeeds only if initAndRestore or initWithFragment
        // has already supplied internalDocument.
        if (savedInstanceState != null) {
            savedAnnotation = savedInstanceState.getParcelable("annotation");
            restoreAnnotation();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is chosen before super.onCreateDialog because DialogFragment applies it while
        // building the dialog: titled on wide screens, full-screen panel otherwise.
        if (DeviceUtils.isWideScreen(getActivity())) {
            setStyle(STYLE_NO_TITLE, R.style.pspdf__Dialog_Light);
        } else {
            setStyle(STYLE_NO_FRAME, R.style.pspdf__Dialog_Light_Panel_FullScreen);
        }

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed and routed through dismiss(), so onDismiss runs and the
                // listener is notified.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Manually trigger a dismiss.
                    AnnotationEditorFragment.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener is optional; with none set, dismissal is not reported.
        if (dismissListener != null) {
            dismissListener.onEditorFragmentDismissed(this, changesSaved);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null && DeviceUtils.isWideScreen(getActivity())) {
            //On the large screen this editor should take only the screen part.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Orientation is taken from the display's pixel sizes. A 1080x1920 portrait display
            // gives a 918x1344 window; in landscape the window takes half the width and 85% of the
            // height.
            int orientation = metrics.heightPixels > metrics.widthPixels ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            int optimalWidth = orientation == Configuration.ORIENTATION_PORTRAIT ? (int) (metrics.widthPixels * 0.85) : (int) (metrics.widthPixels * 0.5);
            int optimalHeight = orientation == Configuration.ORIENTATION_PORTRAIT ? (int) (metrics.heightPixels * 0.7) : (int) (metrics.heightPixels * 0.85);
            dialog.getWindow().setLayout(optimalWidth, optimalHeight);
        }

        // Registration here pairs with the removal in onStop, so updates are only received while
        // the fragment is started.
        if (pdfFragment != null) {
            pdfFragment.addOnAnnotationUpdatedListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the annotation reference is saved; the editor's own UI state is left to subclasses.
        outState.putParcelable("annotation", savedAnnotation);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pdfFragment != null) {
            pdfFragment.removeOnAnnotationUpdatedListener(this);
        }
    }

    /**
     * Needs to be called after the annotation editor was created via its empty constructor. Only after this
     * it will work correctly.
     *
     * @param pdfFragment  The {@link PdfFragment} the annotation was created in.
     * @param fragmentHost The {@link CoordinatorConfig} of the current framework.
     */
    public final void initWithFragment(PdfFragment pdfFragment, CoordinatorConfig fragmentHost) {
        this.pdfFragment = pdfFragment;
        this.fragmentHost = fragmentHost;

        // pdfFragment must be non-null, because every field below is read from it.
        this.annotationDefaults = pdfFragment.getAnnotationDefaults();
        this.annotationPreferences = pdfFragment.getAnnotationPreferences();
        this.configuration = pdfFragment.getConfiguration();
        if (pdfFragment.getDocument() != null) {
            internalDocument = pdfFragment.getDocument().getInternal();
        }

        // This also registers the listener right away, so callbacks can arrive even before the
        // first onStart.
        pdfFragment.addOnAnnotationUpdatedListener(this);
    }

    /**
     * Same as {@link #initWithFragment(PdfFragment, CoordinatorConfig)}, then restores the saved annotation.
     *
     * @param pdfFragment  The {@link PdfFragment} the annotation was created in.
     * @param fragmentHost The {@link CoordinatorConfig} of the current framework.
     */
    public final void initAndRestore(PdfFragment pdfFragment, CoordinatorConfig fragmentHost) {
        initWithFragment(pdfFragment, fragmentHost);
        this.internalDocument = internalDocument;
        restoreAnnotation();
    }

    /**
     * Sets the annotation edited by this fragment.
     *
     * @param annotation The annotation that the editor should display.
     */
    public final void setAnnotation(Annotation annotation) {
        // annotation must be non-null. The same annotation is recognized by object number and page
        // index, and in that case onAnnotationSet is not called again.
        if (savedAnnotation != null && annotation.getObjectNumber() == savedAnnotation.objectNumber &&
                annotation.getPageIndex() == savedAnnotation.pageIndex) {
            // Already linked to this annotation.
            return;
        }
        savedAnnotation = new AnnotationReference(annotation);
        onAnnotationSet(annotation);
    }

    /**
     * Called when the annotation was set through {@link #setAnnotation(Annotation)} or restored from the saved state.
     *
     * @param annotation Revived annotation.
     */
    protected void onAnnotationSet(Annotation annotation) {
    }

    /**
     * The base class ignores created and removed events, and notes an update of the edited
     * annotation in changesSaved; subclasses may override these.
     */
    @Override
    public void onAnnotationCreated(Annotation annotation) {

    }

    @Override
    public void onAnnotationUpdated(Annotation annotation) {
        if (savedAnnotation != null && annotation.getObjectNumber() == savedAnnotation.objectNumber &&
                annotation.getPageIndex() == savedAnnotation.pageIndex) {
            changesSaved = true;
        }
    }

    @Override
    public void onAnnotationRemoved(Annotation annotation) {

    }


    /**
     * Resolution runs asynchronously and the result is delivered on the main thread. On failure
     * only a warning is logged and onAnnotationSet is never called.
     */
    private void restoreAnnotation() {
        if (savedAnnotation != null && internalDocument != null) {
            savedAnnotation.resolveAsync(internalDocument).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Annotation>() {
                @Override
                public void accept(final Annotation annotation) throws Exception {
                    onAnnotationSet(annotation);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger2.logWarning(2, "AnnotationEditorFragment", throwable, "Could not restore annotation from instance state.");
                }
            });
        }
    }
}
