package com.cyvomex.android.modules.invitation.model;

/**
 * One share target in the bottom sheet. Local only: not Gson-annotated and not Parcelable.
 */
public class ShareModel {
    /**
     * A drawable resource id, handed to setImageResource.
     */
    private int icon;
    /**
     * The shown label. Click handling compares it, ignoring case, to pick the target.
     */
    private String text;

    public ShareModel(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
