/*
 * Checks that the voice-recognition manager downloads the speech model from the local
 * InspectionServer and writes a keyword file built from the workflow's notations module. A
 * WorkflowScreensTest instance serves as the fixture. Its setUp starts the server and grants
 * permissions. This class then replaces the template with one whose workflow holds an N1 notations
 * module with three titles, and signs in. tearDown hands back to the same instance. The test
 * starts the update check and polls until a decoder config can be built.
 */
package com.telvedex.sdk.ui;

import static com.telvedex.sdk.SignInTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import edu.cmu.pocketsphinx.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.InspectionServer;

/** Voice damage tags: the keyword list comes from the workflow's notations and the voice model from the server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class VoiceModelTest {

    /**
     * A plain instance that JUnit does not run, so its setUp and tearDown run only where this
     * class calls them.
     */
    private final WorkflowScreensTest screens = new WorkflowScreensTest();

    @Before
    public void setUp() throws Exception {
        screens.setUp();
        // setTemplate replaces the template that screens.setUp installed, so the sign-in at the
        // end sees this notations workflow.
        JsonObject template = InspectionServer.defaultTemplate();
        JsonObject notes = new JsonObject();
        notes.addProperty("id", 9);
        notes.addProperty("key", "N1");
        notes.addProperty("name", "Notations");
        JsonArray notations = new JsonArray();
        for (String title : new String[] {"Scratch", "Dent", "Other"}) {
            JsonObject notation = new JsonObject();
            notation.addProperty("title", title);
            // Ranks follow insertion order from zero: Scratch 0, Dent 1, Other 2.
            notation.addProperty("rank", notations.size());
            notations.add(notation);
        }
        notes.add("notations", notations);
        template.getAsJsonArray("modules").add(notes);
        template.addProperty("workflow", "M1,N1,C2");
        screens.server.setTemplate(template, "2026-01-01T00:00:00.000Z");
        screens.signIn(new Record360SDK.Setting(Record360SDK.SETTING_VERSION));
    }

    @After
    public void tearDown() {
        screens.tearDown();
    }

    @Test
    public void voiceModelIsDownloadedAndKeywordsComeFromTheNotations() throws Exception {
        WorkflowScreensTest.serveVoiceModel(screens.server);
        SettingsFragment holder = new SettingsFragment();
        // The fragment is never shown; injecting it from the component is only a way to obtain a
        // VoiceRecognitionManager.
        ComponentHolder.getComponent().inject(holder);
        VoiceRecognitionManager voice = holder.voiceRecognitionManager;

        voice.checkForUpdates();
        Config[] config = new Config[1];
        // createDecoderConfig is polled until it returns non-null rather than checked once after
        // checkForUpdates. The one-element array carries the config out of the lambda, whose
        // captured locals must be effectively final.
        waitFor(() -> (config[0] = voice.createDecoderConfig()) != null);

        assertEquals(16000f, config[0].getFloat("-samprate"), 0f);
        File dictionary = new File(screens.host.getFilesDir(), "en_US/cmudict-en-us.dict");
        assertArrayEquals(InspectionServer.text("model cmudict-en-us.dict"), Files.readAllBytes(dictionary.toPath()));
        String keywords = new String(Files.readAllBytes(voice.getKeywordsFile().toPath()), StandardCharsets.UTF_8);
        // Keywords are matched in lower case, and the third notation title must be absent from the
        // file.
        assertTrue(keywords, keywords.contains("scratch") && keywords.contains("dent"));
        assertTrue(keywords, !keywords.contains("other"));
    }
}
