/*
 * Dialog of up to five wheels whose values sit in the selected array, indexed by the YEAR to
 * MINUTE constants and bounded by start and end, which the constructor parses once. show(date)
 * loads selected and calls refresh from YEAR. When a wheel reports a selection, its listener
 * stores the number and refreshes only the later wheels, since their ranges depend on earlier
 * values, such as the number of days in a month. Confirm formats all five values, hidden ones
 * included.
 */
package com.lanronia.YHM_APP.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lanronia.YHM_APP.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog with year, month, day and optionally hour and minute wheels, limited to the range
 * given at construction (both "yyyy-MM-dd HH:mm"). The confirm button hands the picked moment to
 * the listener as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker extends Dialog implements View.OnClickListener {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;

    private OnDateSelectedListener listener;
    private int[] start;
    private int[] end;
    private int[] selected;
    private DatePickerView[] pickers = new DatePickerView[5];
    private View[] labels = new View[5];
    private boolean scrollLoop = true;

    public CustomDatePicker(Context context, OnDateSelectedListener listener, String startDate, String endDate) {
        super(context, R.style.DatePickerDialog);
        this.listener = listener;
        // An unreadable or null bound falls back to the current moment, because toFields then
        // reads an unset Calendar.
        start = toFields(parse(startDate));
        end = toFields(parse(endDate));
        // Copied, so later changes to selected leave end intact.
        selected = end.clone();

        setContentView(R.layout.custom_date_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int[] pickerIds = {R.id.dpvYear, R.id.dpvMonth, R.id.dpvDay, R.id.dpvHour, R.id.dpvMinute};
        int[] labelIds = {R.id.tvYear, R.id.tvMonth, R.id.tvDay, R.id.tvHour, R.id.tvMinute};
        for (int i = 0; i < 5; i++) {
            final int field = i;
            pickers[i] = (DatePickerView) findViewById(pickerIds[i]);
            labels[i] = findViewById(labelIds[i]);
            pickers[i].setOnSelectListener(new DatePickerView.OnSelectListener() {
                @Override
                public void onSelect(String text) {
                    // Wheel items are zero-padded, and parseInt reads "05" as 5.
                    selected[field] = Integer.parseInt(text);
                    // Changing the month, for instance, rebuilds the day, hour and minute wheels.
                    refresh(field + 1);
                }
            });
        }
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvConfirm && listener != null) {
            listener.onDateSelected(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                    selected[YEAR], selected[MONTH], selected[DAY], selected[HOUR], selected[MINUTE]));
        }
        // Cancel and confirm both close the dialog; only confirm reports a date.
        dismiss();
    }

    /**
     * Shows the dialog with the wheels on the given date ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"),
     * kept inside the range; an unreadable date starts at the end of the range.
     */
    public void show(String date) {
        Date d = parse(date);
        // toFields gives a fresh array; refresh then clamps it into the range.
        selected = d == null ? end.clone() : toFields(d);
        refresh(YEAR);
        show();
    }

    public void setCanShowPreciseTime(boolean show) {
        setFieldVisible(HOUR, show);
        setFieldVisible(MINUTE, show);
    }

    public void setShowTime(boolean show) {
        setCanShowPreciseTime(show);
    }

    public void setTimeVisible(boolean show) {
        setCanShowPreciseTime(show);
    }

    public void setDayVisible(boolean show) {
        setFieldVisible(DAY, show);
    }

    /**
     * Only stored here; the wheels pick it up at the next refresh, so set it before show.
     */
    public void setScrollLoop(boolean loop) {
        scrollLoop = loop;
    }

    public void setLoop(boolean loop) {
        setScrollLoop(loop);
    }

    private void setFieldVisible(int field, boolean visible) {
        pickers[field].setVisibility(visible ? View.VISIBLE : View.GONE);
        labels[field].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the wheels from the given field on: each field runs over its full span, narrowed
     * to the range's bound while every field before it equals that bound.
     */
    private void refresh(int from) {
        for (int field = from; field < 5; field++) {
            // Default lower bounds are the start year, 1 for month and day, and 0 for hour and
            // minute.
            int min = field == YEAR ? start[YEAR] : (field == MONTH || field == DAY ? 1 : 0);
            int max = maxOf(field);
            // Bounds narrow only while the earlier fields match that bound. With a range of
            // 2020-03-15 08:30 to 2024-06-10 18:00, year 2024 limits months to 1..6 and June 2024
            // limits days to 1..10. Year 2022 allows all twelve months.
            if (samePrefix(start, field)) {
                min = start[field];
            }
            if (samePrefix(end, field)) {
                max = end[field];
            }
            // Clamping keeps an earlier pick valid: day 31 becomes 30 on moving to April 2023, and
            // 10 on moving to June 2024 in the range above.
            selected[field] = Math.max(min, Math.min(max, selected[field]));
            List<String> items = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                items.add(format(field, value));
            }
            pickers[field].setIsLoop(scrollLoop);
            pickers[field].setData(items);
            pickers[field].setSelected(format(field, selected[field]));
            // A one-item wheel cannot scroll.
            pickers[field].setCanScroll(items.size() > 1);
        }
    }

    private int maxOf(int field) {
        switch (field) {
            case YEAR:
                return end[YEAR];
            case MONTH:
                return 12;
            case DAY:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // Calendar months count from 0. Setting the first of the chosen month lets
                // getActualMaximum give the month's length, e.g. 29 for February 2024.
                calendar.set(selected[YEAR], selected[MONTH] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * True when every field before the given one equals the bound. For YEAR the loop is empty, so
     * the year is always limited to the range.
     */
    private boolean samePrefix(int[] bound, int field) {
        for (int i = 0; i < field; i++) {
            if (selected[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private static String format(int field, int value) {
        return String.format(Locale.CHINA, field == YEAR ? "%04d" : "%02d", value);
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        // A date-only text is exactly 10 characters, as in 2024-06-10; anything longer is read
        // with the minute pattern.
        String pattern = date.trim().length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static int[] toFields(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Calendar's 0-based month is shifted to 1..12 to match the wheels.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String dateString);
    }
}
