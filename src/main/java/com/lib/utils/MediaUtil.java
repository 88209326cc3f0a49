package com.lib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class MediaUtil {

    private MediaUtil() {
        // Not used.
    }

    /**
     * Loads an image URL into a view with Glide. A null or empty URL clears the view instead.
     *
     * @param context the context to load with; the view's context is used when it is null
     * @param url the image URL
     * @param imageView the target view; nothing happens when it is null
     */
    public static void loadPicassoImg(final Context context, final String url, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        final Context ctx = context != null ? context : imageView.getContext();
        if (url == null || url.isEmpty()) {
            // Cancels any earlier load so it cannot overwrite the cleared view later.
            Glide.with(ctx).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(ctx).load(url).into(imageView);
    }

    /**
     * Loads an image URL into a view with Glide, showing a drawable while loading and on error.
     * A null or empty URL shows the drawable directly.
     *
     * @param context the context to load with; the view's context is used when it is null
     * @param url the image URL
     * @param imageView the target view; nothing happens when it is null
     * @param placeholderResId the placeholder and error drawable
     */
    public static void loadPicassoImg(final Context context, final String url, final ImageView imageView,
            final int placeholderResId) {
        if (imageView == null) {
            return;
        }
        final Context ctx = context != null ? context : imageView.getContext();
        if (url == null || url.isEmpty()) {
            // Cancels any earlier load so it cannot overwrite the placeholder later.
            Glide.with(ctx).clear(imageView);
            imageView.setImageResource(placeholderResId);
            return;
        }
        Glide.with(ctx).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }
}
