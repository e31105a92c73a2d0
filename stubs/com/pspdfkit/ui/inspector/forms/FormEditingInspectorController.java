// Stand-in for the PDF library's form element inspector (com.pspdfkit.ui.inspector.forms.FormEditingInspectorController).
package com.pspdfkit.ui.inspector.forms;

import android.content.Context;

import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;

public class FormEditingInspectorController {
    private final Context context;
    private final PropertyInspectorCoordinatorLayout coordinatorLayout;
    private FormEditingController controller;

    public FormEditingInspectorController(Context context, PropertyInspectorCoordinatorLayout coordinatorLayout) {
        this.context = context;
        this.coordinatorLayout = coordinatorLayout;
    }

    public void bindFormEditingController(FormEditingController controller) {
        this.controller = controller;
    }

    public void unbindFormEditingController() {
        this.controller = null;
        coordinatorLayout.hideInspector();
    }

    public boolean isBound() {
        return controller != null;
    }
}
