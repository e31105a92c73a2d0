// Stand-in for the PDF library's contextual toolbar base (com.pspdfkit.ui.toolbar.ContextualToolbar).
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Only a horizontal layout; the library's toolbar also manages menu items.
 */
public class ContextualToolbar extends LinearLayout {
    public ContextualToolbar(Context context) {
        this(context, null);
    }

    public ContextualToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
