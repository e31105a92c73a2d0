/*
 * Sends a usage ping at most once per configured interval of days and counts successful
 * recognitions between pings. sendPing claims two atomic flags, reads the last ping time and user
 * id from PingPreferences, builds a PingRequest and runs a PingTask on the main thread. The task's
 * callback stores the ping time and zeroes the count only on status 201, and clears both flags on
 * any outcome. recordRecognition adds to the stored count, but not while a ping is in flight, so
 * nothing is added between reading the count into the request and resetting it.
 */
package com.microblink.secured;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.microblink.settings.NativeLibraryInfo;
import com.microblink.view.recognition.RecognitionType;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UsagePinger {

    /**
     * started blocks overlapping sendPing calls from entry onward, and pingInFlight marks the span
     * from claiming a request until its callback. reset clears both so a later call can try again.
     */
    final class PingFlags {
        public AtomicBoolean started = new AtomicBoolean(false);
        public AtomicBoolean pingInFlight = new AtomicBoolean(false);

        public final void reset() {
            started.set(false);
            pingInFlight.set(false);
        }
    }

    PingFlags state = null;

    private UsagePinger() {
        state = new PingFlags();
    }

    /**
     * The single instance is created when this holder class is first initialised.
     */
    public static final class InstanceHolder {
        public static final UsagePinger INSTANCE = new UsagePinger();
    }
    /**
     * Handler that always executes callbacks on main UI thread
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public final void sendPing(final Context context, final PingConfig config) {
        // getAndSet returns the previous value, so only the caller that flips false to true
        // proceeds. Later calls return until reset.
        if (state.started.getAndSet(true)) {
            return;
        }

        try {
            // A configured interval of zero means the default of 2 days is used.
            int interval = 2; // default interval is 2 days
            if (config.mIntervalDays != 0)
                interval = config.mIntervalDays;

            String userId = null;
            final PingPreferences prefs = new PingPreferences(context);
            // Without preferences the last ping time is 0, so the interval check passes and a ping
            // is attempted.
            final long lastPingTime = prefs.mPreferences != null
                    ? prefs.mPreferences.getLong("com.microblink.ping.preferences.lastPing", 0L) : 0L;
            // check if enough time has passed since last succesfull ping
            if (System.currentTimeMillis() - lastPingTime < 86400000L * (long) interval) {
                // For example, with interval 2, 172,800,000 ms must have passed. Resetting here
                // lets a later call check again.
                state.reset();
                return;
            }
            // atomically mark that a ping is now in flight, if one already is abort
            if ( state.pingInFlight.getAndSet(true)) {
                return;
            }

            //read data
            final PingRequest.PingRequestBuilder pingRequestBuilder = new PingRequest.PingRequestBuilder();
            pingRequestBuilder.mApiKey = config.mApiKey;
            pingRequestBuilder.mProductInfo = NativeLibraryInfo.obtainProductInfo();

            if (prefs.mPreferences != null) {
                userId = prefs.mPreferences.getString("com.microblink.ping.preferences.userId", null);
                // The id is generated once and committed, so later pings reuse it. Without
                // preferences it stays null.
                if (userId == null) {
                    userId = UUID.randomUUID().toString();
                    prefs.mPreferences.edit().putString("com.microblink.ping.preferences.userId", userId)
                            .commit();
                }
            }

            pingRequestBuilder.mUserId = userId;

            pingRequestBuilder.mRecognitionCount = prefs.getPingCount();

            pingRequestBuilder.mPackageName = context.getPackageName();
            // The bundle id falls back to the package name unless a custom one is configured.
            pingRequestBuilder.mBundleId = (config.mCustomPackageName == null)
                    ? context.getPackageName() : config.mCustomPackageName;
            pingRequestBuilder.mIsDebug = false;

            final PingRequest pingRequest = new PingRequest();
            pingRequest.mPackageName = pingRequestBuilder.mPackageName;
            pingRequest.mApiKey = pingRequestBuilder.mApiKey;
            pingRequest.mBundleId = pingRequestBuilder.mBundleId;
            pingRequest.mUserId = pingRequestBuilder.mUserId;
            if (pingRequestBuilder.mRecognitionCount != null) {
                pingRequest.mRecognitionCount = pingRequestBuilder.mRecognitionCount;
            }
            if (pingRequestBuilder.mProductInfo != null) {
                pingRequest.mProductVersion = pingRequestBuilder.mProductInfo.mVersion;
                pingRequest.mProductType = pingRequestBuilder.mProductInfo.mProduct.name();
            }
            pingRequest.mOsVersion = Build.VERSION.RELEASE;
            String manufacturer = Build.MANUFACTURER;
            String upperManufacturer = manufacturer != null ? manufacturer.toUpperCase() : manufacturer;
            String model = Build.MODEL;
            String upperModel = model != null ? model.toUpperCase() : model;
            // The manufacturer and model are uppercased, passed through sanitize, and joined with
            // " - ".
            pingRequest.mDevice = PingRequest.PingRequestBuilder.sanitize(upperManufacturer) + " - "
                    + PingRequest.PingRequestBuilder.sanitize(upperModel);
            pingRequest.mIsDebug = pingRequestBuilder.mIsDebug;

            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    new PingTask(new PingTask.PingTaskCallback() {
                        @Override
                        public void onResponse(PingResponse pingResponse) {
                            // 201 = HTTP Created
                            if (pingResponse != null && context != null && pingResponse.mStatusCode == 201)  {
                                long currentTimeMillis = System.currentTimeMillis();
                                if (prefs.mPreferences != null) {
                                    prefs.mPreferences.edit()
                                            .putLong("com.microblink.ping.preferences.lastPing",
                                            currentTimeMillis).commit();
                                }
                                // The count is cleared only after a successful ping, so
                                // recognitions keep accumulating across failures.
                                prefs.setPingCount(0L);
                            }
                            state.reset();
                        }

                        @Override
                        public void onError() {
                            // Clearing the flags on error keeps a failed request from blocking
                            // future pings.
                            state.reset();
                        }
                    }).execute(pingRequest);
                }
            };
            // The task is started on the main thread: through the Activity, directly if already on
            // the main looper, or else posted to mHandler.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(runnable);
            } else {
                if (Looper.getMainLooper().equals(Looper.myLooper())) {
                    runnable.run();
                } else {
                    mHandler.post(runnable);
                }
            }
        }
        catch (Exception e) {
            // Any exception clears both flags so pinging is not blocked permanently.
            state.reset();
        }
    }

    public final void recordRecognition(RecognitionType type, Context context) {
        // Recognitions during an in-flight ping are dropped rather than counted.
        if (state.pingInFlight.get()) {
            return;
        }
        if (type != RecognitionType.SUCCESSFUL) {
            return;
        }
        final PingPreferences prefs = new PingPreferences(context);
        final long count = prefs.getPingCount();
        // This guard stops the count at Long.MAX_VALUE instead of letting it overflow.
        if (count < Long.MAX_VALUE) {
            prefs.setPingCount(count + 1L);
        }
    }
}
