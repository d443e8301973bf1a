/*
 * Shows the platform date picker, starting on an optional JSON date, and sends the picked day back
 * as JSON text. show parses the options and falls back to the current day when the date is missing
 * or malformed. It then opens the dialog and, once the user confirms, builds the answer object and
 * passes its string to the callback. The only state kept between calls is the activity that hosts
 * each dialog.
 */
package com.melvitix.framework.widget.datepicker;

import android.app.Activity;
import android.widget.DatePicker;

import com.melvitix.framework.plugins.OnSelectCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker for the web page. Options (JSON, all optional): "Date" the first date shown, "yyyy-MM-dd".
 * Answer: {"Year":..,"Month":..,"Day":..,"Date":"yyyy-MM-dd"}.
 */
public class DatePickerDialog {

    private final Activity activity;

    public DatePickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String options, final OnSelectCallback callback) {
        Calendar calendar = Calendar.getInstance();
        try {
            // optString gives an empty string when "Date" is absent. That splits into one part, so
            // the check below fails and the current day is kept.
            String date = new JSONObject(options).optString("Date");
            String[] parts = date.split("-");
            if (parts.length == 3) {
                // Calendar months are zero-based, so a month part of 3 becomes index 2. The
                // calendar is lenient by default, so an out-of-range day rolls into the next month
                // instead of failing.
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            }
        } catch (JSONException | NumberFormatException e) {
            // no usable first date: today
        }
        // Only a confirmed choice reaches the listener, so a cancelled dialog does not call the
        // callback.
        new android.app.DatePickerDialog(activity, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                JSONObject result = new JSONObject();
                try {
                    result.put("Year", year);
                    // The picker reports months zero-based; adding 1 makes them match the 1-based
                    // month of the input format.
                    result.put("Month", month + 1);
                    result.put("Day", dayOfMonth);
                    // Locale.ROOT keeps the digits ASCII and the zero padding fixed, so month
                    // index 0 with day 5 ends in "-01-05".
                    result.put("Date", String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                } catch (JSONException e) {
                    // plain values
                }
                callback.getResult(result.toString());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
