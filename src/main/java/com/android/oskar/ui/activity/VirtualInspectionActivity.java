/*
 * Runs a Record360SDK inspection session. onCreate initializes the SDK and asks Record360ViewModel
 * to authenticate; the user observer then starts an authenticated session, and the SDK callbacks
 * report its progress. Every terminal outcome goes through returnToStart: complete, cancelled,
 * uploaded, upload failure or start error. Only launches built by createIntent carry the
 * CLEAR_START extra, and any other launch finishes at once.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.network.Record360User;
import com.android.oskar.viewmodel.Record360ViewModel;
import com.oskcar.app.R;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.Record360SDK;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Map;

import timber.log.Timber;

public class VirtualInspectionActivity extends Record360Activity
    implements Record360Activity.Record360Interface {
  private Record360ViewModel viewModel;
  /**
   * Counts onStart calls for this instance; the second call ends the session.
   */
  private int startCount = 0;

  public static Intent createIntent(Context context, String nativeVinNumber, boolean registration) {
    Intent intent = new Intent(context, VirtualInspectionActivity.class);
    // These extras must use the same keys that onCreate reads. CLEAR_START set to true is what
    // lets onCreate take the session path.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("CLEAR_START", true);
    intent.putExtra("REGISTRATION", registration);
    intent.putExtra("VIN_NUMBER", nativeVinNumber);
    return intent;
  }

  private static Intent createRestartIntent(Context context) {
    Intent intent = new Intent(context, VirtualInspectionActivity.class);
    // This intent carries no CLEAR_START extra, so the instance it launches reads false in
    // onCreate, finishes immediately and calls stop.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final boolean clearStart = getIntent().getBooleanExtra("CLEAR_START", false);
    if (!clearStart) {
      // Without CLEAR_START, for example on a launch from createRestartIntent, the activity
      // finishes and stops the SDK instead of starting a session.
      finish();
      stop(this);
    } else {
      viewModel = ViewModelHelper.viewModelOf(this).get(Record360ViewModel.class);
      // Both observers are attached before authenticate runs, so its error or user result reaches
      // showStartError or startSession.
      viewModel.getUiError().observe(this, VirtualInspectionErrorObserver.create(this));
      viewModel.getUserLiveData().observe(this, VirtualInspectionUserObserver.create(this));
      final String vinNumber = getIntent().getStringExtra("VIN_NUMBER");
      final boolean registration = getIntent().getBooleanExtra("REGISTRATION", false);
      setContentView(R.layout.activity_record360);

      // Settings handed to initialize. initialize runs before authenticate, so they are in place
      // before any user value can reach startSession.
      Record360SDK.Setting[] settings = {
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_notations_on_images",
              Boolean.toString(false), true),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_vin_scan", Boolean.toString(false),
              false),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_native_resolution",
              Boolean.toString(false), true),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_timestamp", Boolean.toString(true),
              false),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_resolution", "RESOLUTION_HIGH", false),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_upload_mode", "UPLOAD_MODE_ONLINE",
              false),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_license_region", "United States", false),
          new Record360SDK.Setting("com.telvedex.sdk.manager.send_support_log"),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_links", "Terms of Service",
              "https://www.telvedex.com/terms"),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_links", "Privacy Policy",
              "https://www.telvedex.com/privacy"),
          new Record360SDK.Setting("com.telvedex.sdk.manager.setting_version")
      };

      Record360SDK.initialize(this, settings);
      viewModel.authenticate(vinNumber, registration);
    }
  }

  /**
   * The error argument is ignored, which is why onFailedToAuthenticate can pass null.
   */
  void showStartError(final UiHandledException ignored) {
    Toast.makeText(this, "Failed to start Record360", Toast.LENGTH_SHORT).show();
    returnToStart();
  }

  void startSession(final Record360User user) {
    // Takes the id and token from the emitted Record360User and the login name from the view
    // model. This activity, which implements Record360Interface, is passed as the last argument.
    authenticatedStart(this, user.getId(), user.getAuthToken(), viewModel.getLoginName(), this);
  }

  @Override public void onUserAuthenticated(String username, String userId, String token) {
    Timber.i("User " + username + " authenticated");
  }

  @Override public void onFailedToAuthenticate(boolean credentialsAreValid, String error) {
    Timber.e("Authentication error: %s", error);
    showStartError(null);
  }

  @Override public Map<String, String> onReferenceNumberEnteredWithFieldData(String referenceNumber,
      Map<String, String> map) {
    // Returns the field map unchanged.
    return map;
  }

  @Override public Map<String, String> onContractFieldData(Map<String, String> map) {
    return null;
  }

  @Override public void onTransactionComplete(String referenceNumber) {
    Timber.i("Transaction %s complete", referenceNumber);
    returnToStart();
  }

  @Override public void onTransactionCancelled(String referenceNumber) {
    Timber.w("Transaction %s cancelled", referenceNumber);
    returnToStart();
  }

  @Override public void onTransactionUploadProgress(String referenceNumber, long complete, long total) {
    Timber.i("Transaction %s upload progress %d/%d bytes", referenceNumber, complete, total);
  }

  @Override public void onTransactionUploaded(String referenceNumber) {
    Timber.d("Transaction %s uploaded", referenceNumber);
    returnToStart();
  }

  /**
   * Stops the SDK and installs RxErrorConsumer as the global RxJava error handler, so later errors
   * are logged or dropped rather than sent to the default handler. It then launches the restart
   * intent.
   */
  private void returnToStart() {
    stop(this);
    RxJavaPlugins.setErrorHandler(RxErrorConsumer.getInstance());
    startActivity(createRestartIntent(this));
  }

  @Override public void onTransactionUploadFailed(String referenceNumber, String error) {
    Timber.w("Transaction %s failed to upload with error: %s", referenceNumber, error);
    Toast.makeText(this, "Failed to Upload Record360 inspection", Toast.LENGTH_SHORT).show();
    returnToStart();
  }

  @Override protected void onStart() {
    super.onStart();
    // The first onStart is the initial start, and the second, after the activity was stopped and
    // shown again, ends the session. The check is for exactly 2, so later starts do nothing more.
    startCount += 1;
    if (startCount == 2) {
      returnToStart();
    }
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // stop also runs here, so an instance that already went through returnToStart calls it a
    // second time.
    stop(this);
  }
}
