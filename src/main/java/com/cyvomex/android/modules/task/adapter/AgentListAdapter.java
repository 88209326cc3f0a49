/*
 * Renders agent rows in a vertical list that loads more on demand. Each row shows a member's
 * username, the cost value in the come-from view, and a registration date. Load-more and retry
 * requests from the base adapter are forwarded to the OnClickListener given to the constructor,
 * but only when that listener is present.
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
import com.cyvomex.android.modules.task.model.AgentModel;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class AgentListAdapter extends VerticalLoadMoreRecyclerViewAdapter<AgentModel> {
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickItem(AgentModel item, int position);

        void onLoadMore();

        void retryItems();
    }

    public AgentListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_agent_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, AgentModel model, int position) {
        // A model that ValidUtil.isEmpty rejects is skipped, and the row keeps its inflated text.
        if (!ValidUtil.isEmpty(model)) {
            ViewHolder holder = (ViewHolder) viewHolder;

            holder.textViewMemberName.setText(model.getUsername());
            // getCost fills textViewFrom, which is the text_view_come_from view.
            holder.textViewFrom.setText(model.getCost());
            // The time string is read as seconds and multiplied by 1000 to get milliseconds; for
            // example, "90" becomes 90000 ms. What happens with unparseable text depends on
            // ParseUtil.parseLong.
            Date date = new Date(ParseUtil.parseLong(model.getTime()) * 1000);
            holder.textViewRegisterDate.setText(DateUtil.getDateStringServer(date));

        }
    }

    @Override
    public void loadMoreItems() {
        // When the listener is empty, paging requests do nothing.
        if (!ValidUtil.isEmpty(onClickListener)) {
            onClickListener.onLoadMore();
        }
    }

    @Override
    public void retryItems() {
        if (!ValidUtil.isEmpty(onClickListener)) {
            onClickListener.retryItems();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_member_name)
        AppCompatTextView textViewMemberName;
        @BindView(R.id.text_view_register_date)
        AppCompatTextView textViewRegisterDate;
        @BindView(R.id.text_view_come_from)
        AppCompatTextView textViewFrom;

        public ViewHolder(View itemView) {
            super(itemView);
            // Holders are excluded from recycling, so a row view is never reused for another
            // position.
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }
    }
}
