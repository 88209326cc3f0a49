/*
 * Shows one row per MachineModel, made of a device label and an action text. The action text reads
 * either as the current device in green or as a force-logout option in dark gray. The current
 * device is found by comparing each row against the IMEI given to the constructor. Row taps,
 * load-more and retry requests all go to the single OnClickListener, and each does nothing when
 * that listener is null.
 */
package com.cyvomex.android.modules.auth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.auth.model.MachineModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class LoginlistAdapter extends VerticalLoadMoreRecyclerViewAdapter<MachineModel> {

    private OnClickListener onClickListener;
    /**
     * IMEI of this device. It is compared case-insensitively with each row's IMEI and with its
     * displayed label.
     */
    private String imei;
    private String deviceName;

    public LoginlistAdapter(Context context, OnClickListener onClickListener, String deviceName,String imei) {
        super(context);
        this.onClickListener = onClickListener;
        this.deviceName = deviceName;
        this.imei = imei;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_login_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final MachineModel item, final int position) {
        // Rows whose item ValidUtil reports as empty are left unbound, keeping whatever the
        // recycled view last showed.
        if (!ValidUtil.isEmpty(item)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            String newDeviceName = "";
            // The label falls back to the IMEI when the device name is empty. For example, an
            // empty name with IMEI "A1" shows "A1".
            if(!ValidUtil.isEmpty(item.getDeviceName())){
                newDeviceName = item.getDeviceName();
            }else{
                newDeviceName = item.getImei();
            }
            String newImei = "";
            if(!ValidUtil.isEmpty(item.getImei())){
                newImei = item.getImei();
            }else {
                newImei = "";
            }
            viewHolder.textViewDeviceName.setText(newDeviceName);
            // The second test covers rows labelled by their IMEI. For example, an empty name, item
            // IMEI "ab12" and constructor IMEI "AB12" give the current-device text.
            if(newImei.equalsIgnoreCase(imei) || (newDeviceName != null && newDeviceName.equalsIgnoreCase(imei))){
                viewHolder.textViewLogout.setText(context.getString(R.string.__t_device_current_user));
                viewHolder.textViewLogout.setTextColor(ContextCompat.getColor(context,R.color.color_app_green));
            }else{
                viewHolder.textViewLogout.setText(context.getString(R.string.__t_device_force_logout));
                viewHolder.textViewLogout.setTextColor(ContextCompat.getColor(context,R.color.color_app_gray_dark));
            }
            // Reports the item and position captured at this bind; a later rebind of the row
            // replaces the listener.
            viewHolder.textViewLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onClickListener != null){
                        onClickListener.onClickItem(item,position);
                    }
                }
            });
        }
    }

    @Override
    public void loadMoreItems() {
        if(onClickListener != null){
            onClickListener.loadMoreItems();
        }
    }

    @Override
    public void retryItems() {
        if(onClickListener != null){
            onClickListener.retryItems();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_device_name)
        RegularFontTextView textViewDeviceName;
        @BindView(R.id.text_view_logout)
        RegularFontTextView textViewLogout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callbacks from the list to its host: a tap on a row's action text, plus the paging requests
     * the base adapter raises.
     */
    public interface OnClickListener{
        void onClickItem(MachineModel item,int position);
        void loadMoreItems();
        void retryItems();
    }
}
