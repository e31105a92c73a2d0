package com.pspdfkit.annotations.defaults;

import android.support.annotation.NonNull;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import java.util.List;

public interface AnnotationDefaultsStampProvider extends AnnotationDefaultsProvider {

    /**
     * @return A list of predefined stamps that will be shown in the stamp picker view.
     */
    @NonNull
    List<StampPickerItem> getStampsForPicker();

}
