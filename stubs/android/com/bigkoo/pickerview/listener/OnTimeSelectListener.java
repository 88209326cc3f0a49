// Stand-in for Android-PickerView (com.bigkoo.pickerview, served by no registry here): the time listener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the chosen date and time.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
