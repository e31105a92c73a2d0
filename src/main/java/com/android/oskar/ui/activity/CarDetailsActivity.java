/*
 * Shows one car's details by reading CAR_ID and CAR_NAME from the launching intent, as
 * createIntent stores them, and placing a CarDetailsFragment built from them in the host.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.oskar.ui.fragment.CarDetailsFragment;

public class CarDetailsActivity extends FragmentHostActivity {

  public static Intent createIntent(Context context, long id, String carName) {
    Intent intent = new Intent(context, CarDetailsActivity.class);
    intent.putExtra("CAR_ID", id);
    intent.putExtra("CAR_NAME", carName);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    long carId = getIntent().getLongExtra("CAR_ID", 0);
    String carName = getIntent().getStringExtra("CAR_NAME");

    // 0 is the getLongExtra default, so an intent built without createIntent fails here instead of
    // opening a screen with no car.
    if (carId == 0) {
      throw new IllegalArgumentException("CarId is required for CarDetailsActivity");
    }

    CarDetailsFragment fragment = (CarDetailsFragment) CarDetailsFragment.newInstance(carId, carName);
    replaceFragment(fragment);
  }

}
