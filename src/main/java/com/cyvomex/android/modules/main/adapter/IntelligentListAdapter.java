package com.cyvomex.android.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.main.model.IntelligentlistModel;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists apps with a checkbox showing whether each app goes through the tunnel. The checkbox is
 * locked while the VPN is connected.
 */
public class IntelligentListAdapter extends VerticalLoadMoreRecyclerViewAdapter<IntelligentlistModel> {

    /**
     * This is fixed at construction, so the lock state only changes with a new adapter.
     */
    boolean isVpnConnect;

    private OnClickListener onClickListener;

    public IntelligentListAdapter(Context context, OnClickListener onClickListener, boolean isVpnConnect) {
        super(context);
        this.onClickListener = onClickListener;
        this.isVpnConnect = isVpnConnect;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_intelligent_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, final IntelligentlistModel item, final int position) {
        // A null or empty item leaves the row as it was inflated.
        if (!ValidUtil.isEmpty(item)) {
            ViewHolder holder = (ViewHolder) viewHolder;

            holder.imageViewApp.setImageDrawable(item.getAppIcon());
            holder.textViewApp.setText(item.getAppLabel());

            boolean isRoutedThroughTunnel = item.isRoutedThroughTunnel();
            // The previous bind's listener is cleared first, so setChecked reports no tap.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(isRoutedThroughTunnel);
            // The listener reports the bound item and its bind-time position, not the checked
            // value, so the receiver decides the new state.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (onClickListener != null) {
                        onClickListener.onClickItem(item, position);
                    }
                }
            });
            // Rows can be toggled only while not connected.
            holder.checkBox.setEnabled(!isVpnConnect);
        }
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemicon)
        ImageView imageViewApp;

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        @BindView(R.id.text_view_app)
        TextView textViewApp;

        public ViewHolder(View itemView) {
            super(itemView);
            // Holders are never reused for another position, so one row's checkbox state and
            // listener can't carry over to another item.
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {

        void onClickItem(IntelligentlistModel intelligentlistModel, int position);

    }

    public void reloadItem(IntelligentlistModel item, int position) {
        if (!isEmpty()) {
            // Passing the item as payload lets the rebind be told apart from a full one.
            notifyItemChanged(position, item);
        }
    }

    /**
     * Sets every item's tunnel flag to the same value, then hands the same list back through
     * setList to refresh all rows.
     */
    public void reloadList(boolean routed) {
        if (!isEmpty()) {
            List<IntelligentlistModel> list = this.list;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setRoutedThroughTunnel(routed);
            }

            setList(list);
        }
    }

    /**
     * Returns the package names of items kept out of the tunnel. An empty adapter gives null
     * rather than an empty list, while an empty list means every item goes through the tunnel.
     */
    public List<String> getUnSelectName() {

        List<String> strings = new ArrayList<>();
        if(!isEmpty()) {
            List<IntelligentlistModel> intelligentlistModelList = this.list;
            for (IntelligentlistModel model: intelligentlistModelList) {

                if(!model.isRoutedThroughTunnel()){
                    strings.add(model.getPkgName());
                }

            }
        } else {
            return null;
        }



        return strings;
    }

}
