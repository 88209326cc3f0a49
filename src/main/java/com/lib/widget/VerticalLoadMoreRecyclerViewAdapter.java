package com.lib.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvomex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one optional footer row after the data rows: loading (a spinner), retry (a
 * tap calls retryItems) or last (a "no more data" text). While any footer is shown, scrollItem
 * does not ask for more.
 */
public abstract class VerticalLoadMoreRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View type of the data rows. */
    public static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1001;
    private static final int TYPE_RETRY = 1002;
    private static final int TYPE_LAST = 1003;

    protected Context context;
    /** The live data list, never null. */
    protected List<T> list = new ArrayList<>();

    /** The footer row's view type, or TYPE_ITEM when no footer is shown. */
    private int footerType = TYPE_ITEM;
    /** Text of the last footer; null shows the default text. */
    private String lastText;

    public VerticalLoadMoreRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType);

    /** Binds a data row. The item may be null. */
    public abstract void bindView(RecyclerView.ViewHolder holder, T item, int position);

    /** Called by scrollItem when the end of the list is visible and no footer is shown. */
    public abstract void loadMoreItems();

    /** Called when the retry footer is tapped. */
    public abstract void retryItems();

    /**
     * Replaces the data and removes the footer. The adapter keeps its own copy, so passing its own
     * list back is safe, and null counts as empty.
     */
    public void setList(List<T> newList) {
        if (newList != list) {
            list = newList == null ? new ArrayList<T>() : new ArrayList<>(newList);
        }
        footerType = TYPE_ITEM;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page and removes the footer. An empty or null page shows the last footer,
     * so that scrolling stops asking for more.
     */
    public void loadMoreData(List<T> more) {
        footerType = TYPE_ITEM;
        if (more == null || more.isEmpty()) {
            setFooter(TYPE_LAST, null);
            return;
        }
        list.addAll(more);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    /** Returns the item at position, or null when the position is outside the data. */
    public T getItem(int position) {
        if (position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    /** True when there is no data; the footer is not counted. */
    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void clear() {
        list.clear();
        footerType = TYPE_ITEM;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setLoadingItemView() {
        setFooter(TYPE_LOADING, null);
    }

    public void setRetryItemView() {
        setFooter(TYPE_RETRY, null);
    }

    public void setLastItemView() {
        setFooter(TYPE_LAST, null);
    }

    public void setLastItemView(String text) {
        setFooter(TYPE_LAST, text);
    }

    private void setFooter(int type, String text) {
        footerType = type;
        lastText = text;
        notifyDataSetChanged();
    }

    /**
     * Calls loadMoreItems when the last row is visible and no footer is shown. Managers other than
     * LinearLayoutManager (and GridLayoutManager, its subclass) are ignored.
     */
    public void scrollItem(RecyclerView.LayoutManager layoutManager) {
        if (footerType != TYPE_ITEM || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible == getItemCount() - 1) {
            loadMoreItems();
        }
    }

    /** The data rows, plus one when a footer is shown. */
    @Override
    public int getItemCount() {
        return list.size() + (footerType == TYPE_ITEM ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= list.size() ? footerType : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING || viewType == TYPE_RETRY || viewType == TYPE_LAST) {
            return createFooter(parent.getContext(), viewType);
        }
        return createView(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            if (getItemViewType(position) == TYPE_LAST) {
                TextView textView = ((FooterViewHolder) holder).textView;
                if (lastText == null) {
                    textView.setText(R.string.widget_load_more_last);
                } else {
                    textView.setText(lastText);
                }
            }
            return;
        }
        bindView(holder, list.get(position), position);
    }

    /** Builds a footer row in code: a spinner for loading, a centred text for retry and last. */
    private RecyclerView.ViewHolder createFooter(Context context, int type) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView textView = null;
        if (type == TYPE_LOADING) {
            frame.addView(new ProgressBar(context), center);
        } else {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            frame.addView(textView, center);
        }
        if (type == TYPE_RETRY) {
            textView.setText(R.string.widget_load_more_retry);
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryItems();
                }
            });
        }
        return new FooterViewHolder(frame, textView);
    }

    /** A footer row; textView is null for the loading row. */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        FooterViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
        }
    }
}
