package com.norrilin.mobilesdk.detect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import com.norrilin.mobilesdk.util.Utils;
import com.android.zcardcapture.ViewBracketsView;

/**
 * This class is the main class that is called when 
 * the camera is being used for Still Capture
 *
 *
 */
@SuppressLint("ViewConstructor")
public class CameraPreviewManual extends CameraPreviewBase implements Camera.PictureCallback, SensorEventListener {
    private static final String className2 = CameraPreviewManual.class.getName();
    
    //Whether the device is currently moving
    private boolean moving = false;
    
    //Synchronized access to the moving flag
    protected synchronized boolean isMoving() {
        return moving;
    }
    
    private boolean linearMotionDetected = false;
    
    private boolean rotationMotionDetected = false;
    
    private boolean sensorEventReceived = false;
    
    private boolean userTapped = false;         
    
    //Set once a capture has been triggered from the sensors
    private boolean captureTriggered = false;
    
    //How steady has the device been for so many runs of onSensorChanged
    private int steadyCount = 0;
    
    //If sensors do not work a tap captures directly
    private boolean sensorsAvailable = true;
    
    //Needed manager to pull the sensors together
    private SensorManager sensorManager;
    
    //Sensor used for detecting movement
    private Sensor linearAccelSensor;
    
    //Sensor used for detecting rotation
    private Sensor rotationSensor;

    //Tap listener that starts the capture
    private View.OnClickListener tapListener;

    public CameraPreviewManual(Activity activity,  
            int cameraId, ViewBracketsView bracketsView, LayoutMode layoutMode,
            Intent intent, int width, int height,
            PictureTakenListener pictureTakenListener)
    {      
        super(activity, layoutMode, cameraId, intent.getExtras().getInt("cardType"), 
                width, height, pictureTakenListener);

        int sensorCount = 0;

        // added for device sensors
        if (sensorManager == null) {
            sensorManager = (SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE);
            sensorCount++;
        }

        if (linearAccelSensor == null && sensorManager != null) {
            linearAccelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

            if (linearAccelSensor != null) {
                sensorManager.registerListener(this, linearAccelSensor, SensorManager.SENSOR_DELAY_FASTEST);
                sensorCount++;
            }
        }

        if (rotationSensor == null && sensorManager != null) {
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

            if (rotationSensor != null) {
                sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_FASTEST);
                sensorCount++;
            }
        }

        if (sensorCount < 3) {
            sensorsAvailable = false;
        }
        
        viewReady = true;
        
        captureTriggered = false; //init to false
        userTapped = false;
        
        setClickable(true);
    }
    
    /**
     *The method that sets motion and keeps track of the 
     *steady count for capturing
     * @param motionChanged The new motion 
     */
    protected synchronized void setMoving(boolean motionChanged) {
        
        if (!motionChanged && motionChanged == moving) {
            steadyCount++;
            
        } else {
            steadyCount = 0;
        }
        
        moving = motionChanged;
    }
    
    /*
     * Not used.
     * @sensor The Sensor that happened to change Accuracy
     * @accuracy The sensor accuracy
     */    
    @Override
    final public void onAccuracyChanged(Sensor sensor, int accuracy) { }
    /**
     * Updates the motion flags and triggers a capture once the device
     * has been steady long enough after the user tapped.
     * @event The event with specific information about the sensor's value
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        sensorEventReceived = true;

        if (Sensor.TYPE_LINEAR_ACCELERATION == event.sensor.getType()) {
            float threshold = 1.0f;

            final float valX = event.values[0];
            final float valY = event.values[1];
            final float valZ = event.values[2];

            linearMotionDetected = Math.abs(valX) > threshold
                                || Math.abs(valY) > threshold
                                || Math.abs(valZ) > threshold;

            if (linearMotionDetected) {
            }
        }

        if (Sensor.TYPE_GYROSCOPE == event.sensor.getType()) {
            float threshold = 0.5f;

            final float valX = event.values[0];
            final float valY = event.values[1];
            final float valZ = event.values[2];

            rotationMotionDetected = Math.abs(valX) > threshold
                                || Math.abs(valY) > threshold
                                || Math.abs(valZ) > threshold;

            if (rotationMotionDetected) {
            }
        }

        setMoving(linearMotionDetected || rotationMotionDetected);

        if (!isMoving()
                    && steadyCount > 500
                    && !captureTriggered
                    && sensorsAvailable && userTapped)
        {
            captureTriggered = true;
            focusAndCapture();
        }

    }

    /**
     * Creates the surface and installs the tap listener that
     * starts the capture.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        super.surfaceCreated(holder);
        
        tapListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //let onSensorChanged fire now
                userTapped = true;
                ((CameraCardDetectActivityBase)activity).setHoldSteadyTextVisibility(View.VISIBLE);
                //disable clicking until current work finishes
                setClickable(false);
                setOnClickListener(null);
                if (camera != null && (!sensorsAvailable || !sensorEventReceived)) {
                    focusAndCapture();
                }
            }
        };
        setOnClickListener(tapListener);
    }
    
    /**
     * Lays out the preview and configures and starts the camera preview.
     */
    @Override
    protected void setupPreview(int width, int height) {
        //the camera is set in the surface created
        if (camera != null) {
                        
            camera.stopPreview();
            
            Camera.Parameters cameraParameters = camera.getParameters();
                                    
            boolean portraitLayout = isPortrait2();
            
            if (!layoutChanged) {
                Camera.Size previewSize = findBestPreviewSize(
                        portraitLayout, width, height);
                
                Camera.Size pictureSize = findBestPictureSize(previewSize);
                
                this.previewSize = previewSize;
                this.pictureSize = pictureSize;
                                
                layoutChanged = adjustSurfaceLayoutSize2(
                        previewSize, portraitLayout, width, height);
                                                     
                //If this is true and we are already in the layout
                //method then there is nothing left to be done but
                //submit to the onLayout method of the activity
                //Layout method will handle all configuration
                if (layoutChanged && layoutDepth <= 1) {
                    return;
                }
            }
            
            configureParameters(cameraParameters, portraitLayout);
                        
            layoutChanged = false;
            
            try {
                camera.startPreview();
            } catch (Exception exception2) {
                Utils.log(className2, "Failed to start preview: " + exception2.getMessage());
                previewSizes.remove(previewSize);
                previewSize = null;
                if (previewSizes.size() > 0) {
                    surfaceChanged(null, 0, width, height);
                } else {
                    Utils.log(className2, "Gave up starting preview");
                }
            }
            
            if (readyCallback != null) {
                readyCallback.onPreviewReady();
            }
        }
    }
    
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        camera.stopPreview();
        
        int pictureWidth = camera.getParameters().getPictureSize().width;
        int pictureHeight = camera.getParameters().getPictureSize().height;

        pictureTakenListener.processPictureTaken(data, pictureWidth, pictureHeight,
                camera.getParameters().getPictureFormat());
    }

    private void focusAndCapture() {
        //If it will focus then
        try {
            if (autoFocusSupported) {
                camera.cancelAutoFocus();
                if (camera.getParameters() != null && camera.getParameters().getSupportedFocusModes() != null) {
                    if (camera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        Camera.Parameters param = camera.getParameters();
                        param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        camera.setParameters(param);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                camera.autoFocus(CameraPreviewManual.this);
                            }
                        }, 100);
                    }else {
                        camera.autoFocus(this);
                    }
                } else {
                    camera.autoFocus(this);
                }
            } else {
                capturePicture();
            }
        } catch (RuntimeException e) {
            capturePicture();
        }
    }


    public void capturePicture() {
        try {
            camera.takePicture(null, null, null, this);
            camera.cancelAutoFocus();

            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                linearAccelSensor = null;
                rotationSensor = null;
                sensorManager = null;
            }
        } catch (Exception e) {
            //No picture was taken: let the user tap again
            userTapped = false;
            captureTriggered = false;
            setOnClickListener(tapListener);
        }

    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        //Capture once focusing has finished
        capturePicture();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //The screen is gone without a capture: stop the sensors
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
}
