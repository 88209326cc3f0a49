/*
 * Renders a list of USDT pricing rows. The load-more base adapter calls createView to inflate an
 * item_usdt row, whose ViewHolder binds four text views through ButterKnife. It then calls
 * bindView to fill them from one UsdtModel. The description and language code given at
 * construction are shared by every row.
 */
package com.cyvomex.android.modules.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.pay.model.UsdtModel;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class UsdtAdapter extends VerticalLoadMoreRecyclerViewAdapter<UsdtModel> {
    String description;
    private String languageCode;

    public UsdtAdapter(Context context, String description, String languageCode) {
        super(context);
        this.description = description;
        this.languageCode = languageCode;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_usdt, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, UsdtModel usdtModel, int i) {
        // Rows whose model ValidUtil treats as empty are not written to at all.
        if (!ValidUtil.isEmpty(usdtModel)) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.textViewMonth.setText(usdtModel.getName());
            // The price text is the localized pricing-code string, one space, then the cost for
            // this adapter's language code passed through FormatterUtil.
            holder.textViewMoney.setText(context.getString(R.string.__t_app_pricing_code) + " " + FormatterUtil.getDecimalFormatWithCommas(usdtModel.getReal_cost(languageCode)));
            // The USDT amount is shown with a literal suffix, e.g. a value of 50 becomes "50
            // USDT".
            holder.textViewUsdt.setText(usdtModel.getUsdt() + " USDT");
            holder.textViewDescription.setText(description);
        }
    }

    /**
     * Both paging hooks are empty, so this adapter never fetches more items or retries on its own.
     */
    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_month)
        AppCompatTextView textViewMonth;
        @BindView(R.id.text_view_money)
        AppCompatTextView textViewMoney;
        @BindView(R.id.text_view_usdt)
        AppCompatTextView textViewUsdt;
        @BindView(R.id.text_view_description)
        AppCompatTextView textViewDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView. Every id must exist in item_usdt, or
            // binding fails when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
