/*
 * Stateless static helpers. Three methods set up a picker-library builder with white backgrounds,
 * main-color cancel and submit buttons, localized cancel and done labels, and fixed text sizes of
 * 15 and 13, then return the built view. A fourth method reads the currency code for the default
 * locale.
 */
package com.cyvomex.android.app;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyvomex.android.R;
import com.lantelor.wyvisionhelper.app.AppBaseApplication;

import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

/**
 * Builders for the app's option, date and time pickers and device locale helpers.
 */
public class AppUtil {

    /**
     * The options picker is the only one here that uses the app's regular typeface. It also takes
     * its white from the app's color resource instead of the platform one.
     */
    public static OptionsPickerView generateOptionsPickerView(Context context, OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, onOptionsSelectListener).setTitleBgColor(ContextCompat.getColor(context, R.color.color_white)).setBgColor(ContextCompat.getColor(context, R.color.color_white))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_app_main)).setSubmitColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setCancelText(context.getString(R.string.__t_global_text_cancel)).setSubmitText(context.getString(R.string.__t_global_text_done)).setTypeface(AppBaseApplication.fontRidleyGroteskRegularTypeface)
                .setSubCalSize(13)
                .setContentTextSize(15).build();
        return pickerView;
    }

    /**
     * The type flags show year, month and day and hide hours, minutes and seconds. The range runs
     * from the caller's start calendar to 99 years after the moment of the call, and the picker
     * opens at selectedDateCalendar.
     */
    public static TimePickerView generateOptionsDatePickerView(Context context, OnTimeSelectListener onTimeSelectListener, Calendar selectedDateCalendar, Calendar startDateCalendar) {
        // The end bound is worked out on every call, so it always stays 99 years ahead of the
        // current time.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 99);
        TimePickerView timePickerView = new TimePickerBuilder(context, onTimeSelectListener).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(ContextCompat.getColor(context, android.R.color.white)).setBgColor(ContextCompat.getColor(context, android.R.color.white))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_app_main)).setSubmitColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setCancelText(context.getString(R.string.__t_global_text_cancel)).setSubmitText(context.getString(R.string.__t_global_text_done)).setRangDate(startDateCalendar, endDate).setContentTextSize(15)
                .setDate(selectedDateCalendar).setSubCalSize(13).build();
        return timePickerView;
    }
    /**
     * The flags are inverted from the date picker, showing only hour, minute and second. It keeps
     * the same start-to-99-years range, so the selected calendar still has to fall inside it.
     */
    public static TimePickerView generateOptionsTimePickerView(Context context, OnTimeSelectListener onTimeSelectListener, Calendar selectedDateCalendar, Calendar startDateCalendar) {
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 99);
        TimePickerView timePickerView = new TimePickerBuilder(context, onTimeSelectListener).setType(new boolean[]{false, false, false, true, true, true})
                .setTitleBgColor(ContextCompat.getColor(context, android.R.color.white)).setBgColor(ContextCompat.getColor(context, android.R.color.white))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_app_main)).setSubmitColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setCancelText(context.getString(R.string.__t_global_text_cancel)).setSubmitText(context.getString(R.string.__t_global_text_done)).setContentTextSize(15).setRangDate(startDateCalendar, endDate).setDate(selectedDateCalendar).setSubCalSize(13).build();
        return timePickerView;
    }
    /**
     * Returns "-" when Currency.getInstance rejects the default locale, for example one with no
     * supported country. It also returns "-" when the lookup yields no currency, because the
     * resulting exception is caught.
     */
    public static String getDeviceCurrencyCode() {
        String deviceCurrencyCode = "-";
        try {
            deviceCurrencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceCurrencyCode;
    }
}
