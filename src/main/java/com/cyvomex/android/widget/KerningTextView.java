package com.cyvomex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that draws its text with extra letter spacing.
 */
public class KerningTextView extends AppCompatTextView {
    /** Extra space between letters, in ems. */
    private static final float KERNING = 0.1f;

    public KerningTextView(Context context) {
        this(context, null);
    }

    public KerningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public KerningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLetterSpacing(KERNING);
    }
}
