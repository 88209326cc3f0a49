// Stand-in for Android-PickerView (com.bigkoo.pickerview, served by no registry here): the options listener.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen option indexes (one column here, so options2 and options3 are 0).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
