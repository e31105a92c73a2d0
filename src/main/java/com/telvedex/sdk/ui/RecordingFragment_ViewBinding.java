/*
 * Connects a RecordingFragment to views found under a root view: four buttons are stored in its
 * fields and their clicks call its methods, and five other views are stored without listeners. The
 * constructor does all lookups and wiring up front. unbind then releases every field and listener.
 * Bind once with the constructor and unbind at most once, because a second unbind throws.
 */
package com.telvedex.sdk.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;

public class RecordingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks bindings already cleared.
     */
    private RecordingFragment target;
    /**
     * Only the four clickable views are kept here, so that unbind can detach their listeners.
     */
    private View view2131886544;
    private View view2131886545;
    private View view2131886546;
    private View view2131886547;

    public RecordingFragment_ViewBinding(final RecordingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message uses the description text.
        // A layout without this button therefore fails while binding, not on first use.
        view = Utils.findRequiredView(source, R.id.button_record, "field 'recordButton' and method 'startRecordingActivity'");
        target.recordButton = Utils.castView(view, R.id.button_record, "field 'recordButton'", Button.class);
        view2131886544 = view;
        // The anonymous listener captures the constructor's final target parameter. It debounces
        // taps and forwards each accepted click to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startRecordingActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_rotate_cam, "field 'switchCameraButton' and method 'switchCamera'");
        target.switchCameraButton = Utils.castView(view, R.id.button_rotate_cam, "field 'switchCameraButton'", Button.class);
        view2131886545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_capture_pic, "field 'capturePicButton' and method 'capturePicture'");
        target.capturePicButton = Utils.castView(view, R.id.button_capture_pic, "field 'capturePicButton'", Button.class);
        view2131886546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.capturePicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_toggle_flash, "field 'torchToggleButton' and method 'toggleFlash'");
        target.torchToggleButton = Utils.castView(view, R.id.button_toggle_flash, "field 'torchToggleButton'", Button.class);
        view2131886547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleFlash();
            }
        });
        // These views get no listener, so no matching view field is kept for unbind.
        target.recContainer = Utils.findRequiredViewAsType(source, R.id.rec_container, "field 'recContainer'", FrameLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.text_error_view, "field 'errorView'", FrameLayout.class);
        target.instructionPager = Utils.findRequiredViewAsType(source, R.id.instruction_pager, "field 'instructionPager'", ViewPager.class);
        target.flashEmulator = Utils.findRequiredViewAsType(source, R.id.flash_emulator, "field 'flashEmulator'", FrameLayout.class);
        target.instructionOverlayArea = Utils.findRequiredViewAsType(source, R.id.visual_notation, "field 'instructionOverlayArea'", ImageView.class);
    }

    public void unbind() {
        RecordingFragment target = this.target;
        // Reads and clears this.target first, so a repeated call fails here before touching
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordButton = null;
        target.switchCameraButton = null;
        target.capturePicButton = null;
        target.torchToggleButton = null;
        target.recContainer = null;
        target.errorView = null;
        target.instructionPager = null;
        target.flashEmulator = null;
        target.instructionOverlayArea = null;

        // The listeners hold the fragment through their captured target, so removing them cuts
        // that reference from the views.
        view2131886544.setOnClickListener(null);
        view2131886544 = null;
        view2131886545.setOnClickListener(null);
        view2131886545 = null;
        view2131886546.setOnClickListener(null);
        view2131886546 = null;
        view2131886547.setOnClickListener(null);
        view2131886547 = null;
    }
}
