/*
 * Lets the owner pick the car's pick-up location: hosts CarLocationsFragment for the CAR_ID extra,
 * which finishes this activity once the location is saved.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.oskar.ui.fragment.CarLocationsFragment;

public class CarLocationActivity extends FragmentHostActivity {

  public static Intent newIntent(Context context, long carId) {
    Intent intent = new Intent(context, CarLocationActivity.class);
    intent.putExtra("CAR_ID", carId);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      replaceFragment(CarLocationsFragment.newInstance(getIntent().getLongExtra("CAR_ID", 0L)));
    }
  }
}
