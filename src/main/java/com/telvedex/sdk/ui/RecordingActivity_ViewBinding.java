/*
 * Binds views of an inflated layout to fields of RecordingActivity and routes button clicks to its
 * methods, using ButterKnife utilities. The constructor looks up each view by id in source, casts
 * it to the expected type and stores it on the target. For clickable views it also keeps its own
 * reference and attaches a DebouncingOnClickListener that calls the matching activity method.
 * unbind reverses this: it nulls the bound fields on the activity, detaches each listener and
 * drops its own references. It may succeed only once. Every lookup is required, so a layout that
 * lacks any of these ids fails while the constructor runs.
 */
package com.telvedex.sdk.ui;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontTextView;

public class RecordingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private RecordingActivity target;
    /**
     * One reference for each view that has a click listener, so unbind can detach listeners even
     * from views that have no field on the activity.
     */
    private View notationCommentCancelButtonView;
    private View notationCommentDoneButtonView;
    private View buttonStopView;
    private View buttonTorchView;
    private View buttonTakePictureView;
    private View buttonSwitchCameraView;
    private View notesCircleView;
    private View mediaDeleteButtonView;
    private View notationDoneButtonView;

    /**
     * source must contain every id used below with a matching view type, or a lookup or cast
     * throws; the quoted strings serve only to name the field or method in that error message.
     */
    public RecordingActivity_ViewBinding(final RecordingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType does the lookup and the cast in one step, so a view of the wrong
        // class fails here rather than at first use.
        target.recordingView = Utils.findRequiredViewAsType(source, R.id.recording_view, "field 'recordingView'", ConstraintLayout.class);
        target.redLight = Utils.findRequiredViewAsType(source, R.id.image_blinking_rec, "field 'redLight'", ImageView.class);
        target.timestampText = Utils.findRequiredViewAsType(source, R.id.text_timestamp, "field 'timestampText'", FontTextView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field, the stored reference and the listener all share the same View object.
        View view = Utils.findRequiredView(source, R.id.button_switch_camera, "field 'switchCameraButton' and method 'switchCamera'");
        target.switchCameraButton = Utils.castView(view, R.id.button_switch_camera, "field 'switchCameraButton'", Button.class);
        this.buttonSwitchCameraView = view;
        // The listener forwards clicks to doClick, which calls the activity method; the debouncing
        // base class is meant to filter rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener captures the final constructor parameter rather than this.target,
                // so it is unbind's removal of the listener, not the cleared field, that stops
                // clicks from reaching the activity.
                target.switchCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_torch, "field 'torchButton' and method 'toggleTorch'");
        target.torchButton = Utils.castView(view, R.id.button_torch, "field 'torchButton'", Button.class);
        this.buttonTorchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toggleTorch();
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.notesText = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesText'", FontTextView.class);
        target.flashScreen = Utils.findRequiredViewAsType(source, R.id.flash_screen, "field 'flashScreen'", FrameLayout.class);
        target.notationView = Utils.findRequiredViewAsType(source, R.id.notation_view, "field 'notationView'", ConstraintLayout.class);
        target.notationImage = Utils.findRequiredViewAsType(source, R.id.notation_image, "field 'notationImage'", ImageView.class);
        target.notationOptions = Utils.findRequiredViewAsType(source, R.id.notation_options, "field 'notationOptions'", GridView.class);
        target.otherText = Utils.findRequiredViewAsType(source, R.id.notation_other_text, "field 'otherText'", FontEditText.class);
        target.customNotationView = Utils.findRequiredViewAsType(source, R.id.custom_notation_entry, "field 'customNotationView'", ConstraintLayout.class);
        target.speakNowImageView = Utils.findRequiredViewAsType(source, R.id.speak_now, "field 'speakNowImageView'", ImageView.class);
        // This view gets no field on the activity; it is kept here only so that unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.button_take_picture, "method 'capturePhoto'");
        this.buttonTakePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.capturePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_stop, "method 'stopRecording'");
        this.buttonStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.stopRecording();
            }
        });
        view = Utils.findRequiredView(source, R.id.notation_done_button, "method 'notationDone'");
        this.notationDoneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.notationDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.media_delete_button, "method 'mediaDelete'");
        this.mediaDeleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mediaDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.notes_circle, "method 'circleClick'");
        this.notesCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.circleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.notation_comment_done_button, "method 'onDone'");
        this.notationCommentDoneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.notation_comment_cancel_button, "method 'onCancel'");
        this.notationCommentCancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancel();
            }
        });
    }

    /**
     * May succeed once: a second call finds target null and throws IllegalStateException.
     */
    public void unbind() {
        RecordingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // this.target is cleared before the fields are nulled, so a later call is rejected even if
        // the steps below are interrupted.
        this.target = null;
        // After this, activity code that reads these fields sees null instead of the views.
        target.recordingView = null;
        target.redLight = null;
        target.timestampText = null;
        target.switchCameraButton = null;
        target.torchButton = null;
        target.container = null;
        target.notesText = null;
        target.flashScreen = null;
        target.notationView = null;
        target.notationImage = null;
        target.notationOptions = null;
        target.otherText = null;
        target.customNotationView = null;
        target.speakNowImageView = null;
        // Removing each listener drops its captured activity reference from the view.
        // switchCameraButton and torchButton are handled here too, through the references kept in
        // this class, because their activity fields were already nulled above.
        this.buttonSwitchCameraView.setOnClickListener(null);
        this.buttonSwitchCameraView = null;
        this.buttonTorchView.setOnClickListener(null);
        this.buttonTorchView = null;
        this.buttonTakePictureView.setOnClickListener(null);
        this.buttonTakePictureView = null;
        this.buttonStopView.setOnClickListener(null);
        this.buttonStopView = null;
        this.notationDoneButtonView.setOnClickListener(null);
        this.notationDoneButtonView = null;
        this.mediaDeleteButtonView.setOnClickListener(null);
        this.mediaDeleteButtonView = null;
        this.notesCircleView.setOnClickListener(null);
        this.notesCircleView = null;
        this.notationCommentDoneButtonView.setOnClickListener(null);
        this.notationCommentDoneButtonView = null;
        this.notationCommentCancelButtonView.setOnClickListener(null);
        this.notationCommentCancelButtonView = null;
    }
}
