/*
 * Finds the fragment's list view and progress bar in its root view and assigns them to its fields.
 * Unbind nulls those fields again and throws if it is called a second time.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvedex.sdk.R;

public class FormFragment_ViewBinding implements Unbinder {
    private FormFragment target;

    public FormFragment_ViewBinding(FormFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or if the view is not of the given
        // class.
        target.controlList = Utils.findRequiredViewAsType(source, R.id.control_list, "field 'controlList'", ListView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.norrilin_progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FormFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.controlList = null;
        target.progress = null;
    }
}
