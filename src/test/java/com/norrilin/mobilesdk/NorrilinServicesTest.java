/*
 * Drives the SDK controller through its scanning jobs against the ID web service, which is started
 * once for the whole class. The jobs covered are licence-key validation, licence processing,
 * connect processing and selfie matching, along with the barcode screen, the capture screen's
 * sensors, passport MRZ parsing and medical-card JSON. Results come back through the listeners set
 * in setUp: errors collects "code: message" strings, and cards collects each processed Card, or
 * null for a key validation or a connect completion. Because results arrive from other threads and
 * through the main looper, tests poll with waitFor. The controller comes from the static
 * getInstance, and tearDown calls the static cleanup before the next test.
 */
package com.norrilin.mobilesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.norrilin.mobilesdk.detect.CameraCardDetectManual;
import com.norrilin.mobilesdk.detect.PDF417.CameraPDF417;
import com.norrilin.webservice.IdWebService;

import net.sf.scuba.data.Gender;

import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.MRZInfo;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The scanning jobs as the SDK's NorrilinManager drives them through the controller, against the
 * ID web service's stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorrilinServicesTest {
    /**
     * Raw barcode text, passed as the barcode string in the licence scan and the connect scan.
     */
    private static final String LICENCE_BARCODE = "@\n\u001e\rANSI 636014080102DL00410279ZC03200024DLDAQD1234562\n"
            + "DCSSAMPLE\nDACJOHN\nDADQUINCY\nDCAC\nDCBNONE\nDCDNONE\nDBD08312019\nDBB08311977\nDBA08312035\n"
            + "DBC1\nDAYBRO\nDAU069 in\nDAG123 MAIN STREET\nDAIANYTOWN\nDAJCA\nDAK902100000  \n"
            + "DCF83D9BN217QO983B1\nDCGUSA\nDCUJR\n";

    private static IdWebService service;

    private Activity activity;
    private NorrilinAndroidMobileSDKController controller;
    private final List<String> errors = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();

    @BeforeClass
    public static void startService() throws Exception {
        service = IdWebService.start();
        service.trustThisServer();
        // Android sets the HTTP agent; the processing task sends it.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        System.setProperty("norrilin.cloudUrl", service.getCloudUrl());
    }

    @AfterClass
    public static void stopService() {
        service.stop();
        // Cleared so the property doesn't reach later test classes.
        System.clearProperty("norrilin.cloudUrl");
    }

    @Before
    public void setUp() {
        // Robolectric puts (for each test) Conscrypt first among the security providers; its TLS does not finish
        // a handshake with the JDK's HTTPS server here, so the clients use the JDK's TLS.
        Security.removeProvider("Conscrypt");
        // setup() takes the activity through create, start and resume before the controller is
        // built on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = NorrilinAndroidMobileSDKController.getInstance(activity);
        // Errors are stored as "code: message", e.g. "9: Invalid License Key", so a whole report
        // can be compared as one string.
        controller.setNorrilinErrorListener((code, message) -> errors.add(code + ": " + message));
        controller.setWebServiceListener(new WebServiceListener() {
            @Override
            public void processImageServiceCompleted(Card card) {
                cards.add(card);
            }

            @Override
            public void validateLicenseKeyCompleted(LicenseDetails licenseDetails) {
                // A successful key validation adds a null card, so any such success makes cards
                // non-empty and fails the tests that expect it to stay empty.
                cards.add(null);
            }
        });
        // The width the cropping tasks scale to; see BarcodeSideCroppingTest.
        controller.setWidth(1250);
    }

    @After
    public void tearDown() {
        NorrilinAndroidMobileSDKController.cleanup();
    }

    @Test
    public void licenceKeyIsRefusedAndTheCameraStaysClosed() {
        // Asking for the instance with a key starts validation. The refusal arrives later as error
        // 9, even though isSDKValidated still reports true.
        NorrilinAndroidMobileSDKController.getInstance(activity, "YOUR_NORRILIN_LICENSE_KEY");
        waitFor(errors, 1);
        assertEquals("9: Invalid License Key", errors.get(0));
        assertTrue(controller.isSDKValidated());

        // Camera permission is granted first, so the refusal that follows comes from the licence
        // check and not from a missing permission.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        controller.showManualCameraInterface(activity, 0, 0, false);
        assertEquals("9: Invalid License Key", errors.get(1));
        // No activity is started and a second error 9 is added, so the camera screen never opens.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(cards.isEmpty());
    }

    @Test
    public void licenceScanIsRefusedByTheService() {
        // Card type 0 with a grey image and the barcode text. The service answers with error 1,
        // and no card is produced.
        controller.callProcessImageServices(card(Color.GRAY), null, LICENCE_BARCODE, activity, options(0));
        waitFor(errors, 1);

        assertEquals("1: Invalid license key", errors.get(0));
        assertTrue(cards.isEmpty());
    }

    @Test
    public void connectInstanceRefusedByTheServiceIsReported() {
        // The connect listener only records a completion, as a null card, so a success would show
        // up in cards.
        controller.setCloudUrl("https://" + service.getCloudUrl());
        controller.setConnectWebServiceListener(new ConnectWebserviceListener() {
            public void processImageConnectServiceCompleted(String result) { cards.add(null); }
            public void deleteImageConnectServiceCompleted(String instanceID) { }
            public void deleteImageConnectServiceFailed(int code, String result) { }
        });
        controller.callProcessImageConnectServices(card(Color.GRAY), null, LICENCE_BARCODE, activity, options(0));
        waitFor(errors, 1);

        // The error text is also the assertion message, so a failure prints what was actually
        // reported. The expected form is code 4 carrying the HTTP 404 response.
        assertTrue(errors.get(0), errors.get(0).startsWith("4: Unexpected code Response{protocol=http/1.1, code=404"));
        assertTrue(cards.isEmpty());
    }

    @Test
    public void selfieMatchIsRefusedByTheService() {
        // Card type 3 with two dark-grey images. The result is FacialData with liveness true, no
        // match and no card data.
        AppContext.getInstance().setFacialRecognized(true);
        controller.callProcessImageServices(card(Color.DKGRAY), card(Color.DKGRAY), null, activity, options(3));
        waitFor(cards, 1);

        FacialData facialData = (FacialData) cards.get(0);
        assertTrue(facialData.getFaceLivelinessDetection());
        assertFalse(facialData.getFacialMatch());
        assertTrue(facialData.isEmpty());
    }

    @Test
    public void barcodeScreenRefusesTheRecogniserLicenceAndReportsNoBarcode() {
        List<String> barcodes = new ArrayList<>();
        controller.setCardCroppingListener(new CardCroppingAdapter() {
            @Override
            public void onPDF417Finish(String resultListOfValues) {
                barcodes.add(resultListOfValues);
            }
        });
        Intent intent = new Intent(activity, CameraPDF417.class)
                .putExtra("EXTRAS_LICENSE_KEY", "YOUR-MICROBLINK-LICENSE-KEY")
                .putExtra("EXTRAS_LICENSEE", "card-reader");

        CameraPDF417 screen = Robolectric.buildActivity(CameraPDF417.class, intent).create().get();

        assertTrue(screen.isFinishing());
        assertEquals("\"NA\"", barcodes.get(0));
    }

    @Test
    public void leavingTheCaptureScreenWithoutAPictureStopsItsSensors() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        ActivityController<CameraCardDetectManual> screen =
                Robolectric.buildActivity(CameraCardDetectManual.class, new Intent().putExtra("cardType", 0)).setup();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());

        screen.pause().stop().destroy();

        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void faceMatchWithoutLicencePhotoGivesOnlyTheLiveness() {
        // There is no second image, and the result is read without waitFor, so on this path the
        // call must deliver the card before it returns.
        AppContext.getInstance().setFacialRecognized(false);
        controller.callProcessImageServices(card(Color.DKGRAY), null, null, activity, options(3));

        // With no licence photo, neither match nor liveness is set, and no confidence rating comes
        // back.
        FacialData facialData = (FacialData) cards.get(0);
        assertFalse(facialData.getFacialMatch());
        assertFalse(facialData.getFaceLivelinessDetection());
        assertNull(facialData.getFacialMatchConfidenceRating());
    }

    @Test
    public void passportWithUnknownBirthDayKeepsItsMrzDate() {
        // The birth date "7408<<" has '<' filler in place of the day digits; the details must keep
        // it exactly as written.
        MRZInfo mrz = new MRZInfo("P", "UTO", "ERIKSSON", "ANNA MARIA", "L898902C3", "UTO", "7408<<", Gender.FEMALE,
                "120415", "ZE184226B");

        NorrilinNFCCardDetails details = new NorrilinNFCCardDetails(new DG1File(mrz));

        assertEquals("7408<<", details.getDateOfBirth());
        assertEquals("ERIKSSON", details.getPrimaryIdentifier());
    }

    @Test
    public void medicalCardResultWithoutListsStillGivesTheCard() throws Exception {
        JSONObject result = new JSONObject();
        // Every key is given an empty string except FirstName, and there are no list fields. City
        // and PhoneNumber are not among the keys, yet both come back as "".
        for (String key : ("CopayEr CopayOv CopaySp CopayUc Coverage ContractCode DateOfBirth Deductible EffectiveDate Employer "
                + "ExpirationDate FirstName GroupName GroupNumber IssuerNumber LastName MemberId MemberName MiddleName NamePrefix "
                + "NameSuffix Other PayerId PlanAdmin PlanProvider PlanType RxBin RxGroup RxId RxPcn TransactionId").split(" ")) {
            result.put(key, key.equals("FirstName") ? "JOHN" : "");
        }

        MedicalCard card = MedicalCard.NorrilinMedicalCardWithJson(result.toString());

        assertEquals("JOHN", card.getFirstName());
        assertEquals("", card.getCity());
        assertEquals("", card.getPhoneNumber());
    }

    /** A cropping listener that ignores the events a test doesn't look at. */
    public static class CardCroppingAdapter implements CardCroppingListener {
        public void onCardCroppingStart(Activity activity) { }
        public void onCardCroppingFinish(Bitmap image, int detectedCardType, HashMap<String, Object> metrics) { }
        /**
         * Both onCardCroppingFinish overloads are stubbed. The one with backSide is the one the
         * manual cropping test overrides.
         */
        public void onCardCroppingFinish(Bitmap image, boolean backSide, int detectedCardType, HashMap<String, Object> metrics) { }
        public void onPDF417Finish(String resultListOfValues) { }
        public void onOriginalCapture(Bitmap image) { }
        public void onCancelCapture(Bitmap barcodeImage, HashMap<String, Object> metrics, Bitmap frontImage) { }
        public void onBarcodeTimeOut(Bitmap barcodeImage, HashMap<String, Object> metrics, Bitmap frontImage) { }
        public void onCardImageCaptured() { }
    }

    private static ProcessImageRequestOptions options(int cardType) {
        // Only the card type and iRegion are set on the object returned by getInstance.
        ProcessImageRequestOptions options = ProcessImageRequestOptions.getInstance();
        options.norrilinCardType = cardType;
        options.iRegion = 0;
        return options;
    }

    private static Bitmap card(int color) {
        // A 320x200 bitmap in one flat colour.
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Waits up to 20 s for the list to reach the given size. Each round runs the main looper's
     * queued work and then sleeps 20 ms so background threads can post more.
     */
    private static void waitFor(List<?> list, int size) {
        long end = System.currentTimeMillis() + 20000;
        while (list.size() < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored instead of being swallowed.
                Thread.currentThread().interrupt();
            }
        }
        // On timeout the message lists whatever did arrive.
        assertTrue("waited for " + size + " results, got " + list, list.size() >= size);
    }
}
