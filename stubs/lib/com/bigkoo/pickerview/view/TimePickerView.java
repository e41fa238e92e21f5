// Stand-in for the Android-PickerView library: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Picks the date parts with a DatePickerDialog, then the hour and minute with a TimePickerDialog,
 * as the type asks; parts not picked are 0 (seconds keep the start value when picked).
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String title;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.title = title;
    }

    /** The value the dialogs start from; now when never set. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        final Calendar c = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    c.set(year, month, dayOfMonth);
                    pickTime(c);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            if (title != null) {
                dialog.setTitle(title);
            }
            dialog.show();
        } else {
            pickTime(c);
        }
    }

    private void pickTime(final Calendar c) {
        // Seconds get no dialog here, so when type[5] asks for them they keep the start value; the
        // library shows a wheel for them.
        if (type[3] || type[4]) {
            TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    c.set(Calendar.MINUTE, minute);
                    deliver(c);
                }
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
            if (title != null) {
                dialog.setTitle(title);
            }
            dialog.show();
        } else {
            deliver(c);
        }
    }

    private void deliver(Calendar c) {
        if (!type[3]) {
            c.set(Calendar.HOUR_OF_DAY, 0);
        }
        if (!type[4]) {
            c.set(Calendar.MINUTE, 0);
        }
        if (!type[5]) {
            c.set(Calendar.SECOND, 0);
        }
        c.set(Calendar.MILLISECOND, 0);
        // v is always null here, where the library passes the view that was clicked to confirm.
        listener.onTimeSelect(c.getTime(), null);
    }
}
