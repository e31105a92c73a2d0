// Stand-in for the PDF library's property inspector container (com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout).
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PropertyInspectorCoordinatorLayout extends FrameLayout {
    public PropertyInspectorCoordinatorLayout(Context context) {
        this(context, null);
    }

    public PropertyInspectorCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the inspector view, replacing any other. */
    public void showInspector(View inspector) {
        removeAllViews();
        addView(inspector);
    }

    public void hideInspector() {
        removeAllViews();
    }
}
