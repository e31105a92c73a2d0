/*
 * Checks VinApiClient and S3ApiClient, built from NetworkModule's services, against a Servers
 * instance. That instance is created and pointed in setUp and stopped in tearDown. One test seeds
 * vehicle models and narrows them by year and make. The other uploads a temporary file, reads the
 * stored bytes back through servers.s3, and removes them.
 */
package com.android.oskar.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Servers;

/** The VIN lookups and the photo store, through the app's clients. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class OtherServersTest {

    private Servers servers;
    private final NetworkModule module = new NetworkModule();

    @Before
    public void setUp() throws Exception {
        // A fresh instance per test keeps seeded models and stored photos from carrying over.
        servers = new Servers(0).point();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void vinYearsMakesAndModelsNarrowDown() {
        servers.vin.addModel("Toyota", "Camry", 1983, 2025).addModel("Tesla", "Model 3", 2017, 2025)
                .addModel("Tesla", "Roadster", 2008, 2012);
        VinApiClient vin = new VinApiClient(module.provideVinService(), new NetworkErrorHandler(new Gson()));
        assertEquals("2025", vin.getYears().blockingFirst().get(0));
        // The Roadster range ends in 2012, so 2018 is covered only by the other two models; their
        // makes are expected in alphabetical order.
        assertEquals(Arrays.asList("Tesla", "Toyota"), vin.getMakes("2018").blockingFirst());
        // For 2010 and that make, only the 2008–2012 model qualifies.
        assertEquals(Arrays.asList("Roadster"), vin.getModels("2010", "Tesla").blockingFirst());
    }

    @Test
    public void carPhotoIsUploadedAndRemoved() throws Exception {
        File photo = File.createTempFile("car", ".jpg");
        byte[] bytes = "jpeg bytes".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        S3ApiClient s3 = new S3ApiClient(module.provideS3Service());
        String url = s3.uploadImage(photo.getPath()).blockingFirst();
        // The URL must start with the oskar.s3.url system property, then the bucket, then the temp
        // file's "car" prefix.
        assertTrue(url.startsWith(System.getProperty("oskar.s3.url") + "/demo-uploads-bucket/car"));
        // The object key is the URL's last path segment.
        String key = url.substring(url.lastIndexOf('/') + 1);
        assertArrayEquals(bytes, servers.s3.object("demo-uploads-bucket", key));

        // Removal must report true, and afterwards the object lookup must return null.
        assertTrue(s3.removeImage(url).blockingFirst());
        assertNull(servers.s3.object("demo-uploads-bucket", key));
    }
}
