/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid is not served by
 * Maven Central): the service told when the push token changes. A plain stand-in: nothing changes the token here.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
