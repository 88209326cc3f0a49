// Stand-in for Android-PickerView (com.bigkoo.pickerview, served by no registry here): the options picker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

/**
 * One wheel of options, shown by their toString(); submit reports the index on the wheel.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = Collections.emptyList();
    private int selectedOption;
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    /** The index the wheel stands on when shown. */
    public void setSelectOptions(int option1) {
        selectedOption = option1;
    }

    @Override
    protected View createContent(Context context) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            wheel.setDisplayedValues(labels);
        }
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(selectedOption);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    @Override
    protected void returnData(View submitView) {
        selectedOption = wheel.getValue();
        // This stub has a single wheel, so options2 and options3 are always 0. The library can
        // show three linked wheels and reports the index of each.
        options.optionsSelectListener.onOptionsSelect(selectedOption, 0, 0, submitView);
    }
}
