package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

final class ReferenceCaptureActivityLambda21 implements AdapterView.OnItemClickListener {
    private final ReferenceCaptureActivity arg$1;
    private final ArrayAdapter arg$2;
    private final String arg$3;
    private final Boolean arg$4;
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
        ReferenceCaptureActivity._lambda$showDynamicFormsDialog$21(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, parent, view, position, id);
    }
}
