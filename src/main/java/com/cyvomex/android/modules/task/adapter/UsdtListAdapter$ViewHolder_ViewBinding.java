/*
 * Assigns the text view and background layout of a UsdtListAdapter.ViewHolder from an inflated row
 * by id, throwing if either id is missing or has the wrong class, and nulls both on unbind.
 */
package com.cyvomex.android.modules.task.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvomex.android.R;

public class UsdtListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UsdtListAdapter.ViewHolder target;

    public UsdtListAdapter$ViewHolder_ViewBinding(UsdtListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.textViewUsdt = Utils.findRequiredViewAsType(source, R.id.text_view_usdt, "field 'textViewUsdt'", AppCompatTextView.class);
        target.relativeLayoutBg = Utils.findRequiredViewAsType(source, R.id.relative_layout_bg, "field 'relativeLayoutBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UsdtListAdapter.ViewHolder target = this.target;
        // Unbind runs once; a repeat call sees the cleared target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewUsdt = null;
        target.relativeLayoutBg = null;
    }
}
