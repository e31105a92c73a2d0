/*
 * An uneditable text field that opens a date picker dialog when clicked and shows the chosen date
 * in the form M/dd/yy. One Calendar is shared: setDate loads it, the dialog opens on its current
 * value, and the date-set listener writes the pick back into it before updating the text. So
 * reopening the dialog shows the last date chosen.
 */
package com.telvedex.sdk.utils;

import timber.log.Timber;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FontDatePicker extends android.support.v7.widget.AppCompatEditText {

    /**
     * Refers to calendar and dateFormat only when a date is picked, by which time setup has
     * created both.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Month 3, day 5 shows as 3/05 followed by the two-digit year.
            setText(dateFormat.format(calendar.getTime()));
        }
    };

    Calendar calendar;
    SimpleDateFormat dateFormat;

    public FontDatePicker(Context context) {
        super(context);
        setup(context);
    }

    public FontDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public FontDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    private void setup(final Context context) {
        // With focus disabled, a tap does not bring up the keyboard but reaches the click listener
        // that opens the dialog.
        setFocusable(false);
        setFocusableInTouchMode(false);

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("M/dd/yy", Locale.getDefault());
        Typeface typeface = FontLoader.getTypeface();
        setTypeface(typeface);

        // Only the calendar starts at now; the text stays empty until a date is picked or set as a
        // string.
        setDate(context, new Date());
    }

    /**
     * Replaces the click listener on each call. The dialog reads the calendar when clicked, not
     * when this method ran.
     */
    public void setDate(final Context context, Date newDate) {
        calendar.setTime(newDate);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(context, dateSetListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    public void setDate(Context context, String newDateString) {
        if(newDateString != null && newDateString.length() > 0) {
            try {
                // Parsed with the same M/dd/yy pattern, so strings in any other form fall into the
                // catch.
                setDate(context, dateFormat.parse(newDateString));
                // The raw input becomes the text only when parsing succeeds.
                setText(newDateString);
            } catch (ParseException e) {
                Timber.d(e, "Unable to parse initial date, using now");
                // On failure the calendar resets to now, but the current text is left as it was.
                setDate(context, new Date());
            }
        }else{
            setDate(context, new Date());
        }
    }
}
