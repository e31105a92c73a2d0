/*
 * Shows a live camera preview with buttons to take a photo, toggle the torch, switch camera and
 * open a separate video-recording screen, above a pager of instructions with an overlay image for
 * the current step. On resume, while the page is visible, it asks for camera and then microphone
 * permission; the flags recordVideo, recordAudio and requestedPermission then decide whether
 * startCamera builds a preview through the injected CameraManager or shows the error view.
 * CameraManager reports back through cameraManagerListener: readiness sets up the torch and switch
 * buttons, an IllegalStateException rebuilds the preview, other errors open a dialog, and a saved
 * photo is passed to the instruction adapter. Torch, audio and video flags survive recreation
 * through the saved-instance bundle.
 */
package com.telvedex.sdk.ui;

import static android.Manifest.permission.CAMERA;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.utils.CameraPreview;
import com.telvedex.sdk.utils.DrawableTinter;
import com.telvedex.sdk.utils.FontLoader;

import timber.log.Timber;

import io.realm.RealmList;

import javax.inject.Inject;

public class RecordingFragment extends Fragment {
    @BindView(R.id.button_record)
    Button recordButton;
    @BindView(R.id.button_capture_pic)
    Button capturePicButton;
    @BindView(R.id.button_toggle_flash)
    Button torchToggleButton;
    @BindView(R.id.button_rotate_cam)
    Button switchCameraButton;
    @BindView(R.id.text_error_view)
    FrameLayout errorView;
    @BindView(R.id.flash_emulator)
    FrameLayout flashEmulator;

    @BindView(R.id.rec_container)
    FrameLayout recContainer;

    @BindView(R.id.instruction_pager)
    ViewPager instructionPager;
    @BindView(R.id.visual_notation)
    ImageView instructionOverlayArea;

    /**
     * These are filled in onCreate through ComponentHolder's component, before onCreateView reads
     * transactionManager and realmManager.
     */
    @Inject
    TemplateRepository templateManager;
    @Inject
    TransactionManager transactionManager;
    @Inject
    RealmManager realmManager;
    @Inject
    CameraManager cameraManager;

    /**
     * Stays null when there are no instructions or all are read; each use outside
     * populateInstructions checks for null first.
     */
    InstructionAdapter instructionAdapter;

    /**
     * Registered with CameraManager in startCameraManager before the preview is created. The error
     * and photo callbacks post their UI work through runOnUiThread and drop it when the activity
     * is gone or finishing; the other two touch views directly.
     */
    private CameraManager.CameraListener cameraManagerListener = new CameraManager.CameraListener() {
        @Override
        public void onCameraReady() {
            checkForFrontCameraSupport();
            checkForTorchSupport();
        }

        @Override
        public void onCameraError(Throwable throwable) {
            Timber.e(throwable);
            // IllegalStateException is the only error treated as recoverable:
            // showCameraError(true) tears down and rebuilds the preview instead of opening a
            // dialog.
            final boolean shouldRestart = throwable instanceof IllegalStateException;
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(() -> showCameraError(shouldRestart));
            }
        }

        @Override
        public void onPhotoSaved() {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(() -> {
                    if (instructionAdapter != null) {
                        // Passes the page currently shown, read on the UI thread, to the adapter.
                        instructionAdapter.shouldAutoAdvance(instructionPager.getCurrentItem());
                    }
                });
            }
            Timber.i("picture added to transaction");
        }

        @Override
        public void onScreenTouch() {
            flashScreen();
        }
    };
    /**
     * Non-null exactly while a preview is attached to recContainer; startCamera,
     * setUserVisibleHint and cameraHasTorchSupport use it as the camera-running flag.
     */
    private CameraPreview cameraView;

    private AlertDialog permissionsDialog;
    private AlertDialog errorDialog;

    /**
     * Bound to the thread that builds the fragment; flashScreen uses it to hide the flash overlay
     * after 150 ms.
     */
    private final Handler handler = new Handler();
    /**
     * Remembered across pause and recreation and applied to the button and camera once the camera
     * is ready.
     */
    private boolean torchSelected = false;
    /**
     * Set to true only when the microphone is granted and not disabled by the template.
     */
    private boolean recordAudio = false;
    /**
     * True once camera permission is granted; startCamera will not build a preview without it.
     */
    private boolean recordVideo = false;
    /**
     * Marks a system permission request in flight, so startCamera waits and
     * needToRequestPermission does not ask again; the audio result paths that start with a granted
     * microphone, or with the microphone disabled, clear it.
     */
    private boolean requestedPermission = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses the injected managers.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_record, container, false);
        // Binding must come before populateInstructions, which reads the pager and overlay views.
        ButterKnife.bind(this, view);
        populateInstructions();
        return view;
    }

    /**
     * Hides the pager when there are no instructions or every one is read; otherwise attaches an
     * adapter whose advance callbacks move the page and refresh the overlay image.
     */
    private void populateInstructions() {
        RealmList<Instruction> instructions = null;
        if (transactionManager != null) {
            instructions = transactionManager.getInstructions();
        }
        if (instructions != null) {

            // Do not show instructions if they have been all checked
            boolean show = true;
            // Example: with three instructions where the second is unread, the loop sets show to
            // false at the second and stops; an empty list leaves show true, so the pager is
            // hidden.
            for (Instruction i : instructions) {
                if (!i.isRead()) {
                    show = false;
                    break;
                }
            }
            if (show) {
                instructionPager.setVisibility(View.GONE);
            } else {
                instructionPager.setVisibility(View.VISIBLE);
                instructionAdapter = new InstructionAdapter(getActivity(), instructions, realmManager);
                instructionPager.setAdapter(instructionAdapter);
                instructionAdapter.setInstructionAdvanceInterface(new InstructionAdapter.InstructionAdvanceInterface() {
                    @Override
                    public void moveNext() {
                        // ViewPager clamps the requested index to its pages, so moving past either
                        // end stays on the current page; the list is fetched again from
                        // transactionManager rather than using the one captured above.
                        instructionPager.setCurrentItem(instructionPager.getCurrentItem() + 1);
                        setCurrentInstructionString(transactionManager.getInstructions());
                    }

                    @Override
                    public void movePrevious() {
                        instructionPager.setCurrentItem(instructionPager.getCurrentItem() - 1);
                        setCurrentInstructionString(transactionManager.getInstructions());
                    }

                    @Override
                    public void close() {
                        // Hides both the pager and the overlay image, since the overlay belongs to
                        // the current instruction.
                        instructionPager.setVisibility(View.GONE);
                        instructionOverlayArea.setVisibility(View.GONE);
                    }
                });

                setCurrentInstructionString(instructions);
            }
        } else {
            instructionPager.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the overlay for the pager's current page. An index past the list hides the overlay; an
     * instruction without an image URL leaves the overlay's visibility as it was.
     */
    private void setCurrentInstructionString(RealmList<Instruction> instruction) {
        if (instructionPager.getCurrentItem() < instruction.size()) {
            Instruction currentInstruction = instruction.get(instructionPager.getCurrentItem());
            if (currentInstruction.getImageUrl() != null) {
                String currentOverlayString = currentInstruction.getImageUrl();
                instructionOverlayArea.setVisibility(View.VISIBLE);

                // Built-in overlay images map to bundled drawables; anything else is treated as a URL
                String drawableName = "";
                // Example: "car_right_rear.png" becomes "backright" and then R.drawable.backright
                // tinted with the primary dark colour; a name not listed matches no case, so the
                // second switch goes to its default branch.
                switch (currentOverlayString) {
                    case "car_front.png":
                        drawableName = "front";
                        break;
                    case "car_right_front.png":
                        drawableName = "frontright";
                        break;
                    case "car_right_rear.png":
                        drawableName = "backright";
                        break;
                    case "car_rear.png":
                        drawableName = "back";
                        break;
                    case "car_left_rear.png":
                        drawableName = "backleft";
                        break;
                    case "car_left_front.png":
                        drawableName = "frontleft";
                        break;
                }

                switch (drawableName) {
                    case "front":
                        instructionOverlayArea.setImageDrawable(DrawableTinter.getTintedDrawable(getActivity(), R.drawable.front, R.color.record360_primary_dark));
                        break;
                    case "frontright":
                        instructionOverlayArea.setImageDrawable(DrawableTinter.getTintedDrawable(getActivity(), R.drawable.frontright, R.color.record360_primary_dark));
                        break;
                    case "backright":
                        instructionOverlayArea.setImageDrawable(DrawableTinter.getTintedDrawable(getActivity(), R.drawable.backright, R.color.record360_primary_dark));
                        break;
                    case "back":
                        instructionOverlayArea.setImageDrawable(DrawableTinter.getTintedDrawable(getActivity(), R.drawable.back, R.color.record360_primary_dark));
                        break;
                    case "backleft":
                        instructionOverlayArea.setImageDrawable(DrawableTinter.getTintedDrawable(getActivity(), R.drawable.backleft, R.color.record360_primary_dark));
                        break;
                    case "frontleft":
                        instructionOverlayArea.setImageDrawable(DrawableTinter.getTintedDrawable(getActivity(), R.drawable.frontleft, R.color.record360_primary_dark));
                        break;
                    default:
                        // Any string starting with "http", https included, is loaded by Glide and
                        // fitted to the view; other strings hide the overlay made visible just
                        // above.
                        if (currentOverlayString.startsWith("http")) {
                            Glide.with(getActivity())
                                    .load(Uri.parse(currentOverlayString))
                                    .fitCenter()
                                    .into(instructionOverlayArea);
                        } else {
                            instructionOverlayArea.setVisibility(View.GONE);
                        }
                }
            }
        } else {
            instructionOverlayArea.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes: build a preview when none exists, the camera is granted and no request is in
     * flight; keep an existing preview and hide the error view; otherwise show the error view,
     * which turns every button into a camera permission retry.
     */
    private void startCamera() {
        if (cameraView == null && recordVideo && !requestedPermission) {
            startCameraManager(recordAudio);
        } else if (cameraView != null) {
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaching and nulling cameraView lets the next startCamera build a fresh preview.
     */
    private void stopCamera() {
        if (cameraView != null) {
            recContainer.removeView(cameraView);
            cameraView = null;
        }
    }

    @Override
    public void onPause() {
        // The torch state is read from the button before pausing so checkForTorchSupport can
        // restore it after the next camera start.
        stopCamera();
        if (torchToggleButton != null) {
            torchSelected = torchToggleButton.isSelected();
        }
        if (instructionAdapter != null) {
            instructionAdapter.notifyDataSetChanged();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read back in onActivityCreated.
        outState.putBoolean("torchSelected", torchSelected);
        outState.putBoolean("recordAudio", recordAudio);
        outState.putBoolean("recordVideo", recordVideo);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            recordAudio = savedInstanceState.getBoolean("recordAudio", false);
            torchSelected = savedInstanceState.getBoolean("torchSelected", false);
            recordVideo = savedInstanceState.getBoolean("recordVideo", false);
        }
    }

    private void setCameraDisplayOrientation() {
        cameraManager.setRotation(getActivity().getWindowManager().getDefaultDisplay().getRotation());
    }

    /**
     * Checks the camera first and the microphone only once the camera is granted; either check may
     * start a request or dialog whose answer arrives in onRequestPermissionsResult. When the
     * template disables the microphone, recordAudio is left unchanged.
     */
    public void requestRecordingPermissions() {
        if (!needToRequestPermission(CAMERA, 10)) {
            recordVideo = true;

            if (!templateManager.isMicrophoneDisabled() && !needToRequestPermission(Manifest.permission.RECORD_AUDIO, 11)) {
                recordAudio = true;
            }
        }
    }

    /**
     * Acts only when this is the visible page; setUserVisibleHint calls it again when the page
     * becomes visible. Permissions are checked before startCamera so recordVideo and
     * requestedPermission are current.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            cameraManager.initSpeechRecognition(false, null, null);
            cameraManager.setRecognitionListener(null);
            recordButton.setEnabled(true);
            requestRecordingPermissions();
            startCamera();
        }
    }

    /**
     * Paging in calls onResume only when resumed and no preview exists, so a second preview is not
     * built; paging out runs onPause, releasing the preview and saving the torch state while the
     * fragment itself stays resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isResumed() && cameraView == null) {
                onResume();
            }
        } else {
            onPause();
        }
    }

    /**
     * Called from onCameraReady. Without a torch the button is hidden and disabled; with one, the
     * remembered torchSelected is applied to both the button and the camera.
     */
    final void checkForTorchSupport() {
        if (!cameraManager.hasTorchSupport()) {
            torchToggleButton.setVisibility(View.INVISIBLE);
            torchToggleButton.setEnabled(false);
        } else {
            torchToggleButton.setVisibility(View.VISIBLE);
            torchToggleButton.setEnabled(true);
            torchToggleButton.setSelected(torchSelected);
            cameraManager.setTorch(torchSelected);
        }
    }

    /**
     * Only hides the switch button; nothing here shows it again for this view.
     */
    final void checkForFrontCameraSupport() {
        if (!cameraManager.hasFrontAndBackCameras()) {
            switchCameraButton.setVisibility(View.INVISIBLE);
            switchCameraButton.setEnabled(false);
        }
    }

    /**
     * Does nothing but hide the error view when a preview already exists. Otherwise the listener
     * is registered before the preview is created, the preview fills recContainer, then rotation
     * and audio are applied. The parameter, not the field, decides audio, so callers can start
     * silently.
     */
    private void startCameraManager(final boolean recordAudio) {
        Timber.i("startCameraManager w/ audio = " + recordAudio);
        errorView.setVisibility(View.GONE);
        if (cameraView == null) {
            cameraManager.setEventListener(cameraManagerListener);
            cameraView = cameraManager.createCameraPreview(getActivity(), true, getResources().getDisplayMetrics().density, false);
            recContainer.addView(cameraView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            setCameraDisplayOrientation();
            cameraManager.setAudioEnabled(recordAudio);
        }
    }

    /**
     * Returns false only when the permission is already granted; code 10 is used for the camera
     * and 11 for the microphone. While the permissions dialog is showing nothing happens. When a
     * rationale is due, the camera gets the explanatory dialog and the microphone a direct
     * request. Without a rationale, a request is made only if none is in flight; otherwise a
     * refused microphone starts the camera without audio.
     */
    public boolean needToRequestPermission(final String permission, final int requestCode) {
        boolean needToRequest = true;
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (permissionsDialog == null || !permissionsDialog.isShowing()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    if (requestCode == 11) {
                        requestedPermission = true;
                        requestPermissions(new String[] {permission}, requestCode);
                    } else {
                        permissionsDialog = getPermissionsAlertDialog(permission);
                        if (permissionsDialog != null) {
                            permissionsDialog.show();
                        }
                    }
                } else if (!requestedPermission) {
                    requestedPermission = true;
                    requestPermissions(new String[] {permission}, requestCode);
                } else if (requestCode == 11) {
                    startCameraManager(false);
                }
            }
        } else {
            needToRequest = false;
        }
        return needToRequest;
    }

    /**
     * False while no preview exists, so the torch is only queried with a running camera.
     */
    public Boolean cameraHasTorchSupport() {
        return cameraView != null ? cameraManager.hasTorchSupport() : false;
    }

    /**
     * Carries the permission chain on. A granted camera sets recordVideo and requests the
     * microphone unless the template disables it, in which case the camera starts silent. A
     * granted microphone starts the camera with audio, a final refusal without it. A refusal that
     * still allows a rationale reopens the dialog. Empty results, as for a cancelled request, are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            switch (requestCode) {
            case 10:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recordVideo = true;
                    if (!templateManager.isMicrophoneDisabled()) {
                        requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, 11);
                    } else {
                        requestedPermission = false;
                        recordAudio = false;
                        startCameraManager(false);
                    }
                } else if (shouldShowRequestPermissionRationale(permissions[0])) {
                    permissionsDialog = getPermissionsAlertDialog(permissions[0]);
                    if (permissionsDialog != null) {
                        permissionsDialog.show();
                    }
                } else {
                    // A final camera refusal keeps startCamera on the error view.
                    recordVideo = false;
                }
                break;
            case 11:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recordAudio = true;
                    requestedPermission = false;
                    startCameraManager(true);
                } else if (shouldShowRequestPermissionRationale(permissions[0])) {
                    permissionsDialog = getPermissionsAlertDialog(permissions[0]);
                    if (permissionsDialog != null) {
                        permissionsDialog.show();
                    }
                } else {
                    recordAudio = false;
                    startCameraManager(false);
                }
                break;
            }
        }
    }

    /**
     * Returns null for any permission other than camera or microphone, so callers check before
     * show. The camera dialog's OK clears permissionsDialog and asks again with code 10; the
     * microphone's OK marks a request in flight and asks with code 11.
     */
    private AlertDialog getPermissionsAlertDialog(final String permission) {
        AlertDialog dialog = null;
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        switch (permission) {
        case CAMERA:
            dialog = alertBuilder.setTitle(FontLoader.spannableOf(getActivity().getString(R.string.camera_permission_title)))
                    .setMessage(FontLoader.spannableOf(getActivity().getString(R.string.camera_permission_message)))
                    .setPositiveButton(FontLoader.spannableOf(getActivity().getString(R.string.ok)), (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        permissionsDialog = null;
                        requestPermissions(new String[] {permission}, 10);
                    }).create();
            break;
        case Manifest.permission.RECORD_AUDIO:
            dialog = alertBuilder.setTitle(FontLoader.spannableOf(getActivity().getString(R.string.record_audio_permission_title)))
                    .setMessage(FontLoader.spannableOf(getActivity().getString(R.string.record_audio_permission_message)))
                    .setPositiveButton(FontLoader.spannableOf(getActivity().getString(R.string.ok)), (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        requestedPermission = true;
                        requestPermissions(new String[] {permission}, 11);
                    }).create();
            break;
        }
        return dialog;
    }

    /**
     * Shows a white overlay over the preview as a flash and hides it 150 ms later. Scaling the HSV
     * value by 1.0 keeps pure white; a val of 0.5 would give a mid grey.
     */
    final void flashScreen() {

        final int color = Color.WHITE;
        final float val = 1.f; //1f is the lightest 0f is darkest
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= val;
        final int newColor = Color.HSVToColor(hsv);
        flashEmulator.setBackgroundColor(newColor);
        flashEmulator.setVisibility(View.VISIBLE);
        handler.postDelayed(() -> {
            flashEmulator.setVisibility(View.GONE);
        }, 150);
    }

    /**
     * true rebuilds the preview through stopCamera and startCamera, which shows the error view
     * instead if the camera is not granted; false opens one failed-capture dialog, skipped while
     * one is already showing.
     */
    final void showCameraError(final boolean restartCamera) {
        if (restartCamera) {
            Timber.i("Resetting camera, bitmap error");
            stopCamera();
            startCamera();
        } else if (errorDialog == null || !errorDialog.isShowing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(FontLoader.spannableOf(getActivity().getString(R.string.error_occurred)));
            builder.setNeutralButton(FontLoader.spannableOf(getActivity().getString(R.string.ok)), (dialog, which) -> {
                dialog.dismiss();
            }).setMessage(FontLoader.spannableOf(getActivity().getString(R.string.failed_photo_capture)));
            errorDialog = builder.create();
            errorDialog.show();
        }
    }

    @OnClick(R.id.button_record)
    void startRecordingActivity() {
        // While the error view is visible, each button retries the camera permission instead of
        // its own action.
        if (errorView.getVisibility() == View.VISIBLE) {
            needToRequestPermission(CAMERA, 10);
        } else {
            // RecordingActivity receives the torch state, current screen orientation and audio
            // flag.
            final Intent videoCapture = new Intent(getActivity(), RecordingActivity.class);
            videoCapture.putExtra("torchSelected", torchToggleButton.isSelected());

            final int orientation = getResources().getConfiguration().orientation;
            videoCapture.putExtra("orientation", orientation);
            videoCapture.putExtra("recordAudio", recordAudio);

            // Stays disabled until onResume enables it again, so repeated taps cannot start the
            // activity twice.
            recordButton.setEnabled(false);
            startActivity(videoCapture);
            // Zero enter and exit animations make the switch instant.
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @OnClick(R.id.button_capture_pic)
    void capturePicture() {
        if (errorView.getVisibility() == View.VISIBLE) {
            needToRequestPermission(CAMERA, 10);
        } else {
            // The flash shows at once; completion arrives later through onPhotoSaved.
            cameraManager.takePicture();
            flashScreen();
        }
    }

    @OnClick(R.id.button_rotate_cam)
    void switchCamera() {
        if (errorView.getVisibility() == View.VISIBLE) {
            needToRequestPermission(CAMERA, 10);
        } else {
            cameraManager.restartCamera();
        }
    }

    @OnClick(R.id.button_toggle_flash)
    void toggleFlash() {
        if (errorView.getVisibility() == View.VISIBLE) {
            needToRequestPermission(CAMERA, 10);
        } else {
            // Both lines read the old selected state, so the camera and the button flip to the
            // same new value.
            cameraManager.setTorch(!torchToggleButton.isSelected());
            torchToggleButton.setSelected(!torchToggleButton.isSelected());
        }
    }
}
