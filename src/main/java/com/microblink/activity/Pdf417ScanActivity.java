/*
 * A scan screen that builds a camera overlay and reacts to finished scans. When a scan completes
 * it plays a sound and pauses scanning. Then it either returns the results at once or shows a
 * dialog whose buttons return them, resume scanning, or copy the text and return.
 * setResultAndFinish sends the results back under "EXTRAS_RECOGNITION_RESULTS" only when at least
 * one result exists, and otherwise cancels.
 */
package com.microblink.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.microblink.library.R;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.secured.IIIIlIlIll;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraView;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

public class Pdf417ScanActivity extends BaseScanActivity
  implements ScanResultListener
{
  /**
   * Bundle key read in onConfigureRecognizerView; when it is missing the dialog stays enabled.
   */
  public static final String EXTRAS_SHOW_DIALOG_AFTER_SCAN = "EXTRAS_SHOW_DIALOG_AFTER_SCAN";
  /**
   * -1 is the same value as Android's Activity.RESULT_OK.
   */
  public static final int RESULT_OK = -1;
  /**
   * Returned instead of RESULT_OK when the user pressed Copy before leaving.
   */
  public static final int RESULT_OK_DATA_COPIED = 2;
  /**
   * When false, onScanningDone returns the results immediately and shows no dialog.
   */
  protected boolean mShowDialog = true;

  @Override
  @SuppressLint({"InflateParams"})
  protected void addChildViews(RecognizerView view)
  {
    // Inflated with no parent; the layout is attached later through addChildView.
    this.mLayout = ((ViewGroup)getLayoutInflater().inflate(R.layout.default_barcode_camera_overlay, null));
    this.mQuadViewManager = QuadViewManagerFactory.createQuadViewFromPreset(view, QuadViewPreset.DEFAULT_CORNERS_FROM_PDF417_SCAN_ACTIVITY);
    this.mPointSetView = new PointSetView(this, null, view.getHostScreenOrientation());
    this.mBackButton = ((Button)this.mLayout.findViewById(R.id.defaultBackButton));
    this.mBackButton.setText(R.string.mbHome);
    this.mBackButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Pdf417ScanActivity.this.onBackPressed();
      }
    });
    this.mTorchButton = ((Button)this.mLayout.findViewById(R.id.defaultTorchButton));
    // The torch button is hidden, so the torch toggle is never reachable from this screen.
    this.mTorchButton.setVisibility(View.GONE);
    int recognitionMode = view.getRecognitionSettings().getRecognitionMode();
    // Mode 2 disables the quad animation; every other mode uses 150 ms.
    if (recognitionMode == 2)
      this.mQuadViewManager.setAnimationDuration(0L);
    else
      this.mQuadViewManager.setAnimationDuration(150L);
    // Debug status is set up for every mode except 0.
    if (recognitionMode != 0)
      initDebugStatus();
    view.addChildView(this.mLayout, true);
    view.addChildView(this.mPointSetView, false);
    // When the focus rectangle is enabled, an IIIIlIlIll view built from this activity is added as
    // a further child.
    if (this.mShowFocusRectangle)
    {
      Log.i(this, "Enabling focus rectangle view");
      this.mRectView = new IIIIlIlIll(this);
      view.addChildView(this.mRectView, false);
    }
  }

  @Override
  protected void onConfigureRecognizerView(RecognizerView view, Bundle bundle)
  {
    // With no bundle, the default of true is kept.
    if (bundle != null)
      this.mShowDialog = bundle.getBoolean("EXTRAS_SHOW_DIALOG_AFTER_SCAN", true);
  }

  @Override
  public void onBackPressed()
  {
    // 0 equals RESULT_CANCELED, and no intent is attached.
    setResult(0, null);
    finish();
  }

  @Override
  public void onScanningDone(final RecognitionResults results)
  {
    soundNotification();
    // Scanning is paused first, so no further results arrive while the dialog is open or the
    // activity is closing.
    RecognizerView recognizerView = getRecognizerView();
    if (recognizerView != null)
      recognizerView.pauseScanning();
    if (!this.mShowDialog)
    {
      setResultAndFinish(results, RESULT_OK);
      return;
    }
    // No dialog is shown if the activity is finishing or the camera is not resumed, and scanning
    // then stays paused.
    if (isFinishing() || getRecognizerView().getCameraViewState() != BaseCameraView.CameraViewState.RESUMED)
      return;
    BaseRecognitionResult[] recognitionResults = results.getRecognitionResults();
    Log.d(this, "Number of elements in data array: {}", new Object[] { Integer.valueOf(recognitionResults.length) });
    // A single result gets its own title and message. Any other count, including zero, falls
    // through to the combined list below.
    if (recognitionResults.length == 1)
    {
      final BaseRecognitionResult result = recognitionResults[0];
      AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(true).setTitle(result.getTitle()).setMessage(result.toString()).setPositiveButton(R.string.PPUse, new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialogInterface, int which)
        {
          Pdf417ScanActivity.this.setResultAndFinish(results, RESULT_OK);
        }
      }).setNegativeButton(R.string.PPCancel, new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialogInterface, int which)
        {
          Pdf417ScanActivity.this.unpauseScanning();
        }
      }).setNeutralButton(R.string.Copy, new DialogInterface.OnClickListener()
      {
        @Override
        @SuppressLint({"NewApi"})
        public void onClick(DialogInterface dialogInterface, int which)
        {
          String text = result.toString();
          // API 11 and later use ClipData labelled with the result title; older versions fall back
          // to android.text.ClipboardManager.setText.
          if (Build.VERSION.SDK_INT >= 11)
          {
            ClipboardManager clipboardManager = (ClipboardManager)Pdf417ScanActivity.this.getSystemService("clipboard");
            ClipData clipData = ClipData.newPlainText(result.getTitle(), text);
            clipboardManager.setPrimaryClip(clipData);
          }
          else
          {
            ((android.text.ClipboardManager)Pdf417ScanActivity.this.getSystemService("clipboard")).setText(text);
          }
          Toast.makeText(Pdf417ScanActivity.this.getApplicationContext(), R.string.Copied, Toast.LENGTH_SHORT).show();
          // Copying also ends the activity, reporting that the data was copied.
          Pdf417ScanActivity.this.setResultAndFinish(results, RESULT_OK_DATA_COPIED);
        }
      }).create();
      // This overrides the builder's setCancelable(true), so the back key cannot dismiss the
      // dialog and one of the three buttons must be chosen.
      dialog.setCancelable(false);
      dialog.show();
      return;
    }
    // Results are joined as "title: text" blocks followed by blank lines, for example "A: x\n\nB:
    // y\n\n". For zero results the text is empty, and Use then leads to RESULT_CANCELED.
    StringBuilder builder = new StringBuilder();
    int i = recognitionResults.length;
    for (int j = 0; j < i; j++)
    {
      BaseRecognitionResult item = recognitionResults[j];
      builder.append(item.getTitle());
      builder.append(": ");
      builder.append(item.toString());
      builder.append("\n\n");
    }
    final String text = builder.toString();
    AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(true).setTitle(R.string.ResultList).setMessage(text).setPositiveButton(R.string.PPUse, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialogInterface, int which)
      {
        Pdf417ScanActivity.this.setResultAndFinish(results, RESULT_OK);
      }
    }).setNegativeButton(R.string.PPCancel, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialogInterface, int which)
      {
        Pdf417ScanActivity.this.unpauseScanning();
      }
    }).setNeutralButton(R.string.Copy, new DialogInterface.OnClickListener()
    {
      @Override
      @SuppressLint({"NewApi"})
      public void onClick(DialogInterface dialogInterface, int which)
      {
        if (Build.VERSION.SDK_INT >= 11)
        {
          ClipboardManager clipboardManager = (ClipboardManager)Pdf417ScanActivity.this.getSystemService("clipboard");
          // The clip is labelled with the ResultList string, since there is no single result title
          // to use.
          ClipData clipData = ClipData.newPlainText(Pdf417ScanActivity.this.getString(R.string.ResultList), text);
          clipboardManager.setPrimaryClip(clipData);
        }
        else
        {
          ((android.text.ClipboardManager)Pdf417ScanActivity.this.getSystemService("clipboard")).setText(text);
        }
        Toast.makeText(Pdf417ScanActivity.this.getApplicationContext(), R.string.Copied, Toast.LENGTH_SHORT).show();
        Pdf417ScanActivity.this.setResultAndFinish(results, RESULT_OK_DATA_COPIED);
      }
    }).create();
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * The caller passes the result code to report, either RESULT_OK or RESULT_OK_DATA_COPIED.
   */
  protected void setResultAndFinish(RecognitionResults results, int resultCode)
  {
    Intent intent = new Intent();
    BaseRecognitionResult[] recognitionResults = results.getRecognitionResults();
    // Results are attached only when the array is non-null and non-empty.
    if ((recognitionResults != null) && (recognitionResults.length > 0))
    {
      intent.putExtra("EXTRAS_RECOGNITION_RESULTS", results);
      setResult(resultCode, intent);
      finishAndWaitForAnimation();
      return;
    }
    // With nothing to return, the activity finishes as cancelled regardless of resultCode.
    setResult(RESULT_CANCELED);
    finish();
  }
}
