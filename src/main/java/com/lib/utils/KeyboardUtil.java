package com.lib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

public final class KeyboardUtil {

    /** Share of the root height that must be hidden for the keyboard to count as open. */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    /** Undoes each added listener's registration, keyed by that listener. */
    private static final Map<SoftKeyboardToggleListener, Runnable> REMOVALS = new HashMap<>();

    private KeyboardUtil() {
        // Not used.
    }

    /** Receives soft keyboard open/close changes. */
    public interface SoftKeyboardToggleListener {
        /**
         * Called when the keyboard opens or closes.
         *
         * @param isVisible true when the keyboard has just opened
         */
        void onToggleSoftKeyboard(boolean isVisible);
    }

    /**
     * Watches the activity's content root and calls back whenever the soft keyboard opens or
     * closes. The keyboard counts as open when more than 15% of the root view's height lies below
     * the visible window frame. The state starts as closed, and the listener is only called on a
     * change. removeKeyboardToggleListener removes the listener again.
     *
     * @param activity the activity to watch; nothing happens when it is null
     * @param listener the callback; nothing happens when it is null
     */
    public static void addKeyboardToggleListener(final Activity activity, final SoftKeyboardToggleListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                final View root = content.getRootView();
                final int rootHeight = root.getHeight();
                if (rootHeight <= 0) {
                    return;
                }
                content.getWindowVisibleDisplayFrame(visibleFrame);
                final int hidden = rootHeight - visibleFrame.bottom;
                final boolean nowVisible = hidden > rootHeight * KEYBOARD_MIN_RATIO;
                if (nowVisible != visible) {
                    visible = nowVisible;
                    listener.onToggleSoftKeyboard(nowVisible);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        REMOVALS.put(listener, () -> content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener));
    }

    /** Stops calling a listener given to addKeyboardToggleListener; an unknown one is ignored. */
    public static void removeKeyboardToggleListener(final SoftKeyboardToggleListener listener) {
        final Runnable removal = REMOVALS.remove(listener);
        if (removal != null) {
            removal.run();
        }
    }
}
