/*
 * Runs the screen where a user types or scans a reference number and turns it into a new
 * transaction. A typed or intent-supplied value passes through checkAsset, while a scanned one
 * goes straight to populateAssetId. Either way it reaches processAssetAndCheckInDialog, which
 * fetches the server's asset record and may ask through dialogs how to proceed and which workflow
 * or form to use, before createTransaction hands off to TransactionActivity and finishes. onResume
 * refreshes the current user, may redirect to sign-in, the intro video or an open transaction, and
 * otherwise drives the permission requests and the keyboard/scanner switch through updateDisplay.
 * One Realm opened in onCreate and one CompositeDisposable are shared across the async callbacks
 * and dialogs, and both are released in onDestroy.
 */
package com.telvedex.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.Intents;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.LocationProvider;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.AssetRequest;
import com.telvedex.sdk.network.AssetResponse;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.network.UserResponse;
import com.telvedex.sdk.utils.FontAutocompleteTextView;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;
import com.telvedex.sdk.utils.ValidatingTextWatcher;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the input mode, permission flags and dialog handles as fields because the permission
 * results, Rx callbacks and dialog clicks that read them arrive at different times from separate
 * entry points.
 */
public class ReferenceCaptureActivity extends AppCompatActivity {

    /**
     * Bundle key under which onSaveInstanceState stores the keyboard-versus-scanner mode, so a
     * recreated activity reopens in the same mode.
     */
    private static final String SHOWING_KEYBOARD = "com.telvedex.sdk.ui.SHOWING_KEYBOARD";
    /**
     * Intent extra holding a reference number supplied by the launching caller; onCreate copies
     * its string value into intentRefNum, which is looked up once the permission chain allows it.
     */
    private static final String INTENT_KEY_HAS_REFERENCE_NUM = "com.telvedex.sdk.ui.HAS_REFERENCE_INTENT";
    /**
     * Request codes passed to ActivityCompat.requestPermissions; onRequestPermissionsResult
     * switches on them, so the three values (0 camera, 1 location, 2 storage) must stay distinct.
     */
    private static final int RESPONSE_CODE_PERMISSION_FOR_CAMERA = 0;
    static final int RESPONSE_CODE_PERMISSION_FOR_LOCATION = 1;
    static final int RESPONSE_CODE_PERMISSION_FOR_WRITING_STORAGE = 2;

    @BindView(R.id.recording_name_label)
    FontTextView recordNameLabel;
    @BindView(R.id.reference_id)
    FontAutocompleteTextView referenceIdEntry;
    @BindView(R.id.continue_button)
    FontButton continueButton;
    @BindView(R.id.asset_autocomplete_progress)
    ProgressBar assetAutocompleteProgress;
    @BindView(R.id.logo_banner)
    ImageView logoBanner;
    @BindView(R.id.help_overlay)
    ImageView helpOverlay;
    @BindView(R.id.toolbar)
    Record360Toolbar toolbar;
    /**
     * Not bound by ButterKnife; onCreate looks it up after binding, and it must be set before
     * onResume because updateDisplay and onPause use it.
     */
    DecoratedBarcodeView decoratedBarcodeView;
    @BindView(R.id.button_torch)
    Button torchButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Inject
    LocationProvider locationManager;
    @Inject
    NetworkMonitor networkManager;
    @Inject
    TemplateRepository templateManager;
    @Inject
    TransactionManager transactionManager;
    @Inject
    Record360Api record360Api;
    @Inject
    RealmManager realmManager;
    @Inject
    SettingsReader settingsManager;
    @Inject
    NavigationManager navigationManager;
    @Inject
    PdfTemplateSync pdfManager;
    @Inject
    VoiceRecognitionManager voiceRecognitionManager;
    @Inject
    UploadProgressObserver uploadManager;

    /**
     * Holds the last permission explanation dialog; its isShowing state is checked before another
     * one is built and before a request is fired, so a second dialog is not created while one is
     * up, and the scanner can stay visible behind it.
     */
    private AlertDialog permissionDialog = null;
    /**
     * Shared by the workflow and form selection dialogs; while either is showing, a further call
     * to either show method does nothing.
     */
    AlertDialog choiceDialog = null;
    /**
     * Set once a location or storage request has gone out from the needToRequest methods; after
     * that they stop requesting and fall through to the next step of the chain. It is never reset
     * in this class.
     */
    boolean requestedPermission;
    /**
     * True for typed entry, false for the camera scanner. onCreate derives a default,
     * onRestoreInstanceState may replace it, and onResume and the toolbar toggle may change it
     * before updateDisplay applies it to the layout.
     */
    boolean showingKeyboardEntry = true;
    /**
     * Keeps the scanner's orientation fixed once chosen, so repeated updateDisplay calls during a
     * scan session do not re-evaluate it; keyboard mode clears it.
     */
    private boolean vinScanOrientationLocked;
    AutocompleteAdapter autocompleteAdapter;
    Realm realm;
    /**
     * Decides how a click in the return dialog is decoded: by label against the template's return
     * options when true, or by fixed position in the default string array when false.
     */
    boolean hasReturnOptions;
    /**
     * Reference number from the launching intent that is still pending until the permission checks
     * let checkAsset run; checkAsset sets it to null, so it is looked up once.
     */
    private String intentRefNum;
    /**
     * Collects every Rx subscription made here, so onDestroy can cancel pending network callbacks
     * in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the @Inject fields, and ButterKnife.bind must
        // follow setContentView because it looks views up in the inflated layout.
        ComponentHolder.getComponent().inject(this);
        setContentView(R.layout.activity_reference_capture);
        ButterKnife.bind(this);

        // Closed in onDestroy; the queries and Realm transactions in the callbacks and dialogs
        // below rely on it staying open until then.
        realm = realmManager.openRealm();

        // Typed entry is the default only when the navigation manager reports no recording module;
        // otherwise the scanner is shown first.
        showingKeyboardEntry = !navigationManager.hasRecordingModule();

        if (templateManager.getReferenceEntryDescription() != null) {
            recordNameLabel.setText(templateManager.getReferenceEntryDescription());
        }

        if (templateManager.getReferenceEntryPrompt() != null) {
            referenceIdEntry.setHint(templateManager.getReferenceEntryPrompt());
        }

        // The rewrite watcher is installed only when a capitalization type is configured; with
        // none, the no-spaces setting has no effect on typed text.
        if (templateManager.getKeyboardAutoCapitalizationType() != null) {
            referenceIdEntry.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();
                    if (value.length() >= 1) {
                        String processedValue = value;
                        if (templateManager.getKeyboardAutoCapitalizationType() != null) {
                            processedValue = FontEditText.capitalize(value, templateManager.getKeyboardAutoCapitalizationType());
                        }

                        if (templateManager.isNoSpacesAllowed()) {
                            processedValue = processedValue.replace(" ", "");
                        }

                        // Writing back only on a change ends the loop: setText fires
                        // afterTextChanged again, and the second pass sees equal text. Example
                        // with no spaces allowed and a capitalization that leaves it as is: "AB
                        // 12" becomes "AB12" and the cursor moves to position 4, the end.
                        if (!processedValue.equals(value)) {
                            referenceIdEntry.setText(processedValue);
                            referenceIdEntry.setSelection(processedValue.length());
                        }
                    }
                }
            });
        }

        referenceIdEntry.addTextChangedListener(new ValidatingTextWatcher(referenceIdEntry) {
            @Override
            public void validate(EditText editText, String text) {

                // A blank or whitespace-only value such as "   " sets the field error and disables
                // Continue; any other text clears the error and enables it again.
                if (text.trim().length() == 0) {
                    editText.setError(getString(R.string.reference_id_error));
                    continueButton.setEnabled(false);
                } else {
                    editText.setError(null);
                    continueButton.setEnabled(true);
                }
            }
        });

        // The adapter supplies asset suggestions and keeps (reference, asset id) pairs that
        // checkAsset and the item-click handler below read back.
        autocompleteAdapter = new AutocompleteAdapter(this, templateManager, AutocompleteAdapter.Type.ASSET);
        referenceIdEntry.setProgressBar(assetAutocompleteProgress);
        referenceIdEntry.setAdapter(autocompleteAdapter);
        referenceIdEntry.setOnItemClickListener((parent, view, position, id) -> {
            referenceIdEntry.clearFocus();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    referenceIdEntry.getWindowToken(), 0);

            // A suggestion without an id is passed on as an empty string rather than null, and
            // mapping data is fetched at once with the field's current text, skipping checkAsset
            // and the asset-id search.
            String s = autocompleteAdapter.getReturnedId(position) != null ? autocompleteAdapter.getReturnedId(position) : "";
            populateAssetMappingData(referenceIdEntry.getText().toString().trim(), s);
        });

        decoratedBarcodeView = ButterKnife.findById(this, R.id.barcode_scanner);

        Intent intent = getIntent();

        if (intent != null) {
            boolean hasReferenceValue = intent.hasExtra(INTENT_KEY_HAS_REFERENCE_NUM);
            if (hasReferenceValue) {
                intentRefNum = intent.getStringExtra(INTENT_KEY_HAS_REFERENCE_NUM);
            }
        }

        pdfManager.loadTemplateIds();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SHOWING_KEYBOARD, showingKeyboardEntry);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the saved mode replaces the default derived from the navigation
        // manager; true is used if the key is missing.
        showingKeyboardEntry = savedInstanceState.getBoolean(SHOWING_KEYBOARD, true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        toolbar.onResume(this, getString(R.string.new_record), true, transactionManager, networkManager, uploadManager);
        // Flipping the mode re-runs updateDisplay, which in scanner mode also fires the camera
        // request when permission is missing.
        toolbar.setKeyboardScanButtonClickListener(v -> {
            showingKeyboardEntry = !showingKeyboardEntry;
            updateDisplay();
        });

        // The overlay only toggles between visible and gone here; updateDisplay swaps its image to
        // match the current mode.
        toolbar.setHelpToggleClickListener(v -> helpOverlay.setVisibility(helpOverlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE), false);

        // With no template, pending data is cleared and sign-in is started; otherwise the current
        // user is fetched again to detect a newer workflow.
        if (!templateManager.hasTemplate()) {
            Timber.e("No template found.  Dropping back to login.");
            dropBackToLogin();
        } else {
            User user = realmManager.getCurrentUser(realm);
            Observable<UserResponse> userUpdateObservable = record360Api.getUser(user.getHttpAuthToken(), user.getServerId());
            // The pending user request is published on the transaction manager and cleared there
            // once it succeeds.
            transactionManager.setUserUpdateObservable(userUpdateObservable);

            disposables.add(userUpdateObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            value -> {
                                transactionManager.setUserUpdateObservable(null);
                                User returnedUser = value.toUser();
                                // A user is written back only when the template is outdated,
                                // keeping the stored auth token; navigation items are then rebuilt
                                // and the user is told a new workflow arrived.
                                if (realmManager.isTemplateOutdated(returnedUser, realm)) {
                                    realmManager.replaceUserKeepingToken(returnedUser, realm);

                                    navigationManager.loadNavItems();

                                    new AlertDialog.Builder(this)
                                            .setTitle(FontLoader.spannableOf(getString(R.string.new_workflow_detected)))
                                            .setNegativeButton(FontLoader.spannableOf(getString(R.string.ok)), null).show();
                                }
                            },
                            throwable -> {
                                // Any failure other than HTTP 401 counts as possibly transient:
                                // the broadcast reports the credentials as possibly valid and no
                                // dialog appears. A 401 reports them invalid and opens the
                                // expired-login dialog, which leads back to sign-in.
                                boolean credentialsCouldBeValid = true;
                                if (throwable instanceof HttpException) {
                                    HttpException err = (HttpException) throwable;
                                    if (err.code() == 401) {
                                        credentialsCouldBeValid = false;
                                    }
                                }

                                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.telvedex.sdk.FAILED_TO_AUTHENTICATE")
                                        .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", credentialsCouldBeValid)
                                        .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR", throwable.getLocalizedMessage()));
                                Timber.d(throwable, "Connection offline, failed while checking for updated workflow");
                                if (!credentialsCouldBeValid) {
                                    showAuthenticationError();
                                }
                            }
                    ));
        }

        // An unwatched intro video takes precedence; failing that, a reference number already held
        // by the transaction manager skips this screen and opens the transaction directly.
        if (Record360SDK.showIntroVideoOnLogin && templateManager.getIntroVideoUrl() != null && !realmManager.getCurrentUser(realm).watchedIntroVideo()) {
            Intent introVideoIntent = new Intent(this, IntroVideoActivity.class);
            introVideoIntent.putExtra("com.telvedex.sdk.ui.IntroVideoActivity.url", templateManager.getIntroVideoUrl());
            startActivity(introVideoIntent);
        } else if (transactionManager.hasReferenceNumber()) {
            startActivity(new Intent(this, TransactionActivity.class));
            finish();
        } else {
            // A reference number from the intent forces typed mode so the permission chain below
            // runs and can look it up, unless a permission dialog is already up.
            if (intentRefNum != null && (permissionDialog == null || !permissionDialog.isShowing())) {
                showingKeyboardEntry = true;
            }
            // Location and storage are requested only in keyboard mode; scanner mode asks for the
            // camera inside updateDisplay instead.
            if (showingKeyboardEntry) {
                requestNeededPermissions();
            }

            // Barcode scanner setup
            Intent scanIntent = new Intent();

            // Limits the scanner to the configured formats as a comma list. Example: formats whose
            // strings are CODE_39 and QR_CODE give "[CODE_39, QR_CODE]" from Arrays.toString, then
            // "CODE_39,QR_CODE" once the brackets are removed and ", " becomes ",".
            if (settingsManager.isVinScanEnabled()) {
                String vinScanModes = Arrays.toString(settingsManager.getBarcodeFormats())
                        .replaceAll("\\[|\\]", "")
                        .replaceAll(", ", ",");
                scanIntent.putExtra(Intents.Scan.FORMATS, vinScanModes);
            }
            // The scanner is set up again on every resume; without VIN scanning the intent carries
            // no format list.
            decoratedBarcodeView.initializeFromIntent(scanIntent);
            updateDisplay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // What ran while resumed is stopped here: the keyboard is hidden, the camera preview
        // paused, location updates disposed and PDF downloads cancelled; onResume starts the
        // scanner and location updates again when needed.
        toolbar.onPause();
        referenceIdEntry.clearFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                referenceIdEntry.getWindowToken(), 0);
        decoratedBarcodeView.pause();

        locationManager.dispose();

        pdfManager.cancelDownloads();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed before the Realm is closed, so no pending callback reaches
        // the shared Realm after it closes.
        disposables.dispose();
        realm.close();
    }

    /**
     * Walks the chain location, then storage, then the pending intent lookup. Each needToRequest
     * call may fire a request and return true, which ends the chain until
     * onRequestPermissionsResult or the next onResume continues it.
     */
    private void requestNeededPermissions() {
        if (!needToRequestLocationPermission()) {
            locationManager.startLocationUpdates(this);
            if (!needToRequestStoragePermission() && intentRefNum != null) {
                checkAsset(intentRefNum);
            }
        }
    }

    /**
     * Besides checking, it fires the camera request when permission is missing; callers use the
     * true result to hold off showing the scanner until the result arrives.
     */
    public boolean needToRequestCameraPermission() {
        boolean needToRequestCameraPermission = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RESPONSE_CODE_PERMISSION_FOR_CAMERA);
            needToRequestCameraPermission = true;
        }
        return needToRequestCameraPermission;
    }

    /**
     * Returns true while fine location is denied. A request goes out only while
     * requestedPermission is false and no permission dialog is showing; once it has been asked and
     * no rationale applies, it runs the storage check instead.
     */
    private boolean needToRequestLocationPermission() {
        boolean needToRequestLocationPermission = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            needToRequestLocationPermission = true;
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (!requestedPermission) {
                        requestedPermission = true;
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RESPONSE_CODE_PERMISSION_FOR_LOCATION);
                    }
                } else {
                    if (!requestedPermission) {
                        requestedPermission = true;
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RESPONSE_CODE_PERMISSION_FOR_LOCATION);
                    } else {
                        needToRequestStoragePermission();
                    }
                }
            }
        }
        return needToRequestLocationPermission;
    }

    /**
     * Same pattern for external storage: returns true while it is denied and requests only while
     * requestedPermission is false. When it has already been asked and no rationale applies, it
     * runs the pending intent lookup anyway, so a denied storage permission does not hold back the
     * reference number.
     */
    private boolean needToRequestStoragePermission() {
        boolean needToRequestStoragePermission = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needToRequestStoragePermission = true;
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!requestedPermission) {
                        requestedPermission = true;
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESPONSE_CODE_PERMISSION_FOR_WRITING_STORAGE);
                    }
                } else {
                    if (!requestedPermission) {
                        requestedPermission = true;
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESPONSE_CODE_PERMISSION_FOR_WRITING_STORAGE);
                    } else {
                        if (intentRefNum != null) {
                            checkAsset(intentRefNum);
                        }
                    }
                }
            }
        }
        return needToRequestStoragePermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A grant re-runs updateDisplay, which can now show the scanner, and continues the
            // location/storage chain. A denial with no rationale to show, as when the user chose
            // not to be asked again, falls back to keyboard entry; otherwise an explanation dialog
            // offers to ask again.
            case RESPONSE_CODE_PERMISSION_FOR_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // camera permission granted
                    updateDisplay();
                    requestNeededPermissions();
                    Timber.i("granted camera permission");
                } else {
                    // camera permission denied
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        showingKeyboardEntry = true;
                        updateDisplay();
                    } else {
                        if (permissionDialog == null || !permissionDialog.isShowing()) {
                            permissionDialog = new AlertDialog.Builder(this)
                                    .setTitle(FontLoader.spannableOf(getString(R.string.camera_permission_title)))
                                    .setMessage(FontLoader.spannableOf(getString(R.string.camera_permission_message)))
                                    .setPositiveButton(FontLoader.spannableOf(getString(R.string.ok)),
                                            (dialog, which) -> needToRequestCameraPermission())
                                    .show();
                        }
                    }
                }
                break;
            // Granting location starts updates and at once asks for storage. A denial with a
            // rationale shows a dialog whose OK asks for location again; a denial without one sets
            // requestedPermission and moves on to the storage request.
            case RESPONSE_CODE_PERMISSION_FOR_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Location permission granted
                    locationManager.startLocationUpdates(this);
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESPONSE_CODE_PERMISSION_FOR_WRITING_STORAGE);
                } else {
                    // Location permission not granted
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (permissionDialog == null || !permissionDialog.isShowing()) {
                            permissionDialog = new AlertDialog.Builder(this)
                                    .setTitle(FontLoader.spannableOf(getString(R.string.location_permission_title)))
                                    .setMessage(FontLoader.spannableOf(getString(R.string.location_permission_message)))
                                    .setPositiveButton(FontLoader.spannableOf(getString(R.string.ok)),
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RESPONSE_CODE_PERMISSION_FOR_LOCATION);
                                            })
                                    .create();
                            permissionDialog.show();

                        }
                    } else {
                        requestedPermission = true;
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESPONSE_CODE_PERMISSION_FOR_WRITING_STORAGE);
                    }
                }
                break;
            // A granted storage permission is only logged. A denial with a rationale shows a
            // dialog whose OK asks again; a denial without one shows nothing.
            case RESPONSE_CODE_PERMISSION_FOR_WRITING_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.i("Storage permission accepted");
                } else {
                    // Storage permission not granted
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (permissionDialog == null || !permissionDialog.isShowing()) {
                            permissionDialog = new AlertDialog.Builder(this)
                                    .setTitle(FontLoader.spannableOf(getString(R.string.storage_permission_title)))
                                    .setMessage(FontLoader.spannableOf(getString(R.string.storage_permission_message)))
                                    .setPositiveButton(FontLoader.spannableOf(getString(R.string.ok)),
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                requestedPermission = true;
                                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESPONSE_CODE_PERMISSION_FOR_WRITING_STORAGE);
                                            })
                                    .create();
                            permissionDialog.show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Applies showingKeyboardEntry to the layout. Keyboard mode releases the orientation, shows
     * the entry form, turns the torch off and raises the soft keyboard. Scanner mode locks the
     * orientation, then shows the preview and starts one decode only if the camera may be used.
     */
    void updateDisplay() {
        toolbar.showKeyboardScanButton(this, showingKeyboardEntry);

        boolean deviceHasTorch = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        if (showingKeyboardEntry) {
            vinScanOrientationLocked = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            logoBanner.setVisibility(View.VISIBLE);
            recordNameLabel.setVisibility(View.VISIBLE);
            referenceIdEntry.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.VISIBLE);
            decoratedBarcodeView.setVisibility(View.GONE);
            torchButton.setVisibility(View.GONE);

            // The torch is switched off through toggleTorch so the button's selected state stays
            // in step with the flash.
            if (torchButton.isSelected()) {
                toggleTorch();
            }

            helpOverlay.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.reference_capture_overlay));

            referenceIdEntry.requestFocus();
            InputMethodManager keyboard = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.toggleSoftInput(2, 1);
        } else {
            // Locks the screen to the orientation the device is in now. Example: in landscape with
            // ROTATION_0 or ROTATION_90 it is fixed to LANDSCAPE, with ROTATION_180 or
            // ROTATION_270 to REVERSE_LANDSCAPE; portrait fixes PORTRAIT whatever the rotation.
            if (!vinScanOrientationLocked) {
                vinScanOrientationLocked = true;
                boolean isLandscape = getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
                if (isLandscape) {
                    int rotation = getWindowManager().getDefaultDisplay().getRotation();

                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            // show the scanner while a permission dialog is up or once no camera permission request is needed
            if (permissionDialog != null && permissionDialog.isShowing() || !needToRequestCameraPermission()) {

                // Reached when a permission dialog is up or camera permission is granted. In the
                // condition above, && binds tighter than ||, and short-circuiting skips the camera
                // check, which can fire a request, while a dialog is showing; when it does fire,
                // the scanner stays hidden until the camera grant handler calls this method again.
                logoBanner.setVisibility(View.GONE);
                recordNameLabel.setVisibility(View.GONE);
                referenceIdEntry.setVisibility(View.GONE);
                continueButton.setVisibility(View.GONE);
                decoratedBarcodeView.setVisibility(View.VISIBLE);

                if (deviceHasTorch) {
                    torchButton.setVisibility(View.VISIBLE);
                }

                helpOverlay.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.reference_scan_overlay));

                referenceIdEntry.clearFocus();
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        referenceIdEntry.getWindowToken(), 0);

                // decodeSingle delivers one result and then stops, so the callback and
                // resetReferenceCapture arm it again whenever another scan is needed.
                decoratedBarcodeView.decodeSingle(callback);
                decoratedBarcodeView.resume();
            }
        }
    }

    /**
     * The button's selected state is the only record of whether the torch is on; it is flipped
     * after the torch call.
     */
    @OnClick(R.id.button_torch)
    void toggleTorch() {
        if (torchButton.isSelected()) {
            decoratedBarcodeView.setTorchOff();
        } else {
            decoratedBarcodeView.setTorchOn();
        }
        torchButton.setSelected(!torchButton.isSelected());
    }

    @OnClick(R.id.continue_button)
    void continueClick(View v) {
        // Continue stays disabled while the lookup runs, which prevents a second submission;
        // resetReferenceCapture enables it again if the user backs out.
        v.setEnabled(false);
        referenceIdEntry.clearFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                referenceIdEntry.getWindowToken(), 0);
        String referenceNumber = referenceIdEntry.getText().toString().trim();

        checkAsset(referenceNumber);
    }

    /**
     * Resolves a reference number to an asset id from the adapter's last suggestions, matching the
     * text exactly and case-sensitively, with the first match winning. With no match it falls back
     * to the server search in populateAssetId.
     */
    void checkAsset(String referenceNumber) {
        // Clearing the pending intent number here makes it a one-time lookup, whichever path
        // called this method.
        intentRefNum = null;
        String assetId = null;
        if (autocompleteAdapter != null) {
            List<Pair<String, String>> autocompleteIds = autocompleteAdapter.getReturnedIds();
            if (autocompleteIds != null) {
                for (Pair<String, String> pair : autocompleteIds) {
                    if (pair.first.equals(referenceNumber)) {
                        assetId = pair.second;
                        break;
                    }
                }
            }
        }

        if (assetId == null) {
            populateAssetId(referenceNumber);
        } else {
            populateAssetMappingData(referenceNumber, assetId);
        }
    }

    /**
     * With an autocomplete URL and a connection, searches assets off the main thread and uses the
     * first result whose reference equals the number exactly. No match, or no autocomplete URL,
     * proceeds without mapping data; no connection or a failed search opens the connection-error
     * dialog.
     */
    void populateAssetId(String referenceNumber) {
        progressBar.setVisibility(View.VISIBLE);
        if (templateManager.hasAssetAutocompleteUrl()) {
            if (networkManager.onConnectivityChanged() == NetworkMonitor.NetworkStatus.CONNECTED) {

                // Wraps the blocking search so it runs on the io scheduler; an exception thrown by
                // searchAssets inside create reaches the error handler below.
                Observable<List<Pair<String, String>>> observable = Observable.create(emitter -> {
                    List<Pair<String, String>> value = templateManager.searchAssets(referenceNumber);
                    emitter.onNext(value);
                    emitter.onComplete();
                });

                disposables.add(observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                assetsArray -> {
                                    for (Pair<String, String> pair : assetsArray) {
                                        if (pair.first.equals(referenceNumber)) {
                                            populateAssetMappingData(referenceNumber, pair.second);
                                            return;
                                        }
                                    }
                                    processAssetAndCheckInDialog(referenceNumber, null);
                                },
                                throwable -> {
                                    Timber.d(throwable, "Failed to get asset id");
                                    showAssetConnectionError(referenceNumber);
                                }
                        ));
            } else {
                Timber.e("No network connection when trying to get asset autocomplete id");
                showAssetConnectionError(referenceNumber);
            }
        } else {
            processAssetAndCheckInDialog(referenceNumber, null);
        }
    }

    /**
     * Lets the user continue without asset mapping data (Yes) or abandon this number (No); nothing
     * is shown while the activity is finishing.
     */
    void showAssetConnectionError(String referenceNumber) {
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(FontLoader.spannableOf(getString(R.string.data_mapping_error_title)))
                    .setMessage(FontLoader.spannableOf(getString(R.string.data_mapping_error_message)))
                    .setCancelable(false)
                    .setPositiveButton(FontLoader.spannableOf(getString(R.string.yes)),
                            (dialog, which) -> processAssetAndCheckInDialog(referenceNumber, null))
                    .setNegativeButton(FontLoader.spannableOf(getString(R.string.no)), (dialog, which) -> resetReferenceCapture())
                    .show();
        }
    }

    /**
     * Not cancelable, so the only way out is OK, which clears pending data and returns to sign-in.
     */
    void showAuthenticationError() {
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(FontLoader.spannableOf(getString(R.string.expired_login_title)))
                    .setCancelable(false)
                    .setMessage(FontLoader.spannableOf(getString(R.string.expired_login_message)))
                    .setNeutralButton(FontLoader.spannableOf(getString(R.string.ok)), (dialog, which) -> dropBackToLogin())
                    .show();
        }
    }

    /**
     * Shown for HTTP 402 from the asset lookup; like the expired-login dialog, it ends on the
     * sign-in screen.
     */
    void showTransactionLimitError() {
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(FontLoader.spannableOf(getString(R.string.error_402)))
                    .setCancelable(false)
                    .setMessage(FontLoader.spannableOf(getString(R.string.error_402_message)))
                    .setNeutralButton(FontLoader.spannableOf(getString(R.string.ok)), (dialog, which) -> dropBackToLogin())
                    .show();
        }
    }

    /**
     * Pending data is cleared before sign-in is started and this activity finishes.
     */
    void dropBackToLogin() {
        realmManager.clearPendingData();
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    /**
     * Fetches mapping data for a known asset id. A null result asks whether to continue without
     * it; HTTP 401 shows the expired-login dialog; any other error, or no connection, shows the
     * connection-error dialog.
     */
    void populateAssetMappingData(String referenceNumber, String assetId) {
        progressBar.setVisibility(View.VISIBLE);
        if (networkManager.onConnectivityChanged() == NetworkMonitor.NetworkStatus.CONNECTED) {

            disposables.add(templateManager.getAssetMappingData(assetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            assetData -> {
                                if (assetData == null) {
                                    new AlertDialog.Builder(this)
                                            .setTitle(FontLoader.spannableOf(getString(R.string.data_mapping_error_title)))
                                            .setMessage(FontLoader.spannableOf(getString(R.string.data_mapping_error_message)))
                                            .setPositiveButton(FontLoader.spannableOf(getString(R.string.yes)),
                                                    (dialog, which) -> processAssetAndCheckInDialog(referenceNumber, null))
                                            .setNegativeButton(FontLoader.spannableOf(getString(R.string.no)), (dialog, which) -> {
                                                progressBar.setVisibility(View.GONE);
                                                resetReferenceCapture();
                                            }).show();
                                } else {
                                    processAssetAndCheckInDialog(referenceNumber, assetData);
                                }
                            },
                            throwable -> {
                                Timber.d(throwable, "Failed to get asset mapping data");

                                if (throwable instanceof HttpException) {
                                    HttpException err = (HttpException) throwable;
                                    if (err.code() == 401) {
                                        showAuthenticationError();
                                        return;
                                    }
                                }

                                showAssetConnectionError(referenceNumber);
                            }
                    ));
        } else {
            Timber.e("No network connection when trying to get asset mapping data");
            showAssetConnectionError(referenceNumber);
        }
    }

    /**
     * Offered when the asset lookup fails or there is no connection. Yes creates a transaction
     * with check-in false and no draft or preset workflow, while still letting the workflow and
     * form dialogs run. A separate Realm is opened for the option queries and closed by
     * try-with-resources when the call returns.
     */
    void showTransactionCreationError(String referenceNumber) {
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(FontLoader.spannableOf(getString(R.string.default_to_check_in_title)))
                    .setMessage(FontLoader.spannableOf(getString(R.string.default_to_check_in_message)))
                    .setCancelable(false)
                    .setPositiveButton(FontLoader.spannableOf(getString(R.string.yes)),
                            (dialog, which) -> {
                                try (Realm realm = realmManager.openRealm()) {
                                    RealmList<Option> formDialogOptions = templateManager.getFormTypeOptions(null, realm);
                                    RealmList<Option> workflowDialogOptions = templateManager.getWorkflowModuleOptions(realm);
                                    decideTransactionCreationFlow(
                                            referenceNumber,
                                            false,
                                            false,
                                            null,
                                            workflowDialogOptions,
                                            formDialogOptions
                                    );
                                }
                            })
                    .setNegativeButton(FontLoader.spannableOf(getString(R.string.no)), (dialog, which) -> resetReferenceCapture())
                    .show();
        }
    }

    /**
     * Undoes a started capture: drops the asset held by the transaction manager, enables Continue
     * again, and re-arms the single decode when the scanner is visible, since the last decode used
     * it up.
     */
    void resetReferenceCapture() {
        transactionManager.deleteAsset();

        continueButton.setEnabled(true);
        if (!showingKeyboardEntry && decoratedBarcodeView.getVisibility() == View.VISIBLE) {
            decoratedBarcodeView.decodeSingle(callback);
        }
    }

    /**
     * Lists the workflow option labels plus Cancel. A pick is matched back to its value by label
     * through the template's workflow options and split into modules; the form dialog follows when
     * those modules have form options, createTransaction otherwise.
     */
    void showDynamicWorkflowDialog(String referenceNumber, RealmList<Option> options, Boolean checkIn, boolean hasDraft) {
        progressBar.setVisibility(View.GONE);
        if (choiceDialog == null || !choiceDialog.isShowing()) {
            ArrayAdapter<String> selections = new ArrayAdapter<>(this, R.layout.dialog_existing_reference_item);

            for (Option option : options) {
                selections.add(option.getLabel());
            }

            selections.add(getString(R.string.cancel));

            LayoutInflater inflater = getLayoutInflater();
            View dialogTitle = inflater.inflate(R.layout.dialog_existing_reference_title, null);
            FontTextView titleTextView = ButterKnife.findById(dialogTitle, R.id.dialog_existing_reference_title);
            titleTextView.setText(R.string.dynamic_workflow_dialog_title);

            View dialog = inflater.inflate(R.layout.dialog_existing_reference, null);
            FontTextView messageTextView = ButterKnife.findById(dialog, R.id.existing_reference_message);
            messageTextView.setText(R.string.dynamic_workflow_dialog_message);

            // Not cancelable, so backing out goes through the Cancel item, which resets the
            // capture.
            choiceDialog = new AlertDialog.Builder(this)
                    .setView(dialog)
                    .setCancelable(false)
                    .setCustomTitle(dialogTitle)
                    .create();

            ListView listOptions = ButterKnife.findById(dialog, R.id.existing_reference_options);
            listOptions.setAdapter(selections);
            listOptions.setOnItemClickListener((parent, view, position, id) -> {
                // If no option label matches, workflowValue stays null and is still passed to
                // splitWorkflowModules.
                String workflowValue = null;
                String label = selections.getItem(position);
                if (label != null) {
                    if (label.equals(getString(R.string.cancel))) {
                        resetReferenceCapture();
                        choiceDialog.dismiss();
                        return;
                    }
                    for (Option option : templateManager.getWorkflowModuleOptions(realm)) {
                        if (option.getLabel() != null && option.getLabel().equals(label)) {
                            workflowValue = option.getValue();
                            break;
                        }
                    }
                }
                choiceDialog.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                List<String> workflowModules = TemplateRepository.splitWorkflowModules(workflowValue);
                RealmList<Option> formDialogOptions = templateManager.getFormTypeOptions(workflowModules, realm);
                if (formDialogOptions != null && formDialogOptions.size() > 0) {
                    showDynamicFormsDialog(referenceNumber, formDialogOptions, workflowModules, checkIn, hasDraft);
                } else {
                    createTransaction(referenceNumber, checkIn, null, workflowModules, hasDraft);
                }
            });
            choiceDialog.show();
        }
    }

    /**
     * Same layout as the workflow dialog. The chosen label is matched against all form options of
     * the template, not only the list shown, and the first match's value becomes the form key;
     * Cancel resets the capture.
     */
    void showDynamicFormsDialog(String referenceNumber, RealmList<Option> formDialogOptions, List<String> workflowModules, Boolean checkIn, boolean hasDraft) {
        progressBar.setVisibility(View.GONE);
        if (choiceDialog == null || !choiceDialog.isShowing()) {
            ArrayAdapter<String> selections = new ArrayAdapter<>(this, R.layout.dialog_existing_reference_item);

            for (Option option : formDialogOptions) {
                selections.add(option.getLabel());
            }

            selections.add(getString(R.string.cancel));

            LayoutInflater inflater = getLayoutInflater();
            View dialogTitle = inflater.inflate(R.layout.dialog_existing_reference_title, null);
            FontTextView titleTextView = ButterKnife.findById(dialogTitle, R.id.dialog_existing_reference_title);
            titleTextView.setText(R.string.dynamic_forms_dialog_title);

            View dialog = inflater.inflate(R.layout.dialog_existing_reference, null);
            FontTextView messageTextView = ButterKnife.findById(dialog, R.id.existing_reference_message);
            messageTextView.setText(R.string.dynamic_forms_dialog_message);

            choiceDialog = new AlertDialog.Builder(this)
                    .setView(dialog)
                    .setCancelable(false)
                    .setCustomTitle(dialogTitle)
                    .create();

            ListView options = ButterKnife.findById(dialog, R.id.existing_reference_options);
            options.setAdapter(selections);
            options.setOnItemClickListener((parent, view, position, id) -> {
                String formValue = null;
                String label = selections.getItem(position);
                if (label != null) {
                    if (label.equals(getString(R.string.cancel))) {
                        resetReferenceCapture();
                        choiceDialog.dismiss();
                        return;
                    }
                    for (Option option : templateManager.getFormTypeOptions(null, realm)) {
                        if (option.getLabel() != null && option.getLabel().equals(label)) {
                            formValue = option.getValue();
                            break;
                        }
                    }
                }
                choiceDialog.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                createTransaction(referenceNumber, checkIn, formValue, workflowModules, hasDraft);
            });
            choiceDialog.show();
        }
    }

    /**
     * Reads the form key stored under _schema.form in an asset's form JSON. Example:
     * {"_schema":{"form":"inspection"}} returns "inspection"; a missing _schema or form key
     * returns null. The input must parse to a JSON object.
     */
    String getFormSchemaData(String assetNotations) {
        JsonParser jsonParser = new JsonParser();
        JsonObject notationJson = jsonParser.parse(assetNotations).getAsJsonObject();

        String formSchemaData = null;
        if (notationJson != null) {
            if (notationJson.has("_schema")) {
                JsonObject jsonObject = notationJson.getAsJsonObject("_schema");
                if (jsonObject != null) {
                    if (jsonObject.has("form")) {
                        formSchemaData = jsonObject.get("form").getAsString();
                    }
                }
            }
        }

        return formSchemaData;
    }

    /**
     * Asks the server for the asset behind a reference number and records it with the mapping data
     * on the transaction manager. A check-in flag of false leads to the return branch, decided by
     * a template value or a dialog; a true or missing flag creates a transaction with check-in
     * false.
     */
    void processAssetAndCheckInDialog(String referenceNumber, String assetMappingData) {
        progressBar.setVisibility(View.VISIBLE);
        if (networkManager.onConnectivityChanged() == NetworkMonitor.NetworkStatus.CONNECTED) {
            User user = realmManager.getCurrentUser(realm);

            Observable<AssetResponse> assetRequest = record360Api.getAssetForReferenceNumber(
                    user.getHttpAuthToken(),
                    new AssetRequest(referenceNumber)
            );

            disposables.add(assetRequest
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(assetResponse -> {
                        progressBar.setVisibility(View.GONE);

                        Asset assetReceived = assetResponse.getAsset();
                        Asset draftAsset = assetResponse.getDraftAsset();
                        transactionManager.setAssetMappingData(assetReceived, assetMappingData);
                        Boolean assetWasCheckIn = assetReceived.getCheckIn();

                        // Dynamic workflows/forms
                        RealmList<Option> formDialogOptions = templateManager.getFormTypeOptions(null, realm);
                        RealmList<Option> workflowDialogOptions = templateManager.getWorkflowModuleOptions(realm);
                        // Workflow value derived from the mapping data and the asset's extended
                        // JSON; it presets the modules when no draft exists.
                        String workflowString = transactionManager.getWorkflowOptionValue(assetMappingData, assetReceived.getAssetExtendedJson(), realm);

                        if (assetWasCheckIn != null && !assetWasCheckIn) {
                            String formKey = getFormSchemaData(assetReceived.getAssetFormJson());
                            List<String> previousWorkflowModules = assetResponse.getWorkflowModules();

                            // A template with a fixed return value skips the dialog: false starts
                            // a new transaction just as choosing that option would, and true or
                            // null goes to checkForMissingDynamicSelections.
                            if (templateManager.hasReturnWithSetValue()) {
                                Boolean shouldBeCheckIn = templateManager.getLogicBranchToValue();
                                if (shouldBeCheckIn != null && !shouldBeCheckIn) {

                                    List<String> workflowModules;
                                    // A draft takes priority, with its asset and its saved
                                    // workflow modules. Without one, a fresh asset carrying only
                                    // the extended JSON replaces the returned asset, and the
                                    // modules come from the derived workflow value, or null.
                                    if (draftAsset != null) {
                                        transactionManager.setAssetMappingData(draftAsset, assetMappingData);
                                        workflowModules = assetResponse.getDraftWorkflowModules();
                                    } else {
                                        Asset newAsset = new Asset();
                                        newAsset.setAssetExtendedJson(assetReceived.getAssetExtendedJson());
                                        transactionManager.setAssetMappingData(newAsset, assetMappingData);

                                        if (workflowString != null) {
                                            workflowModules = TemplateRepository.splitWorkflowModules(workflowString);
                                        } else {
                                            workflowModules = null;
                                        }
                                    }
                                    decideTransactionCreationFlow(
                                            referenceNumber,
                                            shouldBeCheckIn,
                                            draftAsset != null,
                                            workflowModules,
                                            workflowDialogOptions,
                                            formDialogOptions);
                                } else {
                                    checkForMissingDynamicSelections(referenceNumber, workflowDialogOptions, formDialogOptions, previousWorkflowModules, formKey, assetMappingData, shouldBeCheckIn);
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);

                                LayoutInflater inflater = getLayoutInflater();
                                View dialogTitle = inflater.inflate(R.layout.dialog_existing_reference_title, null);
                                FontTextView titleTextView = ButterKnife.findById(dialogTitle, R.id.dialog_existing_reference_title);
                                titleTextView.setText(R.string.existing_transaction_title);

                                View dialog = inflater.inflate(R.layout.dialog_existing_reference, null);

                                FontTextView messageTextView = ButterKnife.findById(dialog, R.id.existing_reference_message);
                                String returnDialogPrompt = templateManager.getReturnPrompt(realm);

                                if (returnDialogPrompt == null) {
                                    messageTextView.setText(R.string.existing_transaction_message);
                                } else {
                                    messageTextView.setText(returnDialogPrompt);
                                }

                                // Not cancelable, so backing out goes through the Cancel entry,
                                // which resets the capture.
                                AlertDialog dialog1 = new AlertDialog.Builder(this)
                                        .setView(dialog)
                                        .setCancelable(false)
                                        .setCustomTitle(dialogTitle)
                                        .create();

                                ArrayAdapter<String> selections = new ArrayAdapter<>(this, R.layout.dialog_existing_reference_item);
                                RealmList<ReturnOption> returnOptions = templateManager.getReturnOptions(realm);
                                // Reset on every lookup because the click handler reads this
                                // field, not a local, to pick how a position is decoded.
                                hasReturnOptions = false;
                                if (returnOptions != null && returnOptions.size() > 0) {
                                    hasReturnOptions = true;
                                    for (ReturnOption option : returnOptions) {
                                        // Missing labels are filled in by value: null gets the
                                        // update label, true the close label, false the new-record
                                        // label. Each is written inside a Realm transaction
                                        // because managed objects can only be changed there, so
                                        // the default label persists in the Realm.
                                        if (option.getValue() == null) {
                                            if (option.getLabel() == null) {
                                                realm.executeTransaction(realm -> option.setLabel(getString(R.string.update_record)));
                                            }
                                            selections.add(option.getLabel());
                                        } else if (option.getValue()) {
                                            if (option.getLabel() == null) {
                                                realm.executeTransaction(realm -> option.setLabel(getString(R.string.close_record)));
                                            }
                                            selections.add(option.getLabel());
                                        } else {
                                            if (option.getLabel() == null) {
                                                realm.executeTransaction(realm -> option.setLabel(getString(R.string.new_record)));
                                            }
                                            selections.add(option.getLabel());
                                        }
                                    }

                                    selections.add(getString(R.string.cancel));
                                } else {
                                    selections.addAll(getResources().getStringArray(R.array.existing_transaction_values));
                                }

                                ListView options = ButterKnife.findById(dialog, R.id.existing_reference_options);
                                options.setAdapter(selections);
                                options.setOnItemClickListener((parent, view, position, id) -> {
                                    Boolean transactionIsCheckIn = false;
                                    // Without configured options, the click relies on the default
                                    // array's order: position 0 means check-in true, 1 null, 2
                                    // false and 3 Cancel; any other position keeps false.
                                    if (!hasReturnOptions) {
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
                                                resetReferenceCapture();
                                                dialog1.dismiss();
                                                return;
                                        }
                                    } else {
                                        // Matched by label, so the first option whose label equals
                                        // the choice wins, and an option labeled the same as
                                        // Cancel acts as Cancel.
                                        String label = selections.getItem(position);
                                        if (label != null) {
                                            if (label.equals(getString(R.string.cancel))) {
                                                resetReferenceCapture();
                                                dialog1.dismiss();
                                                return;
                                            }
                                            for (ReturnOption option : templateManager.getReturnOptions(realm)) {
                                                if (option.getLabel() != null && option.getLabel().equals(label)) {
                                                    transactionIsCheckIn = option.getValue();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    dialog1.dismiss();
                                    progressBar.setVisibility(View.VISIBLE);

                                    // Only an explicit false starts a new transaction from the
                                    // draft or a fresh asset; true or null continues from the
                                    // asset's previous workflow and form through
                                    // checkForMissingDynamicSelections.
                                    if (transactionIsCheckIn != null && !transactionIsCheckIn) {
                                        List<String> workflowModules;
                                        boolean hasDraft = false;

                                        if (draftAsset != null) {
                                            hasDraft = true;
                                            transactionManager.setAssetMappingData(draftAsset, assetMappingData);
                                            workflowModules = assetResponse.getDraftWorkflowModules();
                                        } else {
                                            Asset newAsset = new Asset();
                                            newAsset.setAssetExtendedJson(assetReceived.getAssetExtendedJson());
                                            transactionManager.setAssetMappingData(newAsset, assetMappingData);

                                            if (workflowString != null) {
                                                workflowModules = TemplateRepository.splitWorkflowModules(workflowString);
                                            } else {
                                                workflowModules = null;
                                            }
                                        }
                                        decideTransactionCreationFlow(referenceNumber, transactionIsCheckIn, hasDraft, workflowModules, workflowDialogOptions, formDialogOptions);
                                    } else {
                                        checkForMissingDynamicSelections(referenceNumber, workflowDialogOptions, formDialogOptions, previousWorkflowModules, formKey, assetMappingData, transactionIsCheckIn);
                                    }
                                });
                                dialog1.show();
                            }
                        } else {
                            // Same draft-or-fresh-asset choice as in the return branch, followed
                            // by a transaction with check-in false.
                            List<String> workflowModules;

                            if (draftAsset != null) {
                                transactionManager.setAssetMappingData(draftAsset, assetMappingData);
                                workflowModules = assetResponse.getDraftWorkflowModules();
                            } else {
                                Asset newAsset = new Asset();
                                newAsset.setAssetExtendedJson(assetReceived.getAssetExtendedJson());
                                transactionManager.setAssetMappingData(newAsset, assetMappingData);

                                if (workflowString != null) {
                                    workflowModules = TemplateRepository.splitWorkflowModules(workflowString);
                                } else {
                                    workflowModules = null;
                                }
                            }

                            decideTransactionCreationFlow(referenceNumber, false, draftAsset != null, workflowModules, workflowDialogOptions, formDialogOptions);
                        }
                    }, throwable -> {
                        // 401 and 402 stop here with their own dialogs; any other failure records
                        // an empty asset with the mapping data so the fallback transaction still
                        // has one.
                        if (throwable instanceof HttpException) {
                            HttpException err = (HttpException) throwable;
                            if (err.code() == 401) {
                                Timber.d(throwable, "Authentication Error");
                                showAuthenticationError();
                                return;
                            } else if (err.code() == 402) {
                                Timber.d(throwable, "User transaction limit reached");
                                showTransactionLimitError();
                                return;
                            }
                        }

                        transactionManager.setAssetMappingData(new Asset(), assetMappingData);
                        Timber.d(throwable, "Failed to get asset for new transaction");
                        showTransactionCreationError(referenceNumber);
                    }));
        } else {
            showTransactionCreationError(referenceNumber);
        }
    }

    /**
     * Takes the first available source of workflow: given modules create the transaction at once,
     * else the workflow dialog, else the form dialog, else a transaction with no workflow or form.
     * Example: an empty module list with two workflow options shows the workflow dialog.
     */
    void decideTransactionCreationFlow(String referenceNumber, Boolean isCheckIn, boolean hasDraft, List<String> workflowModules, RealmList<Option> workflowDialogOptions, RealmList<Option> formDialogOptions) {
        if (workflowModules != null && workflowModules.size() > 0) {
            createTransaction(referenceNumber, isCheckIn, null, workflowModules, hasDraft);
        } else if (workflowDialogOptions != null && workflowDialogOptions.size() > 0) {
            showDynamicWorkflowDialog(referenceNumber, workflowDialogOptions, isCheckIn, hasDraft);
        } else if (formDialogOptions != null && formDialogOptions.size() > 0) {
            showDynamicFormsDialog(referenceNumber, formDialogOptions, null, isCheckIn, hasDraft);
        } else {
            createTransaction(referenceNumber, isCheckIn, null, null, hasDraft);
        }
    }

    /**
     * Continues a returning asset, asking only for what is missing. The workflow dialog appears
     * when workflow options exist and the previous modules are null, empty or rejected by
     * isPreviousWorkflowValid. Otherwise, with form options and no form key, forms are offered,
     * narrowed to the previous modules' forms when those yield any. Example: valid previous
     * modules, a null formKey and no forms for those modules create the transaction with the
     * previous modules and no form key.
     */
    void checkForMissingDynamicSelections(String referenceNumber, RealmList<Option> workflowDialogOptions, RealmList<Option> formDialogOptions, List<String> previousWorkflowModules, String formKey, String assetMappingData, Boolean checkIn) {
        boolean previousWorkflowQueued = previousWorkflowModules != null &&
                !templateManager.isPreviousWorkflowValid(previousWorkflowModules);
        if ((workflowDialogOptions != null && workflowDialogOptions.size() > 0) && (previousWorkflowModules == null || previousWorkflowModules.size() == 0 || previousWorkflowQueued)) {
            showDynamicWorkflowDialog(referenceNumber, workflowDialogOptions, checkIn, false);
        } else if (formDialogOptions != null && formDialogOptions.size() > 0 && formKey == null) {
            if (previousWorkflowModules != null && previousWorkflowModules.size() > 0) {
                RealmList<Option> possibleForms = templateManager.getFormTypeOptions(previousWorkflowModules, realm);
                if (possibleForms != null && possibleForms.size() > 0) {
                    showDynamicFormsDialog(referenceNumber, possibleForms, null, checkIn, false);
                } else {
                    createTransaction(referenceNumber, checkIn, formKey, previousWorkflowModules, false);
                }
            } else {
                showDynamicFormsDialog(referenceNumber, formDialogOptions, null, checkIn, false);
            }
        } else {
            createTransaction(referenceNumber, checkIn, formKey, previousWorkflowModules, false);
        }
    }

    /**
     * Last step of every path that goes ahead: marks PDFs as pending, creates the transaction in
     * the shared Realm, refreshes navigation and hands over to TransactionActivity, finishing this
     * screen.
     */
    void createTransaction(String referenceNumber, Boolean isCheckIn, String formKey, List<String> workflowModules, boolean hasDraft) {
        pdfManager.setNotifyPending();
        transactionManager.createTransaction(referenceNumber,
                isCheckIn,
                hasDraft,
                formKey,
                workflowModules,
                realm);

        progressBar.setVisibility(View.GONE);
        navigationManager.loadNavItems();
        startActivity(new Intent(this, TransactionActivity.class));
        finish();
    }

    /**
     * Handles one decode. A null or empty text arms decoding again; otherwise the VIN prefix is
     * stripped, a beep and vibration confirm the read, and the value goes to populateAssetId,
     * skipping checkAsset's match against local suggestions.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            String scannedText = result.getText();
            if (scannedText == null || scannedText.isEmpty()) {
                decoratedBarcodeView.decodeSingle(callback);
            } else {
                String vin = transactionManager.stripVinPrefix(scannedText);
                BeepManager beepManager = new BeepManager(ReferenceCaptureActivity.this);
                beepManager.playBeepSoundAndVibrate();
                Timber.i("Scanned barcode: " + vin);
                populateAssetId(vin);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };
}
