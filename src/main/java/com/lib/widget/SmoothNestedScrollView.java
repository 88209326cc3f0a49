package com.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that scrolls smoothly; used as the bottom sheet of a CoordinatorLayout.
 */
public class SmoothNestedScrollView extends NestedScrollView {

    public SmoothNestedScrollView(Context context) {
        this(context, null);
    }

    public SmoothNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSmoothScrollingEnabled(true);
    }
}
