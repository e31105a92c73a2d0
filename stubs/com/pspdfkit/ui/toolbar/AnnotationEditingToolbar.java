// Stand-in for the PDF library's annotation editing toolbar (com.pspdfkit.ui.toolbar.AnnotationEditingToolbar):
// delete and done buttons acting on a bound annotation editing controller.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;

public class AnnotationEditingToolbar extends ContextualToolbar {
    private final Button deleteButton;
    private final Button doneButton;
    private AnnotationEditingController controller;

    public AnnotationEditingToolbar(Context context) {
        this(context, null);
    }

    public AnnotationEditingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub offers only delete and done buttons, while the library's editing toolbar also
        // offers other actions for the selected annotation.
        deleteButton = new Button(context);
        deleteButton.setText("\u2715");
        doneButton = new Button(context);
        doneButton.setText(android.R.string.ok);
        addView(deleteButton);
        addView(doneButton);
        deleteButton.setOnClickListener(v -> {
            if (controller != null) controller.deleteCurrentlySelectedAnnotation();
        });
        doneButton.setOnClickListener(v -> {
            if (controller != null) controller.finishEditing();
        });
    }

    public void bindController(AnnotationEditingController controller) {
        this.controller = controller;
    }

    public void unbindController() {
        this.controller = null;
    }

    public AnnotationEditingController getController() {
        return controller;
    }
}
