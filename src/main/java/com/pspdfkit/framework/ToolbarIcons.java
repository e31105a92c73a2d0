/*
 * Loads the undo, redo and delete icons for the editing toolbar from the current theme's
 * toolbar-icons style, falling back to built-in drawables, and tints each one with -1.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.pspdfkit.R;

final class ToolbarIcons {

    final Drawable undoIcon;
    final Drawable redoIcon;
    final Drawable deleteIcon;

    ToolbarIcons(Context context) {
        Resources.Theme currentTheme = context.getTheme();

        // Attribute values come from the theme's style attribute; each getResourceId call uses its
        // second argument when the theme sets no value.
        TypedArray attributes = currentTheme.obtainStyledAttributes((AttributeSet)null, R.styleable.pspdf__AnnotationEditingToolbarIcons, R.attr.pspdf__annotationEditingToolbarIconsStyle, 0);
        int undoIconResId = attributes.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__undoIcon, R.drawable.pspdf__ic_undo);
        int redoIconResId = attributes.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__redoIcon, R.drawable.pspdf__ic_redo);
        int deleteIconResId = attributes.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__deleteIcon, R.drawable.pspdf__ic_delete);

        // Recycled once the three ids are read; the ids are plain ints, so they stay usable for
        // the drawable loads below.
        attributes.recycle();

        undoIcon = ViewUtils.getTintedDrawable(context, undoIconResId, -1);
        redoIcon = ViewUtils.getTintedDrawable(context, redoIconResId, -1);
        deleteIcon = ViewUtils.getTintedDrawable(context, deleteIconResId, -1);
    }
}
