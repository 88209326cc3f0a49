package com.lib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ViewUtil {

    private ViewUtil() {
        // Not used.
    }

    /**
     * Puts a plain-text clip on the system clipboard. No toast is shown.
     *
     * @param context any context; nothing happens when it is null
     * @param text the text to copy; null is copied as ""
     */
    public static void copyToClipboard(final Context context, final String text) {
        if (context == null) {
            return;
        }
        final Object service = context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns without copying if the clipboard service is not a ClipboardManager.
        if (!(service instanceof ClipboardManager)) {
            return;
        }
        ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }
}
