// Stand-in for the PDF library's annotation inspector (com.pspdfkit.ui.inspector.annotation.DefaultAnnotationEditingInspectorController).
package com.pspdfkit.ui.inspector.annotation;

import android.content.Context;

import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;

public class DefaultAnnotationEditingInspectorController implements AnnotationEditingInspectorController {
    private final Context context;
    private final PropertyInspectorCoordinatorLayout coordinatorLayout;
    private AnnotationEditingController controller;

    public DefaultAnnotationEditingInspectorController(Context context, PropertyInspectorCoordinatorLayout coordinatorLayout) {
        this.context = context;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public void bindAnnotationEditingController(AnnotationEditingController controller) {
        this.controller = controller;
    }

    @Override
    public void unbindAnnotationEditingController() {
        this.controller = null;
        coordinatorLayout.hideInspector();
    }
}
