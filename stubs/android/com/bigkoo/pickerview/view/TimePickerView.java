// Stand-in for Android-PickerView (com.bigkoo.pickerview, served by no registry here): the time picker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A date picker when the type shows year, month or day, and a 24-hour time picker when it shows
 * hours or minutes (seconds keep the initial date's). Submit reports the chosen date and time.
 */
public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContent(Context context) {
        boolean[] type = options.type;
        Calendar date = initialDate();
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.VERTICAL);
        datePicker = null;
        timePicker = null;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (options.startDate != null) {
                datePicker.setMinDate(options.startDate.getTimeInMillis());
            }
            if (options.endDate != null) {
                datePicker.setMaxDate(options.endDate.getTimeInMillis());
            }
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            columns.addView(datePicker);
        }
        // No seconds column is built here even when type[5] is true, unlike the library, which
        // shows one. The reported seconds are those of the initial date.
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
            columns.addView(timePicker);
        }
        return columns;
    }

    @Override
    protected void returnData(View submitView) {
        Calendar chosen = initialDate();
        if (datePicker != null) {
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        options.timeSelectListener.onTimeSelect(chosen.getTime(), submitView);
    }

    private Calendar initialDate() {
        return options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
    }
}
