/*
 * An AppCompatTextView that holds a typeface in type, starting from the application's shared
 * regular typeface. The constructors do not apply it, so only setTupeFaceCus changes the displayed
 * font.
 */
package com.cyvomex.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantelor.wyvisionhelper.app.AppBaseApplication;

public class RegularFontTextView extends AppCompatTextView {
    Typeface type = AppBaseApplication.fontRidleyGroteskRegularTypeface;
    public RegularFontTextView(Context context){
        super(context);
    }
    public RegularFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Updates the field and the displayed font together, so the two stay in step.
     */
    public void setTupeFaceCus(Typeface typeface){
        type = typeface;
        super.setTypeface(typeface);
    }
}
