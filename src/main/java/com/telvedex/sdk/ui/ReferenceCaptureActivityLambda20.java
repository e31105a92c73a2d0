/*
 * Handles a pick in the workflow choice dialog. The cancel row resets capture. Any other label is
 * turned into a workflow value by matching workflow module option labels. That value is split into
 * modules, and the split list chooses the next step: a form choice dialog when forms exist for
 * those modules, or direct transaction creation with no form.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.model.Option;
import io.realm.RealmList;
import java.util.List;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class ReferenceCaptureActivityLambda20 implements AdapterView.OnItemClickListener {
    private final ReferenceCaptureActivity arg$1;
    /**
     * Adapter that backs the dialog; its items are the label strings shown to the user.
     */
    private final ArrayAdapter arg$2;
    private final String arg$3;
    /**
     * arg$3, arg$4 and arg$5 are passed unchanged to the next step, whichever step that is.
     */
    private final Boolean arg$4;
    private final boolean arg$5;

    private ReferenceCaptureActivityLambda20(final ReferenceCaptureActivity activity, final ArrayAdapter adapter, final String text, final Boolean boxedFlag, final boolean flag) {
        this.arg$1 = activity;
        this.arg$2 = adapter;
        this.arg$3 = text;
        this.arg$4 = boxedFlag;
        this.arg$5 = flag;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(final ReferenceCaptureActivity activity, final ArrayAdapter adapter, final String text, final Boolean boxedFlag, final boolean flag) {
        return new ReferenceCaptureActivityLambda20(activity, adapter, text, boxedFlag, flag);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        String workflowValue = null;
        String label = (String) this.arg$2.getItem(position);
        if (label != null) {
            // Cancel is found by comparing with the localized cancel string, and this check runs
            // before any option is matched.
            if (label.equals(this.arg$1.getString(R.string.cancel))) {
                this.arg$1.resetReferenceCapture();
                this.arg$1.choiceDialog.dismiss();
                return;
            }
            // The first option whose label equals the tapped label wins; when nothing matches or
            // the label is null, workflowValue stays null and that null is passed on to
            // splitWorkflowModules.
            for (Option option : this.arg$1.templateManager.getWorkflowModuleOptions(this.arg$1.realm)) {
                if (option.getLabel() != null && option.getLabel().equals(label)) {
                    workflowValue = option.getValue();
                    break;
                }
            }
        }
        // The dialog is dismissed and the progress bar shown before the next step starts.
        this.arg$1.choiceDialog.dismiss();
        this.arg$1.progressBar.setVisibility(View.VISIBLE);
        List<String> workflowModules = TemplateRepository.splitWorkflowModules(workflowValue);
        RealmList<Option> formDialogOptions = this.arg$1.templateManager.getFormTypeOptions(workflowModules, this.arg$1.realm);
        // A null or empty form list means no form choice is needed, so the transaction is created
        // with a null form value.
        if (formDialogOptions != null && formDialogOptions.size() > 0) {
            this.arg$1.showDynamicFormsDialog(this.arg$3, formDialogOptions, workflowModules, this.arg$4, this.arg$5);
        } else {
            this.arg$1.createTransaction(this.arg$3, this.arg$4, null, workflowModules, this.arg$5);
        }
    }
}
