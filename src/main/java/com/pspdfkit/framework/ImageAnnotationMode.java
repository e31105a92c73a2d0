/*
 * Runs the image tool on top of the picker annotation mode. It reports the image tool and mode
 * type and opens the image gallery through the superclass's picker.
 */
package com.pspdfkit.framework;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public final class ImageAnnotationMode extends PickerAnnotationMode {

    public ImageAnnotationMode(@NonNull AnnotationModeHost host) {
        super(host);
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.IMAGE;
    }

    @NonNull
    @Override
    public AnnotationModeType getAnnotationType() {
        return AnnotationModeType.IMAGE_ANNOTATIONS;
    }

    @Override
    protected void onUriReceived(@NonNull Uri uri) {

    }

    @Override
    protected void launchImagePicker() {
        // No gallery is opened when no picker is set.
        if (imagePicker != null) {
            imagePicker.startImageGallery();
        }
    }

    @NonNull
    @Override
    protected String getFragmentTag() {
        // Appending the page index gives each page its own picker fragment tag.
        return "com.pspdfkit.ui.GalleryImageStampAnnotationModeHandler.FRAGMENT_TAG." + pageIndex;
    }
}
