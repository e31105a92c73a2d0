/*
 * Delivers data-only RemoteMessages to a PushReceiverService that Robolectric creates. It checks
 * the posted notifications and the row written to the app's push table. Each notification's
 * content PendingIntent must open TripDetailsActivity with TRIP_ID taken from the payload JSON.
 * The row is written off the test thread, so the test polls the app.db file with plain SQLite.
 */
package com.android.oskar.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.oskar.ui.activity.TripDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import server.Servers;

/** A push message reaching the app's push service, started by the app (App's injection). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushReceiverServiceTest {

    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void tripPushIsStoredAndShownLeadingToTheTrip() throws Exception {
        // No @Config application is given, so create() runs inside the manifest's application.
        PushReceiverService service = Robolectric.buildService(PushReceiverService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("device").setMessageId("m1").setFrom("server")
                .addData("title", "Booking confirmed").addData("message", "Your car is ready")
                .addData("code", "3").addData("payload", "{\"tripId\":42}").build());

        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Booking confirmed", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(TripDetailsActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // -1 is the default, returned only when the TRIP_ID extra is missing.
        assertEquals(42L, shadowOf(shown.contentIntent).getSavedIntent().getLongExtra("TRIP_ID", -1));
        service.onMessageReceived(new RemoteMessage.Builder("device").setMessageId("m2").setFrom("server")
                .addData("title", "Trip reminder").addData("message", "Your trip starts soon")
                .addData("code", "6").addData("payload", "{\"tripId\":43}").build());
        // A second message must add a notification rather than replace the first one.
        assertEquals(2, notifications.getAllNotifications().size());
        for (Notification each : notifications.getAllNotifications()) {
            // The order of the posted notifications is not assumed. Each one is matched by its
            // title: "Trip reminder" must carry 43, and the other 42.
            assertEquals(each.extras.getString(Notification.EXTRA_TITLE).equals("Trip reminder") ? 43L : 42L,
                    shadowOf(each.contentIntent).getSavedIntent().getLongExtra("TRIP_ID", -1));
        }

        // the push is stored on the I/O thread
        int stored = 0;
        // At most 50 passes of 100 ms of real sleep, so about five seconds.
        for (int i = 0; i < 50 && stored == 0; i++) {
            Thread.sleep(100);
            // Reopening read-only on each pass picks up committed writes; try-with-resources
            // closes the cursor and the database every time.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("app.db").getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT data FROM push WHERE messageId = ?", new String[]{"m1"})) {
                // An empty cursor means m1 is not written yet, and the loop tries again.
                if (c.moveToFirst()) {
                    stored = 1;
                    assertTrue(c.getString(0).contains("Booking confirmed"));
                }
            } catch (RuntimeException notYetCreated) {
                // the database is made with the first write
            }
        }
        assertEquals(1, stored);
    }
}
