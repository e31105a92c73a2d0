package com.pspdfkit.framework;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import com.pspdfkit.events.EventBus;
import com.pspdfkit.framework.views.page.PageLayout;

/**
 * An annotation mode that starts by letting the user pick a file (an image) for the page it is
 * attached to; the subclass gets the picked file's URI.
 */
public abstract class PickerAnnotationMode implements AnnotationToolModeHandler {
    protected final AnnotationModeHost host;
    protected ImagePicker imagePicker;
    protected int pageIndex = -1;
    protected PageLayout pageLayout;

    public PickerAnnotationMode(@NonNull AnnotationModeHost host) {
        this.host = host;
    }

    @Override
    public void attach(@NonNull PageModeContainerView parentView, @NonNull EventBus eventBus) {
        pageLayout = parentView.getParentView();
        if (pageLayout != null && pageLayout.getState() != null) {
            pageIndex = pageLayout.getState().pageIndex;
        }
        host.registerHandler(this);
        final Activity activity = ContextUtils.findActivity(parentView.getContext());
        if (activity instanceof FragmentActivity) {
            imagePicker = new ImagePicker(((FragmentActivity) activity).getSupportFragmentManager(), getFragmentTag());
            imagePicker.setOnImagePickedListener(new ImagePicker.OnImagePickedListener() {
                @Override
                public void onImagePicked(Uri uri) {
                    onUriReceived(uri);
                }

                @Override
                public void onImagePickerCancelled() {
                }
            });
        }
        launchImagePicker();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
    }

    @Override
    public boolean onCancel() {
        return false;
    }

    @Override
    public boolean onDeactivate() {
        host.unregisterHandler(this);
        return false;
    }

    @Override
    public boolean onHide() {
        host.unregisterHandler(this);
        return false;
    }

    /** Called with the URI of the file the user picked. */
    protected abstract void onUriReceived(@NonNull Uri uri);

    /** Opens the picker. */
    protected abstract void launchImagePicker();

    /** Tag of the picker's result fragment; one per page. */
    @NonNull
    protected abstract String getFragmentTag();
}
