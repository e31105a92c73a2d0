/*
 * Screen where the user types details and sends a support log. onCreate injects dependencies, sets
 * the layout and binds views, in that order. Cancel sets result 0 (RESULT_CANCELED) and closes the
 * screen. Send reads the text field, hands it to the support log sender and closes without setting
 * any result.
 */
package com.telvedex.sdk.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.SupportLogSender;
import com.telvedex.sdk.utils.FontEditText;

import javax.inject.Inject;

public class UploadLogActivity extends AppCompatActivity {

    @Inject
    SupportLogSender supportLogManager;

    @BindView(R.id.log_details)
    FontEditText logDetail;

    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so supportLogManager is set before any button can call uploadLog.
        ComponentHolder.getComponent().inject(UploadLogActivity.this);
        setContentView(R.layout.activity_upload_log);
        // Binding must follow setContentView, since it looks the views up in the layout just set.
        ButterKnife.bind(this);
        message = "";

    }

    @OnClick(R.id.button_cancel)
    void clickedCancel() {
        setResult(0);
        finish();
    }

    @OnClick(R.id.button_send_log)
    void uploadLog() {

        // The message is whatever is in the field, and may be an empty string if nothing was
        // typed.
        message = logDetail.getText().toString();
        supportLogManager.sendSupportLog(message);
        finish();

    }
}
