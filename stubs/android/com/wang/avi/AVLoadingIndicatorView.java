// Stand-in for AVLoadingIndicatorView (com.wang.avi, served by no registry here): a loading indicator.
package com.wang.avi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;

/**
 * The platform's spinning indeterminate progress bar, in the indicator colour.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    private static final long FADE_DURATION = 300L;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void setIndicatorColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void show() {
        // This shows the view at once, unlike the library, whose show() waits a short delay first
        // and whose hide() keeps the indicator up for a minimum time.
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /** Fades in. */
    public void smoothToShow() {
        startAnimation(fade(0f, 1f));
        setVisibility(View.VISIBLE);
    }

    /** Fades out. */
    public void smoothToHide() {
        startAnimation(fade(1f, 0f));
        setVisibility(View.GONE);
    }

    private static AlphaAnimation fade(float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(FADE_DURATION);
        return animation;
    }
}
