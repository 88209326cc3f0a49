// Stand-in for Android-PickerView (com.bigkoo.pickerview, served by no registry here): the picker settings.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * What a builder collects for its picker. Text sizes are in sp.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "Confirm";
    public Typeface font = Typeface.DEFAULT;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
