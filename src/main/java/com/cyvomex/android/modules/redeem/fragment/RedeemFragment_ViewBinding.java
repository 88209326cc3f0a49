/*
 * Binds RedeemFragment's annotated fields and click handlers to views found under a given root
 * view, and clears them again on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. Clicks on the redeem button and on the close layout both go to
 * onViewClicked through debouncing listeners. unbind nulls the fields and detaches both listeners.
 * It can run only once, because a second call finds no target and throws.
 */
package com.cyvomex.android.modules.redeem.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

public class RedeemFragment_ViewBinding implements Unbinder {
    private RedeemFragment target;

    private View buttonRedeemView;
    private View closeView;

    public RedeemFragment_ViewBinding(final RedeemFragment target, View source) {
        this.target = target;
        target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
        // The button is fetched as a plain View first because it serves both as the buttonRedeem
        // field and as a click source. The cast then gives it the field's type.
        View button_redeem = Utils.findRequiredView(source, R.id.button_redeem, "field 'buttonRedeem' and method 'onViewClicked'");
        target.buttonRedeem = Utils.castView(button_redeem, R.id.button_redeem, "field 'buttonRedeem'", AppCompatButton.class);
        buttonRedeemView = button_redeem;
        buttonRedeemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewErrorRedeem = Utils.findRequiredViewAsType(source, R.id.text_view_error_redeem, "field 'textViewErrorRedeem'", RegularFontTextView.class);
        // The close layout has no field, so only the view is kept, which lets unbind detach its
        // listener.
        View relative_layout_close = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
        closeView = relative_layout_close;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedeemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewClose = null;
        target.etContent = null;
        target.buttonRedeem = null;
        target.textViewErrorRedeem = null;

        buttonRedeemView.setOnClickListener(null);
        buttonRedeemView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
