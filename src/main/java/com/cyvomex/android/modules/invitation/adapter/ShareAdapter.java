/*
 * Shows ShareModel entries as horizontal rows with an icon and a label, inflating item_share for
 * each row and filling it from the item at that position. The ViewHolder is an inner class, so it
 * can read the adapter's listener and items; a tap on a row goes through it to the OnClickListener
 * given at construction, along with the tapped item and its adapter position. The load-more and
 * retry hooks of the base adapter do nothing here.
 */
package com.cyvomex.android.modules.invitation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.invitation.model.ShareModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

/**
 * <p>
 * Custom {@link VerticalLoadMoreRecyclerViewAdapter} for show share list.
 */
public class ShareAdapter extends VerticalLoadMoreRecyclerViewAdapter<ShareModel> {

    /**
     * May be null; ViewHolder.onClick checks it before each use.
     */
    private OnClickListener onClickListener;

    /**
     * Constructor for {@link ShareAdapter}.
     *
     * @param context {@link Context}.
     */
    public ShareAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        return new ShareAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, ShareModel item, int position) {
        // An item that ValidUtil reports as empty leaves the recycled row showing whatever it was
        // last bound to.
        if (!ValidUtil.isEmpty(item)) {
            ShareAdapter.ViewHolder viewHolder = (ShareAdapter.ViewHolder) holder;
            // getIcon is used as a drawable resource id.
            viewHolder.imageViewIcon.setImageResource(item.getIcon());
            viewHolder.textView.setText(item.getText());
        }
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view_icon)
        AppCompatImageView imageViewIcon;
        @BindView(R.id.text_view)
        RegularFontTextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // bind fills imageViewIcon and textView, so it must run before bindView reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onClickListener != null) {
                // The position is read when the tap happens, so it reflects any moves made after
                // the row was bound.
                onClickListener.onClickItem(getItem(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public interface OnClickListener {
        void onClickItem(ShareModel shareModel, int postion);
    }
}
