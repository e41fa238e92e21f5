// Stand-in for the CosmoCalendar library: only the members this app calls.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A framework CalendarView that picks a range of days: the first day picked starts it, the second
 * ends it (either order), a third starts a new one. A day is picked by a tap or by setDate.
 */
public class CalendarView extends android.widget.CalendarView {

    private Calendar first;
    private Calendar second;
    private boolean settingDate;
    private boolean ready;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                if (!settingDate) {
                    Calendar day = Calendar.getInstance();
                    day.clear();
                    day.set(year, month, dayOfMonth);
                    pick(day);
                }
            }
        });
        ready = true;
    }

    @Override
    public void setDate(long date) {
        settingDate = true;
        try {
            super.setDate(date);
        } finally {
            settingDate = false;
        }
        if (!ready) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(date);
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        pick(start);
    }

    private void pick(Calendar day) {
        if (first == null || second != null) {
            first = day;
            second = null;
        } else {
            second = day;
        }
    }

    /** Every day of the picked range in order, start first; empty before any pick. */
    public List<Calendar> getSelectedDates() {
        List<Calendar> days = new ArrayList<>();
        if (first == null) {
            return days;
        }
        Calendar end = second != null ? second : first;
        Calendar day = (Calendar) (first.before(end) ? first : end).clone();
        Calendar last = first.before(end) ? end : first;
        while (!day.after(last)) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
