// Stand-in for Android-PickerView (com.bigkoo.pickerview, served by no registry here): the dismiss listener.
package com.bigkoo.pickerview.listener;

/**
 * Told each time a picker closes, with the picker.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
