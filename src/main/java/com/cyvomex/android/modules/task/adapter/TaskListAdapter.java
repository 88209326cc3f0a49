/*
 * Shows a list of task status records, with a title, a progress count and a status button on each
 * row, plus a bottom spacer on the last row only. The base adapter supplies the context, the list
 * and the paging hooks. This class inflates rows in createView and fills them in bindView, and it
 * forwards status-button taps, with the record and its position, to the listener passed at
 * construction. Load-more and retry do nothing here.
 */
package com.cyvomex.android.modules.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.task.model.StatusModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.List;

public class TaskListAdapter extends VerticalLoadMoreRecyclerViewAdapter<StatusModel> {
    /**
     * May be null; the tap handler checks it before each call.
     */
    private OnClickListener onClickListener;

    public TaskListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
        TaskListAdapter.ViewHolder viewHolder = new TaskListAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void loadMoreItems() {
    }

    @Override
    public void retryItems() {

    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final StatusModel model, final int position) {
        // Models that ValidUtil reports as empty leave the row untouched.
        if (!ValidUtil.isEmpty(model)) {
            final TaskListAdapter.ViewHolder viewHolder = (TaskListAdapter.ViewHolder) holder;
            viewHolder.textViewContent.setText(model.getTitle());

            // The argument is total and limit joined by a slash, so total 3 and limit 5 fill
            // _t_task_process with "3/5".
            viewHolder.textViewPro.setText(context.getString(R.string._t_task_process, model.getTotal() + "/" + model.getLimit()));

            // Status "0" gets the uncomplete image and label, and "1" the complete image and
            // label. Status "2" gets the complete image with the receive label. getStatus() must
            // be non-null because equals is called on it.
            if(model.getStatus().equals("0")){
                viewHolder.butStatus.setBackgroundDrawable(context.getDrawable(R.drawable.img_task_uncomplete));
                viewHolder.butStatus.setText(context.getString(R.string._t_task_uncomplete));
            } else if(model.getStatus().equals("1")){
                viewHolder.butStatus.setBackgroundDrawable(context.getDrawable(R.drawable.img_task_complete));
                viewHolder.butStatus.setText(context.getString(R.string._t_task_complete));
            } else if(model.getStatus().equals("2")){
                viewHolder.butStatus.setBackgroundDrawable(context.getDrawable(R.drawable.img_task_complete));
                viewHolder.butStatus.setText(context.getString(R.string._t_task_receive));
            }

            // Only task id "12" hides the progress line; every other task shows it.
            // getTaskId() must be non-null.
            if(model.getTaskId().equals("12")){
                viewHolder.textViewPro.setVisibility(View.GONE);
            } else {
                viewHolder.textViewPro.setVisibility(View.VISIBLE);
            }

            // The listener captures this bind's model and position, and each rebind replaces it
            // with a new one.
            viewHolder.butStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClickItem(model, position);
                    }
                }
            });

            // Show extra bottom spacing after the last item
            if(position == (getItemCount() - 1)){
                viewHolder.bottomView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class, which
     * assigns them directly, so they stay package-private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_content)
        RegularFontTextView textViewContent;
        @BindView(R.id.text_view_pro)
        RegularFontTextView textViewPro;
        @BindView(R.id.but_status)
        AppCompatButton butStatus;
        @BindView(R.id.bottom_view)
        View bottomView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scans the list in order and returns the first record whose task id is "1", or null if none
     * matches. Every task id checked must be non-null.
     */
    public StatusModel getSignData(){
        List<StatusModel> models = getList();
        for(int i=0; i<models.size(); i++){
            if(models.get(i).getTaskId().equals("1")){
                return models.get(i);
            }
        }
        return null;
    }

    /**
     * Same scan as getSignData, but it matches task id "9".
     */
    public StatusModel getInviteData(){
        List<StatusModel> models = getList();
        for(int i=0; i<models.size(); i++){
            if(models.get(i).getTaskId().equals("9")){
                return models.get(i);
            }
        }
        return null;
    }

    /**
     * Receives the record and the position captured when the row was bound.
     */
    public interface OnClickListener {
        void onClickItem(StatusModel model, int position);
    }
}
