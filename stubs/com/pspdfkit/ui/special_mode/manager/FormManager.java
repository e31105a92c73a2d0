// Stand-in for the PDF library's form manager interface (com.pspdfkit.ui.special_mode.manager.FormManager).
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;

public interface FormManager {
    interface OnFormElementSelectedListener {
        void onFormElementSelected(FormElement formElement);
    }

    interface OnFormElementUpdatedListener {
        void onFormElementUpdated(FormElement formElement);
    }

    interface OnFormElementEditingModeChangeListener {
        void onEnterFormElementEditingMode(FormEditingController controller);

        void onChangeFormElementEditingMode(FormEditingController controller);

        void onExitFormElementEditingMode(FormEditingController controller);
    }

    void addOnFormElementSelectedListener(OnFormElementSelectedListener listener);

    void removeOnFormElementSelectedListener(OnFormElementSelectedListener listener);

    void addOnFormElementUpdatedListener(OnFormElementUpdatedListener listener);

    void removeOnFormElementUpdatedListener(OnFormElementUpdatedListener listener);

    void addOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener);

    void removeOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener);
}
