/*
 * Shows withdrawal history rows with the account, settle date, amount and status. Unlike the other
 * adapters here, it passes the base adapter's load-more and retry hooks on to the listener. The
 * owning screen can therefore fetch the next page or repeat a failed one.
 */
package com.cyvomex.android.modules.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.task.model.WithdrawModel;
import com.lib.utils.DateUtil;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class WithdrawAdapter extends VerticalLoadMoreRecyclerViewAdapter<WithdrawModel> {
    private OnClickListener onClickListener;

    public WithdrawAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public void loadMoreItems() {
        // ValidUtil.isEmpty covers a null listener, so with none set the paging request is
        // dropped.
        if(!ValidUtil.isEmpty(onClickListener)){
            onClickListener.onLoadMore();
        }
    }

    @Override
    public void retryItems() {
        if(!ValidUtil.isEmpty(onClickListener)){
            onClickListener.retryItems();
        }
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_withraw_history, parent, false);
        WithdrawAdapter.ViewHolder viewHolder = new WithdrawAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final WithdrawModel model, final int position) {
        if (!ValidUtil.isEmpty(model)) {
            final WithdrawAdapter.ViewHolder viewHolder = (WithdrawAdapter.ViewHolder) holder;
            viewHolder.textViewPaymentMethod.setText(model.getAccount());
            // Settle date is a Unix timestamp in seconds
            Date date = new Date( ParseUtil.parseLong(model.getSettle_date()) * 1000L);
            viewHolder.textViewDate.setText(DateUtil.getDateStringShortDate(date));
            viewHolder.textViewAmount.setText(FormatterUtil.getDecimalFormatWithCommas(model.getCommission_rmb()));
            // The text ends up as the comma-grouped amount from FormatterUtil followed by the
            // __t_currency string.
            viewHolder.textViewAmount.setText(FormatterUtil.getDecimalFormatWithCommas(model.getCommission_rmb()) + context.getString(R.string.__t_currency));
            viewHolder.textViewPaymentStatus.setText(model.getStatus());
        }
    }

    /**
     * onLoadMore and retryItems are reached only through the base adapter's paging hooks.
     */
    public interface OnClickListener {
        void onClickItem(WithdrawModel model, int position);
        void onLoadMore();
        void retryItems();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_payment_method)
        AppCompatTextView textViewPaymentMethod;
        @BindView(R.id.text_view_date)
        AppCompatTextView textViewDate;
        @BindView(R.id.text_view_amount)
        AppCompatTextView textViewAmount;
        @BindView(R.id.text_view_payment_status)
        AppCompatTextView textViewPaymentStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps rows out of the recycled-view pool, so a bound holder is not reused for
            // another position.
            this.setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }
    }
}
