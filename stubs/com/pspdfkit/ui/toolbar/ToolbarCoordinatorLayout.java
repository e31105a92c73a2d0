// Stand-in for the PDF library's toolbar container (com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout): holds the
// main toolbar and shows one contextual toolbar on top of it.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ToolbarCoordinatorLayout extends FrameLayout {
    private ContextualToolbar contextualToolbar;
    private boolean mainToolbarEnabled = true;
    private boolean attached;

    public ToolbarCoordinatorLayout(Context context) {
        this(context, null);
    }

    public ToolbarCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainToolbarEnabled(boolean enabled) {
        mainToolbarEnabled = enabled;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != contextualToolbar) child.setEnabled(enabled);
        }
    }

    /**
     * The animate argument is ignored, so the toolbar simply appears, whereas the library's layout
     * animates it in when animate is true.
     */
    public void displayContextualToolbar(ContextualToolbar toolbar, boolean animate) {
        if (contextualToolbar != null && contextualToolbar != toolbar) {
            removeView(contextualToolbar);
        }
        contextualToolbar = toolbar;
        if (toolbar.getParent() != this) {
            addView(toolbar);
        }
        toolbar.setVisibility(View.VISIBLE);
    }

    public void attachContextualToolbar() {
        attached = contextualToolbar != null;
    }

    public void detachContextualToolbar() {
        attached = false;
    }

    public void removeContextualToolbar(boolean animate) {
        if (contextualToolbar != null) {
            removeView(contextualToolbar);
            contextualToolbar = null;
        }
        attached = false;
    }
}
