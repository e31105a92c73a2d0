/*
 * Dialog button handler that starts transaction creation for the captured text with no preselected
 * workflow modules. It loads every form type option and all workflow module options from a realm
 * it opens just for this call.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.model.Option;
import io.realm.Realm;
import io.realm.RealmList;

import android.content.DialogInterface;

final class ReferenceCaptureActivityLambda18 implements DialogInterface.OnClickListener {
    private final ReferenceCaptureActivity arg$1;
    private final String arg$2;

    private ReferenceCaptureActivityLambda18(final ReferenceCaptureActivity activity, final String text) {
        this.arg$1 = activity;
        this.arg$2 = text;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(final ReferenceCaptureActivity activity, final String text) {
        return new ReferenceCaptureActivityLambda18(activity, text);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The realm closes when the block exits, so the lists read from it are used only inside
        // the block.
        try (Realm realm = this.arg$1.realmManager.openRealm()) {
            // A null filter asks for form type options without limiting them by workflow module.
            RealmList<Option> formDialogOptions = this.arg$1.templateManager.getFormTypeOptions(null, realm);
            RealmList<Option> workflowDialogOptions = this.arg$1.templateManager.getWorkflowModuleOptions(realm);
            // Both flags are false and the module list is null; in the asset response path the
            // third argument tells whether a draft asset exists.
            this.arg$1.decideTransactionCreationFlow(
                    this.arg$2,
                    false,
                    false,
                    null,
                    workflowDialogOptions,
                    formDialogOptions
            );
        }
    }
}
