/*
 * Builds a FrameLayout that stacks three children: the screen's content, then the error panel,
 * then the loading panel. Later children draw on top, so loading covers an error and both cover
 * the content. Both panels start hidden and are toggled only by the show and hide methods. The
 * retry text runs the Runnable the owning screen passes in, and the getters hand the built views
 * to BaseFragment's styling hooks.
 */
package com.lib.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvomex.android.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The screen's content with a loading overlay and an error overlay (icon, message, retry) laid
 * over it, built in code so that no screen layout has to hold them.
 */
class ScreenOverlays {
    /**
     * The root is what the screen sets as its content or returns from onCreateView; every other
     * field is one of its descendants.
     */
    private final FrameLayout root;
    private final FrameLayout progressLayout;
    private final AVLoadingIndicatorView indicator;
    private final LinearLayout exceptionLayout;
    private final ImageView exceptionIcon;
    private final TextView exceptionMessage;
    private final TextView exceptionRetry;

    ScreenOverlays(Context context, View content, Runnable onRetry) {
        root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        progressLayout = new FrameLayout(context);
        // Alpha 64 of 255 dims the content beneath with about a quarter-strength black.
        progressLayout.setBackgroundColor(Color.argb(64, 0, 0, 0));
        // Swallows touches while loading.
        progressLayout.setClickable(true);
        indicator = new AVLoadingIndicatorView(context);
        // 120×120 is in pixels, not dp, so its on-screen size changes with screen density.
        progressLayout.addView(indicator, new FrameLayout.LayoutParams(120, 120, Gravity.CENTER));
        progressLayout.setVisibility(View.GONE);

        exceptionLayout = new LinearLayout(context);
        exceptionLayout.setOrientation(LinearLayout.VERTICAL);
        exceptionLayout.setGravity(Gravity.CENTER);
        exceptionLayout.setBackgroundColor(Color.WHITE);
        // Being clickable keeps taps on the error panel from reaching the content beneath it.
        exceptionLayout.setClickable(true);
        exceptionIcon = new ImageView(context);
        exceptionMessage = new TextView(context);
        exceptionMessage.setGravity(Gravity.CENTER);
        exceptionMessage.setTextColor(Color.DKGRAY);
        exceptionRetry = new TextView(context);
        exceptionRetry.setText(R.string.__t_global_text_retry);
        exceptionRetry.setTextColor(Color.BLACK);
        // Padding in pixels enlarges the tap area around the retry label.
        exceptionRetry.setPadding(48, 24, 48, 24);
        // Runs the Runnable at click time; both base classes pass one that calls their
        // onClickButtonRetry(null).
        exceptionRetry.setOnClickListener(v -> onRetry.run());
        exceptionLayout.addView(exceptionIcon);
        exceptionLayout.addView(exceptionMessage);
        exceptionLayout.addView(exceptionRetry);
        exceptionLayout.setVisibility(View.GONE);

        // The add order decides drawing order: the loading panel, added last, covers the error
        // panel.
        root.addView(exceptionLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(progressLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    FrameLayout getRoot() {
        return root;
    }

    AVLoadingIndicatorView getIndicator() {
        return indicator;
    }

    ImageView getExceptionIcon() {
        return exceptionIcon;
    }

    TextView getExceptionMessage() {
        return exceptionMessage;
    }

    TextView getExceptionRetry() {
        return exceptionRetry;
    }

    void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the message, the icon when one is given, and the retry button when asked.
     */
    void showException(int iconRes, String message, boolean retry) {
        // An iconRes of zero means no icon and hides the image, e.g. showException(0, "msg", true)
        // shows only the text and retry.
        exceptionIcon.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
        if (iconRes != 0) {
            exceptionIcon.setImageResource(iconRes);
        }
        exceptionMessage.setText(message);
        exceptionRetry.setVisibility(retry ? View.VISIBLE : View.GONE);
        // The panel becomes visible only after its icon, message and retry state are set.
        exceptionLayout.setVisibility(View.VISIBLE);
    }

    void hideException() {
        exceptionLayout.setVisibility(View.GONE);
    }
}
