/*
 * Intercepts key events before the soft keyboard handles them, so a back-key release while this
 * field has focus reaches BackButtonListener even when the keyboard is up.
 */
package com.cyvomex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A card form field that reports the back key, pressed while it has focus, to a listener.
 */
public class CreditCardEditText extends AppCompatEditText {
    private BackButtonListener backButtonListener;

    public CreditCardEditText(Context context) {
        super(context);
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackButtonListener(BackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the ACTION_UP half of a press is reported, so one press gives one onBackClick; with
        // no listener set, the key is just passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backButtonListener != null) {
            backButtonListener.onBackClick();
        }
        // The superclass result is returned unchanged, so the key is never consumed here and the
        // keyboard or activity still gets its usual back handling.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface BackButtonListener {
        void onBackClick();
    }
}
