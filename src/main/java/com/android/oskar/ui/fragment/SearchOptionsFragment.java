/*
 * Lets the user pick a place through autocomplete, a from/until date-time window and a search
 * radius, then saves these as a search. Typing in the search field asks the place view model for
 * predictions, which fill the list, and choosing one records its id and name. The search button
 * validates the place id and dates, then asks the place view model for that place's location. When
 * the location arrives, the search view model saves the search, and its result closes the screen.
 * Saved options from the search view model refill the fields, and Play services connection errors
 * are either resolved or shown as a dialog.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.error.ValidationException;
import com.android.oskar.ui.activity.StartActivity;
import com.android.oskar.ui.adapters.PlaceSearchAdapter;
import com.android.oskar.ui.dialog.DialogFactory;
import com.android.oskar.util.Convert;
import com.android.oskar.util.FieldValidator;
import com.android.oskar.util.ViewUtils;
import com.android.oskar.viewmodel.PlaceViewModel;
import com.android.oskar.viewmodel.SearchViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.oskcar.app.R;

import java.util.Calendar;
import java.util.List;

public class SearchOptionsFragment extends BaseFragment implements PlaceSearchAdapter.PlaceSelectListener {

    /**
     * Changed only by the number picker. applyOptions updates the radius text but not this field,
     * so the value saved is this one.
     */
    int radius = SearchOptions.DEFAULT_DISTANCE;
    /**
     * Set while a resolution activity or error dialog is up, so later connection errors don't
     * start a second one. It is cleared in onStart and when the error dialog is cancelled.
     */
    boolean resolutionInProgress;
    Calendar untilDate;
    Calendar fromDate;
    TextView radiusText;
    TextView untilText;
    TextView fromText;
    private PlaceViewModel placeViewModel;
    /**
     * Set just before code changes the field's text (place selection, restored options), so
     * afterTextChanged keeps placeId and the clear button as they are. afterTextChanged clears it
     * again after that one change.
     */
    private boolean suppressTextWatch;
    private PlaceSearchAdapter adapter;
    private EditText searchEdit;
    private View clearButton;
    private String placeName;
    /**
     * Id of the chosen prediction. It is cleared whenever the user edits the text by hand, and
     * search validates it before fetching the place.
     */
    private String placeId;
    private SearchViewModel searchViewModel;

    public static Fragment newInstance() {
        return new SearchOptionsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        searchViewModel = ViewModelHelper.viewModelOf(this).get(SearchViewModel.class);
        searchViewModel.getUiError().observe(this, o -> handleError((UiHandledException) o));
        searchViewModel.getSearchOptions().observe(this, o -> applyOptions((SearchOptions) o));
        // The search result's value is ignored; any result just closes the screen.
        searchViewModel.getSearchResult().observe(this, o -> closeScreen());

        placeViewModel = ViewModelHelper.viewModelOf(this).get(PlaceViewModel.class);
        placeViewModel.getUiError().observe(this, o -> handleError((UiHandledException) o));
        placeViewModel.getConnectionResult().observe(this, o -> resolveConnectionError((ConnectionResult) o));
        placeViewModel.getPredictions().observe(this, o -> showPredictions((List<com.google.android.gms.location.places.AutocompletePrediction>) o));
        // The selected location completes the search started in search(), through onPlaceLocated.
        placeViewModel.getSelectedLocation().observe(this, o -> onPlaceLocated((LatLng) o));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_options;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_search)
                .enableBack()
                .setLeftIconRes(R.drawable.ic_close);
    }

    @Override
    protected void initViews() {

        // The fragment is the adapter's selection listener, so tapping a prediction calls
        // onPlaceSelected.
        adapter = new PlaceSearchAdapter(this);
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        searchEdit = findView(R.id.edit_search);

        fromText = findView(R.id.text_from);
        untilText = findView(R.id.text_until);
        radiusText = findView(R.id.text_radius);
        findView(R.id.button_search).setOnClickListener(view -> search());
        clearButton = findView(R.id.button_clear_search);
        clearButton.setOnClickListener(view -> clearSearch());
        fromText.setOnClickListener(view -> showFromDatePicker());
        untilText.setOnClickListener(view -> showUntilDatePicker());
        radiusText.setOnClickListener(view -> showRadiusPicker());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text set from a selected place keeps its place id
                if (!suppressTextWatch) {
                    // A manual edit drops the place id of the earlier selection and shows the
                    // clear button only while there is text.
                    placeId = null;
                    clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
                // Predictions are requested on every change, including text set by code. The flag
                // is reset afterwards, so only the one change it was set for is skipped.
                placeViewModel.searchPlaces(editable.toString(), false);
                suppressTextWatch = false;
            }
        });
        // Enter only hides the keyboard and consumes the key event; it does not start a search.
        searchEdit.setOnKeyListener((view, keyCode, keyEvent) -> {
            boolean result = false;
            if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                ViewUtils.hideKeyboard(view);
                result = true;
            }
            return result;
        });
    }

    /**
     * Both ends are cut to whole minutes before validation, because the pickers build them from
     * Calendar.getInstance(), which keeps the current seconds. For example, a from time created at
     * 10:30:47.512 becomes 10:30:00.000.
     */
    final void search() {
        if (fromDate != null) {
            fromDate.set(Calendar.SECOND, 0);
            fromDate.set(Calendar.MILLISECOND, 0);
        }
        if (untilDate != null) {
            untilDate.set(Calendar.SECOND, 0);
            untilDate.set(Calendar.MILLISECOND, 0);
        }

        FieldValidator.ValidationResult result = FieldValidator.create()
                .validatePlaceId(placeId)
                .validateSearchDuration(fromDate, untilDate)
                .getResult();
        if (result.isValid()) {
            // A valid search is not saved here. The location fetched for placeId comes back
            // through getSelectedLocation to onPlaceLocated, which saves it.
            placeViewModel.fetchPlace(placeId);
        } else {
            handleError(new ValidationException(result));
        }
    }

    /**
     * The date picker opens on today, and confirming a date leads to onFromDateSet.
     */
    final void showFromDatePicker() {
        ViewUtils.hideKeyboard(fromText);
        DialogFactory.createDatePickerDialog(getContext(), R.string.dialog_title_date_from, Calendar.getInstance(), (datePicker, year, month, dayOfMonth) -> onFromDateSet(datePicker, year, month, dayOfMonth)).show();
    }

    /**
     * The time picker opens at Convert.nextHour(). Once it is confirmed, fromDate is built from
     * the chosen date and time. An empty until date is set equal to it, and an until date earlier
     * than it is moved to one day after from. For example, from 5 Mar 14:00 with until 4 Mar gives
     * until 6 Mar 14:00.
     */
    final void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        ViewUtils.hideKeyboard(fromText);
        DialogFactory.createTimePickerDialog(getContext(), R.string.dialog_title_time_from, Convert.nextHour(), (picker, hourOfDay, minute) -> {
            fromDate = Calendar.getInstance();
            fromDate.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
            fromText.setText(Convert.formatMonthDayTime(fromDate));
            if (untilDate == null) {
                untilDate = Calendar.getInstance();
                untilDate.setTimeInMillis(fromDate.getTimeInMillis());
                untilText.setText(Convert.formatMonthDayTime(untilDate));
            } else if (untilDate.before(fromDate)) {
                untilDate.setTimeInMillis(fromDate.getTimeInMillis());
                // Calendar is lenient by default, so adding a day past the month's end rolls over;
                // for example, 31 Jan plus one day becomes 1 Feb.
                untilDate.set(Calendar.DAY_OF_MONTH, untilDate.get(Calendar.DAY_OF_MONTH)+1);
                untilText.setText(Convert.formatMonthDayTime(untilDate));
            }
        }).show();
    }

    /**
     * With a from date set, the picker opens one day after it; otherwise it opens on today.
     */
    final void showUntilDatePicker() {
        ViewUtils.hideKeyboard(fromText);
        Calendar initDate = Calendar.getInstance();
        if (fromDate != null) {
            initDate.setTimeInMillis(fromDate.getTimeInMillis());
            initDate.set(Calendar.DAY_OF_MONTH, initDate.get(Calendar.DAY_OF_MONTH)+1);
        }
        DialogFactory.createDatePickerDialog(getContext(), R.string.dialog_title_date_from, initDate, (datePicker, year, month, dayOfMonth) -> onUntilDateSet(datePicker, year, month, dayOfMonth)).show();
    }

    /**
     * untilDate is adjusted here only to seed the time picker's initial time. The confirmed time
     * replaces it with a new Calendar built from the chosen date, hour and minute.
     */
    final void onUntilDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        ViewUtils.hideKeyboard(fromText);
        if (untilDate == null) {
            untilDate = Calendar.getInstance();
            if (fromDate != null) {
                untilDate.setTimeInMillis(fromDate.getTimeInMillis());
            }
        } else if (untilDate.before(fromDate)) {
            untilDate.setTimeInMillis(fromDate.getTimeInMillis());
            untilDate.set(Calendar.HOUR, untilDate.get(Calendar.HOUR)+1);
        }
        DialogFactory.createTimePickerDialog(getContext(), R.string.dialog_title_time_from, untilDate, (picker, hourOfDay, minute) -> {
            untilDate = Calendar.getInstance();
            untilDate.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
            untilText.setText(Convert.formatMonthDayTime(untilDate));
        }).show();
    }

    final void showRadiusPicker() {
        ViewUtils.hideKeyboard(fromText);
        // Both the radius and its text change only when the picker's listener fires with the new
        // value.
        DialogFactory.createNumberPickerDialog(getContext(), R.string.dialog_title_radius, radius, (numberPicker, oldVal, newVal) -> {
            radius = newVal;
            radiusText.setText(String.valueOf(newVal));
        }).show();
    }

    /**
     * Setting empty text runs afterTextChanged, which hides the clear button and requests
     * predictions for an empty query.
     */
    final void clearSearch() {
        placeId = null;
        searchEdit.setText("");
    }

    @Override
    public void onPlaceSelected(String description, String id) {
        // The flag is set before setText so the watcher keeps the new id; the watcher still
        // requests predictions for the description.
        suppressTextWatch = true;
        placeId = id;
        placeName = description;
        searchEdit.setText(description);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on each start, so after returning from a resolution activity the next connection
        // error is handled again.
        resolutionInProgress = false;
        ViewUtils.showKeyboard(searchEdit);
    }

    /**
     * Handles one error at a time. A resolvable error starts the Play services resolution with
     * request code 1, and if its intent can't be sent the place client is disconnected. Any other
     * error shows the Play services error dialog, and cancelling that dialog clears the flag.
     */
    private void resolveConnectionError(ConnectionResult connectionResult) {
        if (!resolutionInProgress) {
            if (connectionResult.hasResolution()) {
                try {
                    resolutionInProgress = true;
                    connectionResult.startResolutionForResult(getHostActivity(), 1);
                } catch (IntentSender.SendIntentException e) {
                    placeViewModel.disconnect();
                }
            } else {
                // Show the error dialog.
                resolutionInProgress = true;
                GooglePlayServicesUtil.showErrorDialogFragment(connectionResult.getErrorCode(), getHostActivity(), this, 1, (DialogInterface dialogInterface) -> {
                    resolutionInProgress = false;
                    dialogInterface.dismiss();
                });
            }
        }
    }

    private void showPredictions(List<com.google.android.gms.location.places.AutocompletePrediction> predictions) {
        adapter.setPlaces(predictions);
    }

    /**
     * A null location shows the no-place message. Otherwise the search is saved with its
     * coordinates, the radius field and both dates formatted as server timestamps.
     */
    public void onPlaceLocated(LatLng latLng) {
        if (latLng == null) {
            showErrorMessage(R.string.dialog_message_no_place_input);
        } else {
            searchViewModel.saveSearchWithDates(placeId, placeName, latLng.latitude, latLng.longitude, radius, Convert.formatServerTimestamp(fromDate), Convert.formatServerTimestamp(untilDate));
            ViewUtils.hideKeyboard(getView());
        }
    }

    /**
     * onDone runs first; the main screen opens only when the host is a StartActivity.
     */
    final void closeScreen() {
        ViewUtils.hideKeyboard(searchEdit);
        onDone();
        if (getActivity() != null && getActivity() instanceof StartActivity) {
            ((StartActivity) getActivity()).openMainScreen();
        }
    }

    @Override
    protected void navigateBack() {
        ViewUtils.hideKeyboard(searchEdit);
        super.navigateBack();
    }

    private void applyOptions(SearchOptions options) {
        // The flag is set before setText so the restored text keeps the restored place id. The
        // cursor then goes to the end of the text.
        suppressTextWatch = true;
        placeId = options.placeId;
        placeName = options.placeName;
        searchEdit.setText(options.placeName == null ? "" : options.placeName);
        searchEdit.setSelection(searchEdit.getText().length());

        // A missing date clears both its text and its Calendar. Otherwise the text is formatted
        // from the server string and the Calendar is parsed from that same string.
        if (options.fromDate == null) {
            fromText.setText("");
            fromDate = null;
        } else {
            fromText.setText(Convert.formatServerMonthDayTime(options.fromDate));
            fromDate = Convert.parseServerTime(options.fromDate);
        }

        if (options.untilDate == null) {
            untilText.setText("");
            untilDate = null;
        } else {
            untilText.setText(Convert.formatServerMonthDayTime(options.untilDate));
            untilDate = Convert.parseServerTime(options.untilDate);
        }

        radiusText.setText(String.valueOf(options.radius));
        if (!searchEdit.hasFocus()) {
            searchEdit.requestFocus();
        }
    }
}
