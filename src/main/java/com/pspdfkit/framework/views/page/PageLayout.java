package com.pspdfkit.framework.views.page;

import android.content.Context;
import android.util.AttributeSet;

import com.pspdfkit.framework.DocumentFrameLayout;

/**
 * The view of one page of a document: the rendered page with the views of its annotations and form elements on top.
 */
public class PageLayout extends DocumentFrameLayout {

    public PageLayout(Context context) {
        super(context);
    }

    public PageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
