package com.cyvomex.android.modules.task.signdate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Sign-in calendar of the current month: a "yyyy-MM" title, a row of weekday names and one row
 * of seven day cells a week. Signed days are drawn white on a filled circle; today is bold.
 */
public class SignDate extends LinearLayout {

    private static final int SIGNED_COLOR = 0xFFFF9800;
    private static final int DAY_COLOR = 0xFF333333;
    private static final int WEEK_COLOR = 0xFF999999;

    /**
     * Day cells by day of month; index 0 is unused.
     */
    private TextView[] dayCells;
    private boolean[] signed;
    private int today;
    private OnSignedSuccess onSignedSuccess;

    public SignDate(Context context) {
        super(context);
        init();
    }

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnSignedSuccess(OnSignedSuccess onSignedSuccess) {
        this.onSignedSuccess = onSignedSuccess;
    }

    /**
     * Marks the given days of the current month as signed and clears the rest. Days are compared
     * as numbers, so "05" is day 5; entries that are not a day of this month are skipped. When
     * today turns from unsigned to signed, OnSignedSuccess is told.
     *
     * @param days two-digit day strings such as "05"
     */
    public void setDataList(List<String> days) {
        boolean wasSigned = signed[today];
        for (int day = 1; day < signed.length; day++) {
            signed[day] = false;
        }
        if (days != null) {
            for (String text : days) {
                int day = parseDay(text);
                if (day >= 1 && day < signed.length) {
                    signed[day] = true;
                }
            }
        }
        for (int day = 1; day < signed.length; day++) {
            styleDay(day);
        }
        if (!wasSigned && signed[today] && onSignedSuccess != null) {
            onSignedSuccess.OnSignedSuccess();
        }
    }

    private void init() {
        setOrientation(VERTICAL);
        Calendar calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_MONTH);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayCells = new TextView[dayCount + 1];
        signed = new boolean[dayCount + 1];

        TextView title = cell(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime()));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        LinearLayout header = row();
        for (int i = 0; i < 7; i++) {
            TextView name = cell(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]);
            name.setTextColor(WEEK_COLOR);
            header.addView(name, weight());
        }

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Empty cells before day 1 so that it falls under its weekday.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        LinearLayout week = row();
        for (int i = 0; i < offset; i++) {
            week.addView(cell(""), weight());
        }
        for (int day = 1; day <= dayCount; day++) {
            if (week.getChildCount() == 7) {
                week = row();
            }
            dayCells[day] = cell(String.valueOf(day));
            styleDay(day);
            week.addView(dayCells[day], weight());
        }
        while (week.getChildCount() < 7) {
            week.addView(cell(""), weight());
        }
    }

    private void styleDay(int day) {
        TextView cell = dayCells[day];
        if (signed[day]) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(SIGNED_COLOR);
            cell.setBackground(circle);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackground(null);
            cell.setTextColor(DAY_COLOR);
        }
        cell.setTypeface(day == today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private static LayoutParams weight() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private static int parseDay(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
