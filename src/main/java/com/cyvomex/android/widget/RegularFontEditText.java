/*
 * An AppCompatEditText that holds a typeface in type, starting from the application's shared
 * regular typeface. The constructors do not apply it, so only setTupeFaceCus changes the displayed
 * font.
 */
package com.cyvomex.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantelor.wyvisionhelper.app.AppBaseApplication;

public class RegularFontEditText extends AppCompatEditText {
    Typeface type = AppBaseApplication.fontRidleyGroteskRegularTypeface;
    public RegularFontEditText(Context context){
        super(context);
    }
    public RegularFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularFontEditText(Context context, AttributeSet attrs, int defStyle) {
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
