package com.lib.widget;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;

/**
 * Toggles an EditTextDrawable between hidden and shown password text when its eye icon is tapped.
 * The text starts hidden.
 */
public class PasswordEditTextDrawable implements EditTextDrawable.DrawableClickListener {
    private final EditTextDrawable editText;
    private final Drawable visibleIcon;
    private final Drawable invisibleIcon;
    private final Runnable onToggle;
    private boolean visible;

    /**
     * @param visibleIcon shown while the text is visible
     * @param invisibleIcon shown while the text is hidden
     * @param onToggle run after each toggle; may be null
     */
    public PasswordEditTextDrawable(EditTextDrawable editText, Drawable visibleIcon, Drawable invisibleIcon, Runnable onToggle) {
        this.editText = editText;
        this.visibleIcon = visibleIcon;
        this.invisibleIcon = invisibleIcon;
        this.onToggle = onToggle;
    }

    @Override
    public void onShowDrawable() {
        apply();
    }

    @Override
    public void onDrawableClick() {
        visible = !visible;
        apply();
        if (onToggle != null) {
            onToggle.run();
        }
    }

    /** Sets the input type and icon for the current state and keeps the cursor at the end. */
    private void apply() {
        int variation = visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD;
        // setInputType switches password fields to monospace, so the field's typeface is kept.
        Typeface typeface = editText.getTypeface();
        editText.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        editText.setTypeface(typeface);
        editText.setEndDrawable(visible ? visibleIcon : invisibleIcon);
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }
}
