package com.pspdfkit.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.pspdfkit.PSPDFKit;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public final class LicenseInitializer {

    /**
     * Checks if a license has been set up using the {@code AndroidManifest.xml} and creates a {@link Completable} that initializes the {@link com.pspdfkit.PSPDFKit} SDK when subscribed.
     * <p>
     * If {@code context} doesn't contain a license key in the {@code AndroidManifest.xml}, {@code null} will be returned instead.
     *
     * @param context The context on which this call is made.
     * @return The {@link Completable} object which when subscribed initializes the {@link com.pspdfkit.PSPDFKit} SDK with the license key from the {@code AndroidManifest.xml}, or {@code null} if no license is present.
     */
    public static Completable createInitializeCompletable(@NonNull final Context context) {
        final PackageManager pm = context.getPackageManager();

        final ApplicationInfo appInfo;
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        if (appInfo.metaData != null) {
            final String licenseKey = appInfo.metaData.getString("pspdfkit_license_key");
            if (licenseKey != null && !licenseKey.isEmpty()) {
                final Completable initializeCompletable = Completable.fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        PSPDFKit.initialize(context, licenseKey);
                    }
                });

                return initializeCompletable;
            }
        }

        return null;
    }

}
