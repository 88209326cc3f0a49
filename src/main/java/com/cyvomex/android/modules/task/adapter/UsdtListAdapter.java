/*
 * Shows UsdtModel values as tiles whose background follows each model's click flag. The selection
 * lives in those flags, not in the adapter. load and updateType rewrite the flags across the list,
 * and getSelectedUsdt reads back the first flagged value. Taps are forwarded to the listener with
 * the model and position.
 */
package com.cyvomex.android.modules.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.task.model.UsdtModel;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class UsdtListAdapter extends VerticalLoadMoreRecyclerViewAdapter<UsdtModel> {
    /**
     * May be null; checked before each tap is forwarded.
     */
    private OnClickListener onClickListener;

    public UsdtListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_usdt, parent, false);
        UsdtListAdapter.ViewHolder viewHolder = new UsdtListAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final UsdtModel model, final int position) {
        if (!ValidUtil.isEmpty(model)) {
            final UsdtListAdapter.ViewHolder viewHolder = (UsdtListAdapter.ViewHolder) holder;
            viewHolder.textViewUsdt.setText(model.getUsdt());

            // A set flag gives shape_bg_blue; a cleared flag gives shape_bg_blue_dark.
            if (model.isClick()) {
                viewHolder.relativeLayoutBg.setBackgroundResource(R.drawable.shape_bg_blue);
            } else {
                viewHolder.relativeLayoutBg.setBackgroundResource(R.drawable.shape_bg_blue_dark);
            }

            // These new params replace the row's own params, so each tile wraps its content in
            // both directions. Positions at or past list.size() get no margin, and every other
            // position gets a 20-pixel right margin. For example, with 3 items, position 2 gets
            // 20.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position >= list.size()) {
                params.setMargins(0, 0, 0, 0); // substitute parameters for left, top, right, bottom
            } else {
                params.setMargins(0, 0, 20, 0); // substitute parameters for left, top, right, bottom
            }
            viewHolder.relativeLayoutBg.setLayoutParams(params);

            viewHolder.relativeLayoutBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClickItem(model, position);
                    }
                }
            });
        }
    }

    /**
     * Toggles the flag at position and clears every other flag, so tapping the selected tile again
     * leaves nothing selected. With flags [false, true, false], position 1 gives all false and
     * position 2 gives [false, false, true]. An out-of-range position clears every flag. The same
     * list is then handed back to setList.
     */
    public void load(int position) {
        if (!isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setClick(!list.get(i).isClick());
                } else {
                    list.get(i).setClick(false);
                }
            }
            setList(list);
        }
    }

    /**
     * Sets the flag on every item whose value equals usdt ignoring case and clears the rest, so
     * several items can end up flagged. Unlike load, it does not call setList. Every item's value
     * must be non-null.
     */
    public void updateType(String usdt) {
        if (!isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUsdt().equalsIgnoreCase(usdt)) {
                    list.get(i).setClick(true);
                } else {
                    list.get(i).setClick(false);
                }
            }
        }
    }

    /**
     * Returns the first flagged value, or "" when the list is empty or nothing is flagged.
     */
    public String getSelectedUsdt() {
        if (!isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isClick()) {
                    return list.get(i).getUsdt();
                }
            }
        }
        return "";
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_usdt)
        AppCompatTextView textViewUsdt;
        @BindView(R.id.relative_layout_bg)
        RelativeLayout relativeLayoutBg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps this holder out of RecyclerView's recycled-view pool, so it is not reused for
            // another row.
            this.setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClickItem(UsdtModel model, int position);
    }
}
