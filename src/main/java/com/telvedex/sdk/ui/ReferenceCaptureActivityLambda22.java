/*
 * Success handler for the asset lookup made for a reference number. It records the mapping data on
 * the returned asset, then loads the form and workflow options and the workflow value. Next it
 * branches on the asset's check-in flag. A false flag means an existing record: the template
 * either decides what happens or the user picks from a dialog handled by another listener. Any
 * other flag starts a new transaction, built on the draft asset when the response has one.
 */
package com.telvedex.sdk.ui;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.utils.FontTextView;
import butterknife.ButterKnife;
import io.realm.RealmList;
import java.util.List;

import com.telvedex.sdk.network.AssetResponse;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda22 implements Consumer {
  private final ReferenceCaptureActivity arg$1;
  /**
   * arg$2 is the asset mapping data and arg$3 the reference number, as the locals below name them.
   */
  private final String arg$2;
  private final String arg$3;

  private ReferenceCaptureActivityLambda22(ReferenceCaptureActivity activity, String text, String otherText) {
    this.arg$1 = activity;
    this.arg$2 = text;
    this.arg$3 = otherText;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity, String text, String otherText) {
    return new ReferenceCaptureActivityLambda22(activity, text, otherText);
  }

  @Override
  public void accept(Object value) throws Exception {
    ReferenceCaptureActivity activity = this.arg$1;
    String assetMappingData = this.arg$2;
    String referenceNumber = this.arg$3;
    AssetResponse assetResponse = (AssetResponse) value;
    // Hiding the progress bar first means every branch starts with it hidden; the later handlers
    // show it again.
    activity.progressBar.setVisibility(View.GONE);

    Asset assetReceived = assetResponse.getAsset();
    Asset draftAsset = assetResponse.getDraftAsset();
    // The mapping is set on the returned asset first; the new-transaction paths later set it again
    // on the draft or on a fresh asset.
    activity.transactionManager.setAssetMappingData(assetReceived, assetMappingData);
    // getCheckIn returns a Boolean that may be null; a null asset from the response would throw
    // here.
    Boolean assetWasCheckIn = assetReceived.getCheckIn();

    // Dynamic workflows/forms
    RealmList<Option> formDialogOptions = activity.templateManager.getFormTypeOptions(null, activity.realm);
    RealmList<Option> workflowDialogOptions = activity.templateManager.getWorkflowModuleOptions(activity.realm);
    // The workflow value is read from the mapping data and the asset's extended JSON; it is used
    // only when there is no draft.
    String workflowString = activity.transactionManager.getWorkflowOptionValue(assetMappingData, assetReceived.getAssetExtendedJson(), activity.realm);

    // Only an explicit false enters here; true or null go to the final branch, which starts a new
    // transaction.
    if (assetWasCheckIn != null && !assetWasCheckIn) {
        // formKey and previousWorkflowModules are used only by the paths that revisit the existing
        // record.
        String formKey = activity.getFormSchemaData(assetReceived.getAssetFormJson());
        List<String> previousWorkflowModules = assetResponse.getWorkflowModules();

        // When the template fixes the outcome, no dialog is shown and the template's value
        // decides.
        if (activity.templateManager.hasReturnWithSetValue()) {
            Boolean shouldBeCheckIn = activity.templateManager.getLogicBranchToValue();
            // A false template value starts a new transaction; true or null go to
            // checkForMissingDynamicSelections with that value.
            if (shouldBeCheckIn != null && !shouldBeCheckIn) {

                List<String> workflowModules;
                // A draft asset takes the mapping and keeps its own draft workflow modules.
                // Otherwise a new Asset copies the returned asset's extended JSON, and its modules
                // come from splitting workflowString, or are null when there is none.
                if (draftAsset != null) {
                    activity.transactionManager.setAssetMappingData(draftAsset, assetMappingData);
                    workflowModules = assetResponse.getDraftWorkflowModules();
                } else {
                    Asset newAsset = new Asset();
                    newAsset.setAssetExtendedJson(assetReceived.getAssetExtendedJson());
                    activity.transactionManager.setAssetMappingData(newAsset, assetMappingData);

                    if (workflowString != null) {
                        workflowModules = TemplateRepository.splitWorkflowModules(workflowString);
                    } else {
                        workflowModules = null;
                    }
                }
                // The third argument is true only when the response carried a draft asset.
                activity.decideTransactionCreationFlow(
                        referenceNumber,
                        shouldBeCheckIn,
                        draftAsset != null,
                        workflowModules,
                        workflowDialogOptions,
                        formDialogOptions);
            } else {
                activity.checkForMissingDynamicSelections(referenceNumber, workflowDialogOptions, formDialogOptions, previousWorkflowModules, formKey, assetMappingData, shouldBeCheckIn);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);

            // The dialog's title and body are inflated from layouts; the template's return prompt
            // replaces the default message when one is set.
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogTitle = inflater.inflate(R.layout.dialog_existing_reference_title, null);
            FontTextView titleTextView = ButterKnife.findById(dialogTitle, R.id.dialog_existing_reference_title);
            titleTextView.setText(R.string.existing_transaction_title);

            View dialog = inflater.inflate(R.layout.dialog_existing_reference, null);

            FontTextView messageTextView = ButterKnife.findById(dialog, R.id.existing_reference_message);
            String returnDialogPrompt = activity.templateManager.getReturnPrompt(activity.realm);

            if (returnDialogPrompt == null) {
                messageTextView.setText(R.string.existing_transaction_message);
            } else {
                messageTextView.setText(returnDialogPrompt);
            }

            AlertDialog dialog1 = new AlertDialog.Builder(activity)
                    .setView(dialog)
                    .setCancelable(false)
                    .setCustomTitle(dialogTitle)
                    .create();

            ArrayAdapter<String> selections = new ArrayAdapter<>(activity, R.layout.dialog_existing_reference_item);
            RealmList<ReturnOption> returnOptions = activity.templateManager.getReturnOptions(activity.realm);
            // This flag is reset on every response. The item listener reads it to decide whether a
            // tap means a row position or a label to look up.
            activity.hasReturnOptions = false;
            if (returnOptions != null && returnOptions.size() > 0) {
                activity.hasReturnOptions = true;
                // Each option with a null label is given a default label in a Realm write
                // transaction before it is added. A null value gets the update text, true gets the
                // close text and false gets the new-record text.
                for (ReturnOption option : returnOptions) {
                    if (option.getValue() == null) {
                        if (option.getLabel() == null) {
                            activity.realm.executeTransaction(ReferenceCaptureActivityLambda24.lambdaFactory$(activity, option));
                        }
                        selections.add(option.getLabel());
                    } else if (option.getValue()) {
                        if (option.getLabel() == null) {
                            activity.realm.executeTransaction(ReferenceCaptureActivityLambda25.lambdaFactory$(activity, option));
                        }
                        selections.add(option.getLabel());
                    } else {
                        if (option.getLabel() == null) {
                            activity.realm.executeTransaction(ReferenceCaptureActivityLambda26.lambdaFactory$(activity, option));
                        }
                        selections.add(option.getLabel());
                    }
                }

                // Cancel is always the last row when return options exist.
                selections.add(activity.getString(R.string.cancel));
            } else {
                // Without return options a fixed string array is used; the listener maps positions
                // 0 to 3 to check-in true, null, false, and cancel.
                selections.addAll(activity.getResources().getStringArray(R.array.existing_transaction_values));
            }

            ListView options = ButterKnife.findById(dialog, R.id.existing_reference_options);
            options.setAdapter(selections);
            // The listener gets every value it needs to continue, so it reads no state from this
            // handler after the dialog is shown.
            options.setOnItemClickListener(ReferenceCaptureActivityLambda27.lambdaFactory$(activity, dialog1, selections, draftAsset, assetResponse,
                    assetReceived, assetMappingData, workflowString, referenceNumber, workflowDialogOptions, formDialogOptions,
                    previousWorkflowModules, formKey));
            dialog1.show();
        }
    } else {
        // Reached when the returned asset's check-in flag is true or null. The transaction always
        // starts with check-in false and uses the same choice between draft and fresh asset as the
        // template path.
        List<String> workflowModules;

        if (draftAsset != null) {
            activity.transactionManager.setAssetMappingData(draftAsset, assetMappingData);
            workflowModules = assetResponse.getDraftWorkflowModules();
        } else {
            Asset newAsset = new Asset();
            newAsset.setAssetExtendedJson(assetReceived.getAssetExtendedJson());
            activity.transactionManager.setAssetMappingData(newAsset, assetMappingData);

            if (workflowString != null) {
                workflowModules = TemplateRepository.splitWorkflowModules(workflowString);
            } else {
                workflowModules = null;
            }
        }

        activity.decideTransactionCreationFlow(referenceNumber, false, draftAsset != null, workflowModules, workflowDialogOptions, formDialogOptions);
    }
  }
}
