/*
 * Shows past purchases, one row per PayHistoryModel. Each row has a date, a duration, a package
 * name and, for some statuses, a colored refund status. createView inflates the row and the
 * ViewHolder gets its views from ButterKnife; bindView fills them from one model. Paging is
 * delegated: loadMoreItems and retryItems forward to the OnClickListener passed in, so the screen
 * that supplies the listener does the actual loading.
 */
package com.cyvomex.android.modules.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.pay.model.PayHistoryModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class PayHistoryAdapter extends VerticalLoadMoreRecyclerViewAdapter<PayHistoryModel> {
    private OnClickListener onClickListener;

    public PayHistoryAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_pay_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, PayHistoryModel item, final int position) {
        // Unlike the other pay adapters there is no instanceof check here. The holder is cast
        // directly, which relies on every holder having come from createView.
        if (!ValidUtil.isEmpty(item)) {
            PayHistoryAdapter.ViewHolder viewHolder = (ViewHolder) holder;
            // insertTime is read as seconds and scaled by 1000 to milliseconds, so "1600000000"
            // becomes 1600000000000.
            Date date = new Date(ParseUtil.parseLong(item.getInsertTime()) * 1000);
            viewHolder.textViewDate.setText(DateUtil.getDateStringShortDate(date));
            viewHolder.textViewMonth.setText(context.getString(R.string.__t_topup_history_day, item.getVipTime()));
            // The package name is followed by a space and a localized package suffix.
            viewHolder.textViewPackage.setText(item.getpName() + " " + context.getString(R.string.__t_topup_history_package));
            // Status codes map as follows: "5" is processing in dark gray, "6" is success in blue,
            // "7" is failure in red. Any other or empty status hides the view with GONE, which
            // removes its space. Every branch sets visibility, so a recycled row never keeps an
            // old status.
            if (!ValidUtil.isEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("5")) {
                viewHolder.textViewRefundstatus.setVisibility(View.VISIBLE);
                viewHolder.textViewRefundstatus.setTextColor(ContextCompat.getColor(context, R.color.color_app_gray_dark));
                viewHolder.textViewRefundstatus.setText(context.getString(R.string.__t_topup_history_status_processing));

            } else if (!ValidUtil.isEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("6")) {
                viewHolder.textViewRefundstatus.setVisibility(View.VISIBLE);
                viewHolder.textViewRefundstatus.setTextColor(ContextCompat.getColor(context, R.color.color_app_blue));
                viewHolder.textViewRefundstatus.setText(context.getString(R.string.__t_topup_history_status_success));
            } else if (!ValidUtil.isEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("7")) {
                viewHolder.textViewRefundstatus.setVisibility(View.VISIBLE);
                viewHolder.textViewRefundstatus.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                viewHolder.textViewRefundstatus.setText(context.getString(R.string.__t_topup_history_status_fail));
            } else {
                viewHolder.textViewRefundstatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadMoreItems() {
        // The null check lets the adapter be built without a listener; in that case paging
        // requests are dropped.
        if (onClickListener != null) {
            onClickListener.loadMoreItems();
        }
    }

    @Override
    public void retryItems() {
        if (onClickListener != null) {
            onClickListener.retryItems();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_date)
        RegularFontTextView textViewDate;
        @BindView(R.id.text_view_month)
        RegularFontTextView textViewMonth;
        @BindView(R.id.text_view_package)
        RegularFontTextView textViewPackage;
        @BindView(R.id.text_view_refundstaus)
        RegularFontTextView textViewRefundstatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for paging requests from the list. It also declares a per-item click method.
     */
    public interface OnClickListener {
        void loadMoreItems();

        void retryItems();

        void onClickPayHistoryModel(PayHistoryModel payHistoryModel, int position);
    }
}
