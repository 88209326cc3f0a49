package com.cyvomex.android.modules.pay.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvomex.android.R;
import com.cyvomex.android.widget.RegularFontTextView;

/**
 * Binds the views and clicks of PayFragment (fragment_pay).
 */
public class PayFragment_ViewBinding implements Unbinder {

    /** Cleared by unbind(); a second unbind() throws. */
    private PayFragment target;

    /** Kept only so unbind() can detach the click listeners. */
    private View viewRelativeLayoutClose;
    private View viewButtonApplyPromo;
    private View viewButtonPay;

    /**
     * Each findRequired* call fails at bind time if the layout lacks the id or the view has another
     * type.
     */
    public PayFragment_ViewBinding(final PayFragment target, View source) {
        this.target = target;

        target.textViewPackageName = Utils.findRequiredViewAsType(source, R.id.text_view_package_name,
                "field 'textViewPackageName'", RegularFontTextView.class);
        target.textViewPackagePrice = Utils.findRequiredViewAsType(source, R.id.text_view_package_price,
                "field 'textViewPackagePrice'", RegularFontTextView.class);
        target.radioGroupPaymentType = Utils.findRequiredViewAsType(source, R.id.radio_group_payment_type,
                "field 'radioGroupPaymentType'", RadioGroup.class);
        target.editTextPromoCode = Utils.findRequiredViewAsType(source, R.id.edit_text_promo_code,
                "field 'editTextPromoCode'", AppCompatEditText.class);
        // All three clickable views call onViewClicked, which tells them apart by view id.
        viewRelativeLayoutClose = bindClick(source, R.id.relative_layout_close);
        viewButtonApplyPromo = bindClick(source, R.id.button_apply_promo);
        viewButtonPay = bindClick(source, R.id.button_pay);
    }

    private View bindClick(View source, int id) {
        View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return view;
    }

    @Override
    public void unbind() {
        PayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewPackageName = null;
        target.textViewPackagePrice = null;
        target.radioGroupPaymentType = null;
        target.editTextPromoCode = null;

        viewRelativeLayoutClose.setOnClickListener(null);
        viewRelativeLayoutClose = null;
        viewButtonApplyPromo.setOnClickListener(null);
        viewButtonApplyPromo = null;
        viewButtonPay.setOnClickListener(null);
        viewButtonPay = null;
    }
}
