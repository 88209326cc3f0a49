/*
 * Shows system messages in a vertical list that can load more; each row displays a title, the
 * content and a short date. Taps, load-more requests and retries are passed to an OnClickListener.
 * MessageFragment implements that listener to fetch pages and open the detail screen.
 */
package com.cyvomex.android.modules.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.message.model.MessageModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class MessageListAdapter extends VerticalLoadMoreRecyclerViewAdapter<MessageModel> {

    /**
     * May be null; every use is guarded, so without a listener the adapter ignores taps and paging
     * requests.
     */
    private OnClickListener onClickListener;

    public MessageListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, MessageModel item, int position) {
        // Nothing is set on the holder when ValidUtil reports the item as empty.
        if (!ValidUtil.isEmpty(item)) {
            ViewHolder holder = (ViewHolder) viewHolder;

            holder.textViewTitle.setText(item.getTitle());
            holder.textViewContent.setText(item.getContent());

            // inserttime is read as seconds and multiplied by 1000 for the milliseconds Date
            // expects; for example "60" becomes 60000 ms.
            if(!ValidUtil.isEmpty(item.getInserttime())) {

                Date date = new Date(ParseUtil.parseLong(item.getInserttime()) * 1000L);
                holder.textViewTime.setText(DateUtil.getDateStringShortDate(date));
            } else {
                // Cleared explicitly because holders are reused, and a recycled row would
                // otherwise keep the previous message's time.
                holder.textViewTime.setText("");
            }

            // A new listener is set on every bind, so a reused row reports the item and position
            // bound to it now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onClickListener != null) {
                        onClickListener.onClickItem(item, position);
                    }
                }
            });
        }
    }

    /**
     * Paging is left to the listener, which in MessageFragment requests the next page.
     */
    @Override
    public void loadMoreItems() {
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

        @BindView(R.id.text_view_title)
        RegularFontTextView textViewTitle;
        @BindView(R.id.text_view_time)
        RegularFontTextView textViewTime;
        @BindView(R.id.textView_content)
        RegularFontTextView textViewContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {

        void onClickItem(MessageModel item, int position);

        void loadMoreItems();

        void retryItems();
    }
}
