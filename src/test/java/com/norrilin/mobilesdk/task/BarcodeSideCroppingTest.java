/*
 * Tests the two cropping tasks with ZCard and ImageMetrics shadowed. CroppingTaskPDF417 takes a
 * 480x300 JPEG frame and returns a crop scaled to the controller's width, graded by the IS_SHARP
 * and HAS_GLARE metrics. CroppingTaskManual returns a crop whose bitmap density is the card DPI.
 * Both tasks hand their image and metrics to a callback that fills crops and metrics, and
 * waitForCrop polls the main looper until the first entry arrives.
 */
package com.norrilin.mobilesdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Looper;

import com.norrilin.mobilesdk.NorrilinAndroidMobileSDKController;
import com.norrilin.mobilesdk.NorrilinServicesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zallenix.imagemetrics.ShadowImageMetrics;
import zallenix.zcard.ShadowZCard;

/**
 * The barcode side of a licence as the barcode screen hands its frame over: cropped to the
 * controller's width and graded for sharpness and glare; and a card side as the manual capture
 * screen crops it, carrying the card's DPI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowZCard.class, ShadowImageMetrics.class})
public class BarcodeSideCroppingTest {
    // Each callback adds one entry to both lists, so index 0 of each belongs to the same crop.
    private final List<Bitmap> crops = new ArrayList<>();
    private final List<HashMap<String, Object>> metrics = new ArrayList<>();

    @After
    public void tearDown() {
        // Each test gets the controller from getInstance, so cleanup runs after every test.
        NorrilinAndroidMobileSDKController.cleanup();
    }

    @Test
    public void sharpFrameIsCroppedToTheWidthAndGraded() {
        // Columns striped in black and light grey give a high-contrast frame, expected to grade as
        // sharp with no glare.
        HashMap<String, Object> result = crop(frame(true, Color.GRAY));

        assertEquals(1250, crops.get(0).getWidth());
        // The height keeps the frame's 480:300 ratio: 1250 * 300 / 480 is 781 in integer
        // arithmetic (781.25 truncated).
        assertEquals(1250 * 300 / 480, crops.get(0).getHeight());
        assertEquals(true, result.get("IS_SHARP"));
        assertEquals(false, result.get("HAS_GLARE"));
    }

    @Test
    public void blownOutFrameHasGlareAndIsNotSharp() {
        // A flat white frame has no edges and is blown out, so the grades flip: not sharp, with
        // glare.
        HashMap<String, Object> result = crop(frame(false, Color.WHITE));

        assertEquals(false, result.get("IS_SHARP"));
        assertEquals(true, result.get("HAS_GLARE"));
    }

    @Test
    public void manuallyCroppedCardCarriesTheCardDpi() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NorrilinAndroidMobileSDKController controller = NorrilinAndroidMobileSDKController.getInstance(activity);
        // The manual task reads the controller's listener, so the listener is set before execute.
        controller.setWidth(1250);
        controller.setCardCroppingListener(new NorrilinServicesTest.CardCroppingAdapter() {
            @Override
            public void onCardCroppingFinish(Bitmap image, boolean backSide, int detectedCardType, HashMap<String, Object> imageMetrics) {
                crops.add(image);
                metrics.add(imageMetrics);
            }
        });

        new CroppingTaskManual(activity, frame(false, Color.GRAY), 1250, 480, 300, 0, false, ImageFormat.JPEG).execute();

        waitForCrop();
        // The crop's density, 370, is the card DPI the manual task sets.
        assertEquals(370, crops.get(0).getDensity());
    }

    private HashMap<String, Object> crop(byte[] jpeg) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The width must be set on the controller before the task runs.
        NorrilinAndroidMobileSDKController.getInstance(activity).setWidth(1250);

        new CroppingTaskPDF417((image, imageMetrics) -> {
            crops.add(image);
            metrics.add(imageMetrics);
        }, activity, true, jpeg, 1250).execute();

        return waitForCrop();
    }

    // Waits up to 20 s, running the main looper and yielding the thread, until a callback has
    // filled metrics, and then returns the first metrics map.
    private HashMap<String, Object> waitForCrop() {
        long end = System.currentTimeMillis() + 20000;
        while (metrics.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("the cropping task reported nothing", !metrics.isEmpty());
        return metrics.get(0);
    }

    /** A 480x300 frame: close-up barcode stripes in black and light grey, or one flat colour. */
    private static byte[] frame(boolean stripes, int color) {
        Bitmap bitmap = Bitmap.createBitmap(480, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        if (stripes) {
            for (int x = 0; x < 480; x++) {
                for (int y = 0; y < 300; y++) {
                    // (x / 2) % 2 switches colour every two columns: x = 0 and 1 are black, x = 2
                    // and 3 light grey, and the pattern repeats every four pixels down the whole
                    // height.
                    bitmap.setPixel(x, y, (x / 2) % 2 == 0 ? Color.BLACK : Color.LTGRAY);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The frame is sent as JPEG bytes at quality 95, the form the PDF417 task takes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
