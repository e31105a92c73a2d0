/*
 * Receives Firebase push messages, stores each one, and shows a notification for those carrying
 * data. The data supplies a title, text, a numeric code and an optional JSON payload. For
 * trip-related codes, the payload's tripId points the notification at that trip's details and
 * triggers a background refresh of the trip; other messages open MainActivity. Repositories and
 * Gson arrive by field injection in onCreate, which must happen before any message is handled.
 */
package com.android.oskar.network;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.data.Push;
import com.android.oskar.data.TripRepository;
import com.android.oskar.ui.activity.MainActivity;
import com.android.oskar.ui.activity.TripDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.oskcar.app.R;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PushReceiverService extends FirebaseMessagingService {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CODE = "code";
    private static final String KEY_PAYLOAD = "payload";


    /**
     * Codes arrive as decimal strings under KEY_CODE. 1 is not a trip code, so it falls through to
     * the default intent.
     */
    private static final int CODE_ACCOUNT_VERIFIED = 1;

    private static final int CODE_RENTER_PENDING_BOOKING = 2;
    private static final int CODE_RENTER_BOOKING_WAS_CONFIRMED = 3;
    private static final int CODE_RENTER_BOOKING_WAS_REJECTED = 4;
    private static final int CODE_RENTER_BOOKING_CANCELLATION = 5;
    private static final int CODE_RENTER_REMINDER = 6;

    private static final int CODE_OWNER_NEW_BOOKING_REQUEST = 7;
    private static final int CODE_OWNER_BOOKING_CONFIRMATION = 8;
    private static final int CODE_OWNER_BOOKING_REJECTION = 9;
    private static final int CODE_OWNER_BOOKING_WAS_CANCELED = 10;
    private static final int CODE_OWNER_REMINDER_GET_CAR_TO_DESTINATION = 11;
    private static final int CODE_OWNER_REMINDER_PICK_UP_CAR = 12;

    /**
     * The eleven codes, 2 to 12, whose payload is read as a TripIdResponse; isTripStatusCode scans
     * this list.
     */
    private static final int[] TRIP_STATUS_CODES = new int[]{
            CODE_RENTER_PENDING_BOOKING, CODE_RENTER_BOOKING_WAS_CONFIRMED, CODE_RENTER_BOOKING_WAS_REJECTED,
            CODE_RENTER_BOOKING_CANCELLATION, CODE_RENTER_REMINDER, CODE_OWNER_NEW_BOOKING_REQUEST,
            CODE_OWNER_BOOKING_CONFIRMATION, CODE_OWNER_BOOKING_REJECTION, CODE_OWNER_BOOKING_WAS_CANCELED,
            CODE_OWNER_REMINDER_GET_CAR_TO_DESTINATION, CODE_OWNER_REMINDER_PICK_UP_CAR};

    /**
     * On Android O and later, every notification is posted to this single channel, which is
     * created in regular().
     */
    private static final String DEFAULT_CHANNEL_ID = "com.oskcar.app.DefaultChannel";
    private static final String DEFAULT_CHANNEL_NAME = "Default Channel";
    private static final String DEFAULT_CHANNEL_DESCRIPTION = "Notification used for default " +
            "Podcast Manager " +
            "notifications";


    @Inject
    CurrentUserRepository repository;
    @Inject
    TripRepository tripRepository;
    @Inject
    Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate(), so the @Inject fields are set before
        // onMessageReceived can read them.
        AndroidInjection.inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Push push = Push.create(remoteMessage);

        // Every message is stored, including ones with no data that never produce a notification.
        repository.insertPush(push);
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
            String title = remoteMessage.getData().get(KEY_TITLE);
            String message = remoteMessage.getData().get(KEY_MESSAGE);
            String code = remoteMessage.getData().get(KEY_CODE);
            String payload = remoteMessage.getData().get(KEY_PAYLOAD);
            Intent intent = getDefaultIntent();

            if (code != null) {
                // Example: code "3" with payload {"tripId":42} passes isTripStatusCode, so the
                // notification opens trip 42 and that trip's details are requested.
                int pushCode = Integer.parseInt(code);
                if (isTripStatusCode(pushCode) && payload != null) {
                    try {
                        TripIdResponse response = gson.fromJson(payload, TripIdResponse.class);
                        intent = getTripStatusIntent(response.tripId);
                        // Fire-and-forget refresh: both results are discarded. The empty error
                        // handler keeps a failed request from surfacing as an unhandled RxJava
                        // error.
                        tripRepository.requestTripDetails(response.tripId)
                                .subscribe(tripDetails -> {}, throwable -> {});
                    } catch (Exception e) {
                        // A bad payload, or a null result from fromJson that makes response.tripId
                        // throw, is logged and the default intent is kept.
                        Timber.e(e);
                    }
                }
            }

            // push.hashCode() serves as both the PendingIntent request code and the notification
            // id, so each push gets its own intent and a push with an equal hash replaces the
            // earlier notification. FLAG_ONE_SHOT lets the intent fire only once.
            PendingIntent resultPendingIntent = PendingIntent
                    .getActivity(this, push.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
            Notification notification = PushReceiverService
                    .regular(this)
                    .setContentIntent(resultPendingIntent)
                    .setContentTitle(title)
                    .setContentText(message)
                    .build();

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (null != notificationManager) {
                notificationManager.notify(push.hashCode(), notification);
            }
        }

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service, not from
     * an activity.
     */
    private Intent getDefaultIntent() {
        return MainActivity.newIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private Intent getTripStatusIntent(int tripId) {
        return TripDetailsActivity.createIntent(this, tripId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private boolean isTripStatusCode(int code) {
        boolean contains = false;
        for (int i : TRIP_STATUS_CODES) {
            if (code == i) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Builds the shared notification style: high priority for devices before O, plus small icon
     * and accent colour. On O and later it first registers the channel; if the channel already
     * exists, Android updates it rather than resetting its user settings.
     */
    @SuppressLint("IconColors")
    private static NotificationCompat.Builder regular(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            if (null != notificationManager) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_CHANNEL_ID,
                        DEFAULT_CHANNEL_NAME, importance);

                // Configure the notification channel.
                notificationChannel.setDescription(DEFAULT_CHANNEL_DESCRIPTION);
                notificationChannel.setVibrationPattern(new long[]{400});
                notificationChannel.setLightColor(ContextCompat
                        .getColor(context,
                                R.color.material_dialog_accent));
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


        return new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.material_dialog_accent));
    }

    /**
     * Gson target for the payload; a payload without "tripId" leaves the field at 0.
     */
    static class TripIdResponse {
        @SerializedName("tripId")
        int tripId;
    }

}
