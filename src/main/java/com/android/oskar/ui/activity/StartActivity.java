/*
 * Drives the welcome screen. A place field offers autocomplete suggestions from PlaceViewModel,
 * and a pick stores the place and region. search then fetches the location, which SearchViewModel
 * saves before SearchOptionsFragment is shown. The login button opens LoginFragment in the host.
 * The provider button asks EditCarViewModel for a new editable car, whose arrival opens
 * RegistrationActivity as a car provider. Errors from all three view models go to showError, and
 * isResolvingPlayServices keeps Play services problems to one resolution at a time.
 */
package com.android.oskar.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.Car;
import com.android.oskar.ui.adapters.PlacesAdapter;
import com.android.oskar.ui.fragment.LoginFragment;
import com.android.oskar.ui.fragment.SearchOptionsFragment;
import com.android.oskar.util.Convert;
import com.android.oskar.util.ViewUtils;
import com.android.oskar.viewmodel.EditCarViewModel;
import com.android.oskar.viewmodel.PlaceViewModel;
import com.android.oskar.viewmodel.SearchViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.maps.model.LatLng;
import com.oskcar.app.R;

import java.util.List;

import timber.log.Timber;

public class StartActivity extends FragmentHostActivity {
  /**
   * Set only by a suggestion pick; search shows a message instead of searching while it is null.
   */
  String selectedPlace;
  String selectedRegion;
  PlacesAdapter placeSuggestionAdapter;
  /**
   * True while a resolution or error dialog is open, so further connection results start nothing;
   * onStart and the dialog's cancel reset it.
   */
  boolean isResolvingPlayServices;
  private PlaceViewModel placeViewModel;
  private SearchViewModel searchViewModel;
  private AutoCompleteTextView placeInput;
  EditCarViewModel carViewModel;

  public static Intent createIntent(Context context) {
    return new Intent(context, StartActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    placeViewModel = ViewModelHelper.viewModelOf(this).get(PlaceViewModel.class);
    searchViewModel = ViewModelHelper.viewModelOf(this).get(SearchViewModel.class);
    carViewModel = ViewModelHelper.viewModelOf(this).get(EditCarViewModel.class);

    setContentView(R.layout.activity_start);
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // Alpha 00 makes the status bar fully transparent on API 21 and above, with the flag above
      // letting the window draw its background.
      getWindow().setStatusBarColor(Color.parseColor("#00FFFFFF"));
    }

    View searchButton = findViewById(R.id.button_search);
    placeInput = findViewById(R.id.edit_city_or_zip);

    searchButton.setOnClickListener(v -> search());
    TextView loginButton = findViewById(R.id.button_login);
    loginButton.setText(Html.fromHtml(getString(R.string.button_login_start_screen)));
    loginButton.setOnClickListener(v -> showFragment(LoginFragment.newInstance()));
    findViewById(R.id.button_become_provider)
        .setOnClickListener(v -> carViewModel.createEditableCar(0L));


    placeSuggestionAdapter = new PlacesAdapter(this);

    // Suggestions are requested from the first typed character.
    placeInput.setThreshold(1);
    placeInput.setAdapter(placeSuggestionAdapter);
    placeInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        Timber.i("text changed");
      }

      @Override public void afterTextChanged(Editable editable) {
        // Picking a suggestion also changes the text; isPerformingCompletion is true then, so no
        // new search starts and the keyboard is hidden instead.
        if (!placeInput.isPerformingCompletion()) {
          selectedPlace = null;
          selectedRegion = null;
          placeViewModel.searchPlaces(editable.toString(), true);
        } else {
          ViewUtils.hideKeyboard(placeInput);
        }
      }
    });
    placeInput.setOnItemClickListener((parent, view, position, id) -> {
      // Both values come from the prediction the adapter holds at the clicked position.
      selectedPlace = placeSuggestionAdapter.getPrediction(position).getPlaceId();
      selectedRegion = Convert.getPlaceFullText(placeSuggestionAdapter.getPrediction(position));
    });

    // The enter key starts the search.
    placeInput.setOnKeyListener((v, keyCode, event) -> {
      // Returning true consumes the enter press, so the field skips its default handling of that
      // key.
      if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
        search();
        return true;
      }
      return false;
    });

    placeViewModel.getUiError().observe(this, this::showError);
    placeViewModel.getConnectionResult().observe(this, this::resolvePlayServicesError);
    placeViewModel.getPredictions().observe(this, this::showPredictions);
    placeViewModel.getSelectedLocation()
        .observe(this, this::onLocationResolved);

    searchViewModel.getUiError()
        .observe(this, this::showError);
    searchViewModel.getSearchResult()
        .observe(this, result -> showLoginScreen());

    carViewModel.getUiError().observe(this,
        this::showError);
    carViewModel.getCar().observe(this,
        this::openRegistration);
  }

  void openRegistration(Car car) {
    startActivity(RegistrationActivity.createIntent(this, true));
  }

  final void search() {
    ViewUtils.hideKeyboard(placeInput);
    // Without a picked place only a message appears; otherwise fetchPlace starts the lookup whose
    // result reaches onLocationResolved through getSelectedLocation.
    if (selectedPlace == null) {
      showMessage(R.string.dialog_message_no_place_input);
    } else {
      placeViewModel.fetchPlace(selectedPlace);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Returning from a resolution screen runs onStart, which clears the flag so a later failure
    // can be handled again.
    isResolvingPlayServices = false;
  }


  @Override protected int getHostViewId() {
    return R.id.registration_host;
  }

  void showPredictions(List<AutocompletePrediction> predictions) {
    placeSuggestionAdapter.setPredictions(predictions);
    placeInput.showDropDown();
  }

  void resolvePlayServicesError(ConnectionResult connectionResult) {
    if (!isResolvingPlayServices) {
      if (connectionResult.hasResolution()) {
        try {
          // The flag is set before resolution starts so results arriving meanwhile are ignored; if
          // the intent cannot be sent, PlaceViewModel disconnects instead.
          isResolvingPlayServices = true;
          connectionResult.startResolutionForResult(this, Activity.RESULT_FIRST_USER);
        } catch (IntentSender.SendIntentException e) {
          placeViewModel.disconnect();
        }
      } else {
        isResolvingPlayServices = true;
        GooglePlayServicesUtil.showErrorDialogFragment(connectionResult.getErrorCode(), this,
            null, Activity.RESULT_FIRST_USER, dialog -> {
              isResolvingPlayServices = false;
              dialog.dismiss();
            });
      }
    }
  }

  public void onLocationResolved(LatLng location) {
    // A null location shows the same message as having no picked place.
    if (location == null) {
      showMessage(R.string.dialog_message_no_place_input);
    } else {
      // The saved search carries place, region and coordinates; its result then shows
      // SearchOptionsFragment through showLoginScreen.
      searchViewModel.saveSearch(selectedPlace, selectedRegion, location.latitude, location.longitude);
    }
  }


  final void showLoginScreen() {
    showFragment(SearchOptionsFragment.newInstance());
  }

  public void openMainScreen() {
    startActivity(MainActivity.createIntent(this));
  }
}
