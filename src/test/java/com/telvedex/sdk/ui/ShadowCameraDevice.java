/*
 * Stand-in for the device's camera (android.hardware.Camera): Robolectric's camera shadow, whose still
 * capture hands back an empty picture, extended so that takePicture delivers a real JPEG of the preview
 * size (a grey frame with a mark) to the JPEG callback. Registered with @Config(shadows = ...).
 */
package com.telvedex.sdk.ui;

import android.hardware.Camera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowCameraDevice extends ShadowCamera {
    @RealObject private Camera camera;

    /** Pictures taken so far. */
    public static int picturesTaken;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            Camera.Size size = camera.getParameters().getPictureSize();
            BufferedImage image = new BufferedImage(Math.max(size.width, 64), Math.max(size.height, 48), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.RED);
            g.fillOval(image.getWidth() / 4, image.getHeight() / 4, image.getWidth() / 2, image.getHeight() / 2);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            picturesTaken++;
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}
