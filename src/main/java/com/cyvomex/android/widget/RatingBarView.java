/*
 * Builds the five ImageView stars in the constructor, each with its own click listener that
 * carries its 1-based position. showRating redraws every star from a count, and the listener then
 * gets that position with the bound object. Taps do nothing until setmClickable(true), since
 * mClickable starts false.
 */
package com.cyvomex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. When clickable, tapping star n fills stars 1..n and reports n with the
 * bound object. The rating starts at 0, meaning unrated.
 */
public class RatingBarView extends LinearLayout {
    private static final int STAR_COUNT = 5;

    private boolean mClickable;
    private Object bindObject;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A final copy is needed because the anonymous listener cannot capture the changing
            // loop variable; for i = 2 the star reports rating 3.
            final int star = i + 1;
            ImageView imageView = new ImageView(context);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        // The stars are redrawn before the listener is told, so the new rating is
                        // already shown when onRating runs.
                        showRating(star);
                        if (onRatingListener != null) {
                            onRatingListener.onRating(bindObject, star);
                        }
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Rating 0 gives each star the empty image; without this call the ImageViews would show
        // nothing.
        showRating(0);
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    /** The object handed back with each rating. */
    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    /** Fills the first rating stars and empties the rest. */
    private void showRating(int rating) {
        // Assumes the stars are children 0 to 4, so no other child may come before them; rating 3
        // fills children 0, 1 and 2.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public interface OnRatingListener {
        void onRating(Object bindObject, int rating);
    }
}
