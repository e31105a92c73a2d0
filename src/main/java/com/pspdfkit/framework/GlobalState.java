package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;

import com.pspdfkit.analytics.AnalyticsClient;
import com.pspdfkit.configuration.policy.ApplicationPolicy;
import com.pspdfkit.configuration.policy.DefaultApplicationPolicy;
import com.pspdfkit.framework.jni.NativePageCache;
import com.pspdfkit.listeners.DefaultLocalizationListener;
import com.pspdfkit.listeners.LocalizationListener;

/**
 * This class contains global settings for any resources that should have application wide scope.
 */
public final class GlobalState {

    static PageCacheManager pageCache = null;
    static NativeLibraries settings = new NativeLibraries();
    static LicenseManager licenseManager = new LicenseManager();
    static ViewStateManager viewStateManager = new ViewStateManager();
    static AnalyticsTracker analyticsTracker = new AnalyticsTracker();
    static LocalizationListener localizationListener = new DefaultLocalizationListener();
    static FeatureRegistry featureRegistry = new FeatureRegistry();
    static ApplicationPolicy applicationPolicy = new DefaultApplicationPolicy();
    static SessionState sessionState = new SessionState();
    static ClipboardHelper clipboardHelper = null;
    // This is using a ref to the application context.
    @SuppressLint("StaticFieldLeak")
    static Context applicationContext;
    static ResourceManager resourceManager = null;

    /**
     * Returns a reference to the current global page cache.
     */
    public static synchronized PageCacheManager getPageCache() {
        if (pageCache == null) {
            // 15 MB page cache.
            pageCache = new PageCacheManager(NativePageCache.create(15728640));
        }

        return pageCache;
    }

    /**
     * Returns the application policy. The policy is set to {@link DefaultApplicationPolicy} by default.
     * See {@link #setApplicationPolicy(ApplicationPolicy)} for details.
     */
    public static ApplicationPolicy getApplicationPolicy() {
        return applicationPolicy;
    }

    /**
     * Sets the application policy for this session.
     */
    public static void setApplicationPolicy(final ApplicationPolicy applicationPolicy) {
        GlobalState.applicationPolicy = applicationPolicy;
    }

    /**
     * Returns the current user session state.
     */
    public static SessionState getSessionState() {
        return sessionState;
    }

    public static NativeLibraries getSettings() {
        return settings;
    }

    public static LicenseManager getLicenseManager() {
        return licenseManager;
    }

    /**
     * Returns the view state manager of the current application session.
     */
    public static ViewStateManager getViewStateManager() {
        return viewStateManager;
    }

    /**
     * Returns the analytics tracker.
     */
    public static AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    public static LocalizationListener getLocalizationListener() {
        return localizationListener;
    }

    /**
     * Sets a globally used localization listener.
     */
    public static void setLocalizationListener(final LocalizationListener listener) {
        localizationListener = listener;
    }

    /**
     * Returns the feature registry.
     */
    public static FeatureRegistry getFeatureRegistry() {
        return featureRegistry;
    }

    /**
     * Returns the app global instance of the clipboard helper.
     */
    public static synchronized ClipboardHelper getClipboardHelper() {
        if (clipboardHelper == null) {
            clipboardHelper = new ClipboardHelper((ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE));
        }

        return clipboardHelper;
    }

    /**
     * Returns the app global instance of the resource manager.
     */
    public static synchronized ResourceManager getResourceManager() {
        if (resourceManager == null) {
            resourceManager = new ResourceManager();
        }
        return resourceManager;
    }

    /**
     * Manually set the application context.
     */
    public static void setApplicationContext(final Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Get the application context.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Resets the SDK state - removes all cached data and state.
     */
    public static synchronized void reset() {
        final AnalyticsTracker tracker = analyticsTracker;
        for (AnalyticsClient client : tracker.clients.keySet()) {
            tracker.removeAnalyticsClient(client);
        }
        licenseManager.reset();

        if (pageCache != null) {
            pageCache.cache.clear();
            pageCache = null;
        }

        // Reset view states.
        viewStateManager = new ViewStateManager();
        applicationPolicy = new DefaultApplicationPolicy();
        sessionState = new SessionState();
        applicationContext = null;
        resourceManager = null;
    }
}
