/*
 * Hosts zxing's CaptureManager in a layout with a torch button, forwarding each lifecycle step to
 * it so camera and decoding follow the activity.
 */
package com.telvedex.sdk.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telvedex.sdk.R;

/**
 * The barcode/VIN scanner that the forms open through IntentIntegrator: zxing's capture with a torch button.
 */
public class ToolbarBarcodeScannerActivity extends AppCompatActivity {
    @BindView(R.id.button_torch) Button torchButton;
    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;
    /**
     * Local record of the torch state, which starts off and is never read back from the view.
     */
    private boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_barcode_scanner);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        barcodeScannerView = findViewById(R.id.barcode_scanner_view);
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scan options from the launching intent and any saved state; decode() then starts
        // scanning for a single result.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the scanner runs only while the activity is in the
        // foreground.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the capture manager keep its state across recreation, which initializeFromIntent
        // reads back.
        capture.onSaveInstanceState(outState);
    }

    void toggleTorch() {
        // Flips the flag before applying it, so successive calls alternate between on and off.
        torchOn = !torchOn;
        if (torchOn) {
            barcodeScannerView.setTorchOn();
        } else {
            barcodeScannerView.setTorchOff();
        }
    }
}
