/*
 * Shows the SDK settings screen: a toolbar titled from the settings string, and a SettingsFragment
 * swapped into the settings container. Selecting any options item closes the screen.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;

public class SettingsActivity extends AppCompatActivity {
    @BindView(R.id.record360_toolbar) Record360Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Record360SDK.settings == null || Record360SDK.settings.length == 0) {
            Timber.e("No settings when loading settings");
            // finish() does not return from onCreate. When settings are null or empty, the layout,
            // binding and fragment transaction below still run on this pass.
            finish();
        }
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        toolbar.initialize(this, getString(R.string.settings), false);
        getFragmentManager().beginTransaction().replace(R.id.settings_container, new
                SettingsFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is treated the same way: the activity closes and the selection is
        // reported as handled.
        finish();
        return true;
    }
}
