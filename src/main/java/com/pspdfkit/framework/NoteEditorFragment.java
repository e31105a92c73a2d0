/*
 * Shows the note editor view for one annotation and drives it through an
 * AnnotationInspectorPresenter built on a NoteEditorPresenterModel. The presenter is created once
 * the fragment has both a context and an edited annotation, whichever of onAttach or
 * onAnnotationSet arrives last. It is attached to the view by restoreAnnotation, which runs from
 * createPresenter and from onStart. onStop writes the edited texts back to the annotations,
 * detaches the view and drops the presenter. presenterState carries the style box state through
 * recreation via the instance state bundle.
 */
package com.pspdfkit.framework;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * DialogFragment showing the default note annotation editor UI.
 */
public class NoteEditorFragment extends AnnotationEditorFragment implements NoteEditorView.OnDismissViewListener, NoteEditorView.StatusBarColorCallback {
    /**
     * Comes either from onStop or from the saved bundle. It is cleared once written to a bundle or
     * applied to a freshly attached view.
     */
    private NoteEditorContract.Checkable2 presenterState;
    private Annotation editedAnnotation;

    /**
     * The NoteEditorView displayed in this {@link NoteEditorFragment}.
     */
    private NoteEditorView editorView;

    /**
     * Model and presenter for the note editor UI.
     * The presenter will be removed when the containing {@link NoteEditorFragment} stops.
     */
    private AnnotationInspectorPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is built on every creation. Only a NoteEditorPresenterState read from the
        // bundle is accepted as restored state.
        editorView = new NoteEditorView(getContext());
        editorView.setOnDismissViewListener(this);
        editorView.setStatusBarColorCallback(this);

        if (savedInstanceState != null) {
            final Parcelable state = savedInstanceState.getParcelable("NoteEditorFragment.PresenterState");
            if (state instanceof NoteEditorPresenterState) {
                presenterState = (NoteEditorPresenterState) state;
            }
        }

        return editorView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Hide the soft keyboard of the focused view.
        final Context context = getContext();
        final Dialog dialog = getDialog();
        if (context != null && dialog != null && dialog.getCurrentFocus() != null) {
            // The keyboard is hidden while the focused view still holds its window token, before
            // the dialog may be torn down.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
        }

        // State captured in onStop takes precedence; only otherwise is it read from a
        // still-attached presenter.
        if (presenterState == null && presenter != null && presenter.isViewAttached()) {
            presenterState = presenter.getState();
        }

        if (presenterState instanceof NoteEditorPresenterState) {
            outState.putParcelable("NoteEditorFragment.PresenterState", (NoteEditorPresenterState) presenterState);
            // Cleared after writing so that a later attach in this same instance does not apply it
            // a second time.
            presenterState = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart registers the update listener. A presenter dropped in onStop is created
        // again, and restoreAnnotation reattaches the view if a presenter exists without one.
        createPresenter();
        restoreAnnotation();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Make sure we cleanup the presenter.
        if (presenter != null && presenter.isViewAttached()) {
            // In case we're being recreated, we should remember the state.
            presenterState = presenter.getState();

            // Detach the view first, saving the edited contents unless they are discarded.
            AnnotationInspectorPresenter detachingPresenter = presenter;
            // Unless changes are discarded, each content item's text is written into its
            // annotation. Each write is wrapped in its own startRecording/stopRecording pair on
            // the presenter's edit recorder. model.refresh then calls release on the annotation
            // handler.
            if (detachingPresenter.view != null) {
                if (!detachingPresenter.discardChanges) {
                    for (AnnotationContentItem item : detachingPresenter.view.getAnnotationContentItems()) {
                        Annotation annotation = detachingPresenter.getAnnotationForItem(item);
                        if (annotation != null) {
                            detachingPresenter.editRecorder.startRecording();
                            annotation.setContents(item.getContentText());
                            detachingPresenter.editRecorder.stopRecording();
                        }
                    }
                    detachingPresenter.model.refresh();
                }
                // Both sides of the link are cleared, and discardChanges is reset so the next
                // attachment saves by default.
                detachingPresenter.view.setPresenter(null);
                detachingPresenter.view = null;
                detachingPresenter.discardChanges = false;
            }

            // Now destroy the presenter.
            presenter = null;
        }
    }

    @Override
    public final void setStatusBarColor(int color) {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Status bar coloring needs API 21 or later. It also needs
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent status flag cleared, or
            // setStatusBarColor has no effect.
            if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(color);
            }
        }
    }

    private void restoreAnnotation() {
        // Attach the editor view to a presenter that has no view attached.
        if (presenter != null && !presenter.isViewAttached() && editorView != null) {
            final AnnotationInspectorPresenter attachingPresenter = presenter;
            final NoteEditorContract.ToolbarView view = editorView;
            // The state is copied before presenterState is cleared at the end of this method.
            final NoteEditorContract.Checkable2 state = presenterState;
            attachingPresenter.view = view;
            view.setPresenter(attachingPresenter);

            // An empty or null subject falls back to the generic note title.
            String subject = attachingPresenter.annotation.getSubject();
            if (TextUtils.isEmpty(subject)) {
                view.setToolbarTitle(R.string.pspdf__annotation_type_note);
            } else {
                view.setToolbarTitle(subject);
            }
            // DELETE is shown only when editing is allowed and the annotation is not free text.
            view.setToolbarItemVisible(NoteEditorContract.ToolbarView.ToolbarItemType.DELETE,
                    attachingPresenter.model.isReplyAllowed() && attachingPresenter.annotation.getType() != AnnotationType.FREETEXT);
            view.setToolbarItemDisplayed(NoteEditorContract.ToolbarView.ToolbarItemType.BACK);
            view.setToolbarItemDisplayed(NoteEditorContract.ToolbarView.ToolbarItemType.CLOSE);
            view.setStyleBoxDisplayed(attachingPresenter.model.isReplyAllowed() && attachingPresenter.model.isEditable());
            view.setAddNewReplyBoxDisplayed(attachingPresenter.model.isReplyAllowed() && attachingPresenter.model.isStatusVisible());
            view.setStyleBoxPickerColors(attachingPresenter.model.getStyleBoxColors());
            // Only note annotations have an icon. The color is matched to the palette by exact int
            // value; if there is no match, an unnamed picker color with label resource 0 is
            // selected.
            if (attachingPresenter.annotation instanceof NoteAnnotation) {
                String iconName = ((NoteAnnotation) attachingPresenter.annotation).getIconName();
                int iconLabelRes = NoteIconUtils.getIconLabelRes(iconName);
                view.setStyleBoxSelectedIcon(iconName);
                int color = attachingPresenter.annotation.getColor();
                // Select the picker color matching the annotation color, or a new one without a name.
                NoteEditorContract.NoteAnnotationModel.PickerColor selectedColor = null;
                for (NoteEditorContract.NoteAnnotationModel.PickerColor pickerColor : attachingPresenter.model.getStyleBoxColors()) {
                    if (pickerColor.color == color) {
                        selectedColor = pickerColor;
                        break;
                    }
                }
                if (selectedColor == null) {
                    selectedColor = new NoteEditorContract.NoteAnnotationModel.PickerColor(color, 0);
                }
                view.setStyleBoxSelectedColor(selectedColor);
                view.setStyleBoxText(iconLabelRes);
            }
            // getReplyCount returns the annotation's color, or the dark gray default when that
            // color is transparent.
            attachingPresenter.updateColor(attachingPresenter.model.getReplyCount(), false);
            // When replies are available, they load asynchronously and reach the presenter on the
            // main thread; otherwise the content items are refreshed right away.
            if (attachingPresenter.model.isStatusVisible()) {
                attachingPresenter.model.getReplies().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Annotation>>() {
                    @Override
                    public void accept(List<Annotation> replies) throws Exception {
                        attachingPresenter.onRepliesLoaded(replies);
                    }
                });
            } else {
                attachingPresenter.refreshContentItems();
            }
            // Restored state is applied only to a freshly attached view, and here it restores the
            // style box expansion.
            if (state != null) {
                view.onRestoreState();
                view.setStyleBoxExpanded(state.isChecked());
            }
            presenterState = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called from onAttach as well, because getContext() may have been null when
        // onAnnotationSet ran earlier.
        createPresenter();
    }

    @Override
    protected final void onAnnotationSet(Annotation annotation) {
        editedAnnotation = annotation;
        createPresenter();
    }

    private void createPresenter() {
        // At most one presenter exists at a time. internalDocument must be non-null once an
        // annotation and context are both present, since its annotation handler is required.
        if (presenter == null) {
            Context context = getContext();
            if (editedAnnotation != null && context != null) {
                NoteEditorContract.NoteAnnotationModel model = new NoteEditorPresenterModel(context, editedAnnotation,configuration, annotationPreferences, internalDocument.getAnnotationHandler());
                presenter = new AnnotationInspectorPresenter(model, fragmentHost);
                restoreAnnotation();
            }
        }
    }
}
