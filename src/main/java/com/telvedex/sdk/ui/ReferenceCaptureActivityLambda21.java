/*
 * Handles a pick in the form choice dialog. The cancel row resets capture. Any other label is
 * matched against all form type options to find a form value. The transaction is then created with
 * that value and the workflow modules captured when the dialog was built.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.R;
import com.telvedex.sdk.model.Option;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

final class ReferenceCaptureActivityLambda21 implements AdapterView.OnItemClickListener {
    private final ReferenceCaptureActivity arg$1;
    private final ArrayAdapter arg$2;
    private final String arg$3;
    private final Boolean arg$4;
    /**
     * Workflow modules chosen earlier, passed through to createTransaction.
     */
    private final List arg$5;
    private final boolean arg$6;

    private ReferenceCaptureActivityLambda21(final ReferenceCaptureActivity activity, final ArrayAdapter adapter, final String text, final Boolean boxedFlag, final List list, final boolean flag) {
        this.arg$1 = activity;
        this.arg$2 = adapter;
        this.arg$3 = text;
        this.arg$4 = boxedFlag;
        this.arg$5 = list;
        this.arg$6 = flag;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(final ReferenceCaptureActivity activity, final ArrayAdapter adapter, final String text, final Boolean boxedFlag, final List list, final boolean flag) {
        return new ReferenceCaptureActivityLambda21(activity, adapter, text, boxedFlag, list, flag);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        String formValue = null;
        String label = (String) this.arg$2.getItem(position);
        if (label != null) {
            // The localized cancel label is checked first, so it takes priority over any form
            // option with the same text.
            if (label.equals(this.arg$1.getString(R.string.cancel))) {
                this.arg$1.resetReferenceCapture();
                this.arg$1.choiceDialog.dismiss();
                return;
            }
            // The lookup uses a null filter, so it searches every form type option, not only those
            // for arg$5; the first equal label wins.
            for (Option option : this.arg$1.templateManager.getFormTypeOptions(null, this.arg$1.realm)) {
                if (option.getLabel() != null && option.getLabel().equals(label)) {
                    formValue = option.getValue();
                    break;
                }
            }
        }
        this.arg$1.choiceDialog.dismiss();
        this.arg$1.progressBar.setVisibility(View.VISIBLE);
        // formValue is null when the label is null or matches no option; createTransaction still
        // runs with that null.
        this.arg$1.createTransaction(this.arg$3, this.arg$4, formValue, this.arg$5, this.arg$6);
    }
}
