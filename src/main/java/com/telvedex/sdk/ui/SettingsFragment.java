/*
 * Builds a settings screen at runtime from a static list of setting descriptors, adding it after
 * the preferences declared in the settings XML resource. For each descriptor with a recognised
 * key, it either adds a matching widget bound to the default shared preferences, or, when the
 * descriptor is hidden, stores the descriptor's default so other code still finds a value. Action
 * entries start activities or clear data when clicked. A shared-preference listener is registered
 * in onCreate and removed in onDestroy, and it refreshes connectivity and restarts uploading
 * whenever the upload mode value is written.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Injection must happen before any manager is used, which onCreate does as its first step after
 * the superclass call.
 */
public class SettingsFragment extends PreferenceFragment {

    /**
     * Injected fields are package-private so the members injector in the same package can assign
     * them directly.
     */
    @Inject
    RealmManager realmManager;
    @Inject
    TemplateRepository templateManager;
    @Inject
    NetworkMonitor networkManager;
    @Inject
    UploadProgressObserver uploadManager;
    @Inject
    VoiceRecognitionManager voiceRecognitionManager;

    /**
     * Default shared preferences of the host activity, set in onCreate and read by both
     * setDefaultIfEmpty overloads, so those overloads must not run before it is assigned.
     */
    SharedPreferences sharedPreferences;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so an
     * anonymous listener with no other reference could be collected and stop firing; onDestroy
     * also needs this same instance to unregister.
     */
    SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before everything else because the listener and several cases below call
        // the injected managers.
        ComponentHolder.getComponent().inject(this);

        // The XML-declared preferences are added first, so every runtime preference below is
        // appended after them, in the order of the settings list.
        addPreferencesFromResource(R.xml.settings);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        final PreferenceScreen settingsScreen = this.getPreferenceScreen();

        // Only the upload mode key is acted on; any other key falls through the switch with no
        // effect.
        sharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
                switch (key) {
                    case "com.telvedex.sdk.manager.setting_upload_mode":
                        // Runs on every write to this key, including the first-time default that
                        // setDefaultIfEmpty stores when the upload mode setting is hidden.
                        networkManager.onConnectivityChanged();
                        uploadManager.startUpload();
                        break;
                }
            }
        };
        // Registered before the loop, so defaults written by setDefaultIfEmpty during the loop
        // already reach the listener.
        sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);

        // Descriptors whose key matches no case below are skipped silently.
        for (Record360SDK.Setting setting : Record360SDK.settings) {
            switch (setting.getSetting()) {
                case "com.telvedex.sdk.manager.setting_timestamp":
                    // isDisplayed decides between showing a widget and only seeding a stored
                    // default.
                    if (setting.isDisplayed()) {
                        SwitchPreference timestampSetting = new SwitchPreference(getActivity());
                        timestampSetting.setKey(setting.getSetting());
                        timestampSetting.setTitle("Timestamp Mode");
                        // Boolean.valueOf yields true only for "true" in any letter case, so a
                        // default of "TRUE" checks the switch while "yes", "1" or null leaves it
                        // off; a value already stored under the key takes precedence over this
                        // default.
                        timestampSetting.setChecked(sharedPreferences.getBoolean("com.telvedex.sdk.manager.setting_timestamp", Boolean.valueOf(setting.getDefaultValue())));
                        settingsScreen.addPreference(timestampSetting);
                    } else {
                        // Hidden settings still get a stored value, and setDefaultIfEmpty leaves
                        // any existing entry untouched.
                        setDefaultIfEmpty("com.telvedex.sdk.manager.setting_timestamp", Boolean.valueOf(setting.getDefaultValue()));
                    }
                    break;
                case "com.telvedex.sdk.manager.setting_native_resolution":
                    if (setting.isDisplayed()) {
                        SwitchPreference nativeResolutionSetting = new SwitchPreference(getActivity());
                        nativeResolutionSetting.setKey(setting.getSetting());
                        nativeResolutionSetting.setTitle(R.string.setting_native_resolution);
                        nativeResolutionSetting.setChecked(sharedPreferences.getBoolean("com.telvedex.sdk.manager.setting_native_resolution", Boolean.valueOf(setting.getDefaultValue())));
                        settingsScreen.addPreference(nativeResolutionSetting);
                    } else {
                        setDefaultIfEmpty("com.telvedex.sdk.manager.setting_native_resolution", Boolean.valueOf(setting.getDefaultValue()));
                    }
                    break;
                case "com.telvedex.sdk.manager.setting_resolution":
                    if (setting.isDisplayed()) {
                        ListPreference resolutionSetting = new ListPreference(getActivity());
                        resolutionSetting.setKey("com.telvedex.sdk.manager.setting_resolution");
                        resolutionSetting.setTitle(R.string.setting_resolution);
                        // A "%1$s" summary makes the list preference show the label of the
                        // currently selected entry.
                        resolutionSetting.setSummary("%1$s");
                        resolutionSetting.setEntries(R.array.setting_resolutions);
                        // Stored values are these constants, paired by position with the labels in
                        // the resource array, so both must keep the same length and order.
                        resolutionSetting.setEntryValues(new CharSequence[]{"RESOLUTION_MEDIUM", "RESOLUTION_HIGH", "RESOLUTION_VERY_HIGH"});
                        // setDefaultValue only takes effect when nothing is stored under the key
                        // yet; the stored value is passed anyway, falling back to the descriptor
                        // default.
                        resolutionSetting.setDefaultValue(sharedPreferences.getString("com.telvedex.sdk.manager.setting_resolution", setting.getDefaultValue()));
                        settingsScreen.addPreference(resolutionSetting);
                    } else {
                        setDefaultIfEmpty("com.telvedex.sdk.manager.setting_resolution", setting.getDefaultValue());
                    }
                    break;
                case "com.telvedex.sdk.manager.setting_notations_on_images":
                    if (setting.isDisplayed()) {
                        SwitchPreference notatePhotosSetting = new SwitchPreference(getActivity());
                        notatePhotosSetting.setKey("com.telvedex.sdk.manager.setting_notations_on_images");
                        notatePhotosSetting.setTitle(R.string.notate_photos_title);
                        notatePhotosSetting.setChecked(sharedPreferences.getBoolean("com.telvedex.sdk.manager.setting_notations_on_images", Boolean.valueOf(setting.getDefaultValue())));
                        settingsScreen.addPreference(notatePhotosSetting);
                    } else {
                        setDefaultIfEmpty("com.telvedex.sdk.manager.setting_notations_on_images", Boolean.valueOf(setting.getDefaultValue()));
                    }
                    break;
                case "com.telvedex.sdk.manager.setting_upload_mode":
                    if (setting.isDisplayed()) {
                        ListPreference uploadSetting = new ListPreference(getActivity());
                        uploadSetting.setKey("com.telvedex.sdk.manager.setting_upload_mode");
                        uploadSetting.setTitle(R.string.setting_upload_mode);
                        uploadSetting.setSummary("%1$s");
                        uploadSetting.setEntries(R.array.setting_upload_modes);
                        uploadSetting.setEntryValues(new CharSequence[]{"UPLOAD_MODE_ONLINE", "UPLOAD_MODE_WIFI_ONLY", "UPLOAD_MODE_OFFLINE"});
                        uploadSetting.setDefaultValue(sharedPreferences.getString("com.telvedex.sdk.manager.setting_upload_mode", setting.getDefaultValue()));
                        settingsScreen.addPreference(uploadSetting);
                    } else {
                        setDefaultIfEmpty("com.telvedex.sdk.manager.setting_upload_mode", setting.getDefaultValue());
                    }
                    break;
                case "com.telvedex.sdk.manager.setting_license_region":
                    if (setting.isDisplayed()) {
                        ListPreference licenseRegion = new ListPreference(getActivity());
                        licenseRegion.setKey("com.telvedex.sdk.manager.setting_license_region");
                        licenseRegion.setSummary("%1$s");
                        licenseRegion.setTitle(R.string.setting_license_region);
                        licenseRegion.setEntries(R.array.setting_license_regions);
                        // Here the stored values are the region names themselves, again paired by
                        // index with the labels array.
                        licenseRegion.setEntryValues(new CharSequence[]{"United States", "Canada", "Americas (not US/Canada)", "Australia", "Asia", "Europe", "Africa"});
                        licenseRegion.setDefaultValue(sharedPreferences.getString("com.telvedex.sdk.manager.setting_license_region", setting.getDefaultValue()));
                        settingsScreen.addPreference(licenseRegion);
                    } else {
                        setDefaultIfEmpty("com.telvedex.sdk.manager.setting_license_region", setting.getDefaultValue());
                    }
                    break;
                case "com.telvedex.sdk.manager.setting_vin_scan":
                    if (setting.isDisplayed()) {
                        SwitchPreference vinScanSetting = new SwitchPreference(getActivity());
                        vinScanSetting.setKey(setting.getSetting());
                        vinScanSetting.setTitle(R.string.setting_vin_scan);
                        vinScanSetting.setChecked(sharedPreferences.getBoolean("com.telvedex.sdk.manager.setting_vin_scan", Boolean.valueOf(setting.getDefaultValue())));
                        settingsScreen.addPreference(vinScanSetting);
                    } else {
                        setDefaultIfEmpty("com.telvedex.sdk.manager.setting_vin_scan", Boolean.valueOf(setting.getDefaultValue()));
                    }
                    break;
                case "com.telvedex.sdk.manager.setting_account":
                    final PreferenceCategory account = new PreferenceCategory(getActivity());
                    // The realm is opened only to read the current user's name for the category
                    // title, and it is closed right after.
                    Realm realm = realmManager.openRealm();
                    // getString formats the account string resource with the username as its
                    // argument.
                    account.setTitle(getString(R.string.account, realmManager.getCurrentUser(realm).getUsername()));
                    settingsScreen.addPreference(account);
                    realm.close();
                    break;
                case "com.telvedex.sdk.manager.setting_logout":
                    Preference logout = new Preference(getActivity());
                    logout.setTitle(R.string.setting_log_out);
                    logout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            // Logout resets voice recognition and clears pending data before
                            // leaving, then replaces the host activity with the sign-in screen.
                            voiceRecognitionManager.reset();

                            realmManager.clearPendingData();

                            Intent intent = new Intent(getActivity(), SignInActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().finish();
                            return true;
                        }
                    });
                    settingsScreen.addPreference(logout);
                    break;
                case "com.telvedex.sdk.manager.setting_version":
                    // Stays empty if the package lookup fails, so the title then shows the version
                    // resource with an empty argument.
                    String version = "";
                    try { version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName; } catch (PackageManager.NameNotFoundException e) { Timber.e(e, SettingsFragment.class.getSimpleName()); }
                    Preference versionSetting = new Preference(getActivity());
                    versionSetting.setTitle(getString(R.string.app_version, version));
                    settingsScreen.addPreference(versionSetting);
                    break;
                case "com.telvedex.sdk.manager.setting_show_intro_video":
                    // The entry appears only when the intro video URL is non-null and non-empty;
                    // otherwise nothing is added for this descriptor.
                    final String introVideoUrl = templateManager.getIntroVideoUrl();
                    if(introVideoUrl != null && introVideoUrl.length() > 0) {
                        Preference showIntroVideoPreference = new Preference(this.getActivity());
                        showIntroVideoPreference.setTitle(R.string.show_intro_video_title);
                        showIntroVideoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                            @Override
                            public boolean onPreferenceClick(Preference preference) {
                                Intent introVidIntent = new Intent(getActivity(), IntroVideoActivity.class);
                                introVidIntent.putExtra("com.telvedex.sdk.ui.IntroVideoActivity.url", introVideoUrl);
                                getActivity().startActivity(introVidIntent);
                                // The host activity is finished after the video screen is
                                // launched, as logout does.
                                getActivity().finish();
                                return true;
                            }
                        });
                        settingsScreen.addPreference(showIntroVideoPreference);
                    }
                    break;
                case "com.telvedex.sdk.manager.send_support_log":
                    Preference send_support = new Preference(this.getActivity());
                    send_support.setTitle(R.string.setting_send_support_log);
                    send_support.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            Intent intent = new Intent(getActivity(), UploadLogActivity.class);
                            // Unlike logout and the intro video, the host activity stays open, so
                            // returning from the log upload lands back on this screen.
                            startActivity(intent);
                            return true;
                        }
                    });
                    settingsScreen.addPreference(send_support);
                    break;
                case "com.telvedex.sdk.manager.rate_record_360":
                    Preference rate = new Preference(getActivity());
                    rate.setTitle(R.string.setting_rate_record360);
                    rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            // Builds a market URI from this app's own package name and hands it to
                            // whichever app handles ACTION_VIEW for that scheme.
                            String appStoreUrl = "market://details?id=" + getActivity().getApplicationContext().getPackageName();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl)));
                            return true;
                        }
                    });
                    settingsScreen.addPreference(rate);
                    break;
                case "com.telvedex.sdk.manager.setting_links":
                    Preference link = new Preference(getActivity());
                    // Each link descriptor supplies its own label and address, so several link
                    // entries can appear, one per descriptor.
                    link.setTitle(setting.getLabel());
                    link.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The address is read from the captured descriptor at click time and
                            // parsed as a URI.
                            intent.setData(Uri.parse(setting.getAddress()));
                            startActivity(intent);
                            return true;
                        }
                    });
                    settingsScreen.addPreference(link);
                    break;
            }
        }
    }

    /**
     * Writes a string default only when the key is absent. contains() is true for a value of any
     * type, so an existing entry is never overwritten. apply() updates memory at once and writes
     * to disk asynchronously.
     */
    private void setDefaultIfEmpty(String key, String defaultValue) {
        if (!sharedPreferences.contains(key)) {
            SharedPreferences.Editor prefs = sharedPreferences.edit();
            prefs.putString(key, defaultValue);
            prefs.apply();
        }
    }

    /**
     * Boolean counterpart of the overload above; the hidden switch cases reach it by passing
     * Boolean.valueOf of the descriptor default.
     */
    private void setDefaultIfEmpty(String key, Boolean defaultValue) {
        if (!sharedPreferences.contains(key)) {
            SharedPreferences.Editor prefs = sharedPreferences.edit();
            prefs.putBoolean(key, defaultValue);
            prefs.apply();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering with the stored instance stops upload restarts after the fragment is
        // destroyed.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
        super.onDestroy();
    }

}
