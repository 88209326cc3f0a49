/*
 * Draws a light grey full-circle track and, on top of it, an arc whose sweep is the progress share
 * of 360 degrees. The setters store their value and call invalidate so that onDraw repaints. The
 * oval is recomputed on every draw from the current size and padding, so the ring follows layout
 * changes.
 */
package com.cyvomex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, drawn clockwise from the top, shows a progress of 0 to 100.
 */
public class RingProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentProgress;

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.GREEN);
    }

    /** Sets the progress, clamped to 0..100. */
    public void setCurrentProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0, so the sweep never goes past one full turn or
        // below zero.
        currentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Sets the arc colour (a colour int, not a resource id). */
    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval edge, so insetting by half its width keeps the whole
        // ring inside the padded area instead of clipping it.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Start angle -90 is the top because 0 degrees points right; progress 25 sweeps 90 degrees
        // and ends at the right. Float math keeps small values, so 1 gives 3.6 degrees.
        canvas.drawArc(oval, -90, 360f * currentProgress / 100, false, progressPaint);
    }
}
