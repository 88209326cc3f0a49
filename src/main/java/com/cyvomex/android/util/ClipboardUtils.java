package com.cyvomex.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public final class ClipboardUtils {

    private ClipboardUtils() {
        // Not used.
    }

    /**
     * Copies the text of a TextView to the system clipboard, labelled with its content description.
     *
     * @param view the view whose text is copied; ignored unless it is a TextView
     */
    public static void copyTextView(final View view) {
        if (!(view instanceof TextView)) {
            return;
        }

        final CharSequence detail = ((TextView) view).getText();
        // Null or empty text is not copied, and no snackbar is shown.
        if (detail == null || detail.length() == 0) {
            return;
        }

        final Object service = view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns without copying if the clipboard service is not a ClipboardManager.
        if (!(service instanceof ClipboardManager)) {
            return;
        }
        // The content description is used both as the clip label and as the snackbar text.
        final CharSequence label = view.getContentDescription();
        ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText(label, detail));
        Snackbar.make(view, label + " copied to clipboard", Snackbar.LENGTH_SHORT).show();
    }
}
