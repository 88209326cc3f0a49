package com.lib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose end compound drawable can be tapped. Taps on it go to the listener; without a
 * listener it is a plain EditText.
 */
public class EditTextDrawable extends AppCompatEditText {
    private DrawableClickListener drawableClickListener;

    public EditTextDrawable(Context context) {
        super(context);
    }

    public EditTextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends taps on the end drawable to the listener. When show is true the listener is asked to
     * show its drawable now.
     */
    public void setTextViewDrawableListener(DrawableClickListener listener, boolean show) {
        drawableClickListener = listener;
        if (listener != null && show) {
            listener.onShowDrawable();
        }
    }

    /** Sets the drawable shown at the end of the field, keeping the other compound drawables. */
    public void setEndDrawable(Drawable drawable) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            Drawable end = getCompoundDrawables()[2];
            if (end != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
                drawableClickListener.onDrawableClick();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** Receives taps on the end drawable. */
    public interface DrawableClickListener {
        /** Puts the listener's drawable on the field. */
        void onShowDrawable();

        void onDrawableClick();
    }
}
