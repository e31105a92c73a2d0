// Stand-in for the PDF library's form editing bar (com.pspdfkit.ui.forms.FormEditingBar): previous / next / done
// buttons that move through the form elements of a bound form editing controller.
package com.pspdfkit.ui.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pspdfkit.ui.special_mode.controller.FormEditingController;

public class FormEditingBar extends LinearLayout {
    private final Button previousButton;
    private final Button nextButton;
    private final Button doneButton;
    private FormEditingController controller;

    public FormEditingBar(Context context) {
        this(context, null);
    }

    public FormEditingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new Button(context);
        previousButton.setText("\u2039");
        nextButton = new Button(context);
        nextButton.setText("\u203a");
        doneButton = new Button(context);
        doneButton.setText(android.R.string.ok);
        addView(previousButton);
        addView(nextButton);
        addView(doneButton);
        previousButton.setOnClickListener(v -> {
            if (controller != null) {
                controller.selectPreviousFormElement();
                refresh();
            }
        });
        nextButton.setOnClickListener(v -> {
            if (controller != null) {
                controller.selectNextFormElement();
                refresh();
            }
        });
        doneButton.setOnClickListener(v -> {
            if (controller != null) {
                controller.finishEditing();
            }
        });
        refresh();
    }

    public void bindController(FormEditingController controller) {
        this.controller = controller;
        refresh();
    }

    public void unbindController() {
        this.controller = null;
        refresh();
    }

    public FormEditingController getController() {
        return controller;
    }

    private void refresh() {
        previousButton.setEnabled(controller != null && controller.hasPreviousElement());
        nextButton.setEnabled(controller != null && controller.hasNextElement());
        doneButton.setEnabled(controller != null);
    }
}
