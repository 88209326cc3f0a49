/*
 * Shows purchasable packages, one row per PackageModel. Each row has a current price, a struck-out
 * original price, a savings label, a per-day price and a hot or trial badge. createView inflates
 * the row and ButterKnife fills the ViewHolder; bindView then sets text and visibility for one
 * model. Rows whose key is "tian-an" use a trial layout, and all others use a detail layout.
 * Tapping the buy button sends the item and its position to the OnClickListener given at
 * construction.
 */
package com.cyvomex.android.modules.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class PackageListAdapter extends VerticalLoadMoreRecyclerViewAdapter<PackageModel> {
    private OnClickListener onClickListener;
    /**
     * Passed to every PackageModel price getter, and compared with "en" to pick the trial badge
     * image.
     */
    private String languageCode;

    public PackageListAdapter(Context context, OnClickListener onClickListener, String languageCode) {
        super(context);
        this.onClickListener = onClickListener;
        this.languageCode = languageCode;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_package_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, PackageModel item, final int position) {
        // Nothing is bound unless the holder is this adapter's type and ValidUtil does not report
        // the item empty.
        if (holder instanceof ViewHolder && !ValidUtil.isEmpty(item)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The current price uses getRealDisplayCost and the old price uses getCost. Each is
            // prefixed by its own currency code and formatted with thousands separators.
            viewHolder.textViewMoney.setText(item.getCostDisplayCode(context) + " " + FormatterUtil.getDecimalFormatWithCommas(item.getRealDisplayCost(languageCode)));
            viewHolder.textViewOldprice.setText(item.getCostCode(languageCode, context) + " " + FormatterUtil.getDecimalFormatWithCommas(item.getCost(languageCode)));
            // The strike-through flag is OR-ed into the existing paint flags so that other flags
            // are kept. Repeating it on a rebind changes nothing.
            viewHolder.textViewOldprice.getPaint().setFlags(viewHolder.textViewOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.textViewMonth.setText(item.getName());
            // getOffCost(), parsed as a double, decides whether a saving exists. At zero or below,
            // the savings label and the old price both become INVISIBLE, which keeps their space
            // in the row.
            if (ParseUtil.parseDouble(item.getOffCost()) <= 0) {
                viewHolder.textViewDiscount.setVisibility(View.INVISIBLE);
                viewHolder.textViewOldprice.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                viewHolder.textViewOldprice.setVisibility(View.VISIBLE);
            }
            // The key match ignores case, so "TIAN-AN" also selects the trial layout.
            if (item.getKey().equalsIgnoreCase("tian-an")) {
                viewHolder.rlAllline.setVisibility(View.VISIBLE);
                viewHolder.llTrial.setVisibility(View.VISIBLE);
                viewHolder.rlDetail.setVisibility(View.INVISIBLE);
                // Only the exact lowercase "en" gives the English trial badge. A null or empty
                // code, or any other code including "EN", gets the zh image.
                if (ValidUtil.isEmpty(languageCode) || !languageCode.equals("en")) {
                    viewHolder.imageViewHot.setBackgroundDrawable(context.getDrawable(R.drawable.ic_member_trial_zh));
                } else {
                    viewHolder.imageViewHot.setBackgroundDrawable(context.getDrawable(R.drawable.ic_member_trial_en));
                }
                viewHolder.imageViewHot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlAllline.setVisibility(View.INVISIBLE);
                viewHolder.llTrial.setVisibility(View.INVISIBLE);
                viewHolder.rlDetail.setVisibility(View.VISIBLE);
                // Both branches set all four views (rlAllline, llTrial, rlDetail, imageViewHot),
                // so a recycled row never keeps the other layout's visibility.
                viewHolder.imageViewHot.setVisibility(item.getIsHot() ? View.VISIBLE : View.INVISIBLE);
            }
            // The savings and per-day texts are written whether or not their views are visible.
            // The savings amount comes from getOffCost(languageCode), not from the no-argument
            // getOffCost() used for the visibility test.
            viewHolder.textViewDiscount.setText(context.getString(R.string.__t_topup_save, item.getCostCode(languageCode, context), FormatterUtil.getDecimalFormatWithCommas(item.getOffCost(languageCode))));
            viewHolder.textViewDay.setText(item.getCostDisplayCode(context) + " " + context.getString(R.string.__t_topup_day_formatted, FormatterUtil.getDecimalFormatWithCommas(item.getCostperday(languageCode))));
            viewHolder.buttonBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onClickBuyButton(item, position);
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

        @BindView(R.id.text_view_money)
        RegularFontTextView textViewMoney;
        @BindView(R.id.text_view_month)
        RegularFontTextView textViewMonth;
        @BindView(R.id.button_buy)
        AppCompatButton buttonBuy;
        @BindView(R.id.textView_oldprice)
        RegularFontTextView textViewOldprice;
        @BindView(R.id.textView_discount)
        RegularFontTextView textViewDiscount;
        @BindView(R.id.text_view_one_day)
        RegularFontTextView textViewDay;
        @BindView(R.id.image_view_hot)
        AppCompatImageView imageViewHot;
        @BindView(R.id.rl_allline)
        RelativeLayout rlAllline;
        @BindView(R.id.rl_detail)
        RelativeLayout rlDetail;
        @BindView(R.id.ll_trial)
        LinearLayout llTrial;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public interface OnClickListener {
        void onClickBuyButton(PackageModel item, int position);
    }
}
