/*
 * Shows menu entries as vertical list rows that display each entry's name, and reports taps on a
 * whole row to one listener. createView inflates a row and wraps it in ViewHolderItem, which binds
 * its views through ButterKnife and registers itself as the row's click handler. bindView then
 * sets the name text. Paging and retry hooks from the base adapter do nothing here.
 */
package com.cyvomex.android.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.main.model.MenuModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class MenuListAdapter extends VerticalLoadMoreRecyclerViewAdapter<MenuModel> {

    private OnClickListener onClickListener;

    public MenuListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base adapter. createView ignores viewType and inflates the same row layout
        // for every call.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_item, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, final MenuModel item, final int position) {
        // Items that ValidUtil reports as empty are skipped, so the row keeps whatever text it
        // already shows.
        if (!ValidUtil.isEmpty(item)) {
            ViewHolderItem holderItem = (ViewHolderItem) viewHolder;

            holderItem.textViewMenuName.setText(item.getName());
        }
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    public interface OnClickListener {
        void onClickVpnModel(MenuModel vpnModel, int position);
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text_view_menu_name)
        RegularFontTextView textViewMenuName;

        @BindView(R.id.image_view_menu)
        AppCompatImageView imageViewMenu;

        @BindView(R.id.view_top)
        View viewTop;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder handles taps on the whole row itself, so no per-bind listener is needed.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                // The position is read when the tap happens rather than captured at bind time, so
                // the item passed matches the row's current place in the adapter.
                onClickListener.onClickVpnModel(getItem(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
