/*
 * Drives the upload-progress dialog on the virtual inspection screen with local broadcasts that
 * carry the SDK's upload events. setUp points the app at a set of local servers plus an inspection
 * server that shares their user accounts, and signs in with a booked trip. The test opens the
 * renter's trip, goes to the virtual inspection, and broadcasts a progress event, which must show
 * the dialog tagged "progress_dialog". It then broadcasts the uploaded event for the same
 * transaction reference, which must remove that dialog.
 */
package com.android.oskar.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.android.oskar.ui.fragment.VirtualInspectionFragment;
import com.oskcar.app.R;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.model.UploadTransactionProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.InspectionServer;
import server.Servers;

/** The SDK's background upload of an inspection, shown on the virtual inspection screen through Record360UploadService. */
@RunWith(RobolectricTestRunner.class)
public class UploadProgressTest {

    private Servers servers;
    private InspectionServer sdkServer;

    @Before
    public void setUp() throws Exception {
        servers = new Servers(0).point();
        // The inspection server shares the main servers' users, so the account created for the
        // booked trip is also known to the SDK side.
        sdkServer = InspectionServer.startLocal().sharing(servers.users).point();
        Screens.activate(servers, Screens.bookedTrip(servers));
    }

    @After
    public void tearDown() {
        // Both servers are stopped after every test, so each test starts on fresh local servers.
        sdkServer.stop();
        servers.stop();
    }

    @Test
    public void uploadProgressShowsUntilTheInspectionIsUploaded() {
        Fragment details = Screens.openRenterTrip();
        details.getView().findViewById(R.id.button_virtual_inspection).performClick();
        VirtualInspectionFragment inspection = Screens.waitFor(details.getActivity(), VirtualInspectionFragment.class);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(inspection.getContext());

        // The progress is 512 of 2048 bytes, a quarter of the upload, and is sent under reference
        // "REF-1". The later uploaded event must carry that same reference.
        broadcasts.sendBroadcast(progress(512, 2048).getIntent().putExtra(Record360Activity.TRANSACTION_REFERENCE_NUMBER, "REF-1"));
        // The broadcast is only handled once the main looper runs, so the dialog can only be
        // looked up after idling.
        Screens.idle();
        assertNotNull(inspection.getFragmentManager().findFragmentByTag("progress_dialog"));

        broadcasts.sendBroadcast(new Intent(Record360Activity.ON_TRANSACTION_UPLOADED)
                .putExtra(Record360Activity.TRANSACTION_REFERENCE_NUMBER, "REF-1"));
        Screens.idle();
        assertNull(inspection.getFragmentManager().findFragmentByTag("progress_dialog"));
    }

    /** The progress as the SDK's UploadService parcels it. */
    private static UploadTransactionProgress progress(long uploaded, long total) {
        // The values are written in the order that UploadTransactionProgress.CREATOR reads them,
        // so writing them in another order would scramble the fields it builds.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("REF-1");
        parcel.writeString("a-1");
        parcel.writeLong(uploaded);
        parcel.writeLong(total);
        parcel.writeInt(0);
        parcel.writeString("Uploading");
        parcel.writeString("2026-01-01T00:00:00.000Z");
        parcel.writeString("ann@example.com");
        // Rewinds to the start, so createFromParcel reads from the first value and not from the
        // end of what was written.
        parcel.setDataPosition(0);
        return UploadTransactionProgress.CREATOR.createFromParcel(parcel);
    }
}
