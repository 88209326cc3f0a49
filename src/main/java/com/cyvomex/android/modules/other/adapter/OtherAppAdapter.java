/*
 * Shows the other-apps rows in a RecyclerView by inflating item_other_app for each row and filling
 * its icon and name from an OtherapplistModel. The host passes one OnClickListener, which receives
 * both row taps and the base adapter's retry request, so the host owns all loading and navigation.
 */
package com.cyvomex.android.modules.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.other.model.OtherapplistModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.MediaUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

/**
 * Rows of the other-apps list: icon and name. A row tap goes to the listener.
 */
public class OtherAppAdapter extends VerticalLoadMoreRecyclerViewAdapter<OtherapplistModel> {

    private OnClickListener onClickListener;

    public OtherAppAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_other_app, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, OtherapplistModel item, int position) {
        // Binding happens only for a non-empty item; otherwise the holder is not touched.
        if (!ValidUtil.isEmpty(item)) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.textViewName.setText(item.getName());
            MediaUtil.loadPicassoImg(context, item.getIcon(), holder.imageViewIcon);
            // A new listener is set on each bind and captures this item and position, so a tap
            // reports the values from the latest bind of that row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The constructor accepts a null listener, and then a tap does nothing.
                    if (onClickListener != null) {
                        onClickListener.onClickItem(item, position);
                    }
                }
            });
        }
    }

    /**
     * The list comes in one reply, so there is nothing more to load.
     */
    @Override
    public void loadMoreItems() {}

    @Override
    public void retryItems() {
        // Retry is handed to the host, which reloads the whole list.
        if (onClickListener != null) {
            onClickListener.retryItems();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_icon)
        AppCompatImageView imageViewIcon;
        @BindView(R.id.text_view_name)
        RegularFontTextView textViewName;

        /**
         * ButterKnife.bind fills imageViewIcon and textViewName from itemView, so those fields
         * must stay non-private for the binding to assign them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {

        void onClickItem(OtherapplistModel item, int position);

        void retryItems();
    }
}
