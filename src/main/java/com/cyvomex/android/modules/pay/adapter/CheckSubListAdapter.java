/*
 * Shows a list of subscriptions, one row per CheckSubscribeModel, with amount, card number, card
 * brand, card expiry and three timestamps. createView inflates the row layout and wraps it in a
 * ViewHolder whose views ButterKnife fills in. bindView then copies one model's values into those
 * views. The row's button is its only active control: tapping it passes the bound item and
 * position to the OnClickListener supplied at construction, which handles cancelling.
 */
package com.cyvomex.android.modules.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.pay.model.CheckSubscribeModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class CheckSubListAdapter extends VerticalLoadMoreRecyclerViewAdapter<CheckSubscribeModel> {
    private OnClickListener onClickListener;
    /**
     * Passed to the model's getAmount so the shown amount can depend on language. It is kept for
     * the adapter's lifetime.
     */
    private String languageCode;

    public CheckSubListAdapter(Context context, OnClickListener onClickListener, String languageCode) {
        super(context);
        this.onClickListener = onClickListener;
        this.languageCode = languageCode;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_check_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, CheckSubscribeModel item, final int position) {
        // A row is written only for this adapter's own holder type and when ValidUtil does not
        // report the item empty; otherwise the holder is left as it was.
        if (holder instanceof ViewHolder && !ValidUtil.isEmpty(item)) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The amount text is the currency display code, a space, then the amount formatted
            // with thousands separators by FormatterUtil.
            viewHolder.textViewAmount.setText(item.getCostDisplayCode(context) + " " + FormatterUtil.getDecimalFormatWithCommas(item.getAmount(languageCode)));
            viewHolder.textViewCardno.setText(item.getCardNo());
            // Expiry month and year are joined with a slash exactly as the model returns them; no
            // padding is added here.
            viewHolder.textViewExpireTime.setText(item.getExpMonth() + "/" + item.getExpYear());
            viewHolder.textViewCardBrand.setText(item.getCardBrand());
            // Each timestamp is treated as seconds and multiplied by 1000 to get the milliseconds
            // Date expects, so "1700000000" becomes 1700000000000 ms. An empty value skips this
            // step and leaves the view's text unchanged.
            if (!ValidUtil.isEmpty(item.getCreated())) {
                Date date = new Date(ParseUtil.parseLong(item.getCreated()) * 1000);
                viewHolder.textViewCreateTime.setText(DateUtil.getDateStringShortDate(date));
            }
            if (!ValidUtil.isEmpty(item.getCurrentPeriodStart())) {
                Date date = new Date(ParseUtil.parseLong(item.getCurrentPeriodStart()) * 1000);
                viewHolder.textViewStartTime.setText(DateUtil.getDateStringShortDate(date));
            }
            if (!ValidUtil.isEmpty(item.getCurrentPeriodEnd())) {
                Date date = new Date(ParseUtil.parseLong(item.getCurrentPeriodEnd()) * 1000);
                viewHolder.textViewEndTime.setText(DateUtil.getDateStringShortDate(date));
            }
            // A new listener is set on every bind, so a recycled row reports the item it was last
            // bound with. The position is captured at bind time and is not updated if the list
            // shifts afterwards.
            viewHolder.buttonBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onClickCancelSub(item, position);
                    }
                }
            });
        }
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text_view_amount)
        RegularFontTextView textViewAmount;
        @BindView(R.id.button_buy)
        AppCompatButton buttonBuy;
        @BindView(R.id.textView_cardno)
        RegularFontTextView textViewCardno;
        @BindView(R.id.textView_create_time)
        RegularFontTextView textViewCreateTime;
        @BindView(R.id.textView_start_time)
        RegularFontTextView textViewStartTime;
        @BindView(R.id.textView_end_time)
        RegularFontTextView textViewEndTime;
        @BindView(R.id.textView_expire_time)
        RegularFontTextView textViewExpireTime;
        @BindView(R.id.textView_card_brand)
        RegularFontTextView textViewCardBrand;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Callback the screen implements to handle a cancel tap on a row.
     */
    public interface OnClickListener {
        void onClickCancelSub(CheckSubscribeModel item, int position);
    }
}
