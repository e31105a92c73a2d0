/*
 * Opens the car editor. onCreate asks EditCarViewModel for an editable car by the CAR_ID extra and
 * shows a progress indicator. When showCar receives the car, it hides the indicator and puts
 * AddCarFragment in the host.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.Car;
import com.android.oskar.ui.fragment.AddCarFragment;
import com.android.oskar.viewmodel.EditCarViewModel;

public class AddCarActivity extends FragmentHostActivity {
  private EditCarViewModel viewModel;

  public static Intent createIntent(Context context) {
    return new Intent(context, AddCarActivity.class);
  }

  public static Intent createIntentForCar(Context context, long carId) {
    Intent intent = new Intent(context, AddCarActivity.class);
    intent.putExtra("CAR_ID", carId);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    viewModel = ViewModelHelper.viewModelOf(this).get(EditCarViewModel.class);

    super.onCreate(savedInstanceState);
    AWSMobileClient.getInstance().initialize(this).execute();

    // Without the extra, carId is 0, the same value StartActivity passes from its become-provider
    // button.
    long carId = getIntent().getLongExtra("CAR_ID", 0);
    viewModel.getCar().observe(this, this::showCar);
    viewModel.createEditableCar(carId);

    showProgress();
  }

  void showCar(Car car) {
    hideProgress();

    // The Car argument itself is not passed to the fragment.
    replaceFragment(AddCarFragment.newInstance(false));
  }
}
