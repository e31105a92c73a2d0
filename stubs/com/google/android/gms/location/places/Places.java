/*
 * Stand-in for Google Play services Places (play-services-places is not served at the versions tried): the entry point, com.google.android.gms.location.places.Places.
 * A plain stand-in for the maps/places service: its API connects at once, with no Play services behind it;
 * GeoDataApi answers from the platform's Geocoder (GeocoderGeoDataApi).
 */
package com.google.android.gms.location.places;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class Places {

    private static final Api.ClientKey<GeoDataClient> KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API",
            new Api.AbstractClientBuilder<GeoDataClient, Api.ApiOptions.NoOptions>() {
                @Override
                public GeoDataClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                 Api.ApiOptions.NoOptions options,
                                                 GoogleApiClient.ConnectionCallbacks callbacks,
                                                 GoogleApiClient.OnConnectionFailedListener listener) {
                    return new GeoDataClient(new android.os.Handler(looper), callbacks);
                }
            }, KEY);

    public static final GeoDataApi GeoDataApi = new GeocoderGeoDataApi();

    private Places() {
    }

    // The client behind GEO_DATA_API: connected as soon as asked, bound to no service.
    static final class GeoDataClient implements Api.Client {
        private boolean connected;
        // the client's own thread, on which Play services expects the binding to be reported
        private final android.os.Handler handler;

        // told once the client is connected, which completes the GoogleApiClient's connection
        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;

        GeoDataClient(android.os.Handler handler, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.handler = handler;
            this.connectionCallbacks = connectionCallbacks;
        }

        /**
         * Sets connected before the success report is posted, so isConnected already returns true
         * while onReportServiceBinding and onConnected are still waiting on the handler;
         * isConnecting returns false throughout, unlike a real Play services client, which reports
         * connecting until its service binding completes. onConnected gets a null connection hint.
         */
        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
            handler.post(() -> {
                callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
                connectionCallbacks.onConnected(null);
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
