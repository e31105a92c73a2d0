/*
 * Connects the virtual inspection fragment to the upload service's progress events. bind asks
 * Android to bind, and onServiceConnected later hands over the LocalBinder; this object then
 * registers itself as the service's UploadListener. unbind removes that registration before
 * unbinding. Progress events show the fragment's progress indicator, and a finished or failed
 * upload hides it.
 */
package com.android.oskar.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.android.oskar.util.Record360UploadService;
import com.android.oskar.util.UploadListener;

/**
 * Binds Record360UploadService while the virtual inspection screen is started. The SDK uploads a completed
 * inspection in the background after its own screens have stopped listening, so the upload shows here.
 */
final class VirtualInspectionUploadConnection implements ServiceConnection, UploadListener {
    private final VirtualInspectionFragment fragment;
    /**
     * Null until onServiceConnected runs, and null again after unbind or onServiceDisconnected.
     * unbind checks it so that removeListener is only called on a connected service.
     */
    private Record360UploadService service;

    private VirtualInspectionUploadConnection(VirtualInspectionFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static VirtualInspectionUploadConnection create(VirtualInspectionFragment fragment) {
        return new VirtualInspectionUploadConnection(fragment);
    }

    void bind(Context context) {
        // BIND_AUTO_CREATE starts the service if it is not running. The connection arrives
        // asynchronously through onServiceConnected, so no listener is registered yet when this
        // returns.
        context.bindService(new Intent(context, Record360UploadService.class), this, Context.BIND_AUTO_CREATE);
    }

    void unbind(Context context) {
        // The listener is removed first so that upload callbacks stop reaching the fragment once
        // it has stopped. unbindService runs unconditionally, so each unbind must follow a bind on
        // the same context; otherwise Android throws IllegalArgumentException.
        if (service != null) {
            service.removeListener(this);
            service = null;
        }
        context.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast needs the service to run in the same process and to return its LocalBinder from
        // onBind.
        service = ((Record360UploadService.LocalBinder) binder).getService();
        service.addListener(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    @Override
    public void onUploadProgress(String refNumber, long uploadedBytes, long totalBytes) {
        // Each progress event re-shows the indicator, and the byte counts are not used.
        fragment.showProgress();
    }

    @Override
    public void onTransactionUploaded(String refNumber) {
        // Success and failure both end the visible upload in the same way.
        fragment.hideProgress();
    }

    @Override
    public void onUploadFailed(String refNumber, String errorMessage) {
        fragment.hideProgress();
    }

    // VirtualInspectionActivity handles the rest while the SDK's screens are open

    @Override
    public void onTransactionComplete(String refNumber) {
    }

    @Override
    public void onTransactionDeleted(String refNumber) {
    }

    @Override
    public void onAuthenticationFailed(boolean isCredentialsValid, String errorMessage) {
    }

    @Override
    public void onUserAuthenticated(String userName, String userId, String token) {
    }
}
