/*
 * Renders invite rows in a vertical list, showing the invitee name, the insert time as a short
 * date, and the added-time text. It takes no listener. Its load-more and retry hooks have empty
 * bodies, so this adapter does no paging of its own.
 */
package com.cyvomex.android.modules.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.task.model.InviteModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class InviteListAdapter extends VerticalLoadMoreRecyclerViewAdapter<InviteModel> {

    public InviteListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_promote, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, InviteModel model, int position) {
        // A model that ValidUtil.isEmpty rejects is skipped, and the row keeps its inflated text.
        if (!ValidUtil.isEmpty(model)) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.textViewName.setText(model.getName());
            // Seconds are converted to milliseconds; for example, "60" becomes 60000 ms before it
            // is formatted as a short date.
            Date date = new Date(ParseUtil.parseLong(model.getInserTime()) * 1000);
            holder.textViewInviteTime.setText(DateUtil.getDateStringShortDate(date));
            // getTimeAdd is shown as given, with no formatting.
            holder.textViewTime.setText(model.getTimeAdd());
        }
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_name)
        RegularFontTextView textViewName;
        @BindView(R.id.text_view_invitetime)
        RegularFontTextView textViewInviteTime;
        @BindView(R.id.text_view_time)
        RegularFontTextView textViewTime;

        /**
         * Unlike AgentListAdapter rows, these holders remain recyclable.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
