package com.telvedex.sdk.ui;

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
    ReferenceCaptureActivity._lambda$null$25(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11, this.arg$12, this.arg$13, parent, view, position, id);
  }
}
