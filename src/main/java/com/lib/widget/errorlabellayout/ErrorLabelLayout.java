package com.lib.widget.errorlabellayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around a form field that shows an error message in a label under it.
 */
public class ErrorLabelLayout extends LinearLayout {
    private final TextView errorLabel;

    public ErrorLabelLayout(Context context) {
        this(context, null);
    }

    public ErrorLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        errorLabel = new TextView(context);
        errorLabel.setTextColor(Color.RED);
        errorLabel.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addLabel();
    }

    /** Shows the message under the field. */
    public void setError(String message) {
        addLabel();
        errorLabel.setText(message);
        errorLabel.setVisibility(View.VISIBLE);
    }

    /** Hides the label. */
    public void clearError() {
        errorLabel.setText(null);
        errorLabel.setVisibility(View.GONE);
    }

    /** Puts the label after the inflated children, once. */
    private void addLabel() {
        if (errorLabel.getParent() == null) {
            addView(errorLabel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
