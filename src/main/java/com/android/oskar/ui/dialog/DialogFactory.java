/*
 * Builds the app's picker and input dialogs. Each factory method creates a title-less, cancelable
 * Dialog from a layout, sets its title and starting value, and attaches a listener class that
 * reads the control back on OK or submit, reports to the caller's listener or callback, and
 * dismisses. None of the methods calls show, so callers must show the returned Dialog themselves.
 * The rejection and rate-trip dialogs check their input in those listener classes and report
 * invalid input through the callback's onError.
 */
package com.android.oskar.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.oskar.data.SearchOptions;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.util.FieldValidator;
import com.android.oskar.util.FieldValidator.ValidationResult;
import com.oskcar.app.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.Calendar;

@SuppressWarnings("SameParameterValue")
public class DialogFactory {

    public static Dialog createDatePickerDialog(Context context, @StringRes int titleRes,
                                                Calendar activeDate,
                                                DatePicker.OnDateChangedListener listener) {

        @SuppressLint("InflateParams")
        final Dialog datePickerDialog = new Dialog(context);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the content is already set.
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.dialog_date_picker);
        datePickerDialog.setCancelable(true);

        Button okButton = datePickerDialog.findViewById(R.id.dialog_ok_button);
        DatePicker datePicker = datePickerDialog.findViewById(R.id.dialog_date_picker);
        TextView title = datePickerDialog.findViewById(R.id.dialog_title);
        title.setText(titleRes);

        // minCal starts as the current moment and then takes only activeDate's year, month and
        // day, so the earliest pickable day is activeDate's day.
        Calendar minCal = Calendar.getInstance();
        minCal.set(activeDate.get(Calendar.YEAR), activeDate.get(Calendar.MONTH), activeDate.get(Calendar.DAY_OF_MONTH));

        datePicker.setMinDate(minCal.getTimeInMillis());
        // The initial date is set after the minimum, so it falls within the allowed range.
        datePicker.updateDate(activeDate.get(Calendar.YEAR), activeDate.get(Calendar.MONTH),
                activeDate.get(Calendar.DAY_OF_MONTH));
        // The picker's own date changes are not forwarded; the listener only hears the date once
        // OK is pressed.
        okButton.setOnClickListener(DatePickerOkListener.create(listener, datePicker, datePickerDialog));

        return datePickerDialog;
    }

    public static Dialog createBirthDatePickerDialog(Context context, @StringRes int titleRes,
                                                Calendar activeDate,
                                                DatePicker.OnDateChangedListener listener) {

        // When the validator rejects activeDate as a birthday, its year moves back eighteen, for
        // example a year Y becomes Y minus 18; this changes the caller's Calendar in place.
        final ValidationResult birthdayResult = FieldValidator
                .create().validateBirthday(activeDate).getResult();
        if (!birthdayResult.isValid()) activeDate.set(Calendar.YEAR, activeDate.get(Calendar.YEAR) - 18);
        @SuppressLint("InflateParams")
        final Dialog datePickerDialog = new Dialog(context);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.dialog_date_picker);
        datePickerDialog.setCancelable(true);

        Button okButton = datePickerDialog.findViewById(R.id.dialog_ok_button);
        DatePicker datePicker = datePickerDialog.findViewById(R.id.dialog_date_picker);
        TextView title = datePickerDialog.findViewById(R.id.dialog_title);
        title.setText(titleRes);

        // The latest pickable date is the current date and time shifted back eighteen years, so
        // later birth dates cannot be chosen.
        Calendar maxCal = Calendar.getInstance();
        maxCal.set(Calendar.YEAR, maxCal.get(Calendar.YEAR) - 18);

        datePicker.setMaxDate(maxCal.getTimeInMillis());
        // activeDate is set after the maximum; a date after that limit is left to the DatePicker
        // to handle.
        datePicker.updateDate(activeDate.get(Calendar.YEAR), activeDate.get(Calendar.MONTH),
                activeDate.get(Calendar.DAY_OF_MONTH));
        okButton.setOnClickListener(BirthDatePickerOkListener.create(listener, datePicker, datePickerDialog));

        return datePickerDialog;
    }

    public static Dialog createTimePickerDialog(Context context, @StringRes int titleRes,
                                                Calendar activeTime,
                                                TimePicker.OnTimeChangedListener listener) {

        @SuppressLint("InflateParams")
        final Dialog datePickerDialog = new Dialog(context);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.dialog_time_picker);
        datePickerDialog.setCancelable(true);

        Button okButton = datePickerDialog.findViewById(R.id.dialog_ok_button);
        TimePicker timePicker = datePickerDialog.findViewById(R.id.dialog_time_picker);
        // Shows a 12-hour clock with AM/PM, while the values below are still set in 24-hour form,
        // for example 14:30 appears as 2:30 PM.
        timePicker.setIs24HourView(false);
        TextView title = datePickerDialog.findViewById(R.id.dialog_title);
        title.setText(titleRes);

        // setHour and setMinute exist only from API 23; older devices use the deprecated setters
        // that take the same 24-hour values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(activeTime.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(activeTime.get(Calendar.MINUTE));
        } else {
            //noinspection deprecation
            timePicker.setCurrentHour(activeTime.get(Calendar.HOUR_OF_DAY));
            //noinspection deprecation
            timePicker.setCurrentMinute(activeTime.get(Calendar.MINUTE));
        }
        okButton.setOnClickListener(TimePickerOkListener.create(listener, timePicker, datePickerDialog));
        return datePickerDialog;
    }

    public static Dialog createNumberPickerDialog(Context context, @StringRes int titleRes,
                                                int activeValue,
                                                NumberPicker.OnValueChangeListener listener) {

        @SuppressLint("InflateParams")
        final Dialog numberPickerDialog = new Dialog(context);
        numberPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        numberPickerDialog.setContentView(R.layout.dialog_number_picker);
        numberPickerDialog.setCancelable(true);

        Button okButton = numberPickerDialog.findViewById(R.id.dialog_ok_button);
        NumberPicker numberPicker = numberPickerDialog.findViewById(R.id.dialog_number_picker);
        TextView title = numberPickerDialog.findViewById(R.id.dialog_title);
        title.setText(titleRes);

        // Labels come from SearchOptions.DISTANCE and selected is the index whose entry equals
        // activeValue; duplicates pick the last match and no match leaves index 0, so if DISTANCE
        // held 5, 10 and 20 an activeValue of 10 selects index 1.
        String[] values = new String[SearchOptions.DISTANCE.length];
        int selected = 0;
        for (int i = 0; i < SearchOptions.DISTANCE.length; i++) {
            values[i] = String.valueOf(SearchOptions.DISTANCE[i]);
            if (activeValue == SearchOptions.DISTANCE[i]) selected = i;
        }

        // The picker's value is an index into DISTANCE with the labels shown in its place;
        // NumberPickerOkListener maps the index back to a distance.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(SearchOptions.DISTANCE.length - 1);
        numberPicker.setDisplayedValues(values);
        numberPicker.setValue(selected);

        okButton.setOnClickListener(NumberPickerOkListener.create(listener, numberPicker, numberPickerDialog));

        return numberPickerDialog;
    }

    /**
     * The Reject button validates the typed reason through RejectClickListener before calling the
     * callback; Cancel only dismisses.
     */
    public static Dialog createRejectionDialog(Context context, RejectionCallback listener) {
        @SuppressLint("InflateParams")
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rejection_reason);
        dialog.setCancelable(true);

        Button rejectButton = dialog.findViewById(R.id.button_reject);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);
        EditText edit = dialog.findViewById(R.id.edit_rejection_reason);

        rejectButton.setOnClickListener(RejectClickListener.create(edit, listener, dialog));
        cancelButton.setOnClickListener(DialogDismissListener.create(dialog));

        return dialog;
    }

    /**
     * Submit validates feedback text and star rating through RateTripSubmitListener; Cancel
     * dismisses without calling the callback.
     */
    public static Dialog createRateTripDialog(Context context, RateTripCallback listener) {
        @SuppressLint("InflateParams")
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_trip);
        dialog.setCancelable(true);

        Button submitButton = dialog.findViewById(R.id.button_submit);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);
        EditText edit = dialog.findViewById(R.id.edit_feedback);
        ScaleRatingBar ratingBar = dialog.findViewById(R.id.rating_bar);

        submitButton.setOnClickListener(RateTripSubmitListener.create(edit, ratingBar, listener, dialog));
        cancelButton.setOnClickListener(RateTripCancelListener.create(dialog));

        return dialog;
    }

    /**
     * For each Reject click exactly one of these methods runs: the reason when it passes
     * validation, otherwise onError with the validator's message.
     */
    public interface RejectionCallback {
        void onReasonEntered(String reason);
        void onError(UiHandledException exception);
    }

    /**
     * onRated receives the feedback text and the rating truncated to a whole number; onError
     * receives the first validation failure's message.
     */
    public interface RateTripCallback {
        void onRated(String feedback, int rating);
        void onError(UiHandledException exception);
    }

}
