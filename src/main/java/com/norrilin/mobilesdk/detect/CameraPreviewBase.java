package com.norrilin.mobilesdk.detect;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.norrilin.mobilesdk.AppContext;
import com.norrilin.mobilesdk.util.Utils;

import java.io.IOException;
import java.util.List;

/**
 * This class is the abstract class that provides basic preview 
 * functionality for all classes that implement methods to get the
 * camera image. It also has default handlers for your camera
 * to focus and provides easy methods to set a callback for 
 * the picture taken event and a callback to tell the subclass
 * when the picture preview has started.
 */
public abstract class CameraPreviewBase extends SurfaceView implements ComponentCallbacks, Camera.AutoFocusCallback, Camera.PreviewCallback, SurfaceHolder.Callback {
    private static final String className = CameraPreviewBase.class.getName();    
    protected SurfaceHolder surfaceHolder; 
    protected Activity activity; 

    protected int layoutDepth;

    //These are the options for the layout mode of the preview.
    public enum LayoutMode {
        /// Scales the preview by the smaller ratio so it fits inside the parent.
        FitToParent,
        /// Scales the preview by the larger ratio so it fills the parent.
        NoBlank
    }

    protected LayoutMode layoutMode;
    
    protected boolean useAvailableSize;

    protected Camera.Size previewSize;
    
    protected Camera.Size pictureSize;
    
    protected int resizeWidth;
    
    protected int resizeHeight;
        
    protected Camera camera;
                
    protected int offsetX = 0;
    
    protected int offsetY = 0;
    
    protected int centerX = -1;
    
    protected int centerY;
    
    protected int cardType = -1;
        
    protected List<Camera.Size> previewSizes;
    
    protected List<Camera.Size> pictureSizes;
    
    protected boolean viewReady;
        
    protected PreviewReadyCallback readyCallback = null;
    
    //Current Camera Settings that will be set when 
    //settings applied
    protected boolean autoFocusSupported;
    
    protected Camera.Parameters cameraParameters;
    
    protected int cameraId = -1;
    
    /**
     * Used to tell the current state of the layout params and 
     * indicate that all the work for populating them have
     * already been done. I.E do not re-get the pictureSie and
     * previewSize and the layout params have already been 
     * calculated. It will need to try to fit the layout again
     * with the preview size if set to false.
     */
    protected boolean layoutChanged = false;
    
    protected PictureTakenListener pictureTakenListener;

    /**
     * This is so the class using this class to do it's processing 
     * can be notified that the preview is ready.
     *
     */
    public interface PreviewReadyCallback {
        void onPreviewReady();
    }
    
    /**
     * Sets the callback to the given callback.
     * 
     * @param callback The callback
     */
    protected void setOnPreviewReady(PreviewReadyCallback callback) {
        readyCallback = callback;
    }

    /**
     * The constructor of the Preview Base and sets the variables chosen from configuration
     * 
     * @param activity The activity context
     * @param layoutMode
     * @param id The camera id to be used
     * @param cardType The type of card the represents
     * @param width The expected layout width when the preview layout
     * will lay it out. This may not be the width of the actual layout.
     * @param height 
     * @param pictureTakenListener
     */
    public CameraPreviewBase(Activity activity, LayoutMode layoutMode, int id, int cardType, int width, 
            int height, PictureTakenListener pictureTakenListener)
    {
        super(activity);

        this.activity = activity;
        this.layoutMode = layoutMode;
        cameraId = id;
        this.cardType = cardType;
        
        setResizeWidth(width);
        setResizeHeight(height);
        
        this.pictureTakenListener = pictureTakenListener;
        
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        Utils.log("CameraPreviewBase", "surfaceCreated(SurfaceHolder" + holder + ")");
                
        try {
            camera = AppContext.getInstance().openCamera();
            
            //will be null only if the open failed.
            if (camera != null) {
                cameraParameters = camera.getParameters();
                
                previewSizes = cameraParameters.getSupportedPreviewSizes();
                pictureSizes = cameraParameters.getSupportedPictureSizes();
                
                autoFocusSupported = activity.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_AUTOFOCUS);
                
                //set the callback to this class so the callbacks can be invoked
                camera.setPreviewCallback(this);
                
                camera.setPreviewDisplay(surfaceHolder);
            }
            
        } catch (IOException exception) {
            Utils.log("CameraPreviewBase", exception.getMessage()); 
            AppContext.getInstance().releaseCamera();
        }
    }
    
    /**
     * The implementation of the logic behind setting up the camera preview and it's arguments
     * 
     * @param width The expected width of the layout.
     * @param height The expected height of the layout.
     */
    protected abstract void setupPreview(int width, int height);

    /**
     * This is called when the surface is changed. This method will set up Layout and the camera preview.
     * 
     * @param paramSurfaceHolder This is the current surface display.
     * @param param The pixel format of the surface
     * @param width The expected layout width when the preview layout
     * will lay it out. This may not be the width of the actual layout.
     * @param height The expected layout height when the preview layout
     * will lay it out. This may not be the height of the actual layout.
     */ 
    @Override
    public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int param, int width, int height)
    {
        Utils.log("CameraPreviewBase", 
                "surfaceChanged(SurfaceHolder" + paramSurfaceHolder + "int format " + param + 
                "int width " + width + "int height " + height + ")");
                
        layoutDepth++;

        setupPreview(width, height);

        layoutDepth--;
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        Utils.log("CameraPreviewBase", "public void surfaceDestroyed(SurfaceHolder holder)");
                
        //when the surface is re-created the layout will 
        //visually change so we will need to know about it above
        layoutChanged = false;   
        
        AppContext.getInstance().releaseCamera();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) { }

    @Override
    public void onLowMemory() {
        Log.d("LOW","MEMORY");
    }
    
    /**
     * Will choose the preview size that most closely matches the available space
     * @param portrait The current orientation of the layout
     * @param reqWidth The required width of the preview size
     * @param reqHeight The required height of the preview size
     * @return The choosen preview size.
     */
    protected Camera.Size findBestPreviewSize(boolean portrait, int reqWidth, int reqHeight) {
        Utils.log("CameraPreviewBase", 
                "surfaceChanged(boolean" + portrait + "int width " + reqWidth + 
                            "int height " + reqWidth + ")");
                
        int reqPreviewWidth;
        int reqPreviewHeight;
        
        //Requested size of preview window
        if (portrait) {
            reqPreviewWidth = reqHeight;
            reqPreviewHeight = reqWidth;
            
        } else {
            reqPreviewWidth = reqWidth;
            reqPreviewHeight = reqHeight;
        }
        
        float reqRatio = ((float) reqPreviewWidth) / reqPreviewHeight;
        float deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        
        Camera.Size retSize = previewSizes.get(0);
        
        //Now choose optimized preview size
        for (Camera.Size size : previewSizes) {
            float curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            
            if (deltaRatio < deltaRatioMin || deltaRatio == deltaRatioMin 
                    && size.width >= retSize.width && size.height >= retSize.height ) {
                
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        
        useAvailableSize = true;
        
        float retRatio = ((float) retSize.width) / retSize.height;
        
        for (Camera.Size size : previewSizes) {
            if (size.width >= retSize.width && size.height >= retSize.height 
                        && Math.abs(retRatio - ((float) size.width / size.height)) < .01) {
                retSize = size;
            }
        }        
        return retSize;
    }
    
    /**
     * This method will choose the best picture size which will be the largest of the supported pictures sizes
     * 
     * @param previewSize The preview size for width 
     * @return The biggest supported picture size
     * 
     * Note: Setting picture to desired preview size could be used here.
     */
    protected Camera.Size findBestPictureSize(Camera.Size previewSize) {
        Utils.log("CameraPreviewBase", "surfaceChanged(Camera.Size" + previewSize + ")");
                
        float ratio = ((float) previewSize.width) / previewSize.height;
                
        Camera.Size retSize = pictureSizes.get(0);
        
        /* 
            Camera picture is too large so check size only if it is not large.
         */
        if (retSize.width < 1500 && retSize.height < 1500) {
                    
            //Now choose optimized picture size
            for (Camera.Size size : pictureSizes) {
                if (retSize == null) {
                    retSize = size;
                } else if (size.width >= retSize.width && size.height >= retSize.height) {
                    retSize = size;
                }
            }
        }
        return retSize;
    }
    
    /**
     * This is a method that will try to enforce the aspect ratio.
     *
     * @param previewSize The supported preview size choosen
     * @param portrait The orientation of the current screen
     * @param availableWidth The width available for the preview to lay out in
     * @param availableHeight The height available for the preview to lay out in
     * @return Whether or not the layout properties have changed.
     */
    protected boolean adjustSurfaceLayoutSize2(Camera.Size previewSize, boolean portrait,
            int availableWidth, int availableHeight) 
    {
        Utils.log("CameraPreviewBase", 
                "adjustSurfaceLayoutSize(Camera.Size" + previewSize + "boolean portrait " + portrait
                + ", int availableWidth " + availableWidth + ", int availableHeight " + 
                        availableHeight + ")");
                
        float tmpLayoutHeight;
        float tmpLayoutWidth;
        
        if (portrait) {
            tmpLayoutHeight = previewSize.width;
            tmpLayoutWidth = previewSize.height;
            
        } else {
            tmpLayoutHeight = previewSize.height;
            tmpLayoutWidth = previewSize.width;
        }
        
        float factH = availableHeight / tmpLayoutHeight;
        float factW = availableWidth / tmpLayoutWidth;
        float fact;

        if (layoutMode == LayoutMode.FitToParent) {
            //Scale to the smallest ratio
            if (factH < factW) {
                fact = factH;
                
            } else {
                fact = factW;
            } 
        } else {
            //Scale to the largest ratio
            if (factH < factW) {
                fact = factW;
            } else {
                fact = factH;
            }
        } 

        RelativeLayout.LayoutParams layoutParams = 
                (RelativeLayout.LayoutParams) getLayoutParams();

        int layoutHeight = (int) (tmpLayoutHeight * fact);
        int layoutWidth = (int) (tmpLayoutWidth * fact);

        if (useAvailableSize) {
            layoutHeight = availableHeight;
            layoutWidth = availableWidth;
        }
        
        boolean layoutChanged;
        
        if (layoutWidth != getWidth() || layoutHeight != getHeight()) {
            
            layoutParams.height = layoutHeight;
            layoutParams.width = layoutWidth;
            
            //Center the layout on the configured center point
            if (centerX >= 0) {
                layoutParams.topMargin = centerY - (layoutHeight / 2);
                layoutParams.leftMargin = centerX - (layoutWidth / 2);
            }
            
            setLayoutParams(layoutParams);
            
            layoutChanged = true;
            
        } else {
            layoutChanged = false;
        }
        
        return layoutChanged;
    }

    /**
     * This method will set the parameters that were configured by the surface
     *
     * @param parameters The Camera parameters to use to configure the camera
     * @param portrait The orientation of the view
     */
    protected void configureParameters(
            Camera.Parameters parameters, boolean portrait)
    {
        Utils.log("CameraPreviewBase", 
                "adjustSurfaceLayoutSize(Camera.Parameters" + parameters + 
                        "boolean portrait " + portrait + ")");
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) { 
            if (portrait) { 
                parameters.set("orientation", "portrait"); 
            } else { 
                parameters.set("orientation", "landscape");
            }

        } else {
            int angle;
            Display display = activity.getWindowManager().getDefaultDisplay();

            if (Build.MODEL.equals("GT-P5100")) {
                switch (display.getRotation()) {
                    case Surface.ROTATION_0:
                        angle = 0;
                        break;
                    case Surface.ROTATION_90:
                        angle = 270;
                        break; 
                    case Surface.ROTATION_180:
                        angle = 180;
                        break;
                    case Surface.ROTATION_270:
                        angle = 90;
                    break;
                    default:
                        angle = 90;
                        break;
                }
                
            } else if (Build.MODEL.equals("Nexus 10")) {
                switch (display.getRotation()) {
                    case Surface.ROTATION_0:
                        angle = 0;
                    break;
                    case Surface.ROTATION_90:
                        angle = 270;
                        break;
                    case Surface.ROTATION_180:
                        angle = 180;
                        break;
                    case Surface.ROTATION_270:
                        angle = 90;
                        break;
                    default:
                        angle = 90;
                    break;	
                }
            } else {
                switch (display.getRotation()) {
                    case Surface.ROTATION_0:
                        angle = 90;
                    break;
                    case Surface.ROTATION_90:
                        angle = 0;
                    break;
                    case Surface.ROTATION_180:
                        angle = 270;
                        break;
                    case Surface.ROTATION_270:
                        angle = 180;
                        break;
                    default:
                        angle = 90;
                    break;
                }
            }
            
            camera.setDisplayOrientation(angle);
        }

        //If we supported continuous focus should we set it
        //Order is important here for continuous-video.
        if (camera != null && camera.getParameters() != null &&
                camera.getParameters().getSupportedFocusModes() != null &&
                camera.getParameters().getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
        {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            
        } else if (camera != null && 
                camera.getParameters() != null && 
                camera.getParameters().getSupportedFocusModes() != null && 
                camera.getParameters().getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
        {
            parameters.setFocusMode(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            
        } else if (camera != null && 
                camera.getParameters() != null && 
                camera.getParameters().getSupportedFocusModes() != null && 
                camera.getParameters().getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_AUTO)) 
        {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            
        } else {
            autoFocusSupported = false;
        }
        
        //Take the best quality pictures.
        parameters.setJpegQuality(100);
        
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        
        //Halve large picture sizes when Utils asks for it
        if (pictureSize.width >= 3000 && Utils.useHalfSizePictures()) {
            pictureSize.width = pictureSize.width / 2;
            pictureSize.height = pictureSize.height / 2;
        }

        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        
        //Use NV21 when the driver supports it
        if (parameters.getSupportedPictureFormats() != null && 
                        parameters.getSupportedPictureFormats().contains(ImageFormat.NV21)) {
            
            parameters.setPictureFormat(ImageFormat.NV21);
        }
        
        camera.setParameters(parameters);
    }
    
    /**
     * Checks the current configuration and returns whether or not
     * it is in portrait mode or in landscape mode.
     *
     * @return true if in portrait and false if it is in landscape.
     */
    protected boolean isPortrait2() {
        Utils.log("CameraPreviewBase", "isPortrait()");
                
        return activity.getResources().getConfiguration().orientation 
                == Configuration.ORIENTATION_PORTRAIT;
    }
    
    /**
     * This is called by anything that needs to start preview
     * so a PreviewCallback can be executed.
     *
     * @param callback The callback to call for the next preview frame.
     */
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        Utils.log("CameraPreviewBase", "setOneShotPreviewCallback(PreviewCallback" + callback + ")");
                
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }
    
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) { }
    
    @Override
    public void onAutoFocus(boolean success, Camera camera) { }
    
    public Camera.Size getPreviewSize() {
        return previewSize;
    }
    
    protected void setResizeWidth(int width) {
        this.resizeWidth = width;
    }
    
    protected void setResizeHeight(int height) {
        this.resizeHeight = height;
    }
}
