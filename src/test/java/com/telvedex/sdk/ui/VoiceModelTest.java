package com.telvedex.sdk.ui;

import static com.telvedex.sdk.SignInTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import edu.cmu.pocketsphinx.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.InspectionServer;

/** Voice damage tags: the keyword list comes from the workflow's notations and the voice model from the server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class VoiceModelTest {

    private static final List<String> MODEL_FILES = Arrays.asList("cmudict-en-us.dict", "feat.params", "mdef", "means",
            "mixture_weights", "noisedict", "sendump", "transition_matrices", "variances");

    private InspectionServer server;
    private Record360Activity host;

    @Before
    public void setUp() throws Exception {
        server = InspectionServer.startLocal().point();
        server.addUser("driver@example.com", "secret");
        JsonObject template = InspectionServer.defaultTemplate();
        JsonObject notes = new JsonObject();
        notes.addProperty("id", 9);
        notes.addProperty("key", "N1");
        notes.addProperty("name", "Notations");
        JsonArray notations = new JsonArray();
        for (String title : new String[] {"Scratch", "Dent", "Other"}) {
            JsonObject notation = new JsonObject();
            notation.addProperty("title", title);
            notation.addProperty("rank", notations.size());
            notations.add(notation);
        }
        notes.add("notations", notations);
        template.getAsJsonArray("modules").add(notes);
        template.addProperty("workflow", "M1,N1,C2");
        server.setTemplate(template, "2026-01-01T00:00:00.000Z");
        host = Robolectric.buildActivity(Record360Activity.class).setup().get();
        Record360SDK.initialize(host, new Record360SDK.Setting[] {new Record360SDK.Setting(Record360SDK.SETTING_VERSION)});
        host.authenticateAndStart(host, "driver@example.com", "secret", null);
        waitFor(() -> shadowOf(host).getNextStartedActivity() != null);
    }

    @After
    public void tearDown() {
        host.stop(host);
        server.stop();
    }

    @Test
    public void voiceModelIsDownloadedAndKeywordsComeFromTheNotations() throws Exception {
        for (String file : MODEL_FILES) {
            server.addFile("speech-recognition/en_us/" + file, InspectionServer.text("model " + file));
        }
        SettingsFragment holder = new SettingsFragment();
        ComponentHolder.getComponent().inject(holder);
        VoiceRecognitionManager voice = holder.voiceRecognitionManager;

        voice.checkForUpdates();
        Config[] config = new Config[1];
        waitFor(() -> (config[0] = voice.createDecoderConfig()) != null);

        assertEquals(16000f, config[0].a("-samprate"), 0f);
        File dictionary = new File(host.getFilesDir(), "en_US/cmudict-en-us.dict");
        assertArrayEquals(InspectionServer.text("model cmudict-en-us.dict"), Files.readAllBytes(dictionary.toPath()));
        String keywords = new String(Files.readAllBytes(voice.getKeywordsFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(keywords, keywords.contains("scratch") && keywords.contains("dent"));
        assertTrue(keywords, !keywords.contains("other"));
    }
}
