/*
 * Handles a pick in the existing-record dialog. The tapped row becomes a check-in value: true,
 * null, false, or cancel. It is found either by row position in the fixed list or by matching the
 * label against the template's return options. False starts a new transaction, built on the draft
 * asset when there is one. True or null goes to checkForMissingDynamicSelections.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.ReturnOption;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.network.AssetResponse;

import io.realm.RealmList;

import java.util.List;

final class ReferenceCaptureActivityLambda27 implements AdapterView.OnItemClickListener {
  private final ReferenceCaptureActivity arg$1;
  /**
   * arg$2 to arg$13 hold the dialog, its adapter and the asset response state captured when the
   * dialog was built; onItemClick copies them into named locals.
   */
  private final AlertDialog arg$2;
  private final ArrayAdapter arg$3;
  private final Asset arg$4;
  private final AssetResponse arg$5;
  private final Asset arg$6;
  private final String arg$7;
  private final String arg$8;
  private final String arg$9;
  private final RealmList arg$10;
  private final RealmList arg$11;
  private final List arg$12;
  private final String arg$13;

  private ReferenceCaptureActivityLambda27(ReferenceCaptureActivity activity, AlertDialog dialog, ArrayAdapter adapter, Asset asset, AssetResponse response, Asset secondAsset, String text, String secondText, String thirdText, RealmList realmList, RealmList secondRealmList, List list, String fourthText) {
    this.arg$1 = activity;
    this.arg$2 = dialog;
    this.arg$3 = adapter;
    this.arg$4 = asset;
    this.arg$5 = response;
    this.arg$6 = secondAsset;
    this.arg$7 = text;
    this.arg$8 = secondText;
    this.arg$9 = thirdText;
    this.arg$10 = realmList;
    this.arg$11 = secondRealmList;
    this.arg$12 = list;
    this.arg$13 = fourthText;
  }

  public static AdapterView.OnItemClickListener lambdaFactory$(ReferenceCaptureActivity activity, AlertDialog dialog, ArrayAdapter adapter, Asset asset, AssetResponse response, Asset secondAsset, String text, String secondText, String thirdText, RealmList realmList, RealmList secondRealmList, List list, String fourthText) {
    return new ReferenceCaptureActivityLambda27(activity, dialog, adapter, asset, response, secondAsset, text, secondText, thirdText, realmList, secondRealmList, list, fourthText);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    ReferenceCaptureActivity activity = this.arg$1;
    AlertDialog dialog1 = this.arg$2;
    ArrayAdapter<String> selections = this.arg$3;
    Asset draftAsset = this.arg$4;
    AssetResponse assetResponse = this.arg$5;
    Asset assetReceived = this.arg$6;
    String assetMappingData = this.arg$7;
    String workflowString = this.arg$8;
    String referenceNumber = this.arg$9;
    RealmList<Option> workflowDialogOptions = this.arg$10;
    RealmList<Option> formDialogOptions = this.arg$11;
    List<String> previousWorkflowModules = this.arg$12;
    String formKey = this.arg$13;
    // The default false stands when no label matches, so an unmatched row starts a new
    // transaction.
    Boolean transactionIsCheckIn = false;
    if (!activity.hasReturnOptions) {
        // The fixed list is read by position. For example, tapping row 1 gives null, which goes to
        // checkForMissingDynamicSelections with a null check-in value.
        switch (position) {
            case 0:
                transactionIsCheckIn = true;
                break;
            case 1:
                transactionIsCheckIn = null;
                break;
            case 2:
                transactionIsCheckIn = false;
                break;
            case 3:
                activity.resetReferenceCapture();
                dialog1.dismiss();
                return;
        }
    } else {
        String label = selections.getItem(position);
        if (label != null) {
            // Cancel is matched by its localized text before the return options are searched.
            if (label.equals(activity.getString(R.string.cancel))) {
                activity.resetReferenceCapture();
                dialog1.dismiss();
                return;
            }
            // The first option with an equal label wins; its value may be null, and that null
            // flows on.
            for (ReturnOption option : activity.templateManager.getReturnOptions(activity.realm)) {
                if (option.getLabel() != null && option.getLabel().equals(label)) {
                    transactionIsCheckIn = option.getValue();
                    break;
                }
            }
        }
    }
    // The dialog is dismissed and the progress bar shown before either path continues.
    dialog1.dismiss();
    activity.progressBar.setVisibility(View.VISIBLE);

    // Only an explicit false starts a new transaction; true and null take the other path.
    if (transactionIsCheckIn != null && !transactionIsCheckIn) {
        List<String> workflowModules;
        boolean hasDraft = false;

        if (draftAsset != null) {
            hasDraft = true;
            // The draft's own extended JSON is used as its mapping data here, while a fresh asset
            // gets assetMappingData.
            activity.transactionManager.setAssetMappingData(draftAsset, draftAsset.getAssetExtendedJson());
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
        // transactionIsCheckIn is always false at this point, and hasDraft is true only when a
        // draft asset was captured.
        activity.decideTransactionCreationFlow(referenceNumber, transactionIsCheckIn, hasDraft, workflowModules, workflowDialogOptions, formDialogOptions);
    } else {
        activity.checkForMissingDynamicSelections(referenceNumber, workflowDialogOptions, formDialogOptions, previousWorkflowModules, formKey, assetMappingData, transactionIsCheckIn);
    }
  }
}
